package app.dialog2;

import app.usecase.OtherParamsInteractor;
import app.notification.base.SchedulersProvider;

public final class ListFieldInjector {
    /**
     * Each call overwrites the field, so the last value written is the one the dialog uses.
     */
    public static void setDeleteAudiobooksMediaInteractor(DeleteOfflineAudiobookDialog deleteOfflineAudiobookDialog, OtherParamsInteractor deleteAudiobooksMediaInteractor) {
        deleteOfflineAudiobookDialog.deleteAudiobooksMediaInteractor = deleteAudiobooksMediaInteractor;
    }

    /**
     * Same unchecked direct assignment as setDeleteAudiobooksMediaInteractor, this time for schedulersProvider.
     */
    public static void setSchedulersProvider(DeleteOfflineAudiobookDialog deleteOfflineAudiobookDialog, SchedulersProvider schedulersProvider) {
        deleteOfflineAudiobookDialog.schedulersProvider = schedulersProvider;
    }
}
