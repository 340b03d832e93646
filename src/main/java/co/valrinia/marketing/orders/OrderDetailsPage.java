/*
 * Shows one order's details and lets the user change its status, call a customer, track the order
 * and print. The order and package IDs come from the launching intent or a later onNewIntent, and
 * loadOrderDetails sends them with switch code 4013. onStringResponse routes that reply to
 * parseOrderDetails, which fills the header, addresses and totals and feeds the items list to the
 * inner adapter. A status change returns from OrderStatusChangeScreen under request 66,
 * updateStatus sends code 4014, and a successful reply reloads the details. statusChanged and
 * fromGcm decide whether leaving the screen reports RESULT_OK.
 */
package co.valrinia.marketing.orders;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.print.PrintHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.CustomScrollView;
import co.valrinia.marketing.utils.ExpandableHeightListView;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.databinding.DetailWebBinding;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.ui.setup.LinkItem;
import app.orders.model.OrderItem2;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsPage extends AppCompatActivity implements View.OnClickListener, StringCallback {
	/**
	 * Set in onCreate and cleared in onDestroy, so it points at the live instance only between
	 * those two calls.
	 */
	public static Activity activity;
	/* Global Variables */
	DetailWebBinding binding;
	private BaseApplicationBM app;
	private AppUtils utils;
	private JsonParams requestBuilder;
	AlertDialog dialog;
	/**
	 * Created in initViews and refilled from each details reply. Its indexes are the positions
	 * exchanged with OrderStatusChangeScreen, so the list must not change between opening that
	 * screen and updateStatus.
	 */
	private ArrayList<LinkItem> statusList;
	/**
	 * Created in the constructor because loadOrderDetails clears it before any reply arrives. It
	 * is the only data source for OrderItemsAdapter.
	 */
	private ArrayList<OrderItem2> items;
	private TextView trackStatusText, statusText, itemStatusText, orderDateText, itemsText, itemSubTotalText,
			subTotalText, itemTaxText, taxText, itemDeliveryChargeText, deliveryChargeText, amountTotalText, amountText,
			deliveryTypeText, customerNameText;
	private OrderItemsAdapter itemsAdapter;
	private RelativeLayout subtotalLayout, taxLayout, deliveryChargeLayout;
	private ImageView dropdownIcon;
	private LinearLayout editStatusLayout;
	private ExpandableHeightListView itemsListView = null;
	/**
	 * -1 means no match. defaultStatusPos is the index of currentStatusId in statusList, and
	 * selectedStatusPos is the index returned by the status screen.
	 */
	private int selectedStatusPos = -1, defaultStatusPos = -1;
	/**
	 * Set after a successful status update or a request-41 return with the status-check flag "T";
	 * exitOrderDetails then reports RESULT_OK.
	 */
	private boolean statusChanged = false;
	/**
	 * True only when the intent had FROMGCM "T" and a usable LocationID. Nothing here sets it back
	 * to false.
	 */
	private boolean fromGcm = false;
	private CustomScrollView scrollView = null;
	private ArrayList<LinkItem> statuses = new ArrayList<LinkItem>();
	private int pendingPosition = -1;
	/**
	 * Filled from an "ordernavigation" broadcast of type "RTS" and used at once to open the web
	 * page.
	 */
	private String navUrl = null, navTitle = null;
	/**
	 * Taken from TrackOrderURL in each details reply; null when the key is absent. It decides
	 * whether the tracking link is shown.
	 */
	private String trackOrderUrl = null;
	/**
	 * True when the incoming BusinessID matches the stored one. Otherwise the stored business ID
	 * is replaced.
	 */
	private boolean sameBusiness = false;
	private Typeface primaryTypeface = null;
	private Typeface secondaryTypeface = null;
	private Typeface tertiaryTypeface = null;
	/**
	 * Copied from a phone row's text just before showCallDialog, so it keeps the "+" prefix that
	 * parseOrderDetails adds.
	 */
	String phoneNumber_c = "";
	private OrderSatusChangeReceiver statusReceiver;
	private android.content.IntentFilter filter;
	// Webview for print
	private WebView printWebView;
	/**
	 * The context passed to attachBaseContext before wrapping. printWebView prefers it when
	 * looking up the print service.
	 */
	Context baseContext = null;

	/**
	 * From LogisticWayBillSlipUrl. When it is non-empty, loadPrintPage loads it directly instead
	 * of posting to the print endpoint.
	 */
	String wayBillUrl = "";
	/**
	 * Parsed order values. orderId and packageId are also request parameters. couponCode and
	 * couponDiscount change only when a reply has a usable value, so they keep their last value
	 * across reloads.
	 */
	String packageId = "", orderId = "", couponCode = "", couponDiscount = "", currentStatusId = "", lastUpdate = "",
			subTotal = "", tax = "", total = "", userName = "", mobileNo = "", emailId = "", deliveryAddress = "",
			deliveryCharges = "", currency = "", paymentMethod = "";

	/**
	 * Creating items here lets loadOrderDetails and getCount run before any response.
	 */
	public OrderDetailsPage() {
		items = new ArrayList<OrderItem2>();
	}

	/**
	 * Keeps the raw base context and gives the framework the version wrapped by
	 * BaseApplicationBM.wrapContext.
	 */
	@Override
	protected void attachBaseContext(Context base) {
		baseContext = base;
		super.attachBaseContext(BaseApplicationBM.wrapContext(base));
	}

	/**
	 * Runs the slide-down exit animation on every finish, including finishes from
	 * exitOrderDetails.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.slide_out_down_dialog);
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, so placing the call stays with
	 * the user. For example, "+4412" becomes "tel:+4412".
	 */
	private void dialPhone() {
		Uri number = Uri.parse("tel:" + phoneNumber_c); // phone_no
		Intent callIntennt = new Intent(Intent.ACTION_DIAL, number);
		startActivity(callIntennt);
	}

	/**
	 * Signals the caller only when a status changed or the screen was opened from a notification.
	 * Otherwise it just finishes.
	 */
	private void exitOrderDetails() {
		// If status changed reset the lists
		if (statusChanged || fromGcm) {
			binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
			AppConstants.isAddVariantShown = true;

			// The same status-check flag is read in onActivityResult after the request-41 web page
			// returns.
			AppPrefs.setStatusCheck(this, "T");
			setResult(RESULT_OK);
		}
		finish();
	}

	/**
	 * Starts printing by loading the printable page into printWebView. The page-finished callback
	 * then calls printWebView to hand it to the system print dialog.
	 */
	private void loadPrintPage() {
		// The tab is enabled again at the end of this method, which runs as soon as the load
		// starts, not when the page finishes.
		binding.includedBinding.tabMore.setEnabled(false);
		// Hiding first leaves at most one progress dialog when print is tapped again.
		ProgressHelper.hideProgress();
		ProgressHelper.showProgress(this, getResources().getString(R.string.progress_dialog_message));
		AppUtils.logMessage("url_from_service1 " + wayBillUrl);
		// With no waybill URL it posts a form to ApiRequest.printUrl, for example
		// "LocationID=L1&AccountID=A1&OrderID=42", using the stored location and account IDs.
		if (AppUtils.isNotNullOrEmpty(wayBillUrl)) {
			AppUtils.logMessage("url_from_service " + wayBillUrl);
			printWebView.loadUrl(wayBillUrl);
		} else {
			String postData;
			postData = "LocationID=" + AppPrefs.getLocationId(this) + "&AccountID=" + AppPrefs.getAccountId(this)
					+ "&OrderID=" + orderId;
			printWebView.postUrl(ApiRequest.printUrl, EncodingUtils.getBytes(postData, "base64"));
		}

		// onPageFinished hides progress and prints. onReceivedError hides progress and shows the
		// WebView's error text as a toast.
		printWebView.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				try {
					ProgressHelper.hideProgress();
					// The qualified call reaches the method named printWebView, not the field. The
					// job name is the page title plus ".pdf", so the title "Invoice" gives
					// "Invoice.pdf". Any exception here is dropped.
					OrderDetailsPage.this.printWebView(printWebView.getTitle() + ".pdf", printWebView);
				} catch (Exception e) {
				}
			}

			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				ProgressHelper.hideProgress();
				Toast.makeText(OrderDetailsPage.this, description, Toast.LENGTH_SHORT).show();
			}
		});

		binding.includedBinding.tabMore.setEnabled(true);

	}

	/**
	 * Handles only results for request code 100 and shows the call dialog when the first
	 * permission is granted.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == 100) {
			try {
				boolean showRationale = false;
				// Read before checking the grant. A denial that returns false for rationale means
				// the system will not ask again, so the dialog offers Settings instead.
				showRationale = shouldShowRequestPermissionRationale(permissions[0]);
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					showCallDialog();
				} else {
					// Type "2" makes showPermissionRationale show the SETTINGS button, which opens
					// this app's system settings page.
					if (!showRationale) {
						showPermissionRationale("2");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onBackPressed() {
		exitOrderDetails();
	}

	/**
	 * The branches that end with break started an activity and reach the shared slide-in
	 * animation. The branches that return skip it.
	 */
	@Override
	public void onClick(View v) {
		Intent openURL;
		switch (v.getId()) {
			// The header back button and the title both leave the screen the same way as the back
			// key.
			case R.id.button_HeaderLeft:
			case R.id.textView_TopBar:
				exitOrderDetails();
				return;

			// Does nothing while no statuses have loaded. If currentStatusId is not in the list,
			// both positions keep their previous values, which start at -1.
			case R.id.edit_order_status_layout:
				if (statusList.size() > 0) {
					for (int i = 0; i < statusList.size(); i++) {
						if (statusList.get(i).id.equalsIgnoreCase(currentStatusId)) {
							defaultStatusPos = i;
							selectedStatusPos = i;
							break;
						}
					}

					// Clearing first means the status screen sees only this order's statuses in
					// the shared list.
					if (AppConstants.socialAccountsList.size() > 0) {
						AppConstants.socialAccountsList.clear();
					}
					AppConstants.socialAccountsList.addAll(statusList);
					// The status screen reads the list and this position from AppConstants. The
					// intent also carries the same position as default_pos.
					AppConstants.selectedPosition = defaultStatusPos;
					Intent statusIntent = new Intent(this, OrderStatusChangeScreen.class);
					statusIntent.putExtra("orderid", orderId);
					statusIntent.putExtra("default_pos", defaultStatusPos);
					statusIntent.putExtra("mainsize", "1");
					// Result 66 is handled in onActivityResult, which starts updateStatus with the
					// chosen position.
					startActivityForResult(statusIntent, 66);
					break;
				}
				// Reached only when statusList is empty, so no activity starts and no animation
				// runs.
				return;
			case R.id.menu_right:
				loadPrintPage();
				return;
			case R.id.tv_view_status_details:
				openURL = new Intent(OrderDetailsPage.this, ApplicationWebView.class);
				openURL.putExtra("CLASSNAME", "TRACK");
				openURL.putExtra("URL", trackOrderUrl);
				openURL.putExtra("mainsize", "1");
				startActivity(openURL);
				break;

			default:
				return;
		}
		// Shared slide-in animation for the two branches that opened an activity.
		overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
	}

	/**
	 * The theme is set before setContentView so the inflated layout uses it. initViews runs last
	 * because it needs the IDs read from the intent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.lockPortraitOrientation(this);
		// Pre-Lollipop devices keep AppTheme_POPUPS_Pre; Lollipop and later use the dashboard
		// popup theme.
		int theme = R.style.AppTheme_POPUPS_Pre;
		if (AppUtils.checkLollipopOrLater()) {
			theme = R.style.dashboard_main_theme_popups;
		}
		setTheme(theme);
		binding = DataBindingUtil.setContentView(this, R.layout.order_details_page);
		OrderDetailsPage.activity = this;
		// Receives only the "ordernavigation" action, whose handling is in the receiver below.
		filter = new IntentFilter("ordernavigation");
		statusReceiver = new OrderSatusChangeReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				// Only type "RTS" is acted on. The page URL is the trimmed NAV_URL with the order
				// ID appended, so a base ending "status?o=" and order "42" give "status?o=42".
				if ((intent.getStringExtra("type")).equalsIgnoreCase("RTS")) {
					// Open in webview
					navUrl = intent.getStringExtra("NAV_URL");
					navTitle = intent.getStringExtra("NAV_TITLE");
					// This overwrites the screen's orderId, so later reloads and status updates
					// use the order from the broadcast.
					orderId = intent.getStringExtra("NAV_ORDER_ID");
					AppUtils.logMessage("dkndlfkv 111 " + navUrl.trim() + orderId);
					Intent openURL = new Intent(OrderDetailsPage.this, ApplicationWebView.class);
					openURL.putExtra("CLASSNAME", "ORDERSTATUS");
					openURL.putExtra("URL", navUrl.trim() + orderId);
					openURL.putExtra("TITLE", navTitle.trim());
					openURL.putExtra("mainsize", "1");
					// Request 41 returns to onActivityResult, which reloads details only if the
					// status-check flag is "T".
					startActivityForResult(openURL, 41);

					overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
				}
			}
		};

		// RECEIVER_NOT_EXPORTED exists from API 33. With it, the receiver gets only broadcasts
		// from this app; before it, the app's signature permission does the same.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(statusReceiver, filter, getPackageName() + ".permission.ORDER_NAVIGATION", null);
		}
		// Extras are optional. Missing OrderID or PackageID keeps the empty defaults, which are
		// then sent as empty request parameters.
		Bundle b1 = getIntent().getExtras();
		if (b1 != null) {
			if (b1.getString("OrderID") != null) {
				orderId = b1.getString("OrderID");
			}
			if (b1.getString("PackageID") != null) {
				packageId = b1.getString("PackageID");
			}

			// BusinessID is examined only when FROMGCM is present at all, even if its value is not
			// "T".
			if (b1.getString("FROMGCM") != null) {
				if (b1.getString("FROMGCM").equalsIgnoreCase("T")) {
					// A LocationID that is empty or the text "null" leaves both fromGcm and the
					// stored location unchanged. A valid one is stored for later reads such as the
					// print request.
					if (b1.getString("LocationID") != null && b1.getString("LocationID").length() > 0
							&& !b1.getString("LocationID").equalsIgnoreCase("")
							&& !b1.getString("LocationID").equalsIgnoreCase("null")) {
						fromGcm = true;
						AppPrefs.setLocationId(this, b1.getString("LocationID"));
					}
				}
				if (b1.getString("BusinessID") != null && !b1.getString("BusinessID").equalsIgnoreCase("null")) {
					if (b1.getString("BusinessID").equalsIgnoreCase(AppPrefs.getBusinessId(this))) {
						sameBusiness = true;
					} else {
						sameBusiness = false;
						AppPrefs.setBusinessId(this, b1.getString("BusinessID"));
					}
				}
			}
		}
		initViews();
	}

	/**
	 * Unregisters the receiver registered in onCreate and drops the static reference so it is not
	 * left pointing at a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (statusReceiver != null) {
			unregisterReceiver(statusReceiver);
		}
		OrderDetailsPage.activity = null;
	}

	/**
	 * Reuses this screen for a new order. The extras are read the same way as in onCreate, then
	 * the header and details are refreshed with the new IDs.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Bundle b1 = intent.getExtras();
		if (b1 != null) {
			if (b1.getString("OrderID") != null) {
				orderId = b1.getString("OrderID");
			}
			if (b1.getString("PackageID") != null) {
				packageId = b1.getString("PackageID");
			}
			if (b1.getString("FROMGCM") != null) {
				if (b1.getString("FROMGCM").equalsIgnoreCase("T")) {
					if (b1.getString("LocationID") != null && b1.getString("LocationID").length() > 0
							&& !b1.getString("LocationID").equalsIgnoreCase("")
							&& !b1.getString("LocationID").equalsIgnoreCase("null")) {
						fromGcm = true;
						AppPrefs.setLocationId(this, b1.getString("LocationID"));
					}
				}
				if (b1.getString("BusinessID") != null && !b1.getString("BusinessID").equalsIgnoreCase("null")) {
					if (b1.getString("BusinessID").equalsIgnoreCase(AppPrefs.getBusinessId(this))) {
						sameBusiness = true;
					} else {
						sameBusiness = false;
						AppPrefs.setBusinessId(this, b1.getString("BusinessID"));
					}
				}
			}

		}
		// Reloads only when the header label exists, so the label and the details always change
		// together.
		if (binding.includedBinding.labelHome != null) {
			binding.includedBinding.labelHome.setText("#" + orderId);
			// Load the details
			loadOrderDetails();
		}
	}

	/**
	 * Request 41 is the web page opened by the broadcast receiver, and request 66 is the status
	 * picker.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The web page signals a change through the stored status-check flag rather than its
		// result code.
		if (requestCode == 41) {
			if (AppPrefs.getStatusCheck(this).equalsIgnoreCase("T")) {
				statusChanged = true;
				loadOrderDetails();
			}
		} else if (requestCode == 66) {
			if (resultCode == Activity.RESULT_OK && data.hasExtra("pos_selected")) {
				int pos_selected = data.getIntExtra("pos_selected", -1);
				if (pos_selected != -1) {
					selectedStatusPos = pos_selected;
					updateStatus();
				}

			}
		}
	}

	/**
	 * Fills the fields, the lists and the views from a details reply. getString throws on any
	 * missing required key, which skips every later step, and the catch only logs it. Items added
	 * before the failure stay in the list.
	 */
	private void parseOrderDetails(String data) {
		try {
			JSONObject j11 = new JSONObject(data);
			// Success is the literal text "null" in Error. Any other text is shown to the user in
			// a dialog.
			if (j11.getString("Error").equalsIgnoreCase("null")) {
				JSONArray orderItems = j11.getJSONArray("ListOrderItems");
				JSONObject orderDetails = j11.getJSONObject("OrderDetails");
				// Fetch the list of dropdown items
				JSONArray orderStatuses = j11.getJSONArray("OrderStatusses");
				// An empty status array leaves the previous statusList in place instead of
				// clearing it.
				if (orderStatuses.length() > 0) {
					statusList.clear();
					for (int map = 0; map < orderStatuses.length(); map++) {
						JSONObject obj33 = orderStatuses.getJSONObject(map);
						// Create the instance of the linkitem
						LinkItem link = new LinkItem();
						link.id = obj33.getString("StatusID");
						link.label = obj33.getString("Status");
						// BookingURL is optional per status. Without it, link.url keeps LinkItem's
						// default.
						if (obj33.has("BookingURL")) {
							link.url = obj33.getString("BookingURL");
						}
						// Add the object to the status list
						statusList.add(link);
					}
				}

				// Items are appended, which relies on loadOrderDetails having cleared the list
				// before the request.
				for (int order = 0; order < orderItems.length(); order++) {
					JSONObject obj11 = orderItems.getJSONObject(order);
					OrderItem2 map1 = new OrderItem2();
					// Get the item values
					map1.price = obj11.getString("Price");
					map1.imageUrl = obj11.getString("ImageID");
					map1.deliveryCharges = obj11.getString("DeliveryCharges");
					map1.itemName = obj11.getString("ItemName");
					map1.discount = obj11.getString("ItemsDiscount");
					map1.quantity = obj11.getString("NoOfItems");
					map1.sku = obj11.getString("SKU");
					map1.subTotal = obj11.getString("SubTotal");
					map1.tax = obj11.getString("Tax");
					map1.discountedPrice = obj11.getString("DiscountedPrice");
					map1.packingId = obj11.optString("PackingID");
					// Set the color and size code name
					map1.colorCode = obj11.optString("ColorCode");
					map1.colorName = obj11.optString("ColorName");
					map1.size = obj11.optString("Size");
					map1.variant = "";
					// The variant text joins the color and size that are present. Color "Red" with
					// size "M" gives "Color: Red, Size: M", and color alone gives "Color: Red".
					if (AppUtils.isNotNullOrEmpty(map1.size) && AppUtils.isNotNullOrEmpty(map1.colorName)) {
						map1.variant = "Color: " + map1.colorName + ", Size: " + map1.size;
					} else if (AppUtils.isNotNullOrEmpty(map1.colorName)) {
						map1.variant = "Color: " + map1.colorName;
					} else if (AppUtils.isNotNullOrEmpty(map1.size)) {
						map1.variant = "Size: " + map1.size;
					}

					items.add(map1);
				}
				// The tracking link shows only for a non-blank URL that is not the text "null".
				if (j11.has("TrackOrderURL")) {
					trackOrderUrl = j11.getString("TrackOrderURL");
				} else {
					trackOrderUrl = null;
				}
				if (trackOrderUrl != null && trackOrderUrl.trim().length() > 0 && !trackOrderUrl.equalsIgnoreCase(null)
						&& !trackOrderUrl.equalsIgnoreCase("") && !trackOrderUrl.equalsIgnoreCase("null")) {
					trackStatusText.setVisibility(View.VISIBLE);
				} else {
					trackStatusText.setVisibility(View.GONE);
				}
				// Populate the values in the listview
				if (items.size() > 0) {
					itemsListView.setAdapter(itemsAdapter);
				}
				currentStatusId = orderDetails.getString("CurrentStatusID");
				// A date that cannot be formatted shows as blank instead of stopping the rest of
				// the parse.
				try {
					lastUpdate = AppUtils.formatDateLabel(orderDetails.getString("LastUpdate"));
				} catch (Exception e) {
					lastUpdate = "";
					e.printStackTrace();
				}
				tax = orderDetails.getString("Tax");
				total = orderDetails.getString("Total");
				subTotal = orderDetails.getString("SubTotal");
				currency = orderDetails.getString("Currency");
				userName = orderDetails.getString("UserName");
				mobileNo = orderDetails.getString("MobileNo");
				emailId = orderDetails.getString("EmailID");
				deliveryAddress = orderDetails.getString("DeliveryAddress");
				// Required key. Its value decides how loadPrintPage fetches the printable page.
				wayBillUrl = orderDetails.getString("LogisticWayBillSlipUrl");
				// optString returns "" for a missing key. Together with has(), this lets only a
				// real, non-blank coupon replace the stored one.
				if (orderDetails.has("CouponCode") && !orderDetails.optString("CouponCode").equalsIgnoreCase("null") && orderDetails.optString("CouponCode").trim().length() > 0) {
					couponCode = orderDetails.optString("CouponCode");
				}
				if (orderDetails.has("CouponDiscount") && !orderDetails.optString("CouponDiscount").equalsIgnoreCase("null") && orderDetails.optString("CouponDiscount").trim().length() > 0) {
					couponDiscount = orderDetails.optString("CouponDiscount");
				}
				deliveryCharges = orderDetails.getString("DeliveryCharges");
				paymentMethod = orderDetails.getString("PaymentMethod");
				deliveryTypeText.setText(paymentMethod);
				if (emailId != null && !emailId.equalsIgnoreCase("null") && emailId.trim().length() > 0) {
					binding.eighteenthText.setText(emailId);
				}
				// The delivery section needs both a user name and a delivery address. Otherwise it
				// is hidden.
				if (userName != null && !userName.equalsIgnoreCase("null") && userName.trim().length() > 0) {
					if (deliveryAddress != null && !deliveryAddress.equalsIgnoreCase("null") && deliveryAddress.trim().length() > 0) {

						binding.thirdSection.setVisibility(View.VISIBLE);
						// "+" is put in front of the raw number, so "4412" shows as "+4412". That
						// text is what the row's tap handler dials.
						binding.twentyFourthText.setText("+" + mobileNo);
						binding.twentyFirstText.setText(deliveryAddress);
						binding.twentySecondText.setText(userName);
					} else {
						binding.thirdSection.setVisibility(View.GONE);
					}
				} else {
					binding.thirdSection.setVisibility(View.GONE);
				}

				//if biiling address is there
				if (orderDetails.has("BillingAddress")) {
					binding.headerLayout.setVisibility(View.VISIBLE);
					// BillingPhone also gets a "+" prefix, and the thirdRow tap handler dials that
					// text.
					if (orderDetails.optString("BillingAddress") != null && !orderDetails.optString("BillingAddress").equalsIgnoreCase("null")  && orderDetails.optString("BillingAddress").trim().length() > 0) {
						binding.eleventhText.setText(orderDetails.optString("BillingAddress").trim());
					}
					if (orderDetails.optString("BillingContactName") != null && !orderDetails.optString("BillingContactName").equalsIgnoreCase("null") && orderDetails.optString("BillingContactName").trim().length() > 0) {
						binding.tenthText.setText(orderDetails.optString("BillingContactName").trim());
					}
					if (orderDetails.optString("BillingPhone") != null  && !orderDetails.optString("BillingPhone").equalsIgnoreCase("null") && orderDetails.optString("BillingPhone").trim().length() > 0) {
						binding.thirteenthText.setText("+" + orderDetails.optString("BillingPhone").trim());
					}
				}

				// Each total row is hidden when its value is empty or the text "null", so the
				// layout never shows a bare label.
				if (this.deliveryCharges != null && this.deliveryCharges.length() > 0
						&& !this.deliveryCharges.equalsIgnoreCase("") && !this.deliveryCharges.equalsIgnoreCase("null")) {
					deliveryChargeLayout.setVisibility(View.VISIBLE);
					deliveryChargeText.setText(deliveryCharges);
				} else {
					deliveryChargeLayout.setVisibility(View.GONE);
				}

				if (this.subTotal != null && this.subTotal.length() > 0 && !this.subTotal.equalsIgnoreCase("")
						&& !this.subTotal.equalsIgnoreCase("null")) {
					subtotalLayout.setVisibility(View.VISIBLE);
					subTotalText.setText(subTotal);
				} else {
					subtotalLayout.setVisibility(View.GONE);
				}

				if (this.tax != null && this.tax.length() > 0 && !this.tax.equalsIgnoreCase("")
						&& !this.tax.equalsIgnoreCase("null")) {
					taxLayout.setVisibility(View.VISIBLE);
					taxText.setText(tax);
				} else {
					taxLayout.setVisibility(View.GONE);
				}

				// The coupon panels are only ever made visible here, never hidden again.
				if (couponCode != null && !couponCode.equalsIgnoreCase("null") && couponCode.trim().length() > 0) {
					binding.firstPanel.setVisibility(View.VISIBLE);
					binding.fifteenthText.setText(couponCode);
				}
				if (couponDiscount != null && !couponDiscount.equalsIgnoreCase("null") && couponDiscount.trim().length() > 0) {
					binding.thirdPanel.setVisibility(View.VISIBLE);
					binding.nineteenthText.setText(couponDiscount);
				}
				// The total, the date and the status name are always written last, after every
				// optional section.
				amountText.setText(total);
				orderDateText.setText(lastUpdate);
				statusText.setText(orderDetails.getString("OrderStatusName"));
			} else {
				// The server's error text is shown as is.
				DialogHelper.showMessageDialog(this, j11.getString("Error"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/*
	 * Handle the data after requesting for the status update
	 */
	private void handleStatusUpdate(String data) {
		// Applies the reply to a status update. Only RetString "1" counts as success.
		try {
			JSONObject j11 = new JSONObject(data);
			if (j11.getString("Error").equalsIgnoreCase("null")) {
				String retStatus = j11.getString("RetString");
				if (retStatus.equalsIgnoreCase("1")) {
					// The "homerefresh" broadcast carries the type "orders" and this order's ID so
					// other screens can refresh.
					Intent intent1 = new Intent();
					intent1.setAction("homerefresh");
					intent1.putExtra("type","orders");
					intent1.putExtra("id", orderId);
					sendBroadcast(intent1);
					// Marking the change makes exitOrderDetails return RESULT_OK, and the reload
					// shows the new status.
					statusChanged = true;
					loadOrderDetails();
				}
			} else {
				DialogHelper.showMessageDialog(this, j11.getString("Error"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared callback for both requests, matched by the switch code each request was created with.
	 */
	@Override
	public void onStringResponse(int switchCode, String response, Boolean error) throws Exception {
		// Progress is hidden for every reply, including failed ones. A failed reply then returns
		// without any message.
		ProgressHelper.hideProgress();
		if (error)
			return;
		switch (switchCode) {
			// 4013 comes from loadOrderDetails and 4014 from updateStatus. Null bodies are
			// ignored.
			case 4013:
				if (response != null) {
					parseOrderDetails(response);
				}
				break;
			case 4014:
				if (response != null) {
					handleStatusUpdate(response);
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Load the details for the order
	 */
	private void loadOrderDetails() {
		// Emptying the list and notifying the adapter before the request removes stale rows while
		// the reply is pending.
		items.clear();
		itemsAdapter.notifyDataSetChanged();
		// The request carries OrderID and PackingID; the third constructor argument routes the
		// reply to onStringResponse.
		HashMap<String, String> params = new HashMap<>();
		params.put("OrderID", orderId);
		params.put("PackingID", packageId);
		ApiRequest request = new ApiRequest(this, 4013,
				requestBuilder.buildParamsFromMap(true, true, false, this, params), this, true);

		request.dispatchRequest();
	}

	/*
	 * Generic method to handle layout size changes for all the
	 * screens/resolutions
	 */
	private void applyLayoutSizes() {
		// Sizes the content panel, the header icon and the back-button frame from the screen size,
		// so it must run before the views are shown.
		int bannerHeight = (int) AppUtils.percentOf(AppConstants.bannerScaleSmall, AppUtils.getScreenHeight(this));
		int bannerTopMargin = (AppUtils.getScreenHeight(this) - bannerHeight) / 2;
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.eleventhPanel.getLayoutParams();
		params.setMargins(BaseApplicationBM.sideMargin, AppUtils.getCenteredMargin(bannerHeight),
				BaseApplicationBM.sideMargin, 0);
		binding.eleventhPanel.setLayoutParams(params);

		int tvSize = (int) AppUtils.percentOf(4.5f, AppUtils.getScreenWidth(this));
		int tvMargin = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(this));
		int tvLeftMargin = (int) AppUtils.percentOf(5.55f, AppUtils.getScreenWidth(this));
		// The icon is square and its right margin is half the left, using integer division, so a
		// left margin of 59 px gives 29 px.
		params = (RelativeLayout.LayoutParams) binding.includedBinding.navHome.getLayoutParams();
		params.height = tvSize;
		params.width = tvSize;
		params.setMargins(tvLeftMargin, tvMargin, (tvLeftMargin / 2), tvMargin);
		binding.includedBinding.navHome.setLayoutParams(params);
		// Update the font size
		if (AppUtils.isTabletLayout(this)) {
			// Tablets get a 23sp title.
			binding.includedBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP, 23);
		}
		// Enabling back btn
		int backBtnSize = AppUtils.intDpToPixels(25, this);
		// A 25dp square placed 15dp from the top and left, with the dp values converted for this
		// device.
		params = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
		params.width = backBtnSize;
		params.height = backBtnSize;
		params.setMargins(AppUtils.intDpToPixels(15, this), AppUtils.intDpToPixels(15, this), 0, 0);
		binding.footerLayout.setLayoutParams(params);
	}

	/*
	 * Method to handle permission request. Either goes for rationale or
	 * settings option
	 */
	private void showPermissionRationale(final String requestType) {
		// Type "1" shows ALLOW and calls onPermissionGranted. Any other type shows SETTINGS and
		// opens this app's system settings page.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Update the message and heading
		builder.setTitle(getResources().getString(R.string.app_name));
		builder.setCancelable(true);
		builder.setMessage(
				"CALL_PHONE permission is required to make calls directly from Storefront Hub.");
		// Update the button labels and navigation
		builder.setPositiveButton(requestType.equalsIgnoreCase("1") ? "ALLOW" : "SETTINGS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (requestType.equalsIgnoreCase("1")) {
					// Now go to call
					onPermissionGranted();
				} else {
					// Go to settings
					Intent appSettingsIntent = new Intent();
					// NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back
					// stack and the recent apps list.
					appSettingsIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					appSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					appSettingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
					startActivity(appSettingsIntent);
				}
				if (OrderDetailsPage.this.dialog != null) {
					OrderDetailsPage.this.dialog.dismiss();
				}
			}
		});
		// Update button label and navigation
		builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Dismiss the dialog
				if (OrderDetailsPage.this.dialog != null) {
					OrderDetailsPage.this.dialog.dismiss();
				}
			}
		});
		// The dismiss calls in the buttons use the dialog stored in this field.
		dialog = builder.create();
		builder.show();
	}

	private void onPermissionGranted() {
		// Whatever action need to be taken for permission granted
	}

	/*
	 * Method to show the call options
	 */
	private void showCallDialog() {
		// Display a popup to call and contact the store
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog's message is the number itself, so phoneNumber_c must be set before this is
		// called.
		builder.setCancelable(true);
		builder.setMessage(phoneNumber_c);
		builder.setPositiveButton(getString(R.string.call), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialPhone();
				if (OrderDetailsPage.this.dialog != null) {
					OrderDetailsPage.this.dialog.dismiss();
				}
			}
		});
		builder.setNegativeButton(getResources().getString(R.string.alert_dialog_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (OrderDetailsPage.this.dialog != null) {
					OrderDetailsPage.this.dialog.dismiss();
				}
			}
		});
		dialog = builder.create();
		builder.show();
	}

	/*
	 * Method to work on the print workflow
	 */
	private void printWebView(String paramString, WebView paramWebView) {
		// Sends the loaded page to the system print service under the given job name. Both a
		// device without print support and any exception show a "No Support" toast.
		try {
			if (PrintHelper.systemSupportsPrint()) {
				PrintDocumentAdapter localPrintDocumentAdapter = paramWebView.createPrintDocumentAdapter();
				PrintManager localPrintManager;
				// "print" is the print service name. The unwrapped base context is used when one
				// was stored.
				if (baseContext != null)
					localPrintManager = (PrintManager) baseContext.getSystemService("print");
				else
					localPrintManager = (PrintManager) getSystemService("print");
				// Null attributes let the print dialog use its default page settings.
				localPrintManager.print(paramString, localPrintDocumentAdapter, null);
			} else {
				Toast.makeText(this, "No Support", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ignored) {
			Toast.makeText(this, "No Support", Toast.LENGTH_SHORT).show();
		}
	}

	/*
	 * Generic method to initialise all the controls
	 */
	private void initViews() {
		// Layout sizes are applied before the views are looked up and styled.
		applyLayoutSizes();
		app = (BaseApplicationBM) getApplication();

		// The second header tab becomes the print button, showing the print icon.
		binding.includedBinding.tabMore.setVisibility(View.VISIBLE);
		binding.includedBinding.navMessages.setImageResource(R.mipmap.print);
		// Set up the OnClickListeners for the back and print buttons
		binding.includedBinding.tabHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		binding.includedBinding.tabMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadPrintPage();
			}
		});

		utils = new AppUtils();
		app = (BaseApplicationBM) getApplication();
		requestBuilder = new JsonParams();
		// The header shows the order ID with a "#" prefix, for example "#1024".
		binding.includedBinding.labelHome.setText("#" + orderId);

		// The adapter must exist before loadOrderDetails, which notifies it right away.
		itemsAdapter = new OrderItemsAdapter();
		// Add webview for print
		printWebView = (WebView) findViewById(R.id.web_print);


		itemsListView = (ExpandableHeightListView) findViewById(R.id.listView_order_items);
		itemsListView.setExpanded(true);

		subtotalLayout = (RelativeLayout) findViewById(R.id.lay_subtotal);
		taxLayout = (RelativeLayout) findViewById(R.id.lay_tax_total);
		deliveryChargeLayout = (RelativeLayout) findViewById(R.id.lay_delvery_charge_total);

		// Hide the option initially
		trackStatusText =  findViewById(R.id.tv_view_status_details);
		// Stays hidden until a reply contains a usable tracking URL.
		trackStatusText.setVisibility(View.GONE);
		// Primary is medium weight, secondary regular and tertiary light. The adapter reuses these
		// fields for its rows.
		secondaryTypeface = AppPrefs.getRobotoRegularTypeface(this);
		tertiaryTypeface = AppPrefs.getRobotoLightTypeface(this);
		primaryTypeface = AppPrefs.getRobotoMediumTypeface(this);
		scrollView = (CustomScrollView) findViewById(R.id.scroll_order_details_page);
		scrollView.setEnableScrolling(true);
		statusText = (TextView) findViewById(R.id.textView_status);
		itemStatusText = (TextView) findViewById(R.id.textView_item_status);
		itemDeliveryChargeText = (TextView) findViewById(R.id.textView_item_delvery_charge_total);
		deliveryChargeText = (TextView) findViewById(R.id.tv_delvery_charge_total);
		dropdownIcon = (ImageView) findViewById(R.id.dropdowncat);
		editStatusLayout = (LinearLayout) findViewById(R.id.edit_order_status_layout);
		orderDateText = (TextView) findViewById(R.id.textView_order_date);
		itemsText = (TextView) findViewById(R.id.textView_items);
		itemSubTotalText = (TextView) findViewById(R.id.textView_item_sub_total);
		subTotalText = (TextView) findViewById(R.id.tv_sub_total);
		itemTaxText = (TextView) findViewById(R.id.textView_item_tax);
		taxText = (TextView) findViewById(R.id.tv_tax);
		amountTotalText = (TextView) findViewById(R.id.textView_amnt_total);
		amountText = (TextView) findViewById(R.id.tv_amnt_total);
		deliveryTypeText = (TextView) findViewById(R.id.txt_delivery_type);
		customerNameText = (TextView) findViewById(R.id.textView_customer_name);

		statusText.setTypeface(primaryTypeface);
		itemStatusText.setTypeface(tertiaryTypeface);
		orderDateText.setTypeface(tertiaryTypeface);
		itemsText.setTypeface(primaryTypeface);
		itemSubTotalText.setTypeface(primaryTypeface);
		subTotalText.setTypeface(tertiaryTypeface);
		itemTaxText.setTypeface(tertiaryTypeface);
		taxText.setTypeface(primaryTypeface);
		itemDeliveryChargeText.setTypeface(tertiaryTypeface);
		deliveryChargeText.setTypeface(primaryTypeface);
		amountTotalText.setTypeface(primaryTypeface);
		amountText.setTypeface(tertiaryTypeface);
		binding.sixteenthText.setTypeface(primaryTypeface);
		binding.fifteenthText.setTypeface(tertiaryTypeface);
		binding.twentiethText.setTypeface(primaryTypeface);
		binding.nineteenthText.setTypeface(tertiaryTypeface);
		amountTotalText.setTypeface(primaryTypeface);
		amountText.setTypeface(tertiaryTypeface);
		deliveryTypeText.setTypeface(primaryTypeface);
		deliveryTypeText.setTypeface(tertiaryTypeface);
		binding.tenthText.setTypeface(primaryTypeface);
		binding.twentySecondText.setTypeface(primaryTypeface);
		binding.eleventhText.setTypeface(tertiaryTypeface);
		binding.twentyFirstText.setTypeface(tertiaryTypeface);
		binding.thirteenthText.setTypeface(tertiaryTypeface);
		binding.twentyFourthText.setTypeface(tertiaryTypeface);
		binding.eighteenthText.setTypeface(tertiaryTypeface);

		// These two views go through onClick above. The print and back tabs have their own
		// listeners.
		editStatusLayout.setOnClickListener(this);
		trackStatusText.setOnClickListener(this);
		// Must exist before any reply arrives, because parseOrderDetails writes into it.
		statusList = new ArrayList<LinkItem>();
		// Load order details
		loadOrderDetails();

		// Taps on the billing phone row and on the delivery phone row below dial only when the row
		// shows text other than "null".
		binding.thirdRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (binding.thirteenthText.getText().toString().trim().length() > 0 &&
						!binding.thirteenthText.getText().toString().trim().equalsIgnoreCase("null")) {
					phoneNumber_c = binding.thirteenthText.getText().toString().trim();
					showCallDialog();
				}

			}
		});

		binding.fifthRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (binding.twentyFourthText.getText().toString().trim().length() > 0 &&
						!binding.twentyFourthText.getText().toString().trim().equalsIgnoreCase("null")) {
					phoneNumber_c = binding.twentyFourthText.getText().toString().trim();
					showCallDialog();
				}
			}
		});
	}

	/*
	 * Adapter to handle the order items
	 */
	class OrderItemsAdapter extends BaseAdapter {
		/* Global Variables */
		private LayoutInflater inflater = null;

		/*
		 * Class to handle the item contents
		 */
		private class ViewHolder {
			private TextView itemNameText, skuText, quantityText, taxText, deliveryChargeText, discountedPriceText,
					discountText, originalPriceText;
			private ImageView pictureView, detailsToggleView;
			private RelativeLayout detailsLayout;
			private RelativeLayout disableLayer;
			private LinearLayout detailsContainer;

		}

		/**
		 * Rows come from the outer items list, so its size is the row count.
		 */
		@Override
		public int getCount() {
			return items.size();
		}

		/**
		 * Returns the position, not the item. getItemId likewise returns the position.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		/**
		 * Reuses a recycled row through its ViewHolder tag, then rewrites every value and
		 * visibility so nothing carries over from the row's previous item.
		 */
		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder viewHolder = null;
			if (view == null) {
				view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.order_details_list_item, null);
				// Initialize the view required in ram
				viewHolder = new ViewHolder();

				// Associate the views
				viewHolder.itemNameText = (TextView) view.findViewById(R.id.textView_ItemName);
				viewHolder.disableLayer = (RelativeLayout) view.findViewById(R.id.rl_disable_layer);
				viewHolder.skuText = (TextView) view.findViewById(R.id.textView_ItemSKU);
				viewHolder.quantityText = (TextView) view.findViewById(R.id.textView_quantity);
				viewHolder.pictureView = (ImageView) view.findViewById(R.id.item_picture);
				viewHolder.detailsLayout = (RelativeLayout) view.findViewById(R.id.lay_details);
				viewHolder.discountedPriceText = (TextView) view.findViewById(R.id.textView_item_discount_Price);
				viewHolder.taxText = (TextView) view.findViewById(R.id.textView_Item_tax);
				viewHolder.deliveryChargeText = (TextView) view.findViewById(R.id.textView_Item_deliverycharge);
				viewHolder.discountText = (TextView) view.findViewById(R.id.textView_Item_discount);
				viewHolder.detailsContainer = (LinearLayout) view.findViewById(R.id.details_layout);
				viewHolder.originalPriceText = (TextView) view.findViewById(R.id.textView_item_original_Price);
				viewHolder.detailsToggleView = (ImageView) view.findViewById(R.id.im_details);
				// Associate the initialized view with the markup
				view.setTag(viewHolder);
			} else {
				// A recycled row already has its holder attached by the inflation branch above.
				viewHolder = (ViewHolder) view.getTag();
			}
			// Customize the font
			viewHolder.itemNameText.setTypeface(primaryTypeface);
			viewHolder.quantityText.setTypeface(primaryTypeface);
			viewHolder.skuText.setTypeface(secondaryTypeface);
			viewHolder.taxText.setTypeface(secondaryTypeface);
			viewHolder.discountedPriceText.setTypeface(primaryTypeface);
			viewHolder.deliveryChargeText.setTypeface(secondaryTypeface);
			viewHolder.discountText.setTypeface(secondaryTypeface);
			viewHolder.originalPriceText.setTypeface(secondaryTypeface);

			// Grey out items that belong to another package
			if (AppUtils.isNotNullOrEmpty(packageId)) {
				// With package "P2" open, items in "P1" are greyed out and items in "P2" are not.
				// With no package open, any item that has a package is greyed out.
				if (!items.get(position).packingId.equalsIgnoreCase(packageId)) {
					viewHolder.disableLayer.setVisibility(View.VISIBLE);
				} else {
					viewHolder.disableLayer.setVisibility(View.GONE);
				}
			} else {
				if (AppUtils.isNotNullOrEmpty(items.get(position).packingId)) {
					viewHolder.disableLayer.setVisibility(View.VISIBLE);
				} else {
					viewHolder.disableLayer.setVisibility(View.GONE);
				}
			}
			// Update the values as per the current position
			viewHolder.itemNameText.setText(items.get(position).itemName);
			// Variant, SKU and package lines are joined with newlines in that order, for example
			// "Size: M\nSKU : AB1\nPackage Id : P2". A package alone gives "Package Id : P2".
			String skuTxt = "";

			if (AppUtils.isNotNullOrEmpty(items.get(position).variant)) {
				skuTxt = skuTxt + items.get(position).variant;
			}
			if (AppUtils.isNotNullOrEmpty(items.get(position).sku)) {
				if (AppUtils.isNotNullOrEmpty(skuTxt))
					skuTxt = skuTxt + "\nSKU : " + items.get(position).sku;
				else
					skuTxt = "SKU : " + items.get(position).sku;
			}
			if (AppUtils.isNotNullOrEmpty(skuTxt) && AppUtils.isNotNullOrEmpty(items.get(position).packingId)) {
				skuTxt = skuTxt + "\nPackage Id : " + items.get(position).packingId;
			} else if (AppUtils.isNotNullOrEmpty(items.get(position).packingId)) {
				skuTxt = skuTxt + "Package Id : " + items.get(position).packingId;
			}
			viewHolder.skuText.setText(skuTxt);
			// Shows the unit price times the quantity, such as "90 x 2", with the item's subtotal
			// beside it.
			viewHolder.quantityText.setText(items.get(position).discountedPrice + " x " + items.get(position).quantity);
			viewHolder.discountedPriceText.setText(items.get(position).subTotal);
			// Control the visibility of the components
			if (items.get(position).expanded.equalsIgnoreCase("T")) {
				// The "on" or "off" tag on the toggle icon is what toggleItemDetails reads to
				// decide the next state.
				viewHolder.detailsContainer.setVisibility(View.VISIBLE);
				viewHolder.detailsToggleView.setTag("on");
				viewHolder.detailsToggleView.setImageResource(R.mipmap.minusnew);
			} else {
				viewHolder.detailsContainer.setVisibility(View.GONE);
				viewHolder.detailsToggleView.setTag("off");
				viewHolder.detailsToggleView.setImageResource(R.mipmap.plusnew);
			}


			// Each detail line is hidden when its value is empty or the text "null". Otherwise it
			// shows a label and the value.
			if (items.get(position).tax != null && items.get(position).tax.length() > 0
					&& !items.get(position).tax.equalsIgnoreCase("")
					&& !items.get(position).tax.equalsIgnoreCase("null")) {
				viewHolder.taxText.setVisibility(View.VISIBLE);
				viewHolder.taxText
						.setText(getResources().getString(R.string.tax) + " : " + items.get(position).tax);
			} else {
				viewHolder.taxText.setVisibility(View.GONE);
			}

			if (items.get(position).deliveryCharges != null && items.get(position).deliveryCharges.length() > 0
					&& !items.get(position).deliveryCharges.equalsIgnoreCase("")
					&& !items.get(position).deliveryCharges.equalsIgnoreCase("null")) {
				viewHolder.deliveryChargeText.setVisibility(View.VISIBLE);
				viewHolder.deliveryChargeText.setText(getResources().getString(R.string.delivery_charges) + " : "
						+ items.get(position).deliveryCharges);
			} else {
				viewHolder.deliveryChargeText.setVisibility(View.GONE);
			}
			if (items.get(position).price != null && items.get(position).price.length() > 0
					&& !items.get(position).price.equalsIgnoreCase("")
					&& !items.get(position).price.equalsIgnoreCase("null")) {
				viewHolder.originalPriceText.setVisibility(View.VISIBLE);
				viewHolder.originalPriceText.setText(getResources().getString(R.string.catalog_dishprice) + " : "
						+ items.get(position).price + " x " + items.get(position).quantity);
			} else {
				viewHolder.originalPriceText.setVisibility(View.GONE);
			}
			// The discount gets a "(-)" prefix after its label.
			if (items.get(position).discount != null && items.get(position).discount.length() > 0
					&& !items.get(position).discount.equalsIgnoreCase("")
					&& !items.get(position).discount.equalsIgnoreCase("null")) {
				viewHolder.discountText.setVisibility(View.VISIBLE);
				viewHolder.discountText.setText(
						getResources().getString(R.string.discnt_low) + " : (-)" + items.get(position).discount);
			} else {
				viewHolder.discountText.setVisibility(View.GONE);
			}
			// Load the image
			if (items.get(position).imageUrl != null && items.get(position).imageUrl.length() > 0
					&& !items.get(position).imageUrl.equals("") && !items.get(position).imageUrl.equalsIgnoreCase("null")) {
				// Picasso shows the placeholder until the image loads. Rows without an image URL
				// get the placeholder directly.
				Picasso.with(OrderDetailsPage.this).load(items.get(position).imageUrl)
						.placeholder(R.mipmap.catalog_no_image).into(viewHolder.pictureView);
			} else {
				viewHolder.pictureView.setImageResource(R.mipmap.catalog_no_image);
			}
			viewHolder.pictureView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Tapping the picture has no action
					if (items.get(position).imageUrl != null && items.get(position).imageUrl.length() > 0
							&& !items.get(position).imageUrl.equals("")) {
						if (!items.get(position).imageUrl.equalsIgnoreCase("null")) {
						}
					}
				}
			});

			// Tapping the details area expands or collapses this row through toggleItemDetails.
			viewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					toggleItemDetails(position);
				}
			});
			return view;

		}

	}

	// Function to set the listeners to toggle the items view
	private void toggleItemDetails(int position) {
		// Keeps at most one row expanded. Every item is collapsed, then the tapped one is expanded
		// unless its icon showed "on".
		View itemView = null;
		try {
			// Converts the list position to an on-screen child index, so position 5 with first
			// visible 3 gives child 2. An off-screen row makes the lookups throw, and the catch
			// leaves the list unchanged.
			itemView = itemsListView.getChildAt(position - itemsListView.getFirstVisiblePosition());
			LinearLayout detailsFrame = (LinearLayout) itemView.findViewById(R.id.details_layout);
			ImageView itemImage = (ImageView) itemView.findViewById(R.id.im_details);
			for (int i = 0; i < items.size(); i++) {
				items.get(i).expanded = "F";
			}
			if (itemImage.getTag().toString().trim().equalsIgnoreCase("on")) {
				items.get(position).expanded = "F";
			} else {
				items.get(position).expanded = "T";
			}
			// Redrawing lets getView apply the new expanded flags to every visible row.
			itemsAdapter.notifyDataSetChanged();
		} catch (Exception ex) {
			// The row is not on screen; nothing to toggle
		}

	}

	// Function to update the status of the order
	private void updateStatus() {
		// Call the update status service
		HashMap<String, String> params = new HashMap<>();
		// Sends the current status and the chosen one. selectedStatusPos must be a valid index
		// into statusList, which the picker result guarantees only while the list is unchanged.
		params.put("OrderID", orderId);
		params.put("OrderStatus", currentStatusId);
		params.put("PackingID", packageId);
		params.put("StatusID", statusList.get(selectedStatusPos).id);
		ApiRequest request = new ApiRequest(this, 4014,
				requestBuilder.buildParamsFromMap(true, true, false, this, params), this, true);
		request.dispatchRequest();
	}

}
