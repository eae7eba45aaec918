package app.usecase

import com.elnetec.AppFlavor
import yd.Single

class HomeTypeProvider(
    private val appFlavor: AppFlavor,
) : GetHomeTypeUseCase {

    /**
     * The flavor flag alone chooses between NEW_HOME and OLD_HOME.
     */
    override fun create(): Single<HomeVersion> {
        return Single.v {
            if (appFlavor.isNewHomeEnabled()) HomeVersion.NEW_HOME else HomeVersion.OLD_HOME
        }
    }
}
