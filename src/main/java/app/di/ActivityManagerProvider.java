/*
 * Supplies the platform ActivityManager. Each get() call resolves a Context and asks
 * SystemServicesModule.getActivityManager for the service.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityManagerProvider implements Factory<ActivityManager> {
    private final Provider<Context> contextProvider;

    public ActivityManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ActivityManager get() {
        return provide(contextProvider.get());
    }

    public static ActivityManager provide(Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module hands back null, so
        // this factory never returns a null manager.
        return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.getActivityManager(context));
    }
}
