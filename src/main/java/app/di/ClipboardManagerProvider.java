package app.di;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardManagerProvider implements bf.a_2 {
    /**
     * Supplies the system ClipboardManager obtained from the given context.
     */
    public static ClipboardManager provide(Context context) {
        return ud.b_2.d(SystemServicesModule.INSTANCE.getClipboardManager(context));
    }
}
