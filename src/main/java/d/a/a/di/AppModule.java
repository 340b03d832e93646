/*
 * Supplies the networking pieces used for injection: a lenient Gson, an OkHttpClient with two
 * interceptors, AppPrefs storage, a Retrofit bound to ApiRequest.baseUrl, and the ApiService proxy
 * that Retrofit creates. Each method builds a new object on every call; reuse comes from the
 * DoubleCheck wrappers in DaggerAppComponent. The Intrinsics checks throw as soon as an argument
 * or a built value is null.
 */
package d.a.a.di;

import android.content.Context;

import app.network.ApiService;
import app.network.AuthInterceptor;
import app.network.ProceedInterceptor;
import app.network2.ApiRequest;
import app.util.AppPrefs;

import javax.inject.Singleton;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {

    @Singleton
    @NotNull
    public final Gson provideGson() {
        // setLenient lets Gson accept JSON that strict parsing rejects, such as unquoted names or
        // single-quoted strings.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder()\n          \u2026                .create()");

        return gson;
    }

    @NotNull
    public final OkHttpClient provideOkHttpClient(@NotNull Context context,@NotNull AppPrefs sharedPreferencesStorage) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferencesStorage, "sharedPreferencesStorage");

        // Application interceptors run in the order added, so ProceedInterceptor sees each call
        // before AuthInterceptor does.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .addInterceptor(new ProceedInterceptor())
                .addInterceptor(new AuthInterceptor(context, sharedPreferencesStorage));

        OkHttpClient c = okHttpBuilder.build();

        Intrinsics.checkNotNullExpressionValue(c, "okHttpBuilder.build()");
        return c;
    }

    @Singleton
    @NotNull
    public final AppPrefs providePreferenceStorage(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A new AppPrefs wrapping the given context is returned on each call.
        return new AppPrefs(context);
    }

    @Singleton
    @NotNull
    public final Retrofit provideRetrofit(@NotNull OkHttpClient okHttpClient, @NotNull Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");

        // Retrofit rejects a base URL that does not end with '/', so ApiRequest.baseUrl
        // must keep the trailing slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiRequest.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     \u2026\n                .build()");
        return retrofit;
    }

    @Singleton
    @NotNull
    public final ApiService provideApiService(@NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Retrofit builds a proxy that carries out each ApiService method as an HTTP call against
        // the base URL.
        Object create = retrofit.create(ApiService.class);

        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(MainApiService::class.java)");
        return (ApiService) create;
    }


}
