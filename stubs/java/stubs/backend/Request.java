package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in: one request as the app sent it (see Backend). */
public class Request {
    public final String method;
    /** "HOST/PATH", as Backend.key gives it. */
    public final String key;
    /** The query string; its keys are read in any case (the app writes AccountID and accountid). */
    public final Map<String, String> query = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> headers = new HashMap<>();
    public final byte[] body;
    /** The JSON body, or the fields of a form or multipart body. */
    public final JsonObject json;
    /** A multipart body's files, by field name. */
    public final Map<String, byte[]> files = new HashMap<>();

    Request(String method, String key, String rawQuery, Map<String, List<String>> headers, byte[] body)
            throws UnsupportedEncodingException {
        this.method = method;
        this.key = URLDecoder.decode(key, "UTF-8");
        this.body = body;
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        headers.forEach((name, values) -> this.headers.put(name.toLowerCase(), values.get(0)));
        String type = this.headers.getOrDefault("content-type", "");
        JsonObject parsed = new JsonObject();
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            multipart(type.substring(type.indexOf("boundary=") + 9), parsed);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            // Retrofit's @FormUrlEncoded calls (app/network/ApiService)
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    parsed.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } else if (body.length > 0) {
            try {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                }
            } catch (RuntimeException notJson) {
                // a raw body: handlers read it from body
            }
        }
        json = parsed;
    }

    /** A field of the body, else of the query string; "" when neither has it. */
    public String param(String name) {
        JsonElement value = json.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        return query.getOrDefault(name, "");
    }

    /** The access token the app sent, without "Basic"; "" when it sent none. */
    public String token() {
        return headers.getOrDefault("authorization", "").replace("Basic", "").trim();
    }

    /** The account: the request's AccountID, else the owner of its token. */
    public String account(Store store) {
        String account = param("AccountID");
        if (account.isEmpty() && !token().isEmpty()) {
            account = String.valueOf(store.accountOf(token()));
        }
        return account;
    }

    /** Where this request's records live: the business's owner (its "Businesses" row), else its account, and the business. */
    public String scope(Store store) {
        JsonObject business = HomePaths.business(store, param("BusinessID"));
        return (business == null ? account(store) : business.get("AccountID").getAsString()) + "/" + param("BusinessID");
    }

    private void multipart(String boundary, JsonObject fields) {
        // ISO-8859-1 keeps one char per byte, so file parts come back byte for byte.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            String field = name.find() ? name.group(1) : "file";
            if (head.contains("filename=")) {
                files.put(field, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                fields.addProperty(field, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
