/*
 * Shows one status tab's invoices as a paged list loaded from the server. requestInvoices sends
 * request code 4064 with PageNo and Type. onStringResponse stores the reply and calls
 * parseInvoicesResponse, which appends the parsed items to invoices and switches between the list
 * and the empty views; if an invoice ID repeats, it reloads from page 1. The "All" tab loads when
 * its view is built, and any tab reloads page 1 when setUserVisibleHint reports it visible after
 * onCreateView. Reaching the list's end, as tracked by the adapter's scroll listener, increments
 * pageNo and fetches the next page, and canRequest holds back further scroll requests until a
 * response arrives.
 */
package d.a.a.invoices;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.invoice.InvoiceDisplay;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.invoices.model.InvoiceItem;
import app.orders.model.OrderItem;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingInvoicesFragment extends Fragment implements StringCallback {

	public View rootView;

	public BaseApplicationBM app;

	public ArrayList<OrderItem> pendingItems = new ArrayList<OrderItem>();

	public String statusId;

	public String statusName;

	public ListView listView;

	public boolean loaded = false;

	public Typeface typefaceBold = null;

	public Typeface typefaceItalic = null;

	public Typeface typefaceLight = null;

	public Typeface typeface = null;

	public TextView emptyText;

	public ImageView emptyImage;

	public InvoiceAdapter adapter = null;

	public AppUtils connectionUtil;

	/**
	 * Held per instance, so each tab keeps its own list; onCreateView and becoming
	 * visible both clear it, and the adapter reads it directly.
	 */
	public ArrayList<InvoiceItem> invoices = new ArrayList<>();

	/**
	 * One-based page number sent as PageNo; reset to 1 whenever the list is cleared for a reload,
	 * and incremented only by checkLoadMore.
	 */
	public int pageNo = 1;

	/**
	 * These four hold the latest values from the list's scroll listener; checkLoadMore compares
	 * them, and firstVisibleItem also restores the scroll position after the adapter is
	 * reattached.
	 */
	public int scrollState = 0;

	public int visibleItemCount = 0;

	public int totalItemCount = 0;

	public int firstVisibleItem = 0;

	public View footerView;

	public static boolean isRefreshing = false;

	/**
	 * Cleared by checkLoadMore before a next-page request and set again in onStringResponse, so
	 * scroll-triggered requests go out one at a time.
	 */
	public boolean canRequest = true;

	/**
	 * Set false when a response carries an empty Invoices array; only setUserVisibleHint sets it
	 * back to true.
	 */
	public boolean hasMorePages = true;

	public boolean isActive = true;

	/**
	 * Tracks whether the loading footer is attached, so each path removes it only when it is
	 * present.
	 */
	public boolean footerAdded = false;

	/**
	 * Taken from the last successful response and passed to the detail screen when a row is
	 * clicked.
	 */
	public String currency = "";

	public boolean isVisibleToUser = false;

	/**
	 * Server response
	 */
	public String responseJson = null;

	/**
	 * Set in onCreateView; until then setUserVisibleHint skips its reload because the views it
	 * touches do not exist yet.
	 */
	public boolean viewCreated = false;

	/**
	 * Parse invoices response
	 */
	public final void parseInvoicesResponse() {

		// Any JSON parsing failure removes the loading footer and shows the no-response dialog.
		try {

			String error = "";

			JSONObject responseObject = new JSONObject(responseJson);

			error = responseObject.optString("Error");

			// Success is signalled only by an Error value equal to "null", ignoring case; any
			// other value takes this branch and is shown to the user as the message.
			if (!error.equalsIgnoreCase("null")) {

				// Invoices from earlier pages stay visible after an error; the adapter is
				// reattached and the scroll position restored.
				if (invoices.size() > 0) {

					if (statusId.equalsIgnoreCase("All")) {
						// For the All tab, the shared flag records whether any invoices are
						// loaded: "T" when there are, "F" when not.
						AppConstants.FLAG_FALSE = "T";
					}
					if (footerAdded) {
						listView.removeFooterView(footerView);
						footerAdded = false;
					}
					// setAdapter returns the list to its top, so the first visible position is
					// captured first and reapplied with setSelection.
					int index = firstVisibleItem;

					listView.setVisibility(View.VISIBLE);
					listView.setAdapter(adapter);
					listView.setSelection(index);

				} else if (statusId.equalsIgnoreCase("All")) {
					AppConstants.FLAG_FALSE = "F";
				}

				DialogHelper.showMessageDialog(getActivity(), error);

			} else {

				currency = responseObject.optString("Currency");

				AppConstants.pendingSearchTerm = currency;

				// parsing the response
				JSONArray jsonArray = responseObject.optJSONArray("Invoices");

				// Each object in a non-empty array is appended after the invoices of earlier
				// pages, with missing fields read as empty strings.
				if (jsonArray.length() > 0) {

					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj_Response = jsonArray.optJSONObject(i);

						InvoiceItem item = new InvoiceItem();

						item.grandTotal = obj_Response.optString("GrandTotal");

						item.invoiceId = obj_Response.optString("InvoiceID");

						item.clientName = obj_Response.optString("ClientName");

						item.payStatus = obj_Response.optString("PayStatus");

						item.invoiceType = obj_Response
								.optString("InvoiceType");

						item.merchantInvoiceNo = obj_Response
								.optString("MerchantInvoiceNo");

						invoices.add(item);
					}

				} else {
					// there are no more pages
					hasMorePages = false;
				}

				if (invoices.size() > 0) {

					if (statusId.equalsIgnoreCase("All")) {
						AppConstants.FLAG_FALSE = "T";
					}
					// on a duplicate invoice the list is cleared and reloaded
					// from the first page
					if (!removeDuplicateInvoices()) {

						if (footerAdded) {
							listView.removeFooterView(footerView);
							footerAdded = false;
						}
						int index = firstVisibleItem;

						listView.setVisibility(View.VISIBLE);
						listView.setAdapter(adapter);
						listView.setSelection(index);

						emptyText.setVisibility(View.GONE);
						emptyImage.setVisibility(View.GONE);

					} else {

						// removeDuplicateInvoices has already emptied the list and reset pageNo;
						// without a connection the list stays empty.
						if (AppUtils.isInternetAvailable(getActivity())) {

							if (footerAdded) {
								listView.removeFooterView(footerView);
								footerAdded = false;
							}
							invoices.clear();

							// reset the pageNo
							pageNo = 1;
							requestInvoices();

						} else {
							DialogHelper.showMessageDialog(getActivity(),
									getResources().getString(
											R.string.internet_error));
						}
					}

				} else {

					if (statusId.equalsIgnoreCase("All")) {
						AppConstants.FLAG_FALSE = "F";
					}
					// With no invoices at all after this page, the empty image and text replace
					// the list.
					listView.setVisibility(View.GONE);

					emptyText.setVisibility(View.VISIBLE);
					emptyImage.setVisibility(View.VISIBLE);
				}

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			if (footerAdded) {
				listView.removeFooterView(footerView);
				footerAdded = false;
			}
			DialogHelper.showMessageDialog(getActivity(), getResources()
					.getString(R.string.alert_dialog_server_no_response));
		}

	}

	/**
	 * Checks the loaded invoices for duplicates and clears the list if one
	 * is found
	 * 
	 * @return true if a duplicate invoice was found
	 */
	public final boolean removeDuplicateInvoices() {

		boolean duplicate = false;

		if (invoices.size() > 0) {

			// Compares every ordered pair of distinct positions by ID, ignoring case. On the first
			// match it clears the list and resets pageNo; break leaves the inner loop, and the
			// outer loop then stops because the list is empty. Example: IDs A, B, a match at i=0,
			// j=2.
			for (int i = 0; i < invoices.size(); i++) {

				for (int j = 0; j < invoices.size(); j++) {

					if (i != j
							&& invoices.get(i).invoiceId
									.equalsIgnoreCase(invoices.get(j).invoiceId)) {

						duplicate = true;
						pageNo = 1;
						invoices.clear();
						break;
					}
				}
			}
		}

		return duplicate;
	}

	/**
	 * Request a page of invoices for the current status
	 */
	public final void requestInvoices() {

		// A non-empty list means a further page is being fetched, so the loading footer shows
		// below the rows until the response is parsed.
		if (invoices.size() > 0) {
			// Adding footer View
			listView.addFooterView(footerView);
			footerAdded = true;
		} else {
			// empty the already existed orders
			invoices.clear();
		}

		HashMap<String, String> extraParamsMap = new HashMap<String, String>();
		JsonParams params = new JsonParams();

		// Adding the params
		extraParamsMap.put("PageNo", String.valueOf(pageNo));

		// Type carries the tab's status key taken from the fragment arguments.
		extraParamsMap.put("Type", statusId);

		// The two branches differ only in the last ApiRequest argument: true for page 1, false for
		// later pages. Both use request code 4064, which onStringResponse checks.
		if (pageNo == 1) { // first page

			new ApiRequest(
					getActivity(),
					4064,
					params.buildParamsFromMap(true, true, false, getActivity(),
							extraParamsMap), this, true).dispatchRequest();

		} else {

			new ApiRequest(
					getActivity(),
					4064,
					params.buildParamsFromMap(true, true, false, getActivity(),
							extraParamsMap), this, false).dispatchRequest();
		}

	}

	/**
	 * init views
	 */
	public final void initViews() {

		// Must run after rootView is set, since every lookup below reads from it; onCreateView
		// sets rootView and then calls this.
		connectionUtil = new AppUtils();
		app = (BaseApplicationBM) getActivity().getApplication();

		// Getting the Listview
		listView = (ListView) rootView
				.findViewById(R.id.listView_pending_orders);

		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Initialize the footerView
		footerView = inflater.inflate(R.layout.footer_loading_list_view, null);

		emptyText = (TextView) rootView.findViewById(R.id.textView_no_orders);

		adapter = new InvoiceAdapter();

		String emptyTxt = "";
		emptyTxt = getResources().getString(R.string.empty_invoice_msg);
		emptyText.setText(emptyTxt);
		emptyText.setAlpha(0.7f);

		emptyImage = (ImageView) rootView.findViewById(R.id.orders_empty);

		// for setting the margin to the emptyText
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(5, 10, 5, 0);
		layoutParams.addRule(RelativeLayout.BELOW, R.id.orders_empty);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		emptyText.setLayoutParams(layoutParams);

		emptyImage.setImageResource(R.mipmap.no_invoice);
		emptyImage.setAlpha(0.5f);

		int recommendItemHeight = (int) AppUtils.percentOf(27.78f,
				AppUtils.getScreenWidth(getActivity()));
		// The empty image is made square, with both sides set from the same value derived from the
		// screen width.
		RelativeLayout.LayoutParams slideMenuParams = (RelativeLayout.LayoutParams) emptyImage
				.getLayoutParams();
		slideMenuParams.height = recommendItemHeight;
		slideMenuParams.width = recommendItemHeight;
		emptyImage.setLayoutParams(slideMenuParams);

		// Loading the typefaces
		loadTypefaces();

		// Only the All tab loads here, matched ignoring case; the other tabs load when
		// setUserVisibleHint reports them visible.
		if (AppUtils.isInternetAvailable(getActivity())) {

			if (statusId.equalsIgnoreCase("all")) {
				requestInvoices();
			}

		} else {
			DialogHelper.showMessageDialog(getActivity(), getResources()
					.getString(R.string.internet_error));
		}

	}

	/**
	 * Loading the typefaces
	 */
	public final void loadTypefaces() {

		// Must run before any row is drawn, because the adapter applies typeface to every row's
		// text views.
		typeface = AppPrefs.getRobotoRegularTypeface(getActivity());

		typefaceLight = AppPrefs.getRobotoLightTypeface(getActivity());

		typefaceItalic = AppPrefs.getRobotoMediumTypeface(getActivity());

		emptyText.setTypeface(typeface);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 49 is the one used when a row opens the detail screen. On RESULT_OK the
		// host rebuilds its pager, so the cast requires the host activity to be a Home.
		if (requestCode == 49
				&& resultCode == getActivity().RESULT_OK) {

			((Home) getActivity()).setupViewPager();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rView = inflater
				.inflate(R.layout.pending_orders, container, false);

		// The fragment instance can outlive its view, so a recreated view starts from an empty
		// list.
		invoices.clear();

		rootView = rView;

		// Requires the arguments bundle set by the pager adapter, under the same keys.
		statusId = getArguments().getString("statusID");

		statusName = getArguments().getString("statusName");

		viewCreated = true;

		initViews();

		return rView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		this.isVisibleToUser = isVisibleToUser;

		if (isVisibleToUser) {

			AppConstants.DASHBOARD_SCREEN_ID = AppConstants.ORDER_REFRESH_KEY = statusId;

			if (invoices != null) {

				// Before onCreateView the views do not exist, so the load is left to initViews,
				// which only loads the All tab.
				if(viewCreated) {

					// The list stays hidden until parseInvoicesResponse shows it again for a
					// non-empty result.
					listView.setVisibility(View.GONE);

					// All paging state goes back to its start, so the tab reloads from page 1 with
					// the end-of-list check re-enabled.
					invoices.clear();
					// reset the pageNo
					pageNo = 1;

					// reset the variables
					scrollState = 0;

					visibleItemCount = 0;

					totalItemCount = 0;

					firstVisibleItem = 0;

					canRequest = true;

					hasMorePages = true;

					if (AppUtils.isInternetAvailable(getActivity())) {

						requestInvoices();
					} else {
						DialogHelper.showMessageDialog(getActivity(),
								getResources().getString(
										R.string.internet_error));
					}

				}
			}

		}

	}

	/**
	 * Adapter class to show the invoices list
	 * 
	 */
	public class InvoiceAdapter extends BaseAdapter {

		public LayoutInflater inflater = null;

		/**
		 * Keeps a row's text views in the view's tag so that recycled rows skip findViewById.
		 */
		public class ViewHolder {
			public TextView title, subtitle, price, typeLabel;
		}

		@Override
		public int getCount() {

			// Reads the fragment's invoices directly; parseInvoicesResponse reattaches the adapter
			// with setAdapter after the list changes.
			return invoices.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the invoice; callers index invoices themselves.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
						ViewGroup parent) {

			ViewHolder holder = null;

			View view = convertView;

			if (convertView == null) {

				LayoutInflater vi = (LayoutInflater) getActivity()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.invoice_item, null);

				holder = new ViewHolder();

				holder.price = (TextView) view.findViewById(R.id.tv_price);

				holder.subtitle = (TextView) view
						.findViewById(R.id.tv_sub_title);

				holder.title = (TextView) view.findViewById(R.id.tv_title);

				holder.typeLabel = (TextView) view
						.findViewById(R.id.tv_invoice_type);

				view.setTag(holder);

			} else {
				holder = (ViewHolder) view.getTag();
			}

			holder.title.setTypeface(typeface);
			holder.subtitle.setTypeface(typeface);
			holder.typeLabel.setTypeface(typeface);
			holder.price.setTypeface(typeface);

			holder.title.setText(invoices.get(position).clientName);
			holder.price.setText(invoices.get(position).grandTotal);

			// The invoice number line appears only for non-blank text other than the word "null"
			// in any case; otherwise the subtitle is blanked, which also clears text left on a
			// recycled row.
			if (invoices.get(position).merchantInvoiceNo.trim().length() > 0
					&& !invoices.get(position).merchantInvoiceNo
							.equalsIgnoreCase(null)
					&& !invoices.get(position).merchantInvoiceNo
							.equalsIgnoreCase("null")) {
				holder.subtitle.setText(getResources().getString(
						R.string.invoice_number)
						+ " : " + invoices.get(position).merchantInvoiceNo);
			} else {
				holder.subtitle.setText("");
			}

			// The tab name is the default label; on the All tab it is replaced by a label chosen
			// from the row's payStatus.
			holder.typeLabel.setText(statusName);

			if (statusId.equalsIgnoreCase("all")) {

				// Ignoring case, "P" shows paid, "Se" sent and "Sa" saved. Any other value keeps
				// the tab name and sets no background.
				if (invoices.get(position).payStatus
						.equalsIgnoreCase("P")) {

					holder.typeLabel
							.setBackgroundResource(R.drawable.paid_invoice);
					holder.typeLabel.setText(getResources().getString(
							R.string.paid));

				} else if (invoices.get(position).payStatus
						.equalsIgnoreCase("Se")) {

					holder.typeLabel
							.setBackgroundResource(R.drawable.sent_invoice);
					holder.typeLabel.setText(getResources().getString(
							R.string.sent));

				} else if (invoices.get(position).payStatus
						.equalsIgnoreCase("Sa")) {

					holder.typeLabel
							.setBackgroundResource(R.drawable.saved_invoice);
					holder.typeLabel.setText(getResources().getString(
							R.string.saved));
				}

			} else if (statusId.equalsIgnoreCase("P")) {

				// On a single-status tab, every row uses the tab's background.
				holder.typeLabel.setBackgroundResource(R.drawable.paid_invoice);
			} else if (statusId.equalsIgnoreCase("Se")) {

				holder.typeLabel.setBackgroundResource(R.drawable.sent_invoice);
			} else if (statusId.equalsIgnoreCase("Sa")) {

				holder.typeLabel.setBackgroundResource(R.drawable.saved_invoice);
			}

			holder.typeLabel.setVisibility(View.VISIBLE);

			// Attach a scroll listener for listView.
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					// Scroll values go to the fragment's fields, not the listener, so they survive
					// the listener being replaced on each getView call.
					PendingInvoicesFragment.this.scrollState = scrollState;
					// Runs on scroll state changes only, using the positions last stored by
					// onScroll.
					checkLoadMore();
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem,
									 int visibleItemCount, int totalItemCount) {
					PendingInvoicesFragment.this.totalItemCount = totalItemCount;
					PendingInvoicesFragment.this.visibleItemCount = visibleItemCount;
					PendingInvoicesFragment.this.firstVisibleItem = firstVisibleItem;
				}

				/**
				 * Check whether to load the next page
				 */
				private void checkLoadMore() {

					// The end is reached when the last visible row is the last row. For example,
					// with 20 rows, firstVisibleItem 12 and visibleItemCount 8, 12 + 8 = 20.
					if (totalItemCount == firstVisibleItem
							+ visibleItemCount) {

						// end has been reached

						if (hasMorePages && canRequest) {

							// Cleared before the request so that further scroll stops are ignored
							// until onStringResponse sets it again.
							canRequest = false;

							if (AppUtils.isInternetAvailable(getActivity())) {
								// increment the pageno
								pageNo++;

								requestInvoices();

							} else {
								// Restored when no request is sent, so a later scroll can retry
								// the same page.
								canRequest = true;
								DialogHelper.showMessageDialog(getActivity(),
										getResources().getString(
												R.string.internet_error));
							}

						}
					}
				}

			});

			// view item - redirect to details page
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The listener is replaced on each bind, so a recycled row opens the invoice
					// at its current position.
					Intent intent = new Intent(getActivity(),
							InvoiceDisplay.class);
					intent.putExtra("invoiceID",
							invoices.get(position).invoiceId);
					intent.putExtra("merchantID",
							invoices.get(position).merchantInvoiceNo);

					intent.putExtra("status",
							invoices.get(position).payStatus);

					intent.putExtra("type",
							invoices.get(position).invoiceType);

					intent.putExtra("currency", currency);

					// Uses request code 49, the same code that onActivityResult checks.
					getActivity().startActivityForResult(intent, 49);

					getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
				}
			});

			return view;
		}

	}

	@Override
	public void onStringResponse(int requestCode, String response,
								 Boolean isError) throws Exception {

		// Runs for every response. The progress indicator is hidden and scroll loading re-enabled
		// before the content is checked.
		ProgressHelper.hideProgress();

		canRequest = true;

		// Check for empty response from server
		if (response != null && response.length() > 0) {

			// A non-empty response flagged as an error, or one for another request code, is
			// dropped without a message.
			if (!isError) {

				if (requestCode == 4064) {

					this.responseJson = response;

					parseInvoicesResponse();
				}
			}

		} else {
			// A null or empty response shows the no-response dialog.
			DialogHelper.showMessageDialog(getActivity(), getResources()
					.getString(R.string.alert_dialog_server_no_response));
		}
	}
}
