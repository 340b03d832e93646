/*
 * Each route reads and edits the Store's lists for the request's scope in place, and own narrows
 * them to the request's ProductID. Sizes and colours are keyed by Variant_Product_ID. A variant
 * record pairs one SizeID with one ColorID, and the missing side is left empty when the item has
 * only sizes or only colours. Reading the variant list creates the record of any pair not yet
 * stored, so GetProductVarients writes as well as reads. Deleting a size or colour also drops the
 * variants and pictures under its id. An id that names none of the item's records answers through
 * a Backend.Status that carries the error reply.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): a catalogue item's variations, as app/network's
 * Retrofit ApiService calls them (BMV3/...). Per business, each item (ProductID) keeps its sizes
 * ("VariantSizes") and colours ("VariantColors") in the order the app last set; every size and
 * colour pair is one variant ("Variants", its SKU, price, stock and discount as UpdateVarientInfo
 * sent them); each size or colour keeps its pictures ("VariantPictures"). The default sizes and
 * colours offered are this server's own reference data. The app reads a reply without "Error" (or,
 * for the picture upload, with a null "Error") as success.
 */
public class DiPaths implements Backend.Part {

    static final String[] DEFAULT_SIZES = {"XS", "S", "M", "L", "XL", "XXL"};
    static final String[][] DEFAULT_COLORS = {{"#000000", "Black"}, {"#FFFFFF", "White"}, {"#FF0000", "Red"},
            {"#008000", "Green"}, {"#0000FF", "Blue"}, {"#FFFF00", "Yellow"}, {"#808080", "Grey"}};

    @Override
    public void register(Backend backend) {
        String base = ApiUrls.apiBaseUrl + "BMV3/";
        backend.on(base + "GetProductVarients", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject variant : variants(req, store)) {
                list.add(variant);
            }
            JsonObject answer = new JsonObject();
            answer.add("ListVarients", list);
            answer.addProperty("SizeCount", String.valueOf(own(req, store, "VariantSizes").size()));
            answer.addProperty("ColorsCount", String.valueOf(own(req, store, "VariantColors").size()));
            return answer.toString();
        });
        backend.on(base + "GetDefaultSizes", (req, store) -> {
            JsonArray defaults = new JsonArray();
            for (String size : DEFAULT_SIZES) {
                JsonObject item = new JsonObject();
                item.addProperty("Size", size);
                defaults.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("ListSizes", defaults);
            answer.add("ListProductSizes", withPictures(req, store, "VariantSizes"));
            return answer.toString();
        });
        backend.on(base + "GetDefaultColors", (req, store) -> {
            JsonArray defaults = new JsonArray();
            for (String[] color : DEFAULT_COLORS) {
                JsonObject item = new JsonObject();
                item.addProperty("ColorCode", color[0]);
                item.addProperty("ColorName", color[1]);
                defaults.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("ListColors", defaults);
            answer.add("ListProductColors", withPictures(req, store, "VariantColors"));
            return answer.toString();
        });
        backend.on(base + "AddProductSizeVarients", (req, store) -> {
            for (String size : split(req.param("Sizes"))) {
                if (find(req, store, "VariantSizes", "Size", size) == null) {
                    JsonObject record = new JsonObject();
                    record.addProperty("ProductID", req.param("ProductID"));
                    record.addProperty("Size", size);
                    store.add(req.scope(store), "VariantSizes", "Variant_Product_ID", record);
                }
            }
            return done();
        });
        backend.on(base + "AddProductColorVarients", (req, store) -> {
            List<String> codes = split(req.param("ColorCodes"));
            List<String> names = split(req.param("ColorNames"));
            if (codes.size() != names.size()) {
                return Handler.error("Colour names and codes don't match");
            }
            for (int i = 0; i < codes.size(); i++) {
                if (find(req, store, "VariantColors", "ColorCode", codes.get(i)) == null) {
                    JsonObject record = new JsonObject();
                    record.addProperty("ProductID", req.param("ProductID"));
                    record.addProperty("ColorCode", codes.get(i));
                    record.addProperty("ColorName", names.get(i));
                    store.add(req.scope(store), "VariantColors", "Variant_Product_ID", record);
                }
            }
            return done();
        });
        backend.on(base + "UpdateProductSizeVarients", (req, store) -> {
            JsonObject size = existing(req, store, "VariantSizes");
            size.addProperty("Size", req.param("Size"));
            return done();
        });
        backend.on(base + "UpdateProductColorVarients", (req, store) -> {
            JsonObject color = existing(req, store, "VariantColors");
            color.addProperty("ColorName", req.param("ColorName"));
            color.addProperty("ColorCode", req.param("ColorCode"));
            return done();
        });
        backend.on(base + "DeleteProductSizeVarients", (req, store) -> delete(req, store, "VariantSizes", "SizeID"));
        backend.on(base + "DeleteProductColorVarients", (req, store) -> delete(req, store, "VariantColors", "ColorID"));
        backend.on(base + "ReOrderProductSizeVarients", (req, store) -> reorder(req, store, "VariantSizes"));
        backend.on(base + "ReOrderProductColorVarients", (req, store) -> reorder(req, store, "VariantColors"));
        backend.on(base + "GetVarientDetails", (req, store) -> {
            JsonObject variant = store.find(req.scope(store), "Variants", "VariantID", req.param("VariantID"));
            if (variant == null) {
                return Handler.error("No such variant");
            }
            JsonObject answer = new JsonObject();
            answer.add("VarientInfo", describe(req, store, variant));
            return answer.toString();
        });
        backend.on(base + "UpdateVarientInfo", (req, store) -> {
            JsonObject variant = store.find(req.scope(store), "Variants", "VariantID", req.param("VariantID"));
            if (variant == null) {
                return Handler.error("No such variant");
            }
            for (String field : new String[]{"Price", "SKU", "InStock", "DiscountType", "DiscountPerCent", "DiscountFlat",
                    "ShowInWebsite", "FinalPrice", "ItemsLeft"}) {
                variant.addProperty(field, req.param(field));
            }
            return done();
        });
        backend.on(base + "GetProductVarientImages", (req, store) -> {
            JsonArray list = new JsonArray();
            for (JsonObject picture : pictures(req, store, req.param("VariantID"))) {
                list.add(picture);
            }
            JsonObject answer = new JsonObject();
            answer.add("ListImages", list);
            return answer.toString();
        });
        backend.on(base + "UploadVariantPicture", (req, store) -> {
            if (req.files.isEmpty()) {
                return Handler.error("No picture sent");
            }
            // The picture comes back as a data URL, so the app shows what it sent.
            String url = "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(req.files.values().iterator().next());
            JsonObject picture = new JsonObject();
            picture.addProperty("VariantID", req.param("VariantID"));
            picture.addProperty("ImageID", url);
            picture.addProperty("Thumb_ImageID", url);
            store.add(req.scope(store), "VariantPictures", "ID", picture);
            JsonObject answer = new JsonObject();
            // the app's model defaults Error to "" and counts only a null Error as success
            answer.add("Error", com.google.gson.JsonNull.INSTANCE);
            answer.addProperty("RetString", "1");
            answer.addProperty("ImageUrl", url);
            return answer.toString();
        });
        backend.on(base + "DeleteCatalogVariantImages", (req, store) -> {
            for (String id : split(req.param("ImageIDs"))) {
                store.list(req.scope(store), "VariantPictures").removeIf(p -> p.get("ID").getAsString().equals(id)
                        && p.get("VariantID").getAsString().equals(req.param("VariantID")));
            }
            return done();
        });
    }

    static String done() {
        JsonObject answer = new JsonObject();
        answer.addProperty("RetString", "1");
        return answer.toString();
    }

    static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    /** The records of list name that belong to the request's item. */
    static List<JsonObject> own(Request req, Store store, String name) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : store.list(req.scope(store), name)) {
            if (record.get("ProductID").getAsString().equals(req.param("ProductID"))) {
                records.add(record);
            }
        }
        return records;
    }

    static JsonObject find(Request req, Store store, String name, String field, String value) {
        for (JsonObject record : own(req, store, name)) {
            if (record.get(field).getAsString().equalsIgnoreCase(value)) {
                return record;
            }
        }
        return null;
    }

    /** The item's size or colour that the request's VariantID names. */
    static JsonObject existing(Request req, Store store, String name) {
        return existing(req, store, name, req.param("VariantID"));
    }

    static JsonArray withPictures(Request req, Store store, String name) {
        JsonArray list = new JsonArray();
        for (JsonObject record : own(req, store, name)) {
            JsonObject item = record.deepCopy();
            List<JsonObject> pictures = pictures(req, store, record.get("Variant_Product_ID").getAsString());
            item.addProperty("ImageCount", String.valueOf(pictures.size()));
            item.addProperty("ImageID", pictures.isEmpty() ? "" : pictures.get(0).get("Thumb_ImageID").getAsString());
            list.add(item);
        }
        return list;
    }

    static List<JsonObject> pictures(Request req, Store store, String owner) {
        List<JsonObject> pictures = new ArrayList<>();
        for (JsonObject picture : store.list(req.scope(store), "VariantPictures")) {
            if (picture.get("VariantID").getAsString().equals(owner)) {
                pictures.add(picture);
            }
        }
        return pictures;
    }

    static String delete(Request req, Store store, String name, String pairField) {
        String id = existing(req, store, name).get("Variant_Product_ID").getAsString();
        store.remove(req.scope(store), name, "Variant_Product_ID", id);
        store.remove(req.scope(store), "Variants", pairField, id);
        store.remove(req.scope(store), "VariantPictures", "VariantID", id);
        return done();
    }

    /** VariantID holds the item's sizes or colours in their new order. */
    static String reorder(Request req, Store store, String name) {
        List<JsonObject> records = store.list(req.scope(store), name);
        List<JsonObject> ordered = new ArrayList<>();
        for (String id : split(req.param("VariantID"))) {
            ordered.add(existing(req, store, name, id));
        }
        if (ordered.size() != own(req, store, name).size()) {
            return Handler.error("The new order must name every variant once");
        }
        records.removeAll(ordered);
        records.addAll(ordered);
        return done();
    }

    /** The item's size or colour id; an unknown id answers "No such variant". */
    static JsonObject existing(Request req, Store store, String name, String id) {
        JsonObject record = find(req, store, name, "Variant_Product_ID", id);
        if (record == null) {
            throw new Backend.Status(200, Handler.error("No such variant"));
        }
        return record;
    }

    /**
     * Every size and colour pair of the item (or each size, or each colour, when it has only one
     * kind), each with its variant record, made on first sight.
     */
    static List<JsonObject> variants(Request req, Store store) {
        List<JsonObject> sizes = own(req, store, "VariantSizes");
        List<JsonObject> colors = own(req, store, "VariantColors");
        List<JsonObject> answer = new ArrayList<>();
        for (JsonObject size : sizes.isEmpty() ? java.util.Collections.<JsonObject>singletonList(null) : sizes) {
            for (JsonObject color : colors.isEmpty() ? java.util.Collections.<JsonObject>singletonList(null) : colors) {
                if (size == null && color == null) {
                    continue;
                }
                String sizeId = size == null ? "" : size.get("Variant_Product_ID").getAsString();
                String colorId = color == null ? "" : color.get("Variant_Product_ID").getAsString();
                JsonObject variant = null;
                for (JsonObject record : own(req, store, "Variants")) {
                    if (record.get("SizeID").getAsString().equals(sizeId) && record.get("ColorID").getAsString().equals(colorId)) {
                        variant = record;
                    }
                }
                if (variant == null) {
                    variant = new JsonObject();
                    variant.addProperty("ProductID", req.param("ProductID"));
                    variant.addProperty("SizeID", sizeId);
                    variant.addProperty("ColorID", colorId);
                    variant.addProperty("ShowInWebsite", "T");
                    store.add(req.scope(store), "Variants", "VariantID", variant);
                }
                JsonObject info = describe(req, store, variant);
                JsonObject item = new JsonObject();
                item.addProperty("ProductID", variant.get("VariantID").getAsString());
                item.addProperty("Size", info.get("Size").getAsString());
                item.addProperty("ColorName", info.get("ColorName").getAsString());
                // The list draws every row's colour; a size without a colour shows white.
                item.addProperty("ColorCode", color == null ? "#FFFFFF" : info.get("ColorCode").getAsString());
                item.addProperty("Price", info.get("Price").getAsString());
                item.addProperty("NoOfItems", info.get("ItemsLeft").getAsString().isEmpty() ? "0" : info.get("ItemsLeft").getAsString());
                item.addProperty("ShowInWebsite", info.get("ShowInWebsite").getAsString());
                List<JsonObject> pictures = pictures(req, store, color != null ? colorId : sizeId);
                item.addProperty("ImageID", pictures.isEmpty() ? "" : pictures.get(0).get("Thumb_ImageID").getAsString());
                answer.add(item);
            }
        }
        return answer;
    }

    /** A variant's details: its size and colour, and what UpdateVarientInfo last sent for it. */
    static JsonObject describe(Request req, Store store, JsonObject variant) {
        JsonObject size = find(req, store, "VariantSizes", "Variant_Product_ID", variant.get("SizeID").getAsString());
        JsonObject color = find(req, store, "VariantColors", "Variant_Product_ID", variant.get("ColorID").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("Size", size == null ? "" : size.get("Size").getAsString());
        info.addProperty("ColorName", color == null ? "" : color.get("ColorName").getAsString());
        info.addProperty("ColorCode", color == null ? "" : color.get("ColorCode").getAsString());
        for (String field : new String[]{"Price", "SKU", "InStock", "DiscountType", "DiscountPerCent", "DiscountFlat",
                "ShowInWebsite", "FinalPrice", "ItemsLeft"}) {
            info.addProperty(field, variant.has(field) ? variant.get(field).getAsString() : "");
        }
        return info;
    }
}
