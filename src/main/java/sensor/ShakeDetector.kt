/*
 * Turns accelerometer readings into a stream of shake ticks. Subscribing registers a listener at
 * UI delay, each reading whose acceleration magnitude exceeds the threshold emits one Unit, and
 * disposing unregisters the listener. With no SensorManager the stream neither emits nor
 * completes, and isSupported reports false.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.notification.base.Ticker
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.math.sqrt
import timber.log.Timber

class ShakeDetector(private val sensorManager: SensorManager?) : Ticker {

    override fun ticks(): Observable<Unit> {
        return Observable.create { emitter ->
            if (sensorManager == null) return@create
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val listener = ShakeListener(emitter)

            sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)

            // Tying unregistration to disposal keeps the listener from outliving its subscriber.
            emitter.setCancellable {
                sensorManager.unregisterListener(listener)
            }
        }
    }

    override fun isSupported(): Boolean {
        return sensorManager != null
    }

    private class ShakeListener(private val emitter: ObservableEmitter<Unit>) : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            val gX = values[0] / SensorManager.GRAVITY_EARTH
            val gY = values[1] / SensorManager.GRAVITY_EARTH
            val gZ = (values[2] / SensorManager.GRAVITY_EARTH).toDouble()

            // gForce will be close to 1 when there is no movement.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

            // Readings are in units of gravity, so at rest (0, 0, 9.81) gives about 1; a
            // continuous shake emits on every reading above the threshold.
            if (gForce > SHAKE_THRESHOLD) {
                if (Timber.treeCount > 0) {
                    Timber.d("Detected shake $gForce")
                }
                emitter.onNext(Unit)
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
            // Do nothing.
        }
    }

    companion object {
        /**
         * Compared directly with gForce, so a reading must exceed 2.25 g, about 22.1 m/s².
         */
        private const val SHAKE_THRESHOLD = 1.5f * 1.5f
    }
}
