/*
 * Inflates the app's generated `ViewBrowseClubFooterBinding` through a `Theme_App` context and
 * checks that its root shows the `app_name` string. A failure therefore points at the resources,
 * R, the generated bindings or the theme, not at screen logic.
 */
package com.elnetec

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.elnetec.databinding.ViewBrowseClubFooterBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's wiring: aapt's resources, R and the app's own view bindings under the app's theme. */
@RunWith(RobolectricTestRunner::class)
class WiringTest {
    @Test
    fun inflatesAppBindingUnderAppTheme() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Wrapping the context in `Theme_App` lets the layout's theme attributes resolve as they
        // do in the app.
        val themed = ContextThemeWrapper(app, R.style.Theme_App)
        val binding = ViewBrowseClubFooterBinding.inflate(LayoutInflater.from(themed))
        assertEquals(app.getString(R.string.app_name), binding.root.text.toString())
    }
}
