/*
 * Binds a NetworkFileTester to the NetworkTest type via AppModule.INSTANCE.provideNetworkTest.
 */
package app.di;

import diagnostics.NetworkFileTester;
import diagnostics.NetworkTest;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkTestFactory implements Factory<NetworkTest> {
  /**
   * The tester input, resolved per get.
   */
  private final Provider<NetworkFileTester> testerProvider;

  public NetworkTestFactory(Provider<NetworkFileTester> testerProvider) {
    this.testerProvider = testerProvider;
  }

  @Override
  public NetworkTest get() {
    return provide(testerProvider.get());
  }

  public static NetworkTest provide(NetworkFileTester tester) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkTest(tester));
  }
}
