/*
 * Opens the variation editor for one catalogue item and copies its extras into the shared
 * AnalyticsParams state before the first fragment is shown. Companion.start opens it for a result
 * on REQUEST_CODE. A back press sets RESULT_OK unless the fragment in container_variations takes
 * it through BackHandlingFragment.
 */
package co.valrinia.marketing.catalogs.variations.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.editor.state.AnalyticsParams;
import app.product.variations.add.ProductVariationsFragment;

import co.valrinia.marketing.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Hosts the variation screens of one catalogue item in container_variations, starting with the
 * overview of its variants.
 */
public class ProductVariationActivity extends DaggerAppCompatActivity {

    /** The request code the catalogue item reads the result on. */
    public static final int REQUEST_CODE = 7;

    /**
     * Dagger injects this field during the activity's onCreate, so it can be used only after
     * super.onCreate.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public static final Companion Companion = new Companion();

    /** A screen in container_variations that may take the back press itself. */
    public interface BackHandlingFragment {
        boolean handlesBackPress();
    }

    public static final class Companion {
        /**
         * The host is held weakly: if it has already been collected, nothing starts. These extra
         * keys must match the keys read in onCreate.
         */
        public final void start(WeakReference<? extends Activity> activity, String productId, String currency, boolean showWebsite, boolean trackInventory) {
            Activity host = activity.get();
            if (host == null) {
                return;
            }
            Intent intent = new Intent(host, ProductVariationActivity.class);
            intent.putExtra("productId", productId);
            intent.putExtra("currency", currency);
            intent.putExtra("showWebsite", showWebsite);
            intent.putExtra("trackInventory", trackInventory);
            host.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_variation);
        Intent intent = getIntent();
        String productId = intent.getStringExtra("productId");
        String currency = intent.getStringExtra("currency");
        AnalyticsParams.INSTANCE.setProductId(productId == null ? "" : productId);
        // The size and colour flags are reset each time the screen opens. The currency symbol is
        // replaced only when one was passed, so a null currency keeps the previous value.
        AnalyticsParams.sizeUpdates = false;
        AnalyticsParams.colorUpdates = false;
        if (currency != null) {
            AnalyticsParams.INSTANCE.setCurrencySymbol(currency);
        }
        // trackInventory sets the search flag and showWebsite sets the share flag.
        AnalyticsParams.INSTANCE.setSearchEnabled(intent.getBooleanExtra("trackInventory", false));
        AnalyticsParams.INSTANCE.setShareEnabled(intent.getBooleanExtra("showWebsite", false));
        // Only on a fresh start; after recreation the fragment manager restores the fragments
        // itself.
        if (savedInstanceState == null) {
            ProductVariationsFragment.companion.show(getSupportFragmentManager());
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container_variations);
        if (current instanceof BackHandlingFragment && ((BackHandlingFragment) current).handlesBackPress()) {
            return;
        }
        // The result is set before super, so it is in place whether super finishes the activity or
        // only pops a fragment.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
