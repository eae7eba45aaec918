/*
 * Shows a list of associated kid or family devices, with an optional single header row first, and
 * reports taps to the owner through one DeviceAction callback. updateData replaces the whole data
 * set and redraws it. Item count, view type and bind position all derive from hasHeader, so
 * positions after the header shift by one when mapped into the device list. Device rows choose
 * their visible controls and code from the device status and the DeviceType; the header offers
 * adding a device.
 */
package app.devices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.associatedDeviceStatusLabel
import app.ui.list.DisposableAdapter
import com.elnetec.data.memory.entity.AssociatedDevice
import com.elnetec.data.memory.entity.AssociatedDeviceStatus
import com.elnetec.databinding.ItemAddKidsOrFamilyHeaderBinding
import com.elnetec.databinding.ItemAssociatedDeviceBinding
import timber.log.Timber

class DeviceListAdapter(
    private val context: Context,
    private val listener: (DeviceAction) -> Unit
) : DisposableAdapter<DeviceListAdapter.BaseViewHolder>() {

    /**
     * Actions passed to the listener. The variants that carry data hold exactly what the handler
     * needs: the code, the device, or only its id.
     */
    sealed class DeviceAction {
        object AddDeviceClicked : DeviceAction()
        data class CopyToClipboardClicked(val code: String) : DeviceAction()
        data class ShareUrlClicked(val associatedDevice: AssociatedDevice) : DeviceAction()
        data class RegenerateCodeClicked(val associatedDevice: AssociatedDevice) : DeviceAction()
        data class RemoveKidOrFamilyDeviceClicked(val associatedDeviceId: String) : DeviceAction()
    }

    /**
     * hasHeader, kidsOrFamily and devices are set only together in updateData. Header visibility
     * decides whether adapter position 0 is the header.
     */
    private var hasHeader: Boolean = false
    private var kidsOrFamily: DeviceType = DeviceType.KIDS
    private var devices: List<AssociatedDevice> = ArrayList()

    /**
     * For example, 3 devices with a header give 4 rows; without a header they give 3.
     */
    override fun getItemCount() = devices.size + headerCount()

    private fun headerCount() = if (hasHeader) 1 else 0

    override fun getItemViewType(position: Int): Int {
        // A header can appear only at position 0; every other position is a device row.
        return if (hasHeader && position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    fun updateData(kidsOrFamily: DeviceType, hasHeader: Boolean, associatedDevices: List<AssociatedDevice>) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("newDataSet with ${associatedDevices.size} elements")
        }
        this.kidsOrFamily = kidsOrFamily
        this.devices = associatedDevices
        this.hasHeader = hasHeader
        // The whole list rebinds, because the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Subtracting the header count maps adapter positions to list indices: with a header,
        // position 3 binds devices[2].
        when (holder) {
            is DeviceViewHolder ->
                holder.bind(kidsOrFamily, devices[position - headerCount()])
            is HeaderViewHolder ->
                holder.bind(kidsOrFamily)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAssociatedDeviceBinding.inflate(layoutInflater, parent, false)
                DeviceViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemAddKidsOrFamilyHeaderBinding.inflate(layoutInflater, parent, false)
                HeaderViewHolder(binding)
            }
            else -> throw IllegalStateException("Illegal viewType = $viewType")
        }
    }

    inner class DeviceViewHolder(private val binding: ItemAssociatedDeviceBinding) : BaseViewHolder(binding.root) {

        fun bind(kidsOrFamily: DeviceType, associatedDevice: AssociatedDevice) {
            binding.device.apply {
                this.kidsOrFamily = kidsOrFamily
                name = associatedDevice.name
                status = associatedDevice.associatedDeviceStatusLabel(kidsOrFamily, this@DeviceListAdapter.context)
                // The regenerate control shows only for kid devices whose status is EXPIRED.
                regenerateCodeVisible = (
                    kidsOrFamily == DeviceType.KIDS && associatedDevice.status == AssociatedDeviceStatus.EXPIRED
                )
                // The share control shows for family devices in any status other than ACTIVE.
                shareUrlVisible = (
                    kidsOrFamily == DeviceType.FAMILY && associatedDevice.status != AssociatedDeviceStatus.ACTIVE
                )
                // The code is shown only while the device is INACTIVE; for any other status it is
                // cleared to null.
                code = if (associatedDevice.status == AssociatedDeviceStatus.INACTIVE) associatedDevice.code else null

                // Each click handler captures the device passed to this bind call, so a tap
                // reports the device the row currently shows.
                subscribeSingleSuccess(regenerateCodeClicks()) {
                    listener(DeviceAction.RegenerateCodeClicked(associatedDevice))
                }
                subscribeSingleSuccess(shareUrlClicks()) {
                    listener(DeviceAction.ShareUrlClicked(associatedDevice))
                }
                subscribeSingleSuccess(codeClicks()) {
                    // The code is read from the device rather than from the view, and the tap is
                    // ignored when the device has no code.
                    val code = associatedDevice.code
                    if (code != null) {
                        listener(DeviceAction.CopyToClipboardClicked(code))
                    }
                }
                subscribeSingleSuccess(removeClicks()) {
                    listener(DeviceAction.RemoveKidOrFamilyDeviceClicked(associatedDevice.id))
                }
            }
        }

    }

    inner class HeaderViewHolder(private val binding: ItemAddKidsOrFamilyHeaderBinding) :
        BaseViewHolder(binding.root) {

        /**
         * The add action carries no row data, so this subscription is made once when the holder is
         * created rather than on each bind.
         */
        init {
            subscribeSingleSuccess(binding.header.buttonClicks()) {
                listener(DeviceAction.AddDeviceClicked)
            }
        }

        fun bind(kidsOrFamily: DeviceType) {
            binding.header.kidsOrFamily = kidsOrFamily
        }
    }

    /**
     * Common parent type, so onCreateViewHolder can return either row kind and onBindViewHolder
     * can tell them apart with a type check.
     */
    abstract inner class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * The view type values returned by getItemViewType and matched in onCreateViewHolder; any
         * other value throws.
         */
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_HEADER = 1
    }
}
