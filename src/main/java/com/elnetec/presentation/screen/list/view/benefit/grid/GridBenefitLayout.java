/*
 * Shows a single grid benefit as an icon plus a title. It binds a GridBenefit: null hides the
 * view; otherwise it picks the icon drawable by name at runtime and sets the title and its content
 * description. The stored benefit is bound on attach, and setArgs binds it at once while attached.
 * The constructor injects a lazy presenter once outside edit mode, and binding never goes through
 * the presenter.
 */
package com.elnetec.presentation.screen.list.view.benefit.grid;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BindingDelegate;
import unnamed.CachingProvider;
import unnamed.ComponentOwner;
import unnamed.FixedBindingDelegate;
import unnamed.GridBenefit;
import unnamed.GridBenefitBinder;
import unnamed.GridBenefitLayoutInjector;
import unnamed.GridBenefitPresenter;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHandle;
import unnamed.MvpPresenter;
import unnamed.ReflectedProperty;
import unnamed.ReflectedPropertyReference;
import unnamed.RuntimeChecks;
import unnamed.StringConcat;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewGridBenefitBinding;

public final class GridBenefitLayout extends BaseMvpLayout implements ComponentOwner {
    /**
     * This single property reference is the key passed to the binding delegate whenever getBinding
     * reads the binding.
     */
    public static final ReflectedProperty[] bindingProperties = {
        new ReflectedPropertyReference(GridBenefitLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewGridBenefitBinding;", 0)
    };
    
    public final BindingDelegate bindingDelegate;
    public ViewComponentHolder presenterHolder;
    public boolean injected;
    public LazyHandle lazyPresenter;
    /**
     * The last benefit given to setArgs; it is bound again on every attach.
     */
    public GridBenefit args;
    
    public GridBenefitLayout(Context context) {
        // 6 & 2 = 2, so the super constructor gets a null attribute set.
        this(context, (AttributeSet) null, 6);
    }

    public GridBenefitLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 = 0, so the given attribute set is passed on to the super constructor.
        this(context, attributeSet, 4);
    }

    public GridBenefitLayout(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the flags means no attribute set was given
        super(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
        BindingDelegate binding$delegate;
        // The flag stops a second injection; in edit mode there is none, so getLazyPresenter
        // throws.
        if (!this.isInEditMode() && !this.injected) {
            this.injected = true;
            this.lazyPresenter = CachingProvider.lazy(((ViewComponentImpl) (GridBenefitLayoutInjector) this.generatedComponent()).gridBenefitPresenterProvider);
        }

        if (this.isInEditMode()) {
            // In edit mode the binding is built right away from this view, without the lazy
            // binder.
            ViewGridBenefitBinding binding = ViewGridBenefitBinding.bind(this);
            binding$delegate = new FixedBindingDelegate(17, binding);
        } else {
            binding$delegate = new LazyBindingDelegate(3, new GridBenefitBinder(1, 8));
        }

        this.bindingDelegate = binding$delegate;
    }
    
    private ViewGridBenefitBinding getBinding() {
        return (ViewGridBenefitBinding) this.bindingDelegate.getValue(bindingProperties[0], (Object) this);
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies a benefit that was set while the view was detached, since setArgs binds only
        // while attached.
        this.bindBenefit(this.args);
    }

    public final LazyHandle getLazyPresenter() {
        LazyHandle lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            RuntimeChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return lazyPresenter;
    }

    public final void setLazyPresenter(LazyHandle lazyPresenter) {
        lazyPresenter.getClass();
        this.lazyPresenter = lazyPresenter;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.view_grid_benefit;
    }

    public final void bindBenefit(GridBenefit benefit) {
        boolean visible = benefit != null;
        // Null only hides the view; the previous icon and title stay in place.
        ViewExtensions.setVisible(this, visible);
        if (benefit != null) {
            String title = benefit.title;
            ImageView icon = getBinding().icon;
            // The icon is found by resource name at runtime. For example, "star" is looked up as
            // drawable "vic_custom_star" in package com.elnetec. A name with no such drawable
            // gives identifier 0.
            String iconName = StringConcat.concat("vic_custom_", benefit.iconName);
            Resources resources = icon.getResources();
            // The lookup uses the icon's resources and a fixed package name, so the drawable must
            // exist in that package under the prefixed name.
            icon.setImageResource(resources.getIdentifier(iconName, "drawable", "com.elnetec"));
            getBinding().title.setText(title);
            View label = getBinding().title;
            String description = benefit.contentDescription;
            // When the benefit has no content description, the title is used, so a benefit titled
            // "Gift" with a null description is read out as "Gift".
            label.setContentDescription(description != null ? description : title);
        }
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
        // Calls the lazy provider; this fails if injection was skipped, because getLazyPresenter
        // throws.
        Object presenter = ((CachingProvider) this.getLazyPresenter()).get();
        presenter.getClass();
        return (GridBenefitPresenter) presenter;
    }
    
    public final GridBenefit getArgs() {
        return this.args;
    }

    public final void setArgs(GridBenefit args) {
        this.args = args;
        WeakHashMap viewState = ViewCompatState.weakViews;
        // While detached the benefit is only stored; onAttachedToWindow binds it later.
        if (this.isAttachedToWindow()) {
            this.bindBenefit(args);
        }
    }
}
