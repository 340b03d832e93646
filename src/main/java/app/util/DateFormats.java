/*
 * Shared SimpleDateFormat instances pinned to the US locale, so day names, month names and AM/PM
 * stay English whatever the device locale.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {

    public static SimpleDateFormat longDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
    public static SimpleDateFormat longDayDateFormat = new SimpleDateFormat("EEEE, MMM dd, yyyy", Locale.US);
    public static SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
}
