/*
 * Binds a layout of 124 mapped views whose only dynamic work is applying fonts. The second
 * constructor takes the array filled by ViewDataBinding.mapBindings, passes most slots to the
 * IconGridBinding constructor and keeps eight in its own fields. It then clears the tag of each
 * view reached through a binding tag, attaches the binding to the root and calls invalidateAll,
 * which sets bit 0x1 and schedules a pass. executeBindings consumes that bit and sets a font on
 * the seven TextView fields declared here and the 38 inherited label fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.font.FontApplier;
import co.valrinia.marketing.R;

public class HomeCardsBinding extends IconGridBinding  {

    /**
     * Null because the layout embeds no child binding layouts, so mapBindings resolves none and
     * hasPendingBindings has only this binding's own flags to check.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes =null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Assigns array slots to views that are found by id rather than by binding tag, covering
        // slots 46 through 123, while slots 0 through 45 come from binding tags. For example,
        // R.id.tv_msg_count maps to 55, so bindings[55] is that view and reaches the super
        // constructor as a TextView. Each value must be unique and below the 124 passed to
        // mapBindings; otherwise two views compete for one slot or the index falls outside the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.power_tips_header, 46);
        sViewsWithIds.put(R.id.im_poer, 47);
        sViewsWithIds.put(R.id.main_stack_cards, 48);
        sViewsWithIds.put(R.id.main_stack_cards_sub, 49);
        sViewsWithIds.put(R.id.view_satck_bottom_btns, 50);
        sViewsWithIds.put(R.id.ll_botom_btns, 51);
        sViewsWithIds.put(R.id.main_msg_card, 52);
        sViewsWithIds.put(R.id.ll_msg_sub, 53);
        sViewsWithIds.put(R.id.rl_msg_header, 54);
        sViewsWithIds.put(R.id.tv_msg_count, 55);
        sViewsWithIds.put(R.id.tv_see_all_msg, 56);
        sViewsWithIds.put(R.id.rl_msg_1, 57);
        sViewsWithIds.put(R.id.rl_unread_count, 58);
        sViewsWithIds.put(R.id.im_unread1, 59);
        sViewsWithIds.put(R.id.rl_msg_main, 60);
        sViewsWithIds.put(R.id.view_msg_2, 61);
        sViewsWithIds.put(R.id.rl_msg_2, 62);
        sViewsWithIds.put(R.id.rl_unread_count2, 63);
        sViewsWithIds.put(R.id.im_unread, 64);
        sViewsWithIds.put(R.id.rl_msg_main2, 65);
        sViewsWithIds.put(R.id.main_order_card, 66);
        sViewsWithIds.put(R.id.ll_order_sub, 67);
        sViewsWithIds.put(R.id.rl_order_header, 68);
        sViewsWithIds.put(R.id.tv_order_header, 69);
        sViewsWithIds.put(R.id.tv_see_all_order, 70);
        sViewsWithIds.put(R.id.rl_order_1, 71);
        sViewsWithIds.put(R.id.im_order_1, 72);
        sViewsWithIds.put(R.id.rl_order_main, 73);
        sViewsWithIds.put(R.id.view_order_2, 74);
        sViewsWithIds.put(R.id.rl_order_2, 75);
        sViewsWithIds.put(R.id.im_order_2, 76);
        sViewsWithIds.put(R.id.rl_order_main_2, 77);
        sViewsWithIds.put(R.id.main_review_card, 78);
        sViewsWithIds.put(R.id.ll_review_sub, 79);
        sViewsWithIds.put(R.id.rl_review_header, 80);
        sViewsWithIds.put(R.id.tv_review_count, 81);
        sViewsWithIds.put(R.id.tv_see_all_review, 82);
        sViewsWithIds.put(R.id.rl_review_1, 83);
        sViewsWithIds.put(R.id.rl_unread_count_review, 84);
        sViewsWithIds.put(R.id.im_review_unread1, 85);
        sViewsWithIds.put(R.id.rl_review_main, 86);
        sViewsWithIds.put(R.id.rl_review_name_lay1, 87);
        sViewsWithIds.put(R.id.rl_stars_date, 88);
        sViewsWithIds.put(R.id.im_starss, 89);
        sViewsWithIds.put(R.id.view_review_2, 90);
        sViewsWithIds.put(R.id.rl_review_2, 91);
        sViewsWithIds.put(R.id.rl_unread_count2_review, 92);
        sViewsWithIds.put(R.id.im_unread_review, 93);
        sViewsWithIds.put(R.id.rl_msg_main2_review, 94);
        sViewsWithIds.put(R.id.rl_review_name_lay2, 95);
        sViewsWithIds.put(R.id.rl_stars_date2, 96);
        sViewsWithIds.put(R.id.im_starss2, 97);
        sViewsWithIds.put(R.id.main_resevations_card, 98);
        sViewsWithIds.put(R.id.ll_resevations_sub, 99);
        sViewsWithIds.put(R.id.rl_resevations_header, 100);
        sViewsWithIds.put(R.id.tv_resevations_count, 101);
        sViewsWithIds.put(R.id.tv_see_all_resevations, 102);
        sViewsWithIds.put(R.id.rl_resevations_1, 103);
        sViewsWithIds.put(R.id.rl_unread_count_resevations, 104);
        sViewsWithIds.put(R.id.im_resevations_unread1, 105);
        sViewsWithIds.put(R.id.rl_resevations_main, 106);
        sViewsWithIds.put(R.id.rl_resevations_name_lay1, 107);
        sViewsWithIds.put(R.id.view_resevations_2, 108);
        sViewsWithIds.put(R.id.rl_resevations_2, 109);
        sViewsWithIds.put(R.id.rl_unread_count2_resevations, 110);
        sViewsWithIds.put(R.id.im_unread_resevations, 111);
        sViewsWithIds.put(R.id.rl_resevations_main2, 112);
        sViewsWithIds.put(R.id.rl_resevations_name_lay2, 113);
        sViewsWithIds.put(R.id.main_promotional_card, 114);
        sViewsWithIds.put(R.id.ll_promotional_sub, 115);
        sViewsWithIds.put(R.id.rl_promotion_header, 116);
        sViewsWithIds.put(R.id.im_promotion_heare_icon, 117);
        sViewsWithIds.put(R.id.rl_promotion_header_dots, 118);
        sViewsWithIds.put(R.id.im_promotion_heare_dots, 119);
        sViewsWithIds.put(R.id.im_promotional_main, 120);
        sViewsWithIds.put(R.id.im_promotion_view, 121);
        sViewsWithIds.put(R.id.rl_promotion_btns, 122);
        sViewsWithIds.put(R.id.ll_promotions_botom_btns, 123);
    }
    // views
    public final RelativeLayout rootLayout;
    /**
     * These seven text fields come from the tagged slots 1, 10, 18, 23, 28, 34 and 6. Each is
     * assigned and has its tag cleared in the constructor, and each receives a font in
     * executeBindings.
     */
    public final TextView titleMsg;
    public final TextView msgCountText;
    public final TextView orderTitle;
    public final TextView orderCountText;
    public final TextView reviewTitle;
    public final TextView reservationsTitle;
    public final TextView promotionTitle;

    /**
     * mapBindings walks the inflated root and places each tagged view, and each view listed in
     * sViewsWithIds, into a 124-element array. The second constructor then distributes those views
     * by slot number.
     */
    public HomeCardsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 124, sIncludes, sViewsWithIds));
    }
    public HomeCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast arguments must follow the parameter order of the IconGridBinding constructor
        // exactly. A wrong type throws ClassCastException at construction, while swapping two
        // views of the same type quietly wires the wrong view to a field with no error. Id-only
        // TextViews such as slots 55, 69 and 101 go only to the superclass and get neither a
        // cleared tag nor a font in this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[72]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[117]
            , (android.view.View) bindings[121]
            , (android.widget.ImageView) bindings[120]
            , (android.widget.ImageView) bindings[105]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.ImageView) bindings[97]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.ImageView) bindings[93]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.LinearLayout) bindings[115]
            , (android.widget.LinearLayout) bindings[123]
            , (android.widget.LinearLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[79]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[114]
            , (android.widget.LinearLayout) bindings[98]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[71]
            , (android.widget.RelativeLayout) bindings[75]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[122]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.RelativeLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[109]
            , (android.widget.RelativeLayout) bindings[100]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.RelativeLayout) bindings[112]
            , (android.widget.RelativeLayout) bindings[107]
            , (android.widget.RelativeLayout) bindings[113]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[80]
            , (android.widget.RelativeLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.RelativeLayout) bindings[95]
            , (android.widget.LinearLayout) bindings[88]
            , (android.widget.LinearLayout) bindings[96]
            , (android.widget.RelativeLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.RelativeLayout) bindings[92]
            , (android.widget.RelativeLayout) bindings[104]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[61]
            , (android.view.View) bindings[74]
            , (android.view.View) bindings[108]
            , (android.view.View) bindings[90]
            , (android.view.View) bindings[50]
            );
        // Slot 0 holds the root view of the inflated layout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing a tag removes the binding marker that mapBindings read to locate the view,
        // which leaves the tag free for other code. Views found only through sViewsWithIds get no
        // setTag call here.
        this.rootLayout.setTag(null);
        this.titleMsg = (android.widget.TextView) bindings[1];
        this.titleMsg.setTag(null);
        this.msgCountText = (android.widget.TextView) bindings[10];
        this.msgCountText.setTag(null);
        this.orderTitle = (android.widget.TextView) bindings[18];
        this.orderTitle.setTag(null);
        this.orderCountText = (android.widget.TextView) bindings[23];
        this.orderCountText.setTag(null);
        this.reviewTitle = (android.widget.TextView) bindings[28];
        this.reviewTitle.setTag(null);
        this.reservationsTitle = (android.widget.TextView) bindings[34];
        this.reservationsTitle.setTag(null);
        this.promotionTitle = (android.widget.TextView) bindings[6];
        this.promotionTitle.setTag(null);
        // The label fields are inherited. Clearing their tags here assumes the super constructor
        // has already stored them, since a null field would throw NullPointerException at this
        // point. The 38 labels cleared here are the same 38 that executeBindings gives fonts to,
        // in the same order.
        this.label38.setTag(null);
        this.label39.setTag(null);
        this.label37.setTag(null);
        this.label36.setTag(null);
        this.label09.setTag(null);
        this.label40.setTag(null);
        this.label04.setTag(null);
        this.label10.setTag(null);
        this.label41.setTag(null);
        this.label06.setTag(null);
        this.label20.setTag(null);
        this.label17.setTag(null);
        this.label21.setTag(null);
        this.label18.setTag(null);
        this.label14.setTag(null);
        this.label28.setTag(null);
        this.label45.setTag(null);
        this.label05.setTag(null);
        this.label11.setTag(null);
        this.label29.setTag(null);
        this.label42.setTag(null);
        this.label07.setTag(null);
        this.label12.setTag(null);
        this.label43.setTag(null);
        this.label22.setTag(null);
        this.label02.setTag(null);
        this.label15.setTag(null);
        this.label13.setTag(null);
        this.label44.setTag(null);
        this.label23.setTag(null);
        this.label16.setTag(null);
        this.label03.setTag(null);
        this.label25.setTag(null);
        this.label46.setTag(null);
        this.label01.setTag(null);
        this.label27.setTag(null);
        this.label26.setTag(null);
        this.label24.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Called last, after every field is assigned, because it sets bit 0x1 and requests a pass
        // that reads those fields. The mDirtyFlags initializer runs after super returns, so its
        // all-ones value only lasts from then until this call replaces it with 1.
        invalidateAll();
    }

    /**
     * Returns true whenever any dirty bit remains, for example after invalidateAll and before the
     * scheduled executeBindings has run. The locked read pairs with the locked writes in
     * invalidateAll and executeBindings, so it sees their latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 1 rather than ORing it in, because bit 0x1 is the only bit this class
                // tests. Either way, the next executeBindings reapplies every font once.
                mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it at once, and it coalesces
        // repeat calls while a rebind is already pending. Three invalidations in a row therefore
        // still produce one font pass.
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Copies and zeroes the flags under the lock, then does the view work outside it. An
     * invalidateAll that arrives during the font calls sets bit 0x1 again and triggers another
     * pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes from invalidateAll or from the all-ones initial value. When the flags are
        // already 0, for example on a second executeBindings with no invalidate in between, no
        // font call runs.
        if ((dirtyFlags & 0x1L) != 0) {
            // Font choice per view: titleMsg and label23 bold, label44 and label13
            // medium, label24 and label38 light, all others regular. Names are plain
            // strings; nothing here checks that FontApplier knows them.
            FontApplier.setTextViewFont(titleMsg,  "RobotoBold");
        FontApplier.setTextViewFont(msgCountText,  "RobotoRegular");
        FontApplier.setTextViewFont(orderTitle,  "RobotoRegular");
        FontApplier.setTextViewFont(orderCountText,  "RobotoRegular");
        FontApplier.setTextViewFont(reviewTitle,  "RobotoRegular");
        FontApplier.setTextViewFont(reservationsTitle,  "RobotoRegular");
        FontApplier.setTextViewFont(promotionTitle,  "RobotoRegular");
        FontApplier.setTextViewFont(label38,  "RobotoLight");
        FontApplier.setTextViewFont(label39,  "RobotoRegular");
        FontApplier.setTextViewFont(label37,  "RobotoRegular");
        FontApplier.setTextViewFont(label36,  "RobotoRegular");
        FontApplier.setTextViewFont(label09,  "RobotoRegular");
        FontApplier.setTextViewFont(label40,  "RobotoRegular");
        FontApplier.setTextViewFont(label04,  "RobotoRegular");
        FontApplier.setTextViewFont(label10,  "RobotoRegular");
        FontApplier.setTextViewFont(label41,  "RobotoRegular");
        FontApplier.setTextViewFont(label06,  "RobotoRegular");
        FontApplier.setTextViewFont(label20,  "RobotoRegular");
        FontApplier.setTextViewFont(label17,  "RobotoRegular");
        FontApplier.setTextViewFont(label21,  "RobotoRegular");
        FontApplier.setTextViewFont(label18,  "RobotoRegular");
        FontApplier.setTextViewFont(label14,  "RobotoRegular");
        FontApplier.setTextViewFont(label28,  "RobotoRegular");
        FontApplier.setTextViewFont(label45,  "RobotoRegular");
        FontApplier.setTextViewFont(label05,  "RobotoRegular");
        FontApplier.setTextViewFont(label11,  "RobotoRegular");
        FontApplier.setTextViewFont(label29,  "RobotoRegular");
        FontApplier.setTextViewFont(label42,  "RobotoRegular");
        FontApplier.setTextViewFont(label07,  "RobotoRegular");
        FontApplier.setTextViewFont(label12,  "RobotoRegular");
        FontApplier.setTextViewFont(label43,  "RobotoRegular");
        FontApplier.setTextViewFont(label22,  "RobotoRegular");
        FontApplier.setTextViewFont(label02,  "RobotoRegular");
        FontApplier.setTextViewFont(label15,  "RobotoRegular");
        FontApplier.setTextViewFont(label13,  "RobotoMedium");
        FontApplier.setTextViewFont(label44,  "RobotoMedium");
        FontApplier.setTextViewFont(label23,  "RobotoBold");
        FontApplier.setTextViewFont(label16,  "RobotoRegular");
        FontApplier.setTextViewFont(label03,  "RobotoRegular");
        FontApplier.setTextViewFont(label25,  "RobotoRegular");
        FontApplier.setTextViewFont(label46,  "RobotoRegular");
        FontApplier.setTextViewFont(label01,  "RobotoRegular");
        FontApplier.setTextViewFont(label27,  "RobotoRegular");
        FontApplier.setTextViewFont(label26,  "RobotoRegular");
        // A text view added to this layout gets a font only if a call is added here; its field
        // would also need a setTag(null) in the constructor to match the others.
        FontApplier.setTextViewFont(label24,  "RobotoLight");
        }
    }

}
