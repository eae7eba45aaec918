package com.elnetec.presentation.screen.catalog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import app.args.ActivityArgsHolder
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.databinding.ActivityCatalogBinding
import di.LazyProvider
import dimens.Dimens
import app.ext.hide
import app.ext.show
import app.model.CatalogRegion
import spinners.PowerSpinnerAdapter
import spinners.PowerSpinnerItem
import com.jakewharton.rxbinding3.view.clicks

class CatalogActivity : BaseMvpActivity<CatalogView, CatalogPresenter>(), CatalogView,
    ActivityArgsHolder<CatalogActivity.Args> {
    lateinit var navigationRouter: AppFlavor
    lateinit var lazyPresenter: LazyProvider<CatalogPresenter>

    /**
     * Args are required; the first access throws if the activity was started without them.
     */
    val args: Args by lazy { createArgs()!! }

    /**
     * No locking, so the binding must only be touched from the main thread.
     */
    override val binding: ActivityCatalogBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCatalogBinding.inflate(
            this.layoutInflater
        )
    }

    override fun createPresenter(): CatalogPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tapping the error view retries loading with the same args.
        subscribeSingleSuccess(binding.errorView.clicks()) { presenter.refresh(args) }
        presenter.bind(args)
    }

    override fun displayCatalogs(catalogs: List<Catalog>) {
        with(binding) {
            loadingView.hide()
            errorView.hide()
            chooseCatalogRoot.show()

            val spinner = spinner
            spinner.setLifecycleOwner(this@CatalogActivity)
            spinner.setSpinnerAdapter(PowerSpinnerAdapter(spinner))
            spinner.setOnSpinnerItemSelectedListener<PowerSpinnerItem> { _, _, _, _ ->
                spinner.isShowArrow = true
            }

            // A catalog whose id matches no region gets no flag icon.
            val items = catalogs.map { item ->
                PowerSpinnerItem(
                    label = item.label,
                    iconDrawable = CatalogRegion.values()
                        .find { it.catalogId == item.catalogId }
                        ?.flagResId,
                    iconDrawableSizePx = Dimens.getDimensionPixelSize(spinner, R.dimen.space_large),
                    iconGravity = Gravity.START,
                    textGravity = Gravity.START or Gravity.CENTER_VERTICAL
                )
            }
            spinner.setItems(items)
            // Preselects the first catalog, so continuing without touching the spinner picks it.
            if (items.isNotEmpty()) {
                spinner.selectItemByIndex(0)
            }

            // Indexes catalogs by the spinner position, so items must keep the same order as
            // catalogs.
            subscribeSingleSuccess(continueButton.clicks()) {
                val catalogIndex = binding.spinner.selectedIndex
                val catalog = catalogs[catalogIndex]
                presenter.selectCatalog(catalog)
            }
        }
    }

    override fun showProgress() {
        with(binding) {
            loadingView.show()
            errorView.hide()
            chooseCatalogRoot.hide()
        }
    }

    override fun showErrorMessage(e: Throwable) {
        with(binding) {
            errorView.text = (getErrorMessageProvider().getMessage(e, true))
            loadingView.hide()
            errorView.show()
            chooseCatalogRoot.hide()
        }
    }


    data class Args(
        val catalogCase: CatalogCase
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stored by enum name; createFromParcel reads it back with valueOf.
            out.writeString(catalogCase.name)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = ArgsCreator()

        }

        class ArgsCreator : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel) = Args(
                catalogCase = parcel.readString()!!.let { CatalogCase.valueOf(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<Args>(size)
        }

    }

}
