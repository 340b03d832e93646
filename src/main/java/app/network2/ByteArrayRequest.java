package app.network2;

import e.b.b.a;
import e.b.b.k_2;
import e.b.b.m_2;
import e.b.b.n_2;
import e.b.b.p_2;
import e.b.b.u;

import java.util.Map;

/**
 * Request that sends a caller-supplied body and content type. The constructor passes 1 to the
 * superclass together with the URL and the error listener.
 */
public class ByteArrayRequest extends n_2<k_2> {

    public final p_2.b_2<k_2> listener;
    public final p_2.a errorListener;
    public final Map<String, String> headers;
    public final String contentType;
    public final byte[] body;

    public ByteArrayRequest (String url,
                             Map<String, String> headers,
                             String contentType,
                             byte[] body,
                             p_2.b_2<k_2> listener,
                             p_2.a errorListener
    ) {
        super(1, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.headers = headers;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    public p_2<k_2> F(k_2 response) {

        try {
            // Any exception while building the result becomes an error result rather than
            // propagating.
            return p_2.c(response, e.b.b.w.g_2.c(response));
        } catch (Exception e) {
            return p_2.a(new m_2(e));
        }
    }

    @Override
    public void e(k_2 response) {
        listener.a(response);
    }

    @Override
    public void d(u error) {
        errorListener.a(error);
    }

    @Override
    public byte[] i() throws a {
        // The array is returned as stored, so changes the caller makes to it later are sent.
        return body;
    }

    @Override
    public String j() {
        return contentType;
    }

    @Override
    public Map<String, String> m() throws a {
        // A null map falls back to the superclass headers. Any non-null map, even an empty one,
        // replaces them.
        if(headers == null) {
            return super.m();
        } else {
            return headers;
        }
    }

}
