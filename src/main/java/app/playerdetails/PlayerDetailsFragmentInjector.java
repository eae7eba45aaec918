package app.playerdetails;

/**
 * HiltPlayerDetailsFragment casts its component to this type before injecting
 * PlayerDetailsFragment.
 */
public interface PlayerDetailsFragmentInjector {
    void injectPlayerDetailsFragment(PlayerDetailsFragment fragment);
}
