/*
 * Provides the PlayerPreset binding from an AppPrefsPlayerPreset through the injected
 * PlayerModule's providePlayerPreset.
 */
package app.di;

import com.elnetec.domain.feature.playback.AppPrefsPlayerPreset;
import com.elnetec.domain.feature.playback.PlayerPreset;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerPresetFactory implements Factory<PlayerPreset> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the AppPrefsPlayerPreset implementation.
   */
  private final Provider<AppPrefsPlayerPreset> appPrefsPlayerPresetProvider;

  public PlayerPresetFactory(Provider<PlayerModule> moduleProvider,
      Provider<AppPrefsPlayerPreset> appPrefsPlayerPresetProvider) {
    this.moduleProvider = moduleProvider;
    this.appPrefsPlayerPresetProvider = appPrefsPlayerPresetProvider;
  }

  @Override
  public PlayerPreset get() {
    // Resolves the module and then the preset on every call; nothing is stored.
    return provide(moduleProvider.get(), appPrefsPlayerPresetProvider.get());
  }

  public static PlayerPreset provide(PlayerModule module,
      AppPrefsPlayerPreset appPrefsPlayerPreset) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePlayerPreset(appPrefsPlayerPreset));
  }
}
