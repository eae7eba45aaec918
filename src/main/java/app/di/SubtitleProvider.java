/*
 * Supplies ActivationContract by adapting a resolved KidDeviceRemover through ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ActivationContract;
import app.usecase.KidDeviceRemover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubtitleProvider implements Factory<ActivationContract> {
    private final Provider<KidDeviceRemover> kidDeviceRemoverProvider;

    public SubtitleProvider(Provider<KidDeviceRemover> kidDeviceRemoverProvider) {
        this.kidDeviceRemoverProvider = kidDeviceRemoverProvider;
    }

    @Override
    public ActivationContract get() {
        return provide(kidDeviceRemoverProvider.get());
    }

    public static ActivationContract provide(KidDeviceRemover kidDeviceRemover) {
        // The remover arrives already built. A null adapter result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(kidDeviceRemover));
    }
}
