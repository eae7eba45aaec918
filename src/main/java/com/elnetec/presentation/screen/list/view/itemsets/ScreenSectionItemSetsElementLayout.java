/*
 * Shows one element of an item-set section as a clickable card with a banner image and a label
 * whose colour, shadow and background change for club elements. The constructor injects a lazy
 * presenter and the PicsLoader used to fetch the banner; createPresenter resolves the lazy
 * presenter. setArgs redraws only while attached, and onAttachedToWindow always redraws through
 * refresh. refresh binds the arguments via setData and records an element-shown event only when
 * the arguments ask for impression tracking.
 */
package com.elnetec.presentation.screen.list.view.itemsets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionItemSets;

import java.util.WeakHashMap;

import unnamed.BaseInjectedPresenterLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ClickListeners;
import unnamed.DelegatedProperty;
import unnamed.DelegatedPropertyReference;
import unnamed.FixedBindingDelegate;
import unnamed.InitChecks;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.PicsRequest;
import unnamed.PicsType;
import unnamed.ScreenSectionItemSetsElementArgs;
import unnamed.ScreenSectionItemSetsElementLayoutInjector;
import unnamed.ScreenSectionItemSetsElementPresenter;
import unnamed.ScreenSectionItemSetsElementView;
import unnamed.SectionBindingLambda;
import unnamed.SectionClickAction;
import unnamed.SectionTracking;
import unnamed.ViewClickTarget;
import unnamed.ViewComponentImpl;
import unnamed.ViewRegistry;
import unnamed.ViewScreenSectionItemSetsElementBinding;
import unnamed.ViewVisibility;

public final class ScreenSectionItemSetsElementLayout extends BaseInjectedPresenterLayout implements ScreenSectionItemSetsElementView {
    /**
     * Single property reference that getBinding passes, together with this view, to the binding
     * delegate on every access.
     */
    public static final DelegatedProperty[] bindingProperties = {new DelegatedPropertyReference(ScreenSectionItemSetsElementLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionItemSetsElementBinding;", 0)};

    /**
     * Current element arguments; null hides the view in setData and skips tracking in refresh.
     */
    public ScreenSectionItemSetsElementArgs args;

    public LazyValue lazyPresenter;

    public PicsLoader picsLoader;

    /**
     * Either an eagerly built binding in the layout editor or one created on first access at
     * runtime.
     */
    public final BindingDelegate bindingDelegate$delegate;

    public ScreenSectionItemSetsElementLayout(Context context) {
        this(context, null, 6);
    }

    public ScreenSectionItemSetsElementLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of the mask means no attribute set was passed.
    public ScreenSectionItemSetsElementLayout(Context context, AttributeSet attrs, int mask) {
        // Mask 4 from the two-argument constructor keeps bit 2 clear and forwards attrs; mask 6
        // from the one-argument constructor sets bit 2 and passes null.
        super(context, (mask & 2) != 0 ? null : attrs, 0, 3);
        BindingDelegate delegate;
        // In the layout editor injection is skipped, so lazyPresenter and picsLoader stay null and
        // their getters reach the uninitialized error.
        if (!this.isInEditMode() && !this.injected) {
            this.injected = true;
            ViewComponentImpl viewComponent = (ViewComponentImpl) ((ScreenSectionItemSetsElementLayoutInjector) this.component());
            this.lazyPresenter = CachedLazy.of(viewComponent.screenSectionItemSetsElementPresenterProvider);
            this.picsLoader = (PicsLoader) viewComponent.appComponent.picsLoaderProvider.get();
        }
        // In the layout editor the binding is created eagerly instead of lazily.
        if (this.isInEditMode()) {
            delegate = new FixedBindingDelegate(17, ViewScreenSectionItemSetsElementBinding.bind(this));
        }
        else {
            delegate = new LazyBindingDelegate(3, new SectionBindingLambda(1, 27));
        }
        this.bindingDelegate$delegate = delegate;
    }

    private final ViewScreenSectionItemSetsElementBinding getBinding() {
        final BindingDelegate delegate = this.bindingDelegate$delegate;
        final DelegatedProperty property = ScreenSectionItemSetsElementLayout.bindingProperties[0];
        final Object value = delegate.getValue(property, this);
        return (ViewScreenSectionItemSetsElementBinding) value;
    }

    /**
     * presenter.getClass() throws NullPointerException if this.presenter is not set yet. Binding
     * always happens, but tracking also needs trackImpression, so args with the flag false are
     * shown without recording an event.
     */
    public final void refresh() {
        final ScreenSectionItemSetsElementPresenter presenter = (ScreenSectionItemSetsElementPresenter) this.presenter;
        final ScreenSectionItemSetsElementArgs currentArgs = this.args;
        presenter.getClass();
        this.setData(currentArgs);
        if (currentArgs != null) {
            ScreenSectionItemSets.Element element = currentArgs.element;
            if (currentArgs.trackImpression) {
                SectionTracking.trackElementShown(presenter.tracker, element.getSectionTrackingId(), element.getTrackingId(), element.getDeeplink());
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_screen_section_item_sets_element;
    }

    public final ScreenSectionItemSetsElementArgs getArgs() {
        return this.args;
    }

    /**
     * When the field was never injected, InitChecks.throwUninitialized is called and the throw
     * null after it means the method never returns null.
     */
    public final LazyValue getLazyPresenter() {
        final LazyValue lazy = this.lazyPresenter;
        if (lazy != null) {
            return lazy;
        }
        InitChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    /**
     * setData calls this for every non-null element, so binding an element in a view that was
     * never injected ends in the uninitialized error.
     */
    public final PicsLoader getPicsLoader() {
        final PicsLoader loader = this.picsLoader;
        if (loader != null) {
            return loader;
        }
        InitChecks.throwUninitialized("picsLoader");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.refresh();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object obj = ((CachedLazy) this.getLazyPresenter()).get();
        return (ScreenSectionItemSetsElementPresenter) obj;
    }

    /**
     * While detached only the field changes; the next onAttachedToWindow binds it.
     */
    public final void setArgs(ScreenSectionItemSetsElementArgs args) {
        this.args = args;
        WeakHashMap viewMap = ViewRegistry.viewMap;
        if (isAttachedToWindow()) {
            this.refresh();
        }
    }

    @Override
    public void setData(ScreenSectionItemSetsElementArgs data) {
        // Null data hides this view and leaves its children as they were bound before.
        ViewVisibility.setVisible(this, data != null);
        if (data != null) {
            ScreenSectionItemSets.Element element = data.element;
            // Non-null args with a null element keep the view visible but leave the click action,
            // image, label and description from the previous bind untouched.
            if (element != null) {
                final CardView card = this.getBinding().card;
                final SectionClickAction clickAction = new SectionClickAction(11, this, element);
                // A new click action capturing the current element is registered on every bind, so
                // a card click acts on the latest element.
                ClickListeners.setOnClick(this, new ViewClickTarget(card), clickAction, null, null, 14);
                final String bannerUrl = element.getBannerUrl();
                final PicsType image = PicsType.IMAGE;
                // The banner URL is wrapped in an IMAGE-type request and loaded into the binding's
                // image view.
                PicsLoader.load(this.getPicsLoader(), new PicsRequest(bannerUrl, image), this.getBinding().image, null, 12);
                this.getBinding().label.setText(element.getLabel());
                // The text is set first, then the label's visibility is decided from the same
                // label value.
                ViewVisibility.setVisibleWithText(this.getBinding().label, element.getLabel());
                // Club elements get white text with a black shadow of radius 1 offset by (1, 1).
                // Other elements use the primary on-light colour and radius 0, which removes the
                // shadow layer, so club styling from an earlier bind does not remain.
                if (element.isClub()) {
                    this.getBinding().label.setTextColor(this.getContext().getColor(R.color.white));
                    this.getBinding().label.setShadowLayer(1.0f, 1.0f, 1.0f, 0xFF000000);
                }
                else {
                    this.getBinding().label.setTextColor(this.getContext().getColor(R.color.on_light_text_primary));
                    this.getBinding().label.setShadowLayer(0.0f, 0.0f, 0.0f, 0xFF000000);
                }
                int backgroundRes;
                // The label background follows the same club flag as the text styling above.
                if (element.isClub()) {
                    backgroundRes = R.drawable.bg_screen_section_item_sets_element_label_club_on;
                }
                else {
                    backgroundRes = R.drawable.bg_screen_section_item_sets_element_label;
                }
                this.getBinding().label.setBackground(this.getContext().getDrawable(backgroundRes));
                final String accessibilityLabel = element.getAccessibilityLabel();
                // A null accessibility label leaves the card's earlier content description in
                // place.
                if (accessibilityLabel != null) {
                    this.getBinding().card.setContentDescription((CharSequence) accessibilityLabel);
                }
            }
        }
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }
}
