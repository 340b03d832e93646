/*
 * Searches orders by the text typed into a field and lists the results in pages. Each edit
 * restarts a one-second timer, and when it fires with non-blank text, page 1 is requested through
 * ApiRequest with code 4019. onStringResponse passes the reply to parseOrders, which appends
 * OrderItems to the shared orders list that the inner adapter draws. Scrolling to the last row
 * asks for the next page while canLoadMore is set and isLoading is clear. Tapping a row opens
 * OrderDetailsPage for a result, and tapping an underlined packing id opens its tracking URL in a
 * web view.
 */
package co.valrinia.marketing.orders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.utils.webviews.ApplicationWebView;

import app.util.AppUtils;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.DialogHelper;
import app.util.ProgressHelper;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.orders.model.OrderItem;

import lib.init.LibraryInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrdersSearch extends Activity implements View.OnClickListener,StringCallback {

	public TextView hashText,emptyView;
	public EditText searchEditText;
	public RelativeLayout backButtonLayout,rightMenuLayout;
	public ListView searchListView;
	public ArrayList<OrderItem> orders=new ArrayList<OrderItem>();
	public boolean backPressed=false;
	public OrderListAdapter adapter=null;
	public AppUtils app=null;
	/**
	 * Replaced by a new Timer on each edit; beforeTextChanged cancels the previous one, so only
	 * the task from the last edit can run.
	 */
	public Timer timer=new Timer();
	/**
	 * Milliseconds of quiet typing needed before a search is sent.
	 */
	public final long DELAY=1000;
	public BaseApplicationBM baseApp;
	public JsonParams jsonLoader;
	public Typeface font_black,font_regular,font_light,font_medium;
	//Fields used for on scroll page views
	public int pageNo=1;
	public int scrollState=0;
	public int visibleItemCount=0;
	public int totalItemCount=0;
	public int firstVisibleItem=0;
	/**
	 * Set by parseOrders: true only when the last page held more than 5 orders.
	 */
	public boolean canLoadMore=true;
	/**
	 * Set before a next-page request and cleared when the response arrives, so repeated scroll
	 * events don't request the same page twice.
	 */
	public boolean isLoading=false;
	
	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(BaseApplicationBM.wrapContext(base));
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 36: request code of the order details page
		if(requestCode==36&&resultCode==RESULT_OK) {
				// Sets a shared flag when the details page, opened with code 36, returns
				// RESULT_OK.
				AppConstants.isAddVariantShown=true;
		}
	}
	@Override
	public void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		AppUtils.lockPortraitOrientation(this);
		LibraryInitializer.initialize(getApplicationContext());
		// The layout must be set before initViews, since initViews looks up every view by id.
		setContentView(R.layout.orders_search_layout);
		initViews();

	}

	@Override
	public void onBackPressed() {
		// Stops a search still waiting on the timer from starting after the user leaves.
		backPressed=true;
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (timer!=null)
			timer.cancel();
		super.onDestroy();
	}
	
	public final void requestOrders() {
		ProgressHelper.hideProgress();
		// Page 1 means a new query, so old results are dropped; later pages append to the list.
		if (pageNo==1) {
			orders.clear();
		}
		HashMap<String, String> quickparams=new HashMap<String, String>();
		quickparams.put("OrderStatus", "");
		// The trimmed field text is the search prefix, e.g. "  A12 " is sent as "A12".
		quickparams.put("Prefix", searchEditText.getText().toString().trim());
		quickparams.put("PageNo", String.valueOf(pageNo));
		// 4019: request code of the order search service
		ApiRequest endpoint=new ApiRequest(OrdersSearch.this, 4019, jsonLoader.buildParamsFromMap(true,true,false,OrdersSearch.this,quickparams), OrdersSearch.this, true);
		// Passing this activity as the callback routes the reply to onStringResponse with code
		// 4019.
		endpoint.dispatchRequest();
	}

	public final void initViews() {
		app=new AppUtils();
		baseApp=(BaseApplicationBM)getApplication();
		jsonLoader=new JsonParams();
		backButtonLayout=(RelativeLayout) findViewById(R.id.button_HeaderLeft_search);
		emptyView=(TextView)findViewById(R.id.tv_empty);
		hashText=(TextView) findViewById(R.id.txt_hash_search);
		searchEditText=(EditText) findViewById(R.id.edt_search_val);
		rightMenuLayout=(RelativeLayout) findViewById(R.id.menu_right_search);
		searchListView=(ListView) findViewById(R.id.listView_search);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		// The clear button stays hidden until the field holds text.
		rightMenuLayout.setVisibility(View.GONE);
		AppUtils.requestFocusAndShowKeyboard(searchEditText,this);
		backButtonLayout.setOnClickListener(this);
		searchEditText.setOnClickListener(this);

		searchEditText.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(final Editable s) {
				// A cancelled Timer can't schedule new tasks, so each edit needs a fresh one.
				timer=new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// TimerTask runs on the timer's background thread, but views and the
						// orders list must be touched on the UI thread.
						runOnUiThread(new Runnable(){
							@Override
							public void run() {
								// Only non-blank text searches: "   " never sends a request.
								if (s.toString().trim().length()>=1) {
									if (!backPressed) {
										pageNo=1;
										startSearch();
									}
								} else if (s.toString().trim().length()==0) {

								}
							}
						});
					}
				}, DELAY);
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Cancels the search scheduled by the previous edit; typing "a" then "b" within
				// one second sends only one request, for "ab".
				if (timer!=null) {
					timer.cancel();
				}
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text, even spaces, shows the clear button; emptying the field
				// empties the list and detaches the adapter at once, without waiting for the
				// timer.
				if (s.toString().length()>0) {
					rightMenuLayout.setVisibility(View.VISIBLE);
				} else {
					orders.clear();
					searchListView.setVisibility(View.GONE);
					searchListView.setAdapter(null);
					rightMenuLayout.setVisibility(View.GONE);
				}
			}
		});

		rightMenuLayout.setOnClickListener(this);
		searchListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public final void checkLoadMore() {
				// True when the last row is on screen: with 20 rows, first visible 14 and 6
				// visible, 14+6 equals 20. It runs only on scroll-state changes, using the counts
				// cached by onScroll.
				if (totalItemCount==firstVisibleItem+visibleItemCount&&canLoadMore&&!isLoading) {
					if (AppUtils.isInternetAvailable(OrdersSearch.this)) {
						isLoading=true;
						pageNo++;
						AppUtils.logMessage("vshdcbhdsbs order servce call 4");
						startSearch();
					} else {
						DialogHelper.showMessageDialog(OrdersSearch.this, getResources().getString(R.string.internet_error));
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
				// Only caches the counts, because onScroll fires often and the load decision waits
				// for a state change.
				OrdersSearch.this.totalItemCount=totalItemCount;
				OrdersSearch.this.visibleItemCount=visibleItemCount;
				OrdersSearch.this.firstVisibleItem=firstVisibleItem;
			}
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				OrdersSearch.this.scrollState=scrollState;
				checkLoadMore();
			}
		});
		applyTypefaces();
	}

	/**
	 * Typefaces are kept in fields because the adapter applies them to every row it binds.
	 */
	public final void applyTypefaces() {
		font_black=AppPrefs.getRobotoBoldTypeface(this);
		font_regular=AppPrefs.getRobotoRegularTypeface(this);
		font_light=AppPrefs.getRobotoLightTypeface(this);
		font_medium=AppPrefs.getRobotoMediumTypeface(this);
		hashText.setTypeface(font_light);
		searchEditText.setTypeface(font_regular);
	}

	public final void startSearch() {
		requestOrders();
	}

	public final void parseOrders(String input) {
		try {
			JSONObject JSONo=new JSONObject(input);
			// An Error value of "null" means success; any other value skips parsing and leaves the
			// list unchanged. A missing Error key throws JSONException and is caught below.
			if (JSONo.getString("Error").equalsIgnoreCase("null")) {
				JSONArray JSONarray=JSONo.getJSONArray("Orders");
				// More than 5 orders allows another page: 6 gives true, 5 gives false.
				if (JSONarray.length()>5)
					canLoadMore=true;
				else {
					canLoadMore=false;
				}
				for (int i=0;i<JSONarray.length();i++) {
					JSONObject jobj=JSONarray.getJSONObject(i);
					OrderItem item=new OrderItem();
					item.orderId=jobj.getString("OrderID");
					item.currency=jobj.getString("Currency");
					item.customerName=jobj.getString("CustomerName");
					// A date that fails to format becomes an empty label while the rest of the
					// order is still read.
					try {
						item.date=AppUtils.formatDateLabel(jobj.getString("OrderDate"));
					}catch (Exception e){
						item.date = "";
						e.printStackTrace();
					}
					item.totalAmount=jobj.getString("TotalAmount");
					item.totalItems=jobj.getString("TotalItems");
					// optString gives "" for an absent key; a missing required field makes
					// getString throw and ends the loop, keeping the orders added before it.
					item.packingId=jobj.optString("PackingID");
					item.orderStatusName=jobj.optString("OrderStatusName");
					if (jobj.has("TrackOrderURL"))
						item.trackOrderUrl=jobj.getString("TrackOrderURL");
					orders.add(item);
				}
				if (orders.size()>0) {
					// Page 1 builds and attaches a new adapter, which resets the list; later pages
					// notify the existing adapter, so rows are added in place.
					if (pageNo==1) {
						adapter=null;
					}
					searchListView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					if (adapter==null){
						adapter=new OrderListAdapter();
						searchListView.setAdapter(adapter);
					}else {
						adapter.notifyDataSetChanged();
					}
				} else {
					// The empty message shows only while the field holds non-blank text.
					if (searchEditText.getText().toString().trim().length()>0)
						emptyView.setVisibility(View.VISIBLE);
					else {
						emptyView.setVisibility(View.GONE);
					}
					searchListView.setVisibility(View.GONE);
				}
			}
		} catch (JSONException e) {
			// a malformed response keeps the orders parsed so far
		}
		// Cleared even after a parse failure so a later scroll can load again.
		isLoading=false;
	}

	/**
	 * Reads the outer orders list directly, so its count follows every clear and append; getItem
	 * returns the position, not the order.
	 */
	public class OrderListAdapter extends BaseAdapter {
		public LayoutInflater inflater = null;

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View arg1, ViewGroup arg2) {
			ViewHolder holder;
			View current = arg1;
			// Rows are recycled: a new row is inflated and its views cached in a ViewHolder tag,
			// and a reused row takes its holder from the tag.
			if (current == null) {
				current = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pending_orders_item, null);
				holder = new ViewHolder();
				holder.orderIdText = (TextView) current.findViewById(R.id.textView_orderid);
				holder.statusText= (TextView) current.findViewById(R.id.textView_status_search);
				holder.customerNameText = (TextView) current.findViewById(R.id.textView_customer_name);
				holder.dateText = (TextView) current.findViewById(R.id.textView_date);
				holder.priceText = (TextView) current.findViewById(R.id.textView_price);
				holder.quantityText = (TextView) current.findViewById(R.id.textView_quantity);
				holder.statusOrderText = (TextView)current.findViewById(R.id.status_order);
				holder.viewStatusText = (TextView)current.findViewById(R.id.tv_view_status);
				holder.packingIdText = (TextView)current.findViewById(R.id.textView_packingId);
				holder.statusLayout = (RelativeLayout) current.findViewById(R.id.status_btm_layout);
				holder.packingLayout = (LinearLayout) current.findViewById(R.id.ll_packing);
				current.setTag(holder);
			} else {
				holder = (ViewHolder) current.getTag();
			}
			AppUtils.logMessage("got into adapter sdvbsjdvbjhsbd");
			//setting fonts
			holder.orderIdText.setTypeface(font_black);
			holder.customerNameText.setTypeface(font_regular);
			holder.dateText.setTypeface(font_regular);
			holder.priceText.setTypeface(font_black);
			holder.quantityText.setTypeface(font_regular);
			holder.statusOrderText.setTypeface(font_regular);
			holder.statusText.setTypeface(font_regular);
			holder.viewStatusText.setTypeface(font_light);
			//setting values
			holder.orderIdText.setText(getResources().getString(R.string.order)+"  #" + orders.get(position).orderId);
			holder.customerNameText.setText(orders.get(position).customerName);
			// Visibility and text are set in both branches because a recycled row keeps the state
			// of the order it last showed.
			if (AppUtils.isNotNullOrEmpty(orders.get(position).orderStatusName)){
				holder.statusText.setVisibility(View.VISIBLE);
				holder.statusText.setText(orders.get(position).orderStatusName);
			}else{
				holder.statusText.setVisibility(View.GONE);
				holder.statusText.setText("");
			}

			holder.dateText.setText(orders.get(position).date);
			holder.priceText.setText(orders.get(position).totalAmount);
			holder.quantityText.setText(orders.get(position).totalItems+" "+getResources().getString(R.string.items_str1));
			if (AppUtils.isNotNullOrEmpty(orders.get(position).packingId)){
				holder.packingLayout.setVisibility(View.VISIBLE);
				// With a tracking URL the id is underlined through Html.fromHtml and tinted as a
				// link; without one it is shown gray. Both forms start with a space.
				String spanText = " " + orders.get(position).packingId;
				if (AppUtils.isNotNullOrEmpty(orders.get(position).trackOrderUrl)) {
					spanText = " <u>" +orders.get(position).packingId+ "</u>";
					holder.packingIdText.setTextColor(getResources().getColor(R.color.hyperlink_blue1));
				} else {
					holder.packingIdText.setTextColor(getResources().getColor(R.color.gray_text));

				}
				holder.packingIdText.setText(Html.fromHtml(spanText));
			}
			else {
				holder.packingLayout.setVisibility(View.GONE);
				holder.packingIdText.setText("");
			}

			holder.viewStatusText.setVisibility(View.GONE);
			// Listeners are set on each bind so a recycled row acts on its current position.
			holder.packingIdText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (orders.get(position).trackOrderUrl.length() > 0 && !orders.get(position).trackOrderUrl.equalsIgnoreCase(null) && !orders.get(position).trackOrderUrl.equalsIgnoreCase("") && !orders.get(position).trackOrderUrl.equalsIgnoreCase("null")) {
						Intent d1 = new Intent(OrdersSearch.this, ApplicationWebView.class);
						d1.putExtra("CLASSNAME", "TRACK");
						d1.putExtra("URL", orders.get(position).trackOrderUrl);
						startActivity(d1);
						overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
					}
				}
			});

			current.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//Move to order details page
					if(OrderDetailsPage.activity==null){
						try{
							Intent intent = new Intent(OrdersSearch.this, OrderDetailsPage.class);
							intent.putExtra("OrderID",orders.get(position).orderId);
							intent.putExtra("PackageID",orders.get(position).packingId);
							intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent
									.FLAG_ACTIVITY_CLEAR_TOP);
							startActivityForResult(intent, 36);
							overridePendingTransition(R.anim.abc_slide_in_bottom,0);
						}
						catch(Exception e){
							e.printStackTrace();
						}
					}
				}
			});

			return current;
		}

		public class ViewHolder {
			public TextView orderIdText;
			public TextView statusText;
			public TextView customerNameText;
			public TextView dateText;
			public TextView priceText;
			public TextView quantityText;
			public TextView statusOrderText;
			public TextView viewStatusText;
			public TextView packingIdText;
			public RelativeLayout statusLayout;
			public LinearLayout packingLayout;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.menu_right_search:{
				// setText("") fires the text watcher, which already empties the list; its timer
				// then sees blank text and sends nothing.
				searchEditText.setText("");
				orders.clear();
				searchListView.setVisibility(View.GONE);
				searchListView.setAdapter(null);
			}
			break;
			case R.id.button_HeaderLeft_search:{
				// Going through onBackPressed sets backPressed, the same as the system back key.
				onBackPressed();
			}
			break;
			default:
				break;
		}
	}
	@Override
	public void onStringResponse(int i, final String result, Boolean isError) throws Exception {
		ProgressHelper.hideProgress();
		switch (i){
			case 4019:{
				// Cleared even on an error, so the next scroll can try again; an error or a null
				// body leaves the list as it was.
				isLoading=false;
				if(!isError){
					if(result!=null){
						parseOrders(result);
					}
				}
				break;
			}
		}
	}
}
