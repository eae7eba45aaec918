/*
 * Base presenter for cast activities. It passes the schedulers provider to HostPresenter
 * unchanged.
 */
package app.cast

import app.host.HostContract
import app.host.HostPresenter
import app.notification.base.SchedulersProvider

abstract class CastPresenter<V : HostContract>(sp: SchedulersProvider) : HostPresenter<V>(sp)
