/*
 * Base for requests that send a string body, encoded as UTF-8 under a fixed JSON content type.
 * Subclasses supply the parsing. Delivery passes the parsed result to the success listener, and
 * the deprecated POST accessors forward to the body accessors.
 */
package app.net.core.support;

import app.net.core.AppLog;
import app.net.core.NetworkRequest;
import app.net.core.ResponseListeners.ErrorListener;
import app.net.core.ResponseListeners.SuccessListener;

import java.io.UnsupportedEncodingException;

public abstract class BodyRequest<T> extends NetworkRequest<T> {
	// 和服务端协议的请求类型
	public static final String PROTOCOL_CONTENT_TYPE =
			String.format("application/json; charset=%s", "utf-8");

	public SuccessListener<T> listener; // 获取结果的侦听器
	public final Object mLock = new Object(); // 互斥锁
	public final String requestBody; // 请求包体

	/**
	 *
	 * @param method 请求方式
	 * @param url 请求的url
	 * @param requestBody 请求包体转换后的json字符串
	 * @param listener 成功监听器
	 * @param errorListener 错误监听器
	 */
	public BodyRequest(int method, String url, String requestBody,
			SuccessListener<T> listener, ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
		this.requestBody = requestBody;
	}

	@Override
	public void deliverResponse(T response) {
		SuccessListener<T> listener;
		// The listener is copied under mLock and called after the lock is released, so the
		// callback never runs while holding it. A null listener means the response is dropped.
		synchronized(mLock) {
			listener = this.listener;
		}
		if (listener != null) {
			listener.onSuccess(response);
		}
	}

	@Override
	public String getBodyContentType() {
		return PROTOCOL_CONTENT_TYPE;
	}

	@Override
	public byte[] getBody() {
		try {
			// A null body yields null bytes. Otherwise the string is encoded as UTF-8, matching
			// the charset declared in the content type.
			return (requestBody == null) ? null : requestBody.getBytes("utf-8");
		} catch (UnsupportedEncodingException uee) {
			AppLog.logError("Unsupported Encoding while trying to get the bytes of %s using %s",
					requestBody, "utf-8");
			return null;
		}
	}

	/** @deprecated Use {@link #getBody()}. */
	@Deprecated
	@Override
	public byte[] getPostBody() {
		return getBody();
	}

	/** @deprecated Use {@link #getBodyContentType()}. */
	@Deprecated
	@Override
	public String getPostBodyContentType() {
		return getBodyContentType();
	}
}
