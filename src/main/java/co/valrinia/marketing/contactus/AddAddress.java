/*
 * Drives the screen that adds or edits one business location: address, state and city, email,
 * phone, landmark, postal code, a primary flag and rows of opening hours. onCreate reads the mode
 * and list position from the intent, copies the chosen entry of the static ContactUs.locations
 * into the inputs, builds one timing row per saved day group, and only then wires listeners, so
 * the prefill does not mark the form dirty. State and city come back from CommonListSeletion
 * through onActivityResult, day sets through a "daysrefresh" broadcast from DaysList, and
 * coordinates from AddLocationInMap or the Geocoder. On save, onClick checks the fields in a fixed
 * order, saveTimings turns the rows into per-day slot strings and a display summary, and
 * saveAddress posts them; replies return through onStringResponse keyed by request id.
 * collectDayViews writes the row it reads into shared fields (daysString, openTime, closeTime and
 * the three field pointers) that its callers read straight after.
 */
package co.valrinia.marketing.contactus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.utils.listUI.CommonListSeletion;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DateFormats;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.AddressFormBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.callback.ResultCallback;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, time-picker listener and network callback, so taps arrive in
 * onClick keyed by view id, picked times in onTimeSet and server replies in onStringResponse keyed
 * by request id.
 */
public class AddAddress extends AppCompatActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, StringCallback {
	/**
	 * Captured once when the activity is created; onTimeSet resets pickedHour and pickedMinute
	 * from it, so they go back to the creation time rather than the current time.
	 */
	public Calendar now = Calendar.getInstance();
	/**
	 * mode "C" adds a location; onCreate rewrites "CE" to "E", and every other value is handled as
	 * an edit of the entry at position. cityId and stateId must both be set for validateCityState
	 * to pass.
	 */
	public String mode = "", cityName = "", cityId = "", stateName = "", stateId = "";
	/**
	 * Toggled by taps on mondayLayout and sent as IsPrimary through AppUtils.booleanToTfString.
	 */
	public boolean isPrimary = false;
	/*****Time Picker Variables****/
	public Calendar pickedTime = Calendar.getInstance();
	public int pickedHour;
	public int pickedMinute;
	public ArrayList<String> allSlots = new ArrayList<String>();
	/**
	 * One list per weekday, rebuilt on each save; every entry is an "open - close" pair from a
	 * timing row whose days include that weekday.
	 */
	public ArrayList<String> mondayTimes = new ArrayList<String>();
	public ArrayList<String> tuesdayTimes = new ArrayList<String>();
	public ArrayList<String> wednesdayTimes = new ArrayList<String>();
	public ArrayList<String> thursdayTimes = new ArrayList<String>();
	public ArrayList<String> fridayTimes = new ArrayList<String>();
	public ArrayList<String> saturdayTimes = new ArrayList<String>();
	public ArrayList<String> sundayTimes = new ArrayList<String>();
	/**
	 * savedDayTexts, savedOpenTimes and savedCloseTimes are parallel: index i of each together
	 * makes one saved timing row, copied from the edited location in onCreate.
	 */
	public ArrayList<String> savedDayTexts = new ArrayList<String>();
	public ArrayList<String> savedOpenTimes = new ArrayList<String>();
	public ArrayList<String> savedCloseTimes = new ArrayList<String>();
	public CharSequence[] weekdayNames = new CharSequence[] { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };
	/**
	 * Only indices 0 to 6 are filled, Monday to Sunday, in onCreate; addTimingRow maps stored
	 * English abbreviations to these labels and collectDayViews maps them back.
	 */
	public CharSequence[] localizedDayNames = new CharSequence[10];
	/**
	 * Set to the first child of the tapped time field's grandparent; onTimeSet greys it once the
	 * field has text.
	 */
	public View dayLabelView;
	/**
	 * latitude and longitude start as "0.0" and are replaced by the edited location's values, the
	 * map result or the first Geocoder match. openTime, closeTime and daysString hold the row last
	 * read by collectDayViews. errorField names the field whose popup is shown: "1" address, "2"
	 * email, "3" location name, "4" postal code.
	 */
	public String openTimeText = null, latitude = "" + 0.0, longitude = "" + 0.0, closeTimeText = null, daysText = null, openTime = null, closeTime = null, daysString = null,
			mondaySlots = "", tuesdaySlots = "", wednesdaySlots = "", thursdaySlots = "", fridaySlots = "", saturdaySlots = "", sundaySlots = "", locationId = "",
			errorField = "";
	public Typeface boldTypeface = null, typeface = null;
	public View clickedView;
	/**
	 * Index into ContactUs.locations, parsed from the "pos" extra; stays -1 when that extra is
	 * missing.
	 */
	public int position = -1;
	public View dayRowView;

	public IntentFilter daysRefreshFilter;
	public BaseApplicationBM app;

	/**
	 * Static, set in onCreate and cleared in onDestroy; hideErrorPopup and the save branch of
	 * onClick check binding for null before use.
	 */
	public static AddressFormBinding binding;
	public static Activity activity;
	/**
	 * Non-null only while an error popup is attached to errorLayout; hideErrorPopup removes it and
	 * sets this back to null.
	 */
	public View errorPopup = null;

	/**
	 * Padding for the error popup text, converted from dp in setupLayoutParams.
	 */
	public int padLeft, padRight, padTop, padBottom;
	public int popupWidth;
	/**
	 * Set when a save check fails; while true, focusing the field named by errorField shows its
	 * popup again, and typing in that field clears it.
	 */
	public boolean hasError = false;
	// RegEx to validate email address.
	public final Pattern emailPattern = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(" + "\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
	/**
	 * Taken from ServiceChatHead.instance in reportScreen when not already set.
	 */
	public ResultCallback chatHead;
	/**
	 * Set by edits to the location name, address, email, phone and city inputs and by the primary
	 * toggle; saveTimings closes an edit without saving when this is false and the timings are
	 * unchanged.
	 */
	public boolean dirty = false;
	/**
	 * Rebuilt in saveTimings as one "days,open - close;" entry per non-empty row and sent as
	 * AppDisplayInfo.
	 */
	public StringBuilder displayInfo;
	/**
	 * The edited location's stored summary, compared with displayInfo to detect an unchanged edit.
	 */
	public String savedDisplayInfo;
	/**
	 * daysView and daysRow are the day field and label last opened with openDayPicker, used by the
	 * daysrefresh receiver. openHrsField, closeHrsField and daysField point at the last row added
	 * or read, and updateSaveButton inspects them.
	 */
	public View daysView = null, openHrsField, closeHrsField, daysField, daysRow = null;
	public View deleteImage;
	/**
	 * False while a timing row is incomplete; the save tap then only shows a toast. Typing in the
	 * address input sets it back to true.
	 */
	public boolean saveEnabled = true;
	public ArrayList<String> selectedDays;

	/**
	 * Raised by text changes in the address, landmark, state, city and postal code inputs; cleared
	 * when the Geocoder finds a match or the map returns coordinates.
	 */
	public boolean geocodeNeeded = false;
	public DaysRefreshReceiver daysRefreshReceiver;

	/**
	 * Parallel lists filled by parseStates: stateIds.get(i) is the id of stateNames.get(i). They
	 * are kept for the activity's lifetime, so the states request runs only while the list is
	 * empty.
	 */
	public ArrayList<String> stateNames = new ArrayList<>();
	public ArrayList<String> stateIds = new ArrayList<>();


	/**
	 * The localized day labels are filled before any row is built because addTimingRow reads them,
	 * and the receiver is registered before a day picker can be opened.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		// Assigned before any view access below; the static binding is what every other method
		// reads.
		binding = DataBindingUtil.setContentView(this, R.layout.add_address);
		activity = this;

		localizedDayNames[0] = getResources().getString(R.string.mon);
		localizedDayNames[1] = getResources().getString(R.string.tue);
		localizedDayNames[2] = getResources().getString(R.string.wed);
		localizedDayNames[3] = getResources().getString(R.string.thu);
		localizedDayNames[4] = getResources().getString(R.string.fri);
		localizedDayNames[5] = getResources().getString(R.string.sat);
		localizedDayNames[6] = getResources().getString(R.string.sun);

		// Stays hidden until clearTimings adds a row by hand.
		binding.viewBottom.setVisibility(View.GONE);
		daysRefreshFilter = new IntentFilter("daysrefresh");
		// type "1" shows daysText in the day field last opened by openDayPicker and greys its
		// label; type "2" empties that field and disables adding rows and saving until a row is
		// complete. Nothing happens before a day field has been opened, and a missing type throws
		// inside the try and is only logged.
		daysRefreshReceiver = new DaysRefreshReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				String action = intent.getStringExtra("type");

				if (daysView != null)
					try {
						if (action.equalsIgnoreCase("1")) {
							((TextView) daysView).setText(daysText);
							((TextView) daysRow).setTextColor(getResources().getColor(R.color.gray_text));
							updateSaveButton();
						} else if (action.equalsIgnoreCase("2")) {
							((TextView) daysView).setText("");
							daysText = null;
							updateSaveButton();
							binding.titleLabel.setEnabled(false);
							binding.titleLabel.setAlpha((float) 0.4);
							((TextView) daysRow).setTextColor(getResources().getColor(R.color.transparent));

							saveEnabled = false;
							binding.monStartLabel.setAlpha((float) 0.4);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
			}
		};

		// Paired with the unregisterReceiver call in onDestroy.
		registerReceiver(daysRefreshReceiver, daysRefreshFilter);

		Intent intent = getIntent();

		// Without a type extra, mode stays empty and the edit branch below runs.
		if (intent.hasExtra("type")) {
			mode = intent.getStringExtra("type");
		}
		if (intent.hasExtra("pos")) {
			// The position arrives as a string; a non-numeric value throws NumberFormatException
			// here.
			position = Integer.parseInt(intent.getStringExtra("pos"));
		}
		reportScreen();
		// Adding: the location name input and the timings section appear only when at least one
		// location already exists, and the delete link stays hidden.
		if (mode.equalsIgnoreCase("C")) {
			if (ContactUs.locations != null && ContactUs.locations.size() > 0) {
				binding.postalCodeLayout.setVisibility(View.VISIBLE);
				binding.timingsSubLayout.setVisibility(View.VISIBLE);
			} else {
				binding.postalCodeLayout.setVisibility(View.GONE);
				binding.timingsSubLayout.setVisibility(View.GONE);
			}
			binding.subtitleLabel.setVisibility(View.GONE);
			binding.topBarBinding.labelProfile.setText(R.string.add_address);

		} else {
			binding.postalCodeLayout.setVisibility(View.GONE);
			binding.timingsSubLayout.setVisibility(View.GONE);
			// Opens with the add-screen layout but continues as an edit, so saveAddress sends
			// LocationID; the id and the stored coordinates are copied only when the entry has a
			// non-empty id.
			if (mode.equalsIgnoreCase("CE")) {
				mode = "E";
				binding.subtitleLabel.setVisibility(View.GONE);
				binding.topBarBinding.labelProfile.setText(R.string.add_address);
				if (ContactUs.locations.get(position).locationId.trim().length() > 0) {
					locationId = ContactUs.locations.get(position).locationId;
					latitude = ContactUs.locations.get(position).latitude;
					longitude = ContactUs.locations.get(position).longitude;
				}
			} else {
				// Plain edit: the stored coordinates are kept unless the Geocoder or the map
				// replaces them.
				latitude = ContactUs.locations.get(position).latitude;
				longitude = ContactUs.locations.get(position).longitude;

				// With a single location the name and timings sections and the delete link are
				// hidden; with two or more they are shown.
				if (ContactUs.locations != null && ContactUs.locations.size() > 1) {
					binding.postalCodeLayout.setVisibility(View.VISIBLE);
					binding.timingsSubLayout.setVisibility(View.VISIBLE);
				} else {
					binding.postalCodeLayout.setVisibility(View.GONE);
					binding.timingsSubLayout.setVisibility(View.GONE);
				}
				if (ContactUs.locations != null && ContactUs.locations.size() > 1) {
					binding.topBarBinding.labelProfile.setText(R.string.edit_address);
					binding.subtitleLabel.setVisibility(View.VISIBLE);
				} else {
					binding.subtitleLabel.setVisibility(View.GONE);
					binding.topBarBinding.labelProfile.setText(R.string.add_address);
				}
				// Overrides the title chosen just above, so the edit path always shows
				// edit_address.
				binding.topBarBinding.labelProfile.setText(R.string.edit_address);
				// The binding names do not follow the data: postalCodeInput holds the location
				// name, nameInput the address, landmarkInput the email, stateInput the phone,
				// address2Input the city, mobileInput the state, cityInput the landmark and
				// emailInput the postal code. saveAddress reads them back with the same mapping.
				if (ContactUs.locations != null && ContactUs.locations.size() > 0) {
					binding.postalCodeInput.setText(ContactUs.locations.get(position).locationName.trim());
					binding.nameInput.setText(ContactUs.locations.get(position).address.trim());
					if (ContactUs.locations.get(position).emailId.trim().length() > 0)
						binding.landmarkInput.setText(ContactUs.locations.get(position).emailId.trim());

					// The checkbox image is changed only when the entry is primary; otherwise the
					// layout's own image stays.
					if (ContactUs.locations.get(position).isPrimary) {
						isPrimary = true;
						binding.checkBoxImage.setImageResource(R.mipmap.ic_check_bo_checked);
					}

					if (ContactUs.locations.get(position).phoneNo.trim().length() > 0)
						binding.stateInput.setText(ContactUs.locations.get(position).phoneNo.trim());

					if (ContactUs.locations.get(position).locationId.trim().length() > 0)
						locationId = ContactUs.locations.get(position).locationId;

					if (ContactUs.locations.get(position).cityId.trim().length() > 0)
						cityId = ContactUs.locations.get(position).cityId;
					if (ContactUs.locations.get(position).city.trim().length() > 0) {
						cityName = ContactUs.locations.get(position).city;
						binding.address2Input.setText(cityName);
					}

					// stateId is taken only together with a non-empty state name.
					if (ContactUs.locations.get(position).state.trim().length() > 0) {
						stateName = ContactUs.locations.get(position).state;
						stateId = ContactUs.locations.get(position).stateId;
						binding.mobileInput.setText(stateName);
					}
					if (ContactUs.locations.get(position).landMark.trim().length() > 0)
						binding.cityInput.setText(ContactUs.locations.get(position).landMark.trim());
					if (ContactUs.locations.get(position).postalCode.trim().length() > 0)
						binding.emailInput.setText(ContactUs.locations.get(position).postalCode.trim());
					// The stored lists are added into this activity's own lists before any row is
					// built from them.
					if (ContactUs.locations.get(position).timingsDisplayInfo != null && ContactUs.locations.get(position).timingsDisplayInfo.trim().length() > 0) {

						savedDisplayInfo = ContactUs.locations.get(position).timingsDisplayInfo;
						savedDayTexts.addAll(ContactUs.locations.get(position).days);
						savedOpenTimes.addAll(ContactUs.locations.get(position).openTimes);
						savedCloseTimes.addAll(ContactUs.locations.get(position).closeTimes);
						// A stored "null" string takes the else branch, which adds one blank row
						// without making the timings section visible.
						if (savedDisplayInfo != null && savedDisplayInfo.length() > 0 && !savedDisplayInfo.equalsIgnoreCase("null") && !savedDisplayInfo.equalsIgnoreCase("")) {

							binding.checkLayout.setVisibility(View.VISIBLE);

							binding.monCloseLayout.setVisibility(View.VISIBLE);

							// One row per saved group; when the open or close list is shorter than
							// the day list, get throws and that row is skipped, as is a row whose
							// days contain no known token (see addTimingRow).
							for (int i = 0; i < savedDayTexts.size(); i++) {
								try {
									addTimingRow(savedDayTexts.get(i), savedOpenTimes.get(i), savedCloseTimes.get(i));

								} catch (Exception e) {

								}
							}

						} else {
							addTimingRow(null, null, null);
						}

					}
				} else {
					// No locations at all: returns result code 0, which equals RESULT_CANCELED,
					// and closes.
					setResult(0);
					finish();
				}
			}
			// Sets the map button's alpha from the prefilled state, city and address.
			isFormValid();
		}

		// Runs after the prefill in every mode, so only later user edits fire the watchers.
		initListeners();
		// Waits 200 ms before focusing: the location name input when locations exist, otherwise
		// the address input; before Lollipop the window is only told to show the keyboard.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (AppUtils.checkLollipopOrLater())
					AppUtils
							.requestFocusAndShowKeyboard(
									ContactUs.locations != null && ContactUs.locations.size() > 0 ? binding.postalCodeInput : binding.nameInput,
									AddAddress.this);
				else
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			}
		}, 200);

	}

	/**
	 * Wraps the base context with BaseApplicationBM.wrapContext before the activity uses it, so
	 * resources are resolved through the wrapped context.
	 */
	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}

	/**
	 * Requests the state list for the saved country id as request 4046; onStringResponse passes
	 * the reply to parseStates, which fills the lists and opens the picker.
	 */
	public final void loadStates() {
		JSONObject jsonObject = new JSONObject();
		ArrayList<String> urlParamList = new ArrayList<String>();
		urlParamList.add("?countryid=" + AppPrefs.getCountryId(this));

		new ApiRequest(this, 4046, jsonObject, urlParamList, this, true).dispatchRequest();
	}

	/**
	 * Opens the state list as request 21 with the current state text and both parallel lists;
	 * onActivityResult stores the choice and clears the city.
	 */
	public final void showStatePicker() {
		Intent singleMultiEditMail = new Intent(this, CommonListSeletion.class);

		singleMultiEditMail.putExtra("Header", getResources().getString(R.string.hint_popup_state));
		singleMultiEditMail.putExtra("State", binding.mobileInput.getText().toString().trim());
		singleMultiEditMail.putStringArrayListExtra("StateNames", stateNames);
		singleMultiEditMail.putExtra("mainsize", "2");
		singleMultiEditMail.putStringArrayListExtra("StateIds", stateIds);
		startActivityForResult(singleMultiEditMail, 21);
		overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * Runs when titleLabel is tapped: shows the timings section, appends an empty row, and
	 * disables both titleLabel and saving until that row is filled and updateSaveButton re-enables
	 * them.
	 */
	public void clearTimings() {
		binding.viewBottom.setVisibility(View.VISIBLE);
		binding.checkLayout.setVisibility(View.VISIBLE);
		binding.monCloseLayout.setVisibility(View.VISIBLE);
		addTimingRow(null, null, null);
		binding.titleLabel.setEnabled(false);
		binding.titleLabel.setAlpha((float) 0.4);
		saveEnabled = false;
		binding.monStartLabel.setAlpha((float) 0.4);
		binding.getRoot().requestLayout();
	}

	/**
	 * Stored days are English abbreviations joined by " - "; each is swapped for its localized
	 * label, so "Mon - Fri" becomes the mon and fri strings joined the same way. A "Monday" token
	 * replaces the whole label with the monday and sunday strings.
	 */
	public final void addTimingRow(String days, String openTime, String closeTime) {

		if (days != null && days.length() > 0 && !days.equalsIgnoreCase("")) {
			String[] daysArr = days.split(" - ");
			String daysLabel = "";
			for (int i = 0; i < daysArr.length; i++) {
				if (daysArr[i].equalsIgnoreCase("Mon")) {
					daysLabel += localizedDayNames[0].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Tue")) {
					daysLabel += localizedDayNames[1].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Wed")) {
					daysLabel += localizedDayNames[2].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Thu")) {
					daysLabel += localizedDayNames[3].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Fri")) {
					daysLabel += localizedDayNames[4].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Sat")) {
					daysLabel += localizedDayNames[5].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Sun")) {
					daysLabel += localizedDayNames[6].toString() + " - ";
				} else if (daysArr[i].equalsIgnoreCase("Monday")) {
					daysLabel = getResources().getString(R.string.monday) + " - " + getResources().getString(R.string.sunday) + " - ";
				}
			}
			// Drops the trailing " - ". When no token matched, daysLabel is empty and substring(0,
			// -3) throws, which the caller in onCreate catches, skipping the row.
			daysLabel = daysLabel.substring(0, daysLabel.length() - 3);
			days = daysLabel;
		} else
			days = null;

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; it is attached to checkLayout at the end.
		View view = inflater.inflate(R.layout.business_timings_item, null);

		// deleteImage and the three field pointers below end up on the newest row.
		deleteImage = (ImageView) view.findViewById(R.id.remove);
		TextView daysLabel = (TextView) view.findViewById(R.id.days);
		TextView hintDays = (TextView) view.findViewById(R.id.txt_days);
		TextView hintOpenHrs = (TextView) view.findViewById(R.id.txt_open_hrs);
		TextView hintClose = (TextView) view.findViewById(R.id.txt_close);
		hintDays.setHint(getResources().getString(R.string.timings_select) + "*");
		daysLabel.setHint(getResources().getString(R.string.timings_select) + "*");
		daysLabel.setText(days);
		if (days != null && days.trim().length() > 0 && !days.equalsIgnoreCase("null"))
			hintDays.setTextColor(getResources().getColor(R.color.gray_text));
		daysLabel.setTypeface(typeface);
		hintDays.setTypeface(boldTypeface);
		hintOpenHrs.setTypeface(boldTypeface);
		hintClose.setTypeface(boldTypeface);
		// updateSaveButton reads daysField, openHrsField and closeHrsField, so pointing them at
		// this row makes it the row that decides whether saving is enabled.
		daysField = daysLabel;

		TextView openHrs = (TextView) view.findViewById(R.id.edt_open_hrs);
		openHrs.setText(openTime);
		openHrs.setHint(getResources().getString(R.string.business_open_hrs) + "*");

		openHrs.setTypeface(typeface);
		if (openTime != null && openTime.trim().length() > 0 && !openTime.equalsIgnoreCase("null"))
			((TextView) view.findViewById(R.id.txt_open_hrs)).setTextColor(getResources().getColor(R.color.gray_text));
		openHrsField = openHrs;

		TextView closeHrs = (TextView) view.findViewById(R.id.edt_close_hrs);
		closeHrs.setText(closeTime);
		closeHrs.setHint(getResources().getString(R.string.business_close_hrs) + "*");

		closeHrs.setTypeface(typeface);
		if (closeTime != null && closeTime.trim().length() > 0 && !closeTime.equalsIgnoreCase("null"))
			((TextView) view.findViewById(R.id.txt_close)).setTextColor(getResources().getColor(R.color.gray_text));
		closeHrsField = closeHrs;

		view.setPadding(0, 10, 0, 5);
		// A new row always disables adding and saving first; updateSaveButton then re-enables both
		// at once if the row came prefilled.
		binding.titleLabel.setEnabled(false);
		binding.titleLabel.setAlpha((float) 0.4);
		saveEnabled = false;
		binding.monStartLabel.setAlpha((float) 0.4);
		updateSaveButton();

		// The three fields route to onClick, which opens the day list or a time picker by id.
		daysLabel.setOnClickListener(this);
		openHrs.setOnClickListener(this);
		closeHrs.setOnClickListener(this);
		// Appended last; hasIncompleteRows lets only the last child stay fully empty.
		binding.checkLayout.addView(view, binding.checkLayout.getChildCount());
	}

	/**
	 * Sizes views from screen dimensions. rootLayout is centred vertically: with a screen height
	 * of 1920 and a computed layout height of 1600, the top margin is (1920 - 1600) / 2 = 160.
	 */
	public final void setupLayoutParams() {
		padLeft = AppUtils.intDpToPixels(40, this);
		padRight = AppUtils.intDpToPixels(35, this);
		padTop = AppUtils.intDpToPixels(26, this);
		padBottom = AppUtils.intDpToPixels(38, this);

		popupWidth = (int) AppUtils.percentOf(67.97f, AppUtils.getScreenWidth(this));

		int topLeftIconSize = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));

		int screenHeight = AppUtils.getScreenHeight(this);
		int layoutHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge, screenHeight);

		int finalTopMargin = (screenHeight - layoutHeight) / 2;

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.rootLayout.getLayoutParams();
		params.height = layoutHeight;
		params.setMargins(0, finalTopMargin, 0, 0);
		binding.rootLayout.setLayoutParams(params);

		int closeButtonSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
		int marginTop = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));

		RelativeLayout.LayoutParams closeButtonParams = (RelativeLayout.LayoutParams) binding.topBarBinding.navHome.getLayoutParams();
		closeButtonParams.height = closeButtonSize;
		closeButtonParams.width = closeButtonSize;
		// The close button's left margin equals the top-left icon size and its right margin half
		// of that.
		closeButtonParams.setMargins(topLeftIconSize, marginTop, topLeftIconSize / 2, marginTop);
		binding.topBarBinding.navHome.setLayoutParams(closeButtonParams);


		int marginLeft = (int) AppUtils.percentOf(5.5f, AppUtils.getScreenWidth(this));
		// marginTop is reassigned here and reused for every input layout below.
		marginTop = (int) AppUtils.percentOf(2.34f, AppUtils.getScreenHeight(this));

		RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) binding.nameLayout.getLayoutParams();

		nameParams.setMargins(marginLeft, marginTop, marginLeft, 0);
		binding.nameLayout.setLayoutParams(nameParams);

		LinearLayout.LayoutParams addressLine2Params = (LinearLayout.LayoutParams) binding.address2Layout.getLayoutParams();

		// The city and state layouts each get half the side margin on one side only: city on its
		// left, state on its right.
		addressLine2Params.setMargins(marginLeft / 2, marginTop, marginLeft, 0);
		binding.address2Layout.setLayoutParams(addressLine2Params);

		LinearLayout.LayoutParams mobileLayoutParams = (LinearLayout.LayoutParams) binding.mobileLayout.getLayoutParams();
		mobileLayoutParams.setMargins(marginLeft, marginTop, marginLeft / 2, 0);
		binding.mobileLayout.setLayoutParams(mobileLayoutParams);

		RelativeLayout.LayoutParams addressLine1Params = (RelativeLayout.LayoutParams) binding.address1Layout.getLayoutParams();

		addressLine1Params.setMargins(marginLeft, marginTop, marginLeft, 0);
		binding.address1Layout.setLayoutParams(addressLine1Params);

		RelativeLayout.LayoutParams cityParams = (RelativeLayout.LayoutParams) binding.cityLayout.getLayoutParams();

		cityParams.setMargins(marginLeft, marginTop, marginLeft, 0);
		binding.cityLayout.setLayoutParams(cityParams);

		RelativeLayout.LayoutParams emailParams = (RelativeLayout.LayoutParams) binding.emailLayout.getLayoutParams();

		emailParams.setMargins(marginLeft, marginTop, marginLeft, 0);
		binding.emailLayout.setLayoutParams(emailParams);

		RelativeLayout.LayoutParams landmarkParams = (RelativeLayout.LayoutParams) binding.landmarkLayout.getLayoutParams();

		landmarkParams.setMargins(marginLeft, marginTop, marginLeft, 0);
		binding.landmarkLayout.setLayoutParams(landmarkParams);

		RelativeLayout.LayoutParams stateParams = (RelativeLayout.LayoutParams) binding.stateLayout.getLayoutParams();

		stateParams.setMargins(marginLeft, marginTop, marginLeft, marginTop);
		binding.stateLayout.setLayoutParams(stateParams);

		LinearLayout.LayoutParams monStartLabelParams = (LinearLayout.LayoutParams) binding.monStartLabel.getLayoutParams();

		monStartLabelParams.setMargins(marginLeft, AppUtils.intDpToPixels(13, this), marginLeft, marginTop);
		binding.monStartLabel.setLayoutParams(monStartLabelParams);

		LinearLayout.LayoutParams titleLabelParams = (LinearLayout.LayoutParams) binding.titleLabel.getLayoutParams();

		titleLabelParams.setMargins(marginLeft, 0, marginLeft, 0);
		binding.titleLabel.setLayoutParams(titleLabelParams);

		LinearLayout.LayoutParams subTitleLabelParams = (LinearLayout.LayoutParams) binding.subtitleLabel.getLayoutParams();

		subTitleLabelParams.setMargins(marginLeft, 0, marginLeft, marginTop);
		binding.subtitleLabel.setLayoutParams(subTitleLabelParams);

		LinearLayout.LayoutParams monCloseLayoutParams = (LinearLayout.LayoutParams) binding.monCloseLayout.getLayoutParams();

		monCloseLayoutParams.setMargins(0, 0, 0, marginTop);
		binding.monCloseLayout.setLayoutParams(monCloseLayoutParams);

		RelativeLayout.LayoutParams closeLabelParams = (RelativeLayout.LayoutParams) binding.viewMonClose.getLayoutParams();

		closeLabelParams.setMargins(marginLeft, 0, marginLeft, AppUtils.intDpToPixels(3, this));
		binding.viewMonClose.setLayoutParams(closeLabelParams);
	}

	/**
	 * Called once from onCreate, after the prefill. setupLayoutParams must run first because the
	 * error popup reads the paddings it computes, and the typefaces loaded here are used by rows
	 * added later and by the delete dialog.
	 */
	public final void initListeners() {
		displayInfo = new StringBuilder();

		setupLayoutParams();
		app = (BaseApplicationBM) getApplicationContext();
		typeface = AppPrefs.getRobotoRegularTypeface(this);
		boldTypeface = AppPrefs.getRobotoBoldTypeface(this);

		binding.monStartLabel.setOnClickListener(this);
		binding.topBarBinding.tabHome.setOnClickListener(this);
		// The map opens only when state, city and address are filled; lookupCoordinates runs first
		// so the map starts at the geocoded point, and the result comes back to onActivityResult
		// as request 0.
		binding.primaryLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isFormValid()) {
					lookupCoordinates();
					Intent mapIntent = new Intent(AddAddress.this, AddLocationInMap.class);

					mapIntent.putExtra("lat", latitude);
					mapIntent.putExtra("long", longitude);
					startActivityForResult(mapIntent, 0);
					overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
				}
			}

		});

		// Tapping mondayLayout flips isPrimary and its checkbox image and marks the form dirty.
		binding.mondayLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dirty = true;
				isPrimary = !isPrimary;
				if (isPrimary)
					binding.checkBoxImage.setImageResource(R.mipmap.ic_check_bo_checked);
				else
					binding.checkBoxImage.setImageResource(R.mipmap.ic_check_box_uncheck);
			}
		});

		int minute = now.get(Calendar.MINUTE);
		int hour12hrs = now.get(Calendar.HOUR);
		int hour24hrs = now.get(Calendar.HOUR_OF_DAY);
		pickedHour = now.get(Calendar.HOUR);
		pickedMinute = now.get(Calendar.MINUTE);
		// The city list needs a chosen state; without stateId a message is shown instead. The
		// second "mainsize" extra replaces the first, so the list receives "0". The choice returns
		// as request 22.
		binding.address2Input.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppUtils.isNotNullOrEmpty(stateId)) {
					Intent singleMultiEdit = new Intent(AddAddress.this, CommonListSeletion.class);
					singleMultiEdit.putExtra("mainsize", "2");
					singleMultiEdit.putExtra("Header", getResources().getString(R.string.city));
					singleMultiEdit.putExtra("State_ID", stateId);
					singleMultiEdit.putExtra("CityName", cityName);
					singleMultiEdit.putExtra("mainsize", "0");
					singleMultiEdit.putExtra("load", "city");
					startActivityForResult(singleMultiEdit, 22);
					overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
				} else {
					DialogHelper.showMessageDialog(AddAddress.this, getString(R.string.str_state_error));
				}
			}
		});

		// The state list is fetched once; later taps reuse stateNames and stateIds.
		binding.mobileInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (stateNames.size() > 0) {
					showStatePicker();
				} else {
					loadStates();
				}
			}
		});

		// Every change to the address marks the coordinates stale, clears a pending address error
		// and re-enables saving; afterTextChanged rechecks the map button.
		binding.nameInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {
				isFormValid();
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				geocodeNeeded = true;
				if (errorPopup != null && errorField.equalsIgnoreCase("1")) {
					hasError = false;
					hideErrorPopup();

					binding.nameInput.setError(null);
				}

				saveEnabled = true;
			}
		});

		// On focus, the popup for a pending address error is shown again; any other popup, or
		// losing focus, hides it.
		binding.nameInput.focusListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				try {
					if (hasFocus) {
						AppUtils.requestFocusAndShowKeyboard(binding.nameInput, AddAddress.this);
						if (hasError && errorField.equalsIgnoreCase("1")) {
							showErrorPopupAt(binding.nameInput, getString(R.string.address_error), "1");
						} else if (errorPopup != null)
							hideErrorPopup();
					} else if (errorPopup != null)
						hideErrorPopup();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Landmark changes mark the coordinates stale, since lookupCoordinates includes the
		// landmark in its query.
		binding.cityInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				geocodeNeeded = true;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				isFormValid();
			}
		});

		// State changes mark the coordinates stale and recheck the map button.
		binding.mobileInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				geocodeNeeded = true;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				isFormValid();
			}
		});

		// City changes mark the coordinates stale and recheck the map button.
		binding.address2Input.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				geocodeNeeded = true;

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				isFormValid();
			}
		});

		// Besides marking the coordinates stale, the first postal code edit clears a pending
		// postal code error ("4").
		binding.emailInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				geocodeNeeded = true;
				if (errorPopup != null && errorField.equalsIgnoreCase("4")) {
					hasError = false;
					hideErrorPopup();

					binding.emailInput.setError(null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				isFormValid();
			}
		});
		// showErrorPopupAt places popups by field code, so passing nameInput here still puts the
		// postal code popup below its own layout.
		binding.emailInput.focusListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				try {
					if (hasFocus) {
						AppUtils.requestFocusAndShowKeyboard(binding.emailInput, AddAddress.this);
						if (hasError && errorField.equalsIgnoreCase("4")) {
							showErrorPopupAt(binding.nameInput, getString(R.string.postal_code_error), "4");
						} else if (errorPopup != null)
							hideErrorPopup();
					} else if (errorPopup != null)
						hideErrorPopup();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// A second watcher on the address input only records that the form was changed.
		binding.nameInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				dirty = true;
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
		});
		// landmarkInput holds the email; typing clears a pending email error ("2").
		binding.landmarkInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				if (errorPopup != null && errorField.equalsIgnoreCase("2")) {
					hasError = false;
					hideErrorPopup();

					binding.landmarkInput.setError(null);
				}
				dirty = true;
			}
		});
		binding.address2Input.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				dirty = true;
			}
		});
		// stateInput holds the phone number; edits only set dirty.
		binding.stateInput.addTextChangedListener(new TextWatcher() {
			public void afterTextChanged(Editable s) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				dirty = true;
			}
		});
		binding.landmarkInput.focusListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (binding.landmarkInput != null)
						try {
							AppUtils.requestFocusAndShowKeyboard(binding.landmarkInput, AddAddress.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
					if (hasError && errorField.equalsIgnoreCase("2")) {
						showErrorPopupAt(binding.nameInput, getString(R.string.enter_valid_email_id_validation), "2");
					} else if (errorPopup != null)
						hideErrorPopup();
				} else if (errorPopup != null)
					hideErrorPopup();
			}
		};

		// postalCodeInput holds the location name; its error clears only while hasError is still
		// true.
		binding.postalCodeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (hasError && errorPopup != null && errorField.equalsIgnoreCase("3")) {
					hasError = false;
					hideErrorPopup();

					binding.postalCodeInput.setError(null);
				}
				dirty = true;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		binding.postalCodeInput.focusListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (hasError && errorField.equalsIgnoreCase("3")) {
						showErrorPopupAt(binding.nameInput, getString(R.string.location_name_error), "3");
					} else if (errorPopup != null)
						hideErrorPopup();
				} else if (errorPopup != null)
					hideErrorPopup();
			}
		};

		// Each tap on titleLabel adds another timing row through clearTimings.
		binding.titleLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				clearTimings();
			}
		});

		// Delete is offered only for existing locations.
		binding.subtitleLabel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!mode.equalsIgnoreCase("C")) {
					openDeleteDialog();
				}

			}
		});

		binding.nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView view, int x, int y, int oldX, int oldY) {

			}
		});

	}

	/**
	 * Reuses the mobile-number confirmation layout as a delete prompt, hiding its number fields.
	 * The dialog cannot be cancelled by back or outside taps; OK sends the delete request (3076)
	 * and closes. Any exception while building it is swallowed and no dialog appears.
	 */
	public final void openDeleteDialog() {
		try {
			final Rect rect = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(rect);
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setCancelable(false);
			LayoutInflater inflater = LayoutInflater.from(this);

			View verifyMobileNumberPopup = inflater.inflate(R.layout.verify_mobile_number_confirmation_popup, null);
			TextView inflatedMobileNumber = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_numbr_popup);
			TextView cancel = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_popup_edit);
			TextView ok = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_popup_okay);
			LinearLayout buttonLayout = (LinearLayout) verifyMobileNumberPopup.findViewById(R.id.buttons_layout);
			buttonLayout.setPadding(20, 0, 20, 20);
			TextView descText = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_header_verification);
			descText.setTextSize(20);
			TextView alternateNumber = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_text_confirmation);
			TextView smsAlert = (TextView) verifyMobileNumberPopup.findViewById(R.id.verify_mobile_sms_alert_text);

			smsAlert.setText(getResources().getString(R.string.delete_alert));
			descText.setText(getResources().getString(R.string.app_name));
			alternateNumber.setVisibility(View.GONE);
			inflatedMobileNumber.setVisibility(View.GONE);
			cancel.setText(getResources().getString(R.string.alert_dialog_cancel));
			ok.setText(getResources().getString(R.string.okay));

			descText.setTypeface(boldTypeface);
			cancel.setTypeface(boldTypeface);
			ok.setTypeface(boldTypeface);
			inflatedMobileNumber.setTypeface(typeface);
			alternateNumber.setTypeface(typeface);
			smsAlert.setTypeface(typeface);

			cancel.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			ok.setOnClickListener(new android.view.View.OnClickListener() {

				@Override
				public void onClick(View v) {
					deleteLocation();

					dialog.dismiss();
				}
			});

			dialog.setContentView(verifyMobileNumberPopup);
			dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Remembers the tapped day field and its label for the daysrefresh receiver and opens DaysList
	 * with the current text. onActivityResult has no branch for request 256, so the chosen days
	 * arrive only through that broadcast.
	 */
	public final void openDayPicker(View v, View labelView) {
		daysView = v;
		daysRow = labelView;
		selectedDays = new ArrayList<String>();
		selectedDays.clear();
		String previousDays;
		if (((TextView) v).getText().toString().length() > 0) {
			String[] daysArr = ((TextView) v).getText().toString().split(" - ");
			previousDays = ((TextView) v).getText().toString();
			for (int i = 0; i < daysArr.length; i++) {
			}
		} else {
			previousDays = "";
		}
		selectedDays = new ArrayList<String>();
		selectedDays.clear();
		Intent daysIntent = new Intent(this, DaysList.class);
		daysIntent.putExtra("daystoSelectedPrevously", previousDays);
		startActivityForResult(daysIntent, 256);
		overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * Dispatches by view id; any exception in a branch is logged and the tap is dropped.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.rl_close:
				AppUtils.hideKeyboard(this);
				onBackPressed();
				break;

			// Clears every earlier error, then checks in order: location name (only when its
			// layout is visible), address, state and city, email format, then whether the timings
			// allow saving. The first failure scrolls to its field, marks it and shows the popup;
			// later checks are not run.
			case R.id.tv_save:
				if (binding != null) {

					hideErrorPopup();

					errorField = "";
					hasError = false;
					binding.nameInput.setError(null);
					binding.landmarkInput.setError(null);
					binding.postalCodeInput.setError(null);
					if (binding.postalCodeInput.getText().toString().trim().length() <= 0 && binding.postalCodeLayout.getVisibility() != View.GONE) {
						if (hasError)
							return;
						// The error icon is drawn at half its intrinsic size.
						Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
						scrollToView(binding.nestedScrollView, binding.postalCodeInput);
						binding.postalCodeInput.setError(getString(R.string.location_name_error), drawable);
						hasError = true;
						showErrorPopupAt(binding.postalCodeInput, getString(R.string.location_name_error), "3");
					} else if (binding.nameInput.getText().toString().trim().length() <= 0) {
						if (hasError)
							return;
						Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
						scrollToView(binding.nestedScrollView, binding.nameInput);
						binding.nameInput.setError(getString(R.string.address_error), drawable);
						hasError = true;
						showErrorPopupAt(binding.nameInput, getString(R.string.address_error), "1");
					} else if (!validateCityState()) {

					} else if (!isValidEmail(binding.landmarkInput.getText().toString().trim())) {
						if (hasError)
							return;
						Drawable drawable = getResources().getDrawable(R.drawable.ic_error);
						drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
						scrollToView(binding.nestedScrollView, binding.landmarkInput);
						binding.landmarkInput.setError(getString(R.string.enter_valid_email_id_validation), drawable);
						hasError = true;

						showErrorPopupAt(binding.landmarkInput, getString(R.string.enter_valid_email_id_validation), "2");
					} else if (saveEnabled)
						saveTimings();
					else
						Toast.makeText(AddAddress.this, "" + getResources().getString(R.string.mandatory_fields), Toast.LENGTH_SHORT).show();

				}
				break;
			case R.id.days:
				try {
					// The row's label is the first child of the field's grandparent; a layout that
					// does not match throws, is logged, and the previous dayRowView is passed on.
					dayRowView = ((ViewGroup) v.getParent().getParent()).getChildAt(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				openDayPicker(v, dayRowView);

				break;
			// The picker opens at the time already in the field, parsed as "h:mm aa": "9:30 PM"
			// gives hour 21 and minute 30. Text that does not parse makes parseTime return null,
			// setTime throws, and the picker opens at the current time.
			case R.id.edt_open_hrs:
				clickedView = v;
				Calendar mcurrentTime = Calendar.getInstance();
				try {
					dayLabelView = ((ViewGroup) v.getParent().getParent()).getChildAt(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (((TextView) clickedView).getText().toString().length() > 0) {
					try {
						mcurrentTime.setTime(parseTime(((TextView) clickedView).getText().toString(), "h:mm aa"));
					} catch (Exception e) {
						e.printStackTrace();
					}
					pickedHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
					pickedMinute = mcurrentTime.get(Calendar.MINUTE);
					TimePickerDialog tpd = TimePickerDialog.newInstance(this, pickedHour, pickedMinute, false);
					tpd.setAccentColor(getResources().getColor(R.color.tealish));
					tpd.show(getSupportFragmentManager(), "timepicker");
				} else {
					TimePickerDialog tpd = TimePickerDialog.newInstance(this, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), false);
					tpd.setAccentColor(getResources().getColor(R.color.tealish));
					tpd.show(getSupportFragmentManager(), "timepicker");
				}
				break;
			// Same as the open-time branch, except that a time which does not parse throws to the
			// outer catch and no picker opens.
			case R.id.edt_close_hrs:
				Calendar mcurrentTime2 = Calendar.getInstance();
				clickedView = v;
				try {
					dayLabelView = ((ViewGroup) v.getParent().getParent()).getChildAt(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (((TextView) clickedView).getText().toString().length() > 0) {
					mcurrentTime2.setTime(parseTime(((TextView) clickedView).getText().toString(), "h:mm aa"));
					pickedHour = mcurrentTime2.get(Calendar.HOUR_OF_DAY);
					pickedMinute = mcurrentTime2.get(Calendar.MINUTE);
					TimePickerDialog tpd = TimePickerDialog.newInstance(this, pickedHour, pickedMinute, false);
					tpd.setAccentColor(getResources().getColor(R.color.tealish));
					tpd.show(getSupportFragmentManager(), "timepicker");
				} else {
					TimePickerDialog tpd = TimePickerDialog.newInstance(this, mcurrentTime2.get(Calendar.HOUR_OF_DAY), mcurrentTime2.get(Calendar.MINUTE), false);
					tpd.setAccentColor(getResources().getColor(R.color.tealish));
					tpd.show(getSupportFragmentManager(), "timepicker");
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * State is checked before city; each needs both the picked id and visible text. A failure
	 * shows its own dialog, which is why the matching branch in onClick is empty.
	 */
	public final boolean validateCityState() {
		if (AppUtils.isNotNullOrEmpty(stateId) && AppUtils.isNotNullOrEmpty(binding.mobileInput.getText().toString())) {
			if (AppUtils.isNotNullOrEmpty(cityId) && AppUtils.isNotNullOrEmpty(binding.address2Input.getText().toString())) {
				return true;
			} else {
				DialogHelper.showMessageDialog(AddAddress.this, getString(R.string.selct_valid_city));
				return false;
			}
		} else {
			DialogHelper.showMessageDialog(AddAddress.this, getString(R.string.selct_valid_state));
			return false;
		}
	}

	/**
	 * Returns null for null input and, because parse is given a ParsePosition, for text that does
	 * not match instead of throwing. The format uses the default locale.
	 */
	public final Date parseTime(String input, String parseFormat) {
		if (input == null)
			return null;
		ParsePosition pp = new ParsePosition(0);
		SimpleDateFormat sd = new SimpleDateFormat(parseFormat);
		return sd.parse(input, pp);
	}

	/**
	 * Reports the screen with "C" for adding and "E" otherwise; it runs before onCreate rewrites
	 * "CE", which also reports "E".
	 */
	public final void reportScreen() {
		try {
			if (ServiceChatHead.instance != null && chatHead == null)
				chatHead = ServiceChatHead.instance;

			if (chatHead != null)
				if (mode.equalsIgnoreCase("C"))
					chatHead.onResult("AddAddress", "C");
				else
					chatHead.onResult("AddAddress", "E");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the monStartLayout background and sets the transparent status bar before the normal
	 * back handling.
	 */
	@Override
	public void onBackPressed() {
		AppUtils.hideKeyboard(this);
		binding.monStartLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		super.onBackPressed();
	}

	/**
	 * Example: rows [Mon 9:00 AM to 5:00 PM, Sat with only an open time, empty] return true in the
	 * first loop at the second row; rows [full, empty] pass both loops and the result comes from
	 * hasEmptyTimings.
	 */
	public final boolean hasIncompleteRows() {
		ViewGroup parents = binding.checkLayout;

		// Every row but the last is read through collectDayViews and must have days, open and
		// close text. The last row may be left fully empty but not partly filled. The final
		// check scans only the direct children of checkLayout.
		for (int i = 0; i < parents.getChildCount() - 1; i++) {
			collectDayViews((ViewGroup) parents.getChildAt(i));
			if (daysString.length() <= 0 || openTime.length() <= 0 || closeTime.length() <= 0)
				return true;
		}
		if (parents.getChildCount() > 0) {
			collectDayViews((ViewGroup) parents.getChildAt(parents.getChildCount() - 1));
			if ((daysString.length() <= 0 || openTime.length() <= 0 || closeTime.length() <= 0)
					&& (daysString.length() > 0 || openTime.length() > 0 || closeTime.length() > 0))
				return true;
		}
		return hasEmptyTimings(parents);
	}

	// Reads the days and open/close times of a timing row into the matching fields.
	public final ArrayList<View> collectDayViews(View parentView) {
		// A non-ViewGroup is returned as a one-item list and read no further.
		if (!(parentView instanceof ViewGroup)) {
			ArrayList<View> viewArrayList = new ArrayList<View>();
			viewArrayList.add(parentView);
			return viewArrayList;
		}
		ArrayList<View> result = new ArrayList<View>();

		ViewGroup viewGroup = (ViewGroup) parentView;
		// Walks the whole subtree; callers use only the fields it sets, and a later match in the
		// walk overwrites an earlier one.
		for (int i = 0; i < viewGroup.getChildCount(); i++) {

			View child = viewGroup.getChildAt(i);

			if (child.getId() == R.id.edt_close_hrs) {
				closeTime = ((TextView) child).getText().toString();
				closeHrsField = (TextView) child;
			} else if (child.getId() == R.id.edt_open_hrs) {
				openTime = ((TextView) child).getText().toString();
				openHrsField = (TextView) child;
			} else if (child.getId() == R.id.days) {
				String dayText = ((TextView) child).getText().toString();
				// Localized labels are turned back into English abbreviations, so the tue and thu
				// labels give "Tue - Thu" and the localized monday label gives "Monday - Sunday".
				// If no token matches, the final substring throws.
				daysString = "";
				if (dayText.length() > 0) {
					String[] daysArr = dayText.split(" - ");

					for (int j = 0; j < daysArr.length; j++) {
						if (daysArr[j].equalsIgnoreCase(localizedDayNames[0].toString())) {
							daysString += "Mon - ";

						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[1].toString())) {
							daysString += "Tue - ";
						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[2].toString())) {
							daysString += "Wed - ";
						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[3].toString())) {
							daysString += "Thu - ";
						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[4].toString())) {
							daysString += "Fri - ";
						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[5].toString())) {
							daysString += "Sat - ";
						} else if (daysArr[j].equalsIgnoreCase(localizedDayNames[6].toString())) {
							daysString += "Sun - ";
						} else if (daysArr[j].equalsIgnoreCase(getResources().getString(R.string.monday))) {
							daysString = "Monday - Sunday - ";
						}
					}
					daysString = daysString.substring(0, daysString.length() - 3);
					// daysField moves only when the day text is non-empty.
					daysField = (TextView) child;
				}

			}

			// Each child's subtree is added after another copy of parentView, so the returned list
			// repeats the parent.
			ArrayList<View> views = new ArrayList<View>();
			views.add(parentView);
			views.addAll(collectDayViews(child));
			result.addAll(views);
		}
		return result;
	}

	/**
	 * Checks only the direct children of rowView for an empty days, open or close field; deeper
	 * fields are not visited.
	 */
	public final boolean hasEmptyTimings(View rowView) {

		ArrayList<View> viewArrayList = new ArrayList<View>();
		ViewGroup viewGroup = (ViewGroup) rowView;
		for (int i = 0; i < viewGroup.getChildCount(); i++) {

			View child = viewGroup.getChildAt(i);

			if (child.getId() == R.id.edt_close_hrs) {
				if (((TextView) child).getText().toString().trim().length() <= 0)
					return true;
			} else if (child.getId() == R.id.edt_open_hrs) {
				if (((TextView) child).getText().toString().trim().length() <= 0)
					return true;
			} else if (child.getId() == R.id.days) {
				if (((TextView) child).getText().toString().trim().length() <= 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * Writes the formatted time into the tapped field and greys its row label, then lets
	 * updateSaveButton enable saving if the current row is complete. pickedHour and pickedMinute
	 * are reset from now afterwards.
	 */
	@Override
	public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
		pickedHour = hourOfDay;
		pickedMinute = minute;
		pickedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
		pickedTime.set(Calendar.MINUTE, pickedMinute);
		pickedTime.set(Calendar.SECOND, 0);

		((TextView) clickedView).setText(DateFormats.timeFormat.format(pickedTime.getTime()));
		if (((TextView) clickedView).getText().toString().trim().length() > 0)
			((TextView) dayLabelView).setTextColor(getResources().getColor(R.color.gray_text));
		else
			((TextView) dayLabelView).setTextColor(getResources().getColor(R.color.transparent));
		if (clickedView.getId() == R.id.edt_open_hrs) {
			openTimeText = DateFormats.timeFormat.format(pickedTime.getTime());
		} else if (clickedView.getId() == R.id.edt_close_hrs) {
			closeTimeText = DateFormats.timeFormat.format(pickedTime.getTime());

		}
		updateSaveButton();
		pickedHour = now.get(Calendar.HOUR);
		pickedMinute = now.get(Calendar.MINUTE);
	}

	/**
	 * An "Error" value of "null" means success. States are appended, so the lists grow on each
	 * successful call, and the picker opens even when none came back. A server error text is shown
	 * as is.
	 */
	public final void parseStates(String response) {
		try {
			JSONObject json = new JSONObject(response);
			String error = json.getString("Error");
			if (error.equalsIgnoreCase("null")) {
				JSONArray jArray = json.getJSONArray("States");
				if (jArray.length() > 0) {
					for (int i = 0; i < jArray.length(); i++) {
						JSONObject jObj = jArray.getJSONObject(i);
						stateNames.add(jObj.getString("State"));
						stateIds.add(jObj.getString("StateID"));
					}
				}
				showStatePicker();
			} else {
				DialogHelper.showMessageDialog(this, json.getString("Error"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases the receiver and clears the static binding and activity before the framework's own
	 * teardown; any failure is logged so super.onDestroy still runs.
	 */
	@Override
	public void onDestroy() {
		try {
			AppUtils.hideKeyboard(this);
			if (selectedDays != null) selectedDays.clear();

			if (daysRefreshReceiver != null)
				unregisterReceiver(daysRefreshReceiver);
			daysText = null;
			allSlots.clear();
			binding.checkLayout.removeAllViews();
			binding = null;
			activity = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Request 22 sets the city, 21 the state and 0 the map coordinates; other codes, including 256
	 * from openDayPicker, are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 22 && resultCode == RESULT_OK) {
			if (data.hasExtra("SELECTED_CITY") && data.hasExtra("SELECTED_CITY_ID")) {
				cityName = data.getStringExtra("SELECTED_CITY");
				cityId = data.getStringExtra("SELECTED_CITY_ID");

				binding.address2Input.setText(cityName);
			}
		}

		// A new state clears the city, since the city list depends on stateId. The state result is
		// read without checking its extras.
		if (requestCode == 21) {
			if (resultCode == RESULT_OK) {
				binding.address2Input.setText("");
				cityId = "";
				cityName = "";
				stateName = data.getStringExtra("SELECTED_STATE");
				stateId = data.getStringExtra("SELECTED_STATE_ID");
				binding.mobileInput.setText(stateName);
			}
		}
		// Coordinates from the map clear geocodeNeeded, so saveAddress keeps them until an address
		// field changes again.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			if (data.hasExtra("lat") && data.hasExtra("long")) {
				latitude = (data.getStringExtra("lat"));
				longitude = (data.getStringExtra("long"));
				geocodeNeeded = false;
				AppUtils.logMessage("lat in address screen end : " + latitude);

				AppUtils.logMessage("long in address screen end : " + longitude);
			}
		}

	}

	/**
	 * The row is four parents above the tapped delete icon; its children 1 and 2 are read so the
	 * field pointers refer to this row.
	 */
	public void onDeleteClicked(View view) {
		View lastRow = binding.checkLayout.getChildAt(binding.checkLayout.getChildCount() - 1);
		ViewGroup rootView = (ViewGroup) view.getParent().getParent().getParent().getParent();
		View viewForLabel = rootView.getChildAt(1);
		View viewPeriod = rootView.getChildAt(2);
		ViewGroup period = (ViewGroup) viewForLabel;
		ViewGroup date = (ViewGroup) viewPeriod;
		collectDayViews(period);
		collectDayViews(date);
		// With other rows left, the row is removed and saving is re-enabled unless a remaining row
		// is incomplete.
		if (binding.checkLayout.getChildCount() > 1) {
			binding.checkLayout.removeView((View) view.getParent().getParent().getParent().getParent());

			if (hasIncompleteRows())
				return;

		} else {
			// Last row: its fields are emptied and saving is disabled. A row that had content
			// stays as a blank row; a row that was already blank is removed, the section hidden,
			// and saving re-enabled.
			boolean allEmpty = ((TextView) openHrsField).getText().toString().trim().length() <= 0
					&& ((TextView) closeHrsField).getText().toString().trim().length() <= 0
					&& ((TextView) daysField).getText().toString().trim().length() <= 0;

			((TextView) openHrsField).setText("");
			((TextView) closeHrsField).setText("");
			((TextView) daysField).setText("");
			binding.titleLabel.setEnabled(false);
			binding.titleLabel.setAlpha((float) 0.4);
			saveEnabled = false;
			binding.monStartLabel.setAlpha((float) 0.4);
			updateSaveButton();
			if (!allEmpty)
				return;
			binding.viewBottom.setVisibility(View.GONE);
			binding.checkLayout.removeAllViews();
			binding.monCloseLayout.setVisibility(View.GONE);
		}
		binding.titleLabel.setEnabled(true);
		binding.titleLabel.setAlpha((float) 1.0);
		saveEnabled = true;
		binding.monStartLabel.setAlpha((float) 1.0);
	}

	/**
	 * Enables adding and saving when the current day, open and close texts are each longer than
	 * one character, as "9:00 AM" with 7 is. It never disables; callers do that first.
	 */
	public final void updateSaveButton() {
		openTimeText = ((TextView) openHrsField).getText().toString();
		closeTimeText = ((TextView) closeHrsField).getText().toString();
		daysText = ((TextView) daysField).getText().toString();
		if (openTimeText != null && closeTimeText != null && daysText != null && openTimeText.length() > 1 && closeTimeText.length() > 1 && daysText.length() > 1) {
			openTimeText = null;
			closeTimeText = null;
			daysText = null;

			binding.titleLabel.setEnabled(true);
			binding.titleLabel.setAlpha((float) 1.0);
			saveEnabled = true;
			binding.monStartLabel.setAlpha((float) 1.0);
		}
	}

	/**
	 * Error replies and empty bodies are dropped after the progress is hidden; otherwise the
	 * request id picks the parser: 5034 save, 4046 states, 3076 delete.
	 */
	@Override
	public void onStringResponse(int id, String response, Boolean isError) throws Exception {
		ProgressHelper.hideProgress();
		AppUtils.hideKeyboard(this);
		if (!isError && response != null && response.length() > 0) {
			switch (id) {
			case 5034:

				parseSaveResult(response);

				break;
			case 4046:

				parseStates(response);
				break;
			case 3076:
				handleDeleteResponse(response);
				break;
			}
		}

	}

	/**
	 * State, city and address must all be non-empty, or the map button is dimmed to 0.5. The
	 * return value gates the map tap.
	 */
	public final boolean isFormValid() {
		if (AppUtils.isNotNullOrEmpty(binding.mobileInput.getText().toString()) && AppUtils.isNotNullOrEmpty(binding.address2Input.getText().toString())
				&& AppUtils.isNotNullOrEmpty(binding.nameInput.getText().toString())) {
			binding.primaryLabel.setAlpha((float) 1.0);
			return true;
		} else {
			binding.primaryLabel.setAlpha((float) 0.5);
			return false;
		}
	}

	/**
	 * An empty email passes; otherwise the whole string must match emailPattern.
	 */
	public final boolean isValidEmail(String email) {
		if (email.trim().length() > 0)
			return emailPattern.matcher(email).matches();
		else
			return true;
	}

	/**
	 * Success needs an "Error" of "null" and a RetString, which becomes locationId before the
	 * screen closes with RESULT_OK. Any other reply leaves the screen open with no message.
	 */
	public final void parseSaveResult(String response) {
		JSONObject json;
		try {
			if (response != null) {
				json = new JSONObject(response);
				String error = json.getString("Error");
				if (error.equalsIgnoreCase("null") && json.has("RetString")) {
					locationId = json.getString("RetString");

					setResult(RESULT_OK);
					finish();
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The view argument is not read; placement comes from field, below the matching input layout
	 * and aligned right. An unknown code adds only the right alignment.
	 */
	public final void showErrorPopupAt(View v, String error, String field) {
		try {
			errorField = field;
			LayoutInflater inflater = LayoutInflater.from(this);
			errorPopup = inflater.inflate(R.layout.error_popup, null);

			TextView tv = (TextView) errorPopup.findViewById(R.id.tv_txt);
			tv.setText(error);
			tv.setTypeface(typeface);

			tv.setPadding(padLeft, padTop, padRight, padBottom);
			tv.setTypeface(AppPrefs.getRobotoRegularTypeface(this));

			RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

			lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

			if (field.equalsIgnoreCase("1"))
				lParams.addRule(RelativeLayout.BELOW, R.id.input_layout_address_1);
			else if (field.equalsIgnoreCase("2"))
				lParams.addRule(RelativeLayout.BELOW, R.id.input_layout_email);
			else if (field.equalsIgnoreCase("3"))
				lParams.addRule(RelativeLayout.BELOW, R.id.input_layout_name1);
			else if (field.equalsIgnoreCase("4"))
				lParams.addRule(RelativeLayout.BELOW, R.id.input_layout_postal_code);

			binding.errorLayout.addView(errorPopup, lParams);
			errorPopup.bringToFront();
			errorPopup.invalidate();
			binding.errorLayout.requestLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Does nothing when there is no binding or no popup.
	 */
	public final void hideErrorPopup() {
		try {
			if (binding != null && errorPopup != null) {
				binding.errorLayout.removeView(errorPopup);
				binding.errorLayout.requestLayout();
				errorPopup = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Scrolls the scroll view to the view's vertical offset, found by summing the top of the view
	 * and of each ancestor below scrollViewParent.
	 */
	public final void scrollToView(
			final NestedScrollView scrollViewParent, final View view) {
		Point childOffset = new Point();
		getDeltaRelativeToParent(scrollViewParent, view.getParent(), view, childOffset);
		scrollViewParent.smoothScrollTo(0, childOffset.y);
	}

	/**
	 * Adds descendantCurrent's left and top, then climbs one level until its parent is parent.
	 * Example: a field at top 40 inside a layout at top 300 whose parent is the scroll view gives
	 * y = 340. The view must lie inside parent, or the climb reaches a non-ViewGroup parent and
	 * the cast fails.
	 */
	public final void getDeltaRelativeToParent(
			ViewGroup parent, ViewParent descendant, View descendantCurrent,
			Point out) {

		ViewGroup descendantAsViewGroup = (ViewGroup) descendant;

		out.x += descendantCurrent.getLeft();
		out.y += descendantCurrent.getTop();

		if (descendantAsViewGroup.equals(parent)) {
			return;
		}
		getDeltaRelativeToParent(parent, descendantAsViewGroup.getParent(), descendantAsViewGroup, out);
	}

	/**
	 * Runs only after every field check in onClick has passed. The day lists, slot strings and
	 * displayInfo are reset before each build, so a call does not add to what an earlier call
	 * built.
	 */
	public final void saveTimings() {
		// Any incomplete row stops the save with a message before anything is rebuilt.
		if (hasIncompleteRows()) {
			DialogHelper.showMessageDialog(AddAddress.this, getResources().getString(R.string.mandatory_fields));
		} else {
			mondayTimes.clear();
			tuesdayTimes.clear();
			wednesdayTimes.clear();
			thursdayTimes.clear();
			fridayTimes.clear();
			saturdayTimes.clear();
			sundayTimes.clear();
			mondaySlots = "";
			tuesdaySlots = "";
			wednesdaySlots = "";
			thursdaySlots = "";
			fridaySlots = "";
			saturdaySlots = "";
			sundaySlots = "";
			displayInfo.setLength(0);
			ViewGroup parents = binding.checkLayout;
			for (int i = 0; i < parents.getChildCount(); i++) {
				collectDayViews((ViewGroup) parents.getChildAt(i));
				// Checked first because "Monday - Sunday" also contains "Mon" and "Sun"; it fills
				// all seven days.
				if (daysString.contains("Monday")) {
					mondayTimes.add(openTime + " - " + closeTime);
					tuesdayTimes.add(openTime + " - " + closeTime);
					wednesdayTimes.add(openTime + " - " + closeTime);
					thursdayTimes.add(openTime + " - " + closeTime);
					fridayTimes.add(openTime + " - " + closeTime);
					saturdayTimes.add(openTime + " - " + closeTime);
					sundayTimes.add(openTime + " - " + closeTime);
				} else {
					// Example: "Mon - Fri" with 9:00 AM and 5:00 PM adds "9:00 AM - 5:00 PM" to
					// Monday and Friday only.
					if (daysString.contains("Mon"))
						mondayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Tue"))
						tuesdayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Wed"))
						wednesdayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Thu"))
						thursdayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Fri"))
						fridayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Sat"))
						saturdayTimes.add(openTime + " - " + closeTime);
					if (daysString.contains("Sun"))
						sundayTimes.add(openTime + " - " + closeTime);
				}
				// A fully empty row adds nothing here; the example above appends "Mon - Fri,9:00
				// AM - 5:00 PM;".
				if (daysString.trim().length() > 0 || openTime.trim().length() > 0 || closeTime.trim().length() > 0)
					displayInfo.append(daysString + "," + openTime + " - " + closeTime + ";");
			}
			// Each day's pairs are joined with a trailing comma, so two Monday rows give "9:00 AM
			// - 12:00 PM,2:00 PM - 6:00 PM,"; saveAddress passes the string through dropLastChar.
			for (int i = 0; i < mondayTimes.size(); i++) {
				mondaySlots = mondaySlots + mondayTimes.get(i) + ",";
			}
			for (int i = 0; i < tuesdayTimes.size(); i++) {
				tuesdaySlots = tuesdaySlots + tuesdayTimes.get(i) + ",";
			}
			for (int i = 0; i < wednesdayTimes.size(); i++) {
				wednesdaySlots = wednesdaySlots + wednesdayTimes.get(i) + ",";
			}
			for (int i = 0; i < thursdayTimes.size(); i++) {
				thursdaySlots = thursdaySlots + thursdayTimes.get(i) + ",";
			}
			for (int i = 0; i < fridayTimes.size(); i++) {
				fridaySlots = fridaySlots + fridayTimes.get(i) + ",";
			}
			for (int i = 0; i < saturdayTimes.size(); i++) {
				saturdaySlots = saturdaySlots + saturdayTimes.get(i) + ",";
			}
			for (int i = 0; i < sundayTimes.size(); i++) {
				sundaySlots = sundaySlots + sundayTimes.get(i) + ",";
			}

			try {
				// An unchanged edit closes the screen without saving.
				if (mode.equalsIgnoreCase("E")) {
					// The check needs a non-empty summary, so an edit with no timings rows is
					// always sent.
					if (displayInfo != null && displayInfo.length() > 0)
						if (savedDisplayInfo != null && savedDisplayInfo.equalsIgnoreCase(BaseApplicationBM.dropLastChar(displayInfo.toString().trim())) && !dirty) {
							finish();
							return;
						}

				}
				saveAddress();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Sends the current locationId as request 3076; handleDeleteResponse closes the screen on
	 * success.
	 */
	public final void deleteLocation() {
		JsonParams jsonParams = new JsonParams();
		JSONObject jsonObject = jsonParams.buildParamsWithPair(true, false, false, this, "null", "null");

		try {
			jsonObject.put("LocationID", locationId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ApiRequest(this, 3076, jsonObject, this, true).dispatchRequest();
	}

	/**
	 * Builds the request from the inputs with the same field mapping onCreate used to fill them,
	 * plus the ids from the pickers and the current coordinates, then sends it as request 5034.
	 */
	public final void saveAddress() {
		// Geocodes again before sending, so a changed address can replace coordinates chosen on
		// the map. geocodeNeeded is cleared once coordinates are found or chosen on the map, so a
		// query runs again only after a field changes.
		lookupCoordinates();
		JsonParams jsonParams = new JsonParams();
		JSONObject jsonObject = jsonParams.buildParamsWithPair(true, true, false, this, "null", "null");

		try {
			// LocationID is sent only when editing, including the "CE" case rewritten to "E".
			if (mode.equalsIgnoreCase("E"))
				jsonObject.put("LocationID", locationId);
			jsonObject.put("LocationName", binding.postalCodeInput.getText().toString().trim());
			jsonObject.put("EmailID", binding.landmarkInput.getText().toString().trim());
			jsonObject.put("PhoneNo", binding.stateInput.getText().toString().trim());
			jsonObject.put("Address", binding.nameInput.getText().toString().trim());
			jsonObject.put("CityID", cityId);
			jsonObject.put("StateID", stateId);
			jsonObject.put("LandMark", binding.cityInput.getText().toString().trim());
			jsonObject.put("PostalCode", binding.emailInput.getText().toString().trim());
			jsonObject.put("Latitude", latitude);

			jsonObject.put("Longitude", longitude);

			jsonObject.put("IsPrimary", AppUtils.booleanToTfString(isPrimary));
			// A day with no slots is sent as an empty string.
			if (mondaySlots.length() > 0)
				jsonObject.put("Monday", BaseApplicationBM.dropLastChar(mondaySlots));
			else
				jsonObject.put("Monday", "");
			if (tuesdaySlots.length() > 0)
				jsonObject.put("Tuesday", BaseApplicationBM.dropLastChar(tuesdaySlots));
			else
				jsonObject.put("Tuesday", "");
			if (wednesdaySlots.length() > 0)
				jsonObject.put("Wednesday", BaseApplicationBM.dropLastChar(wednesdaySlots));
			else
				jsonObject.put("Wednesday", "");
			if (thursdaySlots.length() > 0)
				jsonObject.put("Thursday", BaseApplicationBM.dropLastChar(thursdaySlots));
			else
				jsonObject.put("Thursday", "");
			if (fridaySlots.length() > 0)
				jsonObject.put("Friday", BaseApplicationBM.dropLastChar(fridaySlots));
			else
				jsonObject.put("Friday", "");
			if (saturdaySlots.length() > 0)
				jsonObject.put("Saturday", BaseApplicationBM.dropLastChar(saturdaySlots));
			else
				jsonObject.put("Saturday", "");
			if (sundaySlots.length() > 0)
				jsonObject.put("Sunday", BaseApplicationBM.dropLastChar(sundaySlots));
			else
				jsonObject.put("Sunday", "");

			try
			{
				// Any failure building the summary still sends an empty AppDisplayInfo.
				if (displayInfo != null && displayInfo.length() > 0)
					jsonObject.put("AppDisplayInfo", BaseApplicationBM.dropLastChar(displayInfo.toString()));
				else
					jsonObject.put("AppDisplayInfo", "");
			}
			catch (Exception e)
			{
				jsonObject.put("AppDisplayInfo", "");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Sent even if putting a field threw above, carrying whatever keys were set before it.
		new ApiRequest(this, 5034, jsonObject, this, true).dispatchRequest();
	}

	/**
	 * RetString "1" means deleted and closes with RESULT_OK; "-2" shows del_loc_validation; any
	 * other RetString shows nothing. A non-"null" Error is shown as given.
	 */
	public final void handleDeleteResponse(String response) {
		try {
			JSONObject json = new JSONObject(response);
			String error = json.getString("Error");
			if (error.equalsIgnoreCase("null")) {
				if (json.getString("RetString").equalsIgnoreCase("1")) {
					setResult(RESULT_OK);
					finish();
					return;
				}
				if (!json.getString("RetString").equalsIgnoreCase("-2"))
					return;

				error = getResources().getString(R.string.del_loc_validation);
			}
			DialogHelper.showMessageDialog(this, error);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	// Resolves latitude and longitude from the entered address fields.
	public final void lookupCoordinates() {
		// Runs only when an address field changed since the last lookup. The query joins the saved
		// country name, address, state, city and landmark with commas, skipping empty ones:
		// country "C", address "12 Main St", state "S", city "T" and no landmark give "C,12 Main
		// St,S,T". The first of up to five matches wins.
		if (geocodeNeeded) {
			ProgressHelper.hideProgress();
			ProgressHelper.showProgress(this, getResources().getString(R.string.app_name));
			// Geocoder.getFromLocationName runs synchronously on the calling thread while the
			// progress is shown.
			Geocoder geo = new Geocoder(this);
			String str;
			if (AppUtils.isNotNullOrEmpty(AppPrefs.getCountryName(this)))
				str = AppPrefs.getCountryName(this);
			else
				str = "";
			if (AppUtils.isNotNullOrEmpty(binding.nameInput.getText().toString())) {
				if (AppUtils.isNotNullOrEmpty(str))
					str = str + "," + binding.nameInput.getText().toString();
				else
					str = binding.nameInput.getText().toString();
			}
			if (AppUtils.isNotNullOrEmpty(binding.mobileInput.getText().toString())) {
				if (AppUtils.isNotNullOrEmpty(str))
					str = str + "," + binding.mobileInput.getText().toString();
				else
					str = binding.mobileInput.getText().toString();
			}
			if (AppUtils.isNotNullOrEmpty(binding.address2Input.getText().toString())) {
				if (AppUtils.isNotNullOrEmpty(str))
					str = str + "," + binding.address2Input.getText().toString();
				else
					str = binding.address2Input.getText().toString();
			}
			if (AppUtils.isNotNullOrEmpty(binding.cityInput.getText().toString())) {
				if (AppUtils.isNotNullOrEmpty(str))
					str = str + "," + binding.cityInput.getText().toString();
				else
					str = binding.cityInput.getText().toString();
			}

			// With nothing to look up, the coordinates and geocodeNeeded stay as they are.
			if (!AppUtils.isNotNullOrEmpty(str)) {
				ProgressHelper.hideProgress();
				return;
			}
			try {
				List<Address> addresses = geo.getFromLocationName(str, 5);
				// No result, an empty list or an exception all keep the old coordinates and leave
				// geocodeNeeded set, so the next call tries again.
				if (addresses == null) {
					ProgressHelper.hideProgress();
					return;
				}
				if (addresses.size() > 0) {
					Address address = addresses.get(0);
					latitude = (String.valueOf(address.getLatitude()));
					longitude = (String.valueOf(address.getLongitude()));
					geocodeNeeded = false;

					ProgressHelper.hideProgress();
				}
			} catch (Exception e) {
				ProgressHelper.hideProgress();
				e.printStackTrace();
			}
		}
		// Hides the progress on every path, including when no lookup was needed.
		ProgressHelper.hideProgress();
	}
}
