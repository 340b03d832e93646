/*
 * Binds a card layout of eighteen views and gives ten of its text views fixed typefaces. The
 * two-argument constructor lets mapBindings collect the views into an 18-slot array: slots 0 to 10
 * hold views the layout tags for binding, and slots 11 to 17 hold views found by the ids in
 * viewIdMap. The views then go to the parent constructor. The constructor ends with
 * invalidateAll(), which sets the dirty bit and asks for a rebind. executeBindings() later takes
 * and clears the bits under the lock and applies the fonts through FontApplier. No model data is
 * read, so every pass sets the same fonts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.views.GradientTextView;

public class ArticleCardBinding extends DetailsBinding  {

    /**
     * This layout has no included layouts, so mapBindings is given null here.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings;
    /**
     * Maps view ids to slots 11 to 17 of the bindings array; these seven views carry no binding
     * tag and are found only by id.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Slot 0 is not among the arguments handed to the parent constructor, so it is kept in this
     * field.
     */
    public final RelativeLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings() is true before invalidateAll() runs. invalidateAll() then leaves only 0x1.
     */
    public long dirtyFlags = -1;

    public ArticleCardBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, the highest index used (17) plus one; this count, the casts below
        // and viewIdMap have to stay in step when the layout changes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includeBindings, viewIdMap));
    }

    public ArticleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameter order; a view of
        // another type in a slot throws ClassCastException when the binding is created.
        super(bindingComponent, root, 0
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (GradientTextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tags on slots 0 to 10 only served mapBindings, so they are cleared once the
        // views are collected.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.phoneText.setTag(null);
        this.addressText.setTag(null);
        this.websiteText.setTag(null);
        this.categoryText.setTag(null);
        this.hoursText.setTag(null);
        this.priceText.setTag(null);
        this.headlineText.setTag(null);
        this.taglineText.setTag(null);
        // Tags the root view with this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last, after every view field is set, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    static {
        includeBindings = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.top_content, 11);
        viewIdMap.put(R.id.ll_image, 12);
        viewIdMap.put(R.id.im_main, 13);
        viewIdMap.put(R.id.rl_fade_layout, 14);
        viewIdMap.put(R.id.rl_site_name, 15);
        viewIdMap.put(R.id.im_external, 16);
        viewIdMap.put(R.id.ll_btns, 17);
    }

    /**
     * Sets bit 0x1 so the next executeBindings() reapplies all ten fonts.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is written, so the pass it triggers sees 0x1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits executeBindings() never tests, such as those in
            // the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, and the fonts are applied outside
            // it. An invalidateAll() that lands after the copy sets the bit again and schedules
            // another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // invalidateAll() only ever sets 0x1. When it is clear, nothing here touches the views.
        if ((dirtyFlags & 0x1L) != 0) {
            FontApplier.setTextViewFont(this.nameText, "RobotoRegular");
            FontApplier.setTextViewFont(this.emailText, "RobotoBold");
            FontApplier.setTextViewFont(this.phoneText, "RobotoRegular");
            FontApplier.setTextViewFont(this.addressText, "RobotoRegular");
            FontApplier.setTextViewFont(this.websiteText, "RobotoRegular");
            FontApplier.setTextViewFont(this.categoryText, "RobotoRegular");
            FontApplier.setTextViewFont(this.hoursText, "RobotoRegular");
            FontApplier.setTextViewFont(this.priceText, "RobotoRegular");
            FontApplier.setTextViewFont(this.headlineText, "RobotoBold");
            FontApplier.setTextViewFont(this.taglineText, "RobotoMedium");
        }
    }
}
