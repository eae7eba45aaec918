// Part of the API stand-in (see ApiServer): POST /v2/commands. The body is one of the app's
// commands (com.elnetec.data.api.request.*): its "name" picks the handler, its fields are read as
// the app writes them. Sign-in commands answer with a token; the others change the user's state.
package stubs.api;

import com.google.gson.JsonElement;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

final class Commands {
    private final ApiServer server;
    private final Map<String, Function<Exchange, Object>> handlers;

    Commands(ApiServer server) {
        this.server = server;
        handlers = Map.ofEntries(
                Map.entry("AuthenticateAnonymously", this::authenticateAnonymously),
                Map.entry("Authenticate", this::authenticate),
                Map.entry("SignInWithEmail", this::authenticate),
                Map.entry("AuthenticateWithPlay", ex -> token(server.accounts.issue(
                        server.operator.signIn(ex.required("authorization_token")), ex.required("device_id")))),
                Map.entry("RefreshToken", this::refreshToken),
                Map.entry("RegisterUser", this::registerUser),
                Map.entry("AddEmail", this::changeEmail),
                Map.entry("ChangeEmail", this::changeEmail),
                Map.entry("ChangePassword", this::changePassword),
                Map.entry("RequestPasswordReset", this::requestPasswordReset),
                Map.entry("ChangePreferredLanguages", this::changePreferredLanguages),
                Map.entry("EnableMarketingConsent", ex -> { ex.account().marketingConsent = true; return null; }),
                Map.entry("DisableMarketingConsent", ex -> { ex.account().marketingConsent = false; return null; }),
                Map.entry("UpdateFirebaseId", ex -> { ex.account().firebaseId = ex.required("firebase_id"); return null; }),
                Map.entry("AddToFavourites", ex -> { ex.account().favourites.add(ex.required("product_id")); return null; }),
                Map.entry("RemoveFromFavourites", ex -> { ex.account().favourites.remove(ex.required("product_id")); return null; }),
                Map.entry("SavePlaybackProgress", this::savePlaybackProgress),
                Map.entry("SavePlaybackTime", this::savePlaybackTime),
                Map.entry("StartPlayback", this::startPlayback),
                Map.entry("RateAndReviewProduct", this::rateAndReviewProduct),
                Map.entry("AddKidsDevice", ex -> addDevice(ex, "kids", ex.required("kid_name"))),
                Map.entry("AddFamilyDevice", ex -> addDevice(ex, "family", ex.required("family_name"))),
                Map.entry("RemoveKidsDevice", ex -> removeDevice(ex, ex.required("kids_device_id"))),
                Map.entry("RemoveFamilyDevice", ex -> removeDevice(ex, ex.required("associated_device_id"))),
                Map.entry("ActivateKidsDevice", this::activateKidsDevice),
                Map.entry("RegisterGoogleSubscription", this::registerGoogleSubscription),
                Map.entry("ReportPurchaseIntent", this::reportPurchaseIntent),
                Map.entry("ShareAudiobooksWithUser", ex -> share(ex, true)),
                Map.entry("UnshareAudiobooksWithUser", ex -> share(ex, false)),
                // The licence server stand-in refuses every DRM licence.
                Map.entry("RequestDrmLicense", ex -> { throw new ApiError(400, "License denied"); }));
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
        checkEmail(email);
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

    /**
     * Records a store purchase for the signed-in user. The Play store that would confirm the token
     * can't be asked here, so the purchase grants nothing: the account stays unsubscribed.
     */
    private Object registerGoogleSubscription(Exchange ex) {
        Accounts.Account account = ex.account();
        if (account.anonymous) throw new ApiError(403, "Sign in to register a purchase");
        account.googlePurchases.put(ex.required("order_id"), ex.required("purchase_token"));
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

    private Object savePlaybackTime(Exchange ex) {
        Accounts.Account account = ex.account();
        String audiobookId = ex.required("audiobook_id");
        if (server.catalogue.audiobook(audiobookId) == null) throw ApiError.invalid("audiobook_id", "NOT_FOUND");
        int startedAt = ex.body().get("started_at").getAsInt();
        int stoppedAt = ex.body().get("stopped_at").getAsInt();
        if (stoppedAt < startedAt) throw ApiError.invalid("stopped_at", "INVALID");
        JsonElement ms = ex.body().get("listening_time_ms");
        account.listeningTimes.add(new Accounts.ListeningTime(audiobookId, startedAt, stoppedAt,
                ms == null || ms.isJsonNull() ? null : ms.getAsInt(), ex.required("media_id"), ex.token().deviceId()));
        return null;
    }

    /** The user starts an audiobook on this device: it becomes the player's and the most recent one. */
    private Object startPlayback(Exchange ex) {
        Accounts.Account account = ex.account();
        String audiobookId = ex.required("audiobook_id");
        if (server.catalogue.audiobook(audiobookId) == null) throw ApiError.invalid("audiobook_id", "NOT_FOUND");
        Accounts.Progress saved = account.progress.get(audiobookId);
        account.player = new Accounts.Progress(audiobookId, saved == null ? 0 : saved.position(), ex.device(), ex.token().deviceId());
        account.recentlyPlayed.remove(audiobookId);
        account.recentlyPlayed.add(audiobookId);
        return null;
    }

    private Object changeEmail(Exchange ex) {
        Accounts.Account account = ex.account();
        String email = ex.required("email");
        checkEmail(email);
        if (server.accounts.byEmail(email).stream().anyMatch(a -> a != account && a.catalog.equals(account.catalog))) {
            throw ApiError.invalid("email", "ALREADY_EXISTS");
        }
        account.email = email;
        return null;
    }

    private Object changePassword(Exchange ex) {
        Accounts.Account account = ex.account();
        if (account.password == null || !account.password.equals(ex.required("old_password"))) {
            throw ApiError.invalid("old_password", "INVALID");
        }
        String password = ex.required("new_password");
        if (password.length() < 6) throw ApiError.invalid("new_password", "TOO_SHORT");
        account.password = password;
        return null;
    }

    /** Only an e-mail with an account can be reset; the instructions themselves aren't sent anywhere. */
    private Object requestPasswordReset(Exchange ex) {
        if (server.accounts.byEmail(ex.required("email")).isEmpty()) throw ApiError.invalid("email", "NOT_FOUND");
        return null;
    }

    /** Languages the user's catalog offers, at least one. */
    private Object changePreferredLanguages(Exchange ex) {
        Accounts.Account account = ex.account();
        List<String> offered = server.catalogue.catalog(account.catalog).languages;
        List<String> languages = new ArrayList<>();
        ex.body().getAsJsonArray("languages").forEach(l -> languages.add(l.getAsString()));
        if (languages.isEmpty() || !offered.containsAll(languages)) throw ApiError.invalid("languages", "INVALID");
        account.preferredLanguages = languages;
        return null;
    }

    /** Rating 1..5; a review needs the rating and at most 2000 characters. */
    private Object rateAndReviewProduct(Exchange ex) {
        Accounts.Account account = ex.account();
        String productId = ex.required("product_id");
        if (server.catalogue.audiobook(productId) == null && server.catalogue.cycle(productId) == null) {
            throw ApiError.invalid("product_id", "NOT_FOUND");
        }
        int rating = ex.body().get("rating").getAsInt();
        if (rating < 1 || rating > 5) throw ApiError.invalid("rating", "INVALID");
        String review = ex.field("review");
        if (review != null && review.length() > 2000) throw ApiError.invalid("review", "TOO_LONG");
        Accounts.Review old = account.reviews.get(productId);
        account.reviews.put(productId, new Accounts.Review(old == null ? UUID.randomUUID().toString() : old.id(),
                productId, rating, review, ex.field("author_signature"), Instant.now()));
        return null;
    }

    /** A kids device answers with the code to sign in with; a family device with its activation link. */
    private Object addDevice(Exchange ex, String kind, String name) {
        Accounts.Account account = ex.account();
        if (account.anonymous) throw new ApiError(403, "Registered users only");
        long count = account.devices.stream().filter(d -> d.kind.equals(kind)).count();
        if (count >= server.catalogue.device_limits.get(kind)) throw ApiError.invalid("name", "LIMIT_REACHED");
        String code = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        Accounts.Device device = new Accounts.Device(kind, name, code);
        account.devices.add(device);
        return kind.equals("kids") ? new Hal().put("code", code)
                : new Hal().put("activation_url", Commands.activationUrl(code));
    }

    private Object removeDevice(Exchange ex, String deviceId) {
        if (!ex.account().devices.removeIf(d -> d.id.equals(deviceId))) throw ApiError.invalid("id", "NOT_FOUND");
        return null;
    }

    private Object reportPurchaseIntent(Exchange ex) {
        String email = ex.required("email");
        checkEmail(email);
        Catalogue.Audiobook a = server.catalogue.audiobook(ex.required("audiobook_id"));
        if (a == null) throw ApiError.invalid("audiobook_id", "NOT_FOUND");
        ex.account().purchaseIntents.put(a.id, email);
        return null;
    }

    /**
     * Shares (or unshares) audiobooks with the account of one of the user's activated devices; only
     * audiobooks the user may listen to can be shared (here: the free ones, no one holds a licence).
     */
    private Object share(Exchange ex, boolean add) {
        Accounts.Account account = ex.account();
        String userId = ex.required("user_id");
        if (account.devices.stream().noneMatch(d -> d.account != null && d.account.id.equals(userId))) {
            throw ApiError.invalid("user_id", "NOT_FOUND");
        }
        List<String> ids = new ArrayList<>();
        ex.body().getAsJsonObject().getAsJsonArray("audiobook_ids").forEach(id -> ids.add(id.getAsString()));
        for (String id : ids) {
            Catalogue.Audiobook a = server.catalogue.audiobook(id);
            if (a == null || !a.catalogs.contains(account.catalog)) throw ApiError.invalid("audiobook_ids", "NOT_FOUND");
            if (add && !a.free) throw new ApiError(403, "Audiobook is not shareable");
        }
        java.util.Set<String> shared = account.shared.computeIfAbsent(userId, k -> new java.util.LinkedHashSet<>());
        if (add) shared.addAll(ids); else shared.removeAll(ids);
        return null;
    }

    /** Signs a device in with a pending kids code: a kids account of the adding user's catalog. */
    private Object activateKidsDevice(Exchange ex) {
        Map.Entry<Accounts.Account, Accounts.Device> pending = server.accounts.pendingDevice(ex.required("code"));
        if (pending == null) throw ApiError.invalid("code", "INVALID");
        Accounts.Device device = pending.getValue();
        device.account = server.accounts.create(pending.getKey().catalog);
        device.account.anonymous = false;
        device.account.firstName = device.name;
        device.activatedAt = Instant.now();
        return token(server.accounts.issue(device.account, ex.required("device_id")));
    }

    /** The app's own deeplink that signs a device in with the code (login-kids-code). */
    static String activationUrl(String code) {
        return deeplink("login-kids-code/" + code);
    }

    /** An app deeplink: the host is the app's deeplink_host (res/values/strings.xml). */
    static String deeplink(String path) {
        return "https://shortcut.example/" + path;
    }

    private static void checkEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("email", "INVALID");
    }

    private static Hal token(Accounts.Token token) {
        return new Hal()
                .put("token", token.token())
                .put("refresh_id", token.refreshId())
                .put("expires_at", DateTimeFormatter.ISO_INSTANT.format(token.expiresAt().truncatedTo(ChronoUnit.SECONDS)));
    }
}
