package com.elnetec.data.memory.entity

enum class DiscountType(val jsonLabel: String) {
    CATALOG_DISCOUNT("CATALOG_DISCOUNT"),
    SUBSCRIBER_DISCOUNT("SUBSCRIBER_DISCOUNT");

    companion object {
        /**
         * Linear scan over all values; a null or unmatched label gives null instead of throwing.
         */
        fun fromLabel(jsonLabel: String?): DiscountType? {
            for (dt in values()) {
                if (dt.jsonLabel == jsonLabel) return dt
            }

            return null
        }
    }
}
