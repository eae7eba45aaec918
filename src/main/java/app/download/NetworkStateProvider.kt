/*
 * Exposes connectivity as a Boolean and as a fuller NetworkState, each readable now or as an
 * RxJava stream.
 */
package app.download

import app.download2.NetworkState
import io.reactivex.Observable

/**
 * Interface for providing network state information
 */
public interface NetworkStateProvider {
    public fun isConnected(): Boolean
    public fun getNetworkInfo(): NetworkState
    public fun observeConnected(): Observable<Boolean>
    public fun observeNetworkInfo(): Observable<NetworkState>
}
