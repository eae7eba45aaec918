/*
 * Shows a URL from Args in a WebView, adds the presenter's tracking headers to requests and sends
 * URLs the deeplink navigator recognizes to in-app navigation. The presenter calls reloadPage when
 * it attaches and when the error view is tapped. reloadPage either reloads the current page or
 * does the first load of the argument URL with the headers. The nested WebViewClient switches
 * between the loading, web and error views, but only while the fragment is added. The WebView's
 * state is saved to the instance Bundle and restored from it.
 */
package embeddedweb

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ext.hide
import app.ext.setActionBarTitles
import app.ext.show
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentEldaLorBinding
import di.LazyProvider
import kotlinx.parcelize.Parcelize
import logging.Logger
import com.jakewharton.rxbinding3.view.clicks
import embeddedweb.HiltEldaLorFragment as LceFragment

class EldaLorFragment : LceFragment<EldaLorFragment.Args, EldaLorView, EldaLorPresenter>(R.layout.fragment_embedded_web_browser), EldaLorView {

    lateinit var lazyPresenter: LazyProvider<EldaLorPresenter>

    inner class BrowserWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Returning true stops the WebView from loading a URL the presenter has already routed
            // as a deeplink, and any other URL takes the default handling.
            return if (presenter.handleDeeplink(url)) true else super.shouldOverrideUrlLoading(view, url)
        }



        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {

            // Puts the tracking headers into the request's header map, then logs every header
            presenter.getTrackingHeaders().forEach {
                request.requestHeaders[it.key] = it.value
            }

            request.requestHeaders.forEach {
                // Checking for sinks first avoids building the log string for each header when
                // nothing would record it.
                if (Logger.sinkCount() > 0) {
                    Logger.d("header [key: ${it.key}] [value: ${it.value}]}")
                }
            }

            // Delegates to the base client, which lets the WebView fetch the resource itself
            // instead of returning a custom response.
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // Callbacks can arrive after the fragment is detached, and touching the binding then
            // would fail, so each UI change is guarded by isAdded.
            if (isAdded) {
                binding.loadingView.show()
                binding.webView.show()
                binding.errorView.hide()
            }
        }

        override fun onPageFinished(view: WebView, url: String?) {
            if (isAdded) {
                binding.loadingView.hide()
                // The action bar title, cleared in onViewCreated, is replaced with the page title
                // once the page has loaded.
                view.title?.let { title -> setActionBarTitles(title) }
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Any reported load error hides the page and shows the tappable error view, which
            // leads back to presenter.reload.
            if (isAdded) {
                binding.loadingView.hide()
                binding.webView.hide()
                binding.errorView.show()
            }
        }
    }

    private val binding by viewBinding(FragmentEldaLorBinding::bind)
    /**
     * A nullable reference that stays null until onViewCreated sets it, so onSaveInstanceState can
     * safely skip saving before then.
     */
    private var webView: WebView? = null

    private fun reloadFromError() = presenter.reload()


    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitles("")
        binding.errorView.hide()
        // A tap goes to presenter.reload, which queues a call back to reloadPage.
        subscribeSingleSuccess(binding.errorView.clicks()) { reloadFromError() }
        binding.errorView.setErrorText(errorMessageProvider.getNetworkErrorMessage())
        webView = binding.webView
        binding.webView.settings.javaScriptEnabled = true
        // Installing this client turns on deeplink interception, header injection and the view
        // switching for every page.
        binding.webView.webViewClient = BrowserWebViewClient()
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // If restoreState brings back a page, webView.url is no longer null, so a later reloadPage
        // reloads that page instead of loading the argument URL again.
        savedInstanceState?.let { binding.webView.restoreState(it) }
    }

    override fun reloadPage() {
        // For example, on the first attach url is null, so it calls loadUrl(args.url, headers).
        // After a page has started loading, an error-view tap calls reload().
        if (binding.webView.url != null) {
            binding.webView.reload()
        } else {
            binding.webView.loadUrl(parcelableArgument.url, presenter.getTrackingHeaders())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the WebView history into the same Bundle that onViewStateRestored later reads.
        webView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun createPresenter(): EldaLorPresenter =
            lazyPresenter.get()

    @Parcelize
    data class Args(val url: String) : Parcelable
}
