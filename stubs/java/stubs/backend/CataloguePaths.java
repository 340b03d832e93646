package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.config.ApiUrls;

/**
 * Part of the backend stand-in (see Backend): the catalogue paths (items, their pictures, labels,
 * services, custom fields), answered by one CatalogHandler per business (its owner's scope). Fields come
 * from the body, ids of multipart uploads from the query string. A path that an earlier part
 * already serves (the service picture upload) stays with it.
 */
public class CataloguePaths implements Backend.Part {

    final Map<String, CatalogHandler> scopes = new HashMap<>();

    @Override
    public void register(Backend backend) {
        for (String path : CatalogHandler.PATHS) {
            String url = ApiUrls.apiBaseUrl + path;
            if (backend.handlers.containsKey(Backend.key(url))) {
                continue;
            }
            backend.on(url, (req, store) -> {
                CatalogHandler handler;
                synchronized (scopes) {
                    handler = scopes.computeIfAbsent(req.scope(store), scope -> new CatalogHandler());
                }
                try {
                    JSONObject sent = new JSONObject(req.json.toString());
                    for (Map.Entry<String, String> q : req.query.entrySet()) {
                        if (!sent.has(q.getKey())) {
                            sent.put(q.getKey(), q.getValue());
                        }
                    }
                    // A picture sent with an upload is kept and served at the address handed out
                    // for it, as UploadPaths serves its own.
                    if (!req.files.isEmpty()) {
                        byte[] bytes = req.files.values().iterator().next();
                        JsonObject kept = new JsonObject();
                        kept.addProperty("Path", path);
                        kept.addProperty("Size", bytes.length);
                        String address = ApiUrls.apiBaseUrl + "pictures/" + store.add(req.scope(store), "Pictures", "PictureID", kept) + ".jpg";
                        String picture = new String(bytes, StandardCharsets.ISO_8859_1);
                        backend.onOpen(address, (r, s) -> picture);
                        sent.put("ImageUrl", address);
                    }
                    JsonObject business = store.find("", "Businesses", "BusinessID", req.param("BusinessID"));
                    synchronized (handler) {
                        handler.business = new JSONObject(business == null ? "{}" : business.toString());
                        if (!handler.business.has("CurrencySymbol")) // none stored: its settings' currency
                            handler.business.put("CurrencySymbol", SettingsPaths.settings(req, store).get("Currency").getAsString());
                        handler.taxes = new JSONArray(store.list(req.scope(store), "Taxes").toString());
                        handler.sizes = new JSONArray(store.list(req.scope(store), "VariantSizes").toString());
                        handler.colors = new JSONArray(store.list(req.scope(store), "VariantColors").toString());
                        return handler.route(path, sent).toString();
                    }
                } catch (JSONException e) {
                    throw new Backend.Status(400, e.getMessage());
                }
            });
        }
    }
}
