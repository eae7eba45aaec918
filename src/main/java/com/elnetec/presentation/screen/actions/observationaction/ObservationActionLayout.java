/*
 * A button view that lets the user start or stop observing an audiobook. The constructor sets up a
 * lazy presenter from the view's own component and picks how the layout binding is obtained. On
 * attach, the view subscribes to observation state through the presenter and routes clicks on the
 * action view to a click consumer. setData draws the action from the state's resources and stores
 * the pres model. toggleObservation uses that stored model to choose whether to stop or start
 * observing, so it does nothing until a pres model is set.
 */
package com.elnetec.presentation.screen.actions.observationaction;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.DetailsActionView;

import java.util.WeakHashMap;

import unnamed.AnalyticsData;
import unnamed.AnalyticsTracker;
import unnamed.BaseLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingLambda;
import unnamed.CacheKey;
import unnamed.Caches;
import unnamed.CachingLazy;
import unnamed.Checks;
import unnamed.ClickConsumer;
import unnamed.ComponentImpl;
import unnamed.ComponentProvider;
import unnamed.Failures;
import unnamed.FixedBindingDelegate;
import unnamed.LazyProvider;
import unnamed.ObservationActionLayoutInjector;
import unnamed.ObservationActionPresenter;
import unnamed.ObservationArgs;
import unnamed.ObservationCalls;
import unnamed.ObservationPresModel;
import unnamed.ObservationStateConsumer;
import unnamed.ObservationStateSource;
import unnamed.ObservationStore;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxExt;
import unnamed.RxSubscriptions;
import unnamed.StartObservingEvent;
import unnamed.StopObservingEvent;
import unnamed.ViewBindingDelegate;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewObservationActionBinding;

public final class ObservationActionLayout extends BaseLayout implements ComponentProvider {
    /**
     * The one property reference that getBinding passes to the binding delegate as its key.
     */
    public static final PropertyRef[] PROPERTIES = {new PropertyRefImpl(ObservationActionLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewObservationActionBinding;", 0)};
    public ObservationArgs args;
    /**
     * Set once in the constructor: a fixed, already-bound binding in edit mode, and a view-binding
     * delegate otherwise.
     */
    public final BindingDelegate bindingDelegate;
    public ViewComponentHolder componentHolder;
    /**
     * Ensures the lazy presenter is set up only once, and never in edit mode.
     */
    public boolean initialized;
    public LazyProvider lazyPresenter;
    /**
     * Null until setData or setPresModel runs. While it is null, toggleObservation returns without
     * acting.
     */
    public ObservationPresModel presModel;

    public ObservationActionLayout(Context context) {
        // Mask 6 has bit 2 set, so the three-argument constructor passes a null attribute set.
        this(context, null, 6);
    }

    private final ViewObservationActionBinding getBinding() {
        Object value = this.bindingDelegate.getValue(PROPERTIES[0], this);
        return (ViewObservationActionBinding) value;
    }

    @Override
    public final Object component() {
        // The holder is created on the first call and then reused, so every later call asks the
        // same holder for its component.
        ViewComponentHolder holder = this.componentHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.componentHolder = holder;
        }
        return holder.component();
    }

    public final void toggleObservation() {
        ObservationPresModel presModel = this.presModel;
        if (presModel != null) {
            ObservationActionPresenter observationPresenter = (ObservationActionPresenter) this.presenter;
            AnalyticsTracker analytics = observationPresenter.analytics;
            String audiobookId = presModel.audiobookId;
            AnalyticsData analyticsData = presModel.analyticsData;
            // The current state picks the branch. If the audiobook is observed, the tap stops
            // observing; otherwise it starts.
            boolean observed = presModel.state.isObserved();
            if (observed) {
                analytics.track(new StopObservingEvent(analyticsData));
                // Stopping issues the stop call on the presenter's schedulers, like starting, and
                // evicts this audiobook's entry from the store cache.
                RxExt.fireAndForget(ObservationCalls.observe(observationPresenter.observationService, audiobookId, false), observationPresenter.schedulers);
                ObservationStore store = (ObservationStore) observationPresenter.observationStore;
                Caches.evict(store.cache, new CacheKey(audiobookId, 2, true));
            } else {
                if (observed) {
                    Failures.unreachable();
                    return;
                }
                // Starting tracks the start event and issues the observe call with true. Unlike
                // stopping, it evicts nothing from the store cache.
                analytics.track(new StartObservingEvent(analyticsData));
                RxExt.fireAndForget(ObservationCalls.observe(observationPresenter.observationService, audiobookId, true), observationPresenter.schedulers);
            }
        }
    }

    public final ObservationArgs getArgs() {
        return this.args;
    }

    public final LazyProvider getLazyPresenter() {
        LazyProvider lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        // lazyPresenter is filled by the constructor outside edit mode, or by setLazyPresenter.
        // When neither has happened, this throws.
        Checks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final ObservationPresModel getPresModel() {
        return this.presModel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_observation_action;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // State is subscribed on every attach, and again from setArgs while attached. Clicks are
        // wired after that.
        subscribeObservationState();
        RxSubscriptions.subscribe(this, getBinding().actionView.clicks(), new ClickConsumer(10, this), null, null, 14);
    }

    @Override
    public final BasePresenter createPresenter() {
        // The presenter comes from the CachingLazy built in the constructor from the component's
        // presenter provider.
        Object presenter = ((CachingLazy) getLazyPresenter()).get();
        return (ObservationActionPresenter) presenter;
    }

    public final void setArgs(ObservationArgs args) {
        this.args = args;
        WeakHashMap weakHashMap = ViewCompatState.views;
        // When the view is detached, nothing is subscribed here; onAttachedToWindow subscribes
        // later using the args stored above.
        if (isAttachedToWindow()) {
            subscribeObservationState();
        }
    }

    public void setData(ObservationPresModel presModel) {
        this.presModel = presModel;
        DetailsActionView detailsActionView = getBinding().actionView;
        // Every visual property comes from a resource id on the state. The title id is turned into
        // text with getString, while the icon and content description ids are passed through as
        // they are.
        detailsActionView.setTitleText(getContext().getString(presModel.state.getActionLabelResId()));
        DetailsActionView detailsActionView2 = getBinding().actionView;
        detailsActionView2.setIconResId(presModel.state.getActionIconResId());
        getBinding().actionView.setContentDescriptionResId(presModel.state.getAccessibilityLabelResId());
        getBinding().actionView.setDropdownIconVisible(presModel.state.isDropdownOnActionViewVisible());
    }

    public final void setLazyPresenter(LazyProvider lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPresModel(ObservationPresModel presModel) {
        this.presModel = presModel;
    }

    public final void subscribeObservationState() {
        final ObservationActionPresenter observationPresenter = (ObservationActionPresenter) this.presenter;
        ObservationArgs args = this.args;
        // With args, observation states are observed on the presenter's schedulers under the tag
        // "initialization_sub_id". With null args, the subscription under that tag is dropped, so
        // clearing the args stops state updates.
        if (args != null) {
            RxSubscriptions.subscribeTagged(observationPresenter, RxExt.withSchedulers(((ObservationStateSource) observationPresenter.observationStates.source).observe(false), observationPresenter.schedulers), new ObservationStateConsumer(8, args, observationPresenter), null, "initialization_sub_id", 2);
        } else {
            observationPresenter.unsubscribe("initialization_sub_id");
        }
    }

    public ObservationActionLayout(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so this attribute set is kept.
        this(context, attributeSet, 4);
    }

    // Bit 2 of the mask drops the attribute set.
    public ObservationActionLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // In edit mode, injection is skipped and lazyPresenter stays null. Calling component()
        // here also creates the component holder early.
        if (!isInEditMode() && !this.initialized) {
            this.initialized = true;
            this.lazyPresenter = CachingLazy.of(((ComponentImpl) (ObservationActionLayoutInjector) component()).observationPresenterProvider);
        }
        BindingDelegate delegate;
        if (isInEditMode()) {
            // In edit mode, the binding is made at once from this view, so no lazy delegate is
            // involved.
            ViewObservationActionBinding binding = ViewObservationActionBinding.bind(this);
            delegate = new FixedBindingDelegate(17, binding);
        } else {
            delegate = new ViewBindingDelegate(3, new BindingLambda(1, 28));
        }
        this.bindingDelegate = delegate;
    }
}
