/*
 * Runs a rich-text editor screen inside a sliding panel and returns the edited HTML to the caller
 * under the "html" extra when Done is tapped. onCreate loads any "html" extra into the editor and
 * calls initClicks, which wires the toolbar, reads "mainsize" and sizes the layout. Toolbar taps
 * toggle formatting in the editor and mirror it in the on/off flags, activeFormats and
 * formatState, and updateFormatButtons resyncs them from editor text changes and from "richtext"
 * broadcasts. Images, links and products are picked in other activities whose results come back
 * through onActivityResult, partly via the shared AppConstants lists. A keyboard-height listener
 * keeps the content above the soft keyboard between onResume and onPause.
 */
package co.valrinia.marketing.richtext;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.posts.CommonListAndScollviewClasss;
import co.valrinia.marketing.utils.CommonScreen;

import app.databinding.RichEditorPanelBinding;
import app.model.profile.ProfileInfo;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RichTextCommonUI extends AppCompatActivity implements OnClickListener, KeyboardListener,
        StringCallback {
    /**
     * Assigned in onCreate by DataBindingUtil; every other method reads views through it, so none
     * of them may run before onCreate has set the content view.
     */
    public RichEditorPanelBinding binding;

    /**
     * Created in onCreate and shown once the content layout has been posted; onResume attaches
     * this activity as its listener, onPause detaches it, and onDestroy closes it.
     */
    public KeyboardHeightPopup richTextHelper;
    /**
     * Holds "0", "1" or "2" from the "mainsize" extra, read in initClicks just before setSizes; it
     * picks the panel height and background in setSizes and decides whether onPause and onResume
     * touch the panel margins.
     */
    public String mainSize="0";
    public IntentFilter intentFilter;
    public RichTextReceiver receiver;
    /**
     * formatState starts as "N" and is replaced in updateFormatButtons by the List.toString form
     * of activeFormats, for example "[BOLD, H2]"; the heading button then edits it by plain
     * substring replacement.
     */
    public String savedText="",formatState="N";
    /**
     * Upper-cased format names from the last format string; the bold, italic and underline clicks
     * add or remove their own names so it stays in step with the toggles.
     */
    public ArrayList<String> activeFormats=new ArrayList<>();
    /**
     * Toggle flags for the toolbar; only bold, italic, underline and the two list flags are reset
     * from editor state in updateFormatButtons, the rest change only on taps.
     */
    public boolean boldOn=false,italicOn=false,strikeOn=false,underlineOn=false,subscriptOn=false,superscriptOn=false
            ,indentOn=false,outdentOn=false,linkEnabled=false,codeEnabled=false,orderedListOn=false
            ,unorderedListOn=false,panel18=false,alignLeftOn=false,alignRightOn=false,bgColorPending=false
            ,textColorPending=false;
    /**
     * defaultColor tints inactive icons and activeColor tints active ones; buttonMargin is set in
     * setSizes and used by sizeButton as the right margin for the im_bold, im_italic and
     * im_underline views.
     */
    public int defaultColor=Color.parseColor("#7a7a7b"),activeColor=Color.parseColor("#21b4cb"),buttonMargin;
    /**
     * Set to true once a 5073 photo response has been parsed, after which the image button reuses
     * AppConstants.orderList instead of calling getPhotos again.
     */
    public boolean photoscffs=false;
    /**
     * Static handle to the live screen, set in onCreate and cleared in onDestroy.
     */
    public static Activity instance;
    public String type="",text="",fontName="",html="";


    /**
     * Removes markup with Html.fromHtml and returns the plain text; an empty string comes back as
     * "" without parsing, and the caller must pass a non-null string because length() is called
     * first.
     */
    public static String getHTMLtoText(String htmlData) {

        String text = "";

        if (htmlData.length() > 0) {
            text = Html.fromHtml(htmlData).toString();
        }
        return text;


    }

    /**
     * Sends request 5073 with PageNumber set to "1"; the reply arrives in onStringResponse, which
     * decides between the photo list screen and the picker dialog.
     */
    public final void getPhotos() {
        JsonParams jo = new JsonParams();

        ApiRequest apiRequest;
        apiRequest = new ApiRequest(RichTextCommonUI.this, 5073, jo.buildParamsWithPair(true, true, false, this, "PageNumber","1"), this, true, true);
        apiRequest.dispatchRequest();
    }

    public void onViewAction(View view, int type) {


    }

    @Override
    public void onStringResponse(int resultCode, String response, Boolean serviceError) throws Exception {
        // The progress indicator is hidden before any check, so it goes away on service errors and
        // empty replies as well.
        ProgressHelper.hideProgress();
        // Service errors, null or empty responses and result codes other than 5073 fall through
        // with no further action.
        if(!serviceError) {

            if (response != null && response.length() > 0) {
                switch (resultCode) {

                    case 5073:
                        try {
                            // The flag is set before parsing, so a reply that later throws still
                            // stops getPhotos from being called on the next image tap.
                            photoscffs=true;
                            JsonParser parser = new JsonParser();
                            // The Gson tree is written back to a string and reparsed with org.json
                            // so optJSONArray can return null for a missing "Photos" key instead
                            // of throwing.
                            JsonElement mJson = parser.parse(String.valueOf(response));

                            Gson gson = new Gson();

                            JSONObject object = new JSONObject(gson.toJson(mJson));

                            JSONArray photosArrayNemo = object.optJSONArray("Photos");
                            // When "Photos" is missing or empty, the shared lists are left
                            // untouched and the check below decides using whatever orderList
                            // already held.
                            if (photosArrayNemo != null && photosArrayNemo.length() > 0) {
                                // The shared lists and the list screen's page number are reset
                                // before rebuilding, so photos from an earlier reply do not pile
                                // up.
                                AppConstants.orderList.clear();
                                AppConstants.selectedTabs.clear();
                                CommonListAndScollviewClasss.pageNumber=1;
                                // Three fixed leading entries titled "c", "g" and "w" go in first,
                                // so a non-empty Photos array always yields at least four entries
                                // in orderList.
                                ProfileInfo tProfileInfo = new ProfileInfo();

                                tProfileInfo.title = "c";


                                AppConstants.orderList.add(tProfileInfo);

                                tProfileInfo = new ProfileInfo();


                                tProfileInfo.title = "g";


                                AppConstants.orderList.add(tProfileInfo);
                                tProfileInfo = new ProfileInfo();


                                tProfileInfo.title = "w";


                                AppConstants.orderList.add(tProfileInfo);
                                // Each picture is added only once, keyed on its "Picture" value
                                // through selectedTabs; for pictures A, B, A the list becomes c,
                                // g, w, A, B, with "ID" kept in summary.
                                for (int i = 0; i < photosArrayNemo.length(); i++) {
                                    JSONObject object1 = photosArrayNemo.getJSONObject(i);
                                    ProfileInfo tComments = new ProfileInfo();
                                    tComments.title = object1.optString("Picture");
                                    tComments.summary = object1.optString("ID");
                                    if(!AppConstants.selectedTabs.contains(tComments.title)){
                                        AppConstants.selectedTabs.add(object1.optString("Picture"));
                                        AppConstants.orderList.add(tComments);

                                    }


                                }



                            }

                            // A non-empty list opens the photo list screen with request 420,
                            // handled in onActivityResult; otherwise the camera and gallery picker
                            // dialog is shown.
                            if(AppConstants.orderList!=null&&AppConstants.orderList.size()>0){
                                AppUtils.hideKeyboard(RichTextCommonUI.this);
                                Intent it = new Intent(RichTextCommonUI.this, CommonListAndScollviewClasss.class);
                                it.putExtra("from", "");
                                it.putExtra("subtype", "posts");
                                it.putExtra("type", "richtextphotos");
                                startActivityForResult(it, 420);
                                this.overridePendingTransition(R.anim.abc_slide_in_bottom,
                                        0);
                            }else {
                                openDialog();
                            }

                        } catch (Exception e) {
                            // Parse failures are only printed, so the user sees neither the list
                            // screen nor the dialog for that tap.
                            e.printStackTrace();
                        }
                        break;


                }
            }
        }
    }



    /**
     * Makes the view a square of the given size; its layout params must be
     * RelativeLayout.LayoutParams or the cast throws, and the three im_ ids get buttonMargin on
     * the right instead of the side margin.
     */
    public final void sizeButton(View view,int size,int margin,int topbottomMargin){
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)view.getLayoutParams();
        params.height=size;
        params.width=size;
        if(view.getId()==R.id.im_bold||view.getId()==R.id.im_italic||view.getId()==R.id.im_underline) {
            params.setMargins(margin,topbottomMargin,buttonMargin,topbottomMargin);
        }else {
            params.setMargins(margin,topbottomMargin,margin,topbottomMargin);
        }

        view.setLayoutParams(params);

    }

    /**
     * Chooses the panel height as a share of screen height from mainSize: large, medium or small
     * card scale on Lollipop and later, thumbnail scale before it; any other mainSize keeps the
     * medium card value on every API level.
     */
    public final void setSizes(){


        int rccgHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));
        if (mainSize.equalsIgnoreCase("0")) {
            rccgHeight = (int) AppUtils.percentOf(AppConstants.cardScaleLarge, AppUtils.getScreenHeight(this));

        } else if (mainSize.equalsIgnoreCase("1")) {
            rccgHeight = (int) AppUtils.percentOf(AppConstants.cardScaleMedium, AppUtils.getScreenHeight(this));


        } else if (mainSize.equalsIgnoreCase("2")) {
            rccgHeight = (int) AppUtils.percentOf(AppConstants.cardScaleSmall, AppUtils.getScreenHeight(this));


        }

        if (!AppUtils.checkLollipopOrLater()) {
            if (mainSize.equalsIgnoreCase("0")) {
                rccgHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge, AppUtils.getScreenHeight(this));


            } else if (mainSize.equalsIgnoreCase("1")) {
                rccgHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium, AppUtils.getScreenHeight(this));


            } else if (mainSize.equalsIgnoreCase("2")) {
                rccgHeight = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall, AppUtils.getScreenHeight(this));


            }

        }

        // The panel's params must be LinearLayout.LayoutParams; size "0" gets a dimmed black
        // backdrop and side margins, and the other sizes get a transparent backdrop and no
        // margins.
        LinearLayout.LayoutParams para=(LinearLayout.LayoutParams) binding.panelLayout.getLayoutParams();
        para.height=rccgHeight;
        if (mainSize.equalsIgnoreCase("0")) {

            binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.black));
            binding.backgroundView.setAlpha((float) 0.6);
            para.setMargins(BaseApplicationBM.sideMargin, 0, BaseApplicationBM.sideMargin, 0);
        } else {

            binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.transparent));
            binding.backgroundView.setAlpha((float) 1);
            para.setMargins(0, 0, 0, 0);

        }

        binding.panelLayout.setLayoutParams(para);
        // The sliding layout's panel height is set to the same value, so the visible panel matches
        // the resized layout.
        binding.slidingLayout.setPanelHeight(rccgHeight);

       // Header icon size and its left margin scale with screen width and its vertical margin with
       // screen height; the right margin is half the left one.
       int viewSizehead= (int) AppUtils.percentOf(4.50f,AppUtils.getScreenWidth(this));
       int bottomMargin= (int) AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(this));
        int viewMarginLeft= (int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(this));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.header.navHome.getLayoutParams();
        // Changes the height and width to the specified *pixels*
        params.height = viewSizehead;
        params.width =viewSizehead;
        params.setMargins(viewMarginLeft,bottomMargin,viewMarginLeft/2,bottomMargin);
        binding.header.navHome.setLayoutParams(params);
        // Tablet layouts get a fixed 23sp title; phones keep the size set in the layout.
        if (AppUtils.isTabletLayout(RichTextCommonUI.this)) {
            binding.header.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
        }
        // This runs after the branch above, so every mainSize ends with a black backdrop at alpha
        // 0.4, while the margins chosen above stay.
        binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.black));
        binding.backgroundView.setAlpha((float) 0.4);
        int buttonSize= (int) AppUtils.percentOf(2.7f,AppUtils.getScreenWidth(this));
        buttonMargin= (int) AppUtils.percentOf(1.0f,AppUtils.getScreenWidth(this));
        int buttonleftRightMargin= (int) AppUtils.percentOf(4.5f,AppUtils.getScreenWidth(this));
        int buttonBottomMargin= (int) AppUtils.percentOf(2f,AppUtils.getScreenHeight(this));





        // setSizes passes the 4.5% width value as the size argument and the 2.7% width value as
        // the side margin argument to sizeButton for every toolbar icon.
        sizeButton(binding.boldIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.italicIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.underlineIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.headingIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.bulletsIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.imageIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.numbersIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.linkIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);
        sizeButton(binding.productIcon,buttonleftRightMargin,buttonSize,buttonBottomMargin);



    }

    // Keeps the editor content above the soft keyboard
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {

        if (height == 0) {
            try {
                if (binding != null) {
                    RichEditor richEditor = binding.richEditor;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The bottom margin follows the keyboard height, so a height of 0 after the keyboard
        // closes returns the content to the bottom edge.
        RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)binding.contentLayout.getLayoutParams();
        params.setMargins(0,0,0,height);
        binding.contentLayout.setLayoutParams(params);

    }

    /**
     * Builds a borderless, cancelable picker dialog whose gallery and camera entries dismiss it
     * and start MultipicsCrop with request 20; any exception while building it is dropped and no
     * dialog appears.
     */
    public final void openDialog() {
        try {
            Rect rectangle = new Rect();
            Window window = RichTextCommonUI.this.getWindow();
            // The visible display frame of this window gives the width that the dialog width is
            // based on below.
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            final Dialog dialog = new Dialog(RichTextCommonUI.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow()
                    .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            // The shared pick-image layout is reused, with its extra selection row and divider
            // hidden and its four labels retitled for picture sources.
            View localView = LayoutInflater.from(RichTextCommonUI.this).inflate(R.layout.pop_up_pick_image, null);

            TextView popUpCart = (TextView) localView.findViewById(R.id.header_Share);
            TextView popUpGc = (TextView) localView.findViewById(R.id.fb_poup);
            TextView popUpees = (TextView) localView.findViewById(R.id.gp_poup);
            TextView popUps = (TextView) localView.findViewById(R.id.twitter_poup);

            RelativeLayout webShareRl = (RelativeLayout) localView.findViewById(R.id.RLGP_share);

            LinearLayout selection_layout1 = (LinearLayout) localView
                    .findViewById(R.id.selection_layout1);
            View layout1 = localView.findViewById(R.id.view1);

            // hide ui

            selection_layout1.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);

            popUpCart.setText(getResources().getString(R.string.choose_picture_from));
            popUpGc.setText(getResources().getString(R.string.choose_picture));
            popUps.setText(getResources().getString(R.string.take_a_picture));
            popUpees.setText(getResources().getString(R.string.choose_picture_web));

            popUpGc.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    launchGallery();
                }
            });
            popUpees.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            popUps.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    launchCamera();
                }
            });





            dialog.setContentView(localView);
            // The dialog takes 90% of the visible frame width, for example a 1080-pixel frame
            // gives a width of 972 pixels, and wraps its content in height.
            dialog.getWindow().setLayout((int) (rectangle.width() * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
            // Keeps the soft keyboard hidden while the dialog is open, so the content margin set
            // by onKeyboardHeightChanged is not triggered by it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.show();
        } catch (Exception e) {

        }

    }
    /**
     * Opens the crop screen in camera mode with a count of "10" and request 20; onActivityResult
     * then inserts the paths that screen leaves in AppConstants.tabNames.
     */
    public final void launchCamera(){
        Intent it = new Intent(RichTextCommonUI.this, MultipicsCrop.class);

        it.putExtra("type", "camera");
        it.putExtra("count", "10");
        it.putExtra("FROMCLASS", "richtext");

        startActivityForResult(it, 20);
    }
    /**
     * Same as launchCamera but in gallery mode, and it also passes mainsize "2".
     */
    public final void launchGallery(){
        Intent it = new Intent(RichTextCommonUI.this, MultipicsCrop.class);

        it.putExtra("type", "gallery");
        it.putExtra("mainsize", "2");
        it.putExtra("count", "10");
        it.putExtra("FROMCLASS", "richtext");

        startActivityForResult(it, 20);
    }

    /**
     * Resets the five toggles from a comma-separated format string; tokens are upper-cased but not
     * trimmed, so "bold,h2" gives [BOLD, H2] while "bold, italic" fails to match " ITALIC".
     */
    public final void updateFormatButtons(String formatStr){
        String[] formats=formatStr.split(",");
        activeFormats.clear();
        for(int i=0;i<formats.length;i++){
            activeFormats.add(formats[i].toUpperCase());
        }
        if(activeFormats.contains("BOLD")){
            boldOn=true;
            // Bold shows the on image and the active colour, as the click handler does.
            binding.boldIcon.setImageResource(R.mipmap.boldon);
            binding.boldIcon.setColorFilter(activeColor);
        }else {
            boldOn=false;

            binding.boldIcon.setImageResource(R.mipmap.boldoff);
            binding.boldIcon.setColorFilter(defaultColor);
        }
        if(activeFormats.contains("ITALIC")){
            italicOn=true;

            binding.italicIcon.setImageResource(R.mipmap.italicon);
            binding.italicIcon.setColorFilter(activeColor);
        }else {
            italicOn=false;

            binding.italicIcon.setImageResource(R.mipmap.italicoff);
            binding.italicIcon.setColorFilter(defaultColor);
        }
        if(activeFormats.contains("UNDERLINE")){
            underlineOn=true;

            binding.underlineIcon.setImageResource(R.mipmap.underlineon);
            binding.underlineIcon.setColorFilter(activeColor);
        }else {
            underlineOn=false;

            binding.underlineIcon.setImageResource(R.mipmap.underlineoff);
            binding.underlineIcon.setColorFilter(defaultColor);
        }
        if(activeFormats.contains("UNORDEREDLIST")){
            unorderedListOn=true;

            binding.bulletsIcon.setImageResource(R.mipmap.liston);
            binding.bulletsIcon.setColorFilter(activeColor);
        }else {
            unorderedListOn=false;

            binding.bulletsIcon.setImageResource(R.mipmap.listoff);
            binding.bulletsIcon.setColorFilter(defaultColor);

        }

        if (activeFormats.contains("ORDEREDLIST")){
            orderedListOn=true;
            binding.numbersIcon.setImageResource(R.mipmap.listnumon);
            binding.numbersIcon.setColorFilter(activeColor);
        }else {
            orderedListOn=false;

            binding.numbersIcon.setImageResource(R.mipmap.listnumoff);
            binding.numbersIcon.setColorFilter(defaultColor);

        }
        // formatState is taken from the list's printed form, and the heading icon is chosen by
        // substring: H2 picks main, otherwise H3 picks sub, and anything else picks normal.
        formatState=activeFormats.toString();
        if(formatState.contains("H2")){
            binding.headingIcon.setImageResource(R.mipmap.ic_text_main);
        }else if(formatState.contains("H3")){
            binding.headingIcon.setImageResource(R.mipmap.ic_text_sub);
        }else {
            binding.headingIcon.setImageResource(R.mipmap.ic_text_normal);
        }

    }

    /**
     * Must run after the binding is set; it reads mainsize before calling setSizes, because
     * setSizes and the pause and resume margin logic depend on it.
     */
    public final void initClicks() {
        binding.boldButton.setOnClickListener(RichTextCommonUI.this);
        binding.italicButton.setOnClickListener(RichTextCommonUI.this);
        binding.underlineButton.setOnClickListener(RichTextCommonUI.this);
        binding.bulletsButton.setOnClickListener(RichTextCommonUI.this);
        binding.numbersButton.setOnClickListener(RichTextCommonUI.this);
        binding.imageButton.setOnClickListener(RichTextCommonUI.this);
        binding.headingButton.setOnClickListener(RichTextCommonUI.this);
        binding.linkButton.setOnClickListener(RichTextCommonUI.this);
        binding.productButton.setOnClickListener(RichTextCommonUI.this);



        // The header back tab goes through onBackPressed, so it gets the same animated close and
        // reload flag as the system back key.
        binding.header.tabHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (getIntent().hasExtra("mainsize")) {
            mainSize = getIntent().getStringExtra("mainsize");
        }



        // Done hides the keyboard and returns the editor's current HTML under "html" with
        // RESULT_OK before closing.
        binding.header.labelSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideKeyboard(RichTextCommonUI.this);
                String htmlText = binding.richEditor.getHtml();

                Intent intent1 = new Intent();
                intent1.putExtra("html", htmlText);
                setResult(Activity.RESULT_OK, intent1);
                finish();
            }
        });

        setSizes();
        // All five toggle icons start with the inactive tint until the editor reports formats.
        binding.bulletsIcon.setColorFilter(defaultColor);
        binding.numbersIcon.setColorFilter(defaultColor);
        binding.boldIcon.setColorFilter(defaultColor);
        binding.italicIcon.setColorFilter(defaultColor);
        binding.underlineIcon.setColorFilter(defaultColor);

        // Done is shown only while the markup-stripped text is non-blank; the text argument is
        // read as a format list and skipped when null or the literal "null".
        binding.richEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text, String html) {
                   if (getHTMLtoText(html).trim().length() > 0) {
                       binding.header.labelSearch.setVisibility(View.VISIBLE);
                   }else {
                       binding.header.labelSearch.setVisibility(View.GONE);

                   }
                   if(text!=null&&!text.equalsIgnoreCase("null")){
                       updateFormatButtons(text);
                   }

            }
        });

        binding.richEditor.setOnInitialLoadListener(new RichEditor.OnInitialLoadListener() {
            @Override
            public void onInitialLoad(boolean isReady) {

            }
        });

        binding.richEditor.setOnDecorationChangeListener(new RichEditor.OnDecorationChangeListener() {
            @Override
            public void onDecorationChange(String text, List<RichEditor.Type> types) {

            }
        });


        binding.richEditor.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });



    }


    @Override
    public void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard margin is cleared for every result except request 420 with a non-zero
        // result code, which is handled in its own branch below.
        if(requestCode!=420||resultCode==0){
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)binding.contentLayout.getLayoutParams();
            params.setMargins(0,0,0,0);

            binding.contentLayout.setLayoutParams(params);
        }


        // A product pick needs both "selectedID" and "selectedLables"; the ID is appended to a
        // fixed relative product link and the label becomes the link text.
        if (requestCode == 9 && resultCode == Activity.RESULT_OK) {

            if (data != null && data.hasExtra("selectedID") && data.hasExtra("selectedLables")) {
                String url = "/product.php?pname=Dance&pid="+data.getStringExtra("selectedID");
                String title=data.getStringExtra("selectedLables");

                binding.richEditor.insertLink(url,title);





            }
        }else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("result")) {
                String urlStr = data.getStringExtra("result");
                // A link from CommonScreen is used as both the address and the visible text and
                // gets a target="_blank" attribute.
                binding.richEditor.insertLinkWithAttributes(urlStr,urlStr,"target=\"_blank\"");
            }
        }else if (requestCode == 20 && resultCode == RESULT_OK) {

            // Each picked image path in the shared tabNames list is inserted in order, and the
            // list is cleared afterwards so the next pick starts empty.
            for(int i=0;i<AppConstants.tabNames.size();i++){
                binding.richEditor.insertImage(AppConstants.tabNames.get(i),"Title");
            }

            AppConstants.tabNames.clear();

        }else if (requestCode == 420 && resultCode == RESULT_OK) {
            // The list screen answers with a "type" extra: "done" inserts the chosen images, "C"
            // opens the camera and "G" the gallery, all compared case-insensitively.
            if(data!=null&&data.hasExtra("type")){
                if(data.getStringExtra("type").equalsIgnoreCase("done")) {
                    RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)binding.contentLayout.getLayoutParams();
                    params.setMargins(0,0,0,0);

                    binding.contentLayout.setLayoutParams(params);


                    for (int i = 0; i < AppConstants.tabNames.size(); i++) {
                        binding.richEditor.insertImage(AppConstants.tabNames.get(i), "Title");
                    }

                    AppConstants.tabNames.clear();
                }else if (data.getStringExtra("type").equalsIgnoreCase("C")) {
                    launchCamera();

                }else if (data.getStringExtra("type").equalsIgnoreCase("G")) {
                    launchGallery();
                }
            }

        }


    }

    @Override
    public void onBackPressed() {

            // super.onBackPressed is never called; the screen closes through the delayed finish
            // below instead.
            AppUtils.hideKeyboard(RichTextCommonUI.this);





        // Sets the shared reload flag on AppDetailsPage before closing.
        AppDetailsPage.reloadOnActivityResult = true;
        binding.backgroundView.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.slidingLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
        // Collapsing the panel to zero height with transparent colours hides it before the
        // activity finishes.
        binding.slidingLayout.setPanelHeight(0);

        Thread timer = new Thread() {
            public void run() {
                try {
                    // wait(500) needs the thread's own monitor, so it is called inside
                    // synchronized(this); finish then runs on the UI thread after about half a
                    // second.
                    synchronized (this) {

                        wait(500);
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                binding.slidingLayout.setCoveredFadeColor(getResources().getColor(R.color.transparent));
                                RichTextCommonUI.this.finish();
                            }
                        });

                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };

        timer.start();
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id; each formatting case updates the local flags and
        // icons first and then calls the matching editor command, which toggles that format in the
        // editor.
        switch (view.getId()) {
            case R.id.action_undo:

                binding.richEditor.undo();

                break;

     case R.id.action_heading1:
            // Any active list is switched off first by calling its editor toggle again, so a
            // heading is never applied inside a list.
            if(unorderedListOn||activeFormats.contains("UNORDEREDLIST")){
                unorderedListOn=false;
                binding.bulletsIcon.setImageResource(R.mipmap.listoff);
                binding.bulletsIcon.setColorFilter(defaultColor);
                binding.richEditor.setBullets();
            }
         if(orderedListOn||activeFormats.contains("ORDEREDLIST")){
             orderedListOn=false;
             binding.numbersIcon.setImageResource(R.mipmap.listnumoff);
             binding.numbersIcon.setColorFilter(defaultColor);
             binding.richEditor.setNumbers();
         }

    // Cycles the heading: from "[BOLD]" a tap appends ",H2", the next turns it into ",H3", the
    // next into ",H4" with the normal icon, and the next clears H4 and starts again at H2.
    if(formatState.contains("H2")){
        formatState=formatState.replace("H2","H3");
        binding.richEditor.setHeading(3);
        binding.headingIcon.setImageResource(R.mipmap.ic_text_sub);
    }else if (formatState.contains("H3")){
        formatState=formatState.replace("H3","H4");
        binding.richEditor.setHeading(4);
        binding.headingIcon.setImageResource(R.mipmap.ic_text_normal);

    }else {
            clearHeadingFlags();
                formatState = formatState + ",H2";
                binding.richEditor.setHeading(2);
                binding.headingIcon.setImageResource(R.mipmap.ic_text_main);

            }


                break;
            case R.id.action_bold:
                // Flips the flag, keeps "BOLD" in activeFormats in step and swaps the icon and
                // tint; setBold is called in both directions.
                if(boldOn){
                    boldOn=false;
                    if(activeFormats.contains("BOLD")){
                        activeFormats.remove("BOLD");
                    }
                    binding.boldIcon.setImageResource(R.mipmap.boldoff);
                    binding.boldIcon.setColorFilter(defaultColor);
                }else {
                    if(!activeFormats.contains("BOLD")){
                        activeFormats.add("BOLD");
                    }
                    boldOn=true;
                    binding.boldIcon.setImageResource(R.mipmap.boldon);
                    binding.boldIcon.setColorFilter(activeColor);
                }
            binding.richEditor.setBold();
                break;

            case R.id.action_italic:
                if(italicOn){
                    if(activeFormats.contains("ITALIC")){
                        activeFormats.remove("ITALIC");
                    }
                    italicOn=false;
                    binding.italicIcon.setImageResource(R.mipmap.italicoff);
                    binding.italicIcon.setColorFilter(defaultColor);
                }else {
                    if(!activeFormats.contains("ITALIC")){
                        activeFormats.add("ITALIC");
                    }
                    italicOn=true;
                    binding.italicIcon.setImageResource(R.mipmap.italicon);
                    binding.italicIcon.setColorFilter(activeColor);
                }
                binding.richEditor.setItalic();

                break;
            case R.id.action_subscript:
                // Subscript, superscript, strikethrough, indent and outdent only flip their flags
                // and call the editor command, with no icon change.
                if(subscriptOn){
                    subscriptOn=false;

                }else {
                    subscriptOn=true;

                }
                binding.richEditor.setSubscript();

                break;
            case R.id.action_superscript:
                if(superscriptOn){
                    superscriptOn=false;

                }else {
                    superscriptOn=true;

                }
                binding.richEditor.setSuperscript();

                break;
            case R.id.action_strikethrough:
                if(strikeOn){
                    strikeOn=false;

                }else {
                    strikeOn=true;

                }
                binding.richEditor.setStrikeThrough();

                break;
            case R.id.action_underline:
                if(underlineOn){
                    if(activeFormats.contains("UNDERLINE")){
                        activeFormats.remove("UNDERLINE");
                    }
                    underlineOn=false;
                    binding.underlineIcon.setImageResource(R.mipmap.underlineoff);
                    binding.underlineIcon.setColorFilter(defaultColor);
                }else {
                    if (!activeFormats.contains("UNDERLINE")) {
                        activeFormats.add("UNDERLINE");
                    }
                    underlineOn=true;
                    binding.underlineIcon.setImageResource(R.mipmap.underlineon);
                    binding.underlineIcon.setColorFilter(activeColor);
                }
                binding.richEditor.setUnderline();

                break;
            case R.id.action_indent:
                if(indentOn){
                    indentOn=false;

                }else {
                    indentOn=true;

                }
                binding.richEditor.setIndent();

                break;
            case R.id.action_outdent:
                if(outdentOn){
                    outdentOn=false;

                }else {
                    outdentOn=true;

                }
                binding.richEditor.setOutdent();

                break;
            case R.id.action_align_left:
                // The alignment cases reset each other's flags; centre toggles panel18, and left
                // and right each toggle their own flag.
                panel18=false;
                panel18=false;
                if(alignLeftOn){
                    alignLeftOn=false;

                }else {
                    alignLeftOn=true;

                }
                binding.richEditor.setAlignLeft();

                break;
            case R.id.action_align_center:
                alignRightOn=false;
                alignLeftOn=false;
                if(panel18){
                    panel18=false;

                }else {
                    panel18=true;

                }
                binding.richEditor.setAlignCenter();

                break;
            case R.id.action_align_right:
                panel18=false;
                alignLeftOn=false;
                if(alignRightOn){
                    alignRightOn=false;

                }else {
                    alignRightOn=true;

                }
                binding.richEditor.setAlignRight();

                break;
            case R.id.action_insert_checkbox:
                binding.richEditor.insertCheckbox();

                break;
            case R.id.action_insert_link:
                // Opens CommonScreen for a link with request 0; the chosen address comes back in
                // the "result" extra.
                AppUtils.hideKeyboard(RichTextCommonUI.this);
                Intent it3 = new Intent(RichTextCommonUI.this, CommonScreen.class);
                it3.putExtra("type", "richtext");
                it3.putExtra("mainsize", "2");
                startActivityForResult(it3, 0);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom,
                        0);

                break;
            case R.id.action_txt_color:
                // The colour buttons only mark which colour is pending and pass the view on to
                // onViewAction with type 0.
                textColorPending=true;
                onViewAction(view, 0);

                break;
            case R.id.action_bg_color:
                bgColorPending=true;
                onViewAction(view, 0);


                break;
            case R.id.action_insert_image:
                // The first image tap fetches photos through getPhotos; later taps reuse
                // orderList, opening the list screen or the picker dialog directly.
                if(photoscffs) {
                    if(AppConstants.orderList!=null&&AppConstants.orderList.size()>0){
                        AppUtils.hideKeyboard(RichTextCommonUI.this);
                        Intent it = new Intent(RichTextCommonUI.this, CommonListAndScollviewClasss.class);
                        it.putExtra("from", "");
                        it.putExtra("subtype", "posts");
                        it.putExtra("type", "richtextphotos");
                        startActivityForResult(it, 420);
                        this.overridePendingTransition(R.anim.abc_slide_in_bottom,
                                0);
                    }else {
                        openDialog();
                    }

                }else {
                    getPhotos();

                }
                break;
            case R.id.action_insert_bullets:
                // Numbered list state is switched off in the UI before bullets toggle, so at most
                // one list icon shows as active; the numbers case mirrors this.
                orderedListOn=false;
                binding.numbersIcon.setImageResource(R.mipmap.listnumoff);
                binding.numbersIcon.setColorFilter(defaultColor);
                if(unorderedListOn){
                    unorderedListOn=false;
                    binding.bulletsIcon.setImageResource(R.mipmap.listoff);
                    binding.bulletsIcon.setColorFilter(defaultColor);
                }else {
                    unorderedListOn=true;
                    binding.bulletsIcon.setImageResource(R.mipmap.liston);
                    binding.bulletsIcon.setColorFilter(activeColor);
                }
                binding.richEditor.setBullets();
                break;

            case R.id.action_insert_numbers:
                unorderedListOn=false;
                binding.bulletsIcon.setImageResource(R.mipmap.listoff);
                binding.bulletsIcon.setColorFilter(defaultColor);
                if(orderedListOn){
                    orderedListOn=false;
                    binding.numbersIcon.setImageResource(R.mipmap.listnumoff);
                    binding.numbersIcon.setColorFilter(defaultColor);
                }else {
                    orderedListOn=true;
                    binding.numbersIcon.setImageResource(R.mipmap.listnumon);
                    binding.numbersIcon.setColorFilter(activeColor);
                }
                binding.richEditor.setNumbers();
                break;
            case R.id.action_insert_product:
                AppUtils.hideKeyboard(RichTextCommonUI.this);
                // Opens the product list with request 9, whose result inserts a product link in
                // onActivityResult.
                Intent it = new Intent(RichTextCommonUI.this, CommonListAndScollviewClasss.class);
                it.putExtra("from", "richtext_products");
                it.putExtra("subtype", "product");
                it.putExtra("type", "coupnsapplyto");
                startActivityForResult(it, 9);
                this.overridePendingTransition(R.anim.abc_slide_in_bottom,
                        0);
                break;
            case R.id.action_redo:
                binding.richEditor.redo();
                break;


        }
    }


    /**
     * Removes heading tokens H1 to H6, preferring the comma-prefixed form so the separator goes
     * too: "[BOLD],H4" becomes "[BOLD]", while "[H2, BOLD]" becomes "[, BOLD]".
     */
    public final void clearHeadingFlags(){
        if(formatState.contains(",H1")){
            formatState=formatState.replace(",H1","");
        }else if (formatState.contains("H1")){
            formatState = formatState.replace("H1", "");
        }
        if(formatState.contains(",H2")){
            formatState=formatState.replace(",H2","");
        }else if (formatState.contains("H2")){
            formatState = formatState.replace("H2", "");
        }
        if(formatState.contains(",H3")){
            formatState=formatState.replace(",H3","");
        }else if (formatState.contains("H3")){
            formatState = formatState.replace("H3", "");
        }
        if(formatState.contains(",H4")){
            formatState=formatState.replace(",H4","");
        }else if (formatState.contains("H4")){
            formatState = formatState.replace("H4", "");
        }
        if(formatState.contains(",H5")){
            formatState=formatState.replace(",H5","");
        }else if (formatState.contains("H5")){
            formatState = formatState.replace("H5", "");
        }

        if(formatState.contains(",H6")){
            formatState=formatState.replace(",H6","");
        }else if (formatState.contains("H6")){
            formatState = formatState.replace("H6", "");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and theme are set before the content view is inflated, since a theme set
        // after inflation does not restyle views that already exist.
        AppUtils.lockPortraitOrientation(this);
        if (AppUtils.checkLollipopOrLater()) {
            setTheme(R.style.dashboard_main_theme_popups);
        } else {
            setTheme(R.style.AppTheme_POPUPS_Pre);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.richtext_common_ui);
        RichTextCommonUI.instance = this;
        richTextHelper=new KeyboardHeightPopup(this) ;

            // Showing the keyboard popup is posted to the content layout so it runs only after the
            // view has been attached and laid out.
            binding.contentLayout.post(new Runnable() {
                @Override
                public void run() {
                    richTextHelper.show();
                }
            });







        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }




        if (getIntent().hasExtra("title")) {
            binding.header.labelProfile.setText(getIntent().getStringExtra("title"));
        }

        binding.header.labelSearch.setText(getString(R.string.done_lable));

        // Only HTML that is non-null, non-blank and not the literal "null" is loaded, and then
        // Done is shown right away; otherwise a placeholder is set.
        if (getIntent().hasExtra("html")) {
            html = getIntent().getStringExtra("html");
        }
        if (html!=null&&html.trim().length() > 0&&!html.equalsIgnoreCase("null")) {
            binding.richEditor.setHtml(html);
            binding.header.labelSearch.setVisibility(View.VISIBLE);
        } else {
            binding.richEditor.setPlaceholder("Write Description.....");
        }



        // initClicks runs after the HTML is loaded, so its text-change listener is attached only
        // once the starting content is in place.
        initClicks();
        intentFilter = new IntentFilter("richtext");
        // Broadcasts with the "richtext" action and a "typestr" extra resync the toolbar through
        // updateFormatButtons; a missing extra is ignored.
        RichTextCommonUI.this.receiver = new RichTextReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String messageStr=intent.getStringExtra("typestr");
                if (messageStr!=null){
                    updateFormatButtons(messageStr);
                }
            }
        };
        // Registered here and unregistered in onDestroy, so the receiver lives for as long as the
        // activity.
        RichTextCommonUI.this.registerReceiver(receiver,intentFilter);

            binding.richEditor.focusEditor();

    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and the static instance cleared before super.onDestroy; the
        // keyboard popup is closed last.
        AppUtils.hideKeyboard(RichTextCommonUI.this);
        if(RichTextCommonUI.this.receiver!=null){
            RichTextCommonUI.this.unregisterReceiver(receiver);
        }
        RichTextCommonUI.instance = null;
        super.onDestroy();
        richTextHelper.close();

    }




    @Override
    public void onPause() {
        super.onPause();
        // Except for size "2", the panel gets half the side margin while paused, and onResume sets
        // it back to zero.
        if (!mainSize.equalsIgnoreCase("2")) {
            LinearLayout.LayoutParams para=(LinearLayout.LayoutParams) binding.panelLayout.getLayoutParams();
            para.setMargins(BaseApplicationBM.sideMargin/2, 0, BaseApplicationBM.sideMargin/2, 0);
            binding.panelLayout.setLayoutParams(para);


        }
        // Detaching the listener stops keyboard height changes from reaching
        // onKeyboardHeightChanged while the screen is paused.
        richTextHelper.setListener(null);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.panelLayout != null) {
            if (!mainSize.equalsIgnoreCase("2")) {
                LinearLayout.LayoutParams para=(LinearLayout.LayoutParams) binding.panelLayout.getLayoutParams();
                para.setMargins(0, 0, 0, 0);
                binding.panelLayout.setLayoutParams(para);


            }
        }
        // Reattaches this activity so keyboard height changes move the content again.
        richTextHelper.setListener(this);
    }

}
