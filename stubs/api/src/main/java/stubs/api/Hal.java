// Part of the API stand-in (see ApiServer): a HAL resource being built, as the app's models read
// it (fields, "_links" rel -> {"href"}, "_embedded" rel -> resource or list).
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.List;

final class Hal {
    private static final Gson GSON = new Gson();
    private final JsonObject json = new JsonObject();

    /** A plain field; null values are left out, other objects and lists go through Gson. */
    Hal put(String name, Object value) {
        if (value != null) json.add(name, toJson(value));
        return this;
    }

    private static JsonElement toJson(Object value) {
        if (value instanceof Hal hal) return hal.json;
        if (value instanceof List<?> list) {
            JsonArray array = new JsonArray();
            list.forEach(e -> array.add(toJson(e)));
            return array;
        }
        return GSON.toJsonTree(value);
    }

    Hal link(String relation, String href) {
        if (href == null) return this;
        JsonObject links = json.has("_links") ? json.getAsJsonObject("_links") : new JsonObject();
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        if (href.contains("{")) link.addProperty("templated", true);
        links.add(relation, link);
        json.add("_links", links);
        return this;
    }

    Hal embed(String relation, List<Hal> resources) {
        JsonArray array = new JsonArray();
        resources.forEach(r -> array.add(r.json));
        embedded().add(relation, array);
        return this;
    }

    Hal embed(String relation, Hal resource) {
        if (resource != null) embedded().add(relation, resource.json);
        return this;
    }

    private JsonObject embedded() {
        if (!json.has("_embedded")) json.add("_embedded", new JsonObject());
        return json.getAsJsonObject("_embedded");
    }

    JsonObject json() {
        return json;
    }
}
