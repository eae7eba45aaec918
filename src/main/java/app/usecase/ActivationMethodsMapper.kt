/*
 * Unpacks the activation-method container into its plain list, keeping the Google subscription
 * flag beside it.
 */
package app.usecase

import com.elnetec.data.memory.entity.ActivationMethod
import com.elnetec.data.memory.entity.ActivationMethods

internal class ActivationMethodsMapper : (Pair<ActivationMethods, Boolean>) -> Pair<List<ActivationMethod>, Boolean> {
    override fun invoke(methodsPair: Pair<ActivationMethods, Boolean>): Pair<List<ActivationMethod>, Boolean> {
        val (methods, isGoogleSubsEnabledAndSupported) = methodsPair
        // Only the list leaves the container; the flag passes through unchanged.
        return methods.methods to isGoogleSubsEnabledAndSupported
    }
}
