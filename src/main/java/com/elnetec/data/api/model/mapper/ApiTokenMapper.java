/*
 * Converts auth tokens between ApiToken and the Token entity in both directions, and null gives
 * null. The token string, the refresh id and the expiry move across; only the accessor names
 * change, from snake_case to camel-case.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiToken;
import com.elnetec.data.memory.entity.Token;

public class ApiTokenMapper {
    public Token transform(ApiToken token) {
        if (token != null) {
            Token result = new Token();

            result.setToken(token.getToken());
            result.setRefreshId(token.getRefresh_id());
            // The expiry is copied without being compared to the current time, so an expired token
            // maps like any other.
            result.setExpiresAt(token.getExpires_at());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction, filling the API model through setRefresh_id and setExpires_at.
     */
    public ApiToken transform(Token token) {
        if (token != null) {
            ApiToken result = new ApiToken();

            result.setToken(token.getToken());
            result.setRefresh_id(token.getRefreshId());
            result.setExpires_at(token.getExpiresAt());

            return result;
        } else {
            return null;
        }
    }
}
