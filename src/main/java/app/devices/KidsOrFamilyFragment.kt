/*
 * Shows the account's kids or family devices, as Args choose, in a swipe-refresh recycler. The
 * presenter loads AssociatedDevices; setData keeps them, picks the matching list and limit and
 * hands both to DeviceListAdapter. Pull-to-refresh and adapter actions go back to the presenter.
 */
package app.devices

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.requireHostActivity
import app.ext.setTitleFromResource
import app.mvp.lce.LceView
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.AssociatedDevices
import com.elnetec.databinding.FragmentLceRecyclerBinding
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import dagger.Lazy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/**
 * The kids or family devices of the account: an add row while the limit allows another device,
 * then one row per device with its code, share, regenerate and remove actions.
 */
class KidsOrFamilyFragment : HiltKidsOrFamilyFragment<KidsOrFamilyFragment.Args, SwipeRefreshLayout, AssociatedDevices,
        LceView<AssociatedDevices>, KidsOrFamilyPresenter>(R.layout.fragment_lce_recycler) {

    /**
     * Picks the list, the limit and the title; read back through getParcelable().
     */
    @Parcelize
    data class Args(val kidsOrFamily: DeviceType) : Parcelable

    /**
     * Wrapped in Lazy so the presenter is built only when createPresenter() asks for it.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<KidsOrFamilyPresenter>

    private val binding by viewBinding(FragmentLceRecyclerBinding::bind)

    /**
     * Set in onViewCreated and cleared in onDestroyView, so setData's !! holds only while the view
     * exists.
     */
    private var adapter: DeviceListAdapter? = null

    /**
     * Last data shown: getData() returns it for the view state, and loadData() passes it on, null
     * before the first setData.
     */
    private var devices: AssociatedDevices? = null

    override fun createPresenter(): KidsOrFamilyPresenter = lazyPresenter.get()

    override fun createViewState(): MvpViewState<AssociatedDevices, LceView<AssociatedDevices>> = DefaultPresenterFactory()

    override fun getData(): AssociatedDevices = devices!!

    override fun setData(data: AssociatedDevices) {
        devices = data
        val kidsOrFamily = getParcelable().kidsOrFamily
        val list = if (kidsOrFamily == DeviceType.KIDS) data.kids else data.family
        val limit = if (kidsOrFamily == DeviceType.KIDS) data.kidsLimit else data.familyLimit
        // With 2 kids and kidsLimit 3, 2 < 3 passes true and the add row shows; at 3 devices it
        // passes false.
        adapter!!.updateData(kidsOrFamily, list.size < limit, list)
    }

    override fun loadData(pullToRefresh: Boolean) = presenter.loadDevices(pullToRefresh, devices)

    override fun onDestroyView() {
        // Cleared before super so the adapter does not outlive its view.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val kidsOrFamily = getParcelable().kidsOrFamily
        setTitleFromResource(if (kidsOrFamily == DeviceType.KIDS) R.string.pref_edit_kids_title else R.string.pref_edit_family_title)
        subscribeNoError(contentView.refreshes()) { loadData(true) }
        // Share clicks get their message formatted here from a string resource; every other action
        // goes to the presenter with the device type.
        adapter = DeviceListAdapter(requireHostActivity()) { action ->
            if (action is DeviceListAdapter.DeviceAction.ShareUrlClicked) {
                presenter.shareActivationUrl(
                    String.format(getString(R.string.family_share_activation_url_message), action.associatedDevice.activationUrl)
                )
            } else {
                presenter.onDeviceAction(kidsOrFamily, action)
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireHostActivity())
        binding.recyclerView.adapter = adapter
    }
}
