package app.config;

/**
 * These fields are public and not final, so any code can reassign them at runtime.
 */
public class ApiUrls {

	public static String termsUrl = "https://vendor.example/terms-services-app.html";
	public static String privacyPolicyUrl = "https://vendor.example/privacy-policy-app.html";
	/**
	 * Ends with a slash, so relative paths are appended without a leading one.
	 */
	public static String apiBaseUrl = "https://rest3.vendor.example/API/";
	public static String appstoreApiUrl = "https://appstore.vendor.example/API/v1/";
	public static String orderInvoiceUrl = "https://appstore.vendor.example/OrderInvoice.aspx";
	public static String emptyValue = "";
	public static String helpUrl = "https://chatapi.vendor.example/help.html";
	public static String appId = "YOUR_APP_ID";
	public static String chatBaseUrl = "https://chatapi.vendor.example/";
	public static String chatAnimationUrl = "https://chatapi.vendor.example/animation/Index";
	/**
	 * The help key is appended directly after "helpkey=".
	 */
	public static String chatHelpUrlPrefix = "https://chatapi.vendor.example/Help/Index?helpkey=";
}
