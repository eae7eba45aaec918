/*
 * Describes one audiobook as a HAL resource. Plain properties carry its details, while the
 * annotated fields are filled from the self link and from embedded resources named by relation,
 * such as authors, lectors, attachments, reviews and the products it is contained in.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

/**
 * Every parameter has a default, so the class can be built with no arguments; embedded lists start
 * empty and rating, rating_count and alert start null, while sample_url is nullable yet defaults
 * to an empty string.
 */
class ApiAudiobook(
    var id: String = "",
    @HalLink(name = "self")
    var linkSelf: String = "",
    var name: String = "",
    var description_html: String = "",
    var rating: Float? = null,
    var rating_count: Int? = null,
    var image_url: String = "",
    var sample_url: String? = "",
    var sample_duration_in_minutes: Int = 0,
    var duration: Int = 0,
    var alert: String? = null,
    @HalEmbedded(name = "app:author")
    val authors: ArrayList<ApiAuthor> = arrayListOf(),
    @HalEmbedded(name = "app:category")
    val categories: ArrayList<ApiCategory> = arrayListOf(),
    @HalEmbedded(name = "app:publisher")
    val publishers: ArrayList<ApiPublisher> = arrayListOf(),
    @HalEmbedded(name = "app:lector")
    val lectors: ArrayList<ApiLector> = arrayListOf(),
    @HalEmbedded(name = "app:contained-in")
    val containedIn: ArrayList<ApiProduct> = arrayListOf(),
    @HalEmbedded(name = "app:attachment")
    val attachments: ArrayList<ApiAttachment> = arrayListOf(),
    @HalEmbedded(name = "app:user-product-review")
    val reviews: ArrayList<ApiProductReview> = arrayListOf()
) : HalResource<ApiAudiobook>
