/*
 * Service that clients cannot bind to and that stops itself as soon as it is created, while its
 * ResultCallback methods record which screen module was last reported. onResult and
 * onResultDetailed write into shared instance fields (lastValue, enabled, catalogScreen,
 * websiteHome) and return nothing, so the latest call wins.
 */
package co.valrinia.marketing.helpHead;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.callback.ResultCallback;

import java.util.ArrayList;

public class ServiceChatHead extends Service implements ResultCallback {

    public static String statusCode = "C";
    public static String statusFlag = "F";
    public static ServiceChatHead instance;
    public String lastValue = "";
    public String catalogScreen = "";
    public boolean websiteHome = false;
    public boolean enabled = false;
    public String currentModule = "";
    public String previousModule = "";
    public String moduleType = "";
    public ArrayList<String> screenList = new ArrayList<>();



    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResult(String parentModuleName, String parentModuleType) throws Exception {

        // Nothing changes unless both arguments are non-null. lastValue takes the type first, so
        // even the early returns below leave it set. For example ("Taxesblur", "X") leaves
        // lastValue "X" and catalogScreen "Taxesblur".
        if (parentModuleName != null && parentModuleType != null) {
            String lStrParentModuleType = parentModuleType;
            lastValue = lStrParentModuleType;
            if (parentModuleName.equalsIgnoreCase("Categories") || parentModuleName.equalsIgnoreCase("PostAndOffers") || parentModuleName.equalsIgnoreCase("ServicesList") || parentModuleName.equalsIgnoreCase("CreateNewLable") || parentModuleName.equalsIgnoreCase("CreateTestimonial")) {
                lastValue = lStrParentModuleType;
            } else if (parentModuleName.equalsIgnoreCase("CatalogParentLables") || parentModuleName.equalsIgnoreCase("onboardproductcategory")) {
                lastValue = parentModuleName;
                enabled = parentModuleType.equalsIgnoreCase("L");
                return;
            } else if (parentModuleName.equalsIgnoreCase("Catalogblur") || parentModuleName.equalsIgnoreCase("AddCatalogblur") || parentModuleName.equalsIgnoreCase("SearchCountries") || parentModuleName.equalsIgnoreCase("Taxesblur")) {
                catalogScreen = parentModuleName;
                return;
            }

            if (parentModuleName.equalsIgnoreCase("AddAddress") || parentModuleName.equalsIgnoreCase("OtpVerification") || parentModuleName.equalsIgnoreCase("ChangeHandler")) {
                lastValue = lStrParentModuleType;

            }
        }
    }


    @Override
    public void onResultDetailed(String parentModuleName, String parentModuleType, String parentModuleSubType) throws Exception {
        String lStrParentModuleType = parentModuleType;
        String lStrParentModuleSubType = parentModuleSubType;

        // For every module except WebsiteHome, enabled follows whether the subtype is "true",
        // ignoring case. WebsiteHome instead sets websiteHome, and only when the type is non-null.
        // Example: ("WebsiteHome", "A", "TRUE") leaves enabled unchanged and sets websiteHome
        // true.
        if (!parentModuleName.equalsIgnoreCase("WebsiteHome")) {
            if (lStrParentModuleSubType.equalsIgnoreCase("true")) {
                enabled = true;
            } else {
                enabled = false;
            }
        }
        lastValue = lStrParentModuleType;
        if (parentModuleType != null) {
            if (parentModuleName.equalsIgnoreCase("WebsiteHome")) {
                if (lStrParentModuleSubType.equalsIgnoreCase("true")) {
                    websiteHome = true;
                } else {
                    websiteHome = false;
                }
            }
        }


    }
}
