/*
 * Holds this build's flags and a few fixed values as properties of one object. Each is produced
 * once, when the object is first used, by passing a literal through alwaysFalse or discard. The
 * three functions call alwaysFalse again on every call.
 */
package app.platform

import app.ext.alwaysFalse
import app.ext.discard
import app.model.InstallStore

object FeatureFlags {
    val flagOne = alwaysFalse(true)

    val flagTwo = alwaysFalse(false)

    val flagThree = alwaysFalse(false)

    private val flagFour = alwaysFalse(false)

    val flagFive = alwaysFalse(true)

    /**
     * Reads flagOne, flagTwo and flagThree, so it must stay declared below them. Object properties
     * initialize in order, and an earlier position would read them before they are set.
     */
    private val flagSix = alwaysFalse(flagOne || flagTwo || flagThree)

    private val flagSeven = alwaysFalse(false)

    val flagEight = alwaysFalse(false)

    val flagNine = alwaysFalse(true)

    private val flagTen = alwaysFalse(false)

    val flagEleven = alwaysFalse(false)

    private val flagTwelve = alwaysFalse(false)

    val flagThirteen = alwaysFalse(true)

    val flagFourteen = alwaysFalse(false)

    val flagFifteen = alwaysFalse(true)

    val flagSixteen = alwaysFalse(false)

    val nullableValue: Int? = discard(null)

    val flagSeventeen = alwaysFalse(false)

    private val flagEighteen = alwaysFalse(false)

    private val flagNineteen = alwaysFalse(false)

    val flagTwenty = alwaysFalse(false)

    private val flagTwentyOne = alwaysFalse(false)

    val flagTwentyTwo = alwaysFalse(false)

    val flagTwentyThree = alwaysFalse(false)

    val flagTwentyFour = alwaysFalse(false)

    val stringValue: String? = discard(null)

    val flagTwentyFive = alwaysFalse(false)

    val flagTwentySix = alwaysFalse(true)

    val flagTwentySeven = alwaysFalse(false)

    /**
     * The store is a fixed constant and is not passed through alwaysFalse like the flags.
     */
    val store = InstallStore.GOOGLE_PLAY

    /** The flags under the names that their readers use; off in this build, like those above. */
    val isDebug = alwaysFalse(false)

    val isDevApi = alwaysFalse(false)

    val simulateRandomErrors = alwaysFalse(false)

    val shortPlayerBuffers = alwaysFalse(false)

    val playerEventLogging = alwaysFalse(false)

    val isAnalyticsDisabled = alwaysFalse(false)

    val sharedViewPool = alwaysFalse(false)

    val verboseLoggingEnabled = alwaysFalse(false)

    val inAppUpdatesDisabled = alwaysFalse(false)

    @JvmField
    val FORCE_OFFER_RATING = alwaysFalse(false)

    fun isOverridden() = alwaysFalse(false)

    fun isDebugEnabled() = alwaysFalse(false)

    fun isDebugLoggingEnabled() = alwaysFalse(false)

    /** This object, for readers that reach the flags through `instance`. */
    val instance: FeatureFlags get() = this
}
