package app.reviews;

/**
 * HiltProductReviewsFragment casts its component to this type before injecting ProductReviewsFragment.
 */
public interface ProductReviewsFragmentInjector {
    void injectProductReviewsFragment(ProductReviewsFragment fragment);
}
