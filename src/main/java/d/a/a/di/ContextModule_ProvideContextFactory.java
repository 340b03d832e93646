/*
 * Dagger factory that builds AppPrefs on each get(), passing the context from its provider to the
 * module's providePreferenceStorage.
 */
package d.a.a.di;

import android.content.Context;

import app.util.AppPrefs;

import javax.inject.Provider;

/**
 * Factory for AppModule.providePreferenceStorage: the preferences built on the application
 * context.
 */
public final class ContextModule_ProvideContextFactory implements dagger.internal.Factory<AppPrefs> {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public ContextModule_ProvideContextFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPrefs get() {
        // A null from the module throws a NullPointerException with Dagger's message at once,
        // rather than passing null on to whatever injects it.
        return dagger.internal.Preconditions.checkNotNull(module.providePreferenceStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextModule_ProvideContextFactory create(AppModule module, Provider<Context> contextProvider) {
        return new ContextModule_ProvideContextFactory(module, contextProvider);
    }
}
