/*
 * Connectivity in three levels: Wi-Fi or unlimited, mobile or limited, and none.
 */
package app.download2

public enum class NetworkState {

  WIFI_OR_UNLIMITED_CONNECTED, MOBILE_OR_LIMITED_CONNECTED, NOT_CONNECTED;
}
