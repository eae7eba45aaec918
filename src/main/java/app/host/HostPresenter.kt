/*
 * Base presenter for host views, built on `RxBasePresenter` with schedulers.
 */
package app.host

import app.notification.base.SchedulersProvider
import mvp.lce.RxBasePresenter

abstract class HostPresenter<V : HostContract>(sp: SchedulersProvider) : RxBasePresenter<V>(sp)
