/*
 * Dagger factory that turns the module's provideApiService into a Provider<ApiService>. Each get()
 * pulls a Retrofit from the given provider and asks the module for a service. Nothing is cached
 * here, so DaggerAppComponent wraps the factory in DoubleCheck.
 */
package d.a.a.di;

import app.network.ApiService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
    public final AppModule module;

    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiService get() {
        return getApiService(module, retrofitProvider);
    }

    public static ApiServiceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService getApiService(AppModule instance, Provider<Retrofit> retrofitProvider) {
        return provideApiService(instance, retrofitProvider.get());
    }

    public static ApiService provideApiService(AppModule instance, Retrofit retrofit) {
        // A null from the module fails here with a NullPointerException carrying this message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
