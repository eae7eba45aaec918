package app.batch

import app.ext.zipListOfSingles

interface SingleBatch<in Param, Result> {

    fun singleOne(param: Param): yd.v_2<Result>

    /**
     * Calls singleOne once per param, in list order, before zipping.
     */
    fun singleAll(params: List<Param>): yd.v_2<List<Result>> =
        params
            .map { singleOne(it) }
            .zipListOfSingles()
}
