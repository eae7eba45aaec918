package shelf3;

/**
 * HiltShelfFragment casts its component to this type before injecting ShelfFragment.
 */
public interface ShelfFragmentInjector {
    void injectShelfFragment(ShelfFragment fragment);
}
