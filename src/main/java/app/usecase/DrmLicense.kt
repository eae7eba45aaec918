/*
 * Extension that packs the manifest URL, key id and refresh mode into a GetDrmLicenseParam and
 * delegates to singleOne, which returns the license as a Single.
 */
package app.usecase

import app.model.RefreshMode
import com.elnetec.data.memory.entity.DrmLicense
import io.reactivex.Single

fun GetDrmLicenseInteractor.fetchDrmLicense(manifestUrl: String,
                                            keyId: String,
                                            drmLicenseRefreshType: RefreshMode): Single<DrmLicense> = singleOne(GetDrmLicenseParam(manifestUrl,
                                                                                                                           keyId,
                                                                                                                          drmLicenseRefreshType))
