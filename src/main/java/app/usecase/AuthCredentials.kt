package app.usecase

import com.elnetec.data.memory.entity.AvailableCatalogs

/**
 * One variant per sign-in input; only Email and Anonymous carry an optional catalog id.
 */
sealed class AuthCredentials {
  data class Email(
    val login: String,
    val password: String,
    val catalogId: String?,
    val availableCatalogs: AvailableCatalogs?
  ) : AuthCredentials()

  data class Anonymous(val catalogId: String?) : AuthCredentials()

  data class P4Token(
    val p4Token: String
  ) : AuthCredentials()

  data class Code(val code: String) : AuthCredentials()
}
