/*
 * Converts a home section (id, label and deeplink) between the API model and the memory entity in
 * both directions; null in gives null out.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiHomeSection;
import com.elnetec.data.memory.entity.HomeSection;

public class ApiHomeSectionMapper {

    /**
     * All three accessors share names on both sides, so the mapping is a direct copy with no
     * renaming or nested conversion.
     */
    public HomeSection transform(ApiHomeSection apiHomeSection) {
        if (apiHomeSection != null) {
            HomeSection homeSection = new HomeSection();
            homeSection.setId(apiHomeSection.getId());
            homeSection.setLabel(apiHomeSection.getLabel());
            homeSection.setDeeplink(apiHomeSection.getDeeplink());
            return homeSection;
        } else {
            return null;
        }
    }

    public ApiHomeSection transform(HomeSection homeSection) {
        if (homeSection != null) {
            ApiHomeSection apiHomeSection = new ApiHomeSection();
            apiHomeSection.setId(homeSection.getId());
            apiHomeSection.setLabel(homeSection.getLabel());
            apiHomeSection.setDeeplink(homeSection.getDeeplink());
            return apiHomeSection;
        } else {
            return null;
        }
    }

}
