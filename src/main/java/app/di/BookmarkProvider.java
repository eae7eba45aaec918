/*
 * Provides the PackageChecker binding. A resolved PackageManagerChecker goes to
 * UserAgentProvider.asImpl, and the rest of the app is injected with what that adapter returns.
 */
package app.di;

import app.platform.PackageChecker;
import app.platform.PackageManagerChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookmarkProvider implements Factory<PackageChecker> {
    private final Provider<PackageManagerChecker> packageManagerCheckerProvider;

    public BookmarkProvider(Provider<PackageManagerChecker> packageManagerCheckerProvider) {
        this.packageManagerCheckerProvider = packageManagerCheckerProvider;
    }

    @Override
    public PackageChecker get() {
        return provide(packageManagerCheckerProvider.get());
    }

    public static PackageChecker provide(PackageManagerChecker packageManagerChecker) {
        // A null result from the adapter throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(UserAgentProvider.INSTANCE.asImpl(packageManagerChecker));
    }
}
