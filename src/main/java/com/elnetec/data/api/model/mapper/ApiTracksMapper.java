/*
 * Converts a track set's summary between ApiTracks and the Tracks entity in both directions, and
 * null gives null. Five values move across: id, linkSelf, count, sample duration and version. Only
 * sample_duration_in_ms is renamed, to sampleDurationInMs.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiTracks;
import com.elnetec.data.memory.entity.Tracks;

public class ApiTracksMapper {
    public Tracks transform(ApiTracks tracks) {
        if (tracks != null) {
            Tracks result = new Tracks();

            result.setId(tracks.getId());
            result.setLinkSelf(tracks.getLinkSelf());
            result.setCount(tracks.getCount());
            result.setSampleDurationInMs(tracks.getSample_duration_in_ms());
            // The version is copied unchanged; nothing here compares it to a stored value.
            result.setVersion(tracks.getVersion());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction, copying the same five values into a new ApiTracks.
     */
    public ApiTracks transform(Tracks tracks) {
        if (tracks != null) {
            ApiTracks result = new ApiTracks();

            result.setId(tracks.getId());
            result.setLinkSelf(tracks.getLinkSelf());
            result.setCount(tracks.getCount());
            result.setSample_duration_in_ms(tracks.getSampleDurationInMs());
            result.setVersion(tracks.getVersion());

            return result;
        } else {
            return null;
        }
    }
}
