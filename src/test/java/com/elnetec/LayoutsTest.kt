package com.elnetec

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each view binding in the build inflates its layout under the app's theme and finds every view
 * it binds, with the class it expects. The bindings that hold Hilt views are left out: they inject
 * themselves from the activity that hosts them, so their screens' tests inflate them.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun bindingsInflateTheirLayouts() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_App))
        val dir = File(javaClass.classLoader!!.getResource("com/elnetec/databinding")!!.toURI())
        val bindings = dir.list()!!.filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.elnetec.databinding." + it.removeSuffix(".class")) }
            .filter { cls -> cls.declaredFields.none { GeneratedComponentManager::class.java.isAssignableFrom(it.type) } }
        val failures = bindings.mapNotNull { cls ->
            try {
                val inflate = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                (inflate.invoke(null, inflater, null, false) as ViewBinding).root
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
