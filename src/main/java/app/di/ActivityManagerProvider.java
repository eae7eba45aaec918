package app.di;

import android.app.ActivityManager;
import android.content.Context;

public final class ActivityManagerProvider implements bf.a_2 {
    /**
     * Supplies the system ActivityManager obtained from the given context.
     */
    public static ActivityManager provide(Context context) {
        return ud.b_2.d(SystemServicesModule.INSTANCE.getActivityManager(context));
    }
}
