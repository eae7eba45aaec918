package app.dialog2;

import app.notification2.NotificationManagerWrapper;
import com.elnetec.domain.feature.playback.PlaybackControls;

public final class PlaybackFieldInjector {
    /**
     * No null check: a null wrapper is stored as is, and a later call replaces an earlier value.
     */
    public static void setNotificationManagerWrapper(ResumeAfterAutoPauseDialog resumeAfterAutoPauseDialog, NotificationManagerWrapper notificationManagerWrapper) {
        resumeAfterAutoPauseDialog.notificationManagerWrapper = notificationManagerWrapper;
    }

    /**
     * Same unchecked direct assignment as setNotificationManagerWrapper, this time for playerController.
     */
    public static void setPlayerController(ResumeAfterAutoPauseDialog resumeAfterAutoPauseDialog, PlaybackControls playerController) {
        resumeAfterAutoPauseDialog.playerController = playerController;
    }
}
