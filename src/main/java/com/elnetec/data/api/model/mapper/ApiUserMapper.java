/*
 * Converts user accounts between ApiUser and the User entity in both directions, and a null input
 * gives null. Each overload copies eighteen fields. Most renames are snake_case to camel-case, but
 * country, preferred_languages and catalog become countryIso, preferredLangIsos and catalogId. The
 * three boolean flags are read through getters with an is prefix on each side.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiUser;
import com.elnetec.data.memory.entity.User;

public class ApiUserMapper {
    public User transform(ApiUser user) {
        if (user != null) {
            User result = new User();

            result.setId(user.getId());
            result.setLinkSelf(user.getLinkSelf());
            result.setFirstName(user.getFirst_name());
            result.setLastName(user.getLast_name());
            result.setEmail(user.getEmail());
            result.setPhoneNumber(user.getPhone_number());
            // The entity setters carry an Is prefix (setIsMarketingConsent, setIsNewsletter,
            // setIsAnonymous), while the reverse overload reads isMarketingConsent, isNewsletter
            // and isAnonymous.
            result.setIsMarketingConsent(user.isMarketing_consent());
            result.setIsNewsletter(user.isNewsletter());
            result.setIsAnonymous(user.is_anonymous());
            result.setTrackingId(user.getTracking_id());
            // The country, language and catalog values go into fields named as ISO codes or an id,
            // but they are passed through as is, with no parsing or normalising.
            result.setCountryIso(user.getCountry());
            result.setPreferredLangIsos(user.getPreferred_languages());
            result.setCatalogId(user.getCatalog());
            result.setSupportEmail(user.getSupport_email());
            result.setTermsOfServiceUrl(user.getTerms_of_service_url());
            result.setPrivacyPolicyUrl(user.getPrivacy_policy_url());
            // Both links keep the same accessor names on the two sides and are copied unchanged.
            result.setLinkUserProductReview(user.getLinkUserProductReview());
            result.setLinkCalvoLio(user.getLinkCalvoLio());

            return result;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction; the API model is filled through its snake_case setters.
     */
    public ApiUser transform(User user) {
        if (user != null) {
            ApiUser result = new ApiUser();

            result.setId(user.getId());
            result.setLinkSelf(user.getLinkSelf());
            result.setFirst_name(user.getFirstName());
            result.setLast_name(user.getLastName());
            result.setEmail(user.getEmail());
            result.setPhone_number(user.getPhoneNumber());
            result.setMarketing_consent(user.isMarketingConsent());
            result.setNewsletter(user.isNewsletter());
            // The entity's isAnonymous pairs with the API's is_anonymous accessor; the other two
            // flags use setMarketing_consent and setNewsletter.
            result.setIs_anonymous(user.isAnonymous());
            result.setTracking_id(user.getTrackingId());
            result.setCountry(user.getCountryIso());
            result.setPreferred_languages(user.getPreferredLangIsos());
            result.setCatalog(user.getCatalogId());
            result.setSupport_email(user.getSupportEmail());
            result.setTerms_of_service_url(user.getTermsOfServiceUrl());
            result.setPrivacy_policy_url(user.getPrivacyPolicyUrl());
            result.setLinkUserProductReview(user.getLinkUserProductReview());
            result.setLinkCalvoLio(user.getLinkCalvoLio());

            return result;
        } else {
            return null;
        }
    }
}
