package app.orders.model;

/**
 * One item line of an order's details (request 4013). expanded is "T" while its details show.
 */
public class OrderItem2 {
    public String price = "";
    public String imageUrl = "";
    public String deliveryCharges = "";
    public String itemName = "";
    public String discount = "";
    public String quantity = "";
    public String sku = "";
    public String subTotal = "";
    public String tax = "";
    public String discountedPrice = "";
    public String packingId = "";
    public String colorCode = "";
    public String colorName = "";
    public String size = "";
    public String variant = "";
    public String expanded = "F";
}
