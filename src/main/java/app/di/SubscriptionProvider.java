package app.di;

import app.notification4.PermissionRequester;
import app.notification4.PostNotificationsPermission;

public final class SubscriptionProvider implements bf.a_2 {
    /**
     * Binds PermissionRequester to the post-notifications permission implementation through
     * AppModule.
     */
    public static PermissionRequester provide(PostNotificationsPermission postNotificationsPermission) {
        return ud.b_2.d(AppModule.INSTANCE.bindPermissionRequester(postNotificationsPermission));
    }
}
