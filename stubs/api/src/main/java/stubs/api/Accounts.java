// Part of the API stand-in (see ApiServer): the server's state of users and their tokens,
// favourites and playback progress. Users are seeded from catalogue.json; sign-in makes the rest.
package stubs.api;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {

    static final class Account {
        final String id = UUID.randomUUID().toString();
        final String trackingId = UUID.randomUUID().toString();
        String catalog;
        String email;
        String password;
        String firstName;
        boolean anonymous = true;
        boolean marketingConsent;
        List<String> preferredLanguages;
        /** Product ids, most recently added last. */
        final Set<String> favourites = new LinkedHashSet<>();
        /** Audiobook id -> last saved progress. */
        final Map<String, Progress> progress = new LinkedHashMap<>();
        /** Audiobook ids by the time playback last started, most recent last. */
        final Set<String> recentlyPlayed = new LinkedHashSet<>();
        /** The playback last started, on whichever device (the "player"). */
        Progress player;
        /** Saved listening sessions. */
        final List<ListeningTime> listeningTimes = new ArrayList<>();
        String firebaseId;
        /** Product id -> the user's rating and review (review text may be null). */
        final Map<String, Review> reviews = new LinkedHashMap<>();
        /** Kids and family devices added by this user. */
        final List<Device> devices = new ArrayList<>();
        /** Google Play subscription purchases the app registered: order id -> purchase token. */
        final Map<String, String> googlePurchases = new LinkedHashMap<>();
        /** Purchase intents the app reported (a one-off buy the app can't sell): audiobook id -> e-mail to answer. */
        final Map<String, String> purchaseIntents = new LinkedHashMap<>();
        /** Audiobook ids this user shared, by the account id of the own kids/family device. */
        final Map<String, Set<String>> shared = new HashMap<>();
    }

    record Review(String id, String productId, int rating, String review, String author, Instant at) {}

    /** A kids ("kids") or family ("family") device: pending until its code or link is used. */
    static final class Device {
        final String id = UUID.randomUUID().toString();
        final String kind;
        final String name;
        final String code;
        final Instant createdAt = Instant.now();
        Instant activatedAt;
        Account account;

        Device(String kind, String name, String code) {
            this.kind = kind;
            this.name = name;
            this.code = code;
        }
    }

    record Progress(String audiobookId, int position, String device, String deviceId) {}

    record ListeningTime(String audiobookId, int startedAt, int stoppedAt, Integer listeningTimeMs, String mediaId, String deviceId) {}

    record Token(String token, String refreshId, String accountId, String deviceId, Instant expiresAt) {}

    private final Catalogue catalogue;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Token> byToken = new HashMap<>();
    private final Map<String, Token> byRefreshId = new HashMap<>();

    Accounts(Catalogue catalogue) {
        this.catalogue = catalogue;
        for (Catalogue.User user : catalogue.users) {
            Account account = create(user.catalog);
            account.email = user.email;
            account.password = user.password;
            account.firstName = user.first_name;
            account.anonymous = false;
        }
    }

    synchronized Account create(String catalog) {
        Account account = new Account();
        account.catalog = catalog;
        account.preferredLanguages = new ArrayList<>(catalogue.catalog(catalog).languages);
        accounts.add(account);
        return account;
    }

    /** A new token for the account on that device; the device's earlier tokens end. */
    synchronized Token issue(Account account, String deviceId) {
        byToken.values().removeIf(t -> t.accountId.equals(account.id) && t.deviceId.equals(deviceId));
        byRefreshId.values().removeIf(t -> t.accountId.equals(account.id) && t.deviceId.equals(deviceId));
        Token token = new Token(UUID.randomUUID().toString(), UUID.randomUUID().toString(), account.id, deviceId,
                Instant.now().plusSeconds(catalogue.token_lifetime_in_seconds));
        byToken.put(token.token, token);
        byRefreshId.put(token.refreshId, token);
        return token;
    }

    /** The token if it is known and unexpired, or null. */
    synchronized Token token(String token) {
        Token t = byToken.get(token);
        return t == null || t.expiresAt.isBefore(Instant.now()) ? null : t;
    }

    /** A new token for the refresh id's account and device (401 for an unknown refresh id). */
    synchronized Token refresh(String refreshId, String deviceId) {
        Token old = byRefreshId.get(refreshId);
        if (old == null || !old.deviceId.equals(deviceId)) throw new ApiError(401, "Invalid refresh id");
        return issue(byId(old.accountId), deviceId);
    }

    synchronized void expireTokens() {
        byToken.replaceAll((k, t) -> new Token(t.token, t.refreshId, t.accountId, t.deviceId, Instant.EPOCH));
    }

    synchronized Account byId(String id) {
        return accounts.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    /** The pending device with this code and the user who added it, or null. */
    synchronized Map.Entry<Account, Device> pendingDevice(String code) {
        for (Account a : accounts) {
            for (Device d : a.devices) {
                if (d.code.equals(code) && d.activatedAt == null) return Map.entry(a, d);
            }
        }
        return null;
    }

    /** All reviews of a product, by any user, newest first. */
    synchronized List<Review> reviews(String productId) {
        return accounts.stream().map(a -> a.reviews.get(productId)).filter(r -> r != null)
                .sorted((x, y) -> y.at().compareTo(x.at())).toList();
    }

    /** The registered accounts with this e-mail, one per catalog at most. */
    synchronized List<Account> byEmail(String email) {
        return accounts.stream().filter(a -> !a.anonymous && email.equalsIgnoreCase(a.email)).toList();
    }
}
