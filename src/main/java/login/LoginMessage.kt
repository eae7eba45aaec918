/*
 * Links each reason for asking the user to log in to the string resource displayed for it.
 */
package login

import androidx.annotation.StringRes
import com.elnetec.R

enum class LoginMessage(@StringRes val messageResId: Int) {
    RATE(R.string.auth_login_login_to_rate_label),
    BUY_ONE_OFF(R.string.auth_login_login_to_buy_label),
    FAVOURITE(R.string.auth_login_login_to_favourite_label)
}
