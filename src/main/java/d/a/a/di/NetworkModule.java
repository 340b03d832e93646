/*
 * Dagger factory for OkHttpClient. Each get() reads one context and one AppPrefs from the
 * providers and hands them to the module's provideOkHttpClient.
 */
package d.a.a.di;

import android.content.Context;

import app.util.AppPrefs;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Factory for AppModule.provideOkHttpClient: each get() builds a client from the current context
 * and preferences.
 */
public final class NetworkModule implements dagger.internal.Factory<OkHttpClient> {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<AppPrefs> preferencesProvider;

    public NetworkModule(AppModule module, Provider<Context> contextProvider, Provider<AppPrefs> preferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OkHttpClient get() {
        // Nothing is cached here, so each call builds through the module again. A null client
        // throws a NullPointerException with Dagger's message instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(module.provideOkHttpClient(contextProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModule create(AppModule module, Provider<Context> contextProvider, Provider<AppPrefs> preferencesProvider) {
        return new NetworkModule(module, contextProvider, preferencesProvider);
    }
}
