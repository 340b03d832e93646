package app.orders.model;

/**
 * One order row of a status tab or a search result (request 4018/4019).
 */
public class OrderItem {
    public String orderId = "";
    public String currency = "";
    public String customerName = "";
    public String date = "";
    public String totalAmount = "";
    public String totalItems = "";
    public String packingId = "";
    public String orderStatusName = "";
    public String trackOrderUrl = "";
}
