/*
 * Single-method contract taking a RateAudiobookDialog to be injected.
 */
package app.dialog2;

public interface RateAudiobookDialogInjector {

    void inject(RateAudiobookDialog fragment);
}
