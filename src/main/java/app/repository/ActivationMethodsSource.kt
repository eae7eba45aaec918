package app.repository

import com.elnetec.data.memory.entity.ActivationMethods
import yd.v_2

interface ActivationMethodsSource {

    /**
     * Passing true makes ActivationMethodsRepository skip the stored value and go remote.
     */
    fun getActivationMethods(forceRefresh: Boolean): v_2<ActivationMethods>
}
