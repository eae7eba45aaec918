/*
 * Displays detail information for a SKU in three sections: a table of optional rows (duration,
 * publishers, item count, updated and published dates), a row of link chips for containing
 * products and audiobook categories, and an HTML description with a show-more button. The
 * constructor injects the presenter provider, flavor, time formatter and deeplink factory from a
 * generated component, then picks how the view binding is obtained. Attaching to the window sets
 * the row labels and attaches the presenter with the current args, and setArgs re-attaches it when
 * the view is already attached. setData is the entry point that fills all three sections from one
 * SkuDetailsData; a null value hides the whole view.
 */
package com.elnetec.presentation.screen.sku.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Audiobook;
import com.elnetec.data.memory.entity.Category;
import com.elnetec.data.memory.entity.Product;
import com.elnetec.data.memory.entity.Publisher;
import com.elnetec.data.memory.entity.enums.ProductType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.ViewSkuDetailsBinding;
import unnamed.LinkChip;
import unnamed.ApplicationComponent;
import unnamed.ViewComponent;
import unnamed.ViewBindingDelegate;
import unnamed.LinkChipArgs;
import unnamed.LazyPresenterProvider;
import unnamed.SkuDetails;
import unnamed.LazyPresenter;
import unnamed.LinkClickAction;
import unnamed.DetailsBindingFactory;
import unnamed.ObservationSubscriptions;
import unnamed.ViewClicksObservable;
import unnamed.KotlinChecks;
import unnamed.SkuDetailsLayoutInjector;
import unnamed.SkuDetailsData;
import unnamed.ListConcat;
import unnamed.SkuDetailsPresenter;
import unnamed.CollectionSizes;
import unnamed.LazyBindingDelegate;
import unnamed.TimeFormatting;
import unnamed.ExhaustiveWhenGuard;
import unnamed.AppFlavor;
import unnamed.ComponentManager;
import unnamed.ViewExtensions;
import unnamed.DeeplinkFactory;
import unnamed.MvpLayout;
import unnamed.PropertyDescriptor;
import unnamed.LayoutContract;
import unnamed.ShowMoreClickAction;
import unnamed.DefaultDeeplinkFactory;
import unnamed.AudiobookSkuDetails;
import unnamed.DeeplinkType;
import unnamed.DropdownButtonExtensions;
import unnamed.ConstructorMarker;
import unnamed.FixedBindingDelegate;
import unnamed.AnalyticsSource;
import unnamed.RelativeTimeFormatter;
import unnamed.EmptyListHolder;
import unnamed.PropertyRef;
import unnamed.PresenterProvider;
import unnamed.PublisherClickTracker;
import unnamed.StringConcat;
import unnamed.ReflectionSupport;
import unnamed.ProductClickTracker;
import unnamed.ViewCompat;

public final class SkuDetailsLayout extends MvpLayout implements LayoutContract {
    /**
     * Holds one reference to the "binding" property; getBinding passes it to the delegate as the
     * key for the cached binding.
     */
    public static final PropertyRef[] bindingProperties;
    public ComponentManager componentManager;
    public SkuDetails args;
    /**
     * Set on first injection so the constructor's dependency lookup runs at most once per
     * instance.
     */
    public boolean injected;
    public LazyPresenter lazyPresenter;
    public AppFlavor appFlavor;
    public RelativeTimeFormatter prettyTime;
    public DeeplinkFactory deeplinkFactory;
    /**
     * Assigned once in the constructor: a fixed delegate in edit mode, a lazy one otherwise.
     */
    public final ViewBindingDelegate bindingDelegate;

    static {
        // The descriptor names the getter and its JVM signature so ReflectionSupport can build the
        // property reference stored above.
        PropertyDescriptor descriptor = new PropertyDescriptor(SkuDetailsLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewSkuDetailsBinding;", 0);
        bindingProperties = new PropertyRef[]{ReflectionSupport.factory.property(descriptor)};
    }

    public SkuDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in layout-editor previews. In that case appFlavor, prettyTime,
        // deeplinkFactory and lazyPresenter stay null, and their getters would throw.
        if (!isInEditMode() && !injected) {
            injected = true;
            ViewComponent component = (ViewComponent) (SkuDetailsLayoutInjector) generatedComponent();
            // The presenter is not created here; the lazy wrapper defers creation until
            // createPresenter calls get on it.
            lazyPresenter = LazyPresenterProvider.lazy(component.skuDetailsPresenterProvider);
            ApplicationComponent appComponent = component.applicationComponent;
            appFlavor = (AppFlavor)appComponent.appFlavorProvider.get();
            prettyTime = (RelativeTimeFormatter)appComponent.prettyTimeProvider.get();
            deeplinkFactory = (DeeplinkFactory)appComponent.deeplinkFactoryProvider.get();
        }

        ViewBindingDelegate delegate;
        // In edit mode the binding is built at once from this view; at runtime it is created on
        // first access through the lazy delegate.
        if (isInEditMode()) {
            ViewSkuDetailsBinding binding = ViewSkuDetailsBinding.bind(this);
            delegate = new FixedBindingDelegate(18, binding);
        } else {
            delegate = new LazyBindingDelegate(29, new DetailsBindingFactory(1, 8));
        }
        bindingDelegate = delegate;
    }

    private final ViewSkuDetailsBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        Object value = bindingDelegate.getValue(property, this);
        // getClass acts as a null check, so a null binding from the delegate fails here with a
        // NullPointerException instead of at a later field access.
        value.getClass();
        return (ViewSkuDetailsBinding)value;
    }

    /**
     * Products with a deeplink come first, then audiobook categories, all as one list. For
     * example, two contained products where one has no deeplink, plus three categories, give four
     * chips and a visible container.
     */
    private final void setContainedIn(SkuDetailsData data) {
        SkuDetails details = data.details;
        AudiobookSkuDetails audiobookDetails;
        if (details instanceof AudiobookSkuDetails) {
            audiobookDetails = (AudiobookSkuDetails)details;
        } else {
            audiobookDetails = null;
        }

        // productChips keeps this value when getContainedIn returns null. The same value also
        // stands in for categoryChips when there are no audiobook categories.
        Collection productChips = EmptyListHolder.INSTANCE;
        Audiobook audiobook;
        Iterable categories;
        Collection categoryChips;
        // Category chips are built only for AudiobookSkuDetails whose audiobook and category list
        // are both non-null.
        if (audiobookDetails != null && (audiobook = audiobookDetails.audiobook) != null && (categories = audiobook.getCategories()) != null) {
            // The capacity comes from sizeOrDefault, with 10 passed as the fallback.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(categories, 10));
            categoryChips = list;
            for(Category category : (Iterable<Category>)categories) {
                Context context = getContext();
                context.getClass();
                DeeplinkFactory deeplinkFactory = getDeeplinkFactory();
                // These getClass calls are null checks; a null category, factory or id throws
                // before a chip is built.
                category.getClass();
                deeplinkFactory.getClass();
                LinkChip chip = new LinkChip(context);
                String name = category.getName();
                String contentDescription = StringConcat.concat(context.getString(R.string.accessibility_category), " ", category.getName());
                String id = category.getId();
                DefaultDeeplinkFactory factory = (DefaultDeeplinkFactory)deeplinkFactory;
                id.getClass();
                // Category chips get false as the second flag and no click tracker, unlike product
                // chips.
                String deeplink = DeeplinkFactory.create(factory, DeeplinkType.CATEGORY, id, null, null, null, 60);
                chip.setArgs(new LinkChipArgs(name, false, contentDescription, deeplink, null));
                list.add(chip);
            }
        } else {
            categoryChips = productChips;
        }

        // details is dereferenced here without a check, so data.details must not be null.
        Iterable iterable = details.getContainedIn();
        if (iterable != null) {
            ArrayList list = new ArrayList<>();
            productChips = list;

            for(Product product : (Iterable<Product>)iterable) {
                LinkChip chip;
                // Products without a deeplink get no chip
                if (product.getDeeplink() != null) {
                    Context context = getContext();
                    context.getClass();
                    DeeplinkFactory deeplinkFactory = getDeeplinkFactory();
                    AnalyticsSource source = details.getSource();
                    deeplinkFactory.getClass();
                    source.getClass();
                    chip = new LinkChip(context);
                    String name = product.getName();
                    String contentDescription = StringConcat.concat(context.getString(product.getType().getAccessibilityLabelResId()), " ", product.getName());
                    // Passed as the chip's second flag, so it is true for podcasts and cycles and
                    // false for audiobooks.
                    boolean isNotAudiobook = product.getType() != ProductType.AUDIOBOOK;
                    ProductType type = product.getType();
                    String id = product.getId();
                    DefaultDeeplinkFactory factory = (DefaultDeeplinkFactory)deeplinkFactory;
                    type.getClass();
                    id.getClass();
                    String deeplink;
                    // Each product type maps to the matching deeplink type. Any other type calls
                    // ExhaustiveWhenGuard.fail and then returns from the whole method, so the
                    // container is not updated on that call.
                    switch (type) {
                        case AUDIOBOOK:
                            deeplink = DeeplinkFactory.create(factory, DeeplinkType.AUDIOBOOK, id, null, null, null, 60);
                            break;
                        case PODCAST:
                            deeplink = DeeplinkFactory.create(factory, DeeplinkType.PODCAST, id, null, null, null, 60);
                            break;
                        case CYCLE:
                            deeplink = DeeplinkFactory.create(factory, DeeplinkType.CYCLE, id, null, null, null, 60);
                            break;
                        default:
                            ExhaustiveWhenGuard.fail();
                            return;
                    }

                    // Clicks on product chips are reported with the details' analytics source.
                    ProductClickTracker tracker = new ProductClickTracker(source);
                    chip.setArgs(new LinkChipArgs(name, isNotAudiobook, contentDescription, deeplink, tracker));
                } else {
                    chip = null;
                }

                if (chip != null) {
                    list.add(chip);
                }
            }
        }

        // Products stay ahead of categories in the combined list; an empty result hides the
        // container.
        ArrayList list = ListConcat.plus(productChips, categoryChips);
        ViewExtensions.setChildren(getBinding().containedInContainer, list);
        ViewExtensions.setVisible(getBinding().containedInContainer, !(list.isEmpty()));
    }

    /**
     * The HTML description is set on every call, while the show-more click subscription is added
     * only when the description is visible. The button's own visibility comes from a separate
     * flag.
     */
    private final void setDescription(SkuDetailsData data) {
        DropdownButtonExtensions.setHtml(getBinding().description, data.description, new LinkClickAction(6, this), 12);
        HtmlTextView description = getBinding().description;
        boolean isDescriptionVisible = data.isDescriptionVisible;
        ViewExtensions.setVisible(description, isDescriptionVisible);
        ViewExtensions.setVisible(getBinding().showMoreButton, data.isShowMoreVisible);
        if (isDescriptionVisible) {
            Button showMoreButton = getBinding().showMoreButton;
            // Each visible call adds a new click subscription, tied to this view through
            // ObservationSubscriptions, carrying the data passed to this call.
            ObservationSubscriptions.subscribe(this, new ViewClicksObservable(showMoreButton), new ShowMoreClickAction(9, this, data), null, null, 14);
        }

    }

    /**
     * Each optional row's value text is written only when its value is non-null, and the row is
     * shown or hidden on that same test. A hidden row keeps whatever text it held before.
     */
    private final void setDetailsTableRows(SkuDetailsData data) {
        ViewExtensions.setVisible(getBinding().detailsTable, data.isDetailsTableVisible);
        SkuDetails details = data.details;
        Number duration = details.getDurationMinutes();
        if (duration != null) {
            int intValue = duration.intValue();
            TextView timeValue = getBinding().timeValue;
            // A duration of 90 is passed as 90 with TimeUnit.MINUTES. The text and its spoken
            // description are built by separate TimeFormatting calls.
            long minutes = (long)intValue;
            Context context = getContext();
            context.getClass();
            TimeUnit unit = TimeUnit.MINUTES;
            timeValue.setText(TimeFormatting.formatDuration(minutes, context, unit));
            View timeView = getBinding().timeValue;
            Context context1 = getContext();
            context1.getClass();
            // Screen readers get a separate description, not the visible text.
            timeView.setContentDescription(TimeFormatting.formatDurationDescription(minutes, context1, unit));
        }

        TableRow timeRow = getBinding().timeRow;
        Integer durationMinutes = details.getDurationMinutes();
        // Never reassigned, so the published-at row below is shown exactly when publishedAt is
        // non-null.
        boolean visible = true;
        ViewExtensions.setVisible(timeRow, durationMinutes != null);
        Iterable iterable = details.getPublishers();
        if (iterable != null) {
            // Each publisher becomes a chip whose clicks are tracked with the details' analytics
            // source.
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
            for (Publisher publisher : (Iterable<Publisher>)iterable) {
                Context context = getContext();
                context.getClass();
                DeeplinkFactory deeplinkFactory = getDeeplinkFactory();
                AnalyticsSource source = details.getSource();
                publisher.getClass();
                deeplinkFactory.getClass();
                source.getClass();
                LinkChip chip = new LinkChip(context);
                String name = publisher.getName();
                String contentDescription = StringConcat.concat(context.getString(R.string.accessibility_publisher), " ", publisher.getName());
                String linkProductList = publisher.getLinkProductList();
                String deeplink;
                // Only publishers with a product-list link get a deeplink: PRODUCT_LIST with the
                // link and the publisher name. Others get a chip with a null deeplink.
                if (linkProductList != null) {
                    String publisherName = publisher.getName();
                    DefaultDeeplinkFactory factory = (DefaultDeeplinkFactory)deeplinkFactory;
                    publisherName.getClass();
                    deeplink = DeeplinkFactory.create(factory, DeeplinkType.PRODUCT_LIST, linkProductList, publisherName, null, null, 56);
                } else {
                    deeplink = null;
                }

                PublisherClickTracker tracker = new PublisherClickTracker(source);
                chip.setArgs(new LinkChipArgs(name, false, contentDescription, deeplink, tracker));
                list.add(chip);
            }

            // When publishers is null the container keeps its previous children, but the row is
            // hidden below.
            ViewExtensions.setChildren(getBinding().publisherContainer, list);
        }

        TableRow publisherRow = getBinding().publisherRow;
        Collection publishers = details.getPublishers();
        // The row is hidden for both a null and an empty publisher list.
        ViewExtensions.setVisible(publisherRow, !(publishers == null || publishers.isEmpty()));
        Number itemsCount = details.getItemsCount();
        if (itemsCount != null) {
            int intValue = itemsCount.intValue();
            // The item count is shown as a plain decimal number, with no label formatting.
            getBinding().itemsCountValue.setText(String.valueOf(intValue));
        }

        ViewExtensions.setVisible(getBinding().itemsCountRow, details.getItemsCount() != null);
        Date date = details.getUpdatedAt();
        if (date != null) {
            // Both dates are formatted with the injected RelativeTimeFormatter, so getPrettyTime
            // throws if injection was skipped.
            getBinding().updatedAtValue.setText(TimeFormatting.formatDate(date, getPrettyTime()));
        }

        ViewExtensions.setVisible(getBinding().updatedAtRow, details.getUpdatedAt() != null);
        Date publishedAt = details.getPublishedAt();
        if (publishedAt != null) {
            getBinding().publishedAtValue.setText(TimeFormatting.formatDate(publishedAt, getPrettyTime()));
        }

        ViewExtensions.setVisible(getBinding().publishedAtRow, details.getPublishedAt() == null ? false : visible);
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on first request, which lets the constructor call this method
        // before any other setup.
        if (componentManager == null) {
            componentManager = new ComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    /**
     * The injected-field getters below share one rule: an unset field reaches throwUninitialized,
     * and the following throw null raises a NullPointerException if that call returns.
     */
    public final AppFlavor getAppFlavor() {
        AppFlavor appFlavor = this.appFlavor;
        if (appFlavor == null) {
            KotlinChecks.throwUninitialized("appFlavor");
            throw null;
        } else {
            return appFlavor;
        }
    }

    /**
     * May return null until setArgs is called.
     */
    public final SkuDetails getArgs() {
        return args;
    }

    public final DeeplinkFactory getDeeplinkFactory() {
        DeeplinkFactory deeplinkFactory = this.deeplinkFactory;
        if (deeplinkFactory == null) {
            KotlinChecks.throwUninitialized("deeplinkFactory");
            throw null;
        } else {
            return deeplinkFactory;
        }
    }

    @Override
    public int getLayoutRes() {
        // Names the layout resource the MvpLayout base class uses for this view.
        return R.layout.view_sku_details;
    }

    public final LazyPresenter getLazyPresenter() {
        LazyPresenter lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            KotlinChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return lazyPresenter;
    }

    public final RelativeTimeFormatter getPrettyTime() {
        RelativeTimeFormatter prettyTime = this.prettyTime;
        if (prettyTime == null) {
            KotlinChecks.throwUninitialized("prettyTime");
            throw null;
         }
        return prettyTime;
    }

    /**
     * The labels are set from string resources on each attach. Then the presenter is attached with
     * args, which are null if setArgs has not been called yet.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewExtensions.applyLinkStyle(getBinding().showMoreButton);
        getBinding().timeLabel.setText(getContext().getString(R.string.product_details_time));
        getBinding().publisherLabel.setText(getContext().getString(R.string.product_details_publisher));
        getBinding().itemsCountLabel.setText(getContext().getString(R.string.product_details_items_count));
        getBinding().updatedAtLabel.setText(getContext().getString(R.string.product_details_updated_at));
        getBinding().publishedAtLabel.setText(getContext().getString(R.string.product_details_published_at));
        ((SkuDetailsPresenter)presenter).attach(this, args);
    }

    @Override
    public final PresenterProvider createPresenter() {
        // Resolves the deferred presenter on first use; the getClass call rejects a null instance.
        Object instance = ((LazyPresenterProvider)getLazyPresenter()).get();
        instance.getClass();
        return (SkuDetailsPresenter)instance;
    }

    public final void setAppFlavor(AppFlavor appFlavor) {
        appFlavor.getClass();
        this.appFlavor = appFlavor;
    }

    /**
     * When the view is not yet attached, only the field is stored, and onAttachedToWindow attaches
     * the presenter with it later. When it is attached, the presenter is attached again at once
     * with the new args.
     */
    public final void setArgs(SkuDetails args) {
        this.args = args;
        WeakHashMap viewMap = ViewCompat.viewMap;
        if (isAttachedToWindow()) {
            ((SkuDetailsPresenter)presenter).attach(this, this.args);
        }
    }

    /**
     * A null value only hides the view and leaves its previous contents in place. Non-null data
     * fills the table, then the chips, then the description.
     */
    public void setData(SkuDetailsData data) {
        ViewExtensions.setVisible(this, data != null);
        if (data != null) {
            setDetailsTableRows(data);
            setContainedIn(data);
            setDescription(data);
        }
    }

    public final void setDeeplinkFactory(DeeplinkFactory deeplinkFactory) {
        deeplinkFactory.getClass();
        this.deeplinkFactory = deeplinkFactory;
    }

    public final void setLazyPresenter(LazyPresenter lazyPresenter) {
        lazyPresenter.getClass();
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPrettyTime(RelativeTimeFormatter prettyTime) {
        prettyTime.getClass();
        this.prettyTime = prettyTime;
    }

    /**
     * Mask 4 makes the full constructor replace defStyleAttr with 0.
     */
    public SkuDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    /**
     * Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
     */
    public SkuDetailsLayout(Context context) {
        this(context, (AttributeSet)null, 0, 6, (ConstructorMarker)null);
    }

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. The marker
     * argument is not read.
     */
    public SkuDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, ConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
