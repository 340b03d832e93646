package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the store settings (3034-3036, 3037, 3040, terms
 * 3043/4093), the taxes they offer (4049, over the tax list that OrdersPaths keeps), logistics
 * (4075-4079, 4090), appointments and reservations (5050, 5051, 6007) and plans (4020, 4021,
 * 4023-4028). Each business's settings are one record per scope, kept from what the app sends.
 * Cities, plans and payment methods are this server's own reference data. Billing: a store
 * payment is never confirmed here, as no store can be asked to verify its token.
 */
public class SettingsPaths implements Backend.Part {

    /** {CityID, City, State}. */
    static final String[][] CITIES = {{"C-1", "Mumbai", "Maharashtra"}, {"C-2", "Pune", "Maharashtra"},
            {"C-3", "Bengaluru", "Karnataka"}, {"C-4", "Chennai", "Tamil Nadu"}, {"C-5", "Jakarta", "Jakarta"}};
    /** {PlanID, Plan, Price, monthly key, yearly key}. */
    static final String[][] PLANS = {{"64648836464343", "Savvy", "499", "savvy_month", "savvy_year"},
            {"18587163983468", "Elite", "999", "elite_month", "elite_year"},
            {"168020534566440", "Guru", "1999", "guru_month", "guru_year"}};
    /** {MethodID, PaymentMethod}: mobile operator, voucher, Play store (the ids PricingOptionsMain knows). */
    static final String[][] METHODS = {{"202226037613929", "Mobile operator"}, {"77853358980344", "Voucher"},
            {"55243144546248", "Google Play"}};
    static final String[] SETTINGS = {"EnableEcommerce", "AllowCOD", "DeliveryChargeType", "DeliveryCharges",
            "ChargesLessThen", "ChargesPerOrder", "Currency", "TaxType", "Tax", "SupportEcommerce", "Terms"};

    private String androidSignature;

    @Override
    public void register(Backend backend) {
        String base = ApiUrls.apiBaseUrl;
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            // The server's public key; its private half signs nothing here, so no purchase verifies.
            androidSignature = Base64.getEncoder().encodeToString(gen.generateKeyPair().getPublic().getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        backend.on(base + "BM/GetEcommerceSettings", (req, store) -> {
            JsonObject answer = Handler.ok();
            settings(req, store).entrySet().forEach(e -> answer.add(e.getKey(), e.getValue()));
            return answer.toString();
        });
        backend.on(base + "BM/EnableDisableCOD", (req, store) -> set(req, store, "AllowCOD", req.param("EnableStatus")));
        backend.on(base + "BM/EnableDisableECommerce", (req, store) -> set(req, store, "EnableEcommerce", req.param("EnableStatus")));
        backend.on(base + "BM/UpdateDeliveryCharges", (req, store) -> {
            JsonObject s = settings(req, store);
            s.addProperty("DeliveryChargeType", req.param("ChargesType"));
            s.addProperty("ChargesLessThen", req.param("OrderLessThen"));
            s.addProperty("DeliveryCharges", req.param("DeliveryCharge"));
            s.addProperty("ChargesPerOrder", req.param("ChargePerOrder"));
            return retString("1");
        });
        backend.on(base + "BM/UpdateTax", (req, store) -> {
            set(req, store, "TaxType", req.param("TaxType"));
            return set(req, store, "Tax", req.param("Tax"));
        });
        backend.on(base + "BM/GetTerms", (req, store) -> retString(settings(req, store).get("Terms").getAsString()));
        backend.on(base + "BM/UpdateTerms", (req, store) -> set(req, store, "Terms", req.param("Terms")));
        // 4049: the business's taxes, those of the tax list (OrdersPaths, "Taxes") and those the
        // invoice settings keep (InvoicePaths, "InvoiceTaxes"), with the next invoice number.
        backend.on(base + "BM/invoiceGetTaxes", (req, store) -> {
            JsonObject s = settings(req, store);
            List<String> chosen = s.get("TaxType").getAsString().equals("O")
                    ? Arrays.asList(s.get("Tax").getAsString().split(",")) : List.of();
            JsonArray taxes = new JsonArray();
            for (String list : new String[]{"Taxes", "InvoiceTaxes"}) {
                for (JsonObject tax : store.list(req.scope(store), list)) {
                    JsonObject row = tax.deepCopy();
                    row.addProperty("TaxNo", tax.has("TaxNo") ? tax.get("TaxNo").getAsString()
                            : tax.has("TaxNumber") ? tax.get("TaxNumber").getAsString() : "");
                    row.addProperty("isFlat", "F");
                    row.addProperty("OrderLevelTax", chosen.contains(tax.get("TaxID").getAsString()) ? "T" : "F");
                    taxes.add(row);
                }
            }
            JsonObject answer = Handler.ok();
            String invoiceCurrency = InvoicePaths.settings(req, store).get("Currency").getAsString();
            answer.addProperty("Currency", invoiceCurrency.isEmpty() ? s.get("Currency").getAsString() : invoiceCurrency);
            answer.addProperty("InvoiceNo", "INV-" + (store.list(req.scope(store), "Invoices").size() + 1));
            answer.add("Taxes", taxes);
            return answer.toString();
        });
        registerLogistics(backend, base);
        registerAppointments(backend);
        registerPlans(backend, base);
    }

    /** The business's settings record; a new business has the online store supported but off, and its owner's country's currency (as signed up). */
    static JsonObject settings(Request req, Store store) {
        return settings(req.scope(store), store);
    }

    static JsonObject settings(String scope, Store store) {
        List<JsonObject> list = store.list(scope, "EcommerceSettings");
        if (list.isEmpty()) {
            JsonObject s = new JsonObject();
            JsonObject owner = store.find("", "Accounts", "AccountID", scope.split("/")[0]);
            JsonObject country = owner == null ? null : store.find("", "Countries", "CountryID", HomePaths.text(owner, "CountryID"));
            String[] values = {"F", "F", "N", "", "", "", country == null ? "\u20B9" : HomePaths.text(country, "Currency"), "N", "0", "T", ""};
            for (int i = 0; i < SETTINGS.length; i++) {
                s.addProperty(SETTINGS[i], values[i]);
            }
            list.add(s);
        }
        return list.get(0);
    }

    static String set(Request req, Store store, String field, String value) {
        settings(req, store).addProperty(field, value);
        return retString("1");
    }

    static String retString(String value) {
        JsonObject answer = Handler.ok();
        answer.addProperty("RetString", value);
        return answer.toString();
    }

    static JsonObject city(String id) {
        for (String[] c : CITIES) {
            if (c[0].equals(id)) {
                JsonObject city = new JsonObject();
                city.addProperty("CityID", c[0]);
                city.addProperty("City", c[1]);
                city.addProperty("State", c[2]);
                return city;
            }
        }
        return null;
    }

    /** Logistics: the chosen option (PCI, OCI, LCI, ACO, MCO, AWO) and the cities or countries it names. */
    void registerLogistics(Backend backend, String base) {
        backend.on(base + "BM/GetLogisticSettings", (req, store) -> {
            JsonObject l = logistics(req, store);
            JsonObject answer = Handler.ok();
            answer.addProperty("Logistic", l.get("Logistic").getAsString());
            // The business's own city: that of its address (AddAddress's location, the primary one
            // first), as the app sent it.
            String cityId = "";
            for (JsonObject location : store.list(req.scope(store), "Locations")) {
                if (cityId.isEmpty() || HomePaths.text(location, "IsPrimary").equals("T")) {
                    cityId = HomePaths.text(location, "CityID");
                }
            }
            JsonObject city = store.find("", "Cities", "CityID", cityId);
            city = city == null ? city(cityId) : city;
            answer.addProperty("CityID", city == null ? "null" : cityId);
            answer.addProperty("City", city == null ? "null" : city.get("City").getAsString());
            answer.addProperty("Areas", l.get("Areas").getAsString());
            // The business's own country: the one last chosen, else its owner's (as signed up).
            JsonObject owner = store.find("", "Accounts", "AccountID", req.scope(store).split("/")[0]);
            String countryId = l.get("CountryID").getAsString().isEmpty() && owner != null ? HomePaths.text(owner, "CountryID") : l.get("CountryID").getAsString();
            JsonObject country = store.find("", "Countries", "CountryID", countryId);
            answer.addProperty("CountryID", country == null ? "null" : countryId);
            answer.addProperty("Country", country == null ? "null" : country.get("Country").getAsString());
            return answer.toString();
        });
        backend.on(base + "BM/GetLogisticCities", (req, store) -> {
            JsonArray cities = new JsonArray();
            for (String[] c : CITIES) {
                if (c[1].toLowerCase().startsWith(req.param("Prefix").toLowerCase())) {
                    cities.add(city(c[0]));
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("Cities", cities);
            return answer.toString();
        });
        backend.on(base + "BM/GetOrderDeliveryCities", (req, store) -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : logistics(req, store).getAsJsonArray("Cities")) {
                JsonObject city = city(e.getAsJsonObject().get("CityID").getAsString());
                city.addProperty("Areas", e.getAsJsonObject().get("Areas").getAsString());
                cities.add(city);
            }
            JsonObject answer = Handler.ok();
            answer.add("Cities", cities);
            return answer.toString();
        });
        backend.on(base + "BM/GetOrderDeliveryCountries", (req, store) -> {
            JsonArray countries = new JsonArray();
            for (JsonElement e : logistics(req, store).getAsJsonArray("Countries")) {
                countries.add(store.find("", "Countries", "CountryID", e.getAsString()));
            }
            JsonObject answer = Handler.ok();
            answer.add("Countries", countries);
            return answer.toString();
        });
        backend.on(base + "BM/UpdateLogisticSettings", (req, store) -> {
            String code = req.param("LogisticSettings");
            JsonArray list = req.json.has("ListCities") ? req.json.getAsJsonArray("ListCities") : new JsonArray();
            if (!Arrays.asList("PCI", "OCI", "LCI", "ACO", "MCO", "AWO").contains(code)) {
                return Handler.error("Choose a logistics option");
            }
            JsonArray cities = new JsonArray();
            JsonArray countries = new JsonArray();
            for (JsonElement e : list) {
                JsonObject row = e.getAsJsonObject();
                if (code.equals("LCI") && city(row.get("CityID").getAsString()) != null) {
                    cities.add(row);
                } else if (code.equals("MCO") && store.find("", "Countries", "CountryID", row.get("CountryID").getAsString()) != null) {
                    countries.add(row.get("CountryID").getAsString());
                }
            }
            JsonObject l = logistics(req, store);
            l.addProperty("Logistic", code);
            if (code.equals("PCI") && list.size() > 0) {
                l.addProperty("Areas", list.get(0).getAsJsonObject().get("Areas").getAsString());
            } else if (code.equals("ACO") && list.size() > 0) {
                l.addProperty("CountryID", list.get(0).getAsJsonObject().get("CountryID").getAsString());
            }
            if (code.equals("LCI")) {
                l.add("Cities", cities);
            } else if (code.equals("MCO")) {
                l.add("Countries", countries);
            }
            return retString("1");
        });
    }

    /** The business's logistics record. Its own city is that of its address (GetLogisticSettings). */
    static JsonObject logistics(Request req, Store store) {
        List<JsonObject> list = store.list(req.scope(store), "Logistics");
        if (list.isEmpty()) {
            JsonObject l = new JsonObject();
            for (String field : new String[]{"Logistic", "Areas", "CountryID"}) {
                l.addProperty(field, "");
            }
            l.add("Cities", new JsonArray());
            l.add("Countries", new JsonArray());
            list.add(l);
        }
        return list.get(0);
    }

    /**
     * Appointments and reservations are booked by customers on the storefront, not by this app: a
     * test or the start puts them in the scope's "Appointments" list (AppOrResID, IsConfirmed N, C,
     * R or F for completed, BookingDate, UserName ...). Status "C" asks for the current ones, "A"
     * for all of them.
     */
    void registerAppointments(Backend backend) {
        String base = ApiUrls.apiBaseUrl;
        backend.on(base + "BMV3/GetAppOrRes", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : store.list(req.scope(store), "Appointments")) {
                if (!req.param("Status").equals("C") || !a.get("IsConfirmed").getAsString().equals("F")) {
                    list.add(a);
                }
            }
            JsonObject answer = Handler.ok();
            answer.add("ListAppOrRes", list);
            answer.addProperty("BookingType", "A");
            return answer.toString();
        });
        backend.on(base + "BMV3/UpdateAppOrRes", (req, store) -> status(req, store, req.param("Status")));
        backend.on(base + "BMV3/MarkAppOrResComplete", (req, store) -> status(req, store, "F"));
    }

    static String status(Request req, Store store, String status) {
        JsonObject a = store.find(req.scope(store), "Appointments", "AppOrResID", req.param("AppOrResId"));
        if (a == null || !Arrays.asList("C", "R", "F").contains(status)) {
            return Handler.error("No such booking");
        }
        a.addProperty("IsConfirmed", status);
        return retString("1");
    }

    /** Plans: the offered plans and the business's current one; payments are logged, never confirmed. */
    void registerPlans(Backend backend, String base) {
        backend.on(base + "BM/GetPlans", (req, store) -> {
            JsonObject current = store.find(req.scope(store), "Plan", "Active", "T");
            JsonArray plans = new JsonArray();
            for (String[] p : PLANS) {
                JsonObject plan = new JsonObject();
                plan.addProperty("PlanID", p[0]);
                plan.addProperty("Plan", p[1]);
                plan.addProperty("Price", p[2]);
                plan.addProperty("ANDROID_MO_KEY", p[3]);
                plan.addProperty("ANDROID_YR_KEY", p[4]);
                JsonArray features = new JsonArray();
                String[][] rows = {{"Products", String.valueOf(Integer.parseInt(p[2]) / 5)}, {"Online store", "Included"}};
                for (String[] f : rows) {
                    JsonObject feature = new JsonObject();
                    feature.addProperty("FeatureID", p[0] + "-" + f[0].charAt(0));
                    feature.addProperty("Feature", f[0]);
                    feature.addProperty("Limit", f[1]);
                    feature.addProperty("Feature_Desc", f[0] + " in the " + p[1] + " plan");
                    features.add(feature);
                }
                plan.add("Features", features);
                plans.add(plan);
            }
            JsonObject answer = Handler.ok();
            answer.add("BoomerPlans", plans);
            answer.addProperty("AutoRenewal", "F");
            answer.addProperty("ShowUnReg", "F");
            answer.addProperty("CurrentPlanID", current == null ? "" : current.get("PlanID").getAsString());
            answer.addProperty("CurrnetPlan", current == null ? "Free" : current.get("Plan").getAsString());
            answer.addProperty("CurrentPlanExpiry", current == null ? "" : current.get("Expiry").getAsString());
            answer.addProperty("HeaderDisplayPlanID", current == null ? "" : current.get("PlanID").getAsString());
            answer.addProperty("HeaderDisplayString", current == null ? "You are on the free plan"
                    : "Your " + current.get("Plan").getAsString() + " plan ends on " + current.get("Expiry").getAsString());
            answer.addProperty("UnRegKeyword", "");
            answer.addProperty("SMSShortCode", "");
            return answer.toString();
        });
        backend.on(base + "BM/HTIUnRegConfirmation", (req, store) -> retString("1"));
        backend.on(base + "BM/GetOperators", (req, store) -> {
            JsonArray operators = new JsonArray();
            for (String name : new String[]{"Airtel", "Vodafone Idea", "Jio"}) {
                JsonObject operator = new JsonObject();
                operator.addProperty("OperatorName", name);
                operators.add(operator);
            }
            JsonObject answer = Handler.ok();
            answer.add("Operators", operators);
            return answer.toString();
        });
        backend.on(base + "BM/GetPaymentMethods", (req, store) -> {
            JsonArray methods = new JsonArray();
            for (String[] m : METHODS) {
                JsonObject method = new JsonObject();
                method.addProperty("MethodID", m[0]);
                method.addProperty("PaymentMethod", m[1]);
                method.addProperty("ImageID", "");
                methods.add(method);
            }
            JsonObject answer = Handler.ok();
            answer.add("PaymentMethods", methods);
            return answer.toString();
        });
        backend.on(base + "BM/GetPlanDurations", (req, store) -> {
            String[] plan = null;
            for (String[] p : PLANS) {
                plan = p[0].equals(req.param("PlanID")) ? p : plan;
            }
            if (plan == null) {
                return Handler.error("No such plan");
            }
            JsonArray durations = new JsonArray();
            String[][] rows = {{"1 Month", plan[3]}, {"12 Months", plan[4]}};
            for (String[] d : rows) {
                JsonObject duration = new JsonObject();
                duration.addProperty("Duration", d[0]);
                duration.addProperty("BillingID", plan[0] + "-" + d[1]);
                duration.addProperty("Android_Key", d[1]);
                duration.addProperty("Android_SUB_Key", d[1] + "_sub");
                durations.add(duration);
            }
            JsonObject answer = Handler.ok();
            answer.add("Durations", durations);
            answer.addProperty("AndroidSignature", androidSignature);
            answer.addProperty("AutoRenewal", "F");
            return answer.toString();
        });
        backend.on(base + "BM/MakePaymentLog", (req, store) -> {
            if (req.param("BillingID").isEmpty()) {
                return Handler.error("Choose a duration");
            }
            JsonObject payment = req.json.deepCopy();
            String id = store.add(req.scope(store), "Payments", "TransactionID", payment);
            JsonObject answer = Handler.ok();
            answer.addProperty("TransactionID", id);
            answer.addProperty("SMSKeyword", "");
            return answer.toString();
        });
        backend.on(base + "BM/PlayStorePaymentConfirmation", (req, store) -> {
            JsonObject payment = store.find(req.scope(store), "Payments", "TransactionID", req.param("TransactionID"));
            if (payment == null) {
                return Handler.error("No such payment");
            }
            payment.addProperty("Success", "F"); // every answer here refuses it
            payment.addProperty("ErrorDescription", req.param("ErrorDescription"));
            // The store's receipt (PaymentToken) can't be verified here, so no plan starts.
            return Handler.error(req.param("Success").equals("T") ? "The payment could not be verified"
                    : "The payment did not go through. " + req.param("ErrorDescription"));
        });
    }
}
