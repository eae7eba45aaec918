/*
 * Provides the PlayerExceptionMapper binding by passing a DefaultPlayerExceptionMapper to the
 * injected PlayerModule's providePlayerExceptionMapper.
 */
package app.di;

import app.media3.DefaultPlayerExceptionMapper;
import app.media3.PlayerExceptionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerExceptionMapperFactory implements Factory<PlayerExceptionMapper> {
  /**
   * The module is itself provided, so provide calls it on the instance passed in rather than on a
   * static singleton.
   */
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the default mapper implementation.
   */
  private final Provider<DefaultPlayerExceptionMapper> defaultPlayerExceptionMapperProvider;

  public PlayerExceptionMapperFactory(Provider<PlayerModule> moduleProvider,
      Provider<DefaultPlayerExceptionMapper> defaultPlayerExceptionMapperProvider) {
    this.moduleProvider = moduleProvider;
    this.defaultPlayerExceptionMapperProvider = defaultPlayerExceptionMapperProvider;
  }

  @Override
  public PlayerExceptionMapper get() {
    // The module is resolved before the mapper on every get.
    return provide(moduleProvider.get(), defaultPlayerExceptionMapperProvider.get());
  }

  public static PlayerExceptionMapper provide(PlayerModule module,
      DefaultPlayerExceptionMapper defaultPlayerExceptionMapper) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlayerExceptionMapper(defaultPlayerExceptionMapper));
  }
}
