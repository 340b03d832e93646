/*
 * Sends a byte-array body with Volley and returns the raw NetworkResponse, undecoded, to the
 * caller. Body, content type and optional headers are fixed at construction and returned as-is
 * when Volley asks for them. Parsing only adds cache metadata, and deliverResponse and
 * deliverError forward each outcome to the matching listener.
 */
package app.network2;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public class ByteArrayRequest extends Request<NetworkResponse> {

    public final Response.Listener<NetworkResponse> listener;
    public final Response.ErrorListener errorListener;
    public final Map<String, String> headers;
    public final String contentType;
    public final byte[] body;

    public ByteArrayRequest (String url,
                             Map<String, String> headers,
                             String contentType,
                             byte[] body,
                             Response.Listener<NetworkResponse> listener,
                             Response.ErrorListener errorListener
    ) {
        // Method code 1 is Volley's Request.Method.POST; the error listener is also handed to the
        // base class.
        super(1, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {

        try {
            // The response passes through unchanged; only its headers are read for the cache
            // entry, and any exception there becomes a ParseError.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        errorListener.onErrorResponse(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A null map means no custom headers, so Volley's base implementation supplies its
        // default.
        if(headers == null) {
            return super.getHeaders();
        } else {
            return headers;
        }
    }

}
