/*
 * Holds a parsed deeplink as a destination plus up to two string arguments, compared by value so
 * two links with the same parts are equal.
 */
package app.deeplink.navigation

import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination

/**
 * Represents a parsed deeplink
 */
class Deeplink(val method: DeeplinkDestination, val arg1: String?, val arg2: String?) {

    /**
     * Construction throws IllegalStateException when the destination requires an argument that is
     * null, so every instance carries what its destination needs.
     */
    init {
        check(!(method.requiresArg1 && (!method.requiresArg1 || arg1 == null)))
        check(!method.requiresArg2 || method.requiresArg2 && arg2 != null)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Deeplink) return false

        if (method != other.method) return false
        if (arg1 != other.arg1) return false
        if (arg2 != other.arg2) return false

        return true
    }

    /**
     * Combines the three fields with multiplier 31, with null arguments counting as 0, which keeps
     * it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + (arg1?.hashCode() ?: 0)
        result = 31 * result + (arg2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Deeplink(method=$method, arg1=$arg1, arg2=$arg2)"
    }
}
