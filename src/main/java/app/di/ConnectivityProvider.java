package app.di;

import app.platform.ClipboardWriter;
import app.platform.SystemClipboardWriter;

public final class ConnectivityProvider implements bf.a_2 {
    /**
     * Binds ClipboardWriter to SystemClipboardWriter through SystemServicesModule.
     */
    public static ClipboardWriter provide(SystemClipboardWriter systemClipboardWriter) {
        return ud.b_2.d(SystemServicesModule.INSTANCE.bindAppServiceImpl(systemClipboardWriter));
    }
}
