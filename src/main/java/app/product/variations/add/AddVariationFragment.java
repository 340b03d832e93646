/*
 * Screen for a product's sizes or its colours, chosen by the "type" argument. It shows a
 * horizontal list of default values to pick from and a vertical, draggable list of the product's
 * variants. Picks, renames, deletes, reorders and colour changes all go through
 * AddProductVariationViewModel. That view model's colours and variations live data both feed
 * show(), which redraws both lists on success and relies on the adapters that initViews creates.
 * Going back asks the view model to rebuild its selected lists and sends a result to the target
 * fragment.
 */
package app.product.variations.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.variation.model.AddProductVarientModel;
import app.catalog.variation.model.DefaultColorModel;
import app.catalog.variation.model.DefaultSizeModel;
import app.catalog.variation.model.VarientType;
import app.catalog.variation.viewmodel.AddProductVariationViewModel;
import app.editor.state.EditAction;
import app.product.adapters.DefaultColorAdapter;
import app.product.adapters.SizeAdapter;
import app.ui.action.GlobalAction;
import app.ui.base.BaseFragment;
import app.ui.binder.ViewBinder;
import app.ui.binder.ViewBinderAdapter;

import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

import d.a.a.k0.decoration.callbacks.ReorderTouchCallback;
import d.a.a.k0.util.ActionHelpersKt;
import d.a.a.k0.v.variants.VariantAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Sizes ("S") or colours ("C") of the product: the defaults to choose from above, the product's
 * variants below, each of which can be renamed, recoloured, deleted, given photos or dragged to
 * another place.
 */
public final class AddVariationFragment extends BaseFragment<AddProductVariationViewModel> implements ProductVariationActivity.BackHandlingFragment {

    /**
     * Must be set before createViewModel, which builds its ViewModelProvider from it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Horizontal list of default sizes or colours, holding the single binder made in initViews.
     */
    public ViewBinderAdapter defaultsAdapter;
    /**
     * show() replaces all of its items on each success.
     */
    public VariantAdapter variantsAdapter;
    /**
     * The variants adapter's drag-start callback reads this field only when a drag starts, so it
     * can be assigned after that adapter is built.
     */
    public ItemTouchHelper touchHelper;

    public static final Companion companion = new Companion();

    public static final class Companion {
        /** Opens the screen for type "S" or "C"; the result goes to target on request code 6. */
        public final void show(Fragment target, FragmentManager fm, Fragment host, String type) {
            AddVariationFragment fragment = new AddVariationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragment.setArguments(bundle);
            // Uses the same request code 6 as ProductFragment's screen.
            fragment.setTargetFragment(target, 6);
            // With a null manager the fragment is built but never shown.
            if (fm != null) {
                // Replaces what the container holds and records the change on the back stack under
                // the class name, so popping it restores the previous screen.
                fm.beginTransaction().replace(R.id.container_variations, fragment, AddVariationFragment.class.getSimpleName())
                        .addToBackStack(AddVariationFragment.class.getSimpleName()).commit();
            }
        }
    }

    public final boolean isColor() {
        // Any type other than "C", including a missing type or null arguments, counts as sizes.
        return "C".equals(getArguments() == null ? null : getArguments().getString("type"));
    }

    @Override
    public AddProductVariationViewModel createViewModel() {
        AddProductVariationViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(AddProductVariationViewModel.class);
        // Tells the view model which kind of variant to load and edit, read from the same argument
        // as isColor.
        viewModel.setVariationType(isColor() ? VarientType.COLOR : VarientType.SIZE);
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_variation;
    }

    @Override
    public void initViews() {
        // Uses getView, so a call before the view exists fails here.
        View root = getView();
        ((TextView) root.findViewById(R.id.toolbarTitle)).setText(isColor() ? R.string.color : R.string.size);
        root.findViewById(R.id.backButton).setOnClickListener(v -> requireActivity().onBackPressed());
        // Maps each model class to its binder. Only one entry is added, for the kind of default
        // list shown.
        LinkedHashMap binders = new LinkedHashMap();
        // A colour pick passes the picked colour. A size pick passes the size's value together
        // with its isAdd flag.
        ViewBinder defaults = isColor()
                ? new DefaultColorAdapter(color -> { getViewModel().colorPicked(color); return Unit.INSTANCE; })
                : new SizeAdapter(size -> { getViewModel().sizePicked(size.getValue(), size.isAdd()); return Unit.INSTANCE; });
        binders.put(defaults.getModelClass(), defaults);
        defaultsAdapter = new ViewBinderAdapter(binders);
        RecyclerView defaultsList = root.findViewById(R.id.recyclerView);
        defaultsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        defaultsList.setAdapter(defaultsAdapter);
        // The first callback starts a drag on touchHelper, the second calls onReordered and the
        // third passes a row's action and variant to onVariantAction.
        variantsAdapter = new VariantAdapter(holder -> touchHelper.startDrag(holder), () -> { onReordered(); return Unit.INSTANCE; },
                (action, variant) -> { onVariantAction(action, variant); return Unit.INSTANCE; });
        RecyclerView variantsList = root.findViewById(R.id.variantsList);
        variantsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        variantsList.setAdapter(variantsAdapter);
        // Attaching the helper links drag gestures on the variants list to ReorderTouchCallback,
        // which works on variantsAdapter.
        touchHelper = new ItemTouchHelper(new ReorderTouchCallback(variantsAdapter, requireContext()));
        touchHelper.attachToRecyclerView(variantsList);
    }

    /** A dropped row: the new order is sent when it differs from the one the server holds. */
    public final void onReordered() {
        // Keeps only AddProductVarientModel rows, so any other row type in the adapter is left out
        // of the order sent.
        ArrayList<AddProductVarientModel> order = new ArrayList<>();
        for (Object each : variantsAdapter.getItems()) {
            if (each instanceof AddProductVarientModel) {
                order.add((AddProductVarientModel) each);
            }
        }
        // List equality compares element by element in order, so dropping a row back in its old
        // place sends nothing.
        if (!order.equals(getViewModel().getVariations())) {
            getViewModel().reorderVariants(order);
        }
    }

    public final void onVariantAction(EditAction action, AddProductVarientModel variant) {
        // The action's ordinal is mapped through ActionSwitchMap to a case number: 1 rename, 2 and
        // 5 photos, 3 recolour, 4 delete. Any other number falls to default and does nothing.
        switch (ActionSwitchMap.EDIT_ACTION_CASES[action.ordinal()]) {
            case 1:
                // The dialog starts from the variant's current value. Its callback sends the new
                // name with the returned id, and for colours keeps the variant's colour code.
                showEditDialog(0, getString(isColor() ? R.string.color : R.string.size), variant.getValue(), variant.getId(), (id, name) -> {
                    if (isColor()) {
                        getViewModel().updateColorVariant(variant.getColorCode(), name, id);
                    } else {
                        getViewModel().updateSizeVariant(name, id);
                    }
                    return Unit.INSTANCE;
                });
                break;
            case 2:
            case 5:
                VariantImageUploadFragment.companion.show(getParentFragmentManager(), variant.getId(), variant.limit);
                break;
            case 3:
                // Opens the colour picker on the variant's current colour and id. Its answer is
                // handled in onActivityResult.
                ColorPickerFragment.PickerLauncher.launchWithDefaults(ColorPickerFragment.Companion, this, getParentFragmentManager(), variant.getColorCode(), variant.getId(), false, null, 32, null);
                break;
            case 4:
                // Deletes at once. This screen asks for no confirmation.
                getViewModel().deleteVariant(variant.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The colour picker answers on request 1 with the picked colour for the variant it was
        // opened for.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            // Searches the variations by id to reuse the current name. With no match nothing is
            // updated, and every variant with that id is updated.
            for (Object each : getViewModel().getVariations()) {
                if (each instanceof AddProductVarientModel && ((AddProductVarientModel) each).getId().equals(id)) {
                    // Sends the picked colour code from "variantFinalColor" together with the
                    // variant's unchanged name.
                    getViewModel().updateColorVariant(data.getStringExtra("variantFinalColor"), ((AddProductVarientModel) each).getValue(), id);
                }
            }
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Both live data streams drive the same show(), so a colours load and a variations change
        // redraw both lists in the same way.
        getViewModel().getColorsLiveData().observe(this, this::show);
        getViewModel().getVariationsLiveData().observe(this, this::show);
        // Loading starts only after both observers are attached.
        getViewModel().loadDefaults();
    }

    public final void show(GlobalAction<? extends ArrayList<Object>> it) {
        // The progress layout shows only for a LoadingResource whose isLoading is true. Success,
        // errors and every other state hide it.
        getView().findViewById(R.id.progressLayout).setVisibility(it instanceof GlobalAction.LoadingResource && ((GlobalAction.LoadingResource) it).isLoading() ? View.VISIBLE : View.GONE);
        if (it instanceof GlobalAction.SuccessResource) {
            // Both lists are read from the view model, not from the action's payload, and each
            // adapter gets a fresh copy of its list.
            variantsAdapter.setItems(new ArrayList<>(getViewModel().getVariations()));
            variantsAdapter.notifyDataSetChanged();
            defaultsAdapter.submitList(new ArrayList<>(getViewModel().getDefaultVariations()));
        } else if (it instanceof GlobalAction.MessageResource) {
            // Every MessageResource shows the same "variation exists" toast, whatever its message.
            Toast.makeText(getActivity(), R.string.variation_exists, Toast.LENGTH_SHORT).show();
        } else if (it instanceof GlobalAction.ActionResource) {
            // Passes the view model's current error message along with the action type.
            ActionHelpersKt.takeActions(((GlobalAction.ActionResource) it).getActionType(), requireActivity(), getViewModel().getErrorMessage());
        } else if (it instanceof GlobalAction.ExceptionResource) {
            // The error dialog's button only dismisses it.
            handleError(it, (dialog, which) -> dialog.dismiss());
        }
    }

    @Override
    public boolean handlesBackPress() {
        // The lists the catalogue item shows are rebuilt, then the overview is told to reload.
        getViewModel().updateSelectedLists();
        ActionHelpersKt.sendBack(this, new Intent(), true);
        return true;
    }

    /**
     * Nothing to refresh here, since the lists change only through the view model's live data.
     */
    @Override
    public void refreshData() {
    }
}
