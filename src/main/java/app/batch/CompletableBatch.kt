package app.batch

interface CompletableBatch<in Param> {

    /**
     * Called once per param by completeAll, so each call should build its own completable.
     */
    fun completeOne(param: Param): yd.b_2

    // Merges the completables of all params into one
    fun completeAll(params: List<Param>): yd.b_2 =
        xe.a_2.a(params.map { completeOne(it) })
}
