/*
 * Closed set of login inputs, so a when over AuthCredentials can cover the email/password,
 * anonymous, P4 token and code variants exhaustively.
 */
package app.usecase

import com.elnetec.data.memory.entity.AvailableCatalogs

sealed class AuthCredentials {
  data class EmailCredentials(
    val login: String,
    val password: String,
    val catalogId: String?,
    val availableCatalogs: AvailableCatalogs?
  ) : AuthCredentials()

  data class AnonymousCredentials(val catalogId: String?) : AuthCredentials()

  data class P4TokenCredentials(
    val p4Token: String
  ) : AuthCredentials()

  data class CodeCredentials(val code: String) : AuthCredentials()
}
