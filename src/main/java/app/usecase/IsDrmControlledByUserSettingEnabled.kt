package app.usecase

import yd.Single

class IsDrmControlledByUserSettingEnabled(
		private val getIsFeatureEnabledInteractor: BooleanSource)
	: IsFeatureEnabledUseCase {

	/**
	 * Always queries the single key drm_controlled_by_user_setting.
	 */
	override fun getResult(): Single<Boolean> {
		return getIsFeatureEnabledInteractor.execute(BooleanParam("drm_controlled_by_user_setting"))
	}
}
