/*
 * Acts as a pass-through activity opened with notification extras: it copies the accepted extras
 * into string fields, picks a destination from the notification type, then finishes itself.
 * onCreate and onNewIntent both hand the intent to readIntentExtras, which ends by calling
 * openTargetScreen, so routing and finish() happen inside that call. openTargetScreen either hands
 * off to Navigator when the partner onboard stage is "T", or starts Home with extras chosen by
 * type, first finishing any running Home instance.
 */
package co.valrinia.marketing.gcm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.home.Home;

import app.util.AppUtils;
import app.util.AppPrefs;

import app.config.Navigator;

public class NotificationHandler extends Activity {
    /**
     * Each field starts empty and is replaced only by an extra that is present, not blank after
     * trimming, and not the text "null" in any case. Fields are never reset, so on a later
     * onNewIntent a value missing from the new intent keeps the one from the earlier intent.
     */
    public String businessId = "";
    public String orderId = "";
    public String invoiceId = "";
    public String status = "";
    public String type = "";
    public String notificationType = "";
    public String messageId = "";
    public String reviewId = "";
    public String locationId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set even though the activity finishes during readIntentExtras below;
        // lockPortraitOrientation runs after that finish() call has already been made.
        setContentView(R.layout.facebook_share);

        AppUtils.hideKeyboard(this);
        readIntentExtras(getIntent());
        AppUtils.lockPortraitOrientation(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeat delivery routes and finishes again, using the new extras layered over the field
        // values left by the previous intent.
        readIntentExtras(intent);
    }

    public final void readIntentExtras(Intent intent1) {

        // BusinessID read here can be overwritten below, by the third part of NotificationDetails
        // for message and review notifications or by the whole details string for AppOrRes.
        if (intent1.hasExtra("BusinessID")) {
            if (!intent1.getStringExtra("BusinessID").equalsIgnoreCase("null") && intent1.getStringExtra("BusinessID").trim().length() > 0) {
                businessId = intent1.getStringExtra("BusinessID");

            }
        }
        if (intent1.hasExtra("OrderID")) {
            if (!intent1.getStringExtra("OrderID").equalsIgnoreCase("null") && intent1.getStringExtra("OrderID").trim().length() > 0) {
                orderId = intent1.getStringExtra("OrderID");
            }
        }
        if (intent1.hasExtra("invoiceID")) {
            if (!intent1.getStringExtra("invoiceID").equalsIgnoreCase("null") && intent1.getStringExtra("invoiceID").trim().length() > 0) {
                invoiceId = intent1.getStringExtra("invoiceID");
            }
        }
        if (intent1.hasExtra("type")) {
            if (!intent1.getStringExtra("type").equalsIgnoreCase("null") && intent1.getStringExtra("type").trim().length() > 0) {
                type = intent1.getStringExtra("type");
            }
        }
        if (intent1.hasExtra("status")) {
            if (!intent1.getStringExtra("status").equalsIgnoreCase("null") && intent1.getStringExtra("status").trim().length() > 0) {
                status = intent1.getStringExtra("status");
            }
        }
        if (intent1.hasExtra("NotificationType")) {
            if (!intent1.getStringExtra("NotificationType").equalsIgnoreCase("null") && intent1.getStringExtra("NotificationType").trim().length() > 0) {
                notificationType = intent1.getStringExtra("NotificationType");
            }
        }
        // Types are compared ignoring case, so "MESSAGE" and "message" are handled alike;
        // NotificationDetails is parsed only for message, review and AppOrRes.
        if (notificationType.equalsIgnoreCase("message")) {
            if (intent1.hasExtra("NotificationDetails")) {
                if (!intent1.getStringExtra("NotificationDetails").equalsIgnoreCase("null") && intent1.getStringExtra("NotificationDetails").trim().length() > 0) {
                    String getBusinessIdLocationIdMessageIdValues = intent1.getStringExtra("NotificationDetails");
                    if ((getBusinessIdLocationIdMessageIdValues != null) && (getBusinessIdLocationIdMessageIdValues.trim().length() > 0)) {
                        // Details are split on colons as location:message:business, so
                        // "12:345:678" gives locationId "12", messageId "345" and businessId
                        // "678".
                        String[] additionalMessage = getBusinessIdLocationIdMessageIdValues.split(":");
                        // With fewer than three parts, the exception is caught after the earlier
                        // assignments: "12:345" sets locationId and messageId, then index 2 throws
                        // and businessId keeps its prior value.
                        try {
                            locationId = additionalMessage[0];
                            messageId = additionalMessage[1];
                            businessId = additionalMessage[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (notificationType.equalsIgnoreCase("review")) {
            if (intent1.hasExtra("NotificationDetails")) {
                if (!intent1.getStringExtra("NotificationDetails").equalsIgnoreCase("null") && intent1.getStringExtra("NotificationDetails").trim().length() > 0) {
                    String getBusinessIdLocationIdMessageIdValues = intent1.getStringExtra("NotificationDetails");
                    if ((getBusinessIdLocationIdMessageIdValues != null) && (getBusinessIdLocationIdMessageIdValues.trim().length() > 0)) {
                        // Same colon layout as for messages, with the middle part taken as
                        // reviewId.
                        String[] additionalMessage = getBusinessIdLocationIdMessageIdValues.split(":");
                        try {
                            locationId = additionalMessage[0];
                            reviewId = additionalMessage[1];
                            businessId = additionalMessage[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (notificationType.equalsIgnoreCase("AppOrRes")) {
            if (intent1.hasExtra("NotificationDetails")) {
                if (!intent1.getStringExtra("NotificationDetails").equalsIgnoreCase("null") && intent1.getStringExtra("NotificationDetails").trim().length() > 0) {
                    // For AppOrRes the whole details string becomes the business id, without
                    // splitting.
                    businessId = intent1.getStringExtra("NotificationDetails");
                }
            }
        } else if (notificationType.equalsIgnoreCase("enquiry")) {

        }

        // Called even when no extras were accepted. notificationType is then empty and routing
        // takes the dashboard default, as it does for "enquiry" and any other unrecognised type.
        openTargetScreen();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Every context lookup by this activity goes through the context returned by
        // BaseApplicationBM.wrapContext.
        super.attachBaseContext(BaseApplicationBM.wrapContext(newBase));
    }

    public void openTargetScreen() {
        Intent i;
        // When the onboard stage is "T", the intent comes from Navigator.buildLaunchIntent. A null result starts nothing,
        // and the activity still finishes.
        if (AppPrefs.getPartnerOnboardStage(this).equalsIgnoreCase("T")) {

            i = Navigator.buildLaunchIntent(this);
            if (i != null) {
                startActivity(i);
            }

        } else {
            // A running Home is finished before the new one starts. In this path a single
            // startActivity after the chain launches whichever intent was built; when Home is
            // absent, each branch starts its own intent.
            if (Home.instance != null) {
                Home.instance.finish();
                if ((businessId != null) && (businessId.trim().length() > 0)) {
                    // A non-blank business id from the notification replaces the stored id in
                    // AppPrefs before Home starts; an empty one leaves the stored id unchanged.
                    AppPrefs.setBusinessId(NotificationHandler.this, businessId);
                }
                if (notificationType.equalsIgnoreCase("order")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("OrderID", orderId);
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("FROMGCMG    LOBAL", "T");
                    i.putExtra("notification_type", "order");
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing Home in the task
                    // and delivers the intent to it instead of stacking another copy.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                } else if (notificationType.equalsIgnoreCase("invoice")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("invoiceID", invoiceId);
                    // The invoice status extra is always "P"; the status read from the intent is
                    // not forwarded.
                    i.putExtra("status", "P");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("type", type);
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("notification_type", "invoice");
                    i.putExtra("FROMGCM", "T");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                } else if (notificationType.equalsIgnoreCase("manager")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.putExtra("notification_type", "manager");
                    i.putExtra("FROMGCM", "T");

                } else if (notificationType.equalsIgnoreCase("message")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "message");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("locationID", locationId);
                    i.putExtra("msgid", messageId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                } else if (notificationType.equalsIgnoreCase("review")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "review");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("locationID", locationId);
                    i.putExtra("reviewid", reviewId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                } else if (notificationType.equalsIgnoreCase("AppOrRes")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "AppOrRes");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                } else {
                    // Empty or unknown types open the dashboard; unlike the other routes, this one
                    // adds no FROMGCM extra.
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "dashboard");
                    i.putExtra("BusinessID", businessId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(i);
            } else {
                if ((businessId != null) && (businessId.trim().length() > 0)) {
                    AppPrefs.setBusinessId(NotificationHandler.this, businessId);
                }
                // Same type routes as the branch above, but since no Home instance exists, nothing
                // is finished first and each branch starts Home directly.
                if (notificationType.equalsIgnoreCase("order")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("OrderID", orderId);
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("notification_type", "order");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (notificationType.equalsIgnoreCase("invoice")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("invoiceID", invoiceId);
                    i.putExtra("status", "P");
                    i.putExtra("type", type);
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("notification_type", "invoice");
                    i.putExtra("FROMGCM", "T");
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (notificationType.equalsIgnoreCase("manager")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "manager");
                    i.putExtra("FROMGCM", "T");
                    startActivity(i);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (notificationType.equalsIgnoreCase("message")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "message");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("msgid", messageId);
                    i.putExtra("locationID", locationId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (notificationType.equalsIgnoreCase("review")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "review");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.putExtra("reviewid", reviewId);
                    i.putExtra("locationID", locationId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else if (notificationType.equalsIgnoreCase("AppOrRes")) {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "AppOrRes");
                    i.putExtra("FROMGCM", "T");
                    i.putExtra("BusinessID", businessId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                } else {
                    i = new Intent(NotificationHandler.this, Home.class);
                    i.putExtra("notification_type", "dashboard");
                    i.putExtra("BusinessID", businessId);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }

            }
        }
        // Reached on every path, including when the Navigator intent is null, so this activity
        // does not stay open after routing.
        finish();
    }
}
