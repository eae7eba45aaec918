/*
 * Lets an rx-preferences Preference store the headphone double-click action as a string. Both
 * directions are handed to the action type's own serialize and fromSerialized, which take the held
 * Context.
 */
package serialization

import android.content.Context
import com.f2prateek.rx.preferences2.Preference
import app.model.HeadphoneDoubleClickAction

class ContextualSerializer(
    private val context: Context
) : Preference.Converter<HeadphoneDoubleClickAction> {

    override fun deserialize(serialized: String): HeadphoneDoubleClickAction =
        HeadphoneDoubleClickAction.fromSerialized(context, serialized)

    override fun serialize(value: HeadphoneDoubleClickAction): String =
        value.serialize(context)
}
