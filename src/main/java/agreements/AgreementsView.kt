/*
 * Lets the agreements presenter set the consent switch's enabled and checked state.
 */
package agreements

import com.hannesdorfmann.mosby3.mvp.MvpView

interface AgreementsView : MvpView {

    fun setMarketingConsentEnabled(enabled: Boolean)

    fun setMarketingConsentChecked(checked: Boolean)
}
