/*
 * Supplies the platform ClipboardManager. It resolves a Context and asks
 * SystemServicesModule.getClipboardManager for the service.
 */
package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClipboardManagerProvider implements Factory<ClipboardManager> {
    private final Provider<Context> contextProvider;

    public ClipboardManagerProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardManager get() {
        return provide(contextProvider.get());
    }

    public static ClipboardManager provide(Context context) {
        // A null from the module raises NullPointerException, so the failure shows at injection
        // time rather than at first use.
        return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.getClipboardManager(context));
    }
}
