/*
 * Shows a list of services fetched from a server request and lets the user open an editor to
 * create or edit one. Creating the view inflates the binding, sizes the layout from screen
 * dimensions and sends the first page request; the response comes back through onStringResponse,
 * which routes it by request id to a handler. The handlers fill fragment fields such as services,
 * currency and several parallel id lists. The inner adapter reads the fragment's size fields and
 * currency when it draws rows, so those must be set before rows are shown.
 */
package app.services.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.databinding.CardItemBinding;
import app.databinding.ProgressListBinding;
import app.labels.model.LabelItem;
import app.network2.ApiRequest;
import app.network2.JsonParams;
import app.network2.StringCallback;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.ProgressHelper;

import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.AddItem;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.services.AddEditService;
import co.valrinia.marketing.services.ServicesListPopUp;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the StringCallback for its own requests, so the response handlers below run on this
 * instance and update its fields and views directly.
 */
public class ServicesListFragment extends Fragment implements StringCallback {

    public ServicesAdapter adapter;
    public String currency = "";
    public ProgressListBinding binding;
    public boolean isLoading = false;
    public boolean hasMore = true;
    public boolean isRefreshing = false;
    public boolean isListView = true;
    public int pageNo = 1;
    /**
     * Backing list for the adapter; the adapter keeps this same reference, so clearing or
     * refilling it changes what the adapter shows.
     */
    public ArrayList<ServiceItem> services = new ArrayList<>();
    /**
     * The options lists below are filled in pairs with matching indexes: imageIds with itemIds,
     * labels with labelIds, taxes with taxIds.
     */
    public ArrayList<String> imageIds = new ArrayList<>();
    public ArrayList<String> itemIds = new ArrayList<>();
    public ArrayList<String> taxes = new ArrayList<>();
    public ArrayList<String> taxIds = new ArrayList<>();
    public ArrayList<String> labels = new ArrayList<>();
    public ArrayList<String> labelIds = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    /**
     * Pixel sizes computed in applyDimensions and read by each ServiceViewHolder when it is
     * created.
     */
    public int imageSize, startPadding, verticalPadding, topPadding, titleMargin, textMarginStart, textMarginTop, labelSize, labelPadding, priceMargin;

    public View rootView;
    public ResultCallback tracker;

    public ServicesListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupViews runs, because applyDimensions reads and resizes
        // views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.services_list, container, false);
        rootView = binding.getRoot();
        setupViews();
        return rootView;
    }

    /**
     * Sends request id 5052 with a PageNo parameter built from pageNo, passing this fragment as
     * the callback so the reply reaches onStringResponse.
     */
    public final void requestPage() {
        new ApiRequest(getActivity(), 5052, new JsonParams().buildParamsWithExtraPair(true,
                true, false, getActivity(),
                "PageNo", pageNo + ""), this, true).dispatchRequest();
    }

    @Override
    public void onStringResponse(int id, String responseBody, Boolean status) throws Exception {
        // The progress indicator is hidden before any check, so it goes away whatever the status
        // or body.
        ProgressHelper.hideProgress();
        // Bodies are routed to a handler only when status is false and the body is non-empty; any
        // other id falls through the switch unhandled.
        if (!status) {
            if (responseBody != null && responseBody.length() > 0) {
                // request ids: 5052 services list, 3026 items, 4089 add-item options
                switch (id) {
                    case 5052:
                        this.handleServicesResponse(responseBody);
                        break;
                    case 3026:
                        this.handleItemsResponse(responseBody);
                        break;
                    case 4089:
                        this.handleOptionsResponse(responseBody);
                        break;
                }
            }
        } else {
            // parsed only for validation; a malformed body throws
            new JSONObject(responseBody);
        }
    }

    public String pageSizeText = "";
    public String sortText = "";

    /**
     * Each size is AppUtils.percentOf with a fixed factor and the screen width or height, cast to
     * int so any fraction is dropped; for example a result of 170.6 becomes 170.
     */
    public final void applyDimensions() {
        imageSize = (int) AppUtils.percentOf(15.75f, AppUtils.getScreenWidth(getActivity()));
        titleMargin = (int) AppUtils.percentOf(6.94f, AppUtils.getScreenWidth(getActivity()));
        startPadding = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        textMarginStart = (int) AppUtils.percentOf(4.44f, AppUtils.getScreenWidth(getActivity()));
        labelSize = (int) AppUtils.percentOf(11.75f, AppUtils.getScreenWidth(getActivity()));
        priceMargin = (int) AppUtils.percentOf(2.78f, AppUtils.getScreenWidth(getActivity()));
        verticalPadding = (int) AppUtils.percentOf(1.04f, AppUtils.getScreenHeight(getActivity()));
        topPadding = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(getActivity()));
        textMarginTop = (int) AppUtils.percentOf(3.12f, AppUtils.getScreenHeight(getActivity()));
        labelPadding = (int) AppUtils.percentOf(2.61f, AppUtils.getScreenHeight(getActivity()));


        // Pushes the rlCopy block down by a top margin derived from screen height.
        int marginBottom = (int) AppUtils.percentOf(19.80f, AppUtils.getScreenHeight(getActivity()));
        RelativeLayout.LayoutParams paramsTop = (RelativeLayout.LayoutParams) binding.rlCopy.getLayoutParams();
        paramsTop.setMargins(0, marginBottom, 0, 0);
        binding.rlCopy.setLayoutParams(paramsTop);


        // Makes imgInstagram square, using the same value for height and width.
        int size = (int) AppUtils.percentOf(27.78f, AppUtils.getScreenWidth(getActivity()));
        LinearLayout.LayoutParams paramsImage = (LinearLayout.LayoutParams) binding.imgInstagram.getLayoutParams();
        paramsImage.height = size;
        paramsImage.width = size;
        binding.imgInstagram.setLayoutParams(paramsImage);


        int midSize = (int) AppUtils.percentOf(18.53f, AppUtils.getScreenWidth(getActivity()));
        int rightBottom = (int) AppUtils.percentOf(9.37f, AppUtils.getScreenHeight(getActivity()));
        int rightEnding = (int) AppUtils.percentOf(3.69f, AppUtils.getScreenWidth(getActivity()));
        // Sizes imgClose as a square and offsets it from the end and bottom edges.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) binding.imgClose.getLayoutParams();
        params2.height = midSize;
        params2.width = midSize;
        params2.setMargins(0, 0, rightEnding, rightBottom);
        binding.imgClose.setLayoutParams(params2);

        int leftSize = (int) AppUtils.percentOf(14.81f, AppUtils.getScreenWidth(getActivity()));
        int leftEnding = (int) AppUtils.percentOf(7.42f, AppUtils.getScreenWidth(getActivity()));
        // Sizes imRtlogo as a square with equal end and bottom margins.
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) binding.imRtlogo.getLayoutParams();
        params3.height = leftSize;
        params3.width = leftSize;
        params3.setMargins(0, 0, leftEnding, leftEnding);
        binding.imRtlogo.setLayoutParams(params3);
        // On tablet layouts the two texts get fixed larger sp sizes instead of their layout
        // defaults.
        if (AppUtils.isTabletLayout(getActivity())) {
            binding.tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // The first page request is sent here, from inside setupViews, before the popup check and
        // the RecyclerView layout manager are set up below it.
        requestPage();
    }

    public final void handleOptionsResponse(String responseBody) {
        try {
            JSONObject dictResponse = new JSONObject(responseBody);

            // getString throws if Error is absent, which lands in the catch and only prints the
            // trace, so no dialog and no screen change follow.
            String error = dictResponse.getString("Error");
            // Success is signalled by the Error field holding the text null in any letter case;
            // any other text is treated as a message for the user.
            if (error.equalsIgnoreCase("null")) {
                // All six lists are cleared first so a repeated response replaces, rather than
                // appends to, the earlier options.
                imageIds.clear();
                itemIds.clear();
                taxes.clear();
                taxIds.clear();
                labels.clear();
                labelIds.clear();

                JSONArray arrImages = dictResponse.getJSONArray("Image");
                JSONArray arrLabels = dictResponse.getJSONArray("ListLabels");
                JSONArray arrTaxes = dictResponse.getJSONArray("ListTaxes");

                // Each image object adds to imageIds and itemIds together, so index i in both
                // lists refers to the same entry; the loops for labels and taxes below keep the
                // same pairing.
                for (int i = 0; i < arrImages.length(); i++) {
                    JSONObject obj = arrImages.getJSONObject(i);
                    imageIds.add(obj.getString("ImageID"));
                    itemIds.add(obj.getString("ID"));
                }

                for (int i = 0; i < arrLabels.length(); i++) {
                    JSONObject obj = arrLabels.getJSONObject(i);
                    labelIds.add(obj.getString("ID"));
                    labels.add(obj.getString("Label"));
                }

                for (int i = 0; i < arrTaxes.length(); i++) {
                    JSONObject obj = arrTaxes.getJSONObject(i);
                    taxes.add(obj.getString("Tax"));
                    taxIds.add(obj.getString("TaxID"));
                }

                ProgressHelper.hideProgress();
                Intent intentAdd = new Intent(getActivity(), AddItem.class);
                // Passes 0 when showing as a list and 1 in popup mode, then starts AddItem with
                // request code 14 so the result returns to the host activity.
                intentAdd.putExtra("mainsize", isListView ? "0" : "1");
                getActivity().startActivityForResult(intentAdd, 14);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            } else {
                // On an error only the image and item id lists are cleared; labels and taxes keep
                // their earlier contents.
                imageIds.clear();
                itemIds.clear();
                DialogHelper.showMessageDialog(getActivity(), error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleServicesResponse(String httpResponseBody) {
        try {
            // The body is parsed with Gson and written back out as a JSON string before org.json
            // reads it.
            JsonElement root = new JsonParser().parse(String.valueOf(httpResponseBody));
            String strResponse = new Gson().toJson(root);
            JSONObject responseObject = new JSONObject(strResponse);
            JSONArray servicesList = responseObject.optJSONArray("ListServices");
            // optString yields an empty string when Currency is missing; a literal null text is
            // cleared to empty further down.
            currency = responseObject.optString("Currency");
            // The list is cleared before refilling, so each response replaces the previous
            // contents instead of adding to them.
            services.clear();
            if (servicesList != null) {
                if (servicesList.length() > 0) {
                    for (int i = 0; i < servicesList.length(); i++) {
                        JSONObject obj = servicesList.getJSONObject(i);
                        ServiceItem serviceItem = new ServiceItem();
                        // optString gives an empty string for a missing key, so every field of a
                        // service is set even when the server leaves it out.
                        serviceItem.title = obj.optString("Title");
                        serviceItem.description = obj.optString("Description");
                        serviceItem.imageId = obj.optString("ImageID");
                        serviceItem.thumbImageId = obj.optString("Thumb_ImageID");
                        serviceItem.price = obj.optString("Price");
                        serviceItem.id = obj.optString("ID");
                        services.add(serviceItem);
                    }
                }
            }

            // A non-empty list shows middleLayout and hides the empty-state views rlCopy and
            // imgClose; an empty or absent list does the reverse, and topLayout stays visible
            // either way.
            if (services != null && services.size() > 0) {
                binding.middleLayout.setVisibility(View.VISIBLE);
                binding.rlCopy.setVisibility(View.GONE);
                binding.imgClose.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.VISIBLE);
                // A new adapter is built over the services list on each response.
                adapter = new ServicesAdapter(getActivity(), services);
                binding.rvContact.setAdapter(adapter);
            } else {
                binding.middleLayout.setVisibility(View.GONE);
                binding.rlCopy.setVisibility(View.VISIBLE);
                binding.imgClose.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
            }
            // The adapter reads currency when it binds rows rather than copying it, so rows bound
            // after this line see the cleaned value.
            if (currency == null || currency.equalsIgnoreCase("null")) {
                currency = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleItemsResponse(String responseBody) {
        try {
            // Uses the same Gson-to-org.json pass as the services handler, reading the Items array
            // instead of ListServices.
            JsonElement root = new JsonParser().parse(String.valueOf(responseBody));
            String strResponse = new Gson().toJson(root);
            JSONObject responseObject = new JSONObject(strResponse);
            JSONArray servicesList = responseObject.optJSONArray("Items");
            // Clears the shared services list before the Items array is read.
            services.clear();
            if (servicesList != null) {
                if (servicesList.length() > 0) {
                    for (int i = 0; i < servicesList.length(); i++) {
                        JSONObject obj = servicesList.getJSONObject(i);
                        LabelItem labelItem = new LabelItem();
                        labelItem.itemId = obj.optString("ItemID");
                        labelItem.itemName = obj.optString("ItemName");
                        labelItem.price = obj.optString("Price");
                        labelItem.description = obj.optString("Description");
                        labelItem.imageId = obj.optString("ImageID");
                        labelItem.thumbImageId = obj.optString("Thumb_ImageID");
                        labelItem.featured = obj.optString("Featured");
                        labelItem.currency = obj.optString("Currency");
                        labelItem.discount = obj.optString("Discount");
                        labelItem.sku = obj.optString("SKU");
                        labelItem.finalPrice = obj.optString("FinalPrice");
                        labelItem.inStock = obj.optString("InStock");
                        labelItem.itemsLeft = obj.optString("ItemsLeft");
                        labelItem.specifications = obj.optString("Specifications");
                        labelItem.productId = obj.optString("ProductID");
                        labelItem.deliveryCharges = obj.optString("DeliveryCharges");
                    }
                }
            }

            if (services != null && services.size() > 0) {
                binding.middleLayout.setVisibility(View.VISIBLE);
                binding.rlCopy.setVisibility(View.GONE);
                binding.imgClose.setVisibility(View.GONE);
                binding.topLayout.setVisibility(View.VISIBLE);
                // The old adapter is detached before the new one is attached.
                binding.rvContact.setAdapter(null);
                adapter = new ServicesAdapter(getActivity(), services);
                binding.rvContact.setAdapter(adapter);
            } else {
                binding.middleLayout.setVisibility(View.GONE);
                binding.rlCopy.setVisibility(View.VISIBLE);
                binding.imgClose.setVisibility(View.VISIBLE);
                binding.topLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reload(String pageSizeText, String sortText) {
        requestPage();
    }

    /**
     * Runs once from onCreateView; applyDimensions must come first because it sizes views this
     * method then shows or hides.
     */
    public final void setupViews() {
        applyDimensions();
        // A non-null ServicesListPopUp.activity switches the fragment to popup mode: isListView
        // becomes false and the bottom area turns white.
        if (ServicesListPopUp.activity != null) {
            isListView = false;
            binding.bottomLayout.setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Reports L for list mode and M for popup mode.
        trackScreen(isListView ? "L" : "M");
        binding.rlCopy.setVisibility(View.GONE);
        binding.imgClose.setVisibility(View.GONE);
        binding.topLayout.setVisibility(View.VISIBLE);
        // The list is laid out vertically with nested scrolling turned off.
        binding.rvContact.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvContact.setLayoutManager(layoutManager);
        binding.rvContact.setNestedScrollingEnabled(false);
        // Tapping the top bar opens AddEditService with type C and the current currency, and no
        // service id.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddEditService.class);
                intent.putExtra("from", "website");
                intent.putExtra("currency", "" + currency);
                intent.putExtra("type", "C");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The editor is started from the host activity, so its result goes to the
                // activity, not to this fragment.
                getActivity().startActivityForResult(intent, AppConstants.REQUEST_CODE_DELETE_ITEM);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }
        });
    }

    /**
     * Adopts ServiceChatHead.instance as the tracker only while no tracker is set, then reports
     * the ServicesList screen with the given value; any exception from the callback is caught and
     * printed.
     */
    public final void trackScreen(String value) {
        try {
            if (ServiceChatHead.instance != null && this.tracker == null) {
                this.tracker = ServiceChatHead.instance;
            }
            if (tracker != null) {
                tracker.onResult("ServicesList", value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it reads the fragment's currency, size fields and activity directly when
     * building and binding rows.
     */
    public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder> {
        public List<ServiceItem> items;
        public int selectedIndex = -1;
        public Context context;

        public ServicesAdapter(Context context, List<ServiceItem> items) {
            this.items = items;
            this.context = context;
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            public CardItemBinding binding;

            /**
             * Every holder is sized once when created: a square image of imageSize, fixed
             * paddings, and the filters view hidden.
             */
            public ServiceViewHolder(View itemView) {
                super(itemView);
                binding = DataBindingUtil.bind(itemView);
                ViewGroup.LayoutParams params = binding.imageResMainStore.getLayoutParams();
                params.height = imageSize;
                params.width = imageSize;
                binding.imageResMainStore.setLayoutParams(params);
                binding.rlMainBeds.setPadding(startPadding, 0, 0, 0);
                binding.textRating.setPadding(0, verticalPadding, 0, verticalPadding);
                binding.rlRight.setPadding(0, topPadding, 0, 0);
                binding.filters.setVisibility(View.GONE);
            }

            public CardItemBinding getBinding() {
                return binding;
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list was given, so a null list shows nothing instead of throwing.
            return items != null ? items.size() : 0;
        }

        @Override
        public ServicesAdapter.ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.services_list_item, parent, false);
            return new ServicesAdapter.ServiceViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ServicesAdapter.ServiceViewHolder holder, int position) {
            final ServiceItem item = items.get(position);
            // A thumbnail is loaded only when it is non-blank and not the literal text null,
            // compared in any letter case.
            if (item.thumbImageId != null && item.thumbImageId.trim().length() > 0 && !item.thumbImageId.trim().equalsIgnoreCase("null")) {
                Glide.with(getActivity()).load(item.thumbImageId).into(holder.getBinding().imageResMainStore);
            } else {
                // Clearing the Glide request is needed because holders are reused, and a recycled
                // row could otherwise keep showing an earlier row's image.
                Glide.with(getActivity()).clear(holder.getBinding().imageResMainStore);
                holder.getBinding().imageResMainStore.setBackgroundColor(getResources().getColor(R.color.view_line_color));
            }
            holder.getBinding().textBeds.setText(item.title);
            holder.getBinding().textRating.setText(item.description);
            // The price shows as currency text followed by the price, for example a currency of $
            // and a price of 25 give $25; a blank or null price hides the view.
            if (item.price != null && !item.price.equalsIgnoreCase("null") && item.price.trim().length() > 0) {
                holder.getBinding().textReviews.setText(currency + item.price);
                holder.getBinding().textReviews.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().textReviews.setText("");
                holder.getBinding().textReviews.setVisibility(View.GONE);
            }
            // A row tap opens AddEditService with type E and the row's id, title and description;
            // price and image are added only when they hold real values.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AddEditService.class);
                    intent.putExtra("from", "website");
                    intent.putExtra("type", "E");
                    intent.putExtra("currency", "" + currency);
                    intent.putExtra("id", "" + item.id);
                    intent.putExtra("titile", "" + item.title);
                    intent.putExtra("desp", "" + item.description);
                    if (item.price != null && !item.price.equalsIgnoreCase("null") && item.price.trim().length() > 0) {
                        intent.putExtra("price", "" + item.price);
                    }
                    if (item.imageId.trim().length() > 0 && !item.imageId.equalsIgnoreCase("null")) {
                        intent.putExtra("image", "" + item.imageId);
                    }
                    getActivity().startActivityForResult(intent, AppConstants.REQUEST_CODE_DELETE_ITEM);
                    getActivity().overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
                }
            });
            // Applies the binding now so the row is drawn with its new values on this frame.
            holder.getBinding().executePendingBindings();
        }
    }
}
