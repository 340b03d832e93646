/*
 * Dagger factory for Retrofit. get() takes the OkHttpClient and Gson from their providers and
 * builds through the module's provideRetrofit.
 */
package d.a.a.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Factory for AppModule.provideRetrofit, from the client and Gson providers.
 */
public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
    public final AppModule module;
    public final Provider<OkHttpClient> clientProvider;
    public final Provider<Gson> gsonProvider;

    public RetrofitFactory(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right, so the client is obtained before Gson. A null
        // Retrofit from the module throws instead of being returned.
        return dagger.internal.Preconditions.checkNotNull(module.provideRetrofit(clientProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RetrofitFactory create(AppModule module, Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, clientProvider, gsonProvider);
    }
}
