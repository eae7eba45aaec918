/*
 * Converts a price, an amount and a currency, between the API model and the memory entity.
 * ApiActivationMethodMapper uses it for its nested price, and null maps to null.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiPrice;
import com.elnetec.data.memory.entity.Price;

public class ApiPriceMapper {

    public Price transform(ApiPrice apiPrice) {
        if (apiPrice != null) {
            Price price = new Price();
            // Amount and currency are copied as a pair with no rounding or currency conversion, so
            // they stay together exactly as the API sent them.
            price.setAmount(apiPrice.getAmount());
            price.setCurrency(apiPrice.getCurrency());
            return price;
        } else {
            return null;
        }
    }

    public ApiPrice transform(Price price) {
        if (price != null) {
            ApiPrice apiPrice = new ApiPrice();
            apiPrice.setAmount(price.getAmount());
            apiPrice.setCurrency(price.getCurrency());
            return apiPrice;
        } else {
            return null;
        }
    }

}
