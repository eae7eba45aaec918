package app.playlistui;

/**
 * HiltPlaylistFragment casts its component to this type before injecting PlaylistFragment.
 */
public interface PlaylistFragmentInjector {
    void injectPlaylistFragment(PlaylistFragment fragment);
}
