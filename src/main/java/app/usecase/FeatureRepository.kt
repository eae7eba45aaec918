/*
 * Reports a feature flag as on only when the first feature matching param.label has a variant that
 * uppercases to ON; missing flags, null variants or request errors give false.
 */
package app.usecase

import app.api.MainApiService
import app.ext.toSingleJust
import io.reactivex.Single
import java.util.Locale

class FeatureRepository(private val mainApiService: MainApiService) : BooleanSource {
  override fun singleOne(param: BooleanParam): Single<Boolean> =
    mainApiService.getFeatures(false)
      .map { features ->
        features.features
          .firstOrNull { it.label == param.label }
          ?.variant
          ?.uppercase(Locale.ROOT) == "ON"
      }
      .onErrorResumeNext { false.toSingleJust() }
}
