/*
 * Receives FCM data messages and uses stored preferences plus the message's "feature" and "ID"
 * values to decide whether to act, then posts a notification or restarts Home. handleMessage
 * copies the payload into a Bundle and picks a path: update notices go to notifyUpdate, and other
 * messages go to routeNotification. routeNotification builds a back stack of intents for
 * NotificationHandler or Home and hands it to buildAndPostNotification. The static fields are
 * shared across these calls; handleMessage sets locationId before routeNotification reads it in
 * its fallback branch.
 */
package co.valrinia.marketing.firebase;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import co.valrinia.marketing.R;
import co.valrinia.marketing.baseApplication.BaseApplicationBM;
import co.valrinia.marketing.gcm.NotificationHandler;
import co.valrinia.marketing.home.Home;

import app.util.AppConstants;
import app.util.AppPrefs;
import app.util.AppUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

/**
 * Turns FCM data messages into notifications. Each message is filtered by verification and stored
 * location, then opens NotificationHandler, Home or the store listing. New tokens are stored by
 * MyFirebaseInstanceIDService.onNewToken.
 */
public class MyFirebaseMessagingService extends MyFirebaseInstanceIDService {
	/**
	 * Set to this service by handleMessage on each message that reaches one of its handling
	 * branches.
	 */
	public static  Context serviceContext;
	/**
	 * Cached application object, filled from getApplicationContext on the first handled message;
	 * the non-removemanager branch calls broadcastMessage on it.
	 */
	public static  BaseApplicationBM application;
	/**
	 * Shared between handleMessage, which stores the message "ID" here (cut to the part before ':'
	 * for "message" types), and routeNotification, whose fallback branch sends it as the
	 * LocationID extra.
	 */
	public static String locationId = "";
	public static NotificationChannel channel;
	/**
	 * Used both for the builder and for the channel looked up or created on API 26 and above; on
	 * those versions a notification is only shown if a channel exists under this id.
	 */
	public static String channelId = "my_channel_01";

	/**
	 * Posts one notification whose tap opens the top of stackBuilder. On API 26 and up it uses
	 * channelId and the app's own small icon and colour rather than the smallIcon and largeIcon
	 * arguments; below 26 it uses the passed icons, big-text style and the sound and lights
	 * defaults. Each call gets a time-based id, so earlier notifications stay.
	 */
	public static void buildAndPostNotification(TaskStackBuilder stackBuilder, Context context, int smallIcon, Bitmap largeIcon, String title, String msg)
	{
		PendingIntent pending = null;
		NotificationManager notManager;
		NotificationCompat.Builder builder;
		Notification not;

		int notId= 0;

		if( Build.VERSION.SDK_INT >= 26) {
			// API 31 and above require PendingIntent mutability to be stated, hence FLAG_MUTABLE
			// there. The request code is the current millisecond time cast to int, keeping its low
			// 32 bits, so each notification gets its own PendingIntent instead of updating an
			// earlier one's extras.
			if(Build.VERSION.SDK_INT >= 31)
				pending = stackBuilder.getPendingIntent((int)Calendar.getInstance().getTimeInMillis(), PendingIntent.FLAG_MUTABLE);
			else
			pending = stackBuilder.getPendingIntent((int)Calendar.getInstance().getTimeInMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
			builder=new NotificationCompat.Builder(context, channelId + "")
					.setSmallIcon(R.mipmap.notification961)
					.setAutoCancel(true)
					.setPriority(Notification.PRIORITY_LOW)
					.setContentTitle(title) .setContentText(msg)
					.setColor(context.getResources().getColor(R.color.tealish))
					.setContentIntent(pending);
			CharSequence name2=context.getString(R.string.app_name);
			notManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// Reuses an existing channel so settings the user changed on it are kept;
				// createNotificationChannel is only called when none is registered under
				// channelId.
				if (notManager.getNotificationChannel(channelId) != null) {
					channel = notManager.getNotificationChannel(channelId);

				}else {
					int importance = NotificationManager.IMPORTANCE_DEFAULT;
					channel = new NotificationChannel(channelId, name2, importance);
					notManager.createNotificationChannel(channel);
				}
			}

			not = builder.build();

			int id = BaseApplicationBM.getMode();
			BaseApplicationBM.setMode(id );
			builder.setNumber(id);
			// Notification id from the millisecond clock, truncated to int, so a new notification
			// does not replace an earlier one.
			notId = (int) Calendar.getInstance().getTimeInMillis();

			// Built again after setNumber so the posted notification carries the badge number.
			not = builder.build();



		}else {
			// Below API 26 the same time-based request code is used, with FLAG_UPDATE_CURRENT.
			pending = stackBuilder.getPendingIntent((int) Calendar.getInstance().getTimeInMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
			builder=new NotificationCompat.Builder(context)
					.setWhen(Calendar.getInstance().getTimeInMillis())
					.setContentText(msg)
					.setContentTitle(title)
					.setStyle(new  NotificationCompat.BigTextStyle()
							.bigText(msg))
					.setSmallIcon(smallIcon)
					.setAutoCancel(true)

					.setTicker(title)
					.setLargeIcon(largeIcon)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
							.setContentIntent(pending);
			notId = (int)Calendar.getInstance().getTimeInMillis();
			notManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			not =builder.build();

			int id = BaseApplicationBM.getMode();
			BaseApplicationBM.setMode(id );
			// Pre-26 builds set the badge through the Notification.number field rather than the
			// builder.
			not.number = id;
		}

		notManager.notify(notId, not);
	}


	/**
	 * Posts the update notice. It uses request code 0 and the mode value as the notification id,
	 * so a later call with the same mode value replaces the earlier notification, and
	 * FLAG_UPDATE_CURRENT updates the existing PendingIntent's extras in place.
	 */
	public static void postSimpleNotification(TaskStackBuilder stackBuilder, Context context, int smallIcon, Bitmap largeIcon, String title, String msg)
	{
		PendingIntent pending =stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder=new NotificationCompat.Builder(context)
		.setWhen(Calendar.getInstance().getTimeInMillis())
		.setContentText(msg)
		.setContentTitle(title)
				.setSmallIcon(smallIcon)
								.setAutoCancel(true)
		.setStyle(new  NotificationCompat.BigTextStyle()
		.bigText(msg))
				.setTicker(title)
										.setLargeIcon(largeIcon)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
						.setContentIntent(pending);
		NotificationManager notManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification not =builder.build();
		int id = BaseApplicationBM.getMode();
		BaseApplicationBM.setMode(id );
		not.number = id;
		notManager.notify(id, not);
	}

	/**
	 * Asks the running Home activity, if there is one, to show its notification indicator; any
	 * exception is logged and caught so the caller goes on to post the notification.
	 */
	public static void refreshHome(Context context, String notificationType, String details) {
		try {
			AppUtils.logMessage("got into notifications FCM json function ");
			if (Home.instance != null) {
				AppUtils.logMessage("got into notifications FCM not null instance function ");
				Home.instance.updateNotificationIcon(true);
			}
		} catch (Exception e) {
			AppUtils.logMessage("got into notifications FCM not null exception " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Builds the tap target by type: "manager", "order" and "invoice" open NotificationHandler,
	 * "invitionstatus" opens Home, and any other type opens NotificationHandler with the shared
	 * locationId. Order or invoice details with too few parts end the call with no notification,
	 * though refreshHome has already run.
	 */
	public static void routeNotification(Context context, String msgText, String notificationType, String details) {
		
		String title= context.getResources().getString(R.string.app_name_short);
		refreshHome(context, notificationType, details);
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
		Intent intent=null;
		TaskStackBuilder stackBuilder= TaskStackBuilder.create(context);

		// Type matching is case-insensitive; the manager target carries only the stored business
		// id.
		if (notificationType != null && notificationType.length() > 0 && notificationType.equalsIgnoreCase("manager") && !notificationType.equalsIgnoreCase("null")) {
			intent = new Intent(context, NotificationHandler.class);
			intent.putExtra("BusinessID", AppPrefs.getBusinessId(context));
			intent.putExtra("FROMGCM", "T");
			intent.putExtra("NotificationType", "manager");
			stackBuilder.addNextIntent(intent);

		}else if (notificationType != null && notificationType.length() > 0 && notificationType.equalsIgnoreCase("order") && !notificationType.equalsIgnoreCase("null")) {
			// Order details have the form "orderId,locationId,businessId"; for example "17,4,9"
			// gives OrderID 17, LocationID 4 and BusinessID 9. With no comma or fewer than three
			// parts nothing is posted, and parts beyond the third are ignored.
			String splitArr[]=null;
			if (details.contains(",")) {
				splitArr = details.split(",");
			}
			if(splitArr!=null&&splitArr.length>=3){
				String orderId=splitArr[0];
				String locationId =splitArr[1];
				String businessId=splitArr[2];
				if (locationId.equalsIgnoreCase(AppPrefs.getLocationId(context))) {
					intent = new Intent(context, NotificationHandler.class);

				} else {
					intent = new Intent(context, NotificationHandler.class);

				}
				intent.putExtra("OrderID", orderId);
				intent.putExtra("LocationID", locationId);
				intent.putExtra("BusinessID", businessId);
				intent.putExtra("FROMGCM", "T");
				intent.putExtra("NotificationType", "order");
				stackBuilder.addNextIntent(intent);
			}else{
				return;
			}
		}else if(notificationType!=null&&notificationType.length()>0&&notificationType.equalsIgnoreCase("invoice")&&!notificationType.equalsIgnoreCase("null")){
			// Invoice details need four comma parts, "invoiceId,type,locationId,businessId"; for
			// example "88,sale,4,9" yields invoiceID 88, type sale, LocationID 4 and BusinessID 9,
			// with status fixed at "P". Fewer parts post nothing.
			String splitArr[]=null;
			if (details.contains(",")) {
				splitArr = details.split(",");
			}
			if(splitArr!=null&&splitArr.length>=4){
				String invoiceId=splitArr[0];
				String invoiceType =splitArr[1];
				String locationId=splitArr[2];
				String businessId=splitArr[3];
				if (locationId.equalsIgnoreCase(AppPrefs.getLocationId(context))) {
					intent = new Intent(context, NotificationHandler.class);
					intent.putExtra("invoiceID", invoiceId);
					intent.putExtra("status", "P");
					intent.putExtra("type", invoiceType);
					intent.putExtra("BusinessID", businessId);
					intent.putExtra("LocationID", locationId);
					intent.putExtra("NotificationType", "invoice");
					intent.putExtra("FROMGCM", "T");
					
				} else {
					intent = new Intent(context, NotificationHandler.class);
					intent.putExtra("invoiceID", invoiceId);
					intent.putExtra("status", "P");
					intent.putExtra("type", invoiceType);
					intent.putExtra("BusinessID", businessId);
					intent.putExtra("LocationID", locationId);
					intent.putExtra("NotificationType", "invoice");
					intent.putExtra("FROMGCM", "T");

				}
				stackBuilder.addNextIntent(intent);
			}else{
				return;
			}
		}else if(notificationType!=null&&notificationType.length()>0&&notificationType.equalsIgnoreCase("invitionstatus")&&!notificationType.equalsIgnoreCase("null")){

			// The whole details string goes into both LocationID and NotificationDetails.
			intent = new Intent(context,Home.class);
			String splitArr[]=null;
			if (details.contains(",")) {
				splitArr = details.split(",");
			}
			intent.putExtra("LocationID", details);
			intent.putExtra("NotificationDetails", details);
			intent.putExtra("type", "invitionstatus");
			intent.putExtra("NotificationType", notificationType);
			stackBuilder.addNextIntent(intent);
			
		} else {
			// Fallback: LocationID comes from the static locationId set by handleMessage rather
			// than from details, so for "message" types it is the part before ':'.
			intent = new Intent(context, NotificationHandler.class);
			intent.putExtra("LocationID", locationId);
			intent.putExtra("NotificationDetails", details);
			intent.putExtra("NotificationType", notificationType);
			stackBuilder.addNextIntent(intent);
			
		}
		buildAndPostNotification(stackBuilder, context, R.mipmap.notification961, largeIcon, title, msgText);
	}

	public static void notifyUpdate(Context context, String msgText, String notificationType, String version) {
		String title = context.getResources().getString(R.string.app_name_short);
		Intent intent=null;
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
		TaskStackBuilder stackBuilder= TaskStackBuilder.create(context);
		if(version.equalsIgnoreCase(BaseApplicationBM.getVersionName(context))) {
		}else {

				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+context.getPackageName()));

		}
		if (intent!=null) {
			stackBuilder.addNextIntent(intent);
			postSimpleNotification(stackBuilder, context, R.mipmap.notification961, largeIcon, title, msgText);
		}
	}

	/**
	 * Entry point for each received message; a message with no data pairs does nothing. A
	 * "feature" of "updateversion" always goes to notifyUpdate, even on an unverified device.
	 * Other messages are dropped when no usable location id is stored and the verified status is
	 * not "true".
	 */
	public final void handleMessage(RemoteMessage remoteMessage) {
		 String msg = "";
		Log.v("hdbvksdjvbkdsbvkds","000 "+remoteMessage);
		String verifiedStatus = AppPrefs.getVerifiedStatus(this);
		 Map<String, String> data = remoteMessage.getData();

		 Bundle extras = new Bundle();

		if (data != null&&data.size()>0) {
		String  key;
		String  value;
			// Pairs with a null key or value are skipped; the try keeps one failing entry from
			// stopping the copy of the rest.
			for ( Map.Entry<String, String> entry : data.entrySet()) {
				try {
					key = entry.getKey();
					value = entry.getValue();
					if (key != null && value != null)
						extras.putString(key, value);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			String notificationType = "";
			String locationIdOrVersion = "";

			if (extras.containsKey("feature") && extras.getString("feature").equalsIgnoreCase("updateversion")) {

				if (this.application == null) {
					this.application = (BaseApplicationBM) this.getApplicationContext();
				}
				this.serviceContext = this;
				if (  extras.containsKey("feature")) {
					notificationType = extras.getString("feature");
					// For update notices "ID" holds the version to compare, not a location.
					locationIdOrVersion = extras.getString("ID");
					msg = extras.getString("message");
				}
				notifyUpdate(this, msg, notificationType, locationIdOrVersion);



			}else if ((AppPrefs.getLocationId(this)==null||AppPrefs.getLocationId(this).length()<=0||AppPrefs.getLocationId(this).equalsIgnoreCase("")||AppPrefs.getLocationId(this).equalsIgnoreCase("null"))&&!verifiedStatus.equalsIgnoreCase("true")) {

			} else {
				// Reached when a location id is stored or the device is verified.
				if (this.application == null) {
					this.application = (BaseApplicationBM) this.getApplicationContext();
				}
				this.serviceContext = this;

				// Without a "feature" key, notificationType stays empty and the message ends up in
				// routeNotification's fallback branch.
				if( extras.containsKey("feature") ) {

					notificationType = extras.getString("feature");
					locationIdOrVersion = extras.getString("ID");
					this.locationId = extras.getString("ID");

				}
				// removemanager restarts Home only when Home is running and a business id is
				// stored; this branch never posts a notification.
				if(notificationType.equalsIgnoreCase("removemanager")){
					if (Home.instance != null && AppPrefs.getBusinessId(this) != null && AppPrefs.getBusinessId(this).length() > 0 && !AppPrefs.getBusinessId(this).equalsIgnoreCase("") && !AppPrefs.getBusinessId(this).equalsIgnoreCase("null") && Home.instance != null) {

									Home.instance.finish();
									Intent intent = new Intent(this, Home.class);
									intent.putExtra("FROMGCM", "T");
									intent.putExtra("LocationID", AppPrefs.getLocationId(this));
									intent.putExtra("NotificationDetails", AppPrefs.getBusinessId(this));
									intent.putExtra("NotificationType", notificationType);
									intent.putExtra("showleftmenu", "T");
									// NEW_TASK is needed to start an activity from a service; with
									// CLEAR_TASK the old task is replaced, so the finished Home is
									// not left underneath.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);

							}
				}else {

					msg = extras.getString("message");

					ActivityManager mngr = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
					// Each non-removemanager message is broadcast in the app before the "message"
					// filter runs, so open screens get it even when no notification follows.
					this.application.broadcastMessage(this, msg);
					if (notificationType.equalsIgnoreCase("message")) {
						// "message" IDs have the form "location:businessType"; for example
						// "42:salon" sets locationId to "42", while routeNotification still
						// receives the full "42:salon" as details. An ID without ':' stops here.
						// The notification is also skipped when the business type matches
						// AppConstants.businessType and the account is subscribed.
						if (!locationId.contains(":")) {
							return;
						}
						String ArrayLoc[] = locationId.split(":", -1);
						locationId = ArrayLoc[0];
						if (AppConstants.businessType != null && AppConstants.businessType.trim().length() > 0 && ArrayLoc[1].equalsIgnoreCase(AppConstants.businessType) && AppConstants.isSubscribed) {
							return;
						}
					}
					routeNotification(this, msg, notificationType, locationIdOrVersion);
				}

			}

		}

	}

	/**
	 * Runs the parent's handling first, then handleMessage.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		handleMessage(remoteMessage);
	}

}
