/*
 * Stand-in for the app's backend API, which can't be had here. A small HTTP server on 127.0.0.1
 * that serves the HAL entry point, the links and the commands that the app's network layer calls
 * (app.auth.AuthApi, app.api.MainApiClient, v2.AlgoliaApiService). Every answer is computed from
 * the request and the server's state (Accounts: users, tokens, favourites, progress, devices); the
 * catalogue comes from catalogue.json beside this file. Nothing here is the real service's code.
 *
 * Start: `ApiServer server = ApiServer.start(0)` in a test (any free port), or
 * `java -cp ... stubs.api.ApiServer [port]` for a run; the app is pointed at it with the system
 * property app.apiUrl = server.baseUrl(). How to add a link or a command: /work/notes/api.md.
 */
package stubs.api;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiServer {

    /** Path of the API under the server root; links and routes are relative to it. */
    static final String ROOT = "/v2/";

    /** A GET or POST handler: returns the JSON answer, or null for 204 No Content. */
    interface Handler {
        Object handle(Exchange ex);
    }

    private record Route(String method, String[] segments, Handler handler) {}

    /** A handler's answer that sends the client on to another URL (302). */
    record Redirect(String location) {}

    private final HttpServer http;
    /** Requests are served side by side; their handlers take turns on this server's lock, files stream on. */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    /** The entry point's links: relation -> path template under ROOT. */
    private final Map<String, String> links = new LinkedHashMap<>();

    private final AtomicInteger refusedProvisionings = new AtomicInteger();
    final Catalogue catalogue;
    final Accounts accounts;
    final Operator operator;

    private ApiServer(int port) throws IOException {
        catalogue = Catalogue.load();
        accounts = new Accounts(catalogue);
        operator = new Operator(this);
        Resources resources = new Resources(this);
        Commands commands = new Commands(this);

        // The entry point and its links: one line per link relation, with the route behind it.
        get("self", "", ex -> resources.entryPoint(ex, links));
        post("commands", commands::handle);
        link("app:commands", "commands");
        get("app:me", "me", resources::me);
        get("app:visitor", "visitor", resources::visitor);
        get("app:config", "config", resources::config);
        get("app:product", "products/{id}", resources::product);
        get("app:audiobook", "audiobooks/{id}", resources::audiobook);
        get("app:cycle", "cycles/{id}", resources::cycle);
        get("app:category-list", "categories", resources::categories);
        get("app:category", "categories/{id}", resources::category);
        get("app:catalog-content-languages", "catalogs/{catalog}/languages", resources::contentLanguages);
        get("app:favourite-list", "me/favourites", resources::favourites);
        get("app:playback-progress-list", "me/progress", resources::playbackProgresses);
        get("app:playback-progress", "me/progress/{audiobook}", resources::playbackProgress);
        get("app:algolia", "search-context", resources::searchContext);
        get("app:player", "me/player", resources::player);
        get("app:recently-played", "me/recently-played", resources::recentlyPlayed);
        get("app:ratings", "me/ratings", resources::ratings);
        get("app:review-list", "catalogs/{catalog}/products/{product}/reviews", resources::reviews);
        get("app:recommended-after-list", "audiobooks/{id}/recommended", resources::recommendedAfter);
        get("app:inbox", "me/inbox", resources::inbox);
        get("app:audiobook-media", "catalogs/{catalog}/audiobooks/{audiobook}/media", resources::media);
        get("app:license-channels", "audiobooks/{audiobook}/license-channels", resources::licenseChannels);
        get("app:screen:home", "screens/home", resources::homeScreen);
        get("app:homescreen", "homescreen", resources::legacyHome);
        get("app:shelf", "me/shelf", resources::shelf);
        get("app:shelf-cycles", "me/shelf/cycles", resources::shelfCycles);
        get("app:activation-methods", "activation-methods", resources::activationMethods);

        // Routes that links inside resources lead to.
        get(null, "me/features", resources::features);
        get(null, "me/reviews/{product}", resources::userReview);
        get(null, "me/devices", resources::devices);
        get(null, "screens/catalog", resources::catalogScreen);
        get(null, "{kind}/{id}/products", resources::productList);
        get(null, "search/{index}", resources::search);
        get(null, "images/{id}", resources::image);
        get(null, "audiobooks/{id}/files/{file}", resources::fileLocation);
        get(null, "audio/{id}/{file}", resources::audio);
        // The operator's sign-in page (see Operator), not a link of the API.
        get(null, "oauth/authorize", operator::authorize);
        get(null, "network-diagnostic/{size}", resources::diagnosticFile);
        // The Widevine provisioning server's stand-in: a licence server, so it always refuses.
        post("widevine/provisioning", ex -> {
            refusedProvisionings.incrementAndGet();
            throw new ApiError(403, "Provisioning denied");
        });

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    /** The API's base URL, for the app's setting app.apiUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + ROOT;
    }

    /** Ends every token issued so far, as if its lifetime had run out. */
    public void expireTokens() {
        accounts.expireTokens();
    }

    /** For tests: the Google Play purchases (order id -> purchase token) registered by this e-mail's accounts. */
    public synchronized java.util.Map<String, String> googlePurchases(String email) {
        java.util.Map<String, String> purchases = new java.util.LinkedHashMap<>();
        accounts.byEmail(email).forEach(account -> purchases.putAll(account.googlePurchases));
        return purchases;
    }

    /** For tests: the one-off buys reported by this e-mail's accounts (audiobook id -> e-mail to send instructions to). */
    public synchronized Map<String, String> purchaseIntents(String email) {
        Map<String, String> intents = new LinkedHashMap<>();
        accounts.byEmail(email).forEach(account -> intents.putAll(account.purchaseIntents));
        return intents;
    }

    /** For tests: the operator's subscribers no longer have audiobooks in their plans (see Operator). */
    public void endOperatorSubscriptions() {
        operator.endSubscriptions();
    }

    /** For tests: the audiobook's media is published again, as a new version (new container and file ids; the old files are gone). */
    public synchronized void republishMedia(String audiobookId) {
        catalogue.audiobook(audiobookId).republished++;
    }

    /** For tests: how many device provisionings the provisioning server's stand-in has refused. */
    public int refusedProvisionings() {
        return refusedProvisionings.get();
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in at " + server.baseUrl());
    }

    private void link(String relation, String template) {
        links.put(relation, template);
    }

    private void get(String relation, String template, Handler handler) {
        if (relation != null) link(relation, template);
        routes.add(new Route("GET", template.split("/"), handler));
    }

    private void post(String template, Handler handler) {
        routes.add(new Route("POST", template.split("/"), handler));
    }

    private void serve(HttpExchange http) throws IOException {
        int status;
        Object answer;
        try {
            String path = http.getRequestURI().getRawPath();
            if (!path.startsWith(ROOT) && !path.equals(ROOT.substring(0, ROOT.length() - 1))) {
                throw new ApiError(404, "Not found");
            }
            String[] segments = (path.length() > ROOT.length() ? path.substring(ROOT.length()) : "").split("/");
            Exchange ex = null;
            Handler handler = null;
            for (Route route : routes) {
                Map<String, String> params = match(route.segments, segments);
                if (params != null && route.method.equals(http.getRequestMethod())) {
                    ex = new Exchange(this, http, params);
                    handler = route.handler;
                    break;
                }
            }
            if (handler == null) throw new ApiError(404, "Not found");
            synchronized (this) {
                answer = handler.handle(ex);
            }
            status = answer == null ? 204 : 200;
        } catch (ApiError e) {
            status = e.status;
            answer = e.body();
        } catch (RuntimeException e) {
            status = 500;
            answer = new ApiError(500, String.valueOf(e)).body();
        }
        if (answer instanceof Redirect redirect) {
            http.getResponseHeaders().set("Location", redirect.location());
            send(http, 302, null, null);
        } else if (answer instanceof Audio audio) {
            sendAudio(http, audio);
        } else if (answer instanceof byte[] bytes) {
            send(http, status, "image/png", bytes);
        } else {
            JsonElement json = answer instanceof Hal hal ? hal.json() : (JsonElement) answer;
            byte[] body = json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
            send(http, status, status >= 400 ? "application/vnd.error+json" : "application/hal+json", body);
        }
    }

    /** The whole file, or the one byte range asked for ("Range: bytes=a-b", "a-", "-n"). */
    private static void sendAudio(HttpExchange http, Audio audio) throws IOException {
        long length = audio.length();
        long from = 0;
        long to = length - 1;
        String range = http.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] ends = range.substring("bytes=".length()).split("-", -1);
            if (ends[0].isEmpty()) {
                from = Math.max(0, length - Long.parseLong(ends[1]));
            } else {
                from = Long.parseLong(ends[0]);
                if (!ends[1].isEmpty()) to = Math.min(to, Long.parseLong(ends[1]));
            }
            if (from > to) {
                http.getResponseHeaders().set("Content-Range", "bytes */" + length);
                http.sendResponseHeaders(416, -1);
                http.close();
                return;
            }
            http.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + length);
        }
        http.getResponseHeaders().set("Content-Type", "audio/wav");
        http.getResponseHeaders().set("Accept-Ranges", "bytes");
        http.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
        try (OutputStream out = http.getResponseBody()) {
            if (!http.getRequestMethod().equals("HEAD")) audio.write(out, from, to);
        }
        http.close();
    }

    private static void send(HttpExchange http, int status, String type, byte[] body) throws IOException {
        if (body != null) http.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        http.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(body);
            }
        }
        http.close();
    }

    /** The template's {name} segments taken from the path, or null when the path doesn't fit. */
    private static Map<String, String> match(String[] template, String[] path) {
        if (template.length != path.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            if (t.startsWith("{") && t.endsWith("}")) {
                if (path[i].isEmpty()) return null;
                params.put(t.substring(1, t.length() - 1), Exchange.decode(path[i]));
            } else if (!t.equals(path[i])) {
                return null;
            }
        }
        return params;
    }
}
