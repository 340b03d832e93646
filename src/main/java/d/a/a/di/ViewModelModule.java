/*
 * Dagger factory that wraps the provider of the view-model map. Each get() reads the map and
 * builds a ViewModelFactory around it.
 */
package d.a.a.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

/**
 * Factory for the app's ViewModelFactory, built on the map of view-model providers.
 */
public final class ViewModelModule implements dagger.internal.Factory<ViewModelFactory> {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider;

    public ViewModelModule(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        this.providersProvider = providersProvider;
    }

    @Override
    public ViewModelFactory get() {
        // A new ViewModelFactory is made per call. It holds the map it was given and reads from it
        // on every create.
        return new ViewModelFactory(providersProvider.get());
    }

    public static ViewModelModule create(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providersProvider) {
        return new ViewModelModule(providersProvider);
    }
}
