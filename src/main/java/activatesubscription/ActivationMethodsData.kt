package activatesubscription

import com.elnetec.data.memory.entity.ActivationMethod

/**
 * The activation methods the screen lists, in the order the API gives them.
 */
data class ActivationMethodsData(val methods: List<ActivationMethod>)
