/*
 * Converts an inbox page between API and memory forms by carrying its single next-page link; null
 * maps to null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiInboxPage;
import com.elnetec.data.memory.entity.InboxPage;

public class ApiInboxPageMapper {

    public InboxPage transform(ApiInboxPage apiInboxPage) {
        if (apiInboxPage != null) {
            InboxPage inboxPage = new InboxPage();
            // Only the next link is transferred; no item list passes through this mapper.
            inboxPage.setLinkNext(apiInboxPage.getLinkNext());
            return inboxPage;
        } else {
            return null;
        }
    }

    public ApiInboxPage transform(InboxPage inboxPage) {
        if (inboxPage != null) {
            ApiInboxPage apiInboxPage = new ApiInboxPage();
            apiInboxPage.setLinkNext(inboxPage.getLinkNext());
            return apiInboxPage;
        } else {
            return null;
        }
    }

}
