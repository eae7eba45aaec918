/*
 * Lists the markers of the played audiobook and sends marker taps and the remove-files click to
 * PlaylistPresenter, which pushes the playlist, current marker and header visibility back through
 * PlaylistView. The adapter and layout manager are rebuilt in each onViewCreated, and the adapter
 * is dropped in onDestroyView.
 */
package app.playlistui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.args.FlagParcelable
import app.ext.applyDefaultVerticalPadding
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.Marker
import com.elnetec.databinding.FragmentPlayerPlaylistBinding
import javax.inject.Inject
import dagger.Lazy
import playlist.Playlist
import playlistadapter.PlaylistAdapter
import presentation.decoration.DividerItemDecoration
import com.jakewharton.rxbinding3.view.clicks
import app.playlistui.HiltPlaylistFragment as BaseFragment

class PlaylistFragment : BaseFragment<FlagParcelable, PlaylistView, PlaylistPresenter>(R.layout.fragment_player_playlist), PlaylistView, PlaylistAdapter.Listener {

    /**
     * Filled by injection and read only in createPresenter, so the presenter is not built before
     * the base class asks for it.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<PlaylistPresenter>
    private val binding: FragmentPlayerPlaylistBinding by viewBinding(FragmentPlayerPlaylistBinding::bind)

    private lateinit var linearLayoutManager: LinearLayoutManager
    private var adapter: PlaylistAdapter? = null
    private var showHeader: Boolean = false

    override fun createPresenter(): PlaylistPresenter {
        return lazyPresenter.get()
    }

    override fun showPlaylist(audiobookId: String, playlist: Playlist) {
        adapter!!.setPlaylist(audiobookId, playlist)
    }

    override fun onMarkerClick(marker: Marker, audiobookId: String) {
        presenter.playMarker(marker, audiobookId)
    }

    override fun setReducedHeaderVisible(visible: Boolean) {
        with(binding) { reducedToOutdatedHeader.setVisibleOrGone(visible) }
    }

    override fun scrollToMarker(index: Int) {
        // The row is marked as current first, then scrolled to the top with zero offset; for index
        // 4, the fifth row becomes the first visible one.
        adapter!!.setCurrentMarkerIndex(index)
        linearLayoutManager.scrollToPositionWithOffset(index, 0)
    }

    override fun shouldShowHeader(): Boolean {
        return showHeader
    }

    override fun onDestroyView() {
        // The reference is released before super, so the adapter is not held past the view; a new
        // one is built in onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        linearLayoutManager = LinearLayoutManager(context)
        adapter = PlaylistAdapter(requireHostActivity(), this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        // Dividers are inset by the indicator width at the start and by the storage width at the
        // end.
        DividerItemDecoration(requireHostActivity(), R.drawable.bg_line_divider).apply {
            setStartInset(R.dimen.player_playlist_indicator_width)
            setEndInset(R.dimen.player_playlist_storage_width)
            binding.recyclerView.addItemDecoration(this)
        }

        binding.recyclerView.applyDefaultVerticalPadding()

        subscribeSingleSuccess(binding.removeFilesButton.clicks()) { onRemoveFilesClick() }
    }

    private fun onRemoveFilesClick() {
        presenter.removeFiles()
    }
}
