/*
 * Binds FirebaseTokenManager to the FirebaseTokenApi type through
 * DomainModule.INSTANCE.bindRepositoryK.
 */
package app.di;

import com.elnetec.domain.feature.firebase.FirebaseTokenApi;
import com.elnetec.domain.feature.firebase.FirebaseTokenManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseTokenApiFactory implements Factory<FirebaseTokenApi> {
  /**
   * The token manager implementation, resolved per get.
   */
  private final Provider<FirebaseTokenManager> firebaseTokenManagerProvider;

  public FirebaseTokenApiFactory(Provider<FirebaseTokenManager> firebaseTokenManagerProvider) {
    this.firebaseTokenManagerProvider = firebaseTokenManagerProvider;
  }

  @Override
  public FirebaseTokenApi get() {
    return provide(firebaseTokenManagerProvider.get());
  }

  public static FirebaseTokenApi provide(FirebaseTokenManager firebaseTokenManager) {
    // Static so it can be used with an existing manager; a null result from bindRepositoryK throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DomainModule.INSTANCE.bindRepositoryK(firebaseTokenManager));
  }
}
