/*
 * Lets an activity expose its intent so a shared helper can read a typed parcelable argument
 * stored under the "ACTIVITY_ARGS" extra.
 */
package app.args

import android.content.Intent
import android.os.Parcelable

interface ActivityArgsHolder<A : Parcelable> {

    /** The activity's intent (Activity.getIntent()). */
    fun getIntent(): Intent?

    object ActivityArgsHelper {

        @Suppress("UNCHECKED_CAST")
        fun <A: Parcelable> getActivityArgs(holder: ActivityArgsHolder<A>): A? {
            return holder.getIntent()?.getParcelableExtra("ACTIVITY_ARGS")
        }

    }

}
