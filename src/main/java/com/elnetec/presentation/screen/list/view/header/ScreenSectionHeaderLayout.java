/*
 * Renders one list section header: an optional title and a "more" button that appears only when
 * the header has a deeplink. The constructor takes a lazily created presenter and a PicsLoader
 * from the view component, and createPresenter later resolves that lazy value. setArgs stores the
 * arguments but redraws only while attached, and onAttachedToWindow always redraws, so arguments
 * given before attachment show up at attach time. Every redraw goes through refresh, which binds
 * the data with setData and then, for non-null arguments, records a header-shown tracking event.
 */
package com.elnetec.presentation.screen.list.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionHeader;

import java.util.WeakHashMap;

import unnamed.BasePresenter;
import unnamed.BasePresenterLayout;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ClickListeners;
import unnamed.ComponentHolder;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.FixedBindingDelegate;
import unnamed.InitChecks;
import unnamed.LayoutComponentManager;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.ScreenSectionHeaderArgs;
import unnamed.ScreenSectionHeaderLayoutInjector;
import unnamed.ScreenSectionHeaderPresenter;
import unnamed.SectionBindingLambda;
import unnamed.SectionClickAction;
import unnamed.SectionTracking;
import unnamed.ViewClickTarget;
import unnamed.ViewComponentImpl;
import unnamed.ViewRegistry;
import unnamed.ViewScreenSectionHeaderBinding;
import unnamed.ViewVisibility;

public final class ScreenSectionHeaderLayout extends BasePresenterLayout implements ComponentHolder {
    /**
     * Single property reference that getBinding passes, together with this view, to the binding
     * delegate on every access.
     */
    public static final DelegatedProperty[] bindingProperties = {new DelegatedPropertyReference(ScreenSectionHeaderLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionHeaderBinding;", 0)};

    public LayoutComponentManager componentManager;

    /**
     * Current header arguments; null makes setData hide the whole view and makes refresh skip
     * tracking.
     */
    public ScreenSectionHeaderArgs args;

    public LazyValue lazyPresenter;
    /**
     * Ensures the constructor fills lazyPresenter and picsLoader at most once; in the layout
     * editor it stays false and both fields stay null.
     */
    public boolean injected;

    public PicsLoader picsLoader;

    public final BindingDelegate bindingDelegate;

    // Bit 2 of the mask means no attribute set was passed.
    public ScreenSectionHeaderLayout(Context context, AttributeSet attributeSet, int mask) {
        // The two-argument constructor passes mask 4, which keeps bit 2 clear and forwards attrs;
        // the one-argument constructor passes 6, whose bit 2 drops attrs, which is null there
        // anyway.
        super(context, (mask & 2) != 0 ? null : attributeSet);
        BindingDelegate delegate;
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            // component() creates the LayoutComponentManager on first use and caches it, so this
            // call and every later one share the same manager.
            ViewComponentImpl viewComponent = (ViewComponentImpl) ((ScreenSectionHeaderLayoutInjector) component());
            this.lazyPresenter = CachedLazy.of(viewComponent.screenSectionHeaderPresenterProvider);
            this.picsLoader = (PicsLoader) viewComponent.appComponent.picsLoaderProvider.get();
        }
        // In the layout editor the binding is created eagerly instead of lazily.
        if (this.isInEditMode()) {
            delegate = new FixedBindingDelegate(17, ViewScreenSectionHeaderBinding.bind(this));
        } else {
            delegate = new LazyBindingDelegate(3, new SectionBindingLambda(1, 25));
        }
        this.bindingDelegate = delegate;
    }

    /**
     * Both the eager edit-mode binding and the on-demand runtime binding are read through the
     * delegate chosen in the constructor.
     */
    private final ViewScreenSectionHeaderBinding getBinding() {
        final BindingDelegate delegate = this.bindingDelegate;
        final DelegatedProperty property = ScreenSectionHeaderLayout.bindingProperties[0];
        final Object object = delegate.getValue(property, this);
        return (ViewScreenSectionHeaderBinding) object;
    }

    @Override
    public final Object component() {
        LayoutComponentManager manager = this.componentManager;
        if (manager == null) {
            manager = new LayoutComponentManager(this);
            this.componentManager = manager;
        }
        return manager.component();
    }

    public final ScreenSectionHeaderArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_screen_section_header;
    }

    /**
     * When the field was never injected, as in the layout editor, InitChecks.throwUninitialized is
     * called and the throw null after it means the method never returns null.
     */
    public final LazyValue getLazyPresenter() {
        final LazyValue lazy = this.lazyPresenter;
        if (lazy != null) {
            return lazy;
        }
        InitChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final PicsLoader getPicsLoader() {
        final PicsLoader loader = this.picsLoader;
        if (loader != null) {
            return loader;
        }
        InitChecks.throwUninitialized("picsLoader");
        throw null;
    }

    /**
     * presenter.getClass() throws NullPointerException when this.presenter is not set yet, so
     * refresh needs the presenter to exist. Binding happens before tracking, and every call with
     * non-null args records one more header-shown event.
     */
    public final void refresh() {
        final ScreenSectionHeaderPresenter presenter = (ScreenSectionHeaderPresenter) this.presenter;
        final ScreenSectionHeaderArgs currentArgs = this.args;
        presenter.getClass();
        this.setData(currentArgs);
        if (currentArgs != null) {
            ScreenSectionHeader screenSectionHeader = currentArgs.header;
            SectionTracking.trackHeaderShown(presenter.tracker, screenSectionHeader.getTrackingId(), screenSectionHeader.getLabel(), screenSectionHeader.getDeeplink());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Redraws on every attach, so attaching the same args again records another tracking
        // event.
        this.refresh();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object obj = ((CachedLazy) this.getLazyPresenter()).get();
        return (ScreenSectionHeaderPresenter) obj;
    }

    public final void setArgs(ScreenSectionHeaderArgs args) {
        this.args = args;
        WeakHashMap viewMap = ViewRegistry.viewMap;
        // While detached only the field changes; the next onAttachedToWindow binds it.
        if (isAttachedToWindow()) {
            this.refresh();
        }
    }

    public void setData(ScreenSectionHeaderArgs data) {
        // Null data hides this view and leaves its children as they were bound before.
        ViewVisibility.setVisible(this, data != null);
        if (data != null) {
            ScreenSectionHeader header = data.header;
            // The title view is hidden when the title is null; setText still runs with that null.
            ViewVisibility.setVisible(this.getBinding().title, header.getTitle() != null);
            this.getBinding().title.setText(header.getTitle());
            String label = header.getLabel();
            if (label == null) {
                label = this.getContext().getString(R.string.home_more);
            }
            String title = header.getTitle();
            if (title == null) {
                title = "";
            }
            // No separator is added, so label "More" with title "Top" gives "MoreTop". A missing
            // label falls back to the home_more string here and for the button text.
            final String description = label.concat(title);
            // The button is shown only when there is a deeplink, but its text, description and
            // click action are set either way.
            ViewVisibility.setVisible(this.getBinding().moreButton, header.getDeeplink() != null);
            final String label2 = header.getLabel();
            // With a null label the button shows the home_more string.
            if (label2 != null) {
                this.getBinding().moreButton.setText((CharSequence) label2);
            } else {
                this.getBinding().moreButton.setText((CharSequence) label);
            }
            this.getBinding().moreButton.setContentDescription((CharSequence) description);
            final Button button = this.getBinding().moreButton;
            final SectionClickAction clickAction = new SectionClickAction(10, this, header);
            // A new click action capturing the current header is registered on every bind, so a
            // click acts on the header from the latest setData.
            ClickListeners.setOnClick(this, new ViewClickTarget(button), clickAction, null, null, 14);
        }
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }

    public ScreenSectionHeaderLayout(Context context) {
        this(context, null, 6);
    }

    public ScreenSectionHeaderLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }
}
