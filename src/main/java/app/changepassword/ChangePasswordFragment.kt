/*
 * Screen where a user enters a new password along with the current one. When the view is created,
 * it sets the title and ties the button's enabled state to the validity stream from the
 * credentials view. Button clicks go to the presenter, which is created from the injected lazy
 * provider.
 */
package app.changepassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.args.FlagParcelable
import app.ext.setTitleFromResource
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentChangePassBinding
import dagger.Lazy
import javax.inject.Inject
import app.changepassword.HiltChangePasswordFragment as BaseFragment
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.jakewharton.rxbinding3.view.clicks

class ChangePasswordFragment : BaseFragment<FlagParcelable, MvpView, ChangePasswordPresenter>(R.layout.fragment_change_pass) {

    @Inject
    lateinit var lazyPresenter: Lazy<ChangePasswordPresenter>

    /**
     * The binding is created from the fragment's root view, so it can only be used from
     * onViewCreated onward.
     */
    private val binding by viewBinding(BindingFactory())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_change_pass)
        subscribeSingleSuccess(binding.credentials.observeValidity()) { isEnabled -> binding.changePasswordButton.isEnabled = isEnabled }
        subscribeSingleSuccess(binding.changePasswordButton.clicks()) { sendPasswordChange() }
    }

    override fun createPresenter(): ChangePasswordPresenter {
        return lazyPresenter.get()
    }

    private fun sendPasswordChange() {
        // Argument order matches changePassword(newPassword, oldPassword), so the new value goes
        // first.
        presenter.changePassword(binding.credentials.newPassword, binding.credentials.password)
    }

    class BindingFactory : Function1<Fragment, FragmentChangePassBinding> {
        override fun invoke(fragment: Fragment): FragmentChangePassBinding {
            return FragmentChangePassBinding.bind(fragment.requireView())
        }
    }
}
