/*
 * Converts a content language between the API model and the memory entity, both ways; a null input
 * yields null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiContentLang;
import com.elnetec.data.memory.entity.ContentLang;

public class ApiContentLangMapper {

    public ContentLang transform(ApiContentLang apiContentLang) {
        if (apiContentLang != null) {
            ContentLang contentLang = new ContentLang();
            contentLang.setNativeName(apiContentLang.getNative_name());
            // The API's code field is stored as the entity's Iso value, and the reverse method
            // writes Iso back into code, so the two names carry the same value.
            contentLang.setIso(apiContentLang.getCode());
            return contentLang;
        } else {
            return null;
        }
    }

    public ApiContentLang transform(ContentLang contentLang) {
        if (contentLang != null) {
            ApiContentLang apiContentLang = new ApiContentLang();
            apiContentLang.setNative_name(contentLang.getNativeName());
            apiContentLang.setCode(contentLang.getIso());
            return apiContentLang;
        } else {
            return null;
        }
    }

}
