/*
 * Dagger factory that exposes AppModule.provideGson as a Provider<Gson>. Each get() asks the
 * module again, which builds a new Gson, so sharing one instance relies on DoubleCheck in
 * DaggerAppComponent.
 */
package d.a.a.di;

import com.google.gson.Gson;

public final class GsonFactory implements dagger.internal.Factory<Gson> {
    public final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return getGson(module);
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static Gson getGson(AppModule instance) {
        return provideGson(instance);
    }

    public static Gson provideGson(AppModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
