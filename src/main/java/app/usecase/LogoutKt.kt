/*
 * Sends a code and a logout confirmation flag to completeOne as one param.
 */
package app.usecase

fun ContentListProvider.confirmLogout(code: String, isLogoutConfirmed: Boolean) =
    completeOne(ResolveDeeplinkLoginKidsCodeParam(code = code, isLogoutConfirmed = isLogoutConfirmed))
