/*
 * Plain holder for one business location: its address and contact fields, its coordinates kept as
 * strings, and its opening schedule.
 */
package app.models.address;

import java.util.ArrayList;

/** One business location of Contact us, with its opening days and hours. */
public class AddressItem {
    public String locationId;
    public String locationName;
    public String address;
    public String landMark;
    public String postalCode;
    public String state;
    public String stateId;
    public String city;
    public String cityId;
    public String latitude;
    public String longitude;
    public String emailId;
    public String phoneNo;
    public boolean isPrimary;
    public String timingsDisplayInfo;
    public String[] timingEntries;
    public String workingHours;
    /**
     * days, openTimes and closeTimes start as empty lists rather than null, so a location without
     * a schedule can be looped over without a null check.
     */
    public ArrayList<String> days = new ArrayList<>();
    public ArrayList<String> openTimes = new ArrayList<>();
    public ArrayList<String> closeTimes = new ArrayList<>();
}
