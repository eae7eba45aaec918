/*
 * Shows one benefit row: a themed card icon chosen by name from the app's drawables, a title and
 * an optional description, all taken from a ListBenefitArgs value. Args can be stored at any time,
 * but setArgs draws them at once only while the view is attached, and onAttachedToWindow draws
 * whatever was stored before that. Outside the layout editor the constructor takes a presenter
 * provider from the screen component, wraps it with LazyHolder.of, and createPresenter hands the
 * resolved presenter to the MvpLayout base. Child views are reached only through getBinding, which
 * reads the binding from the delegate chosen in the constructor.
 */
package com.elnetec.presentation.screen.list.view.benefit.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.Checks;
import unnamed.ComponentHolder;
import unnamed.LayoutComponentManager;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHolder;
import unnamed.LazyRef;
import unnamed.ListBenefitArgs;
import unnamed.ListBenefitLayoutInjector;
import unnamed.ListBenefitPresenter;
import unnamed.MvpLayout;
import unnamed.PropertyMetadata;
import unnamed.PropertyMetadataImpl;
import unnamed.ReadyBindingDelegate;
import unnamed.ScreenComponent;
import unnamed.StringConcat;
import unnamed.ViewCompatState;
import unnamed.ViewExt;
import unnamed.ViewListBenefitBinding;

public final class ListBenefitLayout extends MvpLayout implements ComponentHolder {
    /**
     * Supplies the view binding; assigned once in the constructor and read only by getBinding,
     * using the metadata in propertyDelegates.
     */
    public final BindingDelegate bindingProperty;

    /**
     * Last value given to setArgs; when it is null, bind hides the whole view.
     */
    public ListBenefitArgs args;

    /**
     * Presenter holder, filled by injection in the constructor or by setLazyPresenter; it stays
     * null in the layout editor unless a setter fills it.
     */
    public LazyRef lazyPresenter;

    /**
     * Guards injection so the component is queried at most once for each instance.
     */
    public boolean injected;

    /**
     * Created by the first generatedComponent call and reused after that.
     */
    public LayoutComponentManager componentManager;

    public static final PropertyMetadata[] propertyDelegates = {new PropertyMetadataImpl(ListBenefitLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewListBenefitBinding;", 0)};

    public ListBenefitLayout(Context context) {
        // Passes 6, which has the 2 bit set, so the three-argument constructor forwards a null
        // attribute set.
        this(context, null, 6);
    }

    public ListBenefitLayout(Context context, AttributeSet attrs, int i) {
        // Bit 2 of i decides whether attrs is dropped: 6 from the one-argument constructor has it
        // set, so attrs becomes null; 4 from the two-argument constructor does not, so attrs is
        // kept.
        super(context, (i & 2) != 0 ? null : attrs, 0);

        // Injection is skipped in the layout editor preview, which leaves lazyPresenter null
        // there.
        if (!isInEditMode() && !injected) {
            injected = true;

            // generatedComponent creates and caches the component manager, so this call also fills
            // componentManager.
            ScreenComponent component = (ScreenComponent) (ListBenefitLayoutInjector) generatedComponent();
            lazyPresenter = LazyHolder.of(component.listBenefitPresenterProvider);
        }

        BindingDelegate delegate;
        // In the editor the binding is built immediately from this view and wrapped ready-made; at
        // runtime a LazyBindingDelegate around a BindingFactory is used instead.
        if (isInEditMode()) {
            ViewListBenefitBinding editBinding = ViewListBenefitBinding.bind(this);
            delegate = new ReadyBindingDelegate(17, editBinding);
        } else {
            delegate = new LazyBindingDelegate(3, new BindingFactory(1, 18));
        }

        bindingProperty = delegate;
    }

    private final ViewListBenefitBinding getBinding() {
        PropertyMetadata property = propertyDelegates[0];
        Object result = bindingProperty.getValue(property, this);
        // getClass throws NullPointerException if the delegate returned null, so every caller gets
        // a non-null binding.
        result.getClass();
        return (ViewListBenefitBinding) result;
    }

    public final void bind(ListBenefitArgs args) {
        // Visibility follows args: null hides the view and leaves the child views as they were.
        ViewExt.setVisible(this, args != null);

        if (args != null) {
            getBinding().icon.setBackgroundResource(R.drawable.bg_lightly_rounded_themed_card);

            // The icon is looked up by name among the app's drawables
            ImageView benefitImage = getBinding().icon;
            // For an iconName of "wallet" the lookup name is "vic_custom_wallet", searched among
            // drawables of package com.elnetec; getIdentifier returns 0 when no such drawable
            // exists.
            String iconName = StringConcat.concat("vic_custom_", args.iconName);
            int id = benefitImage.getResources().getIdentifier(iconName, "drawable", "com.elnetec");
            benefitImage.setImageResource(id);

            getBinding().title.setText(args.title);
            ViewExt.setTextOrGone(getBinding().description, args.description);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first use and cached, so repeated calls share one manager.
        LayoutComponentManager manager = componentManager;
        if (manager == null) {
            manager = new LayoutComponentManager(this);
            this.componentManager = manager;
        }
        return manager.generatedComponent();
    }

    public final ListBenefitArgs getArgs() {
        return args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_list_benefit;
    }

    public final LazyRef getLazyPresenter() {
        LazyRef presenter = lazyPresenter;
        if (presenter != null) {
            return presenter;
        }
        // Reached when neither injection nor setLazyPresenter has supplied a holder.
        Checks.throwUninitialized("lazyPresenter");
        throw null;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Draws args that setArgs stored while the view was detached.
        bind(args);
    }

    @Override
    public final BasePresenter createPresenter() {
        // Resolves the presenter from the holder; getClass rejects a null presenter before the
        // cast.
        Object obj = ((LazyHolder) getLazyPresenter()).get();
        obj.getClass();
        return (ListBenefitPresenter) obj;
    }

    public final void setArgs(ListBenefitArgs value) {
        args = value;

        WeakHashMap weakHashMap = ViewCompatState.registry;
        // While detached, only the field is updated; onAttachedToWindow does the bind later.
        if (isAttachedToWindow()) {
            bind(value);
        }
    }

    public final void setLazyPresenter(LazyRef presenter) {
        // Rejects null up front with a NullPointerException from getClass.
        presenter.getClass();
        lazyPresenter = presenter;
    }

    public ListBenefitLayout(Context context, AttributeSet attributeSet) {
        // Passes 4, whose 2 bit is clear, so attributeSet reaches the view.
        this(context, attributeSet, 4);
    }
}
