/*
 * Single-method contract taking a DeleteOfflineAudiobookDialog to be injected.
 */
package app.dialog2;

public interface DeleteOfflineAudiobookDialogInjector {

    void inject(DeleteOfflineAudiobookDialog fragment);
}
