/*
 * Lists storage directories with their type, path, and free and total space, marks the one at
 * selectedIndex, and passes tapped directories to the listener. A tap does not move the mark
 * itself. The caller chooses the selection by calling setSelectedIndex, which rebinds only the old
 * and new rows. Click subscriptions come from DisposableAdapter.
 */
package app.ui.list

import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatBytes
import app.ext.setInvisible
import app.ext.setTextOrHide
import app.ext.show
import com.elnetec.R
import com.elnetec.databinding.ItemChoosableBinding
import storage.StorageDir
import storage.SizeUnit
import storage.StorageType
import storage.cache.StorageManager

class StorageAdapter(
    private val context: Context,
    private val listener: (StorageDir) -> Unit,
    private val storagesManager: StorageManager
) :
    DisposableAdapter<StorageAdapter.BaseStorageViewHolder>() {

    private val storageDirs = arrayListOf<StorageDir>()
    /**
     * Position of the marked row in storageDirs, where -1 means none. submitItems leaves it
     * unchanged, so after new data it points at whatever sits at that position.
     */
    private var selectedIndex = -1

    override fun getItemCount() = storageDirs.size

    override fun getItemViewType(position: Int) = 0

    fun submitItems(data: List<StorageDir>) {
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        storageDirs.clear()
        storageDirs.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseStorageViewHolder, position: Int) {
        when (holder) {
            is StorageViewHolder -> holder.bind(position, storageDirs[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseStorageViewHolder = when (viewType) {
        0 -> StorageViewHolder(
            ItemChoosableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw IllegalArgumentException("Illegal viewType = $viewType")
    }

    fun setSelectedIndex(selectedIndex: Int) {
        if (Timber.treeCount > 0) {
            Timber.d("setSelectedIndex with $selectedIndex")
        }

        val previous = this.selectedIndex

        this.selectedIndex = selectedIndex

        // Both rows must be rebound: the previous one drops its check mark and the new one shows
        // it. Example: moving from 0 to 2 refreshes only rows 0 and 2.
        notifyItemChanged(previous)
        notifyItemChanged(this.selectedIndex)
    }

    abstract inner class BaseStorageViewHolder(view: View) : RecyclerView.ViewHolder(view)

    internal inner class StorageViewHolder(private val binding: ItemChoosableBinding) :
        BaseStorageViewHolder(binding.root) {

        fun bind(position: Int, storageDir: StorageDir) {
            // The selected row shows the check mark and dims its labels to 0.54 alpha. Other rows
            // hide the mark through setInvisible and stay fully opaque.
            if (position == selectedIndex) {
                binding.isChecked.show()
                binding.labelsRoot.alpha = 0.54f
            } else {
                binding.isChecked.setInvisible()
                binding.labelsRoot.alpha = 1f
            }

            binding.title.text = context.getString(storageDir.storageType.stringRes)
            binding.subtitle1.setTextOrHide(storageDir.absolutePath)

            // Space is queried from storagesManager in bytes on every bind, so the figures are
            // refreshed whenever a row is redrawn.
            val freeSpace =
                storagesManager.getFreeSpace(storageDir.absolutePath, SizeUnit.B)
                    .formatBytes()
            val totalSpace =
                storagesManager.getTotalSpace(storageDir.absolutePath, SizeUnit.B)
                    .formatBytes()

            binding.subtitle2.setTextOrHide(
                context.getString(R.string.choose_storage_available_space_label).format(
                    freeSpace,
                    totalSpace
                )
            )

            subscribeSingleSuccess(itemView.clicks()) {
                listener(storageDir)
            }
        }
    }
}
