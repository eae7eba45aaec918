package app.di;

import checks.ProvisionChecks;
import com.elnetec.domain.feature.playback.AppPrefsPlayerPreset;
import com.elnetec.domain.feature.playback.PlayerPreset;

public final class PlayerPresetFactory implements inject.InstanceFactory {
  /**
   * The caller supplies the PlayerModule, which builds the returned PlayerPreset from
   * appPrefsPlayerPreset.
   */
  public static PlayerPreset provide(PlayerModule module,
      AppPrefsPlayerPreset appPrefsPlayerPreset) {
    return ProvisionChecks.checkProvided(module.bindChapterRepository(appPrefsPlayerPreset));
  }
}
