/*
 * Loads the content languages and saves toggles as the user's preferred languages. loadData marks
 * each language as checked when the session permissions contain its iso code, then hands the model
 * to the LCE binding. updateLanguages starts from the model shown before the change, applies the
 * one toggle and saves the result. After a successful save it reloads with refresh true. On
 * failure it puts the earlier model back into the view.
 */
package app.languages

import app.download.DownloadConnectionSource
import app.notification.base.SchedulersProvider
import app.usecase.ContentLangsUseCase
import app.usecase.GetContentLangsParam
import app.usecase.SaveLangsRequest
import app.usecase.SetPreferredLangsInteractor
import app.auth2.UserSession
import javax.inject.Inject
import mvp.lce.LcePresenter

class LanguagesPresenter @Inject constructor(
    schedulersProvider: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val getContentLangsInteractor: ContentLangsUseCase,
    private val userManager: UserSession,
    private val setPreferredLangsInteractor: SetPreferredLangsInteractor
) :
    LcePresenter<LanguagesView, LanguagesPresModel>(schedulersProvider, dem) {

    fun updateLanguages(
        presModelBeforeChange: LanguagesPresModel,
        contentLangAndCheckState: ContentLangAndCheckState
    ) {
        // Starts from the languages already checked. For example, with en and de checked, turning
        // de off saves only en.
        val preferredLangs = presModelBeforeChange.contentLangsAndCheckStates
            .filter { it.isChecked }
            .map { it.contentLang }
            .toMutableSet()

        val changeContentLang = contentLangAndCheckState.contentLang

        // Because the collection is a set, adding a language that is already present or removing
        // one that is absent leaves it unchanged.
        with (contentLangAndCheckState) {
            if (isChecked) {
                preferredLangs.add(changeContentLang)
            } else if (!isChecked) {
                preferredLangs.remove(changeContentLang)
            }
        }

        setPreferredLangsInteractor.completeOne(SaveLangsRequest(preferredLangs))
            .applyCompletableSchedulers()
            .subscribeCompletable(
                onComplete = { enqueue { it.loadData(true) } },
                onError = { enqueue { it.setData(presModelBeforeChange) } }
            )
    }

    fun loadData(refresh: Boolean) {
        getContentLangsInteractor.singleOne(GetContentLangsParam(refresh))
            .map {
                // Throws if the session has no permissions. Because this happens inside map, the
                // error flows down the Single to the LCE binding.
                val permissions = userManager.permissions!!
                val contentLangAndStateList = it.langs.map { contentLang ->
                    val isChecked = permissions.contains(contentLang.iso)
                    ContentLangAndCheckState(contentLang, isChecked)
                }.toSet()
                LanguagesPresModel(contentLangAndStateList)
            }
            .applySingleSchedulers()
            .bindLceSub(refresh)
    }
}
