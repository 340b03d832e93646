/*
 * Abstract base binding that keeps final references to seven views: a recycler list, a progress
 * wheel, an image, a title, and header, content and footer sections. A subclass finds the views
 * and passes them in. This class hands the component, root and field count to ViewDataBinding and
 * then only stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.utils.ProgressWheel;

public abstract class RecyclerProgressBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ProgressWheel progressWheel;
    public final RecyclerView recyclerView;
    public final RelativeLayout headerLayout;
    public final LinearLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final TextView titleText;

    public RecyclerProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imageView
            , ProgressWheel progressWheel
            , RecyclerView recyclerView
            , RelativeLayout headerLayout
            , LinearLayout contentLayout
            , RelativeLayout footerLayout
            , TextView titleText
    ) {
        // The base class has to be built first; the view fields are set only afterward and cannot
        // change later.
        super(bindingComponent, root, localFieldCount);

        this.imageView = imageView;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
