/*
 * Shows a dialog for an audiobook the user has no license for. It can offer a one-off purchase,
 * either as an in-app purchase or as emailed instructions, a subscription section, or only a login
 * prompt. The presenter supplies a NoLicensePresModel through setData, which sets section
 * visibility and texts and keeps the model for the click handlers. User actions go back to the
 * presenter together with the audiobookId and isEndOfFreeSample from Args. When instructions are
 * sent, the mail animation plays and the presenter is told only after it ends.
 */
package app.audiobook.purchase

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import app.animation.AnimatorAdapter
import dagger.Lazy
import app.ext.buildOneOffPriceText
import app.ext.hide
import app.ext.requireHostActivity
import app.ext.setupHtml
import app.ext.setVisibleOrGone
import app.image.ImageLoader
import app.image.ImageType
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.databinding.DialogNoLicenseBinding
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.audiobook.purchase.HiltNoLicenseDialog as BaseMvpDialog

class NoLicenseDialog : BaseMvpDialog<NoLicenseDialog.Args, View, NoLicensePresModel, LicenseView,
    AudiobookLicensePresenter>(), LicenseView {
    companion object {
        val TAG: String = NoLicenseDialog::class.java.simpleName
    }

    override val layoutRes: Int = R.layout.dialog_no_license

    /**
     * Binds to requireView(), so the binding is usable only once the fragment has a view.
     */
    private val binding by viewBinding(BindingFactory())

    @Inject
    lateinit var lazyPresenter: Lazy<AudiobookLicensePresenter>

    @Inject
    lateinit var picsLoader: ImageLoader

    /**
     * Null until setData runs, so getData throws before the first setData, and the click handlers
     * do nothing until then.
     */
    private var presModel: NoLicensePresModel? = null

    override fun createPresenter(): AudiobookLicensePresenter = lazyPresenter.get()
    override fun createViewState(): MvpViewState<NoLicensePresModel, LicenseView> =
        DefaultPresenterFactory<NoLicensePresModel, LicenseView>()

    /**
     * Cancels and rewinds the mail animation to frame 0, so a failed send leaves no half-played
     * animation.
     */
    override fun showError() {
        with(binding.mailLottieView) {
            cancelAnimation()
            setProgress(0F)
        }
    }

    override fun getData(): NoLicensePresModel = presModel!!

    override fun setData(data: NoLicensePresModel) {
        presModel = data
        picsLoader.loadCoverToImageView(
            data.coverImgUrl,
            binding.coverFrame.coverImage,
            ImageType.COVER
        )

        // Each section's presence comes from whether its type is set. For example,
        // oneOffSectionType IN_APP_PURCHASE with a null subscriptionSectionType shows the IAP
        // block and hides both the divider and the subscription block.
        val hasIapSection = data.oneOffSectionType != null
        val hasSubscriptionSection = data.subscriptionSectionType != null

        binding.iapAndSubscriptionRoot.setVisibleOrGone(hasIapSection || hasSubscriptionSection)
        binding.oneOffIapRoot.setVisibleOrGone(data.oneOffSectionType == PurchaseAction.IN_APP_PURCHASE)
        binding.oneOffSendInstructionsRoot.setVisibleOrGone(data.oneOffSectionType == PurchaseAction.SEND_INSTRUCTIONS)
        binding.oneOffLoginLabel.setVisibleOrGone(data.isOneOffLoginVisible)
        binding.dividerRoot.setVisibleOrGone(hasIapSection && hasSubscriptionSection)
        binding.activateSubscriptionRoot.setVisibleOrGone(hasSubscriptionSection)
        // With no section at all, only the login action is offered, and the bottom label switches
        // to its login wording.
        binding.loginActionView.setVisibleOrGone(data.isEmptyOffer)

        binding.bottomLabel.text =
            if (data.isEmptyOffer) getString(R.string.no_license_bottom_label_when_login)
            else getString(R.string.no_license_bottom_label_when_buy)

        when (data.oneOffSectionType) {
            PurchaseAction.IN_APP_PURCHASE -> {
                binding.oneOffIapActionView.titleText = getString(R.string.no_license_action_one_off_title)

                // A subscriber discount uses the subscription colour. Every other discount type,
                // null included, uses the themed accent.
                val discountColorRes = if (data.oneOffDiscountType == DiscountType.SUBSCRIBER_DISCOUNT) {
                    R.color.subscription_and_subscription_discount_icon
                } else {
                    R.color.themed_accent
                }
                val isCatalogDiscount = data.oneOffDiscountType == DiscountType.CATALOG_DISCOUNT
                // The discount badge icon is set only when a discounted price exists.
                if (data.oneOffDiscountPrice != null) {
                    binding.oneOffIapActionView.subtitle1IconResId = R.drawable.vic_custom_badge_discount
                    binding.oneOffIapActionView.subtitle1IconTintResId = discountColorRes
                }
                binding.oneOffIapActionView.subtitle1Text = buildOneOffPriceText(
                    requireHostActivity(),
                    data.oneOffPrice,
                    data.oneOffDiscountPrice,
                    discountColorRes,
                    isCatalogDiscount
                )

                binding.oneOffLowestCatalogDiscountPriceLabel.setVisibleOrGone(data.oneOffLowestCatalogDiscountPrice != null)
                binding.oneOffLowestCatalogDiscountPriceLabel.text = String.format(
                    getString(R.string.product_details_gain_access_lowest_catalog_discount_price),
                    data.oneOffLowestCatalogDiscountPrice
                )
            }

            PurchaseAction.SEND_INSTRUCTIONS -> {
                // A null email shows as an empty field rather than failing.
                binding.oneOffCredentialsLayout.email = data.oneOffEmail ?: ""
            }

            else -> {}
        }

        // The when covers every BannerType plus null. In the null case the section is already
        // hidden by the visibility step above.
        binding.activateSubscriptionSubtitle.text = when (data.subscriptionSectionType) {
            BannerType.JOIN_FOR_FULL_ACCESS -> getString(R.string.no_license_activate_subscription_subtitle_when_full_access)
            BannerType.JUST_BANNER -> getString(R.string.no_license_activate_subscription_subtitle_when_banner)
            null -> ""
        }
    }

    override fun close() = dismiss()

    /**
     * The presenter's onPurchaseIntentStarted runs only when the animation ends, not when it
     * starts.
     */
    override fun showInstructionsSent() {
        with(binding.mailLottieView) {
            playAnimation()
            addAnimatorListener(object : AnimatorAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    presenter.onPurchaseIntentStarted()
                }
            })
        }
    }

    /**
     * Hides the loading view before the base class shows the content.
     */
    override fun showContent() {
        loadingView.hide()
        super.showContent()
    }

    /**
     * The audiobook to load always comes from the dialog's Args.
     */
    override fun loadData(busy: Boolean) = presenter.loadData(busy, getParcelable().audiobookId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            oneOffCredentialsLayout.onEmailDone { sendInstructions() }
            // The header is shown only when the dialog opens at the end of a free sample.
            headerRoot.setVisibleOrGone(getParcelable().isEndOfFreeSample)
            subscribeNoError(oneOffIapActionView.clicks()) { purchaseOneOff() }
            subscribeNoError(oneOffSendButton.clicks()) { sendInstructions() }
            subscribeNoError(activateSubscriptionTitle.clicks()) { openSubscriptionDeeplink() }
            subscribeNoError(activateSubscriptionButton.clicks()) { openSubscriptionDeeplink() }
            subscribeNoError(loginActionView.clicks()) { onLoginClicked() }
            // The send button is enabled only while the credentials layout reports a valid email.
            subscribeNoError(oneOffCredentialsLayout.observeValidity()) { oneOffSendButton.isEnabled = it }

            activateSubscriptionButton.setShadowLayer(1F, 1F, 1F, Color.BLACK)
            val resource = getString(R.string.no_license_bottom_label_when_login)
            val linkText = getString(R.string.register_header_bottom_label_clickable_postfix)
            // The link has an empty href. Clicks are handled by the callback below, which reaches
            // the same presenter call as the login action.
            val html = "$resource <a href=\'\'>$linkText</a>"
            oneOffLoginLabel.setupHtml(html, R.font.themed_font_regular) {
                presenter.onNoLicenseClicked()
            }
        }

        // A non-null savedInstanceState means the view is being recreated, for example after
        // rotation.
        presenter.onViewCreated(
            isAfterRotation = savedInstanceState != null,
            audiobookId = getParcelable().audiobookId,
            isEndOfFreeSample = getParcelable().isEndOfFreeSample
        )
    }

    /**
     * Does nothing if no model has been set or the model has no subscription deeplink.
     */
    private fun openSubscriptionDeeplink() = presModel?.subscriptionDeeplink?.let {
        presenter.onSubscribe(it, getParcelable().audiobookId, getParcelable().isEndOfFreeSample)
    }

    private fun onLoginClicked() = presenter.onNoLicenseClicked()

    /**
     * Reads the email at click time. Both the keyboard done action and the send button lead here.
     */
    private fun sendInstructions() = presenter.startPurchaseIntent(
        getParcelable().audiobookId,
        binding.oneOffCredentialsLayout.email,
        getParcelable().isEndOfFreeSample
    )

    /**
     * Does nothing without a one-off deeplink. It always reports the audiobook as not free.
     */
    private fun purchaseOneOff() = presModel?.oneOffDeeplink?.let {
        presenter.onBuyClicked(getParcelable().audiobookId, it, isAudiobookFree = false)
    }

    @Parcelize
    data class Args(val audiobookId: String, val isEndOfFreeSample: Boolean) : Parcelable

    /**
     * Binds to the fragment's existing view instead of inflating a new one.
     */
    class BindingFactory() : (Fragment) -> DialogNoLicenseBinding {
        override fun invoke(fragment: Fragment): DialogNoLicenseBinding {
            return DialogNoLicenseBinding.bind(fragment.requireView())
        }
    }
}
