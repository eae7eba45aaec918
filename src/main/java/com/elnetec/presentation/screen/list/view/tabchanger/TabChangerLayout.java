/*
 * Shows a two-tab switcher bar whose labels, backgrounds, elevation and text colours come from a
 * TabChangerArgs value. Args go in through setArgs and are drawn by refreshData, either at once
 * when the view is attached or later from onAttachedToWindow. The constructor wires the presenter
 * provider and the view-binding delegate. Every UI access goes through getBinding(). The two tab
 * holders are exposed to callers as click observables.
 */
package com.elnetec.presentation.screen.list.view.tabchanger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingFactory;
import unnamed.CachedProvider;
import unnamed.ConstantDelegate;
import unnamed.GeneratedComponentOwner;
import unnamed.KotlinChecks;
import unnamed.LazyValue;
import unnamed.LogDispatcher;
import unnamed.PropertyDelegate;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.TabChangerArgs;
import unnamed.TabChangerLayoutInjector;
import unnamed.TabChangerPresenter;
import unnamed.TreeLogger;
import unnamed.UnreachableBranch;
import unnamed.ViewBindingDelegate;
import unnamed.ViewClickObservable;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewTabChangerBinding;

public final class TabChangerLayout extends BaseMvpLayout implements GeneratedComponentOwner {
    /**
     * Chosen once in the constructor: a constant binding in edit mode, otherwise a
     * ViewBindingDelegate; getBinding() reads through it.
     */
    public final PropertyDelegate bindingDelegate;
    /**
     * Latest args from setArgs; null makes setData hide the whole view.
     */
    public TabChangerArgs args;
    public ViewComponentHolder presenterHost;
    /**
     * Guards the presenter wiring in the constructor so it runs at most once for this instance.
     */
    public boolean presenterInitialized;
    /**
     * Property reference handed to the binding delegate on every getBinding() call.
     */
    public static final PropertyRef[] $$delegatedProperties = {new PropertyRefImpl(TabChangerLayout.class, "binding",
            "getBinding()Lcom/elnetec/databinding/ViewTabChangerBinding;", 0)};
    public LazyValue lazyPresenter;

    public void setData(TabChangerArgs data) {
        // Visibility follows the null check, so null args hide the view and skip all styling
        // below.
        ViewExtensions.setVisible(this, data != null);
        if (data == null) {
            return;
        }
        // startTab is a string resource id; the same text serves as the label and the holder's
        // accessibility description.
        String string = getContext().getString(data.startTab);
        getBinding().startTabValueHolder.setContentDescription(string);
        getBinding().startTabValue.setText(string);
        String string2 = getContext().getString(R.string.sku_section_header_details);
        getBinding().endTabValue.setText(string2);
        getBinding().endTabValueHolder.setContentDescription(string2);
        // Raised elevation given to whichever holder gets the selected drawable; the other holder
        // is set to 0.
        float dimension = getResources().getDimension(R.dimen.elevation_half_lifted);
        // With startsLeft true, the start holder gets the left unselected drawable and elevation
        // 0, and the end holder gets the right selected drawable and is raised. With startsLeft
        // false the styling is mirrored.
        if (data.startsLeft) {
            getBinding().startTabValueHolder.setBackgroundResource(R.drawable.bg_tab_changer_left_unselected);
            getBinding().startTabValueHolder.setElevation(0.0f);
            ViewExtensions.setTextColorRes(getBinding().startTabValue, R.color.daynight_text_primary);
            getBinding().endTabValueHolder.setBackgroundResource(R.drawable.bg_tab_changer_right_selected);
            getBinding().endTabValueHolder.setElevation(dimension);
            ViewExtensions.setTextColorRes(getBinding().endTabValue, R.color.on_light_text_primary);
        } else if (!data.startsLeft) {
            getBinding().startTabValueHolder.setBackgroundResource(R.drawable.bg_tab_changer_left_selected);
            getBinding().startTabValueHolder.setElevation(dimension);
            ViewExtensions.setTextColorRes(getBinding().startTabValue, R.color.on_light_text_primary);
            getBinding().endTabValueHolder.setBackgroundResource(R.drawable.bg_tab_changer_right_unselected);
            getBinding().endTabValueHolder.setElevation(0.0f);
            ViewExtensions.setTextColorRes(getBinding().endTabValue, R.color.daynight_text_primary);
        } else {
            UnreachableBranch.fail();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        // Resolves the presenter through the cached provider created in the constructor; this
        // throws via getLazyPresenter if that wiring was skipped.
        Object obj = ((CachedProvider) getLazyPresenter()).get();
        return (TabChangerPresenter) obj;
    }

    public TabChangerLayout(Context context) {
        // Mask 6 has bit 2 set (6 & 2 = 2), so the three-arg constructor passes null attrs.
        this(context, null, 6);
    }

    public TabChangerLayout(Context context, AttributeSet attrs) {
        // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the given attrs reach the superclass.
        this(context, attrs, 4);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_tab_changer;
    }

    public TabChangerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // bit 2 of the defaults mask drops the attribute set
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // In edit mode no component is built, so lazyPresenter stays null there unless
        // setLazyPresenter is called.
        if (!isInEditMode() && !this.presenterInitialized) {
            this.presenterInitialized = true;
            this.lazyPresenter = CachedProvider.wrap(
                    ((ViewComponentImpl) (TabChangerLayoutInjector) generatedComponent()).tabChangerPresenterProvider);
        }
        PropertyDelegate delegate;
        // Edit mode binds the inflated children right away; at run time the ViewBindingDelegate
        // supplies the binding on each getBinding call.
        if (isInEditMode()) {
            ViewTabChangerBinding binding = ViewTabChangerBinding.bind(this);
            delegate = new ConstantDelegate(17, binding);
        } else {
            delegate = new ViewBindingDelegate(3, new BindingFactory(1, 12));
        }
        this.bindingDelegate = delegate;
    }

    private final ViewTabChangerBinding getBinding() {
        return (ViewTabChangerBinding) this.bindingDelegate.getValue($$delegatedProperties[0], this);
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.lazyPresenter;
        if (lazyValue != null) {
            return lazyValue;
        }
        // Reached only when neither the constructor nor setLazyPresenter supplied a value.
        KotlinChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.lazyPresenter = lazyValue;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies args that were set while the view was detached.
        refreshData();
    }

    public final void refreshData() {
        TabChangerArgs args = this.args;
        // The log call runs only when TreeLogger has at least one entry in trees.
        if (TreeLogger.trees.length > 0) {
            LogDispatcher.log();
        }
        setData(args);
    }

    public final ViewClickObservable leftTabHolder() {
        // Each call wraps the start holder in a new observable, so every subscriber gets its own
        // click stream.
        View view = getBinding().startTabValueHolder;
        return new ViewClickObservable(view);
    }

    public final ViewClickObservable rightTabHolder() {
        View view = getBinding().endTabValueHolder;
        return new ViewClickObservable(view);
    }

    @Override
    public final Object generatedComponent() {
        // The holder is created on first use and reused; the constructor reaches this before
        // bindingDelegate is assigned.
        ViewComponentHolder holder = this.presenterHost;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.presenterHost = holder;
        }
        return holder.generatedComponent();
    }

    public final void setArgs(TabChangerArgs tabChangerArgs) {
        this.args = tabChangerArgs;
        WeakHashMap animatorMap = ViewCompatState.viewPropertyAnimators;
        // When detached, only the field is stored, and onAttachedToWindow draws it later.
        if (isAttachedToWindow()) {
            refreshData();
        }
    }

    public final TabChangerArgs getArgs() {
        return this.args;
    }
}
