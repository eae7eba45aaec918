/*
 * Maps the category collection summary, a self link and a count, between the API model and the
 * memory entity in both directions; null maps to null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiCategories;
import com.elnetec.data.memory.entity.Categories;

public class ApiCategoriesMapper {

    /**
     * Only the link and the count cross over; no list of category items passes through this
     * mapper.
     */
    public Categories transform(ApiCategories apiCategories) {
        if (apiCategories != null) {
            Categories categories = new Categories();
            categories.setLinkSelf(apiCategories.getLinkSelf());
            categories.setCount(apiCategories.getCount());
            return categories;
        } else {
            return null;
        }
    }

    public ApiCategories transform(Categories categories) {
        if (categories != null) {
            ApiCategories apiCategories = new ApiCategories();
            apiCategories.setLinkSelf(categories.getLinkSelf());
            apiCategories.setCount(categories.getCount());
            return apiCategories;
        } else {
            return null;
        }
    }

}
