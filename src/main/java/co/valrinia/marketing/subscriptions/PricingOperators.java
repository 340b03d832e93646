/*
 * Shows the operators that the server offers for one plan feature as a single-choice list.
 * onCreate reads the plan details from the intent and shows the currency and price. It then sends
 * GetOperators (4023) with BusinessID, PlanID and FeatureID. onStringResponse rebuilds the
 * operators list from the answer and replaces the list's adapter.
 */
package co.valrinia.marketing.subscriptions;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.databinding.SlidingPanelBinding9;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import co.valrinia.marketing.R;

/**
 * The operator payment method of a plan, opened from PricingOptionsMain with PlanID, FeatureID,
 * Price, Currency and BusinessID: lists the operators that GetOperators (4023) returns. No file
 * held this screen; it is written from its caller and its layout's binding.
 */
public class PricingOperators extends AppCompatActivity implements StringCallback {
    public SlidingPanelBinding9 binding;
    /**
     * Each of these stays "" when the intent has no extras or lacks the key.
     */
    public String planId = "", featureId = "", price = "", currency = "", businessId = "";
    public final ArrayList<String> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.pricing_operators);
        Bundle data = getIntent().getExtras();
        if (data != null) {
            planId = data.getString("PlanID", "");
            featureId = data.getString("FeatureID", "");
            price = data.getString("Price", "");
            currency = data.getString("Currency", "");
            businessId = data.getString("BusinessID", "");
        }
        // Falls back to the business id stored in AppPrefs when the caller sends none or an empty
        // one.
        if (businessId == null || businessId.length() == 0) {
            businessId = AppPrefs.getBusinessId(this);
        }
        binding.includedBar.labelHome.setText(getResources().getString(R.string.topbar_pricing_options));
        binding.includedBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // For example, Currency "USD" and Price "9.99" show "USD 9.99".
        binding.statusText.setText(currency + " " + price);
        binding.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        JSONObject params = new JsonParams().buildParamsWithPair(true, false, false, this, "BusinessID", businessId);
        try {
            params.put("PlanID", planId);
            params.put("FeatureID", featureId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new ApiRequest(this, 4023, params, this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int apiCode, String response, Boolean error) throws Exception {
        ProgressHelper.hideProgress();
        // Errors, empty answers and answers to other requests leave the list as it was.
        if (error || response == null || apiCode != 4023) {
            return;
        }
        // ApiRequest has already shown a server error and handed it on as one.
        JSONObject jsonObject = new JSONObject(response);
        JSONArray list = jsonObject.optJSONArray("Operators");
        // The list is cleared before refilling, so a second answer replaces the rows and does not
        // append to them.
        operators.clear();
        // A missing Operators array gives an empty list, and an entry without OperatorName shows
        // as an empty row.
        for (int i = 0; list != null && i < list.length(); i++) {
            operators.add(list.getJSONObject(i).optString("OperatorName"));
        }
        binding.listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, operators));
    }
}
