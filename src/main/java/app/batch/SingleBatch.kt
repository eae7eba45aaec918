/*
 * Maps each param to a Single via singleOne and combines them with zipListOfSingles into one list.
 */
package app.batch

import app.ext.zipListOfSingles
import io.reactivex.Single

interface SingleBatch<in Param, Result> {

    fun singleOne(param: Param): Single<Result>

    fun singleAll(params: List<Param>): Single<List<Result>> =
        params
            .map { singleOne(it) }
            .zipListOfSingles()
}
