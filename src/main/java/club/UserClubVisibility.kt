/*
 * Derives the club flags from the current session user. Every check compares against true or
 * false, so a null user or null flag makes every answer false.
 */
package club

import app.auth2.UserSession

class UserClubVisibility(private val userManager: UserSession) : ClubVisibility {

    /**
     * True when either expose flag is true and isClubActive is exactly false. For example,
     * isExposeJoinClub true with isClubActive null gives false.
     */
    override fun shouldShowJoinClub(): Boolean =
        (userManager.user?.isExposeClubTabs == true || userManager.user?.isExposeJoinClub == true) &&
            userManager.user?.isClubActive == false

    override fun isClubTabActive(): Boolean =
        userManager.user?.isExposeClubTabs == true && userManager.user?.isClubActive == true

    override fun isClubTabExposed(): Boolean =
        userManager.user?.isExposeClubTabs == true
}
