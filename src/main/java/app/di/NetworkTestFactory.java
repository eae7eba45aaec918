package app.di;

import checks.ProvisionChecks;
import diagnostics.NetworkFileTester;
import diagnostics.NetworkTest;

public final class NetworkTestFactory implements inject.InstanceFactory {
  /**
   * NetworkTest is produced by AppModule.INSTANCE from the supplied NetworkFileTester.
   */
  public static NetworkTest provide(NetworkFileTester tester) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindNetworkTest(tester));
  }
}
