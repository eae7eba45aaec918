/*
 * Lists content languages with a checkbox each and passes every checkbox change to the listener as
 * a copy that carries the new checked value. submitItems swaps in the whole set and redraws all
 * rows. Only view type 0 exists, and any other type makes onCreateViewHolder throw.
 */
package app.ui.list

import timber.log.Timber
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.languages.ContentLangAndCheckState
import com.elnetec.databinding.ItemCheckableBinding

class CheckableAdapter(private val listener: (ContentLangAndCheckState) -> Unit) :
    RecyclerView.Adapter<CheckableAdapter.BaseCheckableViewHolder>() {

    private val items = arrayListOf<ContentLangAndCheckState>()

    fun submitItems(data: Set<ContentLangAndCheckState>) {
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = 0

    override fun onBindViewHolder(holder: BaseCheckableViewHolder, position: Int) {
        when (holder) {
            is CheckableViewHolder -> holder.bind(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCheckableViewHolder = when (viewType) {
        0 -> CheckableViewHolder(
            ItemCheckableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw IllegalArgumentException("Illegal viewType = $viewType")
    }

    abstract inner class BaseCheckableViewHolder(view: View) : RecyclerView.ViewHolder(view)

    internal inner class CheckableViewHolder(private val binding: ItemCheckableBinding) :
        BaseCheckableViewHolder(binding.root) {

        fun bind(contentLangAndCheckState: ContentLangAndCheckState) {
            // Removing the old listener first stops the programmatic isChecked below from firing a
            // callback, which on a recycled holder would report the previously bound language.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.text.text = contentLangAndCheckState.contentLang.nativeName
            binding.checkBox.isChecked = contentLangAndCheckState.isChecked

            // Example: ticking an unchecked row sends copy(isChecked = true), while the adapter's
            // own items keep the old value until submitItems is called again.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                listener(contentLangAndCheckState.copy(isChecked = isChecked))
            }
        }
    }
}
