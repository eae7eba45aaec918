/*
 * Shows one recent search as a row with its query text, and sends clicks on the row and on the
 * delete icon to click handlers. The record given to setRecentSearch is drawn at once when the
 * view is attached. Otherwise onAttachedToWindow draws it after subscribing both click streams. A
 * null record hides the view. The constructor injects the lazy presenter and the picture loader
 * once, outside edit mode.
 */
package com.elnetec.presentation.screen.list.view.recentsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.RecentSearch;

import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.Checks;
import unnamed.ComponentProvider;
import unnamed.DoubleCheckLazy;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.PropertyDescriptor;
import unnamed.PropertyDescriptorImpl;
import unnamed.RecentSearchClickHandler;
import unnamed.RecentSearchLayoutInjector;
import unnamed.RecentSearchPresenter;
import unnamed.StaticBindingDelegate;
import unnamed.Subscriptions;
import unnamed.ViewClickObservable;
import unnamed.ViewCompatHelper;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewRecentSearchBinding;

public final class RecentSearchLayout extends BaseMvpLayout implements ComponentProvider {

    public LazyValue lazyPresenter;
    /**
     * Injected in the constructor or set through setPicsLoader; getPicsLoader throws while it is
     * null.
     */
    public PicsLoader picsLoader;
    /**
     * Current record; both setRecentSearch and onAttachedToWindow draw the view from it.
     */
    public RecentSearch recentSearch;
    public static final PropertyDescriptor[] bindingProperties = {
            new PropertyDescriptorImpl(RecentSearchLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewRecentSearchBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    public boolean injected;
    public ViewComponentHolder componentHolder;

    @Override
    public final Object getComponent() {
        // Built on first use; outside edit mode the constructor's injection call creates it.
        if (this.componentHolder == null) {
            this.componentHolder = new ViewComponentHolder(this);
        }
        return this.componentHolder.getComponent();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_recent_search;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        // Throws through Checks.throwUninitialized when the presenter was neither injected nor
        // set.
        Checks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader picsLoader = this.picsLoader;
        if (picsLoader != null) {
            return picsLoader;
        }
        Checks.throwUninitialized("picsLoader");
        throw null;
    }

    public final RecentSearch getRecentSearch() {
        return this.recentSearch;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach subscribes both click streams. The handlers differ only by their second
        // argument: 0 for the row and 1 for the delete icon.
        ConstraintLayout constraintLayout = getBinding().recentSearchesItemContainer;
        Subscriptions.subscribe(this, new ViewClickObservable(constraintLayout), new RecentSearchClickHandler(this, 0), null, null, 14);
        ImageView imageView = getBinding().deleteItem;
        Subscriptions.subscribe(this, new ViewClickObservable(imageView), new RecentSearchClickHandler(this, 1), null, null, 14);
        RecentSearch recentSearch = this.recentSearch;
        // Null hides the row; the query text is then left untouched.
        ViewExtensions.setVisible(this, recentSearch != null);
        if (recentSearch != null) {
            getBinding().query.setText(recentSearch.getQuery());
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // Casts to DoubleCheckLazy, so any other LazyValue type fails here with
        // ClassCastException.
        Object obj = ((DoubleCheckLazy) getLazyPresenter()).get();
        return (RecentSearchPresenter) obj;
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }

    public final void setRecentSearch(RecentSearch recentSearch) {
        this.recentSearch = recentSearch;
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // While detached only the field is stored; onAttachedToWindow shows it later.
        if (isAttachedToWindow()) {
            ViewExtensions.setVisible(this, recentSearch != null);
            if (recentSearch != null) {
                getBinding().query.setText(recentSearch.getQuery());
            }
        }
    }

    private final ViewRecentSearchBinding getBinding() {
        return (ViewRecentSearchBinding) this.bindingDelegate.getValue(bindingProperties[0], this);
    }

    public RecentSearchLayout(Context context) {
        // 6 & 2 is 2, so the attribute set is dropped; it is null here anyway.
        this(context, null, 6);
    }

    // Bit 2 of the mask drops the attribute set.
    public RecentSearchLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        BindingDelegate delegate;
        // Edit mode skips injection. The presenter provider is wrapped lazily, and the picture
        // loader is fetched from the app component right away.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            RecentSearchLayoutInjector injector = (RecentSearchLayoutInjector) getComponent();
            ViewComponentImpl component = (ViewComponentImpl) injector;
            this.lazyPresenter = DoubleCheckLazy.lazy(component.recentSearchPresenterProvider);
            this.picsLoader = (PicsLoader) component.appComponent.picsLoaderProvider.get();
        }
        // In edit mode the binding is created at once from the inflated children. Otherwise a
        // LazyBindingDelegate with a BindingFactory supplies it.
        if (isInEditMode()) {
            ViewRecentSearchBinding binding = ViewRecentSearchBinding.bind(this);
            delegate = new StaticBindingDelegate(17, binding);
        } else {
            delegate = new LazyBindingDelegate(3, new BindingFactory(1, 13));
        }
        this.bindingDelegate = delegate;
    }

    public RecentSearchLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 is 0, so the XML attribute set reaches super.
        this(context, attributeSet, 4);
    }
}
