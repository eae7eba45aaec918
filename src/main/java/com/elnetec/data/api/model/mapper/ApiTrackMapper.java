/*
 * Maps a single track between ApiTrack and the Track entity in both directions, and null gives
 * null. Duration and size change names: the API's plain duration and size go into entity fields
 * with the suffixes InMs and InB. The other five fields keep their names.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiTrack;
import com.elnetec.data.memory.entity.Track;

public class ApiTrackMapper {
    public Track transform(ApiTrack track) {
        if (track != null) {
            Track result = new Track();

            result.setId(track.getId());
            result.setLinkSelf(track.getLinkSelf());
            result.setTitle(track.getTitle());
            // The value is stored as received, with no scaling: a duration of 5000 from the API
            // becomes a durationInMs of 5000.
            result.setDurationInMs(track.getDuration());
            // Size is also copied unscaled, so the API value must already be in the unit the
            // entity name suggests.
            result.setSizeInB(track.getSize());
            result.setLinkStream(track.getLinkStream());
            result.setLinkFile(track.getLinkFile());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction; durationInMs and sizeInB go back into the API's unsuffixed duration and
     * size.
     */
    public ApiTrack transform(Track track) {
        if (track != null) {
            ApiTrack result = new ApiTrack();

            result.setId(track.getId());
            result.setLinkSelf(track.getLinkSelf());
            result.setTitle(track.getTitle());
            result.setDuration(track.getDurationInMs());
            result.setSize(track.getSizeInB());
            result.setLinkStream(track.getLinkStream());
            result.setLinkFile(track.getLinkFile());

            return result;
        } else {
            return null;
        }
    }
}
