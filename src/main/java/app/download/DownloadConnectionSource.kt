/*
 * Reports connection, metering, device allowance and download permission, both through
 * current-value getters and through Observable streams that callers can subscribe to.
 */
package app.download

import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import io.reactivex.Observable

public interface DownloadConnectionSource {
    public fun isMetered(): Boolean
    public fun isConnected(): Boolean
    public fun observeMetered(): Observable<Boolean>
    public fun observeOnline(): Observable<Boolean>
    public fun observeDeviceInfo(): Observable<DownloadAllowance>
    public fun getDeviceInfo(): DownloadAllowance
    public fun getSettings(): DownloadPermission
    public fun observeSettings(): Observable<DownloadPermission>
}
