/*
 * OkHttp application interceptor that reacts to auth-related status codes. A 410 response triggers
 * a synchronous token fetch on a separately built Retrofit client, which does not contain this
 * interceptor. A non-empty token is saved to preferences and to the shared header cache as "Basic
 * " plus the token, then the original request is repeated once with that Authorization header. A
 * 401 response shows the logout dialog, and the response is still returned to the caller.
 */
package app.network;

import android.content.Context;

import app.network2.ApiRequest;
import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DialogHelper;
import app.util.RequestHeaders;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthInterceptor implements Interceptor {
    @NotNull
    public final Context context;
    @NotNull
    public final AppPrefs sharedPreferencesStorage;

    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        // Builds an unchanged copy, which the retry below extends with the new Authorization
        // header.
        Request request = chain.request().newBuilder().build();
        Response response = chain.proceed(request);
        AppUtils.logMessage("dvbhdbsjvdh got into normal " + response.code());
        if (response.code() == 410) {
            // Fetch a new access token and repeat the request with it
            AppUtils.logMessage("dvbhdbsjvdh got into 410 ");
            String tempToken = "";
            // The token client comes from buildHttpClient, which does not add this interceptor, so
            // a failing token call cannot recurse back into this refresh path.
            Retrofit retrofit = (new Retrofit.Builder()).baseUrl(ApiRequest.baseUrl).client(this.buildHttpClient()).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
            ApiService apiService = retrofit.create(ApiService.class);
            // The token headers from preferences are passed as the @FieldMap and so travel as form
            // fields. The context-built map is sent as the actual HTTP headers.
            Call<AuthResponse> call = apiService.getAccessToken(RequestHeaders.buildTokenHeaders(this.sharedPreferencesStorage), RequestHeaders.buildHeadersFor(this.context, false, true, true));

            try {
                // execute() blocks the thread running this interceptor until the token call
                // finishes.
                retrofit2.Response<AuthResponse> tokenResponse = call.execute();
                AuthResponse authResponseRequest = tokenResponse.body();
                AppUtils.logMessage("call Log for response " + response.body());
                // A token is accepted only when the body parsed to non-null and RetString is
                // non-empty. Otherwise tempToken stays empty and no retry happens.
                Boolean hasRetString = AppUtils.isNotNullOrEmpty(authResponseRequest != null ? authResponseRequest.getRetString() : null);
                if (hasRetString && authResponseRequest != null) {
                    String token = authResponseRequest.getRetString();
                    if (token != null) {
                        tempToken = token;
                        AppPrefs.setAccessToken(this.context, "Basic " + token);
                        // headerCache is shared mutable state, so later requests that read it pick
                        // up the refreshed Authorization value.
                        Map headers = AppConstants.headerCache;
                        headers.put(AppConstants.AUTH_HEADER_NAME, "Basic " + token);
                    }
                }
            } catch (Exception e) {
                // Any failure in the token call is logged and swallowed. The original 410 response
                // is then returned unchanged.
                AppUtils.logMessage("ERROR onResponse: " + e);
            }

            Boolean hasToken = AppUtils.isNotNullOrEmpty(tempToken);
            if (hasToken) {
                // The first response is closed before proceeding again, which releases its
                // connection and body for the second call.
                response.close();
                // There is only one retry, and its response is returned as-is even if it is
                // another 410.
                response = chain.proceed(request.newBuilder().header("Authorization", "Basic " + tempToken).build());
            } else if (response.code() == 401) {
                AppUtils.logMessage("dvbhdbsjvdh got into 401 first ");
                DialogHelper.showLogoutDialog(this.context, "401", null);
            }
        } else if (response.code() == 401) {
            AppUtils.logMessage("dvbhdbsjvdh got into 401 second ");
            DialogHelper.showLogoutDialog(this.context, "401", null);
        }

        return response;
    }

    /**
     * A fresh client is built each time a refresh happens. Its chain is logging, then
     * ProceedInterceptor, then the Stetho network interceptor.
     */
    public final OkHttpClient buildHttpClient() {
        HttpLoggingInterceptor cache = new HttpLoggingInterceptor();
        OkHttpClient client = (new OkHttpClient.Builder()).addInterceptor(cache).addInterceptor(new ProceedInterceptor()).addNetworkInterceptor(new StethoInterceptor()).build();
        return client;
    }

    @Inject
    public AuthInterceptor(@NotNull Context context, @NotNull AppPrefs sharedPreferencesStorage) {
        super();
        this.context = context;
        this.sharedPreferencesStorage = sharedPreferencesStorage;
    }
}
