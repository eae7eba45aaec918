/*
 * Converts products between the API model ApiProduct and the in-memory Product entity in both
 * directions, and a null input gives null. The overload that runs is picked by the argument's
 * static type, so a caller holding an Object reference must cast first. Both overloads move the
 * same eleven fields, and the snake_case API accessors rating_count and image_url map onto the
 * camel-case entity ones.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiProduct;
import com.elnetec.data.memory.entity.Product;

public class ApiProductMapper {
    /**
     * Builds a new Product from the API product one field at a time; values pass through
     * unchanged, with no validation and no defaults.
     */
    public Product transform(ApiProduct product) {
        if (product != null) {
            Product result = new Product();

            result.setId(product.getId());
            result.setLinkSelf(product.getLinkSelf());
            result.setName(product.getName());
            result.setRating(product.getRating());
            result.setRatingCount(product.getRating_count());
            result.setImageUrl(product.getImage_url());
            result.setDescription(product.getDescription());
            result.setDeeplink(product.getDeeplink());
            result.setLinkAudiobook(product.getLinkAudiobook());
            result.setLinkPodcast(product.getLinkPodcast());
            result.setLinkCycle(product.getLinkCycle());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Inverse of the overload above; it reads the same eleven fields from the entity into a new
     * ApiProduct.
     */
    public ApiProduct transform(Product product) {
        if (product != null) {
            ApiProduct result = new ApiProduct();

            result.setId(product.getId());
            result.setLinkSelf(product.getLinkSelf());
            result.setName(product.getName());
            result.setRating(product.getRating());
            result.setRating_count(product.getRatingCount());
            result.setImage_url(product.getImageUrl());
            result.setDescription(product.getDescription());
            result.setDeeplink(product.getDeeplink());
            result.setLinkAudiobook(product.getLinkAudiobook());
            result.setLinkPodcast(product.getLinkPodcast());
            result.setLinkCycle(product.getLinkCycle());

            return result;
        } else {
            return null;
        }
    }
}
