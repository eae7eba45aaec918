/*
 * Binds ClipboardWriter to SystemClipboardWriter. get() resolves the implementation, and the value
 * returned by SystemServicesModule.bindAppServiceImpl is the one injected.
 */
package app.di;

import app.platform.ClipboardWriter;
import app.platform.SystemClipboardWriter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectivityProvider implements Factory<ClipboardWriter> {
    private final Provider<SystemClipboardWriter> systemClipboardWriterProvider;

    public ConnectivityProvider(Provider<SystemClipboardWriter> systemClipboardWriterProvider) {
        this.systemClipboardWriterProvider = systemClipboardWriterProvider;
    }

    @Override
    public ClipboardWriter get() {
        return provide(systemClipboardWriterProvider.get());
    }

    public static ClipboardWriter provide(SystemClipboardWriter systemClipboardWriter) {
        // A null return throws NullPointerException instead of being injected as the
        // ClipboardWriter.
        return Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.bindAppServiceImpl(systemClipboardWriter));
    }
}
