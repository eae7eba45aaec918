package com.elnetec.data.memory.entity

/**
 * Page of [ProductReview] items.
 */
class ProductReviewsPage : Page<ProductReview>()
