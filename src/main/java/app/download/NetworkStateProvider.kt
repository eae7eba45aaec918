package app.download

import app.download2.NetworkState
import yd.p_2

/**
 * Interface for providing network state information
 */
public interface NetworkStateProvider {
    /**
     * Each one-off read pairs with an observe method of the same type.
     */
    public fun isConnected(): Boolean
    public fun getNetworkInfo(): NetworkState
    public fun observeConnected(): p_2<Boolean>
    public fun observeNetworkInfo(): p_2<NetworkState>
}
