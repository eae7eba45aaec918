/*
 * Shows a sequence of onboarding pages in a pager. The pages and an optional background resource
 * come from arguments read lazily through lazyState. Images are loaded through an injected
 * PicsLoader that the page adapter uses. onCreate registers a back callback and a toolbar action,
 * builds the adapter and page transformer, and links a page indicator to the pager. It then routes
 * page changes and next-button clicks to consumers that are told apart by integer codes.
 */
package com.elnetec.presentation.screen.clubonboarding;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.ActivityClubOnboardingBinding;
import unnamed.ActivityComponentHolder;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.BindingFactory;
import unnamed.CachingLazy;
import unnamed.Checks;
import unnamed.ClickObservable;
import unnamed.ClubOnboardingAction;
import unnamed.ClubOnboardingAdapter;
import unnamed.ClubOnboardingArgs;
import unnamed.ClubOnboardingBackCallback;
import unnamed.ClubOnboardingConsumer;
import unnamed.ClubOnboardingPresenter;
import unnamed.CollectionConverters;
import unnamed.ComponentProvider;
import unnamed.CompositeTransformer;
import unnamed.ContextAvailableHook;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyProvider;
import unnamed.LazyRef;
import unnamed.ListUtils;
import unnamed.OnboardingPageTransformer;
import unnamed.PageChangeObservable;
import unnamed.PicsLoader;
import unnamed.RxSubscriptions;
import unnamed.StateHolder;
import unnamed.SyncLazy;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewSetup;

public final class ClubOnboardingActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_CODE = 0;
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public LazyProvider lazyPresenter;
    public PicsLoader picsLoader;
    public boolean injected = false;
    public final SyncLazy lazyState;
    public final LazyRef bindingLazy;
    /**
     * Registered in onCreate with this activity as lifecycle owner, so back presses reach it only
     * while the activity is alive.
     */
    public final ClubOnboardingBackCallback backCallback;

    public ClubOnboardingActivity() {
        ContextAvailableHook hook = new ContextAvailableHook(this, 2);
        b.a(hook);
        // Code 1 builds the args, while code 0 is used as the toolbar action in onCreate.
        ClubOnboardingAction argsAction = new ClubOnboardingAction(this, 1);
        this.lazyState = new SyncLazy(argsAction);
        this.bindingLazy = Lazies.create(LazyMode.NONE, new BindingFactory(26, this));
        this.backCallback = new ClubOnboardingBackCallback(this);
    }

    @Override
    public final Object component() {
        return componentManager().component();
    }

    @Override
    public final List rootViews() {
        ConstraintLayout constraintLayout = binding().root;
        return ListUtils.toList(ArrayUtils.of(constraintLayout));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        injectOnCreate(bundle);
        // Added after injectOnCreate so the callback is registered against an activity whose
        // component is already set up.
        getOnBackPressedDispatcher().addCallback(this, this.backCallback);
        ViewSetup.setupToolbar(binding().toolbar, this, null, new ClubOnboardingAction(this, 0));
        List pages = ((ClubOnboardingArgs) this.lazyState.getValue()).pages;
        PicsLoader loader = this.picsLoader;
        // picsLoader must have been injected during setUp. Otherwise this throws before the
        // adapter is built.
        if (loader == null) {
            Checks.throwUninitialized("picsLoader");
            throw null;
        }
        RecyclerView.Adapter adapter = new ClubOnboardingAdapter(loader, CollectionConverters.toList(pages));
        // One transformer wraps the onboarding page transformer, and the pager gets it after the
        // adapter and page-change subscription are in place.
        CompositeTransformer compositeTransformer = new CompositeTransformer(2);
        OnboardingPageTransformer pageTransformer = new OnboardingPageTransformer();
        compositeTransformer.transformers.add(pageTransformer);
        // When backgroundRes is null, the background view keeps whatever the layout gives it.
        Number backgroundRes = ((ClubOnboardingArgs) this.lazyState.getValue()).backgroundRes;
        if (backgroundRes != null) {
            binding().background.setImageDrawable(getDrawable(backgroundRes.intValue()));
        }
        binding().viewPager.setAdapter(adapter);
        // A limit of 5 keeps up to five pages on each side of the current page laid out, so the
        // transformer can act on neighbouring pages.
        binding().viewPager.setOffscreenPageLimit(5);
        // Page-change events go to the consumer with code 0, and next-button clicks to the
        // consumer with code 1.
        RxSubscriptions.subscribe(this, new PageChangeObservable(binding().viewPager, 1), new ClubOnboardingConsumer(this, 0), null, null, 14);
        binding().viewPager.setPageTransformer(compositeTransformer);
        binding().pageIndicator.setViewPager(binding().viewPager);
        // The indicator observes the adapter so that changes to its data reach the indicator, not
        // only the pager.
        adapter.registerAdapterDataObserver(binding().pageIndicator.getAdapterDataObserver());
        RxSubscriptions.subscribe(this, new ClickObservable(binding().nextButton), new ClubOnboardingConsumer(this, 1), null, null, 14);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // As in other screens, the state holder may be null. When it exists, its extras are
        // cleared on destroy.
        StateHolder stateHolder = componentManager().stateHolder;
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        LazyProvider lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            Checks.throwUninitialized("lazyPresenter");
            throw null;
        }
        // Throws if lazyPresenter was not injected before the base class asks for the presenter.
        return (ClubOnboardingPresenter) ((CachingLazy) lazyPresenter).get();
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked locking on the volatile field, so at most one holder is created even with
        // concurrent callers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().setUp();
    }

    @Override
    public final ActivityClubOnboardingBinding binding() {
        return (ActivityClubOnboardingBinding) this.bindingLazy.getValue();
    }
}
