package app.forgotpass

import tb.f_2

/**
 * Marker view that adds no members to f_2.
 */
interface ForgotPasswordView : f_2
