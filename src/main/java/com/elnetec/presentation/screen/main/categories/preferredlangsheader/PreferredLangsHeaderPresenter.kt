/*
 * Decides from the chip check map whether saving is allowed, and saves the checked languages
 * through SetPreferredLangsInteractor while driving the view's button and loading state. Each view
 * call runs inside enqueue, which passes the view to the block as it.
 */
package com.elnetec.presentation.screen.main.categories.preferredlangsheader

import mvp.lce.RxBasePresenter
import com.elnetec.data.memory.entity.ContentLang
import app.notification.base.SchedulersProvider
import app.usecase.SaveLangsRequest
import app.usecase.SetPreferredLangsInteractor

class PreferredLangsHeaderPresenter(
    sp: SchedulersProvider,
    private val setPreferredLangsInteractor: SetPreferredLangsInteractor
) : RxBasePresenter<PreferredLangsHeaderView>(sp) {

    fun refreshSaveState(checksState: HashMap<ContentLang, Boolean>) {
        enqueue {
            // An empty map means no chip has been toggled yet, so there is nothing to save.
            if (checksState.isEmpty()) {
                it.setSaveButtonEnabled(false)
                return@enqueue
            }
            var isAnyChecked = false
            // return@forEach only skips to the next entry, so every entry is visited and the flag
            // ends true if any value is true. For {en=true, fr=false} the button is enabled, and
            // for {en=false} it stays disabled.
            checksState.forEach { entify ->
                if (entify.value) {
                    isAnyChecked = true
                    return@forEach
                }
            }
            it.setSaveButtonEnabled(isAnyChecked)
        }
    }

    fun savePreferredLangs(checksState: HashMap<ContentLang, Boolean>) {
        enqueue {
            val checked = checksState
                .filter { entify -> entify.value }
                .keys
                .toSet()
            val request = SaveLangsRequest(checked)

            it.showLoading()
            // The loader is hidden on both completion and error, and no other outcome reaches the
            // view.
            setPreferredLangsInteractor.completeOne(request)
                .applyCompletableSchedulers()
                .subscribeCompletable(
                    onComplete = {
                        enqueue {
                            it.hideLoading()
                        }
                    },
                    onError = {
                        enqueue {
                            it.hideLoading()
                        }
                    }
                )
        }
    }
}
