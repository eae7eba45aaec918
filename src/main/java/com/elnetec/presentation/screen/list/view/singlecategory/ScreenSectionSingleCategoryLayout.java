/*
 * Shows one category as a clickable card in a list screen section, with an image loaded by URL, a
 * label holding the category name, and label styling that depends on the club flag. setArgs stores
 * the arguments and applies them through setData at once if the view is attached; otherwise
 * onAttachedToWindow applies them, so they reach the view whichever comes first. The constructor
 * injects the presenter provider, the picture loader and the app flavor once, outside the layout
 * editor, and picks an eager or lazy view binding. Null arguments hide the layout.
 */
package com.elnetec.presentation.screen.list.view.singlecategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Category;

import java.util.WeakHashMap;

import unnamed.AppFlavor;
import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindFunction;
import unnamed.BindingProperty;
import unnamed.BoundAction;
import unnamed.ComponentOwner;
import unnamed.FixedBindingProperty;
import unnamed.LazyBindingProperty;
import unnamed.LazyProvider;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.PicsSource;
import unnamed.PicsType;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.ScreenSectionSingleCategoryLayoutInjector;
import unnamed.ScreenSectionSingleCategoryPresenter;
import unnamed.SingleCategoryArgs;
import unnamed.SingletonComponentImpl;
import unnamed.ViewClickSource;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewScreenSectionSingleCategoryBinding;
import unnamed.ViewVisibility;
import unnamed.WhenChecks;

public final class ScreenSectionSingleCategoryLayout extends BaseMvpLayout implements ComponentOwner {
    public static final PropertyRef[] bindingDelegates = {new PropertyRefImpl(ScreenSectionSingleCategoryLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionSingleCategoryBinding;", 0)};
    public ViewComponentHolder componentHolder;
    /**
     * Latest arguments from setArgs. They may be null, which hides the layout when applied.
     */
    public SingleCategoryArgs args;
    public AppFlavor appFlavor;
    /**
     * Guards the injection block so it runs at most once per instance.
     */
    public boolean injected;
    public LazyValue lazyPresenter;
    public PicsLoader picsLoader;
    public final BindingProperty bindingProperty;

    public ScreenSectionSingleCategoryLayout(Context context) {
        // The mask 6 gives 6 & 2 = 2, so no attributes are forwarded. The two-argument form passes
        // 4, and 4 & 2 = 0 keeps them.
        this(context, null, 6);
    }

    public ScreenSectionSingleCategoryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public ScreenSectionSingleCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the default-argument mask means no attribute set was passed
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if (!isInEditMode() && !injected) {
            injected = true;
            ScreenSectionSingleCategoryLayoutInjector component = (ScreenSectionSingleCategoryLayoutInjector) component();
            ViewComponentImpl bVar = (ViewComponentImpl) component;
            lazyPresenter = LazyProvider.lazy(bVar.singleCategoryPresenterProvider);
            // The picture loader and app flavor come from the singleton component reached through
            // this view's component. They are fetched once here rather than lazily, unlike the
            // presenter.
            SingletonComponentImpl aVar = bVar.singletonComponent;
            picsLoader = (PicsLoader) aVar.picsLoaderProvider.get();
            appFlavor = (AppFlavor) aVar.appFlavorProvider.get();
        }
        BindingProperty delegate;
        if (isInEditMode()) {
            // The layout editor gets a binding fixed to this view
            ViewScreenSectionSingleCategoryBinding binding = ViewScreenSectionSingleCategoryBinding.bind(this);
            delegate = new FixedBindingProperty(17, binding);
        } else {
            // Outside the editor the binding is created on first access through getBinding.
            delegate = new LazyBindingProperty(3, new BindFunction(1, 0));
        }

        bindingProperty = delegate;
    }

    private final ViewScreenSectionSingleCategoryBinding getBinding() {
        PropertyRef property = bindingDelegates[0];
        Object bound = bindingProperty.getValue(property, this);
        // getClass() turns a null delegate result into a NullPointerException instead of returning
        // null.
        bound.getClass();
        return (ViewScreenSectionSingleCategoryBinding)bound;
    }

    /**
     * The presenter is only null-checked here. The getClass call throws NullPointerException if
     * the inherited presenter field is still null when the arguments are applied.
     */
    public final void applyArgs() {
        ScreenSectionSingleCategoryPresenter presenter = (ScreenSectionSingleCategoryPresenter) this.presenter;
        SingleCategoryArgs args = this.args;
        presenter.getClass();
        setData(args);
    }

    @Override
    public final Object component() {
        ViewComponentHolder holder = componentHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            componentHolder = holder;
        }
        return holder.getComponent();
    }

    public final AppFlavor getAppFlavor() {
        AppFlavor appFlavor = this.appFlavor;
        if (appFlavor == null) {
            // Reached when the flavor was never injected or set. throw null keeps the method from
            // returning null.
            PropertyChecks.throwUninitialized("appFlavor");
            throw null;
        }
        return appFlavor;
    }

    public final SingleCategoryArgs getArgs() {
        return args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_screen_section_single_category;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue property = this.lazyPresenter;
        if (property == null) {
            PropertyChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return property;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader picsLoader = this.picsLoader;
        if (picsLoader == null) {
            PropertyChecks.throwUninitialized("picsLoader");
            throw null;
        }
        return picsLoader;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyArgs();
    }

    @Override
    public final BasePresenter createPresenter() {
        Object o = ((LazyProvider) getLazyPresenter()).get();
        o.getClass();
        return (ScreenSectionSingleCategoryPresenter)o;
    }

    public final void setAppFlavor(AppFlavor appFlavor) {
        appFlavor.getClass();
        this.appFlavor = appFlavor;
    }

    public final void setArgs(SingleCategoryArgs args) {
        // Stored first so onAttachedToWindow can apply them later if the view is not attached yet.
        this.args = args;
        WeakHashMap map = ViewCompatState.viewMap;
        if (isAttachedToWindow()) {
            applyArgs();
        }
    }

    public void setData(SingleCategoryArgs data) {
        // Visible only when data is present. Null data hides the layout and changes nothing else.
        ViewVisibility.setVisible(this, data != null);
        if (data != null) {
            boolean isClub = data.clubOn;
            Category category = data.category;
            CardView card = getBinding().card;
            // Card clicks are routed to an action bound to both this layout and the current data.
            RxSubscriptions.subscribeToView(this, new ViewClickSource(card), new BoundAction(12, this, data), null, null, 14);
            String imageUrl = category.getImageUrl();
            // Without an image URL the image view is left untouched.
            if (imageUrl != null) {
                PicsLoader.load(getPicsLoader(), new PicsSource(imageUrl, PicsType.IMAGE), getBinding().image, null, 12);
            }
            getBinding().label.setText(category.getName());
            // In club mode the label text is white with a shadow of radius 1, offset 1 pixel right
            // and down. Otherwise it uses the on_light_text_primary color with a zero-radius,
            // zero-offset shadow.
            if (isClub) {
                TextView label = getBinding().label;
                Context context = getContext();
                context.getClass();
                label.setTextColor(context.getColor(R.color.white));
                getBinding().label.setShadowLayer(1.0f, 1.0f, 1.0f, -16777216);
            } else if (isClub) {
                WhenChecks.noBranchMatched();
                return;
            } else {
                TextView label = getBinding().label;
                Context context = getContext();
                context.getClass();
                label.setTextColor(context.getColor(R.color.on_light_text_primary));
                getBinding().label.setShadowLayer(0.0f, 0.0f, 0.0f, -16777216);
            }
            int backgroundRes;
            // The label background follows the same club flag, so the text color and background
            // change together.
            if (isClub) {
                backgroundRes = R.drawable.bg_screen_section_item_sets_element_label_club_on;
            } else {
                if (isClub) {
                    WhenChecks.noBranchMatched();
                    return;
                }
                backgroundRes = R.drawable.bg_screen_section_item_sets_element_label;
            }
            View view = getBinding().label;
            Context context = getContext();
            context.getClass();
            view.setBackground(context.getDrawable(backgroundRes));
            // The category name also serves as the card's accessibility description.
            getBinding().card.setContentDescription(category.getName());
            return;
        }
    }

    public final void setLazyPresenter(LazyValue presenter) {
        presenter.getClass();
        this.lazyPresenter = presenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        // Null is rejected with NullPointerException before the loader is replaced.
        picsLoader.getClass();
        this.picsLoader = picsLoader;
    }
}
