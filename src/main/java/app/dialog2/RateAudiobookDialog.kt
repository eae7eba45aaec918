/*
 * Shows the rating the user gave an audiobook as five star images in a custom view, with a confirm
 * button. If the rating is exactly 5, sharing is enabled for the flavor and a share message is
 * present, the content text becomes a share prompt. In that case a share button is also added that
 * hands the message to the navigator. Stars fill from the left up to the rating. Click handling
 * that refills stars and emits to ratingSubject is attached only when setupStars gets
 * showRateTotal false; onCreateDialog passes true.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialogs.Navigator
import app.ext.findTypedView
import app.ext.requireHostActivity
import app.ext.setTextOrHide
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.databinding.DialogRateBinding
import com.jakewharton.rxrelay3.BehaviorRelay
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class RateAudiobookDialog : CommonHiltFragment<RateAudiobookDialog.Args>() {

    @Inject
    lateinit var activityNavigator: Navigator

    @Inject
    lateinit var appFlavor: AppFlavor

    @Parcelize
    data class Args(
        val messageToShare: String?,
        val rating: Int
    ) : Parcelable

    private val binding by lazy(LazyThreadSafetyMode.NONE) { RateBindingFactory(this).invoke() as DialogRateBinding }

    /**
     * Starts at 0, meaning no star picked, and then holds the last clicked count from 1 to 5.
     */
    private val ratingSubject = BehaviorRelay.createDefault(0)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setupStars(getParcelable().rating, true)

        val contentText = binding.root.findTypedView<TextView>(R.id.contentText)

        return MaterialDialog(requireHostActivity())
            .title(R.string.dialog_rate_audiobook_success_title)
            .positiveButton(R.string.dialog_confirm)
            .cancelOnTouchOutside(true)
            .customView(view = binding.root)
            .apply {
                val has5Stars = getParcelable().rating == 5
                val isShareEnabled = appFlavor.isShareEnabled()
                val messageToShareSet = getParcelable().messageToShare != null
                // All three must hold. Otherwise the content text stays as inflated and no share
                // button is added.
                if (has5Stars && isShareEnabled && messageToShareSet) {
                    contentText.setTextOrHide(getString(R.string.dialog_rate_share_content))
                    negativeButton(R.string.dialog_share) { activityNavigator.showError(getParcelable().messageToShare!!) }
                }
            }
    }

    private fun setupStars(rating: Int, showRateTotal: Boolean) {
        val allStars = arrayListOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
        val starImages = allStars.map { binding.root.findViewById<ImageView>(it) }
        starImages.forEachIndexed { index, imageView ->
            imageView.setImageResource(R.drawable.vic_star_border)
            // Stars only react to clicks when the total is not just being shown
            if (!showRateTotal) {
                imageView.setOnClickListener { onStarClicked(index, starImages, it) }
            }
        }
        updateStarImages(starImages, rating)
    }

    private fun onStarClicked(index: Int, stars: List<ImageView>, view: View) {
        // The position is 0-based, so clicking the third star (index 2) fills three stars and
        // emits 3.
        updateStarImages(stars, index + 1)
        ratingSubject.accept(index + 1)
    }

    private fun updateStarImages(stars: List<ImageView>, index: Int) {
        // Here index is a count: for 3, positions 0 to 2 are filled and 3 to 4 bordered; 0 leaves
        // all bordered.
        stars.forEachIndexed { k, imageView ->
            imageView.setImageResource(if (k < index) R.drawable.vic_star else R.drawable.vic_star_border)
        }
    }

    companion object {
        val TAG = RateAudiobookDialog::class.java.simpleName
    }
}
