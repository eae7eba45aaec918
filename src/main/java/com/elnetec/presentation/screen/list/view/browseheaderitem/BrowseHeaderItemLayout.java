/*
 * Draws one browse header: an icon, a title, an element count, a horizontal row of items and a
 * download status area. Callers store a BrowseHeaderArgs through setArgs. While the view is
 * attached, handleArgs picks a data source by the concrete args type, builds an Rx Single from it
 * and passes that Single, with the presenter's schedulers applied, to PresenterLoads.load. setData
 * applies a BrowseHeaderData to the views, rebuilds the accessibility description and, when an
 * adapter exists, diffs the new items into it. The adapter exists only between onAttachedToWindow
 * and onDetachedFromWindow, so list updates outside that span are skipped while the texts still
 * change. showLoading, hideLoading, showDownloadInfo and showDownloadProgress switch the progress
 * bars, icon, error icon and status text between their states.
 */
package com.elnetec.presentation.screen.list.view.browseheaderitem;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnetec.R;
import com.elnetec.data.memory.entity.User;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.AdapterNotifier;
import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingInflater;
import unnamed.BoundFunction;
import unnamed.BoundFunctionAdapter;
import unnamed.BrowseHeaderArgs;
import unnamed.BrowseHeaderData;
import unnamed.BrowseHeaderItemLayoutInjector;
import unnamed.BrowseHeaderPresenter;
import unnamed.Checks;
import unnamed.CollectionExt;
import unnamed.CompletedState;
import unnamed.DataMvpLayout;
import unnamed.DebugLog;
import unnamed.DialogNavigator;
import unnamed.DiffCalculator;
import unnamed.DiffOutcome;
import unnamed.DownloadInfo;
import unnamed.DownloadRepository;
import unnamed.DownloadState;
import unnamed.DownloadingState;
import unnamed.DownloadsHeaderArgs;
import unnamed.DownloadsInteractor;
import unnamed.FailedState;
import unnamed.FlatMappedSingle;
import unnamed.FragmentNavigator;
import unnamed.HeaderArgsFunction;
import unnamed.HeaderFunctionAdapter;
import unnamed.HeaderItemsAdapter;
import unnamed.HeaderPairFunction;
import unnamed.IdleState;
import unnamed.ItemsDiffCallback;
import unnamed.LayoutAction;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHolder;
import unnamed.LazyRef;
import unnamed.LifecycleBindings;
import unnamed.LogTrees;
import unnamed.MappedSingle;
import unnamed.MostSearchedHeaderArgs;
import unnamed.MostSearchedRepository;
import unnamed.PicsLoader;
import unnamed.PresenterFunction;
import unnamed.PresenterLoads;
import unnamed.ProgressRunnable;
import unnamed.PropertyMetadata;
import unnamed.PropertyMetadataImpl;
import unnamed.ReadyBindingDelegate;
import unnamed.RemovedState;
import unnamed.RxTransforms;
import unnamed.ScreenComponent;
import unnamed.SingleResult;
import unnamed.StaticHeaderArgs;
import unnamed.StringJoin;
import unnamed.SubscriptionHeaderArgs;
import unnamed.SyncConfig;
import unnamed.SyncService;
import unnamed.TwoRowHeaderArgs;
import unnamed.UserFunction;
import unnamed.UserFunctionAdapter;
import unnamed.UserHeaderArgs;
import unnamed.UserInteractor;
import unnamed.UserStore;
import unnamed.ViewBrowseHeaderBinding;
import unnamed.ViewCompatState;
import unnamed.ViewExt;
import unnamed.ViewLifecycleTarget;
import unnamed.WhenChecks;

public final class BrowseHeaderItemLayout extends DataMvpLayout {
    /**
     * Supplies the view binding; assigned once in the constructor and read only through getBinding
     * with the metadata in propertyDelegates.
     */
    public final BindingDelegate bindingProperty;

    /**
     * Presenter holder, filled by injection or by setLazyPresenter; it stays null in the layout
     * editor until a setter fills it.
     */
    public LazyRef lazyPresenter;

    /**
     * Like fragmentNavigator and picsLoader, filled by injection outside the editor and read
     * through a getter that throws while the field is unset.
     */
    public DialogNavigator dialogNavigator;

    public FragmentNavigator fragmentNavigator;

    public PicsLoader picsLoader;

    /**
     * Current header args; when they are null, handleArgs does nothing beyond the presenter check
     * and logging.
     */
    public BrowseHeaderArgs args;

    /**
     * Built once in the constructor and reattached to the recycler view on each attach.
     */
    public final LinearLayoutManager layoutManager;

    /**
     * Recreated in each onAttachedToWindow and cleared on detach; setData skips the list update
     * while it is null.
     */
    public HeaderItemsAdapter adapter;

    public static final PropertyMetadata[] propertyDelegates = {new PropertyMetadataImpl(BrowseHeaderItemLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewBrowseHeaderBinding;", 0)};

    public BrowseHeaderItemLayout(Context context) {
        // Passes 6, which has the 2 bit set, so attrs is replaced by null below.
        this(context, null, 6);
    }

    public BrowseHeaderItemLayout(Context context, AttributeSet attrs, int i) {
        // Bit 2 of i drops attrs: 6 from the one-argument constructor sets it, while 4 from the
        // two-argument constructor keeps attrs.
        super(context, (i & 2) != 0 ? null : attrs);

        // Injection runs once and is skipped in the layout editor preview, where every injected
        // field stays null.
        if (!isInEditMode() && !injected) {
            injected = true;

            ScreenComponent component = (ScreenComponent) (BrowseHeaderItemLayoutInjector) generatedComponent();
            lazyPresenter = LazyHolder.of(component.browseHeaderPresenterProvider);
            AppComponent app = component.appComponent;
            // Each app-level dependency is read once from its provider and stored in its field;
            // the setters can replace them later.
            picsLoader = (PicsLoader) app.picsLoaderProvider.get();
            dialogNavigator = (DialogNavigator) app.dialogNavigatorProvider.get();
            fragmentNavigator = (FragmentNavigator) app.fragmentNavigatorProvider.get();
        }

        BindingDelegate delegate;
        // In the editor the binding is built at once from this view; at runtime a
        // LazyBindingDelegate around a BindingInflater is used.
        if (isInEditMode()) {
            ViewBrowseHeaderBinding editBinding = ViewBrowseHeaderBinding.bind(this);
            delegate = new ReadyBindingDelegate(17, editBinding);
        } else {
            delegate = new LazyBindingDelegate(3, new BindingInflater(1, 12));
        }

        bindingProperty = delegate;

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the item order
        // unreversed.
        layoutManager = new LinearLayoutManager(context, 0, false);
    }

    private final ViewBrowseHeaderBinding getBinding() {
        PropertyMetadata property = propertyDelegates[0];
        Object result = bindingProperty.getValue(property, this);
        // getClass throws if the delegate returned null, so callers never see a null binding.
        result.getClass();
        return (ViewBrowseHeaderBinding) result;
    }

    public final BrowseHeaderArgs getArgs() {
        return args;
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator navigator = dialogNavigator;
        if (navigator != null) {
            return navigator;
        }
        // Reached while no navigator has been injected or set; the other getters below behave the
        // same way.
        Checks.throwUninitialized("dialogNavigator");
        throw null;
    }

    public final FragmentNavigator getFragmentNavigator() {
        FragmentNavigator navigator = fragmentNavigator;
        if (navigator != null) {
            return navigator;
        }
        Checks.throwUninitialized("fragmentNavigator");
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_browse_header;
    }

    public final LazyRef getLazyPresenter() {
        LazyRef lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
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

    /**
     * With skipCounter false, the notification counter is cleared and placeholder data from args
     * is shown before loading. With true, the current display is kept and the flag is passed on to
     * the downloads source and the loader.
     */
    public final void handleArgs(boolean skipCounter) {
        // Uses the presenter the base class created; getClass throws if there is none yet, even
        // when args are null.
        BrowseHeaderPresenter presenter = (BrowseHeaderPresenter) this.presenter;
        BrowseHeaderArgs currentArgs = this.args;
        presenter.getClass();

        // Logs only when the trees array is not empty; the same check guards each log call in this
        // class.
        if (LogTrees.trees.length > 0) {
            DebugLog.log();
        }
        if (currentArgs != null) {
            if (!skipCounter) {
                setNotificationCounter(null);
                // The placeholder carries only the icon, tint and title resources from args.
                BrowseHeaderData initialData = new BrowseHeaderData(currentArgs.iconRes, currentArgs.iconTint, currentArgs.titleRes, 0, null, null, null, 16372);
                setData((Object) initialData);
            }
            // Every branch ends by giving PresenterLoads.load its Single with the presenter's
            // schedulers applied; only the downloads branch forwards skipCounter, and the others
            // pass false.
            if (currentArgs instanceof StaticHeaderArgs) {
                BrowseHeaderArgs staticArgs = (StaticHeaderArgs) currentArgs;
                // The Single emits a BrowseHeaderData built from args alone, with no repository or
                // interactor involved.
                SingleResult source = SingleResult.just(new BrowseHeaderData(staticArgs.iconRes, staticArgs.iconTint, staticArgs.titleRes, 0, null, null, null, 16372));
                source.getClass();
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(source, presenter.schedulers), false);
            } else if (currentArgs instanceof UserHeaderArgs) {
                UserHeaderArgs browseArgs = (UserHeaderArgs) currentArgs;
                UserInteractor interactor = presenter.userInteractor;
                // The current user must already be cached: getClass throws on a null user before
                // any Single is built.
                User user = ((UserStore) interactor.userStore).userCache.current();
                user.getClass();
                SingleResult source = SingleResult.just(user);
                source.getClass();
                // Three map stages run in order: UserFunction on the user, BoundFunction over the
                // interactor, then HeaderArgsFunction with these args.
                UserFunction userFunction = new UserFunction(10);
                UserFunctionAdapter userMapper = new UserFunctionAdapter(7, userFunction);
                SingleResult mapped = RxJavaPlugins.onAssembly(new MappedSingle(source, userMapper, 1));
                mapped.getClass();
                BoundFunction boundFunction = new BoundFunction(1, interactor);
                BoundFunctionAdapter boundMapper = new BoundFunctionAdapter(boundFunction, 14);
                SingleResult bound = RxJavaPlugins.onAssembly(new MappedSingle(mapped, boundMapper, 0));
                bound.getClass();
                HeaderArgsFunction argsFunction = new HeaderArgsFunction(0, browseArgs);
                HeaderFunctionAdapter argsMapper = new HeaderFunctionAdapter(20, argsFunction);
                SingleResult result = RxJavaPlugins.onAssembly(new MappedSingle(bound, argsMapper, 1));
                result.getClass();
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(result, presenter.schedulers), false);
            } else if (currentArgs instanceof TwoRowHeaderArgs) {
                TwoRowHeaderArgs twoRow = (TwoRowHeaderArgs) currentArgs;
                // Loaded from presenter.twoRowSource, then combined with the args and presenter by
                // HeaderPairFunction.
                SingleResult source = presenter.twoRowSource.load();
                HeaderPairFunction pairFunction = new HeaderPairFunction(11, twoRow, presenter);
                HeaderFunctionAdapter pairMapper = new HeaderFunctionAdapter(2, pairFunction);
                SingleResult result = RxJavaPlugins.onAssembly(new MappedSingle(source, pairMapper, 1));
                result.getClass();
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(result, presenter.schedulers), false);
            } else if (currentArgs instanceof DownloadsHeaderArgs) {

                DownloadsHeaderArgs downloads = (DownloadsHeaderArgs) currentArgs;
                DownloadsInteractor interactor = presenter.downloadsInteractor;
                // skipCounter is the first argument of load, so the repository sees the same flag
                // as this method.
                SingleResult source = ((DownloadRepository) interactor.downloadRepository).load(skipCounter, true);
                if (skipCounter) {
                    SyncService syncService = (SyncService) interactor.syncService;
                    // When skipCounter is true, andThen subscribes to the repository load only
                    // after the sync completes, and that load is attached to the sync config.
                    source = syncService.sync().andThen(RxTransforms.attach(source, (SyncConfig) interactor.syncConfig));
                } else if (skipCounter) {
                    WhenChecks.noMatch();
                    return;
                }
                BoundFunction boundFunction = new BoundFunction(4, interactor);
                BoundFunctionAdapter boundMapper = new BoundFunctionAdapter(boundFunction, 26);

                source.getClass();
                // Each loaded result is flat-mapped through a BoundFunction over the interactor
                // before it is paired with args and presenter.
                FlatMappedSingle flatMapped = new FlatMappedSingle(source, boundMapper, 2);


                SingleResult loaded = RxJavaPlugins.onAssembly(flatMapped);
                loaded.getClass();
                HeaderPairFunction pairFunction = new HeaderPairFunction(8, downloads, presenter);
                HeaderFunctionAdapter pairMapper = new HeaderFunctionAdapter(3, pairFunction);
                MappedSingle dataSingle = new MappedSingle(loaded, pairMapper, 1);
                SingleResult result = RxJavaPlugins.onAssembly(dataSingle);
                result.getClass();
                // Here skipCounter reaches the loader as well.
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(result, presenter.schedulers), skipCounter);
            } else if (currentArgs instanceof SubscriptionHeaderArgs) {
                SubscriptionHeaderArgs subscripted = (SubscriptionHeaderArgs) currentArgs;
                SingleResult source = presenter.subscriptionSource.load();
                PresenterFunction presenterFunction = new PresenterFunction(presenter, 2);
                HeaderFunctionAdapter listMapper = new HeaderFunctionAdapter(11, presenterFunction);
                // The subscription source is first mapped through a presenter function, and that
                // result is then paired with the args.
                MappedSingle listSingle = new MappedSingle(source, listMapper, 0);
                SingleResult nullableListSource = RxJavaPlugins.onAssembly(listSingle);
                HeaderPairFunction pairFunction = new HeaderPairFunction(9, subscripted, presenter);
                HeaderFunctionAdapter pairMapper = new HeaderFunctionAdapter(19, pairFunction);
                MappedSingle dataSingle = new MappedSingle(nullableListSource, pairMapper, 1);
                SingleResult result = RxJavaPlugins.onAssembly(dataSingle);
                result.getClass();
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(result, presenter.schedulers), false);
            } else if (currentArgs instanceof MostSearchedHeaderArgs) {
                MostSearchedHeaderArgs mostSearched = (MostSearchedHeaderArgs) currentArgs;
                SingleResult source = ((MostSearchedRepository) presenter.mostSearchedSource).load(false);
                // Unlike the other pair functions, this one receives the presenter before the
                // args.
                HeaderPairFunction pairFunction = new HeaderPairFunction(10, presenter, mostSearched);
                HeaderFunctionAdapter pairMapper = new HeaderFunctionAdapter(21, pairFunction);
                MappedSingle dataSingle = new MappedSingle(source, pairMapper, 1);
                SingleResult result = RxJavaPlugins.onAssembly(dataSingle);
                result.getClass();
                PresenterLoads.load(presenter, RxTransforms.applySchedulers(result, presenter.schedulers), false);
            } else {
                // Any other args subtype ends in WhenChecks.noMatch without starting a load.
                WhenChecks.noMatch();
            }
        }
    }

    public final void showLoading() {
        ContentLoadingProgressBar progress = getBinding().loadingProgress;
        // The change to the loading bar is posted to its message queue and runs later, while the
        // count is hidden at once with View.GONE.
        progress.post(new ProgressRunnable(progress, 3));
        getBinding().elementsCount.setVisibility(8);
    }

    public final void showDownloadProgress(DownloadInfo info) {
        if (LogTrees.trees.length > 0) {
            DebugLog.log();
        }
        // The icon becomes INVISIBLE rather than GONE, so it keeps its space while the progress
        // view is shown.
        getBinding().icon.setVisibility(4);
        getBinding().downloadProgress.setVisibility(0);
        getBinding().errorIcon.setVisibility(8);
        getBinding().statusText.setVisibility(0);
        String string = getContext().getString(R.string.download_progress_info);
        string.getClass();
        // Text is the localized label, a colon and a space, then info.progressText; a label L and
        // a progress text P give "L: P".
        String text = StringJoin.join(string, ": ", (String) info.progressText.getValue());
        getBinding().downloadProgress.setProgress(info.progress);
        TextView statusText = getBinding().statusText;
        statusText.setTextColor(getContext().getColor(R.color.themed_accent));
        getBinding().statusText.setText(text);
    }

    public final void hideLoading() {
        getBinding().elementsCount.setVisibility(0);

        ContentLoadingProgressBar progress = getBinding().loadingProgress;
        // Mirrors showLoading in reverse order: the count is shown at once, then the loading bar
        // update is posted.
        Runnable hideAction = new ProgressRunnable(progress, 2);
        progress.post(hideAction);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        adapter = new HeaderItemsAdapter(getPicsLoader());

        // The same layout manager instance is set on each attach, while the adapter is new each
        // time.
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);

        View container = getBinding().container;
        ViewLifecycleTarget lifecycleObserver = new ViewLifecycleTarget(container);
        LayoutAction action = new LayoutAction(29, this);
        // Ties the container's lifecycle to a LayoutAction on this view before the first load
        // starts.
        LifecycleBindings.bind(this, lifecycleObserver, action, null, null, 14);
        // false makes handleArgs clear the counter and show placeholder data before loading.
        handleArgs(false);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Dropping the adapter means a later setData updates the texts but not the list.
        adapter = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final BasePresenter createPresenter() {
        // Resolves the presenter from the holder; getClass rejects null before the cast.
        Object presenter = ((LazyHolder) getLazyPresenter()).get();
        presenter.getClass();
        return (BrowseHeaderPresenter) presenter;
    }

    /**
     * Checks run in priority order: lack of space wins over any state, then Downloading, then
     * Failed, then the resting states.
     */
    public final void showDownloadInfo(DownloadInfo info) {
        if (info.notEnoughSpace) {
            if (LogTrees.trees.length > 0) {
                DebugLog.log();
            }
            getBinding().icon.setVisibility(4);
            getBinding().downloadProgress.setVisibility(8);
            getBinding().errorIcon.setVisibility(0);
            getBinding().statusText.setVisibility(0);
            TextView statusText = getBinding().statusText;
            statusText.setTextColor(getContext().getColor(R.color.error_red));
            getBinding().statusText.setText(getContext().getString(R.string.download_state_not_enough_space));
            return;
        }
        DownloadState state = info.state;
        if (Checks.areEqual(state, DownloadingState.INSTANCE)) {
            showDownloadProgress(info);
            return;
        }
        if (state instanceof FailedState) {
            // A FailedState that is not an error is shown like a running download.
            if (((FailedState) info.state).isError()) {
                FailedState failed = (FailedState) info.state;
                if (LogTrees.trees.length > 0) {
                    Objects.toString(failed);
                    DebugLog.log();
                }
                getBinding().icon.setVisibility(4);
                getBinding().downloadProgress.setVisibility(8);
                getBinding().errorIcon.setVisibility(0);
                getBinding().statusText.setVisibility(0);
                TextView statusText = getBinding().statusText;
                statusText.setTextColor(getContext().getColor(R.color.error_red));
                // The message resource id comes from messageRes, whose value is a Number converted
                // with intValue.
                getBinding().statusText.setText(getContext().getString(((Number) failed.messageRes.getValue()).intValue()));
                return;
            }
            showDownloadProgress(info);
            return;
        }
        // Null, Idle, Completed and Removed all fall through to the icon-only view; any other
        // state reaches noMatch and leaves the views untouched.
        if (!Checks.areEqual(state, IdleState.INSTANCE) && !Checks.areEqual(state, CompletedState.INSTANCE)
                && !Checks.areEqual(state, RemovedState.INSTANCE) && state != null) {
            WhenChecks.noMatch();
            return;
        }
        if (LogTrees.trees.length > 0) {
            DebugLog.log();
        }
        getBinding().icon.setVisibility(0);
        getBinding().downloadProgress.setVisibility(8);
        getBinding().errorIcon.setVisibility(8);
        getBinding().statusText.setVisibility(8);
    }

    public final void setArgs(BrowseHeaderArgs value) {
        args = value;

        WeakHashMap weakHashMap = ViewCompatState.registry;
        // While detached, args are only stored; onAttachedToWindow calls handleArgs(false) later.
        if (isAttachedToWindow()) {
            handleArgs(false);
        }
    }

    public void setData(BrowseHeaderData data) {
        // A null data value throws NullPointerException here, before any view changes.
        data.getClass();

        // The icon is shown and the progress bar and error icon are hidden before the texts are
        // filled.
        getBinding().icon.setVisibility(0);
        getBinding().downloadProgress.setVisibility(8);
        getBinding().errorIcon.setVisibility(8);

        String string = getContext().getString(data.titleRes);
        string.getClass();
        String countText = "";
        String s = string.concat("");
        getBinding().title.setText(s);
        ViewExt.applyTextStyle(getBinding().title, data.titleStyle);
        // A temporary description; it is overwritten at the end with the title followed by the
        // count text.
        getBinding().container.setContentDescription(string);

        ViewExt.setTextOrGone(getBinding().statusText, data.subtitle);
        ViewExt.applyTextStyle(getBinding().statusText, data.subtitleStyle);

        ViewExt.applyTint(getBinding().icon, data.iconTint);
        getBinding().icon.setImageResource(data.iconRes);

        HeaderItemsAdapter adapter = this.adapter;

        if (adapter != null) {
            // Items are copied from the map's values into a list, in the map's iteration order.
            List values = CollectionExt.toList(data.items.values());
            if (LogTrees.trees.length > 0) {
                values.size();
                DebugLog.log();
            }
            // The diff is computed against the old items before they are replaced and is then
            // dispatched to the adapter; computing it after clear would compare against an empty
            // list.
            DiffOutcome diffOutcome = DiffCalculator.calculate(new ItemsDiffCallback((ArrayList) adapter.items, values));
            ((ArrayList) adapter.items).clear();
            ((ArrayList) adapter.items).addAll(values);
            diffOutcome.dispatchTo(new AdapterNotifier(3, adapter));
        }

        Integer count = data.count;
        // A null count clears the count text.
        getBinding().elementsCount.setText(count != null ? String.valueOf(count) : null);

        getBinding().subtitle.setText(null);

        if (data.count != null) {
            Object[] formatArgs = new Object[1];
            int intValue = data.count.intValue();
            Resources res = getResources();
            formatArgs[0] = intValue;
            // For a count of 3, the plural form for 3 is chosen and formatted with 3 as its
            // argument.
            String quantityString = res.getQuantityString(R.plurals.elements, intValue, formatArgs);
            if (quantityString != null) {
                countText = quantityString;
            }
        }
        // With no count, countText stays empty, so the description is the title followed by a
        // single space.
        getBinding().container.setContentDescription(new StringBuilder(string).append(" ").append(countText).toString());
        getBinding().recyclerView.j0(0);
    }

    public final void setDialogNavigator(DialogNavigator navigator) {
        // The setters reject null with a NullPointerException from getClass.
        navigator.getClass();
        dialogNavigator = navigator;
    }

    public final void setFragmentNavigator(FragmentNavigator navigator) {
        navigator.getClass();
        fragmentNavigator = navigator;
    }

    public final void setLazyPresenter(LazyRef presenter) {
        presenter.getClass();
        lazyPresenter = presenter;
    }

    public void setNotificationCounter(Integer count) {
        String notificationCounter = null;
        // A non-null count is written in decimal; null passes null text to setTextOrGone.
        if (count != null) {
            notificationCounter = String.valueOf(count.intValue());
        }
        ViewExt.setTextOrGone(getBinding().notificationCounter, notificationCounter);
    }

    public final void setPicsLoader(PicsLoader loader) {
        loader.getClass();
        picsLoader = loader;
    }

    public void setTitle(String name) {
        // The next setData overwrites this text with the title resource.
        name.getClass();
        getBinding().title.setText(name);
    }

    public BrowseHeaderItemLayout(Context context, AttributeSet attributeSet) {
        // Passes 4, whose 2 bit is clear, so attributeSet is kept.
        this(context, attributeSet, 4);
    }

    @Override
    public void setData(Object data) {
        // Bridges the base class's untyped setData; a value of another type throws
        // ClassCastException.
        setData((BrowseHeaderData) data);
    }
}
