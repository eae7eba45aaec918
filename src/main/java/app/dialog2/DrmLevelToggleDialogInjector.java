/*
 * Declares one callback that receives a DrmLevelToggleDialog instance to configure.
 */
package app.dialog2;

public interface DrmLevelToggleDialogInjector {
    void onConfigured(DrmLevelToggleDialog target);
}
