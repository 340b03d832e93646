/*
 * Shows one variant's photos in a three-column grid, lets the user tap the add tile to pick an
 * image or tap an existing photo to toggle its selection, and deletes the selected server photos.
 * Companion.show stores variantId and imageLimit as arguments, which createViewModel hands to the
 * view model. initObservers registers three result streams before the first fetchImages call. A
 * successful image or status result resubmits the view model's variant list to the grid, and a
 * successful message result triggers another fetch. A picked image is copied into the cache
 * directory, inserted into that same list, and then uploaded.
 */
package app.product.variations.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.variation.model.ImageSourceType;
import app.catalog.variation.model.PreviewImageModel;
import app.catalog.variation.viewmodel.VariantImageUploadViewModel;
import app.product.adapters.PhotoAdapter;
import app.ui.action.GlobalAction;
import app.ui.base.BaseFragment;
import app.ui.binder.ViewBinderAdapter;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

import d.a.a.k0.util.ActionHelpersKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The photos of one variant: lists them, adds picked ones (compressed on upload), deletes the
 * selected ones.
 */
public final class VariantImageUploadFragment extends BaseFragment<VariantImageUploadViewModel> implements ProductVariationActivity.BackHandlingFragment {

    /** Request code of the image picker. */
    public static final int PICK_IMAGE = 21;

    /**
     * The injected factory is passed to ViewModelProvider in createViewModel, so injection has to
     * happen before that call.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * This is created in initViews, and onPhoto and every observer call it, so they depend on
     * initViews having already run.
     */
    public ViewBinderAdapter photos;

    public static final Companion companion = new Companion();

    public static final class Companion {
        public final void show(FragmentManager fm, String variantId, String imageLimit) {
            VariantImageUploadFragment fragment = new VariantImageUploadFragment();
            Bundle bundle = new Bundle();
            bundle.putString("variantId", variantId);
            bundle.putString("imageLimit", imageLimit);
            fragment.setArguments(bundle);
            // The fragment's tag and its back stack entry both use the simple class name, and
            // handlesBackPress pops that entry.
            fm.beginTransaction().replace(R.id.container_variations, fragment, VariantImageUploadFragment.class.getSimpleName())
                    .addToBackStack(VariantImageUploadFragment.class.getSimpleName()).commit();
        }
    }

    @Override
    public VariantImageUploadViewModel createViewModel() {
        VariantImageUploadViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(VariantImageUploadViewModel.class);
        // A missing variantId becomes an empty string and a missing imageLimit becomes "5".
        // Bundle.getString returns the default only when the key is absent or maps to null.
        viewModel.setVariantId(requireArguments().getString("variantId", ""));
        viewModel.setImageLimit(requireArguments().getString("imageLimit", "5"));
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_variant_images;
    }

    @Override
    public void initViews() {
        View root = getView();
        ((TextView) root.findViewById(R.id.toolbarTitle)).setText(R.string.variant_photos);
        root.findViewById(R.id.backButton).setOnClickListener(v -> requireActivity().onBackPressed());
        LinkedHashMap binders = new LinkedHashMap();
        binders.put(PreviewImageModel.class, new PhotoAdapter(image -> { onPhoto(image); return Unit.INSTANCE; }));
        photos = new ViewBinderAdapter(binders);
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        // The grid uses three columns, so with seven tiles the rows hold 3, 3 and 1.
        grid.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        grid.setAdapter(photos);
        root.findViewById(R.id.delete).setOnClickListener(v -> {
            String ids = "";
            // Only photos that are both selected and from the server add their id to the string
            // through addContact. Newly picked local photos are skipped, and when nothing
            // qualifies no delete request is made.
            for (PreviewImageModel image : getViewModel().getVariants()) {
                if (image.isSelected() && image.isFromServer()) {
                    ids = ActionHelpersKt.addContact(ids, image.getServerImageId());
                }
            }
            if (!ids.isEmpty()) {
                getViewModel().deleteImages(ids);
            }
        });
    }

    public final void onPhoto(PreviewImageModel image) {
        // The ADD tile opens the system content picker for any image type. Any other tile flips
        // its selection and redraws the whole grid.
        if (image.getImageType() == ImageSourceType.ADD) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            startActivityForResult(pick, PICK_IMAGE);
        } else {
            image.setSelected(!image.isSelected());
            photos.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, a different request code, or a result with no Uri falls through and
        // nothing changes.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied to a file, which the upload compresses and sends.
            File file = new File(requireActivity().getCacheDir(), "variant_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes both streams. Any failure while opening, reading or
            // writing shows the generic error toast and returns before the list is touched.
            try (InputStream in = requireActivity().getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop copies in 8 KB chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), R.string.default_error_msg, Toast.LENGTH_SHORT).show();
                return;
            }
            String path = file.getPath();
            ArrayList<PreviewImageModel> variants = getViewModel().getVariants();
            // The new entry goes in before the current last entry, so with three entries it lands
            // at index 2. Math.max keeps the index at 0 when the list is empty.
            variants.add(Math.max(0, variants.size() - 1), new PreviewImageModel(path, path, "", false, false, false, "", null, data.getData().toString(), "image/jpeg", ImageSourceType.GALLERY, false));
            getViewModel().refreshAddPlaceholder(true);
            getViewModel().uploadImageToServer((BaseApplicationBM) requireActivity().getApplication());
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // A fresh ArrayList is submitted each time, so the adapter never holds the same instance
        // that the view model keeps changing.
        getViewModel().getImagesResult().observe(this, it -> {
            if (it instanceof GlobalAction.SuccessResource) {
                getViewModel().refreshAddPlaceholder(false);
                photos.submitList(new ArrayList<>(getViewModel().getVariants()));
            } else {
                onAction(it);
            }
        });
        getViewModel().getStatusResult().observe(this, it -> {
            if (it instanceof GlobalAction.SuccessResource) {
                photos.submitList(new ArrayList<>(getViewModel().getVariants()));
            } else {
                onAction(it);
            }
        });
        getViewModel().getMessageResult().observe(this, it -> {
            if (it instanceof GlobalAction.MessageResource) {
                Toast.makeText(getActivity(), ((GlobalAction.MessageResource) it).getMessage(), Toast.LENGTH_SHORT).show();
            } else if (it instanceof GlobalAction.SuccessResource) {
                // A successful message result reloads the images from the server instead of
                // updating the list locally.
                getViewModel().fetchImages();
            } else {
                onAction(it);
            }
        });
        // The first fetch is made only after all three observers are registered, so its results
        // are observed.
        getViewModel().fetchImages();
    }

    /**
     * Loading and any other result types reach neither branch and are ignored here.
     */
    private void onAction(GlobalAction<?> it) {
        if (it instanceof GlobalAction.ActionResource) {
            ActionHelpersKt.takeActions(((GlobalAction.ActionResource) it).getActionType(), requireActivity(), null);
        } else if (it instanceof GlobalAction.ExceptionResource) {
            handleError(it, (dialog, which) -> dialog.dismiss());
        }
    }

    @Override
    public boolean handlesBackPress() {
        // The fragment pops its own back stack entry and returns true, which reports the back
        // press as handled.
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public void refreshData() {
    }
}
