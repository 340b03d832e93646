/*
 * Shows a business's social accounts as a connected list and a disconnected list, lets the user
 * remove a connected account and reopen a disconnected one. onCreateView reads the business id and
 * runs setupViews, initializeViews and loadTypefaces, which ends in a list request with id 3077.
 * onStringResponse sends that reply to parseAccountList and a removal reply (id 3078) to
 * handleRemoveResponse. parseAccountList rebuilds allAccounts, activeAccounts and
 * inactiveAccounts, which both inner adapters read directly, and copies connected accounts into
 * Home.instance.bannerItems. Removal runs from the delete button through a confirmation dialog to
 * requestChannelRemoval, and the list reloads on success.
 */
package app.ui.social;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CacheStrategy;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.ScrollableDetailBinding;
import app.ui.setup.ServiceItem;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.socialsharings.AddSocialChannel;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for displaying and managing social media channels
 * Shows connected accounts and provides option to add/remove accounts
 */
public class SocialChannelsFragment extends Fragment implements StringCallback {

    /**
     * Set in onCreateView before setupViews; every setup, parse and sizing method reaches its
     * views through it.
     */
    private ScrollableDetailBinding binding;
    private View rootView;

    private AppUtils displayHelper;
    private BaseApplicationBM baseApplication;

    /**
     * Raw body of the last 3077 reply, stored just before parseAccountList reads it.
     */
    private String accountsResponse = null;
    /**
     * Read from AppPrefs in onCreateView and sent as BusinessID with both requests and with every
     * AddSocialChannel intent.
     */
    private String businessId = null;
    /**
     * Raw body of the last 3078 reply, read by handleRemoveResponse.
     */
    private String statusResponse = null;
    private boolean loaded = false;

    ArrayList<ServiceItem> allAccounts = new ArrayList<ServiceItem>(); // All social accounts
    ArrayList<ServiceItem> activeAccounts = new ArrayList<ServiceItem>(); // Currently connected accounts
    ArrayList<ServiceItem> inactiveAccounts = new ArrayList<ServiceItem>(); // Disconnected accounts

    private int selectedIndex = -1; // Selected item index for removal

    /**
     * Only secondaryTypeface (medium) and accentTypeface (regular) are applied to views in this
     * class: labels and dialog buttons use the first, account names and dialog body text the
     * second.
     */
    private Typeface primaryTypeface = null;
    private Typeface secondaryTypeface = null;
    private Typeface tertiaryTypeface = null;
    private Typeface accentTypeface = null;

    private JsonParams requestParams = new JsonParams(); // JSON parameters for API requests

    private boolean pending = false;
    private boolean scrollingEnabled = true;

    /**
     * Permission flags sent by the server; each stays "T" until a list reply carries its key, and
     * together they drive rowOne's visibility and the addFB, addFBP and addT extras.
     */
    private String canAddFacebookProfile = "T";
    private String canAddFacebookPage = "T";
    private String canAddTwitter = "T";

    /**
     * Reloads account list from server
     */
    public void reloadAccounts() {
        // The reply replaces all three account lists and rebinds both adapters.
        requestAccountList();
    }

    /**
     * Initiates channel removal process
     */
    private void confirmChannelRemoval() {
        // Called from the dialog's OK button after the dialog is dismissed; selectedIndex was set
        // by the delete button.
        requestChannelRemoval();
    }

    /**
     * Enables or disables scroll view scrolling
     * @param enabled "T" to enable scrolling, "F" to disable
     */
    private void applyScrolling(String enabled) {
        // Any value other than "T" in any case, such as "F", disables scrolling; a null argument
        // throws NullPointerException.
        if (enabled.equalsIgnoreCase("T")) {
            binding.scrollView.setEnableScrolling(true);
        } else {
            binding.scrollView.setEnableScrolling(false);
        }
    }

    /**
     * Sends request to remove selected channel from server
     */
    private void requestChannelRemoval() {
        // BusinessID goes through the shared parameter builder; the chosen account's ChannelID is
        // added to the same object afterwards.
        JSONObject jsonPayload = requestParams.buildParamsWithPair(true, true, false, getActivity(), "BusinessID",
                businessId);
        try {
            // selectedIndex must index activeAccounts here; -1 makes get throw
            // IndexOutOfBoundsException.
            jsonPayload.put("ChannelID", activeAccounts.get(selectedIndex).channelId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 3078 tags this call so onStringResponse hands the reply to handleRemoveResponse.
        int apiHandler = 3078;
        new ApiRequest(getActivity(), apiHandler, jsonPayload, this, true).dispatchRequest();
    }

    /**
     * Parses account list response from server and updates UI
     */
    private void parseAccountList() {
        try {
            // Any JSONException from here on, including a missing key, ends parsing in the catch
            // at the bottom of this method.
            JSONObject jsonData = new JSONObject(accountsResponse);
            // The reply must carry an Error key; without it getString throws here before any flag
            // is read.
            jsonData.getString("Error").trim();

            // Check channel permissions
            if (jsonData.has("CanAddFBProfiel"))
                canAddFacebookProfile = jsonData.optString("CanAddFBProfiel");
            if (jsonData.has("CanAddFBPage"))
                canAddFacebookPage = jsonData.optString("CanAddFBPage");
            if (jsonData.has("CanAddTwitter"))
                canAddTwitter = jsonData.optString("CanAddTwitter");

            // Hide the add channel button if user can't add any channels
            if(!canAddFacebookProfile.equalsIgnoreCase("F") ||
                    !canAddFacebookPage.equalsIgnoreCase("F") ||
                    !canAddTwitter.equalsIgnoreCase("F"))
                binding.rowOne.setVisibility(View.VISIBLE);
            else
                binding.rowOne.setVisibility(View.GONE);

            // Success is marked by the literal string "null" in Error; any other text is shown in
            // a dialog and the lists keep their old contents, while the flags and rowOne above
            // have already been updated.
            if (!jsonData.getString("Error").equalsIgnoreCase("null")) {
                DialogHelper.showMessageDialog(getActivity(), jsonData.getString("Error"));
                return;
            }

            // Cleared before refilling so a reload does not duplicate accounts.
            allAccounts.clear();
            activeAccounts.clear();
            inactiveAccounts.clear();

            // Required key; an empty array takes the final else branch, which shows the
            // empty-state views instead of the lists.
            JSONArray accountsArray = jsonData.getJSONArray("SocialAccounts");

            if (accountsArray.length() > 0) {
                if (AppPrefs.getBusinessId(getActivity()).equalsIgnoreCase(businessId) &&
                        AppPrefs.getWebsiteId(getActivity()) != null &&
                        !AppPrefs.getWebsiteId(getActivity()).equalsIgnoreCase("-1") &&
                        !AppPrefs.getWebsiteId(getActivity()).equalsIgnoreCase("") &&
                        !AppPrefs.getWebsiteId(getActivity()).equalsIgnoreCase("null")) {
                }

                // bannerItems follows this fragment only when its business id equals the one
                // stored in AppPrefs; whenever that holds, Home.instance must be non-null or this
                // line throws.
                if (AppPrefs.getBusinessId(getActivity()).equalsIgnoreCase(businessId))
                    Home.instance.bannerItems.clear();

                for (int i = 0; i < accountsArray.length(); i++) {
                    JSONObject accountData = accountsArray.getJSONObject(i);

                    ServiceItem account = new ServiceItem();
                    // Every key read below is required; one missing key throws and stops the loop,
                    // so only accounts read before it are kept.
                    account.channelId = accountData.getString("Channel_ID");
                    account.isProfileChannel = accountData.getString("IS_Profile_Channel");
                    account.socialChannel = accountData.getString("Social_Channel");
                    account.connected = accountData.getString("Connected");
                    account.fbPageAccessToken = accountData.getString("FB_Page_Access_Token");
                    account.fbPageId = accountData.getString("FB_Page_ID");
                    account.fbPageName = accountData.getString("FB_Page_Name");
                    account.fbProfileId = accountData.getString("FB_Profile_ID");
                    account.fbProfileName = accountData.getString("FB_Profile_Name");
                    account.managerFbAccessToken = accountData.getString("Manager_FB_Access_Token");
                    account.twRequestToken = accountData.getString("TW_Request_Token");
                    account.twRequestSecret = accountData.getString("TW_Request_Secret");
                    account.twAccessToken = accountData.getString("TW_Access_Token");
                    account.twUserId = accountData.getString("TW_User_ID");
                    account.twUserName = accountData.getString("TW_User_Name");

                    // Each account goes into allAccounts and into exactly one status list: a
                    // Connected value of "T" in any case counts as connected, anything else, such
                    // as "F" or an empty string, as disconnected.
                    allAccounts.add(account);

                    // Add to appropriate list based on connection status
                    if (account.connected.equalsIgnoreCase("T")) {
                        activeAccounts.add(account);
                        if (AppPrefs.getBusinessId(getActivity()).equalsIgnoreCase(businessId))
                            Home.instance.bannerItems.add(account);
                    } else {
                        inactiveAccounts.add(account);
                    }
                }

                // With at least one connected account the swipe list is shown and the empty-state
                // views sectionThree and imageTwo are hidden.
                if (activeAccounts.size() > 0) {
                    binding.topContainer.setVisibility(View.VISIBLE);
                    binding.expandableList.setVisibility(View.VISIBLE);
                    binding.middleContainer.setVisibility(View.VISIBLE);

                    // A new adapter makes itemsList rebuild its rows from the refreshed
                    // activeAccounts.
                    binding.itemsList.setAdapter(null);
                    binding.itemsList.setAdapter(new SwipeAccountAdapter());
                    binding.sectionThree.setVisibility(View.GONE);
                    binding.imageTwo.setVisibility(View.GONE);
                } else {
                    // topContainer and expandableList are hidden here but turned back on by the
                    // disconnected branch below when that list has rows, so the two branches must
                    // run in this order.
                    binding.topContainer.setVisibility(View.GONE);
                    binding.expandableList.setVisibility(View.GONE);
                    binding.middleContainer.setVisibility(View.GONE);

                    // bannerItems was already cleared before the loop; clearing here keeps it
                    // empty when nothing is connected.
                    if (AppPrefs.getBusinessId(getActivity()).equalsIgnoreCase(businessId))
                        Home.instance.bannerItems.clear();
                }

                // Disconnected accounts go into expandableList through ChannelListAdapter.
                if (inactiveAccounts.size() > 0) {
                    binding.sectionOne.setVisibility(View.VISIBLE);
                    binding.sectionTwo.setVisibility(View.VISIBLE);

                    binding.expandableList.setAdapter(null);
                    binding.expandableList.setAdapter(new ChannelListAdapter());
                    binding.sectionThree.setVisibility(View.GONE);
                    binding.imageTwo.setVisibility(View.GONE);
                    binding.topContainer.setVisibility(View.VISIBLE);
                    binding.expandableList.setVisibility(View.VISIBLE);
                } else {
                    binding.sectionOne.setVisibility(View.GONE);
                    binding.sectionTwo.setVisibility(View.GONE);
                }

                // Adjust middle container height based on number of active accounts
                if (activeAccounts.size() >= 3 && inactiveAccounts.size() > 1) {
                    // applyDimension turns dp into pixels with the screen density. Example: 3
                    // connected and 2 disconnected accounts get a fixed 250dp; 3 connected with 0
                    // or 1 disconnected fall to the else branch and get WRAP_CONTENT.
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                            getResources().getDisplayMetrics());
                    RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) binding.middleContainer
                            .getLayoutParams();
                    middleParams.height = height;
                    binding.middleContainer.setLayoutParams(middleParams);
                } else {
                    final DisplayMetrics dm = getResources().getDisplayMetrics();

                    // One connected row gets 150dp, two get 200dp; zero or three or more use
                    // WRAP_CONTENT.
                    if (activeAccounts.size() == 1) {
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, dm);
                        RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) binding.middleContainer
                                .getLayoutParams();
                        middleParams.height = height;
                        binding.middleContainer.setLayoutParams(middleParams);
                    } else if (activeAccounts.size() == 2) {
                        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, dm);
                        RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) binding.middleContainer
                                .getLayoutParams();
                        middleParams.height = height;
                        binding.middleContainer.setLayoutParams(middleParams);
                    } else {
                        RelativeLayout.LayoutParams middleParams = (RelativeLayout.LayoutParams) binding.middleContainer
                                .getLayoutParams();
                        middleParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        binding.middleContainer.setLayoutParams(middleParams);
                    }
                }
            } else {
                // Empty SocialAccounts array: both lists and their containers are hidden and the
                // empty-state views sectionThree and imageTwo are shown.
                binding.sectionOne.setVisibility(View.GONE);
                binding.sectionTwo.setVisibility(View.GONE);
                binding.topContainer.setVisibility(View.GONE);
                binding.expandableList.setVisibility(View.GONE);
                binding.middleContainer.setVisibility(View.GONE);

                binding.sectionThree.setVisibility(View.VISIBLE);
                binding.imageTwo.setVisibility(View.VISIBLE);

                if (AppPrefs.getBusinessId(getActivity()).equalsIgnoreCase(businessId))
                    Home.instance.bannerItems.clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the social account list from server
     */
    private void requestAccountList() {
        // BusinessID is the only field specific to this request.
        JSONObject jsonPayload = requestParams.buildParamsWithPair(true, true, false, getActivity(), "BusinessID",
                businessId);

        // 3077 routes the reply through onStringResponse to parseAccountList.
        int apiHandler = 3077;
        new ApiRequest(getActivity(), apiHandler, jsonPayload, this, true).dispatchRequest();
    }

    /**
     * Initializes views and sets up touch listeners
     */
    private void initializeViews() {
        displayHelper = new AppUtils();

        // Needs the fragment attached to an activity whose Application is a BaseApplicationBM, or
        // the cast throws.
        baseApplication = (BaseApplicationBM) getActivity().getApplication();

        // Scrolling starts off; a touch on sectionTwo or on a disconnected row turns it on, and a
        // touch on a connected swipe row turns it off again.
        applyScrolling("F");

        binding.sectionTwo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                applyScrolling("T");
                // Returning false leaves the touch unconsumed, so sectionTwo still handles it
                // normally.
                return false;
            }
        });

        // Also starts the first account request, because loadTypefaces ends by calling
        // reloadAccounts.
        loadTypefaces();
    }

    /**
     * Loads and applies typefaces to text elements
     */
    private void loadTypefaces() {

        primaryTypeface = AppPrefs.getRobotoBoldTypeface(getActivity());
        accentTypeface = AppPrefs.getRobotoRegularTypeface(getActivity());
        tertiaryTypeface = AppPrefs.getRobotoRegularTypeface(getActivity());
        secondaryTypeface = AppPrefs.getRobotoMediumTypeface(getActivity());

        binding.summaryLabel.setTypeface(secondaryTypeface);
        binding.captionLabel.setTypeface(secondaryTypeface);
        binding.textOne.setTypeface(accentTypeface);

        // Runs last so the first list request is sent only after the labels have their typefaces.
        reloadAccounts();
    }

    /**
     * Public entry point with the same effect as reloadAccounts.
     */
    public void refresh() {
        reloadAccounts();
    }

    /**
     * Order matters: sizes first, then the add-channel click handler, then initializeViews, whose
     * chain ends in the first list request.
     */
    private void setupViews() {
        applyDimensions();

        binding.rowOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Channel "0" marks a new channel, where disconnected rows pass their own
                // Channel_ID.
                Intent addChannelIntent = new Intent(getActivity(), AddSocialChannel.class);

                addChannelIntent.putExtra("Channel", "0");
                addChannelIntent.putExtra("addFB", canAddFacebookProfile);
                addChannelIntent.putExtra("addFBP",canAddFacebookPage);
                addChannelIntent.putExtra("addT", canAddTwitter);
                addChannelIntent.putExtra("BusinessID", businessId);

                // The result for request code 29, also used when a disconnected row is opened, is
                // delivered to the activity, not to this fragment.
                getActivity().startActivityForResult(addChannelIntent, 29);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        initializeViews();
    }

    /**
     * Shows confirmation dialog for removing selected channel
     */
    private void showVerificationDialog() {
        try {

            Rect r = new Rect();
            View contentView = (View) getActivity().getWindow().getDecorView();
            contentView.getWindowVisibleDisplayFrame(r);

            // Not cancelable, so the dialog closes only through Cancel or OK, and each button
            // decides what happens to selectedIndex.
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(false);

            LayoutInflater dialogInflater = LayoutInflater.from(getActivity());
            // Reuses the phone-verification popup: the number and message views are hidden below
            // and its buttons relabelled as Cancel and OK.
            View dialogView = dialogInflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);

            TextView phoneNumDisplay = (TextView) dialogView.findViewById(R.id.verify_mobile_numbr_popup);
            TextView editButton = (TextView) dialogView.findViewById(R.id.verify_mobile_popup_edit);
            TextView okButton = (TextView) dialogView.findViewById(R.id.verify_mobile_popup_okay);

            LinearLayout buttonsLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20, 0, 20, 20);

            TextView titleText = (TextView) dialogView.findViewById(R.id.verify_mobile_header_verification);
            titleText.setTextSize(20);
            TextView messageText = (TextView) dialogView.findViewById(R.id.verify_mobile_text_confirmation);
            TextView confirmationText = (TextView) dialogView.findViewById(R.id.verify_mobile_sms_alert_text);

            confirmationText.setText(getResources().getString(R.string.remove_alert));
            titleText.setText(getResources().getString(R.string.app_name));

            messageText.setVisibility(View.GONE);
            phoneNumDisplay.setVisibility(View.GONE);

            // editButton serves as the Cancel button.
            editButton.setText(getResources().getString(R.string.alert_dialog_cancel));
            okButton.setText(getResources().getString(R.string.okay));

            titleText.setTypeface(secondaryTypeface);
            editButton.setTypeface(secondaryTypeface);
            okButton.setTypeface(secondaryTypeface);

            phoneNumDisplay.setTypeface(accentTypeface);
            messageText.setTypeface(accentTypeface);
            confirmationText.setTypeface(accentTypeface);

            editButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Resetting to -1 leaves no row marked for removal after a cancel.
                    selectedIndex = -1;
                }
            });

            okButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Sends the removal for the row in selectedIndex; the list reloads only once
                    // the server confirms.
                    confirmChannelRemoval();
                }
            });

            dialog.setContentView(dialogView);
            // Called after setContentView so the popup spans the full screen width.
            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding and businessId are set before setupViews because the steps it starts, up to the
        // list request, use both.
        binding = DataBindingUtil.inflate(inflater, R.layout.social_channels_display, container, false);
        rootView = binding.getRoot();
        businessId = AppPrefs.getBusinessId(getActivity());

        setupViews();
        return rootView;
    }

    /**
     * Handles response after removing a channel
     */
    private void handleRemoveResponse() {
        try {
            // Expected reply: Error equal to "null" and RetString "1" means the channel was
            // removed and triggers a reload; any other RetString, or none, leaves the list
            // unchanged, and any other Error text is shown in a dialog.
            JSONObject responseJson = new JSONObject(statusResponse);

            if (responseJson.getString("Error").equalsIgnoreCase("null")) {
                if (responseJson.has("RetString")) {
                    if (responseJson.getString("RetString").equalsIgnoreCase("1"))
                        reloadAccounts();
                }
            } else {
                DialogHelper.showMessageDialog(getActivity(), responseJson.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStringResponse(int requestId, String response, Boolean isError) throws Exception {
        // The progress indicator is hidden for every reply, error or not, before routing.
        ProgressHelper.hideProgress();
        if (!isError) {
            // A null or empty body is ignored and the current lists stay as they are.
            if (response == null || response.length() <= 0)
                return;
            // Ids match the codes used in requestAccountList and requestChannelRemoval; any other
            // id is ignored.
            switch (requestId) {
                case 3077:
                    accountsResponse = response;
                    parseAccountList();
                    break;
                case 3078:
                    statusResponse = response;
                    handleRemoveResponse();
                    break;
            }
        } else {
            JSONObject errorJson = new JSONObject(response);
        }
    }

    /**
     * Sizes and margins come from AppUtils.percentOf against screen measures: sectionThree's top
     * margin and imageTwo's bottom margin use screen height, every other value screen width.
     */
    private void applyDimensions() {
        int height = (int) AppUtils.percentOf(19.80f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams sectionThreeParams = (RelativeLayout.LayoutParams) binding.sectionThree.getLayoutParams();
        sectionThreeParams.setMargins(0, height, 0, 0);
        binding.sectionThree.setLayoutParams(sectionThreeParams);

        int height1 = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));

        // The same value is used for height and width, so imageThree stays square; imageTwo and
        // imageOne below follow the same pattern.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.imageThree.getLayoutParams();
        params.height = height1;
        params.width = height1;
        binding.imageThree.setLayoutParams(params);

        int height2 = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(getActivity()));
        int margin2 = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(getActivity()));
        int margin3 = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.imageTwo.getLayoutParams();
        params2.height = height2;
        params2.width = height2;
        // Right margin is derived from screen width, bottom margin from screen height.
        params2.setMargins(0, 0, margin3, margin2);
        binding.imageTwo.setLayoutParams(params2);

        int height3 = (int) AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(getActivity()));
        int margin4 = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(getActivity()));

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.imageOne.getLayoutParams();
        params3.height = height3;
        params3.width = height3;
        params3.setMargins(0, 0, margin4, margin4);
        binding.imageOne.setLayoutParams(params3);

        if (AppUtils.isTabletLayout(getActivity())) {
            binding.textThree.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.textTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
    }

    /**
     * SwipeLayout Adapter for Listview
     */
    private class SwipeAccountAdapter extends BaseSwipeAdapter {

        private LayoutInflater inflaterHelper = null;

        private CacheStrategy defaults = CacheStrategy.DEFAULT;

        /**
         * Each row of connected_account_swipe holds its SwipeLayout under the id swipe.
         */
        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }

        @Override
        public View generateView(int position, ViewGroup parent) {
            // BaseSwipeAdapter calls generateView for new rows and fillValues to bind them;
            // inflating with a null parent means the layout root's own layout params are not
            // applied.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.connected_account_swipe, null);
            return v;
        }

        @Override
        public int getCount() {
            // Reads the fragment's activeAccounts directly, so after the list changes a new
            // adapter is set, as parseAccountList does.
            return activeAccounts.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the account.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void fillValues(final int pos, View view) {

            // Touching a connected row turns outer scrolling off, leaving the gesture to the swipe
            // layout; returning false lets the event continue to the row.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    applyScrolling("F");
                    return false;
                }
            });

            final int position = pos;

            SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(pos));
            // In LayDown mode the delete button stays fixed underneath while the row slides over
            // it.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            LinearLayout deleteButton = (LinearLayout) swipeLayout.findViewById(R.id.lay_del);

            deleteButton.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The dialog does not block, so selectedIndex is set right after it opens and
                    // before the user can tap OK.
                    showVerificationDialog();
                    selectedIndex = position;
                }
            });

            TextView accountNameText = (TextView) view.findViewById(R.id.textView_account_name);
            ImageView socialTypeIcon = (ImageView) view.findViewById(R.id.im_account_type);

            accountNameText.setTypeface(accentTypeface);

            // A socialChannel of "F" in any case means Facebook; any other value is shown as
            // Twitter.
            if (activeAccounts.get(pos).socialChannel.equalsIgnoreCase("F")) {

                socialTypeIcon.setImageResource(R.mipmap.facebook_disabled);

                // Example: isProfileChannel "Y" shows fbProfileName; "N" or any other value shows
                // fbPageName.
                String displayName = activeAccounts.get(pos).isProfileChannel.equalsIgnoreCase("Y")
                        ? activeAccounts.get(pos).fbProfileName
                        : activeAccounts.get(pos).fbPageName;
                accountNameText.setText(displayName);

            } else {

                accountNameText.setText(activeAccounts.get(pos).twUserName);
                socialTypeIcon.setImageResource(R.mipmap.twitter_disabled);
            }
        }
    }

    /**
     * Lists disconnected channels; items are not deletable here.
     */
    private class ChannelListAdapter extends BaseAdapter {

        private LayoutInflater inflaterHelper = null;
        /**
         * Shared by all getView calls and holds the row currently being bound.
         */
        View row;

        private CacheStrategy defaults = CacheStrategy.DEFAULT;

        @Override
        public int getCount() {
            // Reads inactiveAccounts directly; parseAccountList sets a fresh adapter after each
            // reload.
            return inactiveAccounts.size();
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

            row = convertView;

            ViewHolder holder;
            // A recycled convertView already carries its ViewHolder in its tag, so the view
            // lookups run only for newly inflated rows.
            if (row == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                row = inflater.inflate(R.layout.social_channels_list_item, null);

                holder = new ViewHolder();
                holder.accountNameText = (TextView) row.findViewById(R.id.textView_account_name);
                holder.socialTypeIcon = (ImageView) row.findViewById(R.id.im_account_type);

                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            holder.accountNameText.setTypeface(accentTypeface);
            // Disconnected rows are drawn at 60% opacity.
            holder.accountNameText.setAlpha(0.6f);

            if (inactiveAccounts.get(position).socialChannel.equalsIgnoreCase("F")) {

                holder.socialTypeIcon.setImageResource(R.mipmap.facebook_disabled);

                boolean isProfile = inactiveAccounts.get(position).isProfileChannel.equalsIgnoreCase("Y");
                String displayName = isProfile ? inactiveAccounts.get(position).fbProfileName : inactiveAccounts.get(position).fbPageName;
                holder.accountNameText.setText(displayName);

            } else {

                holder.accountNameText.setText(inactiveAccounts.get(position).twUserName);
                holder.socialTypeIcon.setImageResource(R.mipmap.twitter_disabled);
            }

            // Touching a disconnected row turns outer scrolling back on; returning false keeps the
            // click listener below working.
            row.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    applyScrolling("T");
                    return false;
                }
            });

            // Open AddSocialChannel activity on the respective item for further processing
            row.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    Intent targetIntent;

                    // Every branch passes the row's own Channel_ID. A Facebook page sends fbPageId
                    // with PROFILE "N" unless isProfileChannel is "Y", which sends fbProfileId
                    // with PROFILE "Y"; Twitter rows send twUserId with PROFILE "Y" and SOCIAL
                    // "T".
                    if (inactiveAccounts.get(position).socialChannel.equalsIgnoreCase("F")) {

                        targetIntent = new Intent(getActivity(), AddSocialChannel.class);

                        targetIntent.putExtra("addFB", canAddFacebookProfile);
                        targetIntent.putExtra("addFBP", canAddFacebookPage);
                        targetIntent.putExtra("addT", canAddTwitter);
                        targetIntent.putExtra("Channel", inactiveAccounts.get(position).channelId);
                        targetIntent.putExtra("BusinessID", businessId);

                        if (!inactiveAccounts.get(position).isProfileChannel.equalsIgnoreCase("Y")) {

                            targetIntent.putExtra("ID_IN_SERVER", inactiveAccounts.get(position).fbPageId);
                            targetIntent.putExtra("PROFILE", "N");
                            targetIntent.putExtra("SOCIAL", "F");

                        } else {

                            targetIntent.putExtra("PROFILE", "Y");
                            targetIntent.putExtra("SOCIAL", "F");
                            targetIntent.putExtra("ID_IN_SERVER", inactiveAccounts.get(position).fbProfileId);
                        }

                    } else {// TWITTER

                        targetIntent = new Intent(getActivity(), AddSocialChannel.class);

                        targetIntent.putExtra("addFB", canAddFacebookProfile);
                        targetIntent.putExtra("addFBP", canAddFacebookPage);
                        targetIntent.putExtra("addT", canAddTwitter);
                        targetIntent.putExtra("Channel", inactiveAccounts.get(position).channelId);
                        targetIntent.putExtra("BusinessID", businessId);
                        targetIntent.putExtra("ID_IN_SERVER", inactiveAccounts.get(position).twUserId);
                        targetIntent.putExtra("PROFILE", "Y");
                        targetIntent.putExtra("SOCIAL", "T");
                    }
                    // Same request code 29 as the add-channel row, but without its slide-in
                    // animation.
                    getActivity().startActivityForResult(targetIntent, 29);
                }
            });

            return row;
        }

        /**
         * Kept in each row's tag so recycled rows skip the findViewById calls.
         */
        public class ViewHolder {
            TextView accountNameText;
            ImageView socialTypeIcon;
        }
    }
}
