package app.di;

import app.media3.DefaultPlayerExceptionMapper;
import app.media3.PlayerExceptionMapper;
import checks.ProvisionChecks;

public final class PlayerExceptionMapperFactory implements inject.InstanceFactory {
  /**
   * PlayerExceptionMapper is built by the passed PlayerModule from DefaultPlayerExceptionMapper.
   */
  public static PlayerExceptionMapper provide(PlayerModule module,
      DefaultPlayerExceptionMapper defaultPlayerExceptionMapper) {
    return ProvisionChecks.checkProvided(module.bindAudioAttributesProvider(defaultPlayerExceptionMapper));
  }
}
