/*
 * Enum of four sign-out extents: full, full but keeping the token, locking the user, or clearing a
 * locked user.
 */
package app.usecase

enum class SignOutScope {
    FULL,
    FULL_EXCEPT_TOKEN,
    LOCK_USER,
    CLEAR_LOCKED_USER
}
