/*
 * Converts ratings between ApiRating and the Rating entity in both directions, and null gives
 * null. id and value keep their names, while the API's product_id and rated_at become productId
 * and ratedAt.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiRating;
import com.elnetec.data.memory.entity.Rating;

public class ApiRatingMapper {
    public Rating transform(ApiRating rating) {
        if (rating != null) {
            Rating result = new Rating();

            result.setId(rating.getId());
            result.setValue(rating.getValue());
            result.setProductId(rating.getProduct_id());
            // The rated-at value is handed over unchanged; no time zone or format conversion
            // happens here.
            result.setRatedAt(rating.getRated_at());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction, writing through the snake_case setters of the API model.
     */
    public ApiRating transform(Rating rating) {
        if (rating != null) {
            ApiRating result = new ApiRating();

            result.setId(rating.getId());
            result.setValue(rating.getValue());
            result.setProduct_id(rating.getProductId());
            result.setRated_at(rating.getRatedAt());

            return result;
        } else {
            return null;
        }
    }
}
