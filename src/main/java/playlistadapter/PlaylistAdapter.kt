/*
 * Keeps its own copy of the markers, the audiobook id and the highlighted row, so callers must
 * push every change through setPlaylist or setCurrentMarkerIndex. setPlaylist redraws every row,
 * while setCurrentMarkerIndex redraws only the rows whose highlight changes.
 */
package playlistadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatTimeToString
import app.ext.setInvisible
import app.ext.show
import com.elnetec.data.memory.entity.Marker
import com.elnetec.databinding.ItemMarkerBinding
import playlist.Playlist

/**
 * The player's chapter list: one row per marker of the played playlist (number, title, length),
 * the current marker flagged; a tap hands the marker to the listener.
 */
class PlaylistAdapter(
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<PlaylistAdapter.MarkerViewHolder>() {

    interface Listener {
        fun onMarkerClick(marker: Marker, audiobookId: String)

        fun shouldShowHeader(): Boolean
    }

    private var audiobookId: String = ""
    private val markers = arrayListOf<Marker>()
    /**
     * -1 means no row is highlighted; a value outside the list highlights nothing.
     */
    private var currentMarkerIndex = -1

    fun setPlaylist(audiobookId: String, playlist: Playlist) {
        this.audiobookId = audiobookId
        markers.clear()
        markers.addAll(playlist.markers)
        notifyDataSetChanged()
    }

    /**
     * Moving from 2 to 5 redraws rows 2 and 5; moving from -1 redraws only the new row, since -1
     * is not a valid index.
     */
    fun setCurrentMarkerIndex(index: Int) {
        val previous = currentMarkerIndex
        currentMarkerIndex = index
        if (previous in markers.indices) notifyItemChanged(previous)
        if (index in markers.indices) notifyItemChanged(index)
    }

    override fun getItemCount() = markers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MarkerViewHolder(ItemMarkerBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: MarkerViewHolder, position: Int) {
        val marker = markers[position]
        with(holder.binding) {
            // Shows the marker's own index plus one, not the row position, so index 0 reads "1".
            itemNumber.text = (marker.index + 1).toString()
            itemTitle.text = marker.title
            markerDuration.text = marker.durationInMs.formatTimeToString()
            if (position == currentMarkerIndex) currentlyPlayedIndicator.show() else currentlyPlayedIndicator.setInvisible()
            // The id is read when the row is tapped, so a later setPlaylist changes what the tap
            // reports.
            root.setOnClickListener { listener.onMarkerClick(marker, audiobookId) }
        }
    }

    class MarkerViewHolder(val binding: ItemMarkerBinding) : RecyclerView.ViewHolder(binding.root)
}
