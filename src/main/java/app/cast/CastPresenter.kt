package app.cast

import app.host.HostPresenter
import app.notification.base.SchedulersProvider

/**
 * Adds nothing to HostPresenter. It fixes the presenter type BaseCastActivity accepts.
 */
abstract class CastPresenter<V>(sp: SchedulersProvider) : HostPresenter<V>(sp)
