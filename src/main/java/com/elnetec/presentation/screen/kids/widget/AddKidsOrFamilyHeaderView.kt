/*
 * Header view with a label and a button whose texts follow a DeviceType. Init inflates the layout
 * into the view itself, and the binding then binds to those children: eagerly in the layout editor
 * and lazily at runtime. Callers set kidsOrFamily to pick the string resources and subscribe to
 * buttonClicks for taps.
 */
package com.elnetec.presentation.screen.kids.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewAddKidsOrFamilyHeaderBinding
import app.devices.DeviceType
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AddKidsOrFamilyHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout editor binds eagerly; at runtime the binding is created lazily.
    private val binding: ViewAddKidsOrFamilyHeaderBinding by if (isInEditMode) {
        val binding = ViewAddKidsOrFamilyHeaderBinding.bind(this)
        EagerViewBindingProperty<ViewGroup, ViewAddKidsOrFamilyHeaderBinding>(binding)
    } else {
        // At runtime bind runs on the first access to binding, after init has already inflated the
        // children it looks up.
        LazyViewBindingProperty<ViewGroup, ViewAddKidsOrFamilyHeaderBinding>(emptyVbCallback(), BindingFactory())
    }

    var kidsOrFamily: DeviceType? = null
        set(value) {
            field = value
            // Null only stores the value and keeps the previous texts. A non-null type replaces
            // both the label text and the button text.
            field?.let { binding.label.text = context.getString(it.addHeaderLabelResId) }
            field?.let { binding.button.text = context.getString(it.addHeaderButtonLabelResId) }
        }

    /**
     * Each call builds a separate RxBinding click stream on the same button.
     */
    fun buttonClicks(): Observable<Unit> {
        return binding.button.clicks()
    }

    init {
        inflate(context, R.layout.view_add_kids_or_family_header, this)
    }

    private class BindingFactory : (ViewGroup) -> ViewAddKidsOrFamilyHeaderBinding {
        override fun invoke(viewGroup: ViewGroup): ViewAddKidsOrFamilyHeaderBinding =
            ViewAddKidsOrFamilyHeaderBinding.bind(viewGroup)
    }
}
