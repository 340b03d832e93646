/*
 * Static helpers for an Android app that turn dates and month or weekday numbers into localized
 * labels, check and clean strings, handle the keyboard, status bar and screen size, list
 * languages, map deeplink names and run the logout sequence. The date formatters parse UTC text,
 * reformat it in the device's zone and pass month and weekday numbers to getShortMonthName and
 * getDayName; formatRelativeDate hands its result to formatRelativeTimestamp. Shared static fields
 * hold cached screen size, the last network snapshot and the access token that the Retrofit
 * request interceptor reads on every request. Most label lookups read string resources through the
 * BaseApplicationBM singleton, and every log helper funnels into logDebug.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.helpHead.HelpHeadWebview;
import co.valrinia.marketing.home.Home;
import co.valrinia.marketing.onboarding.GetStarted;

import app.api.UploadApi;
import app.model.catalog.CategoryLabel;
import app.config.AppConfig;
import app.network2.ApiRequest;
import app.settings2.ProfileSettings;
import app.ui.setup.SetupStep;

import com.google.gson.GsonBuilder;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppUtils {
    //Session variables
    public static NetworkInfo wifiNetworkInfo, mobileNetworkInfo;
    /**
     * Overwritten on every isInternetAvailable call, together with the two NetworkInfo fields
     * above, so all three hold the snapshot from the last check rather than a live state.
     */
    public static ConnectivityManager connectivityManager;
    /**
     * Only set by checkLollipopOrLater, so it stays false until that method has run at least once.
     */
    public static boolean isLollipopOrLater = false;
    /**
     * Zero means not yet measured; getScreenWidth and getScreenHeight each fill their own value on
     * first use and keep it, so later rotation or display changes are not reflected.
     */
    public static int screenWidth = 0, screenHeight = 0;
    /**
     * Read by createApiService, which reuses it as is when it is non-null instead of building a
     * new client.
     */
    public static Retrofit retrofitClient;
    /**
     * Starts as the device id present when the class loads; createApiService replaces it with the
     * stored token, and the interceptor reads this field at request time, so the newest value also
     * applies to clients built earlier.
     */
    public static String accessToken = ApiRequest.deviceId;

    /**
     * Maps a 1-based month number given as text to its full localized name. Only the exact strings
     * "1" to "12" match, so "01" or " 3" return an empty string, and a null month throws because
     * switching on a null String throws NullPointerException.
     */
    public static String getFullMonthName(String month) {
        String montName = "";
        switch (month) {
            default:
                montName = "";
                break;
            case "1":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.January);
                break;
            case "2":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.February);
                break;
            case "3":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.March);
                break;
            case "4":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.April);
                break;
            case "5":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.May);
                break;
            case "6":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.June);
                break;
            case "7":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.July);
                break;
            case "8":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.August);
                break;
            case "9":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.September);
                break;
            case "10":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.October);
                break;
            case "11":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.November);
                break;
            case "12":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.December);
                break;
        }

        return montName;
    }

    /**
     * Same mapping as getFullMonthName with abbreviated resources, except that May reads the same
     * resource in both. formatDateLabel calls it with Calendar.MONTH + 1, so a Calendar month of 0
     * arrives here as "1".
     */
    public static String getShortMonthName(String month) {
        String montName = "";
        switch (month) {
            default:
                montName = "";
                break;
            case "1":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Jan);
                break;
            case "2":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Feb);
                break;
            case "3":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Mar);
                break;
            case "4":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Apr);
                break;
            case "5":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.May);
                break;
            case "6":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Jun);
                break;
            case "7":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Jul);
                break;
            case "8":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Aug);
                break;
            case "9":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Sep);
                break;
            case "10":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Oct);
                break;
            case "11":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Nov);
                break;
            case "12":
                montName = BaseApplicationBM.getInstance().getResources().getString(R.string.Dec);
                break;
        }

        return montName;
    }

    /**
     * Runs two stages: Wi‑Fi only needs to be available while mobile data must be connected, and
     * then the active network must be both available and connected. Any exception ends in false,
     * so a null from getNetworkInfo for either type makes the whole result false.
     */
    public static Boolean isInternetAvailable(Context context) {
        boolean internetAvailable = false;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo.isAvailable() || mobileNetworkInfo.isConnected()) {
                // Reached only after the first stage passes; a null active network means no
                // default network is up, which also gives false.
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    if (info.isAvailable() && info.isConnected()) {
                        internetAvailable = true;
                    } else {
                        internetAvailable = false;
                    }
                } else {
                    internetAvailable = false;
                }
            } else {
                internetAvailable = false;
            }
        } catch (Exception e) {
            internetAvailable = false;
        }
        return internetAvailable;

    }

    /**
     * Strips spaces, plus signs, hyphens and at signs and nothing else, e.g. "+1 555-0100" becomes
     * "15550100" while brackets and dots remain. Null input throws.
     */
    public static String removeSpecialChars(String mobile) {
        mobile = mobile.replace(" ", "");
        mobile = mobile.replace("+", "");
        mobile = mobile.replace("-", "");
        mobile = mobile.replace("@", "");
        return mobile;
    }

    /**
     * Returns an UploadApi proxy. The stored token is copied into accessToken first, so each call
     * refreshes what the interceptor sends. When retrofitClient is set it is reused unchanged;
     * otherwise a fresh OkHttp client with the header interceptor is built for this call.
     */
    public static UploadApi createApiService(Context context) {
        accessToken = AppPrefs.getAccessToken(context);
        Retrofit retrofit = retrofitClient;
        if (retrofit == null) {
            OkHttpClient.Builder httpClient;
            httpClient = new OkHttpClient.Builder();
            // Runs for every outgoing request and uses header(), which replaces any existing
            // value, reading accessToken and the current language when the request is sent rather
            // than when the client is built.
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add request headers
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Accept", "application/json")
                            .header(AppConstants.AUTH_HEADER_NAME, accessToken)
                            .header("Content-Type", "application/json; charset=utf-8")
                            .header("language", BaseApplicationBM.currentLanguage);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            });

            // Callbacks run on the main thread through the main executor, so enqueue callbacks can
            // touch views directly; a default Gson instance converts request and response bodies.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiRequest.baseUrl)
                    .callbackExecutor(ContextCompat.getMainExecutor(context))
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                            .create()))
                    .client(httpClient.build())
                    .build();
        }
        return retrofit.create(UploadApi.class);
    }

    /**
     * Measured once and cached in screenHeight. getRealSize reports the full display including
     * system bars, and the cached height belongs to whatever orientation was current at the first
     * call.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight == 0) {
            WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = mWindowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // include navigation bar
            display.getRealSize(outPoint);
            screenHeight = outPoint.y;
        }
        return screenHeight;
    }

    /**
     * Same caching as getScreenHeight for the x extent; the two fields are filled independently,
     * so they can come from different orientations if first called at different times.
     */
    public static int getScreenWidth(Context mContext) {
        if (screenWidth == 0) {
            WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            final Display display = mWindowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // include navigation bar
            display.getRealSize(outPoint);
            screenWidth = outPoint.x;
        }
        return screenWidth;
    }

    /**
     * Encodes true as "T" and false as "F", the reverse of stringToBoolean; a null Boolean throws
     * on unboxing.
     */
    public static String booleanToTfString(Boolean boolValue) {
        return boolValue ? "T" : "F";
    }

    /**
     * Reads the part after the first "T" as colon-separated indexes, e.g. "T1:3:5" gives [1, 3,
     * 5]. Text without a "T" throws ArrayIndexOutOfBoundsException, which is not caught. A
     * non-numeric entry ends parsing but keeps earlier numbers, so "T2:x:4" gives [2]; anything
     * after a second "T" is dropped.
     */
    public static ArrayList<Integer> parseIndexList(String daysSelectedString) {
        ArrayList<Integer> selectedDayIndex = new ArrayList<>();
        try {
            String[] dayIndex = daysSelectedString.split("T");
            String[] displayIndexes = dayIndex[1].split(":");
            for (int i = 0; i < displayIndexes.length; i++) {
                selectedDayIndex.add(Integer.parseInt(displayIndexes[i]));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return selectedDayIndex;
    }

    /**
     * Follows Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday, which is how
     * formatRelativeTimestamp calls it. Any other index returns an empty string.
     */
    public static String getDayName(int index) {
        String dayName = "";
        switch (index) {
            case 7:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.saturday);
                break;
            case 2:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.monday);
                break;
            case 3:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.tuesday);
                break;
            case 4:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.wednesday);
                break;
            case 5:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.thursday);
                break;
            case 6:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.friday);
                break;
            case 1:
                dayName = BaseApplicationBM.getInstance().getResources().getString(R.string.sunday);
                break;
        }
        return dayName;
    }

    public static String getDeviceManufacturer(){
        return Build.MANUFACTURER;
    }

    /**
     * Hides the soft keyboard through the decor view's application window token, so no focused
     * view is needed. Setting SOFT_INPUT_STATE_ALWAYS_HIDDEN also keeps the keyboard from
     * reopening when the window regains focus.
     */
    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Same as hideKeyboard, but first drops the EditText's focus and hides its cursor.
     */
    public static void clearFocusAndHideKeyboard(EditText editText, Activity context) {
        // Clear the EditText's focus
        try {
            editText.clearFocus();
            editText.setCursorVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Tags are removed non-greedily. One leading and one trailing "&nbsp;" are dropped, and the
     * rest become spaces. When no text remains and the input starts with the image prefix, the
     * image source before the fixed style suffix is returned. Otherwise the empty text is
     * returned. Null input throws.
     */
    public static String stripHtml(String html) {

        if (html.length() > 0) {
            // The lazy .*? stops each match at the first closing bracket, so "<b>Hi</b>" becomes
            // "Hi" instead of losing the text between two tags.
            String htmlText = html.replaceAll("\\<.*?\\>", "") // Discard HTML tags
                    .trim();
            if (htmlText.trim().length() > 0) {
                // replaceFirst takes a regex, but "&nbsp;" holds no special characters, so it
                // removes exactly the first occurrence, e.g. "&nbsp;Hi&nbsp;" becomes "Hi&nbsp;"
                // before the trailing check.
                if (htmlText.startsWith("&nbsp;")) {
                    htmlText = htmlText.replaceFirst("&nbsp;", "");
                }

                if (htmlText.endsWith("&nbsp;")) {
                    // A remainder of exactly "&nbsp;" is not cut here. The replaceAll below then
                    // turns it into a single space.
                    if (htmlText.length() > 6) {
                        htmlText = htmlText.substring(0, htmlText.length() - "&nbsp;".length());
                    }
                }

                try {
                    htmlText = htmlText.replaceAll("&nbsp;", " ");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return htmlText;
            } else if (html.startsWith("<br><img src=\"")) {
                html.replaceFirst("<br><img src=", "");
                // Splitting on the prefix leaves an empty first element, which the length check
                // skips; the first piece holding the fixed style suffix yields the image source
                // before that suffix.
                String[] reqStr = html.trim().split("<br><img src=\"");
                for (int ii = 0; ii < reqStr.length; ii++) {
                    if (reqStr[ii].trim().length() > 0 && reqStr[ii].contains("\" style=\"max-width:100%;\" alt=\"Title\"> <br> <br><br>")) {
                        String[] req2Str = reqStr[ii].trim().split("\" style=\"max-width:100%;\" alt=\"Title\"> <br> <br><br>");
                        if (req2Str != null && req2Str.length > 0) {
                            return req2Str[0].trim();
                        }
                    }
                }
            }
            // htmlText is empty at this point, so markup-only input without a matching image piece
            // returns an empty string.
            return htmlText;
        } else {
            return "";
        }
    }

    /**
     * True when the configured brand code equals PLAN_CODE_JB, ignoring case.
     */
    public static boolean isAppVariant() {
        return AppConfig.brandCode.equalsIgnoreCase(AppConstants.PLAN_CODE_JB);
    }

    /**
     * Any non-empty installer package name counts, whichever installer set it; a null or empty
     * name, or any Throwable from the lookup, gives false.
     */
    public static boolean isInstalledFromStore(Context context) {
        try {
            String iS = context.getPackageManager()
                    .getInstallerPackageName(context.getPackageName());
            return !TextUtils.isEmpty(iS);
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Returns true when the text does not parse as an int, e.g. "abc" gives true and "123" false.
     * Values beyond int range such as "9876543210" also give true. Plus signs and spaces are
     * removed only when the text starts with a plus, so "+1 23" is read as 123 and gives false,
     * while "12 3" gives true. Null, blank or "null" give false.
     */
    public static Boolean isNonFatalNumber(String valueForCheck) {
        Boolean result = false;
        if (valueForCheck != null)
            if (valueForCheck.trim().length() > 0 && !valueForCheck.equalsIgnoreCase("null")) {
                if (valueForCheck.startsWith("+")) {
                    valueForCheck = valueForCheck.replace("+", "");
                    valueForCheck = valueForCheck.replace(" ", "");
                }
                try {
                    Integer.parseInt(valueForCheck);
                    result = false;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    result = true;
                }
            } else {
                result = false;
            }
        return result;
    }

    /**
     * Whitespace-only text counts as empty. The "null" comparison uses the untrimmed text, so "
     * null " with surrounding spaces counts as present.
     */
    public static Boolean isNotNullOrEmpty(String valueForCheck) {
        Boolean result = false;
        if (valueForCheck != null)
            if (valueForCheck.trim().length() > 0 && !valueForCheck.equalsIgnoreCase("null")) {
                result = true;
            } else {
                result = false;
            }
        return result;
    }

    /**
     * Only the spellings "0", "0.0", "0.00" and "0.000" count as zero, so "00", "0.0000" and " 0"
     * return true. Null, blank and "null" return false.
     */
    public static Boolean isNonZeroValue(String valueForCheck) {
        Boolean result = false;
        if (valueForCheck != null)
            if (valueForCheck.trim().length() > 0 && !valueForCheck.equalsIgnoreCase("null") && !valueForCheck.equalsIgnoreCase("0") && !valueForCheck.equalsIgnoreCase("0.0") && !valueForCheck.equalsIgnoreCase("0.00") && !valueForCheck.equalsIgnoreCase("0.000")) {
                result = true;
            } else {
                result = false;
            }
        return result;
    }

    /**
     * Length is taken after trimming, so "  ab " fails and " abc" passes; the "null" text is
     * rejected in any case.
     */
    public static Boolean isAtLeastThreeChars(String valueForCheck) {
        Boolean result = false;
        if (valueForCheck != null)
            if (valueForCheck.trim().length() >= 3 && !valueForCheck.equalsIgnoreCase("null")) {
                result = true;
            } else {
                result = false;
            }
        return result;
    }


    /**
     * Compares the screen size bits with LARGE using >=, so both large and xlarge layouts count.
     */
    public static boolean isTabletLayout(Context context) {
        return (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Also stores the result in isLollipopOrLater for code that reads the field instead of calling
     * this method.
     */
    public static boolean checkLollipopOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            isLollipopOrLater = true;
        else
            isLollipopOrLater = false;
        return isLollipopOrLater;
    }

    /**
     * Builds the desired language codes from the saved list in its saved order, appends "en" and
     * then "in" when either is absent, and saves the result before returning it. Both codes are
     * always present afterwards and no code is removed, e.g. an empty saved list yields ["en",
     * "in"].
     */
    public static ArrayList<String> getLanguageList(Context context) {
        ArrayList<String> languageList = new ArrayList<>();
        String defaultLanguageCode = "en";

        //desired
        ArrayList<String> desiredLanguages = new ArrayList<>();

        languageList.clear();
        desiredLanguages.clear();

        //0. intialise with saved or empty
        ArrayList<String> list = AppPrefs.getDesiredLanguages(context);
        // An empty saved list is treated like no saved list, so the fresh empty list stays in use.
        if (list != null && list.size() > 0) {
            desiredLanguages = list;
        }

        //1. Set Default language to English, if not already
        if (!desiredLanguages.contains(defaultLanguageCode)) {
            desiredLanguages.add(defaultLanguageCode);
        }

        //2. Check Country and add Indonesian accordingly for Country Code : ID
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager.getNetworkCountryIso().equalsIgnoreCase("ID")) {
            if (!desiredLanguages.contains("in")) {
                desiredLanguages.add("in");
            }
        }

        //3. Add Indonesian if the application's code is "in"
        if (BaseApplicationBM.currentLanguage.equalsIgnoreCase("in")) {
            if (!desiredLanguages.contains("in")) {
                desiredLanguages.add("in");
            }
        }

        //4. Check for country name is Indonesia
        if (AppPrefs.getCountryName(context).equalsIgnoreCase("indonesia")) {
            if (!desiredLanguages.contains("in")) {
                desiredLanguages.add("in");
            }
        }

        //if still dont have Indonesian then add
        if (!desiredLanguages.contains("in")) {
            desiredLanguages.add("in");
        }

        // Saved before returning so the next call starts from this list and appends nothing new.
        AppPrefs.saveDesiredLanguages(context, desiredLanguages);

        return desiredLanguages;
    }

    /**
     * Searches installed applications for one fixed package name. Only when it is missing does it
     * open that package's store listing through a market: URI; if no app handles the URI, the
     * exception text is shown in a dialog. When the package is installed nothing happens.
     */
    public static void redirectToJioApp(Context myContext) {
        PackageManager packageManager = myContext.getPackageManager();
        List<ApplicationInfo> packages = packageManager
                .getInstalledApplications(PackageManager.GET_META_DATA);
        Boolean jioPackageFound = false;
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equalsIgnoreCase("com.jio.myjio")) {
                jioPackageFound = true;
                break;
            }
        }

        if (!jioPackageFound) {
            String marketPackage = "market://details?id=com.jio.myjio";
            Uri marketUri = Uri.parse(marketPackage);
            Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
            try {
                myContext.startActivity(myIntent);
            } catch (ActivityNotFoundException anfe) {
                DialogHelper.showMessageDialog(myContext, anfe.toString());
            }
        }
    }

    /**
     * Opens the link with the stored business id appended as a query value. No
     * FLAG_ACTIVITY_NEW_TASK is set, so callers need an Activity context for startActivity to
     * succeed.
     */
    public static void openFindMyBusinessLink(final Context myContext) {
        String url = "https://links.example/findmybusiness?bizid=" + AppPrefs.getBusinessId(myContext);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        myContext.startActivity(i);
    }

    /**
     * Built with the application context, which is why FLAG_ACTIVITY_NEW_TASK is set. className is
     * sent under both "from" and "helpkey", and "CLASSNAME" always carries "HELPTIPS".
     */
    public static Intent createHelpIntent(final String className, final String from) {
        Intent i = new Intent(BaseApplicationBM.getAppContext(), HelpHeadWebview.class);
        i.putExtra("CLASSNAME", "HELPTIPS");
        i.putExtra("from", className);
        i.putExtra("helpkey", className);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return i;
    }

    public static void emptyHook(Context context) {

    }

    /**
     * Clears the account id, starts GetStarted in a fresh task, cancels all notifications and
     * resets cached data. The refer code and language are read before resetCache and written back
     * after it, so they are kept even if the reset clears them; updateLocale runs after the
     * language is restored so it applies that language.
     */
    public static void logout(Context context) {
        String refCode = AppPrefs.getReferCodeAppliesOnce(context);
        String language = AppPrefs.getAppLanguage(context);
        AppPrefs.setAccountId(context, "");
        Intent logout = new Intent(context, GetStarted.class);
        logout.putExtra("lang", language);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task before GetStarted
        // starts, so Back cannot return to signed-in screens.
        logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(logout);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        BaseApplicationBM.getInstance().resetCache(context);

        AppPrefs.setReferCodeAppliesOnce(context, refCode);
        AppPrefs.setIntroScreensFirstVisit(context, false);
        AppPrefs.setAppLanguage(context, language);

        BaseApplicationBM.getInstance().updateLocale();

        // Home keeps a static reference to itself; finishing it and nulling the field stops later
        // code from reaching the old screen.
        if(Home.instance != null){
            Home.instance.finish();
            Home.instance = null;
        }
    }

    /**
     * Logs at verbose level under one fixed tag; concatenating with "" turns a null message into
     * "null" instead of throwing.
     */
    public static void logDebug(String message) {
        Log.v("check_data_jb : ", "" + message);
    }

    /**
     * Tries three settings screens in turn by explicit component name, moving to the next whenever
     * startActivity throws, for instance when that activity does not exist on the device. If all
     * three fail, only the second failure's stack trace is printed and nothing is thrown.
     */
    public static void openBatteryWhitelistSettings(Context context) {
        //Open settings screen so the user can add the app to the battery whitelist

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
                context.startActivity(intent);
            } catch (Exception e1) {
                try {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager");
                    context.startActivity(intent);
                } catch (Exception e2) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static void logMessage(String message) {
        logDebug(message);
    }

    /**
     * Opens the whitelist screens only when the lowercased manufacturer contains the checked
     * substring; other devices are left alone.
     */
    public static void handleVivoPermission(Context context) {
        if(getDeviceManufacturer().toLowerCase().contains("vivo")) {
            openBatteryWhitelistSettings(context);
        }
    }

    /**
     * String concatenation prints a null error as "null", so this never throws on null input; the
     * other typed log helpers behave the same way.
     */
    public static void logValue(String sampleTitle, VolleyError error) {
        logDebug(sampleTitle + ": " + error);
    }

    /**
     * Divides in float before multiplying, e.g. percentOf(15, 200) is 0.15f * 200 = 30.0, so the
     * result carries float precision.
     */
    public static double percentOf(float p, int x) {
        return ((p / 100) * x);
    }

    public static void logIntegerValue(String sampleTitle, Integer value) {
        logDebug(sampleTitle + ": " + value);
    }

    /**
     * Upper-cases only the first character and leaves the rest untouched, e.g. "galaxy tab"
     * becomes "Galaxy tab". Null or empty input gives an empty string.
     */
    public static String capitalize(String str) {
        try {
            if (str == null || str.length() == 0) {
                return "";
            }
            char first = str.charAt(0);
            if (Character.isUpperCase(first)) {
                return str;
            } else {
                return Character.toUpperCase(first) + str.substring(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void logStringValue(String logTitle, String value) {
        logDebug(logTitle + ": " + value);
    }

    /**
     * Integer division truncates first, so a file must reach 601 KiB (615424 bytes) to count;
     * 615423 bytes gives 600 and returns false. A missing file reports length 0 and returns false.
     */
    public static boolean isLargeFile(File file) {
        if ((file.length() / 1024) > 600)
            return true;
        else
            return false;
    }

    public static void logJsonValue(String logTitle, JSONObject value) {
        logDebug(logTitle + ": " + value);
    }

    /**
     * Writes empty label and tax lists, turns off the catalog, website and feature flags, then
     * empties the shared gallery and tag lists. All steps share one try, so an exception skips
     * every reset after the failing one.
     */
    public static void clearUserData(Context context) {
        try {
            ArrayList<CategoryLabel> savedLabelsList = new ArrayList<>();
            ArrayList<ProfileSettings> savedTaxesList = new ArrayList<>();
            AppPrefs.saveSavedLabels(context, savedLabelsList);
            AppPrefs.saveSavedTaxes(context, savedTaxesList);
            AppPrefs.setFlickerKeyword(context, "");
            AppPrefs.setTrackInventoryCatalog(context, false);
            AppPrefs.setHasShippingAddressCatalog(context, false);
            AppPrefs.setKeyHideWebsite(context, false);
            AppPrefs.setKeyDeliveryEnables(context, false);
            AppPrefs.setKeyDiscountEnables(context, false);
            AppPrefs.setKeySpecsEnables(context, false);
            AppPrefs.setKeyTaxesEnables(context, false);
            AppPrefs.setKeyNavigationUrlEnables(context, false);
            AppConstants.galleryItems.clear();
            AppConstants.tagList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests portrait only below Android 8.0 (API 26); on newer versions the orientation is left
     * as it is.
     */
    public static void lockPortraitOrientation(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Parses "yyyy-MM-dd" as UTC midnight and reformats it in the device's zone, so in zones
     * behind UTC the day used can be one earlier than the input. Returns the today or yesterday
     * label, "Mon dd, yyyy" for other days of the current month, and "dd Mon yyyy" otherwise, with
     * the day taken zero-padded from the formatted text.
     */
    public static String formatDateLabel(String date) throws ParseException {
        String timestampFormatted = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = spf.parse(date);
            spf.setTimeZone(TimeZone.getDefault());

            timestampFormatted = spf.format(newDate);

            String[] parts = timestampFormatted.split("-");
            Calendar calendar = Calendar.getInstance();
            Calendar currentCalendar = Calendar.getInstance();
            calendar.setTime(newDate);

            String formattedDate = parts[2] + " " + AppUtils.getShortMonthName(calendar.get(Calendar.MONTH) + 1 + "") + "  " + parts[0];
            // Yesterday is matched as the current day-of-month minus one, which only occurs inside
            // the same month; a date from the last day of the previous month falls to the "dd Mon
            // yyyy" branch.
            if (currentCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                if (currentCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {
                    if (currentCalendar.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)) {
                        return BaseApplicationBM.getAppContext().getResources().getString(R.string.today);
                    } else if (currentCalendar.get(Calendar.DAY_OF_MONTH) - 1 == calendar.get(Calendar.DAY_OF_MONTH)) {
                        return BaseApplicationBM.getAppContext().getResources().getString(R.string.yesterday);
                    } else {
                        return AppUtils.getShortMonthName(calendar.get(Calendar.MONTH) + 1 + "") + " " + parts[2] + ", " + parts[0];
                    }
                } else {
                    return parts[2] + " " + AppUtils.getShortMonthName(calendar.get(Calendar.MONTH) + 1 + "") + " " + parts[0];
                }
            } else {
                return parts[2] + " " + AppUtils.getShortMonthName(calendar.get(Calendar.MONTH) + 1 + "") + " " + parts[0];
            }
        } catch (Exception e) {
            // Reached mainly on a parse failure, where timestampFormatted is still empty and is
            // returned unchanged; if it already holds "yyyy-MM-dd", the parts come back as month,
            // year, day.
            e.printStackTrace();
            String[] parts = timestampFormatted.split("-");
            if (parts.length < 3) {
                return timestampFormatted;
            }
            return parts[1] + " " + parts[0] + " " + parts[2];
        }
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect, and the
     * version check guards the API 21 calls at run time.
     */
    @TargetApi(21)
    public static void setSemiTransparentStatusBar(Activity context) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = context.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(context.getResources().getColor(R.color.black_trans80));
        }
    }

    /**
     * Same UTC parse and local reformat as formatDateLabel, but the input is trimmed first and the
     * wording comes from formatRelativeTimestamp, which gets both the instant and the "yyyy-MM-dd"
     * text it falls back to. A parse failure returns an empty string.
     */
    public static String formatRelativeDate(String date) throws ParseException {
        String timestampFormatted = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = spf.parse(date.trim());
            spf.setTimeZone(TimeZone.getDefault());

            timestampFormatted = spf.format(newDate);
            return formatRelativeTimestamp(newDate.getTime(), timestampFormatted, date);
        } catch (Exception e) {
            e.printStackTrace();
            return timestampFormatted;
        }
    }

    /**
     * Same as setSemiTransparentStatusBar with a fully transparent color; a null activity is
     * skipped instead of throwing.
     */
    @TargetApi(21)
    public static void setTransparentStatusBar(Activity context) {
        if (context != null)
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = context.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(context.getResources().getColor(R.color.transparent));
            }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as UTC and returns only the local clock time in 12-hour form
     * with a marker, e.g. 13:05:00 UTC becomes "03:05 PM" in a UTC+2 zone. The marker follows the
     * default locale; a parse failure returns an empty string.
     */
    public static String formatTimeOnly(String date) throws ParseException {
        String timestampFormatted = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = spf.parse(date);
            spf.setTimeZone(TimeZone.getDefault());

            timestampFormatted = spf.format(newDate);
            Date curDate = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
            String dateString = formatter.format(newDate);
            return dateString;
        } catch (Exception e) {
            e.printStackTrace();
            return timestampFormatted;
        }
    }

    /**
     * Does nothing unless requestFocus succeeds, e.g. for a view that cannot take focus.
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
     */
    public static void requestFocusAndShowKeyboard(View view, Context context) {
        if (view.requestFocus()) {
            try {
                if (view instanceof EditText) {
                    ((EditText) view).setCursorVisible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Same conversion as formatTimeOnly, with the input, the result and any exception message
     * written to the log.
     */
    public static String formatTimeOfDay(String date) throws ParseException {
        String timestampFormatted = "";
        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        logMessage("time_trackinggg original : " + date);
        try {
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date newDate = spf.parse(date);
            spf.setTimeZone(TimeZone.getDefault());

            timestampFormatted = spf.format(newDate);

            Date curDate = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
            String dateString = formatter.format(newDate);
            logMessage("time_trackinggg : " + dateString);
            return dateString;
        } catch (Exception e) {
            logMessage("time_trackinggg exception : " + e.getMessage());
            e.printStackTrace();
            return timestampFormatted;
        }
    }

    /**
     * Compares only the whole-number part with 100, e.g. "100.99" and "45" pass while "101.5"
     * fails. Nothing before the dot, as in ".5", any non-numeric part, or null input makes parsing
     * fail and returns false.
     */
    public static boolean isPercentageValid(String percentage) {
        try {
            if (percentage.contains(".")) {
                String[] split = percentage.split("\\.");
                if (Integer.parseInt(split[0]) <= 100) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if (Integer.parseInt(percentage) <= 100) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the supported languages as a list of Language models,
     * with the current app language marked as selected.
     */
    public static ArrayList<Language> getLanguageOptions(Context ctx) {
        // Entries keep a fixed order matching getLanguageNames, and each is selected when the
        // saved language equals its compared code ignoring case; English and Telugu compare
        // against the literals "en" and "te". A null saved language throws.
        String currentLang = AppPrefs.getAppLanguage(ctx);

        ArrayList<Language> languageList = new ArrayList<>();

        //EN
        Language en = new Language();
        en.setName(AppConstants.LANG_NAME_ENGLISH);
        en.setCode(AppConstants.LANG_CODE_ENGLISH);
        en.setSelected(currentLang.equalsIgnoreCase("en"));
        languageList.add(en);

        //HI
        Language hi = new Language();
        hi.setName(AppConstants.LANG_NAME_HINDI);
        hi.setCode(AppConstants.LANG_CODE_HINDI);
        hi.setSelected(currentLang.equalsIgnoreCase(AppConstants.LANG_CODE_HINDI));
        languageList.add(hi);

        //TE
        Language te = new Language();
        te.setName(AppConstants.LANG_NAME_TELUGU);
        te.setCode(AppConstants.LANG_CODE_TELUGU);
        te.setSelected(currentLang.equalsIgnoreCase("te"));
        languageList.add(te);

        //ES
        Language es = new Language();
        es.setName(AppConstants.LANG_NAME_SPANISH);
        es.setCode(AppConstants.LANG_CODE_SPANISH);
        es.setSelected(currentLang.equalsIgnoreCase(AppConstants.LANG_CODE_SPANISH));
        languageList.add(es);

        //ZH / Chinese
        Language zh = new Language();
        zh.setName(AppConstants.LANG_NAME_CHINESE);
        zh.setCode(AppConstants.LANG_CODE_CHINESE);
        zh.setSelected(currentLang.equalsIgnoreCase(AppConstants.LANG_CODE_CHINESE));
        languageList.add(zh);

        return languageList;
    }

    /**
     * Reports whether the Wi‑Fi radio is switched on, not whether a Wi‑Fi network is connected.
     */
    public static boolean isWifiEnabled2(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * Maps a deeplink type name, ignoring case, to a SetupStep and returns NONE for anything
     * unrecognised; the accepted names must stay in step with isDeeplinkNavType. Null input
     * throws.
     */
    public static SetupStep parseDeeplinkNavType(String deeplinkNavType) {
        logMessage("deeplink_track deeplinkNavType " + deeplinkNavType);
        if (deeplinkNavType.equalsIgnoreCase("domain")) {
            return SetupStep.DOMIAN;
        } else if (deeplinkNavType.equalsIgnoreCase("dashboard")) {
            return SetupStep.DASHBOARD;
        } else if (deeplinkNavType.equalsIgnoreCase("domain")) {
            return SetupStep.DOMIAN;
        } else if (deeplinkNavType.equalsIgnoreCase("managewebsite")) {
            return SetupStep.MANAGEWEBSITE;
        } else if (deeplinkNavType.equalsIgnoreCase("ecommercesettings")) {
            return SetupStep.ECOMERCESETTINGS;
        } else if (deeplinkNavType.equalsIgnoreCase("addsoicialaccounts")) {
            return SetupStep.ADDSOCIALCHANNEL;
        } else if (deeplinkNavType.equalsIgnoreCase("createinvoice")) {
            return SetupStep.CREATEINVOICE;
        } else if (deeplinkNavType.equalsIgnoreCase("appointments")) {
            return SetupStep.APPOINTMENTS;
        } else if (deeplinkNavType.equalsIgnoreCase("addons")) {
            return SetupStep.ADDONS;
        } else if (deeplinkNavType.equalsIgnoreCase("delivery")) {
            return SetupStep.DELIVERY;
        } else if (deeplinkNavType.equalsIgnoreCase("gallery")) {
            return SetupStep.GALLERY;
        } else if (deeplinkNavType.equalsIgnoreCase("setuppayments")) {
            return SetupStep.SETUPPAYMENTS;
        } else if (deeplinkNavType.equalsIgnoreCase("posts")) {
            return SetupStep.POSTS;
        } else if (deeplinkNavType.equalsIgnoreCase("offers")) {
            return SetupStep.OFFERS;
        } else if (deeplinkNavType.equalsIgnoreCase("contactus")) {
            return SetupStep.CONTACTUS;
        } else {
            return SetupStep.NONE;
        }
    }

    /**
     * True for exactly the names parseDeeplinkNavType maps to something other than NONE, so
     * callers can test a value before parsing it. Null input throws.
     */
    public static Boolean isDeeplinkNavType(String deeplinkNavType) {
        return deeplinkNavType.equalsIgnoreCase("domain") || deeplinkNavType.equalsIgnoreCase("dashboard") ||
                deeplinkNavType.equalsIgnoreCase("domain") || deeplinkNavType.equalsIgnoreCase("managewebsite") ||
                deeplinkNavType.equalsIgnoreCase("ecommercesettings") || deeplinkNavType.equalsIgnoreCase("addsoicialaccounts") ||
                deeplinkNavType.equalsIgnoreCase("createinvoice") || deeplinkNavType.equalsIgnoreCase("appointments") ||
                deeplinkNavType.equalsIgnoreCase("addons") || deeplinkNavType.equalsIgnoreCase("delivery") ||
                deeplinkNavType.equalsIgnoreCase("contactus") || deeplinkNavType.equalsIgnoreCase("gallery") ||
                deeplinkNavType.equalsIgnoreCase("setuppayments") || deeplinkNavType.equalsIgnoreCase("posts") ||
                deeplinkNavType.equalsIgnoreCase("offers");
    }

    /**
     * The cast truncates, e.g. 10.5 dp at density 1.5 is 15.75 px and becomes 15.
     */
    public static int dpToPixels(float dp, Context context) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Same truncating conversion for whole dp values, e.g. 3 dp at density 1.5 gives 4.5 and then
     * 4.
     */
    public static int intDpToPixels(int dp, Context context) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Parses the text as a float first; non-numeric text throws NumberFormatException and null
     * throws NullPointerException.
     */
    public static int stringDpToPixels(String dp, Context context) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(dp), context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * Declared as an instance method, so it needs an AppUtils object. MEDIA_MOUNTED means mounted
     * with read and write access, so read-only media returns false.
     */
    public boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * Each unit is 1024 of the one below, and a unit is chosen only when its value is strictly
     * above 1, e.g. 1536 bytes gives "1.50 KB" but exactly 1024 bytes gives "1024.00 Bytes".
     * DecimalFormat follows the default locale, so the separator may be a comma.
     */
    public static String formatFileSize(long size) {
        double fileSizeInKb = (double) size / 1024;
        double fileSize = fileSizeInKb / 1024;
        double fileSizeInGb = fileSize / 1024;
        String fileSizeStr = "";
        try {
            double fileSizeInTb = fileSizeInGb / 1024;
            DecimalFormat dec = new DecimalFormat("0.00");
            if (fileSizeInTb > 1) {
                fileSizeStr = dec.format(fileSizeInTb).concat(" TB");
            } else if (fileSizeInGb > 1) {
                fileSizeStr = dec.format(fileSizeInGb).concat(" GB");
            } else if (fileSize > 1) {
                fileSizeStr = dec.format(fileSize).concat(" MB");
            } else if (fileSizeInKb > 1) {
                fileSizeStr = dec.format(fileSizeInKb).concat(" KB");
            } else {
                fileSizeStr = dec.format((double) size).concat(" Bytes");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return fileSizeStr;
    }

    /**
     * Only "T" or "t" give true; any other text gives false and null throws.
     */
    public static Boolean stringToBoolean(String booleanValueStr) {
        if (booleanValueStr.equalsIgnoreCase("T")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The prefix test is case-sensitive; a model already starting with the manufacturer is shown
     * alone, otherwise manufacturer and model are joined with a space, and capitalize changes only
     * the first letter.
     */
    public static String getDeviceName() {
        String manufacturer = "";
        String model = "";
        try {
            manufacturer = Build.MANUFACTURER;
            model = Build.MODEL;
            if (model.startsWith(manufacturer)) {
                return capitalize(model);
            } else {
                return capitalize(manufacturer) + " " + model;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Labels an instant relative to now in the device's zone: the same day gives today, one day
     * back yesterday, two to six days back the weekday name, and anything else formattedTimestamp
     * with slashes in place of hyphens. Instants later in the same year also fall back to that
     * date text.
     */
    public static String formatRelativeTimestamp(long timestamp, String formattedTimestamp, String timestampOriginal) {
        //format the message timestamp
        Calendar messageCalendar = Calendar.getInstance();
        messageCalendar.setTimeInMillis(timestamp);
        SimpleDateFormat hoursDateFormat = new SimpleDateFormat("hh:mm:ss a",
                Locale.getDefault());
        Calendar nowCalendar = Calendar.getInstance();
        // Inside one year the gap is the difference in DAY_OF_YEAR, e.g. 40 now and 37 for the
        // message is three days back and gives a weekday name.
        if (nowCalendar.get(Calendar.YEAR) == messageCalendar.get(Calendar.YEAR)) {
            //year is the same
            if (nowCalendar.get(Calendar.DAY_OF_YEAR) == messageCalendar.get(Calendar.DAY_OF_YEAR)) {
                //day and year are the same that means the time ago (Today)
                return BaseApplicationBM.getInstance().getString(R.string.today);
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 1) {
                //1 day early (Yesterday)
                return BaseApplicationBM.getInstance().getString(R.string.yesterday);
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 2) {
                //2 days early (day name)
                return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 3) {
                //3 days early (day name)
                return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 4) {
                //4 days early (day name)
                return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 5) {
                //5 days early (day name)
                return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
            } else if ((nowCalendar.get(Calendar.DAY_OF_YEAR)
                    - messageCalendar.get(Calendar.DAY_OF_YEAR)) == 6) {
                //6 days early (day name)
                return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
            } else {
                //return the formatted date with "/" separators
                return formattedTimestamp.replace("-", "/");
            }
        } else if (nowCalendar.get(Calendar.YEAR) - messageCalendar.get(Calendar.YEAR) == 1) {
            // Across a year boundary only a January now and a December message with a later
            // day-of-month get relative labels. The day difference then equals December's length
            // minus the gap, e.g. now 5 and message 31 give 26 = 31 - 5, five days back and a
            // weekday name; now 7 gives 24, which matches no case and shows the date.
            if (nowCalendar.get(Calendar.MONTH) == 0) {
                if (messageCalendar.get(Calendar.MONTH) == 11
                        && messageCalendar.get(Calendar.DAY_OF_MONTH)
                        > nowCalendar.get(Calendar.DAY_OF_MONTH)) {

                    // getActualMaximum on the message calendar yields December's length, 31, since
                    // this branch only runs for month 11.
                    int dayInAMonth = messageCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                    if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 1)) {
                        return BaseApplicationBM.getInstance().getString(R.string.yesterday);//yesterday
                    } else if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 2)) {
                        //2 days early (day name)
                        return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
                    } else if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 3)) {
                        //3 days early (day name)
                        return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
                    } else if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 4)) {
                        //4 days early (day name)
                        return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
                    } else if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 5)) {
                        //5 days early (day name)
                        return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
                    } else if ((messageCalendar.get(Calendar.DAY_OF_MONTH)
                            - nowCalendar.get(Calendar.DAY_OF_MONTH)) == (dayInAMonth - 6)) {
                        //6 days early (day name)
                        return getDayName(messageCalendar.get(Calendar.DAY_OF_WEEK)) + "";
                    } else {
                        //return the formatted date with "/" separators
                        return formattedTimestamp.replace("-", "/");

                    }
                } else {
                    //return the formatted date with "/" separators
                    return formattedTimestamp.replace("-", "/");
                }
            } else {
                //return the formatted date with "/" separators
                return formattedTimestamp.replace("-", "/");
            }
        } else {
            //return the formatted date with "/" separators
            return formattedTimestamp.replace("-", "/");
        }
    }

    /**
     * Same order as getLanguageOptions, so an index into this array selects the matching entry
     * there.
     */
    public static CharSequence[] getLanguageNames() {
        return new CharSequence[]{AppConstants.LANG_NAME_ENGLISH, AppConstants.LANG_NAME_HINDI, AppConstants.LANG_NAME_TELUGU, AppConstants.LANG_NAME_SPANISH, AppConstants.LANG_NAME_CHINESE};
    }

    /**
     * Unknown codes come back unchanged; "in" has a name here although getLanguageOptions offers
     * no such entry. Null input throws.
     */
    public static String languageCodeToName(String code) {
        if (code.equalsIgnoreCase("en"))
            return AppConstants.LANG_NAME_ENGLISH;
        else if (code.equalsIgnoreCase("hi"))
            return AppConstants.LANG_NAME_HINDI;
        else if (code.equalsIgnoreCase("te"))
            return AppConstants.LANG_NAME_TELUGU;
        else if (code.equalsIgnoreCase("in"))
            return AppConstants.LANG_NAME_INDONESIAN;
        else if (code.equalsIgnoreCase("es"))
            return AppConstants.LANG_NAME_SPANISH;
        else if (code.equalsIgnoreCase("ru"))
            return "Russia";
        else if (code.equalsIgnoreCase("zh"))
            return AppConstants.LANG_NAME_CHINESE;
        else
            return code;
    }

    /**
     * Integer division of the difference by 2, e.g. a 2000 px screen height and 1000 give 500; the
     * result is negative when the argument exceeds the height, and a null argument throws on
     * unboxing.
     */
    public static Integer getCenteredMargin(Integer banner_max_width) {
        return (getScreenHeight(BaseApplicationBM.getAppContext()) - banner_max_width) / 2;
    }

    /**
     * Removes one leading zero only when there is more than one character, e.g. "007" becomes "07"
     * and "0" stays "0". A null argument throws inside the try, which is caught, so null comes
     * back unchanged.
     */
    public static String removeLeadingZero(String orderNo) {

        try {
            if (orderNo.length() > 1) {
                if (orderNo.startsWith("0")) {
                    AppUtils.logMessage("before_trim = " + orderNo);

                    AppUtils.logMessage("after_trim = " + orderNo.substring(1));

                    return orderNo.substring(1);
                }
            }
        } catch (Exception e) {
            AppUtils.logMessage("exception " + e.getMessage());
            e.printStackTrace();
        }

        return orderNo;

    }
}
