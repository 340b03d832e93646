package d.a.a.di;

/**
 * Each get() calls AppModule.provideGson() again. A null result is rejected with the message
 * below.
 */
public final class GsonFactory implements f.b.c_2<e.k.e.f_2> {
    public final AppModule module;

    public GsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public e.k.e.f_2 get() {
        return getGson(module);
    }

    public static GsonFactory create(AppModule module) {
        return new GsonFactory(module);
    }

    public static e.k.e.f_2 getGson(AppModule instance) {
        return provideGson(instance);
    }

    public static e.k.e.f_2 provideGson(AppModule instance) {
        return f.b.f_2.b(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
