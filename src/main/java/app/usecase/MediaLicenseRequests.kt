/*
 * Sends a GetPlayRequestParam built from the URI and license flag through singleOne.
 */
package app.usecase

import app.media.source.MediaRequest
import io.reactivex.Single

fun CatalogQuery.requestMediaLicense(mediaUri: String, isFullLicense: Boolean): Single<MediaRequest> =
        singleOne(GetPlayRequestParam(mediaUri, isFullLicense))
