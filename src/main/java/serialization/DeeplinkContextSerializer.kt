/*
 * Stores an optional deeplink context in an rx-preferences Preference as JSON text, with the empty
 * string standing for no value.
 */
package serialization

import android.content.Context
import com.elnetec.data.memory.entity.DeeplinkContext
import com.f2prateek.rx.preferences2.Preference
import kotlinx.serialization.json.Json
import app.optional.Optional
import app.optional.toOptional

class DeeplinkContextSerializer(private val c: Context) :
    Preference.Converter<Optional<DeeplinkContext>> {

    override fun deserialize(serialized: String): Optional<DeeplinkContext> =
        when {
            // Empty text means absent; any other text must be valid JSON for DeeplinkContext, or
            // decodeFromString throws.
            serialized == "" -> Optional.empty()
            else -> Json.decodeFromString(DeeplinkContext.serializer(), serialized).toOptional()
        }

    override fun serialize(value: Optional<DeeplinkContext>): String =
        when {
            // requirePresent is reached only after isPresent has been checked.
            value.isPresent -> Json.encodeToString(DeeplinkContext.serializer(), value.requirePresent())
            else -> ""
        }

    companion object
}
