/*
 * Sends the chosen content languages to the server as a set of ISO codes. Only after the request
 * completes are those codes stored on the current user and a change event published. If the
 * request fails, a network error dialog is shown and the error still reaches the subscriber.
 */
package app.usecase

import app.auth2.UserSession
import app.dialogs.DialogNavigator
import app.state.ValueRelay
import com.elnetec.data.memory.entity.ContentLang
import app.api.MainApiService
import io.reactivex.Completable

class ContentLangUpdater(private val mainApiService: MainApiService,
                         private val userManager: UserSession,
                         private val prefferedLangsChanged: ValueRelay.PlayerStateRelay,
                         private val dialogNavigator: DialogNavigator) : SetPreferredLangsInteractor {

    private fun saveLangs(langIsos: Set<String>) {
        // Requires a logged-in user, because the non-null assertion throws otherwise. The same
        // user object is mutated and then assigned back to the session.
        with(userManager.user!!) {
            preferredLangIsos = langIsos.toTypedArray()
            userManager.user = this
        }

        prefferedLangsChanged.publish(Unit)
    }

    override fun completeOne(param: SaveLangsRequest): Completable {
        val set: Set<String> = param.langs.map(ContentLang::iso).toSet()
        return mainApiService
                .changePreferredLanguages(set)
                .doOnComplete({ saveLangs(set) })
                .doOnError({ dialogNavigator.showNetworkError(it) })
    }
}
