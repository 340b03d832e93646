package d.a.a.di;

import android.content.Context;

import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.ProceedInterceptor;
import app.network2.ApiRequest;
import app.util.AppPrefs;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import p.x;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    @Singleton
    @NotNull
    public final e.k.e.f_2 provideGson() {
        e.k.e.f_2 gson = new e.k.e.g_2()
                .d()
                .b();

        j.w.d.g_2.b(gson, "GsonBuilder()\n          \u2026                .create()");

        return gson;
    }

    @NotNull
    public final x provideOkHttpClient(@NotNull Context context,@NotNull AppPrefs sharedPreferencesStorage) {
        j.w.d.g_2.c(context, "context");
        j.w.d.g_2.c(sharedPreferencesStorage, "sharedPreferencesStorage");

        x.b_2 okHttpBuilder = new x.b_2()
                .a(new ProceedInterceptor())
                .a(new AuthInterceptor(context, sharedPreferencesStorage));

        x c = okHttpBuilder.c();

        j.w.d.g_2.b(c, "okHttpBuilder.build()");
        return c;
    }

    @Singleton
    @NotNull
    public final AppPrefs providePreferenceStorage(@NotNull Context context) {
        j.w.d.g_2.c(context, "context");
        return new AppPrefs(context);
    }

    @Singleton
    @NotNull
    public final Retrofit provideRetrofit(@NotNull x okHttpClient, @NotNull e.k.e.f_2 gson) {
        j.w.d.g_2.c(okHttpClient, "okHttpClient");
        j.w.d.g_2.c(gson, "gson");

        // Retrofit rejects a base URL that does not end with '/', so ApiRequest.BASE_URL
        // must keep the trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiRequest.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        j.w.d.g_2.b(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        return retrofit;
    }

    @Singleton
    @NotNull
    public final ApiService provideApiService(@NotNull Retrofit retrofit) {
        j.w.d.g_2.c(retrofit, "retrofit");

        // The Retrofit instance from provideRetrofit supplies the ApiService implementation.
        Object create = retrofit.create(ApiService.class);

        j.w.d.g_2.b(create, "retrofit.create(MainApiService::class.java)");
        return (ApiService) create;
    }


}
