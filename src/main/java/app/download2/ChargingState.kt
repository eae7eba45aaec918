/*
 * Charging state of the device; UNKNOWN counts as not charging, because only CHARGING does.
 */
package app.download2

public enum class ChargingState {

  CHARGING, NOT_CHARGING, UNKNOWN;

  public fun isCharging(): Boolean {
    return this == CHARGING
  }

  public fun isNotCharging(): Boolean {
    return !isCharging()
  }
}
