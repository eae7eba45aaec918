/*
 * Binds ClubVisibility to UserClubVisibility through AppModule.provideClubVisibility. The
 * user-level implementation is resolved on each get().
 */
package app.di;

import club.ClubVisibility;
import club.UserClubVisibility;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsStoreProvider implements Factory<ClubVisibility> {
    private final Provider<UserClubVisibility> userClubVisibilityProvider;

    public SettingsStoreProvider(Provider<UserClubVisibility> userClubVisibilityProvider) {
        this.userClubVisibilityProvider = userClubVisibilityProvider;
    }

    @Override
    public ClubVisibility get() {
        return provide(userClubVisibilityProvider.get());
    }

    public static ClubVisibility provide(UserClubVisibility userClubVisibility) {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClubVisibility(userClubVisibility));
    }
}
