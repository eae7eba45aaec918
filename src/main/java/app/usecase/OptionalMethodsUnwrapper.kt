/*
 * Flattens resolved Optional activation methods into a plain list, keeping order and dropping each
 * Optional whose getOrNull gives null.
 */
package app.usecase

import app.optional.Optional
import app.optional.getOrNull
import com.elnetec.data.memory.entity.ActivationMethod

internal class OptionalMethodsUnwrapper : (List<Optional<ActivationMethod>>) -> List<ActivationMethod> {
    override fun invoke(optionalActivationMethodList: List<Optional<ActivationMethod>>): List<ActivationMethod> =
        optionalActivationMethodList.mapNotNull { it.getOrNull() }
}
