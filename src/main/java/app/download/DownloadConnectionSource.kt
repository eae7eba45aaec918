package app.download

import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import yd.p_2

/**
 * Each getter has an observe counterpart; observeOnline pairs with isConnected despite the
 * different name.
 */
public interface DownloadConnectionSource {
    public fun isMetered(): Boolean
    public fun isConnected(): Boolean
    public fun observeMetered(): p_2<Boolean>
    public fun observeOnline(): p_2<Boolean>
    public fun observeDeviceInfo(): p_2<DownloadAllowance>
    public fun getDeviceInfo(): DownloadAllowance
    public fun getSettings(): DownloadPermission
    public fun observeSettings(): p_2<DownloadPermission>
}
