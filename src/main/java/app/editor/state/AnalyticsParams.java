/*
 * Holds editor settings and variant lists in static fields, and builds the string maps sent as
 * analytics event parameters. Every field is static, so the INSTANCE accessors and the static
 * builders all read and write one shared copy. Each create*Params builder starts from
 * createBaseParams, which puts BusinessID and AccountID from AppPrefs and the current productId,
 * then adds its own VariantID and detail keys.
 */
package app.editor.state;

import app.util.AppPrefs;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * The single instance holds no state of its own; its methods are accessors over the static fields.
 */
public final class AnalyticsParams {

    /**
     * Feature switches start false, as Java static booleans do, until a setter runs.
     */
    public static boolean searchEnabled;
    public static boolean wishlistEnabled;
    public static boolean reviewsEnabled;
    public static boolean cartEnabled;
    public static boolean shareEnabled;
    @NotNull public static String productId;
    @NotNull public static String currencySymbol;
    /**
     * Set to 5 in the static block and read through getMaxImages; there is no setter, though the
     * field is public.
     */
    public static int maxImages;
    /**
     * Final lists created once in the static block; the getters hand out the live list, so a
     * change made through one caller is seen by every other.
     */
    @NotNull public static final ArrayList<String> imagePaths;
    @NotNull public static final ArrayList<String> colorNames;
    public static final AnalyticsParams INSTANCE;
    /**
     * Set by the variation screens after a change; the catalogue item reads and clears it on their
     * result. sizeUpdates and colorUpdates tell which of sizes and colorNames were rebuilt.
     */
    public static boolean refreshNeeded;
    public static boolean sizeUpdates;
    public static boolean colorUpdates;
    @NotNull public static final ArrayList<String> sizes = new ArrayList<>();

    public final boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public final void setRefreshNeeded(boolean var) {
        refreshNeeded = var;
    }

    public final boolean hasSizeUpdates() {
        return sizeUpdates;
    }

    public final boolean hasColorUpdates() {
        return colorUpdates;
    }

    @NotNull
    public final ArrayList<String> getSizes() {
        return sizes;
    }

    @NotNull
    public final ArrayList<String> getColors() {
        // Returns the same list as getColorNames.
        return colorNames;
    }

    public final int getMaxImages() {
        return maxImages;
    }

    /**
     * createBaseParams reads productId when it is called, so this must run before params are built
     * for a product, or the previous or initial ID is sent.
     */
    public final void setProductId( @NotNull String important) {
        AnalyticsParams.productId = important;
    }

    @NotNull
    public final String getProductId() {
        return productId;
    }

    public final boolean isCartEnabled() {
        return cartEnabled;
    }

    public final void setCartEnabled(boolean var) {
        cartEnabled = var;
    }

    public final boolean isSearchEnabled() {
        return searchEnabled;
    }

    public final void setSearchEnabled(boolean var) {
        AnalyticsParams.searchEnabled = var;
    }

    public final boolean isWishlistEnabled() {
        return wishlistEnabled;
    }

    public final void setWishlistEnabled(boolean var) {
        AnalyticsParams.wishlistEnabled = var;
    }

    public final boolean isReviewsEnabled() {
        return reviewsEnabled;
    }

    public final void setReviewsEnabled(boolean var) {
        AnalyticsParams.reviewsEnabled = var;
    }


    public final void setShareEnabled(boolean var) {
        AnalyticsParams.shareEnabled = var;
    }


    @NotNull
    public static HashMap<String, String> createColorParams(
            @NotNull AppPrefs sharedPreferencesStorage,
            @NotNull String colorName,
            @NotNull String colorCode,
            @NotNull String variantID) {
        final HashMap<String, String> params = AnalyticsParams.INSTANCE.createBaseParams(sharedPreferencesStorage);
        params.put("VariantID", variantID);
        params.put("ColorName", colorName);
        // A doubled "##" in the colour code is sent as a single "#".
        if (StringsKt.contains(colorCode, "##", false)) {
            // Every non-overlapping pair is replaced and case is not ignored: "##1A2B3C" becomes
            // "#1A2B3C", and "###" becomes "##".
            colorCode = StringsKt.replace(colorCode, "##", "#", false);
        }
        params.put("ColorCode", colorCode);
        return params;
    }

    @NotNull
    public static HashMap<String, String> createSizeParams(
            @NotNull AppPrefs sharedPreferencesStorage,
            @NotNull String size,
            @NotNull String variantID) {
        final HashMap<String, String> params = AnalyticsParams.INSTANCE.createBaseParams(sharedPreferencesStorage);
        params.put("VariantID", variantID);
        params.put("Size", size);
        return params;
    }



    @NotNull
    public static HashMap<String, String> createVariantParams(
            @NotNull AppPrefs sharedPreferencesStorage, @NotNull String variantID) {
        final HashMap<String, String> params = AnalyticsParams.INSTANCE.createBaseParams(sharedPreferencesStorage);
        params.put("VariantID", variantID);
        return params;
    }


    @NotNull
    public static HashMap<String, String> createMultiVariantParams(
            @NotNull AppPrefs sharedPreferencesStorage,
            @NotNull ArrayList<String> arrayIds) {
        final HashMap<String, String> params = AnalyticsParams.INSTANCE.createBaseParams(sharedPreferencesStorage);
        // Ids keep their list order and are joined with bare commas, so ["v1","v2"] gives "v1,v2".
        params.put("VariantID", String.join(",", arrayIds));
        return params;
    }

    @NotNull
    public final String getCurrencySymbol() {
        return currencySymbol;
    }

    public final void setCurrencySymbol(@NotNull  String var) {
        currencySymbol = var;
    }

    @NotNull
    public final ArrayList<String> getImagePaths() {
        return imagePaths;
    }

    /**
     * Each call returns a new map, so a builder's added keys never reach another event.
     */
    @NotNull
    public static HashMap<String, String> createBaseParams(@NotNull AppPrefs sharedPreferencesStorage) {
        HashMap<String, String> params = new HashMap<>();
        String businessId = sharedPreferencesStorage.getStringPref("BUSINESS_ID", "");
        params.put("BusinessID", businessId);
        String accountId = sharedPreferencesStorage.getStringPref("ACCOUNT_ID", "");
        params.put("AccountID", accountId);
        params.put("ProductID", productId);
        return params;
    }

    @NotNull
    public final ArrayList<String> getColorNames() {
        return colorNames;
    }

    static {
        // Runs once, when the class is first used, so INSTANCE and the lists exist before any
        // accessor or builder runs; currencySymbol starts as the rupee sign until
        // setCurrencySymbol changes it.
        maxImages = 5;
        INSTANCE = new AnalyticsParams();
        productId = "";
        currencySymbol = "₹";
        maxImages = 5;
        imagePaths = new ArrayList<>();
        colorNames = new ArrayList<>();
    }
}
