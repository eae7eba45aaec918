/*
 * Maps a publisher between ApiPublisher and the Publisher entity in either direction, and null
 * gives null. All four fields (id, linkSelf, name and linkProductList) have the same names on both
 * sides, so each overload is a plain field-by-field copy.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiPublisher;
import com.elnetec.data.memory.entity.Publisher;

public class ApiPublisherMapper {
    public Publisher transform(ApiPublisher publisher) {
        if (publisher != null) {
            Publisher result = new Publisher();

            result.setId(publisher.getId());
            result.setLinkSelf(publisher.getLinkSelf());
            result.setName(publisher.getName());
            // The link is passed on as received; no product data is fetched here.
            result.setLinkProductList(publisher.getLinkProductList());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction, copying the same four fields into a new ApiPublisher.
     */
    public ApiPublisher transform(Publisher publisher) {
        if (publisher != null) {
            ApiPublisher result = new ApiPublisher();

            result.setId(publisher.getId());
            result.setLinkSelf(publisher.getLinkSelf());
            result.setName(publisher.getName());
            result.setLinkProductList(publisher.getLinkProductList());

            return result;
        } else {
            return null;
        }
    }
}
