/*
 * Translates paging data for product reviews between the API form ApiProductReviewsPage and the
 * ProductReviewsPage entity, in both directions, and returns null for null. The API's pages and
 * total become totalPages and totalItems, while page and linkNext keep their names.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiProductReviewsPage;
import com.elnetec.data.memory.entity.ProductReviewsPage;

public class ApiProductReviewsPageMapper {
    public ProductReviewsPage transform(ApiProductReviewsPage productReviewsPage) {
        if (productReviewsPage != null) {
            ProductReviewsPage result = new ProductReviewsPage();

            // The page number is copied as is, so it keeps whatever base the API uses.
            result.setPage(productReviewsPage.getPage());
            // The API calls the page count pages and the entity calls it totalPages; the reverse
            // overload undoes this rename, and likewise total and totalItems.
            result.setTotalPages(productReviewsPage.getPages());
            result.setTotalItems(productReviewsPage.getTotal());
            result.setLinkNext(productReviewsPage.getLinkNext());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction; the same four values move back, with the renamed ones set through
     * setPages and setTotal.
     */
    public ApiProductReviewsPage transform(ProductReviewsPage productReviewsPage) {
        if (productReviewsPage != null) {
            ApiProductReviewsPage result = new ApiProductReviewsPage();

            result.setPage(productReviewsPage.getPage());
            result.setPages(productReviewsPage.getTotalPages());
            result.setTotal(productReviewsPage.getTotalItems());
            result.setLinkNext(productReviewsPage.getLinkNext());

            return result;
        } else {
            return null;
        }
    }
}
