package app.config;

public class AppConfig {
	public static String webHost = "web.vendorapp.example";
	/**
	 * The leading dot makes cookies match all subdomains too.
	 */
	public static String cookieDomain = ".vendor.example";
	public static String supportEmail = "support@mailhost.example";
	public static String brandCode = "B";
	public static String referralLink = "https://vendor-link.example/appreferral";
	
	public static Boolean featureFlag = false;
}
