package app.net.core.support;

import app.net.core.NetworkRequest;
import app.net.core.NetworkResponse;
import app.net.core.ResponseListeners;
import app.net.core.ResponseListeners.ErrorListener;
import app.net.core.ResponseListeners.SuccessListener;

import java.io.UnsupportedEncodingException;

public class StringRequest extends NetworkRequest<String> {
	public final Object mLock = new Object(); // 互斥锁
	public SuccessListener<String> listener; // 获取结果的侦听器

	/**
	 *
	 * @param method 请求方式
	 * @param url 请求的url
	 * @param listener 成功监听器
	 * @param errorListener 错误监听器
	 */
	public StringRequest(int method, String url, SuccessListener<String> listener,
			ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	/**
	 *
	 * @param response 请求成功的响应对象
	 * @return 从服务端获取的数据经过解析后的通用对象
	 */
	@Override
	public ResponseListeners<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			// The charset is taken from the response headers.
			parsed = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			// This fallback decodes with the platform default charset, so parsing never fails and
			// this method always reports success.
			parsed = new String(response.data);
		}
		return ResponseListeners.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}

	/**
	 * Subclasses can override this method to deliver the parsed response to the appropriate
	 * listener.
	 * @param response 解析后的响应
	 */
	@Override
	public void deliverResponse(String response) {
		SuccessListener<String> listener;
		// The listener is read under the lock and invoked outside it, so the callback does not
		// hold mLock.
		synchronized(mLock) {
			listener = this.listener;
		}
		if (listener != null) {
			listener.onSuccess(response);
		}
	}
}
