/*
 * Shows a product's variations in a RecyclerView fed by ProductVariationViewModel. initObservers
 * sets everything up in order: it builds the adapter from three binders keyed by model class,
 * pushes toolbar and label strings into the view model, subscribes to the variants LiveData and
 * the shared LoadingState flag, and then asks the view model to prepareOptions. Each variants
 * update hides the progress layout and then submits the list, shows the progress layout again, or
 * reports an error with a retry action. Picking a colour or size row opens AddVariationFragment,
 * and clicking a variation of type 0 opens ProductFragment. View lookups go through a per-fragment
 * cache that is cleared when the view is destroyed.
 */
package app.product.variations.add;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import co.valrinia.marketing.R;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity.BackHandlingFragment;

import res.attrs.ResourceIds;
import app.editor.state.LoadingState;
import app.product.adapters.AddVariationTypeAdapter;
import app.product.adapters.AddVariationTypeViewHolder;
import app.product.adapters.VariationAdapter;
import app.product.adapters.VariationHintAdapter;
import app.product.adapters.VariationHintViewHolder;
import app.product.adapters.VariationViewHolder;
import app.catalog.variation.model.AddVarientHintModel;
import app.catalog.variation.model.AddVarientModel;
import app.catalog.variation.model.ProductVarientModel;
import app.catalog.variation.model.VarientType;
import app.catalog.variation.viewmodel.ProductVariationViewModel;
import app.util.AppUtils;
import d.a.a.k0.util.ActionHelpersKt;
import app.ui.binder.ViewBinder;
import app.ui.binder.ViewBinderAdapter;
import app.ui.action.GlobalAction;
import app.ui.extensions.ProductUtils;
import app.ui.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductVariationsFragment extends BaseFragment<ProductVariationViewModel> implements BackHandlingFragment {
  /**
   * Created in setupRecycler as a vertical, non-reversed layout manager.
   */
  public LinearLayoutManager layoutManager;

  /**
   * Map from resource id to found view, created on first lookup and emptied by refreshData; a null
   * entry counts as a miss and is looked up again.
   */
  public HashMap viewCache;
  /**
   * Must be assigned before createViewModel runs, otherwise that call throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  @NotNull
  public ViewModelProvider.Factory viewModelFactory;

  /**
   * Assigned only in setupRecycler; reading it earlier through getAdapter throws.
   */
  @NotNull
  public ViewBinderAdapter adapter;

  public static final Companion companion = new Companion(null);

  /**
   * On a cache miss it searches the fragment's root view and caches the result. It returns null
   * without caching when the fragment has no view yet, so lookups made before the view exists are
   * retried later.
   */
  public View findViewCached(int resourceId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View findViewById = (View)viewCache.get(resourceId);
    if (findViewById == null) {
      View view = getView();
      if (view == null) {
        return null;
      }
      findViewById = view.findViewById(resourceId);
      viewCache.put(resourceId, findViewById);
    }
    return findViewById;
  }

  @Override
  public boolean handlesBackPress() {
    ConstraintLayout mainLayout = (ConstraintLayout)findViewCached(ResourceIds.rootLayout);
    tintBackground(mainLayout);
    return false;
  }

  /**
   * Turns the row type into a code: ADD_COLOR gives "C", ADD_SIZE gives "S", and any other type
   * leaves an empty string. It then opens AddVariationFragment on the parent fragment manager,
   * passing this fragment in two argument positions.
   */
  public final void onVariationTypeSelected(@NotNull AddVarientModel data) {
    Intrinsics.checkNotNullParameter(data, "data");
    String type = "";
    if (data.getType() == VarientType.ADD_COLOR) {
      type = "C";
    }
    else if (data.getType() == VarientType.ADD_SIZE) {
      type = "S";
    }
    AddVariationFragment.companion.show(this, getParentFragmentManager(), this, type);
  }

  @NotNull
  public final ViewBinderAdapter getAdapter() {
    // Throws UninitializedPropertyAccessException if setupRecycler has not yet assigned the
    // adapter.
    ViewBinderAdapter current = adapter;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
    }
    return current;
  }

  public final void hideLoading() {
    ConstraintLayout constraintLayout = (ConstraintLayout)findViewCached(ResourceIds.progressLayout);
    if (constraintLayout != null) {
      ProductUtils.hide((View)constraintLayout);
    }
  }

  /**
   * Acts only when type is 0, opening ProductFragment with this variation's id; any other type is
   * ignored.
   */
  public final void openVariationDialog(int type, @NotNull ProductVarientModel data) {
    Intrinsics.checkNotNullParameter(data, "data");
    if (type == 0) {
      ProductFragment.Companion.show$default(ProductFragment.companion, this, getParentFragmentManager(), null, null, null, null, null, null, null, data.getVariantId(), 508, null);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Reloads the options only for request code 6 returning RESULT_OK; every other result is
    // ignored.
    if (requestCode == 6) {
      if (resultCode == Activity.RESULT_OK) {
        ProductVariationViewModel viewModel = getViewModel();
        if (viewModel != null) {
          viewModel.prepareOptions();
        }
      }
    }
  }

  @Override
  @Nullable
  public ProductVariationViewModel createViewModel() {
    ViewModelProvider.Factory factory = viewModelFactory;
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
    }
    // The provider is scoped to this fragment, so repeated calls return the same view model
    // instance for as long as the fragment lives.
    return new ViewModelProvider(this, factory).get(ProductVariationViewModel.class);
  }

  /**
   * Listens to the app-wide LoadingState flag. When it becomes true, the options are reloaded and
   * the flag is reset to false, so each raise triggers one reload; false values do nothing.
   */
  public final void observeRefreshFlag() {
    LoadingState.INSTANCE.getLoadingState().observe(this, new Observer<Boolean>() {
      @Override
      public final void onChanged(Boolean it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
          ProductVariationViewModel viewModel = getViewModel();
          if (viewModel != null) {
            viewModel.prepareOptions();
          }
          LoadingState.INSTANCE.setLoading(false);
        }
      }
    });
  }

  /**
   * Gives the toolbar's start and end icons the same square size w, with margins left p, top h,
   * right p/2 and bottom h; for example p = 59 gives a right margin of 29 by integer division.
   * Nothing changes when no activity is attached.
   */
  public final void resizeImageViews() {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      int w = (int)AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(activity));
      int h = (int)AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(activity));
      int p = (int)AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(activity));
      View container = findViewCached(ResourceIds.toolbar);
      ImageView imageView = container != null ? (ImageView)container.findViewById(ResourceIds.toolbarIconStart) : null;
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)(imageView != null ? imageView.getLayoutParams() : null);
      if (layoutParams != null) {
        layoutParams.height = w;
      }
      if (layoutParams != null) {
        layoutParams.width = w;
      }
      if (layoutParams != null) {
        layoutParams.setMargins(p, h, p / 2, h);
      }
      // The params object was edited in place above and is set back on the view so the new size
      // and margins take effect.
      View container1 = findViewCached(ResourceIds.toolbar);
      ImageView imageView1 = container1 != null ? (ImageView)container1.findViewById(ResourceIds.toolbarIconStart) : null;
      if (imageView1 != null) {
        imageView1.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
      }
      View variations = findViewCached(ResourceIds.toolbar);
      ImageView reference = variations != null ? (ImageView)variations.findViewById(ResourceIds.toolbarIconEnd) : null;
      // Reuses the variable for the end icon's own params, which then get the same size and
      // margins as the start icon.
      layoutParams = (RelativeLayout.LayoutParams)(reference != null ? reference.getLayoutParams() : null);
      if (layoutParams != null) {
        layoutParams.height = w;
      }
      if (layoutParams != null) {
        layoutParams.width = w;
      }
      if (layoutParams != null) {
        layoutParams.setMargins(p, h, p / 2, h);
      }
      View option = findViewCached(ResourceIds.toolbar);
      ImageView imageView2 = option != null ? (ImageView)option.findViewById(ResourceIds.toolbarIconEnd) : null;
      if (imageView2 != null) {
        imageView2.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
      }
    }
  }

  /**
   * Subscribes to the view model's variants stream for this fragment's lifecycle; nothing is
   * observed if the view model or its LiveData is null.
   */
  public final void observeVariations() {
    ProductVariationViewModel viewModel = getViewModel();
    if (viewModel != null) {
      LiveData liveData = viewModel.getProductVariants();
      if (liveData != null) {
        liveData.observe(this, new Observer<GlobalAction<? extends ArrayList<Object>>>() {
          @Override
          public final void onChanged(GlobalAction<? extends ArrayList<Object>> it) {
            // The progress layout is hidden for every state first; the LoadingResource branch
            // below shows it again.
            hideLoading();
            if (it instanceof GlobalAction.SuccessResource) {
              // Checks the field directly because getAdapter would throw if a result arrived
              // before setupRecycler ran; such a result is dropped.
              if (ProductVariationsFragment.this.adapter != null) {
                ProductVariationsFragment.this.getAdapter().submitList((List)((GlobalAction.SuccessResource)it).getData());
                // Forces a full rebind after submitting the new list.
                ProductVariationsFragment.this.getAdapter().notifyDataSetChanged();
              }
            }
            else if (it instanceof GlobalAction.LoadingResource) {
              showEmptyState();
            }
            else if (it instanceof GlobalAction.ExceptionResource.BackAction) {
              // Retries loading the options, then closes the dialog
              DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                  ProductVariationViewModel retryViewModel = getViewModel();
                  if (retryViewModel != null) {
                    retryViewModel.prepareOptions();
                  }
                  if (dialog != null) {
                    dialog.dismiss();
                  }
                }
              };
              // handleError receives the failing resource together with the retry listener; any
              // other state only hides the progress layout.
              handleError(it, retryListener);
            }
          }
        });
      }
    }
  }

  /**
   * Makes the same progress layout that hideLoading hides visible again; nothing happens if the
   * view is not found.
   */
  public final void showEmptyState() {
    ConstraintLayout constraintLayout = (ConstraintLayout)findViewCached(ResourceIds.progressLayout);
    if (constraintLayout != null) {
      ProductUtils.show((View)constraintLayout);
    }
  }

  /**
   * Binders are stored in a LinkedHashMap keyed by each binder's model class, so insertion order
   * is kept and a later binder with the same class would replace an earlier one. The adapter is
   * attached only if the RecyclerView is found.
   */
  public final void setupRecycler() {
    LinkedHashMap binder = new LinkedHashMap();
    ViewBinder<AddVarientHintModel, VariationHintViewHolder> hintBinder = new VariationHintAdapter();
    // Adapts the Kotlin one-argument callback expected by AddVariationTypeAdapter to
    // onVariationTypeSelected, returning Unit.
    final class TypeSelectedListener extends Lambda implements Function1 {
      public TypeSelectedListener() {
        super(1);
      }

      public final void handle(@NotNull AddVarientModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ProductVariationsFragment.this.onVariationTypeSelected(data);
      }

      @Override
      public Object invoke(Object p1) {
        handle((AddVarientModel)p1);
        return Unit.INSTANCE;
      }
    }
    ViewBinder<AddVarientModel, AddVariationTypeViewHolder> typeBinder = new AddVariationTypeAdapter(new TypeSelectedListener());
    // Adapts the two-argument callback for VariationAdapter: it unboxes the first argument as an
    // int type and forwards it with the model to openVariationDialog.
    final class VariationClickListener extends Lambda implements Function2 {
      public VariationClickListener() {
        super(2);
      }

      public final void handle(int variationType, @NotNull ProductVarientModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ProductVariationsFragment.this.openVariationDialog(variationType, data);
      }

      @Override
      public Object invoke(Object p1, Object p2) {
        handle(((Number)p1).intValue(), (ProductVarientModel)p2);
        return Unit.INSTANCE;
      }
    }
    ViewBinder<ProductVarientModel, VariationViewHolder> variationBinder = new VariationAdapter(new VariationClickListener());
    binder.put(hintBinder.getModelClass(), hintBinder);
    binder.put(typeBinder.getModelClass(), typeBinder);
    binder.put(variationBinder.getModelClass(), variationBinder);
    adapter = new ViewBinderAdapter(binder);
    RecyclerView rc = (RecyclerView)findViewCached(ResourceIds.recyclerView);
    if (rc != null) {
      ViewBinderAdapter current = adapter;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      rc.setAdapter(current);
    }
    // Orientation 1 is LinearLayoutManager.VERTICAL; false means items are not laid out in
    // reverse.
    layoutManager = new LinearLayoutManager(getActivity(), 1, false);
    RecyclerView recycler = (RecyclerView)findViewCached(ResourceIds.recyclerView);
    if (recycler != null) {
      recycler.setLayoutManager(layoutManager);
    }
  }

  @Override
  public void onDestroyView() {
    // Clears the view cache after the view hierarchy is torn down, so a recreated view is never
    // served views from the old one.
    super.onDestroyView();
    refreshData();
  }

  @Override
  public void refreshData() {
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_product_variations;
  }

  @Override
  public void initViews() {
    applyPadding((ConstraintLayout)findViewCached(ResourceIds.rootLayout), 2);
  }

  /**
   * setupRecycler runs before observeVariations so that a success result delivered right after
   * observing is not skipped by the adapter null check. The load is started only after both
   * observers are registered, and each label is set only if a view model exists.
   */
  @Override
  public void initObservers() {
    super.initObservers();
    setupRecycler();
    View bottomSheet = findViewCached(ResourceIds.toolbar);
    TextView tv = bottomSheet != null ? (TextView)bottomSheet.findViewById(ResourceIds.toolbarTitle) : null;
    if (tv != null) {
      tv.setText((CharSequence)getString(R.string.options_tuitle));
    }
    ProductVariationViewModel primaryModel = getViewModel();
    if (primaryModel != null) {
      String primaryTitle = getString(R.string.optionslable);
      Intrinsics.checkNotNullExpressionValue(primaryTitle, "getString(R.string.optionslable)");
      primaryModel.setPrimaryTitle(primaryTitle);
    }
    ProductVariationViewModel secondaryModel = getViewModel();
    if (secondaryModel != null) {
      String secondaryTitle = getString(R.string.options_lable);
      Intrinsics.checkNotNullExpressionValue(secondaryTitle, "getString(R.string.options_lable)");
      secondaryModel.setSecondaryTitle(secondaryTitle);
    }
    ProductVariationViewModel titleModel = getViewModel();
    if (titleModel != null) {
      String title = getString(R.string.optionslable2);
      Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.optionslable2)");
      titleModel.setTitle(title);
    }
    ProductVariationViewModel subtitleModel = getViewModel();
    if (subtitleModel != null) {
      String subtitle = getString(R.string.options_lable2);
      Intrinsics.checkNotNullExpressionValue(subtitle, "getString(R.string.options_lable2)");
      subtitleModel.setSubtitle(subtitle);
    }
    ProductVariationViewModel colorModel = getViewModel();
    if (colorModel != null) {
      String colorLabel = getString(R.string.color);
      Intrinsics.checkNotNullExpressionValue(colorLabel, "getString(R.string.color)");
      colorModel.setColorLabel(colorLabel);
    }
    ProductVariationViewModel sizeModel = getViewModel();
    if (sizeModel != null) {
      String sizeLabel = getString(R.string.size);
      Intrinsics.checkNotNullExpressionValue(sizeLabel, "getString(R.string.size)");
      sizeModel.setSizeLabel(sizeLabel);
    }
    observeVariations();
    observeRefreshFlag();
    // Starts the initial load once the variants and refresh observers are in place.
    ProductVariationViewModel optionsModel = getViewModel();
    if (optionsModel != null) {
      optionsModel.prepareOptions();
    }
    View toolbarView = findViewCached(ResourceIds.toolbar);
    RelativeLayout back = toolbarView != null ? (RelativeLayout)toolbarView.findViewById(ResourceIds.backButton) : null;
    if (back != null) {
      // Click action for the toolbar back button that forwards to the host activity's
      // onBackPressed, or does nothing when the fragment is detached.
      final class GoBackAction extends Lambda implements Function0 {
        public GoBackAction() {
          super(0);
        }

        public final void goBack() {
          ComponentActivity activity = ProductVariationsFragment.this.getActivity();
          if (activity != null) {
            activity.onBackPressed();
          }
        }

        @Override
        public Object invoke() {
          goBack();
          return Unit.INSTANCE;
        }
      }
      ProductUtils.setClickAction(back, new GoBackAction());
    }
    View helpContainer = findViewCached(ResourceIds.toolbar);
    RelativeLayout listView = helpContainer != null ? (RelativeLayout)helpContainer.findViewById(ResourceIds.helpButton) : null;
    if (listView != null) {
      // Opens help tips under the key "variationslist", passing a help intent built from the
      // activity, or null when there is no activity.
      final class OpenVariationsListAction extends Lambda implements Function0 {
        public OpenVariationsListAction() {
          super(0);
        }

        public final void openVariationsList() {
          ProductVariationsFragment fragment = ProductVariationsFragment.this;
          FragmentActivity activity = fragment.getActivity();
          fragment.openHelpTips("variationslist", activity != null ? ActionHelpersKt.getHelpIntent(activity) : null);
        }

        @Override
        public Object invoke() {
          openVariationsList();
          return Unit.INSTANCE;
        }
      }
      ProductUtils.setClickAction(listView, new OpenVariationsListAction());
    }
    View container = findViewCached(ResourceIds.toolbar);
    RelativeLayout helpIcon = container != null ? (RelativeLayout)container.findViewById(ResourceIds.helpButton) : null;
    // Makes the help button, wired just above, visible.
    if (helpIcon != null) {
      ProductUtils.show((View)helpIcon);
    }
    // Icon sizing runs last, after the toolbar views have been looked up and cached.
    resizeImageViews();
  }

  public static final class Companion {
    public Companion() {

    }
    /* synthetic */ public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Replaces whatever is in container_variations with a new instance tagged by the class's
     * simple name and commits. Nothing happens when fm is null; the commit is scheduled rather
     * than run immediately.
     */
    public final void show(@Nullable FragmentManager fm) {
      ProductVariationsFragment fragment = new ProductVariationsFragment();
      if (fm != null) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (transaction != null) {
          FragmentTransaction replaced = transaction.replace(R.id.container_variations, fragment, ProductVariationsFragment.class.getSimpleName());
          if (replaced != null) {
            replaced.commit();
          }
        }
      }
    }

  }
}
