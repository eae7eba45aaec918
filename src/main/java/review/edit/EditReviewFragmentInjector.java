package review.edit;

/**
 * HiltEditReviewFragment casts its component to this type before injecting EditReviewFragment.
 */
public interface EditReviewFragmentInjector {
    void injectEditReviewFragment(EditReviewFragment fragment);
}
