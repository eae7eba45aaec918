/*
 * Converts authors between the API model and the memory entity in both directions, copying id,
 * self link, name and product-list link one for one; a null input returns null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiAuthor;
import com.elnetec.data.memory.entity.Author;

public class ApiAuthorMapper {

    /**
     * Accessor names match on both sides, so this is a plain copy; the links are passed along as
     * values and nothing is resolved here.
     */
    public Author transform(ApiAuthor apiAuthor) {
        if (apiAuthor != null) {
            Author author = new Author();
            author.setId(apiAuthor.getId());
            author.setLinkSelf(apiAuthor.getLinkSelf());
            author.setName(apiAuthor.getName());
            author.setLinkProductList(apiAuthor.getLinkProductList());
            return author;
        } else {
            return null;
        }
    }

    public ApiAuthor transform(Author author) {
        if (author != null) {
            ApiAuthor apiAuthor = new ApiAuthor();
            apiAuthor.setId(author.getId());
            apiAuthor.setLinkSelf(author.getLinkSelf());
            apiAuthor.setName(author.getName());
            apiAuthor.setLinkProductList(author.getLinkProductList());
            return apiAuthor;
        } else {
            return null;
        }
    }

}
