package app.billing2.settings;

/**
 * One billing duration of a plan (4025's Durations): its store keys, its price and whether it is
 * the chosen row ("T"/"F").
 */
public class ScheduleItem {
    public String duration = "";
    public String billingId = "";
    public String androidKey = "";
    public String androidSubKey = "";
    public String price = "";
    public String selected = "F";
}
