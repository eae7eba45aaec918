/*
 * Gives the support address and mail title. The address is the signed-in user's own when set,
 * otherwise the default from resources.
 */
package app.support

import android.content.Context
import com.elnetec.R
import app.auth2.UserSession

class SupportMailInfo constructor(
    private val context: Context,
    private val userManager: UserSession
) {

    val supportEmail: String
        get() = userManager.user?.supportEmail ?: context.getString(R.string.support_mail)

    val supportMailTitle: String
        get() = context.getString(R.string.support_mail_title)
}
