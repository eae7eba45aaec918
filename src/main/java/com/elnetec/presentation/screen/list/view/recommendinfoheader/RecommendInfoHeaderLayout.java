/*
 * Shows a list header whose single text label describes an episode taken from the args. Outside
 * edit mode, the constructor gets the view component through getModel and wraps its presenter
 * provider in a CachedLazy, which createPresenter later unwraps. The label is refreshed on every
 * attach, and by setArgs only while the view is attached. refreshInfoLabel passes the episode's
 * label resource id to setInfoLabel, which shows a default string when no id is available.
 */
package com.elnetec.presentation.screen.list.view.recommendinfoheader;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;
import com.elnetec.data.memory.entity.EpisodeInfo;

import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BinderFunction;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ComponentManagerHolder;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RecommendInfoHeaderArgs;
import unnamed.RecommendInfoHeaderLayoutInjector;
import unnamed.RecommendInfoHeaderPresenter;
import unnamed.StaticValueDelegate;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewHelpers;
import unnamed.ViewRecommendInfoHeaderBinding;

public final class RecommendInfoHeaderLayout extends BaseMvpLayout implements ComponentManagerHolder {
    /**
     * Single property reference used as the key when getBinding asks the delegate for the binding;
     * index 0 is its only entry.
     */
    public static final PropertyRef[] bindingProperties = {new PropertyRefImpl(RecommendInfoHeaderLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewRecommendInfoHeaderBinding;", 0)};
    public RecommendInfoHeaderArgs args;
    public final BindingDelegate bindingDelegate;
    public ViewComponentHolder delegate;
    /**
     * Guards the constructor's injection so the presenter provider is looked up at most once; it
     * stays false in edit mode, where injection is skipped.
     */
    public boolean presenterInitialized;
    public LazyValue lazyPresenter;

    public RecommendInfoHeaderLayout(Context context) {
        // 6 & 2 = 2, so the three-argument constructor hands null attrs to the superclass.
        this(context, null, 6);
    }

    public RecommendInfoHeaderLayout(Context context, AttributeSet attrs) {
        // 4 & 2 = 0, so the given attrs reach the superclass unchanged.
        this(context, attrs, 4);
    }

    public RecommendInfoHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the defaults mask means no attribute set was given.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if (!isInEditMode() && !presenterInitialized) {
            presenterInitialized = true;
            // Wrapping the provider in CachedLazy defers building the presenter until
            // createPresenter asks for it.
            lazyPresenter = CachedLazy.of(((ViewComponentImpl) (RecommendInfoHeaderLayoutInjector) getModel()).recommendInfoHeaderPresenterProvider);
        }

        // In edit mode the binding is created right away, otherwise lazily on first access.
        this.bindingDelegate = isInEditMode() ? new StaticValueDelegate(17, ViewRecommendInfoHeaderBinding.bind(this)) : new LazyBindingDelegate(3, new BinderFunction(1, 16));
    }

    private final ViewRecommendInfoHeaderBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        // The delegate builds the binding on first use in normal mode, and returns the one bound
        // in the constructor in edit mode.
        Object value = bindingDelegate.getValue(property, this);
        return (ViewRecommendInfoHeaderBinding) value;
    }

    @Override
    public final Object getModel() {
        // Creates the holder on first use and reuses it afterwards, so the constructor and later
        // calls reach the same holder.
        ViewComponentHolder holder = this.delegate;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.delegate = holder;
        }
        return holder.getComponent();
    }

    public final RecommendInfoHeaderArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_recommend_info_header;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        // Reached when the constructor skipped injection (edit mode) and setLazyPresenter was
        // never called.
        PropertyChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final void refreshInfoLabel() {
        RecommendInfoHeaderPresenter presenter = (RecommendInfoHeaderPresenter) this.presenter;
        RecommendInfoHeaderArgs args = this.args;
        // The result is discarded; the call only dereferences the presenter, so a null presenter
        // fails here with a NullPointerException before the label is touched.
        presenter.getClass();
        EpisodeInfo episodeInfo = args != null ? args.episodeInfo : null;
        // Null args or a null episodeInfo pass null, which setInfoLabel turns into the default
        // text.
        setInfoLabel(episodeInfo != null ? episodeInfo.getLabelResId() : null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies args that were set while the view was detached.
        refreshInfoLabel();
    }

    @Override
    public final BasePresenter createPresenter() {
        return (RecommendInfoHeaderPresenter) ((CachedLazy) getLazyPresenter()).get();
    }

    public final void setArgs(RecommendInfoHeaderArgs args) {
        this.args = args;
        WeakHashMap viewMap = ViewHelpers.viewMap;
        // While detached the label is left alone; onAttachedToWindow refreshes it later.
        if (isAttachedToWindow()) {
            refreshInfoLabel();
        }
    }

    public void setInfoLabel(Integer num) {
        // num is a string resource id: null shows recommend_after_info_header_default, any other
        // value shows the string for that id.
        getBinding().infoLabel.setText(num == null ? getContext().getString(R.string.recommend_after_info_header_default) : getContext().getString(num.intValue()));
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }
}
