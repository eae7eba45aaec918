/*
 * Translates attachments between the API shape and the memory entity with two transform overloads
 * that mirror each other field by field. The API's call_to_action text and URL pairs become the
 * entity's button and button2 fields, and the *_ms timing fields become StartsAtInMs and
 * StopsAtInMs. Null in gives null out in both directions.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiAttachment;
import com.elnetec.data.memory.entity.Attachment;

public class ApiAttachmentMapper {

    /**
     * Builds a new entity and fills every field from the API object; nothing is validated, so
     * absent values pass through exactly as the getters return them.
     */
    public Attachment transform(ApiAttachment apiAttachment) {
        if (apiAttachment != null) {
            Attachment attachment = new Attachment();
            attachment.setId(apiAttachment.getId());
            attachment.setLinkSelf(apiAttachment.getLinkSelf());
            attachment.setTitle(apiAttachment.getTitle());
            attachment.setDescription(apiAttachment.getDescription());
            attachment.setImageUrl(apiAttachment.getImage_url());
            // The first call-to-action pair maps to the primary button, and the pair suffixed 2
            // maps to the secondary one; swapping them would swap the buttons' text and targets.
            attachment.setButtonText(apiAttachment.getCall_to_action_text());
            attachment.setButtonUrl(apiAttachment.getCall_to_action_url());
            attachment.setButton2Text(apiAttachment.getCall_to_action_text2());
            attachment.setButton2Url(apiAttachment.getCall_to_action_url2());
            // Start and stop times keep their millisecond unit on both sides, so no conversion
            // happens here; expiry is copied separately.
            attachment.setStartsAtInMs(apiAttachment.getStarts_at_ms());
            attachment.setStopsAtInMs(apiAttachment.getStops_at_ms());
            attachment.setExpiresAt(apiAttachment.getExpires_at());
            return attachment;
        } else {
            return null;
        }
    }

    /**
     * Inverse of the method above, so an attachment can go to the entity and back through the same
     * field pairs.
     */
    public ApiAttachment transform(Attachment attachment) {
        if (attachment != null) {
            ApiAttachment apiAttachment = new ApiAttachment();
            apiAttachment.setId(attachment.getId());
            apiAttachment.setLinkSelf(attachment.getLinkSelf());
            apiAttachment.setTitle(attachment.getTitle());
            apiAttachment.setDescription(attachment.getDescription());
            apiAttachment.setImage_url(attachment.getImageUrl());
            apiAttachment.setCall_to_action_text(attachment.getButtonText());
            apiAttachment.setCall_to_action_url(attachment.getButtonUrl());
            apiAttachment.setCall_to_action_text2(attachment.getButton2Text());
            apiAttachment.setCall_to_action_url2(attachment.getButton2Url());
            apiAttachment.setStarts_at_ms(attachment.getStartsAtInMs());
            apiAttachment.setStops_at_ms(attachment.getStopsAtInMs());
            apiAttachment.setExpires_at(attachment.getExpiresAt());
            return apiAttachment;
        } else {
            return null;
        }
    }

}
