/*
 * Supplies the platform AccessibilityManager for injection. It resolves a Context and asks
 * SystemServicesModule for the service, then null-checks the result.
 */
package app.di;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessibilityManagerProvider implements Factory<AccessibilityManager> {
    private final Provider<Context> contextProvider;

    public AccessibilityManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AccessibilityManager get() {
        return provide(contextProvider.get());
    }

    /**
     * This static form lets a component that already holds a Context get the manager without a
     * factory instance. A null from the module throws NullPointerException here instead of being
     * injected.
     */
    public static AccessibilityManager provide(Context context) {
        return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.getAccessibilityManager(context));
    }
}
