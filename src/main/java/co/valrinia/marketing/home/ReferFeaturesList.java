/*
 * Shows a list of refer cards fetched from the server and lets the user pick one. onCreate
 * inflates the layout and reads the optional FromInvite extra, then initViews sets up the toolbar
 * and calls loadFonts, which starts request 4005 through loadReferFeatures. The reply comes back
 * in onStringResponse, is kept in the response field, and parseReferCards fills referCards and
 * attaches a new FeatureAdapter to listView. Tapping a row either returns the chosen card to the
 * caller or opens InviteScreen with it, depending on fromInvite.
 */
package co.valrinia.marketing.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import androidx.databinding.DataBindingUtil;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.AppPrefs;
import app.databinding.ButtonListBinding;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.network2.ApiRequest;
import app.ui.setup.ChannelItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferFeaturesList extends Activity implements OnClickListener, StringCallback {


    public ButtonListBinding binding;
    public Typeface typefaceLight = null;
    public Typeface typefaceMedium = null;
    public Typeface typefaceRegular = null;
    public Typeface typefaceBold = null;
    public BaseApplicationBM app = null;
    public AppUtils helper = null;

    public String response = null;
    /**
     * Each ChannelItem reuses its fields: label holds the card's FeatureID, url its Message text
     * and iconName its Picture URL.
     */
    public ArrayList<ChannelItem> referCards = new ArrayList<ChannelItem>();
    public ListView listView = null;
    /**
     * Stays "F" unless the starting intent carries a FromInvite extra; only "T" (any case) makes a
     * row tap return a result instead of opening InviteScreen.
     */
    public String fromInvite = "F";
    public JsonParams params = new JsonParams();

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public final void loadReferFeatures() {

        requestReferFeatures();

    }

    /**
     * Reads the response field, so onStringResponse must store the reply before calling this.
     */
    public final void parseReferCards() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // org.json returns the text "null" for a JSON null, so only a null Error value counts
            // as success; a missing Error key throws and goes to the catch block.
            if (jsonObject.getString("Error").equalsIgnoreCase("null")) {
                // Cleared first so a second reply replaces the cards instead of appending to them.
                referCards.clear();
                JSONArray referArray = jsonObject.getJSONArray("ReferCards");
                for (int k = 0; k < referArray.length(); k++) {
                    JSONObject referObj = referArray.getJSONObject(k);
                    ChannelItem cItem = new ChannelItem();

                    cItem.label = referObj.getString("FeatureID");
                    cItem.url = referObj.getString("Message");
                    cItem.iconName = referObj.getString("Picture");
                    referCards.add(cItem);

                }

                listView.setAdapter(new FeatureAdapter());

            } else {
                DialogHelper.showMessageDialog(ReferFeaturesList.this, jsonObject.getString("Error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Binds whatever referCards holds at the failure point: if the second of three cards
            // lacks "Picture", the list shows just the first card.
            listView.setAdapter(new FeatureAdapter());
            DialogHelper.showMessageDialog(ReferFeaturesList.this,
                    "Unable to load the refer program. Please try again.");
        }
    }


    public final void requestReferFeatures() {

        // The id 4005 must match the check in onStringResponse, and this activity is passed as the
        // callback that receives the reply.
        ApiRequest et = new ApiRequest(this, 4005, params.buildParamsWithPair(true, true, false, this, "null", "null"),
                this, true);
        et.dispatchRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        binding = DataBindingUtil.setContentView(this, R.layout.referal_list);

        getIntent();

        Bundle b = getIntent().getExtras();

        // The default "F" is kept when there are no extras or no FromInvite key.
        if (b != null && b.getString("FromInvite") != null) {
            fromInvite = b.getString("FromInvite");
        }

        initViews();

    }

    public final void initViews() {
        helper = new AppUtils();
        app = (BaseApplicationBM) getApplication();

        // listView must be set before loadFonts runs, because that starts the request whose reply
        // calls setAdapter on it.
        listView = (ListView) findViewById(R.id.listView);


        binding.toolbarBinding.label3.setText(getResources().getString(R.string.ref_prgrm));
        binding.toolbarBinding.iconTwo.setImageResource(0);
        binding.toolbarBinding.iconFour.setImageResource(R.mipmap.ic_back);

        // Besides setting the typefaces, loadFonts triggers the network request, so it has to come
        // after the toolbar and list setup.
        loadFonts();

        binding.toolbarBinding.panel1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    public final void loadFonts() {
        typefaceLight = AppPrefs.getRobotoBoldTypeface(ReferFeaturesList.this);
        typefaceBold = AppPrefs.getRobotoRegularTypeface(ReferFeaturesList.this);
        typefaceRegular = AppPrefs.getRobotoRegularTypeface(ReferFeaturesList.this);
        typefaceMedium = AppPrefs.getRobotoMediumTypeface(ReferFeaturesList.this);

        loadReferFeatures();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {

            case R.id.button_HeaderLeft:
                finish();
                break;

            case R.id.textView_TopBar:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Receives every reply for which this activity was passed as callback.
     */
    @Override
    public void onStringResponse(int reqId, String responseText, Boolean error) throws Exception {

        // The progress indicator is hidden for every reply, including errors and other request
        // ids, before any filtering.
        ProgressHelper.hideProgress();

        // Failed replies, other request ids and null text are ignored without a message.
        if (!error && reqId == 4005) {

            if (responseText != null) {
                response = responseText;
                parseReferCards();
            }
        }

    }

    /**
     * Reads the activity's referCards directly, so its row count follows that list's current size.
     */
    public class FeatureAdapter extends BaseAdapter {

        public LayoutInflater inflater = null;
        public ViewHolder holder = null;

        public FeatureAdapter() {
        }

        @Override
        public int getCount() {
            return referCards.size();
        }

        @Override
        public Object getItem(int arg0) {
            // Returns the position number itself rather than the card.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            // A recycled row already has its ViewHolder in the tag, so inflation and view lookups
            // happen only for new rows.
            if (vi == null) {
                inflater = (LayoutInflater) ReferFeaturesList.this
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.common_list_item1, null);
                holder = new ViewHolder();

                holder.image = (ImageView) vi.findViewById(R.id.feature_image);
                holder.description = (TextView) vi
                        .findViewById(R.id.textView_card_description1);

                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            // Set on every bind because a recycled row may come from any position.
            holder.description.setTypeface(typefaceRegular);

            // Glide loads the card's Picture URL into the row image, replacing the recycled row's
            // earlier image.
            Glide.with(ReferFeaturesList.this).load(referCards.get(position).iconName)
                    .into(holder.image);

            holder.description.setText(referCards.get(position).url);

            // A fresh listener is attached on each bind so the captured position matches the card
            // now shown in this row.
            vi.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Opened from the invite screen: hand the chosen feature back to the caller
                    if (fromInvite.equalsIgnoreCase("T")) {
                        // The result carries the card's Message as "description" and its FeatureID
                        // as "FeatureId" for the calling activity.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("description", referCards.get(position).url);
                        returnIntent.putExtra("FeatureId", referCards.get(position).label);
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {

                        Intent i = new Intent(ReferFeaturesList.this, InviteScreen.class);
                        i.putExtra("description", referCards.get(position).url);
                        i.putExtra("FeatureId", referCards.get(position).label);
                        // Same extras as the returned result, plus a FROMLIST flag set to "T".
                        i.putExtra("FROMLIST", "T");
                        startActivity(i);
                        // The new screen slides in from the bottom, with no exit animation for
                        // this one.
                        overridePendingTransition(co.valrinia.marketing.R.anim.abc_slide_in_bottom, 0);

                    }

                }
            });

            return vi;
        }

        /**
         * Caches the row's image and text views so rebinding a recycled row skips findViewById.
         */
        public class ViewHolder {

            public ImageView image;
            public TextView description;

        }

    }
}
