/*
 * Collects keywords typed into one input field, shows them as removable rows, and sends them to
 * the server as a single comma-joined string. Tapping the add control splits the typed text on
 * commas into the shared tags list and redraws the rows. Tapping the save control, or pressing
 * Done on the keyboard, calls saveTags, which folds any remaining text into the list and
 * dispatches request 3059. Its reply arrives in onStringResponse, which hands it to onTagsSaved;
 * that method flags the tags screen for a reset and finishes with RESULT_OK. The keyboard popup is
 * shown after the first layout pass, gets its listener in onResume, loses it in onPause, and is
 * closed in onDestroy.
 */
package co.valrinia.marketing.manageWebsite;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.databinding.ProfileFormBinding3;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddNewTag extends AppCompatActivity implements StringCallback, KeyboardListener {
    public ProfileFormBinding3 binding;
    public KeyboardHeightPopup presenter;
    public LayoutInflater inflater;
    /**
     * Chooses the height percentage used by applyLayoutSizes ("0", "1" or "2"). It is replaced by
     * the "mainsize" intent extra when one is present, and any other value keeps the
     * iconScaleLarge height.
     */
    public String mainSize = "1";

    /**
     * Ordered keyword list shared by the add handler, saveTags and refreshTagViews. Each row's
     * delete button stores its index into this list.
     */
    public ArrayList<String> tags = new ArrayList<>();


    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    @Override
    public void onBackPressed() {
        AppUtils.hideKeyboard(AddNewTag.this);
        // Resets the body background and status bar before the default back handling runs.
        binding.bodyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.setTransparentStatusBar(AddNewTag.this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(AddNewTag.this, R.layout.add_new_tag);
        presenter = new KeyboardHeightPopup(AddNewTag.this);
        setupViews();
        // Posting delays the popup until the container has been attached and laid out, instead of
        // showing it while onCreate is still running.
        binding.containerLayout.post(new Runnable() {
            @Override
            public void run() {
                presenter.show();
            }
        });
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Keyboard height changes are ignored on this screen.
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is detached while paused and attached again in onResume, so keyboard
        // callbacks reach this activity only while it is in the foreground.
        presenter.setListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.setListener(this);
    }


    /**
     * Any text still in the field is merged in before joining, so typed keywords are saved even if
     * they were never added as rows. Pieces from split are added untrimmed and checked only by
     * exact match. For example, input "seo, web" with tags ["seo"] splits into "seo" and " web".
     * "seo" is skipped and " web" is appended.
     */
    public final void saveTags() {
        JSONObject obj = new JSONObject();
        try {
            String tagss = binding.emailInput.getText().toString().trim();

            if (tagss.length() > 0) {
                if (tagss.contains(",")) {
                    String[] keywordArr = tagss.split(",");
                    for (int iii = 0; iii < keywordArr.length; iii++) {
                        if (!tags.contains(keywordArr[iii])) {
                            tags.add(keywordArr[iii]);
                        }
                    }
                } else {
                    if (!tags.contains(tagss)) {
                        tags.add(tagss);
                    }
                }
            }
            // The variable is reused to hold the joined result. A separator is added only once the
            // accumulated text is non-blank, so ["seo", " web"] becomes "seo, web".
            tagss = "";
            for (int ii = 0; ii < tags.size(); ii++) {
                if (tagss.trim().length() > 0) {
                    tagss = tagss + "," + tags.get(ii);
                } else {
                    tagss = "" + tags.get(ii);
                }
            }
            obj.put("Tags", tagss);
            obj.put("BusinessID", AppPrefs.getBusinessId(AddNewTag.this));
            obj.put("AccountID", AppPrefs.getAccountId(AddNewTag.this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request code 3059 is the key that onStringResponse uses to route the reply back to
        // onTagsSaved.
        ApiRequest api = new ApiRequest(AddNewTag.this, 3059, obj, this, true);
        api.dispatchRequest();
    }

    /**
     * The reply is parsed only to confirm that it is valid JSON, and none of its fields are read.
     * If parsing fails, the exception is logged and the screen stays open.
     */
    public final void onTagsSaved(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            // The tags screen's reset flag is set only when it reports a current activity.
            if (TagsScreen.getCurrentActivity() != null) {
                TagsScreen.instance.resetPending = true;
            }
            AppUtils.hideKeyboard(AddNewTag.this);
            binding.bodyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            AppUtils.setTransparentStatusBar(AddNewTag.this);
            AddNewTag.this.setResult(RESULT_OK);
            AddNewTag.this.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds every row from scratch on each change. Because of this, the index stored on each
     * delete button always matches its position in tags.
     */
    public void refreshTagViews() {
        binding.tagsLayout.removeAllViews();
        // Padding of 10dp top and bottom is applied only when the list is empty.
        if (tags.size() > 0) {
            binding.tagsLayout.setPadding(0, 0, 0, 0);
        } else {
            binding.tagsLayout.setPadding(0, AppUtils.intDpToPixels(10, AddNewTag.this), 0, AppUtils.intDpToPixels(10, AddNewTag.this));
        }
        for (int i = 0; i < tags.size(); i++) {
            RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.add_new_tag_item, binding.tagsLayout, false);
            RelativeLayout rlMain = (RelativeLayout) view.findViewById(R.id.rl_main);
            TextView tvLable = (TextView) view.findViewById(R.id.tv_lable);
            RelativeLayout rlDelete = (RelativeLayout) view.findViewById(R.id.rl_delete);

            tvLable.setText(tags.get(i));

            rlDelete.setTag(i);
            rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The stored position is parsed back to an int, so remove(int) deletes by
                        // index rather than by value. The full redraw that follows re-numbers the
                        // remaining rows.
                        int position = Integer.parseInt(view.getTag().toString());
                        tags.remove(position);
                        refreshTagViews();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            binding.tagsLayout.addView(view);
        }
    }


    /**
     * Sets the container height as a share of screen height chosen by mainSize. Side margins are
     * added only for mode "0". The nav icon is made square and its margins are derived from the
     * screen width and height.
     */
    public final void applyLayoutSizes() {

        int upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(AddNewTag.this));
        if (mainSize.equalsIgnoreCase("0")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(AddNewTag.this));
        } else if (mainSize.equalsIgnoreCase("1")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, AppUtils.getScreenHeight(AddNewTag.this));
        } else if (mainSize.equalsIgnoreCase("2")) {
            upperSectionHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium, AppUtils.getScreenHeight(AddNewTag.this));
        }
        RelativeLayout.LayoutParams imageLayoutParams = (RelativeLayout.LayoutParams) binding.containerLayout.getLayoutParams();
        imageLayoutParams.height = upperSectionHeight;
        if (mainSize.equalsIgnoreCase("0")) {
            imageLayoutParams.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(upperSectionHeight), BaseApplicationBM.sideMargin, 0);
        } else {
            imageLayoutParams.setMargins(0, AppUtils.getCenteredMargin(upperSectionHeight), 0, 0);
        }
        binding.containerLayout.setLayoutParams(imageLayoutParams);

        int barIcon = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(AddNewTag.this));
        int iconwidth = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(AddNewTag.this));
        int iconmargin = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(AddNewTag.this));
        RelativeLayout.LayoutParams iconLayoutParams = (RelativeLayout.LayoutParams) binding.topBar.navHome.getLayoutParams();
        iconLayoutParams.height = barIcon;
        iconLayoutParams.width = barIcon;
        iconLayoutParams.setMargins(iconmargin, iconwidth, iconmargin / 2, iconwidth);
        binding.topBar.navHome.setLayoutParams(iconLayoutParams);
        if (AppUtils.isTabletLayout(AddNewTag.this)) {
            binding.topBar.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23.0F);
        }
    }

    /**
     * Reads the "mainsize" extra before applyLayoutSizes, because the sizes depend on it.
     */
    public final void setupViews() {
        inflater = LayoutInflater.from(AddNewTag.this);
        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }
        binding.topBar.tabHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        applyLayoutSizes();
        AppUtils.logMessage("got_into seotrackinnggg screen");
        binding.emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                AppUtils.logMessage("got_into seotrackinnggg " + actionId);
                // Done on the keyboard triggers the save control, so keyboard submission goes
                // through the same empty check and save path.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.subtitleText.performClick();
                    return true;
                }
                return false;
            }
        });
        binding.cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike saveTags, this path trims each comma piece, drops blank ones and does not
                // check for duplicates. For example, "a, ,b" adds "a" and "b". Text without a
                // comma is added whole after trimming.
                if (binding.emailInput.getText().toString().trim().length() > 0) {
                    String tagss = binding.emailInput.getText().toString().trim();
                    int comaindex = tagss.indexOf(",");
                    try {
                        if (comaindex > -1) {
                            String[] keywordArr = tagss.split(",");
                            for (int i = 0; i < keywordArr.length; i++) {
                                if (keywordArr[i].trim().length() > 0) {
                                    tags.add(keywordArr[i].trim());
                                }
                            }
                        } else {
                            tags.add(tagss);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    binding.emailInput.setText("");
                    refreshTagViews();
                }
            }
        });

        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is allowed when rows exist or text is still typed. Otherwise a toast
                // reports that the input is empty.
                if (tags.size() > 0 || binding.emailInput.getText().toString().trim().length() > 0) {
                    saveTags();
                } else {
                    Toast.makeText(AddNewTag.this, AddNewTag.this.getResources().getString(R.string.empty_txt_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


        binding.topBar.labelProfile.setText(getResources().getString(R.string.add_keywords));
    }


    @Override
    public void onStringResponse(int i, String s, Boolean aBoolean) throws Exception {
        ProgressHelper.hideProgress();
        ProgressHelper.hideProgress();
        if (!aBoolean) {
            switch (i) {
                case 3059:
                    if (s != null) {
                        onTagsSaved(s);
                    }
                    break;
            }
        }
    }
}
