/*
 * Static endpoint and page addresses for the app. The backend ones pass through local, so setting
 * the system property backend.url reroutes them all, while plain page links stay fixed. These are
 * static initializers, so the property must be set before this class is first loaded.
 */
package app.config;

public class ApiUrls {

	public static String termsUrl = "https://vendor.example/terms-services-app.html";
	public static String privacyPolicyUrl = "https://vendor.example/privacy-policy-app.html";
	public static String apiBaseUrl = local("https://rest3.vendor.example/API/");
	public static String appstoreApiUrl = local("https://appstore.vendor.example/API/v1/");
	public static String orderInvoiceUrl = local("https://appstore.vendor.example/OrderInvoice.aspx");
	public static String emptyValue = "";
	public static String helpUrl = "https://chatapi.vendor.example/help.html";
	public static String appId = "YOUR_APP_ID";
	public static String chatBaseUrl = local("https://chatapi.vendor.example/");
	public static String chatAnimationUrl = "https://chatapi.vendor.example/animation/Index";
	public static String chatHelpUrlPrefix = "https://chatapi.vendor.example/Help/Index?helpkey=";

	/**
	 * The backend's address: with the system property "backend.url" set (by the backend stand-in,
	 * stubs/backend), "https://HOST/PATH" is served at "backend.url/HOST/PATH".
	 */
	public static String local(String url) {
		String backend = System.getProperty("backend.url");
		return backend == null ? url : backend + "/" + url.substring(url.indexOf("://") + 3);
	}
}
