/*
 * Pairs ApiRecentlyPlayed with the RecentlyPlayed entity in both directions, and a null input
 * gives null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiRecentlyPlayed;
import com.elnetec.data.memory.entity.RecentlyPlayed;

public class ApiRecentlyPlayedMapper {
    public RecentlyPlayed transform(ApiRecentlyPlayed recentlyPlayed) {
        if (recentlyPlayed != null) {
            // A non-null input gives a new entity whose state comes only from its constructor;
            // nothing is read from the argument.
            RecentlyPlayed result = new RecentlyPlayed();

            return result;
        } else {
            return null;
        }
    }

    public ApiRecentlyPlayed transform(RecentlyPlayed recentlyPlayed) {
        if (recentlyPlayed != null) {
            // Same in reverse: a new ApiRecentlyPlayed, whatever the argument holds.
            ApiRecentlyPlayed result = new ApiRecentlyPlayed();

            return result;
        } else {
            return null;
        }
    }
}
