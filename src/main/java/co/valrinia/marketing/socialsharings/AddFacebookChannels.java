package co.valrinia.marketing.socialsharings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppPrefs;
import app.util.AppUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFacebookChannels extends Activity {

    /**
     * The login callback registered on this fires only when onActivityResult forwards the login
     * screen's result to it.
     */
    public CallbackManager callbackManager;
    public LoginManager loginManager;
    /**
     * fbId, email and userName are filled by the Graph callback and stay null when the response
     * lacks that field.
     */
    public String fbId = null;
    public String email = null;
    public String userName = null;
    public String pictureUrl = null;
    /**
     * Filled in onCreate with the three publish permissions; completeLogin requires the granted
     * token to hold all of them in the profile flow.
     */
    public ArrayList<String> requestedPermissions = new ArrayList<>();
    public ArrayList<String> pagePermissions = new ArrayList<>();
    public Intent intent = null;
    public Bundle params = new Bundle();
    public String ownerId = null;
    public String ownerName = null;
    public String ownerToken = null;
    /**
     * loggedIn is set true once the Graph callback has run, just before completeLogin.
     */
    public boolean initialized = false;
    public ArrayList<?> pendingPages = new ArrayList<>();
    public String todo;
    public boolean pageUpdateMode = false;
    public int requestCode = 0;
    public boolean loggedIn = false;
    public BaseApplicationBM app;
    /**
     * True only when the "FBProfile" extra is "T" in any case; it selects returning profile data
     * instead of opening the page chooser.
     */
    public boolean isFbProfile = false;
    /**
     * Page id from the intent, forwarded to the page chooser only when it is non-empty.
     */
    public String pageToUpdateId = null;




    /**
     * Requested at login; the same three names are added to requestedPermissions in onCreate.
     */
    public static final String[] publishPermissions = {
            "manage_pages",
            "publish_actions",
            "publish_pages"
    };

    public static final String[] readPermissions = {
            "public_profile",
            "email",
    };

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }



    /*------------------  Authentication & related --------------------------*/

    public final void loginWithFacebook() {
            // Registering the callback after starting login still works, because the result only
            // arrives later through onActivityResult and callbackManager.
            loginManager.logInWithPublishPermissions(this, Arrays.asList(publishPermissions));
            loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onCancel() {
                    // Cancelling returns RESULT_CANCELED with "success" set to "F" and closes the
                    // screen.
                    AppUtils.logMessage("sicoal_chnnel_fail 14");
                    showToast(getResources().getString(R.string.error_user_cacelled));
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("success", "F");
                    setResult(Activity.RESULT_CANCELED, resultIntent);
                    finish();
                }

                @Override
                public void onError(FacebookException exception) {
                    // On an error the token is cleared, and the screen stays open until the
                    // dialog's OK button sets the cancel result and finishes it.
                    AccessToken.setCurrentAccessToken(null);
                    showDialog(AddFacebookChannels.this, getResources().getString(R.string.fb_authorization_failed));
                }

                @Override
                public void onSuccess(LoginResult loginResult) {
                    AppUtils.logMessage("facebook_checkings Onto the result 1 " + isFbProfile);
                    AppUtils.logMessage("facebook_checkings Onto the result 2 " + loginResult);
                    AppUtils.logMessage("facebook_checkings Onto the result 22 " + pagePermissions);
                    AppUtils.logMessage("facebook_checkings Onto the result 222 " + AccessToken.getCurrentAccessToken().getPermissions());
                    //Request the user's profile to get userID and his email address
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {
                                    // A null object is replaced by an empty one, so missing fields
                                    // leave the values null and the flow still reaches
                                    // completeLogin.
                                    if (object == null) object = new JSONObject();
                                    try {
                                        if (object.has("id")) {
                                            fbId = object.getString("id");
                                            // The picture address is built from fbId with a fixed
                                            // 100 by 100 size.
                                            pictureUrl = "https://graph.facebook.com/" + fbId + "/picture?width=100&height=100";
                                        }
                                        if (object.has("email")) {
                                            email = object.getString("email");
                                        }
                                        if (object.has("name")) {
                                            userName = object.getString("name");
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    loggedIn = true;
                                    completeLogin();
                                }
                            });
                    // This local Bundle hides the params field and limits the Graph response to
                    // the email and name fields.
                    Bundle params = new Bundle();
                    params.putString("fields", "email,name   ");
                    request.setParameters(params);
                    request.executeAsync();
                }
            });
    }

    /**
     * Decides the outcome. In the profile flow it succeeds only with a token that holds every
     * requested permission; otherwise it shows the declined permissions and cancels. Outside the
     * profile flow a present token opens the page chooser, and a missing token cancels. For
     * example, isFbProfile false with a token leads to the chooser on code 6; isFbProfile true
     * without publish_actions granted leads to a toast and RESULT_CANCELED.
     */
    public final void completeLogin() {

        Intent chooserIntent;
        AccessToken currentToken = AccessToken.getCurrentAccessToken();
        if (currentToken == null || isFbProfile) {
            if (currentToken != null && currentToken.getPermissions().containsAll(requestedPermissions) && isFbProfile) {
                AppUtils.logMessage("facebook_checkings Onto the result 4 ");
                chooserIntent = new Intent();
                chooserIntent.putExtra("FBID", fbId);
                chooserIntent.putExtra("NAME", userName);
                chooserIntent.putExtra("AccessToken", AccessToken.getCurrentAccessToken().getToken());
                setResult(Activity.RESULT_OK, chooserIntent);
            } else {
                AppUtils.logMessage("facebook_checkings Onto the result 5 ");
                AppUtils.logMessage("sicoal_chnnel_fail 1");
                // Without a token the declined part is an empty string, so the toast shows only
                // the error text and the separator.
                showToast(getResources().getString(R.string.error_authorization) + " : " + (currentToken != null ? currentToken.getDeclinedPermissions() : ""));
                chooserIntent = new Intent();
                chooserIntent.putExtra("success", "F");
                setResult(Activity.RESULT_CANCELED, chooserIntent);
            }
            // Both profile outcomes close the screen here; the page branch instead waits for the
            // chooser's result.
            finish();
        } else {
            AppUtils.logMessage("facebook_checkings Onto the result 3 ");
            Intent intent = new Intent(AddFacebookChannels.this, AddShowFacebookPageChannels.class);
            if (AppUtils.isNotNullOrEmpty(pageToUpdateId)) {
                intent.putExtra("FB_UPDATE_PAGE_ID", pageToUpdateId);
            }
            // Request code 6 is the one onActivityResult checks for the chooser's result.
            startActivityForResult(intent, 6);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        }
    }

    public final void showToast(String message) {
        AppUtils.logMessage("sicoal_chnnel_fail 16");
        // A null or empty message shows no toast.
        if (message != null && message.length() > 0)
            Toast.makeText(AddFacebookChannels.this, message, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 6 is the page chooser; any other code, the login result included, goes to the SDK
        // below.
        if (requestCode == 6) {
            if (resultCode == RESULT_OK) {
                Intent chooserIntent = new Intent();
                chooserIntent.putExtra("FBID", fbId);
                chooserIntent.putExtra("NAME", userName);
                chooserIntent.putExtra("AccessToken", AccessToken.getCurrentAccessToken().getToken());
                // The parcelable "PAGES" list is passed on unchanged under "FB_PAGES".
                chooserIntent.putExtra("FB_PAGES", data.getParcelableArrayListExtra("PAGES"));
                ArrayList<String> FB_ACCESS_TOKEN_FNL = new ArrayList<String>();
                ArrayList<String> FB_PAGES_NAME_FNL = new ArrayList<String>();
                ArrayList<String> FB_PAGES_ID_FNL = new ArrayList<String>();


                // These reads replace the empty lists created above; an extra that is absent gives
                // null, and null is what gets put into the result.
                FB_PAGES_ID_FNL = data.getStringArrayListExtra("PAGESID");
                FB_PAGES_NAME_FNL = data.getStringArrayListExtra("PAGESNAME");
                FB_ACCESS_TOKEN_FNL = data.getStringArrayListExtra("AccessTokenS");

                AppUtils.logMessage("FB_DISBALE_CHECK 2 ids " + FB_PAGES_ID_FNL);
                AppUtils.logMessage("FB_DISBALE_CHECK 2 PagesNAMEs " + FB_PAGES_NAME_FNL);
                // Only the number of page tokens is logged, never the tokens themselves
                AppUtils.logMessage("FB_DISBALE_CHECK 2 PagesTOKENs " + (FB_ACCESS_TOKEN_FNL != null ? FB_ACCESS_TOKEN_FNL.size() : 0));

                chooserIntent.putStringArrayListExtra("PAGESID", FB_PAGES_ID_FNL);
                chooserIntent.putStringArrayListExtra("PAGESNAME", FB_PAGES_NAME_FNL);
                chooserIntent.putStringArrayListExtra("AccessTokenS", FB_ACCESS_TOKEN_FNL);

                // The single chosen page's id, name and token are also sent under the "FB_PAGE_"
                // keys.
                chooserIntent.putExtra("FB_PAGE_ID", data.getStringExtra("PAGEID"));
                chooserIntent.putExtra("FB_PAGE_NAME", data.getStringExtra("PAGENAME"));
                chooserIntent.putExtra("FB_PAGE_AccessToken", data.getStringExtra("AccessToken"));
                setResult(RESULT_OK, chooserIntent);
            } else {
                Intent chooserIntent = new Intent();
                chooserIntent.putExtra("success", "F");
                setResult(RESULT_CANCELED, chooserIntent);
            }
            finish();
        } else {
            // The SDK needs this forwarding to call the login callback registered in
            // loginWithFacebook.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        AppUtils.lockPortraitOrientation(this);
        // The SDK is initialized before any of its classes are used below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.facebook_share);

        requestedPermissions.add("manage_pages");
        requestedPermissions.add("publish_actions");
        requestedPermissions.add("publish_pages");

        pagePermissions.add("manage_pages");
        pagePermissions.add("publish_pages");

        // Clearing the token and profile makes each login start with no session; the token is
        // cleared again below.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        requestCode = 0;

        callbackManager = CallbackManager.Factory.create();
        loginManager = LoginManager.getInstance();
        intent = getIntent();
        AccessToken.setCurrentAccessToken(null);
        // Any value other than "T" sets false, and a missing extra leaves the default false.
        if (intent.getStringExtra("FBProfile") != null) {
            if (intent.getStringExtra("FBProfile").equalsIgnoreCase("T")) {
                isFbProfile = true;
            } else {
                isFbProfile = false;
            }
        }

        if (intent.hasExtra("FB_UPDATE_PAGE_ID") && AppUtils.isNotNullOrEmpty(intent.getStringExtra("FB_UPDATE_PAGE_ID"))) {
            pageToUpdateId = intent.getStringExtra("FB_UPDATE_PAGE_ID");
        }
        AppUtils.logMessage("FB_DISBALE_CHECK fbchannel " + pageToUpdateId);

        if (intent.getStringExtra("TODO") != null) {
            todo = intent.getStringExtra("TODO");

            // Only "LOGIN" in any case starts a web-only login; any other value starts nothing and
            // leaves the screen open.
            if (todo.equalsIgnoreCase("LOGIN")) {
                LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
                loginWithFacebook();
            }
        }

        app = (BaseApplicationBM) getApplication();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the screen closes only through the paths that call finish;
        // other keys keep their normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a dialog with only an OK button that sets RESULT_CANCELED with "success" set to "F"
     * on the given activity and finishes it. Any exception while building is swallowed, so no
     * dialog appears.
     */
    public static void showDialog(final Activity dashboard, String message) {

        try {
            Rect r = new Rect();
            dashboard.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            final Dialog dialog = new Dialog(dashboard);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Not cancelable, so only the OK button dismisses it.
            dialog.setCancelable(false);

            Typeface fontLight = AppPrefs.getRobotoRegularTypeface(dashboard);
            Typeface fontNorm = AppPrefs.getRobotoMediumTypeface(dashboard);
            LayoutInflater inflater = LayoutInflater.from(dashboard);
            View v = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView tvDialogMsg = (TextView) v.findViewById(R.id.alert_msg);
            TextView cancel = (TextView) v.findViewById(R.id.alert_cancel);
            TextView ok = (TextView) v.findViewById(R.id.alert_ok);
            LinearLayout hasEdittext = (LinearLayout) v.findViewById(R.id.buttons_layout);
            // This padding is in raw pixels, not dp.
            hasEdittext.setPadding(20, 0, 20, 20);
            TextView tvDialogTitle = (TextView) v.findViewById(R.id.alert_header);
            tvDialogTitle.setTextSize(20);
            tvDialogMsg.setText(message);
            tvDialogTitle.setText(dashboard.getResources().getString(R.string.app_name));
            cancel.setText(dashboard.getResources().getString(R.string.alert_dialog_cancel));
            ok.setText(dashboard.getResources().getString(R.string.okay));

            tvDialogTitle.setTypeface(fontNorm);
            cancel.setTypeface(fontNorm);
            ok.setTypeface(fontNorm);
            tvDialogMsg.setTypeface(fontLight);


            // Only OK is shown, so every dismissal ends with the cancel result.
            cancel.setVisibility(View.GONE);
            ok.setVisibility(View.VISIBLE);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("success", "F");
                    dashboard.setResult(RESULT_CANCELED, resultIntent);
                    dashboard.finish();
                }
            });

            dialog.setContentView(v);
            // The dialog fills the screen width and wraps its content height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }
    }
}
