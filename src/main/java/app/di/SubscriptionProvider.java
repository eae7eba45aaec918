/*
 * Supplies PermissionRequester by passing a resolved PostNotificationsPermission to
 * AppModule.providePermissionRequester.
 */
package app.di;

import app.notification4.PermissionRequester;
import app.notification4.PostNotificationsPermission;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionProvider implements Factory<PermissionRequester> {
    private final Provider<PostNotificationsPermission> postNotificationsPermissionProvider;

    public SubscriptionProvider(Provider<PostNotificationsPermission> postNotificationsPermissionProvider) {
        this.postNotificationsPermissionProvider = postNotificationsPermissionProvider;
    }

    @Override
    public PermissionRequester get() {
        // The permission object is fetched from its provider on every call, and this factory keeps
        // no copy.
        return provide(postNotificationsPermissionProvider.get());
    }

    public static PermissionRequester provide(PostNotificationsPermission postNotificationsPermission) {
        // The requester is injected only if the module returns non-null. Otherwise
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePermissionRequester(postNotificationsPermission));
    }
}
