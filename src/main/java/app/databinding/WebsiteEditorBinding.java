/*
 * Binds a website editor screen to the fields of MainScreenBinding2. Its root is a
 * SlidingUpPanelLayout, with a web view under a swipe-to-refresh layout, loading and error
 * overlays, mobile and desktop toggles, and a bottom panel of design, color and reorder lists with
 * section headers. mapBindings fills a 73-slot array from the id table and from binding tags, and
 * the second constructor casts every slot into the superclass. The flag methods decide when
 * executeBindings() sets fonts on ten text views. There is no include, so rebinding never reaches
 * another binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.utils.ProgressWheel;
import co.valrinia.marketing.utils.views.CurveView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class WebsiteEditorBinding extends MainScreenBinding2 {

    /**
     * There is no included layout, so hasPendingBindings() and invalidateAll() touch only this binding's own flags.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps 62 ids to slots 11 to 72, one slot each. Slots 1 to 10 have no id entry and are found
     * by tag, and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Every bit starts set. The constructor's invalidateAll() replaces the value with 1, and
     * executeBindings() brings it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rl_main_content, 11);
        VIEW_IDS.put(R.id.rl_top_bar_main, 12);
        VIEW_IDS.put(R.id.rl_mob, 13);
        VIEW_IDS.put(R.id.im_mob, 14);
        VIEW_IDS.put(R.id.rl_desktop, 15);
        VIEW_IDS.put(R.id.im_desktop, 16);
        VIEW_IDS.put(R.id.rl_options, 17);
        VIEW_IDS.put(R.id.rl_open, 18);
        VIEW_IDS.put(R.id.im_open, 19);
        VIEW_IDS.put(R.id.rl_mobile, 20);
        VIEW_IDS.put(R.id.im_mobile, 21);
        VIEW_IDS.put(R.id.webLinearLayout, 22);
        VIEW_IDS.put(R.id.swipe_refresh_manage_website, 23);
        VIEW_IDS.put(R.id.webView, 24);
        VIEW_IDS.put(R.id.rl_webview_loading, 25);
        VIEW_IDS.put(R.id.im_loading, 26);
        VIEW_IDS.put(R.id.catg_progres, 27);
        VIEW_IDS.put(R.id.rl_webview_error, 28);
        VIEW_IDS.put(R.id.im_webview_error, 29);
        VIEW_IDS.put(R.id.progressBar, 30);
        VIEW_IDS.put(R.id.rl_popup_diamiss, 31);
        VIEW_IDS.put(R.id.ll_panel_content, 32);
        VIEW_IDS.put(R.id.rl_bottom_sheet_main, 33);
        VIEW_IDS.put(R.id.curve_shadow, 34);
        VIEW_IDS.put(R.id.curve, 35);
        // The activity_main2 and activity_main3 slots, 36 and 40, become the first two arguments
        // of the superclass constructor.
        VIEW_IDS.put(R.id.activity_main2, 36);
        VIEW_IDS.put(R.id.recycler_view_designs, 37);
        VIEW_IDS.put(R.id.ll_horizontal_scroll, 38);
        VIEW_IDS.put(R.id.nested, 39);
        VIEW_IDS.put(R.id.activity_main3, 40);
        VIEW_IDS.put(R.id.recycler_view_colors, 41);
        VIEW_IDS.put(R.id.rl_custom_color, 42);
        VIEW_IDS.put(R.id.tv_hash, 43);
        VIEW_IDS.put(R.id.edt_color, 44);
        // The dummy color row, slots 45 to 47, is mapped like the row at 42 to 44 and is passed to
        // the superclass right beside it, type by type.
        VIEW_IDS.put(R.id.rl_custom_colordummy, 45);
        VIEW_IDS.put(R.id.tv_hashdummy, 46);
        VIEW_IDS.put(R.id.edt_colordummy, 47);
        VIEW_IDS.put(R.id.ll_reorder_main, 48);
        VIEW_IDS.put(R.id.recycler_view_reorder, 49);
        VIEW_IDS.put(R.id.bottom_headers, 50);
        VIEW_IDS.put(R.id.rl_design_header, 51);
        VIEW_IDS.put(R.id.rl_view_design, 52);
        VIEW_IDS.put(R.id.view_design, 53);
        VIEW_IDS.put(R.id.view_hide_design, 54);
        VIEW_IDS.put(R.id.rl_content_header, 55);
        VIEW_IDS.put(R.id.rl_view_content, 56);
        VIEW_IDS.put(R.id.view_content, 57);
        VIEW_IDS.put(R.id.view_hide_content, 58);
        VIEW_IDS.put(R.id.rl_settings_header, 59);
        VIEW_IDS.put(R.id.rl_view_settings, 60);
        VIEW_IDS.put(R.id.view_settings, 61);
        VIEW_IDS.put(R.id.view_hide_settings, 62);
        VIEW_IDS.put(R.id.rl_sub_bottom_headers, 63);
        VIEW_IDS.put(R.id.view_bottom_curve, 64);
        VIEW_IDS.put(R.id.im_popup_arrow, 65);
        VIEW_IDS.put(R.id.popup_header, 66);
        VIEW_IDS.put(R.id.rl_help, 67);
        VIEW_IDS.put(R.id.im_help, 68);
        VIEW_IDS.put(R.id.rl_help2, 69);
        VIEW_IDS.put(R.id.im_help2, 70);
        VIEW_IDS.put(R.id.rl_popup_dialog, 71);
        VIEW_IDS.put(R.id.progressBar_popup, 72);
    }

    /**
     * 73 is one more than the highest slot, 72 for progressBar_popup, so adding a view with a
     * higher index means raising this number too.
     */
    public WebsiteEditorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 73, INCLUDES, VIEW_IDS));
    }

    public WebsiteEditorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count. The arguments follow the superclass constructor's
        // parameter order, not slot order, so slot 0, the SlidingUpPanelLayout root, sits near the
        // end. Every cast has to match the type of the view at its slot, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[36]
                , (LinearLayout) bindings[40]
                , (LinearLayout) bindings[50]
                , (ProgressWheel) bindings[27]
                , (CurveView) bindings[35]
                , (ImageView) bindings[34]
                , (EditText) bindings[44]
                , (EditText) bindings[47]
                , (ImageView) bindings[16]
                , (ImageView) bindings[68]
                , (ImageView) bindings[70]
                , (ImageView) bindings[26]
                , (ImageView) bindings[14]
                , (ImageView) bindings[21]
                , (ImageView) bindings[19]
                , (ImageView) bindings[65]
                , (ImageView) bindings[29]
                , (RelativeLayout) bindings[38]
                , (LinearLayout) bindings[32]
                , (LinearLayout) bindings[48]
                , (HorizontalScrollView) bindings[39]
                , (TextView) bindings[66]
                , (ProgressWheel) bindings[30]
                , (ProgressWheel) bindings[72]
                , (RecyclerView) bindings[41]
                , (RecyclerView) bindings[37]
                , (RecyclerView) bindings[49]
                , (RelativeLayout) bindings[33]
                , (RelativeLayout) bindings[55]
                , (RelativeLayout) bindings[42]
                , (RelativeLayout) bindings[45]
                , (RelativeLayout) bindings[51]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[67]
                , (RelativeLayout) bindings[69]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[71]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[59]
                , (LinearLayout) bindings[63]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[56]
                , (RelativeLayout) bindings[52]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[25]
                , (SlidingUpPanelLayout) bindings[0]
                , (SwipeRefreshLayout) bindings[23]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[43]
                , (TextView) bindings[46]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (View) bindings[64]
                , (View) bindings[57]
                , (View) bindings[53]
                , (View) bindings[58]
                , (View) bindings[54]
                , (View) bindings[62]
                , (View) bindings[61]
                , (LinearLayout) bindings[22]
                , (WebView) bindings[24]
        );
        // Eleven tags are cleared here. Ten of these views get a font in executeBindings(); drawerPanel gets
        // none.
        this.drawerPanel.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.ratingText.setTag(null);
        this.countText.setTag(null);
        this.authorText.setTag(null);
        this.bodyText.setTag(null);
        this.captionText.setTag(null);
        this.footnoteText.setTag(null);
        // setRootTag records this binding on the root view, so the view can lead back to its
        // binding.
        setRootTag(root);
        // Leaves dirtyFlags at 1 and schedules the first executeBindings(), which then sets all
        // ten fonts.
        invalidateAll();
    }

    /**
     * Only one bit is ever tested. Any rebind after an invalidateAll() applies every font again,
     * and a rebind with no invalidateAll() since the last one does nothing.
     */
    @Override
    public void executeBindings() {
        final long dataBindingInvalidated;
        synchronized (this) {
            // The flags are read and reset as one step under the lock. An invalidateAll() that lands after
            // this stays set for the next executeBindings().
            dataBindingInvalidated = dirtyFlags;
            dirtyFlags = 0;
        }

        // fonts are applied once, on the first full rebind
        if ((dataBindingInvalidated & 0x1l) != 0) {
            // This runs outside the lock, so a slow font call does not block invalidateAll() or hasPendingBindings() on another
            // thread.
            FontApplier.setTextViewFont(titleText, "RobotoBold");
            // Counting the calls: two views get RobotoBold, six get RobotoMedium and two get
            // RobotoRegular.
            FontApplier.setTextViewFont(subtitleText, "RobotoMedium");
            FontApplier.setTextViewFont(priceText, "RobotoMedium");
            FontApplier.setTextViewFont(dateText, "RobotoMedium");
            FontApplier.setTextViewFont(ratingText, "RobotoRegular");
            FontApplier.setTextViewFont(countText, "RobotoMedium");
            FontApplier.setTextViewFont(authorText, "RobotoMedium");
            FontApplier.setTextViewFont(bodyText, "RobotoRegular");
            FontApplier.setTextViewFont(captionText, "RobotoMedium");
            FontApplier.setTextViewFont(footnoteText, "RobotoBold");
        }
    }

    /**
     * With no include, this reports pending exactly when dirtyFlags is non-zero; after the
     * constructor, that holds until the first executeBindings() runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calling it twice before a rebind still leaves the value at 1, so the flags never count
     * calls.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the bit executeBindings() tests, so each call here makes the next executeBindings() apply all ten
            // fonts again.
            this.dirtyFlags = 1;
        }
        // Schedules executeBindings() through the base class rather than running it right away.
        requestRebind();
    }
}
