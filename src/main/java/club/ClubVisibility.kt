/*
 * Answers which club-related UI should appear: the join prompt, and the club tab as exposed or
 * active.
 */
package club

interface ClubVisibility {
    fun shouldShowJoinClub(): Boolean
    fun isClubTabActive(): Boolean
    fun isClubTabExposed(): Boolean
}
