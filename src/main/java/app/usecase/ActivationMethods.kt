package app.usecase

import com.elnetec.data.memory.entity.ActivationMethod
import io.reactivex.Single

/**
 * Wraps the flag in GetActivationMethodsParam so callers need not build it.
 */
fun ActivationMethodsFetcher.fetchActivationMethods(forceRefresh: Boolean): Single<List<ActivationMethod>> =
        singleOne(GetActivationMethodsParam(forceRefresh))
