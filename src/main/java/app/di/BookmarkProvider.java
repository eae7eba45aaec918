package app.di;

import app.platform.PackageChecker;
import app.platform.PackageManagerChecker;

public final class BookmarkProvider implements bf.a_2 {
    /**
     * Binds PackageChecker to PackageManagerChecker through UserAgentProvider.
     */
    public static PackageChecker provide(PackageManagerChecker packageManagerChecker) {
        return ud.b_2.d(UserAgentProvider.INSTANCE.bindPackageChecker(packageManagerChecker));
    }
}
