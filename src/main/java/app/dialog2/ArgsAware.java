/*
 * Lets the fragment component inject an AutoSnoozeDialog's fields, through addObserver.
 */
package app.dialog2;

public interface ArgsAware {
    void addObserver(AutoSnoozeDialog autoSnoozeDialog);
}
