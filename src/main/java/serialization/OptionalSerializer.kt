/*
 * Stores optional auto-snooze settings in an rx-preferences Preference. An empty string stands for
 * absence, and a present value goes through the settings type's own parse and serialize.
 */
package serialization

import com.f2prateek.rx.preferences2.Preference
import app.optional.Optional
import app.optional.toOptional
import snooze.AutoSnoozeSettings

class OptionalSerializer : Preference.Converter<Optional<AutoSnoozeSettings>> {

    override fun deserialize(serialized: String): Optional<AutoSnoozeSettings> =
        when {
            // Only the exact empty string counts as absent; whitespace or any other text is passed
            // to parse.
            serialized == "" -> Optional.empty()
            else -> AutoSnoozeSettings.parse(serialized).toOptional()
        }

    override fun serialize(value: Optional<AutoSnoozeSettings>): String =
        when {
            value.isPresent -> value.requirePresent().serialize()
            else -> ""
        }

    companion object
}
