/*
 * Declares one injection method, bindHandler, which receives a ReprovisionDialog.
 */
package app.dialog2;

public interface Bindable {
    void bindHandler(ReprovisionDialog reprovisionDialog);
}
