/*
 * Activity that shows a single-choice list of statuses, copied from
 * AppConstants.socialAccountsList, and lets the user pick a different one. onCreate reads the
 * order id and banner size from the intent, takes the starting selection from
 * AppConstants.selectedPosition, then calls setupViews. setupViews wires the back tab, the submit
 * view (firstText) and the list adapter, then calls adjustLayout to size the banner and nav icon.
 * Tapping a row stores its index, plus its url and label as navUrl and navTitle, and enables
 * submit only when the index differs from the starting one. Submitting while online either
 * broadcasts the navigation data or returns the index as the activity result, then finishes.
 */
package co.valrinia.marketing.orders;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.AppCompatActivity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.databinding.DetailPanelBinding;
import app.ui.setup.LinkItem;

import java.util.ArrayList;

import static app.util.AppConstants.bannerScaleSmall;
import static app.util.AppConstants.iconScaleLarge;
import static app.util.AppConstants.iconScaleMedium;
import static app.util.AppUtils.getCenteredMargin;
import static app.util.AppUtils.getScreenHeight;
import static app.util.AppUtils.getScreenWidth;
import static app.util.AppUtils.hideKeyboard;
import static app.util.AppUtils.isTabletLayout;
import static app.util.AppUtils.lockPortraitOrientation;
import static app.util.AppUtils.percentOf;
import static app.util.AppUtils.setTransparentStatusBar;
import static co.valrinia.marketing.baseApplication.BaseApplicationBM.sideMargin;

public class OrderStatusChangeScreen extends AppCompatActivity {
    /**
     * Assigned in onCreate by setContentView, so setupViews, adjustLayout and onBackPressed rely
     * on it being set before they run.
     */
    public DetailPanelBinding binding;
    public StatusAdapter statusAdapter;
    /**
     * Holds "0", "1" or "2" to pick the banner scale in adjustLayout; stays "0" when the intent
     * has no mainsize extra.
     */
    public String mainSize = "0";
    /**
     * Stays null until a row is tapped; a non-blank value makes submit send a broadcast instead of
     * returning a result.
     */
    public String navUrl = null;
    public String navTitle = null;
    /**
     * -1 means nothing is selected; originalPosition keeps the selection the screen opened with,
     * and submit is enabled only while the two differ.
     */
    public int selectedPosition = -1, originalPosition = -1;
    public Typeface typeface = null;
    public int pendingIndex = -1;
    public String orderId = "";
    public String headerTitle = "";
    /**
     * Filled once in onCreate; the adapter takes both its row count and its row labels from this
     * list.
     */
    public ArrayList<LinkItem> statuses = new ArrayList<LinkItem>();

    @Override
    public void attachBaseContext(final Context view) {
        // The base context is wrapped by BaseApplicationBM.wrapContext before super stores it, so
        // resources this activity resolves come through the wrapped context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(view));
    }


    public final void setupViews() {
        binding.includedBar.labelHome.setText(getString(R.string.order_sttus));
        // Loaded before the adapter is attached at the end of this method, because every row reads
        // it through getTypeface.
        typeface = AppPrefs.getRobotoRegularTypeface(this);

        binding.includedBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Submit starts dimmed and disabled because at launch the selection equals
        // originalPosition; updateSubmitButton changes this after a tap.
        binding.firstText.setAlpha(0.4f);
        binding.firstText.setEnabled(false);
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only a message dialog is shown; no flag is written and the screen
                // stays open.
                if (AppUtils.isInternetAvailable(OrderStatusChangeScreen.this)) {
                    AppPrefs.setStatusCheck(OrderStatusChangeScreen.this, "T");
                    // The broadcast route needs a navUrl that is non-null, non-blank after trim
                    // and not the text "null" in any letter case; for example a row url of "NULL"
                    // leaves navUrl as "", so the result route is taken.
                    if (getNavUrl(OrderStatusChangeScreen.this) != null && getNavUrl(OrderStatusChangeScreen.this).trim().length() > 0
                            && !getNavUrl(OrderStatusChangeScreen.this).equalsIgnoreCase(null) && !getNavUrl(OrderStatusChangeScreen.this).equalsIgnoreCase("null")
                            && !getNavUrl(OrderStatusChangeScreen.this).equalsIgnoreCase("")) {
                        Intent intent = new Intent();
                        intent.setAction("ordernavigation");
                        intent.putExtra("type", "RTS");
                        intent.putExtra("NAV_URL", "" + getNavUrl(OrderStatusChangeScreen.this).trim());
                        // navTitle is assigned together with navUrl on every row tap, so here it
                        // holds the label of the row whose url passed the check.
                        intent.putExtra("NAV_TITLE", "" + getNavTitle(OrderStatusChangeScreen.this).trim());
                        intent.putExtra("NAV_ORDER_ID", "" + getOrderId(OrderStatusChangeScreen.this));
                        sendBroadcast(intent);
                    }
                    else
                    {
                        // Without a usable url, only the chosen index goes back to the caller
                        // under "pos_selected".
                        Intent intent = new Intent();
                        intent.putExtra("pos_selected",getSelectedPosition(OrderStatusChangeScreen.this));
                        setResult(RESULT_OK,intent);
                    }

                    // Both online routes end the activity once the broadcast is sent or the result
                    // is set.
                    finish();
                } else {
                    DialogHelper.showMessageDialog(OrderStatusChangeScreen.this, getResources().getString(R.string.internet_error));
                }

            }
        });
        binding.listView.setAdapter(statusAdapter);
        adjustLayout();
    }

      /**
     * To adjust layout according to screen resolution
     */
    public final void adjustLayout() {
        // This default applies to any mainSize other than "0", "1" or "2", so unknown values get
        // the large scale.
        int bannerHeight = (int) percentOf(iconScaleLarge, getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            bannerHeight = (int) percentOf(bannerScaleSmall, getScreenHeight(OrderStatusChangeScreen.this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            bannerHeight = (int) percentOf(iconScaleLarge, getScreenHeight(OrderStatusChangeScreen.this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            bannerHeight = (int) percentOf(iconScaleMedium, getScreenHeight(OrderStatusChangeScreen.this));
        }

        // The cast requires topLayout's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
        param.height = bannerHeight;
        // Only the small banner ("0") is inset by sideMargin; the other sizes use no side
        // margins.
        if (mainSize.equalsIgnoreCase("0")) {
            param.setMargins(sideMargin, getCenteredMargin(bannerHeight), sideMargin, 0);
        } else {
            param.setMargins(0, getCenteredMargin(bannerHeight), 0, 0);
        }
        binding.topLayout.setLayoutParams(param);

        // The icon size and the horizontal margin come from the screen width and the vertical
        // margin from the screen height, so the square icon scales with the device.
        int iconSize = (int) percentOf(4.5F, getScreenWidth(this));
        int topMargin = (int) percentOf(2.61F, getScreenHeight(this));
        int leftMargin = (int) percentOf(5.55F, getScreenWidth(this));

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.includedBar.navHome.getLayoutParams();
        params.height = iconSize;
        params.width = iconSize;
        // The right margin is half the left margin, rounded down by integer division; a left
        // margin of 59 gives a right margin of 29.
        params.setMargins(leftMargin, topMargin, leftMargin / 2, topMargin);
        binding.includedBar.navHome.setLayoutParams(params);

        //adjusting font
        if (isTabletLayout(this)) {
            // Only tablet layouts override the label size; on phones it keeps the size set in the
            // layout.
            binding.includedBar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }


    /**
     * Adapter for the order status list
     */

    public class StatusAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;
        public int lastPosition = -1;

        @Override
        public int getCount() {


            // This counts the same list that getView indexes, so the positions passed to getView
            // are always within statuses.
            return getStatuses(OrderStatusChangeScreen.this).size();


        }


        @Override
        public Object getItem(int position) {
            // Returns the index itself, not the LinkItem; code that needs the item has to read
            // statuses at that index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call, so the recycled view passed in is replaced
            // rather than reused.
            view = inflater.inflate(R.layout.pop_selct_item_single_choice, null);
            ItemHolder holder = new ItemHolder();
            holder.nameView = (TextView) view.findViewById(R.id.txt_status_name);
            holder.radioView = (ImageView) view.findViewById(R.id.radio_select_status);

            // The holder is stored as the tag and read straight back, so later lines use the same
            // holder built above.
            view.setTag(holder);
            if (view != null) {
                holder = (ItemHolder) view.getTag();
            }
            holder.nameView.setTypeface(getTypeface(OrderStatusChangeScreen.this));
            holder.nameView.setText(statuses.get(position).label);
            // The radio image follows selectedPosition, and the "on"/"off" tag mirrors the image
            // that was set.
            if (getSelectedPosition(OrderStatusChangeScreen.this) == position) {
                holder.radioView.setTag("on");
                holder.radioView.setImageResource(R.mipmap.radio_selected);
            } else {
                holder.radioView.setTag("off");
                holder.radioView.setImageResource(R.mipmap.radio_unselect);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is stored before notifyDataSetChanged so the redraw turns on
                    // this row's radio and turns off the previous one.
                    setSelectedPosition(OrderStatusChangeScreen.this, position);
                    getStatusAdapter(OrderStatusChangeScreen.this).notifyDataSetChanged();
                    updateSubmitButton();
                    // A row with an empty or "null" url resets navUrl and navTitle to "", so a url
                    // left over from an earlier tap cannot make submit broadcast.
                    if (statuses.get(position).url.length() > 0 &&
                            !statuses.get(position).url.equalsIgnoreCase(null)
                            && !statuses.get(position).url.equalsIgnoreCase("")
                            && !statuses.get(position).url.equalsIgnoreCase("null")) {
                        setNavUrl(OrderStatusChangeScreen.this, statuses.get(position).url);
                        setNavTitle(OrderStatusChangeScreen.this, statuses.get(position).label);
                    }
                    else
                    {
                        setNavUrl(OrderStatusChangeScreen.this,"");
                        setNavTitle(OrderStatusChangeScreen.this,"");
                    }
                    // Same rule as updateSubmitButton: tapping the original row again disables
                    // submit.
                    if (getOriginalPosition(OrderStatusChangeScreen.this)
                            == getSelectedPosition(OrderStatusChangeScreen.this)) {
                        binding.firstText.setEnabled(false);
                    } else {
                        binding.firstText.setEnabled(true);
                    }
                }
            });

            return view;
        }

        /**
         * Holds the label and radio views of one row.
         */
        public class ItemHolder {
            public TextView nameView;
            public ImageView radioView;
        }

    }


    /**
     * Enabled state and alpha change together: full opacity when the selection differs from the
     * starting one, 0.4 when it matches.
     */
    public void updateSubmitButton() {

        if (getSelectedPosition(this) == getOriginalPosition(this)
                ) {
            binding.firstText.setEnabled(false);
            binding.firstText.setAlpha(0.4f);
        } else {
            binding.firstText.setEnabled(true);
            binding.firstText.setAlpha(1f);
        }


    }

    @Override
    public void onBackPressed() {
        // Sets the static AppDetailsPage.reloadOnResume flag before leaving, then clears the
        // keyboard, the left panel background and the status bar style before super finishes the
        // activity.
        AppDetailsPage.reloadOnResume=true;
        hideKeyboard(this);
        binding.leftLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        setTransparentStatusBar(this);
        super.onBackPressed();

    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is locked before the content view is inflated.
        lockPortraitOrientation(OrderStatusChangeScreen.this);
        binding = DataBindingUtil.setContentView(this, R.layout.order_status_change_scren);
        // The adapter must exist before setupViews, which attaches it to the list.
        statusAdapter = new StatusAdapter();

        Intent intent = getIntent();
        // If an extra is missing, the field keeps its default: "" for orderId and "0" for
        // mainSize.
        if (intent.hasExtra("orderid")) {
            orderId = intent.getStringExtra("orderid");
        }
        if (intent.hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        // The starting selection is read from the static AppConstants field, and originalPosition
        // keeps a copy of it for the enable check.
        selectedPosition = AppConstants.selectedPosition;
        originalPosition = selectedPosition;
        // addAll copies the element references into this screen's own list, so later changes to
        // the list in AppConstants do not change the rows shown here.
        statuses.addAll(AppConstants.socialAccountsList);
        setupViews();
    }

    public static String getOrderId(OrderStatusChangeScreen screen) {
        return screen.orderId;
    }

    public static String getNavUrl(OrderStatusChangeScreen screen) {
        return screen.navUrl;
    }

    /**
     * Each static accessor reads or assigns one field of the given screen; the setters return the
     * value they just stored.
     */
    public static String setNavUrl(OrderStatusChangeScreen screen, String navurl) {
        return screen.navUrl=navurl;
    }

    public static String getNavTitle(OrderStatusChangeScreen screen) {
        return screen.navTitle;
    }

    public static String setNavTitle(OrderStatusChangeScreen screen, String navTitle) {
        return screen.navTitle=navTitle;
    }
    public static int getSelectedPosition(OrderStatusChangeScreen screen) {
        return screen.selectedPosition;
    }

    public static int setSelectedPosition(OrderStatusChangeScreen screen, int pos) {
        return screen.selectedPosition=pos;
    }

    /**
     * Returns the raw list type, so callers get no element type from it.
     */
    public static ArrayList getStatuses(OrderStatusChangeScreen screen) {
        return screen.statuses;
    }

    public static Typeface getTypeface(OrderStatusChangeScreen screen) {
        return screen.typeface;
    }
    public static StatusAdapter getStatusAdapter(OrderStatusChangeScreen screen) {
        return screen.statusAdapter;
    }

    public static int getOriginalPosition(OrderStatusChangeScreen screen) {
        return screen.originalPosition;
    }

    public static DetailPanelBinding getBinding(OrderStatusChangeScreen screen) {
        return screen.binding;
    }

}
