package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): itemised invoices (4056-4059, 4061), the invoice
 * taxes (4049, 4050, over SettingsPaths' answer and the tax list's "Taxes") and the invoice
 * settings (4042-4045, 4048, 4051-4053, 3035, 4094, 5020), and each invoice's page at its preview
 * and share address (page). Simple invoices and the invoice list
 * are in OrdersPaths; both keep the scope's "Invoices" list. Currencies, colours and payment
 * gateways are the server's reference data: the lists "Currencies", "ColorCodes" and
 * "PaymentGateways" of scope "" (a gateway and a wallet are put in when none is there).
 */
public class InvoicePaths implements Backend.Part {

    /** The reference payment gateways (name, description, isWallet), each with its logo at logos/NAME.png. */
    static final String[][] GATEWAYS = {{"CardPay", "Cards and net banking", "F"}, {"PhoneWallet", "Payments from a phone wallet", "T"}};

    /** Where the invoices' pages are served (page). */
    Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        String base = ApiUrls.apiBaseUrl;
        // 4049: the business's taxes as SettingsPaths answers them (the tax list's "Taxes"), with
        // each tax's kind and the next invoice number.
        Handler taxes = backend.handlers.get(Backend.key(base + "BM/invoiceGetTaxes"));
        backend.on(base + "BM/invoiceGetTaxes", (req, store) -> {
            JsonObject answer = JsonParser.parseString(taxes.handle(req, store)).getAsJsonObject();
            for (JsonElement e : answer.getAsJsonArray("Taxes")) {
                JsonObject tax = store.find(req.scope(store), "Taxes", "TaxID", e.getAsJsonObject().get("TaxID").getAsString());
                if (tax != null && tax.has("isFlat")) {
                    e.getAsJsonObject().add("isFlat", tax.get("isFlat"));
                }
            }
            answer.addProperty("InvoiceNo", "INV-" + (store.list(req.scope(store), "Invoices").size() + 1));
            return answer.toString();
        });
        // 4050: the whole list of the business's taxes, as CreateEditTaxes holds it.
        backend.on(base + "BM/invoiceAddTaxes", (req, store) -> {
            store.list(req.scope(store), "Taxes").clear();
            for (JsonElement e : req.json.getAsJsonArray("InvoiceTaxes")) {
                JsonObject sent = e.getAsJsonObject(), tax = new JsonObject();
                for (String f : new String[]{"TaxName", "TaxValue", "isFlat"}) {
                    tax.add(f, sent.get(f));
                }
                tax.add("TaxNumber", sent.get("TaxNo"));
                store.add(req.scope(store), "Taxes", "TaxID", tax);
            }
            return saved();
        });
        backend.on(base + "BM/CreateNewInvoice", this::saveInvoice);
        backend.on(base + "BM/EditInvoice", this::saveInvoice);
        backend.on(base + "BM/invoiceGetSuggestions", (req, store) -> {
            String field = req.param("SearchType").equalsIgnoreCase("email") ? "EmailID"
                    : req.param("SearchType").equalsIgnoreCase("phoneno") ? "PhoneNo" : "ClientName";
            String prefix = req.param("Prefix").toLowerCase();
            JsonArray clients = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonObject invoice : store.list(req.scope(store), "Invoices")) {
                String value = invoice.has(field) ? invoice.get(field).getAsString() : "";
                if (value.toLowerCase().startsWith(prefix) && seen.add(invoice.get("ClientName").getAsString())) {
                    JsonObject client = new JsonObject();
                    for (String f : new String[]{"ClientName", "EmailID", "PhoneNo", "Address", "City", "CityID",
                            "State", "StateID", "Country", "CountryID", "ZipCode"}) {
                        client.addProperty(f, invoice.has(f) ? invoice.get(f).getAsString() : "");
                    }
                    clients.add(client);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("ListSuggestions", clients);
            return answer.toString();
        });
        backend.on(base + "BM/invoiceGetInvoiceDetailsforEdit", this::details);
        backend.on(base + "BM/invoiceGetInvoiceDetails", this::details);

        backend.on(base + "BM/invoiceGetCompanyMoreInfo", (req, store) -> {
            JsonObject answer = settings(req, store).deepCopy();
            answer.addProperty("Error", "null");
            return answer.toString();
        });
        backend.on(base + "BM/invoiceGetCompanyProfile", (req, store) -> {
            JsonObject answer = Handler.ok();
            answer.add("CompanyInfo", settings(req, store));
            return answer.toString();
        });
        backend.on(base + "BM/invoiceUpdateCompanyProfile", (req, store) -> {
            JsonObject settings = settings(req, store);
            for (String f : new String[]{"BusinessName", "EmailID", "MobileNo", "BusinessPhoneNo", "Website", "Address",
                    "CountryID", "StateID", "CityID", "ZipCode", "CurrencyCountryID"}) {
                settings.addProperty(f, req.param(f));
            }
            for (JsonObject currency : store.list("", "Currencies")) {
                if (currency.get("CountryID").getAsString().equals(req.param("CurrencyCountryID"))) {
                    settings.addProperty("Currency", currency.get("Currency").getAsString());
                    settings.addProperty("CurrencySymbol", currency.get("CurrencySymbol").getAsString());
                }
            }
            return saved();
        });
        backend.on(base + "BM/invoiceGetCurrencies", (req, store) -> {
            JsonArray list = new JsonArray();
            store.list("", "Currencies").forEach(list::add);
            JsonObject answer = Handler.ok();
            answer.add("ListCurrencies", list);
            return answer.toString();
        });
        backend.on(base + "BM/invoiceUpdateThemeColor", (req, store) -> {
            JsonObject settings = settings(req, store);
            for (String f : new String[]{"ThemeColor", "ThemeRed", "ThemeGreen", "ThemeBlue"}) {
                settings.addProperty(f, req.param(f));
            }
            if (req.param("RemoveLogo").equalsIgnoreCase("T")) {
                settings.addProperty("Logo", "");
                settings.addProperty("Logo_Thumb", "");
            }
            return saved();
        });
        // 4043: the logo's bytes; it is served back under the business's logo path.
        backend.on(base + "BM/invoiceUpdateLogo", (req, store) -> {
            if (req.body.length == 0 && req.files.isEmpty()) {
                return Handler.error("No image");
            }
            String url = ApiUrls.apiBaseUrl + "invoice/logo/" + req.param("businessid");
            settings(req, store).addProperty("Logo", url);
            settings(req, store).addProperty("Logo_Thumb", url);
            JsonObject answer = Handler.ok();
            answer.addProperty("RetString", url);
            return answer.toString();
        });
        if (!backend.handlers.containsKey(Backend.key(base + "BMV3/GetWebsiteColors"))) {
            backend.on(base + "BMV3/GetWebsiteColors", (req, store) -> {
                JsonArray codes = new JsonArray();
                store.list("", "ColorCodes").forEach(c -> codes.add(c.get("Code").getAsString()));
                JsonObject answer = Handler.ok();
                answer.add("ListColorCodes", codes);
                answer.addProperty("CurrenctCode", settings(req, store).get("ThemeColor").getAsString());
                return answer.toString();
            });
        }
        for (String[] kind : GATEWAYS) {
            backend.onOpen(base + "logos/" + kind[0] + ".png", (req, store) -> WebsitePaths.placeholder());
        }
        backend.on(base + "BM/invoiceGetPaymentGateways", (req, store) -> {
            JsonObject settings = settings(req, store);
            String active = "," + settings.get("BusinessAppIDs").getAsString() + ",";
            JsonArray gateways = new JsonArray();
            // reference data, put in the first time it is asked for: a payment gateway and a wallet
            for (String[] kind : store.list("", "PaymentGateways").isEmpty() ? GATEWAYS : new String[0][]) {
                JsonObject gateway = new JsonObject();
                gateway.addProperty("AppName", kind[0]);
                gateway.addProperty("Description", kind[1]);
                gateway.addProperty("Logo", base + "logos/" + kind[0] + ".png");
                gateway.addProperty("isWallet", kind[2]);
                store.add("", "PaymentGateways", "BusinessAppID", gateway);
            }
            for (JsonObject gateway : store.list("", "PaymentGateways")) {
                JsonObject row = gateway.deepCopy();
                row.addProperty("Active", active.contains("," + row.get("BusinessAppID").getAsString() + ",") ? "T" : "F");
                gateways.add(row);
            }
            JsonObject answer = Handler.ok();
            answer.add("ListGateways", gateways);
            answer.addProperty("AllowCOD", SettingsPaths.settings(req, store).get("AllowCOD").getAsString());
            answer.addProperty("SMSonCOD", settings.get("SMSonCOD").getAsString());
            return answer.toString();
        });
        backend.on(base + "BM/invoiceUpdatePaymentGateways", (req, store) -> {
            settings(req, store).addProperty("BusinessAppIDs", req.param("BusinessAppIDs"));
            return saved();
        });
        // 3035: SettingsPaths switches cash on delivery; isCOD "F" is the text message on a COD order.
        Handler cod = backend.handlers.get(Backend.key(base + "BM/EnableDisableCOD"));
        backend.on(base + "BM/EnableDisableCOD", (req, store) -> {
            if (!req.param("isCOD").equalsIgnoreCase("F")) {
                return cod.handle(req, store);
            }
            settings(req, store).addProperty("SMSonCOD", req.param("EnableStatus"));
            return saved();
        });
        // 4094 keeps the invoice's terms or notes (the store's terms, 3043 and 4093, are SettingsPaths').
        backend.on(base + "BM/invoiceUpdateTermsOrNotes", (req, store) -> {
            String field = req.param("isTerms").equalsIgnoreCase("T") ? "Terms" : "Notes";
            settings(req, store).addProperty(field, req.param(field));
            return saved();
        });
    }

    /** 4056 and 4057: the invoice as sent, with its totals worked out from its lines, discount and taxes. */
    String saveInvoice(Request req, Store store) {
        if (req.param("ClientName").isEmpty()) {
            return Handler.error("Enter the client's name");
        }
        String scope = req.scope(store);
        String id = req.param("invoiceID");
        JsonObject invoice = id.isEmpty() ? null : store.find(scope, "Invoices", "InvoiceID", id);
        if (invoice == null) {
            invoice = new JsonObject();
            store.add(scope, "Invoices", "InvoiceID", invoice);
            invoice.addProperty("InvoiceType", "I");
        }
        for (String f : new String[]{"ClientName", "EmailID", "PhoneNo", "Address", "CityID", "StateID", "CountryID",
                "ZipCode", "Discount", "DiscountFlat", "InvoiceDate"}) {
            invoice.addProperty(f, req.param(f));
        }
        if (req.param("InvoiceDate").isEmpty()) {
            invoice.addProperty("InvoiceDate", LocalDate.now().toString());
        }
        invoice.addProperty("MerchantInvoiceNo", req.param("InvoiceNo"));
        invoice.addProperty("PayStatus", req.param("SaveType").isEmpty() ? "Sa" : req.param("SaveType"));
        JsonArray services = new JsonArray();
        double subTotal = 0;
        for (JsonElement e : JsonParser.parseString(req.param("Services")).getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            double total = number(line.get("Price").getAsString()) * number(line.get("Units").getAsString());
            line.addProperty("Total", money(total));
            subTotal += total;
            services.add(line);
        }
        invoice.add("ListServices", services);
        double discount = number(req.param("Discount"));
        if (!req.param("DiscountFlat").equalsIgnoreCase("T")) {
            discount = subTotal * discount / 100;
        }
        if (!req.json.has("TaxIDs") && invoice.has("ListTaxes")) {
            // an edit keeps the invoice's taxes
        } else {
            JsonArray taxes = new JsonArray();
            for (String taxId : req.param("TaxIDs").split(",")) {
                JsonObject tax = store.find(scope, "Taxes", "TaxID", taxId.trim());
                if (tax != null) {
                    JsonObject copy = tax.deepCopy();
                    // Its kind as the tax list (4049) gave it to the app: one kept without a kind is a rate.
                    copy.addProperty("isFlat", tax.has("isFlat") ? tax.get("isFlat").getAsString() : "F");
                    taxes.add(copy);
                }
            }
            invoice.add("ListTaxes", taxes);
        }
        double taxTotal = 0;
        for (JsonElement e : invoice.getAsJsonArray("ListTaxes")) {
            JsonObject tax = e.getAsJsonObject();
            double value = number(tax.get("TaxValue").getAsString());
            boolean flat = tax.has("isFlat") && tax.get("isFlat").getAsString().equalsIgnoreCase("T");
            double amount = flat ? value : (subTotal - discount) * value / 100;
            tax.addProperty("CalculatedAmount", money(amount));
            taxTotal += amount;
        }
        invoice.addProperty("SubTotal", money(subTotal));
        invoice.addProperty("DiscountedValue", money(discount));
        invoice.addProperty("GrandTotal", money(subTotal - discount + taxTotal));
        invoice.addProperty("DisplayGrandTotal", money(subTotal - discount + taxTotal));
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        answer.addProperty("InvoiceID", invoice.get("InvoiceID").getAsString());
        answer.addProperty("PreviewURL", page(backend, scope, invoice.get("InvoiceID").getAsString()));
        return answer.toString();
    }

    /** 4059 and 4061: an itemised invoice with its client, lines and taxes. */
    String details(Request req, Store store) {
        JsonObject invoice = store.find(req.scope(store), "Invoices", "InvoiceID", req.param("InvoiceID"));
        if (invoice == null) {
            return Handler.error("No such invoice");
        }
        JsonObject client = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> field : invoice.entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                client.add(field.getKey(), field.getValue());
            }
        }
        client.addProperty("InoviceNo", invoice.get("MerchantInvoiceNo").getAsString());
        // The app sends the date as "2026-12-5" and reads it back as "05 Dec 2026".
        LocalDate date = LocalDate.parse(invoice.has("InvoiceDate") ? invoice.get("InvoiceDate").getAsString()
                : LocalDate.now().toString(), DateTimeFormatter.ofPattern("yyyy-M-d"));
        client.addProperty("InvoiceDate", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        JsonObject answer = Handler.ok();
        answer.add("ClientInfo", client);
        answer.add("ListServices", invoice.has("ListServices") ? invoice.get("ListServices") : new JsonArray());
        answer.add("ListTaxes", invoice.has("ListTaxes") ? invoice.get("ListTaxes") : new JsonArray());
        // The invoice's currency, else the store's, as the tax list (4049) answers it.
        String currency = settings(req, store).get("Currency").getAsString();
        answer.addProperty("Currency", currency.isEmpty() ? SettingsPaths.settings(req, store).get("Currency").getAsString() : currency);
        answer.addProperty("PaidThrough", invoice.has("PaidThrough") ? invoice.get("PaidThrough").getAsString() : "");
        answer.addProperty("PreviewURL", page(backend, req.scope(store), req.param("InvoiceID")));
        answer.addProperty("ShareURL", page(backend, req.scope(store), req.param("InvoiceID")));
        return answer.toString();
    }

    /**
     * The invoice's preview and share address, where the stored invoice is served (no token: a
     * client opens it too) as a plain HTML page of its client, items, taxes and total.
     */
    static String page(Backend backend, String scope, String id) {
        String url = ApiUrls.apiBaseUrl + "invoice/" + id;
        backend.onOpen(url, (req, store) -> {
            JsonObject invoice = store.find(scope, "Invoices", "InvoiceID", id);
            if (invoice == null) {
                throw new Backend.Status(404, "<html><title>No invoice</title></html>");
            }
            StringBuilder html = new StringBuilder("<html><head><title>Invoice " + MessagesPaths.text(invoice, "MerchantInvoiceNo")
                    + "</title></head><body><p>" + MessagesPaths.text(invoice, "ClientName") + "<br>" + MessagesPaths.text(invoice, "EmailID")
                    + "<br>" + MessagesPaths.text(invoice, "PhoneNo") + "</p><table>");
            for (JsonElement e : invoice.has("ListServices") ? invoice.getAsJsonArray("ListServices") : new JsonArray()) {
                JsonObject line = e.getAsJsonObject();
                html.append("<tr><td>").append(MessagesPaths.text(line, "Title")).append("</td><td>").append(MessagesPaths.text(line, "Units"))
                        .append(" x ").append(MessagesPaths.text(line, "Price")).append("</td><td>").append(MessagesPaths.text(line, "Total")).append("</td></tr>");
            }
            for (JsonElement e : invoice.has("ListTaxes") ? invoice.getAsJsonArray("ListTaxes") : new JsonArray()) {
                JsonObject tax = e.getAsJsonObject();
                html.append("<tr><td>").append(MessagesPaths.text(tax, "TaxName")).append("</td><td></td><td>")
                        .append(MessagesPaths.text(tax, "CalculatedAmount")).append("</td></tr>");
            }
            return html.append("</table><p>Total ").append(MessagesPaths.text(invoice, "DisplayGrandTotal")).append("</p></body></html>").toString();
        });
        return url;
    }

    /** The business's invoice settings, one record per scope, made with empty fields on first use. */
    static JsonObject settings(Request req, Store store) {
        java.util.List<JsonObject> list = store.list(req.scope(store), "InvoiceSettings");
        if (list.isEmpty()) {
            JsonObject settings = new JsonObject();
            for (String f : new String[]{"Currency", "CurrencySymbol", "ThemeColor", "ThemeRed", "ThemeGreen", "ThemeBlue",
                    "Logo", "Logo_Thumb", "Terms", "Notes", "BusinessAppIDs", "SMSonCOD"}) {
                settings.addProperty(f, "");
            }
            list.add(settings);
        }
        return list.get(0);
    }

    static String saved() {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", "1");
        return answer.toString();
    }

    static double number(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
