package app.player.ui;

/**
 * HiltPlayerControlsFragment casts its component to this type before injecting
 * PlayerControlsFragment.
 */
public interface PlayerControlsFragmentInjector {
    void injectPlayerControlsFragment(PlayerControlsFragment fragment);
}
