/*
 * Shows the panel for an expanded playback limit: a login button and an unlock title, filled from
 * ExpandLimitData. The constructor injects a lazily built presenter, sets up view binding and
 * reads a display mode from XML attributes. setData shows or hides the parts and wires the login
 * click. On attach, the presenter's subscription state decides between issuing a view command and
 * fetching plan details.
 */
package com.elnetec.presentation.screen.playbacklimit.expandlimit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;

import io.reactivex.plugins.RxJavaPlugins;

import unnamed.AppComponentImpl;
import unnamed.BaseList;
import unnamed.BindingLambdas;
import unnamed.CachingLazy;
import unnamed.Checks;
import unnamed.ClickLambdas;
import unnamed.ClickObservable;
import unnamed.EnumEntryList;
import unnamed.ExpandLimitData;
import unnamed.ExpandLimitInjector;
import unnamed.ExpandLimitView;
import unnamed.Extensions;
import unnamed.InstanceDelegate;
import unnamed.LazyValue;
import unnamed.MapperLambdas;
import unnamed.MvpLayout;
import unnamed.MvpPresenter;
import unnamed.PresenterLambdas;
import unnamed.PropertyDelegate;
import unnamed.PropertyMetadata;
import unnamed.PropertyMetadataImpl;
import unnamed.RxExtensions;
import unnamed.RxSchedulers;
import unnamed.RxSingle;
import unnamed.SingleMapOperator;
import unnamed.Styleables;
import unnamed.SubscriptionStore;
import unnamed.SubscriptionsState;
import unnamed.ViewBindingDelegate;
import unnamed.ViewCommands;
import unnamed.ViewExpandLimitBinding;

public final class ExpandLimitLayout extends MvpLayout implements ExpandLimitView {
    /**
     * properties[0] is the key getBinding passes to bindingDelegate, so this array and that lookup
     * must stay in step.
     */
    public static final PropertyMetadata[] properties = {new PropertyMetadataImpl(ExpandLimitLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewExpandLimitBinding;", 0)};
    public final DisplayMode mode;

    public LazyValue presenterProvider;
    public final PropertyDelegate bindingDelegate;

    public enum DisplayMode {
        FRAGMENT,
        DIALOG;

        private static final EnumEntryList entries = Extensions.enumEntries(values());

        public static EnumEntryList getEntries() {
            return entries;
        }
    }

    public ExpandLimitLayout(Context context) {
        this(context, null, 6);
    }

    public ExpandLimitLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public ExpandLimitLayout(Context context, AttributeSet attributeSet, int i) {
        // The int flag decides whether attributes reach the superclass. The one-argument
        // constructor passes 6, and 6 & 2 is 2, so attributeSet becomes null. The two-argument
        // constructor passes 4, and 4 & 2 is 0, so it is kept.
        super(context, (i & 2) != 0 ? null : attributeSet, 0, 0);
        // Injection is skipped in edit mode, which leaves presenterProvider null there, so
        // getLazyPresenter and createPresenter throw in that mode.
        if (!isInEditMode() && !injected) {
            injected = true;
            presenterProvider = CachingLazy.lazy(((AppComponentImpl) (ExpandLimitInjector) generatedComponent()).expandLimitPresenterProvider);
        }
        // In edit mode the binding is bound to this view right away; otherwise getBinding resolves
        // it through ViewBindingDelegate.
        bindingDelegate = isInEditMode()
                ? new InstanceDelegate(17, ViewExpandLimitBinding.bind(this))
                : new ViewBindingDelegate(3, new BindingLambdas(1, 0));
        TypedArray attributes = context.obtainStyledAttributes((i & 2) != 0 ? null : attributeSet, Styleables.expandLimitLayout, 0, 0);
        // Attribute index 0 holds the mode's ordinal and defaults to FRAGMENT. The value indexes
        // the entries array directly, so anything other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        int modeIndex = attributes.getInt(0, DisplayMode.FRAGMENT.ordinal());
        this.mode = ((DisplayMode[]) ((BaseList) DisplayMode.getEntries()).toArray(new DisplayMode[0]))[modeIndex];
        attributes.recycle();
    }

    private final ViewExpandLimitBinding getBinding() {
        return (ViewExpandLimitBinding) this.bindingDelegate.getValue(properties[0], this);
    }

    @Override
    public void setData(ExpandLimitData data) {
        // Null data hides the layout and skips every update below.
        Extensions.setVisibleOrGone(this, data != null);
        if (data != null) {
            Extensions.setVisible(getBinding().btnLogin, !data.hideLoginButton);
            String loginTarget = data.loginTarget;
            // A click subscription is added only when there is a login target.
            if (loginTarget != null) {
                Button btnLogin = getBinding().btnLogin;
                RxExtensions.subscribeClicks(this, new ClickObservable(btnLogin), new ClickLambdas(1, this, loginTarget), null, null, 14);
            }
            Extensions.setTextOrHide(getBinding().tvUnlockTitle, data.unlockTitle);
        }
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.presenterProvider;
        if (lazyValue != null) {
            return lazyValue;
        }
        Checks.throwUninitializedProperty("lazyPresenter");
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_expand_limit;
    }

    @Override
    public final MvpPresenter createPresenter() {
        return (ExpandLimitPresenter) ((CachingLazy) getLazyPresenter()).get();
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.presenterProvider = lazyValue;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // this.presenter is cast and dereferenced directly, so it must be set once the super call
        // returns.
        ExpandLimitPresenter presenter = (ExpandLimitPresenter) this.presenter;
        SubscriptionsState subscriptions = ((SubscriptionStore) presenter.subscriptionStore).getCurrent();
        // A missing subscription state counts as not limited, so the plan-details request still
        // runs.
        if (subscriptions != null ? subscriptions.isAllSubscriptionsLimited() : false) {
            presenter.runOnView(new ViewCommands(6));
            return;
        }
        RxSingle planDetails = presenter.billingRepository.getPlanDetails();
        // Plan details are mapped, scheduled on the presenter's schedulers and subscribed through
        // the presenter under a named key.
        RxSingle mappedPlanDetails = RxJavaPlugins.onAssembly(new SingleMapOperator(6, planDetails, new MapperLambdas(9)));
        RxExtensions.subscribeTracked(presenter, RxSchedulers.applySchedulers(mappedPlanDetails, presenter.schedulers), new PresenterLambdas(10, presenter), null, "get_google_play_plan_details_to_change_sub_id", 2);
    }
}
