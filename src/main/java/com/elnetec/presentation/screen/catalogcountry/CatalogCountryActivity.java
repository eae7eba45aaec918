/*
 * A screen where the user picks a catalog country. onCreate first sets up the component holder,
 * which injects the presenter. It then routes the retry action, five button click streams and a
 * clickable sign-in text to consumers that differ only by an integer code. Finally it asks the
 * presenter to load the countries using arguments read lazily through lazyState. showContent and
 * showError switch between the content, error and progress views.
 */
package com.elnetec.presentation.screen.catalogcountry;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.elnetec.presentation.screen.error.ErrorLayout;

import java.util.List;
import java.util.Objects;

import unnamed.ActivityCatalogCountryBinding;
import unnamed.ActivityComponentHolder;
import unnamed.ArrayConverters;
import unnamed.ArrayUtils;
import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.BindingFactory;
import unnamed.CachingLazy;
import unnamed.CatalogCountryAction;
import unnamed.CatalogCountryArgs;
import unnamed.CatalogCountryConsumer;
import unnamed.CatalogCountryPresenter;
import unnamed.Checks;
import unnamed.ClickObservable;
import unnamed.ComponentProvider;
import unnamed.ContextAvailableHook;
import unnamed.ErrorForUiProvider;
import unnamed.ErrorForUiProviderImpl;
import unnamed.Lazies;
import unnamed.LazyMode;
import unnamed.LazyProvider;
import unnamed.LazyRef;
import unnamed.ListUtils;
import unnamed.LoadCatalogCountries;
import unnamed.RxSubscriptions;
import unnamed.StateHolder;
import unnamed.StringOps;
import unnamed.SyncLazy;
import unnamed.TextPart;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;
import unnamed.ViewSetup;

public final class CatalogCountryActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_CODE = 0;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * holder to other threads.
     */
    public volatile ActivityComponentHolder componentManager;
    public final Object componentManagerLock = new Object();
    public LazyProvider lazyPresenter;
    public boolean injected = false;
    /**
     * Computed on the first getValue from the action created with code 0. onCreate reads the
     * result as CatalogCountryArgs.
     */
    public final SyncLazy lazyState;
    /**
     * The binding is built on the first binding() call and reused after that.
     */
    public final LazyRef bindingLazy;

    public CatalogCountryActivity() {
        ContextAvailableHook hook = new ContextAvailableHook(this, 1);
        b.a(hook);
        CatalogCountryAction argsAction = new CatalogCountryAction(this, 0);
        this.lazyState = new SyncLazy(argsAction);
        this.bindingLazy = Lazies.create(LazyMode.NONE, new BindingFactory(18, this));
    }

    @Override
    public final Object component() {
        return componentManager().component();
    }

    @Override
    public final List rootViews() {
        RelativeLayout relativeLayout = binding().root;
        return ListUtils.toList(ArrayUtils.of(relativeLayout));
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must run first: it calls super.onCreate and sets up the component holder before bindings
        // or the presenter are touched.
        injectOnCreate(bundle);
        binding().errorLayout.setRetryListener(new CatalogCountryAction(this, 1));
        // Each of the five buttons gets its own consumer, told apart by codes 0 to 4.
        RxSubscriptions.subscribe(this, new ClickObservable(binding().firstOptionButton), new CatalogCountryConsumer(this, 0), null, null, 14);
        RxSubscriptions.subscribe(this, new ClickObservable(binding().confirmButton), new CatalogCountryConsumer(this, 1), null, null, 14);
        RxSubscriptions.subscribe(this, new ClickObservable(binding().secondOptionButton), new CatalogCountryConsumer(this, 2), null, null, 14);
        RxSubscriptions.subscribe(this, new ClickObservable(binding().thirdOptionButton), new CatalogCountryConsumer(this, 3), null, null, 14);
        RxSubscriptions.subscribe(this, new ClickObservable(binding().fourthOptionButton), new CatalogCountryConsumer(this, 4), null, null, 14);
        // Two text parts, the first followed by a space so the two read as one sentence. Clicks on
        // the text go to the consumer with code 5.
        TextPart[] textParts = {new TextPart(StringOps.concat(getString(com.elnetec.R.string.auth_register_already_have_account), " ")), new TextPart(Objects.requireNonNull(getString(com.elnetec.R.string.auth_register_sign_in)), "")};
        ViewSetup.setClickableText(binding().signInText, ArrayConverters.toList(textParts), new CatalogCountryConsumer(this, 5));
        CatalogCountryPresenter catalogCountryPresenter = (CatalogCountryPresenter) this.presenter;
        // The first load uses the args from lazyState. A retry from the error layout goes through
        // the action with code 1 set above.
        catalogCountryPresenter.launch(new LoadCatalogCountries(catalogCountryPresenter, (CatalogCountryArgs) this.lazyState.getValue(), false));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The state holder may be null, and then nothing is cleared. Otherwise its extras are
        // dropped when the activity is destroyed.
        StateHolder stateHolder = componentManager().stateHolder;
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        LazyProvider lazyPresenter = this.lazyPresenter;
        // Throws if injection has not filled lazyPresenter by the time the base class asks for the
        // presenter.
        if (lazyPresenter == null) {
            Checks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return (CatalogCountryPresenter) ((CachingLazy) lazyPresenter).get();
    }

    public final ActivityComponentHolder componentManager() {
        // Double-checked locking. The unlocked check avoids taking the lock once the holder
        // exists, and the second check stops two threads from each creating a holder.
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
    public final ActivityCatalogCountryBinding binding() {
        return (ActivityCatalogCountryBinding) this.bindingLazy.getValue();
    }

    public final void showContent() {
        // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of content, error and progress is
        // shown.
        binding().contentView.setVisibility(0);
        binding().errorLayout.setVisibility(8);
        binding().progressView.setVisibility(8);
    }

    public final void showError(Throwable error) {
        ErrorLayout errorLayout = binding().errorLayout;
        // The error is mapped to a UI error with the flag true and handed to the error layout. If
        // the provider was not injected, this throws before any visibility changes.
        ErrorForUiProvider errorProvider = this.errorForUiProvider;
        if (errorProvider != null) {
            errorLayout.setArgs(((ErrorForUiProviderImpl) errorProvider).toUiError(error, true));
            binding().contentView.setVisibility(8);
            binding().errorLayout.setVisibility(0);
            binding().progressView.setVisibility(8);
            return;
        }
        Checks.throwUninitialized("errorForUiProvider");
        throw null;
    }
}
