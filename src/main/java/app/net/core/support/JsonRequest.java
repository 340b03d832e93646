package app.net.core.support;

import app.net.core.NetworkResponse;
import app.net.core.ParseFailure;
import app.net.core.ResponseListeners;
import app.net.core.ResponseListeners.ErrorListener;
import app.net.core.ResponseListeners.SuccessListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request for retrieving a {@link JSONObject} response body at a given URL, allowing for an
 * optional {@link JSONObject} to be passed in as part of the request body.
 */
public class JsonRequest extends BodyRequest<JSONObject> {

    /**
     * @param method 请求方式
     * @param url 请求的url
     * @param requestBody 请求包体
     * @param listener 成功监听器
     * @param errorListener 错误监听器
     */
    public JsonRequest(int method, String url, JSONObject requestBody,
                       SuccessListener<JSONObject> listener, ErrorListener errorListener) {
        // A null body stays null, so getBody() yields null and no body is sent.
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                errorListener);
    }

    @Override
    public ResponseListeners<JSONObject> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the response headers and falls back to utf-8 when none is given.
        // The body must be a JSON object, so a top-level array fails here.
        try {
            //获取字符串类型的响应包体
            String jsonString = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            //把包体转换为JSONObject
            return ResponseListeners.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Failures are returned through the error path as ParseFailure rather than thrown.
            return ResponseListeners.error(new ParseFailure(e));
        } catch (JSONException je) {
            return ResponseListeners.error(new ParseFailure(je));
        }
    }
}
