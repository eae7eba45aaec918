/*
 * Drives the download control on a product details screen. Its icon, tint, title and click handler
 * follow the DownloadStatus the presenter pushes through showStatus. The layout hands its args'
 * product to the presenter on attach, and also from setArgs when already attached. showStatus
 * chooses among removing, missing-space, error, remove, progress and download looks. Each look
 * subscribes clicks with its own handler.
 */
package com.elnetec.presentation.screen.sku.cover.detailsdownloadaction;

import android.content.Context;
import android.util.AttributeSet;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.ActionClickLambdas;
import unnamed.ActiveState;
import unnamed.AppComponentImpl;
import unnamed.CachingLazy;
import unnamed.CapturingLambdas;
import unnamed.Checks;
import unnamed.CompletedState;
import unnamed.ComponentHolder;
import unnamed.DetailsDownloadActionArgs;
import unnamed.DetailsDownloadActionInjector;
import unnamed.DetailsDownloadActionPresenter;
import unnamed.DownloadActionPresenterContract;
import unnamed.DownloadActionView;
import unnamed.DownloadState;
import unnamed.DownloadStatus;
import unnamed.IdleState;
import unnamed.InflateLambdas;
import unnamed.InstanceDelegate;
import unnamed.InterruptedState;
import unnamed.LazyValue;
import unnamed.LogUtils;
import unnamed.Logger;
import unnamed.MvpPresenter;
import unnamed.MvpViewLayout;
import unnamed.PendingState;
import unnamed.PropertyDelegate;
import unnamed.PropertyMetadata;
import unnamed.PropertyMetadataImpl;
import unnamed.RxExtensions;
import unnamed.Unreachable;
import unnamed.ViewBindingDelegate;
import unnamed.ViewComponentHolder;
import unnamed.ViewDetailsDownloadActionBinding;
import unnamed.ViewSupport;

public final class DetailsDownloadActionLayout extends MvpViewLayout implements DownloadActionView, ComponentHolder {
    public static final PropertyMetadata[] properties = {new PropertyMetadataImpl(DetailsDownloadActionLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewDetailsDownloadActionBinding;", 0)};
    public final PropertyDelegate bindingDelegate;
    /**
     * Holds the last args passed to setArgs; their product is handed to the presenter on every
     * attach.
     */
    public DetailsDownloadActionArgs args;
    public ViewComponentHolder lazyHolder;

    public LazyValue presenterProvider;
    public boolean injected;

    public DetailsDownloadActionLayout(Context context) {
        this(context, null, 6);
    }

    public DetailsDownloadActionLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    public DetailsDownloadActionLayout(Context context, AttributeSet attributeSet, int i) {
        // The one-argument constructor passes 6 (6 & 2 is 2, so attributes are dropped); the
        // two-argument one passes 4 (4 & 2 is 0, so they are kept).
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        // Injection is skipped in edit mode, which leaves presenterProvider null there, so
        // createPresenter would throw in that mode.
        if (!isInEditMode() && !injected) {
            injected = true;
            presenterProvider = CachingLazy.lazy(((AppComponentImpl) (DetailsDownloadActionInjector) generatedComponent()).detailsDownloadActionPresenterProvider);
        }
        bindingDelegate = isInEditMode()
                ? new InstanceDelegate(17, ViewDetailsDownloadActionBinding.bind(this))
                : new ViewBindingDelegate(3, new InflateLambdas(1, 22));
    }

    private final ViewDetailsDownloadActionBinding getBinding() {
        return (ViewDetailsDownloadActionBinding) this.bindingDelegate.getValue(properties[0], this);
    }

    @Override
    public final Object generatedComponent() {
        // The holder is created on the first call, which happens during construction, and is
        // reused afterwards.
        ViewComponentHolder holder = this.lazyHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.lazyHolder = holder;
        }
        return holder.generatedComponent();
    }

    public final DetailsDownloadActionArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_details_download_action;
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
    public final MvpPresenter createPresenter() {
        return (DetailsDownloadActionPresenter) ((CachingLazy) getLazyPresenter()).get();
    }

    /**
     * Pushes the product to the presenter right away only while attached; otherwise
     * onAttachedToWindow does it.
     */
    public final void setArgs(DetailsDownloadActionArgs detailsDownloadActionArgs) {
        this.args = detailsDownloadActionArgs;
        WeakHashMap viewMap = ViewSupport.viewMap;
        if (isAttachedToWindow()) {
            updateFromArgs();
        }
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.presenterProvider = lazyValue;
    }

    public final void updateFromArgs() {
        DownloadActionPresenterContract presenter = (DetailsDownloadActionPresenter) this.presenter;
        DetailsDownloadActionArgs detailsDownloadActionArgs = this.args;
        // With no args, the presenter is attached with a null product.
        presenter.attach(this, detailsDownloadActionArgs != null ? detailsDownloadActionArgs.product : null);
    }

    public final void showDownloadAction() {
        // The log call runs only when Logger.trees is non-empty.
        if (Logger.trees.length > 0) {
            LogUtils.log();
        }
        // Sets the download icon, the primary text color and a title with a matching content
        // description, then subscribes clicks with this look's handler.
        getBinding().downloadAction.setIconResId(R.drawable.vic_get_app);
        getBinding().downloadAction.setIconTintResId(R.color.daynight_text_primary);
        getBinding().downloadAction.setTitleText(getContext().getString(R.string.product_details_download));
        getBinding().downloadAction.setTitleTextContentDescription(getContext().getString(R.string.product_details_download));
        getBinding().downloadAction.setTitleTextColorResId(R.color.daynight_text_primary);
        RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new ActionClickLambdas(this, 4), null, null, 14);
    }

    public final void showProgress(DownloadStatus downloadStatus) {
        if (Logger.trees.length > 0) {
            float progress = downloadStatus.progress;
            LogUtils.log();
        }
        // Progress is written both to the action and to its pie indicator. The title comes from
        // the value held in progressTitle, in the accent color.
        getBinding().downloadAction.setProgress(downloadStatus.progress);
        getBinding().downloadAction.getPieProgress().setProgress(downloadStatus.progress);
        getBinding().downloadAction.setTitleText((String) downloadStatus.progressTitle.getValue());
        getBinding().downloadAction.setTitleTextColorResId(R.color.themed_accent);
        RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new ActionClickLambdas(this, 1), null, null, 14);
    }

    @Override
    public final void showStatus(DownloadStatus downloadStatus) {
        DownloadState state = null;
        // Removing is checked before any state, so a status being removed always shows the
        // removing look, whatever its download state.
        if (Checks.areEqual(downloadStatus != null ? Boolean.valueOf(downloadStatus.removing) : null, Boolean.TRUE)) {
            if (Logger.trees.length > 0) {
                LogUtils.log();
            }
            getBinding().downloadAction.setIconResId(R.drawable.vic_delete);
            getBinding().downloadAction.setIconTintResId(R.color.daynight_text_primary);
            getBinding().downloadAction.setTitleText(getContext().getString(R.string.product_details_removing));
            getBinding().downloadAction.setTitleTextColorResId(R.color.daynight_text_primary);
            RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new ActionClickLambdas(this, 0), null, null, 14);
            return;
        }
        // A null status leaves state null, which falls through to the download action at the end.
        if (downloadStatus != null) {
            state = downloadStatus.state;
        }
        if (Checks.areEqual(state, ActiveState.INSTANCE)) {
            // An active download shows a missing-space warning when flagged; otherwise it shows
            // progress.
            if (downloadStatus.missingSpace) {
                if (Logger.trees.length > 0) {
                    LogUtils.log();
                }
                getBinding().downloadAction.setIconResId(R.drawable.vic_warning);
                getBinding().downloadAction.setIconTintResId(R.color.error_red);
                getBinding().downloadAction.setTitleText(getContext().getString(R.string.accessibility_missing_space));
                getBinding().downloadAction.setTitleTextColorResId(R.color.error_red);
                RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new ActionClickLambdas(this, 3), null, null, 14);
                return;
            }
            showProgress(downloadStatus);
            return;
        }
        if (state instanceof InterruptedState) {
            // An interrupted download shows an error only when its state asks for one; otherwise
            // it keeps showing progress.
            if (((InterruptedState) downloadStatus.state).shouldShowError()) {
                InterruptedState interrupted = (InterruptedState) downloadStatus.state;
                if (Logger.trees.length > 0) {
                    LogUtils.log();
                }
                getBinding().downloadAction.setIconResId(R.drawable.vic_warning);
                getBinding().downloadAction.setIconTintResId(R.color.error_red);
                // The title's string resource id comes from the interrupted state's messageRes
                // value.
                getBinding().downloadAction.setTitleText(getContext().getString(((Number) interrupted.messageRes.getValue()).intValue()));
                getBinding().downloadAction.setTitleTextColorResId(R.color.error_red);
                RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new ActionClickLambdas(this, 2), null, null, 14);
                return;
            }
            showProgress(downloadStatus);
            return;
        }
        if (Checks.areEqual(state, CompletedState.INSTANCE)) {
            // Completed downloads are checked in order: removable gives the remove look, then
            // hasProgress gives progress, and otherwise the download action is shown.
            if (downloadStatus.canBeRemoved) {
                if (Logger.trees.length > 0) {
                    LogUtils.log();
                }
                getBinding().downloadAction.setIconResId(R.drawable.vic_delete);
                getBinding().downloadAction.setIconTintResId(R.color.daynight_text_primary);
                getBinding().downloadAction.setTitleText(getContext().getString(R.string.product_details_remove));
                getBinding().downloadAction
                        .setTitleTextContentDescription(getContext().getString(R.string.accessibility_remove_files));
                getBinding().downloadAction.setTitleTextColorResId(R.color.daynight_text_primary);
                // This handler captures the status itself, unlike the handlers in the other
                // branches.
                RxExtensions.subscribeClicks(this, getBinding().downloadAction.clicks(), new CapturingLambdas(22, this, downloadStatus), null, null, 14);
                return;
            }
            if (downloadStatus.hasProgress) {
                showProgress(downloadStatus);
                return;
            }
            showDownloadAction();
            return;
        }
        if (Checks.areEqual(state, PendingState.INSTANCE)) {
            showProgress(downloadStatus);
            return;
        }
        // Idle and null states both lead to the download action; any other unmatched state goes to
        // Unreachable.fail.
        if (!Checks.areEqual(state, IdleState.INSTANCE) && state != null) {
            Unreachable.fail();
            return;
        }
        showDownloadAction();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach hands the current args' product to the presenter again, including after a
        // detach.
        updateFromArgs();
    }
}
