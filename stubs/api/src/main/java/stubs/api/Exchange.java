// Part of the API stand-in (see ApiServer): one request as the handlers read it.
package stubs.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Exchange {
    private final ApiServer server;
    private final HttpExchange http;
    private final Map<String, String> params;
    private final Map<String, List<String>> query = new LinkedHashMap<>();
    private JsonObject body;

    Exchange(ApiServer server, HttpExchange http, Map<String, String> params) {
        this.server = server;
        this.http = http;
        this.params = params;
        String raw = http.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                query.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** A {name} segment of the route. */
    String param(String name) {
        return params.get(name);
    }

    /** The first value of a query parameter, or null. */
    String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    List<String> queryAll(String name) {
        return query.getOrDefault(name, List.of());
    }

    int queryInt(String name, int fallback) {
        String value = query(name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(422, "Invalid " + name);
        }
    }

    /** The JSON body of a POST. */
    JsonObject body() {
        if (body == null) {
            try (InputStream in = http.getRequestBody()) {
                body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (RuntimeException e) {
                throw new ApiError(400, "Body is not a JSON object");
            }
        }
        return body;
    }

    /** A string field of the body, or null when absent or null. */
    String field(String name) {
        return body().has(name) && !body().get(name).isJsonNull() ? body().get(name).getAsString() : null;
    }

    /** A string field that must be there (422 otherwise). */
    String required(String name) {
        String value = field(name);
        if (value == null || value.isEmpty()) throw ApiError.invalid(name, "REQUIRED");
        return value;
    }

    /** The request's bearer token (401 without a known, unexpired one). */
    Accounts.Token token() {
        String header = http.getRequestHeaders().getFirst("Authorization");
        Accounts.Token token = header == null || !header.startsWith("Bearer ") ? null
                : server.accounts.token(header.substring("Bearer ".length()));
        if (token == null) throw new ApiError(401, "Unauthorized");
        return token;
    }

    /** The account behind the request's bearer token (401 without a valid one). */
    Accounts.Account account() {
        return server.accounts.byId(token().accountId());
    }

    /** The address the request came from. */
    String remoteAddress() {
        return http.getRemoteAddress().getAddress().getHostAddress();
    }

    /** The device model the app sends as its User-agent. */
    String device() {
        return http.getRequestHeaders().getFirst("User-agent");
    }

    /** The catalogue asked for: the catalog parameter, else the signed-in user's, else the default. */
    String catalog() {
        String catalog = params.containsKey("catalog") ? param("catalog") : query("catalog");
        if (catalog == null) {
            String header = http.getRequestHeaders().getFirst("Authorization");
            catalog = header == null ? server.catalogue.default_catalog : account().catalog;
        }
        if (server.catalogue.catalog(catalog) == null) throw new ApiError(404, "Unknown catalog " + catalog);
        return catalog;
    }

    /** Absolute URL of a path under the API root, on the host the request came to. */
    String url(String path) {
        String host = http.getRequestHeaders().getFirst("Host");
        if (host == null) host = "127.0.0.1:" + http.getLocalAddress().getPort();
        return "http://" + host + ApiServer.ROOT + path;
    }
}
