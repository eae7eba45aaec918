package app.notification.base

import yd.Scheduler

/**
 * Main and IO schedulers used to subscribe and observe scheduled work.
 */
interface SchedulersProvider {
  fun mainScheduler(): Scheduler
  fun ioScheduler(): Scheduler
}
