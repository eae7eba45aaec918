package app.di;

import club.ClubVisibility;
import club.UserClubVisibility;

public final class SettingsStoreProvider implements bf.a_2 {
    /**
     * Binds ClubVisibility to the user-based implementation through AppModule.
     */
    public static ClubVisibility provide(UserClubVisibility userClubVisibility) {
        return ud.b_2.d(AppModule.INSTANCE.bindClubVisibility(userClubVisibility));
    }
}
