/*
 * Contract whose one method takes a SubscriptionInactiveDialog and fills in its dependencies.
 */
package app.dialog2;

public interface SubscriptionInactiveDialogInjector {
    void injectSubscriptionInactiveDialog(SubscriptionInactiveDialog handler);
}
