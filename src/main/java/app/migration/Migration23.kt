/*
 * Migration to version 23 that needs no network; onboarding is marked passed only when the
 * Completable is subscribed.
 */
package app.migration

import app.player.PlayerState
import io.reactivex.Completable

class Migration23(private val appPrefs: PlayerState) : Migration(23, false) {
    override fun migrate(): Completable {
        return Completable.fromCallable {
            appPrefs.setOnboardingPassed(true)
            Unit
        }
    }
}
