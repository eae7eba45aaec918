/*
 * Represents one audiobook being added to or removed from a user, as a sealed pair of data classes
 * that carry the same four string fields.
 */
package app.usecase

sealed class AudiobookChange(
    open val userId: String,
    open val userName: String,
    open val audiobookTitle: String,
    open val audiobookId: String
) {
    /**
     * An Add and a Remove with identical fields are not equal, because each data class compares
     * only against its own type.
     */
    data class Add(
        override val userId: String,
        override val userName: String,
        override val audiobookTitle: String,
        override val audiobookId: String,
    ) : AudiobookChange(userId, userName, audiobookTitle, audiobookId)
    data class Remove(
        override val userId: String,
        override val userName: String,
        override val audiobookTitle: String,
        override val audiobookId: String,
    ) : AudiobookChange(userId, userName, audiobookTitle, audiobookId)
}
