package com.elnetec.data.api.model

import hal.Navigator
import hal.Relationship
import hal.SerializedName

/**
 * sample_url is nullable yet defaults to an empty string, so check for both before use. The
 * relationship lists are val: they start empty and can be filled in place but never reassigned.
 */
class ApiAudiobook(
    var id: String = "",
    @SerializedName(name = "self")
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
    @Relationship("app:author")
    val authors: ArrayList<ApiAuthor> = arrayListOf(),
    @Relationship("app:category")
    val categories: ArrayList<ApiCategory> = arrayListOf(),
    @Relationship("app:publisher")
    val publishers: ArrayList<ApiPublisher> = arrayListOf(),
    @Relationship("app:lector")
    val lectors: ArrayList<ApiLector> = arrayListOf(),
    @Relationship("app:contained-in")
    val containedIn: ArrayList<ApiProduct> = arrayListOf(),
    @Relationship("app:attachment")
    val attachments: ArrayList<ApiAttachment> = arrayListOf(),
    @Relationship("app:user-product-review")
    val reviews: ArrayList<ApiProductReview> = arrayListOf()
) : Navigator<ApiAudiobook>
