/*
 * Reads and writes the app's persisted settings. Most getters and setters pair one fixed key and a
 * default, and pass them to the PrefStore that getPrefStore returns. List settings are turned into
 * JSON arrays with Gson and kept under a single key in the SharedPreferences file named by
 * AppConstants.APP_PACKAGE_KEY. A few setters do more than store: setBusinessId clears user data
 * when the id changes, setZeroBusiness resets the business id first, and getFcmToken can start an
 * asynchronous Firebase token fetch whose result is written back here later. Many accessors return
 * a fixed fallback or skip the write when the Context is null, while others pass it on unchecked.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import app.settings2.ProfileSettings;
import app.ui.setup.LinkItem;
import app.ui.setup.Reminder;
import app.model.catalog.CategoryLabel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Mostly a holder of static accessors. An instance only carries a Context, so getStringPref can be
 * called without passing one each time.
 */
public class AppPrefs {
    /**
     * Set by the constructor and used only by getStringPref. If the constructor was given null, it
     * stays null and getStringPref hands null to getPrefStore.
     */
    public Context context = null;

    public AppPrefs(Context mContext) {
        this.context = mContext;
    }

    /**
     * Generic string read for any key through the held context. Unlike the static accessors, it
     * lets the caller choose both the key and the default.
     */
    public String getStringPref(String key, String defaultValue) {
        return getPrefStore(context).getString(key, defaultValue);
    }

    /**
     * Every PrefStore-based accessor below goes through this, always naming the store by
     * AppConstants.APP_PACKAGE_KEY. The JSON list helpers further down open SharedPreferences
     * under that same name directly instead of calling this method.
     */
    public static PrefStore getPrefStore(Context context) {
        return PrefStore.getInstance(context, AppConstants.APP_PACKAGE_KEY);
    }


    /**
     * Country code and name are stored separately. An unset value reads as an empty string, so
     * callers need an isEmpty check to detect that nothing was saved.
     */
    public static String getCountryCode(Context context) {
        return getPrefStore(context).getString("COUNTRY_CODE", "");
    }

    public static void setCountryCode(Context context, String value) {
        getPrefStore(context).putString("COUNTRY_CODE", value);
    }

    public static String getCountryName(Context context) {
        return getPrefStore(context).getString("COUNTRY_NAME", "");
    }

    public static void setCountryName(Context context, String value) {
        getPrefStore(context).putString("COUNTRY_NAME", value);
    }

    /**
     * Empty until setUniqueId has been called, because nothing here generates an id.
     */
    public static String getUniqueId(Context context) {
        return getPrefStore(context).getString("UNIQUE_ID", "");
    }

    public static void setUniqueId(Context context, String value) {
        getPrefStore(context).putString("UNIQUE_ID", value);
    }

    /**
     * The default is chosen on each call. When AppUtils.isAppVariant() returns true, an unset id
     * reads as AppConstants.COUNTRY_ID; otherwise it reads as an empty string.
     */
    public static String getCountryId(Context context) {
        String defaultVal = "";
        if (AppUtils.isAppVariant())
            defaultVal = AppConstants.COUNTRY_ID;
        return getPrefStore(context).getString("COUNTRY_ID", defaultVal);
    }

    public static void setCountryId(Context context, String value) {
        getPrefStore(context).putString("COUNTRY_ID", value);
    }

    /**
     * The key strings are what gets persisted. Changing the spelling of any key in this class
     * would leave values saved under the old spelling unreadable.
     */
    public static String getAccessToken(Context context) {
        return getPrefStore(context).getString("ACCES_TOKEN", "");
    }

    public static void setAccessToken(Context context, String value) {
        getPrefStore(context).putString("ACCES_TOKEN", value);
    }

    /**
     * The refresh token is written by its own setter, so updating the access token leaves it
     * unchanged.
     */
    public static String getRefreshToken(Context context) {
        return getPrefStore(context).getString("REFRESH_TOKEN", "");
    }

    public static void setRefreshToken(Context context, String value) {
        getPrefStore(context).putString("REFRESH_TOKEN", value);
    }

    /**
     * An unset code reads as the literal word EMPTY, not as an empty string, so a caller testing
     * for absence must compare against that word.
     */
    public static String getReferCode(Context context) {
        return getPrefStore(context).getString("REFFER_CODE", "EMPTY");
    }

    /**
     * The match ignores case, so AppReferral or DOMAIN are also dropped. value must not be null
     * because equalsIgnoreCase is called on it. Any other string, including an empty one,
     * overwrites the stored code.
     */
    public static void setReferCode(Context context, String value) {
        // generic referral sources are not stored as a code
        if (!value.equalsIgnoreCase("appreferral") && !value.equalsIgnoreCase("domain")) {
            getPrefStore(context).putString("REFFER_CODE", value);
        }
    }

    /**
     * A T/F string with F as the default. It is stored apart from the code itself, so saving a new
     * code does not reset it.
     */
    public static String getReferCodeAppliesOnce(Context context) {
        return getPrefStore(context).getString("REFFERCODE_APPLIES_ONBCE", "F");
    }

    public static void setReferCodeAppliesOnce(Context context, String value) {
        getPrefStore(context).putString("REFFERCODE_APPLIES_ONBCE", value);
    }

    /**
     * Null-guarded pair: with a null context the getter returns an empty string and the setter
     * does nothing, so neither reaches getPrefStore.
     */
    public static String getLocationId(Context context) {
        if (context == null)
            return "";
        return getPrefStore(context).getString("LOCATION_ID", "");
    }

    public static void setLocationId(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("LOCATION_ID", value);
    }

    /**
     * Reads false until setGCalSync(true) is stored. The account name and sub-calendar name below
     * are separate keys, and turning sync off does not clear them.
     */
    public static boolean isGoogleCalSync(Context context) {
        return getPrefStore(context).getBoolean("G_CAL_SYNC", false);
    }

    public static void setGCalSync(Context context, boolean value) {
        getPrefStore(context).putBoolean("G_CAL_SYNC", value);
    }

    public static String getCalendarAccountName(Context context) {
        return getPrefStore(context).getString("CALENDER_ACCOUNT_NAME", "");
    }

    public static void setCalendarAccountName(Context context, String value) {
        getPrefStore(context).putString("CALENDER_ACCOUNT_NAME", value);
    }

    public static String getSubCalendarName(Context context) {
        return getPrefStore(context).getString("SUB_CALENDER_NAME", "");
    }

    public static void setSubCalendarName(Context context, String value) {
        getPrefStore(context).putString("SUB_CALENDER_NAME", value);
    }

    /**
     * Same null handling as the location id: an empty string on read and a silent skip on write.
     */
    public static String getAccountId(Context context) {
        if (context == null)
            return "";
        return getPrefStore(context).getString("ACCOUNT_ID", "");
    }

    public static void setAccountId(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("ACCOUNT_ID", value);
    }

    public static String getBusinessName(Context context) {
        if (context != null)
            return getPrefStore(context).getString("BUSINESS_NAME", "");
        else
            return "";
    }

    public static void setBusinessName(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("BUSINESS_NAME", value);
    }

    /**
     * An unset website id reads as the string -1 rather than empty, both from storage and for a
     * null context, so -1 is the value to test for.
     */
    public static String getWebsiteId(Context context) {
        if (context != null)
            return getPrefStore(context).getString("WEBSITE_ID", "-1");
        else
            return "-1";
    }

    public static void setWebsiteId(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("WEBSITE_ID", value);
    }

    /**
     * Status string with F as the default. There is no null check, so the context goes straight to
     * getPrefStore.
     */
    public static void setStatusCheck(Context context, String status) {
        getPrefStore(context).putString("STATUS_CHECK", status);
    }

    public static String getStatusCheck(Context context) {
        return getPrefStore(context).getString("STATUS_CHECK", "F");
    }

    /**
     * Payment choice, transaction id, token id, success flag and sent flag are five independent
     * keys, each written by its own call with nothing grouping them into one write.
     */
    public static void setPayChoice(Context context, boolean value) {
        getPrefStore(context).putBoolean("PAY_CHOICE", value);
    }

    public static void setPayTransactionId(Context context, String transactionId) {
        getPrefStore(context).putString("PAY_TRANSACTION_ID", transactionId);
    }

    public static void setPayTokenId(Context context, String tokenId) {
        getPrefStore(context).putString("PAY_TOKEN_ID", tokenId);
    }

    public static void setPaySuccess(Context context, boolean value) {
        getPrefStore(context).putBoolean("PAY_SUCCESS", value);
    }

    public static void setPaySent(Context context, boolean value) {
        getPrefStore(context).putBoolean("PAY_SENT", value);
    }

    /**
     * NEWUSER is kept as a string. A null context skips the write, and the getter then falls back
     * to an empty string.
     */
    public static void setNewUser(Context context, String NEWUSER) {
        if (context != null)
            getPrefStore(context).putString("NEWUSER", NEWUSER);
    }

    public static String getNewUser(Context mContext) {
        if (mContext != null)
            return getPrefStore(mContext).getString("NEWUSER", "");
        else
            return "";

    }

    public static void setShowHelp(Context context, String showFeatureHelp) {
        getPrefStore(context).putString("SHOW_HELP", showFeatureHelp);
    }

    /**
     * Onboarding completion is a T/F string. Both an unset value and a null context read as F, so
     * an unknown state counts as not finished.
     */
    public static String getIsOnboardFinish(Context mContext) {
        if (mContext != null)
            return getPrefStore(mContext).getString("IS_ONBOARD_FINISH", "F");
        else
            return "F";
    }

    public static void setIsOnboardFinish(Context mContext, String IS_ONBOARD_FINISH) {
        if (mContext != null)
            getPrefStore(mContext).putString("IS_ONBOARD_FINISH", IS_ONBOARD_FINISH);
    }

    /**
     * Unlike most flags here, SHOW_GRAPH defaults to T, so it reads as shown until something else
     * is stored.
     */
    public static String getShowGraph(Context mContext) {
        return getPrefStore(mContext).getString("SHOW_GRAPH", "T");
    }

    public static void setShowGraph(Context mContext, String show) {
        getPrefStore(mContext).putString("SHOW_GRAPH", show);
    }

    /**
     * Height is an int where 0 means unset. The getter also returns 0 for a null context.
     */
    public static void setPromotionalHeight(Context context, int height) {
        if (context != null)
            getPrefStore(context).putInt("GET_PROMOTIONAL_HEIGHT", height);
    }

    public static int getPromotionalHeight(Context context) {
        if (context != null)
            return getPrefStore(context).getInt("GET_PROMOTIONAL_HEIGHT", 0);
        else
            return 0;
    }

    /**
     * Reads as an empty string until a version has been recorded.
     */
    public static String getPopUpAppVersion(Context context) {
        return getPrefStore(context).getString("POP_UP_APP_VERSION", "");
    }

    public static void setPopUpAppVersion(Context context, String value) {
        getPrefStore(context).putString("POP_UP_APP_VERSION", value);
    }

    /**
     * Crop width and height are stored as strings, not numbers. An unset value reads as empty and
     * has to be handled before any numeric parse.
     */
    public static String getCropHeight(Context context) {
        return getPrefStore(context).getString("CROP_HEIGHT", "");
    }

    public static void setCropHeight(Context context, String value) {
        getPrefStore(context).putString("CROP_HEIGHT", value);
    }

    public static String getCropWidth(Context context) {
        return getPrefStore(context).getString("CROP_WIDTH", "");
    }

    public static void setCropWidth(Context context, String value) {
        getPrefStore(context).putString("CROP_WIDTH", value);
    }

    /**
     * Returns a boxed Boolean. The stored default and the null-context answer are both false.
     */
    public static Boolean getTrackInventoryCatalog(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("TRACK_INVENTORY_CATALOG", false);
        else
            return false;
    }

    public static void setTrackInventoryCatalog(Context context, Boolean catalogInventory) {
        if (context != null)
            getPrefStore(context).putBoolean("TRACK_INVENTORY_CATALOG", catalogInventory);
    }

    /**
     * ORDER_STATUS, INSTA_SHARE_STATUS and GOOGLE_SHARE_STATUS are independent boolean keys, each
     * defaulting to false and without a null guard.
     */
    public static boolean getOrderStatus(Context context) {
        return getPrefStore(context).getBoolean("ORDER_STATUS", false);
    }

    public static void setOrderStatus(Context context, boolean value) {
        getPrefStore(context).putBoolean("ORDER_STATUS", value);
    }

    public static boolean getInstaShareStatus(Context context) {
        return getPrefStore(context).getBoolean("INSTA_SHARE_STATUS", false);
    }

    public static void setInstaShareStatus(Context context, boolean value) {
        getPrefStore(context).putBoolean("INSTA_SHARE_STATUS", value);
    }

    public static boolean getGoogleShareStatus(Context context) {
        return getPrefStore(context).getBoolean("GOOGLE_SHARE_STATUS", false);
    }

    public static void setGoogleShareStatus(Context context, boolean value) {
        getPrefStore(context).putBoolean("GOOGLE_SHARE_STATUS", value);
    }

    /**
     * Null-guarded getter, also used by setBusinessId to compare the incoming id with the current
     * one.
     */
    public static String getBusinessId(Context context) {
        if (context != null)
            return getPrefStore(context).getString("BUSINESS_ID", "");
        else
            return "";
    }

    /**
     * value must be non-null because equalsIgnoreCase is called on it. Case is ignored, so
     * changing B12 to b12 keeps the data, while changing B12 to C7 runs AppUtils.clearUserData
     * first. The new id is written only after that call returns, so the clearing step runs before
     * the write.
     */
    public static void setBusinessId(Context context, String value) {
        if (context != null) {
            // switching to another business drops the previous business's data
            if (!value.equalsIgnoreCase(AppPrefs.getBusinessId(context))) {
                AppUtils.clearUserData(context);
            }
            getPrefStore(context).putString("BUSINESS_ID", value);
        }
    }

    /**
     * Null context skips the write, as with the other business fields.
     */
    public static void setBusinessLogo(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("BUSINESSLOGO", value);
    }

    /**
     * Defaults to false, so an empty store is not read as having zero businesses.
     */
    public static Boolean getZeroBusiness(Context context) {
        return getPrefStore(context).getBoolean("ZERO_BUSINESS", false);
    }

    /**
     * Order matters. For true, the business id is first set to an empty string, which makes
     * setBusinessId run AppUtils.clearUserData whenever a non-empty id was stored; only then is
     * the flag written. The if unboxes value, so it must not be null. For false, only the flag is
     * stored and the business id is left alone.
     */
    public static void setZeroBusiness(Context context, Boolean value) {
        if (value)
            setBusinessId(context, "");
        getPrefStore(context).putBoolean("ZERO_BUSINESS", value);
    }

    /**
     * Plain string setting that reads empty when unset.
     */
    public static String getFlickerKeyword(Context context) {
        return getPrefStore(context).getString("FLICKER_KEYWORD", "");
    }

    public static void setFlickerKeyword(Context context, String value) {
        getPrefStore(context).putString("FLICKER_KEYWORD", value);
    }

    /**
     * Stage string with F as the default when nothing is stored.
     */
    public static String getPartnerOnboardStage(Context context) {
        return getPrefStore(context).getString("JIO_ONBOARD_STAGE", "F");
    }

    /**
     * "T" puts the item form in basic mode; nothing stores it yet, so it reads "F".
     */
    public static String getBasicModeFlag(Context context) {
        return getPrefStore(context).getString("BASIC_MODE", "F");
    }

    /**
     * Defaults to true, so callers see true until false has been stored through setShowAutoStart.
     */
    public static boolean isShowAutoStart(Context context) {
        return getPrefStore(context).getBoolean("JIO_SHOW_AUTO_START", true);
    }

    public static void setShowAutoStart(Context context, Boolean value) {
        getPrefStore(context).putBoolean("JIO_SHOW_AUTO_START", value);
    }

    public static void setCurrentPlan(Context context, String plan) {
        getPrefStore(context).putString("JIO_CURRENT_PLAN", plan);
    }


    /**
     * Reads true until false is stored. It is a different key from APP_FIRST_VISIT, written
     * further down.
     */
    public static boolean isIntroScreensFirstVisit(Context context) {
        return getPrefStore(context).getBoolean("INTRO_SCREENS_FIRST_VISIT", true);
    }

    public static void setIntroScreensFirstVisit(Context context, boolean value) {
        getPrefStore(context).putBoolean("INTRO_SCREENS_FIRST_VISIT", value);
    }

    public static void setIsPartnerNumber(Context context, boolean value) {
        getPrefStore(context).putBoolean("IS_JIO_NUMBER", value);
    }

    /**
     * Null-guarded like the other site fields: empty on read and no write when the context is
     * null.
     */
    public static String getKeySiteUrl(Context context) {
        if (context != null)
            return getPrefStore(context).getString("KEY_SITE_URL", "");
        else
            return "";
    }

    public static void setKeySiteUrl(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("KEY_SITE_URL", value);
    }

    /**
     * Calls clear on the PrefStore that every PrefStore-based accessor in this class reads and
     * writes.
     */
    public static void clearPrefs(Context context) {
        getPrefStore(context).clear();
    }

    /**
     * Download and onboard ids follow the null-guard pattern. The onboard getter is named
     * getOnboardId and its setter setKeyOnboardId, and both use KEY_ONBOARD_ID.
     */
    public static String getKeyDownloadId(Context context) {
        if (context != null)
            return getPrefStore(context).getString("KEY_DOWNLOAD_ID", "");
        else
            return "";
    }

    public static void setKeyDownloadId(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("KEY_DOWNLOAD_ID", value);
    }

    public static String getOnboardId(Context context) {
        if (context != null)
            return getPrefStore(context).getString("KEY_ONBOARD_ID", "");
        else
            return "";
    }

    public static void setKeyOnboardId(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("KEY_ONBOARD_ID", value);
    }

    /** The category picked before sign-up (Categories): main id, sub id and name, one a line. */
    public static String getKeptCategory(Context context) {
        return getPrefStore(context).getString("KEPT_CATEGORY", "");
    }

    /**
     * Stores the string exactly as given, so the caller must already have joined the three parts
     * with line breaks in the order readers expect.
     */
    public static void setKeptCategory(Context context, String value) {
        getPrefStore(context).putString("KEPT_CATEGORY", value);
    }

    /**
     * The delivery, discount, taxes, specs and navigation-URL switches all default to false and
     * also read false for a null context.
     */
    public static Boolean getKeyDeliveryEnables(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_DELIVERY_ENABLES", false);
        else
            return false;
    }

    public static void setKeyDeliveryEnables(Context context, Boolean key_delivery_enables) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_DELIVERY_ENABLES", key_delivery_enables);
    }

    public static Boolean getKeyHideWebsite(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_HIDE_WEBSITE", false);
        else
            return false;
    }

    public static void setKeyHideWebsite(Context context, Boolean key_hide_website) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_HIDE_WEBSITE", key_hide_website);
    }

    /**
     * Differs from its neighbours: an unset value reads true, but a null context returns false, so
     * the two fallbacks differ.
     */
    public static Boolean getHasShippingAddressCatalog(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("HAS_SHIPPING_ADDRESS_CATALOG", true);
        else
            return false;
    }

    /**
     * Despite the parameter name, the value is written to HAS_SHIPPING_ADDRESS_CATALOG.
     */
    public static void setHasShippingAddressCatalog(Context context, Boolean key_hide_website) {
        if (context != null)
            getPrefStore(context).putBoolean("HAS_SHIPPING_ADDRESS_CATALOG", key_hide_website);
    }

    /**
     * No null guard. Defaults to false.
     */
    public static Boolean getHasManagerRequests(Context context) {
        return getPrefStore(context).getBoolean("HAS_MANAGER_REQUESTS", false);
    }

    public static void setHasManagerRequests(Context context, Boolean keyHasMgrRequests) {
        getPrefStore(context).putBoolean("HAS_MANAGER_REQUESTS", keyHasMgrRequests);
    }

    public static Boolean getKeyDiscountEnables(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_DISCOUNT_ENABLES", false);
        else
            return false;
    }

    public static void setKeyDiscountEnables(Context context, Boolean discount_enables) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_DISCOUNT_ENABLES", discount_enables);
    }

    public static Boolean getKeyTaxesEnables(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_TAXES_ENABLES", false);
        else
            return false;
    }

    public static void setKeyTaxesEnables(Context context, Boolean key_taxes_enables) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_TAXES_ENABLES", key_taxes_enables);
    }

    public static Boolean getKeySpecsEnables(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_SPECS_ENABLES", false);
        else
            return false;
    }

    public static void setKeySpecsEnables(Context context, Boolean key_specs_enables) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_SPECS_ENABLES", key_specs_enables);
    }

    public static Boolean getKeyNavigationUrlEnables(Context context) {
        if (context != null)
            return getPrefStore(context).getBoolean("KEY_NAVIGATION_URL_ENABLES", false);
        else
            return false;
    }

    public static void setKeyNavigationUrlEnables(Context context, Boolean key_navigation_url_enables) {
        if (context != null)
            getPrefStore(context).putBoolean("KEY_NAVIGATION_URL_ENABLES", key_navigation_url_enables);
    }

    /**
     * NEW_FCM_TOKEN is a separate key from the APP_FCM_TOKEN used by getFcmToken and setFcmToken,
     * so writing one leaves the other unchanged.
     */
    public static String getNewFcmToken(Context context) {
        if (context != null)
            return getPrefStore(context).getString("NEW_FCM_TOKEN", "");
        else
            return "";
    }

    public static void setNewFcmToken(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("NEW_FCM_TOKEN", value);
    }

    /**
     * T/F flag with F as the fallback for both an unset value and a null context.
     */
    public static String getIsInOnboard(Context mContext) {
        if (mContext != null)
            return getPrefStore(mContext).getString("IS_IN_ONBOARD", "F");
        else
            return "F";
    }

    public static void setIsInOnboard(Context mContext, String IS_IN_ONBOARD) {
        if (mContext != null)
            getPrefStore(mContext).putString("IS_IN_ONBOARD", IS_IN_ONBOARD);
    }

    /**
     * Verification is kept as a string whose default is the word false, so compare it as text, not
     * as a boolean.
     */
    public static String getVerifiedStatus(Context mContext) {
        return getPrefStore(mContext).getString("VERIFIED_STATUS", "false");
    }

    public static void setVerifiedStatus(Context mContext, String isVerified) {
        getPrefStore(mContext).putString("VERIFIED_STATUS", isVerified);
    }

    /**
     * Opens the SharedPreferences file named by AppConstants.APP_PACKAGE_KEY directly in private
     * mode (0), not through PrefStore. It returns null, not an empty list, when the key was never
     * written, so callers must check for null. The decoded array is copied into a new ArrayList
     * because Arrays.asList only gives a fixed-size view that rejects add and remove.
     */
    public static ArrayList<LinkItem> getOrderStatusObjects(Context mContext) {
        LinkItem[] orderStatus = null;
        ArrayList<LinkItem> savedOrderStatus = null;
        SharedPreferences prefs = mContext.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        if (prefs.contains("ORDER_STATUS_OBJECT")) {
            String jsonGroups = prefs.getString("ORDER_STATUS_OBJECT", null);
            orderStatus = new Gson().fromJson(jsonGroups, LinkItem[].class);
            List<LinkItem> ol = Arrays.asList(orderStatus);
            savedOrderStatus = new ArrayList<>(ol);
        }
        return savedOrderStatus;
    }

    /**
     * Serialises the whole list as one JSON array under a single key, replacing any earlier list.
     * commit writes synchronously and returns only after the write has finished.
     */
    public static void saveOrderStatusObjects(Context context, ArrayList<LinkItem> orderStatusObjects) {
        String jsonOrderStatus = new Gson().toJson(orderStatusObjects);
        context.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0).edit().putString("ORDER_STATUS_OBJECT", jsonOrderStatus).commit();
    }


    /**
     * Same pattern as the order-status list: null when nothing was saved, otherwise a resizable
     * copy of the decoded array. saveSavedLabels further down writes the same SAVED_LABLES_OBJECT
     * key.
     */
    public static ArrayList<CategoryLabel> getSavedLabels(Context context) {
        CategoryLabel[] lables = null;
        ArrayList<CategoryLabel> savedLabels = null;
        SharedPreferences prefs = context.getSharedPreferences(
                AppConstants.APP_PACKAGE_KEY, 0);
        if (prefs.contains("SAVED_LABLES_OBJECT")) {
            String jsonGroups = prefs.getString("SAVED_LABLES_OBJECT", null);
            lables = new Gson().fromJson(jsonGroups, CategoryLabel[].class);
            List<CategoryLabel> orderGroup = Arrays.asList(lables);
            savedLabels = new ArrayList<CategoryLabel>(orderGroup);
        }
        return savedLabels;
    }


    /**
     * Email, name and picture under the FM_ keys are each written by their own call.
     */
    public static void setFmUserEmail(Context context, String email) {
        getPrefStore(context).putString("FM_UserEmail", email);
    }

    /**
     * An unset session id reads as FM, not as an empty string.
     */
    public static String getFmSessionId(Context context) {
        return getPrefStore(context).getString("FM_SessionID", "FM");
    }

    /**
     * Null-guarded writes. In setFmUserName and setFmUserPic the parameter is named currentMgrId,
     * but it is stored under FM_UserName and FM_UserPic respectively.
     */
    public static void setCurrentManagerId(Context context, String currentMgrId) {
        if (context != null)
            getPrefStore(context).putString("CURRENT_MANAGER_ID", currentMgrId);
    }

    public static void setFmUserName(Context context, String currentMgrId) {
        if (context != null)
            getPrefStore(context).putString("FM_UserName", currentMgrId);
    }

    public static void setFmUserPic(Context context, String currentMgrId) {
        if (context != null)
            getPrefStore(context).putString("FM_UserPic", currentMgrId);
    }

    /**
     * MANAGERS_FIRST is a boolean defaulting to false, separate from the MANAGERS_FIRST_TIME
     * string below.
     */
    public static boolean getManagersFirst(Context mContext) {
        return getPrefStore(mContext).getBoolean("MANAGERS_FIRST", false);
    }

    /**
     * When unset, this returns the fixed non-empty default written here, while a null context
     * gives an empty string, so the two cases can be told apart.
     */
    public static String getManagersFirstTime(Context context) {
        if (context != null)
            return getPrefStore(context).getString("MANAGERS_FIRST_TIME", "52637236429328374233jsdb8949384775");
        else
            return "";
    }

    public static void setManagersFirstTime(Context context, String value) {
        if (context != null)
            getPrefStore(context).putString("MANAGERS_FIRST_TIME", value);
    }

    public static void setManagersFirst(Context context, boolean value) {
        getPrefStore(context).putBoolean("MANAGERS_FIRST", value);
    }

    public static void setAppFirstVisit(Context context, boolean value) {
        getPrefStore(context).putBoolean("APP_FIRST_VISIT", value);
    }

    /**
     * Boxed Boolean. The getter reads false until a value has been stored.
     */
    public static void setSignedForPartnerServices(Context context, Boolean signedForPartnerServices) {
        getPrefStore(context).putBoolean("SIGNED_FOR_JIO_SERVICES", signedForPartnerServices);
    }

    public static Boolean getSignedForPartnerServices(Context context) {
        return getPrefStore(context).getBoolean("SIGNED_FOR_JIO_SERVICES", false);
    }

    /**
     * Writes the tax list as one JSON array with commit, replacing any earlier list. getSavedTaxes
     * reads it back.
     */
    public static void saveSavedTaxes(Context mContext, ArrayList<ProfileSettings> saveTaxesObjects) {
        SharedPreferences prefs = mContext.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        String jsonGroups = new Gson().toJson(saveTaxesObjects);
        prefs.edit().putString("SAVED_TAXS_OBJECT", jsonGroups).commit();
    }

    /**
     * Returns null when SAVED_TAXS_OBJECT was never written; otherwise returns a resizable
     * ArrayList copy of the decoded ProfileSettings array.
     */
    public static ArrayList<ProfileSettings> getSavedTaxes(Context mContext) {
        ProfileSettings[] saveTax;
        ArrayList<ProfileSettings> savedTaxsObjects = null;
        SharedPreferences prefs = mContext.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        if (prefs.contains("SAVED_TAXS_OBJECT")) {
            String jsonGroups = prefs.getString("SAVED_TAXS_OBJECT", null);
            saveTax = new Gson().fromJson(jsonGroups, ProfileSettings[].class);
            List<ProfileSettings> saveTaxs = Arrays.asList(saveTax);
            savedTaxsObjects = new ArrayList<>(saveTaxs);
        }
        return savedTaxsObjects;
    }

    /**
     * Written by fetchFcmToken when a fetch succeeds, and can also be called directly. A null
     * context skips the write.
     */
    public static void setFcmToken(Context context, String fcmToken) {
        if (context != null)
            getPrefStore(context).putString("APP_FCM_TOKEN", fcmToken);
    }

    // returns the stored token; when none is stored yet, a fetch is started in the background
    public static String getFcmToken(Context context) {
        // Stays empty for a null context, so that case returns without starting a fetch.
        String fcmTokenInStore = "";
        if (context != null) {
            fcmTokenInStore = getPrefStore(context).getString("APP_FCM_TOKEN", "");
            // The fetch is asynchronous, so this call still returns the empty string and only a
            // later call sees the token. Every call made while the store is empty starts another
            // fetch.
            if ("".equals(fcmTokenInStore)) {
                fetchFcmToken(context);
            }
        }
        return fcmTokenInStore;
    }

    /**
     * Asks FirebaseMessaging for the current token and, on success, stores it through setFcmToken.
     * On failure nothing is stored, so the next getFcmToken call tries again. The listener holds
     * mContext until the task completes.
     */
    public static void fetchFcmToken(final Context mContext) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        // getResult is read only after isSuccessful, because on a failed task it
                        // throws instead of returning a token.
                        if (task.isSuccessful()) {
                            String fcmToken = task.getResult();
                            AppPrefs.setFcmToken(mContext, fcmToken);
                        }
                    }
                });
    }

    /**
     * Counterpart of getSavedLabels: the whole list is stored as one JSON array and committed
     * synchronously.
     */
    public static void saveSavedLabels(Context mContext, ArrayList<CategoryLabel> labels) {
        String jsonLabels = new Gson().toJson(labels);
        mContext.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0).edit().putString("SAVED_LABLES_OBJECT", jsonLabels).commit();
    }

    /**
     * Copies the list into a String array and stores its JSON form. Unlike the other savers it
     * uses apply, so the disk write happens in the background and the call returns at once. An
     * empty list is stored as an empty JSON array, which reads back as an empty list, not null.
     */
    public static void saveDesiredLanguages(Context contxt, ArrayList<String> languageIds) {
        String myJson;
        String[] languages = new String[languageIds.size()];
        languageIds.toArray(languages);
        SharedPreferences srPrefs = contxt.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        myJson = new Gson().toJson(languages);
        try {
            srPrefs.edit().putString("DESIRED_LANGUAGES", myJson).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when DESIRED_LANGUAGES was never saved, but an empty list after an empty save.
     * Order and duplicates are kept exactly as saved.
     */
    public static ArrayList<String> getDesiredLanguages(Context cntx) {
        String myJson;
        ArrayList<String> allResults = null;
        SharedPreferences srPrefs = cntx.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        if (srPrefs.contains("DESIRED_LANGUAGES")) {
            myJson = srPrefs.getString("DESIRED_LANGUAGES", null);
            String[] result = new Gson().fromJson(myJson, String[].class);
            allResults = new ArrayList<>();
            for (int i = 0; i < result.length; i++) {
                allResults.add(result[i]);
            }
        }
        return allResults;
    }

    /**
     * Writes through PrefStore, unlike the languages saver, while the reader below opens
     * SharedPreferences under the same name directly.
     */
    public static void saveDesiredSocialConnections(Context contxt, ArrayList<String> connectionsIDs) {
        String myJson;
        String[] connections = new String[connectionsIDs.size()];
        connectionsIDs.toArray(connections);
        myJson = new Gson().toJson(connections);
        getPrefStore(contxt).putString("DESIRED_SOCIAL_CONNECTIONS", myJson);
    }

    /**
     * Never returns null: an unset key yields an empty list. Duplicates are dropped while
     * first-seen order is kept; for example, a saved array of a, b, a comes back as a, b.
     */
    public static ArrayList<String> getDesiredSocialConnections(Context cntx) {
        String myJson;
        ArrayList<String> socialConnectionResults = new ArrayList<>();
        SharedPreferences srPrefs = cntx.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        if (srPrefs.contains("DESIRED_SOCIAL_CONNECTIONS")) {
            myJson = srPrefs.getString("DESIRED_SOCIAL_CONNECTIONS", null);
            String[] result = new Gson().fromJson(myJson, String[].class);
            socialConnectionResults = new ArrayList<>();
            for (int i = 0; i < result.length; i++) {
                if (!socialConnectionResults.contains(result[i]))
                    socialConnectionResults.add(result[i]);
            }
        }
        return socialConnectionResults;
    }

    /**
     * Replaces the dismissed-card list with the given one, serialised with Gson and committed
     * synchronously.
     */
    public static void saveDismissCards(Context context, ArrayList<Reminder> dismissCardObjects) {
        String jsondismissCardObjects = new Gson().toJson(dismissCardObjects);
        context.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0).edit().putString("DISMISS_CARDS_OBJECT", jsondismissCardObjects).commit();
    }

    /**
     * Null when nothing was saved; otherwise a resizable copy, so callers can add a card and pass
     * the list back to saveDismissCards.
     */
    public static ArrayList<Reminder> getDismissCards(Context mContext) {
        Reminder[] dismissCardObjects;
        ArrayList<Reminder> savedDismissCardsObjects = null;
        SharedPreferences prefs = mContext.getSharedPreferences(AppConstants.APP_PACKAGE_KEY, 0);
        if (prefs.contains("DISMISS_CARDS_OBJECT")) {
            String jsonDismissCardObjects = prefs.getString("DISMISS_CARDS_OBJECT", null);
            dismissCardObjects = new Gson().fromJson(jsonDismissCardObjects, Reminder[].class);
            List<Reminder> dismissCardObjectList = Arrays.asList(dismissCardObjects);
            savedDismissCardsObjects = new ArrayList<>(dismissCardObjectList);
        }
        return savedDismissCardsObjects;
    }


    /**
     * Stores the dictionary string as given, with no parsing here.
     */
    public static void setCountryDictionary(Context context, String countryDictionary) {
        getPrefStore(context).putString("COUNTRY_DICTIONARY", countryDictionary);
    }

    /**
     * Uses putStringCommit rather than putString, unlike the other string setters. getAppLanguage
     * reads it with getStringWithDefault and a default of en.
     */
    public static void setAppLanguage(Context context, String language) {
        getPrefStore(context).putStringCommit("APP_LANGUAGE", language);
    }

    public static String getAppLanguage(Context context) {
        return getPrefStore(context).getStringWithDefault("APP_LANGUAGE", "en");
    }

    public static void setShowLanguageSettings(Context context, boolean show) {
        getPrefStore(context).putBoolean("SHOW_LANGUAGE_SETTINGS", show);
    }

    /**
     * Each call loads a new Typeface from the app's assets with no caching, so callers styling
     * many views should keep the result. The font file must exist under assets/fonts.
     */
    public static Typeface getRobotoBoldTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
    }

    /**
     * Same asset loading as the bold variant, for the medium weight.
     */
    public static Typeface getRobotoMediumTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
    }

    /**
     * Same asset loading, for the light weight.
     */
    public static Typeface getRobotoLightTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
    }

    /**
     * Same asset loading, for the regular weight.
     */
    public static Typeface getRobotoRegularTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
    }

}
