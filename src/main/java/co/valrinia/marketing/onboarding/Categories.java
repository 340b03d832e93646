package co.valrinia.marketing.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import com.valrinia.onboardings.CreateAccount;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.DialogHelper;
import co.valrinia.marketing.home.Home;

/**
 * Picks the category of the business to add: the category search (SearchCountries with from
 * "categories", which asks 5018) returns the main and sub category. Someone without an account
 * goes on to CreateAccount, the pick kept (AppPrefs, cleared by a logout) until the code's
 * account opens this screen again with back_nav "F" and gets its business in it; a signed-in
 * account (NoBusinessScreen and Home open it with "type_" no_business_add or "From" dashboard)
 * gets its business in that category (5004), named after it, and Home opens on it. "back_nav"
 * of "F" keeps the back key from leaving.
 */
public class Categories extends AppCompatActivity implements StringCallback {

    public static final int REQUEST_CATEGORY = 1;
    /** The open screen, for ThemeDisplayBrowser; cleared in onDestroy. */
    public static Activity currentActivity;
    public String mainId = "", mainName = "", subId = "";
    public TextView categoryText;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_categories);
        currentActivity = this;
        categoryText = findViewById(R.id.tv_category);
        categoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Categories.this, SearchCountries.class);
                intent.putExtra("from", "categories");
                startActivityForResult(intent, REQUEST_CATEGORY);
            }
        });
        // After sign-up's code GetStarted opens this screen again (back_nav "F"): the pick kept
        // before sign-up becomes the account's business, once.
        String[] kept = AppPrefs.getKeptCategory(this).split("\n", 3);
        if ("F".equalsIgnoreCase(getIntent().getStringExtra("back_nav")) && kept.length == 3) {
            AppPrefs.setKeptCategory(this, "");
            mainId = kept[0];
            subId = kept[1];
            mainName = kept[2];
            categoryText.setText(mainName);
            addBusiness();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CATEGORY && resultCode == Activity.RESULT_OK && data != null) {
            mainId = data.getStringExtra("main_id");
            mainName = data.getStringExtra("main_name");
            subId = data.getStringExtra("sub_id");
            categoryText.setText(mainName);
            triggerNextOnStep5();
        }
    }

    // 5004: the signed-in account's business in the picked category.
    public void addBusiness() {
        JSONObject params = new JsonParams().buildParamsWithPair(true, false, false, this, "BusinessName", mainName);
        try {
            params.put("CategoryID", mainId);
            params.put("SubCategoryID", subId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiRequest(this, 5004, params, this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int requestCode, String result, Boolean error) throws Exception {
        if (requestCode != 5004 || error || result == null) {
            return;
        }
        JSONObject json = new JSONObject(result);
        if (!json.getString("Error").equalsIgnoreCase("null")) {
            DialogHelper.showMessageDialog(this, json.getString("Error"));
            return;
        }
        AppPrefs.setBusinessId(this, json.getString("RetString"));
        AppPrefs.setBusinessName(this, mainName);
        AppPrefs.setZeroBusiness(this, false);
        AppPrefs.setIsInOnboard(this, "F");
        AppPrefs.setIsOnboardFinish(this, "T");
        Intent intent = new Intent(this, Home.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /** A category or theme was taken: it goes on to sign-up, or becomes a signed-in account's business. */
    public void triggerNextOnStep5() {
        if (AppPrefs.getAccountId(this).trim().length() == 0) {
            Intent intent = new Intent(this, CreateAccount.class);
            AppPrefs.setKeptCategory(this, mainId + "\n" + subId + "\n" + mainName);
            startActivity(intent);
        } else {
            addBusiness();
        }
    }

    @Override
    public void onDestroy() {
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!"F".equalsIgnoreCase(getIntent().getStringExtra("back_nav"))) {
            super.onBackPressed();
        }
    }
}
