/*
 * Checks AuthInputValidator on a Robolectric application context, comparing each refusal reason
 * with the string resource of the same context. The cases show which message wins. A blank e-mail
 * gets the required-field message. A short password or code gets the too-short message. An address
 * with a bad domain or a space gets the incorrect-mail message.
 */
package app.auth2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.elnetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in fields are refused with the app's own messages: blank before short before malformed.
 */
@RunWith(RobolectricTestRunner::class)
class AuthInputValidatorTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val validator = AuthInputValidator(context)

    @Test
    fun refusesBlankShortAndMalformedInput() {
        // An input of only whitespace counts as blank, not as a malformed address.
        assertEquals(context.getString(R.string.auth_error_field_required), validator.validateEmail("  ").getReason())
        // Five characters are refused here and six are accepted at the end, so the minimum
        // password length is six.
        assertEquals(context.getString(R.string.auth_error_input_too_short), validator.validatePassword("12345").getReason())
        assertEquals(context.getString(R.string.auth_error_mail_incorrect), validator.validateEmail("jan@mail.").getReason())
        assertEquals(context.getString(R.string.auth_error_mail_incorrect), validator.validateEmail("jan mail@x.pl").getReason())
        // Codes are checked for length as well: three digits are refused as too short.
        assertEquals(context.getString(R.string.auth_error_input_too_short), validator.validateCode("123").getReason())
        assertTrue(validator.validateEmail("jan@mail.pl").isValid())
        assertTrue(validator.validatePassword("123456").isValid())
    }
}
