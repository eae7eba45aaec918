/*
 * Holds a price amount as text with its currency, either of which may be null.
 */
package com.elnetec.data.memory.entity

public class Price(public var amount: String? = null,
                   public var currency: String? = null)
