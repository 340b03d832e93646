package app.billing2;

import co.valrinia.marketing.subscriptions.PricingScheduleMain;

/**
 * Callers may pass any arguments; the empty body reads none of them.
 */
public class BillingLogger {

    // Event logging is disabled; this does nothing.
    public static void logEvent(String event, PricingScheduleMain product, String message) {
    }
}
