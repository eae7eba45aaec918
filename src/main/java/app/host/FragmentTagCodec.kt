/*
 * Turns a `FragmentTag` into a back-stack name by joining class name, section index and toolbar
 * type with "_#_", and parses such names back.
 */
package app.host

import com.elnetec.presentation.common.enums.ToolbarType

object FragmentTagCodec {

    fun encode(tag: FragmentTag): String {
        return "${tag.jvmClassName}_#_" +
                "${tag.hostSectionIndex}_#_" +
                "${tag.toolbarType}"
    }

    fun decode(tag: String): FragmentTag {
        val (jvmClassName, hostSectionIndex, toolbarType) = tag.split("_#_")
        return FragmentTag(jvmClassName, hostSectionIndex.toInt(), ToolbarType.valueOf(toolbarType))
    }

}
