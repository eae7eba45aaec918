package app.di;

import checks.ProvisionChecks;
import com.elnetec.domain.feature.firebase.FirebaseTokenApi;
import com.elnetec.domain.feature.firebase.FirebaseTokenManager;

public final class FirebaseTokenApiFactory implements inject.InstanceFactory {
  /**
   * FirebaseTokenApi is produced by DomainModule.INSTANCE from the supplied FirebaseTokenManager.
   */
  public static FirebaseTokenApi provide(FirebaseTokenManager firebaseTokenManager) {
    return ProvisionChecks.checkProvided(DomainModule.INSTANCE.bindRepositoryK(firebaseTokenManager));
  }
}
