/*
 * Dagger factory that yields RemoteApiImpl instances. Each get() pulls an ApiService from the
 * provider and wraps it in a new RemoteApiImpl, with no caching in this class.
 */
package app.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<RemoteApiImpl> {
    public final Provider<ApiService> provider;

    @Override
    public RemoteApiImpl get() {
        return newInstance(this.provider);
    }

    public static ApiServiceFactory create(Provider<ApiService> provider) {
        return new ApiServiceFactory(provider);
    }

    /**
     * Calls provider.get() at construction time, so whatever scope the provider has decides
     * whether instances share one ApiService.
     */
    public static RemoteApiImpl newInstance(Provider<ApiService> provider) {
        return new RemoteApiImpl(provider.get());
    }

    public ApiServiceFactory(Provider<ApiService> provider) {
        super();
        this.provider = provider;
    }
}
