/*
 * Converts messages between the API model and the memory entity with one transform overload per
 * direction. Most fields move from snake_case to camel case names. The highlight flag is read
 * through an is-style accessor on both sides. Null input yields null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiMessage;
import com.elnetec.data.memory.entity.Message;

public class ApiMessageMapper {

    public Message transform(ApiMessage apiMessage) {
        if (apiMessage != null) {
            Message message = new Message();
            message.setId(apiMessage.getId());
            // Creation and expiry timestamps are copied with no conversion, so the entity keeps
            // whatever unit or format the API uses.
            message.setCreatedAt(apiMessage.getCreated_at());
            message.setExpiresAt(apiMessage.getExpires_at());
            message.setDeeplink(apiMessage.getDeeplink());
            // The header and content image URLs stay separate, each mapped to its own counterpart.
            message.setHeaderImgUrl(apiMessage.getHeader_img_url());
            message.setContentImgUrl(apiMessage.getContent_img_url());
            message.setTitle(apiMessage.getTitle());
            message.setContent(apiMessage.getContent());
            // The flag is read with is_highlighted() and stored with setIsHighlighted. The reverse
            // method reads isHighlighted() and writes setIs_highlighted, so the flag round-trips
            // through differently named accessors.
            message.setIsHighlighted(apiMessage.is_highlighted());
            return message;
        } else {
            return null;
        }
    }

    public ApiMessage transform(Message message) {
        if (message != null) {
            ApiMessage apiMessage = new ApiMessage();
            apiMessage.setId(message.getId());
            apiMessage.setCreated_at(message.getCreatedAt());
            apiMessage.setExpires_at(message.getExpiresAt());
            apiMessage.setDeeplink(message.getDeeplink());
            apiMessage.setHeader_img_url(message.getHeaderImgUrl());
            apiMessage.setContent_img_url(message.getContentImgUrl());
            apiMessage.setTitle(message.getTitle());
            apiMessage.setContent(message.getContent());
            apiMessage.setIs_highlighted(message.isHighlighted());
            return apiMessage;
        } else {
            return null;
        }
    }

}
