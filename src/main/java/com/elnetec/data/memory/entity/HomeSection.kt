/*
 * One home section: optional id, label and deeplink, block and section types defaulting to
 * AUDIOBOOKS and HORIZONTAL, and its blocks.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.data.memory.entity.enums.HomeSectionType

data class HomeSection(

  var id: String?  = null,

  var label: String?  = null,

  var deeplink: String?  = null,

  var blockType: HomeBlockType = HomeBlockType.AUDIOBOOKS,

  var sectionType: HomeSectionType = HomeSectionType.HORIZONTAL,

  var blocks: List<HomeBlock> = mutableListOf()
)
