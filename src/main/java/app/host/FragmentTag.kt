package app.host

import com.elnetec.presentation.common.enums.ToolbarType

/**
 * An informational object of a fragment that is currently hosted by a [BaseHostActivity].
 */
data class FragmentTag(
    val jvmClassName: String?,
    var hostSectionIndex: Int,
    var toolbarType: ToolbarType
) {
    /**
     * Used in log lines only; encode builds the parsed form.
     */
    override fun toString(): String =
        "Tag(jvmClassName=$jvmClassName, hostSectionIndex=$hostSectionIndex, toolbarType=$toolbarType)"
}
