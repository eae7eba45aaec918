/*
 * Renders a section header with a title, a tinted icon and a sort button labelled with the current
 * sort type, all driven by a SectionHeaderArgs value. Outside the layout editor, construction
 * injects a lazy SectionHeaderPresenter from the view's component, and it chooses how the view
 * binding is obtained. Args can arrive before or after the view is attached. setArgs stores them
 * and renders only when attached, and onAttachedToWindow renders whatever is stored. Either way
 * the latest args end up shown. All rendering goes through setData, which reaches its views
 * through getBinding.
 */
package com.elnetec.presentation.screen.sku.sectionheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.enums.SortType;

import java.util.WeakHashMap;

import unnamed.BaseLayout;
import unnamed.ComponentManager;
import unnamed.DefaultConstructorMarker;
import unnamed.ExhaustiveWhenGuard;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.LayoutContract;
import unnamed.LazyPresenter;
import unnamed.LazyPresenterProvider;
import unnamed.LinearLayoutTarget;
import unnamed.ObservationSubscriptions;
import unnamed.PresenterProvider;
import unnamed.ProductGridAdapterCallback;
import unnamed.PropertyReference;
import unnamed.Reflection;
import unnamed.SectionHeaderArgs;
import unnamed.SectionHeaderLayoutInjector;
import unnamed.SectionHeaderPresenter;
import unnamed.ViewBindingBinder;
import unnamed.ViewBindingDelegate;
import unnamed.ViewBindingFactory;
import unnamed.ViewBindingLazy;
import unnamed.ViewCompat;
import unnamed.ViewComponent;
import unnamed.ViewExtensions;
import unnamed.ViewSectionHeaderBinding;

public final class SectionHeaderLayout extends BaseLayout implements LayoutContract {
	public static final KProperty[] delegatedProperties;
	public final ViewBindingDelegate bindingDelegate;
	/**
	 * Set during the first injection so the constructor's injection step runs at most once per
	 * instance; it stays false in the layout editor, where injection is skipped.
	 */
	public boolean injected;
	public ComponentManager component;

	public SectionHeaderArgs args;

	public SectionHeaderLayout(Context context) {
		// Mask 6 sets bits 2 and 4, so the masked constructor replaces both attributeSet and
		// defStyle with null and 0.
		this(context, null, 0, 6, null);
	}

	public SectionHeaderLayout(Context context, AttributeSet attributeSet) {
		// Mask 4 sets only bit 4: the given attributeSet is kept and defStyle falls back to 0.
		this(context, attributeSet, 0, 4, null);
	}

	public SectionHeaderLayout(Context context, AttributeSet attributeSet, int defStyle) {
		super(context, attributeSet, defStyle);

		if (!isInEditMode() && !injected) {
			injected = true;
			// Both casts must hold for the component returned by getComponent, otherwise
			// construction fails with ClassCastException.
			lazyPresenter = LazyPresenterProvider.create(((ViewComponent) (SectionHeaderLayoutInjector) getComponent()).sectionHeaderPresenterProvider);
		}
		ViewBindingDelegate delegate;
		// In the layout editor the binding is created from this view by
		// ViewSectionHeaderBinding.bind at construction time, while at runtime a different
		// delegate type is used.
		if (isInEditMode()) {
			ViewSectionHeaderBinding bind = ViewSectionHeaderBinding.bind(this);
			delegate = new ViewBindingBinder(18, bind);
		} else {
			delegate = new ViewBindingLazy(29, new ViewBindingFactory(1, 4));
		}
		bindingDelegate = delegate;
	}

	// Falls back to the defaults for the arguments flagged in mask
	public SectionHeaderLayout(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
	}

	private final ViewSectionHeaderBinding getBinding() {
		KProperty kProperty = delegatedProperties[0];
		Object viewSectionHeaderBinding = bindingDelegate.getValue(kProperty, this);
		// getClass() throws NullPointerException if the delegate yields null, so a missing binding
		// fails here rather than at a later view access.
		viewSectionHeaderBinding.getClass();
		return (ViewSectionHeaderBinding) viewSectionHeaderBinding;
	}

	@Override
	public final Object getComponent() {
		// Built on first use and reused afterwards; the constructor's injection step is normally
		// the first caller.
		if (component == null) {
			component = new ComponentManager(this);
		}
		return component.getComponent();
	}

	public final SectionHeaderArgs getArgs() {
		return args;
	}

	@Override
	public int getLayoutRes() {
		return R.layout.view_section_header;
	}

	public final LazyPresenter getLazyPresenter() {
		LazyPresenter lazyPresenter = this.lazyPresenter;
		if (lazyPresenter == null) {
			// Reached when neither the constructor's injection nor setLazyPresenter has set the
			// field, for example in the layout editor.
			Intrinsics.throwUninitializedPropertyAccessException("lazyPresenter");
			throw null;
		}
		return lazyPresenter;
	}

	@Override
	public final PresenterProvider getPresenter() {
		// The cast throws if the provider returns anything other than a SectionHeaderPresenter.
		Object obj = ((LazyPresenterProvider) getLazyPresenter()).get();
		obj.getClass();
		return (SectionHeaderPresenter) obj;
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		LinearLayout linearLayout = getBinding().sortButton;
		// Wires the sort button to a callback holding this view, once per attach.
		ObservationSubscriptions.observe$default(this, new LinearLayoutTarget(linearLayout), new ProductGridAdapterCallback(26, this), null, null, 14);
		SectionHeaderArgs sectionHeaderArgs = args;
		((SectionHeaderPresenter) presenter).getClass();
		// Renders args stored by setArgs while the view was detached; null args hide the header.
		setData(sectionHeaderArgs);
	}

	public final void setArgs(SectionHeaderArgs sectionHeaderArgs) {
		args = sectionHeaderArgs;
		WeakHashMap weakHashMap = ViewCompat.tags;
		// While detached only the field changes and onAttachedToWindow renders it later, so
		// setArgs and attachment may come in either order.
		if (isAttachedToWindow()) {
			((SectionHeaderPresenter) presenter).getClass();
			setData(sectionHeaderArgs);
		}
	}

	public void setData(SectionHeaderArgs args2) {
		// Null args collapse the whole header, and the remaining steps run only for non-null args.
		ViewExtensions.setVisible(this, args2 != null);
		if (args2 != null) {
			getBinding().titleView.setText((CharSequence) getContext().getString(args2.titleRes));
			// Button visibility follows args.visible regardless of sortType, so a visible button
			// with a null sortType keeps its earlier label.
			ViewExtensions.setVisible(getBinding().sortButton, args2.visible);
			Context context = getContext();
			context.getClass();
			boolean dark = args2.dark;
			int colorRes;
			if (dark) {
				colorRes = R.color.on_dark_icon_active;
			} else {
				// Guard of an exhaustive when; never taken
				if (dark) {
					ExhaustiveWhenGuard.noWhenBranchMatched();
					return;
				}
				colorRes = R.color.on_light_icon_active;
			}
			int color = context.getColor(colorRes);
			ViewExtensions.setTint(getBinding().icon, color);
			SortType sortType = args2.sortType;
			// A null sortType leaves the label and content description from the previous render
			// unchanged.
			if (sortType != null) {
				int stringRes = sortType.getStringRes();
				// Joins two strings with a space: if button_sort resolved to Sort and the sort
				// type's string to Newest, the description would read Sort Newest.
				getBinding().sortButton.setContentDescription((CharSequence) getContext().getString(R.string.button_sort) + " " + getContext().getString(stringRes));
				getBinding().sortLabel.setText((CharSequence) getContext().getString(stringRes));
			}
		}
	}

	public final void setLazyPresenter(LazyPresenter lazyPresenter) {
		// Rejects null with NullPointerException before storing.
		lazyPresenter.getClass();
		this.lazyPresenter = lazyPresenter;
	}

	static {
		// The property reference named binding that getBinding passes to the delegate as
		// delegatedProperties[0].
		delegatedProperties = new KProperty[]{Reflection.factory.property1(new PropertyReference(SectionHeaderLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewSectionHeaderBinding;", 0))};
	}

	/**
	 * Set by the constructor's injection or by setLazyPresenter, and read through
	 * getLazyPresenter, which rejects null.
	 */
	public LazyPresenter lazyPresenter;
}
