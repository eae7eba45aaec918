/*
 * Screen where the user picks a catalog. On creation it asks the presenter to load catalogs for
 * the launch Args, and the presenter then drives one of three views through the CatalogView
 * callbacks: loading, error, or a chooser with a spinner and a continue button. Tapping the error
 * view asks for a refresh. The continue button passes the catalog at the spinner's selected index
 * to selectCatalog.
 */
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
import app.ext.hide
import app.ext.show
import app.model.CatalogRegion
import com.skydoves.powerspinner.IconSpinnerAdapter
import com.skydoves.powerspinner.IconSpinnerItem
import com.jakewharton.rxbinding3.view.clicks

class CatalogActivity : CatalogBaseActivity<CatalogView, CatalogPresenter>(), CatalogView,
    ActivityArgsHolder<CatalogActivity.Args> {
    /**
     * Both lateinit fields must be set before onCreate, since createPresenter reads lazyPresenter.
     */
    lateinit var navigationRouter: AppFlavor
    lateinit var lazyPresenter: LazyProvider<CatalogPresenter>

    /**
     * The non-null assertion throws if the activity was started without Args.
     */
    val args: Args by lazy { ActivityArgsHolder.ActivityArgsHelper.getActivityArgs(this)!! }

    /**
     * Built without synchronisation, so the binding must only be read from one thread.
     */
    val binding: ActivityCatalogBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCatalogBinding.inflate(
            this.layoutInflater
        )
    }

    override fun inflateBinding() = binding

    override fun createPresenter(): CatalogPresenter = lazyPresenter.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on the error view retries with the same Args.
        subscribeSingleSuccess(binding.errorView.clicks()) { presenter.refresh(args) }
        presenter.reloadCatalogs(args)
    }

    override fun displayCatalogs(catalogs: List<Catalog>) {
        with(binding) {
            loadingView.hide()
            errorView.hide()
            chooseCatalogRoot.show()

            val spinner = spinner
            spinner.lifecycleOwner = this@CatalogActivity
            spinner.setSpinnerAdapter(IconSpinnerAdapter(spinner))
            // The arrow is shown again once any item is selected.
            spinner.setOnSpinnerItemSelectedListener<IconSpinnerItem> { _, _, _, _ ->
                spinner.showArrow = true
            }

            // The flag icon comes from the CatalogRegion with the same catalogId. If no region
            // matches, iconRes is null and the item has text only.
            val items = catalogs.map { item ->
                IconSpinnerItem(
                    text = item.label,
                    iconRes = CatalogRegion.values()
                        .find { it.catalogId == item.catalogId }
                        ?.flagResId,
                    iconGravity = Gravity.START,
                    gravity = Gravity.START or Gravity.CENTER_VERTICAL
                )
            }
            spinner.setItems(items)
            // Preselecting index 0 lets continue work without a manual choice; an empty list is
            // left unselected.
            if (items.isNotEmpty()) {
                spinner.selectItemByIndex(0)
            }

            subscribeSingleSuccess(continueButton.clicks()) {
                val catalogIndex = binding.spinner.selectedIndex
                // getOrNull turns an index outside the list (for example, no selection) into a
                // no-op instead of a crash.
                catalogs.getOrNull(catalogIndex)?.let { catalog -> presenter.selectCatalog(catalog) }
            }
        }
    }

    /**
     * Each state callback shows one of loadingView, errorView and chooseCatalogRoot and hides the
     * other two.
     */
    override fun showProgress() {
        with(binding) {
            loadingView.show()
            errorView.hide()
            chooseCatalogRoot.hide()
        }
    }

    override fun showErrorMessage(e: Throwable) {
        with(binding) {
            // The error text comes from errorMessageProvider, called with the flag set to true.
            errorView.text = (errorMessageProvider.getErrorMessage(e, true))
            loadingView.hide()
            errorView.show()
            chooseCatalogRoot.hide()
        }
    }


    data class Args(
        val catalogCase: CatalogCase
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Only the enum name is written; createFromParcel reads it back with valueOf.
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
