/*
 * Lets the user connect a Facebook profile, a Facebook page or a Twitter account to a business, or
 * reauthorize a channel that already exists. onCreate reads the launch extras, then initViews
 * wires the three panels; in edit mode it launches the matching login screen at once.
 * onActivityResult copies the returned credentials into the shared public fields and sets
 * authorized. finishAuthorization then calls saveChannel, which calls submitChannel. The server
 * reply comes back through onStringResponse to handleResponse. For pages, handleResponse advances
 * pageIndex and resubmits until every entry in PagesID has been sent.
 */
package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.databinding.MainLayoutBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.ui.social.SocialChannelsFragment;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the StringCallback for its own ApiRequest calls, so request ids 4003 and 4004 come back
 * to onStringResponse on this same instance.
 */
public class AddSocialChannel extends AppCompatActivity implements StringCallback {



    public BaseApplicationBM application;
   public MainLayoutBinding binding;

  /**
   * Read from the "mainsize" extra; resizeLayout gives special sizes to "0", "1" and "2", and any
   * other value keeps the iconScaleLarge height with no side margins.
   */
  public String LayoutMode="0";


    //TO HELP SAVE TOKEN AND NANE AND ID
    public String accessToken = "";
    public String name = "";
    public String ID = "";
    public String PageID = "";
    public String PageName = "";
    public String PageTOKEN = "";
    /**
     * Filled only by the Twitter login result (request 28) and sent only when socialtype is "T".
     */
    public String requestToken = "";
    public String requestTokenSecret = "";

    public boolean isPage=false;//FOR FACEBOOK CHANNELS

    /**
     * ChannelID "0" means a new channel; any other value from the "Channel" extra switches to edit
     * mode and selects request 4004 in submitChannel. socialtype is "F" or "T" and chooses which
     * network's fields are filled.
     */
    public String ChannelID = "0", socialtype="";
    public String INACTIVE= "I";
    /**
     * Set by onStringResponse just before handleResponse parses it; handleResponse needs this
     * field because it takes no arguments.
     */
    public String serverResponse=null;
    /**
     * Sent with every submission and passed on to SocialChannelsFragment and the upgrade dialog;
     * it stays null if the "BusinessID" extra is absent.
     */
    public String BusinessID=null;

    //HOLDERS FOR CHOOSING BETWEEN DISABLING PAGES
    public int pageIndex = 0;
    /**
     * Parallel lists indexed by pageIndex: finishAuthorization reads all three at the same index.
     * PagesNAME and PagesTOKEN must be at least as long as PagesID, or get throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<String> PagesID=new ArrayList<String>() ;
    public ArrayList<String> PagesNAME=new ArrayList<String>() ;
    public ArrayList<String> PagesTOKEN=new ArrayList<String>() ;



    //FOR EDITING AN EXISTING CHANNEL
    public boolean IS_EDIT_MODE=false;
    /**
     * Server-side id of the channel being edited; onActivityResult compares it with the profile,
     * page or Twitter id returned by login to accept only that same account.
     */
    public String CHANNEL_ID=null;
    /**
     * In edit mode initViews calls equalsIgnoreCase on this, so the "SOCIAL" extra must be
     * supplied whenever "Channel" is not "0". "T" opens Twitter login and any other value opens
     * Facebook login.
     */
    public String SOCIAL=null;
    /**
     * Set only in onActivityResult; finishAuthorization submits when it is true and otherwise
     * shows the validation error and closes.
     */
    public boolean authorized=false;
    /**
     * When true, a successful save opens SocialChannelsFragment with BACKHOME instead of returning
     * RESULT_OK to the caller.
     */
    public boolean HomeScreen=false;


    public Typeface lato, arial, icon,medium;
    public AppUtils utils;

    /**
     * Default "T" keeps every panel visible; onCreate overwrites them from the "addFB", "addFBP"
     * and "addT" extras, which control panel2, panel3 and panel4 in that order.
     */
    public String fb="T",fbp="T",twt="T";

    /**
     * Must run after BusinessID, IS_EDIT_MODE, SOCIAL, isPage and CHANNEL_ID are set, because the
     * edit-mode branch at the end reads them to launch login right away.
     */
    public final void initViews() {
        utils = new AppUtils();
        application = (BaseApplicationBM) getApplication();
        binding.topBar.labelProfile.setText(getResources().getString(R.string.topbar_add_channel));

        loadTypefaces();


        //BUTTON PRESSED OF ADD FACEBOOK PROFILE
        binding.panel2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 5 marks the profile login; onActivityResult uses it to set isPage
                // false.
                Intent fbLogin = new Intent(AddSocialChannel.this, AddFacebookChannels.class);
                fbLogin.putExtra("FBProfile", "T");
                fbLogin.putExtra("TODO", "LOGIN");
                socialtype = "F";
                fbLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(fbLogin, 5);
                // All three panels are disabled so a second tap cannot start another login while
                // one is open; onActivityResult re-enables them whatever the result.
                binding.panel2.setEnabled(false);
                binding.panel3.setEnabled(false);
                binding.panel4.setEnabled(false);
            }
        });

        //BUTTON PRESSED OF ADD FACEBOOK CHANNEL
        binding.panel3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same screen as the profile button, but "FBProfile" is "F" and the request code
                // is 26, which onActivityResult treats as a page (isPage true).
                Intent fbLogin = new Intent(AddSocialChannel.this, AddFacebookChannels.class);
                fbLogin.putExtra("FBProfile", "F");
                fbLogin.putExtra("TODO", "LOGIN");
                fbLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                socialtype = "F";
                startActivityForResult(fbLogin, 26);
                binding.panel2.setEnabled(false);
                binding.panel3.setEnabled(false);
                binding.panel4.setEnabled(false);
            }
        });

        //BUTTON PRESSED OF ADD TWITTER CHANNEL
        binding.panel4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Request code 28 is read back as a Twitter result; socialtype is set after the
                // launch, before any result can arrive.
                Intent twitLogin = new Intent(AddSocialChannel.this, TwitterLogin.class);
                twitLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(twitLogin, 28);
                socialtype = "T";
                binding.panel2.setEnabled(false);
                binding.panel3.setEnabled(false);
                binding.panel4.setEnabled(false);
            }
        });




        /*
        * IN EDIT MODE WE GO STRAIGHT TO THE LOGIN PAGE OF THE CHANNEL BEING EDITED,
        * THE SAME WAY AS IF ITS BUTTON HAD BEEN CLICKED */
        if (IS_EDIT_MODE)
        {
            // Unlike the button handlers, the edit-mode launches set no intent flags and do not
            // disable the panels.
            if (SOCIAL.equalsIgnoreCase("T"))
            {
                Intent twitLogin = new Intent(AddSocialChannel.this, TwitterLogin.class);
                startActivityForResult(twitLogin,28);
                socialtype = "T";
            }
            else
            {


                if (isPage)
                {
                    Intent fbLogin = new Intent(AddSocialChannel.this,AddFacebookChannels.class);
                    fbLogin.putExtra("FBProfile", "F");
                    fbLogin.putExtra("TODO", "LOGIN");
                    // The page id goes to the login screen only when CHANNEL_ID is non-empty; the
                    // match is checked again on return in onActivityResult.
                    if (AppUtils.isNotNullOrEmpty(CHANNEL_ID))
                        fbLogin.putExtra("FB_UPDATE_PAGE_ID", CHANNEL_ID);//checking the disable
                    AppUtils.logMessage("FB_DISBALE_CHECK socialchannel " + CHANNEL_ID);
                    socialtype = "F";
                    startActivityForResult(fbLogin,26);
                }
                else
                {
                    // The edit-mode profile branch is used whenever SOCIAL is not "T" and isPage
                    // is false; isPage is false when the "PROFILE" extra is "Y" or absent.
                    Intent fbLogin = new Intent(AddSocialChannel.this,AddFacebookChannels.class);
                    fbLogin.putExtra("FBProfile", "T");
                    fbLogin.putExtra("TODO", "LOGIN");
                    socialtype = "F";
                    startActivityForResult(fbLogin,5);
                }



            }


        }
    }


    // loading fonts
    public final void loadTypefaces() {
      
        // icon and arial both receive the regular typeface; only icon is applied to views here, on
        // text1 to text3.
        lato = AppPrefs.getRobotoBoldTypeface(this);
        arial = AppPrefs.getRobotoRegularTypeface(this);
        icon = AppPrefs.getRobotoRegularTypeface(this);
        medium = AppPrefs.getRobotoMediumTypeface(this);

        binding.text1.setTypeface(icon);
        binding.text2.setTypeface(icon);
        binding.text3.setTypeface(icon);

    }

    /**
     * Called from setupBackButton after LayoutMode is read, so the sizes follow the "mainsize"
     * extra.
     */
    public final void resizeLayout() {

        // Each height is a percentage of the screen height; the initial value is kept for
        // LayoutMode values other than "0", "1" and "2".
        int imgHeighttypeicon = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));

        // Mode "0" uses the small banner scale and is the only mode that also gets side margins,
        // applied further down.
        if (LayoutMode.equalsIgnoreCase("0")) {
            imgHeighttypeicon = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        } else if (LayoutMode.equalsIgnoreCase("1")) {
            imgHeighttypeicon = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(this));

        } else if (LayoutMode.equalsIgnoreCase("2")) {
            imgHeighttypeicon = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(this));
        }


        // The cast assumes iconPanel sits inside a RelativeLayout; the top margin comes from
        // getCenteredMargin for the height just chosen.
        RelativeLayout.LayoutParams paramstypeicon = (RelativeLayout.LayoutParams) binding.iconPanel.getLayoutParams();
        paramstypeicon.height = imgHeighttypeicon;

        if (LayoutMode.equalsIgnoreCase("0")) {
            paramstypeicon.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(imgHeighttypeicon), BaseApplicationBM.sideMargin, 0);
        } else {
            paramstypeicon.setMargins(0, AppUtils.getCenteredMargin(imgHeighttypeicon), 0, 0);
        }





        binding.iconPanel.setLayoutParams(paramstypeicon);


        // A square home icon 4.5% of the screen width; on a 1080 px wide screen that is 48.6,
        // truncated to 48 px.
        int imgSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int top = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int left = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();

        params3.height = imgSize;
        params3.width = imgSize;


        // Left margin is 5.55% of width and right margin half of it: on 1080 px, 59 px and 29 px.
        // Top and bottom are 2.61% of height: 50 px on a 1920 px screen.
        params3.setMargins(left, top, left / 2, top);

        binding.topBar.navHome.setLayoutParams(params3);


        // Only tablet layouts override the title size; phones keep the size from the layout.
        if (AppUtils.isTabletLayout(this))
            binding.topBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);

    }
    /**
     * Parses the reply to request 4003 or 4004 stored in serverResponse. Any JSONException,
     * including a missing "Error" or "RetString" key, is only printed, and the screen stays as it
     * is.
     */
    public final void handleResponse() {

        try {
            // "PlanUpgradeMessage", "FeatureID" and "ReferralMessage" are optional and default to
            // empty strings; they are used only by the upgrade dialog.
            JSONObject object = new JSONObject(serverResponse);


            String rspError = object.getString("Error").trim();
            String planTxt = "", planID = "", referText="";
            if(object.has("PlanUpgradeMessage"))
                planTxt = object.getString("PlanUpgradeMessage");

            if(object.has("FeatureID"))
                planID = object.getString("FeatureID");
            if(object.has("ReferralMessage"))
                referText = object.getString("ReferralMessage");
            // An "Error" value equal to "null" (ignoring case) is the success case; any other
            // value is treated as an error code or a message to show.
            if (object.getString("Error").equalsIgnoreCase("null")) {
                String returnString = object.getString("RetString");
                // A success reply whose RetString is not "1" does nothing: no dialog, no finish,
                // and no next page.
                if (returnString.equalsIgnoreCase("1")) {
                    if (isPage)
                    {
                        // For pages each reply counts one entry. With three ids in PagesID,
                        // replies move pageIndex 0→1→2→3, and at 3 the activity closes. With an
                        // empty PagesID the first reply takes it to 1, which is at least 0, so it
                        // closes after one submission.
                        pageIndex++;
                        if (pageIndex >= PagesID.size())
                        {
                            // The close path is the same for pages and profiles: go to
                            // SocialChannelsFragment when opened from the home screen, otherwise
                            // return RESULT_OK, then finish.
                            if (HomeScreen) {
                                Intent successfulVerfication = new Intent(AddSocialChannel.this, SocialChannelsFragment.class);
                                successfulVerfication.putExtra("BusinessID", BusinessID);
                                successfulVerfication.putExtra("BACKHOME", "T");
                                startActivity(successfulVerfication);
                            } else {
                                setResult(Activity.RESULT_OK);
                            }
                            AddSocialChannel.this.finish();
                        }
                        else //MORE PAGES LEFT, SUBMIT THE NEXT ONE
                            finishAuthorization();
                    }
                    else
                    {
                        if (HomeScreen){
                            Intent successfulVerfication = new Intent(AddSocialChannel.this, SocialChannelsFragment.class);
                            successfulVerfication.putExtra("BusinessID", BusinessID);
                            successfulVerfication.putExtra("BACKHOME", "T");
                            startActivity(successfulVerfication);
                        }
                        else{
                            setResult(Activity.RESULT_OK);
                        }
                        AddSocialChannel.this.finish();
                    }

                }
            } else
            {
                //-9 PLAN UPGRADE REQUIRED

                if (object.getString("Error").equalsIgnoreCase("-9")) {
                    // The literal id and planID/referText are passed to the dialog unchanged; the
                    // activity stays open behind it.
                    DialogHelper.showUpgradeAccountDialog(this, "11788627155077",planTxt, BusinessID, planID, referText);

                }else {
                    // For profiles and Twitter the server's message is shown as is; in edit mode
                    // the dialog variant that finishes is used, since the screen exists only to
                    // reauthorize that one channel.
                    if (!isPage)
                    {
                        if(IS_EDIT_MODE)
                            DialogHelper.showMessageDialogFinish(this, object.getString("Error"));
                        else
                            DialogHelper.showMessageDialog(this, object.getString("Error"));
                    }
                    else
                    {

                        // A failed page still advances pageIndex and submits the next page; the
                        // error message is shown only if the last page fails, so earlier page
                        // errors are not shown.
                        pageIndex++;
                        if (pageIndex >= PagesID.size())
                        {
                            if(IS_EDIT_MODE)
                                DialogHelper.showMessageDialogFinish(this, object.getString("Error"));
                            else
                                DialogHelper.showMessageDialog(this, object.getString("Error"));
                        }
                        else //MORE PAGES LEFT, SUBMIT THE NEXT ONE
                            finishAuthorization();
                    }
                }


            }

        } catch (JSONException e) {
            // Parsing failures leave the UI unchanged, and any progress indicator was already
            // hidden in onStringResponse.
            e.printStackTrace();
        }
    }

    /**
     * Builds the JSON body from the current fields and dispatches it; the reply arrives later in
     * onStringResponse. It sends 4003 when ChannelID is "0" and 4004 otherwise.
     */
    public final void submitChannel(){


        JSONObject params= new JSONObject() ;
        try {
            params.put("BusinessID", BusinessID);
            params.put("AccountID", AppPrefs.getAccountId(this));

            // The new-channel body always carries every Twitter and Facebook key, filling the
            // other network's keys and the unused page keys with empty strings.
            if (ChannelID.equalsIgnoreCase("0")){//CREATING A NEW ONE
                AppUtils.logMessage("FB_DISBALE_CHECK new channel ");
                // Twitter channels are always sent as a profile channel ("IS_Profile_Channel"
                // "Y").
                if (socialtype.equalsIgnoreCase("T")) {
                    params.put("TW_User_ID", ID);
                    params.put("TW_User_Name", name);
                    params.put("TW_Access_Token", accessToken);
                    params.put("TW_Request_Secret", requestTokenSecret);
                    params.put("TW_Request_Token", requestToken);
                    params.put("Social_Channel", "T");
                    params.put("IS_Profile_Channel", "Y");
                    params.put("Manager_FB_Access_Token", "");
                    params.put("FB_Profile_ID", "");
                    params.put("FB_Profile_Name", "");
                    params.put("FB_Page_Access_Token", "");
                    params.put("FB_Page_ID", "");
                    params.put("FB_Page_Name", "");
                }
                else{
                    // A page is sent as a non-profile channel holding both the managing user's
                    // token and id and the page's own token, id and name. A profile sends the
                    // user's values with empty page fields.
                    params.put("TW_User_ID", "");
                    params.put("TW_User_Name", "");
                    params.put("TW_Access_Token", "");
                    params.put("TW_Request_Secret", "");
                    params.put("TW_Request_Token", "");
                    params.put("Social_Channel", "F");

                    if (isPage) {
                        params.put("IS_Profile_Channel", "N");
                        params.put("Manager_FB_Access_Token", accessToken);
                        params.put("FB_Profile_ID", ID);
                        params.put("FB_Profile_Name", name);
                        params.put("FB_Page_Access_Token", PageTOKEN);
                        params.put("FB_Page_ID", PageID);
                        params.put("FB_Page_Name", PageName);
                    }
                    else {
                        params.put("IS_Profile_Channel", "Y");
                        params.put("Manager_FB_Access_Token", accessToken);
                        params.put("FB_Profile_ID", ID);
                        params.put("FB_Profile_Name", name);
                        params.put("FB_Page_Access_Token", "");
                        params.put("FB_Page_ID", "");
                        params.put("FB_Page_Name", "");
                    }

                }

                ApiRequest endpoint = new ApiRequest(AddSocialChannel.this, 4003, params, this, true );
                endpoint.dispatchRequest();
            }
            else{
                AppUtils.logMessage("FB_DISBALE_CHECK connect to channel ");

                // The update body names the channel by Channel_ID and sends only tokens plus the
                // Facebook profile id and name; Twitter names and page id or name are not sent
                // here.
                params.put("Channel_ID", ChannelID);
                if (socialtype.equalsIgnoreCase("T")) {
                    params.put("TW_Access_Token", accessToken);
                    params.put("TW_Request_Secret", requestTokenSecret);
                    params.put("TW_Request_Token", requestToken);
                    params.put("Manager_FB_Access_Token", "");
                    params.put("FB_Profile_ID", "");
                    params.put("FB_Profile_Name", "");
                    params.put("FB_Page_Access_Token", "");
                }
                else {
                    params.put("TW_Access_Token", "");
                    params.put("TW_Request_Secret", "");
                    params.put("TW_Request_Token", "");
                    if (isPage){
                        params.put("Manager_FB_Access_Token", accessToken);
                        params.put("FB_Profile_ID", ID);
                        params.put("FB_Profile_Name", name);
                        params.put("FB_Page_Access_Token", PageTOKEN);
                    }
                    else{
                        params.put("Manager_FB_Access_Token", accessToken);
                        params.put("FB_Profile_ID", ID);
                        params.put("FB_Profile_Name", name);
                        params.put("FB_Page_Access_Token", "");
                    }

                }

                // Both branches pass this activity as the callback, so 4003 and 4004 both end in
                // handleResponse.
                ApiRequest endpoint = new ApiRequest(AddSocialChannel.this, 4004, params, this, true );
                endpoint.dispatchRequest();
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once after each login result and again from handleResponse for each remaining page. It
     * loads the page at pageIndex into PageID, PageName and PageTOKEN before saving.
     */
    public final void finishAuthorization(){
        if (authorized) {
            // On the first call pageIndex is 0, so the page chosen by the login result is replaced
            // by entry 0 of PagesID whenever that list is non-empty.
            if (isPage) {
                //moving to the next disable page if the edit is because of disabling a page
                if (pageIndex < PagesID.size()) {
                    // The bound check lets an empty PagesID fall through, so the single page from
                    // the login result is submitted.
                    PageID = PagesID.get(pageIndex);
                    PageName = PagesNAME.get(pageIndex);
                    PageTOKEN = PagesTOKEN.get(pageIndex);
                    AppUtils.logMessage("FB_DISBALE_CHECK 1 ids " + PageID);
                    AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesNAMEs " + PageName);
                    // Logs only whether the page token is present, not its value.
                    AppUtils.logMessage("FB_DISBALE_CHECK 1 PagesTOKENs " + (PageTOKEN == null || PageTOKEN.isEmpty() ? "empty" : "set"));

                }
            }

            // authorized is not reset here, so each later call from handleResponse for the next
            // page also submits.
            saveChannel();
        } else {
            AppUtils.logMessage("FB_DISBALE_CHECK failed to authorize 1");

            // Reached when login returned a different account than the one being edited, or when a
            // result arrived with an unknown request code before any authorization.
            DialogHelper.showMessageDialogFinish(AddSocialChannel.this, getResources().getString(R.string.social_validation_error));

        }
    }

    /**
     * Adds nothing of its own; finishAuthorization reaches submitChannel through it.
     */
    public final void saveChannel(){

        submitChannel();
    }


    /**
     * Needs binding, so onCreate calls it after setContentView. It also reads "mainsize" before
     * resizeLayout uses LayoutMode.
     */
    public final void setupBackButton() {
        binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent().hasExtra("mainsize"))
            LayoutMode = getIntent().getStringExtra("mainsize");

        resizeLayout();
    }


    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup in this activity, including the strings used in dialogs, goes
        // through the context returned by BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    /**
     * Handles the three login request codes: 5 for a Facebook profile, 26 for a Facebook page and
     * 28 for Twitter. It fills the shared fields, sets authorized, then always ends in
     * finishAuthorization.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Panels are re-enabled before the result check, so a cancelled login also restores them.
        binding.panel2.setEnabled(true);
        binding.panel3.setEnabled(true);
        binding.panel4.setEnabled(true);//RESTORING THE CLICK CODE

        // In edit mode a cancelled login closes the screen, since no channel choice is left to
        // make; in add mode the user can pick again.
        if (resultCode != RESULT_OK) {
            if (IS_EDIT_MODE)
                finish();
            return;
        }
        // A result code other than 5, 26 or 28 leaves the fields as they are and still calls
        // finishAuthorization with the current authorized value.
        if (requestCode == 5) {
            socialtype = "F";

            isPage = false;


            if (IS_EDIT_MODE) {
                // Only the id is read first, so it can be compared with CHANNEL_ID before any
                // token is taken. If FBID is missing, the earlier ID value is compared instead.
                if (data.getStringExtra("FBID") != null) {
                    this.ID = data.getStringExtra("FBID");//ID TO BE FETCHED AFTER LOGIN
                }


                // Tokens and name are copied only when the logged-in profile is the one being
                // edited; otherwise authorized is false and the error dialog follows.
                if (ID.equalsIgnoreCase(CHANNEL_ID)) {
                    if (data.getStringExtra("AccessToken") != null) {
                        this.accessToken = data.getStringExtra("AccessToken");
                    }
                    if (data.getStringExtra("FBID") != null) {
                        this.ID = data.getStringExtra("FBID");//ID TO BE FETCHED AFTER LOGIN
                    }
                    if (data.getStringExtra("NAME") != null) {
                        this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                    }

                    authorized = true;
                } else { // A DIFFERENT PROFILE THAN THE ONE BEING EDITED
                    authorized = false;
                }
            }
            else {//NEW CHANNELS FETCHING NEW INFO
                // In add mode every returned value is taken as is, and any missing extra leaves
                // the earlier field value (empty string at first).
                if (data.getStringExtra("AccessToken") != null) {
                    this.accessToken = data.getStringExtra("AccessToken");
                }
                if (data.getStringExtra("FBID") != null) {
                    this.ID = data.getStringExtra("FBID");//ID TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("NAME") != null) {
                    this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                }


                this.authorized = true;
            }

        } else if (requestCode == 26) {//FACEBOOK PAGE
            socialtype = "F";

            // isPage set here decides the page branches in finishAuthorization, submitChannel and
            // handleResponse.
            isPage = true;


            // In add mode authorized becomes true before any extra is checked, so a page result is
            // submitted even if some extras are missing.
            if (!IS_EDIT_MODE)
            {//### Adding a Page
                this.authorized = true;
                if (data.getStringExtra("AccessToken") != null) {
                    this.accessToken = data.getStringExtra("AccessToken");
                }
                if (data.getStringExtra("FBID") != null) {
                    this.ID = data.getStringExtra("FBID");//ID TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("NAME") != null) {
                    this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("FB_PAGE_ID") != null) {
                    this.PageID = data.getStringExtra("FB_PAGE_ID");//PAGE SELECTED
                }
                if (data.getStringExtra("FB_PAGE_NAME") != null) {
                    this.PageName = data.getStringExtra("FB_PAGE_NAME");
                }
                if (data.getStringExtra("FB_PAGE_AccessToken") != null) {
                    this.PageTOKEN = data.getStringExtra("FB_PAGE_AccessToken");
                }
                if (data.getStringArrayListExtra("PAGESID") != null) {
                    this.PagesID = data.getStringArrayListExtra("PAGESID");

                }
                if (data.getStringArrayListExtra("PAGESNAME") != null) {
                    this.PagesNAME = data.getStringArrayListExtra("PAGESNAME");

                }
                if (data.getStringArrayListExtra("AccessTokenS") != null) {
                    this.PagesTOKEN = data.getStringArrayListExtra("AccessTokenS");

                }
            }
            else//EDITING
            {

            //Fetching just what is ineteresting the page ID
            if (data.getStringExtra("FB_PAGE_ID") != null) {
                this.PageID = data.getStringExtra("FB_PAGE_ID");//PAGE SELECTED
            }


            // For pages CHANNEL_ID is compared with the page id, not the profile id, so only the
            // same page is reauthorized; all page lists are replaced only on a match.
            if (PageID.equalsIgnoreCase(CHANNEL_ID))//making sure is the same page ID chosen that we saved AND NOT ANOTHER PAGE
            {

                if (data.getStringExtra("AccessToken") != null) {
                    this.accessToken = data.getStringExtra("AccessToken");
                }
                if (data.getStringExtra("FBID") != null) {
                    this.ID = data.getStringExtra("FBID");//ID TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("NAME") != null) {
                    this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                }


                if (data.getStringExtra("FB_PAGE_ID") != null) {
                    this.PageID = data.getStringExtra("FB_PAGE_ID");//PAGE SELECTED
                }
                if (data.getStringExtra("FB_PAGE_NAME") != null) {
                    this.PageName = data.getStringExtra("FB_PAGE_NAME");
                }
                if (data.getStringExtra("FB_PAGE_AccessToken") != null) {
                    this.PageTOKEN = data.getStringExtra("FB_PAGE_AccessToken");
                }
                if (data.getStringArrayListExtra("PAGESID") != null) {
                    this.PagesID = data.getStringArrayListExtra("PAGESID");

                }
                if (data.getStringArrayListExtra("PAGESNAME") != null) {
                    this.PagesNAME = data.getStringArrayListExtra("PAGESNAME");

                }
                if (data.getStringArrayListExtra("AccessTokenS") != null) {
                    this.PagesTOKEN = data.getStringArrayListExtra("AccessTokenS");

                }

                AppUtils.logMessage("FB_DISBALE_CHECK 3 ids " + this.PagesID);
                AppUtils.logMessage("FB_DISBALE_CHECK 3 PagesNAMEs " + this.PagesNAME);
                AppUtils.logMessage("FB_DISBALE_CHECK 3 PagesTOKENs " + (this.PagesTOKEN == null ? 0 : this.PagesTOKEN.size()));
                authorized = true;

            }
            else //A DIFFERENT PAGE THAN THE ONE BEING EDITED
            {
                authorized=false;
            }
        }



        } else if (requestCode == 28) {//Twitter Update
            // In add mode authorized is set before the extras are read, so Twitter is submitted
            // with whatever values came back.
            socialtype = "T";
            if (!IS_EDIT_MODE) {
                this.authorized = true;

                if (data.getStringExtra("AccessToken") != null) {
                    this.accessToken = data.getStringExtra("AccessToken");
                }
                if (data.getStringExtra("TWITTER_ID") != null) {
                    this.ID = data.getStringExtra("TWITTER_ID");//ID TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("NAME") != null) {
                    this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                }
                if (data.getStringExtra("TWITTER_REQUEST_TOKEN") != null) {
                    this.requestToken = data.getStringExtra("TWITTER_REQUEST_TOKEN");
                }
                if (data.getStringExtra("TWITTER_REQUEST_TOKEN_SECRET") != null) {
                    this.requestTokenSecret = data.getStringExtra("TWITTER_REQUEST_TOKEN_SECRET");
                }

            } else//Editing Twitter for IDTWITTER getting the chosen ID
            {

                // The returned Twitter id is compared with CHANNEL_ID first; tokens and secrets
                // are copied only when it matches.
                if (data.getStringExtra("TWITTER_ID") != null) {
                    this.ID = data.getStringExtra("TWITTER_ID");//ID TO BE FETCHED AFTER LOGIN
                }

                if (ID.equalsIgnoreCase(CHANNEL_ID)) {

                    if (data.getStringExtra("AccessToken") != null) {
                        this.accessToken = data.getStringExtra("AccessToken");
                    }
                    if (data.getStringExtra("TWITTER_ID") != null) {
                        this.ID = data.getStringExtra("TWITTER_ID");//ID TO BE FETCHED AFTER LOGIN
                    }
                    if (data.getStringExtra("NAME") != null) {
                        this.name = data.getStringExtra("NAME");//NAME TO BE FETCHED AFTER LOGIN
                    }
                    if (data.getStringExtra("TWITTER_REQUEST_TOKEN") != null) {
                        this.requestToken = data.getStringExtra("TWITTER_REQUEST_TOKEN");
                    }
                    if (data.getStringExtra("TWITTER_REQUEST_TOKEN_SECRET") != null) {
                        this.requestTokenSecret = data.getStringExtra("TWITTER_REQUEST_TOKEN_SECRET");
                    }
                    authorized = true;

                } else {
                    authorized=false;
                }


            }
        }

        // Called after every successful result, including an edit-mode mismatch, so a mismatch
        // always ends in the finishing error dialog.
        finishAuthorization();

    }

    @Override
    public void onBackPressed() {


        // Flags AppDetailsPage to reload on resume, then resets the keyboard, panel6 background
        // and status bar before leaving.
        AppDetailsPage.reloadOnResume = true;
        AppUtils.hideKeyboard(AddSocialChannel.this);

        binding.panel6.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);



        // The caller gets RESULT_CANCELED on back even if a channel was already saved on this
        // screen.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is locked before the layout is inflated; binding must exist before
        // setupBackButton and initViews use it.
        super.onCreate(savedInstanceState);
        AppUtils.lockPortraitOrientation(this);
        binding= DataBindingUtil.setContentView(this, R.layout.choose_social_channel);
        setupBackButton();


        // With no extras every panel stays visible, ChannelID stays "0" and the screen runs in add
        // mode.
        Bundle e=getIntent().getExtras();
        if (e!=null)
        {
           if (e.getString("addFB")!=null){
               fb=e.getString("addFB");
           }

           if(e.getString("addFBP")!=null){
               fbp=e.getString("addFBP");
           }

           if(e.getString("addT")!=null){
               twt=e.getString("addT");
           }
            // Each flag hides its panel and its divider view together; any value other than "T"
            // (ignoring case) hides them.
            if (fb.equalsIgnoreCase("T")) {
                binding.panel2.setVisibility(View.VISIBLE);
                binding.view2.setVisibility(View.VISIBLE);
            }
            else{
                binding.panel2.setVisibility(View.GONE);
                binding.view2.setVisibility(View.GONE);
            }
            if (fbp.equalsIgnoreCase("T")) {
                binding.panel3.setVisibility(View.VISIBLE);
                binding.view3.setVisibility(View.VISIBLE);
            }
            else{
                binding.panel3.setVisibility(View.GONE);
                binding.view3.setVisibility(View.GONE);
            }
            if (twt.equalsIgnoreCase("T")) {
                binding.panel4.setVisibility(View.VISIBLE);
                binding.view5.setVisibility(View.VISIBLE);
            }
            else{
                binding.panel4.setVisibility(View.GONE);
                binding.view5.setVisibility(View.GONE);
            }





            if (e.getString("Channel")!=null){
                ChannelID=e.getString("Channel");
             }
            if (e.getString("BusinessID")!=null){
                BusinessID=e.getString("BusinessID");
            }


            if (e.getString("Home")!=null){
                if (e.getString("Home").equalsIgnoreCase("T"))
                    HomeScreen = true;
            }


            // A "Channel" value other than "0" turns on edit mode. ID_IN_SERVER, SOCIAL and
            // PROFILE are read only in that case, and initViews depends on them.
            if (!ChannelID.equalsIgnoreCase("0"))
            {
                IS_EDIT_MODE=true;

                if(e.getString("ID_IN_SERVER")!=null){
                    CHANNEL_ID = e.getString("ID_IN_SERVER");
                }
                if (e.getString("SOCIAL") != null){
                    SOCIAL= e.getString("SOCIAL");
                }
                // "PROFILE" "Y" means a Facebook profile; any other value means a page. An absent
                // extra leaves isPage false.
                if (e.getString("PROFILE") != null){

                    if (e.getString("PROFILE").equalsIgnoreCase("Y"))
                        isPage = false;

                    else
                        isPage = true;
                }
            }

            else
                IS_EDIT_MODE=false;


        }



        // Called last, because the edit-mode launch inside it needs every field parsed above.
        initViews();


    }



    /**
     * Receives replies for this activity's ApiRequest calls; val is the request id given to
     * ApiRequest.
     */
    @Override
    public void onStringResponse(int val, String response, Boolean error) throws Exception {


        // The progress indicator is hidden on every reply, including errors, which get no dialog
        // in this method.
        ProgressHelper.hideProgress();
        if(!error){
            if(response!=null && response.length() > 0){
                // Only ids 4003 and 4004 are handled; other ids with a non-empty body are ignored,
                // while an empty or null body always shows the no-response dialog.
                if(val == 4003 || val == 4004){
                    serverResponse = response;
                    handleResponse();
                }
            }else {
                DialogHelper.showMessageDialog(this, getResources().getString(R.string.alert_dialog_server_no_response));
            }

        }
    }

}
