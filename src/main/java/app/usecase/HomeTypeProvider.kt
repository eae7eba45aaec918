/*
 * Tells which home screen version to use. It reads the flavor's new-home flag each time the Single
 * is subscribed.
 */
package app.usecase

import com.elnetec.AppFlavor
import io.reactivex.Single

class HomeTypeProvider(
    private val appFlavor: AppFlavor,
) : MediaInfoCache {

    override fun getResult(): Single<HomeVersion> {
        return Single.fromCallable {
            if (appFlavor.isNewHomeEnabled()) HomeVersion.NEW_HOME else HomeVersion.OLD_HOME
        }
    }
}
