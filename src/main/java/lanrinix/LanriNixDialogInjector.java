package lanrinix;

/**
 * HiltLanriNixDialog casts its component to this type before injecting LanriNixDialog.
 */
public interface LanriNixDialogInjector {
    void injectLanriNixDialog(LanriNixDialog dialog);
}
