/*
 * Runs a screen that shows four social-network links and a list of locations, and lets the user
 * edit each link in place. onCreate calls setupListeners, which sizes the views, wires the
 * listeners and dispatches request 5035 through loadSocialAccounts. onStringResponse sends a 5035
 * reply to parseAccountResponse, which fills the link rows and the location list, and a 5036 reply
 * (a link post) to onSocialAccountSaved. Both handlers read the reply from the static
 * ApiRequest.lastResponse. The save methods set socialType and socialUrl before postSocialAccount
 * sends them, and the saved handler reads them again. Locations are kept in a static list that the
 * adapter shares and onDestroy clears.
 */
package co.valrinia.marketing.contactus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;

import app.databinding.HeaderCardBinding;
import app.databinding.SearchFormBinding;
import app.models.address.AddressItem;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the edit, save and add-more views, and the
 * StringCallback for both requests it sends, so one onStringResponse handles every reply.
 */
public class ContactUs extends AppCompatActivity implements View.OnClickListener, StringCallback {
    /**
     * Set in onCreate before setupListeners runs; every method here reaches its views through this
     * binding, so none of them may run before onCreate has assigned it.
     */
    public SearchFormBinding binding;
    /**
     * Set to 3.12% of the screen height in setupLayoutSizes and reused as the vertical margin for
     * many rows, often halved for the social icons and the add-more label.
     */
    public int verticalPadding;
    /**
     * Trimmed text of the link being saved, written by a save method just before
     * postSocialAccount; onSocialAccountSaved later checks whether it is blank to decide if the
     * row should disappear.
     */
    public String socialUrl;
    /**
     * Two-letter network code ("FB", "TW", "IN" or "GP") set together with socialUrl;
     * postSocialAccount sends it as the SocialAccount pair, and onSocialAccountSaved uses it to
     * choose which row to hide.
     */
    public String socialType;
    /**
     * Replaced by a new adapter each time parseAccountResponse finds at least one location.
     */
    public AddressAdapter addressAdapter;
    /**
     * Static, so it outlives a single instance until onDestroy clears it; the adapter is built on
     * this same list object, so clearing or refilling it changes what the adapter reads.
     */
    public static ArrayList<AddressItem> locations = new ArrayList<>();
    /**
     * Points at the live instance between onCreate and onDestroy, and is null otherwise, so any
     * reader must expect null.
     */
    public static Activity activity;
    /**
     * Each of these four link fields starts empty and is set or cleared only by
     * parseAccountResponse, and only when its key appears in the reply.
     */
    public String facebookLink = "";
    public String twitterLink = "";
    public String googlePlusLink = "";
    public String instagramLink = "";
    /**
     * 3.7% of the screen width, set in setupLayoutSizes and read by AddressViewHolder for left
     * text padding; setupListeners sizes the layout before it loads data, so this is set before
     * any row is built.
     */
    public int listIndent;
    /**
     * 5.55% of the screen width, used as the side margin or padding for most sections and icons.
     */
    public int horizontalPadding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must be set up first, because the call that sets the content view below
        // depends on it.
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the pixel sizes computed from screen width and height
        // stay valid for the life of this activity.
        AppUtils.lockPortraitOrientation(this);
        // Inflates contact_us_display as the content view and keeps its binding for every later
        // view access.
        binding = DataBindingUtil.setContentView(this, R.layout.contact_us_display);
        // Publishes this instance through the static field; onDestroy sets it back to null.
        activity = this;

        // The caller can pass a header title as the "title" extra.
        Intent intent = getIntent();
        // The title is used only when the extra is present, non-null and not the literal text
        // "null" in any letter case; otherwise the header keeps the text from the layout.
        if (intent.hasExtra("title") && intent.getStringExtra("title") != null) {
            if (!intent.getStringExtra("title").equalsIgnoreCase("null")) {
                binding.includedBinding.labelProfile.setText(intent.getStringExtra("title"));
            }
        }
        // Sizes the views, attaches the listeners and starts the first load, so it has to come
        // after the binding is set.
        setupListeners();
        // The panel6 row starts hidden; parseAccountResponse hides it again after each load, so it
        // stays hidden.
        binding.panel6.setVisibility(View.GONE);

    }

    /**
     * Converts percentages of the screen size into pixel sizes and margins for the header, the
     * content area, the social rows and the location icons. It also wires the help tab and the
     * add-address label. Several values computed here (listIndent, horizontalPadding,
     * verticalPadding) are kept in fields for later use.
     */
    public final void setupLayoutSizes() {
        // The content area's height, taken from the screen height and
        // AppConstants.bannerScaleSmall through AppUtils.percentOf.
        int max = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
        // The leftover height is split evenly above and below, which centres the content area; for
        // example, a height of 1920 with max 1200 gives (1920 - 1200) / 2 = 360 as the top margin.
        int top = (AppUtils.getScreenHeight(this) - max) / 2;
        RelativeLayout.LayoutParams relativeLayout = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        relativeLayout.height = max;
        // The side margins come from BaseApplicationBM.sideMargin; the bottom margin is 0 because
        // the height is fixed above.
        relativeLayout.setMargins(BaseApplicationBM.sideMargin, top, BaseApplicationBM.sideMargin, 0);
        binding.contentLayout.setLayoutParams(relativeLayout);
        // i is the home icon's side length from the screen width, i2 is its vertical margin from
        // the screen height, and i3 is its left margin from the screen width; the right margin is
        // half of i3.
        int i = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
        int i2 = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
        int i3 = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams relativeLayout2 = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
        relativeLayout2.height = i;
        relativeLayout2.width = i;
        relativeLayout2.setMargins(i3, i2, i3 / 2, i2);
        binding.includedBinding.navHome.setLayoutParams(relativeLayout2);
        RelativeLayout.LayoutParams relativeLayout3 = (RelativeLayout.LayoutParams) binding.includedBinding.navProfile.getLayoutParams();
        // The profile icon is one third larger than the home icon, computed in integers; for
        // example, i = 48 gives 48 + 16 = 64 for both height and width.
        relativeLayout3.height = i + (i / 3);
        relativeLayout3.width = relativeLayout3.height;
        relativeLayout3.setMargins(i3, i2, i3 / 2, i2);
        binding.includedBinding.navProfile.setLayoutParams(relativeLayout3);
        // The profile tab is made visible here and opens the help page for this screen.
        binding.includedBinding.tabProfile.setVisibility(View.VISIBLE);
        binding.includedBinding.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the application context and launched from this activity
                // with the new-task flag; the extras "HELPTIPS" and "contactus" tell
                // HelpHeadWebview what to show.
                Intent intent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
                intent.putExtra("CLASSNAME", "HELPTIPS");
                intent.putExtra("helpkey", "contactus");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Passing 0 as the exit animation leaves this screen still while the help page
                // slides in from the top.
                overridePendingTransition(R.anim.abc_slide_in_top, 0);
            }
        });

        // These three values are stored in fields because the adapter's view holder and later
        // layout code read them.
        listIndent = (int) AppUtils.percentOf(3.7f, AppUtils.getScreenWidth(this));
        horizontalPadding = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
        verticalPadding = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(this));
        int imageSize = (int) AppUtils.percentOf(8.53f, AppUtils.getScreenWidth(this));
        // Tablet layouts get a fixed 23sp header; other layouts keep the text size from the layout
        // file.
        if(AppUtils.isTabletLayout(this)){
            binding.includedBinding.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        // The add-address label opens AddAddress in mode "C" with request code 8; onActivityResult
        // reloads the screen when that activity returns RESULT_OK.
        binding.label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent addressActivity = new Intent(ContactUs.this, AddAddress.class);
                addressActivity.putExtra("type", "C");
                startActivityForResult(addressActivity, 8);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });

        // The location list's section and the social section (panel17) get the same side padding
        // as the other sections.
        binding.panel12.setPadding(horizontalPadding, 0, horizontalPadding, 0);

        RelativeLayout.LayoutParams recyclerViewParams = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        recyclerViewParams.setMargins(horizontalPadding, verticalPadding, horizontalPadding, 0);
        binding.recyclerView.setLayoutParams(recyclerViewParams);

        binding.panel17.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // Half the vertical padding above and below keeps the add-more label shorter than a full
        // row.
        binding.label2.setPadding(0, verticalPadding / 2, 0, verticalPadding / 2);

        // The four social icons share one size, imageSize (8.53% of the screen width), and a fixed
        // 15dp gap to their text.
        RelativeLayout.LayoutParams relativeLayout3_facebook = (RelativeLayout.LayoutParams) binding.icon5.getLayoutParams();
        relativeLayout3_facebook.height = imageSize;
        relativeLayout3_facebook.width = imageSize;
        relativeLayout3_facebook.setMargins(horizontalPadding, verticalPadding / 2, AppUtils.intDpToPixels(15, this), verticalPadding / 2);
        binding.icon5.setLayoutParams(relativeLayout3_facebook);

        RelativeLayout.LayoutParams relativeLayout3_Google_Plus = (RelativeLayout.LayoutParams) binding.icon6.getLayoutParams();
        relativeLayout3_Google_Plus.height = imageSize;
        relativeLayout3_Google_Plus.width = imageSize;
        relativeLayout3_Google_Plus.setMargins(horizontalPadding, verticalPadding / 2, AppUtils.intDpToPixels(15, this), verticalPadding / 2);
        binding.icon6.setLayoutParams(relativeLayout3_Google_Plus);

        RelativeLayout.LayoutParams relativeLayout3_twitter = (RelativeLayout.LayoutParams) binding.icon12.getLayoutParams();
        relativeLayout3_twitter.height = imageSize;
        relativeLayout3_twitter.width = imageSize;
        relativeLayout3_twitter.setMargins(horizontalPadding, verticalPadding / 2, AppUtils.intDpToPixels(15, this), verticalPadding / 2);
        binding.icon12.setLayoutParams(relativeLayout3_twitter);

        RelativeLayout.LayoutParams relativeLayout3_instagram = (RelativeLayout.LayoutParams) binding.icon7.getLayoutParams();
        relativeLayout3_instagram.height = imageSize;
        relativeLayout3_instagram.width = imageSize;
        relativeLayout3_instagram.setMargins(horizontalPadding, verticalPadding / 2, AppUtils.intDpToPixels(15, this), verticalPadding / 2);
        binding.icon7.setLayoutParams(relativeLayout3_instagram);

        // Every social label and its matching EditText get the same left margin (19.64% of the
        // width), so when a row switches between showing and editing, the text stays in the same
        // column.
        int indent = (int) AppUtils.percentOf(19.64f, AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams textView = (RelativeLayout.LayoutParams) binding.label3.getLayoutParams();
        textView.setMargins(indent, 0, 0, 0);
        binding.label3.setLayoutParams(textView);


        textView = (RelativeLayout.LayoutParams) binding.label6.getLayoutParams();
        textView.setMargins(indent, 0, 0, 0);
        binding.label6.setLayoutParams(textView);


        textView = (RelativeLayout.LayoutParams) binding.label4.getLayoutParams();
        textView.setMargins(indent, 0, 0, 0);
        binding.label4.setLayoutParams(textView);


        textView = (RelativeLayout.LayoutParams) binding.label5.getLayoutParams();
        textView.setMargins(indent, 0, 0, 0);
        binding.label5.setLayoutParams(textView);


        RelativeLayout.LayoutParams editText = (RelativeLayout.LayoutParams) binding.firstEdit.getLayoutParams();
        editText.setMargins(indent, 0, 0, 0);
        binding.firstEdit.setLayoutParams(editText);

        editText = (RelativeLayout.LayoutParams) binding.fourthEdit.getLayoutParams();
        editText.setMargins(indent, 0, 0, 0);
        binding.fourthEdit.setLayoutParams(editText);

        editText = (RelativeLayout.LayoutParams) binding.secondEdit.getLayoutParams();
        editText.setMargins(indent, 0, 0, 0);
        binding.secondEdit.setLayoutParams(editText);

        editText = (RelativeLayout.LayoutParams) binding.thirdEdit.getLayoutParams();
        editText.setMargins(indent, 0, 0, 0);
        binding.thirdEdit.setLayoutParams(editText);

        // 2.34% of the screen height as top and bottom padding makes each EditText about as tall
        // as the row it replaces.
        int padding = (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this));

        binding.firstEdit.setPadding(0, padding, 0, padding);
        binding.fourthEdit.setPadding(0, padding, 0, padding);
        binding.secondEdit.setPadding(0, padding, 0, padding);
        binding.thirdEdit.setPadding(0, padding, 0, padding);

        // The small row icons share one size, equal to horizontalPadding's 5.55% of the width, but
        // are measured separately.
        int iconsize = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

        // icon1 to icon4 sit 15dp from the left with horizontalPadding on the right and
        // verticalPadding above and below.
        RelativeLayout.LayoutParams icon1params = (RelativeLayout.LayoutParams) binding.icon1.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(15, this), verticalPadding, horizontalPadding, verticalPadding);
        binding.icon1.setLayoutParams(icon1params);

        icon1params = (RelativeLayout.LayoutParams) binding.icon4.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(15, this), verticalPadding, horizontalPadding, verticalPadding);
        binding.icon4.setLayoutParams(icon1params);

        icon1params = (RelativeLayout.LayoutParams) binding.icon2.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(15, this), verticalPadding, horizontalPadding, verticalPadding);
        binding.icon2.setLayoutParams(icon1params);

        icon1params = (RelativeLayout.LayoutParams) binding.icon3.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(15, this), verticalPadding, horizontalPadding, verticalPadding);
        binding.icon3.setLayoutParams(icon1params);


        // icon8 to icon11 use a tighter 5dp left margin and half of horizontalPadding on the
        // right.
        icon1params = (RelativeLayout.LayoutParams) binding.icon8.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(5, this), verticalPadding, horizontalPadding / 2, verticalPadding);
        binding.icon8.setLayoutParams(icon1params);


        icon1params = (RelativeLayout.LayoutParams) binding.icon11.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(5, this), verticalPadding, horizontalPadding / 2, verticalPadding);
        binding.icon11.setLayoutParams(icon1params);


        icon1params = (RelativeLayout.LayoutParams) binding.icon9.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(5, this), verticalPadding, horizontalPadding / 2, verticalPadding);
        binding.icon9.setLayoutParams(icon1params);


        icon1params = (RelativeLayout.LayoutParams) binding.icon10.getLayoutParams();
        icon1params.height = iconsize;
        icon1params.width = iconsize;
        icon1params.setMargins(AppUtils.intDpToPixels(5, this), verticalPadding, horizontalPadding / 2, verticalPadding);
        binding.icon10.setLayoutParams(icon1params);


        // Right padding keeps the text of these labels off the screen edge.
        binding.label8.setPadding(0, 0, horizontalPadding, 0);
        binding.label9.setPadding(0, 0, horizontalPadding, 0);
        binding.label11.setPadding(0, 0, horizontalPadding, 0);
        binding.label10.setPadding(0, 0, horizontalPadding, 0);
        // The layout-params variable named editText is reused here for label1, which is a text
        // label rather than an EditText.
        editText = (RelativeLayout.LayoutParams) binding.label1.getLayoutParams();
        editText.setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        binding.label1.setLayoutParams(editText);

        editText = (RelativeLayout.LayoutParams) binding.label7.getLayoutParams();
        // label7's top margin is a fixed 13.3dp, unlike the percentage-based margins used
        // elsewhere.
        editText.setMargins(horizontalPadding, AppUtils.dpToPixels(13.3f, this), horizontalPadding, verticalPadding);
        binding.label7.setLayoutParams(editText);
    }

    /**
     * Handles every click routed to this listener, matching on the view's resource id. Each edit
     * case calls resetSocialFields first, so at most one row is in edit mode. It then copies the
     * row's label into its EditText, swaps the display panel for the edit panel, shows the
     * keyboard and moves the cursor to the end of the text.
     */
    @Override
    public void onClick(View view) {
        EditText editText;
        switch (view.getId()) {
            case R.id.rl_close:
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen; onBackPressed hides it again.
                AppUtils.hideKeyboard(this);
                onBackPressed();
                return;
            case R.id.rl_face_book_edit:
                resetSocialFields();
                // The EditText starts from the trimmed text shown in the label, so any unsaved
                // text left from an earlier edit is replaced.
                binding.firstEdit.setText(binding.label3.getText().toString().trim());
                binding.panel4.setVisibility(View.GONE);
                binding.panel13.setVisibility(View.VISIBLE);
                binding.label3.setVisibility(View.GONE);
                binding.firstEdit.setVisibility(View.VISIBLE);
                AppUtils.requestFocusAndShowKeyboard(binding.firstEdit, this);
                editText = binding.firstEdit;
                // The text was just set from a trimmed label, so its trimmed length equals its
                // full length and the cursor ends up after the last character.
                editText.setSelection(editText.getText().toString().trim().length());
                return;
            case R.id.rl_google_plus_edit:
                resetSocialFields();
                binding.secondEdit.setText(binding.label4.getText().toString().trim());
                binding.panel7.setVisibility(View.GONE);
                binding.panel14.setVisibility(View.VISIBLE);
                binding.label4.setVisibility(View.GONE);
                binding.secondEdit.setVisibility(View.VISIBLE);
                AppUtils.requestFocusAndShowKeyboard(binding.secondEdit, this);
                editText = binding.secondEdit;
                editText.setSelection(editText.getText().toString().trim().length());
                return;
            case R.id.rl_instagram_edit:
                resetSocialFields();
                binding.thirdEdit.setText(binding.label5.getText().toString().trim());
                binding.panel10.setVisibility(View.GONE);
                binding.panel15.setVisibility(View.VISIBLE);
                binding.label5.setVisibility(View.GONE);
                binding.thirdEdit.setVisibility(View.VISIBLE);
                AppUtils.requestFocusAndShowKeyboard(binding.thirdEdit, this);
                editText = binding.thirdEdit;
                editText.setSelection(editText.getText().toString().trim().length());
                return;
            // The save actions work only while the matching EditText is visible; a tap when the
            // row is not in edit mode does nothing.
            case R.id.rl_save_face_book:
                if (binding.firstEdit.getVisibility() == View.VISIBLE) {
                    saveFacebook();
                    return;
                }
                return;
            case R.id.rl_save_google_plus:
                if (binding.secondEdit.getVisibility() == View.VISIBLE) {
                    saveGooglePlus();
                    return;
                }
                return;
            case R.id.rl_save_instagram:
                if (binding.thirdEdit.getVisibility() == View.VISIBLE) {
                    saveInstagram();
                    return;
                }
                return;
            case R.id.rl_save_twitter:
                if (binding.fourthEdit.getVisibility() == View.VISIBLE) {
                    saveTwitter();
                }
                return;
            case R.id.rl_twitter_edit:
                resetSocialFields();
                binding.fourthEdit.setText(binding.label6.getText().toString().trim());
                binding.panel20.setVisibility(View.GONE);
                binding.panel16.setVisibility(View.VISIBLE);
                binding.label6.setVisibility(View.GONE);
                binding.fourthEdit.setVisibility(View.VISIBLE);
                AppUtils.requestFocusAndShowKeyboard(binding.fourthEdit, this);
                editText = binding.fourthEdit;
                editText.setSelection(editText.getText().toString().trim().length());
                return;
            // The network picker opens only if at least one of the Facebook, Twitter and Instagram
            // rows is hidden; the Google Plus row (panel6) is not part of this check.
            case R.id.tv_add_more:
                if (binding.panel3.getVisibility() == View.VISIBLE && binding.panel19.getVisibility() == View.VISIBLE && binding.panel9.getVisibility() == View.VISIBLE) {
                    return;
                }
                showSharePopup();
                return;
            default:
                return;
        }
    }

    /**
     * Puts the Facebook row back into display mode with the trimmed text as its label, then posts
     * that text. A blank value is still posted, and onSocialAccountSaved then hides the row.
     */
    public final void saveFacebook() {
        AppUtils.hideKeyboard(this);
        binding.label3.setText(binding.firstEdit.getText().toString().trim());
        binding.panel4.setVisibility(View.VISIBLE);
        binding.panel13.setVisibility(View.GONE);
        binding.label3.setVisibility(View.VISIBLE);
        binding.firstEdit.setVisibility(View.GONE);

        // socialType and socialUrl must be set before postSocialAccount, which reads both fields;
        // the reply handler reads them again.
        this.socialType = "FB";
        this.socialUrl = binding.firstEdit.getText().toString().trim();
        postSocialAccount();
    }

    /**
     * Same flow as saveFacebook for the Twitter row (label6, fourthEdit, panels 20 and 16) with
     * type "TW".
     */
    public final void saveTwitter() {
        AppUtils.hideKeyboard(this);
        binding.label6.setText(binding.fourthEdit.getText().toString().trim());
        binding.panel20.setVisibility(View.VISIBLE);
        binding.panel16.setVisibility(View.GONE);
        binding.label6.setVisibility(View.VISIBLE);
        binding.fourthEdit.setVisibility(View.GONE);
        this.socialType = "TW";
        this.socialUrl = binding.fourthEdit.getText().toString().trim();
        postSocialAccount();
    }

    /**
     * Same flow as saveFacebook for the Instagram row (label5, thirdEdit, panels 10 and 15) with
     * type "IN".
     */
    public final void saveInstagram() {
        AppUtils.hideKeyboard(this);
        binding.label5.setText(binding.thirdEdit.getText().toString().trim());
        binding.panel10.setVisibility(View.VISIBLE);
        binding.panel15.setVisibility(View.GONE);
        binding.label5.setVisibility(View.VISIBLE);
        binding.thirdEdit.setVisibility(View.GONE);
        this.socialType = "IN";
        this.socialUrl = binding.thirdEdit.getText().toString().trim();
        postSocialAccount();
    }

    /**
     * Same flow as saveFacebook for the Google Plus row (label4, secondEdit, panels 7 and 14) with
     * type "GP".
     */
    public final void saveGooglePlus() {
        AppUtils.hideKeyboard(this);
        binding.label4.setText(binding.secondEdit.getText().toString().trim());
        binding.panel7.setVisibility(View.VISIBLE);
        binding.panel14.setVisibility(View.GONE);
        binding.label4.setVisibility(View.VISIBLE);
        binding.secondEdit.setVisibility(View.GONE);
        this.socialType = "GP";
        this.socialUrl = binding.secondEdit.getText().toString().trim();
        postSocialAccount();
    }

    /**
     * Requests the stored links and locations as request 5035, passing "null" and "null" as the
     * extra pair; the reply comes back to onStringResponse and then to parseAccountResponse. It
     * runs at start-up and again after AddAddress returns RESULT_OK.
     */
    public final void loadSocialAccounts() {
        int method = 5035;
        JSONObject socialAccountPostDetailsJson = new JsonParams().buildParamsWithExtraPair(true, true, false, ContactUs.this, "null", "null");
        // This activity is passed as the callback, so the reply arrives at onStringResponse with
        // request code 5035.
        new ApiRequest(ContactUs.this, method, socialAccountPostDetailsJson, ContactUs.this, true, true).dispatchRequest();

    }

    /**
     * Sends the pending link as request 5036, with socialType as the SocialAccount value and
     * socialUrl under "URL"; the reply goes to onSocialAccountSaved.
     */
    public final void postSocialAccount() {
        try {
            // Shows the add-more label again while the save is in progress; onSocialAccountSaved
            // recomputes its text and visibility when the reply arrives.
            binding.label2.setVisibility(View.VISIBLE);
            int method = 5036;
            JSONObject socialAccountPostDetailsJson = new JsonParams().buildParamsWithExtraPair(true, true, false, ContactUs.this, "SocialAccount", socialType);
            socialAccountPostDetailsJson.put( "URL", this.socialUrl);
            new ApiRequest(ContactUs.this, method, socialAccountPostDetailsJson, ContactUs.this, true, true).dispatchRequest();
        } catch (Exception e) {
            // Any exception while building or sending the request, such as a JSONException from
            // put, is only printed, so no request is sent and no callback follows.
            e.printStackTrace();
        }

    }

    /**
     * The response is read from ApiRequest.lastResponse, not from responseString. A
     * network key that is absent leaves its row and link field as they were. A key with a blank
     * value clears the link and hides the row. A non-blank value fills the label and shows the
     * row.
     */
    public final void parseAccountResponse(String responseString) {
        try {
            // Reads the static reply that ApiRequest keeps, so this has to run during the 5035
            // callback, before another request replaces it.
            JSONObject jsonObject = ApiRequest.lastResponse;
            if (jsonObject.has("Facebook")) {
                // optString returns an empty string for a missing key, so a key whose value is
                // only spaces counts as blank and hides the row.
                if (jsonObject.optString("Facebook").trim().length() > 0) {
                    // The stored link is the untrimmed value; only the blank check trims it.
                    facebookLink = jsonObject.optString("Facebook");
                    binding.panel3.setVisibility(View.VISIBLE);
                    binding.label3.setText(facebookLink);
                } else {
                    facebookLink = "";
                    binding.panel3.setVisibility(View.GONE);
                }
            }

            if (jsonObject.has("Twitter")) {
                if (jsonObject.optString("Twitter").trim().length() > 0) {
                    twitterLink = jsonObject.optString("Twitter");
                    binding.panel19.setVisibility(View.VISIBLE);
                    binding.label6.setText(twitterLink);
                } else {
                    twitterLink = "";
                    binding.panel19.setVisibility(View.GONE);
                }
            }

            if (jsonObject.has("GooglePlus")) {
                if (jsonObject.optString("GooglePlus").trim().length() > 0) {
                    googlePlusLink = jsonObject.optString("GooglePlus");
                    binding.panel6.setVisibility(View.VISIBLE);
                    binding.label4.setText(googlePlusLink);
                } else {
                    googlePlusLink = "";
                    binding.panel6.setVisibility(View.GONE);
                }
            }
            // Google Plus is always hidden
            googlePlusLink = "";
            binding.panel6.setVisibility(View.GONE);

            if (jsonObject.has("Instagram")) {
                if (jsonObject.optString("Instagram").trim().length() > 0) {
                    instagramLink = jsonObject.optString("Instagram");
                    binding.panel9.setVisibility(View.VISIBLE);
                    binding.label5.setText(instagramLink);
                } else {
                    binding.panel9.setVisibility(View.GONE);
                    instagramLink = "";
                }
            }

            // Hides label2 only when all four rows are visible; updateAddMoreLabel, called just
            // after, sets label2's visibility again from the Facebook, Twitter and Instagram rows
            // alone, and that is the state the screen keeps.
            if (binding.panel3.getVisibility() == View.VISIBLE && binding.panel19.getVisibility() == View.VISIBLE && binding.panel6.getVisibility() == View.VISIBLE
                    && binding.panel9.getVisibility() == View.VISIBLE) {
                binding.label2.setVisibility(View.GONE);
            } else {
                binding.label2.setVisibility(View.VISIBLE);
            }
            updateAddMoreLabel();
            // Puts every row into display mode, so an edit that was open before the reload is
            // closed.
            showSocialLinks();

            //parse locations
            locations.clear();
            // optJSONArray returns null when Locations is missing or is not an array; the list
            // then stays empty and the location section is hidden.
            JSONArray locationsArray = jsonObject.optJSONArray("Locations");
            if (locationsArray != null) {
                if (locationsArray.length() > 0) {
                    for (int i = 0; i < locationsArray.length(); i++) {
                        // Every field is read with optString, so a missing key gives an empty
                        // string instead of throwing.
                        AddressItem address = new AddressItem();
                        address.emailId = locationsArray.getJSONObject(i).optString("EmailID");
                        address.phoneNo = locationsArray.getJSONObject(i).optString("PhoneNo");
                        address.locationId = locationsArray.getJSONObject(i).optString("LocationID");
                        address.address = locationsArray.getJSONObject(i).optString("Address");
                        address.locationName = locationsArray.getJSONObject(i).optString("LocationName");
                        address.timingsDisplayInfo = locationsArray.getJSONObject(i).optString("TimingsDisplayInfo");
                        address.latitude = locationsArray.getJSONObject(i).optString("Latitude");
                        address.longitude = locationsArray.getJSONObject(i).optString("Longitude");
                        address.landMark = locationsArray.getJSONObject(i).optString("LandMark");
                        address.postalCode = locationsArray.getJSONObject(i).optString("PostalCode");
                        address.state = locationsArray.getJSONObject(i).optString("State");
                        address.stateId = locationsArray.getJSONObject(i).optString("StateID");
                        address.city = locationsArray.getJSONObject(i).optString("City");
                        address.cityId = locationsArray.getJSONObject(i).optString("CityID");
                        // IsPrimary is read as a string and turned into a boolean by
                        // AppUtils.stringToBoolean; the adapter uses it to show the primary label.
                        address.isPrimary = AppUtils.stringToBoolean(locationsArray.getJSONObject(i).optString("IsPrimary"));
                        // Builds the multi-line opening hours for this location, one day heading
                        // followed by its indented time slots.
                        String timingsDisplayInfo = "";

                        // A present, non-blank day value adds a heading, and each comma-separated
                        // slot goes on its own line indented by three spaces. For example, Mon =
                        // "9-1,2-6" gives "Monday \n   9-1\n   2-6\n"; a value with no comma gives
                        // a single indented line.
                        if (locationsArray.getJSONObject(i).has("Mon")) {
                            String timings = locationsArray.getJSONObject(i).optString("Mon");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Monday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    // split keeps any spaces around the commas, so a slot written
                                    // as " 2-6" keeps its leading space after the indent.
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Same steps as Monday; because the days are checked in this fixed order,
                        // the text always runs Monday to Sunday, whatever order the keys have in
                        // the reply.
                        if (locationsArray.getJSONObject(i).has("Tue")) {
                            String timings = locationsArray.getJSONObject(i).optString("Tue");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Tuesday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Wednesday follows the same heading and slot rules as Monday.
                        if (locationsArray.getJSONObject(i).has("Wed")) {
                            String timings = locationsArray.getJSONObject(i).optString("Wed");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Wednesday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Thursday follows the same heading and slot rules as Monday.
                        if (locationsArray.getJSONObject(i).has("Thu")) {
                            String timings = locationsArray.getJSONObject(i).optString("Thu");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Thursday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Friday follows the same heading and slot rules as Monday.
                        if (locationsArray.getJSONObject(i).has("Fri")) {
                            String timings = locationsArray.getJSONObject(i).optString("Fri");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Friday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Saturday follows the same heading and slot rules as Monday.
                        if (locationsArray.getJSONObject(i).has("Sat")) {
                            String timings = locationsArray.getJSONObject(i).optString("Sat");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Saturday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // Sunday follows the same heading and slot rules as Monday.
                        if (locationsArray.getJSONObject(i).has("Sun")) {
                            String timings = locationsArray.getJSONObject(i).optString("Sun");
                            if (timings.trim().length() > 0) {
                                timingsDisplayInfo = timingsDisplayInfo + "Sunday \n";
                            }
                            if (timings != null && timings.trim().length() > 0 && !timings.equalsIgnoreCase("null")) {
                                if (timings.contains(",")) {
                                    String[] timingsList = timings.split(",");
                                    for (String s : timingsList) {
                                        timingsDisplayInfo = timingsDisplayInfo + "   ";
                                        timingsDisplayInfo = timingsDisplayInfo + s + "\n";
                                    }
                                } else {
                                    timingsDisplayInfo = timingsDisplayInfo + "   ";
                                    timingsDisplayInfo = timingsDisplayInfo + timings + "\n";
                                }
                            }
                        }

                        // workingHours gets the built text when any day contributed, or an empty
                        // string; the adapter hides the hours row when it is blank.
                        if (timingsDisplayInfo != null && timingsDisplayInfo.trim().length() > 0 && !timingsDisplayInfo.equalsIgnoreCase("null")) {
                            address.workingHours = timingsDisplayInfo;
                        } else {
                            address.workingHours = "";
                        }

                        // The server's TimingsDisplayInfo is split into ";"-separated entries of
                        // the form "day,open - close". For example, "Mon,9 - 5;Tue,9 - 6" adds Mon
                        // and Tue to days, 9 and 9 to openTimes, and 5 and 6 to closeTimes.
                        if (address.timingsDisplayInfo != null && address.timingsDisplayInfo.length() > 0 && !address.timingsDisplayInfo.equalsIgnoreCase("null") && !address.timingsDisplayInfo.equalsIgnoreCase("")) {
                            address.timingEntries = address.timingsDisplayInfo.split(";");
                            for (int j = 0; j < address.timingEntries.length; j++) {
                                String[] parts;
                                parts = address.timingEntries[j].split(",");
                                // An entry without a comma has no time part and is skipped.
                                if (parts.length > 1) {
                                    String[] timings;
                                    timings = parts[1].split(" - ");
                                    // If the time part has no " - ", reading timings[1] throws;
                                    // the exception is swallowed and parsing moves on to the next
                                    // entry.
                                    try {
                                        address.days.add(parts[0]);
                                        address.openTimes.add(timings[0]);
                                        address.closeTimes.add(timings[1]);
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                        // Each location is added in the order it appears in the array.
                        locations.add(address);
                    }
                }
            }
            // With at least one location, label1 switches to its second text and a fresh adapter
            // is attached; with none, the whole location section is hidden and label1 keeps its
            // current text.
            if (locations.size() > 0) {
                binding.label1.setText(getResources().getString(R.string.contact_us_add_address2));
                addressAdapter = new AddressAdapter(ContactUs.this, locations);
                binding.recyclerView.setAdapter(addressAdapter);
                binding.panel12.setVisibility(View.VISIBLE);
            } else {
                binding.panel12.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called for a 5036 reply; the reply body itself is not used. If the link that was posted was
     * blank, the row for socialType is hidden. On every call the view scrolls to the top and the
     * add-more label is recomputed.
     */
    public final void onSocialAccountSaved(String responseString) {
        JSONObject jsonObject = ApiRequest.lastResponse;
        // socialUrl still holds the value from the last save, so if a second save is sent before
        // the first reply arrives, the first reply is handled with the second save's values.
        if (socialUrl.trim().length() <= 0) {
            if (socialType.equalsIgnoreCase("FB")) {
                binding.panel3.setVisibility(View.GONE);
            } else if (socialType.equalsIgnoreCase("TW")) {
                binding.panel19.setVisibility(View.GONE);
            } else if (socialType.equalsIgnoreCase("GP")) {
                binding.panel6.setVisibility(View.GONE);
            } else if (socialType.equalsIgnoreCase("IN")) {
                binding.panel9.setVisibility(View.GONE);
            }
        }
        binding.scrollView.scrollTo(0, 0);
        updateAddMoreLabel();
    }

    /**
     * Sets label2's text and visibility from which rows are shown. With no row visible it reads
     * "+" plus the add_ string; with any row visible it uses add_more. It is hidden only when the
     * Facebook, Twitter and Instagram rows are all visible; for example, with only Facebook shown
     * it is visible and reads the add-more text.
     */
    public final void updateAddMoreLabel() {
        if (binding.panel3.getVisibility() != View.VISIBLE && binding.panel19.getVisibility() != View.VISIBLE && binding.panel6.getVisibility() != View.VISIBLE
                && binding.panel9.getVisibility() != View.VISIBLE) {
            binding.label2.setText("+" + getResources().getString(R.string.add_));
        } else {
            binding.label2.setText("+" + getResources().getString(R.string.add_more));
        }
        if (binding.panel3.getVisibility() == View.VISIBLE && binding.panel19.getVisibility() == View.VISIBLE
                && binding.panel9.getVisibility() == View.VISIBLE) {
            binding.label2.setVisibility(View.GONE);
        } else {
            binding.label2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches all four rows to display mode, showing each label and display panel and hiding each
     * EditText and edit panel; whether each whole row is shown (panels 3, 19, 9 and 6) is left
     * unchanged.
     */
    public final void showSocialLinks() {
        binding.panel4.setVisibility(View.VISIBLE);
        binding.panel13.setVisibility(View.GONE);
        binding.label3.setVisibility(View.VISIBLE);
        binding.firstEdit.setVisibility(View.GONE);


        binding.panel20.setVisibility(View.VISIBLE);
        binding.panel16.setVisibility(View.GONE);
        binding.label6.setVisibility(View.VISIBLE);
        binding.fourthEdit.setVisibility(View.GONE);


        binding.panel10.setVisibility(View.VISIBLE);
        binding.panel15.setVisibility(View.GONE);
        binding.label5.setVisibility(View.VISIBLE);
        binding.thirdEdit.setVisibility(View.GONE);

        binding.panel7.setVisibility(View.VISIBLE);
        binding.panel14.setVisibility(View.GONE);
        binding.label4.setVisibility(View.VISIBLE);
        binding.secondEdit.setVisibility(View.GONE);
    }

    /**
     * Cancels any edit in progress without saving. Each row goes back to display mode and stays
     * visible only if its label has text; otherwise it is hidden and its EditText is cleared.
     * label2 is hidden here because an edit is about to start.
     */
    public final void resetSocialFields() {

        // This runs before the row visibility below is recomputed, so the label text reflects
        // which rows were shown before the reset.
        updateAddMoreLabel();

        // label2's visibility from updateAddMoreLabel is overridden right away; it stays hidden
        // until a save or a reload shows it again.
        binding.label2.setVisibility(View.GONE);

        binding.panel4.setVisibility(View.VISIBLE);
        binding.panel13.setVisibility(View.GONE);
        binding.label3.setVisibility(View.VISIBLE);
        binding.firstEdit.setVisibility(View.GONE);
        // A non-blank label means the link was saved or loaded, so the row stays; a blank label
        // means it was only opened from the picker, so the row goes away.
        if (binding.label3.getText().toString().trim().length() > 0) {
            binding.panel3.setVisibility(View.VISIBLE);
        } else {
            binding.panel3.setVisibility(View.GONE);
            binding.firstEdit.setText("");
        }


        binding.panel20.setVisibility(View.VISIBLE);
        binding.panel16.setVisibility(View.GONE);
        binding.label6.setVisibility(View.VISIBLE);
        binding.fourthEdit.setVisibility(View.GONE);
        if (binding.label6.getText().toString().trim().length() > 0) {
            binding.panel19.setVisibility(View.VISIBLE);
        } else {
            binding.panel19.setVisibility(View.GONE);
            binding.fourthEdit.setText("");
        }


        binding.panel10.setVisibility(View.VISIBLE);
        binding.panel15.setVisibility(View.GONE);
        binding.label5.setVisibility(View.VISIBLE);
        binding.thirdEdit.setVisibility(View.GONE);
        if (binding.label5.getText().toString().trim().length() > 0) {
            binding.panel9.setVisibility(View.VISIBLE);
        } else {
            binding.panel9.setVisibility(View.GONE);
            binding.thirdEdit.setText("");
        }


        binding.panel7.setVisibility(View.VISIBLE);
        binding.panel14.setVisibility(View.GONE);
        binding.label4.setVisibility(View.VISIBLE);
        binding.secondEdit.setVisibility(View.GONE);
        if (binding.label4.getText().toString().trim().length() > 0) {
            binding.panel6.setVisibility(View.VISIBLE);
        } else {
            binding.panel6.setVisibility(View.GONE);
            binding.secondEdit.setText("");
        }
    }

    /**
     * Runs once from onCreate. Sizing must happen first because the view holder reads listIndent,
     * and the load comes last so its reply finds the list already configured and the listeners in
     * place.
     */
    public final void setupListeners() {
        this.setupLayoutSizes();
        binding.recyclerView.setHasFixedSize(true);
        // The location list is laid out vertically and does not scroll on its own, since nested
        // scrolling is turned off.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // Display panels start an edit, edit panels save, the home tab and label2 go through the
        // same onClick, which matches on view ids.
        binding.panel4.setOnClickListener(this);
        binding.panel20.setOnClickListener(this);
        binding.panel7.setOnClickListener(this);
        binding.panel10.setOnClickListener(this);
        binding.panel13.setOnClickListener(this);
        binding.panel16.setOnClickListener(this);
        binding.panel14.setOnClickListener(this);
        binding.panel15.setOnClickListener(this);
        binding.includedBinding.tabHome.setOnClickListener(this);
        binding.label2.setOnClickListener(this);
        // Editor action 6 saves the Facebook link. For the key code 67 case, if the trimmed text
        // is no longer than the facebook_com string, the text is reset to that string and the
        // event is consumed; for example, text exactly as long as the prefix is reset to the
        // prefix. Any other key returns false so normal handling goes on.
        binding.firstEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == 6) {
                    saveFacebook();
                    return true;
                } else if (keyEvent.getKeyCode() != 67) {
                    return false;
                } else {
                    if (binding.firstEdit.getText().toString().trim().length() <= getResources().getString(R.string.facebook_com).trim().length()) {
                        binding.firstEdit.setText(getString(R.string.facebook_com));
                    }
                    return true;
                }
            }
        });

        // Only editor action 6 saves the Twitter link; anything else returns false and is left to
        // the default handling.
        binding.fourthEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 6) {
                    return false;
                }
                saveTwitter();
                return true;
            }
        });
        // Only editor action 6 saves the Google Plus link; anything else returns false.
        binding.secondEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 6) {
                    return false;
                }
                saveGooglePlus();
                return true;
            }
        });
        // Only editor action 6 saves the Instagram link; anything else returns false.
        binding.thirdEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 6) {
                    return false;
                }
                saveInstagram();
                return true;
            }
        });
        // Loads last, after the views are sized and the listeners attached.
        loadSocialAccounts();
    }

    /**
     * Shows a dialog that offers the networks not yet shown on screen, reusing the
     * pop_up_pick_image layout with new labels. Picking Facebook, Twitter or Instagram opens that
     * row in edit mode with a starter link; nothing is saved until the user saves the row. Any
     * exception while building the dialog is swallowed, and the dialog is then not shown.
     */
    public final void showSharePopup() {


        try {
            Rect rect = new Rect();
            // The visible frame of this window gives the width used to size the dialog below.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            View layout = LayoutInflater.from(this).inflate(R.layout.pop_up_pick_image, null);
            TextView headerShare = (TextView) layout.findViewById(R.id.header_Share);
            TextView fbpopup = (TextView) layout.findViewById(R.id.fb_poup);
            TextView gppopup = (TextView) layout.findViewById(R.id.gp_poup);
            TextView twitterpopup = (TextView) layout.findViewById(R.id.twitter_poup);
            TextView tv_remove = (TextView) layout.findViewById(R.id.tv_remove);
            RelativeLayout fbRl = (RelativeLayout) layout.findViewById(R.id.RLFB_share);
            RelativeLayout twitterRl = (RelativeLayout) layout.findViewById(R.id.RLTwiter_share);
            RelativeLayout gpRl = (RelativeLayout) layout.findViewById(R.id.RLGP_share);
            RelativeLayout rl_remove = (RelativeLayout) layout.findViewById(R.id.rl_remove);
            // Made visible here first; later it is shown or hidden according to whether the
            // Instagram row is on screen.
            rl_remove.setVisibility(View.VISIBLE);

            LinearLayout selection_layout = (LinearLayout) layout.findViewById(R.id.selection_layout1);
            // The layout's selection section is hidden, so only the network rows and the header
            // are shown.
            selection_layout.setVisibility(View.GONE);

            View viewGallrey = (View) layout.findViewById(R.id.view_gaallery);
            View viewMiddle = (View) layout.findViewById(R.id.view_middle);
            View view1 = (View) layout.findViewById(R.id.view1);
            View view_last = (View) layout.findViewById(R.id.view_last);
            headerShare.setText("Choose Social Network");

            fbpopup.setText("Facebook");
            twitterpopup.setText("Twitter");
            gppopup.setText("Google Plus");
            // The tv_remove row is relabelled and used as the Instagram choice.
            tv_remove.setText("Instagram");

            // A network whose row is already on screen is left out of the picker, together with
            // its divider.
            if (binding.panel3.getVisibility() == View.VISIBLE) {
                fbRl.setVisibility(View.GONE);
                viewGallrey.setVisibility(View.GONE);
            } else {
                fbRl.setVisibility(View.VISIBLE);
                viewGallrey.setVisibility(View.VISIBLE);

            }

            if (binding.panel19.getVisibility() == View.VISIBLE) {
                twitterRl.setVisibility(View.GONE);
                viewMiddle.setVisibility(View.GONE);
            } else {
                twitterRl.setVisibility(View.VISIBLE);
                viewMiddle.setVisibility(View.VISIBLE);
            }

            if (binding.panel6.getVisibility() == View.VISIBLE) {
                gpRl.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            } else {
                gpRl.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
            }
            // These two lines hide the Google Plus choice and its divider whatever the check above
            // chose.
            gpRl.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);

            if (binding.panel9.getVisibility() == View.VISIBLE) {
                rl_remove.setVisibility(View.GONE);
            } else {
                rl_remove.setVisibility(View.VISIBLE);
            }
            // The divider after the last row is hidden.
            view_last.setVisibility(View.GONE);
            // Opens the Facebook row in edit mode with the fab_link string as starter text and the
            // cursor at its end; saving happens later through the save panel or editor action 6.
            fbpopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    binding.label2.setVisibility(View.GONE);
                    binding.panel3.setVisibility(View.VISIBLE);
                    binding.firstEdit.setText(R.string.fab_link);
                    binding.firstEdit.setVisibility(View.VISIBLE);
                    binding.label3.setVisibility(View.GONE);
                    binding.panel4.setVisibility(View.GONE);
                    binding.panel13.setVisibility(View.VISIBLE);


                    // Focus is requested on panel4 and then moved to firstEdit, which also shows
                    // the keyboard; requestLayout makes the scroll view lay out again for the row
                    // that just appeared.
                    binding.panel4.requestFocus();
                    AppUtils.requestFocusAndShowKeyboard(binding.firstEdit, ContactUs.this);
                    binding.scrollView.requestLayout();
                    binding.firstEdit.setSelection(binding.firstEdit.getText().toString().trim().length());
                }
            });
            // Same steps as the Facebook choice for the Twitter row, with twitter_link as starter
            // text.
            twitterpopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    binding.label2.setVisibility(View.GONE);
                    binding.panel19.setVisibility(View.VISIBLE);
                    binding.fourthEdit.setText(R.string.twitter_link);
                    binding.fourthEdit.setVisibility(View.VISIBLE);
                    binding.label6.setVisibility(View.GONE);
                    binding.panel20.setVisibility(View.GONE);
                    binding.panel16.setVisibility(View.VISIBLE);

                    binding.panel20.requestFocus();
                    AppUtils.requestFocusAndShowKeyboard(binding.fourthEdit, ContactUs.this);
                    binding.scrollView.requestLayout();
                    binding.fourthEdit.setSelection(binding.fourthEdit.getText().toString().trim().length());
                }
            });
            // The Google Plus choice only closes the dialog, and it is hidden above in any case.
            gppopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Same steps as the Facebook choice for the Instagram row, with instagram_link as
            // starter text.
            tv_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    binding.label2.setVisibility(View.GONE);
                    binding.panel9.setVisibility(View.VISIBLE);
                    binding.thirdEdit.setText(R.string.instagram_link);
                    binding.thirdEdit.setVisibility(View.VISIBLE);
                    binding.label5.setVisibility(View.GONE);
                    binding.panel10.setVisibility(View.GONE);
                    binding.panel15.setVisibility(View.VISIBLE);


                    binding.panel10.requestFocus();
                    AppUtils.requestFocusAndShowKeyboard(binding.thirdEdit, ContactUs.this);
                    binding.scrollView.requestLayout();
                    binding.thirdEdit.setSelection(binding.thirdEdit.getText().toString().trim().length());
                }
            });

            // The window is sized after setting the content view; for example, a frame 1080 pixels
            // wide gives (int) (1080 * 0.9) = 972 pixels.
            dialog.setContentView(layout);
            dialog.getWindow().setLayout((int) (((double) rect.width()) * 0.9d), -2);
            // The keyboard stays down while the popup is open.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Reloads the links and locations when a launched activity returns RESULT_OK with request code
     * 8 or 102; code 8 is the one this class uses for AddAddress, both for adding and for editing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 8 || requestCode == 102) && resultCode == Activity.RESULT_OK) {
            loadSocialAccounts();
        }
    }

    /**
     * Clears the static list and activity reference so they do not keep this screen's data or
     * instance after it is destroyed; the list must be cleared before the field is released, since
     * both are static.
     */
    @Override
    public void onDestroy() {
        AppUtils.hideKeyboard(this);
        locations.clear();
        activity = null;
        super.onDestroy();
    }

    /**
     * Runs for the close button as well as the system back key: hides the keyboard, makes the
     * footer and status bar transparent, then lets the base class finish the screen.
     */
    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(this);
        binding.footerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(this);
        super.onBackPressed();
    }

    /**
     * Progress is hidden first for every reply. A reply with an error or an empty body is
     * otherwise ignored. Request 5035 goes to parseAccountResponse, 5036 goes to
     * onSocialAccountSaved, and any other code is ignored.
     */
    @Override
    public void onStringResponse(int requestCode, String responseString, Boolean hasError) throws Exception {
        ProgressHelper.hideProgress();
        if (!hasError && responseString != null && responseString.length() > 0) {
            if (requestCode != 5035) {
                if (requestCode == 5036) {
                    onSocialAccountSaved(responseString);
                }
            } else {
                parseAccountResponse(responseString);
            }
        }
    }

    /**
     * The context is wrapped by BaseApplicationBM.wrapContext before the base class attaches it,
     * so this activity uses the wrapped context for its resources.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        newBase = BaseApplicationBM.wrapContext(newBase);
        super.attachBaseContext(newBase);
    }

    /**
     * An inner (non-static) class, so it can read listIndent and start activities from the
     * enclosing screen; it holds the list it is given, which here is the static locations list.
     */
    public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
        public List<AddressItem> locationList;
        public int selectedPosition = -1;
        public Context context;

        /**
         * The list is stored as given, not copied, so later changes to it show up in the adapter.
         */
        public AddressAdapter(Context context, List<AddressItem> locationList) {
            this.locationList = locationList;
            this.context = context;
        }

        @Override
        public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated from address_list_item without being attached, as RecyclerView
            // requires.
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.address_list_item, parent, false);
            AddressViewHolder addressViewHolder = new AddressViewHolder(view);
            return addressViewHolder;
        }

        /**
         * Fills one location row; the name and the primary label show only when there is more than
         * one location. The address line is "address,city" when the city is usable, for example
         * "X" and "Y" giving "X,Y". Otherwise the address alone is shown if
         * AppUtils.isNotNullOrEmpty accepts it, or the line is hidden. Tapping the row opens that
         * location in AddAddress.
         */
        @Override
        public void onBindViewHolder(AddressViewHolder holder, final int position) {
            AddressItem location = locationList.get(position);
            // The name is shown only when there are several locations and the name is not blank;
            // otherwise it is hidden and cleared, so a recycled row cannot show an old name.
            if (locationList.size() > 1 && location.locationName.trim().length() > 0) {
                holder.getBinding().headerCompanyName.setText(location.locationName);
                (holder.getBinding().headerCompanyName).setVisibility(View.VISIBLE);
            } else {
                (holder.getBinding().headerCompanyName).setVisibility(View.GONE);
                (holder.getBinding().headerCompanyName).setText("");
            }
            // The primary label is shown only when this location is primary and there is more than
            // one location.
            if (location.isPrimary && locationList.size() > 1) {
                (holder.getBinding().headlineText).setVisibility(View.VISIBLE);
            } else {
                (holder.getBinding().headlineText).setVisibility(View.GONE);
            }

            // If anything here throws, the catch falls back to showing the address alone.
            try {
                if (location.city != null && location.city.trim().length() > 0 && !location.city.equalsIgnoreCase("null")) {
                    (holder.getBinding().id).setVisibility(View.VISIBLE);
                    (holder.getBinding().taglineText).setText(location.address + "," + location.city);
                } else if (!AppUtils.isNotNullOrEmpty(location.address)) {
                    holder.getBinding().id.setVisibility(View.GONE);
                } else {
                    (holder.getBinding().id).setVisibility(View.VISIBLE);
                    (holder.getBinding().taglineText).setText(location.address);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                (holder.getBinding().id).setVisibility(View.VISIBLE);
                (holder.getBinding().taglineText).setText(location.address);
            }

            // The phone row shows only a non-blank value that is not the text "null"; the email
            // and hours rows below follow the same rule.
            if (location.phoneNo != null && location.phoneNo.trim().length() > 0 && !location.phoneNo.equalsIgnoreCase("null")) {
                (holder.getBinding().viewShare).setVisibility(View.VISIBLE);
                (holder.getBinding().categoryName).setText(location.phoneNo);
            } else {
                (holder.getBinding().viewShare).setVisibility(View.GONE);
            }

            if (location.emailId != null && location.emailId.trim().length() > 0 && !location.emailId.equalsIgnoreCase("null")) {
                (holder.getBinding().viewEdit).setVisibility(View.VISIBLE);
                (holder.getBinding().location).setText(location.emailId);
            } else {
                (holder.getBinding().viewEdit).setVisibility(View.GONE);
            }

            if (location.workingHours != null && location.workingHours.trim().length() > 0 && !location.workingHours.equalsIgnoreCase("null")) {
                (holder.getBinding().viewLayout).setVisibility(View.VISIBLE);
                (holder.getBinding().tvViewProfile).setText(location.workingHours);
            } else {
                (holder.getBinding().viewLayout).setVisibility(View.GONE);
            }

            // The position captured at bind time is passed as a string extra with mode "E" and
            // request code 8; the adapter is replaced after each reload, so its positions match
            // the rebuilt list.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent addAddress = new Intent(ContactUs.this, AddAddress.class);
                    addAddress.putExtra("type", "E");
                    addAddress.putExtra("pos", "" + position);
                    // CLEAR_TOP together with SINGLE_TOP reuses an AddAddress already at the top
                    // of the task instead of stacking a second one.
                    addAddress.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(addAddress, 8);
                   overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });
            // Applies the binding changes now, inside this bind call, so the row is up to date
            // when RecyclerView measures it.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no rows are drawn.
            return (locationList != null) ? locationList.size() : 0;
        }

        /**
         * Binds each row's HeaderCardBinding once and sets the spacing that does not change
         * between locations: 14dp bottom padding on four rows, 15dp icons, and listIndent as the
         * left padding for the texts.
         */
        public class AddressViewHolder extends RecyclerView.ViewHolder {
            public HeaderCardBinding binding;

            public AddressViewHolder(View itemView) {
                super(itemView);
                // DataBindingUtil.bind attaches the binding to the inflated row, so getBinding can
                // return it for every later bind.
                this.binding = DataBindingUtil.bind(itemView);
                (this.binding.id).setPadding(0, 0, 0, AppUtils.intDpToPixels(14, ContactUs.this));
                (this.binding.viewEdit).setPadding(0, 0, 0, AppUtils.intDpToPixels(14, ContactUs.this));
                (this.binding.viewShare).setPadding(0, 0, 0, AppUtils.intDpToPixels(14, ContactUs.this));
                (this.binding.viewLayout).setPadding(0, 0, 0, AppUtils.intDpToPixels(14, ContactUs.this));

                // Each of the four row icons is set to a fixed 15dp square.
                ViewGroup.LayoutParams params = (this.binding.displayImage).getLayoutParams();
                params.height = AppUtils.intDpToPixels(15, ContactUs.this);
                params.width = AppUtils.intDpToPixels(15, ContactUs.this);
                (this.binding.displayImage).setLayoutParams(params);


                params = (this.binding.imAdd).getLayoutParams();
                params.height = AppUtils.intDpToPixels(15, ContactUs.this);
                params.width = AppUtils.intDpToPixels(15, ContactUs.this);
                (this.binding.imAdd).setLayoutParams(params);


                params = (this.binding.imageView).getLayoutParams();
                params.height = AppUtils.intDpToPixels(15, ContactUs.this);
                params.width = AppUtils.intDpToPixels(15, ContactUs.this);
                (this.binding.imageView).setLayoutParams(params);


                params = (this.binding.iconView).getLayoutParams();
                params.height = AppUtils.intDpToPixels(15, ContactUs.this);
                params.width = AppUtils.intDpToPixels(15, ContactUs.this);
                (this.binding.iconView).setLayoutParams(params);

                ((this.binding.categoryName)).setPadding(listIndent, 0, 0, 0);
                ((this.binding.taglineText)).setPadding(listIndent, 0, 0, 0);
                ((this.binding.location)).setPadding(listIndent, 0, 0, 0);
                ((this.binding.tvViewProfile)).setPadding(listIndent, 0, 0, 0);
            }

            /**
             * Returns the binding created in the constructor, which onBindViewHolder uses for
             * every field.
             */
            public HeaderCardBinding getBinding() {
                return this.binding;
            }
        }
    }
}
