package app.args

import android.os.Bundle
import android.os.Parcelable

interface FragmentArgsHolder<A : Parcelable> {

    /** The fragment's arguments (Fragment.getArguments()). */
    fun getArguments(): Bundle?

    /** The fragment's argument, read once from [createParcelableArgument]. */
    val parcelableArgument: A
        get() = createParcelableArgument()!!

    /** Reads the argument from the fragment arguments by default. */
    fun createParcelableArgument(): A? = FragmentArgsHelper.getFragmentArgs(this)

    fun <T : Parcelable> getFragmentArgs(): T? = getArguments()?.getParcelable("FRAGMENT_ARGS")

    object FragmentArgsHelper {

        @Suppress("UNCHECKED_CAST")
        fun <A: Parcelable> getFragmentArgs(holder: FragmentArgsHolder<A>): A? {
            // Null when arguments are unset or hold nothing under "FRAGMENT_ARGS".
            return holder.getArguments()?.getParcelable("FRAGMENT_ARGS")
        }

    }

}
