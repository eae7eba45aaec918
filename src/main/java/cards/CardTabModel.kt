/*
 * Holds the product id and cover image URL that back one tab of the card pager.
 */
package cards

data class CardTabModel(
    val productId: String,
    val coverImgUrl: String
)
