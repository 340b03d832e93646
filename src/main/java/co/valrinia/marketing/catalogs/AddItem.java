/*
 * Runs the screen that creates a catalog item or edits an existing one. In edit mode the
 * data-bound form is filled from intent extras; in add mode it is filled from preferences saved by
 * the last save. An option sheet switches optional sections on and off, and refreshFieldViews then
 * shows or clears those sections. Saving runs validateInput, submitItem and sendItemRequest, and
 * the reply arrives in onStringResponse and handleSaveResponse. After that, uploadNextImage and
 * UploadImageTask upload the static selectedImages list one image at a time through
 * handleUploadResult, and finishActivityWithResult ends the chain. The listener classes read and
 * write the public fields through the static accessors, so the option flags, the shared dialog
 * field and the image list together form the screen's state.
 */
package co.valrinia.marketing.catalogs;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.app.core.catalog.AdapterAddImageClickListener;
import common.app.core.catalog.AddImageLayoutClickListener;
import common.app.core.catalog.CategoryButtonClickListener;
import common.app.core.catalog.CategoryHintTextWatcher;
import common.app.core.catalog.CategoryRemoveClickListener;
import common.app.core.catalog.CategorySectionClickListener;
import common.app.core.catalog.ChoosePictureClickListener;
import common.app.core.catalog.ChooseWebPictureClickListener;
import common.app.core.catalog.ConfirmDialogCancelListener;
import common.app.core.catalog.ConfirmDialogOkListener;
import common.app.core.catalog.CustomFieldTextWatcher;
import common.app.core.catalog.DeleteButtonClickListener;
import common.app.core.catalog.DeliveryButtonClickListener;
import common.app.core.catalog.DeliveryFocusListener;
import common.app.core.catalog.DeliveryOptionListener;
import common.app.core.catalog.DeliveryTextWatcher;
import common.app.core.catalog.DiscountOptionListener;
import common.app.core.catalog.DiscountOptionToggleListener;
import common.app.core.catalog.ErrorPopupScrollRunnable;
import common.app.core.catalog.FeatureSheetCloseListener;
import common.app.core.catalog.FeatureSheetDismissListener;
import common.app.core.catalog.FeatureSheetDoneListener;
import common.app.core.catalog.FeatureSheetOpenListener;
import common.app.core.catalog.FeaturedRowClickListener;
import common.app.core.catalog.FlatDiscountFocusListener;
import common.app.core.catalog.FlatDiscountInputWatcher;
import common.app.core.catalog.FlatDiscountTextWatcher;
import common.app.core.catalog.FlatTabClickListener;
import common.app.core.catalog.ImageOptionsClickListener;
import common.app.core.catalog.ImagesButtonClickListener;
import common.app.core.catalog.ItemNameTextWatcher;
import common.app.core.catalog.PercentDiscountFocusListener;
import common.app.core.catalog.PercentDiscountInputWatcher;
import common.app.core.catalog.PercentDiscountTextWatcher;
import common.app.core.catalog.PercentTabClickListener;
import common.app.core.catalog.PriceInputWatcher;
import common.app.core.catalog.PriceTextWatcher;
import common.app.core.catalog.RedirectUrlFocusListener;
import common.app.core.catalog.RedirectUrlTextWatcher;
import common.app.core.catalog.ResetScrollRunnable;
import common.app.core.catalog.RetryDialogCancelListener;
import common.app.core.catalog.RetryDialogRetryListener;
import common.app.core.catalog.SaveButtonClickListener;
import common.app.core.catalog.ScrollToNewFieldsRunnable;
import common.app.core.catalog.ShippingOptionListener;
import common.app.core.catalog.ShippingSectionClickListener;
import common.app.core.catalog.ShowWebsiteOptionListener;
import common.app.core.catalog.SpecsButtonClickListener;
import common.app.core.catalog.SpecsFocusListener;
import common.app.core.catalog.SpecsOptionListener;
import common.app.core.catalog.SpecsTextWatcher;
import common.app.core.catalog.StockButtonClickListener;
import common.app.core.catalog.StockFocusListener;
import common.app.core.catalog.StockTextWatcher;
import common.app.core.catalog.TakePictureClickListener;
import common.app.core.catalog.TaxButtonClickListener;
import common.app.core.catalog.TaxFlowClickListener;
import common.app.core.catalog.TaxHintClickListener;
import common.app.core.catalog.TaxOptionListener;
import common.app.core.catalog.TaxRemoveClickListener;
import common.app.core.catalog.ThirdPartyButtonClickListener;
import common.app.core.catalog.ThirdPartyOptionListener;
import common.app.core.catalog.ToolbarBackClickListener;
import common.app.core.catalog.ToolbarHelpClickListener;
import common.app.core.catalog.TrackInventoryOptionListener;
import common.app.core.catalog.VariantsOptionListener;
import app.model.fields.custom.FieldItem;
import app.model.catalog.CategoryLabel;
import app.util.AppConstants;
import app.editor.state.AnalyticsParams;
import app.databinding.FormBaseBinding;
import app.databinding.BaseViewBinding;
import app.databinding.ProfileSettingsBaseBinding;
import app.network2.ApiRequest;
import app.network2.StringCallback;
import app.network2.JsonParams;
import app.settings2.ProfileSettings;
import app.util.DialogHelper;
import app.config.AppConfig;
import app.util.AppUtils;
import app.util.AppPrefs;
import app.util.ProgressHelper;
import d.a.a.k0.decoration.SpacingItemDecoration;
import app.ui.font.FontApplier;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.helpHead.ServiceChatHead;
import co.valrinia.marketing.taxes.CreateNewTax;
import co.valrinia.marketing.utils.views.EditTextWithCustomError;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ApiRequest made here passes this activity as its StringCallback, so all server replies
 * come back through onStringResponse and are told apart by request code.
 */
public class AddItem  extends AppCompatActivity implements StringCallback {



    /**
     * Set by DataBindingUtil.setContentView in onCreate. All view access here, and in the listener
     * classes through getBinding, goes through it, so no method that touches views may run before
     * onCreate has set it.
     */
    public FormBaseBinding binding;

    /**
     * Taken from the application context in setupViews; UploadImageTask uses it to compress the
     * image file before upload.
     */
    public BaseApplicationBM baseApp;
    /**
     * Regular Roboto face loaded in setupViews and applied to every category and tax chip label.
     */
    public Typeface typeface;

    /**
     * Set true by handleSaveResponse once a create or update reply reports no error.
     */
    public boolean isSaved = false;

    /**
     * Points to the live activity from onCreate until onDestroy clears it. Because it is static,
     * it is null whenever no item form is open.
     */
    public static  AddItem instance;

    /**
     * The form's image list, shared with ImageAdapter and the upload chain. While fewer than five
     * images are listed, a last entry with isAddButton "T" acts as the add tile. Uploads consume
     * the list from index 0, so it is empty after a save; onCreate and onDestroy both clear it
     * because it is static.
     */
    public static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

    /**
     * -1 means no image is selected; onActivityResult and onDestroy reset it to that value.
     */
    public static int selectedIndex = -1;

    public LayoutInflater inflater;

    /**
     * Free image slots out of five. showImagePickerDialog recomputes it as five minus the list
     * size, plus one when the add tile is listed: three images plus the tile give 5 - 4 + 1 = 2.
     */
    public int remainingImageSlots = -1;		//For keeping track of images added

    /**
     * Set in onCreate only when the manufacturer is samsung and checkLollipopOrLater is false; it
     * picks which of the two image views ImageAdapter fills.
     */
    public boolean isSamsungDevice = false;
    /**
     * True selects the flat discount entered in phoneEdit, false the percentage entered in
     * nameEdit. calculateFinalPrice, validateInput and sendItemRequest all branch on it.
     */
    public boolean isFlatDiscount = false;


    /**
     * Raw "mainsize" extra. In setupLayoutSizes, "0", "1" and "2" pick the small, medium and large
     * image container height and set sizeLevel.
     */
    public String mainSize = "0";
    /**
     * Passed as "mainsize" to CreateNewLable and CreateNewTax. setupLayoutSizes makes it "1" for
     * main size "0" and "2" for sizes "1" and "2".
     */
    public String sizeLevel = "1";

    /**
     * "-1" means no price has been entered, and sendItemRequest then sends FinalPrice "0".
     * Otherwise it holds the discounted price text computed by calculateFinalPrice or copied from
     * the price field by validateInput.
     */
    public String finalPrice = "-1";

    /**
     * The item's server id. It comes from the "id" extra in edit mode, or from RetString of the
     * create reply. Updates, image uploads and both category requests send it.
     */
    public String itemId = "";
    /**
     * One image id. handleRemoveImageResponse removes the list entry with a matching imageId and
     * then empties it; updateItemCategories sends it as ImageIDs.
     */
    public String imageIds = "";
    /**
     * Comes from the "productId" extra or the ProductID field of the create reply. Every launch of
     * ProductVariationActivity passes it, and finishActivityWithResult enters the variants flow
     * only when it is not empty.
     */
    public String productId = "";

    /**
     * Taken from ServiceChatHead.instance by logScreenEvent the first time that instance exists.
     */
    public  ServiceChatHead chatHead;

    /**
     * True when the "type" extra holds anything other than "add"; without that extra it stays
     * false.
     */
    public boolean isEditMode = false;
    /**
     * False when ParentLablesPopUp.instance exists during onCreate. adjustImageMargins and
     * onActivityResult then change the margins of twentyFirstRelativeLayout.
     */
    public boolean hasNoParentPopup = true;

    /**
     * With stock tracking on, true keeps the stock count editable and is sent as InStock "T".
     * resetForm sets it back to true.
     */
    public boolean inStock = true;
    /**
     * When true, onBackPressed shows the update toast and returns RESULT_OK before closing.
     * resetForm and setupEditMode set it true.
     */
    public boolean hasUnsavedChanges = false;
    /**
     * Shows the specifications section. In edit mode it is derived from whether the "specs" extra
     * produced any text.
     */
    public boolean hasSpecs = false;
    /**
     * Whether the tax option is offered at all. onCreate and onResume overwrite it with
     * AppConfig.showTax, and sendItemRequest sends tax ids only while it is true.
     */
    public boolean taxVisible = false;
    /**
     * Sent as Featured "T" or "F"; the featured row listener toggles it through the static setter.
     */
    public boolean featured = false;
    /**
     * Shows the discount section, which refreshFieldViews hides in edit mode when variants are
     * handled in the popup.
     */
    public boolean discountEnabled = false;
    /**
     * Becomes true after a successful save reply. A later submitItem then skips resending the item
     * and goes straight to the images, so a retry after a failed upload does not create the item
     * twice.
     */
    public boolean dataSent = false;
    /**
     * When true, finishing a save clears the form for another item instead of closing.
     * handleCategoryResponse forces it to false.
     */
    public boolean resetAfterSave = false;

    /**
     * Shows the redirect URL section; validateInput then requires a URL that matches
     * Patterns.WEB_URL.
     */
    public boolean thirdPartyProduct = false;
    /**
     * Whether the delivery charge option is offered. onCreate and onResume copy it from
     * AppConfig.showDeliveryCharges.
     */
    public boolean showDeliveryCharges = false;
    /**
     * Set from the "showProductVariants" extra; it turns on the flow where variants are edited on
     * ProductVariationActivity.
     */
    public boolean showVariantsInPopup = false;



    /**
     * Chosen category labels, sent as comma-joined LabelIDs. After a successful save they are
     * written to preferences, and the next add form starts from them.
     */
    public ArrayList<CategoryLabel> categories = new ArrayList<CategoryLabel>();
    /**
     * Filled in setupLayoutSizes from AppConstants.templateList; sendItemRequest turns each entry
     * into one ListCustomFields object.
     */
    public ArrayList<FieldItem> customFields = new ArrayList<FieldItem>();
    /**
     * Chosen taxes, each holding its label in name and its id in value. sendItemRequest joins the
     * values into TaxIDs.
     */
    public ArrayList<ProfileSettings> taxes = new ArrayList<ProfileSettings>();
    /**
     * Size variant names, shown as chips in edit mode. They are replaced from AnalyticsParams when
     * the variation screen reports size updates.
     */
    public ArrayList<String> sizeVariants = new ArrayList<>();
    /**
     * Color variant names, handled the same way as sizeVariants but through the color chip row.
     */
    public ArrayList<String> colorVariants = new ArrayList<>();
    public ArrayList<String> pendingList = new ArrayList<>();
    /**
     * Raw "show_website" extra; in add mode it is set to "F".
     */
    public String showWebsiteValue = "T";
    /**
     * Holds the inverse of the wire value: a "show_website" extra of "F" makes it true, and
     * sendItemRequest sends ShowInWebsite "F" when it is true.
     */
    public boolean showWebsite = false;
    /**
     * Shows the delivery charge input; validateInput then requires that input to be filled, and
     * sendItemRequest sends it as DeliveryCharges.
     */
    public boolean deliveryEnabled = false;
    /**
     * Shows the tax section. validateInput then requires at least one tax, and in edit mode
     * onCreate sets it from whether any taxes were passed in.
     */
    public boolean taxEnabled = false;
    /**
     * In edit mode with variants in the popup, this flag hides the price, discount and stock
     * inputs and shows the variant sections instead.
     */
    public boolean hasVariants = false;
    /**
     * Becomes true at the end of setupLayoutSizes, after the sizes and custom fields are in place;
     * listeners read it through getLayoutReady.
     */
    public boolean layoutReady = false;


    /**
     * Pixel sizes computed from the screen size in setupLayoutSizes. ImageViewHolder reads them
     * when it is built, so setupLayoutSizes must run before the first holder is created.
     */
    public int itemHeight;
    public int smallIconSize;
    public int largeIconSize;
    public int iconSize;
    public int iconMargin;
    public int iconBottomMargin;

    // Accessors used by the listener classes of this screen.
    public static void callCalculateFinalPrice(AddItem item) {
        // Each call, get and set helper here forwards to one member of the given activity. Setters
        // return the value they store, so a listener can assign and test in one expression.
        item.calculateFinalPrice();
    }

    public static boolean getIsFlatDiscount(AddItem item) {
        return item.isFlatDiscount;
    }

    public static void callValidateInput(AddItem item) {
        item.validateInput();
    }

    public static void callShowImagePickerDialog(AddItem item, int replaceIndex) {
        item.showImagePickerDialog(replaceIndex);
    }

    public static void callShowErrorPopupIn(AddItem item, View parentView, String errorText, RelativeLayout targetLayout) {
        item.showErrorPopupIn(parentView, errorText, targetLayout);
    }

    public static void callRemoveErrorPopup(AddItem item, RelativeLayout layout) {
        item.removeErrorPopup(layout);
    }

    public static void callScrollToView(AddItem item, NestedScrollView scrollViewParent, View view) {
        item.scrollToView(scrollViewParent, view);
    }

    public static void callUpdateFieldVisibility(AddItem item, Boolean isShippingUpdated) {
        item.updateFieldVisibility(isShippingUpdated);
    }

    public static void callRefreshFieldViews(AddItem item, Boolean isShippingUpdated, boolean isAnimated) {
        item.refreshFieldViews(isShippingUpdated, isAnimated);
    }

    public static void callShowHelp(AddItem item, String type) {
        item.showHelp(type);
    }

    public static void callSetCheckImage(AddItem item, boolean tick, ImageView image) {
        item.setCheckImage(tick, image);
    }

    public static boolean getFeatured(AddItem item) {
        return item.featured;
    }

    public static boolean setFeatured(AddItem item, boolean value) {
        // Set by the featured row listener; sendItemRequest reads it to choose Featured "T" or
        // "F".
        item.featured = value;
        return value;
    }

    public static String setImageIds(AddItem item, String value) {
        // Stores the id of the image chosen for removal, which updateItemCategories sends and
        // handleRemoveImageResponse matches against the list.
        item.imageIds = value;
        return value;
    }

    public static boolean getIsEditMode(AddItem item) {
        return item.isEditMode;
    }

    public static boolean setErrorShown(AddItem item, boolean value) {
        // Setting it back to false lets validateInput show the item name error and popup again on
        // the next save attempt.
        item.errorShown = value;
        return value;
    }

    public static String setFinalPrice(AddItem item, String value) {
        item.finalPrice = value;
        return value;
    }

    public static void callClearErrorPopup(AddItem item) {
        item.clearErrorPopup();
    }

    public static boolean setThirdPartyProduct(AddItem item, boolean value) {
        item.thirdPartyProduct = value;
        return value;
    }

    public static boolean getThirdPartyProduct(AddItem item) {
        return item.thirdPartyProduct;
    }

    public static boolean setTrackInventory(AddItem item, boolean value) {
        item.trackInventory = value;
        return value;
    }

    public static void callUpdateThirdPartyCheck(AddItem item) {
        item.updateThirdPartyCheck();
    }

    public static boolean setInStock(AddItem item, boolean value) {
        item.inStock = value;
        return value;
    }

    public static boolean getTrackInventory(AddItem item) {
        return item.trackInventory;
    }

    public static boolean setHasVariants(AddItem item, boolean value) {
        item.hasVariants = value;
        return value;
    }

    public static void callUpdateTrackInventoryCheck(AddItem item) {
        item.updateTrackInventoryCheck();
    }

    public static boolean setDiscountEnabled(AddItem item, boolean value) {
        item.discountEnabled = value;
        return value;
    }

    public static void callShowBottomSheet(AddItem item) {
        item.showBottomSheet();
    }

    public static boolean setShowWebsite(AddItem item, boolean value) {
        item.showWebsite = value;
        return value;
    }

    public static boolean getLayoutReady(AddItem item) {
        return item.layoutReady;
    }

    public static boolean setShippingRequired(AddItem item, boolean value) {
        // The value stored here is sent inverted: true goes out as RequiredShipping "F".
        item.shippingRequired = value;
        return value;
    }

    public static FormBaseBinding getBinding(AddItem item) {
        return item.binding;
    }

    public static boolean setHasSpecs(AddItem item, boolean value) {
        item.hasSpecs = value;
        return value;
    }

    public static boolean getIsSamsungDevice(AddItem item) {
        return item.isSamsungDevice;
    }

    public static boolean setTaxEnabled(AddItem item, boolean value) {
        item.taxEnabled = value;
        return value;
    }

    public static String getImageIds(AddItem item) {
        return item.imageIds;
    }

    public static boolean setDeliveryEnabled(AddItem item, boolean value) {
        item.deliveryEnabled = value;
        return value;
    }

    public static void callAdjustImageMargins(AddItem item) {
        item.adjustImageMargins();
    }

    public static boolean setIsFlatDiscount(AddItem item, boolean value) {
        item.isFlatDiscount = value;
        return value;
    }

    public static String getSizeLevel(AddItem item) {
        return item.sizeLevel;
    }

    public static boolean setResetAfterSave(AddItem item, boolean value) {
        // True makes the end of a successful save clear the form for another item rather than
        // close the screen.
        item.resetAfterSave = value;
        return value;
    }

    public static void callRequestCategoryUpdate(AddItem item) {
        item.requestCategoryUpdate();
    }

    public static void callUpdateItemCategories(AddItem item) {
        item.updateItemCategories();
    }

    public static void callFinishActivityWithResult(AddItem item) {
        item.finishActivityWithResult();
    }

    public static boolean getDataSent(AddItem item) {
        return item.dataSent;
    }

    public static void callUploadNextImage(AddItem item) {
        // Entry point for listeners that restart the upload chain; it always works on index 0 of
        // selectedImages.
        item.uploadNextImage();
    }

    public static void callSubmitItem(AddItem item) {
        // Listeners use this to save again after a retry; it checks the network and then either
        // sends the item or continues with the images.
        item.submitItem();
    }

    public static boolean getInStock(AddItem item) {
        return item.inStock;
    }

    public static void callUpdateUploadProgress(AddItem item) {
        item.updateUploadProgress();
    }

    public static BaseApplicationBM getBaseApp(AddItem item) {
        return item.baseApp;
    }

    public static String getItemId(AddItem item) {
        return item.itemId;
    }

    public static boolean getHasVariants(AddItem item) {
        return item.hasVariants;
    }

    public static boolean getDiscountEnabled(AddItem item) {
        return item.discountEnabled;
    }

    /**
     * Uploads the image at index 0 of selectedImages. The image is compressed off the main thread,
     * then request 4084 carries the bytes and itemId to the server. handleUploadResult removes
     * that entry when the reply arrives, so the next run reaches the next image.
     */
    private class UploadImageTask extends AsyncTask<Void, Void, String> {

        /**
         * Stays null when compression throws, which makes onPostExecute close the dialog instead
         * of posting.
         */
        public byte[] imageBytes = null;

        @Override
        public String doInBackground(Void... params) {

            try {
                // Reads index 0 without a bounds check, which relies on uploadNextImage starting
                // this task only after confirming that entry is a real image that has not been
                // uploaded yet.
                imageBytes = baseApp.compressImage(selectedImages.get(0).localPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The result is unused; onPostExecute reads the imageBytes field instead.
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            if(imageBytes!=null){
                // Request code 4084 sends the reply to handleUploadResult, which advances the
                // chain.
                new ApiRequest(AddItem.this, 4084, imageBytes, itemId, AddItem.this, false).dispatchRequest();
            }else if(dialog!=null && dialog.isShowing()){
                dialog.dismiss();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // A new progress dialog opens only when none is showing, so consecutive uploads share
            // one dialog. If the option sheet is the showing dialog, no progress dialog is opened.
            if(dialog==null || !dialog.isShowing()) {
                showUploadDialog(AddItem.this);
                // Runs after showUploadDialog has shown the dialog, which is when
                // updateUploadProgress can write the counter text.
                updateUploadProgress();
            }
        }
    }


    /**
     * Horizontal adapter over the same list object as selectedImages, so changes to that list
     * appear after a notify call.
     */
    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

        public List<ImageItem> items;
        public Context context;

        public int selectedPosition = -1;

        public ImageAdapter(Context context, List<ImageItem> items) {
            this.items = items;
            this.context = context;

        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return items != null ? items.size() : 0;
        }

        @Override
        public AddItem.ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_item_list,parent,false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AddItem.ImageAdapter.ImageViewHolder holder, int position) {

            ImageItem item = items.get(position);

            // The add tile shows relativeLayout2 and hides relativeLayout1, the tile that holds an
            // image.
            if (item.isAddButton.equalsIgnoreCase("T")) {

                holder.getBinding().relativeLayout2.setVisibility(View.VISIBLE);
                holder.getBinding().relativeLayout1.setVisibility(View.GONE);

            }else {

                // Images picked on the device load from localPath, and images already on the
                // server load from imageUrl; both are centre-cropped by Glide.
                if(item.isLocal.equalsIgnoreCase("T")){

                    // The holder has two image views. isSamsungDevice decides which one is made
                    // visible and loaded, and the other is hidden.
                    if(!isSamsungDevice){
                        holder.getBinding().roundRectCornerImageView1.setVisibility(View.VISIBLE);
                        holder.getBinding().roundRectCornerImageView2.setVisibility(View.GONE);
                        RequestBuilder<Drawable> request = Glide.with(AddItem.this).load(item.localPath);
                        request = request.centerCrop();
                        request.into(holder.getBinding().roundRectCornerImageView1);

                    }else {
                        holder.getBinding().roundRectCornerImageView1.setVisibility(View.GONE);
                        holder.getBinding().roundRectCornerImageView2.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> request = Glide.with(AddItem.this).load(item.localPath);
                        request = request.centerCrop();
                        request.into(holder.getBinding().roundRectCornerImageView2);
                    }

                }else {

                    if(!isSamsungDevice){
                        holder.getBinding().roundRectCornerImageView1.setVisibility(View.VISIBLE);
                        holder.getBinding().roundRectCornerImageView2.setVisibility(View.GONE);
                        RequestBuilder<Drawable> request = Glide.with(AddItem.this).load(item.imageUrl);
                        request = request.centerCrop();
                        request.into(holder.getBinding().roundRectCornerImageView1);

                    }else {
                        holder.getBinding().roundRectCornerImageView1.setVisibility(View.GONE);
                        holder.getBinding().roundRectCornerImageView2.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> request = Glide.with(AddItem.this).load(item.imageUrl);
                        request = request.centerCrop();
                        request.into(holder.getBinding().roundRectCornerImageView2);
                    }
                }

                holder.getBinding().relativeLayout1.setVisibility(View.VISIBLE);
                holder.getBinding().relativeLayout2.setVisibility(View.GONE);
            }

            // The caption comes from the add_images string, with AppConfig.newLineToken replaced
            // by real line breaks.
            String imvsgStr_add_website =  getResources().getString(R.string.add_images);
            holder.getBinding().captionText.setText(imvsgStr_add_website.replace(AppConfig.newLineToken,"\n"));


            // Both click listeners capture the position at bind time. After a removal,
            // handleRemoveImageResponse calls notifyItemRangeChanged, which rebinds later rows
            // with their new positions.
            holder.getBinding().relativeLayout2.setOnClickListener(new AdapterAddImageClickListener(this, position));

            holder.getBinding().relativeLayout3.setOnClickListener(new ImageOptionsClickListener(this, item, position));

            // Applies pending binding changes now rather than on the next frame, so the row is
            // complete before it is drawn.
            holder.getBinding().executePendingBindings();

        }



        /**
         * Sizes its image and icon views once, from the activity's pixel fields, when the holder
         * is created; recycled holders keep those sizes.
         */
        public class ImageViewHolder extends RecyclerView.ViewHolder {

            public BaseViewBinding binding;

            public ImageViewHolder(View view) {
                super(view);

                binding = DataBindingUtil.bind(view);

                binding = DataBindingUtil.bind(view);

                // roundRectCornerImageView1 and squareImageView1 receive the same params object,
                // so both take itemHeight.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.roundRectCornerImageView1.getLayoutParams();
                layoutParams.height = itemHeight;

                binding.roundRectCornerImageView1.setLayoutParams(layoutParams);
                binding.squareImageView1.setLayoutParams(layoutParams);

                // The small corner icon is smallIconSize square with iconMargin on every side.
                layoutParams = (RelativeLayout.LayoutParams) binding.imageView4.getLayoutParams();
                layoutParams.width = smallIconSize;
                layoutParams.height = smallIconSize;
                layoutParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);

                binding.imageView4.setLayoutParams(layoutParams);

                // The add-tile icon is iconSize square with iconBottomMargin below it.
                layoutParams = (RelativeLayout.LayoutParams) binding.imageView3.getLayoutParams();
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                layoutParams.setMargins(0, 0, 0, iconBottomMargin);

                binding.imageView3.setLayoutParams(layoutParams);

                layoutParams = (RelativeLayout.LayoutParams) binding.imageView1.getLayoutParams();
                layoutParams.width = largeIconSize;
                layoutParams.height = largeIconSize;
                layoutParams.setMargins(0, 0,0, 0);

                binding.imageView1.setLayoutParams(layoutParams);
            }

            public BaseViewBinding getBinding() {
                return binding;
            }

        }
    }

    /**
     * One image slot. The flags are "T"/"F" strings. imageId, imageUrl and thumbUrl describe
     * images already on the server, and localPath and extra hold the address of an image picked on
     * the device.
     */
    public static class ImageItem{

        public String imageId= "";
        public String imageUrl= "";
        public String thumbUrl = "";
        public String isLocal= "";			//If local or from url
        /**
         * "F" marks an image still to upload. handleSaveResponse counts only entries that are "F"
         * here and "F" for isAddButton.
         */
        public String isUploaded= "";
        public String extra = "";
        public String localPath= ""; 			// Holds the image uri for sending to server
        public String isAddButton = "F";			// Implies whether it's the add image option
        public String tag = "";

    }

    public String defaultValue = "0";
    /**
     * When true, sendItemRequest sends RequiredShipping "F". In edit mode onCreate loads it as the
     * inverse of the "shippingAddressrequire" extra.
     */
    public boolean shippingRequired = false;
    /**
     * Shows the stock section and is sent as TrackInventory. In add mode it starts from the saved
     * preference.
     */
    public boolean trackInventory = false;
    /**
     * calculateFinalPrice sets it to false whenever a flat-discount price is present. While it is
     * false, validateInput rejects a flat final price of "-1" or one containing a minus sign.
     */
    public boolean priceValid = true;

    /**
     * Rounds toward zero at the given scale: FLOOR for positive input and CEILING for zero or
     * negative. For example, 19.999 at scale 2 gives 19.99 and -19.999 gives -19.99. Going through
     * String.valueOf keeps the short decimal form, so 0.1 stays 0.1 rather than a long binary
     * expansion.
     */
    public static BigDecimal formatPrice(double input,int scale){
        BigDecimal result = null;
        if(input>0){
            result = new BigDecimal(String.valueOf(input)).setScale(scale,RoundingMode.FLOOR);
        }else {
            result = new BigDecimal(String.valueOf(input)).setScale(scale,RoundingMode.CEILING);
        }

        return result;
    }


    /**
     * Rebuilds the tax chips from the taxes list. With at least one tax, the heading reads "Tax"
     * and the chip row replaces the hint text; with none, only the hint shows.
     */
    public void refreshTaxViews() {


        if(taxes.size()>0){
            binding.twentyFourthTextView.setText("Tax");
            binding.fifthDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
        }else {
            binding.twentyFourthTextView.setText(" ");
        }


        // The chip row is emptied before the loop so repeated calls do not duplicate chips.
        binding.secondaryTagsLayout.removeAllViews();
        if(taxes.size()>0){
            binding.twentyThirdTextView.setVisibility(View.GONE);
            binding.secondaryTagsLayout.setVisibility(View.VISIBLE);

            binding.secondaryTagsLayout.setPadding(0,0,0,0);
        }else {
            binding.twentyThirdTextView.setVisibility(View.VISIBLE);
            binding.secondaryTagsLayout.setVisibility(View.GONE);
        }


        // Each chip is inflated against the row for layout params but not attached, then added
        // explicitly. The chip and its remove icon both carry the list index as their tag.
        for(int x=0;x<taxes.size();x++){

            RelativeLayout categoryLayout = (RelativeLayout) inflater.inflate(R.layout.flowlayout_sub_item_categories, binding.secondaryTagsLayout, false);

            TextView nameText = (TextView) categoryLayout.findViewById(R.id.tv_name);
            ImageView cancelImage = (ImageView) categoryLayout.findViewById(R.id.im_remove);

            nameText.setTypeface(typeface);
            nameText.setText(taxes.get(x).name.trim());

            categoryLayout.setTag(x);
            cancelImage.setTag(x);

            binding.secondaryTagsLayout.addView(categoryLayout);

            // A new TaxRemoveClickListener is attached to each chip's remove icon; it receives
            // only the activity.
            cancelImage.setOnClickListener(new TaxRemoveClickListener(this));
        }

    }

    /**
     * Mirrors trackInventory on its checkbox and shows or hides the stock input together with
     * firstRelativeLayout.
     */
    public final void updateTrackInventoryCheck(){
        if (trackInventory) {
            binding.fifteenthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
            binding.ninthInputLayout.setVisibility(View.VISIBLE);
            binding.firstRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.ninthInputLayout.setVisibility(View.GONE);
            binding.firstRelativeLayout.setVisibility(View.GONE);
            binding.fifteenthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
        }
    }


    /**
     * Resets the error tags of six inputs to "ERROR_OFFF"; focusFirstError treats any tag other
     * than "ERROR_ON" as no error. It then attaches the focus and text listeners for the specs,
     * delivery, discount, redirect and stock fields. onCreate runs it after setupViews, so
     * nameEdit and phoneEdit end up with two text watchers each.
     */
    public final void bindTextWatchers(){
        binding.titleEdit.setTag("ERROR_OFFF");
        binding.stateEdit.setTag("ERROR_OFFF");
        binding.nameEdit.setTag("ERROR_OFFF");
        binding.phoneEdit.setTag("ERROR_OFFF");
        binding.companyEdit.setTag("ERROR_OFFF");
        binding.countryEdit.setTag("ERROR_OFFF");


        binding.stateEdit.setOnFocusChangeListener(new SpecsFocusListener(this));

        binding.stateEdit.addTextChangedListener(new SpecsTextWatcher(this));

        binding.titleEdit.setOnFocusChangeListener(new DeliveryFocusListener(this));


        binding.titleEdit.addTextChangedListener(new DeliveryTextWatcher(this));

        // discount


        binding.nameEdit.setOnFocusChangeListener(new PercentDiscountFocusListener(this));

        // The percent discount field gets this watcher in addition to PercentDiscountInputWatcher
        // from setupViews.
        binding.nameEdit.addTextChangedListener(new PercentDiscountTextWatcher(this));

        binding.phoneEdit.setOnFocusChangeListener(new FlatDiscountFocusListener(this));

        // The flat discount field likewise carries FlatDiscountInputWatcher from setupViews as
        // well.
        binding.phoneEdit.addTextChangedListener(new FlatDiscountTextWatcher(this));

        binding.companyEdit.setOnFocusChangeListener(new RedirectUrlFocusListener(this));

        binding.companyEdit.addTextChangedListener(new RedirectUrlTextWatcher(this));


        // stock
        binding.countryEdit.setOnFocusChangeListener(new StockFocusListener(this));

        // countryEdit holds the stock count; resetForm puts "1" in it.
        binding.countryEdit.addTextChangedListener(new StockTextWatcher(this));
    }
    /**
     * The most recently inflated error popup. Both showErrorPopupAt and showErrorPopupIn overwrite
     * it, and clearErrorPopup detaches it.
     */
    public View errorPopupView = null;
    /**
     * Once true, validateInput stops re-showing the item name error and skips focusFirstError.
     */
    public boolean errorShown = false;

    /**
     * Detaches the stored popup from sixteenthRelativeLayout, the host used by showErrorPopupAt.
     * Popups placed by showErrorPopupIn are taken down by removeErrorPopup instead.
     */
    public final void clearErrorPopup(){

        if(errorPopupView!=null){
            binding.sixteenthRelativeLayout.removeView(errorPopupView);
            binding.sixteenthRelativeLayout.requestLayout();
            errorPopupView = null;
        }
    }



    /**
     * Clears the form so another item can be added after a save. The text fields are emptied, the
     * stock count goes back to "1" with in stock checked, and images are cleared. Categories,
     * taxes and the option flags are kept, so the next item starts with them.
     */
    public final void resetForm() {

        binding.addressEdit.setText("");
        binding.emailEdit.setText("");
        binding.stateEdit.setText("");
        binding.descriptionEdit.setText("");
        binding.titleEdit.setText("");
        binding.zipEdit.setText("");


        binding.nameEdit.setText("");
        binding.phoneEdit.setText("");
        binding.websiteEdit.setText("");

        binding.countryEdit.setText("1");
        binding.companyEdit.setText("");

        selectedImages.clear();

        if(imageAdapter!=null){
            imageAdapter.notifyDataSetChanged();
        }
        // With no images, the empty add area is shown in place of the list.
        binding.recyclerView.setVisibility(View.GONE);
        binding.eighteenthRelativeLayout.setVisibility(View.VISIBLE);

        // Five is the image limit used throughout this screen.
        remainingImageSlots = 5;

        featured = false;
        inStock = true;
        isEditMode = false;
        dataSent = false;
        // Marked true so that pressing back still returns RESULT_OK after items were saved.
        hasUnsavedChanges = true;


        binding.fourthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
        binding.ninthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
        binding.secondIcon.setImageResource(R.mipmap.ic_check_box_uncheck);

        try {

            // Posting queues the scroll reset until after the cleared views have been laid out;
            // any exception is only logged.
            binding.nestedScrollView.post(new ResetScrollRunnable(this));

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }



    /**
     * Sends the user to the first flagged problem. Fields tagged "ERROR_ON" are checked in this
     * order: specs, flat discount, percent discount, delivery, redirect URL. With no tagged field,
     * it checks for a missing category and then for a missing tax while tax is enabled.
     */
    public final void focusFirstError(){

        if(binding.stateEdit.getTag()!=null && binding.stateEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")){

            scrollToView(binding.nestedScrollView,binding.eighthInputLayout);

            binding.stateEdit.requestFocus();

            View view  = (View) binding.stateEdit;
            // Focus and keyboard are requested through AppUtils after the scroll so the field is
            // both in view and ready for typing.
            AppUtils.requestFocusAndShowKeyboard(view,this);

        }else if(binding.phoneEdit.getTag()!=null && binding.phoneEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")){

            scrollToView(binding.nestedScrollView,binding.eighthInputLayout);

            binding.phoneEdit.requestFocus();

            View view  = (View) binding.phoneEdit;
            AppUtils.requestFocusAndShowKeyboard(view,this);

        }else if(binding.nameEdit.getTag()!=null && binding.nameEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")){

            scrollToView(binding.nestedScrollView,binding.eighthInputLayout);

            binding.nameEdit.requestFocus();

            View view  = (View) binding.nameEdit;
            AppUtils.requestFocusAndShowKeyboard(view,this);

        }else if(binding.titleEdit.getTag()!=null && binding.titleEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")){

            scrollToView(binding.nestedScrollView,binding.eighthRelativeLayout);

            binding.titleEdit.requestFocus();

            View view  = (View) binding.titleEdit;
            AppUtils.requestFocusAndShowKeyboard(view,this);

        }else if(binding.companyEdit.getTag()!=null && binding.companyEdit.getTag().toString().equalsIgnoreCase("ERROR_ON")){
            binding.companyEdit.requestFocus();

            View view  = (View) binding.companyEdit;
            AppUtils.requestFocusAndShowKeyboard(view,this);

        }else{

            // No field error, so an empty category list comes first: the view scrolls to the
            // category section and stops.
            if(categories.size()<=0){

                scrollToView(binding.nestedScrollView,binding.fifthRelativeLayout);

                return;
            }

            // A missing tax counts only while tax is enabled; the message dialog says why the save
            // stopped.
            if(taxes.size()<=0 && taxEnabled){

                scrollToView(binding.nestedScrollView,binding.thirtyThirdRelativeLayout);

                DialogHelper.showMessageDialog(AddItem.this,getResources().getString(R.string.texs_error));

                return;
            }

        }

    }

    /**
     * Computes the pixel sizes of the image tiles, icons and top bar from the screen size and sets
     * the image container margin from mainSize. It then builds one input per custom field template
     * and finally marks the layout ready.
     */
    public final void setupLayoutSizes() {

        // The tile and icon sizes are scaled from the screen width; iconBottomMargin is scaled
        // from the height.
        itemHeight = (int) AppUtils.percentOf(28.12f,AppUtils.getScreenWidth(this));
        smallIconSize = (int) AppUtils.percentOf(6f,AppUtils.getScreenWidth(this));
        iconMargin = (int) AppUtils.percentOf(1.86f,AppUtils.getScreenWidth(this));

        largeIconSize = (int) AppUtils.percentOf(29.64f,AppUtils.getScreenWidth(this));
        iconSize = (int) AppUtils.percentOf(8.53f,AppUtils.getScreenWidth(this));
        iconBottomMargin = (int) AppUtils.percentOf(1.05f,AppUtils.getScreenHeight(this));

        int imageContainerHeight = (int) AppUtils.percentOf(AppConfig.imageHeightMedium, AppUtils.getScreenHeight(this));

        // mainSize "0" selects the small height and sizeLevel "1"; "1" selects medium and "2"
        // selects large, both with sizeLevel "2". Any other value keeps the medium height and the
        // current sizeLevel.
        if (mainSize.equalsIgnoreCase("0")) {

            sizeLevel = "1";
            imageContainerHeight = (int) AppUtils.percentOf(AppConfig.imageHeightSmall,AppUtils.getScreenHeight(this));

        } else if (mainSize.equalsIgnoreCase("1")) {

            sizeLevel = "2";
            imageContainerHeight = (int) AppUtils.percentOf(AppConfig.imageHeightMedium,AppUtils.getScreenHeight(this));

        } else if (mainSize.equalsIgnoreCase("2")) {

            sizeLevel = "2";
            imageContainerHeight = (int) AppUtils.percentOf(AppConfig.imageHeightLarge,AppUtils.getScreenHeight(this));
        }

        // Half the leftover height becomes the top margin. For example, a 2000 px screen with a
        // 1200 px container gives a 400 px top margin, which centres the container vertically.
        int difference = ((AppUtils.getScreenHeight(this) - imageContainerHeight) / 2);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.twentyFirstRelativeLayout.getLayoutParams();

        // Only size "0" also gets side margins; larger sizes span the full width.
        if(mainSize.equalsIgnoreCase("0")){
            layoutParams.setMargins(BaseApplicationBM.sideMargin, difference, BaseApplicationBM.sideMargin, 0);
        }else {
            layoutParams.setMargins(0, difference, 0, 0);
        }

        binding.twentyFirstRelativeLayout.setLayoutParams(layoutParams);

        int errorIconSize = (int) AppUtils.percentOf(4.5f,AppUtils.getScreenWidth(this));
        int edgeDown = (int) AppUtils.percentOf(2.61f,AppUtils.getScreenHeight(this));
        int metrixRadius = (int) AppUtils.percentOf(5.55f,AppUtils.getScreenWidth(this));

        layoutParams = (RelativeLayout.LayoutParams) binding.topBarBinding.navHome.getLayoutParams();
        layoutParams.height=errorIconSize;
        layoutParams.width=errorIconSize;
        layoutParams.setMargins(metrixRadius, edgeDown, metrixRadius / 2, edgeDown);

        binding.topBarBinding.navHome.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) binding.topBarBinding.navProfile.getLayoutParams();
        // The profile icon is a third larger than the home icon: a 48 px home icon gives 48 + 16 =
        // 64 px.
        layoutParams.height=errorIconSize+errorIconSize/3;
        layoutParams.width=errorIconSize+errorIconSize/3;
        layoutParams.setMargins(metrixRadius, edgeDown, metrixRadius / 2, edgeDown);

        binding.topBarBinding.navProfile.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) binding.seventhIcon.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        layoutParams.setMargins(0, 0, 0, iconBottomMargin);

        binding.seventhIcon.setLayoutParams(layoutParams);

        layoutParams = (RelativeLayout.LayoutParams) binding.fifthIcon.getLayoutParams();
        layoutParams.width = largeIconSize;
        layoutParams.height = largeIconSize;
        layoutParams.setMargins(0, 0, 0, 0);

        binding.fifthIcon.setLayoutParams(layoutParams);


        // Tablet layouts get a 23 sp title in the top bar.
        if(AppUtils.isTabletLayout(this)){
            binding.topBarBinding.labelHome.setTextSize(TypedValue.COMPLEX_UNIT_SP,23);
        }

        // Each template entry gets one input, hinted with its keyField. In edit mode the input is
        // filled from keyValue; in add mode the stored value is emptied first.
        if (AppConstants.templateList != null && AppConstants.templateList.size() > 0) {

            LayoutInflater inflater = LayoutInflater.from(AddItem.this);
            // customFields shares its element objects with AppConstants.templateList. Clearing a
            // value below also clears what sendItemRequest will send.
            customFields.clear();
            customFields.addAll(AppConstants.templateList);

            for (int x = 0; x < AppConstants.templateList.size(); x++) {

                View view = inflater.inflate(R.layout.catalog_dynamic_layout, null, false);

                TextInputLayout layout = view.findViewById(R.id.text_input_layout);
                EditTextWithCustomError editText = view.findViewById(R.id.text_input);

                if (isEditMode) {
                    editText.setText(AppConstants.templateList.get(x).keyValue);
                } else {
                    AppConstants.templateList.get(x).keyValue = "";
                }

                layout.setHint(AppConstants.templateList.get(x).keyField);
                // The index tag ties each input to its template position.
                editText.setTag(x);

                editText.addTextChangedListener(new CustomFieldTextWatcher(this, editText));

                binding.seventhLinearLayout.addView(view);
            }
        } else {
            // With no templates, any custom field inputs already present are removed.
            binding.seventhLinearLayout.removeAllViews();
        }

        // Listeners read this through getLayoutReady; it is set only after the sizes and custom
        // fields are in place.
        layoutReady = true;

    }


    /**
     * Wires the screen's views. It loads the app and typeface, sets up the horizontal image list,
     * computes the layout sizes and attaches the click and text listeners. Basic mode then turns
     * off tax and delivery.
     */
    public final void setupViews() {

        baseApp = (BaseApplicationBM) getApplicationContext();
        typeface = AppPrefs.getRobotoRegularTypeface(this);

        binding.recyclerView.setHasFixedSize(true);
        // The image list scrolls horizontally and, with nested scrolling off, lets the outer
        // NestedScrollView take vertical drags.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The final price field is written only by calculateFinalPrice, so the user cannot edit
        // it.
        binding.websiteEdit.setEnabled(false);

        int spacing = (int) AppUtils.percentOf(5f,AppUtils.getScreenWidth(this));
        // The gap between image tiles is scaled from the screen width.
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, "start"));

        // Must come before the adapter is created, since ImageViewHolder reads the sizes it
        // computes.
        setupLayoutSizes();

        // Builds an adapter over the shared list when that list already has entries.
        if(selectedImages != null && selectedImages.size() > 0){

            imageAdapter = new ImageAdapter(AddItem.this, selectedImages);
            binding.recyclerView.setAdapter(imageAdapter);
        }


        binding.topBarBinding.tabHome.setOnClickListener(new ToolbarBackClickListener(this));

        binding.eighteenthRelativeLayout.setOnClickListener(new AddImageLayoutClickListener(this));

        binding.fortiethRelativeLayout.setOnClickListener(new ImagesButtonClickListener(this));

        binding.fifthRelativeLayout.setOnClickListener(new CategorySectionClickListener(this));

        binding.twentyThirdTextView.setOnClickListener(new TaxHintClickListener(this));

        binding.thirtiethRelativeLayout.setOnClickListener(new CategoryButtonClickListener(this));

        binding.secondaryTagsLayout.setOnClickListener(new TaxFlowClickListener(this));

        binding.thirtyFirstRelativeLayout.setOnClickListener(new TaxButtonClickListener(this));
        binding.twentyNinthRelativeLayout.setOnClickListener(new StockButtonClickListener(this));

        binding.thirteenthRelativeLayout.setOnClickListener(new FeaturedRowClickListener(this));

        binding.zipEdit.addTextChangedListener(new PriceTextWatcher(this));

        binding.phoneEdit.addTextChangedListener(new FlatDiscountInputWatcher(this));

        binding.nameEdit.addTextChangedListener(new PercentDiscountInputWatcher(this));

        binding.firstTextView.setOnClickListener(new SaveButtonClickListener(this));

        binding.eighteenthTextView.setOnClickListener(new DeleteButtonClickListener(this));

        // Each of these three sections opens the variation screen with the product id, the
        // currency extra, the website flag and the stock flag; the activity is passed wrapped in a
        // WeakReference.
        binding.twentyFifthRelativeLayout.setOnClickListener(v ->{
            ProductVariationActivity.Companion.start(new WeakReference<>(AddItem.this),productId,getIntent().getStringExtra("currency"),showWebsite,trackInventory);

        } );

        binding.twentySecondRelativeLayout.setOnClickListener(v ->{
            ProductVariationActivity.Companion.start(new WeakReference<>(AddItem.this),productId,getIntent().getStringExtra("currency"),showWebsite,trackInventory);
        } );

        binding.seventhRelativeLayout.setOnClickListener(v ->{
            ProductVariationActivity.Companion.start(new WeakReference<>(AddItem.this),productId,getIntent().getStringExtra("currency"),showWebsite,trackInventory);

        } );



        binding.addressEdit.addTextChangedListener(new ItemNameTextWatcher(this));
        binding.cityEdit.addTextChangedListener(new CategoryHintTextWatcher(this));

        binding.nameEdit.setKeyListener(BaseApplicationBM.KeyListenerProvider.getInstance());

        binding.zipEdit.addTextChangedListener(new PriceInputWatcher(this));

        binding.topBarBinding.tabProfile.setVisibility(View.VISIBLE);

        binding.topBarBinding.tabProfile.setOnClickListener(new ToolbarHelpClickListener(this));

        binding.sixthLinearLayout.setOnClickListener(new PercentTabClickListener(this));

        binding.fifthLinearLayout.setOnClickListener(new FlatTabClickListener(this));

        binding.twentySixthTextView.setOnClickListener(new DeliveryButtonClickListener(this));

        binding.seventhTextView.setOnClickListener(new SpecsButtonClickListener(this));

        binding.twentyThirdRelativeLayout.setOnClickListener(new ShippingSectionClickListener(this));

        binding.thirtySixthRelativeLayout.setOnClickListener(new ThirdPartyButtonClickListener(this));

        binding.thirtySeventhRelativeLayout.setOnClickListener(new FeatureSheetOpenListener(this));

        // Every option section starts tagged "off"; refreshFieldViews tags the sections it shows
        // "on".
        if (binding.nineteenthRelativeLayout.getChildCount() > 0) {

            for (int x = 0; x < binding.nineteenthRelativeLayout.getChildCount(); x++) {
                binding.nineteenthRelativeLayout.getChildAt(x).setTag("off");
            }
        }

        // Basic mode turns tax and delivery off here and also in AppConfig, so the re-read in
        // onResume keeps them off.
        if (AppPrefs.getBasicModeFlag(this).equalsIgnoreCase("T")) {
            taxVisible = false;
            taxEnabled = false;
            deliveryEnabled = false;
            showDeliveryCharges = false;
            AppConfig.showDeliveryCharges = false;
            AppConfig.showTax = false;

            refreshFieldViews(false,false);

        }

    }

    /**
     * Switches a newly saved item with variants into its editing layout. It marks editInitialized
     * so it runs once, refreshes the variant chips, relabels the buttons as update and delete, and
     * opens the variation screen. isEditMode is left unchanged, so when that screen returns,
     * onActivityResult calls finishActivityWithResult, which now takes a closing branch because
     * editInitialized is set.
     */
    public final void setupEditMode(){
        editInitialized = true;
        hasVariants = true;
        // Passing true for the animation flag makes newly shown sections flash.
        refreshFieldViews(false,true);

        refreshSizeChips();
        refreshColorChips();

        hasUnsavedChanges = true;
        dataSent = false;

        binding.firstTextView.setText(getResources().getString( R.string.btn_update));
        binding.eighteenthTextView.setBackground(getResources().getDrawable(R.drawable.delete_border));
        binding.eighteenthTextView.setPadding(AppUtils.intDpToPixels(0,this),AppUtils.intDpToPixels(10,this),AppUtils.intDpToPixels(0,this),AppUtils.intDpToPixels(10,this));
        binding.eighteenthTextView.setText(R.string.delet_lble);
        binding.eighteenthTextView.setTextColor(getResources().getColor(R.color.red));

        ProductVariationActivity.Companion.start(new WeakReference<>(AddItem.this),productId,getIntent().getStringExtra("currency"),showWebsite,trackInventory);
    }

    /**
     * Shared by the option sheet from showBottomSheet and the progress dialog from
     * showUploadDialog; it holds whichever opened last. finishActivityWithResult and the upload
     * chain check isShowing on it to choose a path.
     */
    public  Dialog dialog = null;



    /**
     * Set by setupEditMode; finishActivityWithResult checks it so the switch into the variants
     * flow happens at most once.
     */
    public boolean editInitialized = false;


    /**
     * Opens the option sheet at the bottom of the screen. Any dialog in the shared field is closed
     * first. Each option row gets a check image reflecting its flag and a listener from the
     * catalog listener classes, and rows for tax, delivery and variants appear only when those
     * features are offered.
     */
    public final void showBottomSheet(){

        try{
            if(dialog!=null){

                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }

            Rect displayRectangle = new Rect();

            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialog = new Dialog(AddItem.this,R.style.CustomDialog_bottom_sheet);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The sheet can be dismissed by tapping outside, which fires
            // FeatureSheetDismissListener.
            dialog.setCancelable(true);

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();

            // Gravity BOTTOM pins the sheet to the bottom edge of the screen.
            wmlp.gravity = Gravity.BOTTOM;

            ProfileSettingsBaseBinding bottomBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_sheet_lfeatires, null ,false);

            // The third-party row is hidden, though its listener is still attached below.
            bottomBinding.relativeLayout18.setVisibility(View.GONE);

            // Keeps a copy of each option flag as it stood when the sheet opened, in the matching
            // saved field.
            savedThirdParty = thirdPartyProduct;
            savedDiscount = discountEnabled;
            savedTrackInventory = trackInventory;
            savedShipping = shippingRequired;
            savedShowWebsite = showWebsite;
            savedSpecs = hasSpecs;
            savedTax = taxEnabled;
            savedDelivery = deliveryEnabled;
            savedHasVariants = hasVariants;

            // In edit mode the discount row is hidden only when variants are handled in the popup
            // and the item has variants; in add mode it always shows.
            if(isEditMode){
                if(!showVariantsInPopup || !hasVariants){
                    bottomBinding.relativeLayout4.setVisibility(View.VISIBLE);
                }else {
                    bottomBinding.relativeLayout4.setVisibility(View.GONE);
                }
            }else {
                bottomBinding.relativeLayout4.setVisibility(View.VISIBLE);
            }


            setCheckImage(thirdPartyProduct, bottomBinding.imageView11);
            setCheckImage(hasSpecs, bottomBinding.imageView9);
            setCheckImage(shippingRequired, bottomBinding.imageView7);
            setCheckImage(discountEnabled, bottomBinding.imageView5);
            setCheckImage(trackInventory, bottomBinding.imageView12);
            setCheckImage(showWebsite, bottomBinding.imageView8);
            setCheckImage(deliveryEnabled, bottomBinding.imageView4);
            setCheckImage(taxEnabled, bottomBinding.imageView10);
            setCheckImage(hasVariants, bottomBinding.imageView6);


            if (binding.nineteenthRelativeLayout.getChildCount() > 0) {

                for (int x = 0; x < binding.nineteenthRelativeLayout.getChildCount(); x++) {

                    if(binding.nineteenthRelativeLayout.getChildAt(x).getVisibility()==View.VISIBLE){
                        int id = binding.nineteenthRelativeLayout.getChildAt(x).getId();
                    }
                }
            }


            bottomBinding.textView10.setOnClickListener(new FeatureSheetDoneListener(this));
            bottomBinding.relativeLayout1.setOnClickListener(new FeatureSheetCloseListener(this));
            bottomBinding.relativeLayout18.setOnClickListener(new ThirdPartyOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout4.setOnClickListener(new DiscountOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout4.setOnClickListener(new DiscountOptionToggleListener(this,bottomBinding));
            bottomBinding.relativeLayout19.setOnClickListener(new TrackInventoryOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout9.setOnClickListener(new ShippingOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout11.setOnClickListener(new ShowWebsiteOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout13.setOnClickListener(new SpecsOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout16.setOnClickListener(new TaxOptionListener(this,bottomBinding));
            bottomBinding.relativeLayout2.setOnClickListener(new DeliveryOptionListener(this,bottomBinding));

            // The variants row appears only in the popup-variants flow.
            if(showVariantsInPopup){
                bottomBinding.relativeLayout7.setVisibility(View.VISIBLE);
            }else {
                bottomBinding.relativeLayout7.setVisibility(View.GONE);
            }

            bottomBinding.relativeLayout7.setOnClickListener(new VariantsOptionListener(this,bottomBinding));

            if(taxVisible){
                bottomBinding.relativeLayout16.setVisibility(View.VISIBLE);
            }else {
                bottomBinding.relativeLayout16.setVisibility(View.GONE);
            }

            if(showDeliveryCharges){
                bottomBinding.relativeLayout2.setVisibility(View.VISIBLE);
            }else {
                bottomBinding.relativeLayout2.setVisibility(View.GONE);
            }



            dialog.setContentView(bottomBinding.getRoot());
            // The window size is set after setContentView so the sheet spans the full width and
            // wraps its content height.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();
            // The dismiss listener is attached after show; it still fires for any later dismissal.
            dialog.setOnDismissListener(new FeatureSheetDismissListener(this));

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Ends a successful save. A new item with variants in the popup and a product id switches into
     * setupEditMode. Otherwise a showing dialog gets the done animation first; without one, the
     * form is either reset or closed with RESULT_OK.
     */
    public final void finishActivityWithResult(){

        // For example, with showVariantsInPopup and hasVariants true, a new item and a ProductID
        // from the create reply, the variant editor opens instead of closing. editInitialized
        // keeps later calls out of this branch.
        if(showVariantsInPopup && !isEditMode && hasVariants && !editInitialized && AppUtils.isNotNullOrEmpty(productId)){
            setupEditMode();
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }else {

            // When the progress dialog is up, showDoneAndFinish shows the done state for one
            // second before resetting or closing.
            if(dialog!=null && dialog.isShowing()){
                showDoneAndFinish();
            }else {

                if(resetAfterSave){
                    resetForm();
                }else {
                    binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                    // The keyboard is hidden before finishing so it does not linger over the
                    // previous screen.
                    AppUtils.hideKeyboard(this);

                    Toast.makeText(this, getResources().getString(R.string.update_msg),
                            Toast.LENGTH_SHORT).show();

                    // RESULT_OK tells the caller the item list changed.
                    setResult(RESULT_OK);
                    finish();
                }

            }

        }
    }

    /**
     * Mirrors thirdPartyProduct on its checkbox and shows or hides the redirect URL input.
     */
    public final void updateThirdPartyCheck(){
        if (thirdPartyProduct) {
            binding.fourteenthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
            binding.tenthInputLayout.setVisibility(View.VISIBLE);
        } else {
            binding.tenthInputLayout.setVisibility(View.GONE);
            binding.fourteenthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
        }
    }

    /**
     * Views inside the progress dialog, set by showUploadDialog; each stays null until that dialog
     * has been built.
     */
    public  TextView progressTitle = null;
    public  ImageView doneImage = null;
    public  ProgressBar progressBar = null;

    /**
     * Writes the counter text as the uploading string, three dots and then
     * uploadedCount/totalUploads, for example "...2/3". It writes nothing unless the shared dialog
     * is showing and its title view exists.
     */
    public final void updateUploadProgress() {

        try {
            if (dialog != null && progressTitle!=null) {
                if (dialog.isShowing()) {

                    progressTitle.setText(getString(R.string.uploadingg)+"..."+uploadedCount+"/"+totalUploads);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Reports the screen to the chat head: "E" for editing and "C" for creating. The chat head
     * instance is picked up the first time it exists.
     */
    public final void logScreenEvent(){
        try {

            if(ServiceChatHead.instance!=null){

                if(chatHead==null){
                    chatHead = ServiceChatHead.instance;
                }

            }

            if(chatHead!=null){
                if(isEditMode){
                    chatHead.onResult("AddItem", "E");
                }else {
                    chatHead.onResult("AddItem", "C");
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Handles every server reply. The progress indicator is hidden first, then a non-error reply
     * is routed by request code and a null reply shows a server error. An error reply only closes
     * the shared dialog.
     */
    @Override
    public void onStringResponse(int requestCode, String result, Boolean error) throws Exception {

        ProgressHelper.hideProgress();

        if(!error){

            if(result!=null){

                switch (requestCode) {

                    // 3031 is the create reply and 3033 the update reply; sendItemRequest sends
                    // both.
                    case 3031:
                    case 3033:
                        try {
                            handleSaveResponse(result);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // 3032 answers requestCategoryUpdate.
                    case 3032:
                        try {
                            handleCategoryResponse(result);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // 4083 answers updateItemCategories, and its reply removes the image whose id
                    // is in imageIds.
                    case 4083:

                        try {

                            handleRemoveImageResponse(result);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    // 4084 answers one image upload from UploadImageTask.
                    case 4084:

                        try {

                            handleUploadResult(result);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }else {

                try{
                    DialogHelper.showMessageDialog(this,getResources().getString(R.string.alert_dialog_server_no_response));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            if(dialog!=null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * totalUploads is counted in handleSaveResponse, and uploadedCount starts at 1, so the label
     * shows the number of the image now uploading out of the total.
     */
    public int totalUploads = 0;
    public int uploadedCount = 0;

    /**
     * Copies of the option flags taken by showBottomSheet when it opens.
     */
    public boolean savedThirdParty=false;
    public boolean savedDiscount=false;
    public boolean savedTrackInventory=false;
    public boolean savedShipping=false;
    public boolean savedShowWebsite=false;
    public boolean savedSpecs=false;
    public boolean savedTax=false;
    public boolean savedDelivery=false;
    public boolean savedHasVariants=false;

    /**
     * Builds and shows the non-cancelable progress dialog and stores it in the shared dialog
     * field, replacing whatever was there. It also keeps its title, progress bar and done image
     * for updateUploadProgress and showDoneAndFinish.
     */
    public void showUploadDialog(Context activity) {
        try {

            Rect displayRectangle = new Rect();
            Window window = ((Activity) activity).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            dialog = new Dialog((activity));

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            AppPrefs.getRobotoRegularTypeface(activity);
            AppPrefs.getRobotoBoldTypeface(activity);

            View view  = LayoutInflater.from(activity).inflate(R.layout.dialog_upload_percentage, null);

            progressTitle =  view.findViewById(R.id.alert_header);
            progressBar =  view.findViewById(R.id.progressBar);
            doneImage =  view.findViewById(R.id.im_done);

            // At this point the dialog is not yet showing, so this call sets no text; onPreExecute
            // calls it again after show.
            updateUploadProgress();

            dialog.setContentView(view);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {
        }

    }


    public ImageAdapter imageAdapter;


    /**
     * Popup paddings are computed on first use, with a left padding of zero or less meaning not
     * yet computed.
     */
    public int popupPaddingLeft = 0;
    public int popupPaddingRight=0;
    public int popupPaddingTop=0;
    public int popupPaddingBottom=0;
    public int popupWidth=0;

    /**
     * Adds an error popup below input_layout_name, aligned right inside sixteenthRelativeLayout,
     * and keeps it in errorPopupView. The paddings are computed once in dp, and a posted
     * ErrorPopupScrollRunnable runs after the popup has been laid out.
     */
    public final void showErrorPopupAt(View parentView,  String errorText){

        try{

            if(popupPaddingLeft<=0){

                popupPaddingRight = AppUtils.intDpToPixels(35,this);
                popupPaddingTop = AppUtils.intDpToPixels(26,this);
                popupPaddingBottom = AppUtils.intDpToPixels(38,this);
                popupWidth = (int) AppUtils.percentOf(67.97f,AppUtils.getScreenWidth(this));
                popupPaddingLeft = AppUtils.intDpToPixels(40,this);
            }

            // Inflated without a parent; the layout params below decide where it sits.
            errorPopupView  = LayoutInflater.from(this).inflate(R.layout.error_popup, null );

            TextView errorTextView = errorPopupView.findViewById(R.id.tv_txt);

            errorTextView.setText(errorText);
            FontApplier.setTextViewFont(errorTextView, "RobotoRegular");

            errorTextView.setPadding(popupPaddingLeft, popupPaddingTop, popupPaddingRight, popupPaddingBottom);
            errorTextView.setTypeface(AppPrefs.getRobotoRegularTypeface(this));

            ViewCompat.setElevation(errorPopupView, 1.684377E7F);

            RelativeLayout.LayoutParams params  = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.BELOW, R.id.input_layout_name);

            binding.sixteenthRelativeLayout.addView(errorPopupView,params);

            // bringToFront puts the popup last in drawing order within its host.
            errorPopupView.bringToFront();
            errorPopupView.invalidate();

            // Posting lets the scroll happen after the new popup has been measured.
            binding.nestedScrollView.post(new ErrorPopupScrollRunnable(this));

            binding.sixteenthRelativeLayout.requestLayout();

        }catch (Exception ex){
        }
    }


    /**
     * Adds an error popup below parentView inside targetLayout. Any exception, including a null
     * target, is silently swallowed.
     */
    public final void showErrorPopupIn(View parentView,String errorText,RelativeLayout targetLayout){
        try{

            // Outside seventeenthRelativeLayout, a popup for the last visible option section moves
            // into twentiethRelativeLayout, below nineteenthRelativeLayout, instead of sitting
            // inside it.
            if(targetLayout.getId()!=binding.seventeenthRelativeLayout.getId()){
                View lastVisibleChild = null;

                // The loop keeps overwriting, so it ends with the last visible child in layout
                // order.
                for(int x=0;x<binding.nineteenthRelativeLayout.getChildCount();x++){
                    if(binding.nineteenthRelativeLayout.getChildAt(x).getVisibility()==View.VISIBLE){
                        lastVisibleChild = binding.nineteenthRelativeLayout.getChildAt(x);
                    }
                }

                try{

                    if(lastVisibleChild!=null && lastVisibleChild.getId()==parentView.getId()){
                        parentView = binding.nineteenthRelativeLayout;
                        targetLayout =  binding.twentiethRelativeLayout;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }


            if(popupPaddingLeft<=0){

                popupPaddingRight = AppUtils.intDpToPixels(35,this);
                popupPaddingTop = AppUtils.intDpToPixels(26,this);
                popupPaddingBottom = AppUtils.intDpToPixels(38,this);
                popupWidth = (int) AppUtils.percentOf(67.97f,AppUtils.getScreenWidth(this));
                popupPaddingLeft = AppUtils.intDpToPixels(40,this);
            }

            errorPopupView  = LayoutInflater.from(this).inflate(R.layout.error_popup, null );

            TextView errorTextView = errorPopupView.findViewById(R.id.tv_txt);

            errorTextView.setText(errorText);
            FontApplier.setTextViewFont(errorTextView, "RobotoRegular");

            errorTextView.setPadding(popupPaddingLeft, popupPaddingTop, popupPaddingRight, popupPaddingBottom);
            errorTextView.setTypeface(AppPrefs.getRobotoRegularTypeface(this));

            ViewCompat.setElevation(errorPopupView, 1.684377E7F);

            RelativeLayout.LayoutParams params  = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.BELOW, parentView.getId());

            // In seventeenthRelativeLayout, the right margin equals the width of
            // secondLinearLayout, so the popup ends to the left of it.
            if(targetLayout.getId()==binding.seventeenthRelativeLayout.getId()){
                params.setMargins(0,0,binding.secondLinearLayout.getWidth(),0);
            }

            targetLayout.addView(errorPopupView,params);

            errorPopupView.bringToFront();
            errorPopupView.invalidate();



            targetLayout.requestLayout();

        }catch (Exception ex){
        }
    }

    /**
     * Adds target's left and top to the accumulator, then steps up one level and repeats until the
     * ancestor reached is parent. For example, a view 40 px from the top of a container that sits
     * 300 px down the scroll content gives y = 340 when the content itself starts at 0. If parent
     * is not an ancestor, the walk runs past the root and the cast throws.
     */
    public final void accumulateOffset(ViewGroup parent, ViewParent viewParent, View target, Point accumulator){

        ViewGroup child = (ViewGroup) viewParent;

        accumulator.x += target.getLeft();
        accumulator.y += target.getTop();

        // Stops once the level reached is parent; the content child's own top has been added on
        // the final step.
        if (child.equals(parent)) {
            return;
        }

        accumulateOffset(parent, child.getParent(), child, accumulator);
    }


    /**
     * Removes the first child with id rl_main from layout. If none is found, it tries
     * twentiethRelativeLayout, where showErrorPopupIn can move popups; exceptions are only logged.
     */
    public final void removeErrorPopup(RelativeLayout layout) {

        try {

            boolean isRemoved = false;

            if (layout.getChildCount() > 0) {
                for (int x = 0; x < layout.getChildCount(); x++) {
                    if (layout.getChildAt(x).getId() == R.id.rl_main) {
                        layout.removeView(layout.getChildAt(x));
                        layout.requestLayout();
                        isRemoved = true;
                        break;
                    }
                }
            }

            if (!isRemoved) {
                layout = binding.twentiethRelativeLayout;

                for (int x = 0; x < layout.getChildCount(); x++) {
                    if (layout.getChildAt(x).getId() == R.id.rl_main) {
                        layout.removeView(layout.getChildAt(x));
                        layout.requestLayout();
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Scrolls vertically so that view's top, measured through every ancestor up to the scroll
     * view, sits at the top of the viewport.
     */
    public final void scrollToView(NestedScrollView scrollViewParent, View view) {
        // Get deepChild Offset
        Point childOffset = new Point();

        // view.getParent() begins the walk, so view's own offset is counted before its ancestors'.
        accumulateOffset(scrollViewParent, view.getParent(), view, childOffset);
        // Scroll to child.

        scrollViewParent.smoothScrollTo(0, childOffset.y);

    }

    /**
     * In edit mode with variants in the popup, sixthInputLayout is hidden because variants carry
     * their own prices. The refresh then runs with the shipping flag false and this method's
     * argument as the animation flag.
     */
    public final void updateFieldVisibility(Boolean isShippingUpdated){

        if(showVariantsInPopup && hasVariants && isEditMode) {
            binding.sixthInputLayout.setVisibility(View.GONE);
            binding.sixthInputLayout.setVisibility(View.GONE);
        }else {
            binding.sixthInputLayout.setVisibility(View.VISIBLE);
            binding.sixthInputLayout.setVisibility(View.VISIBLE);
        }

        refreshFieldViews(false,isShippingUpdated);

    }

    /**
     * Brings every optional section in line with its flag. It collects the sections visible now,
     * hides and clears each section whose option is off, and queues the sections that must appear.
     * It then shows the queued ones and can scroll to them or flash them.
     */
    public final void refreshFieldViews(Boolean isShippingUpdated, boolean isAnimated){

        // visibleViews holds sections visible at entry; targetViews holds sections to show that
        // are not yet visible; animatedViews holds sections going from GONE to shown, which get
        // the flash.
        ArrayList<View> visibleViews = new ArrayList<>();
        ArrayList<View> targetViews = new ArrayList<>();
        ArrayList<View> animatedViews = new ArrayList<>();

        if(binding.nineteenthRelativeLayout.getChildCount()>0){

            for(int x=0;x<binding.nineteenthRelativeLayout.getChildCount();x++){
                // rl_top_layer is excluded, so this method never hides it.
                if(binding.nineteenthRelativeLayout.getChildAt(x).getVisibility()==View.VISIBLE && binding.nineteenthRelativeLayout.getChildAt(x).getId()!=R.id.rl_top_layer){
                    visibleViews.add(binding.nineteenthRelativeLayout.getChildAt(x));
                }
            }
        }

        // Turning the redirect URL option off also empties the URL and its error, so
        // sendItemRequest sends an empty RedirectURL.
        if(!thirdPartyProduct){
            visibleViews.remove(binding.secondRelativeLayout);
            binding.secondRelativeLayout.setVisibility(View.GONE);
            binding.companyEdit.setTag("ERROR_OFFF");
            binding.companyEdit.setError(null);
            binding.companyEdit.setText("");
            binding.secondRelativeLayout.setTag("off");
        }else {

            if(!visibleViews.contains(binding.secondRelativeLayout)){
                targetViews.add(binding.secondRelativeLayout);
            }

            if(binding.secondRelativeLayout.getVisibility()==View.GONE){
                animatedViews.add(binding.secondRelativeLayout);
            }
        }

        // Turning specs off empties the field, so sendItemRequest sends empty Specifications.
        if(!hasSpecs){
            visibleViews.remove(binding.eighthInputLayout);
            binding.stateEdit.setText("");
            binding.eighthInputLayout.setTag("off");
            binding.eighthInputLayout.setVisibility(View.GONE);
            binding.stateEdit.setTag("ERROR_OFFF");
            binding.stateEdit.setError(null);
            binding.stateEdit.setText("");
        }else {

            if(!visibleViews.contains(binding.eighthInputLayout)){
                targetViews.add(binding.eighthInputLayout);
            }

            if(binding.eighthInputLayout.getVisibility()==View.GONE){
                animatedViews.add(binding.eighthInputLayout);
            }
        }

        // For example, in edit mode with variants in the popup, discount stays hidden even when
        // enabled, because prices come from the variants.
        if(discountEnabled && (!hasVariants || !showVariantsInPopup || !isEditMode)){

            if(!visibleViews.contains(binding.eighthRelativeLayout)){
                targetViews.add(binding.eighthRelativeLayout);
            }


            if(binding.eighthRelativeLayout.getVisibility()==View.GONE){
                animatedViews.add(binding.eighthRelativeLayout);
            }

        }else {


            visibleViews.remove(binding.eighthRelativeLayout);
            binding.nameEdit.setText("");
            binding.websiteEdit.setText("");
            binding.eighthRelativeLayout.setVisibility(View.GONE);
            binding.eighthRelativeLayout.setTag("off");
            binding.nameEdit.setTag("ERROR_OFFF");
            binding.nameEdit.setError(null);
            // A hidden discount leaves both discount inputs at "0", with their errors and
            // "ERROR_ON" tags cleared.
            binding.nameEdit.setText("0");
            binding.phoneEdit.setTag("ERROR_OFFF");
            binding.phoneEdit.setError(null);
            binding.phoneEdit.setText("0");

        }




        // Stock follows the same variant rule as discount.
        if(trackInventory && (!hasVariants || !showVariantsInPopup || !isEditMode)){
            if(!visibleViews.contains(binding.twentySeventhRelativeLayout)){

                // A shipping-triggered refresh forces in stock on; otherwise the current inStock
                // decides whether the count can be edited.
                if(isShippingUpdated){
                    inStock = true;
                    binding.countryEdit.setEnabled(true);
                    binding.ninthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                }else if(inStock){
                    binding.countryEdit.setEnabled(true);
                    binding.ninthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                }else {
                    binding.countryEdit.setEnabled(false);
                    binding.ninthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                }

                targetViews.add(binding.twentySeventhRelativeLayout);
            }

            if(binding.twentySeventhRelativeLayout.getVisibility()==View.GONE){
                animatedViews.add(binding.twentySeventhRelativeLayout);
            }


        }else {
            visibleViews.remove(binding.twentySeventhRelativeLayout);
            binding.twentySeventhRelativeLayout.setVisibility(View.GONE);
            binding.twentySeventhRelativeLayout.setTag("off");
            binding.countryEdit.setTag("ERROR_OFFF");
            binding.countryEdit.setError(null);
            binding.countryEdit.setText("");
        }


        // When delivery charges are not offered at all, the section is hidden but its text is
        // kept.
        if(showDeliveryCharges){

            if(!deliveryEnabled){
                visibleViews.remove(binding.firstInputLayout);
                binding.firstInputLayout.setVisibility(View.GONE);
                binding.firstInputLayout.setTag("off");
                binding.titleEdit.setTag("ERROR_OFFF");
                binding.titleEdit.setError(null);
                binding.titleEdit.setText("");
            }else {
                if(!visibleViews.contains(binding.firstInputLayout)){
                    targetViews.add(binding.firstInputLayout);
                }
                if(binding.firstInputLayout.getVisibility()==View.GONE){
                    animatedViews.add(binding.firstInputLayout);
                }
            }
        }else {

            visibleViews.remove(binding.firstInputLayout);
            binding.firstInputLayout.setVisibility(View.GONE);


            binding.firstInputLayout.setTag("off");
        }


        AppUtils.logMessage("got inot afterOptionsSelected");
        AppUtils.logMessage("afterOptionsSelected 1 show_productvariants_in_popup - "+showVariantsInPopup);
        AppUtils.logMessage("afterOptionsSelected 2 hasProductVariants - "+hasVariants);

        // The three variant sections show only in edit mode with variants in the popup, and only
        // when the item has variants.
        if(showVariantsInPopup && isEditMode){
            if(hasVariants){

                if(!visibleViews.contains(binding.twentySecondRelativeLayout)){
                    targetViews.add(binding.twentySecondRelativeLayout);

                }

                if(binding.twentySecondRelativeLayout.getVisibility()==View.GONE){
                    animatedViews.add(binding.twentySecondRelativeLayout);
                }

                if(!visibleViews.contains(binding.twentySixthRelativeLayout)){
                    targetViews.add(binding.twentySixthRelativeLayout);
                }

                if(binding.twentySixthRelativeLayout.getVisibility()==View.GONE){
                    animatedViews.add(binding.twentySixthRelativeLayout);
                }

                if(!visibleViews.contains(binding.sixthRelativeLayout)){
                    targetViews.add(binding.sixthRelativeLayout);
                }

                if(binding.sixthRelativeLayout.getVisibility()==View.GONE){
                    animatedViews.add(binding.sixthRelativeLayout);
                }

            }else {

                visibleViews.remove(binding.twentySixthRelativeLayout);
                visibleViews.remove(binding.sixthRelativeLayout);
                binding.twentySixthRelativeLayout.setVisibility(View.GONE);
                binding.twentySixthRelativeLayout.setTag("off");
                binding.twentySecondRelativeLayout.setVisibility(View.GONE);
                binding.twentySecondRelativeLayout.setTag("off");
                binding.sixthRelativeLayout.setVisibility(View.GONE);
                binding.sixthRelativeLayout.setTag("off");
            }
        }else {

            visibleViews.remove(binding.twentySixthRelativeLayout);
            visibleViews.remove(binding.sixthRelativeLayout);
            binding.twentySixthRelativeLayout.setVisibility(View.GONE);
            binding.twentySecondRelativeLayout.setVisibility(View.GONE);
            binding.twentySixthRelativeLayout.setTag("off");
            binding.sixthRelativeLayout.setVisibility(View.GONE);
            binding.sixthRelativeLayout.setTag("off");

        }


        // A new item with popup variants gets the "Save and Add Variants" label, edit mode gets
        // the update label, and everything else gets "Save".
        if(showVariantsInPopup && hasVariants && !isEditMode){
            binding.firstTextView.setText("Save and Add Variants");
        }else if(isEditMode){
            binding.firstTextView.setText(getResources().getString( R.string.btn_update));
        }else {
            binding.firstTextView.setText("Save");
        }


        // When tax is offered but off, the tax divider goes back to the hint color, clearing any
        // red set by validateInput.
        if(taxVisible){
            if(!taxEnabled){
                visibleViews.remove(binding.thirtyThirdRelativeLayout);
                binding.thirtyThirdRelativeLayout.setVisibility(View.GONE);
                binding.thirtyThirdRelativeLayout.setTag("off");
                binding.fifthDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));

            }else {

                if(binding.thirtyThirdRelativeLayout.getVisibility()==View.GONE){
                    animatedViews.add(binding.thirtyThirdRelativeLayout);
                }

                if(!visibleViews.contains(binding.thirtyThirdRelativeLayout)){
                    targetViews.add(binding.thirtyThirdRelativeLayout);
                }
            }

        }else {
            visibleViews.remove(binding.thirtyThirdRelativeLayout);

            binding.thirtyThirdRelativeLayout.setVisibility(View.GONE);

            binding.thirtyThirdRelativeLayout.setTag("off");
        }




        // Whatever branch runs, the website section is set GONE straight afterwards, and the
        // shipping section after it likewise.
        if(!showWebsite){
            visibleViews.remove(binding.fortySecondRelativeLayout);
            binding.fortySecondRelativeLayout.setVisibility(View.GONE);
            binding.fortySecondRelativeLayout.setTag("off");
            binding.eleventhIcon.setImageResource(R.mipmap.ic_tick_gradient);
        }else {

            if(!visibleViews.contains(binding.fortySecondRelativeLayout)){
                binding.eleventhIcon.setImageResource(R.mipmap.ic_tick_gradient);
                targetViews.add(binding.fortySecondRelativeLayout);
            }
        }

        binding.fortySecondRelativeLayout.setVisibility(View.GONE);

        if(!shippingRequired){
            visibleViews.remove(binding.twentyThirdRelativeLayout);
            binding.twentyThirdRelativeLayout.setVisibility(View.GONE);
            binding.twentyThirdRelativeLayout.setTag("off");
            binding.tenthIcon.setImageResource(0);
        }else {

            if(!visibleViews.contains(binding.twentyThirdRelativeLayout)){
                binding.tenthIcon.setImageResource(R.mipmap.ic_tick_gradient);
                targetViews.add(binding.twentyThirdRelativeLayout);
            }
        }


        binding.twentyThirdRelativeLayout.setVisibility(View.GONE);

        try{


            // Second pass over the sections that were visible at entry. An option section whose
            // flag is now off has its index recorded; sections with no option flag are kept.
            ArrayList<Integer> removalViews = new ArrayList<>();

            for(int x=0;x<visibleViews.size();x++){

                try{


                    if(visibleViews.get(x).getId()==binding.eighthInputLayout.getId()){
                        if(hasSpecs){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.twentyThirdRelativeLayout.getId()){
                        if(shippingRequired){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.eighthRelativeLayout.getId()){
                        if(discountEnabled){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.twentySeventhRelativeLayout.getId()){
                        if(trackInventory){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.fortySecondRelativeLayout.getId()){
                        if(showWebsite){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.secondRelativeLayout.getId()){
                        if(thirdPartyProduct){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.firstInputLayout.getId()){
                        if(deliveryEnabled){
                            continue;
                        }
                    }else if(visibleViews.get(x).getId()==binding.thirtyThirdRelativeLayout.getId()){
                        if(taxEnabled){
                            continue;
                        }
                    }else {
                        continue;
                    }

                    removalViews.add(x);

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            if(removalViews.size()>0){
                for(int x=0;x<removalViews.size();x++){

                    try {

                        // The index is checked against the current size before use.
                        if(removalViews.get(x) < visibleViews.size()){

                            visibleViews.get(removalViews.get(x)).setVisibility(View.GONE);

                            try{
                                visibleViews.remove(removalViews.get(x));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }



                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            }



        }catch (Exception e){
            e.printStackTrace();
        }

        for(int x=0;x<targetViews.size();x++){}
        for(int x=0;x<visibleViews.size();x++){}

        // Every kept section is shown and tagged "on"; both branches do the same thing.
        if(visibleViews.size()>0){
            for(int x=0;x<visibleViews.size();x++){

                try{
                    if(x!=0){
                        visibleViews.get(x).setVisibility(View.VISIBLE);
                        visibleViews.get(x).setTag("on");
                    }else {
                        visibleViews.get(x).setVisibility(View.VISIBLE);
                        visibleViews.get(x).setTag("on");
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }



        // Queued sections are shown and tagged "on" in the order they were queued.
        if(targetViews.size()>0){
            for(int x=0;x<targetViews.size();x++){

                try{

                    if(x!=0) {
                        targetViews.get(x).setVisibility(View.VISIBLE);
                        targetViews.get(x).setTag("on");

                    }else {

                        if(visibleViews.size()>0) {
                            targetViews.get(x).setVisibility(View.VISIBLE);
                            targetViews.get(x).setTag("on");
                        }else {

                            targetViews.get(x).setVisibility(View.VISIBLE);
                            targetViews.get(x).setTag("on");

                        }
                    }


                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }
        }

        // Regardless of the passes above, the shipping and website sections end hidden and their
        // icons end as the tick.
        binding.twentyThirdRelativeLayout.setVisibility(View.GONE);
        binding.fortySecondRelativeLayout.setVisibility(View.GONE);
        binding.tenthIcon.setImageResource(R.mipmap.ic_tick_gradient);
        binding.eleventhIcon.setImageResource(R.mipmap.ic_tick_gradient);

        binding.nineteenthRelativeLayout.requestLayout();

        try{

            // A shipping-triggered refresh scrolls to the new sections after layout, through the
            // posted runnable.
            if(isShippingUpdated){
                binding.nestedScrollView.post(new ScrollToNewFieldsRunnable(this, targetViews));
            }

            if(animatedViews.size()>0 && isAnimated){


                for(int x=0;x<animatedViews.size();x++){
                    try {
                        // Each newly shown section is tinted with tealishalpha, fading to
                        // transparent over 2000 ms after a 100 ms delay.
                        ObjectAnimator anim = ObjectAnimator.ofObject(animatedViews.get(x), "backgroundColor", new ArgbEvaluator(), getResources().getColor(R.color.tealishalpha), Color.TRANSPARENT);
                        anim.setDuration(2000);
                        anim.setStartDelay(100);
                        anim.start();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Handles one upload reply. The head of the list is removed and uploadedCount goes up by one.
     * If images remain, the next upload starts; otherwise success finishes the save and failure
     * closes the dialog with the server message.
     */
    public final void handleUploadResult(String result){

        try {
            JSONObject responseObject = new JSONObject(result);

            String message = responseObject.getString("Error");
            // Counts before the removal. For example, with totalUploads 3 the label moves from 1/3
            // to 2/3 before the next upload starts.
            uploadedCount+=1;

            // The head is dropped whether or not its upload succeeded, so a failed image is not
            // retried by the chain.
            selectedImages.remove(0);

            if(message.equalsIgnoreCase("null")){

                if(selectedImages!=null && selectedImages.size()>0){
                    uploadNextImage();
                }else {

                    finishActivityWithResult();

                }

            }else {
                // An error on an image that is not the last one is not shown; the chain moves on.
                // Only an error on the final image reaches the user.
                if(selectedImages!=null && selectedImages.size()>0){
                    uploadNextImage();
                }else {

                    if(dialog!=null){
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    DialogHelper.showMessageDialog(this,message);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Shows a non-cancelable confirm dialog with the app name as its title. It uses a local Dialog
     * rather than the shared field, and the OK listener receives finishActivity.
     */
    public void showConfirmDialog(String showString,boolean finishActivity) {
        try {

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            Dialog dialog = new Dialog((this));

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            Typeface typeface = AppPrefs.getRobotoRegularTypeface(this);
            Typeface boldTypeFace = AppPrefs.getRobotoBoldTypeface(this);

            View view  = LayoutInflater.from(this).inflate(R.layout.dialog_material_designs, null);
            TextView cancel = (TextView) view.findViewById(R.id.alert_cancel);
            TextView done = (TextView) view.findViewById(R.id.alert_ok);

            LinearLayout linearLayout = view.findViewById(R.id.buttons_layout);
            // Padding is in raw pixels: 20 on the left, right and bottom.
            linearLayout.setPadding(20, 00, 20, 20);

            TextView pickerHeader = (TextView) view.findViewById(R.id.alert_header);
            pickerHeader.setTextSize(20);

            TextView message = (TextView) view.findViewById(R.id.alert_msg);
            message.setText(showString);

            pickerHeader.setText(getResources().getString(R.string.app_name));
            cancel.setText(getResources().getString(R.string.alert_dialog_cancel));
            done.setText(getResources().getString(R.string.okay));

            pickerHeader.setTypeface(boldTypeFace);
            cancel.setTypeface(boldTypeFace);
            done.setTypeface(boldTypeFace);
            message.setTypeface(typeface);

            cancel.setVisibility(View.VISIBLE);
            done.setVisibility(View.VISIBLE);

            cancel.setOnClickListener(new ConfirmDialogCancelListener(this,dialog));
            done.setOnClickListener(new ConfirmDialogOkListener(this,dialog,finishActivity));

            dialog.setContentView(view);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {
        }

    }

    /**
     * Two option icons, show-website and shipping address, are switches; every other image gets a
     * checkbox. tick picks the on or checked drawable.
     */
    public final void setCheckImage(boolean tick, ImageView image){
        if(image.getId()==R.id.im_switch_show_website || image.getId()==R.id.im_switch_shipping_address ){
            int res = tick ? R.mipmap.switch_on : R.mipmap.switch_off;
            image.setImageResource(res);
        }else {
            int res = tick ? R.mipmap.ic_check_bo_checked : R.mipmap.ic_check_box_uncheck;
            image.setImageResource(res);
        }

    }

    /**
     * The base context is wrapped by BaseApplicationBM.wrapContext before the activity uses it.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(BaseApplicationBM.wrapContext(base));
    }


    /**
     * Handles the create or update reply. A non-"null" Error shows that message and stops.
     * Otherwise a new item takes its ids, the categories and taxes are saved as the next form's
     * defaults, and then the images upload or the save finishes.
     */
    public final void handleSaveResponse(String response) {


        try {

            // The reply is parsed with Gson's JsonParser and re-serialised before org.json reads
            // it.
            JsonElement element = JsonParser.parseString(String.valueOf(response));
            String json = new Gson().toJson(element);
            JSONObject obj = new JSONObject(json);

            // A missing Error field defaults to "null", which counts as success.
            String message = obj.optString("Error", "null");
            if(!message.equalsIgnoreCase("null")){
                DialogHelper.showMessageDialog(this,message);
                return;
            }

            // Only a newly created item takes its item and product ids from the reply; an edit
            // keeps the ones it was opened with.
            if(!isEditMode){
                itemId = obj.optString("RetString");
                productId =  obj.optString("ProductID");
            }

            isSaved = true;
            // dataSent stops submitItem from sending the item again if the image uploads have to
            // be retried.
            dataSent = true;

            AppPrefs.saveSavedLabels(this, categories);
            AppPrefs.saveSavedTaxes(this, taxes);

            if(selectedImages.size()>0){

                if((itemId!=null && itemId.trim().length()>0)){

                    // Counts only real images that still need uploading. For example, two server
                    // images, one new image and the add tile give totalUploads = 1.
                    totalUploads =0;

                    for(int x=0;x<selectedImages.size();x++){

                        if(selectedImages.get(x).isAddButton.equalsIgnoreCase("F") && selectedImages.get(x).isUploaded.equalsIgnoreCase("F")){
                            totalUploads+=1;
                        }
                    }

                    uploadedCount=1;

                    // The chain starts at index 0 and skips entries that need no upload.
                    uploadNextImage();
                }


            }else {


                finishActivityWithResult();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows a non-cancelable dialog with cancel and try-again buttons for the given message. It
     * uses a local Dialog, not the shared field.
     */
    public void showRetryDialog(String alertString) {

        try {
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            Dialog dialog = new Dialog((this));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            Typeface typeface = AppPrefs.getRobotoRegularTypeface(this);
            Typeface boldTypeFace = AppPrefs.getRobotoBoldTypeface(this);

            View view  = LayoutInflater.from(this).inflate(R.layout.dialog_material_designs, null);
            TextView cancel = (TextView) view.findViewById(R.id.alert_cancel);
            TextView done = (TextView) view.findViewById(R.id.alert_ok);

            LinearLayout linearLayout = view.findViewById(R.id.buttons_layout);
            linearLayout.setPadding(20, 00, 20, 20);

            TextView pickerHeader = (TextView) view.findViewById(R.id.alert_header);
            pickerHeader.setTextSize(20);

            TextView message = (TextView) view.findViewById(R.id.alert_msg);
            message.setText(alertString);

            pickerHeader.setText(getResources().getString(R.string.app_name));
            cancel.setText(getResources().getString(R.string.alert_dialog_cancel));
            done.setText(getResources().getString(R.string.try_again));

            pickerHeader.setTypeface(boldTypeFace);
            cancel.setTypeface(boldTypeFace);
            done.setTypeface(boldTypeFace);
            message.setTypeface(typeface);

            cancel.setVisibility(View.VISIBLE);
            done.setVisibility(View.VISIBLE);



            cancel.setOnClickListener(new RetryDialogCancelListener(this,dialog));

            done.setOnClickListener(new RetryDialogRetryListener(this,dialog));

            dialog.setContentView(view);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();

        } catch (Exception e) {
        }
    }



    /**
     * Offers gallery, web and camera as image sources, passing replaceIndex on to each listener.
     * It first recomputes remainingImageSlots and shows the dialog only while a slot is free.
     */
    public final void showImagePickerDialog(final int replaceIndex){
        try {

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            Dialog dialog = new Dialog(this);

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);

            View v = LayoutInflater.from(this).inflate(R.layout.pop_up_pick_image, null);
            TextView headerShare = (TextView) v.findViewById(R.id.header_Share);
            TextView fbShare = (TextView) v.findViewById(R.id.fb_poup);
            TextView gpShare = (TextView) v.findViewById(R.id.gp_poup);
            TextView twitterShare = (TextView) v.findViewById(R.id.twitter_poup);
            RelativeLayout gpshareMainLayout = (RelativeLayout) v.findViewById(R.id.RLGP_share);

            LinearLayout listTop1 = (LinearLayout) v.findViewById(R.id.selection_layout1);



            View view = (View) v.findViewById(R.id.view1);

            // The first selection row and its divider are hidden, leaving the three sources.
            listTop1.setVisibility(View.GONE);

            view.setVisibility(View.GONE);

            headerShare.setText(getResources().getString(R.string.choose_picture_from));
            fbShare.setText(getResources().getString(R.string.choose_picture));
            twitterShare.setText(getResources().getString(R.string.take_a_picture));
            gpShare.setText(getResources().getString(R.string.choose_picture_web));


            boolean hasAddButton = false;

            // Notes whether the add tile is in the list, since the tile does not use a slot.
            for(int x=0;x<selectedImages.size();x++){
                if(selectedImages.get(x).isAddButton.equalsIgnoreCase("T")){
                    hasAddButton = true;
                }
            }

            // For example, two images plus the add tile give 5 - 3 + 1 = 3 free slots.
            remainingImageSlots = 5 - selectedImages.size();

            if(hasAddButton){
                remainingImageSlots+=1;
            }

            fbShare.setOnClickListener(new ChoosePictureClickListener(this,dialog,replaceIndex));
            gpShare.setOnClickListener(new ChooseWebPictureClickListener(this,dialog,replaceIndex));
            twitterShare.setOnClickListener(new TakePictureClickListener(this,dialog,replaceIndex));

            dialog.setContentView(v);

            // The dialog is 90 percent of the visible window width.
            dialog.getWindow().setLayout((int) (displayRectangle.width() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);


            // With no free slot the dialog is dismissed without ever being shown.
            if(remainingImageSlots<=0){
                dialog.dismiss();
            }else {
                dialog.show();
            }

        } catch (Exception e) {
        }

    }


    /**
     * Handles the image removal reply. When RetString is "1", a toast confirms the removal and the
     * entry whose imageId matches imageIds leaves the list. The add tile is restored at the end,
     * the list or the empty area is refreshed, and imageIds is emptied.
     */
    public final void handleRemoveImageResponse(String result){


        try {
            JSONObject responseObject = new JSONObject(result);

            String message = responseObject.getString("Error");

            if(message.equalsIgnoreCase("null")){

                String value = responseObject.getString("RetString");

                if(value.equalsIgnoreCase("1")){

                    Toast.makeText(this, getResources().getString(R.string.pic_removed_sucess),
                            Toast.LENGTH_LONG).show();

                    if(imageIds.trim().length()>0 && imageIds != null){

                        remainingImageSlots-=1;


                        int removalIndex = -1;

                        if(selectedImages !=null && selectedImages.size()>0){


                            for(int x=0;x<selectedImages.size();x++){

                                // Ids are compared case-insensitively, and the first match is
                                // taken.
                                if(selectedImages.get(x).imageId.equalsIgnoreCase(imageIds)){
                                    removalIndex = x;
                                    break;
                                }
                            }

                        }

                        try{
                            // With no match the index stays -1, remove throws, and the exception
                            // is only logged.
                            selectedImages.remove(removalIndex);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        boolean placeholderAdded = false;
                        // After a removal the list must end with the add tile, since it now has a
                        // free slot.
                        if(!selectedImages.get(selectedImages.size()-1).isAddButton.equalsIgnoreCase("T")){

                            ImageItem item = new ImageItem();
                            item.isAddButton = "T";
                            item.isUploaded = "F";

                            selectedImages.add(item);
                            placeholderAdded = true;
                        }

                        // Only the tile left means no images, so the empty add area replaces the
                        // list.
                        if(selectedImages.size()==1){
                            binding.eighteenthRelativeLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);

                        }else {
                            // A newly added tile changes the list shape, so everything is rebound;
                            // otherwise only the removed row and the rows after it are.
                            if(placeholderAdded){
                                imageAdapter.notifyDataSetChanged();
                            }else {
                                imageAdapter.notifyItemRemoved(removalIndex);
                                imageAdapter.notifyItemRangeChanged(removalIndex,selectedImages.size());
                            }
                        }

                        imageIds = "";
                    }
                }
            }else {

                DialogHelper.showMessageDialog(AddItem.this,message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the category update reply. On RetString "1" the screen closes rather than resetting,
     * because resetAfterSave is forced to false.
     */
    public final void handleCategoryResponse(String result){


        try {
            JSONObject responseObject = new JSONObject(result);

            String message = responseObject.getString("Error");

            if(message.equalsIgnoreCase("null")){

                String value = responseObject.getString("RetString");

                if(value.equalsIgnoreCase("1")){

                    resetAfterSave = false;

                    finishActivityWithResult();
                }
            }else {

                DialogHelper.showMessageDialog(AddItem.this,message);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the help web view for the given key; the intent is built from the application context
     * with FLAG_ACTIVITY_NEW_TASK.
     */
    public final void showHelp(String type){

        Intent intent = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);

        intent.putExtra("CLASSNAME", "HELPTIPS");
        intent.putExtra("helpkey", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        overridePendingTransition(R.anim.abc_slide_in_top,0);
    }

    /**
     * Every close of this screen slides downward.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_down_dialog);
    }

    /**
     * Routes returning screens. The variation screen refreshes variant chips or finishes the save.
     * Image results rebuild the list, category and tax results replace their lists and may open
     * the matching create screen, and results from those create screens add one entry each.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In edit mode, variant chips are refreshed only when AnalyticsParams flags a refresh, and
        // the flag is cleared first. Outside edit mode the return ends the save through
        // finishActivityWithResult.
        if(requestCode == ProductVariationActivity.REQUEST_CODE){
            if(isEditMode){

                if(AnalyticsParams.INSTANCE.isRefreshNeeded()){
                    AnalyticsParams.INSTANCE.setRefreshNeeded(false);
                    AppUtils.logMessage("trackingaddItem got into refersh");
                    if(AnalyticsParams.INSTANCE.hasColorUpdates()){
                        colorVariants.clear();
                        colorVariants.addAll(AnalyticsParams.INSTANCE.getColors());

                        refreshColorChips();
                    }

                    if(AnalyticsParams.INSTANCE.hasSizeUpdates()){
                        sizeVariants.clear();
                        sizeVariants.addAll(AnalyticsParams.INSTANCE.getSizes());
                        refreshSizeChips();
                    }

                }


            }else {
                finishActivityWithResult();
            }
            // The variation result stops here and takes none of the steps below.
            return;
        }

        // Under a parent popup, twentyFirstRelativeLayout loses the margins that
        // adjustImageMargins added before the child screen opened.
        if(!hasNoParentPopup){

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.twentyFirstRelativeLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);

            binding.twentyFirstRelativeLayout.setLayoutParams(layoutParams);
        }

        selectedIndex = -1;

        // Recomputed from the current list size, for example 5 - 2 = 3.
        remainingImageSlots = 5 - selectedImages.size();
        if (resultCode == RESULT_OK && requestCode == 20) {

            // The web search (WebSearchBaseCalss) returns no data: the pictures it saved to the
            // device wait in AppConstants.subscriptionList, each one's address in title.
            if (data == null) {
                ArrayList<String> webUris = new ArrayList<>();
                for (d.a.a.t.image.ImageItem webImage : AppConstants.subscriptionList) webUris.add(webImage.title);
                data = new Intent().putStringArrayListExtra("uris", webUris);
            }
            // The picker (PickFromCameraorGallery, FROMCLASS CatalogAddItem) hands the picked
            // pictures back as "uris": each is listed as local and not yet uploaded, in place of
            // the add placeholder, as MultipicsCrop lists its pictures; saving uploads them.
            if (data != null && data.getStringArrayListExtra("uris") != null) {
                // The scan runs backwards so removing a tile does not shift entries that have not
                // been checked yet.
                for (int x = selectedImages.size() - 1; x >= 0; x--) {
                    if (selectedImages.get(x).isAddButton.equalsIgnoreCase("T")) selectedImages.remove(x);
                }
                for (String uri : data.getStringArrayListExtra("uris")) {
                    // Picks beyond five are dropped: three images plus four picks add only two.
                    if (selectedImages.size() < 5) {
                        ImageItem item = new ImageItem();
                        item.isUploaded = "F";
                        item.isLocal = "T";
                        item.localPath = uri;
                        item.extra = uri;
                        selectedImages.add(item);
                    }
                }
            }

            // The add tile returns only while there is room for another image.
            if(selectedImages.size()<5){

                ImageItem item = new ImageItem();
                item.isAddButton = "T";
                item.isUploaded = "F";

                selectedImages.add(item);
            }

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.eighteenthRelativeLayout.setVisibility(View.GONE);

            // The first time, a new adapter is created with a slide-in animation; later results
            // just rebind the list.
            if(imageAdapter==null){
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.item_animation_from_right);
                imageAdapter = new ImageAdapter(this, selectedImages);
                binding.recyclerView.setAdapter(imageAdapter);
                binding.recyclerView.setLayoutAnimation(animation);
                binding.recyclerView.scheduleLayoutAnimation();
            }else {

                imageAdapter.notifyDataSetChanged();
            }


        } else if (resultCode == RESULT_OK && requestCode == AppConfig.categoryRequestCode) {

            // Without "create", the categories are replaced by the returned id and name lists,
            // paired by position. Lists of unequal length leave the categories empty.
            if (!data.hasExtra("create")) {

                categories.clear();

                if (data.hasExtra("id") && data.hasExtra("name")) {

                    ArrayList<String> labelIDs = new ArrayList<>();
                    labelIDs.addAll(data.getStringArrayListExtra("id"));
                    ArrayList<String> labelNames = new ArrayList<>();
                    labelNames.addAll(data.getStringArrayListExtra("name"));

                    if(labelIDs.size()==labelNames.size()){

                        for(int x=0;x<labelIDs.size();x++){
                            CategoryLabel category = new CategoryLabel();

                            category.id = labelIDs.get(x);
                            category.label = labelNames.get(x);

                            categories.add(category);
                        }
                    }

                }

                refreshCategoryLabels();

            }else {

                // With "create", the same replacement happens, and then the screen for a new label
                // opens under request 67.
                categories.clear();

                if (data.hasExtra("id") && data.hasExtra("name")) {

                    ArrayList<String> labelIDs = new ArrayList<>();
                    labelIDs.addAll(data.getStringArrayListExtra("id"));
                    ArrayList<String> labelNames = new ArrayList<>();
                    labelNames.addAll(data.getStringArrayListExtra("name"));

                    if(labelIDs.size()==labelNames.size()){

                        for(int x=0;x<labelIDs.size();x++){
                            CategoryLabel category = new CategoryLabel();

                            category.id = labelIDs.get(x);
                            category.label = labelNames.get(x);

                            categories.add(category);
                        }
                    }

                }

                refreshCategoryLabels();
                adjustImageMargins();

                Intent intent = new Intent(this,CreateNewLable.class);
                intent.putExtra("mainsize", sizeLevel);
                startActivityForResult(intent, 67);
                overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
            }

        } else if (resultCode == RESULT_OK && requestCode == 67) {


            // A new label is added unless an entry with the same id, compared case-insensitively,
            // is already listed.
            String labelId = data.getStringExtra("id");
            boolean isExist = false;
            for(int x=0;x<categories.size();x++){
                if(categories.get(x).id.equalsIgnoreCase(labelId)){
                    isExist = true;
                }
            }

            if(!isExist){
                CategoryLabel category = new CategoryLabel();

                category.id = labelId;
                category.label = data.getStringExtra("name");

                categories.add(category);
                refreshCategoryLabels();
            }



        }else if (resultCode == RESULT_OK && requestCode == AppConfig.taxRequestCode) {

            // Taxes are replaced by the returned lists, with names in name and ids in value.
            if (data.hasExtra("id") && data.hasExtra("name")) {

                ArrayList<String> labelIDs = new ArrayList<>();
                labelIDs.addAll(data.getStringArrayListExtra("id"));
                ArrayList<String> labelNames = new ArrayList<>();
                labelNames.addAll(data.getStringArrayListExtra("name"));
                taxes.clear();
                if(labelIDs.size()>0){

                    for(int x=0;x<labelIDs.size();x++){
                        ProfileSettings tax = new ProfileSettings();

                        tax.name = labelNames.get(x);
                        tax.value = labelIDs.get(x);


                        taxes.add(tax);

                    }
                }

                refreshTaxViews();
            }

            // Only a "create" result goes on to open CreateNewTax under request 68.
            if(!data.hasExtra("create")){
                return;
            }

            adjustImageMargins();

            Intent intent = new Intent(this,CreateNewTax.class);
            intent.putExtra("mainsize", sizeLevel);
            intent.putExtra("from", "addItem");
            startActivityForResult(intent, 68);
            overridePendingTransition(R.anim.abc_slide_in_bottom, 0);
        }else if (resultCode == RESULT_OK && requestCode == 68 && data.hasExtra("id") && data.hasExtra("name")) {

            ProfileSettings tax = new ProfileSettings();

            tax.name = data.getStringExtra("name");
            tax.value = data.getStringExtra("id");

            taxes.add(tax);

            refreshTaxViews();
        }
    }

    /**
     * Builds the create or update JSON from the form and the flags, persists most option flags as
     * the next add form's defaults, and sends request 3033 in edit mode or 3031 otherwise.
     */
    public final void sendItemRequest(){

        JSONObject object = new JSONObject();

        try {

            object .put("AccountID",AppPrefs.getAccountId(this));
            object .put("BusinessID",AppPrefs.getBusinessId(this));

            // Ids are joined with commas, for example ids 12 and 40 give "12,40"; an empty list
            // sends "0".
            String category_ids = "";

            for(int x=0;x<categories.size();x++){

                if(category_ids.trim().length()>0){
                    category_ids = category_ids+","+categories.get(x).id;
                }else {

                    category_ids = ""+categories.get(x).id;

                }

            }

            if(category_ids.trim().length()>0){
                object.put("LabelIDs", category_ids);
            }else {

                object.put("LabelIDs", "0");
            }

            object .put("ItemName",binding.addressEdit.getText().toString().trim());
            object .put("SKU",binding.emailEdit.getText().toString().trim());

            // Every option written here is also saved to preferences, and the next add form starts
            // from it.
            if(deliveryEnabled){

                AppPrefs.setKeyDeliveryEnables(this,true);

                object .put("DeliveryCharges",binding.titleEdit.getText().toString().trim());
            }else {

                AppPrefs.setKeyDeliveryEnables(this,false);

                object .put("DeliveryCharges","");

            }

            AppPrefs.setHasShippingAddressCatalog(this,shippingRequired);

            // The wire flag is the inverse of shippingRequired, matching the inversion applied
            // when the edit extras are read.
            if(shippingRequired){

                object .put("RequiredShipping","F");

            }else {

                object .put("RequiredShipping","T");

            }

            if(thirdPartyProduct){


                AppPrefs.setKeyNavigationUrlEnables(this,true);
                object .put("isProductRedirect","T");
            }else {


                AppPrefs.setKeyNavigationUrlEnables(this,false);
                object .put("isProductRedirect","F");

            }

            // The redirect URL is always sent; it is empty when the option is off because
            // refreshFieldViews clears it.
            object .put("RedirectURL",""+binding.companyEdit.getText().toString().trim());

            if(trackInventory){

                AppPrefs.setTrackInventoryCatalog(this,true);
                object .put("TrackInventory","T");

            }else {

                AppPrefs.setTrackInventoryCatalog(this,false);
                object .put("TrackInventory","F");

            }

            if(inStock){

                object .put("InStock","T");
            }else {

                object .put("InStock","F");
            }

            // The stock count is sent untrimmed; an empty field sends "0".
            if(binding.countryEdit.getText().toString().trim().length()>0){
                object .put("ItemsLeft",binding.countryEdit.getText().toString());
            }else {
                object .put("ItemsLeft","0");
            }

            // "-1" means no price was entered, so "0" is sent.
            if(finalPrice.equalsIgnoreCase("-1")){
                object .put("FinalPrice","0");
            }else {
                object .put("FinalPrice",finalPrice);
            }

            if(binding.zipEdit.getText().toString().trim().length()>0){
                object .put("Price",binding.zipEdit.getText().toString().trim());
            }else {
                object .put("Price","0");

            }

            // With discount off, the type is still sent together with a zero amount.
            if(discountEnabled){

                AppPrefs.setKeyDiscountEnables(this,true);
                if(!isFlatDiscount){

                    object .put("DiscountType","P");

                    if(binding.nameEdit.getText().toString().trim().length()>0){
                        object .put("DiscountPerCent",binding.nameEdit.getText().toString().trim());
                    }else {
                        object .put("DiscountPerCent","0");
                    }


                }else {
                    object .put("DiscountType","F");

                    if(binding.phoneEdit.getText().toString().trim().length()>0){
                        object .put("DiscountFlat",binding.phoneEdit.getText().toString().trim());

                    }else {

                        object .put("DiscountFlat","0");
                    }
                }

            }else {

                AppPrefs.setKeyDiscountEnables(this,false);

                if(!isFlatDiscount){

                    object .put("DiscountType","P");
                    object .put("DiscountPerCent","0");

                }else {
                    object .put("DiscountType","F");
                    object .put("DiscountFlat","0");

                }



            }


            AppPrefs.setKeySpecsEnables(this,hasSpecs);

            if(hasSpecs){

                object .put("Specifications",binding.stateEdit.getText().toString().trim());

            }else {
                object .put("Specifications","");

            }

            object .put("Description",binding.descriptionEdit.getText().toString().trim());

            // The preference stores whether to hide, and ShowInWebsite is sent inverted:
            // showWebsite true sends "F".
            AppPrefs.setKeyHideWebsite(this,!showWebsite);

            if(showWebsite){
                object .put("ShowInWebsite","F");

            }else {

                object .put("ShowInWebsite","T");
            }

            if(!featured){

                object .put("Featured","F");

            }else {

                object .put("Featured","T");
            }


            // Tax ids are sent only when tax is offered, enabled and non-empty and the launching
            // intent carried show_tax "T"; otherwise an empty TaxIDs is sent and the preference is
            // cleared.
            if(taxVisible && taxEnabled && taxes.size()>0 && getIntent().hasExtra("show_tax") && getIntent().getStringExtra("show_tax").equalsIgnoreCase("T")){

                String tax_ids ="" ;

                for(int x=0;x<taxes.size();x++){

                    if(tax_ids.trim().length()>0){
                        tax_ids = tax_ids+","+ taxes.get(x).value;
                    }else {
                        tax_ids = ""+taxes.get(x).value;
                    }

                }

                object.put("TaxIDs", tax_ids);

                AppPrefs.setKeyTaxesEnables(this,true);


            } else {

                AppPrefs.setKeyTaxesEnables(this,false);

                object.put("TaxIDs", "");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {

            JSONArray customFieldsArray = new JSONArray();
            // Each custom field is sent with its current value. These objects are the same
            // instances held in AppConstants.templateList, because addAll copies references.
            for(int z=0;z<customFields.size();z++){
                JSONObject customFieldObject = new JSONObject();
                customFieldObject.put("KeyID",customFields.get(z).keyId);
                customFieldObject.put("KeyValue",customFields.get(z).keyValue);
                customFieldObject.put("isPreDifined",customFields.get(z).preDefined);

                customFieldsArray.put(customFieldObject);
            }

            object.put("ListCustomFields", customFieldsArray);

        }catch(Exception ex){
            ex.printStackTrace();
        }

        if(isEditMode){

            try {
                object.put("ItemID", itemId);

                // HaveVarients is "T" only when variants are handled in the popup and the item has
                // them.
                if(showVariantsInPopup && hasVariants){
                    object.put("HaveVarients", "T");

                }else {

                    object.put("HaveVarients", "F");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            new ApiRequest(this, 3033, object, this, true).dispatchRequest();
        }else {

            new ApiRequest(this, 3031, object, this, true).dispatchRequest();
        }

    }

    /**
     * Checks the form and either calls submitItem or marks the errors. Field errors carry a
     * half-size icon and the "ERROR_ON" tag, and list errors turn their divider red. The discount
     * check comes last and submits only if nothing before it failed; otherwise focusFirstError
     * runs unless the name popup is already up.
     */
    public final void validateInput(){

        // Clearing focus first makes any pending focus listeners on the name field run before the
        // checks.
        binding.addressEdit.clearFocus();
        boolean isValid = true;



        if(binding.addressEdit.getText().toString().trim().length()<=0){
            isValid = false;

            // The name error, with its scroll, keyboard and popup, shows once until errorShown is
            // cleared.
            if(!errorShown){
                binding.addressEdit.requestFocus();

                AppUtils.requestFocusAndShowKeyboard(binding.addressEdit,this);

                Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                scrollToView(binding.nestedScrollView, binding.fifthInputLayout);

                binding.addressEdit.setError(getString(R.string.item_name_error),errorPic);
                errorShown = true;

                showErrorPopupAt(binding.fifthInputLayout,getString(R.string.item_name_error));

            }

        }

        if(categories.size()<=0){
            isValid = false;

            binding.firstDividerView.setBackgroundColor(getResources().getColor(R.color.red));

        }else {

            binding.firstDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));

        }

        // The final price is refreshed first: both price and discount give a computed value, a
        // price alone is copied as is, and no price gives "-1".
        if(isFlatDiscount){

            if(binding.phoneEdit.getText().toString().trim().length()>0 && binding.zipEdit.getText().toString().trim().length()>0){
                calculateFinalPrice();
            }else {
                if(binding.zipEdit.getText().toString().trim().length()>0){
                    finalPrice = binding.zipEdit.getText().toString();
                }else {
                    finalPrice = "-1";
                }

            }


        }else {

            if(binding.nameEdit.getText().toString().trim().length()>0 && binding.zipEdit.getText().toString().trim().length()>0){
                calculateFinalPrice();
            }else {

                if(binding.zipEdit.getText().toString().trim().length()>0){
                    finalPrice = binding.zipEdit.getText().toString();
                }else {
                    finalPrice = "-1";
                }

            }

        }

        // For example, price 20 with flat discount 30 gives "-10.0"; after calculateFinalPrice has
        // cleared priceValid this fails. The dialog appears only when no earlier check has failed.
        if(isFlatDiscount && (finalPrice.equalsIgnoreCase("-1") || finalPrice.contains("-"))){
            if(!priceValid){

                if(isValid){
                    DialogHelper.showMessageDialog(this,getResources().getString(R.string.grand_total_error));
                }
                isValid = false;
            }

        }

        // The URL must match Patterns.WEB_URL. An empty field gets the no-URL message and a
        // non-empty bad value gets the link error.
        if(thirdPartyProduct){
            Matcher m = Patterns.WEB_URL.matcher(binding.companyEdit.getText().toString().trim());
            if(!m.matches()){

                isValid = false;
                String error = getResources().getString(R.string.no_url_msg);


                if(binding.companyEdit.getText().toString().trim().length()>0){
                    error = getResources().getString(R.string.link_error_msg);
                }

                Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                binding.companyEdit.setError(error, errorPic);
                binding.companyEdit.setTag("ERROR_ON");



            }else {
                if(!(binding.companyEdit.getText().toString().trim().startsWith("http://")) && !(binding.companyEdit.getText().toString().trim().startsWith("https://"))){

                    String url =  "http://"+binding.companyEdit.getText().toString().trim();
                    binding.companyEdit.setText(url);
                }
            }

        }


        if(hasSpecs){


            if(binding.stateEdit.getText().toString().trim().length()<=0){
                isValid = false;
                Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                binding.stateEdit.setError(getResources().getString(R.string.specs),errorPic);
                binding.stateEdit.setTag("ERROR_ON");
            }


        }

        if(deliveryEnabled){

            if(binding.titleEdit.getText().toString().trim().length()<=0){
                isValid = false;
                Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                binding.titleEdit.setError(getResources().getString(R.string.delivery_error),errorPic);
                binding.titleEdit.setTag("ERROR_ON");

            }
        }

        if(trackInventory){

            if(inStock){

                // The stock count is required only while in stock and without variants.
                if(!hasVariants && binding.countryEdit.getText().toString().trim().length()<=0){
                    isValid = false;
                    Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                    errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                    binding.countryEdit.setError(getResources().getString(R.string.stock_error),errorPic);
                    binding.countryEdit.setTag("ERROR_ON");

                }

            }

        }

        if(taxEnabled){

            if(taxes.size()<=0){
                isValid = false;

                binding.fifthDividerView.setBackgroundColor(getResources().getColor(R.color.red));
            }

        }


        // Editing with popup variants requires at least one size or color.
        if(showVariantsInPopup && hasVariants && isEditMode){

            if(sizeVariants.size()<=0 && colorVariants.size()<=0){
                isValid = false;

                binding.fourthDividerView.setBackgroundColor(getResources().getColor(R.color.red));

            }else {

                binding.fourthDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
            }

        }

        if(discountEnabled){


            if(!isFlatDiscount){

                // The percentage text is checked by AppUtils.isPercentageValid.
                if(!AppUtils.isPercentageValid(binding.nameEdit.getText().toString().trim())){
                    isValid = false;
                    Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                    errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                    binding.nameEdit.setError(getResources().getString(R.string.invalid_percent_string_empty),errorPic);
                    binding.nameEdit.setTag("ERROR_ON");

                }else if(isValid){

                    submitItem();
                }

            }else {

                if(binding.phoneEdit.getText().toString().trim().length()<=0){
                    isValid = false;
                    Drawable errorPic = getResources().getDrawable(R.drawable.ic_error);
                    errorPic.setBounds(0, 0, errorPic.getIntrinsicWidth()/2, errorPic.getIntrinsicHeight()/2);

                    binding.phoneEdit.setError(binding.phoneEdit.getText().toString().trim().length()>0?getResources().getString(R.string.error_discount):getResources().getString(R.string.invalid_percent_string_empty),errorPic);
                    binding.phoneEdit.setTag("ERROR_ON");

                }else if(isValid){

                    submitItem();
                }

            }


        } else if(isValid){


            submitItem();

        }

        // focusFirstError moves the user to the first recorded problem when the name popup did not
        // already do so.
        if(!isValid && !errorShown){


            focusFirstError();
        }
    }

    /**
     * Needs a network connection, otherwise it shows the retry dialog. Once the item has been
     * sent, it resumes the image uploads or finishes; before that, it sends the item.
     */
    public final void submitItem(){

        if(AppUtils.isInternetAvailable(AddItem.this)){

            if(dataSent){

                // If nothing uploadable is left, uploadNextImage drains the list and finishes.
                if(selectedImages.size()>0){

                    uploadNextImage();
                }else {

                    finishActivityWithResult();
                }

            }else {

                sendItemRequest();
            }
        }else {

            showRetryDialog(getResources().getString(R.string.internet_error));
        }

    }

    /**
     * Works on index 0: a real image that has not been uploaded starts UploadImageTask, and any
     * other entry is dropped before the next one is tried. An empty list finishes the save.
     */
    public final void uploadNextImage(){

        if(selectedImages.size()>0){

            if(selectedImages.get(0).isAddButton.equalsIgnoreCase("F") && selectedImages.get(0).isUploaded.equalsIgnoreCase("F")){

                updateUploadProgress();

                // Offline, the chain stops with the dialog closed and the entry kept, so
                // submitItem can resume it.
                if(AppUtils.isInternetAvailable(this)){
                    new UploadImageTask().execute();
                }else {

                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    DialogHelper.showMessageDialog(this,getResources().getString(R.string.alert_dialog_server_no_response));
                }

            }else {

                // The add tile and images already on the server are dropped without a request; the
                // recursion is at most as deep as the list, which holds five entries at most.
                selectedImages.remove(0);

                uploadNextImage();
            }

        }else {

            finishActivityWithResult();

        }
    }

    /**
     * Computes the discounted price into finalPrice and shows it in the read-only field. A flat
     * discount is a plain double subtraction; a percent discount uses BigDecimal. A price alone is
     * copied as is, and no price clears the field and sets "-1".
     */
    public final void calculateFinalPrice(){

        if(isFlatDiscount){

            if(binding.zipEdit.getText().toString().trim().length()>0 && binding.phoneEdit.getText().toString().trim().length()>0){

                try {
                    // priceValid goes false as soon as a flat-discount price is present, which
                    // lets validateInput reject a negative result.
                    priceValid = false;

                    double discountDouble = Double.parseDouble(""+binding.phoneEdit.getText().toString());
                    double priceDouble = Double.parseDouble(""+binding.zipEdit.getText().toString());

                    // For example, 100 - 30 gives "70.0"; Double's string form always carries a
                    // decimal point.
                    finalPrice = ""+(priceDouble-discountDouble);
                    binding.websiteEdit.setText(""+finalPrice.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            }else if(binding.zipEdit.getText().toString().trim().length()>0 && binding.phoneEdit.getText().toString().trim().length()<=0){

                priceValid = false;

                finalPrice = binding.zipEdit.getText().toString();
                binding.websiteEdit.setText(""+finalPrice);
                return;

            } else {
                // With no price, priceValid returns to true and finalPrice goes back to "-1".
                priceValid = true;
                finalPrice = "-1";
                binding.websiteEdit.setText("");
            }
        }else {


            if(binding.zipEdit.getText().toString().trim().length()>0 && binding.nameEdit.getText().toString().trim().length()>0){

                try {
                double discountDouble = Double.parseDouble(""+binding.nameEdit.getText().toString());
                double priceDouble = Double.parseDouble(""+binding.zipEdit.getText().toString());

                AppUtils.logMessage("price in edt "+priceDouble);
                AppUtils.logMessage("discount in edt "+discountDouble);

                // The price is cut to two decimals toward zero, for example 19.999 becomes 19.99.
                BigDecimal formattedPrice = formatPrice(priceDouble,2);

                int calscic_length = 2;


                // The discount's scale is 2 plus its fraction digits. For example, "12.5" splits
                // into "12" and "5", giving scale 3, so 12.5 / 100 keeps all of 0.125.
                if(binding.nameEdit.getText().toString().contains(".")){

                    String[] discountSeperated = binding.nameEdit.getText().toString().split("\\.");

                    AppUtils.logMessage("calscic_lengtj "+discountSeperated.length);

                    if(discountSeperated.length>=2){
                        calscic_length = 2;


                        for(int x=0;x<discountSeperated[1].trim().length();x++){
                            calscic_length+=1;
                        }

                    }

                }else {

                    AppUtils.logMessage("calscic_lengtj nope");
                }

                BigDecimal formattedDiscount = formatPrice(discountDouble/100,calscic_length);

                AppUtils.logMessage("price after decimal "+formattedPrice);
                AppUtils.logMessage("discount after decimal "+formattedDiscount);

                // For example, 100.00 × 0.125 = 12.50000, then 100.00 - 12.50000 = 87.50000, which
                // is cut to 87.50.
                BigDecimal totalDiscount = formattedPrice.multiply(formattedDiscount);
                AppUtils.logMessage("discount at stage 1 "+totalDiscount);

                totalDiscount= formattedPrice.subtract(totalDiscount);
                AppUtils.logMessage("discount at stage 2 "+totalDiscount);

                // RoundingMode.DOWN cuts toward zero rather than rounding to nearest.
                totalDiscount = totalDiscount.setScale(2,RoundingMode.DOWN);

                AppUtils.logMessage("discount at stage 3 "+totalDiscount);

                finalPrice = String.valueOf(totalDiscount);

                AppUtils.logMessage("discount at stage 4 "+totalDiscount);

                binding.websiteEdit.setText(finalPrice.trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }else if(binding.zipEdit.getText().toString().trim().length()>0 && binding.nameEdit.getText().toString().trim().length()<=0){

                finalPrice = binding.zipEdit.getText().toString();
                binding.websiteEdit.setText(""+finalPrice);

            }else {
                finalPrice = "-1";
                binding.websiteEdit.setText("");
            }

        }
    }

    /**
     * Swaps the progress bar for the done image and title. One second later it closes the dialog
     * and then either resets the form or closes the screen with RESULT_OK. If setting this up
     * throws, it resets or closes at once.
     */
    public final void showDoneAndFinish(){

        try{

            if(doneImage != null){
                doneImage.setVisibility(View.VISIBLE);
            }

            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            if (progressTitle != null) {
                progressTitle.setText(getResources().getString(R.string.done_lable));
            }


            // The handler is created on the main thread, so the delayed action runs there and can
            // touch views.
            new Handler().postDelayed(() -> {

                try {

                    if(dialog!=null){
                        if(dialog.isShowing()){
                            dialog.dismiss();
                        }
                    }

                    if(resetAfterSave){
                        resetForm();
                    }else {
                        binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                        AppUtils.hideKeyboard(AddItem.this);

                        Toast.makeText(AddItem.this, getResources().getString(R.string.update_msg),
                                Toast.LENGTH_SHORT).show();

                        setResult(RESULT_OK);
                        finish();
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }

            }, 1000);

        }catch (Exception ex){
            ex.printStackTrace();

            if(resetAfterSave){

                resetForm();
            }else {
                binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                AppUtils.hideKeyboard(AddItem.this);

                Toast.makeText(AddItem.this, getResources().getString(R.string.update_msg),
                        Toast.LENGTH_SHORT).show();

                setResult(RESULT_OK);
                finish();
            }

        }
    }


    /**
     * Joins the ids of the categories marked selected "T" and, when there is at least one, sends
     * request 4083 with the item id and imageIds. Nothing is sent when no category is selected.
     */
    public final void updateItemCategories(){

        String labelIds = "";

        for(int x=0;x<categories.size();x++){

            if(categories.get(x).selected.equalsIgnoreCase("T")){
                if(labelIds.trim().length()>0){
                    labelIds=labelIds+","+ categories.get(x).id;
                }else {
                    labelIds=""+ categories.get(x).id;
                }
            }

        }

        // The joined text is also compared with the literal "null".
        if(labelIds!=null && labelIds.trim().length()>0 && !labelIds.trim().equalsIgnoreCase("null")){

            HashMap<String,String> categoryMap = new HashMap<>();

            categoryMap.put("ItemID",itemId);
            categoryMap.put("ImageIDs",imageIds);
            categoryMap.put("CategoryID",labelIds);

            new ApiRequest(AddItem.this, 4083, new JsonParams().buildParamsFromMap(true,true,false, this, categoryMap), AddItem.this, true).dispatchRequest();

        }
    }

    /**
     * Under a parent popup, and for main sizes other than "2", twentyFirstRelativeLayout gets half
     * the side margin on each side.
     */
    public final void adjustImageMargins() {

        if(!hasNoParentPopup && !mainSize.equalsIgnoreCase("2")){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.twentyFirstRelativeLayout.getLayoutParams();
            layoutParams.setMargins(BaseApplicationBM.sideMargin /2, 0, BaseApplicationBM.sideMargin /2, 0);
            binding.twentyFirstRelativeLayout.setLayoutParams(layoutParams);
        }


    }

    /**
     * Joins the selected category ids like updateItemCategories, but always sends request 3032,
     * even when the list is empty.
     */
    public final void requestCategoryUpdate() {

        String labelIds = "";

        for(int x=0;x<categories.size();x++){

            if(categories.get(x).selected.equalsIgnoreCase("T")){

                if(labelIds.trim().length()>0){
                    labelIds=labelIds+","+ categories.get(x).id;
                }else {
                    labelIds=""+ categories.get(x).id;
                }


            }

        }

        JSONObject object = new JsonParams().buildParamsWithPair(true,true,
                false, this,"CategoryID",labelIds);

        try {
            object.put("ItemID", itemId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(this, 3032, object, AddItem.this, true).dispatchRequest();

    }

    /**
     * Rebuilds the category chips from the categories list. With at least one entry, the heading
     * and chips replace the hint field and the divider goes back to the hint color, clearing any
     * red set by validateInput.
     */
    public  void refreshCategoryLabels() {

        if(categories.size()>0){
            binding.secondTextView.setText(getResources().getString(R.string.category_small));
        }else {
            binding.secondTextView.setText(" ");
        }

        binding.chipsLayout.removeAllViews();
        if(categories.size()>0){
            binding.firstDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
            binding.cityEdit.setVisibility(View.GONE);
            binding.chipsLayout.setVisibility(View.VISIBLE);

            int margin = AppUtils.intDpToPixels(15,this);

            binding.chipsLayout.setPadding(0,margin,0,0);
        }else {
            binding.cityEdit.setVisibility(View.VISIBLE);
            binding.chipsLayout.setVisibility(View.GONE);
        }


        for(int x=0;x<categories.size();x++){

            // Each chip and its remove icon carry their list index as tag, and each icon gets its
            // own CategoryRemoveClickListener.
            RelativeLayout categoryLayout = (RelativeLayout) inflater.inflate(R.layout.flowlayout_sub_item_categories, binding.chipsLayout, false);

            TextView nameText = (TextView) categoryLayout.findViewById(R.id.tv_name);
            ImageView cancelImage = (ImageView) categoryLayout.findViewById(R.id.im_remove);

            nameText.setTypeface(typeface);
            nameText.setText(categories.get(x).label.trim());

            categoryLayout.setTag(x);
            cancelImage.setTag(x);

            binding.chipsLayout.addView(categoryLayout);

            cancelImage.setOnClickListener(new CategoryRemoveClickListener(this));
        }

    }

    /**
     * Rebuilds the color chips in edit mode only; these chips get no remove listener.
     */
    public  void refreshColorChips() {

        if(!isEditMode){
            return;
        }

        if(colorVariants.size()>0){
            binding.twentiethTextView.setText("Color");
            binding.secondDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
        }else {
            binding.twentiethTextView.setText(" ");
        }

        binding.tagsLayout.removeAllViews();
        if(colorVariants.size()>0){
            binding.fourthTextView.setVisibility(View.GONE);
            binding.tagsLayout.setVisibility(View.VISIBLE);

            binding.tagsLayout.setPadding(0,0,0,0);
        }else {
            binding.fourthTextView.setVisibility(View.VISIBLE);
            binding.tagsLayout.setVisibility(View.GONE);
        }


        for(int x=0;x<colorVariants.size();x++){

            RelativeLayout categoryLayout = (RelativeLayout) inflater.inflate(R.layout.flowlayout_sub_item_categories, binding.secondaryTagsLayout, false);

            TextView nameText = (TextView) categoryLayout.findViewById(R.id.tv_name);
            ImageView cancelImage = (ImageView) categoryLayout.findViewById(R.id.im_remove);

            nameText.setTypeface(typeface);
            nameText.setText(colorVariants.get(x).trim());

            categoryLayout.setTag(x);
            cancelImage.setTag(x);

            binding.tagsLayout.addView(categoryLayout);
        }

    }

    /**
     * Rebuilds the size chips in edit mode only; a non-empty list also resets fourthDividerView,
     * which validateInput turns red when no variant exists.
     */
    public  void refreshSizeChips() {

        if(!isEditMode){
            return;
        }

        if(sizeVariants.size()>0){
            binding.seventeenthTextView.setText("Size");
            binding.fourthDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
        }else {
            binding.seventeenthTextView.setText(" ");
        }

        binding.footerTagsLayout.removeAllViews();
        if(sizeVariants.size()>0){
            binding.twentyFirstTextView.setVisibility(View.GONE);
            binding.footerTagsLayout.setVisibility(View.VISIBLE);

            binding.footerTagsLayout.setPadding(0,0,0,0);
        }else {
            binding.twentyFirstTextView.setVisibility(View.VISIBLE);
            binding.footerTagsLayout.setVisibility(View.GONE);
        }


        for(int x=0;x<sizeVariants.size();x++){

            RelativeLayout categoryLayout = (RelativeLayout) inflater.inflate(R.layout.flowlayout_sub_item_categories, binding.secondaryTagsLayout, false);

            TextView nameText = (TextView) categoryLayout.findViewById(R.id.tv_name);
            ImageView cancelImage = (ImageView) categoryLayout.findViewById(R.id.im_remove);

            nameText.setTypeface(typeface);
            nameText.setText(sizeVariants.get(x).trim());

            categoryLayout.setTag(x);
            cancelImage.setTag(x);

            binding.footerTagsLayout.addView(categoryLayout);
        }

    }

    /**
     * Closes the screen, returning RESULT_OK with the update toast when hasUnsavedChanges is set.
     */
    @Override
    public void onBackPressed() {


        binding.headerLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        AppUtils.hideKeyboard(AddItem.this);

        if(hasUnsavedChanges){

            Toast.makeText(AddItem.this, getResources().getString(R.string.update_msg),
                    Toast.LENGTH_SHORT).show();

            setResult(RESULT_OK);
        }

        finish();

    }


    /**
     * Reads the intent, fills the form for edit or from saved defaults for add, and applies the
     * tax and delivery switches. The final flag values then come from AppConfig. After that,
     * setupViews, refreshFieldViews, logScreenEvent, the hints, bindTextWatchers and
     * updateFieldVisibility run in that order, each reading the flags set before it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is locked to portrait.
        AppUtils.lockPortraitOrientation(this);
        binding = DataBindingUtil.setContentView(this, R.layout.add_item);

        try {
            // Autofill is turned off for the item name on API 26 and later.
            if(Build.VERSION.SDK_INT>=26){

                binding.addressEdit.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String s_3D_Text = getResources().getString(R.string.upload_images).replace(AppConfig.newLineToken,"\n");
        binding.twelfthTextView.setText(s_3D_Text);

        instance = AddItem.this;
        // The image list is static, so leftovers from an earlier screen are cleared before any
        // extras are read.
        selectedImages.clear();

        if(getIntent().hasExtra("mainsize")){
            mainSize = getIntent().getStringExtra("mainsize");
        }

        if(!AppUtils.checkLollipopOrLater() && Build.MANUFACTURER.equalsIgnoreCase("samsung")){
            isSamsungDevice = true;
        }

        if(getIntent().hasExtra("type")){

            if(getIntent().getStringExtra("type").equalsIgnoreCase("add")){
                isEditMode = false;
            }else {
                isEditMode = true;
            }

        }

        if(getIntent().hasExtra("currency")){
            binding.eighthTextView.setText(getIntent().getStringExtra("currency"));
        }

        if(getIntent().hasExtra("show_website")){
            showWebsiteValue = getIntent().getStringExtra("show_website");
        }

        // The website flag is the inverse of the extra: "F" means show.
        if(getIntent().hasExtra("show_website") && getIntent().getStringExtra("show_website").equalsIgnoreCase("F")){
            showWebsite = true;
        }else {
            showWebsite = false;
        }

        binding.eleventhIcon.setImageResource(R.mipmap.ic_tick_gradient);

        if(ParentLablesPopUp.instance!=null){
            hasNoParentPopup = false;
        }else {
            hasNoParentPopup = true;
        }

        inflater = LayoutInflater.from(this);

        if(getIntent().hasExtra("havevarients")){

            if(getIntent().getStringExtra("havevarients").equalsIgnoreCase("T")){
                hasVariants = true;
            }else {
                hasVariants = false;
            }

        }

        // "showProductVariants" set to anything other than "T" also forces hasVariants false;
        // without the extra, both stay as they were.
        if(getIntent().hasExtra("showProductVariants")){

            if(getIntent().getStringExtra("showProductVariants").equalsIgnoreCase("T")){
                showVariantsInPopup = true;
            }else {
                showVariantsInPopup = false;
                hasVariants = false;
            }
        }



        if(showVariantsInPopup){
            binding.firstLinearLayout.setVisibility(View.VISIBLE);
        }

        if(isEditMode){
            binding.topBarBinding.labelHome.setText(getResources().getString(R.string.edit_lable)+" "+ AppConfig.itemLabel);

            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.eighteenthRelativeLayout.setVisibility(View.GONE);

            binding.firstTextView.setText(getResources().getString( R.string.btn_update));

            if(getIntent().hasExtra("id")){
                itemId = getIntent().getStringExtra("id");
            }

            if(getIntent().hasExtra("productId")){
                productId = getIntent().getStringExtra("productId");
            }

            // The literal "null" and blank values are ignored.
            if(getIntent().hasExtra("thridpartyurl") && getIntent().getStringExtra("thridpartyurl")!=null && !getIntent().getStringExtra("thridpartyurl").equalsIgnoreCase("null") && getIntent().getStringExtra("thridpartyurl").trim().length()>0){
                binding.companyEdit.setText(getIntent().getStringExtra("thridpartyurl").trim());

            }

            if(getIntent().hasExtra("inventorytrack")){
                trackInventory = getIntent().getBooleanExtra("inventorytrack", true);
            }

            if(getIntent().hasExtra("shippingAddressrequire")){
                shippingRequired = getIntent().getBooleanExtra("shippingAddressrequire", false);

                // The extra is inverted on the way in, and sendItemRequest inverts it again on the
                // way out.
                shippingRequired = !shippingRequired;
            }


            if(getIntent().hasExtra("thridpartyproduct")){
                thirdPartyProduct = getIntent().getBooleanExtra("thridpartyproduct", false);
            }


            if(getIntent().hasExtra("name")){
                binding.addressEdit.setText(getIntent().getStringExtra("name"));
            }

            if(getIntent().hasExtra("sku")){
                binding.emailEdit.setText(getIntent().getStringExtra("sku"));
            }

            if(getIntent().hasExtra("specs")){
                binding.stateEdit.setText(getIntent().getStringExtra("specs"));
            }

            // Specs and delivery count as enabled when their text arrived non-empty.
            if(binding.stateEdit.getText().toString().trim().length()>0){
                hasSpecs = true;
            }else {
                hasSpecs = false;
            }

            if(getIntent().hasExtra("desp")){
                binding.descriptionEdit.setText(getIntent().getStringExtra("desp"));
            }

            if(getIntent().hasExtra("price")){
                binding.zipEdit.setText(getIntent().getStringExtra("price"));
            }

            if(getIntent().hasExtra("delivery")){
                binding.titleEdit.setText(getIntent().getStringExtra("delivery"));
            }

            if(binding.titleEdit.getText().toString().trim().length()>0){
                deliveryEnabled = true;
            }else {
                deliveryEnabled = false;
            }

            if(getIntent().hasExtra("featured")){
                if(getIntent().getStringExtra("featured").equalsIgnoreCase("T")){
                    featured = true;
                    binding.fourthIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                }else {
                    binding.fourthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                }

            }

            if(getIntent().hasExtra("stock")){

                // Out of stock locks the count field at "1" and greys it out.
                if(getIntent().getStringExtra("stock").equalsIgnoreCase("T")){
                    inStock = true;
                    binding.countryEdit.setTextColor(getResources().getColor(R.color.black));
                    binding.countryEdit.setEnabled(true);
                    binding.ninthIcon.setImageResource(R.mipmap.ic_check_bo_checked);

                    if(getIntent().hasExtra("stockcount")){
                        binding.countryEdit.setText(getIntent().getStringExtra("stockcount"));
                    }

                }else {
                    inStock = false;
                    binding.countryEdit.setText("1");
                    binding.countryEdit.setEnabled(false);
                    binding.countryEdit.setTextColor(getResources().getColor(R.color.gray_text));
                    binding.ninthIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                }

            }

            // "P" fills the percent field and "F" the flat field from "isdiscount", which must be
            // present whenever discount_type is, since its value is read without a null check.
            if(getIntent().hasExtra("discount_type")){

                if(getIntent().getStringExtra("discount_type").equalsIgnoreCase("P")){
                    isFlatDiscount = false;
                    binding.nameEdit.setText("");
                    binding.phoneEdit.setText("");

                    binding.fifteenthTextView.setTextColor(getResources().getColor(R.color.tealish));
                    binding.eighthTextView.setTextColor(getResources().getColor(R.color.light_description_text));

                    binding.eighthTextView.setTextColor(getResources().getColor(R.color.grey_Light));
                    binding.fifteenthTextView.setTextColor(getResources().getColor(R.color.tealish));

                    binding.thirdInputLayout.setVisibility(View.VISIBLE);
                    binding.fourthInputLayout.setVisibility(View.GONE);

                    binding.nameEdit.setText(getIntent().getStringExtra("isdiscount"));



                }else if(getIntent().getStringExtra("discount_type").equalsIgnoreCase("F")){
                    isFlatDiscount = true;
                    binding.nameEdit.setText("");
                    binding.phoneEdit.setText("");


                    binding.fifteenthTextView.setTextColor(getResources().getColor(R.color.light_description_text));
                    binding.eighthTextView.setTextColor(getResources().getColor(R.color.tealish));

                    binding.eighthTextView.setTextColor(getResources().getColor(R.color.tealish));
                    binding.fifteenthTextView.setTextColor(getResources().getColor(R.color.grey_Light));


                    binding.thirdInputLayout.setVisibility(View.GONE);
                    binding.fourthInputLayout.setVisibility(View.VISIBLE);

                    binding.phoneEdit.setText(getIntent().getStringExtra("isdiscount"));


                }

                // Any of "0", "0.0" or "0.00" means no discount; other text turns the discount on.
                if(getIntent().getStringExtra("isdiscount").equalsIgnoreCase("0") || getIntent().getStringExtra("isdiscount").equalsIgnoreCase("0.0") || getIntent().getStringExtra("isdiscount").equalsIgnoreCase("0.00")){
                    discountEnabled = false;
                    binding.secondIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                    binding.nameEdit.setText("");

                    binding.eighthRelativeLayout.setVisibility(View.GONE);
                }else {
                    discountEnabled = true;
                    binding.secondIcon.setImageResource(R.mipmap.ic_check_bo_checked);
                    binding.eighthRelativeLayout.setVisibility(View.VISIBLE);
                }
            }else {
                discountEnabled = false;
                binding.secondIcon.setImageResource(R.mipmap.ic_check_box_uncheck);
                binding.nameEdit.setText("");

                binding.eighthRelativeLayout.setVisibility(View.GONE);
            }

            if(getIntent().hasExtra("finalprice")){
                binding.websiteEdit.setText(getIntent().getStringExtra("finalprice"));
            }

            if(getIntent().hasExtra("uris_array") && getIntent().hasExtra("ids_array")){

                ArrayList<String> imageUris = new ArrayList<>();
                ArrayList<String> imageIds = new ArrayList<>();

                imageUris = getIntent().getStringArrayListExtra("uris_array");
                imageIds = getIntent().getStringArrayListExtra("ids_array");


                // Images are loaded only from two non-empty lists of equal length; each becomes an
                // uploaded server image, with its url also used as the thumbnail.
                if(imageUris!=null && imageUris.size()>0 && imageIds !=null && imageIds.size()>0 && imageUris.size()==imageIds.size()){



                    for(int x=0;x<imageIds.size();x++){
                        ImageItem item  = new ImageItem();
                        item.isUploaded = "T";
                        item.isAddButton = "F";
                        item.isLocal = "F";

                        item.imageId = imageIds.get(x);

                        item.imageUrl = imageUris.get(x);

                        item.thumbUrl = imageUris.get(x);

                        selectedImages.add(item);
                    }

                    // The add tile is appended while fewer than five images are listed.
                    if(selectedImages.size()<5){

                        ImageItem item = new ImageItem();
                        item.isAddButton = "T";
                        item.isUploaded = "F";

                        selectedImages.add(item);
                    }

                    LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.item_animation_from_right);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.eighteenthRelativeLayout.setVisibility(View.GONE);
                    imageAdapter = new ImageAdapter(this, selectedImages);
                    binding.recyclerView.setAdapter(imageAdapter);
                    binding.recyclerView.setLayoutAnimation(animation);
                    binding.recyclerView.scheduleLayoutAnimation();

                }else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.eighteenthRelativeLayout.setVisibility(View.VISIBLE);

                    remainingImageSlots = 5;
                }
            }else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.eighteenthRelativeLayout.setVisibility(View.VISIBLE);

                remainingImageSlots = 5;
            }

            // Taxes are paired by index from "t_lables" and "t_ids", so the id list must be at
            // least as long as the label list.
            if(getIntent().hasExtra("t_lables") && getIntent().hasExtra("t_ids")){

                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> labelIds = new ArrayList<>();

                labels = getIntent().getStringArrayListExtra("t_lables");
                labelIds = getIntent().getStringArrayListExtra("t_ids");


                for(int i=0;i<labels.size();i++){

                    ProfileSettings tax = new ProfileSettings();
                    tax.value = labelIds.get(i);
                    tax.name = labels.get(i);

                    taxes.add(tax);
                }

                refreshTaxViews();
            }

            if(getIntent().hasExtra("sizevariants") && getIntent().hasExtra("sizevariants")){
                sizeVariants = getIntent().getStringArrayListExtra("sizevariants");
                refreshSizeChips();
            }


            if(getIntent().hasExtra("colorvariants") && getIntent().hasExtra("colorvariants")){
                colorVariants = getIntent().getStringArrayListExtra("colorvariants");
                refreshColorChips();
            }



            // In edit mode, tax counts as enabled whenever any taxes were passed in.
            if(taxes.size()>0){
                taxEnabled = true;
            }else {
                taxEnabled = false;
            }



            if(getIntent().hasExtra("c_lables") && getIntent().hasExtra("c_ids")){

                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> labelIds = new ArrayList<>();

                labels = getIntent().getStringArrayListExtra("c_lables");
                labelIds = getIntent().getStringArrayListExtra("c_ids");



                // Categories from the extras are marked selected "T", so both category requests
                // include them.
                for(int i=0;i<labels.size();i++){

                    CategoryLabel category = new CategoryLabel();
                    category.id = labelIds.get(i);
                    category.label = labels.get(i);
                    category.selected = "T";

                    categories.add(category);
                }

                refreshCategoryLabels();



            }





            binding.eighteenthTextView.setBackground(getResources().getDrawable(R.drawable.delete_border));
            binding.eighteenthTextView.setPadding(AppUtils.intDpToPixels(0,this),AppUtils.intDpToPixels(10,this),AppUtils.intDpToPixels(0,this),AppUtils.intDpToPixels(10,this));
            binding.eighteenthTextView.setText(R.string.delet_lble);
            binding.eighteenthTextView.setTextColor(getResources().getColor(R.color.red));

        }else {

            showWebsite = true;
            showWebsiteValue = "F";

            binding.eighthTextView.setTextColor(getResources().getColor(R.color.grey_Light));
            binding.fifteenthTextView.setTextColor(getResources().getColor(R.color.tealish));

            binding.topBarBinding.labelHome.setText(getResources().getString(R.string.add_lable)+" "+ AppConfig.itemLabel);

            // INVISIBLE keeps the list's space, while the empty add area shows on top.
            binding.recyclerView.setVisibility(View.INVISIBLE);
            binding.eighteenthRelativeLayout.setVisibility(View.VISIBLE);

            remainingImageSlots = 5;

            shippingRequired = AppPrefs.getHasShippingAddressCatalog(this);
            showWebsite = !AppPrefs.getKeyHideWebsite(this);
            trackInventory = AppPrefs.getTrackInventoryCatalog(this);
            discountEnabled = AppPrefs.getKeyDiscountEnables(this);
            deliveryEnabled = AppPrefs.getKeyDeliveryEnables(this);
            taxEnabled = AppPrefs.getKeyTaxesEnables(this);
            thirdPartyProduct = AppPrefs.getKeyNavigationUrlEnables(this);
            hasSpecs = AppPrefs.getKeySpecsEnables(this);



            // Saved categories and taxes are appended; failures while reading them are ignored.
            if(AppPrefs.getSavedLabels(this)!=null){
                try{
                    categories.addAll(AppPrefs.getSavedLabels(this));
                }catch (Exception ex){

                }

            }


            if(AppPrefs.getSavedTaxes(this)!=null){
                try{
                    taxes.addAll(AppPrefs.getSavedTaxes(this));
                }catch (Exception ex){

                }

            }

            // A label passed in through "slable_id" and "slable_naem" is added unless an entry
            // with that id is already listed.
            if(getIntent().hasExtra("slable_id") && getIntent().hasExtra("slable_naem")){

                boolean isExist = false;

                if(categories.size()>0){

                    for(int x=0;x<categories.size();x++){
                        if(categories.get(x).id.equalsIgnoreCase( getIntent().getStringExtra("slable_id"))){
                            isExist = true;
                        }
                    }
                }

                if(!isExist){

                    CategoryLabel category = new CategoryLabel();

                    category.id = getIntent().getStringExtra("slable_id");
                    category.label = getIntent().getStringExtra("slable_naem");

                    categories.add(category);

                }


            }

            // A new item has nothing to delete, so the delete button is hidden.
            binding.eighteenthTextView.setVisibility(View.GONE);

            refreshCategoryLabels();
            refreshTaxViews();
        }

        // show_tax other than "T" empties the taxes and turns tax off.
        if(getIntent().hasExtra("show_tax")){

            if(getIntent().getStringExtra("show_tax").equalsIgnoreCase("T")){
                taxVisible = true;
            }else {
                taxes.clear();
                taxVisible = false;
                taxEnabled = false;
            }

        }

        // show_DC other than "T" turns delivery off and empties its field.
        if(getIntent().hasExtra("show_DC")){

            if(getIntent().getStringExtra("show_DC").equalsIgnoreCase("T")){
                showDeliveryCharges = true;
            }else {
                showDeliveryCharges = false;
                deliveryEnabled = false;
                binding.titleEdit.setText("");
            }

        }


        // Whatever the extras said, the two visibility flags are then taken from AppConfig; the
        // extras only cleared the data above.
        showDeliveryCharges = AppConfig.showDeliveryCharges;

        taxVisible = AppConfig.showTax;

        // setupViews must come after the flags, because basic mode and refreshFieldViews read
        // them.
        setupViews();

        refreshFieldViews(false,false);

        logScreenEvent();

        String final_text = getResources().getString(R.string.final_price);

        // When a currency is shown, both price hints get it appended in brackets.
        if(binding.eighthTextView.getText().toString().trim().length()>0){
            final_text = getResources().getString(R.string.final_price)+" ("+binding.eighthTextView.getText().toString().trim()+")";
        }



        binding.eleventhInputLayout.setHint(final_text);



        String dish_text = getResources().getString(R.string.catalog_dishprice);

        if(binding.eighthTextView.getText().toString().trim().length()>0){
            dish_text = getResources().getString(R.string.catalog_dishprice)+" ("+binding.eighthTextView.getText().toString().trim()+")";
        }

        binding.sixthInputLayout.setHint(dish_text);


        // Runs after setupViews so its error tags and watchers are added to fields that are
        // already wired.
        bindTextWatchers();
        updateFieldVisibility(false);
    }

    /**
     * Clears the static activity handle, the shared image list and the selection so that no later
     * screen sees this form's state.
     */
    @Override
    public void onDestroy() {
        instance = null;
        selectedImages.clear();
        selectedIndex = -1;
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-reads the AppConfig flags on every resume. Tax or delivery that was switched off
     * elsewhere is hidden here and disabled, and the delivery field is emptied and its error
     * cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppUtils.emptyHook(this);

        showDeliveryCharges = AppConfig.showDeliveryCharges;

        taxVisible = AppConfig.showTax;

        try {
            if (!taxVisible) {

                taxEnabled = false;
                binding.thirtyThirdRelativeLayout.setVisibility(View.GONE);
                binding.thirtyThirdRelativeLayout.setTag("off");

                binding.fifthDividerView.setBackgroundColor(getResources().getColor(R.color.hint_color));
            }

            if (!showDeliveryCharges) {

                deliveryEnabled = false;
                binding.firstInputLayout.setVisibility(View.GONE);
                binding.firstInputLayout.setTag("off");

                binding.titleEdit.setTag("ERROR_OFFF");

                binding.titleEdit.setError(null);

                binding.titleEdit.setText("");
            }
        }catch (Exception e){
        }


    }
}
