/*
 * Edit screen for one product variant, opened with the variant's current values passed as string
 * arguments. Those arguments seed ManageProductVarientViewModel, which then loads the variant, and
 * the loaded values fill the form. Save copies the form into the view model and asks it to update.
 * A successful update sends a result to the target fragment. Other results of the load or the
 * update go to onAction. Back pops the stack without sending a result.
 */
package app.product.variations.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.catalog.variation.model.ListManageVariant;
import app.catalog.variation.viewmodel.ManageProductVarientViewModel;
import app.ui.action.GlobalAction;
import app.ui.base.BaseFragment;

import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

import d.a.a.k0.util.ActionHelpersKt;

import javax.inject.Inject;

/**
 * One variant's details: SKU, price, stock, discount and whether the website shows it.
 */
public final class ProductFragment extends BaseFragment<ManageProductVarientViewModel> implements ProductVariationActivity.BackHandlingFragment {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public static final Companion companion = new Companion();

    public static final class Companion {
        /** The seven values default to "" (mask bits 4 to 256). */
        public static void show$default(Companion companion, Fragment target, FragmentManager fm, String sku, String price, String itemsLeft, String discountType, String discountPerCent, String discountFlat, String finalPrice, String variantId, int mask, Object marker) {
            // Each bit replaces one argument with "": 4 sku, 8 price, 16 itemsLeft, 32
            // discountType, 64 discountPerCent, 128 discountFlat, 256 finalPrice. For example,
            // mask 12 blanks sku and price and keeps the rest. Bits 1 and 2 and marker have no
            // effect, and variantId is always passed as given.
            companion.show(target, fm, (mask & 4) != 0 ? "" : sku, (mask & 8) != 0 ? "" : price, (mask & 16) != 0 ? "" : itemsLeft, (mask & 32) != 0 ? "" : discountType,
                    (mask & 64) != 0 ? "" : discountPerCent, (mask & 128) != 0 ? "" : discountFlat, (mask & 256) != 0 ? "" : finalPrice, variantId);
        }

        public final void show(Fragment target, FragmentManager fm, String sku, String price, String itemsLeft, String discountType, String discountPerCent, String discountFlat, String finalPrice, String variantId) {
            ProductFragment fragment = new ProductFragment();
            Bundle bundle = new Bundle();
            bundle.putString("sku", sku);
            bundle.putString("price", price);
            bundle.putString("itemsLeft", itemsLeft);
            bundle.putString("discountType", discountType);
            bundle.putString("discountPerCent", discountPerCent);
            bundle.putString("discountFlat", discountFlat);
            bundle.putString("finalPrice", finalPrice);
            bundle.putString("variantId", variantId);
            fragment.setArguments(bundle);
            // Uses the same request code 6 as AddVariationFragment, so one target fragment
            // receives the results of both screens.
            fragment.setTargetFragment(target, 6);
            // A null manager leaves the fragment built but not shown.
            if (fm != null) {
                fm.beginTransaction().replace(R.id.container_variations, fragment, ProductFragment.class.getSimpleName())
                        .addToBackStack(ProductFragment.class.getSimpleName()).commit();
            }
        }
    }

    @Override
    public ManageProductVarientViewModel createViewModel() {
        ManageProductVarientViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(ManageProductVarientViewModel.class);
        // requireArguments throws if the fragment was created without arguments. Each missing key
        // falls back to "".
        Bundle args = requireArguments();
        // The seeded values are only a starting point: getVarients, called in initObservers, loads
        // the variant, and the form is filled from the loaded ListManageVariant.
        viewModel.setVariantId(args.getString("variantId", ""));
        viewModel.setSku(args.getString("sku", ""));
        viewModel.setPrice(args.getString("price", ""));
        viewModel.setItemsLeft(args.getString("itemsLeft", ""));
        viewModel.setDiscountType(args.getString("discountType", ""));
        viewModel.setDiscountPerCent(args.getString("discountPerCent", ""));
        viewModel.setDiscountFlat(args.getString("discountFlat", ""));
        viewModel.setFinalPrice(args.getString("finalPrice", ""));
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_manage_variant;
    }

    private String text(int id) {
        // Returns the trimmed text of an EditText in this view. An id that is not an EditText in
        // this layout throws.
        return ((EditText) getView().findViewById(id)).getText().toString().trim();
    }

    @Override
    public void initViews() {
        View root = getView();
        ((TextView) root.findViewById(R.id.toolbarTitle)).setText(R.string.variant_details);
        root.findViewById(R.id.backButton).setOnClickListener(v -> requireActivity().onBackPressed());
        // Save writes the sku, price, items left and percentage discount from the form, plus both
        // checkboxes. discountType, discountFlat and finalPrice are not read from the form here.
        root.findViewById(R.id.saveButton).setOnClickListener(v -> {
            ManageProductVarientViewModel viewModel = getViewModel();
            viewModel.setSku(text(R.id.skuInput));
            viewModel.setPrice(text(R.id.priceInput));
            viewModel.setItemsLeft(text(R.id.itemsLeftInput));
            viewModel.setDiscountPerCent(text(R.id.discountInput));
            viewModel.setInStock(((CheckBox) root.findViewById(R.id.inStockCheck)).isChecked());
            viewModel.setShowInWebsite(((CheckBox) root.findViewById(R.id.showInWebsiteCheck)).isChecked());
            // The outcome arrives through the getUpdateResult observer set up in initObservers.
            viewModel.updateVarients();
        });
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // On success the text fields come from the loaded variant, but the two checkboxes take
        // their state from the view model.
        getViewModel().getVariantsResult().observe(this, it -> {
            if (it instanceof GlobalAction.SuccessResource) {
                // Expects the success payload to be a ListManageVariant. Any other type throws a
                // ClassCastException.
                ListManageVariant variant = (ListManageVariant) ((GlobalAction.SuccessResource) it).getData();
                View root = getView();
                ((EditText) root.findViewById(R.id.skuInput)).setText(variant.getSKU());
                ((EditText) root.findViewById(R.id.priceInput)).setText(variant.getPrice());
                ((EditText) root.findViewById(R.id.itemsLeftInput)).setText(variant.getItemsLeft());
                ((EditText) root.findViewById(R.id.discountInput)).setText(variant.getDiscountPerCent());
                ((CheckBox) root.findViewById(R.id.inStockCheck)).setChecked(getViewModel().getInStock());
                ((CheckBox) root.findViewById(R.id.showInWebsiteCheck)).setChecked(getViewModel().getShowInWebsite());
            } else {
                // Loading and other states also go to onAction, which ignores everything except
                // actions and exceptions.
                onAction(it);
            }
        });
        getViewModel().getUpdateResult().observe(this, it -> {
            if (it instanceof GlobalAction.SuccessResource) {
                // The overview reloads its list on this result.
                ActionHelpersKt.sendBack(this, new Intent(), true);
            } else {
                onAction(it);
            }
        });
        // Loading starts only after both observers are attached.
        getViewModel().getVarients();
    }

    private void onAction(GlobalAction<?> it) {
        if (it instanceof GlobalAction.ActionResource) {
            // Passes no error message, unlike AddVariationFragment, which passes its view model's
            // message.
            ActionHelpersKt.takeActions(((GlobalAction.ActionResource) it).getActionType(), requireActivity(), null);
        } else if (it instanceof GlobalAction.ExceptionResource) {
            handleError(it, (dialog, which) -> dialog.dismiss());
        }
    }

    @Override
    public boolean handlesBackPress() {
        // Back pops only this screen and sends no result, so edits that were not saved are not
        // sent.
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void refreshData() {
    }
}
