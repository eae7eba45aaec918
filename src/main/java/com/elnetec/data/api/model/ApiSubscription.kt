/*
 * Models a HAL resource whose only field, is_active, defaults to true.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiSubscription(var is_active: Boolean = true ): HalResource<ApiSubscription>
