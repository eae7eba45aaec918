/*
 * Moves audiobook data between the API model and the memory entity through two transform
 * overloads, one for each direction. Most fields copy straight across. The renames are
 * description_html to Description, sample_duration_in_minutes to SampleDurationInM, and duration
 * to DurationInM. Null input returns null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiAudiobook;
import com.elnetec.data.memory.entity.Audiobook;

public class ApiAudiobookMapper {

    public Audiobook transform(ApiAudiobook apiAudiobook) {
        if (apiAudiobook != null) {
            Audiobook audiobook = new Audiobook();
            audiobook.setId(apiAudiobook.getId());
            audiobook.setLinkSelf(apiAudiobook.getLinkSelf());
            audiobook.setName(apiAudiobook.getName());
            // The entity's description receives the API's HTML form; no stripping or conversion
            // happens here.
            audiobook.setDescription(apiAudiobook.getDescription_html());
            audiobook.setRating(apiAudiobook.getRating());
            audiobook.setRatingCount(apiAudiobook.getRating_count());
            audiobook.setImageUrl(apiAudiobook.getImage_url());
            audiobook.setSampleUrl(apiAudiobook.getSample_url());
            audiobook.setSampleDurationInM(apiAudiobook.getSample_duration_in_minutes());
            // The API's plain duration is stored in the entity's minutes field with no unit
            // conversion, so both sides must treat the value as minutes.
            audiobook.setDurationInM(apiAudiobook.getDuration());
            audiobook.setAlert(apiAudiobook.getAlert());
            return audiobook;
        } else {
            return null;
        }
    }

    /**
     * Reverse mapping writes the entity's description back into description_html and both
     * durations back under the API names.
     */
    public ApiAudiobook transform(Audiobook audiobook) {
        if (audiobook != null) {
            ApiAudiobook apiAudiobook = new ApiAudiobook();
            apiAudiobook.setId(audiobook.getId());
            apiAudiobook.setLinkSelf(audiobook.getLinkSelf());
            apiAudiobook.setName(audiobook.getName());
            apiAudiobook.setDescription_html(audiobook.getDescription());
            apiAudiobook.setRating(audiobook.getRating());
            apiAudiobook.setRating_count(audiobook.getRatingCount());
            apiAudiobook.setImage_url(audiobook.getImageUrl());
            apiAudiobook.setSample_url(audiobook.getSampleUrl());
            apiAudiobook.setSample_duration_in_minutes(audiobook.getSampleDurationInM());
            apiAudiobook.setDuration(audiobook.getDurationInM());
            apiAudiobook.setAlert(audiobook.getAlert());
            return apiAudiobook;
        } else {
            return null;
        }
    }

}
