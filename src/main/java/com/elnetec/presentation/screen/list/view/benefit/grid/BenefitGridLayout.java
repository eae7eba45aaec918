/*
 * Shows a list of benefits in a pager with a page indicator, fed by BenefitGridArgs. Each attach
 * builds a new adapter that starts with an empty list. It then connects the pager and the
 * indicator to that adapter and applies the stored args; detaching drops the adapter. setData
 * hides the whole view for null args; otherwise it passes the benefits to the adapter and shows
 * the indicator only when there is more than one item. The constructor injects a lazy presenter
 * once, outside edit mode.
 */
package com.elnetec.presentation.screen.list.view.benefit.grid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BenefitGridAdapter;
import unnamed.BenefitGridArgs;
import unnamed.BenefitGridBinder;
import unnamed.BenefitGridLayoutInjector;
import unnamed.BenefitGridPresenter;
import unnamed.BindingDelegate;
import unnamed.CachingProvider;
import unnamed.ComponentOwner;
import unnamed.EmptyItemList;
import unnamed.FixedBindingDelegate;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHandle;
import unnamed.MvpPresenter;
import unnamed.ReflectedProperty;
import unnamed.ReflectedPropertyReference;
import unnamed.RuntimeChecks;
import unnamed.ViewBenefitGridBinding;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;

public final class BenefitGridLayout extends BaseMvpLayout implements ComponentOwner {
    /**
     * This single property reference is the key passed to the binding delegate whenever getBinding
     * reads the binding.
     */
    public static final ReflectedProperty[] bindingProperties = {
            new ReflectedPropertyReference(BenefitGridLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewBenefitGridBinding;", 0)
    };

    public final BindingDelegate bindingDelegate;
    public ViewComponentHolder presenterHolder;
    public boolean injected;
    public LazyHandle lazyPresenter;
    
    public BenefitGridLayout(Context context) {
        // 6 & 2 = 2, so the super constructor gets a null attribute set.
        this(context, (AttributeSet) null, 6);
    }

    public BenefitGridLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 = 0, so the given attribute set is passed on to the super constructor.
        this(context, attributeSet, 4);
    }

    public BenefitGridLayout(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the flags means no attribute set was given
        super(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
        BindingDelegate binding$delegate;
        // The flag stops a second injection; in edit mode there is none, so getLazyPresenter
        // throws.
        if (!this.isInEditMode() && !this.injected) {
            this.injected = true;
            this.lazyPresenter = CachingProvider.lazy(((ViewComponentImpl) (BenefitGridLayoutInjector) this.generatedComponent()).benefitGridPresenterProvider);
        }

        if (this.isInEditMode()) {
            // In edit mode the binding is built right away from this view, without the lazy
            // binder.
            ViewBenefitGridBinding binding = ViewBenefitGridBinding.bind(this);
            binding$delegate = new FixedBindingDelegate(17, binding);
        } else {
            binding$delegate = new LazyBindingDelegate(3, new BenefitGridBinder(1, 10));
        }

        this.bindingDelegate = binding$delegate;
    }
    
    private ViewBenefitGridBinding getBinding() {
        return (ViewBenefitGridBinding) this.bindingDelegate.getValue(bindingProperties[0], (Object) this);
    }
    
    @Override
    public final Object generatedComponent() {
        ViewComponentHolder holder = this.presenterHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.presenterHolder = holder;
        }

        return holder.generatedComponent();
    }
    
    @Override
    public final MvpPresenter createPresenter() {
        Object presenter = ((CachingProvider) this.getLazyPresenter()).get();
        presenter.getClass();
        return (BenefitGridPresenter) presenter;
    }

    /**
     * Non-null only between attach and detach; while it is null, setData changes only the view's
     * visibility.
     */
    public BenefitGridAdapter adapter;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        BenefitGridAdapter newAdapter = new BenefitGridAdapter();
        // The adapter starts with an empty list, so the pager has valid items before any args are
        // applied.
        newAdapter.items = EmptyItemList.INSTANCE;
        this.adapter = newAdapter;

        // Keeps up to two pages on each side of the current one created off screen.
        this.getBinding().pager.setOffscreenPageLimit(2);
        this.getBinding().pager.setAdapter(this.adapter);
        // The indicator is attached to the pager before it observes the adapter, so the observer
        // is registered on a fully connected indicator.
        this.getBinding().indicator.setViewPager(this.getBinding().pager);
        RecyclerView.Adapter observedAdapter = this.adapter;
        if (observedAdapter != null) {
            // The indicator observes the adapter, so notifyDataSetChanged in setData also updates
            // the indicator.
            observedAdapter.registerAdapterDataObserver(this.getBinding().indicator.getAdapterDataObserver());
        }

        // The refresh runs last, after the adapter is connected, so the stored benefits reach the
        // new adapter.
        this.refreshFromArgs();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The next attach builds a new adapter, so this one is not reused.
        this.adapter = null;
        super.onDetachedFromWindow();
    }
    
    public final LazyHandle getLazyPresenter() {
        LazyHandle lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            RuntimeChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return lazyPresenter;
    }

    public final void setLazyPresenter(LazyHandle objects) {
        objects.getClass();
        this.lazyPresenter = objects;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.view_benefit_grid;
    }

    public void setData(BenefitGridArgs data) {
        boolean visible = data != null;
        ViewExtensions.setVisible(this, visible);
        if (data != null) {
            BenefitGridAdapter adapter = this.adapter;
            if (adapter != null) {
                // The adapter's whole list is replaced with the new benefits, and
                // notifyDataSetChanged then redraws all pages.
                adapter.items = data.benefits;
                adapter.notifyDataSetChanged();
            }

            // With no adapter the count stays 0 and the indicator is hidden; with one benefit it
            // is hidden, and with three it is shown.
            int count = 0;
            BenefitGridAdapter viewPagerAdapterNullable = this.adapter;
            if (viewPagerAdapterNullable != null) {
                count = viewPagerAdapterNullable.getItemCount();
            }

            ViewExtensions.setVisible(this.getBinding().indicator, count > 1);
        }
    }
    
    public final void refreshFromArgs() {
        BenefitGridPresenter presenter = (BenefitGridPresenter) this.presenter;
        BenefitGridArgs args = this.args;
        // getClass throws a NullPointerException when no presenter is set, before any data is
        // bound.
        presenter.getClass();
        setData(args);
    }
    
    /**
     * The last args given to setArgs; null hides the view on the next refresh.
     */
    public BenefitGridArgs args;

    public final BenefitGridArgs getArgs() {
        return this.args;
    }
 
    public final void setArgs(BenefitGridArgs args) {
        this.args = args;
        WeakHashMap viewState = ViewCompatState.weakViews;
        // While detached the args are only stored; onAttachedToWindow applies them after building
        // the adapter.
        if (this.isAttachedToWindow()) {
            this.refreshFromArgs();
        }
    }
}
