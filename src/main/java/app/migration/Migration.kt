/*
 * Abstract migration step with a target version, a network flag and a Completable.
 */
package app.migration

import io.reactivex.Completable

abstract class Migration(val toVersion: Int, val requiresNetwork: Boolean) {
    abstract fun migrate(): Completable
}
