/*
 * Lists downloaded products, each with cover, authors, title and a delete button labelled with the
 * bytes it holds, and reports button taps to the listener with ClearAction.DELETE. It extends
 * DisposableAdapter, so the click subscriptions made in bind go through subscribeSingleSuccess and
 * disposeAll is called when the adapter leaves its RecyclerView. submitItems replaces the list and
 * redraws all rows.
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
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import com.elnetec.R
import com.elnetec.data.memory.entity.ClearDownloadedElement
import com.elnetec.databinding.ItemListProductBinding

class ClearDownloadedAdapter(
    private val context: Context,
    private val picsLoader: ImageLoader,
    private val listener: (ClearDownloadedElement, ClearAction) -> Unit
) :
    DisposableAdapter<ClearDownloadedAdapter.BaseDownloadedViewHolder>() {

    /**
     * Only DELETE is defined, so every callback from this adapter carries it.
     */
    enum class ClearAction {
        DELETE
    }

    private val elements = arrayListOf<ClearDownloadedElement>()

    override fun getItemCount() = elements.size

    override fun getItemViewType(position: Int) = 0

    fun submitItems(data: List<ClearDownloadedElement>) {
        if (Timber.treeCount > 0) {
            Timber.d("newDataSet with ${data.size} elements")
        }
        elements.clear()
        elements.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseDownloadedViewHolder, position: Int) {
        when (holder) {
            is DownloadedViewHolder -> holder.bind(elements[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDownloadedViewHolder = when (viewType) {
        0 -> DownloadedViewHolder(
            ItemListProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        else -> throw IllegalArgumentException("Illegal viewType = $viewType")
    }


    abstract inner class BaseDownloadedViewHolder(view: View) : RecyclerView.ViewHolder(view)

    internal inner class DownloadedViewHolder(private val binding: ItemListProductBinding) :
        BaseDownloadedViewHolder(binding.root) {

        /**
         * Runs once per holder rather than on each bind, so every row hides the rating bar and
         * shows the action button.
         */
        init {
            binding.ratingBarContainer.setVisibleOrGone(false)
            binding.button.setVisibleOrGone(true)

        }

        fun bind(clearDownloadedElement: ClearDownloadedElement) {
            picsLoader.loadCoverToImageView(clearDownloadedElement.imageUrl, binding.coverFrame.coverImage, ImageType.COVER) {}
            binding.authors.setTextOrHide(clearDownloadedElement.authors)
            binding.title.text = clearDownloadedElement.title

            // The downloaded size in bytes is formatted and inserted into the button_delete_files
            // string, so the label follows each bound element.
            val sizeFormatted = clearDownloadedElement.mediaInfos.progress.downloadedSizeInB.formatBytes()
            binding.button.text = context.getString(R.string.button_delete_files).format(sizeFormatted)

            // A subscription is made on every bind, and the listener receives the element that was
            // bound at that time.
            subscribeSingleSuccess(binding.button.clicks()) {
                listener(clearDownloadedElement, ClearAction.DELETE)
            }
        }
    }
}
