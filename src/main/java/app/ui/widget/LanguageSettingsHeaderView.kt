/*
 * Compound header view that inflates its own layout and exposes the language settings button and
 * the layout root from its view binding.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewLanguageSettingsHeaderBinding

class LanguageSettingsHeaderView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding by viewBinding(ViewLanguageSettingsHeaderBinding::bind)

    init {
        // The layout is attached to this view here, so the binding can be resolved from these
        // children on first access.
        View.inflate(context, R.layout.view_language_settings_header, this)
    }

    val languageSettingsBtn: Button get() = binding.languageSettingsBtn
    val root: ConstraintLayout get() = binding.root
}
