/*
 * Shows a paged, sortable product list for one list link, taking the link and the action bar title
 * from the Parcelable Args it was opened with. Loading is delegated to ProductListPresenter:
 * loadData passes the last bound model and a sort type. The resulting model comes back through
 * bindData, which caches it so the next load reuses its sort type.
 */
package productlist

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.setActionBarTitles
import app.model.ProductListType
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.databinding.FragmentLceRecyclerWithHeaderBinding
import dagger.Lazy
import javax.inject.Inject
import productlist2.ProductListView
import productlist.HiltProductListFragment as BaseListFragment

class ProductListFragment : BaseListFragment<ProductListFragment.Args, SwipeRefreshLayout, ProductListModel, ProductListView<ProductListModel>, ProductListPresenter>() {

    class Args(
        val linkProductList: String,
        val title: String
    ) : Parcelable {

        /**
         * The link is written first, then the title; createFromParcel reads them in that same
         * order, and swapping either side would exchange the two values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(linkProductList)
            out.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false

            if (linkProductList != other.linkProductList) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = linkProductList.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Args(linkProductList=$linkProductList, title=$title)"
        }

        class ArgsCreator : Parcelable.Creator<Args> {

            override fun createFromParcel(parcel: Parcel): Args {
                // The non-null assertions throw if either string was written as null.
                return Args(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }

    /**
     * Must be injected before createPresenter runs, otherwise reading this lateinit property
     * throws. Dagger's Lazy returns the same presenter on every get.
     */
    @Inject
    lateinit var lazyPresenter: Lazy<ProductListPresenter>

    private var currentModel: ProductListModel? = null
    private val binding by viewBinding(FragmentLceRecyclerWithHeaderBinding::bind)

    private val screenType = ProductListType.PRODUCT_LIST

    override fun loadData(isRefresh: Boolean) {
        val p = presenter
        val model = provideData()
        // A previously bound model keeps the chosen sort type across refreshes. On the first load
        // there is no model, so the default sort type of PRODUCT_LIST is used.
        val sortType = model?.getSortType() ?: getSortingSource().defaultSortType

        p.loadProducts(isRefresh, model, getParcelable().linkProductList, sortType)
    }

    override fun getSortingSource(): ProductListType {
        return screenType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitles(getParcelable().title)
    }

    override fun createPresenter(): ProductListPresenter {
        return lazyPresenter.get()
    }

    override fun provideData(): ProductListModel? {
        return currentModel
    }

    /**
     * Only caches the model; provideData hands it back on the next loadData.
     */
    override fun bindData(model: ProductListModel) {
        this.currentModel = model
    }


}
