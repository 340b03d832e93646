package app.appointments.model;

/**
 * One appointment or reservation of 5050's ListAppOrRes, with the customer's details and its
 * confirmation status (IsConfirmed).
 */
public class Appointment {
    public String appointmentId = "";
    public String accountId = "";
    public String bookingDate = "";
    public String bookingDateDisplay = "";
    public String userPhone = "";
    public String userEmail = "";
    public String comments = "";
    public String confirmStatus = "";
    public String requestedDate = "";
    public String bookingUtcDate = "";
    public String noOfSeats = "";
    public String bookingType = "";
    public String userName = "";
    public String locationId = "";
    public String locationName = "";
}
