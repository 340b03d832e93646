/*
 * Lists the Facebook pages the current login manages, lets the user pick which to add, and returns
 * the pick to the calling activity as a result Intent. onCreate builds the set of page ids already
 * connected from Home's banner items. checkPermissionsAndFetchPages then starts FetchPagesTask,
 * whose Graph "/me/accounts" answer reaches loadPagesFromJson on the main thread. A lone page is
 * chosen automatically; with several pages, an update id returns that page at once; otherwise
 * PagesAdapter shows rows that togglePage flips until confirmSelection hands the ticked pages to
 * returnSelectedPages. Most failure paths set RESULT_CANCELED and finish, directly or through the
 * OK button of showMessageDialog.
 */
package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.image.transform.CircleTransform;
import app.databinding.ListSectionBinding2;
import app.ui.setup.ServiceItem;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the page list and selection state shared by the adapter, the fetch task and the return
 * methods; each Page carries its own selection flag.
 */
public class AddShowFacebookPageChannels extends AppCompatActivity implements View.OnClickListener {

    public BaseApplicationBM app;
    public AppUtils utils;
    public PagesAdapter pagesAdapter;
    /**
     * Layout size code read from the "mainsize" extra; "0", "1" and "2" choose the banner scale in
     * applyLayoutSizes, and "1" is used when the extra is absent.
     */
    public String mainSize = "1";
    /**
     * Rows in the order the Graph answer lists them; the adapter, togglePage and both return
     * methods index into this same list.
     */
    public ArrayList<Page> pages = new ArrayList<>();
    public ArrayList<Page> selectedPages = new ArrayList<>();
    public ListView pagesList = null;
    /**
     * Scroll position handed to setSelection when the list is attached; nothing here changes it
     * from 0, so the list opens at its top.
     */
    public int listPosition = 0;
    public int pendingIndex = -1;
    public RelativeLayout profileLayout = null;
    public RelativeLayout alwaysLayout = null;
    public RelativeLayout onceLayout = null;
    public LinearLayout profileContainer = null;
    public LinearLayout pagesContainer = null;
    public ImageView profileLogo = null;
    public TextView profileName = null;
    public TextView alwaysText = null;
    public TextView justOnceText = null;
    public TextView profileText = null;
    public TextView pagesText = null;
    public RelativeLayout mainLayout = null;
    public Typeface primaryFont = null;
    public Typeface boldFont = null;
    public Typeface lightFont = null;
    public String accessToken = null;
    public String placeholder = null;
    public Bundle extras = new Bundle();
    public String pageIdHint = null;
    /**
     * Together with pageName and accessToken this holds the scalar result values; it stays null
     * until a return method finds a matching page, which returnUpdatedPage uses to tell success
     * from cancel.
     */
    public String pageId = null;
    public String pageName = null;
    /**
     * Set only from a non-empty FB_UPDATE_PAGE_ID extra; when set and several pages come back, the
     * screen skips the list and returns that one page.
     */
    public String updatePageId = null;
    public ImageView profileCheck;
    public ArrayList<String> grantedPermissions = new ArrayList<>();
    public boolean loading = false;
    public static final String[] permissions = {"manage_pages", "publish_pages"};
    /**
     * Static copy of Home.instance.bannerItems, cleared and refilled on each onCreate so earlier
     * launches leave nothing behind.
     */
    public static ArrayList<ServiceItem> homePages = new ArrayList<>();
    public static ArrayList<String> existingPageIds = new ArrayList<>();//Existing pages Ids List
    /**
     * Raw text of the last error-free Graph answer, stored just before it is parsed.
     */
    public String responseJson;
    public ListSectionBinding2 binding;

    /**
     * Shows a title-less dialog with the app name, the message and only an OK button. OK dismisses
     * it and also finishes the given activity with RESULT_CANCELED, so it is used where the screen
     * cannot go on. Because the dialog is cancelable, dismissing it with back leaves the activity
     * open. Any exception while building it is caught and no dialog appears.
     */
    public static void showMessageDialog(final Activity activity, String message) {
        try {
            Rect bounds = new Rect();
            Window window = activity.getWindow();

            window.getDecorView().getWindowVisibleDisplayFrame(bounds);

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            final Typeface font_card = AppPrefs.getRobotoRegularTypeface(activity);
            final Typeface font_title = AppPrefs.getRobotoMediumTypeface(activity);

            LayoutInflater inflater = LayoutInflater.from(activity);
            View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView alertCancel = (TextView) dialogView.findViewById(R.id.alert_cancel);
            TextView alertSave = (TextView) dialogView.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);
            TextView alertHeader = (TextView) dialogView.findViewById(R.id.alert_header);
            alertHeader.setTextSize(20);
            TextView alertMsg = (TextView) dialogView.findViewById(R.id.alert_msg);
            alertMsg.setText(message);

            alertHeader.setText(activity.getResources().getString(R.string.app_name));
            String save = activity.getResources().getString(R.string.alert_dialog_cancel);
            alertCancel.setText(save);
            save = activity.getResources().getString(R.string.okay);
            alertSave.setText(save);

            alertHeader.setTypeface(font_title);
            alertCancel.setTypeface(font_title);
            alertSave.setTypeface(font_title);
            alertMsg.setTypeface(font_card);

            alertCancel.setVisibility(View.GONE);
            alertSave.setVisibility(View.VISIBLE);

            alertSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    activity.setResult(Activity.RESULT_CANCELED);
                    activity.finish();
                }
            });

            dialog.setContentView(dialogView);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception ex) {
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        // Passes the framework the context from BaseApplicationBM.wrapContext rather than the raw
        // one, so this activity's resources and strings are read through that wrapper.
        super.attachBaseContext(BaseApplicationBM.wrapContext(context));
    }

    /**
     * Sizes the banner section from the screen height and the back icon from the screen width; it
     * reads binding, so it can only run after setContentView.
     */
    public final void applyLayoutSizes() {

        // Default for any mainSize outside "0", "1" and "2": for example "3" keeps this
        // iconScaleLarge height, the same as "1".
        int bannerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            bannerHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            bannerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            bannerHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }

        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) binding.linearSection2.getLayoutParams();
        bannerParams.height = bannerHeight;
        // Only the small "0" banner gets side margins; in both cases the top margin comes from
        // getCenteredMargin of the chosen height.
        if (mainSize.equalsIgnoreCase("0")) {
            bannerParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(bannerHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            bannerParams.setMargins(0, AppUtils.getCenteredMargin(bannerHeight), 0, 0);
        }
        binding.linearSection2.setLayoutParams(bannerParams);

        int titleIconSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int titleTopMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int titleSideMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams backIconParams = (RelativeLayout.LayoutParams) binding.contentSection.navHome.getLayoutParams();
        backIconParams.height = titleIconSize;
        backIconParams.width = titleIconSize;
        // The icon gets the full side margin on its left and half of it on its right, with equal
        // top and bottom margins.
        backIconParams.setMargins(titleSideMargin, titleTopMargin, titleSideMargin / 2, titleTopMargin);
        binding.contentSection.navHome.setLayoutParams(backIconParams);

        // Tablet layouts enlarge the title to 23sp; phones keep the size from the layout.
        if (AppUtils.isTabletLayout(this)) {
            binding.contentSection.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: the content view and binding come first because setupViews reads
        // binding, and Home.instance must already exist since its bannerItems are copied. The
        // fetch starts before listeners and fonts are set; its answer is posted to the main thread
        // and so cannot reach the views before onCreate returns.
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.facebook_pages_list);
        // The extra is taken only when present and non-empty; otherwise updatePageId stays null
        // and the normal picker runs.
        if (getIntent().hasExtra("FB_UPDATE_PAGE_ID")) {
            if (AppUtils.isNotNullOrEmpty(getIntent().getStringExtra("FB_UPDATE_PAGE_ID"))) {
                updatePageId = getIntent().getStringExtra("FB_UPDATE_PAGE_ID");
            }
        }
        AppUtils.logMessage("FB_DISBALE_CHECK fbpageslist " + updatePageId);
        setupViews();

        app = (BaseApplicationBM) this.getApplication();
        utils = new AppUtils();
        pagesAdapter = new PagesAdapter();

        profileText = (TextView) findViewById(R.id.txtprofile);
        pagesText = (TextView) findViewById(R.id.txtPages);
        pagesList = (ListView) findViewById(R.id.ListPages);
        mainLayout = (RelativeLayout) findViewById(R.id.RLMain);
        loading = false;
        // The main layout stays hidden until loadPagesFromJson has pages to show, so nothing
        // appears while loading.
        mainLayout.setVisibility(View.GONE);

        profileContainer = (LinearLayout) findViewById(R.id.LLProfile);
        pagesContainer = (LinearLayout) findViewById(R.id.LLPages);
        profileContainer.setVisibility(View.GONE);
        pagesContainer.setVisibility(View.GONE);

        profileLayout = (RelativeLayout) findViewById(R.id.RLProfile);
        profileCheck = (ImageView) findViewById(R.id.selection_check_profile);
        profileLogo = (ImageView) findViewById(R.id.ProfileLogo);
        profileName = (TextView) findViewById(R.id.ProfileName);
        alwaysText = (TextView) findViewById(R.id.txtAlways);
        justOnceText = (TextView) findViewById(R.id.txtJustOnce);
        onceLayout = (RelativeLayout) findViewById(R.id.layout_once);
        alwaysLayout = (RelativeLayout) findViewById(R.id.layout_always);



        // Only the "once" control is used; its text becomes the add-page label and it confirms the
        // selection.
        alwaysLayout.setVisibility(View.GONE);
        profileLayout.setVisibility(View.GONE);
        justOnceText.setText(getResources().getString(R.string.add_fb_brand_page));

        homePages.clear();
        for (int i = 0; i < Home.instance.bannerItems.size(); i++) {
            homePages.add(Home.instance.bannerItems.get(i));
        }

        // Only connected ("T") Facebook ("F") accounts that are pages, not the profile ("N"),
        // count as existing. Their rows are dimmed and cannot be toggled. existingPageIds is
        // static too, so a page removed since an earlier launch is cleared from it first.
        existingPageIds.clear();
        for (int ie = 0; ie < homePages.size(); ie++) {
            if (homePages.get(ie).connected.equalsIgnoreCase("T")) {
                if (homePages.get(ie).socialChannel.equalsIgnoreCase("F") && homePages.get(ie).isProfileChannel.equalsIgnoreCase("N")) {
                    // Only contains() is used on it, so repeated ids do not change the result.
                    existingPageIds.add(homePages.get(ie).fbPageId);
                }
            }
        }

        // Must run after existingPageIds is built, since the one-page branch and the adapter both
        // read it.
        checkPermissionsAndFetchPages();

        // The always controls get this listener too, but onClick ignores their ids, so only the
        // once controls act.
        alwaysText.setOnClickListener(this);
        justOnceText.setOnClickListener(this);
        alwaysLayout.setOnClickListener(this);
        onceLayout.setOnClickListener(this);

        binding.contentSection.labelProfile.setText(getResources().getString(R.string.btn_text_slct_channel));

        loadTypefaces();
    }

    /**
     * Returns the page whose id matches updatePageId, compared ignoring case, as one-element lists
     * plus the scalar extras. Example: pages A, B, C and updatePageId "b" give PAGESID [B] and
     * PAGEID B. If no page matches, pageId keeps its null starting value on this path and the
     * result is RESULT_CANCELED with no data.
     */
    public final void returnUpdatedPage() {
        ArrayList<String> PagesId = new ArrayList<>();
        ArrayList<String> PagesNames = new ArrayList<>();
        ArrayList<String> AccessTokens = new ArrayList<>();

        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).pageId.equalsIgnoreCase(updatePageId)) {
                pageId = pages.get(i).pageId;
                accessToken = pages.get(i).accessToken;
                pageName = pages.get(i).pageName;
                PagesId.add(pageId);
                PagesNames.add(pageName);
                AccessTokens.add(accessToken);
                break;
            }
        }

        AppUtils.logMessage("FB_DISBALE_CHECK 1 ids " + PagesId);
        AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesNAMEs " + PagesNames);
        AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesTOKENs " + AccessTokens.size());

        if (AppUtils.isNotNullOrEmpty(pageId)) {
            Intent data = new Intent();
            data.putStringArrayListExtra("PAGESID", PagesId);
            data.putStringArrayListExtra("PAGESNAME", PagesNames);
            data.putStringArrayListExtra("AccessTokenS", AccessTokens);
            data.putExtra("PAGEID", pageId);
            data.putExtra("PAGENAME", pageName);
            data.putExtra("AccessToken", accessToken);
            setResult(Activity.RESULT_OK, data);

        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
    }

    /**
     * Looks only for the first ticked page to learn whether any exists; returnSelectedPages then
     * rebuilds the values from all ticked pages. With none ticked a message is shown and the
     * screen stays open for another try.
     */
    public final void confirmSelection() {
        boolean hasSelection = false;

        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).selected.equalsIgnoreCase("T")) {
                pageId = pages.get(i).pageId;
                accessToken = pages.get(i).accessToken;
                pageName = pages.get(i).pageName;
                hasSelection = true;
                break;
            }
        }

        if (hasSelection) {
            returnSelectedPages();
        } else {
            String message = getResources().getString(R.string.selct_pic_alert1);
            DialogHelper.showMessageDialog(this, message);
        }
    }

    /**
     * Gathers every ticked page in list order into three parallel lists, so index i of PAGESID,
     * PAGESNAME and AccessTokenS describe the same page. The single PAGEID, PAGENAME and
     * AccessToken extras end up holding the last ticked page: with A and C ticked, PAGESID is [A,
     * C] and PAGEID is C. It is reached only through confirmSelection after a ticked page was
     * found, so it always returns RESULT_OK.
     */
    public final void returnSelectedPages() {
        ArrayList<String> PagesId = new ArrayList<>();
        ArrayList<String> PagesNames = new ArrayList<>();
        ArrayList<String> AccessTokens = new ArrayList<>();

        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).selected.equalsIgnoreCase("T")) {
                pageId = pages.get(i).pageId;
                accessToken = pages.get(i).accessToken;
                pageName = pages.get(i).pageName;
                selectedPages.add(pages.get(i));
                PagesId.add(pageId);
                PagesNames.add(pageName);
                AccessTokens.add(accessToken);
            }
        }

        AppUtils.logMessage("FB_DISBALE_CHECK 1 ids " + PagesId);
        AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesNAMEs " + PagesNames);
        AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesTOKENs " + AccessTokens.size());

        Intent data = new Intent();
        data.putStringArrayListExtra("PAGESID", PagesId);
        data.putStringArrayListExtra("PAGESNAME", PagesNames);
        data.putStringArrayListExtra("AccessTokenS", AccessTokens);
        data.putExtra("PAGEID", pageId);
        data.putExtra("PAGENAME", pageName);
        data.putExtra("AccessToken", accessToken);
        setResult(Activity.RESULT_OK, data);

        finish();
    }

    /**
     * Only justOnceText gets a typeface here, the regular one held in boldFont; the other two are
     * just loaded.
     */
    public final void loadTypefaces() {
        primaryFont = AppPrefs.getRobotoBoldTypeface(this);
        boldFont = AppPrefs.getRobotoRegularTypeface(this);
        lightFont = AppPrefs.getRobotoLightTypeface(this);

        justOnceText.setTypeface(boldFont);
    }

    /**
     * Wires the title bar's back tab to onBackPressed so it takes the same path as the system back
     * key, then reads mainsize before applyLayoutSizes, which depends on it.
     */
    public final void setupViews() {
        binding.contentSection.tabHome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick (View view){
                onBackPressed();
            }
        });

        // Get the extras (if there are any)
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }

        applyLayoutSizes();
    }

    public void showToast(String message) {
        // Null or empty messages are dropped, so an error with no text shows no toast.
        if (message != null && message.length() > 0) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Parses the Graph answer and picks an outcome from the size of its data array. All of its
     * work is skipped when no progress dialog is showing, so it only acts while FetchPagesTask is
     * in flight. Any JSON error, such as an entry without access_token, is caught, and the
     * activity stays open with whatever pages were added before it.
     */
    public final void loadPagesFromJson(String Json) {
        if (ProgressHelper.isProgressShowing()) {

            try {
                JSONObject jObject = new JSONObject(Json);
                if (jObject.has("data")) {
                    JSONArray jsonArray = jObject.getJSONArray("data");
                    // Two or more pages: all start unticked so the user chooses, unless an update
                    // id asks for one page directly.
                    if (jsonArray.length() > 1) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Page page = new Page();
                            page.pageId = jsonArray.getJSONObject(i).getString("id");
                            page.pageName = jsonArray.getJSONObject(i).getString("name");
                            page.accessToken = jsonArray.getJSONObject(i).getString("access_token");
                            page.selected = "F";
                            AppUtils.logMessage("FB_DISBALE_CHECK " + "idtrack " + page.pageId);
                            AppUtils.logMessage("FB_DISBALE_CHECK " + "idtrack " + page.pageName);
                            pages.add(page);
                        }

                        // The rows are already in pages, so returnUpdatedPage can search them; the
                        // list is never shown on this path.
                        if (AppUtils.isNotNullOrEmpty(updatePageId)) {
                            returnUpdatedPage();
                        } else {
                            pagesList.setVisibility(View.VISIBLE);
                            pagesList.setAdapter(pagesAdapter);
                            pagesList.setSelection(listPosition);
                            mainLayout.setVisibility(View.VISIBLE);
                        }

                    } else if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Page page = new Page();
                            page.pageId = jsonArray.getJSONObject(i).getString("id");
                            page.pageName = jsonArray.getJSONObject(i).getString("name");
                            page.accessToken = jsonArray.getJSONObject(i).getString("access_token");
                            // The only page is picked at once, unless it is a channel already.
                            page.selected = existingPageIds.contains(page.pageId) ? "F" : "T";
                            pages.add(page);
                        }
                        pagesList.setVisibility(View.VISIBLE);
                        pagesList.setAdapter(pagesAdapter);
                        pagesList.setSelection(listPosition);
                        mainLayout.setVisibility(View.VISIBLE);
                        confirmSelection();
                    } else {
                        String message = getResources().getString(R.string.nopages_fb);
                        showToast(message);
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                } else {
                    // An answer without a data key is handled as a failure.
                    String message = getResources().getString(R.string.error_msg_default);
                    showToast(message);
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Starts the page fetch only when a current Facebook token exists, holds the listed
     * permissions and has not expired; otherwise the screen ends at once with RESULT_CANCELED.
     * grantedPermissions starts empty and containsAll of an empty list is true, so while it stays
     * empty only the presence and expiry checks decide. The empty Bundle passed to execute reaches
     * doInBackground as args[0].
     */
    public final void checkPermissionsAndFetchPages() {
        if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getPermissions().containsAll(grantedPermissions)
                && !AccessToken.getCurrentAccessToken().isExpired()) {
            Bundle parameters = new Bundle();
            FetchPagesTask fetchPagesTask = null;
            try {
                fetchPagesTask = new FetchPagesTask();
                fetchPagesTask.execute(parameters);
            } catch (Exception ex) {

            }
        } else {
            String message = getResources().getString(R.string.error_msg_default);
            showToast(message);
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(this);
        binding.linearSection3.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the once layout and its text confirm; every other registered view, including the
        // always controls, falls to the default and does nothing.
        switch (v.getId()) {
            case R.id.layout_once:
            case R.id.txtJustOnce:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    /**
     * One managed page from the Graph answer; selected holds "T" or "F", compared ignoring case,
     * and new rows default to "F".
     */
    public class Page {
        public String pageId = "";
        public String pageName = "";
        public String accessToken = "";
        public String selected = "F";
    }

    public class PagesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            PageViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.facebook_pages, null);

                holder = new PageViewHolder();
                holder.logo = (ImageView) convertView.findViewById(R.id.PageLogo);
                holder.nameText = (TextView) convertView.findViewById(R.id.PageName);
                holder.row = (RelativeLayout) convertView.findViewById(R.id.RLPage);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.selection_check);
                convertView.setTag(holder);
            } else {
                holder = (PageViewHolder) convertView.getTag();
            }

            holder.nameText.setText(pages.get(position).pageName);

            // The picture URL is built from the page id and drawn round by CircleTransform; Glide
            // replaces any earlier load into the same recycled ImageView.
            Glide.with(AddShowFacebookPageChannels.this).load("https://graph.facebook.com/" + pages.get(position).pageId + "/picture?width=45&height=45").transform(new CircleTransform(AddShowFacebookPageChannels.this)).into(holder.logo);

            if (pages.get(position).selected.equalsIgnoreCase("T")) {
                holder.checkIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                // The row tag mirrors the selection as "on" or "off".
                holder.row.setTag("on");
            } else {
                holder.checkIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                holder.row.setTag("off");
            }

            // Pages already connected as channels are dimmed to half opacity and lose their
            // checkbox; togglePage refuses them as well.
            if (existingPageIds.contains(pages.get(position).pageId)) {
                holder.checkIcon.setVisibility(View.GONE);
                holder.row.setAlpha((float) 0.5);
            } else {
                holder.checkIcon.setVisibility(View.VISIBLE);
                holder.row.setAlpha((float) 1.0);
            }

            // A new listener is set on every bind so a recycled row toggles the page at its
            // current position, not the one it first showed.
            holder.row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePage(position);
                }
            });

            return convertView;
        }

        public class PageViewHolder {
            public ImageView logo;
            public TextView nameText;
            public RelativeLayout row;
            public ImageView checkIcon;
        }
    }

    /**
     * Flips one page's flag and redraws the whole list through notifyDataSetChanged; several pages
     * may be ticked at once. Already-connected pages only get a toast. Exceptions, for example
     * from an out-of-range position, are caught and leave the selection unchanged.
     */
    public final void togglePage(int position) {
        try {
            View view = pagesList.getChildAt(position - pagesList.getFirstVisiblePosition());
            if (existingPageIds.contains(pages.get(position).pageId)) {
                Toast.makeText(AddShowFacebookPageChannels.this, R.string.fb_page_error_msg, Toast.LENGTH_SHORT).show();
            } else {
                if (pages.get(position).selected.equalsIgnoreCase("T")) {
                    pages.get(position).selected = "F";
                } else {
                    pages.get(position).selected = "T";
                }
                pagesAdapter.notifyDataSetChanged();
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Runs the Graph "/me/accounts" request off the main thread, between a progress dialog shown
     * in onPreExecute and hidden in onPostExecute.
     */
    public class FetchPagesTask extends AsyncTask<Object, Void, String> {

        public Bundle params = null;

        @Override
        public void onPreExecute() {
            // The progress dialog must be up before the answer arrives, because loadPagesFromJson
            // does nothing without it.
            ProgressHelper.showProgress(AddShowFacebookPageChannels.this, getResources().getString(R.string.app_name));
            super.onPreExecute();
        }

        @Override
        public String doInBackground(Object... args) {

            // The Bundle from checkPermissionsAndFetchPages is kept in params; the request itself
            // gets a separate empty Bundle below.
            params = (Bundle) args[0];
            // The request runs synchronously through executeAndWait below, so the callback has
            // posted its work to the main thread before doInBackground returns null.
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/accounts", null, HttpMethod.GET, new GraphRequest.Callback() {

                @Override
                public void onCompleted(final GraphResponse response) {
                    // executeAndWait runs this callback on the worker thread, so its views, toasts and
                    // dialogs are handed to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no Graph error and a JSON body, the text is stored and parsed;
                            // a missing body counts as a failure.
                            if (response.getError() == null) {
                                if (response.getJSONObject() != null) {
                                    responseJson = response.getJSONObject().toString();
                                    loadPagesFromJson(responseJson);
                                } else {
                                    showToast(getResources().getString(R.string.error_msg_default));
                                    setResult(Activity.RESULT_CANCELED);
                                    finish();
                                }
                            } else {
                                if (response.getError().getErrorCode() == 190) { //invalid accessToken
                                    // The stored token is cleared so later checks see no login,
                                    // and the dialog's OK ends the screen with RESULT_CANCELED.
                                    AccessToken.setCurrentAccessToken(null);
                                    showMessageDialog(AddShowFacebookPageChannels.this, getResources().getString(R.string.fb_authorization_failed));
                                } else if (response.getError().getErrorMessage() != null) {
                                    showToast(response.getError().getErrorMessage());
                                    setResult(Activity.RESULT_CANCELED);
                                    finish();
                                } else {
                                    setResult(Activity.RESULT_CANCELED);
                                    finish();
                                }
                            }
                        }
                    });
                }
            });

            Bundle parameters = new Bundle();
            request.setParameters(parameters);
            request.executeAndWait();

            // The result is always null; the useful output has already gone through the callback.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // The answer's work was posted to the main thread before this, and loadPagesFromJson
            // reads the progress dialog, so it is hidden only now.
            ProgressHelper.hideProgress();
            super.onPostExecute(result);
        }
    }
}
