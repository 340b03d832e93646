/*
 * Passes each request down the chain as an unchanged copy and returns whatever response comes
 * back.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class ProceedInterceptor implements Interceptor {
    @Override
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder().build();
        Response response = chain.proceed(request);
        return response;
    }
}
