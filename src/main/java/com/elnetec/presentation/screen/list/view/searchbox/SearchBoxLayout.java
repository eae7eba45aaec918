/*
 * Builds the search box view of a list screen as an MVP layout whose presenter comes from a lazily
 * injected provider and whose view binding is reached through a property delegate. The constructor
 * injects the presenter provider once, outside the layout editor, and picks an eager binding for
 * the editor or a lazy one otherwise. Each time the view is attached, clicks on the binding's
 * container are subscribed to an action tied to this layout.
 */
package com.elnetec.presentation.screen.list.view.searchbox;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindFunction;
import unnamed.BindingProperty;
import unnamed.ComponentOwner;
import unnamed.FixedBindingProperty;
import unnamed.LazyBindingProperty;
import unnamed.LazyProvider;
import unnamed.LazyValue;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.SearchBoxLayoutInjector;
import unnamed.SearchBoxPresenter;
import unnamed.ViewAction;
import unnamed.ViewClickSource;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewSearchBoxBinding;

public final class SearchBoxLayout extends BaseMvpLayout implements ComponentOwner {
    /**
     * Single property reference passed to the binding delegate so it knows which property it
     * serves.
     */
    public static final PropertyRef[] bindingDelegates = {new PropertyRefImpl(SearchBoxLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewSearchBoxBinding;", 0)};
    public ViewComponentHolder componentHolder;
    /**
     * Set before the injection call so the injection block runs at most once for this instance.
     */
    public boolean injected;
    /**
     * Stays null in the layout editor because injection is skipped there, and getLazyPresenter
     * then throws.
     */
    public LazyValue lazyPresenter;
    public final BindingProperty bindingProperty;

    public SearchBoxLayout(Context context) {
        // The mask 6 has bit 2 set (6 & 2 = 2), so no attributes are forwarded. The two-argument
        // form passes 4, where 4 & 2 = 0 keeps them.
        this(context, null, 6);
    }

    public SearchBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public SearchBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the default-argument mask means no attribute set was passed
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if (!isInEditMode() && !injected) {
            injected = true;
            ViewComponentImpl component = (ViewComponentImpl) (SearchBoxLayoutInjector) component();
            lazyPresenter = LazyProvider.lazy(component.searchBoxPresenterProvider);
        }
        BindingProperty delegate;
        if (isInEditMode()) {
            // The layout editor gets a binding fixed to this view
            ViewSearchBoxBinding binding = ViewSearchBoxBinding.bind(this);
            delegate = new FixedBindingProperty(17, binding);
        } else {
            // Outside the editor the binding is created on first access through getBinding, not
            // during construction.
            delegate = new LazyBindingProperty(3, new BindFunction(1, 1));
        }

        bindingProperty = delegate;
    }

    private final ViewSearchBoxBinding getBinding() {
        PropertyRef property = bindingDelegates[0];
        Object bound = bindingProperty.getValue(property, this);
        // getClass() throws NullPointerException if the delegate yields null, so callers never
        // receive a null binding.
        bound.getClass();
        return (ViewSearchBoxBinding) bound;
    }

    /**
     * Creates the component holder on the first call and reuses it afterwards. The constructor
     * depends on this during injection.
     */
    @Override
    public final Object component() {
        ViewComponentHolder holder = this.componentHolder;
        if ( holder == null ) {
            holder = new ViewComponentHolder(this);
            componentHolder = holder;
        }
        return holder.getComponent();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_search_box;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue property = this.lazyPresenter;
        if (property == null) {
            PropertyChecks.throwUninitialized("lazyPresenter");
            // throw null keeps the method from returning null even if the check call returns
            // normally.
            throw null;
        }
        return property;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConstraintLayout b = getBinding().container;
        RxSubscriptions.subscribeToView(this, new ViewClickSource(b), new ViewAction(28, this), null, null, 14);
    }

    /**
     * Fails with NullPointerException if the provider yields null, and with the uninitialized
     * check if no provider was injected or set.
     */
    @Override
    public final BasePresenter createPresenter() {
        Object o = ((LazyProvider) getLazyPresenter()).get();
        o.getClass();
        return (SearchBoxPresenter) o;
    }

    public final void setLazyPresenter(LazyValue presenter) {
        presenter.getClass();
        this.lazyPresenter = presenter;
    }
}
