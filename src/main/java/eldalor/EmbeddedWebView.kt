/*
 * Callbacks the presenter uses to drive the embedded WebView.
 */
package eldalor

import com.hannesdorfmann.mosby3.mvp.MvpView

interface EmbeddedWebView : MvpView {
    fun loadUrl(url: String)
    fun reload()
}
