/*
 * Wires the application's object graph. The builder collects the Application and an AppModule, and
 * initialize turns them into a chain of providers running from preferences through the network
 * module, Gson and Retrofit to the API services, the four state factories and a ViewModelFactory.
 * DoubleCheck wrappers make the preference store, Gson, Retrofit, both API services and the
 * ViewModelFactory one instance per component. Injecting the application installs dispatching
 * injectors in which only ProductVariationActivity is registered. That activity's subcomponent
 * registers five fragments, and the activity and each of those fragments receive the same
 * ViewModelFactory.
 */
package d.a.a.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import app.catalog.variation.viewmodel.AddProductVariationViewModel;
import app.catalog.variation.viewmodel.BillingStateFactory;
import app.catalog.variation.viewmodel.EmptyStateModel;
import app.catalog.variation.viewmodel.EmptyStateModelFactory;
import app.catalog.variation.viewmodel.ItemStateFactory;
import app.catalog.variation.viewmodel.ListStateFactory;
import app.catalog.variation.viewmodel.ManageProductVarientViewModel;
import app.catalog.variation.viewmodel.ProductVariationViewModel;
import app.catalog.variation.viewmodel.ProgressStateFactory;
import app.catalog.variation.viewmodel.VariantImageUploadViewModel;
import app.network.ApiService;
import app.product.variations.add.ActionViewModelFactoryInjector;
import app.product.variations.add.AddVariationFragment;
import app.product.variations.add.ColorPickerFragment;
import app.product.variations.add.ColorPickerInjector;
import app.product.variations.add.FragmentViewModelFactoryInjector;
import app.product.variations.add.ProductFragment;
import app.product.variations.add.ProductVariationsFactoryInjector;
import app.product.variations.add.ProductVariationsFragment;
import app.product.variations.add.SecondaryFragmentInjector;
import app.product.variations.add.VariantImageUploadFragment;
import app.util.AppPrefs;
import app.variation.binding.ProductVariationBinder;
import app.variations.host.ActionHost;
import app.variations.host.FragmentHost;
import app.variations.host.ItemHost;
import app.variations.host.ModeHost;
import app.variations.host.OptionHost;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.catalogs.variations.activity.ProductVariationActivity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {

    public Provider<ProductVariationSubcomponent.Builder> productVariationBuilderProvider;
    public Provider<Application> applicationProvider;
    public Provider<AppPrefs> preferencesProvider;
    public NetworkModule networkModule;
    public Provider<Gson> gsonProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<ApiService> apiServiceProvider;
    /**
     * Held directly, not memoized, and used only as the delegate for trackingManagerProvider.
     */
    public app.network.ApiServiceFactory apiRepository;
    public Provider<app.api2.ApiService> trackingManagerProvider;
    public ListStateFactory sessionComponent;
    public BillingStateFactory loggingHandler;
    public ItemStateFactory profileHandler;
    public ProgressStateFactory cartHandler;
    /**
     * Maps each ViewModel class to the provider that creates it; handed to ViewModelModule.create
     * to build the ViewModelFactory provider.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Every provider field is assigned in initialize, so none is usable before the constructor
     * returns.
     */
    public DaggerAppComponent(AppComponentBuilder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Each call creates a new dispatcher; the first map is keyed by class and comes from
     * activityInjectorMap, while the second, keyed by class name, is left empty.
     */
    public final DispatchingAndroidInjector<Activity> activityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Broadcast receivers, content providers, framework fragments, support fragments and services
     * get dispatchers with both maps empty, so this component can inject none of them; support
     * fragments are handled by the activity subcomponent instead.
     */
    public final DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<Fragment> fragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    public final DispatchingAndroidInjector<Service> serviceInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * ProductVariationActivity is the single entry; the raw cast lets a Provider of the
     * subcomponent builder stand as a Provider of AndroidInjector.Factory, which the builder
     * extends through AndroidInjector.Builder.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        return ImmutableMap.of(ProductVariationActivity.class, ((Provider)productVariationBuilderProvider));
    }

    /**
     * Assignment order matters because each create call receives fields set earlier. Moving a line
     * above its dependencies would pass a null provider; for example, RetrofitFactory would get a
     * null gsonProvider if gsonProvider were assigned after retrofitProvider.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final AppComponentBuilder builder) {
        // Returns a new ProductVariationActivityBuilder on every get, so each activity injection
        // starts from an empty builder.
        this.productVariationBuilderProvider = new Provider<ProductVariationSubcomponent.Builder>() {
            @Override
            public ProductVariationSubcomponent.Builder get() {
                return new ProductVariationActivityBuilder();
            }
        };
        // Wraps the Application already supplied to the builder, so get returns that same instance
        // each time.
        this.applicationProvider = InstanceFactory.create(AppComponentBuilder.getApplication(builder));
        // DoubleCheck runs the wrapped factory on the first get and returns that result
        // afterwards, so all consumers share one AppPrefs.
        this.preferencesProvider =
                DoubleCheck.provider(
                        ContextModule_ProvideContextFactory.create(
                                AppComponentBuilder.getAppModule(builder), (Provider) applicationProvider));
        // Not memoized; its only consumer here is the Retrofit provider, which is memoized.
        this.networkModule = NetworkModule.create(AppComponentBuilder.getAppModule(builder), (Provider) applicationProvider, preferencesProvider);
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(AppComponentBuilder.getAppModule(builder)));
        // Retrofit is built once, from networkModule and the shared Gson.
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(AppComponentBuilder.getAppModule(builder), networkModule, gsonProvider));
        // The memoized Retrofit feeds a memoized ApiService, so one service proxy serves the whole
        // component.
        this.apiServiceProvider =
                DoubleCheck.provider(
                        ApiServiceFactory.create(
                                AppComponentBuilder.getAppModule(builder), retrofitProvider));
        // app.network.ApiServiceFactory is a different class from this package's
        // ApiServiceFactory; it receives the memoized ApiService provider.
        this.apiRepository = app.network.ApiServiceFactory.create(apiServiceProvider);
        // Memoized and shared by the four state factories below, each of which also receives the
        // shared preferences provider.
        this.trackingManagerProvider = DoubleCheck.provider((Provider) apiRepository);
        // These four factories are not wrapped in DoubleCheck, unlike the providers above.
        this.sessionComponent = ListStateFactory.create(trackingManagerProvider, preferencesProvider);
        this.loggingHandler = BillingStateFactory.create(trackingManagerProvider, preferencesProvider);
        this.profileHandler = ItemStateFactory.create(trackingManagerProvider, preferencesProvider);
        this.cartHandler = ProgressStateFactory.create(trackingManagerProvider, preferencesProvider);
        // Five entries, matching the expected size given to builder(5). EmptyStateModel uses the
        // shared factory from EmptyStateModelFactory.getInstance, which takes neither the API
        // service nor preferences.
        this.viewModelProviders = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(ProductVariationViewModel.class, ((Provider)sessionComponent)).put(AddProductVariationViewModel.class, ((Provider)loggingHandler)).put(ManageProductVarientViewModel.class, ((Provider) profileHandler)).put(EmptyStateModel.class, ((Provider) EmptyStateModelFactory.getInstance())).put(VariantImageUploadViewModel.class, ((Provider) cartHandler)).build();
        // Memoized, so the activity and every fragment injected below get the same
        // ViewModelFactory.
        this.viewModelFactoryProvider =
                DoubleCheck.provider(
                        ViewModelModule.create(
                                viewModelProviders));
    }

    /**
     * Entry point for the application instance; delegates to injectApplication, which returns that
     * same instance.
     */
    @Override
    public void inject(BaseApplicationBM instance) {
        injectApplication(instance);
    }

    /**
     * Sets each dispatching injector on the application and then records that injection has run;
     * every dispatcher is a new instance created by these calls.
     */
    public final BaseApplicationBM injectApplication(BaseApplicationBM baseApplication) {
        DaggerApplication_MembersInjector.injectActivityInjector(baseApplication, activityInjector());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(baseApplication, broadcastReceiverInjector());
        DaggerApplication_MembersInjector.injectFragmentInjector(baseApplication, fragmentInjector());
        DaggerApplication_MembersInjector.injectServiceInjector(baseApplication, serviceInjector());
        DaggerApplication_MembersInjector.injectContentProviderInjector(baseApplication, contentProviderInjector());
        // Marks the application as injected once the five framework-level dispatchers are in
        // place; the support-fragment dispatcher is set afterwards through the support variant of
        // the members injector.
        DaggerApplication_MembersInjector.injectSetInjected(baseApplication);
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(baseApplication, supportFragmentInjector());
        return baseApplication;
    }

    /**
     * Per-activity builder. seedInstance must be called before build, which otherwise throws
     * IllegalStateException naming the activity class.
     */
    public final class ProductVariationActivityBuilder extends ProductVariationSubcomponent.Builder {
        /**
         * Null until seedInstance runs; checkNotNull there rejects a null activity, so once set it
         * cannot be cleared through seedInstance.
         */
        public ProductVariationActivity activity;

        public ProductVariationActivityBuilder() {}

        @Override
        public ProductVariationSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(ProductVariationActivity.class.getCanonicalName() + " must be set");
            }

            return new ProductVariationSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ProductVariationActivity instance) {
            this.activity = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Created per ProductVariationActivity by ProductVariationActivityBuilder.build. It holds the
     * providers for the five fragment builders and, as an inner class, reaches the parent's shared
     * ViewModelFactory.
     */
    public final class ProductVariationSubcomponentImpl implements ProductVariationSubcomponent {
        public Provider<FragmentHost.FragmentHostAdapter> firstFragmentBuilder;
        public Provider<ActionHost.ActionHostAdapter> secondFragmentBuilder;
        public Provider<ModeHost.ModeHostAdapter> thirdFragmentBuilder;
        public Provider<ItemHost.ItemHostAdapter> fourthFragmentBuilder;
        public Provider<OptionHost.OptionHostAdapter> fifthFragmentBuilder;

        public ProductVariationSubcomponentImpl(ProductVariationActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * A new dispatcher per call, built from the five fragment entries below; used both for the
         * activity and as the child-fragment injector of each fragment.
         */
        public final DispatchingAndroidInjector<androidx.fragment.app.Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorMap(), ImmutableMap.of());
        }

        /**
         * Five class-to-builder entries; as in activityInjectorMap, raw casts let each builder
         * provider stand as an AndroidInjector.Factory provider.
         */
        public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorMap() {
            return ImmutableMap.of(ProductVariationsFragment.class, ((Provider) firstFragmentBuilder), AddVariationFragment.class, ((Provider) secondFragmentBuilder), ProductFragment.class, ((Provider) thirdFragmentBuilder), ColorPickerFragment.class, ((Provider) fourthFragmentBuilder), VariantImageUploadFragment.class, ((Provider) fifthFragmentBuilder));
        }

        /**
         * Each provider creates a new fragment builder per get, so a fragment's builder never
         * carries a previous fragment.
         */
        public final void initialize(final ProductVariationActivityBuilder builder) {
            this.firstFragmentBuilder = new Provider<FragmentHost.FragmentHostAdapter>() {
                @Override
                public FragmentHost.FragmentHostAdapter get() {
                    return new FFragmentBuilder();
                }
            };
            this.secondFragmentBuilder = new Provider<ActionHost.ActionHostAdapter>() {
                @Override
                public ActionHost.ActionHostAdapter get() {
                    return new AFragmentBuilder();
                }
            };
            this.thirdFragmentBuilder = new Provider<ModeHost.ModeHostAdapter>() {
                @Override
                public ModeHost.ModeHostAdapter get() {
                    return new DFragmentBuilder();
                }
            };
            this.fourthFragmentBuilder = new Provider<ItemHost.ItemHostAdapter>() {
                @Override
                public ItemHost.ItemHostAdapter get() {
                    return new HFragmentBuilder();
                }
            };
            this.fifthFragmentBuilder = new Provider<OptionHost.OptionHostAdapter>() {
                @Override
                public OptionHost.OptionHostAdapter get() {
                    return new JFragmentBuilder();
                }
            };
        }

        @Override
        public void inject(ProductVariationActivity instance) {
            injectActivity(instance);
        }

        /**
         * Installs the fragment dispatchers and then the ViewModelFactory. The support-fragment
         * dispatcher knows the five fragments, while the framework-fragment one comes from the
         * parent and has empty maps.
         */
        public final ProductVariationActivity injectActivity(ProductVariationActivity productVariationActivity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(productVariationActivity, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(productVariationActivity, fragmentInjectorFrom(DaggerAppComponent.this));
            // Calling get on the memoized provider returns the component-wide ViewModelFactory;
            // the cast is needed because the accessor returns a raw Provider.
            ProductVariationBinder.bindListener(productVariationActivity, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());

            return productVariationActivity;
        }

        /**
         * The fragment builders below share one rule: seedInstance stores the fragment, and build throws
         * IllegalStateException if none was stored.
         */
        public final class AFragmentBuilder extends ActionHost.ActionHostAdapter {
            public AddVariationFragment fragment;

            public AFragmentBuilder() {}

            @Override
            public ActionHost build() {
                if (fragment == null) {
                    throw new IllegalStateException(AddVariationFragment.class.getCanonicalName() + " must be set");
                }

                return new AFragmentInjector(this);
            }

            @Override
            public void seedInstance(AddVariationFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }

        }

        /**
         * Paired with ProductVariationsFragment in fragmentInjectorMap; its build returns an
         * FFragmentInjector.
         */
        public final class FFragmentBuilder extends FragmentHost.FragmentHostAdapter {
            public ProductVariationsFragment fragment;

            public FFragmentBuilder() {}

            @Override
            public FragmentHost build() {
                if (fragment == null) {
                    throw new IllegalStateException(ProductVariationsFragment.class.getCanonicalName() + " must be set");
                }

                return new FFragmentInjector(this);
            }

            @Override
            public void seedInstance(ProductVariationsFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }

        }

        /**
         * Paired with ProductFragment in fragmentInjectorMap; its build returns a
         * DFragmentInjector.
         */
        public final class DFragmentBuilder extends ModeHost.ModeHostAdapter {
            public ProductFragment fragment;

            public DFragmentBuilder() {}

            @Override
            public ModeHost build() {
                if (fragment == null) {
                    throw new IllegalStateException(ProductFragment.class.getCanonicalName() + " must be set");
                }

                return new DFragmentInjector(this);
            }

            @Override
            public void seedInstance(ProductFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }

        }

        /**
         * Paired with ColorPickerFragment in fragmentInjectorMap; its build returns an
         * HFragmentInjector.
         */
        public final class HFragmentBuilder extends ItemHost.ItemHostAdapter {
            public ColorPickerFragment fragment;

            public HFragmentBuilder() {}

            @Override
            public ItemHost build() {
                if (fragment == null) {
                    throw new IllegalStateException(ColorPickerFragment.class.getCanonicalName() + " must be set");
                }

                return new HFragmentInjector(this);
            }

            @Override
            public void seedInstance(ColorPickerFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }

        }

        /**
         * Paired with VariantImageUploadFragment in fragmentInjectorMap; its build returns a
         * JFragmentInjector.
         */
        public final class JFragmentBuilder extends OptionHost.OptionHostAdapter {
            public VariantImageUploadFragment fragment;

            public JFragmentBuilder() {}

            @Override
            public OptionHost build() {
                if (fragment == null) {
                    throw new IllegalStateException(VariantImageUploadFragment.class.getCanonicalName() + " must be set");
                }
                return new JFragmentInjector(this);
            }

            @Override
            public void seedInstance(VariantImageUploadFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }

        }

        public final class AFragmentInjector implements ActionHost {
            public AFragmentInjector(AFragmentBuilder builder) {}
            @Override
            public void inject(AddVariationFragment fragment) {
                injectCartFragment(fragment);
            }

            /**
             * First sets the fragment's child-fragment injector to the subcomponent's dispatcher,
             * so fragments nested in it resolve through the same five entries, then sets the
             * shared ViewModelFactory.
             */
            public final AddVariationFragment injectCartFragment(AddVariationFragment addVariationFragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(addVariationFragment, ProductVariationSubcomponentImpl.this.fragmentInjector());
                ActionViewModelFactoryInjector.injectViewModelFactory(addVariationFragment, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());
                return addVariationFragment;
            }

        }

        public final class FFragmentInjector implements FragmentHost {
            public FFragmentInjector(FFragmentBuilder builder) {}
            @Override
            public void inject(ProductVariationsFragment fragment) {
                injectLoginFragment(fragment);
            }

            /**
             * Same two steps as injectCartFragment: the child-fragment dispatcher, then the shared
             * ViewModelFactory through ProductVariationsFactoryInjector.
             */
            public final ProductVariationsFragment injectLoginFragment(ProductVariationsFragment productVariationsFragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(productVariationsFragment, ProductVariationSubcomponentImpl.this.fragmentInjector());
                ProductVariationsFactoryInjector.injectViewModelFactory(productVariationsFragment, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());

                return productVariationsFragment;
            }

        }

        public final class DFragmentInjector implements ModeHost  {
            public DFragmentInjector(DFragmentBuilder builder) {}
            @Override
            public void inject(ProductFragment fragment) {
                injectProductFragment(fragment);
            }

            /**
             * Same two steps as injectCartFragment: the child-fragment dispatcher, then the shared
             * ViewModelFactory through FragmentViewModelFactoryInjector.
             */
            public final ProductFragment injectProductFragment(ProductFragment productFragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(productFragment, ProductVariationSubcomponentImpl.this.fragmentInjector());
                FragmentViewModelFactoryInjector.injectViewModelFactory(productFragment, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());

                return productFragment;
            }

        }

        public final class HFragmentInjector implements ItemHost {
            public HFragmentInjector(HFragmentBuilder builder) {}

            @Override
            public void inject(ColorPickerFragment fragment) {
                injectSettingsFragment(fragment);
            }

            /**
             * Same two steps as injectCartFragment: the child-fragment dispatcher, then the shared
             * ViewModelFactory through ColorPickerInjector.
             */
            public final ColorPickerFragment injectSettingsFragment(ColorPickerFragment colorPickerFragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(colorPickerFragment, ProductVariationSubcomponentImpl.this.fragmentInjector());
                ColorPickerInjector.injectViewModelFactory(colorPickerFragment, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());
                return colorPickerFragment;
            }

        }

        public final class JFragmentInjector implements OptionHost {
            public JFragmentInjector(JFragmentBuilder builder) {}

            @Override
            public void inject(VariantImageUploadFragment fragment) {
                injectOrderFragment(fragment);
            }

            /**
             * Same two steps as injectCartFragment: the child-fragment dispatcher, then the shared
             * ViewModelFactory through SecondaryFragmentInjector.
             */
            public final VariantImageUploadFragment injectOrderFragment(VariantImageUploadFragment variantImageUploadFragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(variantImageUploadFragment, ProductVariationSubcomponentImpl.this.fragmentInjector());
                SecondaryFragmentInjector.injectFactory(variantImageUploadFragment, (ViewModelProvider.Factory) viewModelFactoryProviderFrom(DaggerAppComponent.this).get());
                return variantImageUploadFragment;
            }

        }
    }

    /**
     * Static accessor that inner classes call with DaggerAppComponent.this to reach the parent's
     * framework-fragment dispatcher; each call returns a new dispatcher with empty maps.
     */
    @SuppressWarnings("unchecked")
    public static DispatchingAndroidInjector fragmentInjectorFrom(DaggerAppComponent component) {
        return component.fragmentInjector();
    }

    /**
     * Returns the memoized provider itself as a raw Provider; callers cast the result of get to
     * ViewModelProvider.Factory.
     */
    @SuppressWarnings("unchecked")
    public static Provider viewModelFactoryProviderFrom(DaggerAppComponent component) {
        return component.viewModelFactoryProvider;
    }

    /**
     * Collects the Application and the AppModule; build hands the builder to the component
     * constructor, which reads both through the static getters.
     */
    public static final class AppComponentBuilder implements AppComponent.Builder {
        public AppModule appModule;
        public Application application;

        public AppComponentBuilder() {}

        @Override
        public AppComponent build() {
            // A missing module falls back to a new AppModule instead of failing.
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }

            return new DaggerAppComponent(this);
        }

        @Override
        public AppComponentBuilder application(Application application) {
            // A null application is rejected here with a NullPointerException, before build's own
            // check.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Read during initialize; by then build has ensured a non-null module and application.
         */
        public static AppModule getAppModule(AppComponentBuilder builder) {
            return builder.appModule;
        }

        public static Application getApplication(AppComponentBuilder builder) {
            return builder.application;
        }
    }
}
