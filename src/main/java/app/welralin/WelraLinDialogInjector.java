package app.welralin;

/**
 * HiltWelraLinDialog casts its component to this type before injecting WelraLinDialog.
 */
public interface WelraLinDialogInjector {
    void injectWelraLinDialog(WelraLinDialog dialog);
}
