/*
 * Adds or replaces fragments in an activity's container through its supportFragmentManager. Each
 * read of transaction begins a new FragmentTransaction, so each public call builds and commits its
 * own. Commits go through commitIfSafe, which skips them once state is saved, avoiding the
 * IllegalStateException that commit throws after onSaveInstanceState.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class FragmentNavigator private constructor(val activity: FragmentActivity) {
    private val fragmentManager: FragmentManager by lazy { activity.supportFragmentManager }
    /**
     * This is a getter, not a stored value: each access opens a fresh transaction, so chain every
     * step on a single read.
     */
    private val transaction: FragmentTransaction get() = fragmentManager.beginTransaction()

    /**
     * Returns without committing when the activity is finishing or isStateSaved is true, so the
     * transaction is dropped without notice.
     */
    private fun commitIfSafe(fragmentTransaction: FragmentTransaction) {
        if (activity.isFinishing || fragmentManager.isStateSaved) return
        fragmentTransaction.commit()
    }

    private fun findFragment(fragmentContainerId: Int) =
            fragmentManager.findFragmentById(fragmentContainerId)

    private fun hasFragment(fragmentContainerId: Int) = findFragment(fragmentContainerId) != null

    fun replaceFragment(fragment: Fragment, containerId: Int, tag: String) {
        // The replace is recorded on the back stack under tag, so Back reverses it.
        val fragmentTransaction = transaction
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)

        commitIfSafe(fragmentTransaction)
    }

    fun addFragment(fragment: Fragment, containerId: Int) {
        // Does nothing when the container already holds a fragment, so repeated calls do not stack
        // duplicates.
        if (hasFragment(containerId)) return

        val fragmentTransaction = transaction.add(containerId, fragment)
        commitIfSafe(fragmentTransaction)
    }

    companion object {
        fun create(activity: FragmentActivity) = FragmentNavigator(activity)
    }
}
