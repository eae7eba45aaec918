// Part of the API stand-in (see ApiServer): the catalogue, read from catalogue.json beside this
// file, and the lookups the handlers make in it.
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

final class Catalogue {

    static final class Catalog {
        String catalog_id, label, country, currency, locale;
        List<String> languages;
    }

    static final class Language {
        String code, native_name;
    }

    /** An author, lector, publisher or category: the things a product list hangs off. */
    static final class Named {
        String id, name, parent;
    }

    static final class Audiobook {
        String id, name, language, publisher, description_html;
        List<String> catalogs, categories, authors, lectors;
        int duration, sample_duration_in_minutes, rating_count;
        float rating;
        /** Everyone may listen to a free audiobook; the others need a subscription. */
        boolean free;
        /** How often its media was published again since the start (ApiServer.republishMedia). */
        volatile int republished;

        /** The version of its media, a suffix of the media's container and file ids ("" for the first). */
        String mediaVersion() {
            return republished == 0 ? "" : "-v" + (republished + 1);
        }
        /** Catalog id -> the price of buying this audiobook alone, where it is sold so (not through the app). */
        Map<String, String> oneoff_price;
        /** Extra material that comes with the audiobook (a map, pictures), shown beside its chapters. */
        List<Attachment> attachments = List.of();

        /** Chapters of at most an hour, the last one taking the rest. */
        int chapters() {
            return Math.max(1, (duration + 3599) / 3600);
        }

        int chapterSeconds(int chapter) {
            int length = duration / chapters();
            return chapter == chapters() - 1 ? duration - length * (chapters() - 1) : length;
        }
    }

    static final class Attachment {
        String id, title, description;
        Integer starts_at_ms, stops_at_ms;
    }

    static final class Cycle {
        String id, name, description_html;
        List<String> catalogs, audiobooks;
    }

    static final class Message {
        String id, created_at, title, content, deeplink;
        boolean is_highlighted;
    }

    static final class User {
        String email, password, catalog, first_name;
    }

    String default_catalog;
    List<Catalog> catalogs;
    List<Language> languages;
    List<Named> categories, authors, lectors, publishers;
    List<Audiobook> audiobooks;
    List<Cycle> cycles;
    List<User> users;
    JsonObject config;
    /** Catalog id -> its inbox messages. */
    Map<String, List<Message>> messages;
    /** Catalog id -> the ways to activate the subscription there (ApiActivationMethod fields). */
    Map<String, List<Map<String, Object>>> activation_methods;
    /** How many kids and family devices a user may add. */
    Map<String, Integer> device_limits;
    /** Catalog id -> its feature switches (label, variant). */
    Map<String, List<Map<String, String>>> features;
    int token_lifetime_in_seconds;

    static Catalogue load() {
        try (Reader in = new InputStreamReader(
                Objects.requireNonNull(Catalogue.class.getResourceAsStream("catalogue.json")), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Catalogue.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Catalog catalog(String id) {
        return catalogs.stream().filter(c -> c.catalog_id.equals(id)).findFirst().orElse(null);
    }

    Audiobook audiobook(String id) {
        return audiobooks.stream().filter(a -> a.id.equals(id)).findFirst().orElse(null);
    }

    Cycle cycle(String id) {
        return cycles.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** The list of authors, lectors, publishers or categories named by a product-list link. */
    List<Named> kind(String kind) {
        return switch (kind) {
            case "authors" -> authors;
            case "lectors" -> lectors;
            case "publishers" -> publishers;
            case "categories" -> categories;
            default -> null;
        };
    }

    static Named find(List<Named> list, String id) {
        return list.stream().filter(n -> n.id.equals(id)).findFirst().orElse(null);
    }

    /** The audiobooks of a catalog, in the file's order. */
    Stream<Audiobook> audiobooks(String catalog) {
        return audiobooks.stream().filter(a -> a.catalogs.contains(catalog));
    }

    /** Whether the category or one of its subcategories holds the audiobook. */
    boolean inCategory(Audiobook audiobook, String categoryId) {
        return audiobook.categories.stream().anyMatch(c -> {
            for (Named n = find(categories, c); n != null; n = n.parent == null ? null : find(categories, n.parent)) {
                if (n.id.equals(categoryId)) return true;
            }
            return false;
        });
    }
}
