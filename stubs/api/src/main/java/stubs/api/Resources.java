// Part of the API stand-in (see ApiServer): the GET handlers. Each builds its HAL answer in the
// shape of the app's model for that link (com.elnetec.data.api.model.Api*) from the catalogue and
// the signed-in user's state.
package stubs.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Resources {
    private static final int PAGE_SIZE = 20;
    private final ApiServer server;
    private final Catalogue catalogue;

    Resources(ApiServer server) {
        this.server = server;
        this.catalogue = server.catalogue;
    }

    Object entryPoint(Exchange ex, Map<String, String> links) {
        Hal hal = new Hal();
        links.forEach((relation, template) -> hal.link(relation, ex.url(template)));
        return hal;
    }

    /** The signed-in user (ApiUser). */
    Object me(Exchange ex) {
        Accounts.Account a = ex.account();
        Catalogue.Catalog catalog = catalogue.catalog(a.catalog);
        return new Hal()
                .put("id", a.id)
                .put("first_name", a.firstName)
                .put("email", a.email)
                .put("marketing_consent", a.marketingConsent)
                .put("newsletter", a.marketingConsent)
                .put("is_anonymous", a.anonymous)
                .put("tracking_id", a.trackingId)
                .put("country", catalog.country)
                .put("preferred_languages", a.preferredLanguages)
                .put("catalog", a.catalog)
                .put("support_email", "support@" + a.catalog + ".apphost.example")
                .link("self", ex.url("me"))
                .link("app:features", ex.url("me/features"))
                .link("app:user-product-review", ex.url("me/reviews/{product}"))
                .link("app:associated-devices", ex.url("me/devices"))
                .link("app:screen:catalog", ex.url("screens/catalog"));
    }

    /** Who is asking before sign-in: the catalog to offer first, and all catalogs (ApiVisitor). */
    Object visitor(Exchange ex) {
        Catalogue.Catalog catalog = catalogue.catalog(ex.catalog());
        return new Hal()
                .put("catalog_id", catalog.catalog_id)
                .put("country", catalog.country)
                .put("currency", catalog.currency)
                .put("communication_locale", catalog.locale)
                .put("terms_of_service_url", "https://www.apphost.example/" + catalog.catalog_id + "/terms")
                .put("privacy_policy_url", "https://www.apphost.example/" + catalog.catalog_id + "/privacy")
                .put("catalogs", catalogue.catalogs.stream().map(c -> Map.of(
                        "catalog_id", c.catalog_id, "label", c.label, "image_url", ex.url("images/" + c.catalog_id))).toList())
                .link("self", ex.url("visitor"));
    }

    /** The app configuration (ApiAppConfig), from the catalogue file. */
    Object config(Exchange ex) {
        return catalogue.config;
    }

    Object product(Exchange ex) {
        String catalog = ex.catalog();
        String id = ex.param("id");
        Catalogue.Audiobook audiobook = catalogue.audiobook(id);
        if (audiobook != null && audiobook.catalogs.contains(catalog)) return product(ex, audiobook);
        Catalogue.Cycle cycle = catalogue.cycle(id);
        if (cycle != null && cycle.catalogs.contains(catalog)) return product(ex, cycle);
        throw new ApiError(404, "No product " + id + " in catalog " + catalog);
    }

    /** An audiobook with its authors, categories, publisher, lectors and the cycles holding it. */
    Object audiobook(Exchange ex) {
        Catalogue.Audiobook a = catalogue.audiobook(ex.param("id"));
        if (a == null || !a.catalogs.contains(ex.catalog())) throw new ApiError(404, "No audiobook " + ex.param("id"));
        return new Hal()
                .put("id", a.id)
                .put("name", a.name)
                .put("description_html", a.description_html)
                .put("rating", a.rating)
                .put("rating_count", a.rating_count)
                .put("image_url", ex.url("images/" + a.id))
                .put("sample_url", ex.url("audio/" + a.id + "/sample"))
                .put("sample_duration_in_minutes", a.sample_duration_in_minutes)
                .put("duration", a.duration / 60)
                .link("self", ex.url("audiobooks/" + a.id))
                .embed("app:author", named(ex, "authors", a.authors))
                .embed("app:category", named(ex, "categories", a.categories))
                .embed("app:publisher", named(ex, "publishers", List.of(a.publisher)))
                .embed("app:lector", named(ex, "lectors", a.lectors))
                .embed("app:contained-in", catalogue.cycles.stream()
                        .filter(c -> c.audiobooks.contains(a.id) && c.catalogs.contains(ex.catalog()))
                        .map(c -> product(ex, c)).toList())
                .embed("app:attachment", a.attachments.stream().map(t -> new Hal()
                        .put("id", t.id)
                        .put("title", t.title)
                        .put("description", t.description)
                        .put("image_url", ex.url("images/" + t.id))
                        .put("starts_at_ms", t.starts_at_ms)
                        .put("stops_at_ms", t.stops_at_ms)
                        .link("self", ex.url("audiobooks/" + a.id + "/attachments/" + t.id))).toList());
    }

    /** A cycle of audiobooks (ApiPack). */
    Object cycle(Exchange ex) {
        Catalogue.Cycle c = catalogue.cycle(ex.param("id"));
        if (c == null || !c.catalogs.contains(ex.catalog())) throw new ApiError(404, "No cycle " + ex.param("id"));
        // The cycle's rating: all the ratings of its audiobooks together.
        List<Catalogue.Audiobook> books = c.audiobooks.stream().map(catalogue::audiobook).toList();
        int ratingCount = books.stream().mapToInt(b -> b.rating_count).sum();
        double ratingSum = books.stream().mapToDouble(b -> b.rating * b.rating_count).sum();
        return new Hal()
                .put("id", c.id)
                .put("name", c.name)
                .put("description_html", c.description_html)
                .put("rating", ratingCount == 0 ? 0f : (float) (ratingSum / ratingCount))
                .put("rating_count", ratingCount)
                .put("image_url", ex.url("images/" + c.id))
                .put("count", c.audiobooks.size())
                .link("self", ex.url("cycles/" + c.id))
                .link("app:product-list", ex.url("cycles/" + c.id + "/products"));
    }

    /** The categories that hold audiobooks of the catalog in the asked languages (ApiCategories). */
    Object categories(Exchange ex) {
        List<Catalogue.Audiobook> books = audiobooks(ex).toList();
        List<Hal> items = catalogue.categories.stream()
                .filter(c -> books.stream().anyMatch(b -> catalogue.inCategory(b, c.id)))
                .map(c -> category(ex, c)).toList();
        return new Hal().put("count", items.size()).link("self", ex.url("categories")).embed("app:category", items);
    }

    Object category(Exchange ex) {
        Catalogue.Named category = Catalogue.find(catalogue.categories, ex.param("id"));
        if (category == null) throw new ApiError(404, "No category " + ex.param("id"));
        return category(ex, category);
    }

    /** The languages of a catalog's content (ApiContentLangs). */
    Object contentLanguages(Exchange ex) {
        List<String> codes = catalogue.catalog(ex.catalog()).languages;
        return new Hal().put("languages", catalogue.languages.stream().filter(l -> codes.contains(l.code)).toList());
    }

    Object favourites(Exchange ex) {
        Accounts.Account account = ex.account();
        List<Hal> products = new ArrayList<>();
        for (String id : account.favourites) {
            Catalogue.Audiobook a = catalogue.audiobook(id);
            Catalogue.Cycle c = catalogue.cycle(id);
            if (a != null) products.add(product(ex, a));
            else if (c != null) products.add(product(ex, c));
        }
        return page(ex, "me/favourites", "app:product", products);
    }

    /** The user's saved positions (ApiPlaybackProgressesPage). */
    Object playbackProgresses(Exchange ex) {
        List<Hal> items = ex.account().progress.values().stream().map(this::progress).toList();
        return page(ex, "me/progress", "app:playback-progress", items);
    }

    Object playbackProgress(Exchange ex) {
        Accounts.Progress p = ex.account().progress.get(ex.param("audiobook"));
        if (p == null) throw new ApiError(404, "No progress for " + ex.param("audiobook"));
        return progress(p);
    }

    /** The audiobook playing last, on which device (ApiPlayer); empty before any playback. */
    Object player(Exchange ex) {
        Accounts.Progress p = ex.account().player;
        if (p == null) return new Hal();
        return new Hal()
                .put("device_id", p.deviceId())
                .put("device_name", p.device())
                .put("audiobook_id", p.audiobookId())
                .put("audiobook_name", catalogue.audiobook(p.audiobookId()).name);
    }

    /** The audiobooks started, most recent first (ApiRecentlyPlayed). */
    Object recentlyPlayed(Exchange ex) {
        List<String> ids = new ArrayList<>(ex.account().recentlyPlayed);
        java.util.Collections.reverse(ids);
        return new Hal().embed("app:product", ids.stream().map(id -> product(ex, catalogue.audiobook(id))).toList());
    }

    /** The feature switches of the user's catalog (ApiFeatures), from the catalogue file. */
    Object features(Exchange ex) {
        return new Hal().put("features", catalogue.features.get(ex.account().catalog));
    }

    /** The user's ratings, a page at a time (ApiRatingsPage). */
    Object ratings(Exchange ex) {
        List<Hal> items = ex.account().reviews.values().stream().map(this::rating).toList();
        return page(ex, "me/ratings", "app:rating", items);
    }

    /** The user's rating and review of one product (ApiProductReview); empty when there is none. */
    Object userReview(Exchange ex) {
        Accounts.Review r = ex.account().reviews.get(ex.param("product"));
        return r == null ? new Hal() : productReview(r);
    }

    /** The written reviews of a product by all users, newest first (ApiProductReviewsPage). */
    Object reviews(Exchange ex) {
        List<Hal> items = server.accounts.reviews(ex.param("product")).stream()
                .filter(r -> r.review() != null).map(this::productReview).toList();
        return page(ex, "catalogs/" + ex.param("catalog") + "/products/" + ex.param("product") + "/reviews",
                "app:user-product-review", items);
    }

    /** What to play after an audiobook: the others of its cycles, then its authors' and categories' (ApiRecommendedAfter). */
    Object recommendedAfter(Exchange ex) {
        Catalogue.Audiobook a = catalogue.audiobook(ex.param("id"));
        if (a == null) throw new ApiError(404, "No audiobook " + ex.param("id"));
        Accounts.Account account = ex.account();
        List<Catalogue.Audiobook> others = catalogue.audiobooks(account.catalog).filter(b -> !b.id.equals(a.id)).toList();
        List<Catalogue.Audiobook> picked = new ArrayList<>();
        catalogue.cycles.stream().filter(c -> c.audiobooks.contains(a.id))
                .forEach(c -> c.audiobooks.subList(c.audiobooks.indexOf(a.id) + 1, c.audiobooks.size())
                        .forEach(id -> others.stream().filter(b -> b.id.equals(id)).forEach(picked::add)));
        others.stream().filter(b -> b.authors.stream().anyMatch(a.authors::contains)).forEach(picked::add);
        others.stream().filter(b -> b.categories.stream().anyMatch(a.categories::contains)).forEach(picked::add);
        List<Hal> products = picked.stream().distinct().filter(b -> account.preferredLanguages.contains(b.language))
                .map(b -> product(ex, b)).toList();
        return new Hal().put("autoplay", !products.isEmpty()).embed("app:product", products);
    }

    /** The messages of the user's catalog, newest first (ApiInboxPage). */
    Object inbox(Exchange ex) {
        List<Hal> items = catalogue.messages.getOrDefault(ex.account().catalog, List.of()).stream()
                .sorted((x, y) -> y.created_at.compareTo(x.created_at))
                .map(m -> new Hal()
                        .put("id", m.id)
                        .put("created_at", m.created_at)
                        .put("title", m.title)
                        .put("content", m.content)
                        .put("deeplink", m.deeplink)
                        .put("is_highlighted", m.is_highlighted))
                .toList();
        return page(ex, "me/inbox", "app:message", items);
    }

    /** The user's kids and family devices with their limits (ApiAssociatedDevices). */
    Object devices(Exchange ex) {
        List<Accounts.Device> devices = ex.account().devices;
        return new Hal()
                .put("kids_limit", catalogue.device_limits.get("kids"))
                .put("family_limit", catalogue.device_limits.get("family"))
                .put("kids", devices.stream().filter(d -> d.kind.equals("kids")).map(d -> device(ex, d)).toList())
                .put("family", devices.stream().filter(d -> d.kind.equals("family")).map(d -> device(ex, d)).toList());
    }

    /** How the audiobook can be played: chapter files with their resolvable locations (ApiMedia). */
    Object media(Exchange ex) {
        Catalogue.Audiobook a = playable(ex, ex.param("audiobook"));
        List<Map<String, Object>> files = new ArrayList<>();
        List<Map<String, Object>> toc = new ArrayList<>();
        long size = 0;
        for (int i = 0; i < a.chapters(); i++) {
            Audio audio = new Audio(a.chapterSeconds(i));
            String location = ex.url("audiobooks/" + a.id + "/files/" + fileId(a, i));
            files.add(Map.of("id", fileId(a, i), "size_in_bytes", audio.length(),
                    "duration_in_ms", a.chapterSeconds(i) * 1000L, "stream_location", location, "file_location", location));
            toc.add(Map.of("title", "Chapter " + (i + 1), "duration_in_ms", a.chapterSeconds(i) * 1000L));
            size += audio.length();
        }
        return new Hal().put("audio_files", new Hal()
                .put("id", "files-" + a.id + a.mediaVersion())
                .put("size_in_bytes", size)
                .put("sample_duration_in_ms", a.sample_duration_in_minutes * 60_000)
                .put("files", files)
                .put("toc", toc));
    }

    /** What the user may do with the audiobook: listen when it is free, else buy the subscription. */
    Object licenseChannels(Exchange ex) {
        Catalogue.Audiobook a = playable(ex, ex.param("audiobook"));
        Hal channels = new Hal()
                // A listenable channel's licence runs for a day; the app asks again after that.
                .put("free", a.free ? Map.of("state", "CAN_LISTEN", "expires_at", iso(java.time.Instant.now().plusSeconds(86_400))) : null)
                .put("subscription", Map.of("state", a.free ? "NOT_AVAILABLE" : "CAN_BUY"))
                .put("subscription_banner", Map.of("visible", !a.free));
        Accounts.Account account = ex.account();
        // A one-off buy has no deeplink: the app can't sell it and sends the buyer instructions.
        String price = a.oneoff_price == null ? null : a.oneoff_price.get(account.catalog);
        if (price != null) channels.put("oneoff", Map.of("state", "CAN_BUY", "price", price));
        // Who the audiobook is shared with, among the user's own activated kids and family devices.
        if (!account.anonymous) {
            channels.embed("app:audiobook-sharing-info", new Hal()
                    .put("audiobook", a.id)
                    .put("can_manage_kids", true)
                    .put("kids_limit_left", devicesLeft(account, "kids"))
                    .put("kids", sharingEntries(account, "kids", a.id))
                    .put("can_manage_family", true)
                    .put("family_limit_left", devicesLeft(account, "family"))
                    .put("family", sharingEntries(account, "family", a.id)));
        }
        return channels;
    }

    private int devicesLeft(Accounts.Account account, String kind) {
        return catalogue.device_limits.get(kind) - (int) account.devices.stream().filter(d -> d.kind.equals(kind)).count();
    }

    private List<Map<String, Object>> sharingEntries(Accounts.Account account, String kind, String audiobookId) {
        return account.devices.stream().filter(d -> d.kind.equals(kind) && d.account != null).map(d -> Map.<String, Object>of(
                "user_id", d.account.id,
                "name", d.name,
                "shared", account.shared.getOrDefault(d.account.id, Set.of()).contains(audiobookId))).toList();
    }

    /** A chapter file's URL for the next hour (ApiExpirableUrl), if the user may listen to it. */
    Object fileLocation(Exchange ex) {
        Catalogue.Audiobook a = playable(ex, ex.param("id"));
        int file = fileIndex(a, ex.param("file"));
        if (file < 0) throw new ApiError(410, "Track no longer exists");
        if (!a.free) throw new ApiError(403, "Access denied");
        long expires = java.time.Instant.now().getEpochSecond() + 3600;
        return new Hal().put("url", ex.url("audio/" + a.id + "/" + file + "?expires=" + expires)).put("lifetime_in_seconds", 3600);
    }

    /** The audio of a chapter (until its URL expires) or of an audiobook's sample. */
    Object audio(Exchange ex) {
        Catalogue.Audiobook a = catalogue.audiobook(ex.param("id"));
        if (a == null) throw new ApiError(404, "No audiobook " + ex.param("id"));
        if (ex.param("file").equals("sample")) return new Audio(a.sample_duration_in_minutes * 60);
        int file = parseIndex(ex.param("file"));
        if (file < 0 || file >= a.chapters()) throw new ApiError(410, "Track no longer exists");
        String expires = ex.query("expires");
        if (expires == null || Long.parseLong(expires) < java.time.Instant.now().getEpochSecond()) {
            throw new ApiError(403, "Link expired");
        }
        return new Audio(a.chapterSeconds(file));
    }

    /** The id of a chapter's file in the audiobook's current media. */
    private static String fileId(Catalogue.Audiobook a, int chapter) {
        return a.id + "-" + chapter + a.mediaVersion();
    }

    /** The chapter of a file of the audiobook's current media, or -1 (a file of earlier media, or none). */
    private static int fileIndex(Catalogue.Audiobook a, String fileId) {
        for (int i = 0; i < a.chapters(); i++) {
            if (fileId(a, i).equals(fileId)) return i;
        }
        return -1;
    }

    /** The audiobook of a media request by the signed-in user: 403 outside the user's catalog. */
    private Catalogue.Audiobook playable(Exchange ex, String id) {
        Accounts.Account account = ex.account();
        Catalogue.Audiobook a = catalogue.audiobook(id);
        if (a == null) throw new ApiError(404, "No audiobook " + id);
        if (!a.catalogs.contains(account.catalog)) throw new ApiError(403, "Product is not available in this country");
        return a;
    }

    private static int parseIndex(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The audiobooks the user has started, last started first unless sorted (a products page). */
    Object shelf(Exchange ex) {
        List<Catalogue.Audiobook> books = shelfBooks(ex.account());
        return page(ex, "me/shelf", "app:product", sorted(ex, books).stream().map(b -> product(ex, b)).toList());
    }

    /** The cycles that hold audiobooks of the user's shelf (a products page). */
    Object shelfCycles(Exchange ex) {
        List<Catalogue.Audiobook> books = shelfBooks(ex.account());
        List<Hal> cycles = catalogue.cycles.stream()
                .filter(c -> books.stream().anyMatch(b -> c.audiobooks.contains(b.id)))
                .map(c -> product(ex, c)).toList();
        return page(ex, "me/shelf/cycles", "app:product", cycles);
    }

    /** The ways to activate the subscription in the catalog asked for (ApiActivationMethods). */
    Object activationMethods(Exchange ex) {
        return new Hal().put("methods", catalogue.activation_methods.getOrDefault(ex.catalog(), List.of()));
    }

    private List<Catalogue.Audiobook> shelfBooks(Accounts.Account account) {
        List<String> ids = new ArrayList<>(account.recentlyPlayed);
        java.util.Collections.reverse(ids);
        return ids.stream().map(catalogue::audiobook).toList();
    }

    /**
     * The "sort" and "order" parameters the app sets (name, author, rating, published_at, added_at;
     * asc or desc); published_at is the file's order, added_at and default keep the list's order.
     */
    private List<Catalogue.Audiobook> sorted(Exchange ex, List<Catalogue.Audiobook> books) {
        String sort = ex.query("sort");
        java.util.Comparator<Catalogue.Audiobook> by = switch (sort == null ? "default" : sort) {
            case "name" -> java.util.Comparator.comparing(b -> b.name);
            case "author" -> java.util.Comparator.comparing(this::authorNames);
            case "rating" -> java.util.Comparator.comparing(b -> b.rating);
            case "published_at" -> java.util.Comparator.comparing(catalogue.audiobooks::indexOf);
            default -> null;
        };
        if (by == null) return books;
        return books.stream().sorted("desc".equals(ex.query("order")) ? by.reversed() : by).toList();
    }

    /** The home screen (ApiScreen): search, the best rated, the newest, the top categories. */
    Object homeScreen(Exchange ex) {
        Accounts.Account account = ex.account();
        List<Catalogue.Audiobook> books = userBooks(account);
        List<Catalogue.Audiobook> best = books.stream().sorted((x, y) -> Float.compare(y.rating, x.rating)).limit(6).toList();
        List<Catalogue.Audiobook> newest = new ArrayList<>(books);
        java.util.Collections.reverse(newest);
        return new Hal().embed("app:screen-section", List.of(
                section("search", "search-box", null),
                section("best-rated", "product-grid", "Best rated").embed("app:product", best.stream().map(b -> product(ex, b)).toList()),
                section("new", "product-grid", "New").embed("app:product", newest.stream().limit(6).map(b -> product(ex, b)).toList()),
                categoryList(ex, books)));
    }

    /**
     * The legacy home (ApiHome): sections of blocks that open deeplinks; a banner slider of the
     * newest audiobooks, a row of the best rated, the top categories.
     */
    Object legacyHome(Exchange ex) {
        List<Catalogue.Audiobook> books = userBooks(ex.account());
        List<Catalogue.Audiobook> newest = new ArrayList<>(books);
        java.util.Collections.reverse(newest);
        List<Map<String, Object>> sections = new ArrayList<>();
        sections.add(homeSection("new", "New", "slides", "top_banner", null,
                newest.stream().limit(3).map(b -> homeBlock(b.name, authorNames(b), ex.url("images/" + b.id),
                        Commands.deeplink("audiobook/" + b.id))).toList()));
        sections.add(homeSection("best-rated", "Best rated", "horizontal", "audiobooks", null,
                books.stream().sorted((x, y) -> Float.compare(y.rating, x.rating)).limit(6)
                        .map(b -> homeBlock(b.name, authorNames(b), ex.url("images/" + b.id), Commands.deeplink("audiobook/" + b.id)))
                        .toList()));
        sections.add(homeSection("categories", "Categories", "vertical", "group", Commands.deeplink("category-list"),
                catalogue.categories.stream()
                        .filter(c -> c.parent == null && books.stream().anyMatch(b -> catalogue.inCategory(b, c.id)))
                        .map(c -> homeBlock(c.name, null, ex.url("images/" + c.id), Commands.deeplink("category/" + c.id)))
                        .toList()));
        sections.removeIf(section -> ((List<?>) section.get("block")).isEmpty());
        return new Hal().put("section", sections);
    }

    private static Map<String, Object> homeSection(String id, String label, String type, String blockType, String deeplink,
                                                   List<Map<String, Object>> blocks) {
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("id", id);
        section.put("label", label);
        section.put("deeplink", deeplink);
        section.put("type", type);
        section.put("block_type", blockType);
        section.put("block", blocks);
        return section;
    }

    private static Map<String, Object> homeBlock(String title, String subtitle, String imageUrl, String deeplink) {
        Map<String, Object> block = new LinkedHashMap<>();
        block.put("title", title);
        block.put("subtitle", subtitle);
        block.put("image_url", imageUrl);
        block.put("deeplink", deeplink);
        return block;
    }

    /** The catalogue screen (ApiScreen): the top categories, then a grid per category. */
    Object catalogScreen(Exchange ex) {
        List<Catalogue.Audiobook> books = userBooks(ex.account());
        List<Hal> sections = new ArrayList<>();
        sections.add(categoryList(ex, books));
        catalogue.categories.stream().filter(c -> c.parent == null).forEach(c -> {
            List<Hal> products = books.stream().filter(b -> catalogue.inCategory(b, c.id)).map(b -> product(ex, b)).toList();
            if (!products.isEmpty()) sections.add(section(c.id, "product-grid", c.name).embed("app:product", products));
        });
        return new Hal().embed("app:screen-section", sections);
    }

    private static Hal section(String id, String type, String title) {
        return new Hal().put("id", id).put("type", type).put("tracking_id", id).put("title", title);
    }

    private Hal categoryList(Exchange ex, List<Catalogue.Audiobook> books) {
        return section("categories", "category-list", null)
                .embed("app:category", catalogue.categories.stream()
                        .filter(c -> c.parent == null && books.stream().anyMatch(b -> catalogue.inCategory(b, c.id)))
                        .map(c -> category(ex, c)).toList())
                .embed("app:club-category", List.of());
    }

    /** The audiobooks of the user's catalog in the user's languages. */
    private List<Catalogue.Audiobook> userBooks(Accounts.Account account) {
        return catalogue.audiobooks(account.catalog).filter(b -> account.preferredLanguages.contains(b.language)).toList();
    }

    /**
     * Where search looks and which facets the user's catalog sets (ApiAlgoliaSearchContext): its
     * languages; the app narrows them with languages[] (the preferred ones, or one chosen in search).
     */
    Object searchContext(Exchange ex) {
        Accounts.Account account = ex.account();
        return new Hal()
                .put("index", "products")
                .put("select_facets", catalogue.catalog(account.catalog).languages.stream().map(l -> Map.of("name", "language", "value", l)).toList())
                .put("restrict_facets", List.of(Map.of("name", "catalog", "value", account.catalog)));
    }

    /** The products of an author, lector, publisher, category or cycle, a page at a time. */
    Object productList(Exchange ex) {
        String kind = ex.param("kind");
        String id = ex.param("id");
        List<Hal> products;
        if (kind.equals("cycles")) {
            Catalogue.Cycle cycle = catalogue.cycle(id);
            if (cycle == null) throw new ApiError(404, "No cycle " + id);
            products = audiobooks(ex).filter(a -> cycle.audiobooks.contains(a.id))
                    .sorted((x, y) -> cycle.audiobooks.indexOf(x.id) - cycle.audiobooks.indexOf(y.id))
                    .map(a -> product(ex, a)).toList();
        } else {
            List<Catalogue.Named> list = catalogue.kind(kind);
            if (list == null || Catalogue.find(list, id) == null) throw new ApiError(404, "No " + kind + " " + id);
            Predicate<Catalogue.Audiobook> holds = switch (kind) {
                case "authors" -> a -> a.authors.contains(id);
                case "lectors" -> a -> a.lectors.contains(id);
                case "publishers" -> a -> id.equals(a.publisher);
                default -> a -> catalogue.inCategory(a, id);
            };
            products = sorted(ex, audiobooks(ex).filter(holds).toList()).stream().map(a -> product(ex, a)).toList();
        }
        return page(ex, kind + "/" + id + "/products", "app:product", products);
    }

    /**
     * Search in an index: filters as the app builds them (name:'value' terms, OR inside
     * parentheses, AND between groups), the query matched against titles and authors, a page of
     * PAGE_SIZE (0-based), in the shape of app.repository2.SearchResultPage.
     */
    Object search(Exchange ex) {
        if (!ex.param("index").equals("products")) throw new ApiError(404, "No index " + ex.param("index"));
        String query = ex.query("query") == null ? "" : ex.query("query").toLowerCase(Locale.ROOT);
        List<String> languages = ex.queryAll("languages[]");
        // The filter parser understands only name:'value' terms joined by OR inside parentheses
        // and by AND between groups. Algolia's filter syntax also has NOT, numeric comparisons and
        // unquoted values, which this stub does not read as Algolia would.
        List<List<String[]>> groups = filters(ex.query("filters"));
        List<Catalogue.Audiobook> hits = catalogue.audiobooks.stream()
                .filter(a -> groups.stream().allMatch(g -> g.stream().anyMatch(t -> facet(a, t[0]).contains(t[1]))))
                .filter(a -> languages.isEmpty() || languages.contains(a.language))
                .filter(a -> a.name.toLowerCase(Locale.ROOT).contains(query) || authorNames(a).toLowerCase(Locale.ROOT).contains(query))
                .toList();
        int page = ex.queryInt("page", 0);
        int from = Math.min(page * PAGE_SIZE, hits.size());
        int to = Math.min(from + PAGE_SIZE, hits.size());
        return new Hal()
                .put("products", hits.subList(from, to).stream().map(a -> foundProduct(ex, a)).toList())
                .put("total", hits.size())
                .put("nextPageIndex", to < hits.size() ? page + 1 : null);
    }

    /** A placeholder cover: one solid image for every id. */
    Object image(Exchange ex) {
        try (InputStream in = Resources.class.getResourceAsStream("placeholder.png")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A test file of the app's network diagnostic: {size} bytes of a fixed pattern (byte i is i % 251). */
    Object diagnosticFile(Exchange ex) {
        int size = parseIndex(ex.param("size"));
        if (size < 0 || size > 16 << 20) throw new ApiError(404, "No test file " + ex.param("size"));
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) bytes[i] = (byte) (i % 251);
        return bytes;
    }

    private Hal product(Exchange ex, Catalogue.Audiobook a) {
        return new Hal()
                .put("id", a.id)
                .put("name", a.name)
                .put("rating", a.rating)
                .put("rating_count", a.rating_count)
                .put("image_url", ex.url("images/" + a.id))
                .put("description", authorNames(a))
                .put("deeplink", Commands.deeplink("audiobook/" + a.id))
                .link("self", ex.url("products/" + a.id))
                .link("app:audiobook", ex.url("audiobooks/" + a.id));
    }

    private Hal product(Exchange ex, Catalogue.Cycle c) {
        return new Hal()
                .put("id", c.id)
                .put("name", c.name)
                .put("image_url", ex.url("images/" + c.id))
                .put("deeplink", Commands.deeplink("cycle/" + c.id))
                .link("self", ex.url("products/" + c.id))
                .link("app:cycle", ex.url("cycles/" + c.id));
    }

    /** A search hit in the fields of the app's Product entity. */
    private Map<String, Object> foundProduct(Exchange ex, Catalogue.Audiobook a) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", a.id);
        p.put("linkSelf", ex.url("products/" + a.id));
        p.put("name", a.name);
        p.put("rating", a.rating);
        p.put("ratingCount", a.rating_count);
        p.put("imageUrl", ex.url("images/" + a.id));
        p.put("description", authorNames(a));
        p.put("linkAudiobook", ex.url("audiobooks/" + a.id));
        return p;
    }

    private Hal rating(Accounts.Review r) {
        return new Hal().put("id", r.id()).put("value", r.rating()).put("product_id", r.productId()).put("rated_at", iso(r.at()));
    }

    private Hal productReview(Accounts.Review r) {
        Hal hal = new Hal().embed("app:rating", rating(r));
        if (r.review() != null) {
            hal.embed("app:review", new Hal()
                    .put("id", r.id())
                    .put("product_id", r.productId())
                    .put("status", "accepted")
                    .put("review", r.review())
                    .put("author_signature", r.author())
                    .put("reviewed_at", iso(r.at())));
        }
        return hal;
    }

    private Hal device(Exchange ex, Accounts.Device d) {
        return new Hal()
                .put("id", d.id)
                .put("name", d.name)
                .put("status", d.activatedAt != null ? "activated" : "pending")
                .put("code", d.kind.equals("kids") ? d.code : null)
                .put("activation_url", d.kind.equals("family") ? Commands.activationUrl(d.code) : null)
                .put("created_at", iso(d.createdAt))
                .put("activated_at", d.activatedAt == null ? null : iso(d.activatedAt));
    }

    private static String iso(java.time.Instant instant) {
        return java.time.format.DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
    }

    private Hal category(Exchange ex, Catalogue.Named c) {
        return new Hal()
                .put("id", c.id)
                .put("name", c.name)
                .link("self", ex.url("categories/" + c.id))
                .link("app:parent-category", c.parent == null ? null : ex.url("categories/" + c.parent))
                .link("app:product-list", ex.url("categories/" + c.id + "/products"));
    }

    private List<Hal> named(Exchange ex, String kind, List<String> ids) {
        return ids.stream().map(id -> Catalogue.find(catalogue.kind(kind), id)).map(n -> new Hal()
                .put("id", n.id)
                .put("name", n.name)
                .link("self", ex.url(kind + "/" + n.id))
                .link("app:product-list", ex.url(kind + "/" + n.id + "/products"))).toList();
    }

    private Hal progress(Accounts.Progress p) {
        int durationInMs = catalogue.audiobook(p.audiobookId()).duration * 1000;
        return new Hal()
                .put("product_id", p.audiobookId())
                .put("position", p.position())
                .put("device", p.device())
                .put("device_id", p.deviceId())
                .put("progress", (int) Math.min(100, 100L * p.position() / durationInMs));
    }

    /** The catalog's audiobooks, in the languages[] asked for (all when none). */
    private java.util.stream.Stream<Catalogue.Audiobook> audiobooks(Exchange ex) {
        List<String> languages = ex.queryAll("languages[]");
        return catalogue.audiobooks(ex.catalog()).filter(a -> languages.isEmpty() || languages.contains(a.language));
    }

    /** One page (1-based "page", "limit") of a list, with a "next" link while more follow. */
    private Hal page(Exchange ex, String path, String relation, List<Hal> items) {
        int limit = Math.max(1, ex.queryInt("limit", PAGE_SIZE));
        int page = Math.max(1, ex.queryInt("page", 1));
        int pages = Math.max(1, (items.size() + limit - 1) / limit);
        int from = Math.min((page - 1) * limit, items.size());
        int to = Math.min(from + limit, items.size());
        String catalog = ex.query("catalog") == null ? "" : "&catalog=" + ex.query("catalog");
        return new Hal()
                .put("page", page)
                .put("pages", pages)
                .put("total", items.size())
                .link("self", ex.url(path + "?page=" + page + "&limit=" + limit + catalog))
                .link("next", page < pages ? ex.url(path + "?page=" + (page + 1) + "&limit=" + limit + catalog) : null)
                .embed(relation, items.subList(from, to));
    }

    private String authorNames(Catalogue.Audiobook a) {
        return a.authors.stream().map(id -> Catalogue.find(catalogue.authors, id).name).collect(Collectors.joining(", "));
    }

    /** The value of a facet of an audiobook: its language or its catalogs. */
    private static List<String> facet(Catalogue.Audiobook a, String name) {
        return switch (name) {
            case "language" -> List.of(a.language);
            case "catalog" -> a.catalogs;
            default -> List.of();
        };
    }

    /** "(a:'x' OR b:'y') AND c:'z'" -> [[a,x],[b,y]], [[c,z]]. */
    private static List<List<String[]>> filters(String filters) {
        List<List<String[]>> groups = new ArrayList<>();
        if (filters == null || filters.isBlank()) return groups;
        for (String group : filters.split(" AND ")) {
            groups.add(Arrays.stream(group.replace("(", "").replace(")", "").split(" OR "))
                    .map(term -> term.trim().split(":", 2))
                    .map(t -> new String[] {t[0], t[1].replace("'", "")})
                    .toList());
        }
        return groups;
    }
}
