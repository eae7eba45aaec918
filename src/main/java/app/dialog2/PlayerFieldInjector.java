package app.dialog2;

import app.state.ValueRelay;

public final class PlayerFieldInjector {
    /**
     * Static setter for okDialogPositiveClicked; the relay is stored unchecked, null included.
     */
    public static void setOkDialogPositiveClicked(OkDialog okDialog, ValueRelay.IntegerRelay okDialogPositiveClicked) {
        okDialog.okDialogPositiveClicked = okDialogPositiveClicked;
    }
}
