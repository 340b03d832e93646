package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The views of the layout that PaymentGatewaysBinding binds. */
public abstract class PaymentGatewaysBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout linearLayout1;
    public final co.valrinia.marketing.utils.ExpandableHeightListView expandableHeightListView1;
    public final android.widget.LinearLayout linearLayout2;
    public final co.valrinia.marketing.utils.CustomScrollView customScrollView1;
    public final app.databinding.StatusHeaderBinding topBarGlobal;
    public final androidx.viewpager.widget.ViewPager viewPager1;

    protected PaymentGatewaysBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout linearLayout1,
            co.valrinia.marketing.utils.ExpandableHeightListView expandableHeightListView1,
            android.widget.LinearLayout linearLayout2,
            co.valrinia.marketing.utils.CustomScrollView customScrollView1,
            app.databinding.StatusHeaderBinding topBarGlobal,
            androidx.viewpager.widget.ViewPager viewPager1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.expandableHeightListView1 = expandableHeightListView1;
        this.linearLayout2 = linearLayout2;
        this.customScrollView1 = customScrollView1;
        this.topBarGlobal = topBarGlobal;
        this.viewPager1 = viewPager1;
    }
}
