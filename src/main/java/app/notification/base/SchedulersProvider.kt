/*
 * Supplies the main-thread and I/O RxJava schedulers to scheduling code.
 */
package app.notification.base

import io.reactivex.Scheduler

interface SchedulersProvider {
  fun mainScheduler(): Scheduler
  fun ioScheduler(): Scheduler
}
