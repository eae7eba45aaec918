/*
 * Single-method contract taking an AutoRewindTimeDialog to be injected.
 */
package app.dialog2;

public interface AutoRewindTimeDialogInjector {

    void inject(AutoRewindTimeDialog fragment);
}
