package app.di;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerProvider implements bf.a_2 {
    /**
     * Supplies the system AccessibilityManager obtained from the given context.
     */
    public static AccessibilityManager provide(Context context) {
        return ud.b_2.d(SystemServicesModule.INSTANCE.getAccessibilityManager(context));
    }
}
