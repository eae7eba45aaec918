/*
 * Shows a card with a label and a body text that can be expanded or collapsed, filled from an
 * ExpandableList element held in ExpandableArgs. The constructor injects a lazily wrapped
 * presenter and a PicsLoader from the view component. On attach, clicks on the card root are bound
 * to an ExpandClickAction and the current args are rendered. setArgs stores new args and renders
 * them at once only while the view is attached. toggleExpanded flips the body between zero lines
 * with a down arrow and unlimited lines with an up arrow.
 */
package com.elnetec.presentation.screen.list.view.expandable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionExpandableList;

import java.util.WeakHashMap;

import unnamed.BaseInjectedLayout;
import unnamed.BindingDelegate;
import unnamed.CachingLazy;
import unnamed.ClickBinder;
import unnamed.ClickEvent;
import unnamed.DelegatedProperty;
import unnamed.ExpandClickAction;
import unnamed.ExpandableArgs;
import unnamed.ExpandableBindingFactory;
import unnamed.ExpandableLayoutInjector;
import unnamed.ExpandablePresenter;
import unnamed.FixedBindingDelegate;
import unnamed.LayoutPresenter;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.NamedProperty;
import unnamed.PicsLoader;
import unnamed.RuntimeChecks;
import unnamed.ViewClickSource;
import unnamed.ViewComponentImpl;
import unnamed.ViewExpandableBinding;
import unnamed.ViewExtensions;
import unnamed.ViewRegistry;

public final class ExpandableLayout extends BaseInjectedLayout {
    public static final DelegatedProperty[] DELEGATED_PROPERTIES = {new NamedProperty(ExpandableLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewExpandableBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    public LazyValue lazyPresenter;
    public PicsLoader picsLoader;
    public ExpandableArgs args;

    public ExpandableLayout(Context context) {
        // 6 & 2 = 2, so the attribute set passed on is null.
        this(context, null, 6);
    }

    public ExpandableLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 = 0, so the given attribute set is passed on.
        this(context, attributeSet, 4);
    }

    // Bit 2 of defaultsMask means that no attribute set was passed.
    public ExpandableLayout(Context context, AttributeSet attributeSet, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0, 1);
        // Outside edit mode, the presenter and the PicsLoader are both taken from the same view
        // component; in edit mode neither is set and both getters would throw.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            ViewComponentImpl viewComponent = (ViewComponentImpl) ((ExpandableLayoutInjector) component());
            setLazyPresenter(CachingLazy.of(viewComponent.expandablePresenterProvider));
            this.picsLoader = (PicsLoader) viewComponent.appComponent.picsLoaderProvider.get();
        }
        // Binds directly in the editor; otherwise a LazyBindingDelegate over an
        // ExpandableBindingFactory is used.
        this.bindingDelegate = isInEditMode() ? new FixedBindingDelegate(17, ViewExpandableBinding.bind(this)) : new LazyBindingDelegate(3, new ExpandableBindingFactory(1, 1));
    }

    private final ViewExpandableBinding getBinding() {
        Object value = this.bindingDelegate.getValue(DELEGATED_PROPERTIES[0], this);
        return (ViewExpandableBinding) value;
    }

    /**
     * Does nothing while args is null. Any max-line count other than 0 counts as expanded: for
     * example, a body set to Integer.MAX_VALUE lines collapses to 0 lines with a down arrow, and a
     * second call restores Integer.MAX_VALUE with an up arrow.
     */
    public static final void toggleExpanded(ExpandableLayout expandableLayout, ClickEvent clickEvent) {
        if (expandableLayout.args != null) {
            if (expandableLayout.getBinding().textContent.getMaxLines() != 0) {
                expandableLayout.getBinding().textContent.setMaxLines(0);
                ImageView imageView = expandableLayout.getBinding().imageArrow;
                Context context = imageView.getContext();
                Drawable drawable = context.getDrawable(R.drawable.vic_arrow_down);
                imageView.setImageDrawable(drawable);
                return;
            }
            expandableLayout.getBinding().textContent.setMaxLines(Integer.MAX_VALUE);
            ImageView imageView2 = expandableLayout.getBinding().imageArrow;
            Context context2 = imageView2.getContext();
            Drawable drawable2 = context2.getDrawable(R.drawable.vic_arrow_up);
            imageView2.setImageDrawable(drawable2);
        }
    }

    public final ExpandableArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_expandable;
    }

    @Override
    public final LayoutPresenter createPresenter() {
        // Requires the lazy value to be a CachingLazy, as the constructor stores.
        Object obj = ((CachingLazy) getLazyPresenter()).get();
        return (ExpandablePresenter) obj;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.lazyPresenter;
        if (lazyValue != null) {
            return lazyValue;
        }
        // Thrown path when no presenter was injected.
        RuntimeChecks.throwUninitializedProperty("lazyPresenter");
        throw null;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader loader = this.picsLoader;
        if (loader != null) {
            return loader;
        }
        // Thrown path when the constructor skipped injection and setPicsLoader was never called.
        RuntimeChecks.throwUninitializedProperty("picsLoader");
        throw null;
    }

    /**
     * Null args hide the whole view and leave the previous texts in place; non-null args make it
     * visible and copy the element's label and text into the two text views.
     */
    public final void bindArgs(ExpandableArgs expandableArgs) {
        ViewExtensions.setVisible(this, expandableArgs != null);
        if (expandableArgs != null) {
            ScreenSectionExpandableList.Element element = expandableArgs.element;
            getBinding().textLabel.setText(element.getLabel());
            getBinding().textContent.setText(element.getText());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        CardView cardView = getBinding().layoutExpandableRoot;
        // Clicks are bound again on every attach.
        ClickBinder.bindClicks(this, new ViewClickSource(cardView), new ExpandClickAction(11, this), null, null, 14);
        // Renders args that were set while detached, since setArgs only binds when attached.
        bindArgs(this.args);
    }

    public final void setArgs(ExpandableArgs expandableArgs) {
        this.args = expandableArgs;
        WeakHashMap weakHashMap = ViewRegistry.views;
        // While detached, binding waits until onAttachedToWindow.
        if (isAttachedToWindow()) {
            bindArgs(this.args);
        }
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.lazyPresenter = lazyValue;
    }

    public final void setPicsLoader(PicsLoader loader) {
        this.picsLoader = loader;
    }
}
