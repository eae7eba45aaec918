/*
 * Converts a lector between the API and memory models both ways, copying id, self link, name and
 * product-list link; a null input returns null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiLector;
import com.elnetec.data.memory.entity.Lector;

public class ApiLectorMapper {

    /**
     * Field names match on both sides, giving a straight copy; the links are passed along as
     * values and are not resolved here.
     */
    public Lector transform(ApiLector apiLector) {
        if (apiLector != null) {
            Lector lector = new Lector();
            lector.setId(apiLector.getId());
            lector.setLinkSelf(apiLector.getLinkSelf());
            lector.setName(apiLector.getName());
            lector.setLinkProductList(apiLector.getLinkProductList());
            return lector;
        } else {
            return null;
        }
    }

    public ApiLector transform(Lector lector) {
        if (lector != null) {
            ApiLector apiLector = new ApiLector();
            apiLector.setId(lector.getId());
            apiLector.setLinkSelf(lector.getLinkSelf());
            apiLector.setName(lector.getName());
            apiLector.setLinkProductList(lector.getLinkProductList());
            return apiLector;
        } else {
            return null;
        }
    }

}
