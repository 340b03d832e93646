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

	/** Catalog item screen (AddItem): request codes of the label and tax pickers. */
	public static int categoryRequestCode = 65;
	public static int taxRequestCode = 66;
	/** What one catalog entry is called in titles ("Add Item"). */
	public static String itemLabel = "Item";
	/** Marks a line break inside a string resource. */
	public static String newLineToken = "#n";
	/** Whether the catalog offers delivery charges and taxes; basic mode turns both off. */
	public static boolean showDeliveryCharges = true;
	public static boolean showTax = true;
	/** Height of AddItem's image strip, in percent of the screen height, per size level. */
	public static float imageHeightSmall = 22f;
	public static float imageHeightMedium = 26f;
	public static float imageHeightLarge = 30f;
}
