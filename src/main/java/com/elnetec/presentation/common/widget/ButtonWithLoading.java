/*
 * Turns a material button into a loading control. setLoading(true) builds a circular spinner
 * drawable from the theme's progress-indicator attributes, hides the label by making the text
 * transparent, disables clicks, sets a loading state description, hides an optional sibling view
 * and, while attached, freezes the host activity window. setLoading(false) reverses each step and
 * restores the saved text colors. The attach and detach callbacks keep the spinner's visibility
 * and the window freeze in step with the window, and onDraw paints the spinner over the button.
 * progressDrawable and originalTextColors are set only while loading, and windowFreeze only while
 * loading, attached and past the freeze checks.
 */
package com.elnetec.presentation.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import unnamed.AppForeground;
import unnamed.AppForegroundTracker;
import unnamed.BackPressBlocker;
import unnamed.BaseMaterialButton;
import unnamed.ButtonWithLoadingInjector;
import unnamed.CircularDrawer;
import unnamed.CircularIndicatorSpec;
import unnamed.CircularIndicatorStyle;
import unnamed.ComponentProvider;
import unnamed.ContextUtils;
import unnamed.CrashReporter;
import unnamed.CrashReporting;
import unnamed.CrashReportingComponent;
import unnamed.EventStream;
import unnamed.Failures;
import unnamed.FirstElementOperator;
import unnamed.FirstElementResult;
import unnamed.ForegroundLambda;
import unnamed.FreezeObserver;
import unnamed.HostActivity;
import unnamed.LoadingButtonStyleables;
import unnamed.LogHooks;
import unnamed.Logs;
import unnamed.OperatorFunction;
import unnamed.ProgressIndicatorStyleables;
import unnamed.PropertyChecks;
import unnamed.RecordExceptionTask;
import unnamed.ReporterCore;
import unnamed.ReporterProvider;
import unnamed.ResourceCache;
import unnamed.RetreatSpinnerAnimator;
import unnamed.RxSubscriptions;
import unnamed.SpinnerAnimator;
import unnamed.SpinnerDrawable;
import unnamed.StandardSpinnerAnimator;
import unnamed.StreamOperator;
import unnamed.TaskWorker;
import unnamed.ThemeChecks;
import unnamed.UiUtils;
import unnamed.VectorDrawableState;
import unnamed.VectorDrawableWrapper;
import unnamed.ViewAttributes;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewStateRegistry;
import unnamed.ViewTagProperty;
import unnamed.WindowFreeze;

public final class ButtonWithLoading extends BaseMaterialButton implements ComponentProvider {
    /**
     * Created on first use by generatedComponent and reused afterwards.
     */
    public ViewComponentHolder componentManager;
    /**
     * Active freeze handle; released and cleared on detach and when loading ends.
     */
    public WindowFreeze windowFreeze;
    public SpinnerDrawable progressDrawable;
    /**
     * Text colors saved before the label is made transparent, so they can be put back when loading
     * ends.
     */
    public ColorStateList originalTextColors;
    public boolean loading;
    /**
     * Guards injection so appInForeground is fetched at most once per instance.
     */
    public boolean injected;
    /**
     * Needed by freezeWindow, which throws if this was never set.
     */
    public AppForeground appInForeground;
    /**
     * Sibling id from the first attribute of the button's styleable, or -1 when the attribute is
     * absent.
     */
    public final int viewToHideId;

    public ButtonWithLoading(Context context, AttributeSet attributeSet, int i) {
        // The int is a bit mask: when the bit with value 2 is set, the attribute set is dropped,
        // so 6 gives null attributes and 4 keeps them.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        attributeSet = (i & 2) != 0 ? null : attributeSet;
        // Skipped in edit mode, where the dependency graph is not available.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            this.appInForeground = (AppForeground) ((ViewComponentImpl) ((ButtonWithLoadingInjector) generatedComponent())).singletonComponent.appInForegroundProvider.get();
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, LoadingButtonStyleables.buttonWithLoading);
        // -1 marks "no sibling to hide" and disables the check in onAttachedToWindow.
        this.viewToHideId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        ViewAttributes.apply(this, attributeSet);
    }

    /**
     * Passes 6, so the attribute set is discarded and null is used.
     */
    public ButtonWithLoading(Context context) {
        this(context, null, 6);
    }

    /**
     * Passes 4, whose bit 2 is clear, so the given attribute set is kept.
     */
    public ButtonWithLoading(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    @Override
    public final Object generatedComponent() {
        // The holder is built lazily on the first call and cached in componentManager.
        ViewComponentHolder holder = this.componentManager;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.componentManager = holder;
        }
        return holder.generatedComponent();
    }

    @Override
    public final void onAttachedToWindow() {
        View view;
        super.onAttachedToWindow();
        // The sibling is only validated when an id was configured.
        if (this.viewToHideId != -1) {
            ViewParent parent = getParent();
            View sibling = null;
            if (parent instanceof View) {
                view = (View) parent;
            } else {
                view = null;
            }
            if (view != null) {
                // findViewById searches the parent's whole subtree, so any descendant of the
                // parent passes the check.
                sibling = view.findViewById(this.viewToHideId);
            }
            if (sibling == null) {
                // A missing sibling is only reported, never thrown, and only when at least one
                // logging tree is installed; the exception goes to the crash reporter's worker if
                // a reporting component exists.
                if (Logs.trees.length > 0) {
                    String message = "viewToHideWhenLoading is not a sibling [button: " + this + "]";
                    Exception exception = new Exception(message);
                    CrashReportingComponent component = CrashReporting.component;
                    if (component != null) {
                        ReporterCore core = ((CrashReporter) ((ReporterProvider) component.reporterProvider).get()).core;
                        Map map = Collections.EMPTY_MAP;
                        ((TaskWorker) core.workers.common).submit(new RecordExceptionTask(core, exception));
                    }
                    toString();
                    LogHooks.onLogged();
                }
            }
        }
        // Applies the current loading state to the sibling now that the parent is known.
        syncSiblingVisibility();
        SpinnerDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            // Marks the spinner visible again after a detach had hidden it.
            drawable.setVisible(true, false);
        }
        // setLoading skips the freeze while detached, so a loading state set earlier is turned
        // into a freeze here.
        if (this.loading) {
            freezeWindow();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Releases the freeze and drops it, so a later reattach with loading still true takes a
        // fresh one in onAttachedToWindow.
        WindowFreeze freeze = this.windowFreeze;
        if (freeze != null) {
            freeze.release();
        }
        this.windowFreeze = null;
        SpinnerDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            drawable.setVisible(false, false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // getClass throws NullPointerException on a null canvas.
        canvas.getClass();
        super.onDraw(canvas);
        SpinnerDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            // Drawn after super so the spinner sits over the button background and its transparent
            // text.
            drawable.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The spinner bounds depend on the view size, so they are recomputed on every resize.
        centerProgressDrawable();
    }

    public final void setAppInForeground(AppForeground appInForeground) {
        // Rejects null through getClass.
        appInForeground.getClass();
        this.appInForeground = appInForeground;
    }

    public final void setLoading(boolean z) {
        // Repeated calls with the same value do nothing, so the spinner and freeze are never built
        // twice.
        if (this.loading == z) {
            return;
        }
        this.loading = z;
        if (z) {
            Context context = getContext();
            int defaultStyle = CircularIndicatorStyle.defaultStyle;
            CircularIndicatorSpec spec = new CircularIndicatorSpec();
            spec.indicatorColors = new int[0];
            // Default track thickness, used when the theme gives none.
            int trackThickness = context.getResources().getDimensionPixelSize(com.elnetec.R.dimen.mtrl_progress_track_thickness);
            ThemeChecks.checkTheme(context, (AttributeSet) null, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator);
            ThemeChecks.checkStyledAttributes(context, (AttributeSet) null, ProgressIndicatorStyleables.baseIndicator, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator, new int[0]);
            // Base indicator attributes come only from the default style and theme, since no
            // attribute set is passed.
            TypedArray attrs = context.obtainStyledAttributes((AttributeSet) null, ProgressIndicatorStyleables.baseIndicator, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator);
            spec.trackThickness = ContextUtils.resolveDimensionPixelSize(context, attrs, 10, trackThickness);
            TypedValue peekValue = attrs.peekValue(9);
            if (peekValue != null) {
                if (peekValue.type == 5) {
                    // A dimension radius is capped at half the track thickness: thickness 4 px and
                    // radius 10 px give 2 px.
                    spec.trackCornerRadius = Math.min(TypedValue.complexToDimensionPixelSize(peekValue.data, attrs.getResources().getDisplayMetrics()), spec.trackThickness / 2);
                    spec.relativeCornerRadius = false;
                } else if (peekValue.type == 6) {
                    // A fractional radius is capped at 0.5.
                    spec.trackCornerRadiusFraction = Math.min(peekValue.getFraction(1.0f, 1.0f), 0.5f);
                    spec.relativeCornerRadius = true;
                }
            }
            spec.showBehavior = attrs.getInt(6, 0);
            spec.hideBehavior = attrs.getInt(1, 0);
            int gapSize = spec.indicatorTrackGapSize = attrs.getDimensionPixelSize(4, 0);
            // Attribute 15 is the fallback for the wavelength read at 17.
            int dimensionPixelSize = Math.abs(attrs.getDimensionPixelSize(15, 0));
            Math.abs(attrs.getDimensionPixelSize(16, dimensionPixelSize));
            spec.wavelength = Math.abs(attrs.getDimensionPixelSize(17, dimensionPixelSize));
            spec.waveAmplitude = Math.abs(attrs.getDimensionPixelSize(11, 0));
            spec.waveSpeed = attrs.getDimensionPixelSize(14, 0);
            spec.animatorDurationScale = attrs.getFloat(2, 1.0f);
            attrs.getFloat(13, 0.1f);
            attrs.getFloat(12, 0.9f);
            // Color comes from colorPrimary when unset, from a single color when the value is not
            // a reference, and otherwise from an int array resource.
            if (!attrs.hasValue(3)) {
                spec.indicatorColors = new int[]{UiUtils.resolveColor(context, com.elnetec.R.attr.colorPrimary, -1)};
            } else if (attrs.peekValue(3).type != 1) {
                spec.indicatorColors = new int[]{attrs.getColor(3, -1)};
            } else {
                spec.indicatorColors = context.getResources().getIntArray(attrs.getResourceId(3, -1));
                if (spec.indicatorColors.length == 0) {
                    // An empty color array is reported and the method returns before any drawable
                    // is built.
                    Failures.illegalArgument("indicatorColors cannot be empty when indicatorColor is not used.");
                    return;
                }
            }
            if (attrs.hasValue(8)) {
                spec.trackColor = attrs.getColor(8, -1);
            } else {
                // Without an explicit track color, the first indicator color is used with alpha
                // from a theme float, defaulting to 0.2, which gives 255 * 0.2 = 51.
                spec.trackColor = spec.indicatorColors[0];
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{16842803});
                float f = obtainStyledAttributes.getFloat(0, 0.2f);
                obtainStyledAttributes.recycle();
                spec.trackColor = UiUtils.withAlpha(spec.trackColor, (int) (((float) 255) * f));
            }
            attrs.recycle();
            int defaultSize = context.getResources().getDimensionPixelSize(com.elnetec.R.dimen.mtrl_progress_circular_size_medium);
            int defaultInset = context.getResources().getDimensionPixelSize(com.elnetec.R.dimen.mtrl_progress_circular_inset_medium);
            ThemeChecks.checkTheme(context, (AttributeSet) null, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator);
            ThemeChecks.checkStyledAttributes(context, (AttributeSet) null, ProgressIndicatorStyleables.circularIndicator, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator, new int[0]);
            TypedArray circularAttrs = context.obtainStyledAttributes((AttributeSet) null, ProgressIndicatorStyleables.circularIndicator, com.elnetec.R.attr.circularProgressIndicatorStyle, com.elnetec.R.style.Widget_MaterialComponents_CircularProgressIndicator);
            int animatorType = circularAttrs.getInt(0, 0);
            // Size is at least twice the track thickness: thickness 4 px and size 6 px give 8 px.
            spec.indicatorSize = Math.max(ContextUtils.resolveDimensionPixelSize(context, circularAttrs, 4, defaultSize), spec.trackThickness * 2);
            spec.indicatorInset = ContextUtils.resolveDimensionPixelSize(context, circularAttrs, 3, defaultInset);
            spec.indicatorDirection = circularAttrs.getInt(2, 0);
            spec.indicatorTrackEnabled = circularAttrs.getBoolean(1, true);
            circularAttrs.recycle();
            // A negative gap is reported and stops the build.
            if (gapSize < 0) {
                Failures.illegalArgument("indicatorTrackGapSize must be >= 0.");
                return;
            }
            // The button overrides the themed values with a 24 dp spinner, a 3 dp track and the
            // label's color.
            spec.indicatorSize = ContextUtils.dpToPx(getResources(), 24.0f);
            spec.trackThickness = ContextUtils.dpToPx(getResources(), 3.0f);
            // Read before setTextColor(0) below, otherwise the spinner would take the transparent
            // color.
            spec.indicatorColors = new int[]{getCurrentTextColor()};
            this.originalTextColors = getTextColors();
            // Color int 0 has zero alpha, so the label disappears while its layout stays.
            setTextColor(0);
            Context context2 = getContext();
            int defaultType = SpinnerDrawable.defaultType;
            CircularDrawer drawer = new CircularDrawer(spec);
            SpinnerAnimator animator;
            // Animator type 1 selects the retreat animator; any other value selects the standard
            // one.
            if (animatorType == 1) {
                animator = new RetreatSpinnerAnimator(context2, spec);
            } else {
                animator = new StandardSpinnerAnimator(spec);
            }
            SpinnerDrawable drawable = new SpinnerDrawable(context2, spec);
            drawable.drawingDelegate = drawer;
            drawable.animator = animator;
            // The drawable, drawer and animator are linked in both directions before the drawable
            // is used.
            animator.drawable = drawable;
            Resources resources = context2.getResources();
            VectorDrawableWrapper arrow = new VectorDrawableWrapper();
            ThreadLocal threadLocal = ResourceCache.typedValues;
            arrow.delegate = resources.getDrawable(com.elnetec.R.drawable.ic_mtrl_arrow_circle, (Resources.Theme) null);
            new VectorDrawableState(arrow.delegate.getConstantState());
            drawable.arrowDrawable = arrow;
            // With this view as callback, invalidations from the spinner reach the button;
            // verifyDrawable accepts it for that reason.
            drawable.setCallback(this);
            // Visible only when attached; onAttachedToWindow makes it visible later otherwise.
            drawable.setVisible(isAttachedToWindow(), true);
            this.progressDrawable = drawable;
            // Positions the new drawable using the current size.
            centerProgressDrawable();
            invalidate();
        } else {
            SpinnerDrawable drawable = this.progressDrawable;
            if (drawable != null) {
                drawable.setVisible(false, false);
                // Detaching the callback stops the discarded drawable from invalidating this view.
                drawable.setCallback((Drawable.Callback) null);
            }
            this.progressDrawable = null;
            ColorStateList colorStateList = this.originalTextColors;
            if (colorStateList != null) {
                setTextColor(colorStateList);
            }
            this.originalTextColors = null;
            invalidate();
        }
        // Clicks are disabled for as long as loading lasts.
        setClickable(!z);
        if (this.loading) {
            // Live region and state description are set while loading and cleared afterwards, so
            // accessibility services announce the change.
            setAccessibilityLiveRegion(1);
            String description = getContext().getString(com.elnetec.R.string.dialog_loading_title);
            WeakHashMap views = ViewStateRegistry.views;
            new ViewTagProperty(com.elnetec.R.id.tag_state_description, CharSequence.class, 64, 30, 2).set(this, description);
        } else {
            setAccessibilityLiveRegion(0);
            WeakHashMap views = ViewStateRegistry.views;
            new ViewTagProperty(com.elnetec.R.id.tag_state_description, CharSequence.class, 64, 30, 2).set(this, (Object) null);
        }
        // Hides or restores the sibling to match the new state.
        syncSiblingVisibility();
        // While detached the freeze is deferred to onAttachedToWindow.
        if (!isAttachedToWindow()) {
            return;
        }
        if (z) {
            freezeWindow();
            return;
        }
        WindowFreeze freeze = this.windowFreeze;
        if (freeze != null) {
            freeze.release();
        }
        this.windowFreeze = null;
    }

    @Override
    public void setVisibility(int i) {
        // Keeps the sibling's visibility in step with the button's own.
        super.setVisibility(i);
        syncSiblingVisibility();
    }

    @Override
    public final boolean verifyDrawable(Drawable drawable) {
        drawable.getClass();
        // Claims the spinner so invalidations from it redraw this view.
        if (drawable == this.progressDrawable || super.verifyDrawable(drawable)) {
            return true;
        }
        return false;
    }

    public final void freezeWindow() {
        // An existing freeze is kept; a second call does nothing.
        if (this.windowFreeze == null) {
            AppForeground appInForeground = this.appInForeground;
            if (appInForeground != null) {
                EventStream foregroundChanges = ((AppForegroundTracker) appInForeground).foregroundChanges();
                Activity activity = ContextUtils.findActivity(getContext());
                boolean z = activity instanceof HostActivity;
                HostActivity host = z ? (HostActivity) activity : null;
                // Freezing requires a host activity whose decor view is this button's root;
                // otherwise it is reported and skipped.
                if (!(host != null && getRootView() == host.getWindow().getDecorView())) {
                    if (Logs.trees.length > 0) {
                        String message = "freeze ignored, owner outside opaque activity window [owner: " + this + "]";
                        Exception exception = new Exception(message);
                        CrashReportingComponent component = CrashReporting.component;
                        if (component != null) {
                            ReporterCore core = ((CrashReporter) ((ReporterProvider) component.reporterProvider).get()).core;
                            Map map = Collections.EMPTY_MAP;
                            ((TaskWorker) core.workers.common).submit(new RecordExceptionTask(core, exception));
                        }
                        toString();
                        LogHooks.onLogged();
                    }
                    this.windowFreeze = null;
                    return;
                }
                // A true value of this theme attribute on the host also skips the freeze.
                TypedArray obtainStyledAttributes = host.getTheme().obtainStyledAttributes(new int[]{16842840});
                boolean z2 = obtainStyledAttributes.getBoolean(0, false);
                obtainStyledAttributes.recycle();
                if (!(!z2)) {
                    if (Logs.trees.length > 0) {
                        String message = "freeze ignored, owner outside opaque activity window [owner: " + this + "]";
                        Exception exception = new Exception(message);
                        CrashReportingComponent component = CrashReporting.component;
                        if (component != null) {
                            ReporterCore core = ((CrashReporter) ((ReporterProvider) component.reporterProvider).get()).core;
                            Map map = Collections.EMPTY_MAP;
                            ((TaskWorker) core.workers.common).submit(new RecordExceptionTask(core, exception));
                        }
                        toString();
                        LogHooks.onLogged();
                    }
                    this.windowFreeze = null;
                    return;
                }
                // Window is already not touchable (FLAG_NOT_TOUCHABLE)
                if ((host.getWindow().getAttributes().flags & 16) != 0) {
                    if (Logs.trees.length > 0) {
                        String message = "freeze ignored, window already frozen [owner: " + this + "]";
                        Exception exception = new Exception(message);
                        CrashReportingComponent component = CrashReporting.component;
                        if (component != null) {
                            ReporterCore core = ((CrashReporter) ((ReporterProvider) component.reporterProvider).get()).core;
                            Map map = Collections.EMPTY_MAP;
                            ((TaskWorker) core.workers.common).submit(new RecordExceptionTask(core, exception));
                        }
                        toString();
                        LogHooks.onLogged();
                    }
                    this.windowFreeze = null;
                    return;
                }
                // The freeze record holds the activity, the content view and its prior descendant
                // focusability, captured before focusability is changed below.
                WindowFreeze freeze = new WindowFreeze();
                freeze.activity = host;
                View contentView = host.findViewById(16908290);
                contentView.getClass();
                ViewGroup viewGroup = (ViewGroup) contentView;
                freeze.content = viewGroup;
                freeze.savedFocusability = viewGroup.getDescendantFocusability();
                BackPressBlocker backCallback = new BackPressBlocker(1, freeze);
                freeze.backCallback = backCallback;
                freeze.active = true;
                // Makes the window ignore touches for the duration of the freeze.
                host.getWindow().addFlags(16);
                viewGroup.setDescendantFocusability(393216);
                // The focused view, if any, loses the keyboard and focus so no input continues
                // while frozen.
                View findFocus = viewGroup.findFocus();
                if (findFocus != null) {
                    UiUtils.hideKeyboard(findFocus);
                    findFocus.clearFocus();
                }
                // The back callback is bound to the host's lifecycle.
                host.getOnBackPressedDispatcher().addCallback(host, backCallback);
                EventStream onAssembly = RxJavaPlugins.onAssembly(new StreamOperator(foregroundChanges, new OperatorFunction(12, new ForegroundLambda(25)), 9));
                OperatorFunction secondFunction = new OperatorFunction(13, new ForegroundLambda(26));
                onAssembly.getClass();
                EventStream onAssembly2 = RxJavaPlugins.onAssembly(new StreamOperator(onAssembly, secondFunction, 4));
                onAssembly2.getClass();
                FirstElementResult onAssembly3 = RxJavaPlugins.onAssembly(new FirstElementOperator(onAssembly2));
                onAssembly3.getClass();
                // Foreground changes pass through two operators, and only the first resulting
                // element reaches the freeze observer.
                freeze.subscription = RxSubscriptions.subscribe(onAssembly3, new FreezeObserver(24, freeze), 6);
                this.windowFreeze = freeze;
                return;
            }
            // Reached only when appInForeground was never set, and it throws.
            PropertyChecks.throwUninitialized("isAppInForeground");
            throw null;
        }
    }

    public final void syncSiblingVisibility() {
        View view;
        View sibling;
        ViewParent parent = getParent();
        if (parent instanceof View) {
            view = (View) parent;
        } else {
            view = null;
        }
        // A missing parent or sibling makes this a silent no-op.
        if (view != null) {
            sibling = view.findViewById(this.viewToHideId);
        } else {
            sibling = null;
        }
        if (sibling != null) {
            // While loading the sibling gets visibility 8; otherwise it mirrors the button's
            // visibility.
            sibling.setVisibility(this.loading ? 8 : getVisibility());
        }
    }

    public final void centerProgressDrawable() {
        SpinnerDrawable drawable = this.progressDrawable;
        if (drawable != null) {
            // The spinner is centered at its preferred size: width 100, height 40 and size 24 give
            // bounds 38, 8, 62, 32.
            int width = (getWidth() - drawable.drawingDelegate.preferredSize()) / 2;
            int height = (getHeight() - drawable.drawingDelegate.preferredSize()) / 2;
            drawable.setBounds(width, height, drawable.drawingDelegate.preferredSize() + width, drawable.drawingDelegate.preferredSize() + height);
        }
    }
}
