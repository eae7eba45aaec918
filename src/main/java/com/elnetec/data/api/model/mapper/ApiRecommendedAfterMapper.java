/*
 * Converts recommendation settings between ApiRecommendedAfter and RecommendedAfter in both
 * directions, and null gives null. Only one boolean crosses over.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiRecommendedAfter;
import com.elnetec.data.memory.entity.RecommendedAfter;

public class ApiRecommendedAfterMapper {
    public RecommendedAfter transform(ApiRecommendedAfter recommendedAfter) {
        if (recommendedAfter != null) {
            RecommendedAfter result = new RecommendedAfter();

            // The API's autoplay flag becomes autoPlayNext on the entity; the reverse overload
            // reads it back with isAutoPlayNext and sets it with setAutoplay.
            result.setAutoPlayNext(recommendedAfter.isAutoplay());

            return result;
        } else {
            return null;
        }
    }

    public ApiRecommendedAfter transform(RecommendedAfter recommendedAfter) {
        if (recommendedAfter != null) {
            ApiRecommendedAfter result = new ApiRecommendedAfter();

            result.setAutoplay(recommendedAfter.isAutoPlayNext());

            return result;
        } else {
            return null;
        }
    }
}
