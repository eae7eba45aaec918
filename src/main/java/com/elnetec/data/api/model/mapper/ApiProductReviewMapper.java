/*
 * Pairs ApiProductReview with the ProductReview entity in both directions, and a null input gives
 * null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiProductReview;
import com.elnetec.data.memory.entity.ProductReview;

public class ApiProductReviewMapper {
    public ProductReview transform(ApiProductReview review) {
        if (review != null) {
            // For non-null input the result is a newly built object; nothing is read from the
            // argument.
            ProductReview result = new ProductReview();

            return result;
        } else {
            return null;
        }
    }

    public ApiProductReview transform(ProductReview review) {
        if (review != null) {
            // Same shape in reverse: a new ApiProductReview whatever the argument holds.
            ApiProductReview result = new ApiProductReview();

            return result;
        } else {
            return null;
        }
    }
}
