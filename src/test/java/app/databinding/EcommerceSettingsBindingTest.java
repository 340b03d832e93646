package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import co.valrinia.marketing.R;
import stubs.backend.Backend;

/** The e-commerce settings layout, inflated through DataBindingUtil, binds its views and its included top bar. */
@RunWith(RobolectricTestRunner.class)
public class EcommerceSettingsBindingTest {

    @BeforeClass
    public static void backend() {
        Backend.fresh();
    }

    @Test
    public void inflateBindsViewsAndIncludedTopBar() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        ScrollDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.e_commerce_settings_main, null, false);

        View root = binding.getRoot();
        assertTrue(binding instanceof EcommerceSettingsBindingImpl);
        assertSame(root, binding.ecommerceSettingsRoot);
        assertSame(root.findViewById(R.id.activity_main), binding.linearLayout1);
        assertSame(root.findViewById(R.id.lay_status_ecommerce), binding.relativeLayout4);
        assertSame(root.findViewById(R.id.tv_naviagtion), binding.textView1);

        // The included top bar has its own binding, whose root sits inside the tagged container.
        ContentSectionBinding toolbar = binding.toolbar;
        assertTrue(toolbar instanceof ToolbarBinding);
        assertSame(binding.layTopBar, toolbar.getRoot().getParent());
        assertSame(toolbar.getRoot().findViewById(R.id.im_close), toolbar.navHome);
        assertSame(toolbar.getRoot().findViewById(R.id.rl_close), toolbar.tabHome);
        assertSame(toolbar, DataBindingUtil.getBinding(toolbar.getRoot()));

        binding.executePendingBindings();
        assertEquals(false, binding.hasPendingBindings());
    }
}
