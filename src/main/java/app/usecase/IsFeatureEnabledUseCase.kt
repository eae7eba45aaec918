/*
 * A ResultProvider whose result is a single Boolean feature state.
 */
package app.usecase

import app.batch.ResultProvider

interface IsFeatureEnabledUseCase : ResultProvider<Boolean> {


}
