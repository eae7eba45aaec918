/*
 * Carries four header-visibility flags on top of a ProductPage. Equality, hash and string form use
 * only these flags, so two models with different products but the same flags are equal.
 */
package app.yours

import app.browse.ProductPage

class YoursPresModel(
        val isShowHeaderRegister: Boolean,
        val isShowHeaderShelf: Boolean,
        val isShowHeaderJoinClub: Boolean,
        val isShowHeaderClub: Boolean
) : ProductPage() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is YoursPresModel) return false

        if (isShowHeaderRegister != other.isShowHeaderRegister) return false
        if (isShowHeaderShelf != other.isShowHeaderShelf) return false
        if (isShowHeaderJoinClub != other.isShowHeaderJoinClub) return false
        if (isShowHeaderClub != other.isShowHeaderClub) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the flags as 0 or 1; all true gives 1, 32, 993,
        // 30784.
        var result = if (isShowHeaderRegister) 1 else 0
        result = 31 * result + (if (isShowHeaderShelf) 1 else 0)
        result = 31 * result + (if (isShowHeaderJoinClub) 1 else 0)
        result = 31 * result + (if (isShowHeaderClub) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "YoursPresModel(" +
                "isShowHeaderRegister=$isShowHeaderRegister, " +
                "isShowHeaderShelf=$isShowHeaderShelf, " +
                "isShowHeaderJoinClub=$isShowHeaderJoinClub, " +
                "isShowHeaderClub=$isShowHeaderClub)"
    }
}
