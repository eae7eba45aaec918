/*
 * Reports whether any enabled accessibility service gives spoken feedback, by asking the
 * AccessibilityManager for enabled services filtered to that feedback type.
 */
package app.ext

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityManager

private fun getEnabledAccessibilityServices(
    accessibilityManager: AccessibilityManager,
    feedbackTypeFlags: Int
): List<AccessibilityServiceInfo> {
    return accessibilityManager.getEnabledAccessibilityServiceList(
        feedbackTypeFlags
    )
}


fun hasEnabledAccessibilityService(accessibilityManager: AccessibilityManager): Boolean {
    // True when at least one such service, for example a screen reader, is enabled.
    return getEnabledAccessibilityServices(
        accessibilityManager,
        AccessibilityServiceInfo.FEEDBACK_SPOKEN
    ).isNotEmpty()
}
