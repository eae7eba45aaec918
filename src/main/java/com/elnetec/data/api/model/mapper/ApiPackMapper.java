/*
 * Converts a pack between the API model and the memory entity in both directions. It carries
 * rating data, a count, an update time and a link to the pack's product list. description_html
 * becomes the entity's description, and a null input returns null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiPack;
import com.elnetec.data.memory.entity.Pack;

public class ApiPackMapper {

    public Pack transform(ApiPack apiPack) {
        if (apiPack != null) {
            Pack pack = new Pack();
            pack.setId(apiPack.getId());
            pack.setLinkSelf(apiPack.getLinkSelf());
            pack.setName(apiPack.getName());
            // The HTML description is stored unchanged under the plain description name; the
            // reverse method writes it back to description_html.
            pack.setDescription(apiPack.getDescription_html());
            pack.setRating(apiPack.getRating());
            pack.setRatingCount(apiPack.getRating_count());
            pack.setImageUrl(apiPack.getImage_url());
            pack.setCount(apiPack.getCount());
            // The update time and count are copied as given, with no parsing or range checks; the
            // product-list link stays a link value and is not mapped into a list.
            pack.setUpdatedAt(apiPack.getUpdated_at());
            pack.setLinkProductList(apiPack.getLinkProductList());
            return pack;
        } else {
            return null;
        }
    }

    public ApiPack transform(Pack pack) {
        if (pack != null) {
            ApiPack apiPack = new ApiPack();
            apiPack.setId(pack.getId());
            apiPack.setLinkSelf(pack.getLinkSelf());
            apiPack.setName(pack.getName());
            apiPack.setDescription_html(pack.getDescription());
            apiPack.setRating(pack.getRating());
            apiPack.setRating_count(pack.getRatingCount());
            apiPack.setImage_url(pack.getImageUrl());
            apiPack.setCount(pack.getCount());
            apiPack.setUpdated_at(pack.getUpdatedAt());
            apiPack.setLinkProductList(pack.getLinkProductList());
            return apiPack;
        } else {
            return null;
        }
    }

}
