package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own backend (apiBaseUrl, appstoreApiUrl, commonApiUrl of app/config/ApiUrls
 * and ApiRequest), which can't be reached here. Design:
 * <ul>
 * <li>{@link #start()} (called by the tests' @BeforeClass and by StartApp) runs one HTTP server on
 * the loopback address at an ephemeral port and sets the system property {@code backend.url} to the address it bound.
 * ApiUrls.local(...) reads it, so every backend host "https://HOST/PATH" becomes
 * "http://LOOPBACK:PORT/HOST/PATH". Start it before the app's URL classes load (@BeforeClass runs
 * before Robolectric creates the Application).</li>
 * <li>A path is served by a {@link Handler} registered under its key: the URL without scheme, e.g.
 * {@code key(ApiUrls.apiBaseUrl + "BM/AppDownloadLog")} = "rest3.vendor.example/API/BM/AppDownloadLog".
 * Each part puts its paths in a class of its own that implements {@link Part}, and names it once in
 * {@link #PARTS} (a missing class is skipped, so the list may name parts before they land).</li>
 * <li>{@link Store} keeps what the app sends, per business under its owner's account whoever calls
 * (Request.scope), and the handlers answer from it.
 * A request whose access token the store did not issue, or has expired, gets 410 (the app then
 * refreshes it at ApiRequest.accessTokenUrl and retries); a handler throws {@link Status} for other
 * HTTP errors.</li>
 * </ul>
 */
public class Backend {

    /** Each part's paths, one line a part. */
    static final String[] PARTS = {
            "stubs.backend.StartPaths",
            "stubs.backend.TwitterPaths",
            "stubs.backend.UploadPaths",
            "stubs.backend.OnboardingPaths",
            "stubs.backend.HomePaths",
            "stubs.backend.CataloguePaths",
            "stubs.backend.OrdersPaths",
            "stubs.backend.DiPaths",
            "stubs.backend.WebsitePaths",
            "stubs.backend.MessagesPaths",
            "stubs.backend.SettingsPaths",
            "stubs.backend.GalleryPaths",
            "stubs.backend.AddOnsPaths",
            "stubs.backend.InvoicePaths",
            "stubs.backend.AccountPaths",
    };

    /** One part's registrations. */
    public interface Part {
        void register(Backend backend);
    }

    /** An HTTP error answer that a handler throws. */
    public static class Status extends RuntimeException {
        public final int code;

        public Status(int code, String body) {
            super(body);
            this.code = code;
        }
    }

    private static Backend running;
    public Store store = new Store();
    final Map<String, Handler> handlers = new HashMap<>();
    /** Keys of paths that are served without an access token check. */
    final java.util.Set<String> open = new java.util.HashSet<>();
    private HttpServer server;

    /** Starts the stand-in once per class loader and points the app's base URLs at it. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                Backend backend = new Backend();
                backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                backend.server.createContext("/", backend::serve);
                backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend");
                    t.setDaemon(true);
                    return t;
                }));
                backend.server.start();
                InetSocketAddress bound = backend.server.getAddress();
                System.setProperty("backend.url", new URI("http", null, bound.getAddress().getHostAddress(), bound.getPort(), null, null, null).toString());
                backend.registerParts();
                running = backend;
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        return running;
    }

    /**
     * Starts the stand-in if needed and gives it an empty store and fresh parts, so that a test class
     * (which calls this in its @BeforeClass) sees none of the records that an earlier one kept.
     */
    public static synchronized Backend fresh() {
        Backend backend = start();
        synchronized (backend.store) {
            backend.store = new Store();
            backend.handlers.clear();
            backend.open.clear();
            try {
                backend.registerParts();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in parts did not register", e);
            }
        }
        return backend;
    }

    private void registerParts() throws Exception {
        for (String part : PARTS) {
            try {
                ((Part) Class.forName(part).getDeclaredConstructor().newInstance()).register(this);
            } catch (ClassNotFoundException absent) {
                // that part has no paths yet
            }
        }
    }

    /** Serves url (as the app builds it) with handler. */
    public void on(String url, Handler handler) {
        handlers.put(key(url), handler);
    }

    /** Like on(), for a path that takes no access token (the token refresh itself). */
    public void onOpen(String url, Handler handler) {
        on(url, handler);
        open.add(key(url));
    }

    /** The URL without scheme, query, and this server's address: "HOST/PATH". */
    public static String key(String url) {
        String local = System.getProperty("backend.url");
        if (local != null && url.startsWith(local)) {
            url = url.substring(local.length() + 1);
        } else if (url.contains("://")) {
            url = url.substring(url.indexOf("://") + 3);
        }
        return url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
    }

    private void serve(HttpExchange exchange) {
        int code = 200;
        String answer;
        try {
            Request req = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath().substring(1),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            Handler handler = handlers.get(req.key);
            synchronized (store) {
                if (handler == null) {
                    System.err.println("backend: no handler for " + req.method + " " + req.key);
                    throw new Status(404, "{\"Error\":\"no such path\"}");
                }
                String token = req.token();
                if (!open.contains(req.key) && !token.isEmpty() && store.accountOf(token) == null) {
                    throw new Status(410, "{\"Error\":\"token expired\"}");
                }
                answer = handler.handle(req, store);
            }
        } catch (Status status) {
            code = status.code;
            answer = status.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            answer = "{\"Error\":\"" + e + "\"}";
        }
        try {
            // A picture (pictures/N.jpg, themes/N.png) is answered as the bytes it was sent as.
            boolean picture = exchange.getRequestURI().getPath().matches(".*\\.(jpg|png)");
            byte[] bytes = answer.getBytes(picture ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", picture ? "image/*"
                    : (answer.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
