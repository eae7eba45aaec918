package agreements

import mvp.MvpView

/**
 * Lets the presenter drive the marketing consent switch.
 */
interface AgreementsView : MvpView {

    fun setMarketingConsentEnabled(enabled: Boolean)

    fun setMarketingConsentChecked(checked: Boolean)
}
