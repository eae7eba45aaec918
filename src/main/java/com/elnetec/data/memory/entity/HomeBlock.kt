/*
 * One home block: optional title, subtitle, media URLs and deeplink, all null by default.
 */
package com.elnetec.data.memory.entity

data class HomeBlock(

  var title: String?  = null,

  var subtitle: String?  = null,

  var imageUrl: String?  = null,

  var audioUrl: String?  = null,

  var videoUrl: String?  = null,

  var deeplink: String?  = null
)
