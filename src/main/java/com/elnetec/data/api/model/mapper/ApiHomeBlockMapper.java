/*
 * Converts a home-screen block, made of a title, a subtitle, three media URLs and a deeplink,
 * between the API model and the memory entity; there is one transform overload each way, and null
 * returns null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiHomeBlock;
import com.elnetec.data.memory.entity.HomeBlock;

public class ApiHomeBlockMapper {

    public HomeBlock transform(ApiHomeBlock apiHomeBlock) {
        if (apiHomeBlock != null) {
            HomeBlock homeBlock = new HomeBlock();
            homeBlock.setTitle(apiHomeBlock.getTitle());
            homeBlock.setSubtitle(apiHomeBlock.getSubtitle());
            // image_url, audio_url and video_url are renamed to camel case, while title, subtitle
            // and deeplink keep their names. Each URL is copied independently, so a block can
            // carry any mix of image, audio and video.
            homeBlock.setImageUrl(apiHomeBlock.getImage_url());
            homeBlock.setAudioUrl(apiHomeBlock.getAudio_url());
            homeBlock.setVideoUrl(apiHomeBlock.getVideo_url());
            homeBlock.setDeeplink(apiHomeBlock.getDeeplink());
            return homeBlock;
        } else {
            return null;
        }
    }

    public ApiHomeBlock transform(HomeBlock homeBlock) {
        if (homeBlock != null) {
            ApiHomeBlock apiHomeBlock = new ApiHomeBlock();
            apiHomeBlock.setTitle(homeBlock.getTitle());
            apiHomeBlock.setSubtitle(homeBlock.getSubtitle());
            apiHomeBlock.setImage_url(homeBlock.getImageUrl());
            apiHomeBlock.setAudio_url(homeBlock.getAudioUrl());
            apiHomeBlock.setVideo_url(homeBlock.getVideoUrl());
            apiHomeBlock.setDeeplink(homeBlock.getDeeplink());
            return apiHomeBlock;
        } else {
            return null;
        }
    }

}
