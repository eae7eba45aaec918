// Part of the API stand-in (see ApiServer): POST /v2/commands. The body is one of the app's
// commands (com.elnetec.data.api.request.*): its "name" picks the handler, its fields are read as
// the app writes them. Sign-in commands answer with a token; the others change the user's state.
package stubs.api;

import com.google.gson.JsonElement;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Commands {
    private final ApiServer server;
    private final Map<String, Function<Exchange, Object>> handlers;

    Commands(ApiServer server) {
        this.server = server;
        handlers = Map.of(
                "AuthenticateAnonymously", this::authenticateAnonymously,
                "Authenticate", this::authenticate,
                "SignInWithEmail", this::authenticate,
                "RefreshToken", this::refreshToken,
                "RegisterUser", this::registerUser,
                "AddToFavourites", ex -> { ex.account().favourites.add(ex.required("product_id")); return null; },
                "RemoveFromFavourites", ex -> { ex.account().favourites.remove(ex.required("product_id")); return null; },
                "SavePlaybackProgress", this::savePlaybackProgress);
    }

    Object handle(Exchange ex) {
        Function<Exchange, Object> handler = handlers.get(ex.required("name"));
        if (handler == null) throw new ApiError(422, "Unknown command " + ex.field("name"));
        return handler.apply(ex);
    }

    private Object authenticateAnonymously(Exchange ex) {
        String catalog = ex.field("catalog_id");
        if (catalog == null) catalog = server.catalogue.default_catalog;
        if (server.catalogue.catalog(catalog) == null) throw ApiError.invalid("catalog_id", "INVALID");
        return token(server.accounts.issue(server.accounts.create(catalog), ex.required("device_id")));
    }

    /** E-mail sign-in; an e-mail registered in several catalogs needs catalog_id (422 with the list). */
    private Object authenticate(Exchange ex) {
        String email = ex.required("email");
        String catalog = ex.field("catalog_id");
        List<Accounts.Account> accounts = server.accounts.byEmail(email).stream()
                .filter(a -> catalog == null || a.catalog.equals(catalog)).toList();
        if (accounts.size() > 1) {
            throw new ApiError(422, "Ambiguous email, catalog_id must be provided.").withCatalogs(accounts.stream()
                    .map(a -> server.catalogue.catalog(a.catalog))
                    .map(c -> Map.of("catalog_id", c.catalog_id, "label", c.label, "image_url", ex.url("images/" + c.catalog_id)))
                    .toList());
        }
        if (accounts.isEmpty() || !accounts.get(0).password.equals(ex.required("password"))) {
            throw new ApiError(401, "Invalid credentials");
        }
        return token(server.accounts.issue(accounts.get(0), ex.required("device_id")));
    }

    private Object refreshToken(Exchange ex) {
        return token(server.accounts.refresh(ex.required("refresh_id"), ex.required("device_id")));
    }

    /** Makes the signed-in (anonymous) user a registered one with this e-mail and password. */
    private Object registerUser(Exchange ex) {
        Accounts.Account account = ex.account();
        String email = ex.required("email");
        String password = ex.required("password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("email", "INVALID");
        if (password.length() < 6) throw ApiError.invalid("password", "TOO_SHORT");
        if (!ex.body().has("terms_of_service") || !ex.body().get("terms_of_service").getAsBoolean()) {
            throw ApiError.invalid("terms_of_service", "REQUIRED");
        }
        if (server.accounts.byEmail(email).stream().anyMatch(a -> a.catalog.equals(account.catalog))) {
            throw ApiError.invalid("email", "ALREADY_EXISTS");
        }
        account.email = email;
        account.password = password;
        account.anonymous = false;
        JsonElement consent = ex.body().get("marketing_consent");
        account.marketingConsent = consent != null && !consent.isJsonNull() && consent.getAsBoolean();
        return null;
    }

    private Object savePlaybackProgress(Exchange ex) {
        Accounts.Account account = ex.account();
        String audiobookId = ex.required("audiobook_id");
        if (server.catalogue.audiobook(audiobookId) == null) throw ApiError.invalid("audiobook_id", "NOT_FOUND");
        int position = ex.body().get("position").getAsInt();
        account.progress.remove(audiobookId);
        account.progress.put(audiobookId, new Accounts.Progress(audiobookId, position, ex.field("device"), ex.token().deviceId()));
        return null;
    }

    private static Hal token(Accounts.Token token) {
        return new Hal()
                .put("token", token.token())
                .put("refresh_id", token.refreshId())
                .put("expires_at", DateTimeFormatter.ISO_INSTANT.format(token.expiresAt().truncatedTo(ChronoUnit.SECONDS)));
    }
}
