/*
 * A sealed hierarchy of per-download states; the queued and failed states carry a bit mask of
 * unmet requirements, which RequirementsState decodes into flags and a message resource.
 */
package app.download2

import com.elnetec.R

public sealed class DownloadState {

  public object CompletedState : DownloadState()

  public object StoppedState : DownloadState()

  public data class FailedState(override val notMetRequirements: Int, val failReason: Int) : RequirementsState()

  public object RemovingState : DownloadState()

  public data class QueuedState(override val notMetRequirements: Int) : RequirementsState()

  public object RemovedState : DownloadState()

  public object DownloadingState : DownloadState()

  public abstract class RequirementsState : DownloadState() {

    // Bit flags of the requirements that are not met: 1 = network, 2 = unmetered network, 8 = charging
    public abstract val notMetRequirements: Int

    public val isAnyRequirementNotMet: Boolean by lazy { notMetRequirements != 0 }

    public val isUnmeteredNetworkNotMet: Boolean by lazy {
      // Infix `and` binds tighter than `!=`, so this tests (mask and 2) != 0.
      notMetRequirements and 2 != 0
    }

    public val isChargingNotMet: Boolean by lazy {
      notMetRequirements and 8 != 0
    }

    public val isNetworkNotMet: Boolean by lazy {
      notMetRequirements and 1 != 0
    }

    public val messageResId: Int by lazy {
      // Checked in priority order, so mask 3 (network plus unmetered) yields the Wi-Fi message
      // rather than offline; zero, or bits such as 4 that none of the flags test, fall through to
      // the error string.
      when {
        isUnmeteredNetworkNotMet -> R.string.download_state_waiting_for_wifi
        isChargingNotMet -> R.string.download_state_waiting_for_charging
        isNetworkNotMet -> R.string.download_state_offline
        else -> R.string.download_state_error
      }
    }
  }
}
