package app.usecase

import app.download.DownloadConnectionSource
import app.ext.emptyCompletable
import app.ext.subscribeCompletableOnAndObserveOn
import app.migration.Migration
import app.migration.MigrationProvider
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import io.reactivex.Completable
import timber.log.Timber

class UpgradesRepository(
  private val appPrefs: PlayerState,
  private val schedulersProvider: SchedulersProvider,
  private val downloadEnvironmentManager: DownloadConnectionSource,
  private val upgradesProvider: MigrationProvider
) : AudiobookCallback {
  /**
   * Runs every migration newer than the stored version (the last handled upgrade) concurrently through
   * merge; empty when none are pending.
   */
  override fun getCompletable() =
    if (hasPendingUpgrades()) {
      Completable.merge(upgradesProvider.migrations
        .filter { it.toVersion > appPrefs.getLastHandledUpgrade() }
        .map { upgrade ->
          (if (upgrade.requiresNetwork) {
            // Network-dependent upgrades wait for the first true emission before running
            downloadEnvironmentManager.observeMetered()
              .filter(IdentityBooleanMapper)
              .firstOrError()
              .flatMapCompletable {
                upgrade.migrate().subscribeCompletableOnAndObserveOn(schedulersProvider)
              }
          } else {
            upgrade.migrate().subscribeCompletableOnAndObserveOn(schedulersProvider)
          }).doOnComplete {
            // The stored version only advances to this migration's toVersion, so under merge a lower
            // one finishing later leaves the higher value in place.
            markUpgradeInstalled(upgrade)
          }.doOnError {
            logUpgradeError(upgrade)
          }
        })
    } else {
      emptyCompletable()
    }

  private fun hasPendingUpgrades() =
    upgradesProvider.migrations.any { it.toVersion > appPrefs.getLastHandledUpgrade() }

  private fun markUpgradeInstalled(upgrade: Migration) {
    if (Timber.treeCount > 0) {
      Timber.i("upgrade ${upgrade.toVersion} complete")
    }
    if (upgrade.toVersion > appPrefs.getLastHandledUpgrade()) {
      appPrefs.setLastHandledUpgrade(upgrade.toVersion)
    }
  }

  private fun logUpgradeError(upgrade: Migration) {
    if (Timber.treeCount > 0) {
      Timber.i("upgrade ${upgrade.toVersion} error")
    }
  }

  companion object {
    private val IdentityBooleanMapper = { something: Boolean -> something }
  }
}
