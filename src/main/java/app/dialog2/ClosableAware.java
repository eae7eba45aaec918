/*
 * HiltFragmentBase-style bases cast their component to this to inject ResumeAfterAutoPauseDialog.
 */
package app.dialog2;

public interface ClosableAware {
    void registerCallback(ResumeAfterAutoPauseDialog resumeAfterAutoPauseDialog);
}
