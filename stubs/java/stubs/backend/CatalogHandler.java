package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend: the catalogue paths (items, their pictures, catalogue and
 * service labels, services, custom fields). It keeps what it is sent and answers from it. One
 * method per path; route() picks it by the path after the base URL.
 */
public class CatalogHandler {

    public final List<JSONObject> items = new ArrayList<>();
    public final List<JSONObject> labels = new ArrayList<>();
    public final List<JSONObject> serviceLabels = new ArrayList<>();
    public final List<JSONObject> services = new ArrayList<>();
    public final List<JSONObject> customFields = new ArrayList<>();
    /** The fields the server offers as predefined; the user picks from these. */
    public final List<String> predefinedFields = new ArrayList<>(Arrays.asList("Brand", "Colour", "Material", "Size"));
    public int nextId = 1;
    /** The business's stored record ("Businesses") and taxes ("Taxes"), handed over by CataloguePaths with each request. */
    public JSONObject business = new JSONObject();
    public JSONArray taxes = new JSONArray();
    /** The business's variant sizes ("VariantSizes") and colours ("VariantColors"), handed over likewise. */
    public JSONArray sizes = new JSONArray(), colors = new JSONArray();

    /** The paths that route() answers. */
    public static final String[] PATHS = {
            "BM/AddCatalogItem",
            "BM/UpdateCategoryItem",
            "BM/DeleteCategoryItem",
            "BM/GetCategoryItems",
            "BM/UploadCatalogPicture",
            "BM/DeleteCatalogImages",
            "BM/GetCatalogItemImages",
            "BMV3/GetLabelsTree",
            "BMV3/GetServiceLabelsTree",
            "BMV3/GetParentLabels",
            "BMV3/GetServiceLabels",
            "BMV3/GetServiceParentLabels",
            "BMV3/CreateNewLabel",
            "BMV3/CreateNewServiceLabel",
            "BMV3/EditLabel",
            "BMV3/UpdateServiceLabel",
            "BMV3/DeleteLabel",
            "BMV3/DeleteServiceLabel",
            "BMV3/GetServices",
            "BMV3/AddServices",
            "BMV3/UpdateServices",
            "BMV3/UploadServicesPicture",
            "BMV3/DeleteService",
            "BMV3/GetCustomFields",
            "BMV3/GetPredifinedFields",
            "BMV3/AddPredifinedFields",
            "BMV3/AddCustomField",
            "BM/ReOrderCatalogItems",
    };

    /** Answers one request, or null when the path is not a catalogue path. */
    public JSONObject route(String path, JSONObject req) throws JSONException {
        switch (path) {
            case "BM/AddCatalogItem": return saveItem(req, true);
            case "BM/UpdateCategoryItem": return saveItem(req, false);
            case "BM/DeleteCategoryItem": return delete(items, "ItemID", req.optString("ItemID"));
            case "BM/GetCategoryItems": return categoryItems(req);
            case "BM/UploadCatalogPicture": return uploadPicture(items, "ItemID", req.optString("ItemID"), req.optString("ImageUrl"));
            case "BM/DeleteCatalogImages": return deleteImages(req);
            case "BM/GetCatalogItemImages": return itemImages(req);
            case "BMV3/GetLabelsTree": return labelTree(labels);
            case "BMV3/GetServiceLabelsTree": return labelTree(serviceLabels);
            case "BMV3/GetParentLabels": return settings(labelList(labels));
            case "BMV3/GetServiceLabels": return serviceLabels(req);
            case "BMV3/GetServiceParentLabels": return labelList(serviceLabels);
            case "BMV3/CreateNewLabel": return saveLabel(labels, req, true);
            case "BMV3/CreateNewServiceLabel": return saveLabel(serviceLabels, req, true);
            case "BMV3/EditLabel": return saveLabel(labels, req, false);
            case "BMV3/UpdateServiceLabel": return saveLabel(serviceLabels, req, false);
            case "BMV3/DeleteLabel": return delete(labels, "ID", req.optString("LabelID"));
            case "BMV3/DeleteServiceLabel": return delete(serviceLabels, "ID", req.optString("LabelID"));
            case "BMV3/GetServices": return servicesList(req);
            case "BMV3/AddServices": return saveService(req, true);
            case "BMV3/UpdateServices": return saveService(req, false);
            case "BMV3/UploadServicesPicture": return uploadPicture(services, "ID", req.optString("ID"), req.optString("ImageUrl"));
            case "BMV3/DeleteService": return delete(services, "ID", req.optString("ID"));
            case "BMV3/GetCustomFields": return fields(customFields);
            case "BMV3/GetPredifinedFields": return predefined();
            case "BMV3/AddPredifinedFields": return addPredefined(req);
            case "BMV3/AddCustomField": return addCustomField(req);
            case "BM/ReOrderCatalogItems": return reorder(req);
            default: return null;
        }
    }

    public static JSONObject ok(String retString) throws JSONException {
        return new JSONObject().put("Error", "null").put("RetString", retString);
    }

    public static JSONObject find(List<JSONObject> list, String key, String id) {
        for (JSONObject o : list)
            if (o.optString(key).equals(id)) return o;
        return null;
    }

    /** Copies the sent fields, less the session's, onto the stored row. */
    public static void copy(JSONObject from, JSONObject to) throws JSONException {
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equals("AccountID") && !k.equals("BusinessID")) to.put(k, from.get(k));
        }
    }

    public JSONObject saveItem(JSONObject req, boolean add) throws JSONException {
        JSONObject item = add ? null : find(items, "ItemID", req.optString("ItemID"));
        if (item == null) {
            item = new JSONObject().put("ItemID", String.valueOf(nextId++)).put("ProductID", String.valueOf(nextId++));
            items.add(item);
        }
        String id = item.getString("ItemID");
        copy(req, item);
        for (String amount : new String[]{"Price", "FinalPrice"}) // an amount column keeps two places
            if (req.has(amount)) item.put(amount, InvoicePaths.money(InvoicePaths.number(req.optString(amount))));
        item.put("ItemID", id);
        return ok(id).put("ProductID", item.getString("ProductID"));
    }

    public JSONObject delete(List<JSONObject> list, String key, String id) throws JSONException {
        JSONObject row = find(list, key, id);
        if (row == null) return new JSONObject().put("Error", "Not found").put("RetString", "0");
        list.remove(row);
        return ok("1");
    }

    /** Rows a list page holds; the labels list asks for a next page only after a first one of 11 or more. */
    public static final int PAGE = 20;

    /** Page PageNo (from 1) of rows; every row when the app sends no page. */
    public static JSONArray page(List<JSONObject> rows, JSONObject req) {
        int page = req.optInt("PageNo", 0);
        JSONArray out = new JSONArray();
        for (int i = page < 1 ? 0 : (page - 1) * PAGE; i < rows.size() && (page < 1 || i < page * PAGE); i++)
            out.put(rows.get(i));
        return out;
    }

    public JSONObject categoryItems(JSONObject req) throws JSONException {
        String label = req.optString("LabelID");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items)
            if (label.isEmpty() || ("," + item.optString("LabelIDs") + ",").contains("," + label + ","))
                out.add(new JSONObject(item.toString()).put("Currency", business.optString("CurrencySymbol"))); // each row's price shows it
        return ok("1").put("Items", page(out, req)).put("ListCustomFields", fields(customFields).getJSONArray("ListFields"))
                .put("ListTaxes", itemTaxes(out));
    }

    /** The address that each uploaded picture is served at (CataloguePaths keeps its bytes), by picture id. */
    public final Map<String, String> pictureUrls = new HashMap<>();

    public JSONObject uploadPicture(List<JSONObject> list, String key, String id, String url) throws JSONException {
        JSONObject row = find(list, key, id);
        if (row == null) return new JSONObject().put("Error", "Not found").put("RetString", "0");
        String imageId = String.valueOf(nextId++);
        pictureUrls.put(imageId, url);
        String ids = row.optString("ImageIDs");
        row.put("ImageIDs", ids.isEmpty() ? imageId : ids + "," + imageId);
        row.put("ImageID", url).put("Thumb_ImageID", url);
        return ok("1").put("ImageID", imageId).put("ImageUrl", url);
    }

    public JSONObject deleteImages(JSONObject req) throws JSONException {
        JSONObject item = find(items, "ItemID", req.optString("ItemID"));
        if (item == null) return new JSONObject().put("Error", "Not found").put("RetString", "0");
        List<String> ids = new ArrayList<>(Arrays.asList(item.optString("ImageIDs").split(",")));
        ids.removeAll(Arrays.asList(req.optString("ImageIDs").split(",")));
        ids.remove("");
        item.put("ImageIDs", String.join(",", ids));
        if (ids.isEmpty()) item.put("ImageID", "").put("Thumb_ImageID", "");
        return ok("1");
    }

    /** One item's pictures, labels, taxes, variants and custom fields, as the edit screen opens it. */
    public JSONObject itemImages(JSONObject req) throws JSONException {
        JSONObject item = find(items, "ItemID", req.optString("ItemID"));
        JSONArray images = new JSONArray(), itemLabels = new JSONArray();
        if (item != null) {
            for (String id : item.optString("ImageIDs").split(","))
                if (!id.isEmpty()) images.put(new JSONObject().put("ID", id).put("ImageID", pictureUrls.get(id)));
            for (String id : item.optString("LabelIDs").split(",")) {
                JSONObject label = find(labels, "ID", id.trim());
                if (label != null) itemLabels.put(new JSONObject().put("ID", label.getString("ID")).put("Label", label.optString("Label")));
            }
        }
        JSONArray fields = item == null ? null : item.optJSONArray("ListCustomFields");
        JSONArray itemColors = variants(colors, item, "ColorName"), itemSizes = variants(sizes, item, "Size");
        return ok("1").put("Image", images).put("ListLabels", itemLabels).put("ListTaxes", itemTaxes(item == null ? new ArrayList<>() : Arrays.asList(item)))
                .put("ListColors", itemColors).put("ListSizes", itemSizes)
                .put("ListCustomFields", fields == null ? new JSONArray() : fields)
                .put("HaveVarients", item == null ? "F" : item.optString("HaveVarients", itemColors.length() + itemSizes.length() > 0 ? "T" : "F"));
    }

    /** The field of each of the item's variants (those with its ProductID). */
    static JSONArray variants(JSONArray all, JSONObject item, String field) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; item != null && i < all.length(); i++)
            if (all.getJSONObject(i).optString("ProductID").equals(item.optString("ProductID"))) out.put(all.getJSONObject(i).optString(field));
        return out;
    }

    /** Every top-level label followed by its children, as CreateNewLable reads the tree. */
    public JSONObject labelTree(List<JSONObject> list) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject parent : list)
            if (parent.optString("ParentID", "0").equals("0")) {
                out.put(parent);
                for (JSONObject child : list)
                    if (child.optString("ParentID").equals(parent.optString("ID"))) out.put(child);
            }
        return ok("1").put("ListLabels", out);
    }

    public JSONObject labelList(List<JSONObject> list) throws JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject l : list)
            out.put(new JSONObject().put("LabelID", l.getString("ID")).put("Label", l.getString("Label")));
        return ok("1").put("ListLabels", out);
    }

    /** The business's catalogue settings and, where it stored none, those LabelsFragment starts with (CurrencySymbol: its settings' currency, put in by the callers). */
    public static final String[][] SETTINGS = {{"ShowTaxCharges", "T"}, {"ShowDeliveryCharges", "T"}, {"ShowProductVariations", "T"}, {"CurrencySymbol", ""}};

    public JSONObject settings(JSONObject answer) throws JSONException {
        for (String[] s : SETTINGS)
            answer.put(s[0], business.optString(s[0], s[1]));
        return answer;
    }

    /** The business's taxes that the rows name in their TaxIDs, as TaxID and Tax. */
    public JSONArray itemTaxes(List<JSONObject> rows) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < taxes.length(); i++) {
            JSONObject tax = taxes.getJSONObject(i);
            for (JSONObject row : rows)
                if (("," + row.optString("TaxIDs").replace(" ", "") + ",").contains("," + tax.optString("TaxID") + ",")) {
                    out.put(new JSONObject().put("TaxID", tax.optString("TaxID")).put("Tax", tax.optString("TaxName")));
                    break;
                }
        }
        return out;
    }

    public JSONObject saveLabel(List<JSONObject> list, JSONObject req, boolean add) throws JSONException {
        JSONObject label = add ? null : find(list, "ID", req.optString("LabelID"));
        if (label == null) {
            label = new JSONObject().put("ID", String.valueOf(nextId++));
            list.add(label);
        }
        String parent = req.optString("ParentID", "0");
        label.put("Label", req.optString("Label")).put("ParentID", parent).put("Level", parent.equals("0") ? "0" : "1");
        return ok(label.getString("ID")).put("ID", label.getString("ID")).put("Label", label.getString("Label"));
    }

    /** The labels of the service sent (ServiceID), as the service editor reads them. */
    public JSONObject serviceLabels(JSONObject req) throws JSONException {
        JSONObject service = find(services, "ID", req.optString("ServiceID"));
        JSONArray out = new JSONArray();
        for (String id : service == null ? new String[0] : service.optString("ServiceLabelIDs").split(",")) {
            JSONObject label = find(serviceLabels, "ID", id.trim());
            if (label != null) out.put(new JSONObject().put("ID", label.getString("ID")).put("Label", label.getString("Label")));
        }
        return ok("1").put("ListLabels", out);
    }

    public JSONObject servicesList(JSONObject req) throws JSONException {
        String label = req.optString("LabelID");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : services)
            if (label.isEmpty() || ("," + s.optString("ServiceLabelIDs").replace(" ", "") + ",").contains("," + label + ","))
                out.add(s);
        return ok("1").put("ListServices", page(out, req)).put("Currency", business.optString("CurrencySymbol"));
    }

    public JSONObject saveService(JSONObject req, boolean add) throws JSONException {
        JSONObject service = add ? null : find(services, "ID", req.optString("ID"));
        if (service == null) {
            service = new JSONObject().put("ID", String.valueOf(nextId++));
            services.add(service);
        }
        String id = service.getString("ID");
        copy(req, service);
        service.put("ID", id).put("ServiceID", id); // the services page reads the row's ServiceID
        if (req.optString("DeleteImage").equalsIgnoreCase("T")) service.put("ImageID", "").put("Thumb_ImageID", "");
        return ok(add ? id : "1");
    }

    public JSONObject fields(List<JSONObject> list) throws JSONException {
        return ok("1").put("ListFields", new JSONArray(list));
    }

    /** The predefined fields not added yet. */
    public JSONObject predefined() throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < predefinedFields.size(); i++)
            if (find(customFields, "PreKeyID", String.valueOf(i + 1)) == null)
                out.put(new JSONObject().put("PreKeyID", String.valueOf(i + 1)).put("KeyField", predefinedFields.get(i)));
        return ok("1").put("ListFields", out);
    }

    public JSONObject addPredefined(JSONObject req) throws JSONException {
        for (String id : req.optString("FieldIDs").split(",")) {
            int i = id.isEmpty() ? -1 : Integer.parseInt(id.trim()) - 1;
            if (i >= 0 && i < predefinedFields.size() && find(customFields, "PreKeyID", id.trim()) == null)
                customFields.add(new JSONObject().put("KeyID", String.valueOf(nextId++)).put("PreKeyID", id.trim())
                        .put("KeyField", predefinedFields.get(i)).put("isPreDifined", "T"));
        }
        return ok("1");
    }

    public JSONObject addCustomField(JSONObject req) throws JSONException {
        String name = req.optString("KeyField", req.optString("FieldName"));
        customFields.add(new JSONObject().put("KeyID", String.valueOf(nextId++)).put("PreKeyID", "")
                .put("KeyField", name).put("isPreDifined", "F"));
        return ok("1");
    }

    /** Puts the items in the order of the ids sent. */
    public JSONObject reorder(JSONObject req) throws JSONException {
        List<JSONObject> sorted = new ArrayList<>();
        for (String id : req.optString("ProductIDs").split(",")) {
            JSONObject item = find(items, "ProductID", id.trim());
            if (item != null) sorted.add(item);
        }
        items.removeAll(sorted);
        sorted.addAll(items);
        items.clear();
        items.addAll(sorted);
        return ok("1");
    }
}
