package app.repository

import com.elnetec.data.memory.entity.Home
import io.reactivex.Single

interface HomeRepository2 {

    /**
     * With forceRefresh true, fresh home data is requested instead of a cached copy.
     */
    fun getHome(forceRefresh: Boolean): Single<Home>
}
