/*
 * Turns the injected Application into the Context binding through
 * SystemServicesModule.provideContext, and null-checks the result.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationContextProvider implements Factory<Context> {
    private final Provider<Application> applicationProvider;

    public ApplicationContextProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provide(applicationProvider.get());
    }

    public static Context provide(Application application) {
        // The static entry point lets callers that already hold the Application get the Context
        // without creating a factory. A null from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideContext(application));
    }
}
