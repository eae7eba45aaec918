package app.reviews

/**
 * A row of the reviews list; ReviewsAdapter picks the view type by the implementing class.
 */
interface ReviewListItem
