/*
 * Converts a single category between the API model and the memory entity, with one transform
 * overload for each direction. Besides id, name and count, it carries a translation key and two
 * navigation links, one to the parent category and one to the product list. The category's place
 * in the tree is therefore kept as links, not as nested objects.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiCategory;
import com.elnetec.data.memory.entity.Category;

public class ApiCategoryMapper {

    public Category transform(ApiCategory apiCategory) {
        if (apiCategory != null) {
            Category category = new Category();
            category.setId(apiCategory.getId());
            category.setLinkSelf(apiCategory.getLinkSelf());
            category.setName(apiCategory.getName());
            // image_url and translation_key are the only renamed fields; every other accessor name
            // is the same on both sides.
            category.setImageUrl(apiCategory.getImage_url());
            category.setCount(apiCategory.getCount());
            category.setTranslationKey(apiCategory.getTranslation_key());
            // The parent is kept as a link value and is not resolved to a Category, so whatever
            // the API sent for a category's parent, null included, is what the entity holds.
            category.setLinkParentCategory(apiCategory.getLinkParentCategory());
            category.setLinkProductList(apiCategory.getLinkProductList());
            return category;
        } else {
            return null;
        }
    }

    /**
     * Mirror of the method above, writing the two renamed fields back under their snake_case
     * names.
     */
    public ApiCategory transform(Category category) {
        if (category != null) {
            ApiCategory apiCategory = new ApiCategory();
            apiCategory.setId(category.getId());
            apiCategory.setLinkSelf(category.getLinkSelf());
            apiCategory.setName(category.getName());
            apiCategory.setImage_url(category.getImageUrl());
            apiCategory.setCount(category.getCount());
            apiCategory.setTranslation_key(category.getTranslationKey());
            apiCategory.setLinkParentCategory(category.getLinkParentCategory());
            apiCategory.setLinkProductList(category.getLinkProductList());
            return apiCategory;
        } else {
            return null;
        }
    }

}
