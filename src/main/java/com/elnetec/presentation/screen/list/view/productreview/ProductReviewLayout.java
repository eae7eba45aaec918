/*
 * Shows one product review (rating, date, text, author and a block/unblock button) and keeps it in
 * step with the presenter's set of blocked review ids. Args given to setArgs are bound at once
 * when the view is attached; otherwise onAttachedToWindow binds them. Binding builds an Rx
 * pipeline on the presenter, and null args go straight to setData(null), which hides the view. The
 * constructor injects the lazy presenter and the pretty-time formatter once, outside edit mode,
 * and picks how the view binding is obtained.
 */
package com.elnetec.presentation.screen.list.view.productreview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ProductReview;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.Checks;
import unnamed.ComponentProvider;
import unnamed.DoubleCheckLazy;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LocaleUtils;
import unnamed.MappedObservable;
import unnamed.PresenterConsumer;
import unnamed.PrettyTimeFormatter;
import unnamed.ProductReviewAction;
import unnamed.ProductReviewArgs;
import unnamed.ProductReviewData;
import unnamed.ProductReviewLayoutInjector;
import unnamed.ProductReviewPresenter;
import unnamed.PropertyDescriptor;
import unnamed.PropertyDescriptorImpl;
import unnamed.ReviewMapper;
import unnamed.RxObservable;
import unnamed.SchedulerUtils;
import unnamed.StaticBindingDelegate;
import unnamed.Subscriptions;
import unnamed.ViewClickObservable;
import unnamed.ViewCompatHelper;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewProductReviewBinding;
import unnamed.WhenChecks;

public final class ProductReviewLayout extends BaseMvpLayout implements ComponentProvider {

    /**
     * Last args given to setArgs; onAttachedToWindow binds them again, so args set before attach
     * are not lost.
     */
    public ProductReviewArgs args;
    /**
     * Filled by constructor injection or by setLazyPresenter; getLazyPresenter throws while it is
     * null.
     */
    public LazyValue lazyPresenter;
    public PrettyTimeFormatter prettyTime;
    /**
     * Single descriptor that getBinding passes to bindingDelegate as the property key.
     */
    public static final PropertyDescriptor[] bindingProperties = {
            new PropertyDescriptorImpl(ProductReviewLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewProductReviewBinding;", 0)};
    public final BindingDelegate bindingDelegate;
    /**
     * Keeps constructor injection to at most one run per instance.
     */
    public boolean injected;
    /**
     * Created on first getComponent call; outside edit mode the constructor makes that call, so it
     * exists from construction on.
     */
    public ViewComponentHolder componentHolder;

    @Override
    public final Object getComponent() {
        if (this.componentHolder == null) {
            this.componentHolder = new ViewComponentHolder(this);
        }
        return this.componentHolder.getComponent();
    }

    /**
     * True gives colour 0, which setBackgroundColor treats as fully transparent; false uses the
     * themed card background colour.
     */
    private final void setNoBackground(boolean noBackground) {
        int i;
        View view = getBinding().container;
        if (noBackground) {
            i = 0;
        } else {
            Context context = getContext();
            i = context.getColor(R.color.themed_card_bg);
        }
        view.setBackgroundColor(i);
    }

    /**
     * Null args call setData(null) and build no pipeline. Otherwise the presenter's
     * blockedReviewIds stream is mapped through a ReviewMapper that holds an action carrying the
     * review id and the args. The mapped stream passes through RxJavaPlugins.onAssembly, so global
     * Rx hooks apply. It then gets the presenter's schedulers and is subscribed with a
     * PresenterConsumer under the id "blocked_review_ids_sub_id". This runs on every attach and on
     * every setArgs while attached.
     */
    public final void bindArgs(ProductReviewArgs productReviewArgs) {
        ProductReviewPresenter presenter = (ProductReviewPresenter) this.presenter;
        if (productReviewArgs == null) {
            setData(null);
            return;
        }
        String itemId = productReviewArgs.productReview.getId();
        RxObservable blockedReviewIds = presenter.repository.blockedReviewIds;
        ProductReviewAction action = new ProductReviewAction(itemId, productReviewArgs, 23);
        ReviewMapper mapper = new ReviewMapper(1, action);
        RxObservable mapped = (RxObservable) RxJavaPlugins.onAssembly(new MappedObservable(blockedReviewIds, mapper, 3));
        Subscriptions.subscribe(presenter, SchedulerUtils.applySchedulers(mapped, presenter.schedulers), new PresenterConsumer(26, presenter), null, "blocked_review_ids_sub_id", 6);
    }

    public final ProductReviewArgs getArgs() {
        return this.args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_product_review;
    }

    /**
     * Throws through Checks.throwUninitialized when the presenter was neither injected nor set.
     */
    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        Checks.throwUninitialized("lazyPresenter");
        throw null;
    }

    /**
     * Same guard as getLazyPresenter; setData needs this formatter for the date's content
     * description.
     */
    public final PrettyTimeFormatter getPrettyTime() {
        PrettyTimeFormatter prettyTime = this.prettyTime;
        if (prettyTime != null) {
            return prettyTime;
        }
        Checks.throwUninitialized("prettyTime");
        throw null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds whatever args were stored while detached, since setArgs skips binding in that
        // state.
        bindArgs(this.args);
    }

    @Override
    public final BasePresenter createPresenter() {
        // Casts to DoubleCheckLazy, so a LazyValue given to setLazyPresenter of another type fails
        // here with ClassCastException.
        Object obj = ((DoubleCheckLazy) getLazyPresenter()).get();
        return (ProductReviewPresenter) obj;
    }

    public final void setArgs(ProductReviewArgs productReviewArgs) {
        this.args = productReviewArgs;
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // Binding waits for onAttachedToWindow when detached.
        if (isAttachedToWindow()) {
            bindArgs(productReviewArgs);
        }
    }

    public void setData(ProductReviewData data) {
        // Null data hides the whole view and leaves its children as they were.
        ViewExtensions.setVisible(this, data != null);
        if (data != null) {
            Object[] formatArgs = new Object[1];
            ProductReview productReview = data.productReview;
            boolean isYoursReview = data.isYoursReview;
            boolean isAuthorBlocked = data.isAuthorBlocked;
            setNoBackground(data.noBackground);
            getBinding().rating.setRating(productReview.getRating());
            View rating = getBinding().rating;
            // The rating's String.valueOf text fills the single format argument of the
            // accessibility string.
            String string = getContext().getString(R.string.accessibility_rating_out_of_5);
            formatArgs[0] = String.valueOf(productReview.getRating());
            rating.setContentDescription(String.format(string, Arrays.copyOf(formatArgs, 1)));
            // Screen readers get the pretty-time text, while the visible text uses the fixed
            // day.month.year pattern below.
            getBinding().date.setContentDescription(getPrettyTime().format(productReview.getReviewedAt()));
            TextView date = getBinding().date;
            Date reviewedAt = productReview.getReviewedAt();
            String formattedDate;
            if (reviewedAt != null) {
                Resources system = Resources.getSystem();
                // The pattern is formatted with the locale taken from the system resources, not
                // from this view's context.
                Locale locale = LocaleUtils.getLocale(system);
                formattedDate = new SimpleDateFormat("dd.MM.yyyy", locale).format(reviewedAt);
            } else {
                formattedDate = null;
            }
            // A null review date passes null, leaving setTextOrHide no text to show.
            ViewExtensions.setTextOrHide(date, formattedDate);
            // When the author is blocked, fixed strings stand in for the review text and the
            // author name, and the button offers unblocking.
            if (isAuthorBlocked) {
                ViewExtensions.setTextOrHide(getBinding().review, getContext().getString(R.string.review_is_blocked));
                ViewExtensions.setTextOrHide(getBinding().author, getContext().getString(R.string.review_author_is_blocked));
                getBinding().unblock.setText(getContext().getString(R.string.button_unblock));
            } else {
                ViewExtensions.setTextOrHide(getBinding().review, productReview.getReview());
                ViewExtensions.setTextOrHide(getBinding().author, productReview.getAuthor());
                getBinding().unblock.setText(getContext().getString(R.string.button_block));
            }
            TextView unblock = getBinding().unblock;
            String buttonText;
            if (isAuthorBlocked) {
                buttonText = getContext().getString(R.string.button_unblock);
            } else {
                if (isAuthorBlocked) {
                    WhenChecks.noBranchMatched();
                    return;
                }
                buttonText = getContext().getString(R.string.button_block);
            }
            unblock.setText(buttonText);
            Button button = getBinding().unblock;
            // Clicks on the button go to a ProductReviewAction that holds this layout and the
            // current review.
            Subscriptions.subscribe(this, new ViewClickObservable(button), new ProductReviewAction(22, this, productReview), null, null, 14);
            // The button is visible only when isYoursReview is true.
            ViewExtensions.setVisible(getBinding().unblock, isYoursReview);
        }
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPrettyTime(PrettyTimeFormatter prettyTime) {
        this.prettyTime = prettyTime;
    }

    private final ViewProductReviewBinding getBinding() {
        // The delegate resolves the binding, using the descriptor as its key.
        return (ViewProductReviewBinding) this.bindingDelegate.getValue(bindingProperties[0], this);
    }

    public ProductReviewLayout(Context context) {
        // 6 & 2 is 2, so the attribute set is dropped; it is null here anyway.
        this(context, null, 6);
    }

    // Bit 2 of the mask drops the attribute set.
    public ProductReviewLayout(Context context, AttributeSet attributeSet, int i) {
        // The third argument passed to super is always 0.
        super(context, (i & 2) != 0 ? null : attributeSet, 0);
        BindingDelegate delegate;
        // Edit mode (layout preview) skips injection. The presenter provider is wrapped in a
        // DoubleCheckLazy, and the pretty-time formatter is taken from the app component at once.
        if (!isInEditMode() && !this.injected) {
            this.injected = true;
            ProductReviewLayoutInjector injector = (ProductReviewLayoutInjector) getComponent();
            ViewComponentImpl component = (ViewComponentImpl) injector;
            this.lazyPresenter = DoubleCheckLazy.lazy(component.productReviewPresenterProvider);
            this.prettyTime = (PrettyTimeFormatter) component.appComponent.prettyTimeProvider.get();
        }
        // In edit mode the binding is built at once from the inflated children and held by a
        // StaticBindingDelegate. Outside it, a LazyBindingDelegate with a BindingFactory is used.
        if (isInEditMode()) {
            ViewProductReviewBinding binding = ViewProductReviewBinding.bind(this);
            delegate = new StaticBindingDelegate(17, binding);
        } else {
            delegate = new LazyBindingDelegate(3, new BindingFactory(1, 11));
        }
        this.bindingDelegate = delegate;
    }

    public ProductReviewLayout(Context context, AttributeSet attributeSet) {
        // 4 & 2 is 0, so the XML attribute set reaches super.
        this(context, attributeSet, 4);
    }
}
