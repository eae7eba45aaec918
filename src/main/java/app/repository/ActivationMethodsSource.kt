/*
 * Contract for loading activation methods, optionally bypassing any stored copy.
 */
package app.repository

import com.elnetec.data.memory.entity.ActivationMethods
import io.reactivex.Single

interface ActivationMethodsSource {

    fun getActivationMethods(forceRefresh: Boolean): Single<ActivationMethods>
}
