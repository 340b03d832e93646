/*
 * Builds and starts request queues. createQueue picks an HTTP stack, either the caller's or a
 * default chosen by SDK level, and wraps it in a BasicNetwork. createQueueWithNetwork pairs that
 * network with a disk cache in the app's cache directory and starts it, so the returned queue is
 * already running.
 */
package app.net.core.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import app.net.core.Network;
import app.net.core.RequestQueue;

public class RequestQueueFactory {

	// 返回一个使用指定 HttpStack 的 RequestQueue；stack 为 null 时按系统版本选择默认实现。
	public static RequestQueue createQueue(Context context, HttpStack stack) {
		BasicNetwork network;
		if (stack == null) {
			// 根据当前安卓版本获取不同的去处理请求的BasicNetwork对象
			if (Build.VERSION.SDK_INT >= 9) {
				network = new BasicNetwork(new HurlStack());
			} else {
				// Fallback user agent, kept when the package lookup fails. On success it becomes,
				// e.g., "com.example.app/12", built from the package name and versionCode.
				String userAgent = "volley/0";
				try {
					String packageName = context.getPackageName();
					PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
					userAgent = packageName + "/" + info.versionCode;
				} catch (PackageManager.NameNotFoundException e) {
				}

				network = new BasicNetwork(new HttpClientStack(AndroidHttpClient
						.newInstance(userAgent)));
			}
		} else {
			// 使用客户端自定义的BasicNetwork对象
			network = new BasicNetwork(stack);
		}

		// 指定使用的网络请求对象用于发送网络请求
		// 创建请求队列并开启线程池
		return createQueueWithNetwork(context, network);
	}

	/**
	 * 指定使用的网络请求对象用于发送网络请求
	 */
	public static RequestQueue createQueueWithNetwork(Context context, Network network) {
		// 创建缓存对象，用于下次请求时提供给客户端更快速的响应
		File cacheDir = new File(context.getCacheDir(), "volley");
		// 创建指定使用的网络请求对象的请求队列对象
		RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
		// 启动请求队列，开启线程池。
		queue.start();

		return queue;
	}

	// 遗留方法，使用旧版 HttpStack 创建请求队列。
	@Deprecated
	public static RequestQueue createLegacyQueue(Context context, LegacyHttpStack stack) {
		// A null legacy stack falls back to the same SDK-based default as createQueue.
		return stack == null ? createQueue(context, null)
				: createQueueWithNetwork(context, new BasicNetwork(stack));
	}
}
