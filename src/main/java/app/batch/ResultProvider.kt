package app.batch

/**
 * A single abstract method, so callers can pass a lambda.
 */
fun interface ResultProvider<Result> {

    fun getResult(): yd.v_2<Result>
}
