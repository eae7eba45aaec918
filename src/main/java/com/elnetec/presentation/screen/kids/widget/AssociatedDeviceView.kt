/*
 * Row view for one associated device: an avatar, a name, an optional code and a status, plus
 * buttons to regenerate the code, share a URL and remove the device. Each setter stores its value
 * and updates the matching child views right away. Taps are exposed as RxBinding observables for a
 * presenter to subscribe to. As in the header view, init inflates the layout into this view, and
 * the runtime binding is created on first use.
 */
package com.elnetec.presentation.screen.kids.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewAssociatedDeviceBinding
import app.devices.DeviceType
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AssociatedDeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout editor binds eagerly; at runtime the binding is created lazily.
    private val binding: ViewAssociatedDeviceBinding by if (isInEditMode) {
        val binding = ViewAssociatedDeviceBinding.bind(this)
        EagerViewBindingProperty<ViewGroup, ViewAssociatedDeviceBinding>(binding)
    } else {
        // Created lazily, so the first setter or click call binds to children that init has
        // already inflated.
        LazyViewBindingProperty<ViewGroup, ViewAssociatedDeviceBinding>(emptyVbCallback(), BindingFactory())
    }

    var kidsOrFamily: DeviceType? = null
        set(value) {
            field = value
            // Null leaves the previously set avatar image in place.
            value?.let { binding.avatar.setImageResource(it.avatarResId) }
        }

    var name: String? = null
        set(value) {
            field = value
            binding.nameText.setTextOrHide(value)
        }

    var code: String? = null
        set(value) {
            field = value
            // The whole code container is toggled on whether a code is present, and the text is
            // still assigned when the value is null.
            binding.codeRoot.setVisibleOrGone(field != null)
            binding.codeText.text = value
        }

    var status: String? = null
        set(value) {
            field = value
            binding.statusText.setTextOrHide(value)
        }

    /**
     * An initializer does not run the setter, so until a caller assigns a value the button keeps
     * the visibility given in the layout, not the visibility false would imply.
     */
    var regenerateCodeVisible: Boolean = false
        set(value) {
            field = value
            binding.regenerateCodeButton.setVisibleOrGone(field)
        }

    var shareUrlVisible: Boolean = false
        set(value) {
            field = value
            binding.shareUrlButton.setVisibleOrGone(field)
        }

    fun codeClicks(): Observable<Unit> {
        // Clicks come from codeRoot, the whole code container, so a tap anywhere in it counts.
        return binding.codeRoot.clicks()
    }

    fun regenerateCodeClicks(): Observable<Unit> {
        return binding.regenerateCodeButton.clicks()
    }

    fun removeClicks(): Observable<Unit> {
        return binding.removeButton.clicks()
    }

    fun shareUrlClicks(): Observable<Unit> {
        return binding.shareUrlButton.clicks()
    }

    init {
        inflate(context, R.layout.view_associated_device, this)
    }

    private class BindingFactory : (ViewGroup) -> ViewAssociatedDeviceBinding {
        override fun invoke(viewGroup: ViewGroup): ViewAssociatedDeviceBinding =
            ViewAssociatedDeviceBinding.bind(viewGroup)
    }
}
