/*
 * Binds NotificationFeature to InboxNotificationFeature via
 * RepositoryModule.bindNotificationFeature. get() fetches the inbox feature, and provide()
 * converts it and checks it for null.
 */
package app.di;

import app.domain.repository.InboxNotificationFeature;
import app.domain.repository.NotificationFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadQueueProvider implements Factory<NotificationFeature> {
    private final Provider<InboxNotificationFeature> inboxNotificationFeatureProvider;

    public DownloadQueueProvider(Provider<InboxNotificationFeature> inboxNotificationFeatureProvider) {
        this.inboxNotificationFeatureProvider = inboxNotificationFeatureProvider;
    }

    @Override
    public NotificationFeature get() {
        return provide(inboxNotificationFeatureProvider.get());
    }

    public static NotificationFeature provide(InboxNotificationFeature inboxNotificationFeature) {
        // If the module returns null, NullPointerException is thrown here, so NotificationFeature
        // injection sites see the failure at once.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindNotificationFeature(inboxNotificationFeature));
    }
}
