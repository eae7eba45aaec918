/*
 * Shows the selected sort type on a list screen and keeps the presenter subscribed to sort choices
 * for the current arguments. setArgs stores the arguments and, when the view is attached, runs
 * persistSelection, which onAttachedToWindow also runs. persistSelection renders the data first.
 * For null arguments it then disposes the tagged sort subscription; otherwise it subscribes one
 * built from the presenter's sort source. The constructor injects the presenter provider once,
 * outside the layout editor, and picks an eager or lazy view binding.
 */
package com.elnetec.presentation.screen.list.view.sort;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;
import com.elnetec.data.memory.entity.enums.SortType;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.WeakHashMap;

import unnamed.ArgsFunction;
import unnamed.BaseMvpViewGroup;
import unnamed.BasePresenter;
import unnamed.BindFunction;
import unnamed.BindingProperty;
import unnamed.BoundAction;
import unnamed.ComponentOwner;
import unnamed.FixedBindingProperty;
import unnamed.FlatMapOperator;
import unnamed.LazyBindingProperty;
import unnamed.LazyProvider;
import unnamed.LazyValue;
import unnamed.LogDispatcher;
import unnamed.MapperFunction;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.ReactiveSource;
import unnamed.RxSubscriptions;
import unnamed.SortArgs;
import unnamed.SortLayoutInjector;
import unnamed.SortPresenter;
import unnamed.TreeLogger;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewSortBinding;
import unnamed.ViewVisibility;

public final class SortLayout extends BaseMvpViewGroup implements ComponentOwner {
    public static final PropertyRef[] bindingDelegates = {new PropertyRefImpl(SortLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewSortBinding;", 0)};
    public ViewComponentHolder componentHolder;
    public boolean injected;
    public LazyValue lazyPresenter;
    /**
     * Latest sort arguments. Null hides the view and cancels the tagged sort subscription.
     */
    public SortArgs args;
    public final BindingProperty bindingProperty;

    public SortLayout(Context context) {
        // The mask 6 gives 6 & 2 = 2, so no attributes are forwarded. The two-argument form passes
        // 4, and 4 & 2 = 0 keeps them.
        this(context, null, 6);
    }

    public SortLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public SortLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the default-argument mask means no attribute set was passed
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if (!isInEditMode() && !injected) {
            injected = true;
            SortLayoutInjector injector = (SortLayoutInjector)component();
            lazyPresenter = LazyProvider.lazy(((ViewComponentImpl)injector).sortPresenterProvider);
        }
        BindingProperty delegate;
        if (isInEditMode()) {
            // The layout editor gets a binding fixed to this view
            ViewSortBinding binding = ViewSortBinding.bind(this);
            delegate = new FixedBindingProperty(17, binding);
        } else {
            delegate = new LazyBindingProperty(3, new BindFunction(1, 8));
        }

        bindingProperty = delegate;
    }

    private final ViewSortBinding getBinding() {
        PropertyRef property = bindingDelegates[0];
        Object bound = bindingProperty.getValue(property, this);
        bound.getClass();
        return (ViewSortBinding)bound;
    }

    @Override
    public final Object component() {
        ViewComponentHolder holder = componentHolder;
        if ( holder == null ) {
            holder = new ViewComponentHolder(this);
            componentHolder = holder;
        }
        return holder.getComponent();
    }

    public final SortArgs getArgs() {
        return args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_sort;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue property = this.lazyPresenter;
        if (property == null) {
            PropertyChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return property;
    }

    /**
     * The getClass call throws NullPointerException if the inherited presenter field is null, so
     * this needs the presenter to exist already.
     */
    public final void persistSelection() {
        SortPresenter presenter = (SortPresenter) this.presenter;
        SortArgs args = this.args;
        presenter.getClass();
        TreeLogger.instance.getClass();
        // Logging is dispatched only when at least one logging tree is installed.
        if (TreeLogger.trees.length > 0) {
            LogDispatcher.dispatch();
        }
        // The view is rendered before the null check, so null args still hide it.
        setData(args);
        if (args == null) {
            // Null args remove the subscription stored under this tag, so a hidden view keeps no
            // sort listener.
            presenter.disposeTagged("sort_type_chosen_sub_id");
            return;
        }

        // Each emission of the presenter's sort source is flat-mapped through a function bound to
        // these args. onAssembly lets any installed RxJava assembly hook wrap the result.
        ReactiveSource source = RxJavaPlugins.onAssembly(new FlatMapOperator(presenter.sortSource.observe(),
                new MapperFunction(6, new ArgsFunction(12, args)),
                4));
        source.getClass();
        // Subscribed under the same tag that the null branch disposes, so a later call with null
        // args can cancel it.
        RxSubscriptions.subscribeToPresenter(presenter, source, new BoundAction(17, presenter, args), null, "sort_type_chosen_sub_id", 6);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        persistSelection();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object o = ((LazyProvider) getLazyPresenter()).get();
        o.getClass();
        return (SortPresenter)o;
    }

    public final void setArgs(SortArgs args) {
        // Stored first so onAttachedToWindow can apply args that were set while the view was
        // detached.
        this.args = args;
        WeakHashMap map = ViewCompatState.viewMap;
        if (isAttachedToWindow()) {
            persistSelection();
        }
    }

    public void setData(SortArgs data) {
        // Uses gone rather than invisible for null data, so the view takes up no space.
        ViewVisibility.setGone(this, data == null);
        if (data != null) {
            SortType type = data.sortType;
            // The description joins the sort button label and the type's label with a space. For
            // example, "Sort" and "Price" give "Sort Price". The visible text shows only the type
            // label.
            getBinding().sortButton.setContentDescription(getContext().getString(R.string.button_sort) + " " + getContext().getString(type.getStringRes()));
            getBinding().sortTypeText.setText(getContext().getString(type.getStringRes()));
        }
    }

    public final void setLazyPresenter(LazyValue presenter) {
        // Null is rejected with NullPointerException before the injected provider is replaced.
        presenter.getClass();
        this.lazyPresenter = presenter;
    }
}
