/*
 * Gives a ChargingState both as a current value and as an Observable stream.
 */
package app.download

import app.download2.ChargingState
import io.reactivex.Observable

public interface MediaInfoProvider {

    public fun getMediaInfo(): ChargingState

    public fun observeMediaInfo(): Observable<ChargingState>
}
