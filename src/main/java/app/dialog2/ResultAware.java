package app.dialog2;

/**
 * Declares one method, registerListener, which receives an OkDialog instance.
 */
public interface ResultAware {
    void registerListener(OkDialog okDialog);
}
