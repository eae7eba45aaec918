/*
 * Shows the subscription activation screen as a pull-to-refresh list with one inflated row per
 * activation method. Loading starts in loadData, which asks the presenter for methods. The
 * presenter's result comes back through setData, which stores it and rebuilds every row. Taps on a
 * row, the sign-in button and the refresh gesture are each turned into a presenter call through
 * subscribeNoError.
 */
package activatesubscription

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import app.image.ImageLoader
import app.image.ImageType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.ActivationMethod
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import com.elnetec.databinding.FragmentActivateSubscriptionBinding
import com.elnetec.databinding.ViewActivationMethodBinding
import app.mvp.lce.LceView
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import app.mvp.viewstate.DefaultPresenterFactory
import javax.inject.Inject

class ActivateSubscriptionFragment : SwipeRefreshHiltFragment<FlagParcelable,
        SwipeRefreshLayout,
        ActivationMethodsData,
        LceView<ActivationMethodsData>,
        ActivateSubscriptionPresenter>(R.layout.fragment_activate_subscription) {

    @Inject lateinit var lazyPresenter: Lazy<ActivateSubscriptionPresenter>

    /**
     * Last data passed to setData. It is handed back to the presenter on every load and read by
     * getData.
     */
    private var currentData: ActivationMethodsData? = null

    private val binding by viewBinding(FragmentActivateSubscriptionBinding::bind)

    @Inject
    lateinit var appNavigator: AppFlavor

    @Inject
    lateinit var picsLoader: ImageLoader


    override fun createPresenter() = lazyPresenter.get()

    override fun createViewState() = DefaultPresenterFactory<ActivationMethodsData, LceView<ActivationMethodsData>>()

    /**
     * Throws a NullPointerException if called before the first setData.
     */
    override fun getData() = currentData!!

    override fun setData(data: ActivationMethodsData) {
        currentData = data
        with(binding) {
            // Clears the old rows first, so that a refresh replaces the list instead of appending
            // to it.
            methodsRoot.removeAllViews()
            data.methods.forEach { method ->
                inflateMethodView(method).apply {
                    methodsRoot.addView(root)
                }
            }
        }
    }

    override fun loadData(forceRefresh: Boolean) {
        // Passes the data already shown along with the refresh flag, so the presenter can bind the
        // new load against it.
        presenter.loadActivationMethods(forceRefresh, currentData)
    }

    private fun forwardMethodSelected(method: ActivationMethod) {
        presenter.onMethodSelected(method)
    }

    private fun inflateMethodView(method: ActivationMethod) =
        ViewActivationMethodBinding.inflate(layoutInflater, null, false).apply {
            // ORing the flag keeps the paint flags the layout already set and adds the
            // strike-through.
            strikethroughPrice.paintFlags = strikethroughPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            method.logoUrl?.let {picsLoader.loadToImageView(it, logoImage, ImageType.IMAGE) }
            name.text = getMethodTitle(method)
            // With a promo price the regular price is shown struck through next to it
            method.promoDisplayPrice?.run {
                price.text = this
                // Price fallback: displayPrice, then the Play SKU price, then an empty string. For
                // example, promo "4.99", no displayPrice and SKU price "9.99" show 4.99 with 9.99
                // struck through.
                strikethroughPrice.text = method.displayPrice ?: method.googlePlaySubscriptionSkuDetails?.price ?: ""
            } ?: run {
                // Without a promo price the strike-through text stays empty and only the regular
                // price is filled in.
                price.text = method.displayPrice ?: method.googlePlaySubscriptionSkuDetails?.price ?: ""
            }

            // Each row gets its own click subscription that carries that row's method to the
            // presenter.
            subscribeNoError(root.clicks()) {
                forwardMethodSelected(method)
            }
        }

    private fun getMethodTitle(method: ActivationMethod) =
        when (method.type) {
            ActivationMethodType.CREDIT_CARD -> getString(R.string.activate_subscription_payment_method_credit_card)
            ActivationMethodType.PAYPAL -> getString(R.string.activate_subscription_payment_method_paypal)
            ActivationMethodType.PLAY -> getString(R.string.activate_subscription_payment_method_play)
            ActivationMethodType.GOOGLE_PLAY -> getString(R.string.activate_subscription_payment_method_google_play)
            ActivationMethodType.EXTERNAL -> getString(R.string.activate_subscription_payment_method_external)
        }

    private fun showAuthScreen() {
        presenter.showAuthScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.label_activate_subscription)
        // Pull-to-refresh always reloads with forceRefresh set to true.
        subscribeNoError(contentView.refreshes()) {
            loadData(true)
        }

        with(binding) {
            subscribeNoError(alreadyAccountWithActiveSubButton.clicks()) {
                showAuthScreen()
            }
        }

    }
}
