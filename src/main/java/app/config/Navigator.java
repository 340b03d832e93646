/*
 * Static navigation helpers. buildAddItemIntent gives callers an explicit Intent for the AddItem
 * catalog screen, which they must start themselves.
 */
package app.config;

import android.content.Context;
import android.content.Intent;

import co.valrinia.marketing.catalogs.AddItem;

public class Navigator {

	public static void openScreen(Context context, String screenName) {

	}

	public static void trackEvent(Context context, Boolean isSocialView, String category, String action, Boolean isSuccess, Boolean isCommentsDisabled, String subject, Boolean isImportantEvent) {

	}

	public static Intent buildFeedIntent(Context context, Boolean value) {
		return null;
	}

	public static Intent buildLaunchIntent(Context context) {
		return null;
	}

	public static Intent buildAddItemIntent(Context context, Boolean customizeToBusiness) {
		// Explicit intent aimed at the AddItem class, with no extras added here.
		Intent newLead = new Intent(context, AddItem.class);

		return newLead;
	}

}
