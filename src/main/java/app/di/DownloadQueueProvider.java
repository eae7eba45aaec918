package app.di;

import app.domain.repository.InboxNotificationFeature;
import app.domain.repository.NotificationFeature;

public final class DownloadQueueProvider implements bf.a_2 {
    /**
     * Binds NotificationFeature to the inbox-based implementation through RepositoryModule.
     */
    public static NotificationFeature provide(InboxNotificationFeature inboxNotificationFeature) {
        return ud.b_2.d(RepositoryModule.INSTANCE.bindNotificationFeature(inboxNotificationFeature));
    }
}
