/*
 * Answers a feature flag by asking BooleanSource for the key "drm_controlled_by_user_setting".
 */
package app.usecase

import io.reactivex.Single

class IsDrmControlledByUserSettingEnabled(
		private val getIsFeatureEnabledInteractor: BooleanSource)
	: IsFeatureEnabledUseCase {

	override fun getResult(): Single<Boolean> {
		return getIsFeatureEnabledInteractor.singleOne(BooleanParam("drm_controlled_by_user_setting"))
	}
}
