/*
 * Shows a list header with a register button and a bottom label that has a clickable postfix.
 * Outside edit mode, the constructor takes a lazy presenter from the view component returned by
 * getModel. It takes a pics loader, a dialog navigator and a fragment navigator from that
 * component's singleton component. Each getter for these fails through PropertyChecks if injection
 * never ran and no setter supplied a value. On each attach, RegisterHeaderClickListener with index
 * 0 is subscribed to the register button, and a second instance with index 1 is handed to the
 * bottom label's clickable text.
 */
package com.elnetec.presentation.screen.list.view.registerheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;

import java.util.Objects;

import unnamed.ArrayUtils;
import unnamed.BaseMvpViewGroup;
import unnamed.BasePresenter;
import unnamed.BinderFunction;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ClickSubscriptions;
import unnamed.ComponentManagerHolder;
import unnamed.DialogNavigator;
import unnamed.FragmentNavigator;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RegisterHeaderClickListener;
import unnamed.RegisterHeaderLayoutInjector;
import unnamed.RegisterHeaderPresenter;
import unnamed.SingletonComponentImpl;
import unnamed.SpannableUtils;
import unnamed.StaticValueDelegate;
import unnamed.StringUtils;
import unnamed.TextPart;
import unnamed.ViewClickSource;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewRegisterHeaderBinding;

public final class RegisterHeaderLayout extends BaseMvpViewGroup implements ComponentManagerHolder {
    public static final PropertyRef[] bindingProperties = {new PropertyRefImpl(RegisterHeaderLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewRegisterHeaderBinding;", 0)};
    public ViewComponentHolder delegate;
    /**
     * Guards the one-time injection in the constructor; stays false in edit mode.
     */
    public boolean presenterInitialized;
    public LazyValue lazyPresenter;
    public PicsLoader picsLoader;
    public DialogNavigator dialogNavigator;
    public FragmentNavigator fragmentNavigator;

    public RegisterHeaderLayout(Context context) {
        // 6 & 2 = 2, so null attrs reach the superclass.
        this(context, null, 6);
    }

    public RegisterHeaderLayout(Context context, AttributeSet attrs) {
        // 4 & 2 = 0, so the given attrs are kept.
        this(context, attrs, 4);
    }

    public RegisterHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the defaults mask means no attribute set was given.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if (!isInEditMode() && !presenterInitialized) {
            presenterInitialized = true;
            ViewComponentImpl component = (ViewComponentImpl) (RegisterHeaderLayoutInjector) getModel();
            lazyPresenter = CachedLazy.of(component.registerHeaderPresenterProvider);
            SingletonComponentImpl singletonComponent = component.singletonComponent;
            // Each provider is read once at construction; in edit mode these fields stay null
            // until a setter fills them.
            picsLoader = (PicsLoader) singletonComponent.picsLoaderProvider.get();
            dialogNavigator = (DialogNavigator) singletonComponent.dialogNavigatorProvider.get();
            fragmentNavigator = (FragmentNavigator) singletonComponent.fragmentNavigatorProvider.get();
        }

        // In edit mode the binding is created right away, otherwise lazily on first access.
        this.bindingDelegate = isInEditMode() ? new StaticValueDelegate(17, ViewRegisterHeaderBinding.bind(this)) : new LazyBindingDelegate(3, new BinderFunction(1, 19));
    }

    /**
     * Final and assigned in the constructor; declaring it after the constructor does not change
     * when it is set.
     */
    public final BindingDelegate bindingDelegate;

    private final ViewRegisterHeaderBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        Object value = bindingDelegate.getValue(property, this);
        return (ViewRegisterHeaderBinding) value;
    }

    @Override
    public final Object getModel() {
        // Creates the holder on first use and reuses it, so injection and later calls share one
        // holder.
        ViewComponentHolder holder = this.delegate;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.delegate = holder;
        }
        return holder.getComponent();
    }

    public final DialogNavigator getDialogNavigator() {
        DialogNavigator dialogNavigator = this.dialogNavigator;
        if (dialogNavigator != null) {
            return dialogNavigator;
        }
        PropertyChecks.throwUninitialized("dialogNavigator");
        // Fails through PropertyChecks when the constructor ran in edit mode and
        // setDialogNavigator was never called.
        throw null;
    }

    public final FragmentNavigator getFragmentNavigator() {
        FragmentNavigator fragmentNavigator = this.fragmentNavigator;
        if (fragmentNavigator != null) {
            return fragmentNavigator;
        }
        PropertyChecks.throwUninitialized("fragmentNavigator");
        // Same failure path as the dialog navigator when no fragment navigator was injected or
        // set.
        throw null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_register_header;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        PropertyChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader picsLoader = this.picsLoader;
        if (picsLoader != null) {
            return picsLoader;
        }
        PropertyChecks.throwUninitialized("picsLoader");
        throw null;
    }

    @Override
    public final BasePresenter createPresenter() {
        // Unwraps the lazy value built in the constructor; getLazyPresenter throws first if it was
        // never set.
        return (RegisterHeaderPresenter) ((CachedLazy) getLazyPresenter()).get();
    }

    public final void setDialogNavigator(DialogNavigator dialogNavigator) {
        this.dialogNavigator = dialogNavigator;
    }

    public final void setFragmentNavigator(FragmentNavigator fragmentNavigator) {
        this.fragmentNavigator = fragmentNavigator;
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Button button = getBinding().registerButton;
        // Listener index 0 handles register button clicks; the subscription is made again on every
        // attach.
        ClickSubscriptions.subscribe(this, new ViewClickSource(button), new RegisterHeaderClickListener(this, 0), null, null, 14);

        // StringUtils.concat gives the plain label a trailing space so it does not run into the
        // postfix; requireNonNull makes a null postfix string fail here rather than inside
        // SpannableUtils.
        TextPart[] textParts = {new TextPart(StringUtils.concat(getContext().getString(R.string.register_header_bottom_label), " ")), new TextPart(Objects.requireNonNull(getContext().getString(R.string.register_header_bottom_label_clickable_postfix)), "")};
        // Both parts and listener index 1 go to setClickableParts, which applies them to the
        // bottom label.
        SpannableUtils.setClickableParts(getBinding().bottomLabel, ArrayUtils.toList(textParts), new RegisterHeaderClickListener(this, 1));
    }
}
