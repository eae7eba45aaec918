package app.usecase

import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.User

/**
 * Outcome of one sign-in. ErrorMultipleAccounts carries the catalogues that the login matches, so
 * the user can pick one.
 */
sealed class AccountResult {
    object Idle : AccountResult()
    object Loading : AccountResult()
    object Dismissed : AccountResult()
    data class Success(val user: User) : AccountResult()
    data class ErrorMultipleAccounts(val availableCatalogs: AvailableCatalogs) : AccountResult()
}
