/*
 * Shows one family member as a row with a name, an icon and a share switch. Setting name,
 * iconResId or isShared pushes the value straight into the bound views. Toggling the switch writes
 * back through isShared, which also updates the switch label. setShareable shows or hides the
 * switch, and rootClicks exposes taps on the whole row as a stream.
 */
package family.share

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setImageResourceOrInvisible
import app.ext.setTextSizeRes
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewFamilyMemberToShareBinding
import com.jakewharton.rxbinding3.view.clicks

class FamilyMemberToShareView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Each tap on the root view emits one item through RxBinding.
     */
    fun rootClicks() = binding.root.clicks()

    private var shareable = false
    var isShared: Boolean = false
        set(value) {
            field = value
            binding.shareSwitch.text = context.getString(if (value) R.string.view_family_member_to_share_state_share_true else R.string.view_family_member_to_share_state_share_false)
            binding.shareSwitch.setCheckedWithoutCallback(value, false)
        }
    var name: String? = null
        set(value) {
            field = value
            binding.titleTextView.text = field
        }
    var iconResId: Int = 0
        set(value) {
            field = value
            binding.icon.setImageResourceOrInvisible(value)
        }

    fun setShareable(isShareable: Boolean) {
        shareable = isShareable
        binding.shareSwitch.setVisibleOrGone(shareable)
    }

    /**
     * In edit mode the binding is created eagerly from this view; at runtime it comes from the
     * viewBinding delegate.
     */
    private val binding: ViewFamilyMemberToShareBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, ViewFamilyMemberToShareBinding>(ViewFamilyMemberToShareBinding.bind(this))
    } else {
        viewBinding(vbFactory = { viewGroup: ViewGroup ->
            ViewFamilyMemberToShareBinding.bind(viewGroup)
        })
    }

    init {
        // The layout is inflated into this view before the binding is first read below.
        View.inflate(context, R.layout.view_family_member_to_share, this)
        binding.shareSwitch.setTextSizeRes(R.dimen.text_size_medium_plus)
        // User toggles land in the isShared setter, so the label and checked state stay in step
        // with the stored value.
        binding.shareSwitch.setOnCheckedChangeListener {
                buttonView, isChecked -> isShared = isChecked
        }
        // shareable starts true, but the switch's visibility changes only when setShareable is
        // called.
        shareable = true
    }
}
