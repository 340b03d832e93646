package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): orders (4013, 4014, 4018, 4019 and the print page),
 * the tax list (5057, 5058, 5060) and simple invoices (4054, 4055, 4060, 4062, 4063, 4064, 6009).
 * Orders are placed by shoppers on the storefront, not by this app: a test or the start puts them in
 * the scope's "Orders" list (see addOrder); everything else is kept from what the app sends.
 */
public class OrdersPaths implements Backend.Part {

    /** The server's order statuses: {StatusID, Status}. The first is the pending tab the app opens. */
    public static final String[][] STATUSES = {
            {"214507837103382", "Pending"}, {"214507837103383", "Confirmed"},
            {"214507837103384", "Shipped"}, {"214507837103385", "Delivered"}, {"214507837103386", "Cancelled"}};
    static final int PAGE = 10;

    /** A shopper's order in scope ("account/business"), with one item line; returns its OrderID. */
    public static String addOrder(Store store, String scope, String customer, String item, String price, int quantity) {
        JsonObject order = new JsonObject();
        order.addProperty("CustomerName", customer);
        order.addProperty("Currency", SettingsPaths.settings(scope, store).get("Currency").getAsString());
        order.addProperty("OrderDate", now());
        order.addProperty("StatusID", STATUSES[0][0]);
        order.addProperty("MobileNo", "919800000000");
        order.addProperty("EmailID", "");
        order.addProperty("DeliveryAddress", "1 Main Street");
        order.addProperty("PaymentMethod", "COD");
        JsonObject line = new JsonObject();
        line.addProperty("ItemName", item);
        line.addProperty("Price", price);
        line.addProperty("NoOfItems", String.valueOf(quantity));
        String total = String.valueOf(Double.parseDouble(price) * quantity);
        line.addProperty("SubTotal", total);
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("Items", lines);
        order.addProperty("TotalAmount", total);
        order.addProperty("TotalItems", String.valueOf(quantity));
        return store.add(scope, "Orders", "OrderID", order);
    }

    /** The time of the request, as the server writes dates. */
    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    @Override
    public void register(Backend backend) {
        String base = ApiUrls.apiBaseUrl;
        backend.on(base + "BM/GetOrders", this::orders);
        // 4034: the statuses that Home builds its order tabs from.
        backend.on(base + "BM/GetOrderStatus", (req, store) -> {
            JsonObject answer = Handler.ok();
            answer.add("OrderStatusses", statuses());
            return answer.toString();
        });
        backend.on(base + "BM/ChangeOrderStatus", (req, store) -> {
            JsonObject order = store.find(req.scope(store), "Orders", "OrderID", req.param("OrderID"));
            if (order == null) {
                return Handler.error("No such order");
            }
            order.addProperty("StatusID", req.param("StatusID"));
            order.addProperty("LastUpdate", now());
            JsonObject answer = Handler.ok();
            // "1": the order left the tab it was changed from.
            answer.addProperty("RetString", req.param("StatusID").equals(req.param("OrderStatus")) ? "0" : "1");
            return answer.toString();
        });
        backend.on(base + "BM/GetOrderDetails", (req, store) -> {
            JsonObject order = store.find(req.scope(store), "Orders", "OrderID", req.param("OrderID"));
            if (order == null) {
                return Handler.error("No such order");
            }
            JsonObject answer = Handler.ok();
            answer.add("OrderStatusses", statuses());
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("Items")) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                for (String field : new String[]{"ImageID", "DeliveryCharges", "ItemsDiscount", "SKU", "Tax"}) {
                    line.addProperty(field, "");
                }
                line.addProperty("DiscountedPrice", line.get("Price").getAsString());
                items.add(line);
            }
            answer.add("ListOrderItems", items);
            JsonObject details = new JsonObject();
            details.addProperty("CurrentStatusID", order.get("StatusID").getAsString());
            details.addProperty("OrderStatusName", statusName(order.get("StatusID").getAsString()));
            details.addProperty("LastUpdate", order.has("LastUpdate") ? order.get("LastUpdate").getAsString() : order.get("OrderDate").getAsString());
            details.addProperty("Tax", "0");
            details.addProperty("DeliveryCharges", "0");
            details.addProperty("SubTotal", order.get("TotalAmount").getAsString());
            details.addProperty("Total", order.get("TotalAmount").getAsString());
            details.addProperty("LogisticWayBillSlipUrl", "");
            details.addProperty("UserName", order.get("CustomerName").getAsString());
            for (String field : new String[]{"Currency", "MobileNo", "EmailID", "DeliveryAddress", "PaymentMethod"}) {
                details.add(field, order.get(field));
            }
            answer.add("OrderDetails", details);
            return answer.toString();
        });
        // The page OrderDetailsPage prints (ApiRequest.printUrl): the order as HTML. The app posts
        // LocationID, AccountID and OrderID, no BusinessID: the order is looked up among the businesses the
        // account owns or accepted to manage (as GetLeftMenu_V4 lists them), in each business's owner's scope.
        backend.on(base + "BM/PrintOrder", (req, store) -> {
            JsonObject order = null;
            JsonObject me = store.find("", "Accounts", "AccountID", req.param("AccountID"));
            for (JsonObject business : store.list("", "Businesses")) {
                JsonObject manager = me == null ? null : store.find("biz:" + HomePaths.text(business, "BusinessID"),
                        "Managers", "MobileNo", HomePaths.text(me, "MobileNo"));
                if (order == null && (HomePaths.text(business, "AccountID").equals(req.param("AccountID"))
                        || manager != null && HomePaths.text(manager, "Acceptance").equals("A"))) {
                    order = store.find(HomePaths.text(business, "AccountID") + "/" + HomePaths.text(business, "BusinessID"), "Orders", "OrderID", req.param("OrderID"));
                }
            }
            if (order == null) {
                throw new Backend.Status(404, "<html><title>No order</title></html>");
            }
            return "<html><head><title>Order " + req.param("OrderID") + "</title></head><body>"
                    + order.get("CustomerName").getAsString() + " " + order.get("TotalAmount").getAsString() + "</body></html>";
        });

        backend.on(base + "BMV3/GetTaxes", (req, store) -> {
            JsonObject answer = Handler.ok();
            JsonArray taxes = new JsonArray();
            String page = req.param("PageNo").isEmpty() ? req.param("null") : req.param("PageNo");
            if (page.isEmpty() || page.equals("1")) {
                store.list(req.scope(store), "Taxes").forEach(taxes::add);
            }
            answer.add("ListTaxes", taxes);
            return answer.toString();
        });
        backend.on(base + "BMV3/AddUpdateTaxes", (req, store) -> {
            if (req.param("TaxName").isEmpty() || req.param("TaxValue").isEmpty()) {
                return Handler.error("Enter the tax name and percentage");
            }
            JsonObject tax = store.find(req.scope(store), "Taxes", "TaxID", req.param("TaxID"));
            if (tax == null) {
                tax = new JsonObject();
                store.add(req.scope(store), "Taxes", "TaxID", tax);
            }
            for (String field : new String[]{"TaxName", "TaxValue", "TaxNumber"}) {
                tax.addProperty(field, req.param(field));
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", tax.get("TaxID").getAsString());
            return answer.toString();
        });
        backend.on(base + "BMV3/DeleteTax", (req, store) -> {
            if (!store.remove(req.scope(store), "Taxes", "TaxID", req.param("TaxID"))) {
                return Handler.error("No such tax");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });

        Handler saveSimple = (req, store) -> {
            JsonObject invoice = req.param("InvoiceID").isEmpty() ? null
                    : store.find(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"));
            if (invoice == null) {
                invoice = new JsonObject();
                store.add(req.scope(store), "Invoices", "InvoiceID", invoice);
                invoice.addProperty("MerchantInvoiceNo", "INV-" + invoice.get("InvoiceID").getAsString());
                invoice.addProperty("InvoiceType", "S");
            }
            for (String field : new String[]{"ClientName", "EmailID", "PhoneNo"}) {
                invoice.addProperty(field, req.param(field));
            }
            invoice.addProperty("GrandTotal", req.param("Amount"));
            invoice.addProperty("DisplayGrandTotal", req.param("Amount"));
            invoice.addProperty("PayStatus", req.param("SaveType"));
            JsonObject answer = Handler.ok();
            // SimpleInvoice takes "1" as saved; a sent invoice is shared by its ShareURL.
            answer.addProperty("RetString", "1");
            answer.addProperty("ShareURL", InvoicePaths.page(backend, req.scope(store), invoice.get("InvoiceID").getAsString()));
            return answer.toString();
        };
        backend.on(base + "BM/CreateSimpleInvoice", saveSimple);
        backend.on(base + "BM/EditSimpleInvoice", saveSimple);
        backend.on(base + "BM/invoiceGetInvoices", (req, store) -> {
            JsonArray page = new JsonArray();
            String type = req.param("Type");
            List<JsonObject> all = store.list(req.scope(store), "Invoices");
            int from = (Math.max(1, parseInt(req.param("PageNo"))) - 1) * PAGE, seen = 0;
            for (JsonObject invoice : all) {
                if (type.isEmpty() || type.equalsIgnoreCase("all") || type.equalsIgnoreCase(invoice.get("PayStatus").getAsString())) {
                    if (seen++ >= from && page.size() < PAGE) {
                        page.add(invoice);
                    }
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("Invoices", page);
            // the business's invoice currency, which a new simple invoice's amount shows (PendingInvoicesFragment keeps it)
            String invoiceCurrency = InvoicePaths.settings(req, store).get("Currency").getAsString();
            answer.addProperty("Currency", invoiceCurrency.isEmpty() ? SettingsPaths.settings(req, store).get("Currency").getAsString() : invoiceCurrency);
            return answer.toString();
        });
        backend.on(base + "BM/invoiceGetSimpleInvoiceDetails", (req, store) -> {
            JsonObject invoice = store.find(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"));
            if (invoice == null) {
                return Handler.error("No such invoice");
            }
            JsonObject answer = invoice.deepCopy();
            answer.addProperty("Error", "null");
            String invoiceCurrency = InvoicePaths.settings(req, store).get("Currency").getAsString();
            answer.addProperty("Currency", invoiceCurrency.isEmpty() ? SettingsPaths.settings(req, store).get("Currency").getAsString() : invoiceCurrency);
            answer.addProperty("ShareURL", InvoicePaths.page(backend, req.scope(store), req.param("InvoiceID")));
            return answer.toString();
        });
        backend.on(base + "BM/DeleteInvoice", (req, store) -> {
            if (!store.remove(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"))) {
                return Handler.error("No such invoice");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        });
        Handler status = (req, store) -> {
            JsonObject invoice = store.find(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"));
            if (invoice == null) {
                return Handler.error("No such invoice");
            }
            // Paid by cash (4063) has no SaveType: the invoice is then paid ("P").
            invoice.addProperty("PayStatus", req.param("SaveType").isEmpty() ? "P" : req.param("SaveType"));
            if (req.param("SaveType").isEmpty()) {
                invoice.addProperty("PaidThrough", "Cash");
            }
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", "1");
            return answer.toString();
        };
        backend.on(base + "BM/InvoicePaidByCash", status);
        backend.on(base + "BM/UpdateInvoiceStatus", status);
    }

    /** 4018 (a status tab) and 4019 (search by Prefix over every status), a page of PAGE orders. */
    String orders(Request req, Store store) {
        String status = req.param("OrderStatus");
        String prefix = req.param("Prefix").toLowerCase();
        int from = (Math.max(1, parseInt(req.param("PageNo"))) - 1) * PAGE, seen = 0;
        JsonArray page = new JsonArray();
        for (JsonObject order : store.list(req.scope(store), "Orders")) {
            boolean match = status.isEmpty() || status.equals(order.get("StatusID").getAsString());
            if (!prefix.isEmpty()) {
                match &= order.get("OrderID").getAsString().startsWith(prefix)
                        || order.get("CustomerName").getAsString().toLowerCase().startsWith(prefix);
            }
            if (match && seen++ >= from && page.size() < PAGE) {
                JsonObject row = order.deepCopy();
                row.remove("Items");
                row.addProperty("OrderStatusName", statusName(order.get("StatusID").getAsString()));
                page.add(row);
            }
        }
        JsonObject answer = Handler.ok();
        answer.add("Orders", page);
        answer.add("OrderStatusses", statuses());
        return answer.toString();
    }

    static JsonArray statuses() {
        JsonArray list = new JsonArray();
        for (String[] s : STATUSES) {
            JsonObject status = new JsonObject();
            status.addProperty("StatusID", s[0]);
            status.addProperty("Status", s[1]);
            list.add(status);
        }
        return list;
    }

    static String statusName(String id) {
        for (String[] s : STATUSES) {
            if (s[0].equals(id)) {
                return s[1];
            }
        }
        return "";
    }

    static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
