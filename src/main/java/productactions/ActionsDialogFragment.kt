/*
 * Shows a dialog of actions for one product. It creates its presenter, passes it the product id
 * from its parcelled arguments, renders each ActionsState it receives in setData into the bound
 * layout, and sends each action view's clicks to a presenter call. setData stores the latest state
 * in a field that getData and all five click handlers read, so the handlers do nothing before the
 * first setData and getData throws. Which action views show depends only on the flags in
 * ActionsState. ActionsArgs carries the product id and share source through parcelling.
 */
package productactions

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.DialogActionsBinding
import com.elnetec.presentation.common.base.host.enums.HostScreen
import dagger.Lazy as LazyProvider
import productactions.HiltActionsDialogFragment as BaseMvpDialogFragment
import com.jakewharton.rxbinding3.view.clicks
import app.ext.hide
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import instagram.share.InstaStorySharer
import javax.inject.Inject
import app.player.AppPreferences
import app.mvp.viewstate.MvpViewState as ViewStateFactory
import app.mvp.viewstate.DefaultPresenterFactory

class ActionsDialogFragment :
    BaseMvpDialogFragment<ActionsDialogFragment.ActionsArgs, View, ActionsState, ProductDetailsView, ProductDetailsPresenter>(),
    ProductDetailsView {

    /**
     * Holds the simple class name privately and exposes it read-only through tag.
     */
    companion object {
        private val TAG = ActionsDialogFragment::class.java.simpleName

        val tag: String
            get() = TAG
    }

    private val binding by viewBinding(DialogActionsBinding::bind)

    override val layoutRes: Int = R.layout.dialog_actions

    /**
     * The last state passed to setData, or null until then; every click handler skips its work
     * while this is null.
     */
    private var state: ActionsState? = null

    @Inject
    lateinit var lazyPresenter: LazyProvider<ProductDetailsPresenter>
    @Inject
    lateinit var analytics: AppPreferences
    @Inject
    lateinit var picsLoader: ImageLoader
    @Inject lateinit var imageLoader: InstaStorySharer

    /**
     * The presenter comes from the injected dagger Lazy, so it is built on the first get call
     * rather than at injection.
     */
    override fun createPresenter(): ProductDetailsPresenter = lazyPresenter.get()

    override fun createViewState(): ViewStateFactory<ActionsState, ProductDetailsView> =
        DefaultPresenterFactory()

    /**
     * Requires setData to have run already: the !! throws a NullPointerException while state is
     * still null.
     */
    override fun getData(): ActionsState =
        state!!

    /**
     * Sends the favourite flag together with the product id read from the fragment arguments.
     */
    override fun loadData(favourite: Boolean) {
        presenter.loadData(favourite, getParcelable().productId)
    }

    /**
     * Stores the state before touching any views, then copies product fields and flags onto the
     * layout.
     */
    override fun setData(data: ActionsState) {
        this.state = data

        picsLoader.loadCoverToImageView(
            data.product.imageUrl,
            binding.itemListProduct.coverFrame.coverImage,
            ImageType.COVER
        )
        binding.itemListProduct.authors.setTextOrHide(data.product.description)
        binding.itemListProduct.title.text = data.product.name
        binding.itemListProduct.ratingText.text = data.product.ratingLabel
        binding.itemListProduct.ratingText.setVisibleOrGone(data.showRating)
        binding.itemListProduct.ratingIcon.setVisibleOrGone(data.showRating)

        // Which of the two favourite views shows is decided by faved: one is given !faved and the
        // other faved.
        binding.favouriteActionView.setVisibleOrGone(!data.faved)
        binding.unfavouriteActionView.setVisibleOrGone(data.faved)

        binding.familyShareActionView.setVisibleOrGone(data.hasSharingInfo)
        // A null sharedCount counts as 0 and hides the label; the text below is still set, to
        // "null" in that case, but it stays hidden. For example, 2 shared kids and 1 shared family
        // member show "3".
        binding.familyShareActionViewLabel.setVisibleOrGone((data.sharedCount ?: 0) > 0)
        binding.familyShareActionViewLabel.text = data.sharedCount.toString()

        binding.shareActionView.setVisibleOrGone(data.showShareAction)

        binding.shareToInstagramStoryActionView.setVisibleOrGone(data.showShareInstaStory)

        // When downloads are off, the layout's id is cleared to null before the layout is hidden;
        // otherwise the layout gets the product id.
        if (data.showDownloadAction) {
            binding.downloadActionLayout.audiobookId = data.product.id
        } else {
            binding.downloadActionLayout.audiobookId = null
            binding.downloadActionLayout.hide()
        }
    }

    override fun showContent() {
        // Hides the loading indicator before the base class switches to content.
        loadingView.hide()
        super.showContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marks the embedded product row as not clickable, so the row itself is not a tap target.
        binding.itemListProduct.root.isClickable = false
        // Each action view gets one handler. The favourite view adds the product to favourites,
        // the unfavourite view calls addToFavouritesWhenReady, the family view opens the share
        // dialog, the share view shares the deeplink and the story view shares to an Instagram
        // story.
        subscribeNoError(binding.favouriteActionView.clicks()) { openProductDetails() }
        subscribeNoError(binding.unfavouriteActionView.clicks()) { openShareToStory() }
        subscribeNoError(binding.familyShareActionView.clicks()) { openFamilyShare() }
        subscribeNoError(binding.shareActionView.clicks()) { openDeeplink() }
        subscribeNoError(binding.shareToInstagramStoryActionView.clicks()) { openDeeplinkWithCover() }
    }

    /**
     * The family share view is visible only when hasSharingInfo is true, and that is what keeps
     * sharingInfo!! from throwing on a tap.
     */
    private fun openFamilyShare() = state?.let {
        presenter.showShareDialog(it.product.name, it.sharingInfo!!)
    }

    private fun openProductDetails() = state?.let {
        presenter.addToFavourites(it.product)
    }

    /**
     * deeplink!! throws if the product has no deeplink; ActionsStateBuilder sets showShareAction
     * only when the deeplink is not blank. The share source comes from the fragment arguments.
     */
    private fun openDeeplink() = state?.let {
        presenter.shareDeeplink(
            it.product.deeplink!!, it.product.name,
            getParcelable().shareSource
        )
    }

    /**
     * This also needs a non-null deeplink. The colours are passed end colour first, then start
     * colour.
     */
    private fun openDeeplinkWithCover() = state?.let {
        // Gradient colours are passed on in their string form
        val primaryColor = getString(R.color.themed_splash_gradient_start)
        val secondaryColor = getString(R.color.themed_splash_gradient_end)
        presenter.shareInstaStory(
            it.product.deeplink!!,
            getParcelable().shareSource,
            it.product.imageUrl,
            secondaryColor,
            primaryColor
        )
    }

    private fun openShareToStory() = state?.let {
        presenter.addToFavouritesWhenReady(it.product)
    }

    /**
     * Fragment arguments: the id of the product whose actions are shown, and the HostScreen passed
     * on as the share source.
     */
    class ActionsArgs(
        val productId: String,
        val shareSource: HostScreen
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<ActionsArgs> {

            /**
             * Reads the fields in the same order writeToParcel writes them. The enum is restored
             * by name, so enumValueOf throws IllegalArgumentException for a name that matches no
             * constant.
             */
            override fun createFromParcel(parcel: Parcel): ActionsArgs {
                return ActionsArgs(parcel.readString()!!, enumValueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<ActionsArgs?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes the enum by its name, which is the form createFromParcel expects.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productId)
            dest.writeString(shareSource.name)
        }

        /**
         * Value equality over both fields, kept consistent with hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionsArgs) {
                return false
            }
            if (productId != other.productId) {
                return false
            }
            if (shareSource != other.shareSource) {
                return false
            }
            return true
        }

        /**
         * Gives 31 * productId.hashCode() + shareSource.hashCode().
         */
        override fun hashCode(): Int {
            var result = productId.hashCode()
            result = 31 * result + shareSource.hashCode()
            return result
        }

        override fun toString(): String =
            "Args(productId=$productId, shareSource=$shareSource)"
    }
}
