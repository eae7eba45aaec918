/*
 * Shows a dialog listing family and kids accounts, each with a toggle for whether one audiobook is
 * shared with it, plus optional rows that open a deeplink to add members. onCreateDialog reads the
 * Args, builds one row per entry and remembers each row against its original entry. Clicking a row
 * only flips that row's state. On Save, the rows are compared with the original entries, and the
 * resulting additions and removals are sent together as one completable. The dialog closes only
 * when that completes.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import app.ext.subscribeCompletableOnAndObserveOn
import app.dialogs.HostView
import app.notification.base.SchedulersProvider
import app.usecase.AudiobookChange
import app.usecase.MediaRequestHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.AudiobookSharingInfoEntry
import com.elnetec.databinding.DialogFamilyShareAudiobookBinding
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import family.share.FamilyMemberToShareView
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FamilyShareDialog : HiltPlaybackFragment<FamilyShareDialog.Args>() {

    companion object {
        val TAG = FamilyShareDialog::class.java.simpleName

        fun getTag(): String = TAG
    }

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var dialogNavigator: HostView

    @Inject
    lateinit var changeFamilySharingInteractor: MediaRequestHandler

    @Inject
    lateinit var deeplinkFactory: DeeplinkCreator

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    /**
     * Inflated on first access, which happens inside onCreateDialog; the unsynchronized lazy
     * relies on all access staying on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogFamilyShareAudiobookBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val canManageFamily = getParcelable().sharingInfo.isCanManageFamily
        // The add-family row needs family management plus either an empty list or free slots. For
        // example, 3 members with familyLimitLeft 0 give no row, and a null list with 0 left also
        // gives none, because a null size is not 0.
        val showAddFamily = canManageFamily && (getParcelable().sharingInfo.family?.size == 0 || getParcelable().sharingInfo.familyLimitLeft > 0)
        val canManageKids = getParcelable().sharingInfo.isCanManageKids
        // The add-kids row needs an existing but empty kids list; a null list or one holding any
        // child hides it.
        val showAddKids = canManageKids && getParcelable().sharingInfo.kids?.size == 0

        // Maps each original entry to the row showing it, so Save can compare the entry's stored
        // isShared with the row's current state.
        val checkBoxes = mutableMapOf<AudiobookSharingInfoEntry, FamilyMemberToShareView>()
        val audiobookId = getParcelable().sharingInfo.audiobookId

        binding.familyAccountsLabel.setVisibleOrGone(canManageFamily)
        binding.familyAccountsRoot.setVisibleOrGone(canManageFamily)
        // The divider follows the family section, so it is hidden along with it.
        binding.divider.setVisibleOrGone(canManageFamily)
        binding.kidsAccountsLabel.setVisibleOrGone(canManageKids)
        binding.kidsAccountsRoot.setVisibleOrGone(canManageKids)

        // A null family list adds no rows. Each row starts from the entry's isShared, and a click
        // flips only the row's own state; nothing is sent until Save.
        getParcelable().sharingInfo.family?.forEach {
            val view = FamilyMemberToShareView(requireContext()).apply {
                name = it.name
                setShareable(true)
                isShared = it.isShared
                iconResId = R.drawable.vic_family_avatar
                rootClicks().subscribeObservable {
                    isShared = !isShared
                }
            }
            checkBoxes[it] = view
            binding.familyAccountsRoot.addView(view)
        }

        if (showAddFamily) {
            // This row is not shareable and is kept out of checkBoxes, so it never produces a
            // change.
            FamilyMemberToShareView(requireContext()).let {
                it.name = getString(R.string.dialog_family_share_audiobook_family_add_label)
                it.setShareable(false)
                it.iconResId = R.drawable.vic_add_family_avatar
                it.rootClicks().subscribeObservable {
                    onAddFamilyClick()
                }
                binding.familyAccountsRoot.addView(it)
            }
        }

        getParcelable().sharingInfo.kids?.forEach {
            val view = FamilyMemberToShareView(requireContext()).apply {
                name = it.name
                setShareable(true)
                isShared = it.isShared
                iconResId = R.drawable.vic_kids_avatar
                rootClicks().subscribeObservable {
                    isShared = !isShared
                }
            }
            checkBoxes[it] = view
            binding.kidsAccountsRoot.addView(view)
        }

        if (showAddKids) {
            FamilyMemberToShareView(requireContext()).let {
                it.name = getString(R.string.dialog_family_share_audiobook_kids_add_label)
                it.setShareable(false)
                it.iconResId = R.drawable.vic_add_kids_avatar
                it.rootClicks().subscribeObservable {
                    onAddKidsClick()
                }
                binding.kidsAccountsRoot.addView(it)
            }
        }

        // noAutoDismiss keeps the dialog open after any button press, so Save closes it only on
        // completion and Cancel dismisses explicitly.
        val dialog = MaterialDialog(requireHostActivity())
                .positiveButton(R.string.dialog_save) { materialDialog ->
                    dialogNavigator.showLoadingDialog(false)
                    // Only entries whose sharing state was toggled produce a change
                    val changesToApply = mutableListOf<AudiobookChange>()
                    checkBoxes.forEach { (entry, view) ->
                        val change = when {
                            // Only differences from the original state count: shared then unticked
                            // gives Remove, and unshared then ticked gives Add. A row clicked
                            // twice is back where it started and yields nothing.
                            entry.isShared && !view.isShared -> AudiobookChange.Remove(entry.userId, entry.name, getParcelable().audiobookTitle, audiobookId)
                            !entry.isShared && view.isShared -> AudiobookChange.Add(entry.userId, entry.name, getParcelable().audiobookTitle, audiobookId)
                            else -> null
                        }
                        if (change != null) changesToApply.add(change)
                    }

                    // All changes go out in one call, possibly with an empty list. hideOffer runs
                    // on both outcomes, and on error the dialog stays open with the failure shown,
                    // so Save can be pressed again.
                    changeFamilySharingInteractor.completeAll(changesToApply)
                            .subscribeCompletableOnAndObserveOn(schedulersProvider)
                            .subscribeCompletable(onComplete = {
                                dialogNavigator.hideOffer()
                                materialDialog.dismiss()
                            }, onError = {
                                dialogNavigator.hideOffer()
                                dialogNavigator.showFailure(it)
                            })
                }
                .negativeButton(R.string.dialog_cancel) { it.dismiss() }
                .cancelable(true)
                .noAutoDismiss()

        return dialog.customView(view = binding.root, scrollable = true)
    }

    /**
     * Both add actions navigate through a deeplink and then close this dialog, discarding any
     * unsaved toggles.
     */
    private fun onAddFamilyClick() {
        deeplinkNavigator.goTo(deeplinkFactory.createDeeplink(DeeplinkDestination.ADD_FAMILY_DEVICE))
        dismiss()
    }

    private fun onAddKidsClick() {
        deeplinkNavigator.goTo(deeplinkFactory.createDeeplink(DeeplinkDestination.EDIT_KIDS))
        dismiss()
    }

    /**
     * Carries the title put into each change and the sharing info the rows are built from.
     */
    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Args(
            val audiobookTitle: String,
            val sharingInfo: AudiobookSharingInfo
    ) : Parcelable
}
