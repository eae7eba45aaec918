/*
 * Converts the Wi-Fi download policy to and from the string stored by an rx-preferences
 * Preference. It passes the held Context in both directions and leaves the actual encoding to the
 * policy type.
 */
package serialization

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import app.model.WifiDownloadPolicy

class ContextualDetailSerializer(
    private val c: Context
) : Preference.Converter<WifiDownloadPolicy> {

    override fun deserialize(serialized: String): WifiDownloadPolicy =
        WifiDownloadPolicy.fromSerialized(c, serialized)

    override fun serialize(value: WifiDownloadPolicy): String =
        value.serialize(c)
}
