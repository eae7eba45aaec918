package app.dialog2;

import app.notification2.NotificationManagerWrapper;
import com.elnetec.domain.feature.playback.PlaybackControls;

public final class PlaybackFieldInjector {
    /**
     * Assigns notificationManagerWrapper directly, with no null check; the last call wins.
     */
    public static void setTracker(ResumeAfterAutoPauseDialog resumeAfterAutoPauseDialog, NotificationManagerWrapper notificationManagerWrapper) {
        resumeAfterAutoPauseDialog.notificationManagerWrapper = notificationManagerWrapper;
    }

    /**
     * Same unchecked direct assignment as setTracker, this time for playerController.
     */
    public static void setHandler(ResumeAfterAutoPauseDialog resumeAfterAutoPauseDialog, PlaybackControls playbackControls) {
        resumeAfterAutoPauseDialog.playerController = playbackControls;
    }
}
