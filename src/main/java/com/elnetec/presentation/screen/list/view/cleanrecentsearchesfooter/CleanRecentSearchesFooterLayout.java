/*
 * Shows a footer with one clean-all button and connects it to a presenter obtained through
 * dependency injection. The constructor asks component() for the view component, wraps its
 * presenter provider with CachingLazy.of, and then chooses how the view binding is obtained.
 * createPresenter later reads the presenter from that wrapper. Each time the view is attached,
 * clicks on the button are bound through ClickBinder to a ClickAction that holds this view.
 */
package com.elnetec.presentation.screen.list.view.cleanrecentsearchesfooter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;

import unnamed.BasePresenterLayout;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.CachingLazy;
import unnamed.CleanRecentSearchesFooterLayoutInjector;
import unnamed.CleanRecentSearchesFooterPresenter;
import unnamed.ClickAction;
import unnamed.ClickBinder;
import unnamed.ComponentOwner;
import unnamed.DelegatedProperty;
import unnamed.FixedBindingDelegate;
import unnamed.LayoutPresenter;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.NamedProperty;
import unnamed.RuntimeChecks;
import unnamed.ViewCleanRecentSearchesFooterBinding;
import unnamed.ViewClickSource;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;

public final class CleanRecentSearchesFooterLayout extends BasePresenterLayout implements ComponentOwner {
    /**
     * Single descriptor for the "binding" property; getBinding passes entry 0 to the delegate on
     * every lookup.
     */
    public static final DelegatedProperty[] DELEGATED_PROPERTIES = {new NamedProperty(CleanRecentSearchesFooterLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewCleanRecentSearchesFooterBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    public LazyValue lazyPresenter;
    public boolean injected;
    public ViewComponentHolder componentManager;

    public CleanRecentSearchesFooterLayout(Context context) {
        // 6 has bit 2 set (6 & 2 = 2), so the three-argument constructor passes a null attribute
        // set to super.
        this(context, null, 6);
    }

    public CleanRecentSearchesFooterLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 = 0, so the given attribute set reaches super unchanged.
        this(context, attributeSet, 4);
    }

    // Bit 2 of defaultsMask means that no attribute set was passed.
    public CleanRecentSearchesFooterLayout(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        LazyValue lazy;
        // In the layout editor (isInEditMode) injection is skipped and lazyPresenter stays null,
        // so getLazyPresenter would throw if createPresenter were called there.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            lazy = CachingLazy.of(((ViewComponentImpl) ((CleanRecentSearchesFooterLayoutInjector) component())).cleanRecentSearchesFooterPresenterProvider);
            setLazyPresenter(lazy);
        }
        // The editor case binds immediately with ViewCleanRecentSearchesFooterBinding.bind; at
        // runtime a LazyBindingDelegate over a BindingFactory is used instead.
        this.bindingDelegate = isInEditMode() ? new FixedBindingDelegate(17, ViewCleanRecentSearchesFooterBinding.bind(this)) : new LazyBindingDelegate(3, new BindingFactory(1, 16));
    }

    private final ViewCleanRecentSearchesFooterBinding getBinding() {
        Object value = this.bindingDelegate.getValue(DELEGATED_PROPERTIES[0], this);
        return (ViewCleanRecentSearchesFooterBinding) value;
    }

    @Override
    public final Object component() {
        // The holder is created on the first call and reused afterwards; the constructor's
        // injection step is the first caller.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentHolder(this);
        }
        return this.componentManager.component();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_clean_recent_searches_footer;
    }

    @Override
    public final LayoutPresenter createPresenter() {
        // The cast requires that lazyPresenter was set to a CachingLazy, as the constructor does;
        // any other LazyValue passed to setLazyPresenter would raise ClassCastException here.
        Object obj = ((CachingLazy) getLazyPresenter()).get();
        return (CleanRecentSearchesFooterPresenter) obj;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.lazyPresenter;
        if (lazyValue != null) {
            return lazyValue;
        }
        // Reached only when setLazyPresenter was never called; the trailing throw makes sure the
        // method cannot return normally.
        RuntimeChecks.throwUninitializedProperty("lazyPresenter");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Button button = getBinding().buttonCleanAll;
        // Runs on every attach, so a view that is detached and reattached binds its button clicks
        // again.
        ClickBinder.bindClicks(this, new ViewClickSource(button), new ClickAction(10, this), null, null, 14);
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.lazyPresenter = lazyValue;
    }
}
