package app.batch

/**
 * A single abstract method, so callers can pass a lambda.
 */
fun interface CompletableProvider {

    fun getCompletable(): yd.b_2
}
