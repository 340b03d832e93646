/*
 * An activity that shows a list of app languages and a list of on/off settings loaded from the
 * server. onCreate sets the theme and layout, then setupViews sizes the views, fills the language
 * list and calls requestSettings. Every server reply arrives in onStringResponse and is routed by
 * operation id: 5063 fills settingsItems, 5064 applies a toggle that was just saved, and 5077
 * refreshes labels after a language change. Picking a language opens a confirmation dialog.
 * Confirming stores the code and sets languageChanged, so leaving through onBackPressed rebuilds
 * Home. A toggle writes settingKey and settingValue, which the save request and its reply both
 * read.
 */
package co.valrinia.marketing.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.ImageTextRowBinding;
import app.databinding.SlidingListBinding2;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LanguageSettings extends AppCompatActivity implements StringCallback {

    public AppUtils appUtils;
    public BaseApplicationBM baseApplication;
    public ArrayList<String> languages = new ArrayList<>();
    public SlidingListBinding2 binding;
    public ArrayList<SettingItem> settingsItems = new ArrayList<>();
    public String pendingLanguage = null;
    /**
     * Index into languages, or -1. getView sets it whenever it binds the current-language row, and
     * a row click sets it before the dialog opens. The dialog's OK handler reads it to pick the
     * new code.
     */
    public int selectedIndex = -1;
    public LanguageListAdapter languageAdapter = null;
    /**
     * Becomes true only after a language is confirmed. returnToHome does nothing unless it is
     * true.
     */
    public boolean languageChanged = false;
    /**
     * Shared between a toggle click, saveSetting and the 5064 reply. A second toggle before the
     * first reply overwrites them, so the reply then acts on the newer pair.
     */
    public String settingKey = "", settingValue = "";
    public SettingsAdapter adapter;
    public String defaultLanguage = "en";
    /**
     * Set by setupViews from screen-size percentages and read in the SettingsViewHolder
     * constructor, so setupViews must run before any settings row is created.
     */
    public int itemWidth, itemHeight, itemMargin, itemPadding;

    /**
     * Sends account and business ids as operation 5063, with this activity as callback. If a put
     * throws, the partly filled object is still sent.
     */
    public final void requestSettings()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AccountID", AppPrefs.getAccountId(LanguageSettings.this));
            jsonObject.put("BusinessID", AppPrefs.getBusinessId(LanguageSettings.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(LanguageSettings.this, 5063, jsonObject, LanguageSettings.this, true).dispatchRequest();
    }

    /**
     * Same ids plus the current settingKey and settingValue, sent as operation 5064. The reply
     * handler reads the same two fields again.
     */
    public final void saveSetting()
    {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AccountID", AppPrefs.getAccountId(LanguageSettings.this));
            jsonObject.put("BusinessID", AppPrefs.getBusinessId(LanguageSettings.this));
            jsonObject.put("SettingsKey", settingKey);
            jsonObject.put("SettingsValue", settingValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(LanguageSettings.this, 5064, jsonObject, LanguageSettings.this, true).dispatchRequest();
    }

    @Override
    public void attachBaseContext(Context base) {
        // The activity runs on the context returned by BaseApplicationBM.wrapContext, not the raw
        // base context.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    /**
     * When the language was changed, it finishes any live Home, clears the saved order status
     * list, starts a fresh Home and finishes this screen.
     */
    public void returnToHome() {
        if (languageChanged) {
            if (Home.instance != null)
                Home.instance.finish();
            AppPrefs.saveOrderStatusObjects(LanguageSettings.this, new ArrayList<>());
            Intent home = new Intent(LanguageSettings.this, Home.class);
            startActivity(home);
            finish();
        }
    }

    /** Loads list of languages available */
    public final void loadLanguages() {
        // If the stored list is empty, "en" is used. "te" and "hi" are then appended whatever the
        // list already holds.
        languages = AppUtils.getLanguageList(this);
        if (languages.size() <= 0)
            languages.add("en");

        languages.add("te");
        languages.add("hi");

        languageAdapter = new LanguageListAdapter();

        for (int i = 0; i < languages.size(); i++) {



        }

        // The adapter reads the languages field directly, so the list has to be complete before
        // this call.
        binding.historyList.setAdapter(languageAdapter);
    }

    // Translation API calling
    public final void fetchTranslations() {
        // The reply comes back to onStringResponse as operation 5077, which reloads the labels
        // from resources.
        JsonParams jsonParams = new JsonParams();
        JSONObject params = jsonParams.buildParamsWithPair(true, true, false, LanguageSettings.this, "null", "null");
        ApiRequest apiRequest = new ApiRequest(LanguageSettings.this,
                5077, params, LanguageSettings.this,
                true);
        apiRequest.dispatchRequest();
    }

    //showing the dialog for changing language
    public final void showLanguageDialog(final String languageCode) {
        try {

            // The visible display frame sets the dialog width later: 90% of a 1080 px wide frame
            // gives 972 px.
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(
                    displayRectangle);

            // inflate and adjust layout
            LayoutInflater inflater = LayoutInflater.from(this);
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            Typeface tfRegular = AppPrefs.getRobotoRegularTypeface(LanguageSettings.this);
            Typeface tfMedium = AppPrefs.getRobotoMediumTypeface(LanguageSettings.this);

            View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);
            TextView cancelText = (TextView) dialogView.findViewById(R.id.alert_cancel);
            TextView okText = (TextView) dialogView.findViewById(R.id.alert_ok);
            LinearLayout buttonsLayout = (LinearLayout) dialogView.findViewById(R.id.buttons_layout);
            buttonsLayout.setPadding(20,0,20,20);
            TextView dialogHeader = (TextView) dialogView.findViewById(R.id.alert_header);
            dialogHeader.setTextSize(20);
            TextView dialogMessage = (TextView) dialogView.findViewById(R.id.alert_msg);
            // Every AppConstants.NAME_PLACEHOLDER in the message string is replaced by the language
            // name in bold.
            dialogMessage.setText(Html.fromHtml(getResources().getString(R.string.language_change_alert)
					.replace(AppConstants.NAME_PLACEHOLDER, "<b>" + AppUtils.languageCodeToName(languageCode) + "</b>")));
            dialogHeader.setText(getResources().getString(R.string.app_name));
            cancelText.setText(getResources().getString(R.string.alert_dialog_cancel));
            okText.setText(getResources().getString(R.string.okay));
            dialogHeader.setTypeface(tfMedium);
            cancelText.setTypeface(tfMedium);
            okText.setTypeface(tfMedium);
            dialogMessage.setTypeface(tfRegular);
            cancelText.setVisibility(View.VISIBLE);
            okText.setVisibility(View.VISIBLE);

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling leaves selectedIndex on the clicked row until getView next binds
                    // the current-language row.
                    dialog.dismiss();
                }
            });

            okText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                    // Acts only if selectedIndex points inside languages. It writes the chosen
                    // code to AppConstants, to preferences and to
                    // BaseApplicationBM.currentLanguage.
                    if (selectedIndex != -1 && languages.size() > selectedIndex) {
                        if (languages.get(selectedIndex).equalsIgnoreCase("in")) {
                            AppConstants.DEFAULT_LANGUAGE_CODE = "in";
                            AppPrefs.setAppLanguage(LanguageSettings.this, "in");
                            BaseApplicationBM.currentLanguage = "in";
                        } else {
                            AppConstants.DEFAULT_LANGUAGE_CODE = languages.get(selectedIndex);
                            AppPrefs.setAppLanguage(LanguageSettings.this, languages.get(selectedIndex));
                            BaseApplicationBM.currentLanguage = languages.get(selectedIndex);
                        }

                        // The list is refreshed after the preference write because getView marks
                        // the row whose code matches the stored language, which moves the check
                        // icon.
                        AppPrefs.setOrderStatus(LanguageSettings.this, false);

                        BaseApplicationBM.wrapContext(LanguageSettings.this);
                        languageAdapter.notifyDataSetChanged();
                        languageChanged = true;

                        // languageChanged is set before the translation request, so Back rebuilds
                        // Home even if that request fails.
                        fetchTranslations();
                    }
                }
            });

            dialog.setContentView(dialogView);
            // The int cast truncates the width, for example 1000 * .90 = 900 and 1005 * .90 =
            // 904.5 becomes 904.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * .90), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Opens HelpHeadWebview with "HELPTIPS" under CLASSNAME and the given key under helpkey. The
     * onCreate profile-tab listener passes "appsettings". The page slides in from the top.
     */
    public final void openHelpPage(String helpKey) {
        Intent help = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        help.putExtra("CLASSNAME", "HELPTIPS");
        help.putExtra("helpkey", helpKey);
        help.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(help);
        overridePendingTransition(R.anim.abc_slide_in_top, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // returnToHome may already have finished the activity. The panel reset and delayed finish
        // below run either way.
        returnToHome();
        binding.layoutHistory.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slideHistory.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        binding.slideHistory.setPanelHeight(0);

        // The thread waits 500 ms on its own monitor, which wait requires to be held, then calls
        // finish on the UI thread after the panel has been collapsed to height 0.
        new Thread() {
            public void run() {
                try {
                    synchronized (this) {
                        wait(500);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                finish();
                            }
                        });
                    }
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The theme below is set after super.onCreate but before setContentView, so the layout
        // inflates with it.
        AppUtils.lockPortraitOrientation(LanguageSettings.this);

        // Theme selection applied
        if (AppUtils.checkLollipopOrLater())
            setTheme(R.style.dashboard_main_theme_popups);
        else
            setTheme(R.style.AppTheme_POPUPS_Pre);

        // setupViews reads many binding fields, so the binding has to exist first.
        binding = DataBindingUtil.setContentView(this, R.layout.language_settings);
        setupViews();

        // The profile tab is hidden, but it keeps a listener that opens the "appsettings" help
        // page if it is shown.
        binding.top_bar.tabProfile.setVisibility(View.GONE);
        binding.top_bar.tabProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpPage("appsettings");
            }
        });
    }

    public final void setupViews() {

        itemWidth = (int) AppUtils.percentOf(9.25f, AppUtils.getScreenWidth(LanguageSettings.this));
        itemHeight = (int) AppUtils.percentOf(2.85f, AppUtils.getScreenHeight(LanguageSettings.this));
        itemMargin = (int) AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(LanguageSettings.this));
        itemPadding = (int) AppUtils.percentOf(1.87f, AppUtils.getScreenHeight(LanguageSettings.this));

        appUtils = new AppUtils();
        baseApplication = (BaseApplicationBM) getApplication();

        // Before Lollipop the panel uses thumbnailScaleLarge instead of cardScaleLarge. The same
        // height is also given to headerLayout.
        int pheight = (int) (AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(LanguageSettings.this)));
        if(!AppUtils.checkLollipopOrLater())
            pheight = (int) (AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(LanguageSettings.this)));

        binding.slideHistory.setPanelHeight(pheight);

        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        bottomParams.height = pheight;
        bottomParams.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        binding.headerLayout.setLayoutParams(bottomParams);

        int panelSize = (int) (AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(LanguageSettings.this)));
        int panelMarginY = (int) (AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(LanguageSettings.this)));
        int panelMarginX = (int) (AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(LanguageSettings.this)));

        RelativeLayout.LayoutParams topRLParams = (RelativeLayout.LayoutParams) binding.top_bar.navHome.getLayoutParams();
        topRLParams.height = panelSize;
        topRLParams.width = panelSize;
        // The right margin is half the side margin under integer division, for example 55 gives
        // 27.
        topRLParams.setMargins(panelMarginX, panelMarginY, panelMarginX / 2, panelMarginY);
        binding.top_bar.navHome.setLayoutParams(topRLParams);

        RelativeLayout.LayoutParams topRLParams2 = (RelativeLayout.LayoutParams) binding.top_bar.navProfile.getLayoutParams();
        // navProfile is one third larger than navHome under integer division: a panelSize of 48
        // gives 48 + 16 = 64.
        topRLParams2.height = panelSize + (panelSize / 3);
        topRLParams2.width = panelSize + (panelSize / 3);
        topRLParams2.setMargins(panelMarginX, panelMarginY, panelMarginX / 2, panelMarginY);
        binding.top_bar.navProfile.setLayoutParams(topRLParams2);

        binding.top_bar.labelProfile.setText(getResources().getString(R.string.settings));

        // The home tab runs the same path as the Back key, including the rebuild of Home after a
        // language change.
        binding.top_bar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        getResources().getConfiguration().locale.getDisplayLanguage();

        // loadLanguages uses binding.historyList, so it must follow setContentView.
        loadLanguages();

        binding.viewpager.setVisibility(View.VISIBLE);
        binding.historyList.setVisibility(View.VISIBLE);

        // An adapter is created here but not attached. parseSettings or the 5064 reply attaches
        // one when the list has none.
        binding.locationsList.setHasFixedSize(true);
        binding.locationsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.locationsList.setNestedScrollingEnabled(false);
        adapter = new SettingsAdapter(LanguageSettings.this);


        // The history layout is dimmed with 40% black. onBackPressed switches it to transparent
        // before finishing.
        binding.layoutHistory.setBackgroundColor(getResources().getColor(R.color.black));
        binding.layoutHistory.setAlpha(0.4f);

        // The settings request goes out last, after adapter and the list's layout manager exist
        // for its reply.
        requestSettings();
    }

    @Override
    public void onStringResponse(int operationId, String response,
                                 Boolean isError) throws Exception {
        // The progress indicator is hidden for every reply, including errors and empty bodies,
        // before the early return.
        ProgressHelper.hideProgress();

        if(isError || response == null || response.length() <= 0)
            return;

        switch (operationId) {

            case 5077:
                // Re-reading the strings shows the labels in the language just chosen.
                binding.top_bar.labelProfile.setText(getResources().getString(R.string.settings));
                binding.viewpager.setText(getResources().getString(R.string.language_settings));

                break;

            case 5063:
                parseSettings(response);
                break;

            case 5064:

                // The clicked item was already flipped in settingsItems, so this refresh only
                // redraws it. If no adapter exists, a new one is attached instead.
                if(adapter != null)
                    adapter.notifyDataSetChanged();
                else {
                    adapter = new SettingsAdapter(LanguageSettings.this);
                    binding.locationsList.setAdapter(adapter);
                }

                // Keys match case-insensitively. "inapphelp" stores the value and starts or stops
                // ServiceChatHead, while "graph" stores it and broadcasts "homerefresh". Other
                // keys get no local action.
                if (settingKey.equalsIgnoreCase("inapphelp")) {
                    AppPrefs.setShowHelp(this,  "" + settingValue);
                    if (settingValue.equalsIgnoreCase("T")) {
                        startService(new Intent(this, ServiceChatHead.class));
                    } else {
                        stopService(new Intent(this, ServiceChatHead.class));
                    }
                } else if (settingKey.equalsIgnoreCase("graph")) {
                    AppPrefs.setShowGraph(this,  "" + settingValue);
                    Intent broadcastIntent = new Intent();
                    broadcastIntent.setAction("homerefresh");
                    broadcastIntent.putExtra("type", "graph");
                    broadcastIntent.putExtra("show", settingValue);
                    sendBroadcast(broadcastIntent);
                }

                break;
        }
    }


    /**
     * Parses ListSettings into settingsItems. Missing fields become "" through optString. Items
     * are appended without clearing, so a second call repeats them. If nothing was collected, the
     * list is hidden.
     */
    public final void parseSettings(String response) {
        try {
            JSONObject parentObj = new JSONObject(response);
            JSONArray settingsArray = parentObj.optJSONArray("ListSettings");

            if(settingsArray != null && settingsArray.length() > 0)
            {
                for(int i = 0; i < settingsArray.length(); i ++)
                {
                    SettingItem item = new SettingItem();
                    item.enabled = settingsArray.getJSONObject(i).optString("Enabled");
                    item.displayText = settingsArray.getJSONObject(i).optString("DisplayString");
                    item.settingKey = settingsArray.getJSONObject(i).optString("SettingKey");

                    settingsItems.add(item);
                }
            }

            if(settingsItems.size() > 0)
            {
                // A new adapter is attached only when the list view has none. Otherwise the
                // existing one is notified.
                if(adapter != null) {
                    if(binding.locationsList.getAdapter() != null)
                        adapter.notifyDataSetChanged();
                    else {
                        adapter = new SettingsAdapter(LanguageSettings.this);
                        binding.locationsList.setAdapter(adapter);
                    }
                } else {
                    adapter = new SettingsAdapter(LanguageSettings.this);
                    binding.locationsList.setAdapter(adapter);
                }
            }
            else {
                binding.locationsList.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One settings row. enabled holds "T", "F" or anything else, and anything else hides its
     * switch.
     */
    public class SettingItem
    {
        public String displayText = "", settingKey = "", enabled = "";
    }

    public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

        public int selectedPosition = -1;
        public Context context;

        public SettingsAdapter(Context context){
            this.context = context;
        }

        @Override
        public void onBindViewHolder(SettingsViewHolder holder, int position) {

            SettingItem item = settingsItems.get(position);
            holder.getBinding().label.setText(item.displayText);

            // "T" shows switch_on and "F" shows switch_off, matched case-insensitively. Any other
            // value hides the switch panel.
            if(item.enabled.equalsIgnoreCase("T"))
            {
                holder.getBinding().panelThird.setVisibility(View.VISIBLE);
                holder.getBinding().image.setImageResource(R.mipmap.switch_on);
            }
            else if(item.enabled.equalsIgnoreCase("F"))
            {
                holder.getBinding().panelThird.setVisibility(View.VISIBLE);
                holder.getBinding().image.setImageResource(R.mipmap.switch_off);

            }
            else {
                holder.getBinding().panelThird.setVisibility(View.GONE);
            }

            // The click flips enabled in settingsItems at once and then saves. The row redraws
            // only when a successful 5064 reply arrives, and an error reply leaves the local flip
            // in place.
            holder.getBinding().panelThird.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settingKey = item.settingKey;

                    if(item.enabled.equalsIgnoreCase("T"))
                    {
                        settingsItems.get(position).enabled = "F";
                        settingValue = "F";
                    }
                    else {
                        settingsItems.get(position).enabled = "T";
                        settingValue = "T";
                    }

                    saveSetting();
                }
            });

            // Applies the binding changes now, so a recycled row does not show its old state for a
            // frame.
            holder.getBinding().executePendingBindings();
        }

        @Override
        public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflate the custom layout
            View contactView = LayoutInflater.from(context).inflate(R.layout.dynamic_options_item, parent, false);

            return new SettingsViewHolder(contactView);
        }

        @Override
        public int getItemCount() {
            return (settingsItems != null) ? settingsItems.size() : 0;
        }

        public class SettingsViewHolder extends RecyclerView.ViewHolder {
            public ImageTextRowBinding itemBinding;

            /**
             * Applies the sizes computed in setupViews to the switch image and label. Tablet
             * layouts use 20sp label text.
             */
            public SettingsViewHolder(View itemView) {
                super(itemView);
                itemBinding = DataBindingUtil.bind(itemView);

                RelativeLayout.LayoutParams headerImageParams = (RelativeLayout.LayoutParams) itemBinding.image.getLayoutParams();
                headerImageParams.height = itemHeight;
                headerImageParams.width = itemWidth;
                headerImageParams.setMargins(itemMargin, itemMargin, 0, itemMargin);
                itemBinding.image.setLayoutParams(headerImageParams);

                itemBinding.label.setPadding(0, itemPadding,0, itemPadding);
                itemBinding.divider.setVisibility(View.VISIBLE);

                if(AppUtils.isTabletLayout(LanguageSettings.this))
                    itemBinding.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);

            }

            public ImageTextRowBinding getBinding() {
                return itemBinding;
            }

        }

    }

    /** Class for showing the languages available. */
    public class LanguageListAdapter extends BaseAdapter {
        public LayoutInflater inflater = null;

        /**
         * Rows are recycled through a LanguageRowHolder kept in the view's tag. Each bind reads
         * the stored language from preferences to decide the check icon.
         */
        public View getView(final int position, View convertView, ViewGroup container) {
            LanguageRowHolder rowHolder = null;
            if (convertView == null) {
                convertView = ((LayoutInflater) LanguageSettings.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.language_selection_item, null);
                rowHolder = new LanguageRowHolder();
                rowHolder.label = convertView.findViewById(R.id.language_name);
                rowHolder.icon = convertView.findViewById(R.id.selction_img);
                convertView.setTag(rowHolder);
            } else {
                rowHolder = (LanguageRowHolder) convertView.getTag();
            }

            rowHolder.label.setText(AppUtils.languageCodeToName(languages.get(position)));

            if (AppPrefs.getAppLanguage(LanguageSettings.this).equalsIgnoreCase(languages.get(position))) {
                rowHolder.icon.setVisibility(View.VISIBLE);
                // Binding the current-language row also resets selectedIndex to it, which undoes a
                // cancelled dialog's selection on the next redraw.
                selectedIndex = position;
            } else {
                rowHolder.icon.setVisibility(View.GONE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the language already in use does nothing. No dialog opens and
                    // selectedIndex is unchanged.
                    if(AppPrefs.getAppLanguage(LanguageSettings.this).equalsIgnoreCase(languages.get(position)))
                        return;

                    selectedIndex = position;
                    showLanguageDialog(languages.get(position));
                }

            });

            return convertView;
        }

        @Override
        public int getCount() {
            return languages.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the language code.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class LanguageRowHolder {
            public TextView label;
            public ImageView icon;
        }

    }
}
