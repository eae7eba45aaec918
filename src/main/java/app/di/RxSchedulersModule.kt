/*
 * Supplies RxJava's shared IO scheduler and the Android main-thread scheduler for injection.
 */
package app.di

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object RxSchedulersModule {

    fun getIoScheduler(): Scheduler = Schedulers.io()

    fun getMainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

}
