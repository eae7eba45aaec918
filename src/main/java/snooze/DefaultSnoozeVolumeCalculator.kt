package snooze

class DefaultSnoozeVolumeCalculator : SnoozeVolumeCalculator {

    companion object {
        private const val PERCENT_OF_TOTAL_TO_START_VOLUME_LOWERING: Float = 0.20F
    }

    override fun isAlmostExpired(lastTimeToSnoozeInMs: Int, timeLeftInMs: Int): Boolean {
        // For a 600000 ms snooze, this holds once 120000 ms or less remain.
        return lastTimeToSnoozeInMs * PERCENT_OF_TOTAL_TO_START_VOLUME_LOWERING >= timeLeftInMs
    }

    // Goes from 0.5 with no time left up to 1.0 at the lowering threshold
    override fun calculateVolume(lastTimeToSnoozeInMs: Int, timeLeftInMs: Int): Float {
        // At 60000 ms left of 600000 ms: 0.1 * 2.5 + 0.5 = 0.75.
        return timeLeftInMs.toFloat() / lastTimeToSnoozeInMs * 2.5F + 0.5F
    }

}
