/*
 * Tag chip that shows optional text and exposes its clicks as an Rx Observable. setTagClickable
 * switches the text view between an outlined, padded link look and a plain look with no background
 * and no padding.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ext.getDimensionPixels
import app.ext.setTextOrHide
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewTagBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class TagView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //----------------------------------------------------------------------------------------------
    // Binding resolution methods
    //----------------------------------------------------------------------------------------------

    private val binding by viewBinding(ViewTagBinding::bind)

    /**
     * Only setTagClickable changes this flag. init sets it to true without applying the clickable
     * styling.
     */
    private var tagClickable: Boolean

    init {
        View.inflate(context, R.layout.view_tag, this)
        tagClickable = true
    }

    var tagText: String? = null
        set(value) {
            field = value
            binding.textView.setTextOrHide(value)
        }

    /**
     * Emits once per click on the text view. It does not check tagClickable, so clicks still
     * arrive after the tag is made non-clickable.
     */
    fun tagClicks(): Observable<Unit> {
        return binding.textView.clicks()
    }

    /**
     * When clickable, the outline selector is used with small horizontal and micro vertical
     * padding from dimension resources.
     */
    fun setTagClickable(isClickable: Boolean) {
        tagClickable = isClickable
        if (tagClickable) {
            val horizontalPadding = context.getDimensionPixels(R.dimen.space_small)
            val verticalPadding = context.getDimensionPixels(R.dimen.space_micro)

            binding.textView.setBackgroundResource(R.drawable.selector_link_outline)
            binding.textView.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
            )
        } else {
            // Resource 0 removes the background, and the padding is zeroed so the text sits flush.
            binding.textView.setBackgroundResource(0)
            binding.textView.setPadding(0, 0, 0, 0)
        }
    }
}
