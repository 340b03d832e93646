/*
 * Shows a colour picker screen where the user picks a colour from a palette grid, twelve fixed
 * swatches or a server-supplied swatch list, or types a hex code or red, green and blue values,
 * and returns the choice to the caller. onCreate builds the palette from intent extras and adds a
 * trailing "CustomColor" entry. setupViews then wires the editors and finally requests swatches
 * under request code 5020; the reply reaches onStringResponse and replaces the palette list. The
 * hex, RGB and header code fields mirror each other through text watchers, and two focus flags
 * stop a programmatic write in one field from feeding back into another. The selection button
 * reads the header code field and returns "#RRGGBB" plus decimal component strings as the activity
 * result.
 */
package co.valrinia.marketing.invoice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.views.CustomCircleView;

import app.databinding.CircleBinding;
import app.databinding.CircleMenuBinding;
import app.media2.ColorPayload;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.ui.keyboard.KeyboardHeightPopup;
import app.ui.keyboard.KeyboardListener;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebsiteColorPicker extends AppCompatActivity implements KeyboardListener,StringCallback,OnClickListener {

	ColorGridAdapter colorAdapter;
	/**
	 * Decimal strings (0–255) of the current colour's components. They are rewritten by every
	 * conversion and sent back by returnResult.
	 */
	String redValue, greenValue, blueValue;
	 
	EditText hexEdit, redEdit, greenEdit, blueEdit;
	GridView colorGrid;
	Intent intent;

	private Pattern hexPattern;
	private Matcher hexMatcher;
	KeyboardHeightPopup colorEvents;
	CircleMenuBinding binding;
	/**
	 * Layout size code read from the "mainsize" extra: "0" large, "1" medium (the default), "2"
	 * small.
	 */
	String sizeMode="1";

	BaseApplicationBM app;

	/**
	 * Current colour as "#"-prefixed text. It defaults to "#000000" when the intent carries no
	 * "Current_selction" extra.
	 */
	private String selected_Color = "";
	/**
	 * Palette entries shown by both grids. onCreate builds them from the parallel intent lists and
	 * puts a "CustomColor" entry last; handleColorResponse later replaces them wholesale with the
	 * server list, which has no custom entry.
	 */
	ArrayList<ColorItem> colorItems = new ArrayList<ColorItem>();
	ArrayList<String> ColorIds = new ArrayList<String>();
	ArrayList<String> ColorNames = new ArrayList<String>();
	ArrayList<String> ColorNames_Red = new ArrayList<String>();
	ArrayList<String> ColorNames_Green = new ArrayList<String>();
	ArrayList<String> ColorNames_Blue = new ArrayList<String>();
	/**
	 * Position of the palette entry the grid last drew as selected; a tap on that same position is
	 * ignored.
	 */
	int selectedPosition = -1;
	/**
	 * Stays true unless some palette name matches the incoming colour; on a match, the custom
	 * entry is left unselected and white.
	 */
	boolean Custom_Color = true;
	/**
	 * Holds the bare hex digits when set by checkhex, but "#"-prefixed text after setColorFields,
	 * setColorFromInt, setRGBFields or returnResult.
	 */
	String headervalue = "";

	/**
	 * Track whether the hex editor or any RGB editor has focus. The text watchers act only while
	 * their flag is set, and each conversion clears the other side's flag before writing, so the
	 * update does not bounce back.
	 */
	private boolean edtHexFocous = false, edtRgbFocous = false;

	private Typeface font_roboto_bold = null;
	private Typeface font_roboto_bold_input = null;
	private Typeface font_roboto_light = null;
	private Typeface font_roboto_medium = null;

	/**
	 * Filled with the twelve circle views in onCreate; handleColorResponse only checks that it is
	 * non-empty before attaching the swatch adapter.
	 */
	ArrayList<CustomCircleView> listCircle= new ArrayList<>();
	ArrayList<LinearLayout> layouts=new ArrayList<>();
	/**
	 * Rounded white background whose stroke shows the colour typed in the header code field.
	 */
	GradientDrawable gradientDrawable;
	/**
	 * Starts as selected_Color and follows the header code field whenever that field holds more
	 * than two characters.
	 */
	public String selectedcolortext="";
	/**
	 * Every resource lookup in this activity goes through the context returned by
	 * BaseApplicationBM.wrapContext.
	 */
	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}

	/**
	 * Closes without calling setResult, so the caller receives a cancelled result.
	 */
	@Override
	public void onBackPressed() {
		binding.linearLayout9.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		finish();
	}

	/**
	 * Swaps the default exit transition for a slide-down animation; this also applies after
	 * returnResult, which ends with finish.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_down_dialog);
	}

	/**
	 * Handles taps on the twelve fixed swatches: hides the check images, then writes the chosen
	 * entry's code without '#' into the header field, whose watcher redraws the stroke. Indexes
	 * follow row order except in the last row, where Color32 reads entry 10, Color33 entry 11 and
	 * Color34 entry 9. colorItems must hold at least twelve entries or get throws; any other view
	 * id returns with no change.
	 */
	@Override
	public void onClick(View view) {
		int index;
		switch (view.getId()) {
			case R.id.Color11:
				Color_ImageHide(binding.imageView1);
				index = 0;
				break;
			case R.id.Color12:
				Color_ImageHide(binding.imageView2);
				index = 1;
				break;
			case R.id.Color13:
				Color_ImageHide(binding.imageView3);
				index = 2;
				break;
			case R.id.Color14:
				Color_ImageHide(binding.imageView4);
				index = 3;
				break;
			case R.id.Color21:
				Color_ImageHide(binding.imageView5);
				index = 4;
				break;
			case R.id.Color22:
				Color_ImageHide(binding.imageView6);
				index = 5;
				break;
			case R.id.Color23:
				Color_ImageHide(binding.imageView7);
				index = 6;
				break;
			case R.id.Color24:
				Color_ImageHide(binding.imageView8);
				index = 7;
				break;
			case R.id.Color31:
				Color_ImageHide(binding.imageView9);
				index = 8;
				break;
			case R.id.Color32:
				Color_ImageHide(binding.imageView10);
				index = 10;
				break;
			case R.id.Color33:
				Color_ImageHide(binding.imageView11);
				index = 11;
				break;
			case R.id.Color34:
				Color_ImageHide(binding.imageView12);
				index = 9;
				break;
			default:
				return;
		}
		binding.editText2.setText(colorItems.get(index).Name.replace("#", ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		if (AppUtils.checkLollipopOrLater()) {
			AppUtils.setSemiTransparentStatusBar(this);
		}
		setTheme(R.style.AppTheme_POPUPS_Pre);
		binding= DataBindingUtil.setContentView(this,R.layout.color_picker);
		intent = getIntent();

		// Each extra below replaces its list only when present and non-empty, so the lists are
		// cleared first.
		colorItems.clear();
		ColorIds.clear();
		ColorNames.clear();
		ColorNames_Red.clear();
		ColorNames_Green.clear();
		ColorNames_Blue.clear();
		// Matches '#' plus exactly six or three hex digits, e.g. "#1a2B3c" or "#fff"; used by
		// Hex_Validation.
		hexPattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
		// When present, the incoming colour is split by checkhex so headervalue can seed the
		// editors in setupViews; otherwise black is assumed.
		if (intent.getStringExtra("Current_selction") != null
				&& intent.getStringExtra("Current_selction").length() > 0) {
			selected_Color = intent.getStringExtra("Current_selction");
			checkhex();
		} else {
			selected_Color = "#000000";
		}

		if (intent.getStringArrayListExtra("ColorIds") != null
				&& intent.getStringArrayListExtra("ColorIds").size() > 0) {
			ColorIds = intent.getStringArrayListExtra("ColorIds");
		}
		if (intent.getStringArrayListExtra("ColorNames") != null
				&& intent.getStringArrayListExtra("ColorNames").size() > 0) {
			ColorNames = intent.getStringArrayListExtra("ColorNames");
		}
		if (intent.getStringArrayListExtra("ColorNames_Red") != null
				&& intent.getStringArrayListExtra("ColorNames_Red").size() > 0) {
			ColorNames_Red = intent.getStringArrayListExtra("ColorNames_Red");
		}
		if (intent.getStringArrayListExtra("ColorNames_Green") != null
				&& intent.getStringArrayListExtra("ColorNames_Green").size() > 0) {
			ColorNames_Green = intent.getStringArrayListExtra("ColorNames_Green");
		}
		if (intent.getStringArrayListExtra("ColorNames_Blue") != null
				&& intent.getStringArrayListExtra("ColorNames_Blue").size() > 0) {
			ColorNames_Blue = intent.getStringArrayListExtra("ColorNames_Blue");

		}
		// The five lists are parallel: entry i of each forms one palette item, so ColorIds and the
		// three component lists must be at least as long as ColorNames or get throws. The name
		// comparison trims and ignores case, so " #FF0000" matches "#ff0000".
		for (int i = 0; i < ColorNames.size(); i++) {
			ColorItem cl = new ColorItem();
			cl.Name = ColorNames.get(i);
			cl.Id = ColorIds.get(i);
			cl.Name_Red = ColorNames_Red.get(i);
			cl.Name_Green = ColorNames_Green.get(i);
			cl.Name_Blue = ColorNames_Blue.get(i);
			if (selected_Color.length() > 0
					&& !selected_Color.equalsIgnoreCase("")
					&& !selected_Color.equalsIgnoreCase("null")) {
				if (cl.Name.trim().equalsIgnoreCase(selected_Color.trim())) {
					cl.Status = "T";
					Custom_Color = false;
				} else
					cl.Status = "F";
			}
			colorItems.add(cl);
		}

		// The custom entry goes last because setColorFromInt and setRGBFields look for it there.
		// If no name matched, it carries the incoming colour and is selected.
		ColorItem otherColor = new ColorItem();
		otherColor.Id = "CustomColor";
		if (Custom_Color == true) {
			otherColor.Status = "T";
			otherColor.Name = selected_Color;
		} else {
			otherColor.Name = "#FFFFFF";
			otherColor.Status = "F";
		}
		colorItems.add(otherColor);
		app = (BaseApplicationBM) getApplication();

		// initFonts must run before setupViews, which applies the typefaces, and before onResume,
		// which registers on the colorEvents popup that initFonts creates.
		initFonts();
		colorAdapter = new ColorGridAdapter();
		listCircle.add(binding.customCircleView1);
		listCircle.add(binding.customCircleView2);
		listCircle.add(binding.customCircleView3);
		listCircle.add(binding.customCircleView4);
		listCircle.add(binding.customCircleView5);
		listCircle.add(binding.customCircleView6);
		listCircle.add(binding.customCircleView7);
		listCircle.add(binding.customCircleView8);
		listCircle.add(binding.customCircleView9);
		listCircle.add(binding.customCircleView10);
		listCircle.add(binding.customCircleView11);
		listCircle.add(binding.customCircleView12);


		// setupViews attaches colorAdapter to the grid, so the adapter and circle list are
		// prepared first.
		setupViews();

	}



	/**
	 * Takes the text after the first '#' as headervalue, e.g. "#1a2b3c" gives "1a2b3c". Without a
	 * '#', headervalue stays empty and setupViews falls back to "000000".
	 */
	private void checkhex()
	{
		if(selected_Color.contains("#"))
		{
			String[] values = selected_Color.split("#");
			if(values.length>1)
				headervalue = values[1];
		}
	}
	/**
	 * Detaches from the keyboard height popup while paused and reattaches in onResume, so keyboard
	 * callbacks arrive only while the activity is in the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		colorEvents.setListener(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		colorEvents.setListener(this);
	}

	private void initFonts() {
		font_roboto_bold = AppPrefs.getRobotoBoldTypeface(this);
		font_roboto_bold_input = AppPrefs.getRobotoRegularTypeface(this);
		font_roboto_light = AppPrefs.getRobotoLightTypeface(this);
		font_roboto_medium = AppPrefs.getRobotoMediumTypeface(this);
		colorEvents = new KeyboardHeightPopup(this);
		// The popup is shown through post, so show runs from the message queue after onCreate
		// returns rather than during it.
		binding.relativeLayout1.post(new Runnable() {
			@Override
			public void run() {
				colorEvents.show();
			}
		});
	}

	/**
	 * Picks the card height from sizeMode: "0" large, "1" medium, "2" small, with thumbnail scales
	 * replacing card scales before Lollipop. Any other value keeps the medium card height from the
	 * first assignment. sizeMode must be read from the intent before this runs, as setupViews
	 * does.
	 */
	private void applyLayoutSizes() {
		int heigh=(int) AppUtils.percentOf(AppConstants.cardScaleMedium,
				AppUtils.getScreenHeight(WebsiteColorPicker.this));
		if(sizeMode.equalsIgnoreCase("0")) {
			heigh = (int) AppUtils.percentOf(AppConstants.cardScaleLarge,
					AppUtils.getScreenHeight(WebsiteColorPicker.this));
			if (!AppUtils.checkLollipopOrLater())
				heigh = (int) AppUtils.percentOf(AppConstants.thumbnailScaleLarge,
						AppUtils.getScreenHeight(WebsiteColorPicker.this));
		}
		else if(sizeMode.equalsIgnoreCase("1")) {
			heigh = (int) AppUtils.percentOf(AppConstants.cardScaleMedium,
					AppUtils.getScreenHeight(WebsiteColorPicker.this));
			if (!AppUtils.checkLollipopOrLater())
				heigh = (int) AppUtils.percentOf(AppConstants.thumbnailScaleMedium,
						AppUtils.getScreenHeight(WebsiteColorPicker.this));
		}
		else if(sizeMode.equalsIgnoreCase("2")) {
			heigh = (int) AppUtils.percentOf(AppConstants.cardScaleSmall,
					AppUtils.getScreenHeight(WebsiteColorPicker.this));
			if (!AppUtils.checkLollipopOrLater()) {
				heigh = (int) AppUtils.percentOf(AppConstants.thumbnailScaleSmall,
						AppUtils.getScreenHeight(WebsiteColorPicker.this));
			}
		}
		// The leftover screen height is split evenly so the card sits centred vertically. For
		// example, a 2000 px screen with a 1200 px card gives a top margin of 400. Only mode "0"
		// also gets side margins.
		int spaceup=(AppUtils.getScreenHeight(WebsiteColorPicker.this)-heigh)/2;
		RelativeLayout.LayoutParams relativeParama=(RelativeLayout.LayoutParams)binding.relativeLayout15.getLayoutParams();
		if(sizeMode.equalsIgnoreCase("0")) {
			relativeParama.setMargins(BaseApplicationBM.sideMargin, spaceup, BaseApplicationBM.sideMargin, 0);
		}
		else relativeParama.setMargins(0, spaceup, 0, 0);
		binding.relativeLayout15.setLayoutParams(relativeParama);
		// The home icon is a square sized from the screen width, with horizontal margins from the
		// width and vertical ones from the height. Tablets also get a larger toolbar title.
		int sizesA=(int) AppUtils.percentOf(4.5f,AppUtils.getScreenWidth(WebsiteColorPicker.this));
		int height=(int) AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(WebsiteColorPicker.this));
		int width=(int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(WebsiteColorPicker.this));
		RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams)binding.toolbar.navHome.getLayoutParams();
		layoutParams.height=sizesA;
		layoutParams.width=sizesA;
		layoutParams.setMargins(width,height,width/2,height);
		binding.toolbar.navHome.setLayoutParams(layoutParams);
		if(AppUtils.isTabletLayout(this))
			binding.toolbar.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);

	}






	@Override
	public void onKeyboardHeightChanged(int height, int orientation) {
	}

	private void setupViews() {
		binding.recyclerView1.setHasFixedSize(true);
		// A four-column GridLayoutManager, held through its LinearLayoutManager type so vertical
		// orientation can be set.
		LinearLayoutManager linearLayoutHorizontal=new GridLayoutManager(WebsiteColorPicker.this,4);
		linearLayoutHorizontal.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView1.setLayoutManager(linearLayoutHorizontal);
		binding.recyclerView1.setNestedScrollingEnabled(false);
		gradientDrawable=new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		gradientDrawable.setCornerRadius((float)AppUtils.intDpToPixels(36,WebsiteColorPicker.this));
		gradientDrawable.setColor(Color.WHITE);
		selectedcolortext=selected_Color;
		// If Color.parseColor rejects selectedcolortext, the stroke falls back to black instead of
		// aborting setup.
		try {
			gradientDrawable.setStroke(6, Color.parseColor(selectedcolortext));
		}
		catch (Exception kk)
		{
			gradientDrawable.setStroke(6, Color.parseColor("#000000"));
			kk.printStackTrace();
		}
		binding.relativeLayout16.setBackgroundDrawable(gradientDrawable);
			binding.editText2.setText(selectedcolortext.replace("#","").toLowerCase());
			binding.editText2.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// The label shows only while the field has text; an empty field shows the hint
					// instead.
					if (s.toString().trim().length() > 0) {
						binding.textView2.setVisibility(View.VISIBLE);
						binding.editText2.setHint("");
					} else {
						binding.textView2.setVisibility(View.GONE);
						binding.editText2.setHint(getResources().getString(R.string.enter_hex_code));
					}
					Color_ImageHide(null);
					// Text longer than two characters is tried as "#" plus the text.
					// Color.parseColor accepts only full-length codes, so partial input such as
					// "ff80" throws, is caught, and the previous stroke stays. Two or fewer
					// characters give a grey stroke.
					if (s.toString().trim().length() > 2) {
						selectedcolortext = s.toString();
						try {
							gradientDrawable.setStroke(6, Color.parseColor("#" + s.toString()));
						} catch (Exception nn) {

						}

					} else {
						selectedcolortext = selectedcolortext;
						gradientDrawable.setStroke(6, Color.parseColor("#979797"));
					}

					binding.relativeLayout16.setBackgroundDrawable(gradientDrawable);

				}

				@Override
				public void afterTextChanged(Editable s) {
					// Rebinding the swatch list after every edit moves its check mark to the
					// swatch whose code equals the new text.
					if (binding.recyclerView1.getAdapter() != null)
						binding.recyclerView1.getAdapter().notifyDataSetChanged();
				}
			});
		// Must come before applyLayoutSizes at the end of this method, which reads sizeMode.
		if(getIntent().hasExtra("mainsize"))
		{
			sizeMode=getIntent().getStringExtra("mainsize");
		}
		binding.toolbar.labelHome.setText(getString(R.string.color_pick));

		hexEdit = (EditText) findViewById(R.id.edt_hexcode);
		redEdit = (EditText) findViewById(R.id.edt_redcode);
		greenEdit = (EditText) findViewById(R.id.edt_greencode);
		blueEdit = (EditText) findViewById(R.id.edt_bluecode);

		// Handles changing of values (between 0-255) for all Red, Green and
		// Blue edit boxes

		redEdit.setFilters(new InputFilter[] { new RangeInputFilter(0, 255) });
		greenEdit.setFilters(new InputFilter[] { new RangeInputFilter(0, 255) });
		blueEdit.setFilters(new InputFilter[] { new RangeInputFilter(0, 255) });
		
		

		colorGrid = (GridView) findViewById(R.id.listView_Colors);

		colorGrid.invalidate();
		colorGrid.setAdapter(null);
		colorGrid.setAdapter(colorAdapter);

		TextView selectionColorPicker_button = (TextView) findViewById(R.id.selection_color_picker);
		TextView cancelColorPicker_button = (TextView) findViewById(R.id.cancel_color_picker);
		RelativeLayout custom_button = (RelativeLayout) findViewById(R.id.button_custom_color);

		hexEdit.setTypeface(font_roboto_bold_input);
		redEdit.setTypeface(font_roboto_bold_input);
		greenEdit.setTypeface(font_roboto_bold_input);
		blueEdit.setTypeface(font_roboto_bold_input);
		selectionColorPicker_button.setTypeface(font_roboto_medium);

		// Initialize text edit boxes values including Hex to selected color
		int color = (int)Long.parseLong(headervalue.length() > 0 ? headervalue : "000000", 16);
		// Fills the RGB and hex editors from the parsed starting colour, which is black when no
		// incoming code was given.
		setColorFields(color);

		custom_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// A code without '#' gets one prefixed; an empty field, or one that already has
				// '#', becomes "#000000". The digits after '#' are parsed and passed to
				// onCustomColorChosen.
				headervalue = hexEdit.getText().toString();
				if (headervalue.contains("#") == false&& headervalue.length() > 0) {
					headervalue = "#" + headervalue;
				} else {
					headervalue = "000000";
					headervalue = "#" + headervalue;
				}
				
				
				int color = (int)Long.parseLong(headervalue.split("#")[1], 16);
				onCustomColorChosen(v, color);
			}
		});
		
		// The focus listeners only record focus state; the watchers below read these flags.
		hexEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				edtHexFocous = hasFocus;
			}
		});

		redEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				edtRgbFocous = hasFocus;
			}
		});

		blueEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				edtRgbFocous = hasFocus;
			}
		});

		greenEdit.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				edtRgbFocous = hasFocus;
			}
		});

		// Limits the hex editor to hex digits and six characters, counting the existing text plus
		// the insertion. For example, with "ff80" present, "00" is accepted and any further
		// character is rejected. A deletion sends an empty source, which passes through unchanged.
		hexEdit.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
				int index=dest.toString().length()+source.toString().length();
				if(source.equals(""))
				{
					return source;
				}
				if(index>6)
				{
					return "";
				}
				if(source.toString().matches("[a-fA-F0-9]+"))
				{
					return source;
				}
				return "";
			}
		}});

		redEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reacts only while an RGB editor has focus, so values written by setColorFromInt
				// or selectGridItem do not recompute the hex code. An emptied field is skipped
				// until a digit is typed.
				if (edtRgbFocous)
					if (s.toString().length() > 0)
						setRGBFields();
			}
		});

		greenEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edtRgbFocous)
					if (s.toString().length() > 0)
						setRGBFields();
			}
		});

		blueEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (edtRgbFocous)
					if (s.toString().length() > 0)
						setRGBFields();
			}
		});

		hexEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The filter keeps this text to at most six hex digits, so the parsed value fits
				// in 24 bits before setColorFromInt splits it.
				if (edtHexFocous)
					if (s.toString().length() > 0) {
						int color = (int) Long.parseLong(s.toString(), 16);
						setColorFromInt(color);
					}
			}
		});

		selectionColorPicker_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header field must hold at least six characters before the result is
				// returned; shorter codes get a toast and the screen stays open.
				if (binding.editText2.getText().toString().trim().length() > 5) {
					AppUtils.hideKeyboard(WebsiteColorPicker.this);
					returnResult();
				} else {
					Toast.makeText(
							WebsiteColorPicker.this,
							getResources().getString(
									R.string.valid_hex_code),
							Toast.LENGTH_SHORT).show();
				}

			}
		});
		cancelColorPicker_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// The toolbar home tab behaves like the back key.
		binding.toolbar.tabHome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// The swatch section stays hidden until handleColorResponse shows it.
		binding.linearLayout8.setVisibility(View.INVISIBLE);
		applyLayoutSizes();
		RequestColorList();
	}
	
	/**
	 * Parses the header field as hex, e.g. "ff8000" gives red "255", green "128", blue "0" and
	 * Selected_Color "#FF8000" (upper case from %06X), and returns them with RESULT_OK. An empty
	 * field falls back to "000000".
	 */
	private void returnResult() {
		
		int color = (int)Long.parseLong(binding.editText2.getText().toString().trim().length()>0?binding.editText2.getText().toString().trim(): "000000", 16);

		edtRgbFocous = false;
		redValue = String.valueOf((color & 0xff0000) >> 16);
		greenValue = String.valueOf((color & 0x00ff00) >> 8);
		blueValue = String.valueOf((color & 0x0000ff));
		headervalue= selected_Color =String.format("#%06X", (0xFFFFFF & color));
		Intent intent = new Intent();
		intent.putExtra("Selected_Color", selected_Color);
		intent.putExtra("Selected_RED_Color", redValue);
		intent.putExtra("Selected_GREEN_Color", greenValue);
		intent.putExtra("Selected_BLUE_Color", blueValue);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Splits a 24-bit colour into decimal component strings, writes them to the RGB editors and
	 * stores the "#RRGGBB" form in headervalue and selected_Color. edtRgbFocous is cleared first
	 * so the RGB watchers ignore these writes.
	 */
	private void setColorFromInt(int color) {

		String str = "";
		edtRgbFocous = false;
		redValue = String.valueOf((color & 0xff0000) >> 16);
		greenValue = String.valueOf((color & 0x00ff00) >> 8);
		blueValue = String.valueOf((color & 0x0000ff));
		redEdit.setText(redValue);
		greenEdit.setText(greenValue);
		blueEdit.setText(blueValue);
		headervalue = selected_Color = String.format("#%06X", (0xFFFFFF & color));


		str = redValue + str + "," + greenValue + str + "," + blueValue + str;
		for (int i = 0; i < colorItems.size(); i++) {
			colorItems.get(i).Status = "F";
		}
			// When the list ends with the custom entry, any colour typed into the hex field becomes
			// that entry, and that entry becomes the selection.
			if (colorItems.get(colorItems.size() - 1).Id.equals("CustomColor")) {
			colorItems.get(colorItems.size() - 1).Status = "T";
			colorItems.get(colorItems.size() - 1).Name = selected_Color;
			}
		colorAdapter.notifyDataSetChanged();
	}

	/**
	 * All three strings must be decimal integers or Integer.parseInt throws NumberFormatException;
	 * RangeInputFilter keeps the editors within 0–255.
	 */
	public String rgbStringsToHex(String r, String g, String b) {
		return rgbToHex(Integer.parseInt(r), Integer.parseInt(g),
				Integer.parseInt(b));
	}

	/**
	 * Lower-case six-digit form, e.g. (255, 128, 0) gives "#ff8000".
	 */
	private static String rgbToHex(int r, int g, int b) {
		return String.format("#%02x%02x%02x", r, g, b);
	}

	/**
	 * Empty editors count as 0, so red "255", an empty green and blue "16" give "#ff0010".
	 * edtHexFocous is cleared before the hex editor is written so its watcher does not convert
	 * back. When the code passes Hex_Validation, it becomes selected_Color, and a trailing custom
	 * entry, if present, takes the code and the selection.
	 */
	private void setRGBFields() {
		String r, g, b;
		r = redEdit.getText().toString();
		g = greenEdit.getText().toString();
		b = blueEdit.getText().toString();

		r = r.length() > 0 ? r : "0";
		g = g.length() > 0 ? g : "0";
		b = b.length() > 0 ? b : "0";

		if (r.length() > 0 && g.length() > 0 && b.length() > 0) {
			redValue = r;
			greenValue = g;
			blueValue = b;
			headervalue = rgbStringsToHex(redValue, greenValue, blueValue);
			String[] colrs = headervalue.split("#");
			edtHexFocous = false;
			if (colrs.length > 1) {
				hexEdit.setText(colrs[1].toLowerCase());
				if (Hex_Validation(headervalue)) {

					selected_Color = headervalue;
					for (int i = 0; i < colorItems.size(); i++) {
						colorItems.get(i).Status = "F";
					}
					if (colorItems.get(colorItems.size() - 1).Id.equals("CustomColor")) {
						colorItems.get(colorItems.size() - 1).Status = "T";
						colorItems.get(colorItems.size() - 1).Name = selected_Color;
					}
					colorAdapter.notifyDataSetChanged();
				}

			}
		}
	}

	/**
	 * Example: 0x1A2B3C writes 26, 43 and 60 to the RGB editors and "1A2B3C" to the hex editor,
	 * sets headervalue to "#1A2B3C" and returns "26,43,60".
	 */
	public String setColorFields(int color) {

		String value = "";

		redValue = String.valueOf((color & 0xff0000) >> 16);
		greenValue = String.valueOf((color & 0x00ff00) >> 8);
		blueValue = String.valueOf((color & 0x0000ff));

		redEdit.setText(redValue);
		greenEdit.setText(greenValue);
		blueEdit.setText(blueValue);
		headervalue = String.format("#%06X", (0xFFFFFF & color));
		String[] values = headervalue.split("#");
		hexEdit.setText(values[1]);
		value = value + redValue + value + "," + greenValue + value + ","
				+ blueValue + value;

		return value;

	}


	/**
	 * The caller has already cleared every status; this marks the tapped entry and resets the last
	 * entry to unselected white. Both focus flags are cleared first so the following editor writes
	 * trigger no conversion. The hex editor is set only when the name contains '#'; the RGB
	 * editors take the entry's stored component strings.
	 */
	private void selectGridItem(View Color) {
		edtHexFocous = false;
		edtRgbFocous = false;
		int tag = colorGrid.getPositionForView(Color); // Auto calculate
																// position of
																// item

		colorItems.get(tag).Status = "T";
		colorItems.get(colorItems.size() - 1).Status = "F";
		colorItems.get(colorItems.size() - 1).Name = "#FFFFFF";
		selected_Color = colorItems.get(tag).Name;
		if (colorItems.get(tag).Name.contains("#")) {
			String[] values = colorItems.get(tag).Name.split("#");
			if (values.length > 1)
				hexEdit.setText(values[1].toLowerCase());
		}
		redEdit.setText(colorItems.get(tag).Name_Red.trim());
		greenEdit.setText(colorItems.get(tag).Name_Green.trim());
		blueEdit.setText(colorItems.get(tag).Name_Blue.trim());
		colorAdapter.notifyDataSetChanged();

	}

	public void onCustomColorChosen(View v, int color) {

	}

	/**
	 * Adapts the activity's own colorItems list to the GridView, so changes show after
	 * notifyDataSetChanged.
	 */
	public class ColorGridAdapter extends BaseAdapter {
		LayoutInflater colorGrid_inflater = null;
		int ids = -1;
		GridItemHolder holder = null;

		@Override
		public int getCount() {
			return colorItems.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses convert views through GridItemHolder tags. The custom entry always shows its
		 * check mark and gets no click listener. A palette entry shows the check when Status is
		 * "T", and drawing it records its position in selectedPosition.
		 */
		@SuppressLint("InlinedApi")
		@Override
		public View getView(final int position, View convertView,
							ViewGroup parent) {
			View vi = convertView;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.color_picker_list_item, null);
				View v = vi;
				holder = new GridItemHolder();
				holder.customCircle = (CustomCircleView) v
						.findViewById(R.id.Color1);
				holder.selection = (ImageView) v
						.findViewById(R.id.check_selected_color);
				v.setTag(holder);
			} else {
				holder = (GridItemHolder) vi.getTag();
			}

			holder.selection.setVisibility(View.GONE);

			if (colorItems.get(position).Id
					.equalsIgnoreCase("CustomColor")) {
				holder.customCircle.setCircleColor(colorItems.get(position).Name);
				holder.selection.setVisibility(View.VISIBLE);

			} else {
				holder.customCircle.setCircleColor(colorItems.get(position).Name);
				

				if (colorItems.get(position).Status
						.equalsIgnoreCase("T")) {

					holder.selection.setVisibility(View.VISIBLE);
					selectedPosition = position;

				} else {
					holder.selection.setVisibility(View.GONE);

				}
				vi.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A tap on the already selected position does nothing; otherwise every
						// status is cleared before selectGridItem marks the new one.
						if (selectedPosition != position) {
							selectedPosition = position;
							for (int i = 0; i < colorItems.size(); i++) {
								colorItems.get(i).Status = "F";
							}

							selectGridItem(v);

						}
					}
				});

			}
			return vi;
		}

		class GridItemHolder {
			CustomCircleView customCircle;
			ImageView selection;
		}
	}

	/**
	 * Hides the progress indicator for every reply. A successful, non-empty reply with request
	 * code 5020 goes to handleColorResponse, and a successful but empty or null one shows a
	 * no-response dialog.
	 */
	@Override
	public void onStringResponse(int requestCode, String result, Boolean isFailed) throws Exception
	{
		ProgressHelper.hideProgress();
		if(!isFailed) {
			if (result != null && result.length() > 0) {
				if(requestCode==5020)
					handleColorResponse(result);

			} else {
				DialogHelper.showMessageDialog(WebsiteColorPicker.this,
						getResources().getString(R.string.alert_dialog_server_no_response));
			}
		}

	}
	/**
	 * Checks the text the edit would produce: dest before the edit, then the new source, then dest
	 * after it. Returning null keeps the edit and "" rejects it. With "25" present, typing "5"
	 * gives 255 and is kept, while "6" gives 256 and is rejected. Unparsable results are rejected
	 * too, but a deletion's source is already empty, so it still deletes.
	 */
	public class RangeInputFilter implements InputFilter {
		int min, max;

		public RangeInputFilter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		/**
		 * Accepts the bounds in either order, inclusive at both ends.
		 */
		private boolean isInRange(int min, int max, int input) {
			if (max > min) {
				return input >= min && input <= max;
			} else {
				return input >= max && input <= min;
			}
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			try {
				int input = Integer.parseInt(dest.subSequence(0, dstart)
						.toString()
						+ source
						+ dest.subSequence(dend, dest.length()));
				if (isInRange(min, max, input))
					return null;
			} catch (NumberFormatException nfe) {
			}
			return "";
		}
	}

	/**
	 * One palette entry: Name is the colour code, the Name_ fields hold decimal components as
	 * strings, and Status is "T" when selected, "F" otherwise.
	 */
	public class ColorItem {
		String Name = "", Id = "", Name_Red = "", Name_Green = "",
				Name_Blue = "", Status = "F";
	}

	/**
	 * True only when the whole string is '#' followed by exactly three or six hex digits.
	 */
	public boolean Hex_Validation(String hex) {
		hexMatcher = hexPattern.matcher(hex);
		return hexMatcher.matches();
	}

	/**
	 * Hides the check images imageView1 through imageView10 whatever view is passed.
	 */
	void Color_ImageHide(View view) {
		binding.imageView1.setVisibility(View.GONE);
		binding.imageView2.setVisibility(View.GONE);
		binding.imageView3.setVisibility(View.GONE);
		binding.imageView4.setVisibility(View.GONE);
		binding.imageView5.setVisibility(View.GONE);
		binding.imageView6.setVisibility(View.GONE);
		binding.imageView7.setVisibility(View.GONE);
		binding.imageView8.setVisibility(View.GONE);
		binding.imageView9.setVisibility(View.GONE);
		binding.imageView10.setVisibility(View.GONE);
	}

	/**
	 * Sends a request with "Key" set to "INVOICE" under request code 5020, with this activity as
	 * the callback; the reply returns through onStringResponse.
	 */
	private void RequestColorList() {
		JsonParams jsonParams = new JsonParams();
		JSONObject finalJsonParams = jsonParams.buildParamsWithPair(true, true,false, WebsiteColorPicker.this, "Key", "INVOICE");
		new ApiRequest(this,5020, finalJsonParams,this,false).dispatchRequest();

	}




	/**
	 * The reply is parsed with Gson and re-serialised so org.json can read it. "CurrenctCode"
	 * becomes the selected colour and header text. A non-empty "ListColorCodes" array replaces
	 * colorItems, custom entry included, with one entry per code. Each Id is the index followed by
	 * "1", so index 12 gives "121", and the component fields stay empty.
	 */
	private void handleColorResponse(String response_json)
	{
		try {
			JsonElement jelem = JsonParser.parseString(response_json);
			String gson = new Gson().toJson(jelem);
			JSONObject jobject = new JSONObject(gson);
			ColorPayload color =new ColorPayload();
			ArrayList<ColorItem> colorlist =new ArrayList<>();
			colorlist.clear();
			JSONArray listColorCodes=jobject.optJSONArray("ListColorCodes");
			String currentCodes= jobject.optString("CurrenctCode");
			selected_Color=currentCodes;
			selectedcolortext=currentCodes;
			if(listColorCodes!=null)
			{
				if(listColorCodes.length()>0)
				{
					colorItems.clear();
					color.status="T";
					color.colorCode=currentCodes;
					for(int i=0;i<listColorCodes.length();i++)
					{
						ColorItem item=new ColorItem();
						item.Name=listColorCodes.optString(i);
						item.Id=i+"1";
						colorItems.add(item);
					}
				}


			}
			if(listCircle.size()>0)
			{
				// The swatch adapter gets colorItems itself, so later changes to that list show on
				// rebind.
				binding.recyclerView1.setAdapter(new ColorAdapter(this,colorItems));
			}
			else {
				binding.recyclerView1.setVisibility(View.GONE);
			}
			binding.linearLayout8.setVisibility(View.VISIBLE);

		}
		catch (Exception ee)
		{
			ee.printStackTrace();
		}
		// The swatch section is shown even when parsing threw.
		binding.linearLayout8.setVisibility(View.VISIBLE);
	}
	/**
	 * A swatch is checked when its code equals the header field's text, ignoring '#' and case, so
	 * any typed code matching a swatch checks it.
	 */
	public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder>
	{
		private List<ColorItem> items;
		private Context context;
		private int lastSelected=-1;
		public ColorAdapter(Context context, List<ColorItem> items)
		{
			this.items = items;
			this.context = context;
		}
		@Override
		public void onBindViewHolder(ColorViewHolder viewHolder, final int i)
		{
			viewHolder.getBinding().circleView.setCircleColor(items.get(i).Name);
			if(items.get(i).Name.replace("#","").equalsIgnoreCase(binding.editText2.getText().toString().trim().replace("#","")))
			viewHolder.getBinding().imageView.setVisibility(View.VISIBLE);
			else viewHolder.getBinding().imageView.setVisibility(View.GONE);
			// A tap writes the swatch code, lower case and without '#', into the header field,
			// whose watcher updates the stroke, and then moves the cursor to the end. The listener
			// reads colorItems rather than items; handleColorResponse passes that same list.
			viewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					binding.editText2.setText(colorItems.get(i).Name.replace("#","").toLowerCase());
					try {
						binding.editText2.setSelection(binding.editText2.getText().toString().length());
					}
					catch (Exception jj)
					{
						jj.printStackTrace();
					}
					notifyDataSetChanged();
				}
			});
			viewHolder.getBinding().executePendingBindings();
		}

		@Override
		public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
			View itemView = LayoutInflater
					.from(context)
					.inflate(R.layout.color_picker_item, viewGroup, false);

			return new ColorViewHolder(itemView);
		}

		@Override
		public int getItemCount()
		{
			return items !=null? items.size():0;
		}

		public class ColorViewHolder extends RecyclerView.ViewHolder
		{
			CircleBinding binding;
			public ColorViewHolder(View v)
			{
				super(v);
				// Binds the inflated item layout to CircleBinding, from which onBindViewHolder
				// reads the circle and the check image.
				binding=DataBindingUtil.bind(v);
			}
			public CircleBinding getBinding()
			{
				return binding;
			}
		}
	}



}
