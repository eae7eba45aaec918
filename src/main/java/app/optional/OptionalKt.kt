package app.optional

fun <T : Any> empty(): Optional<T> = Optional.empty()

/**
 * Never throws, because requirePresent() is reached only after isPresent is true.
 */
fun <T : Any> Optional<T>.getOrNull(): T? = if (isPresent) requirePresent() else null

/**
 * A null receiver gives Empty.
 */
fun <T : Any> T?.toOptional(): Optional<T> = Optional.ofNullable(this)
