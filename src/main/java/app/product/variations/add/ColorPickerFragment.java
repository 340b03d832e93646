/*
 * Shows a color picker for a product variant and hands the chosen color back to the fragment that
 * opened it. PickerLauncher.launch puts the starting color, variant id, add-mode flag and color
 * name into the arguments. It also sets the caller as target fragment with request code 1 and
 * swaps this fragment into the variations container on the back stack. initObservers reads those
 * arguments, styles the header, wires the back and save actions, and keeps the preview, hex text
 * and RGB labels in step with the picker. Save sends an Intent to the target's onActivityResult
 * and pops the back stack, while back only tints and pops. Views are looked up through a
 * per-fragment cache that onDestroyView empties.
 */
package app.product.variations.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.core.main.ViewIds;
import app.catalog.variation.viewmodel.EmptyStateModel;
import app.util.AppUtils;

import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;
import co.valrinia.marketing.R;

import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

import app.ui.base.BaseFragment;
import app.ui.extensions.ProductUtils;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorPickerFragment extends BaseFragment<EmptyStateModel> implements ProductVariationActivity.BackHandlingFragment {

    /**
     * Maps a view id to the view found under getView(). It is created on the first lookup and
     * emptied by refreshData, so lookups after the view is recreated do not return views from the
     * old hierarchy.
     */
    public HashMap _$_findViewCache;
    @NotNull
    public final Lazy<Boolean> addModeLazy;
    @NotNull
    public final Lazy<String> colorNameLazy;

    /**
     * Set from outside through ColorPickerInjector.injectViewModelFactory. createViewModel hands
     * it to ViewModelProvider, so it must be set before then.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Holds "" until initObservers overwrites it with the "variantColor" argument and adds a
     * leading '#' if one is missing.
     */
    @NotNull
    public String variantColor = "";
    /**
     * Holds "" until initObservers reads the "id" argument. SaveAction returns it under the "id"
     * extra.
     */
    @NotNull
    public String variantId = "";

    /**
     * Static entry point for opening the picker from another fragment.
     */
    public static final PickerLauncher Companion = new PickerLauncher();

    /**
     * Click handler for the header back button. It does nothing when getActivity() returns null.
     */
    public final class BackPressAction extends Lambda implements Function0 {

        public BackPressAction() {
            super(0);
        }

        public final void onClick() {
            ComponentActivity activity = ColorPickerFragment.this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }
    }

    /**
     * Click handler for the header save text, and the only path that sends a result back to the
     * caller.
     */
    public final class SaveAction extends Lambda implements Function0 {

        public SaveAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        // Returns the picked color to the target fragment and closes the picker
        public final void onClick() {
            Intent intent = new Intent();
            // Reads the picker's current color rather than variantColor, so the color last picked
            // by the user is what gets saved.
            ColorPickerView colorPickerView = (ColorPickerView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.colorpickerview__color_picker_view);
            intent.putExtra("variantFinalColor", ProductUtils.colorToHex(colorPickerView.getColor()));
            intent.putExtra("id", ColorPickerFragment.this.getVariantId());
            // The "variantFinalColor" extra holds the hex text and "id" holds the variant id.
            // "color_name" is added only in add mode, so outside add mode the receiver gets no
            // such extra.
            if (ColorPickerFragment.this.isAddMode()) {
                intent.putExtra("color_name", ColorPickerFragment.this.getColorName());
            }
            Fragment targetFragment = ColorPickerFragment.this.getTargetFragment();
            if (targetFragment != null) {
                // getTargetRequestCode() returns the code set by launch, which is 1 when the
                // picker is opened through PickerLauncher. Calling onActivityResult directly
                // delivers the result before the pop below.
                targetFragment.onActivityResult(ColorPickerFragment.this.getTargetRequestCode(), Activity.RESULT_OK, intent);
            }
            // Popping returns to the screen that launch replaced.
            FragmentManager fragmentManager = ColorPickerFragment.this.getParentFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Builds and shows the picker. It is reached through the static Companion field.
     */
    public static final class PickerLauncher {

        public PickerLauncher() {
        }

        // Fills in the defaults for isAddMode (bit 0x10) and colorName (bit 0x20)
        public static void launchWithDefaults(PickerLauncher pickerLauncher, Fragment fragment, FragmentManager fragmentManager, String colorToShow, String varientId, boolean isAddMode, String colorName, int mask, Object marker) {
            // Each set bit in mask means the caller left that argument out, so the passed value is
            // replaced. For example, mask 48 (16|32) launches with isAddMode false and colorName
            // "", while mask 0 keeps both passed values.
            if ((mask & 16) != 0) {
                isAddMode = false;
            }
            if ((mask & 32) != 0) {
                colorName = "";
            }
            pickerLauncher.launch(fragment, fragmentManager, colorToShow, varientId, isAddMode, colorName);
        }

        /**
         * The arguments written here are read back by the fragment under the same keys:
         * "variantColor", "id", "isAdd" and "color_name".
         */
        public final void launch(@NotNull Fragment fragment, @Nullable FragmentManager fragmentManager, @NotNull String colorToShow, @NotNull String varientId, boolean isAddMode, @NotNull String colorName) {
            Fragment fragment2 = new ColorPickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("variantColor", colorToShow);
            bundle.putString("id", varientId);
            bundle.putBoolean("isAdd", isAddMode);
            bundle.putString("color_name", colorName);
            fragment2.setArguments(bundle);
            // Request code 1 comes back through getTargetRequestCode() in SaveAction.
            fragment2.setTargetFragment(fragment, 1);
            // With a null fragmentManager the fragment is built but never shown.
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (transaction != null) {
                    // replace removes whatever is in R.id.container_variations before adding the
                    // picker, tagged with its simple class name. addToBackStack under the same
                    // name lets popBackStack restore the previous screen.
                    FragmentTransaction added = transaction.replace(R.id.container_variations, fragment2, ColorPickerFragment.class.getSimpleName());
                    if (added != null) {
                        FragmentTransaction backStacked = added.addToBackStack(ColorPickerFragment.class.getSimpleName());
                        if (backStacked != null) {
                            backStacked.commit();
                        }
                    }
                }
            }
        }
    }

    public ColorPickerFragment() {
        // The lazies are created here, but their lambdas call getArguments() only on the first
        // getValue(). By then launch has already called setArguments.
        this.addModeLazy = LazyKt.lazy(new AddModeArgument(this, "isAdd", Boolean.FALSE));
        this.colorNameLazy = LazyKt.lazy(new ColorNameArgument(this, "color_name", ""));
    }

    @NotNull
    public final String getColorName() {
        Lazy colorNameLazy = this.colorNameLazy;
        // The cast holds because ColorNameArgument returns either a String from the bundle or the
        // non-null default "".
        return (String) colorNameLazy.getValue();
    }

    public final boolean isAddMode() {
        Lazy lazy = this.addModeLazy;
        // Unboxes the Boolean. AddModeArgument falls back to Boolean.FALSE when the key is absent
        // or its value is not a Boolean.
        return (Boolean) lazy.getValue();
    }

    // Sizes the two header icons relative to the screen size
    public final void applyDimensions() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The int casts truncate the percentOf results toward zero. The icon size and start
            // margin are based on screen width, and the top and bottom margins on screen height.
            int iconSize = (int) AppUtils.percentOf(4.5F, AppUtils.getScreenWidth(activity));
            int verticalMargin = (int) AppUtils.percentOf(2.61F, AppUtils.getScreenHeight(activity));
            int startMargin = (int) AppUtils.percentOf(5.55F, AppUtils.getScreenWidth(activity));
            int headerId = ViewIds.layout_left_color;
            View header = _$_findCachedViewById(headerId);
            ViewGroup.LayoutParams gradientParams = null;
            ImageView colorView;
            ViewGroup.LayoutParams colorParams;
            if (header != null && (colorView = (ImageView) header.findViewById(ViewIds.iv_color)) != null) {
                colorParams = colorView.getLayoutParams();
            } else {
                colorParams = null;
            }
            // The cast needs the icon's params to be RelativeLayout.LayoutParams, otherwise it
            // throws ClassCastException. The value is null when the header or icon is missing, and
            // each later step then skips.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) colorParams;
            if (layoutParams2 != null) {
                layoutParams2.height = iconSize;
            }
            if (layoutParams2 != null) {
                layoutParams2.width = iconSize;
            }
            if (layoutParams2 != null) {
                // The end margin is half the start margin; for example, a start margin of 60 px
                // gives an end margin of 30 px.
                layoutParams2.setMargins(startMargin, verticalMargin, startMargin / 2, verticalMargin);
            }
            View header2 = _$_findCachedViewById(headerId);
            if (header2 != null) {
                ImageView imageView2 = (ImageView) header2.findViewById(ViewIds.iv_color);
                if (imageView2 != null) {
                    // Setting the params again makes the view lay itself out with the new size.
                    imageView2.setLayoutParams(layoutParams2);
                }
            }
            View header3 = _$_findCachedViewById(headerId);
            if (header3 != null) {
                ImageView imageView3 = (ImageView) header3.findViewById(ViewIds.iv_gradient);
                if (imageView3 != null) {
                    gradientParams = imageView3.getLayoutParams();
                }
            }
            // The gradient icon gets the same size and margins as the color icon.
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) gradientParams;
            if (layoutParams3 != null) {
                layoutParams3.height = iconSize;
            }
            if (layoutParams3 != null) {
                layoutParams3.width = iconSize;
            }
            if (layoutParams3 != null) {
                layoutParams3.setMargins(startMargin, verticalMargin, startMargin / 2, verticalMargin);
            }
            View header4 = _$_findCachedViewById(headerId);
            if (header4 != null) {
                ImageView imageView4 = (ImageView) header4.findViewById(ViewIds.iv_gradient);
                if (imageView4 != null) {
                    imageView4.setLayoutParams(layoutParams3);
                }
            }
        }
    }

    @Override
    public void refreshData() {
        // Only the view cache is emptied; no data is reloaded.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Only non-null hits are served from the cache. A null lookup is stored but queried again next
     * time. When getView() is null it returns null and caches nothing.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public boolean handlesBackPress() {
        // Tints layout_color before leaving. Unlike save, back sends no result to the target
        // fragment.
        tintBackground((ConstraintLayout) _$_findCachedViewById(ViewIds.layout_color));
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        // Always returns true, reporting the press as handled here.
        return true;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Each lazy is built and read at once, so this acts as a plain argument read. A missing or
        // non-string "variantColor" gives "#000000", and "id" falls back to the same "#000000".
        this.variantColor = (String) LazyKt.lazy(new VariantColorArgument(this, "variantColor", "#000000")).getValue();
        this.variantId = (String) LazyKt.lazy(new VariantIdArgument(this, "id", "#000000")).getValue();
        int headerId = ViewIds.layout_left_color;
        // The header is looked up once per step. After the first non-null hit these lookups come
        // from the cache.
        View header = _$_findCachedViewById(headerId);
        if (header != null) {
            TextView textView = (TextView) header.findViewById(ViewIds.tv_save_text);
            if (textView != null) {
                ProductUtils.applyTextStyle(textView);
            }
        }
        View header2 = _$_findCachedViewById(headerId);
        if (header2 != null) {
            TextView textView2 = (TextView) header2.findViewById(ViewIds.tv_save_text);
            if (textView2 != null) {
                textView2.setText(getString(R.string.save));
            }
        }
        View header3 = _$_findCachedViewById(headerId);
        if (header3 != null) {
            TextView textView3 = (TextView) header3.findViewById(ViewIds.tv_save_text);
            if (textView3 != null) {
                textView3.setTextColor(getResources().getColor(R.color.tealish));
            }
        }
        View header4 = _$_findCachedViewById(headerId);
        if (header4 != null) {
            TextView textView4 = (TextView) header4.findViewById(ViewIds.tv_title);
            if (textView4 != null) {
                textView4.setText("Color Picker");
            }
        }
        View header5 = _$_findCachedViewById(headerId);
        if (header5 != null) {
            RelativeLayout relativeLayout = (RelativeLayout) header5.findViewById(ViewIds.rl_back_layout);
            if (relativeLayout != null) {
                // The back area runs BackPressAction, which calls the activity's onBackPressed.
                ProductUtils.setClickAction(relativeLayout, new BackPressAction());
            }
        }
        View header6 = _$_findCachedViewById(headerId);
        if (header6 != null) {
            TextView textView5 = (TextView) header6.findViewById(ViewIds.tv_save_text);
            if (textView5 != null) {
                ProductUtils.setClickAction(textView5, new SaveAction());
            }
        }
        int pickerId = ViewIds.colorpickerview__color_picker_view;
        ColorPickerView colorPickerView = (ColorPickerView) _$_findCachedViewById(pickerId);
        if (colorPickerView != null) {
            // Runs on each color change from the picker. It refreshes the preview swatch, the hex
            // label and the three channel labels from a single hex string.
            colorPickerView.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
                @Override
                public final void onColorChanged(int color) {
                    ColorDrawable drawable = new ColorDrawable(color);
                    AppCompatImageView preview = (AppCompatImageView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.iv_color_preview);
                    if (preview != null) {
                        preview.setImageDrawable(drawable);
                    }
                    String hex = String.valueOf(ProductUtils.colorToHex(color));
                    TextView hexText = (AppCompatTextView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.tv_hex_text);
                    if (hexText != null) {
                        hexText.setText(hex);
                    }
                    // The first, second and third parts of the Triple go to the R, G and B labels
                    // in that order.
                    Triple<String, String, String> rgb = ProductUtils.splitRgb(hex);
                    TextView redText = (AppCompatTextView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.tv_r_value);
                    redText.setText(rgb.getFirst());
                    TextView greenText = (AppCompatTextView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.tv_g_value);
                    greenText.setText(rgb.getSecond());
                    TextView blueText = (AppCompatTextView) ColorPickerFragment.this._$_findCachedViewById(ViewIds.tv_b_value);
                    blueText.setText(rgb.getThird());
                }
            });
        }
        // Color.parseColor needs the leading '#': an argument "FF0000" becomes "#FF0000", while
        // "#FF0000" is kept as is. Text it still cannot parse makes parseColor throw
        // IllegalArgumentException.
        if (!this.variantColor.startsWith("#")) {
            this.variantColor = '#' + this.variantColor;
        }
        ((ColorPickerView) _$_findCachedViewById(pickerId)).setColor(Color.parseColor(this.variantColor));
        // The starting hex, channel labels and preview are filled in here directly, with the same
        // steps the listener uses.
        TextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_hex_text);
        if (appCompatTextView != null) {
            appCompatTextView.setText(this.variantColor);
        }
        Triple<String, String, String> splitRgb = ProductUtils.splitRgb(this.variantColor);
        TextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_r_value);
        appCompatTextView2.setText(splitRgb.getFirst());
        TextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_g_value);
        appCompatTextView3.setText(splitRgb.getSecond());
        TextView appCompatTextView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_b_value);
        appCompatTextView4.setText(splitRgb.getThird());
        AppCompatImageView appCompatImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.iv_color_preview);
        if (appCompatImageView != null) {
            appCompatImageView.setImageDrawable(new ColorDrawable(Color.parseColor(this.variantColor)));
        }
        // Icon sizing runs last, after all header views are configured.
        applyDimensions();
    }

    @Override
    @Nullable
    public EmptyStateModel createViewModel() {
        // Needs viewModelFactory to have been injected before this call.
        ViewModelProvider.Factory factory = this.viewModelFactory;
        return new ViewModelProvider(this, factory).get(EmptyStateModel.class);
    }

    @Override
    public int getLayoutId() {
        return co.valrinia.marketing.R.layout.fragment_varient_color_picker;
    }

    @NotNull
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public void initViews() {
        applyPadding((ConstraintLayout) _$_findCachedViewById(ViewIds.layout_color), 3);
    }

    @Override
    public void onDestroyView() {
        // Base cleanup runs first, then the view cache is dropped so it holds no views from the
        // destroyed hierarchy.
        super.onDestroyView();
        refreshData();
    }
}
