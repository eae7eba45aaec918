/*
 * Shows a list of catalogs, each with a check mark when selected, and reports taps to the caller's
 * listener. submitItems replaces the whole backing list and redraws every row. onCreateViewHolder
 * builds the single row type, and onBindViewHolder hands each position's state to
 * CatalogViewHolder.bind.
 */
package app.ui.list

import timber.log.Timber
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.select.AvailableCatalogAndSelectionState
import app.ext.setVisibleOrGone
import com.elnetec.databinding.ItemChoosableBinding

class CatalogSelectionAdapter(private val listener: (AvailableCatalogAndSelectionState) -> Unit) :
    RecyclerView.Adapter<CatalogSelectionAdapter.BaseCatalogViewHolder>() {

    private val items = arrayListOf<AvailableCatalogAndSelectionState>()

    /**
     * Rows follow the iteration order of the given set, and logging is skipped when no Timber tree
     * is planted.
     */
    fun submitItems(data: Set<AvailableCatalogAndSelectionState>) {
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(holder: BaseCatalogViewHolder, position: Int) {
        when (holder) {
            is CatalogViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCatalogViewHolder = when (viewType) {
        0 -> CatalogViewHolder(ItemChoosableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw IllegalArgumentException("Illegal viewType = $viewType")
    }

    abstract inner class BaseCatalogViewHolder(view: View) : RecyclerView.ViewHolder(view)

    internal inner class CatalogViewHolder(private val binding: ItemChoosableBinding) :
        BaseCatalogViewHolder(binding.root) {

        fun bind(catalogAndSelectionState: AvailableCatalogAndSelectionState) {
            binding.title.text = catalogAndSelectionState.catalog.label
            binding.isChecked.setVisibleOrGone(catalogAndSelectionState.isSelected)
            // The listener gets a copy of the state as it was bound, not a toggled one, so the
            // caller decides the new selection.
            itemView.setOnClickListener {
                listener(catalogAndSelectionState.copy())
            }
        }
    }
}
