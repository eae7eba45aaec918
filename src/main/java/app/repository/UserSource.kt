package app.repository

import com.elnetec.data.memory.entity.User
import yd.v_2

interface UserSource {

    /**
     * Both flags are required on every call; neither has a default.
     */
    fun getUser(forceRefresh: Boolean, updateUserManager: Boolean): v_2<User>
}
