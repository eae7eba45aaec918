/*
 * Maps some tag names to app widgets and runs applyCustomAttributes on StyledWidget views, whether
 * the superclass b or f here built them.
 */
package com.elnetec.presentation.common.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.google.android.material.theme.MaterialComponentsViewInflater

import unnamed.AppTextInputEditText
import unnamed.InflatedWidget
import unnamed.StyledWidget
import unnamed.applyCustomAttributes

class AppViewInflater : MaterialComponentsViewInflater() {
    override fun b(
        context: Context,
        attrs: AttributeSet,
    ): InflatedWidget {
        val view: InflatedWidget = super.b(context, attrs)
        // The Kotlin cast throws ClassCastException if the returned widget is not a StyledWidget.
        applyCustomAttributes(view as StyledWidget, attrs)
        return view
    }

    override fun f(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? =
        when {
            name == StyledWidget::class.java.name -> StyledWidget(context, attrs, 0).also { applyCustomAttributes(it, attrs) }
            // Matching is by prefix, so any name starting with TextInputEditText becomes
            // AppTextInputEditText; other names return null.
            name.startsWith("TextInputEditText") -> AppTextInputEditText(context, attrs)
            else -> null
        }
}
