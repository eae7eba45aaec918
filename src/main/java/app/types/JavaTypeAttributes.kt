/*
 * Carries the attributes used when handling a Java type: how it is used, flexibility, rawness,
 * whether it is for an annotation parameter, the visited type parameters and a default type. Every
 * with- method and every override returning JavaTypeAttributes builds a new instance rather than
 * changing fields. The overrides a, b and c expose the private fields to the y_2 side.
 */
package app.types

import dg.e1_2
import ef.u0_2
import app.types.c_2
import rh.o0_2
import rh.r1_2
import rh.y_2

data class JavaTypeAttributes(
    private val howThisTypeIsUsed: r1_2,
    val flexibility: c_2 = c_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<e1_2>? = null,
    private val defaultType: o0_2? = null
) : y_2(
    howThisTypeIsUsed,
    visitedTypeParameters,
    defaultType
) {
    override fun a(): o0_2? = defaultType

    override fun b(): r1_2 = howThisTypeIsUsed

    override fun c(): Set<e1_2>? = visitedTypeParameters

    // Copy whose visited type parameters are derived from the current set and typeParameter
    override fun d(typeParameter: e1_2): JavaTypeAttributes =
        copy(visitedTypeParameters = c()?.let { u0_2.n(it, typeParameter) } ?: u0_2.d(typeParameter))

    /**
     * Keeps the visited type parameters and the default type, so it acts like copy(isRaw = isRaw).
     */
    fun withIsRaw(isRaw: Boolean): JavaTypeAttributes =
        JavaTypeAttributes(
            howThisTypeIsUsed = howThisTypeIsUsed,
            flexibility = flexibility,
            isRaw = isRaw,
            isForAnnotationParameter = isForAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters,
            defaultType = defaultType
        )

    /**
     * Replaces only the default type, which a() then returns.
     */
    override fun k(defaultType: o0_2?): JavaTypeAttributes =
        JavaTypeAttributes(
            howThisTypeIsUsed = howThisTypeIsUsed,
            flexibility = flexibility,
            isRaw = isRaw,
            isForAnnotationParameter = isForAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters,
            defaultType = defaultType
        )

    fun withFlexibility(flexibility: c_2): JavaTypeAttributes =
        JavaTypeAttributes(
            howThisTypeIsUsed = howThisTypeIsUsed,
            flexibility = flexibility,
            isRaw = isRaw,
            isForAnnotationParameter = isForAnnotationParameter,
            visitedTypeParameters = visitedTypeParameters,
            defaultType = defaultType
        )

    /**
     * Ignores visitedTypeParameters, so instances that differ only in that set compare equal, and
     * hashCode uses the same fields.
     */
    override fun equals(other: Any?): Boolean {
        val otherType = other as? JavaTypeAttributes ?: return false
        return otherType.a() == a() &&
            otherType.b() == b() &&
            otherType.flexibility == flexibility &&
            otherType.isRaw == isRaw &&
            otherType.isForAnnotationParameter == isForAnnotationParameter
    }

    /**
     * Each step is result = result * 32 + next, because += adds result back in. For example, null
     * default type, b hash 5, flexibility hash 2, raw and not for an annotation give 0, 5, 162,
     * 5185, 165920. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = a()?.hashCode() ?: 0
        result += result * 31 + b().hashCode()
        result += result * 31 + flexibility.hashCode()
        result += result * 31 + if (isRaw) 1 else 0
        result += result * 31 + if (isForAnnotationParameter) 1 else 0
        return result
    }

    /**
     * Unlike equals, this also prints visitedTypeParameters.
     */
    override fun toString(): String = "JavaTypeAttributes(howThisTypeIsUsed=" +
            b() +
            ", flexibility=" +
            flexibility +
            ", isRaw=" +
            isRaw +
            ", isForAnnotationParameter=" +
            isForAnnotationParameter +
            ", visitedTypeParameters=" +
            c() +
            ", defaultType=" +
            a() +
            ')'
}
