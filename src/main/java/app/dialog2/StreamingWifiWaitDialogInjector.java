/*
 * Declares one callback that receives a StreamingWifiWaitDialog to be configured.
 */
package app.dialog2;

public interface StreamingWifiWaitDialogInjector {
    void onConfigured(StreamingWifiWaitDialog target);
}
