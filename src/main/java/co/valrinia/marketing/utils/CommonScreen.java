/*
 * Single-input activity whose layout and submit action are chosen by the "type" extra: voucher,
 * manager, youtube, richtext, album or catalog_fields. onCreate reads the intent extras, shows the
 * one input row that type uses and calls setupListeners, which wires the footer button and then
 * sizes the header through adjustLayout. Voucher, manager, album and catalog_fields input goes out
 * as an ApiRequest with this activity as the callback, and onStringResponse routes each reply by
 * request code to a handler that shows a dialog, broadcasts a refresh or finishes the screen. The
 * youtube and richtext types send no request: youtube hands the parsed link to another screen, and
 * richtext returns the URL through setResult.
 */
package co.valrinia.marketing.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;

import co.valrinia.marketing.R;
import co.valrinia.marketing.aboutus.AboutUs;
import co.valrinia.marketing.addons.AppDetailsPage;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.crop.MultipicsCrop;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.home.OptionalScreenForCenterReplacing;
import co.valrinia.marketing.invoice.PaymentOptionsInvoice;
import co.valrinia.marketing.manageWebsite.DomianRegistration;
import co.valrinia.marketing.posts.CreatePost;

import app.aboutus.AboutUsFragment;
import app.callback.ResultCallback;
import app.databinding.ProfileFormBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.util.youtube.YoutubeIdParser;
import pricing.PricingFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing StringCallback lets every ApiRequest built here report back to onStringResponse
 * with the request code it was created with.
 */
public class CommonScreen extends AppCompatActivity implements
		StringCallback {


	/**
	 * Layout size code from the "mainsize" extra. adjustLayout handles "0", "1" and "2"; any other
	 * value keeps the iconScaleLarge height and zero side margins.
	 */
	public String mainSize = "0";


	/**
	 * Code last sent by applyVoucher, kept so handleVoucherResponse can compare it with the stored
	 * referral code once the reply arrives.
	 */
	public String voucherCode = "";
	/**
	 * gridSize is set by adjustLayout ("0" gives "1", "1" or "2" gives "2") and is passed to
	 * MultipicsCrop as mainsize. youtubeId is filled by validateYoutubeUrl, and subType picks
	 * which screen receives a YouTube link.
	 */
	public String gridSize = "1", screenType = "", youtubeId = "", subType = "";

	/**
	 * Set in onCreate and cleared in onDestroy so other code can reach the running screen; a 3067
	 * reply also restores it if it is null.
	 */
	public static Activity instance = null;
	
	/**
	 * Generated binding for common_screen_input. It exists only after onCreate calls
	 * setContentView, so every method that reads an input must run after that.
	 */
	public ProfileFormBinding binding;

	/**
	 * Receives screen-tracking events. It is taken from ServiceChatHead.instance in onCreate, or
	 * later in trackScreen if it is still null then.
	 */
	public ResultCallback tracker;
	/**
	 * When true, a successful voucher skips the homerefresh broadcast and the screen refresh that
	 * showAlertDialog's OK button would otherwise trigger.
	 */
	public boolean fromLeftMenu = false;

	/**
	 * Kept as a field so the option listeners inside showPickImageDialog can dismiss the same
	 * dialog they belong to.
	 */
	public Dialog pickerDialog = null;
	/**
	 * RetString from a successful album reply. It is forwarded to MultipicsCrop as the albumid
	 * extra.
	 */
	public String albumId="";


	@Override
	public void attachBaseContext(Context newBase) {
		// The base context is wrapped by BaseApplicationBM before anything else uses it, so
		// resources resolved later come from the wrapped context.
		super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
	}
	
	
	// ========================Service API Request Methods========================================
	public final void submitFieldName(String fieldName) {

		// The field name is sent untrimmed; setupListeners only checks its trimmed length. A reply
		// with code 5069 takes the onStringResponse branch that finishes the screen.
		JSONObject params = new JsonParams().buildParamsWithPair(true,
                true, false, this, "FieldName",fieldName);

		ApiRequest request = new ApiRequest(this, 5069,
				params, this, true);
		request.dispatchRequest();
	}

	public final void submitAlbumName() {

		// The album layout reuses the email row, so the album name is read from emailInput. The
		// 5084 reply goes to handleAlbumResponse.
		JSONObject params = new JsonParams().buildParamsWithPair(true
				, true, false, this,
				"AlbumName",binding.emailInput.getText().toString().trim());
		ApiRequest request = new ApiRequest(this, 5084,
				params, this, true);
		request.dispatchRequest();
	}


	public final void submitManagerMobile() {

		// The number is the stored country code joined directly to the trimmed input, for example
		// 91 and 98765 give 9198765. The "+" in titleText is shown on screen only and is not sent.
		JSONObject params = new JsonParams().buildParamsWithPair(true,
                true, false, this, "MobileNo",AppPrefs.getCountryCode(this)+binding.addressInput.getText()
						.toString().trim());

		// The 3067 reply is rebroadcast as a homerefresh intent that carries the raw response.
		ApiRequest request = new ApiRequest(this,
				3067, params, this, true);
		request.dispatchRequest();
	}

	public final void applyVoucher(String code) {

		// Stored before the request so handleVoucherResponse can tell whether the reply concerns
		// the referral code.
		voucherCode=code;

		// The params start with the BusinessID pair, and VoucherCode is added to the same object
		// just after.
		JSONObject params = new JsonParams().buildParamsWithPair(true,
				false, false, this, "BusinessID",AppPrefs.getBusinessId(CommonScreen.this));

		// If put throws, the exception is only printed and the request still goes out without
		// VoucherCode.
		try {
			params.put("VoucherCode", code);

		} catch (JSONException e) {
			e.printStackTrace();
		}


		ApiRequest request = new ApiRequest(this, 4022,
				params, this, true);
		request.dispatchRequest();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Request code 20 is the one showPickImageDialog uses to start MultipicsCrop. The album
		// screen finishes with RESULT_OK whatever result code the cropper returns.
		if(requestCode==20 && screenType.equalsIgnoreCase("album" )){

			finishWithResult();
		}


	}

	
	// ================================End===================================================


	@Override
	public void onBackPressed() {
		
		// finishWithResult sets the same reload flag, so either way out of this screen makes
		// AppDetailsPage reload when it resumes.
		AppDetailsPage.reloadOnResume = true;
		
		AppUtils.hideKeyboard(CommonScreen.this);

		// The button bar background and the status bar are reset before the activity closes.
		binding.buttonBar.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		super.onBackPressed();
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.lockPortraitOrientation(this);
		// The binding must exist before the type blocks below, because each of them touches its
		// views.
		binding = DataBindingUtil.setContentView(this, R.layout.common_screen_input);
		
		instance = this;

		// The tracker is attached here only if the chat-head service instance exists; trackScreen
		// checks again for each type block.
		ServiceChatHead serviceInstance=ServiceChatHead.instance;
		if(serviceInstance!=null){
			tracker=serviceInstance;
		}
		
		// Missing extras keep the field defaults. An empty screenType matches no type block, so
		// only setupListeners runs.
		if (this.getIntent().hasExtra("type")) {
			screenType = this.getIntent().getStringExtra("type");
		}
		
		if (this.getIntent().hasExtra("subtype")) {
			subType = this.getIntent().getStringExtra("subtype");
		}
		
		if (this.getIntent().hasExtra("mainsize")) {
			mainSize = this.getIntent().getStringExtra("mainsize");
		}

		if (this.getIntent().hasExtra("fromleftmenu")) {

			// The flag is true only when the value equals "T", in any letter case.
			fromLeftMenu = this.getIntent().getStringExtra("fromleftmenu").equalsIgnoreCase("T");
		}
		else
		{
			fromLeftMenu=false;
		}

		// The type blocks are separate ifs, but the type strings all differ, so at most one of
		// them runs.
		if(screenType.equalsIgnoreCase("voucher")) {
			trackScreen("voucher");
			binding.headerInclude.labelProfile.setText(R.string.voucher_code_question);
			binding.addressLayout.setVisibility(View.GONE);
			binding.nameLayout.setVisibility(View.VISIBLE);
			binding.footerText.setText(R.string.apply);
			// The AllCaps filter turns typed voucher codes into upper case as they are entered.
			binding.nameInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

			// The field is prefilled only when the code extra is non-blank and is not the literal
			// text "null".
			if(getIntent().hasExtra("code") && getIntent().getStringExtra("code") !=null
					&& getIntent().getStringExtra("code").trim().length()>0 && !getIntent().getStringExtra("code").equalsIgnoreCase("null")){

				binding.nameInput.setText(getIntent().getStringExtra("code"));
			}


			// Focus is requested inside try so a failure only prints and the screen still opens.
			try{
				binding.nameInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}

		}
		
		
		if(screenType.equalsIgnoreCase("manager")) {
			trackScreen("manager");
			binding.headerInclude.labelProfile.setText(R.string.add_manager_header);
			binding.addressLayout.setVisibility(View.VISIBLE);
			binding.titleText.setVisibility(View.VISIBLE);
			binding.nameLayout.setVisibility(View.GONE);
			binding.footerText.setText(R.string.add_lable);
			// For example, a stored code of 91 shows "+91 " beside the input, while the user types
			// the rest of the number into addressInput.
			binding.titleText.setText("+"+AppPrefs.getCountryCode(this)+" ");

			try{
				binding.addressInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}
		
		}

		if(screenType.equalsIgnoreCase("youtube")) {
			trackScreen("youtube");
			// The zip row is reused as the YouTube URL field.
			binding.headerInclude.labelProfile.setText(R.string.lable_youtube_url);
			binding.addressLayout.setVisibility(View.GONE);
			binding.nameLayout.setVisibility(View.GONE);
			binding.zipLayout.setVisibility(View.VISIBLE);
			binding.footerText.setText(R.string.done_lable);
			try{
				binding.zipInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}
		}

		if(screenType.equalsIgnoreCase("richtext")) {
			trackScreen("richtext");
			// The city row holds the link; the zip and phone rows are hidden explicitly.
			binding.headerInclude.labelProfile.setText(R.string.insert_link);
			binding.addressLayout.setVisibility(View.GONE);
			binding.nameLayout.setVisibility(View.GONE);
			binding.zipLayout.setVisibility(View.GONE);
			binding.zipInput.setVisibility(View.GONE);
			binding.phoneInput.setVisibility(View.GONE);
			binding.phoneLayout.setVisibility(View.GONE);
			binding.cityLayout.setVisibility(View.VISIBLE);
			binding.cityInput.setVisibility(View.VISIBLE);
			binding.footerText.setText(R.string.done_lable);

			try{
				binding.cityInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}
		}
		if(screenType.equalsIgnoreCase("album")) {
			trackScreen("album");
			// Every other row is hidden and the email row is shown to hold the album name.
			binding.headerInclude.labelProfile.setText(R.string.add_album);
			binding.addressLayout.setVisibility(View.GONE);
			binding.nameLayout.setVisibility(View.GONE);
			binding.zipLayout.setVisibility(View.GONE);
			binding.zipInput.setVisibility(View.GONE);
			binding.phoneLayout.setVisibility(View.GONE);
			binding.phoneInput.setVisibility(View.GONE);
			binding.cityLayout.setVisibility(View.GONE);
			binding.cityInput.setVisibility(View.GONE);
			binding.emailLayout.setVisibility(View.VISIBLE);
			binding.emailInput.setVisibility(View.VISIBLE);
			binding.footerText.setText(R.string.add_lable);

			try{
				binding.emailInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}
		}

		if(screenType.equalsIgnoreCase("catalog_fields")) {
			trackScreen("catalog_fields");
			// The phone row is reused to hold the new field name.
			binding.headerInclude.labelProfile.setText(R.string.manage_options);
			binding.addressLayout.setVisibility(View.GONE);
			binding.nameLayout.setVisibility(View.GONE);
			binding.zipLayout.setVisibility(View.GONE);
			binding.zipInput.setVisibility(View.GONE);
			binding.phoneLayout.setVisibility(View.VISIBLE);
			binding.phoneInput.setVisibility(View.VISIBLE);
			binding.footerText.setText(R.string.add_lable);

			try{
				binding.phoneInput.requestFocus();
			}catch (Exception e){

				e.printStackTrace();
			}
		}

		// Listeners and layout sizing run after the type blocks, so the footer reads the
		// screenType already set.
		setupListeners();
	}

	@Override
	public void onDestroy() {
		// Clearing instance tells other screens that this one is no longer running.
		instance=null;
		super.onDestroy();
	}
	
	public final void setupListeners()
	{
		binding.headerInclude.tabHome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
			
				// The home tab in the header acts exactly like the back button.
				onBackPressed();		
			}
		});


		// mainSize is read again from the intent, which gives the same value as in onCreate, just
		// before adjustLayout uses it.
		if (this.getIntent().hasExtra("mainsize")) {

			mainSize = this.getIntent().getStringExtra("mainsize");
		}

		// The footer is the only submit button. Blank input is ignored without a message for
		// voucher, manager and catalog_fields, while album, youtube and richtext show a validation
		// dialog.
		binding.footerText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				if(screenType.equalsIgnoreCase("voucher")) {

					if(binding.nameInput.getText().toString().trim().length()>0){

						applyVoucher(binding.nameInput.getText().toString().trim());
					}

				}
				
				if(screenType.equalsIgnoreCase("manager")) {
					if(binding.addressInput.getText().toString().trim().length()>0){

						submitManagerMobile();
					}

				}
				if(screenType.equalsIgnoreCase("album")) {
					if(binding.emailInput.getText().toString().trim().length()>0){

						submitAlbumName();
					}else {

						DialogHelper.showMessageDialog(CommonScreen.this, getResources().getString(R.string.handler_validation));
					}

				}

				if(screenType.equalsIgnoreCase("youtube")) {

					if(binding.zipInput.getText().toString().trim().length()>0){
						// A URL counts as valid only if a video id can be extracted from it; the
						// check also stores that id in youtubeId.
						if(validateYoutubeUrl(binding.zipInput.getText().toString().trim())) {

							// subType picks the receiver of the link: post, aboutus or
							// centeraboutus. With any other subType the link is checked, not
							// delivered, and the screen still goes back.
							if(subType.equalsIgnoreCase("post")) {

								((CreatePost)CreatePost.activity).onYoutubeLinkEntered(binding.zipInput.getText().toString().trim());
							} else if(subType.equalsIgnoreCase("aboutus")) {


								((AboutUs)AboutUs.instance).applyYoutubeUrl(binding.zipInput.getText().toString().trim());

							} else if(subType.equalsIgnoreCase("centeraboutus")) {


								AboutUsFragment.instance.applyYoutubeUrl(binding.zipInput.getText().toString().trim());

							}
							// Going back closes this screen once the link has been handed to its
							// receiver.
							onBackPressed();
						} else {

							DialogHelper.showMessageDialog(CommonScreen.this, getResources().getString(R.string.youtube_url_validation));
						}

					} else {

						DialogHelper.showMessageDialog(CommonScreen.this, getResources().getString(R.string.youtube_url_validation));
					}

				}
				if(screenType.equalsIgnoreCase("catalog_fields")) {

					// The untrimmed text is what gets sent; only the emptiness check trims it.
					String valueText=binding.phoneInput.getText().toString();

					if(valueText.trim().length()>0) {
						submitFieldName(valueText);
					}
				}
				if(screenType.equalsIgnoreCase("richtext")) {

					String valueText=binding.cityInput.getText().toString();

					// The whole untrimmed text must match Patterns.WEB_URL, so surrounding spaces
					// make the check fail.
					if (valueText.trim().length() > 0 && Patterns.WEB_URL.matcher(valueText).matches()) {
						finishWithResult();
					}
					else
					{
						DialogHelper.showMessageDialog(CommonScreen.this, getResources().getString(R.string.link_error_msg));
					}
				}
			}
		});
		adjustLayout();
		
	}

	/**
	 * Common exit for richtext, album and catalog_fields. It repeats the cleanup onBackPressed
	 * does, then sets RESULT_OK. Only richtext attaches data: the entered link under "result".
	 */
	public final void finishWithResult()
	{
		// Set here as in onBackPressed, so AppDetailsPage reloads whichever way the screen closes.
		AppDetailsPage.reloadOnResume = true;
		AppUtils.hideKeyboard(CommonScreen.this);
		binding.buttonBar.setBackgroundColor(getResources().getColor(R.color.transparent));
		AppUtils.setTransparentStatusBar(this);
		if(screenType.equalsIgnoreCase("richtext")) {
			String valueText=binding.cityInput.getText().toString();

			Intent returnIntent = new Intent();
			returnIntent.putExtra("result",valueText);
			setResult(RESULT_OK,returnIntent);

		}
		else
		{
			if(screenType.equalsIgnoreCase("album")) {

				Intent i = new Intent();
				i.putExtra("album_id",albumId);

			}

			setResult(RESULT_OK);
		}
		finish();
	}
	/**
	 * Returns true only when YoutubeIdParser finds a video id. youtubeId is left holding that id,
	 * or "" when none is found; a null link returns false and leaves youtubeId unchanged.
	 */
	public final boolean validateYoutubeUrl(String link) {
		boolean isValid=false;

		if(link==null){
			return false;
		}

		String id= YoutubeIdParser.extractVideoId(link);

		if(id==null){
			youtubeId="";
		}
		else {
			youtubeId=id;
			isValid=true;
		}

		return isValid;
	}

	/**
	 * App-styled dialog with one OK button, which dismisses it and then goes back, closing this
	 * screen. Any exception while building the dialog is swallowed and nothing is shown.
	 */
	public void showMessageDialog(String alertMsg) {
		// custom dialog
		try {
			Rect displayRectangle = new Rect();
			Window window = getWindow();
			// The visible display frame is measured so the dialog can be set to 90% of its width,
			// for example 720 px gives 648 px.
			window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
			final Dialog dialog = new Dialog(CommonScreen.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));



			dialog.setCancelable(true);
			final Typeface fontLight = AppPrefs.getRobotoRegularTypeface(CommonScreen.this);
			final Typeface fontRegular = AppPrefs.getRobotoMediumTypeface(CommonScreen.this);

			LayoutInflater inflater = LayoutInflater.from(CommonScreen.this);
			final View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);

			TextView cancelTv = (TextView) dialogView.findViewById(R.id.alert_cancel);
			TextView yesTv = (TextView) dialogView.findViewById(R.id.alert_ok);

			LinearLayout buttonLay=(LinearLayout) dialogView.findViewById(R.id.buttons_layout);

			buttonLay.setPadding(20,0,20,20);

			TextView header=(TextView) dialogView.findViewById(R.id.alert_header);
			header.setTextSize(20);//set header size

			TextView message=(TextView) dialogView.findViewById(R.id.alert_msg);
			message.setText(alertMsg);

			header.setText(getResources().getString(R.string.app_name));

			cancelTv.setText(getResources().getString(R.string.alert_dialog_cancel));
			yesTv.setText(getResources().getString(R.string.okay));

			header.setTypeface(fontRegular);
			cancelTv.setTypeface(fontRegular);
			yesTv.setTypeface(fontRegular);
			message.setTypeface(fontLight);

			// Only the OK button is shown, so the dialog can be closed only with OK or by
			// cancelling it.
			cancelTv.setVisibility(View.GONE);
			yesTv.setVisibility(View.VISIBLE);

			yesTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();

					onBackPressed();

				}
			});


			dialog.setContentView(dialogView);

			dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
			dialog.show();
		}catch (Exception e){

		}
	}

	/**
	 * Builds the same dialog as showMessageDialog, but from the given context. Its OK button goes
	 * back and then, unless the screen was opened from the left menu, refreshes whichever parent
	 * screen is running.
	 */
	public void showAlertDialog(final Context context, String alertMsg) {
		// custom dialog
		try {
		Rect displayRectangle = new Rect();
		Window window = ((Activity) context).getWindow();
		window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));



		dialog.setCancelable(true);
		final Typeface fontLight = AppPrefs.getRobotoRegularTypeface(context);
		final Typeface fontRegular = AppPrefs.getRobotoMediumTypeface(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		final View dialogView = inflater.inflate(R.layout.dialog_material_designs, null);

		TextView cancelTv = (TextView) dialogView.findViewById(R.id.alert_cancel);
		TextView yesTv = (TextView) dialogView.findViewById(R.id.alert_ok);

		LinearLayout buttonLay=(LinearLayout) dialogView.findViewById(R.id.buttons_layout);

		buttonLay.setPadding(20,0,20,20);

		TextView header=(TextView) dialogView.findViewById(R.id.alert_header);
		header.setTextSize(20);//set header size

		TextView message=(TextView) dialogView.findViewById(R.id.alert_msg);
		message.setText(alertMsg);

		header.setText(context.getResources().getString(R.string.app_name));

		cancelTv.setText(context.getResources().getString(R.string.alert_dialog_cancel));
		yesTv.setText(context.getResources().getString(R.string.okay));

		header.setTypeface(fontRegular);
		cancelTv.setTypeface(fontRegular);
		yesTv.setTypeface(fontRegular);
		message.setTypeface(fontLight);

		cancelTv.setVisibility(View.GONE);
		yesTv.setVisibility(View.VISIBLE);

		yesTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				onBackPressed();
				
				// OptionalScreenForCenterReplacing is refreshed first when it exists, otherwise
				// Home. Both branches also flag DomianRegistration and PaymentOptionsInvoice to
				// reload.
				if(!fromLeftMenu){
					
						if (OptionalScreenForCenterReplacing.instance != null) {

						DomianRegistration.needsRefresh=true;
							PaymentOptionsInvoice.reloadOnResume = true;
							OptionalScreenForCenterReplacing.instance.resetPager(((PricingFragment) null).getCurrentActivity());
					} else if (Home.instance != null) {
						DomianRegistration.needsRefresh=true;
							PaymentOptionsInvoice.reloadOnResume = true;
							Home.instance.refreshSubscriptions(((PricingFragment) null).getCurrentActivity());
					}

				}

			}
		});


		dialog.setContentView(dialogView);

		dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();
		}catch (Exception e){

		}
	}

	@Override
	public void onStringResponse(int requestCode, String response,
			Boolean ERROR) throws Exception {
		
		
		// The progress indicator is hidden for every reply, failed ones included; when ERROR is
		// true nothing else happens.
		ProgressHelper.hideProgress();

		if (!ERROR) {
			switch (requestCode) {

			// voucher redemption
			case 4022:
				if (response != null) {


					handleVoucherResponse(response);

				}
				break;


				// album creation
				case 5084:

					handleAlbumResponse(response);

					break;

			// manager mobile number
			case 3067:
				if ( response != null) {

					// The instance reference is restored here if it has been cleared.
					if(instance==null) {
						instance = this;
					}

					// A broadcast with action homerefresh and type managerrefresh carries the raw
					// reply as "managers"; this screen itself stays open.
					Intent i=new Intent();
					i.setAction("homerefresh");
					i.putExtra("type","managerrefresh");
					i.putExtra("managers", response);

					sendBroadcast(i);

				}
				break;

			// catalog field
			case 5069:
				if(response!=null) {


					// Any non-null 5069 reply finishes the screen; its content is not read.
					finishWithResult();
				}


				break;

			default:
				break;
			}
		}
	}

	/**
	 * Success means the Error field holds the text "null"; RetString then becomes albumId and the
	 * image picker opens. A reply without an Error key throws JSONException, which is only
	 * printed.
	 */
	public final void handleAlbumResponse(String response) {

		try {
			JSONObject object = new JSONObject(response);
			if(object.getString("Error").equalsIgnoreCase("null")) {

				albumId=object.optString("RetString");
				Toast.makeText(CommonScreen.this,getResources().getString(R.string.success_toat),Toast.LENGTH_SHORT).show();

				showPickImageDialog();

			}
			else {

				DialogHelper.showMessageDialog(CommonScreen.this, object.getString("Error"));
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * A voucher counts as applied only when Error is "null" and RetString is "1"; any other
	 * RetString shows nothing at all.
	 */
	public final void handleVoucherResponse(String response) {

		try {
			JSONObject object = new JSONObject(response);

			if(object.getString("Error").equalsIgnoreCase("null")) {

				if(object.getString("RetString").equalsIgnoreCase("1")) {

					// If the sent code matches the stored referral code, the referral is marked as
					// applied once and cleared. The error branch below does the same.
					if(voucherCode.equalsIgnoreCase(AppPrefs.getReferCode(CommonScreen.this))) {

						AppPrefs.setReferCodeAppliesOnce(CommonScreen.this, "T");
						AppPrefs.setReferCode(CommonScreen.this, "");
					}

					// Screens opened from the left menu skip the broadcast that asks the home
					// screen to refresh its menu.
					if(!fromLeftMenu) {
						Intent i = new Intent();
						i.setAction("homerefresh");
						i.putExtra("type", "leftmenu");
						sendBroadcast(i);

					}

					// Closing this dialog goes back and may refresh the parent screen, as
					// showAlertDialog describes.
					showAlertDialog(CommonScreen.this, getResources().getString(R.string.voucher_success));

				}

			}
			else {

				if(voucherCode.equalsIgnoreCase(AppPrefs.getReferCode(CommonScreen.this))) {
					AppPrefs.setReferCodeAppliesOnce(CommonScreen.this, "T");
					AppPrefs.setReferCode(CommonScreen.this, "");
				}
				DialogHelper.showMessageDialog(CommonScreen.this, object.getString("Error"));
			}


		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * The top bar height is a share of the screen height picked by mainSize: "0" uses
	 * bannerScaleSmall with side margins, "1" uses iconScaleLarge and "2" uses iconScaleMedium.
	 * The top margin comes from getCenteredMargin for that height.
	 */
	public final void adjustLayout() {
		// Adjust size of top layout
		
		int buttonHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
                AppUtils.getScreenHeight(CommonScreen.this));

		if(mainSize.equalsIgnoreCase("0")) {

			gridSize="1";
			buttonHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall,
                    AppUtils.getScreenHeight(CommonScreen.this));
		}else if (mainSize.equalsIgnoreCase("1")) {
			
			gridSize="2";
			buttonHeight = (int) AppUtils.percentOf(AppConstants.iconScaleLarge,
					AppUtils.getScreenHeight(CommonScreen.this));
		}
		else  if (mainSize.equalsIgnoreCase("2")) {

			gridSize="2";
			buttonHeight = (int) AppUtils.percentOf(AppConstants.iconScaleMedium,
					AppUtils.getScreenHeight(CommonScreen.this));
		}

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topBar
				.getLayoutParams();
		// The params object is edited in place and then applied again with setLayoutParams so the
		// new height and margins take effect.
		params.height = buttonHeight;
		if(mainSize.equalsIgnoreCase("0")) {
			params.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(buttonHeight), BaseApplicationBM.sideMargin, 0);
		}
		else {
			params.setMargins(0, AppUtils.getCenteredMargin(buttonHeight), 0, 0);
		}
		binding.topBar.setLayoutParams(params);
		// Adjust Left icon size
		int iconSize = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(CommonScreen.this));
		int marginVertical = (int) AppUtils.percentOf(2.61F,  AppUtils.getScreenHeight(CommonScreen.this));
		int MarginHorizantal = (int) AppUtils.percentOf(5.55F,  AppUtils.getScreenWidth(CommonScreen.this));
		params = (RelativeLayout.LayoutParams) binding.headerInclude.navHome.getLayoutParams();
		params.height = iconSize;
		params.width = iconSize;
		// The right margin is half the left one, which pulls the header label closer to the icon.
		params.setMargins(MarginHorizantal, marginVertical,
						  MarginHorizantal / 2, marginVertical);
		binding.headerInclude.navHome.setLayoutParams(params);
		// Tablets get a fixed 23sp header label in place of the layout's default size.
		if(AppUtils.isTabletLayout(CommonScreen.this)) {
			binding.headerInclude.labelProfile.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
		}
	}

	/**
	 * Offers three image sources after an album is created. Each option dismisses the picker and
	 * starts MultipicsCrop with request code 20, passing the gallery, web or camera type and
	 * albumId.
	 */
	public final void showPickImageDialog() {
		// custom dialog
		try{
			Rect displayRectangle = new Rect();
			Window window = getWindow();
			window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

			pickerDialog = new Dialog(this);
			pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

			pickerDialog.setCancelable(true);

			LayoutInflater inflater = LayoutInflater.from(this);
			View dialogView = inflater.inflate(R.layout.pop_up_pick_image, null);
			TextView header = (TextView) dialogView.findViewById(R.id.header_Share);
			TextView canvasTV = (TextView) dialogView.findViewById(R.id.fb_poup);
			TextView uploadTV = (TextView) dialogView.findViewById(R.id.gp_poup);
			TextView cameraTV = (TextView) dialogView.findViewById(R.id.twitter_poup);

			LinearLayout templateLay=(LinearLayout) dialogView.findViewById(R.id.selection_layout1);

			View vido=dialogView.findViewById(R.id.view1);

			// The template row and its divider are hidden, leaving only the gallery, web and
			// camera options.
			templateLay.setVisibility(View.GONE);
			vido.setVisibility(View.GONE);

			header.setTextSize(15);
			header.setText(getResources().getString(R.string.app_name));
			canvasTV.setText(getResources().getString(R.string.choose_picture));
			cameraTV.setText(getResources().getString(R.string.take_a_picture));
			uploadTV.setText(getResources().getString(R.string.choose_picture_web));

			canvasTV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					pickerDialog.dismiss();

					Intent intent = new Intent(CommonScreen.this,MultipicsCrop.class);
					intent.putExtra("type", "gallery");
					intent.putExtra("leftmenu", "T");
					intent.putExtra("mainsize", gridSize);
					intent.putExtra("albumid", albumId);
					intent.putExtra("FROMCLASS", "gallerylist");
					startActivityForResult(intent, 20);
				}
			});
			uploadTV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					pickerDialog.dismiss();

					Intent intent = new Intent(CommonScreen.this,MultipicsCrop.class);
					intent.putExtra("type", "web");
					intent.putExtra("leftmenu", "T");
					intent.putExtra("mainsize", gridSize);
					intent.putExtra("albumid", albumId);
					intent.putExtra("FROMCLASS", "gallerylist");
					startActivityForResult(intent, 20);
				}
			});

			cameraTV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					pickerDialog.dismiss();

					Intent intent = new Intent(CommonScreen.this,MultipicsCrop.class);
					intent.putExtra("type", "camera");
					intent.putExtra("leftmenu", "T");
					intent.putExtra("mainsize", gridSize);
					intent.putExtra("albumid", albumId);
					intent.putExtra("FROMCLASS", "gallerylist");
					startActivityForResult(intent, 20);
				}
			});

			pickerDialog.setContentView(dialogView);

			pickerDialog.getWindow().setLayout((int) (displayRectangle.width() * 0.90), WindowManager.LayoutParams.WRAP_CONTENT);
			// The soft keyboard is kept hidden while the picker is showing.
			pickerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			pickerDialog.show();

			// Cancelling the picker ends in finishWithResult. The three picker options dismiss
			// without cancelling, so this screen closes when the cropper returns.
			pickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {

					finishWithResult();
				}
			});

		}catch (Exception e){

		}
	}
	/**
	 * Sends this screen's type name to the tracker, first taking ServiceChatHead.instance if no
	 * tracker is set yet. Exceptions from the callback are only printed.
	 */
	public final void trackScreen(String header) {

		try {
			ServiceChatHead obj= ServiceChatHead.instance;
			if(obj!=null){
				if(tracker==null){
					tracker=obj;
				}
			}
			if(tracker!=null){
				tracker.onResult("CommonScreen",String.valueOf(header));
			}

		}catch (Exception e){
			e.printStackTrace();
		}

	}

	
	
	
}
