package app.audiobook.purchase;

/**
 * HiltNoLicenseDialog casts its component to this type before injecting NoLicenseDialog.
 */
public interface NoLicenseDialogInjector {
    void injectNoLicenseDialog(NoLicenseDialog dialog);
}
