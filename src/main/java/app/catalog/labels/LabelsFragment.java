/*
 * Shows a scrolling list that first holds labels and, after a label row is tapped, the paged items
 * filed under that label, or services when the host activity reports services mode. Each request
 * goes out through ApiRequest with this fragment as the callback, and onStringResponse routes each
 * reply by its request code to a parser that fills lablesList and then builds or notifies
 * LabelItemAdapter. The flags is_products, fromService and is_in_reorder_mode, together with
 * pageNo, are read at bind time by the adapter, the scroll listener and the click handlers, so
 * changing one changes both layout and navigation. A broadcast receiver keeps the label rows in
 * step with label edits made elsewhere; it is registered once the view is bound and removed in
 * onDestroy.
 */
package app.catalog.labels;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.MotionEventCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.AddItem;
import co.valrinia.marketing.catalogs.ParentLablesPopUp;
import co.valrinia.marketing.catalogs.receivers.LablesRefresh;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.services.AddEditService;

import d.a.a.k0.decoration.callbacks.DragStartListener;
import d.a.a.k0.decoration.callbacks.ItemTouchAdapter;
import d.a.a.k0.decoration.callbacks.ItemTouchViewHolder;
import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import app.databinding.PanelBinding;
import app.databinding.FloatingMenuBinding;

import app.model.fields.custom.FieldItem;
import app.labels.model.LabelItem;

import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;

import app.callback.ResultCallback;

import app.config.AppConfig;
import app.config.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network callback for every request it sends and as the drag listener for its own
 * adapter's reorder handle. All parsers run on the fragment's shared lists, so replies that arrive
 * out of order overwrite each other's results.
 */
public class LabelsFragment extends Fragment implements StringCallback,
		DragStartListener {

	/**
	 * The pixel sizes from here down to thumbMarginLarge are filled by applyDimensions and read
	 * when view holders are created. For example, itemPaddingStart becomes both the width and the
	 * height of a service thumbnail.
	 */
	public int itemPaddingStart;
	public int itemMarginEnd;
	public int textSpacing;
	public int textSpacingLarge;
	/**
	 * Receives a step name and a code each time a list load starts. updateTracker fills it lazily
	 * from ServiceChatHead.instance.
	 */
	public ResultCallback tracker;
	public IntentFilter labellRefreshFilter;
	/**
	 * Created and registered in registerLabelReciever, and unregistered in onDestroy.
	 */
	public LablesRefresh labelRefreshReceiver;
	public FloatingMenuBinding binding;
	public View rootView;
	/**
	 * Built in initDefaultCode over the first adapter and attached to the list only when
	 * makeDragNDropEnabled runs.
	 */
	public ItemTouchHelper mItemTouchHelper;
	public LinearLayoutManager lytMgr;
	public int labelIconSize;
	public int labelIconPadding;
	public int labelIconMargin;
	public int thumbSize;
	public int thumbMargin;
	public int thumbMarginLarge;
	/**
	 * Index into lablesList of the last item row tapped. It is read again when the detail reply
	 * arrives, so lablesList must not be reordered or reloaded between the request and its reply.
	 */
	public int selectedPosition;
	/**
	 * Replaced with a new instance whenever a first page or a fresh label list is shown. Its items
	 * field is normally lablesList itself, so changes to one show in the other.
	 */
	public LabelItemAdapter adapter;
	/**
	 * The "T" defaults are overwritten from the label reply outside services mode and then
	 * forwarded as strings to the add and edit screens.
	 */
	public String label_id = "", label_name = "", show_Tax_Cherges = "T",
			show_Delivery_Cherges = "T", currencySymobil = "",
			show_Product_Variant = "T";
	/**
	 * is_products is false while labels are listed and true while the items of label_id are
	 * listed. haveMoreItems turns false once a page comes back empty. isAdapterLoading is true
	 * from loadProducts until any reply arrives, which keeps the scroll listener from asking
	 * twice.
	 */
	public boolean is_products = false, haveMoreItems = true,
			isAdapterLoading = false;
	/**
	 * True when the host is Home; onCreateView sets it false when ParentLablesPopUp.instance
	 * exists. Every cast of getActivity() picks its host class from this flag.
	 */
	public boolean isLeftMenu2 = true;
	/**
	 * Only loadLabels assigns this field, and it only ever sets it to true, when the host reports
	 * services mode.
	 */
	public boolean fromService = false;
	/**
	 * Pages are 1-based. Page 1 replaces the list, and later pages are appended through
	 * addProductList.
	 */
	public int pageNo = 1;
	public boolean isFebApiAlert = AppConfig.featureFlag;

	/**
	 * These lists are filled by inItemData from an item's detail reply and passed in the edit
	 * intent. Each pair is index-aligned, and a pair is passed only when both lists are non-empty
	 * and equally long.
	 */
	public ArrayList<String> uris_array = new ArrayList<String>(),
			imageid_to_array = new ArrayList<String>();
	public ArrayList<String> selcted_tax_lables = new ArrayList<String>(),
			selcted_tax_ids = new ArrayList<String>();
	public ArrayList<String> color_params = new ArrayList<String>(),
			size_params = new ArrayList<String>();
	public ArrayList<String> label_lables = new ArrayList<String>(),
			c_label_ids = new ArrayList<String>();

	/**
	 * The rows currently shown, which are labels, items or services depending on the mode flags.
	 */
	public ArrayList<LabelItem> lablesList = new ArrayList<>();
	/**
	 * Every item loaded across all pages, in load order. applyReorder restores lablesList from it,
	 * which drops any drag moves.
	 */
	public ArrayList<LabelItem> allProductList = new ArrayList<>();
	/**
	 * Staging area for the items of a page after the first; appendPageItems moves them into
	 * lablesList and then clears it.
	 */
	public ArrayList<LabelItem> addProductList = new ArrayList<>();

	/**
	 * Requests the next page once the last loaded row comes into view.
	 */
	public RecyclerView.OnScrollListener scroll_listener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView,
				int newState) {
			super.onScrollStateChanged(recyclerView, newState);

		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			// Example: 5 rows visible, the first visible at position 20 and 25 loaded gives 5 + 20
			// >= 25, so the next page is asked for. isAdapterLoading stays true until the reply,
			// so further scroll events in between do nothing.
			int visibleItemCount = lytMgr.getChildCount();
			int totalItemCount = lytMgr.getItemCount();
			int firstVisibleItemPosition = lytMgr
					.findFirstVisibleItemPosition();
			AppUtils.logMessage("sdhbvsd123");
			if (!isAdapterLoading && haveMoreItems) {
				AppUtils.logMessage("sdhbvsd124");
				if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
						&& firstVisibleItemPosition >= 0) {
					AppUtils.logMessage("sdhbvsd1245");
					loadMoreItems();
				}
			}
		}
	};

	/**
	 * True from makeDragNDropEnabled until applyReorder, finishSave or showCachedItems clears it.
	 * While it is set, the add buttons stay hidden, item rows show their drag handle, and tapping
	 * an item only shows a toast.
	 */
	public boolean is_in_reorder_mode = false;

	public LabelsFragment() {

	}

	/**
	 * Once attached, the touch helper stays attached after reorder mode ends; onItemMove and
	 * onStartDrag check the flag instead.
	 */
	public void makeDragNDropEnabled() {
		is_in_reorder_mode = true;
		mItemTouchHelper.attachToRecyclerView(binding.recyclerView);
		if (binding.recyclerView.getAdapter() != null) {

			// Hides the add buttons, then rebinds every row so that product rows show their drag
			// handle.
			setLoadingVisibility(false);
			binding.recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Sizes are taken as percentages of the screen width or height.
	 */
	public final void applyDimensions() {
		// Example: on a 1080 px wide screen, 15.75 percent is 170.1, which the int cast truncates
		// to 170 px.
		itemPaddingStart = (int) AppUtils.percentOf(15.75F, AppUtils.getScreenWidth(getActivity()));
		itemMarginEnd = (int) AppUtils.percentOf(3.69F, AppUtils.getScreenWidth(getActivity()));
		textSpacing = (int) AppUtils.percentOf(1.04F, AppUtils.getScreenHeight(getActivity()));
		textSpacingLarge = (int) AppUtils.percentOf(3.12F, AppUtils.getScreenHeight(getActivity()));
		labelIconMargin = (int) AppUtils.percentOf(6.94F, AppUtils.getScreenWidth(getActivity()));
		labelIconSize = (int) AppUtils.percentOf(4.44F, AppUtils.getScreenWidth(getActivity()));
		labelIconPadding = (int) AppUtils.percentOf(3.12F, AppUtils.getScreenHeight(getActivity()));
		thumbSize = (int) AppUtils.percentOf(11.75F, AppUtils.getScreenWidth(getActivity()));
		thumbMargin = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(getActivity()));
		thumbMarginLarge = (int) AppUtils.percentOf(2.78F, AppUtils.getScreenWidth(getActivity()));

		// Pushes the empty-state block down by 19.8 percent of the screen height.
		int bottomMargin = (int) AppUtils.percentOf(19.8F, AppUtils.getScreenHeight(getActivity()));
		RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) binding.rlMain.getLayoutParams();
		bottomParams.setMargins(0, bottomMargin, 0, 0);
		binding.rlMain.setLayoutParams(bottomParams);

		int addImageSize = (int) AppUtils.percentOf(27.78F, AppUtils.getScreenWidth(getActivity()));
		LinearLayout.LayoutParams addImageParams = (LinearLayout.LayoutParams) binding.imgAvatar.getLayoutParams();
		addImageParams.height = addImageSize;
		addImageParams.width = addImageSize;
		binding.imgAvatar.setLayoutParams(addImageParams);

		int emptyImageSize = (int) AppUtils.percentOf(18.53F, AppUtils.getScreenWidth(getActivity()));
		int emptyImageBottom = (int) AppUtils.percentOf(9.37F, AppUtils.getScreenHeight(getActivity()));
		int emptyImageEnd = (int) AppUtils.percentOf(3.69F, AppUtils.getScreenWidth(getActivity()));
		RelativeLayout.LayoutParams emptyImageParams = (RelativeLayout.LayoutParams) binding.imEmpty.getLayoutParams();
		emptyImageParams.height = emptyImageSize;
		emptyImageParams.width = emptyImageSize;
		emptyImageParams.setMargins(0, 0, emptyImageEnd, emptyImageBottom);
		binding.imEmpty.setLayoutParams(emptyImageParams);

		int buttonSize = (int) AppUtils.percentOf(14.81F, AppUtils.getScreenWidth(getActivity()));
		int buttonMargin = (int) AppUtils.percentOf(7.42F, AppUtils.getScreenWidth(getActivity()));
		RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) binding.rlEmpty.getLayoutParams();
		buttonParams.height = buttonSize;
		buttonParams.width = buttonSize;
		buttonParams.setMargins(0, 0, buttonMargin, buttonMargin);
		binding.rlEmpty.setLayoutParams(buttonParams);

		// On tablet layouts the empty-state title and message get larger fixed sp sizes.
		if (AppUtils.isTabletLayout(getActivity())) {
			binding.txtCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
			binding.tvCameraAlbumBottomSheetTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		}
		// Ends by requesting the label list, so any call to this method also reloads the labels.
		loadLabels();
	}

	/**
	 * Handles the reply to deleteAllProducts. The server marks success by an Error value equal to
	 * the text "null". Only then does the method show a toast and call finishSave(true), which
	 * ends reorder mode and keeps the current order. A reply that does not parse is only logged.
	 */
	public final void handleDeleteAllProductsResponse(String response) {

		try {
			String errMsg = new JSONObject(response).getString("Error");
			if (errMsg.equalsIgnoreCase("null")) {
				Toast.makeText(getActivity(), getResources().getString(R.string.success_toat), Toast.LENGTH_SHORT).show();
				finishSave(true);
			} else {

				DialogHelper.showMessageDialog(getActivity(), errMsg);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final void appendPageItems() {
		if (addProductList.size() > 0) {
			lablesList.addAll(addProductList);
			// the adapter normally shows lablesList itself
			if (adapter.items != lablesList) {
				adapter.items.addAll(addProductList);
			}
			// Cleared so that the next page starts staging from empty.
			addProductList.clear();
			// Rebinds the whole list rather than just the appended range.
			binding.recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	public final void setEmptyVisibility() {
	}

	/**
	 * Leaves reorder mode by putting lablesList back to load order. It does nothing unless reorder
	 * mode is on. With addAdapter false the caller has to rebind the list itself.
	 */
	public void applyReorder(Boolean addAdapter) {

		if (is_in_reorder_mode) {

			AppUtils.logMessage("sdhbvsd before size 1 : " + lablesList.size());
			AppUtils.logMessage("sdhbvsd before size 2 : " + allProductList.size());
			lablesList.clear();
			lablesList.addAll(allProductList);
			AppUtils.logMessage("sdhbvsd before size 3 : " + lablesList.size());
			is_in_reorder_mode = false;
			// The flag is cleared on the line before this one, and that order matters:
			// setLoadingVisibility(true) does nothing while reorder mode is on, so the add buttons
			// come back only because the flag is already false.
			setLoadingVisibility(true);
			if (addAdapter) {

				adapter = new LabelItemAdapter(getActivity(), lablesList, LabelsFragment.this);
				AppUtils.logMessage("sdhbvsd before size 4 : " + adapter.items.size());
				setEmptyVisibility();
				binding.recyclerView.setAdapter(adapter);
			}
		}
	}

	/**
	 * Sends the ServiceID of the row at selectedPosition under code 5082. onStringResponse passes
	 * that reply to showingEditData, which opens the service editor.
	 */
	public final void requestServiceDelete() {

		JSONObject params = new JsonParams().buildParamsWithPair(true, true, false,
				getActivity(), "ServiceID", lablesList.get(selectedPosition).serviceId);
		ApiRequest request = new ApiRequest(getActivity(),
				5082, params, this, true);
		request.dispatchRequest();
	}

	/**
	 * Sends the ItemID of the row at selectedPosition under code 4089. onStringResponse passes
	 * that reply to inItemData, which opens the item editor in edit mode.
	 */
	public final void requestItemDelete() {

		JSONObject params = new JsonParams().buildParamsWithPair(true, true, false,
				getActivity(), "ItemID", lablesList.get(selectedPosition).id);
		ApiRequest request = new ApiRequest(getActivity(),
				4089, params, this, true);
		request.dispatchRequest();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater,
				R.layout.parent_lables, container, false);
		rootView = binding.getRoot();

		// A live ParentLablesPopUp means the fragment is hosted in the popup, so the left-menu
		// layout is turned off and a white background is used.
		if (ParentLablesPopUp.instance != null) {
			isLeftMenu2 = false;
			binding.rlMain2.setBackgroundColor(getResources().getColor(R.color.white));
		}
		// Sets up the layout and starts the first label load before the refresh receiver is
		// registered.
		initDefaultCode();

		registerLabelReciever();

		return rootView;
	}

	/**
	 * Handles the detail reply for one item and opens the item editor with everything it needs.
	 * The lists are filled from the reply, while the row fields come from lablesList at
	 * selectedPosition.
	 */
	public final void inItemData(String response) {

		try {
			JSONObject base = new JSONObject(response);

			String message = base.getString("Error");
			if (message.equalsIgnoreCase("null")) {

				// Cleared first so that data from a previously opened item cannot carry over.
				uris_array.clear();
				imageid_to_array.clear();
				selcted_tax_lables.clear();
				selcted_tax_ids.clear();
				color_params.clear();
				size_params.clear();
				label_lables.clear();
				c_label_ids.clear();

				// getJSONArray throws when any of these five arrays is missing. The catch then
				// logs the error and no screen opens.
				JSONArray images = base.getJSONArray("Image");
				JSONArray labels = base.getJSONArray("ListLabels");
				JSONArray tax = base.getJSONArray("ListTaxes");
				JSONArray colors = base.getJSONArray("ListColors");
				JSONArray sizes = base.getJSONArray("ListSizes");

				// Each size and colour entry is stored as its string form, whether it arrives as a
				// string or as a nested object.
				for (int i = 0; i < sizes.length(); i++) {

					String variants = sizes.get(i).toString();
					AppUtils.logMessage("variants_trat size : " + variants);
					size_params.add(variants);
				}


				for (int i = 0; i < colors.length(); i++) {

					String variants = colors.get(i).toString();
					AppUtils.logMessage("variants_trat color : " + variants);
					color_params.add(variants);
				}


				for (int i = 0; i < images.length(); i++) {

					JSONObject jsonobject = images.getJSONObject(i);
					uris_array.add(jsonobject.getString("ImageID"));
					imageid_to_array.add(jsonobject.getString("ID"));
				}

				for (int i = 0; i < labels.length(); i++) {

					JSONObject jsonobject = labels.getJSONObject(i);
					c_label_ids.add(jsonobject.getString("ID"));
					label_lables.add(jsonobject.getString("Label"));
				}

				for (int i = 0; i < tax.length(); i++) {

					JSONObject jsonobject = tax.getJSONObject(i);
					selcted_tax_lables.add(jsonobject.getString("Tax"));
					selcted_tax_ids.add(jsonobject.getString("TaxID"));
				}

				// Custom fields are optional in this reply. The shared template list is cleared
				// even when they are absent, so it never keeps another item's fields.
				JSONArray fields = base.optJSONArray("ListCustomFields");
				AppConstants.templateList.clear();
				if (fields != null && fields.length() > 0) {

					for (int i = 0; i < fields.length(); i++) {

						JSONObject fieldData = fields.getJSONObject(i);
						FieldItem innerList = new FieldItem();
						innerList.keyId = fieldData
								.optString("KeyID");
						innerList.keyField = fieldData
								.optString("KeyField");
						innerList.keyValue = fieldData
								.optString("KeyValue");
						innerList.preDefined = fieldData
								.optString("isPreDifined");
						AppConstants.templateList.add(innerList);
					}
				}

				ProgressHelper.hideProgress();
				Intent detailsIntent = Navigator.buildAddItemIntent(getActivity(), isLeftMenu2);

				// "0" and "1" tell the editor whether the left-menu host or the popup host opened
				// it.
				detailsIntent.putExtra("mainsize", isLeftMenu2 ? "0" : "1");
				detailsIntent.putExtra("leftmenu", isLeftMenu2);
				detailsIntent.putExtra("show_tax", "" + show_Tax_Cherges);
				detailsIntent.putExtra("show_DC", "" + show_Delivery_Cherges);
				detailsIntent.putExtra("showProductVariants", ""
						+ show_Product_Variant);
				detailsIntent.putExtra("productId", ""
						+ lablesList.get(selectedPosition).productId);
				detailsIntent.putExtra("thridpartyurl",
						lablesList.get(selectedPosition).redirectUrl);
				detailsIntent.putExtra("thridpartyproduct",
						lablesList.get(selectedPosition).isProductRedirect);
				detailsIntent.putExtra("shippingAddressrequire",
						lablesList.get(selectedPosition).requiresShipping);
				detailsIntent.putExtra("inventorytrack",
						lablesList.get(selectedPosition).trackInventory);

				detailsIntent.putExtra("id",
						lablesList.get(selectedPosition).id);
				detailsIntent.putExtra("name",
						lablesList.get(selectedPosition).title);
				detailsIntent.putExtra("sku",
						lablesList.get(selectedPosition).sku);
				detailsIntent.putExtra("specs",
						lablesList.get(selectedPosition).specifications);
				detailsIntent.putExtra("desp",
						lablesList.get(selectedPosition).description);
				detailsIntent.putExtra("featured",
						lablesList.get(selectedPosition).featured);
				// Discount extras are added only for type P (percent) or F (flat); for any other
				// type the editor receives no discount extras at all.
				if (lablesList.get(selectedPosition).discountType.equalsIgnoreCase("P") ||
						lablesList.get(selectedPosition).discountType.equalsIgnoreCase("F")) {
					detailsIntent.putExtra("discount_type",
							lablesList.get(selectedPosition).discountType);
					detailsIntent.putExtra("isdiscount",
							lablesList.get(selectedPosition).discountValue);
				}
				detailsIntent.putExtra("price",
						lablesList.get(selectedPosition).price);
				detailsIntent.putExtra("stock",
						lablesList.get(selectedPosition).inStock);
				detailsIntent.putExtra("stockcount",
						lablesList.get(selectedPosition).itemsLeft);

				detailsIntent.putExtra("finalprice",
						lablesList.get(selectedPosition).finalPrice);

				detailsIntent.putExtra("delivery",
						lablesList.get(selectedPosition).deliveryCharges);

				// Image IDs and their record IDs travel as two parallel lists, so they are sent
				// only when they line up one to one.
				if (uris_array != null
						&& uris_array.size() > 0
						&& imageid_to_array != null
						&& imageid_to_array.size() > 0
						&& imageid_to_array.size() == uris_array.size()) {

					detailsIntent
							.putStringArrayListExtra("uris_array", uris_array);
					detailsIntent.putStringArrayListExtra("ids_array", imageid_to_array);
				}
				if (size_params.size() > 0) {
					detailsIntent.putStringArrayListExtra("sizevariants", size_params);
				}
				if (color_params.size() > 0) {
					detailsIntent.putStringArrayListExtra("colorvariants", color_params);
				}


				if (selcted_tax_lables != null && selcted_tax_lables.size() > 0
						&& selcted_tax_ids != null
						&& selcted_tax_ids.size() > 0
						&& selcted_tax_lables.size() == selcted_tax_ids.size()) {

					detailsIntent.putStringArrayListExtra("t_ids", selcted_tax_ids);
					detailsIntent.putStringArrayListExtra("t_lables", selcted_tax_lables);

				}

				if (c_label_ids != null && c_label_ids.size() > 0
						&& label_lables != null && label_lables.size() > 0
						&& c_label_ids.size() == label_lables.size()) {

					detailsIntent.putStringArrayListExtra("c_lables", label_lables);
					detailsIntent.putStringArrayListExtra("c_ids",
							c_label_ids);

				}
				detailsIntent.putExtra("type", "edit");
				AppUtils.logMessage("chekc_vart_have " + base.getString("HaveVarients"));
				detailsIntent.putExtra("havevarients",
						base.getString("HaveVarients"));
				detailsIntent.putExtra("currency", currencySymobil);
				detailsIntent.putExtra("show_website",
						lablesList.get(selectedPosition).showInWebsite);
				detailsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// Started through the host activity with request code 14, so the result goes to
				// the activity's onActivityResult rather than to this fragment.
				getActivity().startActivityForResult(detailsIntent, 14);
				getActivity().overridePendingTransition(
						R.anim.abc_slide_in_bottom, 0);

			} else {

				// On a server error only the image lists are cleared before the message dialog is
				// shown.
				uris_array.clear();
				imageid_to_array.clear();

				DialogHelper.showMessageDialog(getActivity(), message);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onResumeRefresh() {
	}

	/**
	 * With save true the current order stays: the host's selection or back UI is reset and the
	 * list is rebound. With save false all lists are emptied and page 1 of the current label is
	 * loaded again.
	 */
	public void finishSave(Boolean save) {

		is_in_reorder_mode = false;
		setLoadingVisibility(true);
		applyReorder(false);
		if (save) {
			// The host is cast to Home or to ParentLablesPopUp according to isLeftMenu2, so the
			// flag must match the actual host activity.
			if (isLeftMenu2) {
				((Home) getActivity()).showBackNavigation(false);
			} else {
				((ParentLablesPopUp) getActivity()).cancelSelection(false);
			}
			if (adapter == null) {
				adapter = new LabelItemAdapter(getActivity(), lablesList, LabelsFragment.this);
				AppUtils.logMessage("sdhbvsd before size 4 : " + adapter.items.size());
				setEmptyVisibility();
				binding.recyclerView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			// Resets only the page number. haveMoreItems keeps whatever value it had before.
			pageNo = 1;
			allProductList.clear();
			lablesList.clear();
			addProductList.clear();
			if (adapter != null) {
				adapter.items.clear();
			}
			loadProducts();
		}
	}

	/**
	 * In reorder mode, Back sends the current order to the server instead of leaving at once.
	 * Reorder mode ends only after a success reply reaches handleDeleteAllProductsResponse.
	 */
	public void onBackPressedReorder() {
		if (is_in_reorder_mode)
			deleteAllProducts();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The catch covers unregisterReceiver throwing when the receiver is not registered, and
		// getActivity() being unavailable at this point.
		try {
			if (labelRefreshReceiver != null) {
				getActivity().unregisterReceiver(labelRefreshReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Pages after the first are requested only in item mode, and the first extra page only once
	 * page 1 filled at least 11 rows. Example: a page 1 of 10 rows leaves pageNo at 1 and sends
	 * nothing, while 11 rows moves pageNo to 2 and loads it.
	 */
	public final void loadMoreItems() {

		AppUtils.logMessage("sdhbvsd pageNo : " + pageNo);
		AppUtils.logMessage("sdhbvsd is_in_reorder_mode : " + is_in_reorder_mode);
		AppUtils.logMessage("sdhbvsd is_products : " + is_products);
		AppUtils.logMessage("sdhbvsd list : " + lablesList.size());
		if (is_products) {

			if (pageNo > 1 || lablesList.size() >= 11) {
				pageNo++;
				loadProducts();
			}
		}
	}

	/**
	 * Handles the label-list reply, under either code 5040 or code 5078. It refreshes the shared
	 * catalog settings and then either shows the labels or, in services mode with no labels, lists
	 * all services directly.
	 */
	public final void showingData(String response) {

		try {
			// The reply is parsed by Gson and written back out as JSON text before org.json reads
			// it.
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(String.valueOf(response));
			Gson gson = new Gson();
			response = gson.toJson(element);

			JSONObject base = new JSONObject(response);

			JSONArray list_main = base.optJSONArray("ListLabels");

			String cropSizes = base.optString("CatalogDimensions");
			if (cropSizes != null && cropSizes.trim().length() > 0 && !cropSizes.equalsIgnoreCase("null")) {

				// Example: "600x800" stores a crop width of "600" and a crop height of "800".
				String minCrops[] = cropSizes.split("x");
				if (minCrops != null && minCrops.length > 0) {

					AppPrefs.setCropHeight(getActivity(), minCrops[1]);
					AppPrefs.setCropWidth(getActivity(), minCrops[0]);
				}
			}

			// Tax, delivery, currency and variant settings, and the field templates, are read only
			// outside services mode.
			if (!fromService) {

				show_Tax_Cherges = base.optString("ShowTaxCharges");
				show_Delivery_Cherges = base
						.optString("ShowDeliveryCharges");
				currencySymobil = base.optString("CurrencySymbol");
				show_Product_Variant = base
						.optString("ShowProductVariations");
				// The two "T" flags are mirrored into shared AppConstants booleans; any value
				// other than T, including a missing key, gives false.
				if (show_Tax_Cherges.equalsIgnoreCase("T")) {
					AppConstants.isMenuOpen = true;
				} else {
					AppConstants.isMenuOpen = false;
				}
				if (show_Delivery_Cherges.equalsIgnoreCase("T")) {
					AppConstants.isLanguageChanged = true;
				} else {
					AppConstants.isLanguageChanged = false;
				}

				JSONArray fieldList = base.optJSONArray("ListFields");
				AppConstants.templateList.clear();
				if (fieldList != null && fieldList.length() > 0) {

					for (int i = 0; i < fieldList.length(); i++) {

						JSONObject options = fieldList
								.getJSONObject(i);

						FieldItem innerItem = new FieldItem();
						innerItem.keyId = options
								.optString("KeyID");
						innerItem.keyField = options
								.optString("KeyField");
						innerItem.preDefined = options.optString
								("isPreDifined");
						AppConstants.templateList.add(innerItem);
					}
				}
			}



			// Each label row keeps only its LabelID and its Label text.
			lablesList.clear();
			if (list_main != null && list_main.length() > 0) {
				for (int i = 0; i < list_main.length(); i++) {
					JSONObject jsonobject = list_main.getJSONObject(i);
					LabelItem item = new LabelItem();
					item.id = jsonobject.optString("LabelID");
					item.title = jsonobject.optString("Label");

					lablesList.add(item);
				}
			}

			// Caches the labels so that showCachedItems can show them again without a request.
			AppConstants.tagList.clear();
			AppConstants.tagList.addAll(lablesList);
			if (lablesList != null && lablesList.size() > 0) {
				if (fromService) {
					AppConstants.TRUE_FLAG = "T";
				}
				// With labels present, the list container is shown and the empty block and empty
				// image are hidden.
				binding.rlLoading.setVisibility(View.VISIBLE);
				binding.rlMain.setVisibility(View.GONE);
				binding.imEmpty.setVisibility(View.GONE);
				setLoadingVisibility(true);
				adapter = new LabelItemAdapter(getActivity(), lablesList,
						this);
				setEmptyVisibility();
				binding.recyclerView.setAdapter(adapter);
			} else {
				// Services mode with no labels goes straight to listing every service, using an
				// empty label_id and the services tab title.
				if (fromService) {
					AppConstants.TRUE_FLAG = "F";

					is_products = true;
					label_id = "";
					label_name = AppConstants.TAB_SERVICES;
					resetPaging();
					loadProducts();
				} else {
					binding.rlLoading.setVisibility(View.GONE);
					binding.rlMain.setVisibility(View.VISIBLE);
					binding.imEmpty.setVisibility(View.VISIBLE);
					setLoadingVisibility(true);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles one page of items (code 3026) or services (code 5052). Page 1 rebuilds the list and
	 * the adapter, and later pages are staged and appended.
	 */
	public final void showingProducts(String response) {

		try {
			JsonParser parser = new JsonParser();
			JsonElement element = parser.parse(String.valueOf(response));
			Gson gson = new Gson();
			response = gson.toJson(element);

			JSONObject base = new JSONObject(response);

			JSONArray items = base.optJSONArray("Items");
			// Services come in a different array and carry their own currency field.
			if (fromService) {
				items = base.optJSONArray("ListServices");
				currencySymobil = base.optString("Currency");
			}

			// A first page drops everything loaded before, including the adapter's list when the
			// adapter is a separate list.
			if (pageNo == 1) {
				lablesList.clear();
				addProductList.clear();
				allProductList.clear();
				if (adapter != null) {
					adapter.items.clear();
				}
			}

			// Setting the title is wrapped on its own so that a host that does not match
			// isLeftMenu2 does not stop the parsing.
			try {
				if (isLeftMenu2) {
					((Home) getActivity()).setHeaderTitle(label_name.trim());
				} else {
					((ParentLablesPopUp) getActivity()).setTitleText(label_name.trim());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// An empty or missing array ends paging for this label until resetPaging runs.
			if (items == null || items.length() <= 0) {
				haveMoreItems = false;
			} else {
				for (int i = 0; i < items.length(); i++) {
					JSONObject jsonobject = items.getJSONObject(i);
					LabelItem item = new LabelItem();
					if (fromService) {
						item.title = jsonobject.optString("Title");
						item.description = jsonobject.optString("Description");
						item.imageId = jsonobject.optString("ImageID");
						item.thumbImageId = jsonobject.optString("Thumb_ImageID");
						item.finalPrice = jsonobject.optString("Price");
						item.id = jsonobject.optString("ID");
						item.serviceId = jsonobject.optString("ServiceID");
					} else {
						item.id = jsonobject.optString("ItemID");
						item.title = jsonobject.optString("ItemName");
						item.variantOptions = jsonobject.optString("VarientOptions");
						item.price = jsonobject.optString("Price");
						item.description = jsonobject.optString("Description");
						item.imageId = jsonobject.optString("ImageID");
						item.thumbImageId = jsonobject.optString("Thumb_ImageID");
						item.featured = jsonobject.optString("Featured");
						item.currency = jsonobject.optString("Currency");
						item.discountType = jsonobject.optString("DiscountType");
						// The discount value is taken from the percent field for P, from the flat
						// field for F, and left unset otherwise.
						if (item.discountType.equalsIgnoreCase("P")) {
							item.discountValue = jsonobject.optString("DiscountPerCent");
						} else if (item.discountType.equalsIgnoreCase("F")) {
							item.discountValue = jsonobject.optString("DiscountFlat");
						}
						item.sku = jsonobject.optString("SKU");
						item.finalPrice = jsonobject.optString("FinalPrice");
						item.inStock = jsonobject.optString("InStock");
						item.itemsLeft = jsonobject.optString("ItemsLeft");
						item.specifications = jsonobject.optString("Specifications");
						item.productId = jsonobject.optString("ProductID");
						item.showInWebsite = jsonobject.optString("ShowInWebsite");
						item.deliveryCharges = jsonobject.optString("DeliveryCharges");
						try {
							// Each of the three flags is true only when its key is present and
							// equals T, ignoring case.
							item.trackInventory = jsonobject.has("TrackInventory")
									&& jsonobject.optString("TrackInventory").equalsIgnoreCase("T");
							item.requiresShipping = jsonobject.has("RequiredShipping")
									&& jsonobject.optString("RequiredShipping").equalsIgnoreCase("T");
							item.isProductRedirect = jsonobject.has("isProductRedirect")
									&& jsonobject.optString("isProductRedirect").equalsIgnoreCase("T");
							item.redirectUrl = jsonobject.optString("RedirectURL");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// later pages are collected first and appended in one go
					(pageNo != 1 ? addProductList : lablesList).add(item);
					// Every parsed item also goes into allProductList, whichever page it came
					// from.
					allProductList.add(item);
				}
			}

			// After page 1, lablesList already holds the earlier rows, so an empty later page
			// still takes this branch and keeps the list on screen.
			if (lablesList != null && lablesList.size() > 0) {
				binding.rlLoading.setVisibility(View.VISIBLE);
				binding.rlMain.setVisibility(View.GONE);
				binding.imEmpty.setVisibility(View.GONE);
				setLoadingVisibility(true);
				if (pageNo == 1) {
					// The old adapter is detached before the new one is attached.
					binding.recyclerView.setAdapter(null);
					adapter = new LabelItemAdapter(getActivity(), lablesList, this);
					setEmptyVisibility();
					binding.recyclerView.setAdapter(adapter);
					return;
				}
				if (addProductList.size() > 0) {
					appendPageItems();
				}
				return;
			}
			// Reached only when page 1 is empty. It shows the empty state with the add button.
			binding.rlLoading.setVisibility(View.GONE);
			binding.rlMain.setVisibility(View.VISIBLE);
			binding.imEmpty.setVisibility(View.VISIBLE);
			setLoadingVisibility(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Handles the reply to requestServiceDelete. It collects the labels that the service carries
	 * and opens the service editor in edit mode for the row at selectedPosition.
	 */
	public final void showingEditData(String response) {

		try {

			JSONObject base = new JSONObject(response);

			String message = base.getString("Error");
			if (message.equalsIgnoreCase("null")) {

				ArrayList<String> label_ids = new ArrayList<>();
				ArrayList<String> label_labels = new ArrayList<>();

				JSONArray labels = base.getJSONArray("ListLabels");
				for (int i = 0; i < labels.length(); i++) {
					JSONObject jsonobject = labels.optJSONObject(i);
					label_labels.add(jsonobject.optString("Label"));
					label_ids.add(jsonobject.optString("ID"));
				}
				LabelItem item = lablesList.get(selectedPosition);


				Intent i = new Intent(getActivity(), AddEditService.class);
				if (isLeftMenu2) {
					i.putExtra("from", "leftmenu");
					i.putExtra("mainsize", "0");
				} else {
					i.putExtra("from", "website");
					i.putExtra("mainsize", "1");
				}
				// In this mode lablesList holds services, so "T" is sent whenever any service row
				// is present.
				i.putExtra("lablemandatory", (lablesList.size() > 0 ? "T" : "F"));
				i.putExtra("type", "E");
				i.putExtra("currency", "" + currencySymobil);
				i.putExtra("id", "" + item.id);
				i.putExtra("titile", "" + item.title);
				i.putExtra("desp", "" + item.description);
				i.putStringArrayListExtra("selected_lable", label_labels);
				i.putStringArrayListExtra("selected_lable_id", label_ids);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				// The price and image extras are left out when the value is empty or the text
				// "null".
				if (item.finalPrice != null && !item.finalPrice.equalsIgnoreCase("null") && item.finalPrice.trim().length() > 0) {

					i.putExtra("price", "" + item.finalPrice);
				}

				if (item.thumbImageId.trim().length() > 0 && !item.thumbImageId.equalsIgnoreCase("null")) {

					i.putExtra("image", "" + item.thumbImageId);
				}
				getActivity().startActivityForResult(i,
						AppConstants.REQUEST_CODE_DELETE_ITEM);
				getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);

			} else {

				DialogHelper.showMessageDialog(getActivity(), message);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * In services mode with nothing listed, it falls back to a label request; showingData then
	 * lists the services again if there are still no labels.
	 */
	public void refreshList() {

		if (fromService && lablesList.size() <= 0) {

			is_products = false;
			label_id = "";
			label_name = AppConstants.TAB_SERVICES;
		}

		if (is_products) {

			resetPaging();
			loadProducts();
		} else {

			loadLabels();
		}
	}

	/**
	 * Public entry that opens the items of a given label, the same way a row tap does but without
	 * changing the host's back or menu state.
	 */
	public void filterByLabel(String lableid, String labelName) {

		this.label_id = lableid;
		this.label_name = labelName;
		is_products = true;
		resetPaging();
		loadProducts();
	}

	/**
	 * Returns paging to its starting state so that the next loadProducts fetches page 1 and
	 * scrolling can load further pages again.
	 */
	public final void resetPaging() {
		pageNo = 1;
		haveMoreItems = true;
		isAdapterLoading = false;
	}

	/**
	 * Returns to the label view using the labels cached by showingData, with no request. Only an
	 * empty cache makes it fetch labels again.
	 */
	public void showCachedItems() {
		is_products = false;
		is_in_reorder_mode = false;
		label_id = "";
		label_name = "";
		lablesList.clear();
		lablesList.addAll(AppConstants.tagList);
		if (lablesList != null && lablesList.size() > 0) {
			if (fromService) {
				AppConstants.TRUE_FLAG = "T";
			}
			binding.rlLoading.setVisibility(View.VISIBLE);
			binding.rlMain.setVisibility(View.GONE);
			binding.imEmpty.setVisibility(View.GONE);
			setLoadingVisibility(true);
			adapter = new LabelItemAdapter(getActivity(), lablesList, LabelsFragment.this);
			setEmptyVisibility();
			binding.recyclerView.setAdapter(adapter);
		} else {
			binding.rlLoading.setVisibility(View.GONE);
			binding.rlMain.setVisibility(View.VISIBLE);
			binding.imEmpty.setVisibility(View.VISIBLE);
			setLoadingVisibility(true);
			loadLabels();
		}
	}

	public void onPageShown() {
	}

	public final void registerLabelReciever() {

		// Listens for the "lablerefresh" broadcast, which either deletes a label or adds or
		// renames one.
		labellRefreshFilter = new IntentFilter("lablerefresh");
		labelRefreshReceiver = new LablesRefresh() {

			@Override
			public void onReceive(Context context, Intent intent) {
				super.onReceive(context, intent);
				if (intent != null) {

					// Delete path. The matching label is removed only in label mode, and the
					// method returns after the first match.
					if (intent.hasExtra("isDelete") &&
							intent.getStringExtra("isDelete").equalsIgnoreCase("T")) {
						if (intent.hasExtra("lableid") &&
								intent.getStringExtra("lableid").trim().length() > 0 &&
								!intent.getStringExtra("lableid").trim().equalsIgnoreCase("null")) {
							String lable_id = intent.getStringExtra("lableid").trim();
							for (int j = 0; j < lablesList.size(); j++) {
								if (!is_products && lablesList.get(j).id.trim().equalsIgnoreCase(lable_id)) {
									lablesList.remove(j);

									if (!is_products &&
											binding.recyclerView.getAdapter() != null) {
										binding.recyclerView.getAdapter().notifyDataSetChanged();
									}
									return;
								}
							}
							return;
						} else {
							return;
						}
					} else {
						// Add or rename path. It needs both a non-empty id and a non-empty name
						// that are not the text "null".
						if (intent.hasExtra("lablename") && intent.hasExtra("lableid") &&
								intent.getStringExtra("lablename").trim().length() > 0 &&
								intent.getStringExtra("lableid").trim().length() > 0 &&
								!intent.getStringExtra("lablename").trim().equalsIgnoreCase("null") &&
								!intent.getStringExtra("lableid").trim().equalsIgnoreCase("null")) {
							LabelItem item = new LabelItem();
							item.id = intent.getStringExtra("lableid");
							item.title = intent.getStringExtra("lablename");


							boolean is_already_there = false;
							// Matching ids are compared ignoring case. A match only gets its title
							// replaced, so a repeated broadcast never adds the same label twice.
							for (int t = 0; t < lablesList.size(); t++) {

								if (lablesList.get(t).id.equalsIgnoreCase(item.id)) {

									lablesList.get(t).title = item.title;
									is_already_there = true;
									break;
								}
							}
							if (!is_already_there && !is_products) {
								lablesList.add(item);
							}
							// The empty branch is the case that falls through to the shared notify
							// below; in item mode, or with no adapter set, the change is kept in
							// lablesList but not redrawn.
							if (!is_products &&
									binding.recyclerView.getAdapter() != null) {
							} else {
								return;
							}
						} else {
							return;
						}
					}
					binding.recyclerView.getAdapter().notifyDataSetChanged();
				}
			}
		};
		// Registered with the host activity, so it keeps receiving until onDestroy unregisters it.
		getActivity().registerReceiver(labelRefreshReceiver, labellRefreshFilter);
	}

	public final void initDefaultCode() {

		// Layout sizing runs first because it reads the bound views. It also sends the label
		// request, whose reply arrives only after the layout manager below is set.
		applyDimensions();
		updateTracker();
		binding.rlMain.setVisibility(View.GONE);
		binding.imEmpty.setVisibility(View.GONE);
		setLoadingVisibility(true);
		// The list scrolls inside its parent, so nested scrolling is turned off and paging depends
		// on the scroll listener added below.
		binding.recyclerView.setHasFixedSize(true);
		lytMgr = new LinearLayoutManager(getActivity());

		lytMgr.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(lytMgr);
		binding.recyclerView.setNestedScrollingEnabled(false);
		binding.recyclerView.addOnScrollListener(scroll_listener);

		if ("Sampleapp".toLowerCase().contains("partner")) {

			binding.fTopActionAdd.setImageResource(R.drawable.ic_enterfromcatalog);
			binding.fTopActionUpload.setImageResource(R.drawable.ic_entermyown);

			binding.fTopActionUpload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					binding.rlFabs.close(true);

					if (!fromService) {
						Intent in = new Intent(getActivity(), AddItem.class);
						in.putExtra("mainsize", isLeftMenu2 ? "0" : "1");
						in.putExtra("type", "add");
						in.putExtra("currency", currencySymobil);
						in.putExtra("show_tax", "" + show_Tax_Cherges);
						in.putExtra("show_DC", "" + show_Delivery_Cherges);
						in.putExtra("showProductVariants", ""
								+ show_Product_Variant);

						if (is_products) {
							in.putExtra("slable_id", label_id);
							in.putExtra("slable_naem", label_name);
						}
						in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
								| Intent.FLAG_ACTIVITY_SINGLE_TOP);
						getActivity().startActivityForResult(in, 14);
						getActivity().overridePendingTransition(
								R.anim.abc_slide_in_bottom, 0);
					}
				}
			});

			binding.rlFabs.setClosedOnTouchOutside(true);

			binding.fTopActionAdd
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {

							binding.rlFabs
									.close(true);

							if (!fromService && "Sampleapp".toLowerCase().contains("partner")) {
								Intent in = Navigator.buildFeedIntent(getActivity(), isLeftMenu2);
								if (in != null) {

									if (isLeftMenu2) {

										in.putExtra("leftmenu", true);
										startActivityForResult(in, 14);
									} else {
										getActivity().startActivityForResult(
												in, 14);
										getActivity()
												.overridePendingTransition(
														R.anim.abc_slide_in_bottom,
														0);

									}
								}
							}
						}
					});
			binding.rlEmpty
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (fromService) {
								Intent in = new Intent(getActivity(),
										AddEditService.class);

								if (isLeftMenu2) {
									in.putExtra("from", "leftmenu");
									in.putExtra("mainsize", "0");
								} else {
									in.putExtra("from", "website");
									in.putExtra("mainsize", "1");
								}
								in.putExtra("lablemandatory", (lablesList
										.size() > 0 ? "T" : "F"));
								in.putExtra("currency", ""
										+ currencySymobil);
								in.putExtra("type", "C");
								in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								getActivity().startActivityForResult(in,
										AppConstants.REQUEST_CODE_DELETE_ITEM);
								getActivity()
										.overridePendingTransition(
												R.anim.abc_slide_in_bottom, 0);
							} else {

								Intent in = new Intent(getActivity(), AddItem.class);
								if (isLeftMenu2) {
									in.putExtra("mainsize", "0");
								} else {
									in.putExtra("mainsize", "1");
								}
								in.putExtra("type", "add");
								in.putExtra("currency", currencySymobil);
								in.putExtra("show_tax", "" + show_Tax_Cherges);
								in.putExtra("show_DC", "" + show_Delivery_Cherges);
								in.putExtra("showProductVariants", ""
										+ show_Product_Variant);

								if (is_products) {
									in.putExtra("slable_id", label_id);
									in.putExtra("slable_naem", label_name);
								}
								in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								getActivity().startActivityForResult(in, 14);
								getActivity().overridePendingTransition(
										R.anim.abc_slide_in_bottom, 0);
							}
						}
					});
		} else {
			// The empty-state button opens the service editor with type C in services mode, and
			// otherwise the item editor in add mode. When a label is open, its id and name are
			// passed so the new item starts under it.
			binding.rlEmpty
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (fromService) {
								Intent in = new Intent(getActivity(),
										AddEditService.class);

								if (isLeftMenu2) {
									in.putExtra("from", "leftmenu");
									in.putExtra("mainsize", "0");
								} else {
									in.putExtra("from", "website");
									in.putExtra("mainsize", "1");
								}
								in.putExtra("lablemandatory", (lablesList
										.size() > 0 ? "T" : "F"));
								in.putExtra("currency", ""
										+ currencySymobil);
								in.putExtra("type", "C");
								in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								getActivity().startActivityForResult(in,
										AppConstants.REQUEST_CODE_DELETE_ITEM);
								getActivity()
										.overridePendingTransition(
												R.anim.abc_slide_in_bottom, 0);
							} else {

								Intent in = new Intent(getActivity(), AddItem.class);
								if (isLeftMenu2) {
									in.putExtra("mainsize", "0");
								} else {
									in.putExtra("mainsize", "1");
								}
								in.putExtra("type", "add");
								in.putExtra("currency", currencySymobil);
								in.putExtra("show_tax", "" + show_Tax_Cherges);
								in.putExtra("show_DC", "" + show_Delivery_Cherges);
								in.putExtra("showProductVariants", ""
										+ show_Product_Variant);

								if (is_products) {
									in.putExtra("slable_id", label_id);
									in.putExtra("slable_naem", label_name);
								}
								in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_SINGLE_TOP);
								getActivity().startActivityForResult(in, 14);
								getActivity().overridePendingTransition(
										R.anim.abc_slide_in_bottom, 0);
							}
						}
					});
		}

		// The reorder callback is given this first adapter. Later loads replace the adapter field
		// with new instances, which are the ones attached to the list.
		adapter = new LabelItemAdapter(getActivity(), lablesList, this);
		ReorderTouchCallback tmcallback = new ReorderTouchCallback(adapter,
				getActivity());
		mItemTouchHelper = new ItemTouchHelper(tmcallback);
	}

	/**
	 * Shows or hides the add buttons; they are never shown while reordering.
	 */
	public final void setLoadingVisibility(boolean visibility) {

		// Hiding always goes through, while showing is skipped in reorder mode. Example:
		// visibility true with reorder mode on changes nothing.
		if (visibility != true || !is_in_reorder_mode) {
			// In services mode the floating menu is always hidden and only the single add button
			// is toggled.
			if (fromService) {
				binding.rlFabs.setVisibility(View.GONE);
				if (visibility == true) {
					binding.rlEmpty.setVisibility(View.VISIBLE);
				} else {
					binding.rlEmpty.setVisibility(View.GONE);
				}
			} else {
				if (visibility == true) {
					if ("Sampleapp".toLowerCase().contains("partner") && isFebApiAlert) {
						binding.rlFabs.setVisibility(View.VISIBLE);
					} else {
						binding.rlEmpty.setVisibility(View.VISIBLE);
					}
				} else {
					if ("Sampleapp".toLowerCase().contains("partner")) {
						binding.rlFabs.setVisibility(View.GONE);
						binding.rlEmpty.setVisibility(View.GONE);
					} else {
						binding.rlEmpty.setVisibility(View.GONE);
						binding.rlFabs.setVisibility(View.GONE);
					}
				}
			}

		}
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {

		// Dragging works only on items in reorder mode, never on labels or services.
		if (is_products && is_in_reorder_mode) {

			if (!fromService) {

				mItemTouchHelper.startDrag(viewHolder);
			}
		}

	}

	public final void updateTracker() {

		try {

			// ServiceChatHead.instance is picked up only while no tracker is set, so the first one
			// found is kept.
			if (ServiceChatHead.instance != null
					&& tracker == null) {
				tracker = ServiceChatHead.instance;
			}
			if (tracker != null) {
				// Reports one step for the item view and another for the label view.
				if (is_products) {
					tracker.onResult("CatalogParentLables", "M");
				} else {
					tracker.onResult("onboardproductcategory", "S");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the productIds of the adapter's rows in their current on-screen order under code 6010;
	 * handleDeleteAllProductsResponse handles the reply. Example: rows with productIds 7, 3 and 9
	 * give "7,3,9". An empty adapter still sends the request with an empty string.
	 */
	public final void deleteAllProducts() {
		String ids = "";
		if (adapter != null && adapter.items != null && adapter.items.size() > 0) {
			for (int i = 0; i < adapter.items.size(); i++) {
				if (AppUtils.isNotNullOrEmpty(ids)) {
					ids = ids + "," + adapter.items.get(i).productId;
				} else {
					ids = adapter.items.get(i).productId;
				}
			}
		}

		ApiRequest request = new ApiRequest(getActivity(),
				6010, new JsonParams().buildParamsWithPair(true, true,
				false, getActivity(), "ProductIDs", ids), this, true);
		request.dispatchRequest();
	}

	/**
	 * Starts a label load and resets the page number and haveMoreItems. The request code, and so
	 * the reply parser, depends on whether the host is in services mode.
	 */
	public final void loadLabels() {

		updateTracker();
		pageNo = 1;
		haveMoreItems = true;
		int apiCode = 5040;

		// The services switch is read from whichever host isLeftMenu2 points to.
		boolean isServiceEnabled = isLeftMenu2 ?
				((Home) getActivity()).footerVisible :
				((ParentLablesPopUp) getActivity()).servicesMode;
		if (isServiceEnabled) {

			fromService = true;
			apiCode = 5078;
		}

		// In services mode the empty state shows the services image and text instead of the
		// default item wording.
		if (fromService) {

			Glide.with(getActivity())
					.load(R.mipmap.ic_services_empty).into(binding.imgAvatar);
			binding.txtCount.setText(getResources().getString(
					R.string.no_services_yet));
			binding.tvCameraAlbumBottomSheetTitle.setText(getResources().getString(
					R.string.services_empty_msg));
		}

		ApiRequest request = new ApiRequest(getActivity(),
				apiCode, new JsonParams().buildParamsWithExtraPair(true, true,
				false, getActivity(), "null", "null"), this, true);
		request.dispatchRequest();

	}

	public final void loadProducts() {

		updateTracker();

		// Set before sending and cleared in onStringResponse for any reply, error or not.
		isAdapterLoading = true;
		JSONObject params = new JsonParams().buildParamsWithExtraPair(true, true, false,
				getActivity(), "LabelID", label_id);
		try {
			params.put("PageNo", pageNo);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		int apiCode = (fromService) ? 5052 : 3026;

		// Later pages show the bottom progress bar, which onStringResponse hides again on success
		// and on error.
		if (pageNo != 1) {
			binding.progressBar.setVisibility(View.VISIBLE);
		}
		ApiRequest request = new ApiRequest(getActivity(),
				apiCode, params, this, (pageNo == 1));
		request.dispatchRequest();

	}

	@Override
	public void onStringResponse(int api_code, String responseBody,
	                             Boolean isError) throws Exception {

		// Runs for every request code, so any reply clears the loading state and unblocks paging.
		ProgressHelper.hideProgress();
		isAdapterLoading = false;
		if (!isError) {
			// An empty successful body is ignored, and the screen stays as it was.
			if (responseBody != null && responseBody.length() > 0) {
				switch (api_code) {

					case 5040:
						showingData(responseBody);
						break;

					// Item pages (3026) and service pages (5052) share the same handling.
					case 3026:

					case 5052:
						binding.progressBar.setVisibility(View.GONE);
						showingProducts(responseBody);
						break;

					case 5078:
						showingData(responseBody);
						break;

					case 4089:
						inItemData(responseBody);
						break;

					case 5082:
						showingEditData(responseBody);
						break;

					case 6010:
						handleDeleteAllProductsResponse(responseBody);
						break;

					default:
						break;
				}
			}
		} else {
			// On error the paging wheel is hidden and a failed later page is asked for again on
			// the next scroll. The body is then parsed. A body that is not JSON throws out of this
			// callback.
			if (api_code == 3026 || api_code == 5052) {
				binding.progressBar.setVisibility(View.GONE);
				if (pageNo > 1) {
					pageNo--;
				}
			}
			new JSONObject(responseBody);
		}
	}

	/**
	 * Binds one of three row layouts, for labels, items or services, by reading the fragment's
	 * mode flags. The flags must therefore be set before a rebind, and items is the same list the
	 * fragment mutates.
	 */
	public class LabelItemAdapter extends RecyclerView.Adapter<LabelItemAdapter.LabelItemViewHolder> implements ItemTouchAdapter {

		public int selectedIndex = -1;
		public final DragStartListener listener;
		/**
		 * Shared with the fragment, normally lablesList, so drag swaps reorder the fragment's list
		 * directly.
		 */
		public List<LabelItem> items;
		public Context context;

		public LabelItemAdapter(Context context, List<LabelItem> items, DragStartListener dragStartListener) {

			listener = dragStartListener;
			this.items = items;
			this.context = context;
		}

		@Override
		public void onBindViewHolder(final LabelItemViewHolder holder, final int position) {
			final LabelItem item = items.get(position);

			// The drag handle is hidden first, because recycled rows may still show it from an
			// earlier bind.
			holder.getBinding().rowFiveLayout.setVisibility(View.GONE);

			if (!is_products) {

				holder.getBinding().labelText.setText(item.title);
			} else {

				if (fromService) {
					RequestBuilder<Drawable> requestBuilder;
					// A real thumbnail is cropped to fill its view; the placeholder is stretched
					// to fit instead.
					if (item.thumbImageId != null && item.thumbImageId.trim().length() > 0 && !item.thumbImageId.trim().equalsIgnoreCase("null")) {
						holder.getBinding().centerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
						requestBuilder = Glide.with(getActivity())
								.load(item.thumbImageId);
					} else {

						holder.getBinding().centerImage.setScaleType(ImageView.ScaleType.FIT_XY);
						requestBuilder = Glide.with(getActivity())
								.load(R.mipmap.catalog_no_image);
					}
					requestBuilder.into(holder.getBinding().centerImage);

					holder.getBinding().titleText.setText(item.title);
					holder.getBinding().subtitleText.setText(item.description);

					// The price badge is hidden when a service has no price or only the text
					// "null".
					if (item.finalPrice == null || item.finalPrice.equalsIgnoreCase("null") || item.finalPrice.trim().length() <= 0) {
						holder.getBinding().badgeText.setText("");
						holder.getBinding().badgeText.setVisibility(View.GONE);
					} else {
						holder.getBinding().badgeText.setText(currencySymobil + item.finalPrice);
						holder.getBinding().badgeText.setVisibility(View.VISIBLE);
					}
				} else {

					if (is_in_reorder_mode) {

						holder.getBinding().rowFiveLayout.setVisibility(View.VISIBLE);
					} else {

						holder.getBinding().rowFiveLayout.setVisibility(View.GONE);
					}
					RequestBuilder<Drawable> requestBuilder;
					if (item.thumbImageId != null && item.thumbImageId.trim().length() > 0 && !item.thumbImageId.trim().equalsIgnoreCase("null")) {
						holder.getBinding().topRightImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
						requestBuilder = Glide.with(getActivity())
								.load(item.thumbImageId);
					} else {

						holder.getBinding().topRightImage.setScaleType(ImageView.ScaleType.FIT_XY);
						requestBuilder = Glide.with(getActivity())
								.load(R.mipmap.catalog_no_image);
					}
					requestBuilder.into(holder.getBinding().topRightImage);

					holder.getBinding().actionText.setText(item.title);
					holder.getBinding().valueText
							.setText(item.currency + item.finalPrice);

					// Example: "3" shows "3 Option(s)", while "0" or an empty value hides the
					// line.
					if (AppUtils.isNotNullOrEmpty(item.variantOptions) && !item.variantOptions.equalsIgnoreCase("0")) {
						holder.getBinding().detailText.setText(item.variantOptions + " Option(s)");
						holder.getBinding().detailText.setVisibility(View.VISIBLE);
					} else {
						holder.getBinding().detailText.setText("");
						holder.getBinding().detailText.setVisibility(View.GONE);
					}

					// The struck-through text holds the original price. Example: price "120" with
					// final "100" shows a struck "120", and equal prices hide it.
					holder.getBinding().extraText
							.setPaintFlags(holder.getBinding().extraText
									.getPaintFlags()
									| Paint.STRIKE_THRU_TEXT_FLAG);
					if (item.price.trim().equalsIgnoreCase(item.finalPrice)) {
						holder.getBinding().extraText.setText("");
						holder.getBinding().extraText.setVisibility(View.GONE);
					} else {
						holder.getBinding().extraText.setText(item.price);
						holder.getBinding().extraText
								.setVisibility(View.VISIBLE);
					}

				}

			}
			// A press on the drag handle starts a drag as soon as the finger goes down. Returning
			// false still passes the touch on.
			holder.getBinding().rowFiveLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {

					if (is_products) {

						if (is_in_reorder_mode) {

							if (MotionEventCompat
									.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
								listener.onStartDrag(holder);
							}
						}
					}

					return false;
				}
			});

			// A long press in item mode with more than one row puts the host into its selection
			// mode.
			holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {

					if (is_products && !fromService) {

						if (items.size() > 1) {

							if (isLeftMenu2) {

								((Home) getActivity()).enterTagSelection();
							} else if (ParentLablesPopUp.instance != null) {

								((ParentLablesPopUp) getActivity()).enterSelection();
							}

							return true;
						}
					}

					return false;
				}
			});

			// A label row opens that label's first page of items and switches the host into back
			// mode. An item or service row requests its details, and the reply opens the editor.
			// In reorder mode, tapping an item only shows a toast.
			holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (!is_products) {

						Activity popUp = ParentLablesPopUp.instance;
						if (popUp != null) {
							((ParentLablesPopUp) popUp).setBackMode(true);
						} else {
							Home home = Home.instance;
							if (home != null) {
								home.setMenuOpen(true);
							}
						}

						is_products = true;
						label_id = item.id;
						label_name = item.title;
						resetPaging();
						loadProducts();

					} else {

						if (!is_in_reorder_mode) {

							// Reads the holder's position at click time, since drags may have
							// moved the row since it was bound.
							selectedPosition = holder.getAdapterPosition();
							if (fromService) {
								requestServiceDelete();
							} else {

								requestItemDelete();
							}
						} else {

							Toast.makeText(context, getResources().getString(R.string.reorder_navigation_error_catalog), Toast.LENGTH_SHORT).show();
						}
					}
				}
			});

			holder.getBinding().executePendingBindings();
		}

		@Override
		public LabelItemViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {

			View view = LayoutInflater.from(context).inflate(R.layout.get_lables_list_item, viewGroup, false);
			return new LabelItemViewHolder(view);
		}

		@Override
		public void onItemDismiss(int i) {

		}

		@Override
		public boolean onItemMove(int fromPosition, int toPosition) {

			if (is_in_reorder_mode) {

				if (fromPosition < toPosition) {

					// Moves by swapping neighbours. Example: from 1 to 3 swaps (1,2) and then
					// (2,3), so the dragged row ends at 3 and rows 2 and 3 each move up by one.
					for (int i = fromPosition; i < toPosition; i++) {

						if (i >= 0) {

							try {

								if ((i + 1) <= (items.size() - 1)) {

									Collections.swap(items, i, i + 1);
								}
							} catch (Exception e) {
								AppUtils.logMessage("reorder_trackingg " + e.getMessage());
								e.printStackTrace();
							}
						}
					}
				} else {
					for (int i = fromPosition; i > toPosition; i--) {

						if (i >= 0) {

							try {
								Collections.swap(items, i, i - 1);
							} catch (Exception e) {
								AppUtils.logMessage("reorder_trackingg 22 " + e.getMessage());
								e.printStackTrace();
							}
						}
					}
				}
				// Notifies through the fragment's current adapter field rather than this instance.
				adapter.notifyItemMoved(fromPosition, toPosition);
				return true;
			}

			return false;
		}

		@Override
		public int getItemCount() {
			// A null list counts as zero rows.
			return (items != null ? items.size() : 0);
		}

		public class LabelItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

			public PanelBinding binding;

			public LabelItemViewHolder(final View itemView) {
				super(itemView);
				// The row layout and sizes are fixed here from the mode flags at creation time.
				// The mode has to be set before the adapter that creates these holders is
				// attached.
				binding = DataBindingUtil.bind(itemView);
				binding.bottomDivider.setVisibility(View.GONE);
				if (!is_products) {

					binding.rowFourLayout.setVisibility(View.GONE);
					binding.rowThreeLayout.setVisibility(View.VISIBLE);
					binding.rowSixLayout.setVisibility(View.GONE);

					ViewGroup.LayoutParams params = binding.leftImage.getLayoutParams();
					params.width = labelIconSize;
					params.height = labelIconSize;
					binding.leftImage.setLayoutParams(params);
					// In the popup host, rows get a white background to match the popup's white
					// list.
					if (ParentLablesPopUp.instance != null) {
						binding.rowTwoLayout.setBackgroundColor(getResources().getColor(R.color.white));
					}
					binding.labelText.setPadding(0, labelIconPadding, 0, labelIconPadding);
				} else {
					if (ParentLablesPopUp.instance != null) {
						binding.rowTwoLayout.setBackgroundColor(getResources().getColor(R.color.white));
					}
					if (fromService) {

						binding.rowFourLayout.setVisibility(View.GONE);
						binding.rowThreeLayout.setVisibility(View.GONE);
						binding.rowSixLayout.setVisibility(View.VISIBLE);

						ViewGroup.LayoutParams params = binding.centerImage.getLayoutParams();
						params.height = itemPaddingStart;
						params.width = itemPaddingStart;
						binding.centerImage.setLayoutParams(params);
						binding.rowSevenLayout.setPadding(itemMarginEnd, 0, 0, 0);
						binding.subtitleText.setPadding(0, textSpacing, 0, textSpacing);
						binding.rowSixLayout.setPadding(0, textSpacingLarge, 0, textSpacingLarge / 2);
						binding.bottomRightImage.setVisibility(View.GONE);
						binding.bottomDivider.setVisibility(View.VISIBLE);
					} else {

						binding.rowFourLayout.setVisibility(View.VISIBLE);
						binding.rowThreeLayout.setVisibility(View.GONE);
						binding.rowSixLayout.setVisibility(View.GONE);

						RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topRightImage.getLayoutParams();
						params.width = thumbSize;
						params.height = thumbSize;
						params.setMargins(0, thumbMargin, 0, thumbMargin);
						binding.topRightImage.setLayoutParams(params);
						binding.rowEightLayout.setPadding(thumbMarginLarge, 0, 0, 0);
					}
				}
			}

			public PanelBinding getBinding() {
				return binding;
			}

			@Override
			public void onItemSelected() {

			}

			@Override
			public void onItemClear() {

			}
		}
	}

}
