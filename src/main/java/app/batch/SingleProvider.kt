package app.batch

/**
 * A single abstract method, so callers can pass a lambda.
 */
fun interface SingleProvider<Result> {

    fun getSingle(): yd.p_2<Result>
}
