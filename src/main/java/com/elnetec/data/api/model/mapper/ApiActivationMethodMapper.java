/*
 * Converts activation methods between the API model, which uses snake_case accessors, and the
 * memory entity, in both directions through two transform overloads. Each direction builds a fresh
 * target and copies nine properties one for one. The nested price goes through the shared
 * ApiPriceMapper, so price conversion lives in one place. A null input yields null rather than an
 * empty object.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiActivationMethod;
import com.elnetec.data.memory.entity.ActivationMethod;

public class ApiActivationMethodMapper {

    /**
     * One price mapper per instance, created eagerly; ApiPriceMapper declares no fields, so
     * reusing it across calls is enough.
     */
    private final ApiPriceMapper apiPriceMapper = new ApiPriceMapper();

    /**
     * Overload resolution picks this method when the argument's static type is
     * ApiActivationMethod; a bare null literal would be ambiguous between the two overloads and
     * does not compile, so callers pass typed references.
     */
    public ActivationMethod transform(ApiActivationMethod apiActivationMethod) {
        if (apiActivationMethod != null) {
            ActivationMethod activationMethod = new ActivationMethod();
            activationMethod.setId(apiActivationMethod.getId());
            activationMethod.setPlatforms(apiActivationMethod.getPlatforms());
            activationMethod.setOperators(apiActivationMethod.getOperators());
            activationMethod.setLogoUrl(apiActivationMethod.getLogo_url());
            activationMethod.setPaymentUrl(apiActivationMethod.getPayment_url());
            activationMethod.setDisplayPrice(apiActivationMethod.getDisplay_price());
            activationMethod.setPromoDisplayPrice(apiActivationMethod.getPromo_display_price());
            // The nested mapper returns null for a null API price, so an activation method without
            // a price keeps a null price instead of failing here.
            activationMethod.setPrice(apiPriceMapper.transform(apiActivationMethod.getPrice()));
            activationMethod.setMerchantId(apiActivationMethod.getMerchant_id());
            return activationMethod;
        } else {
            return null;
        }
    }

    /**
     * Reverse direction, with the fields in the same order as the method above; a new property has
     * to be added to both methods.
     */
    public ApiActivationMethod transform(ActivationMethod activationMethod) {
        if (activationMethod != null) {
            ApiActivationMethod apiActivationMethod = new ApiActivationMethod();
            apiActivationMethod.setId(activationMethod.getId());
            apiActivationMethod.setPlatforms(activationMethod.getPlatforms());
            apiActivationMethod.setOperators(activationMethod.getOperators());
            apiActivationMethod.setLogo_url(activationMethod.getLogoUrl());
            apiActivationMethod.setPayment_url(activationMethod.getPaymentUrl());
            apiActivationMethod.setDisplay_price(activationMethod.getDisplayPrice());
            apiActivationMethod.setPromo_display_price(activationMethod.getPromoDisplayPrice());
            apiActivationMethod.setPrice(apiPriceMapper.transform(activationMethod.getPrice()));
            apiActivationMethod.setMerchant_id(activationMethod.getMerchantId());
            return apiActivationMethod;
        } else {
            return null;
        }
    }
}
