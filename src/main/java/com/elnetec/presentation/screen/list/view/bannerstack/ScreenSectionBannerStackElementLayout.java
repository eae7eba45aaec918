/*
 * Shows one banner of a stack as a clickable card. It binds a BannerStackElementArgs: null args
 * hide the view, and other args set the card description, the click handler and the image, then
 * report a screen view through the presenter's tracker. The constructor takes the lazy presenter,
 * the picture loader and the UI utilities from the view component, once and only outside edit
 * mode. Args can arrive at any time: setArgs applies them at once while attached, and
 * onAttachedToWindow applies the stored args otherwise.
 */
package com.elnetec.presentation.screen.list.view.bannerstack;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BannerClickHandler;
import unnamed.BannerStackElementArgs;
import unnamed.BannerStackElementBinder;
import unnamed.BannerStackElementLayoutInjector;
import unnamed.BannerStackElementPresenter;
import unnamed.BaseMvpLayout;
import unnamed.BindingDelegate;
import unnamed.CachingProvider;
import unnamed.ClickListeners;
import unnamed.ComponentOwner;
import unnamed.FixedBindingDelegate;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHandle;
import unnamed.MvpPresenter;
import unnamed.PicRequest;
import unnamed.PicType;
import unnamed.PicsLoader;
import unnamed.ReflectedProperty;
import unnamed.ReflectedPropertyReference;
import unnamed.RuntimeChecks;
import unnamed.ScreenViewTracking;
import unnamed.SingletonComponentImpl;
import unnamed.UiUtils;
import unnamed.ViewClickTarget;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewScreenSectionBannerStackElementBinding;

public final class ScreenSectionBannerStackElementLayout extends BaseMvpLayout implements ComponentOwner {
    /**
     * This single property reference is the key passed to the binding delegate whenever getBinding
     * reads the binding.
     */
    public static final ReflectedProperty[] bindingProperties = {
            new ReflectedPropertyReference(ScreenSectionBannerStackElementLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewScreenSectionBannerStackElementBinding;", 0)
    };
    
    /**
     * In edit mode this holds a binding made in the constructor; otherwise the binding is made on
     * first read.
     */
    public final BindingDelegate bindingDelegate;
    /**
     * Created on the first generatedComponent call and reused after that, so the constructor and
     * later calls share one component.
     */
    public ViewComponentHolder presenterHolder;
    /**
     * Set before injection runs, so the component is queried at most once per instance.
     */
    public boolean injected;
    /**
     * The presenter provider, wrapped by CachingProvider.lazy; createPresenter reads it, so
     * injection must have run first.
     */
    public LazyHandle lazyPresenter;
    /**
     * The last args given to setArgs; null means the view is hidden on the next refresh.
     */
    public BannerStackElementArgs args;
    public PicsLoader picsLoader;
    public UiUtils uiUtils;
    
    public ScreenSectionBannerStackElementLayout(Context context) {
    	// 6 & 2 = 2, so the super constructor gets a null attribute set.
    	this(context, (AttributeSet) null, 6);
    }

    public ScreenSectionBannerStackElementLayout(Context context, AttributeSet attributeSet) {
    	// 4 & 2 = 0, so the given attribute set is passed on to the super constructor.
    	this(context, attributeSet, 4);
    }

    public ScreenSectionBannerStackElementLayout(Context context, AttributeSet attributeSet, int i) {
        // bit 2 of the flags means no attribute set was given
        super(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, 0);
        BindingDelegate binding$delegate;
        // In edit mode injection is skipped, so the presenter, the picture loader and the UI
        // utilities stay null and their getters throw.
        if (!this.isInEditMode() && !this.injected) {
            this.injected = true;
            ViewComponentImpl component = (ViewComponentImpl) (BannerStackElementLayoutInjector) this.generatedComponent();
            // The presenter is not created here; it is fetched from the provider only when
            // createPresenter asks for it.
            this.lazyPresenter = CachingProvider.lazy(component.bannerStackElementPresenterProvider);
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            this.picsLoader = (PicsLoader) singletonComponent.picsLoaderProvider.get();
            this.uiUtils = (UiUtils) singletonComponent.uiUtilsProvider.get();
        }
        if (this.isInEditMode()) {
            // In edit mode the binding is built right away from this view, without the lazy
            // binder.
            ViewScreenSectionBannerStackElementBinding binding = ViewScreenSectionBannerStackElementBinding.bind(this);
            binding$delegate = new FixedBindingDelegate(17, binding);
        } else {
            binding$delegate = new LazyBindingDelegate(3, new BannerStackElementBinder(1, 24));
        }
        this.bindingDelegate = binding$delegate;
    }

    private ViewScreenSectionBannerStackElementBinding getBinding() {
        return (ViewScreenSectionBannerStackElementBinding) this.bindingDelegate.getValue(bindingProperties[0], (Object) this);
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setArgs refreshes only while attached, so args set while detached are applied here; each
        // attach with non-null args also tracks another screen view.
        this.refreshFromArgs();
    }
 
    public final LazyHandle getLazyPresenter() {
        LazyHandle lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            // This is reached when the field was never injected or set, as in edit mode.
            RuntimeChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return lazyPresenter;
    }

    public final void setLazyPresenter(LazyHandle objects) {
        objects.getClass();
        this.lazyPresenter = objects;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.view_screen_section_banner_stack_element;
    }

    public void setData(BannerStackElementArgs data) {
        // Null data only hides the view; the previous description, click action and image stay on
        // the card.
        boolean visible = data != null;
        ViewExtensions.setVisible(this, visible);
        if (data != null) {
            // The second element of the image-and-title pair becomes the card's description; the
            // first element is requested as an image below.
            ViewExtensions.setDescription(getBinding().card, (String) data.getImageAndTitle().second);
            CardView card = getBinding().card;
            // A new BannerClickHandler, holding this view and the current data, replaces the click
            // action on each bind, so clicks always use the latest data.
            ClickListeners.setClickAction(this, new ViewClickTarget(card), new BannerClickHandler(9, this, data), null, null, 14);
            // The image is loaded into the binding's image view; this throws if the picture loader
            // was never injected.
            PicsLoader.loadWithDefaults(getPicsLoader(), new PicRequest((String) data.getImageAndTitle().first, PicType.IMAGE), getBinding().image, null, null, 12);
        }
    }
    
    @Override
    public final Object generatedComponent() {
        ViewComponentHolder holder = this.presenterHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.presenterHolder = holder;
        }

        return holder.generatedComponent();
    }
    
    @Override
    public final MvpPresenter createPresenter() {
        // Calls the lazy provider; this fails if injection was skipped, because getLazyPresenter
        // throws.
        Object presenter = ((CachingProvider) this.getLazyPresenter()).get();
        presenter.getClass();
        return (BannerStackElementPresenter) presenter;
    }

    public final void refreshFromArgs() {
        BannerStackElementPresenter presenter = (BannerStackElementPresenter) this.presenter;
        BannerStackElementArgs currentArgs = this.args;
        // getClass throws a NullPointerException when no presenter is set, so the view is not
        // bound without a presenter.
        presenter.getClass();
        this.setData(currentArgs);
        // A screen view is tracked only for non-null args, using their screen parameters, screen
        // id and tab id.
        if (currentArgs != null) {
            ScreenViewTracking.trackScreenView(presenter.screenViewTracker, currentArgs.getScreenViewParams(), currentArgs.getScreenId(), currentArgs.getScreenTabId());
        }

    }

    public final BannerStackElementArgs getArgs() {
        return this.args;
    }

    public final void setArgs(BannerStackElementArgs args) {
        this.args = args;
        WeakHashMap viewState = ViewCompatState.weakViews;
        // While detached the args are only stored; onAttachedToWindow applies them later.
        if (this.isAttachedToWindow()) {
            this.refreshFromArgs();
        }
    }
    
    public final UiUtils getUiUtils() {
        UiUtils uiUtils = this.uiUtils;
        if (uiUtils == null) {
            RuntimeChecks.throwUninitialized("uiUtils");
            throw null;
        } else {
            return uiUtils;
        }
    }

    public final void setUiUtils(UiUtils uiUtils) {
        // getClass serves as a null check, so a null argument throws before the field changes.
        uiUtils.getClass();
        this.uiUtils = uiUtils;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader picsLoader = this.picsLoader;
        if (picsLoader == null) {
            RuntimeChecks.throwUninitialized("picsLoader");
            throw null;
        } else {
            return picsLoader;
        }
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        // A null loader throws here instead of failing later in setData.
        picsLoader.getClass();
        this.picsLoader = picsLoader;
    }
}
