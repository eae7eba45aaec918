package cards;

/**
 * HiltCardsFragment casts its component to this type before injecting CardsFragment.
 */
public interface CardsFragmentInjector {
    void injectCardsFragment(CardsFragment fragment);
}
