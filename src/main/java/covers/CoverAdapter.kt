/*
 * Keeps its own list of URLs. setItems replaces the whole list and redraws every row, and binding
 * a row asks the ImageLoader to load that URL into the row's cover image as ImageType.COVER.
 */
package covers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.image.ImageType
import com.elnetec.databinding.ItemCoverUrlBinding

/**
 * A row of cover images, one per URL, in the order given to setItems.
 */
class CoverAdapter(private val imageLoader: ImageLoader) : RecyclerView.Adapter<CoverAdapter.CoverViewHolder>() {

    private val imageUrls = mutableListOf<String>()

    class CoverViewHolder(val binding: ItemCoverUrlBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(items: List<String>) {
        // The items are copied in, so later changes to the caller's list do not reach the adapter
        // until setItems is called again.
        imageUrls.clear()
        imageUrls.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount() = imageUrls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CoverViewHolder(ItemCoverUrlBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CoverViewHolder, position: Int) {
        imageLoader.loadToImageView(imageUrls[position], holder.binding.coverImage, ImageType.COVER)
    }
}
