/*
 * One product rating, whose ratedAt defaults to the time the object is created.
 */
package com.elnetec.data.memory.entity

import java.util.Date

class Rating(var id: String = "",
             var value: Int = 0,
             var productId: String = "",
             var ratedAt: Date = Date())
