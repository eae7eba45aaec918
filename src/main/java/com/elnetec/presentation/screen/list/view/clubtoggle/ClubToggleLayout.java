/*
 * Shows a two-part club filter toggle whose look follows the clubFilterEnabled flag in
 * ClubToggleArgs. Args arrive through setArgs and are applied at once if the view is attached;
 * otherwise onAttachedToWindow applies them. updateClubFilter turns the args into a boolean,
 * treating null args as off, and setClubFilterEnabled restyles both anchors, their clickability
 * and their accessibility descriptions. The presenter is injected lazily in the constructor as a
 * CachingLazy, and getOnFilterTarget and getOffFilterTarget expose the two anchors as click
 * sources.
 */
package com.elnetec.presentation.screen.list.view.clubtoggle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BasePresenterLayout;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.CachingLazy;
import unnamed.ClubToggleArgs;
import unnamed.ClubToggleLayoutInjector;
import unnamed.ClubTogglePresenter;
import unnamed.ComponentOwner;
import unnamed.DebugLog;
import unnamed.DelegatedProperty;
import unnamed.FixedBindingDelegate;
import unnamed.LayoutPresenter;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LogTrees;
import unnamed.NamedProperty;
import unnamed.RuntimeChecks;
import unnamed.Unreachable;
import unnamed.ViewClickSource;
import unnamed.ViewClubToggleBinding;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewRegistry;

public final class ClubToggleLayout extends BasePresenterLayout implements ComponentOwner {
    public static final DelegatedProperty[] DELEGATED_PROPERTIES = {new NamedProperty(ClubToggleLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewClubToggleBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    public boolean injected;
    public LazyValue lazyPresenter;
    /**
     * May be null; a null value renders the toggle in its off state.
     */
    public ClubToggleArgs args;
    public ViewComponentHolder componentManager;

    public ClubToggleLayout(Context context) {
        // 6 & 2 = 2, so a null attribute set is passed to super.
        this(context, null, 6);
    }

    public ClubToggleLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 = 0, so the caller's attribute set is kept.
        this(context, attributeSet, 4);
    }

    // Bit 2 of defaultsMask means that no attribute set was passed.
    public ClubToggleLayout(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
        LazyValue lazy;
        // Injection is skipped in edit mode, which leaves lazyPresenter null there.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            lazy = CachingLazy.of(((ViewComponentImpl) ((ClubToggleLayoutInjector) component())).clubTogglePresenterProvider);
            setLazyPresenter(lazy);
        }
        // Binds at once in the editor; at runtime the binding comes from a LazyBindingDelegate
        // over a BindingFactory.
        this.bindingDelegate = isInEditMode() ? new FixedBindingDelegate(17, ViewClubToggleBinding.bind(this)) : new LazyBindingDelegate(3, new BindingFactory(1, 17));
    }

    private final ViewClubToggleBinding getBinding() {
        Object value = this.bindingDelegate.getValue(DELEGATED_PROPERTIES[0], this);
        return (ViewClubToggleBinding) value;
    }

    public final ClubToggleArgs getArgs() {
        return this.args;
    }

    @Override
    public final Object component() {
        // Lazily creates the component holder once and reuses it for later calls.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentHolder(this);
        }
        return this.componentManager.component();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_club_toggle;
    }

    @Override
    public final LayoutPresenter createPresenter() {
        // Needs lazyPresenter to be a CachingLazy; the constructor always stores one outside edit
        // mode.
        Object obj = ((CachingLazy) getLazyPresenter()).get();
        return (ClubTogglePresenter) obj;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.lazyPresenter;
        if (lazyValue != null) {
            return lazyValue;
        }
        // Reached when the presenter was never injected, for example in edit mode.
        RuntimeChecks.throwUninitializedProperty("lazyPresenter");
        throw null;
    }

    /**
     * Reads the current args, treats null args as disabled, and forwards the flag to
     * setClubFilterEnabled; it is called both on attach and from setArgs while attached.
     */
    public final void updateClubFilter() {
        ClubToggleArgs clubToggleArgs = this.args;
        // Logs only while a logging tree is planted.
        if (LogTrees.planted.length > 0) {
            DebugLog.trace();
        }
        // Null args fall back to the off state instead of failing.
        if (clubToggleArgs == null) {
            setClubFilterEnabled(false);
            return;
        }
        setClubFilterEnabled(clubToggleArgs.clubFilterEnabled);
    }

    /**
     * Exactly one anchor is clickable afterwards: the one that would switch to the other state.
     * With z true, the off anchor is clickable and described as an inactive filter, while the on
     * anchor is not clickable and is described as the active filter. With z false, the roles and
     * descriptions are swapped.
     */
    public void setClubFilterEnabled(boolean z) {
        if (z) {
            View view = getBinding().anchorClubFilterOff;
            ViewExtensions.setBackgroundColorRes(view, R.color.themed_card_bg);
            View view2 = getBinding().anchorClubFilterOn;
            // The on anchor gets the club-on colour while the off anchor falls back to the card
            // background, marking "on" as the selected side.
            ViewExtensions.setBackgroundColorRes(view2, R.color.bg_screen_section_item_sets_element_label_club_on);
            ViewExtensions.setTintColorRes(getBinding().iconClubFilterOff, R.color.white);
            TextView textView = getBinding().textClubFilterOn;
            ViewExtensions.setTintColorRes(textView, R.color.white);
            // Adds a shadow with radius 1 and offset (1, 1) to the on label's text.
            getBinding().textClubFilterOn.setShadowLayer(1.0f, 1.0f, 1.0f, -16777216);
            getBinding().anchorClubFilterOff.setClickable(true);
            View view3 = getBinding().anchorClubFilterOff;
            // Each description is the state phrase, a space, then the button label, so a screen
            // reader announces the state before the label.
            StringBuilder sb = new StringBuilder();
            sb.append(getContext().getString(R.string.accessibility_inactive_filter));
            sb.append(" ");
            sb.append(getContext().getString(R.string.club_toggle_button_club_filter_off));
            view3.setContentDescription(sb.toString());
            getBinding().anchorClubFilterOn.setClickable(false);
            View view4 = getBinding().anchorClubFilterOn;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(getContext().getString(R.string.accessibility_active_filter));
            sb2.append(" ");
            sb2.append(getContext().getString(R.string.club_toggle_button_club_filter_on));
            view4.setContentDescription(sb2.toString());
        } else if (!z) {
            // In the off state the off anchor gets a white background and the on anchor the card
            // background, the reverse of the enabled branch.
            View view5 = getBinding().anchorClubFilterOff;
            ViewExtensions.setBackgroundColorRes(view5, R.color.white);
            View view6 = getBinding().anchorClubFilterOn;
            ViewExtensions.setBackgroundColorRes(view6, R.color.themed_card_bg);
            ViewExtensions.setTintColorRes(getBinding().iconClubFilterOff, R.color.themed_window_bg);
            TextView textView2 = getBinding().textClubFilterOn;
            ViewExtensions.setTintColorRes(textView2, R.color.white);
            // The currently selected off anchor is made non-clickable so only the on anchor can
            // change the state.
            getBinding().anchorClubFilterOff.setClickable(false);
            View view7 = getBinding().anchorClubFilterOff;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(getContext().getString(R.string.accessibility_active_filter));
            sb3.append(" ");
            sb3.append(getContext().getString(R.string.club_toggle_button_club_filter_off));
            view7.setContentDescription(sb3.toString());
            // The on anchor becomes the only click target in this state.
            getBinding().anchorClubFilterOn.setClickable(true);
            View view8 = getBinding().anchorClubFilterOn;
            StringBuilder sb4 = new StringBuilder();
            sb4.append(getContext().getString(R.string.accessibility_inactive_filter));
            sb4.append(" ");
            sb4.append(getContext().getString(R.string.club_toggle_button_club_filter_on));
            view8.setContentDescription(sb4.toString());
        } else {
            Unreachable.fail();
        }
    }

    /**
     * Returns a new ViewClickSource wrapping the off anchor on each call.
     */
    public final ViewClickSource getOffFilterTarget() {
        View view = getBinding().anchorClubFilterOff;
        return new ViewClickSource(view);
    }

    /**
     * Same as getOffFilterTarget but for the on anchor.
     */
    public final ViewClickSource getOnFilterTarget() {
        View view = getBinding().anchorClubFilterOn;
        return new ViewClickSource(view);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies any args set while detached, since setArgs only re-renders when attached.
        updateClubFilter();
    }

    public final void setArgs(ClubToggleArgs clubToggleArgs) {
        this.args = clubToggleArgs;
        WeakHashMap weakHashMap = ViewRegistry.views;
        // When detached, rendering is deferred to onAttachedToWindow.
        if (isAttachedToWindow()) {
            updateClubFilter();
        }
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.lazyPresenter = lazyValue;
    }
}
