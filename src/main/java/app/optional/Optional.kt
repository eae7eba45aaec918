/*
 * Holds an optional non-null value as either the shared Empty object or a Present wrapper, made
 * only through the companion's factories because the constructor is private. Both kinds compare
 * and hash by the wrapped value alone.
 */
package app.optional

/**
 * Empty carries a null value and Present a non-null one, so isPresent is just a null check on
 * value.
 */
sealed class Optional<out T : Any> private constructor(
    val value: T? = null
) {
    val isPresent: Boolean get() = value != null

    fun requirePresent(): T = value ?: throw NoSuchElementException("No value present")

    fun getOrElse(other: @UnsafeVariance T): T = value ?: other

    /**
     * Two Present instances with equal values are equal, and a Present never equals Empty because
     * its value is non-null.
     */
    override fun equals(other: Any?): Boolean = this === other || other is Optional<*> && value == other.value

    /**
     * Kotlin's nullable hashCode gives 0 for Empty.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.let {
        if (it != null) "Optional[$it]" else "Optional.EMPTY"
    }

    companion object {
        fun <T : Any> ofNullable(value: T?): Optional<T> = if (value != null) of(value) else empty()

        fun <T : Any> of(value: T): Optional<T> = Present(value)

        fun <T : Any> empty(): Optional<T> = Empty
    }

    object Empty : Optional<Nothing>()

    class Present<T : Any>(value: T): Optional<T>(value)
}
