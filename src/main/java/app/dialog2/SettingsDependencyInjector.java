/*
 * One static setter storing a SnoozeFeature into a SnoozeDialog's snoozeFeature field.
 */
package app.dialog2;

import snooze.SnoozeFeature;

public final class SettingsDependencyInjector {
    public static void injectSnoozeFeature(SnoozeDialog instance, SnoozeFeature snoozeFeature) {
        instance.snoozeFeature = snoozeFeature;
    }
}
