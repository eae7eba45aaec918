package app.model

/**
 * Defines reason of availability of [Product] in the application.
 */
enum class AvailabilityType {
    /**
     * Product is available because it was purchased by the user
     */
    AVAILABLE_ON_SHELF,

    /**
     * Product is available because User has active subscription
     */
    AVAILABLE_IN_ACTIVE_SUBSCRIPTION,

    /**
     * Product is available due to the promotion.
     */
    AVAILABLE_IN_PROMOTION,

    /**
     * Product is available because it is marked as free.
     */
    AVAILABLE_AS_FREE,

    /**
     * Product is not actually "available", but it is possible to download a sample for it.
     */
    SAMPLE;

    fun isSample() = this === SAMPLE

    /**
     * Every non-sample type counts as full, including promotion and free availability.
     */
    fun isFull() = this !== SAMPLE

    /**
     * Only AVAILABLE_AS_FREE counts as free; promotion availability does not.
     */
    fun isFree() = this === AVAILABLE_AS_FREE
}
