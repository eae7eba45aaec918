/*
 * Inflates the rate dialog layout with the given fragment's inflater, returning a new binding on
 * each invocation.
 */
package app.dialog2

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.elnetec.databinding.DialogRateBinding

class RateBindingFactory(
    private val fragment: DialogFragment,
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = DialogRateBinding.inflate(fragment.layoutInflater)
}
