package app.network

import ch.halarious.core.HalDeserializer
import ch.halarious.core.HalExclusionStrategy
import ch.halarious.core.HalResource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Reads every HalResource (the API models) with halarious' HalDeserializer for its own class, so
 * "_links" land in the HalLink fields and "_embedded" in the HalEmbedded ones. It runs in a Gson
 * of its own, because halarious asks its context for the plain fields, which must not come back
 * here. Writing stays Gson's.
 */
object HalResourceTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType
        if (!HalResource::class.java.isAssignableFrom(rawType)) return null
        val halGson = GsonBuilder()
            .registerTypeAdapter(HalResource::class.java, HalDeserializer(rawType))
            .setExclusionStrategies(HalExclusionStrategy())
            .create()
        val writer = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = writer.write(out, value)

            @Suppress("UNCHECKED_CAST")
            override fun read(reader: JsonReader): T =
                halGson.fromJson(gson.getAdapter(JsonElement::class.java).read(reader), HalResource::class.java) as T
        }
    }
}
