package app.args

import android.os.Bundle
import android.os.Parcelable

interface FragmentArgsHolder<A : Parcelable> {

    var arguments: Bundle?

    object FragmentArgsHelper {

        @Suppress("UNCHECKED_CAST")
        fun <A: Parcelable> getFragmentArgs(holder: FragmentArgsHolder<A>): A? {
            // Null when arguments are unset or hold nothing under "FRAGMENT_ARGS".
            return holder.arguments?.getParcelable("FRAGMENT_ARGS")
        }

    }

}
