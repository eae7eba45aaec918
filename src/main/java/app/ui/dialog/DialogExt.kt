/*
 * Returns the DialogActionButton at which.index by way of d(), throwing IllegalStateException when
 * the layout or button is null.
 */
package app.ui.dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButton
import k1.c_2
import k1.m_2

fun c_2.getActionButton(which: m_2): DialogActionButton =
    d().buttonsLayout?.actionButtons?.get(which.index)
        ?: throw IllegalStateException("The dialog does not have an attached buttons layout.")
