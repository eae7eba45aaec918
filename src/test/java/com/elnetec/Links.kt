package com.elnetec

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.usecase.AuthCredentials
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.main.MainActivity
import org.robolectric.Robolectric

/** Signs in (a guest of catalogue gb by default), past the onboarding, and opens the app link https://<host>/[path] in the main screen. */
fun AppStart.openLink(path: String, credentials: AuthCredentials = AuthCredentials.AnonymousCredentials("gb")): MainActivity {
    val graph = app.generatedComponent() as DaggerAppComponent.SingletonC
    graph.loginInteractorProvider.get().singleOne(credentials).blockingGet()
    graph.playerStateProvider.get().setOnboardingPassed(true)
    val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://${app.getString(R.string.deeplink_host)}/$path"))
        .setClass(app, MainActivity::class.java)
    return Robolectric.buildActivity(MainActivity::class.java, link).setup().get().also { settle() }
}

/** The fragment of type F that the main screen shows (or one of its screens holds), once it is resumed. */
inline fun <reified F : Fragment> MainActivity.await(): F = await(F::class.java)

fun <F : Fragment> MainActivity.await(type: Class<F>): F {
    fun find() = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
        .filterIsInstance(type).lastOrNull()
    ScreenFlow.waitUntil { find()?.isResumed == true }
    return find()!!
}

/** The shown text view under this view that reads [text]. */
fun View.withText(text: String): TextView? = when {
    visibility != View.VISIBLE -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
