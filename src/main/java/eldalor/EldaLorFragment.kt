/*
 * Hosts a JavaScript-enabled WebView that shows a sign-in page and hands its redirects to
 * EmbeddedWebPresenter. On first creation the presenter loads the login URL built from the
 * anti-forgery token in Args. After recreation the WebView history comes back through saveState
 * and restoreState instead. The inner WebViewClient switches between the WebView and the error
 * view as pages start or fail. It also asks the presenter whether each navigation is a login
 * redirect to intercept. Clicking the error view asks the presenter to reload.
 */
package eldalor

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ext.hide
import app.ext.setTitleFromResource
import app.ext.show
import app.ui.feedback.ErrorMessageProvider
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentEldaLorBinding
import kotlinx.parcelize.Parcelize
import com.jakewharton.rxbinding3.view.clicks
import java.util.UUID
import javax.inject.Inject

class EldaLorFragment :
    HiltEldaLorFragment<EldaLorFragment.Args, EmbeddedWebView, EmbeddedWebPresenter>(
        R.layout.fragment_embedded_web_browser,
    ),
    EmbeddedWebView {

    /**
     * Injected by Hilt and returned from createPresenter, so the base class uses this instance as
     * presenter.
     */
    @Inject
    lateinit var lazyPresenter: EmbeddedWebPresenter

    @Inject
    lateinit var errorMessageProvider: ErrorMessageProvider

    private val binding by viewBinding(FragmentEldaLorBinding::bind)

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun reload() {
        binding.webView.reload()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves only while a view exists, since the binding reads the fragment's view.
        view?.let { binding.webView.saveState(outState) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitleFromResource(R.string.button_play_sign_in_with)

        with(binding) {
            errorView.hide()
            // A click on the error view goes to the presenter, which calls reload() back on this
            // view.
            subscribeSingleSuccess(errorView.clicks()) { notifyPresenter() }
            errorView.text = errorMessageProvider.getNetworkErrorMessage()
        }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = EmbeddedWebViewClient()
        // Transparent so the fragment's own background shows until a page paints.
        binding.webView.setBackgroundColor(Color.TRANSPARENT)

        // A non-null bundle means the WebView history is restored in onViewStateRestored, which
        // runs after this, so the login page is not loaded a second time.
        presenter.loadLoginPageIfNeeded(this, savedInstanceState != null, parcelableArgument.antiForgeryToken)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            binding.webView.restoreState(savedInstanceState)
        }
    }

    override fun createPresenter() = lazyPresenter

    private fun notifyPresenter() {
        presenter.updateView()
    }

    inner class EmbeddedWebViewClient : WebViewClient() {

        /**
         * A page that starts loading clears any earlier error, including one shown before a retry.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            binding.webView.show()
            binding.errorView.hide()
        }

        /**
         * Any failed resource request, not only the main page, replaces the WebView with the
         * network error text.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            binding.webView.hide()
            binding.errorView.show()
        }

        /**
         * Returning true stops the WebView from loading the URL; the presenter returns true for
         * the login callback redirects it handles.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean =
            presenter.shouldOverrideUrl(url, parcelableArgument.antiForgeryToken, parcelableArgument.deeplinkToHandle)
    }

    @Parcelize
    data class Args(
        val deeplinkToHandle: String?,
        val antiForgeryToken: String = UUID.randomUUID().toString(),
    ) : Parcelable
}
