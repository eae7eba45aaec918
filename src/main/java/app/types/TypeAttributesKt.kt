/*
 * Builds JavaTypeAttributes for a usage value with default flexibility and no default type, and
 * fills the visited set through u0_2.d only when typeParameter is given.
 */
package app.types

import dg.e1_2
import ef.u0_2
import rh.r1_2

internal fun r1_2.createTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: e1_2? = null
): JavaTypeAttributes =
    JavaTypeAttributes(
        howThisTypeIsUsed = this,
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter,
        visitedTypeParameters = typeParameter?.let { u0_2.d(it) }
    )
