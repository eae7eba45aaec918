/*
 * Serves job as the io scheduler and postJob as the main scheduler to SchedulersProvider callers.
 */
package sensor

import app.notification.base.SchedulersProvider
import io.reactivex.Scheduler

class SensorJobPair(
    private val job: Scheduler,
    private val postJob: Scheduler
) : SchedulersProvider {

    override fun ioScheduler(): Scheduler {
        return job
    }

    override fun mainScheduler(): Scheduler {
        return postJob
    }
}
