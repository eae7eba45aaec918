/*
 * Shows an auto-play countdown with a counter, a progress bar and pause and reject buttons, driven
 * by the presenter's countdown coordinator. On attach it subscribes both button clicks, makes the
 * content focusable for accessibility, posts a runnable after 100 ms and then calls
 * observeCountdown. setArgs repeats that observation only while attached. observeCountdown resets
 * the presenter for null args; otherwise it subscribes the presenter to the coordinator's
 * countdown and auto-play-resumed streams. setAutoPlayResumed and updateCountdown update the
 * visible labels and progress.
 */
package com.elnetec.presentation.screen.list.view.recommendcountdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnetec.R;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.Checks;
import unnamed.ComponentProvider;
import unnamed.CountdownConsumer;
import unnamed.CountdownFunction;
import unnamed.CountdownMapper;
import unnamed.DoubleCheckLazy;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LogUtils;
import unnamed.Logger;
import unnamed.MappedObservable;
import unnamed.PropertyDescriptor;
import unnamed.PropertyDescriptorImpl;
import unnamed.RecommendCountdownArgs;
import unnamed.RecommendCountdownClickHandler;
import unnamed.RecommendCountdownLayoutInjector;
import unnamed.RecommendCountdownPresenter;
import unnamed.RxObservable;
import unnamed.SchedulerUtils;
import unnamed.StaticBindingDelegate;
import unnamed.Subscriptions;
import unnamed.ValueSubject;
import unnamed.ViewClickObservable;
import unnamed.ViewCompatHelper;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewRecommendCountdownBinding;
import unnamed.ViewRunnable;
import unnamed.WhenChecks;

public final class RecommendCountdownLayout extends BaseMvpLayout implements ComponentProvider {

    public LazyValue lazyPresenter;
    public static final PropertyDescriptor[] bindingProperties = {
            new PropertyDescriptorImpl(RecommendCountdownLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewRecommendCountdownBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    public boolean injected;
    public ViewComponentHolder componentHolder;
    /**
     * Current args; null makes observeCountdown reset the presenter instead of subscribing.
     */
    public RecommendCountdownArgs args;

    @Override
    public final Object getComponent() {
        if (this.componentHolder == null) {
            this.componentHolder = new ViewComponentHolder(this);
        }
        return this.componentHolder.getComponent();
    }

    public final void observeCountdown() {
        RecommendCountdownPresenter presenter = (RecommendCountdownPresenter) this.presenter;
        RecommendCountdownArgs countdownArgs = this.args;
        // Logging runs only when Logger.trees is non-empty.
        if (Logger.trees.length > 0) {
            LogUtils.log();
        }
        if (countdownArgs == null) {
            presenter.reset();
            return;
        }
        // The countdown subject is mapped through a CountdownMapper wrapping a CountdownFunction
        // and assembled through RxJavaPlugins.onAssembly. It is subscribed under
        // "auto_play_time_left_in_s_and_progress_sub_id", while the autoPlayResumed stream is
        // subscribed under "is_auto_play_resumed_sub_id". Both streams use the presenter's
        // schedulers.
        ValueSubject countdown = presenter.coordinator.countdown;
        CountdownFunction function = new CountdownFunction(17);
        CountdownMapper mapper = new CountdownMapper(6, function);
        RxObservable map = (RxObservable) RxJavaPlugins.onAssembly(new MappedObservable(countdown, mapper, 3));
        Subscriptions.subscribe(presenter, SchedulerUtils.applySchedulers(map, presenter.schedulers), new CountdownConsumer(presenter, 0), null, "auto_play_time_left_in_s_and_progress_sub_id", 6);
        Subscriptions.subscribe(presenter, SchedulerUtils.applySchedulers(presenter.coordinator.autoPlayResumed, presenter.schedulers), new CountdownConsumer(presenter, 1), null, "is_auto_play_resumed_sub_id", 6);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_recommend_countdown;
    }

    public final RecommendCountdownArgs getArgs() {
        return this.args;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        Checks.throwUninitialized("lazyPresenter");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Button button = getBinding().pause;
        // The pause and reject clicks go to one handler type, told apart by its second argument, 0
        // or 1.
        Subscriptions.subscribe(this, new ViewClickObservable(button), new RecommendCountdownClickHandler(this, 0), null, null, 14);
        Button button2 = getBinding().reject;
        Subscriptions.subscribe(this, new ViewClickObservable(button2), new RecommendCountdownClickHandler(this, 1), null, null, 14);
        View view = getBinding().content;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so screen readers treat the content as its
        // own node.
        view.setImportantForAccessibility(1);
        // A ViewRunnable holding the content view runs 100 ms after attach.
        view.postDelayed(new ViewRunnable(0, view), 100L);
        // Runs after the click subscriptions, so the countdown starts with the buttons already
        // wired.
        observeCountdown();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object obj = ((DoubleCheckLazy) getLazyPresenter()).get();
        return (RecommendCountdownPresenter) obj;
    }

    public final void setArgs(RecommendCountdownArgs countdownArgs) {
        this.args = countdownArgs;
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // While detached only the field is stored; onAttachedToWindow observes it later.
        if (isAttachedToWindow()) {
            observeCountdown();
        }
    }

    /**
     * True labels the button "pause auto play"; false labels it "resume auto play".
     */
    public void setAutoPlayResumed(boolean resumed) {
        TextView textView = getBinding().pause;
        Context context = getContext();
        int textRes;
        if (resumed) {
            textRes = R.string.menu_pause_auto_play;
        } else {
            if (resumed) {
                WhenChecks.noBranchMatched();
                return;
            }
            textRes = R.string.menu_resume_auto_play;
        }
        textView.setText(context.getString(textRes));
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    /**
     * The progress is a fraction scaled to a percentage, so 0.4 animates the bar to 40. Only
     * counts 1, 2, 3 and 10 are announced to screen readers: 1 to 3 as the bare digit, and 10
     * through the formatted countdown string. A count of 5 updates the counter text silently.
     */
    public final void updateCountdown(float progress, int count) {
        String str;
        getBinding().counter.setText(String.valueOf(count));
        getBinding().progress.setProgressPercentWithAnimation(progress * 100);
        if (count == 1) {
            str = "1";
        } else if (count == 2) {
            str = "2";
        } else if (count == 3) {
            str = "3";
        } else if (count == 10) {
            String string = getContext().getString(R.string.accessibility_autoplayback_countdown);
            str = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        } else {
            str = null;
        }
        if (str != null) {
            getBinding().counter.announceForAccessibility(str);
        }
    }

    private final ViewRecommendCountdownBinding getBinding() {
        return (ViewRecommendCountdownBinding) this.bindingDelegate.getValue(bindingProperties[0], this);
    }

    public RecommendCountdownLayout(Context context) {
        // 6 & 2 is 2, so the attribute set is dropped; it is null here anyway.
        this(context, null, 6);
    }

    // Bit 2 of the mask drops the attribute set.
    public RecommendCountdownLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        BindingDelegate delegate;
        // Only the presenter is injected here, wrapped in a DoubleCheckLazy, and only once outside
        // edit mode.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            this.lazyPresenter = DoubleCheckLazy.lazy(((ViewComponentImpl) ((RecommendCountdownLayoutInjector) getComponent())).recommendCountdownPresenterProvider);
        }
        // In edit mode the binding is built at once. Otherwise a LazyBindingDelegate with a
        // BindingFactory provides it.
        if (isInEditMode()) {
            ViewRecommendCountdownBinding binding = ViewRecommendCountdownBinding.bind(this);
            delegate = new StaticBindingDelegate(17, binding);
        } else {
            delegate = new LazyBindingDelegate(3, new BindingFactory(1, 15));
        }
        this.bindingDelegate = delegate;
    }

    public RecommendCountdownLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 is 0, so the XML attribute set reaches super.
        this(context, attributeSet, 4);
    }
}
