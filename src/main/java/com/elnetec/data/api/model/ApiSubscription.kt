package com.elnetec.data.api.model

import ch.halarious.core.h_2

/**
 * is_active defaults to true, so an instance built with no arguments reads as active.
 */
class ApiSubscription(var is_active: Boolean = true ): h_2<ApiSubscription>
