/*
 * Shows a removal panel that is visible only when args are present. The panel holds a header line
 * chosen by subscription type, the user's catalog image and name, a privacy policy text with
 * tappable links, and a remove button. Outside edit mode, the constructor takes a lazy presenter
 * and a pics loader from the view component returned by getModel. setArgs stores the args and
 * refreshes only while attached. Each onAttachedToWindow subscribes the remove button's clicks and
 * then calls refreshData, which passes the stored args to setData.
 */
package com.elnetec.presentation.screen.list.view.removeaccount;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Catalog;

import java.util.WeakHashMap;

import unnamed.BaseMvpViewGroup;
import unnamed.BasePresenter;
import unnamed.BinderFunction;
import unnamed.BindingDelegate;
import unnamed.CachedLazy;
import unnamed.ClickSubscriptions;
import unnamed.ComponentManagerHolder;
import unnamed.HtmlUtils;
import unnamed.ImageRequest;
import unnamed.ImageShape;
import unnamed.IndexedAction;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.PicsLoader;
import unnamed.PropertyChecks;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RemoveAccountArgs;
import unnamed.RemoveAccountLayoutInjector;
import unnamed.RemoveAccountPresenter;
import unnamed.StaticValueDelegate;
import unnamed.ViewClickSource;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewHelpers;
import unnamed.ViewRemoveAccountBinding;

public final class RemoveAccountLayout extends BaseMvpViewGroup implements ComponentManagerHolder {
    public static final PropertyRef[] bindingProperties = {new PropertyRefImpl(RemoveAccountLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewRemoveAccountBinding;", 0)};
    public ViewComponentHolder delegate;
    public boolean presenterInitialized;
    /**
     * Null args make setData hide the whole view.
     */
    public RemoveAccountArgs args;
    public LazyValue lazyPresenter;
    public PicsLoader picsLoader;

    public RemoveAccountLayout(Context context) {
        this(context, null, 6);
    }

    public RemoveAccountLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    public RemoveAccountLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Bit 2 of the defaults mask means no attribute set was given.
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Runs the injection once; in edit mode lazyPresenter and picsLoader stay null, and their
        // getters throw.
        if (!isInEditMode() && !presenterInitialized) {
            presenterInitialized = true;
            ViewComponentImpl component = (ViewComponentImpl) (RemoveAccountLayoutInjector) getModel();
            lazyPresenter = CachedLazy.of(component.removeAccountPresenterProvider);
            // setUpUserCatalogSection reads this loader through getPicsLoader.
            picsLoader = (PicsLoader) component.singletonComponent.picsLoaderProvider.get();
        }

        // In edit mode the binding is created right away, otherwise lazily on first access.
        this.bindingDelegate = isInEditMode() ? new StaticValueDelegate(17, ViewRemoveAccountBinding.bind(this)) : new LazyBindingDelegate(3, new BinderFunction(1, 20));
    }

    /**
     * Final and assigned in the constructor; lazy outside edit mode, bound immediately inside it.
     */
    public final BindingDelegate bindingDelegate;

    private final ViewRemoveAccountBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        Object value = bindingDelegate.getValue(property, this);
        return (ViewRemoveAccountBinding) value;
    }

    private final void setUpPrivacyPolicyFooterSection(String str) {
        TextView textView = getBinding().privacyPolicyText;
        // fromHtml turns the policy markup into styled text.
        textView.setText(HtmlUtils.fromHtml(str));
        TextView textView2 = getBinding().privacyPolicyText;
        // Without LinkMovementMethod the links in the text would be drawn but would not respond to
        // taps.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private final void setUpUserCatalogSection(Catalog catalog) {
        // Loads the catalog image URL into userCatalogImage with a circular shape.
        PicsLoader.load(getPicsLoader(), new ImageRequest(catalog.getImageUrl(), ImageShape.CIRCLE), getBinding().userCatalogImage, null, 12);
        TextView textView = getBinding().userCatalogNameText;
        textView.setText(catalog.getLabel());
    }

    @Override
    public final Object getModel() {
        // Creates the holder on first use and reuses it, so the constructor and later calls share
        // one component.
        ViewComponentHolder holder = this.delegate;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.delegate = holder;
        }
        return holder.getComponent();
    }

    public final RemoveAccountArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_remove_account;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        // Reached when injection was skipped in edit mode and setLazyPresenter was never called.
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

    public final void refreshData() {
        RemoveAccountPresenter presenter = (RemoveAccountPresenter) this.presenter;
        RemoveAccountArgs args = this.args;
        // Discards the result and only dereferences the presenter, so a null presenter throws
        // before setData runs.
        presenter.getClass();
        // args may be null, in which case setData only hides the view.
        setData(args);
    }

    @Override
    public final BasePresenter createPresenter() {
        // Unwraps the lazy presenter built in the constructor.
        return (RemoveAccountPresenter) ((CachedLazy) getLazyPresenter()).get();
    }

    public final void setArgs(RemoveAccountArgs args) {
        this.args = args;
        WeakHashMap viewMap = ViewHelpers.viewMap;
        // While detached nothing is drawn; onAttachedToWindow calls refreshData later.
        if (isAttachedToWindow()) {
            refreshData();
        }
    }

    public void setData(RemoveAccountArgs args) {
        // Visible only for non-null args; with null args the labels keep whatever an earlier call
        // set.
        ViewExtensions.setVisible(this, args != null);
        if (args != null) {
            // For example, hasPhoneBillSubscription false and hasItunesSubscription true selects
            // the phone-bill-or-iTunes header, but the button below stays enabled.
            if (args.hasPhoneBillSubscription || args.hasItunesSubscription) {
                TextView textView = getBinding().headerLabel;
                textView.setText(getContext().getString(R.string.remove_account_header_phone_bill_or_itunes_label));
            } else {
                TextView textView2 = getBinding().headerLabel;
                textView2.setText(getContext().getString(R.string.remove_account_header_label));
            }
            // setUpUserCatalogSection dereferences catalog, so non-null args need a non-null
            // catalog.
            setUpUserCatalogSection(args.catalog);
            setUpPrivacyPolicyFooterSection(args.privacyPolicy);
            Button button = getBinding().removeAccountButton;
            // Only a phone bill subscription disables removal; an iTunes subscription alone
            // changes just the header text.
            button.setEnabled(!args.hasPhoneBillSubscription);
        }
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

        Button button = getBinding().removeAccountButton;
        // IndexedAction with index 6 and this view handles remove button clicks; the subscription
        // is made again on every attach.
        ClickSubscriptions.subscribe(this, new ViewClickSource(button), new IndexedAction(6, this), null, null, 14);

        // Shows args that were set while the view was detached, because setArgs skips refreshing
        // then.
        refreshData();
    }
}
