/*
 * Translates paging data for product lists between ApiProductsPage and the ProductsPage entity, in
 * both directions, and null gives null. It uses the same scheme as the review pages: pages and
 * total map to totalPages and totalItems.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiProductsPage;
import com.elnetec.data.memory.entity.ProductsPage;

public class ApiProductsPageMapper {
    public ProductsPage transform(ApiProductsPage productsPage) {
        if (productsPage != null) {
            ProductsPage result = new ProductsPage();

            result.setPage(productsPage.getPage());
            // The counts are copied without any check, so a total of zero or a missing next link
            // passes through unchanged.
            result.setTotalPages(productsPage.getPages());
            result.setTotalItems(productsPage.getTotal());
            result.setLinkNext(productsPage.getLinkNext());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction; the four values go back under the API's names.
     */
    public ApiProductsPage transform(ProductsPage productsPage) {
        if (productsPage != null) {
            ApiProductsPage result = new ApiProductsPage();

            result.setPage(productsPage.getPage());
            result.setPages(productsPage.getTotalPages());
            result.setTotal(productsPage.getTotalItems());
            result.setLinkNext(productsPage.getLinkNext());

            return result;
        } else {
            return null;
        }
    }
}
