/*
 * Draws one marker row: a 1-based number or a playing indicator, then the title and the formatted
 * duration, styled by whether the marker is current and whether it is listenable. The constructor
 * injects only a lazy presenter, which createPresenter resolves. onAttachedToWindow registers the
 * container's click action and then refreshes, while setArgs refreshes only when the view is
 * already attached. refresh here just binds through setData and records no tracking.
 */
package com.elnetec.presentation.screen.list.view.marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Marker;

import java.util.WeakHashMap;

import unnamed.BasePresenter;
import unnamed.BasePresenterViewLayout;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ClickListeners;
import unnamed.ComponentHolder;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.DurationFormatter;
import unnamed.FixedBindingDelegate;
import unnamed.FontLoader;
import unnamed.InitChecks;
import unnamed.LayoutComponentManager;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.MarkerArgs;
import unnamed.MarkerLayoutInjector;
import unnamed.MarkerPresenter;
import unnamed.Texts;
import unnamed.ViewBindingLambda;
import unnamed.ViewClickAction;
import unnamed.ViewClickTarget;
import unnamed.ViewComponentImpl;
import unnamed.ViewMarkerBinding;
import unnamed.ViewRegistry;
import unnamed.ViewVisibility;

public final class MarkerLayout extends BasePresenterViewLayout implements ComponentHolder {
    public static final DelegatedProperty[] bindingProperties = {new DelegatedPropertyReference(MarkerLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewMarkerBinding;", 0)};

    public LayoutComponentManager componentManager;

    /**
     * Current marker arguments; null hides the row in setData.
     */
    public MarkerArgs args;

    public LazyValue lazyPresenter;
    public boolean injected;

    /**
     * Either an eagerly built binding in the layout editor or one created on first access at
     * runtime.
     */
    public final BindingDelegate bindingDelegate$delegate;

    public MarkerLayout(Context context) {
        this(context, null, 6);
    }

    public MarkerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of the mask means no attribute set was passed.
    public MarkerLayout(Context context, AttributeSet attrs, int mask) {
        // Mask 4 from the two-argument constructor forwards attrs; mask 6 from the one-argument
        // constructor sets bit 2 and passes null.
        super(context, (mask & 2) != 0 ? null : attrs, 0);
        BindingDelegate delegate;
        // In the layout editor injection is skipped, so lazyPresenter stays null and
        // getLazyPresenter reaches the uninitialized error.
        if (!this.isInEditMode() && !this.injected) {
            this.injected = true;
            this.lazyPresenter = CachedLazy.of(((ViewComponentImpl) ((MarkerLayoutInjector) this.component())).markerPresenterProvider);
        }
        // In the layout editor the binding is created eagerly instead of lazily.
        if (this.isInEditMode()) {
            delegate = new FixedBindingDelegate(17, ViewMarkerBinding.bind(this));
        }
        else {
            delegate = new LazyBindingDelegate(3, new ViewBindingLambda(1, 23));
        }
        this.bindingDelegate$delegate = delegate;
    }

    private final ViewMarkerBinding getBinding() {
        final BindingDelegate delegate = this.bindingDelegate$delegate;
        final DelegatedProperty property = MarkerLayout.bindingProperties[0];
        final Object value = delegate.getValue(property, this);
        return (ViewMarkerBinding) value;
    }

    public final void refresh() {
        final MarkerPresenter presenter = (MarkerPresenter) this.presenter;
        final MarkerArgs markerArgs = this.args;
        // Throws NullPointerException if this.presenter is not set yet, so refresh needs the
        // presenter to exist before it binds.
        presenter.getClass();
        this.setData(markerArgs);
    }

    @Override
    public final Object component() {
        // Creates the manager on first use and caches it, so the constructor's call and later
        // calls share the same component.
        LayoutComponentManager manager = this.componentManager;
        if (manager == null) {
            manager = new LayoutComponentManager(this);
            this.componentManager = manager;
        }
        return manager.component();
    }

    public final MarkerArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_marker;
    }

    public final LazyValue getLazyPresenter() {
        final LazyValue lazy = this.lazyPresenter;
        if (lazy != null) {
            return lazy;
        }
        InitChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The click action is registered again on each attach, before refresh, and is tied to this
        // view rather than to a specific marker.
        final ConstraintLayout container = this.getBinding().container;
        final ViewClickAction clickAction = new ViewClickAction(23, this);
        ClickListeners.setOnClick(this, new ViewClickTarget(container), clickAction, null, null, 14);
        this.refresh();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object obj = ((CachedLazy) this.getLazyPresenter()).get();
        return (MarkerPresenter) obj;
    }

    public final void setArgs(MarkerArgs args) {
        this.args = args;
        WeakHashMap viewMap = ViewRegistry.viewMap;
        // While detached only the field changes; the next onAttachedToWindow binds it.
        if (isAttachedToWindow()) {
            this.refresh();
        }
    }

    public void setData(MarkerArgs data) {
        ViewVisibility.setVisible(this, data != null);
        if (data != null) {
            final Marker marker = data.marker;
            final boolean isCurrent = data.isCurrent;
            final boolean listenable = marker.isListenable();
            // A current marker hides the number with setInvisible and shows the playing indicator;
            // a non-current marker does the reverse.
            ViewVisibility.setInvisible(this.getBinding().index, isCurrent);
            ViewVisibility.setVisible(this.getBinding().playingIndicator, isCurrent);
            final TextView title = this.getBinding().title;
            int fontRes;
            // The current marker's title uses the semi-bold font and the others use the regular
            // one.
            if (isCurrent) {
                fontRes = R.font.themed_font_semi_bold;
            }
            else {
                fontRes = R.font.themed_font_regular;
            }
            final Context context = title.getContext();
            Typeface font = null;
            try {
                font = FontLoader.load(context, fontRes);
            }
            catch (final Resources.NotFoundException ex) {
                // A missing font keeps the current typeface.
            }
            // A null result from FontLoader is handled like a missing font: the title keeps its
            // typeface.
            if (font != null) {
                title.setTypeface(font);
            }
            int colorRes = R.color.daynight_text_primary;
            // Only a marker that is neither current nor listenable turns grey; a current but
            // unlistenable marker, or a listenable non-current one, keeps the primary colour for
            // both title and duration.
            if (!isCurrent && !listenable) {
                colorRes = R.color.daynight_text_disabled;
            }
            this.getBinding().title.setTextColor(this.getContext().getColor(colorRes));
            this.getBinding().duration.setTextColor(this.getContext().getColor(colorRes));
            // The stored index is zero-based, so a marker with index 0 shows "1" and one with
            // index 4 shows "5".
            final int number = marker.getIndex() + 1;
            this.getBinding().index.setText((CharSequence) String.valueOf(number));
            this.getBinding().title.setText((CharSequence) marker.getTitle());
            // An unlistenable marker's description is the unavailable string, a space, then the
            // title; a listenable one is read as the plain title.
            this.getBinding().title.setContentDescription(listenable ? marker.getTitle()
                    : Texts.concat(this.getContext().getString(R.string.accessibility_item_unavailable), " ", marker.getTitle()));
            // The visible duration text and the spoken description come from the same millisecond
            // value through two different formatter calls.
            this.getBinding().duration.setText(DurationFormatter.format(3, marker.getDurationInMs(), 0L));
            final TextView duration = this.getBinding().duration;
            final long durationInMs = marker.getDurationInMs();
            final Context context2 = this.getContext();
            duration.setContentDescription(DurationFormatter.describe(context2, durationInMs));
        }
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }
}
