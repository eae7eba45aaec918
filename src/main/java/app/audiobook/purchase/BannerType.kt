/*
 * Kinds of subscription section the no-license model can show.
 */
package app.audiobook.purchase

enum class BannerType {
    JOIN_FOR_FULL_ACCESS, JUST_BANNER
}
