/*
 * Renders one SKU cover item onto a card view: which of three cover views shows, the cover images,
 * author and lector link rows, the listen button, play progress, title, club indicator, action row
 * and info box. The constructor injects its dependencies from the view's component, except in edit
 * mode, and picks how the view binding is obtained; every later access goes through getBinding.
 * setArgs stores the item in args and hands it to the presenter only while attached. Otherwise
 * onAttachedToWindow does that after wiring the click handlers. setData does the actual drawing
 * from an item, and onPrimaryClick reads the stored args to decide what to play and which events
 * to track.
 */
package com.elnetec.presentation.screen.sku.cover;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Author;
import com.elnetec.data.memory.entity.CoverPresentation;
import com.elnetec.data.memory.entity.CoverPresentationType;
import com.elnetec.data.memory.entity.Lector;
import com.elnetec.data.memory.entity.enums.ProductType;
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout;
import com.elnetec.presentation.common.widget.DetailsActionView;
import com.elnetec.presentation.common.widget.InfoBoxView;
import com.elnetec.presentation.common.widget.RoundedCoverFrameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.AppComponentImpl;
import unnamed.AppFlavor;
import unnamed.BaseMvpLayout;
import unnamed.BindingFactory;
import unnamed.CachingLazy;
import unnamed.CallbackShowcaseListener;
import unnamed.Checks;
import unnamed.ClickBindings;
import unnamed.ClubIndicatorInfo;
import unnamed.ClubInfoProvider;
import unnamed.ClubInfoProviderImpl;
import unnamed.ClubListenEvent;
import unnamed.CollectionSizes;
import unnamed.ComponentHolder;
import unnamed.ConstraintParams;
import unnamed.ContextUtils;
import unnamed.DeeplinkFactory;
import unnamed.DeeplinkFactoryImpl;
import unnamed.DeeplinkType;
import unnamed.DetailedSkuCoverArgs;
import unnamed.EditModeBindingProperty;
import unnamed.EmptyItems;
import unnamed.EmptyShowcaseListener;
import unnamed.EventTracker;
import unnamed.FontLoader;
import unnamed.ImageKind;
import unnamed.ImageRequest;
import unnamed.LayoutComponentManager;
import unnamed.LazyBindingProperty;
import unnamed.LazyValue;
import unnamed.LinkClickOrigin;
import unnamed.LinkTextArgs;
import unnamed.LinkTextView;
import unnamed.LinkTextViews;
import unnamed.ListOps;
import unnamed.ListenButtonType;
import unnamed.ListenClickEvent;
import unnamed.MainActionArgs;
import unnamed.MoreLinksHandler;
import unnamed.NoBranch;
import unnamed.ObservationArgs;
import unnamed.PicsLoader;
import unnamed.PlayProgressArgs;
import unnamed.PlayableSkuCoverArgs;
import unnamed.Presenter;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.SecondaryActionArgs;
import unnamed.ShowcaseHelper;
import unnamed.ShowcaseHelperImpl;
import unnamed.ShowcaseTarget;
import unnamed.ShowcaseViews;
import unnamed.SingleItemLists;
import unnamed.SkuAvailability;
import unnamed.SkuCoverArgs;
import unnamed.SkuCoverCallback;
import unnamed.SkuCoverClickHandler;
import unnamed.SkuCoverLayoutInjector;
import unnamed.SkuCoverLayoutWhenMappings;
import unnamed.SkuCoverPresenter;
import unnamed.SkuCoverViewMode;
import unnamed.StandardListenEvent;
import unnamed.TextChecks;
import unnamed.TextConcat;
import unnamed.TextJoin;
import unnamed.TypedSkuCoverArgs;
import unnamed.ViewBindingProperty;
import unnamed.ViewClickSource;
import unnamed.ViewComponentImpl;
import unnamed.ViewEnvironment;
import unnamed.ViewEnvironmentConfig;
import unnamed.ViewExtensions;
import unnamed.ViewRegistry;
import unnamed.ViewSkuCoverBinding;

/**
 * Implements ComponentHolder so the constructor can reach the injection graph through component().
 * Most dependency fields are public with matching setters, and their getters throw when a field is
 * still null.
 */
public final class SkuCoverLayout extends BaseMvpLayout implements ComponentHolder {
    /**
     * Holds the single property reference that getBinding passes to bindingDelegate.getValue;
     * index 0 is the only entry.
     */
    public static final PropertyRef[] bindingProperties = {new PropertyRefImpl(SkuCoverLayout.class, "binding",
            "getBinding()Lcom/elnetec/databinding/ViewSkuCoverBinding;", 0)};
    /**
     * Last item given to setArgs, null until then. onAttachedToWindow passes it to the presenter,
     * and onPrimaryClick reads it to choose what to play.
     */
    public SkuCoverArgs args;
    /**
     * Created on the first call to component() and reused by every later call.
     */
    public LayoutComponentManager component;
    /**
     * Guards the injection block so it runs at most once for this instance.
     */
    public boolean componentInjected;
    /**
     * Set during constructor injection or through setLazyPresenter. getLazyPresenter throws while
     * this is null, which is the case in edit mode unless a setter ran.
     */
    public LazyValue lazyPresenter;
    public PicsLoader picsLoader;
    public ClubInfoProvider clubInfoProvider;
    public AppFlavor appFlavor;
    public ShowcaseHelper showcaseHelper;
    public DeeplinkFactory deeplinkFactory;
    /**
     * Fixed in the constructor: an eager binding in edit mode, a lazily created one otherwise.
     */
    public final ViewBindingProperty bindingDelegate;

    // Bit 2 of flags means the attribute set was not given.
    public SkuCoverLayout(Context context, AttributeSet attributeSet, int flags) {
        // Worked values: the two-argument constructor passes 4, and 4 & 2 is 0, so the attribute
        // set is kept; the one-argument constructor passes 6, and 6 & 2 is 2, so null goes to the
        // superclass.
        super(context, (flags & 2) != 0 ? null : attributeSet, 0);
        // Injection is skipped in edit mode, so the dependency fields stay null there and any
        // getter called on them would throw.
        if (!isInEditMode() && !componentInjected) {
            componentInjected = true;
            // component() builds the LayoutComponentManager on first use; its result is cast to
            // reach the presenter provider and the app-level providers.
            ViewComponentImpl viewComponent = (ViewComponentImpl) (SkuCoverLayoutInjector) component();
            // The presenter provider is wrapped rather than called here, so no presenter is built
            // until createPresenter asks for one.
            lazyPresenter = CachingLazy.of(viewComponent.skuCoverPresenterProvider);
            AppComponentImpl parentComponent = viewComponent.appComponent;
            picsLoader = (PicsLoader) parentComponent.picsLoaderProvider.get();
            clubInfoProvider = (ClubInfoProvider) parentComponent.clubInfoProviderProvider.get();
            appFlavor = (AppFlavor) parentComponent.appFlavorProvider.get();
            showcaseHelper = (ShowcaseHelper) parentComponent.showcaseHelperProvider.get();
            deeplinkFactory = (DeeplinkFactory) parentComponent.deeplinkFactoryProvider.get();
        }
        ViewBindingProperty delegate;
        // In edit mode the binding is bound to this view right away. Outside it,
        // LazyBindingProperty defers creation until getBinding first asks for the value.
        if (isInEditMode()) {
            ViewSkuCoverBinding binding = ViewSkuCoverBinding.bind(this);
            delegate = new EditModeBindingProperty(17, binding);
        } else {
            delegate = new LazyBindingProperty(3, new BindingFactory(1, 5));
        }
        bindingDelegate = delegate;
    }

    /**
     * Passes 4, which leaves bit 2 clear, so the given attribute set reaches the superclass.
     */
    public SkuCoverLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4);
    }

    /**
     * Passes 6, which has bit 2 set, so the null attribute set is used regardless.
     */
    public SkuCoverLayout(Context context) {
        this(context, null, 6);
    }

    /**
     * Puts every view in the given list into the authors container. setAuthorsAndLectors caps that
     * container at three items plus a more link.
     */
    public static final void showAllAuthors(SkuCoverLayout skuCoverLayout, List authors) {
        ViewExtensions.replaceChildren(skuCoverLayout.getBinding().authorsContainer, authors);
    }

    /**
     * Lector counterpart of showAllAuthors: replaces the lectors container's children with the
     * whole list.
     */
    public static final void showAllLectors(SkuCoverLayout skuCoverLayout, List lectors) {
        ViewExtensions.replaceChildren(skuCoverLayout.getBinding().lectorsContainer, lectors);
    }

    /**
     * Static helper that resets the observe action of the given layout.
     */
    public static final void resetObservations(SkuCoverLayout skuCoverLayout) {
        skuCoverLayout.getBinding().observeAction.reset();
    }

    /**
     * Every binding access in the class goes through here. Outside edit mode, the first call is
     * what creates the binding.
     */
    private final ViewSkuCoverBinding getBinding() {
        PropertyRef property = bindingProperties[0];
        return (ViewSkuCoverBinding) bindingDelegate.getValue(property, this);
    }

    private final void setActions(SkuCoverArgs item) {
        // Left and right padding come from the item's actionsPadding converted to pixels, while
        // top and bottom use a fixed dimension resource.
        int paddingLateral = ContextUtils.toPixels(getContext(), item.getActionsPadding());
        int paddingVertical = getContext().getResources().getDimensionPixelSize(R.dimen.space_large);
        getBinding().actionsContainer.setPadding(paddingLateral, paddingVertical, paddingLateral, paddingVertical);
        // The rating and observe actions need both the item's flag and the matching flavor switch.
        // The main, secondary and sample actions follow the item alone.
        boolean ajoutLikeVisible = item.isRateable() && getAppFlavor().isRatingsAndReviewsEnabled();
        boolean observVisible = item.isObservable() && getAppFlavor().isObservationsEnabled();
        boolean mainActionVisible = item.isMainActionVisible();
        boolean secondaryActionVisible = item.isSecondaryActionVisible();
        boolean sampleVisible = item.isSampleVisible();
        // If all five actions are hidden, the whole container is hidden as well, so an empty
        // padded row never shows.
        boolean anyActionVisible = ajoutLikeVisible || observVisible || mainActionVisible || secondaryActionVisible
                || sampleVisible;
        ViewExtensions.setVisible(getBinding().actionsContainer, anyActionVisible);
        ViewExtensions.setVisible(getBinding().ratingAction, ajoutLikeVisible);
        if (ajoutLikeVisible) {
            // Only DetailedSkuCoverArgs carries an average rating. For other item types the rating
            // action can be visible while its icon and text stay as they were.
            DetailedSkuCoverArgs detailedArgs = item instanceof DetailedSkuCoverArgs ? (DetailedSkuCoverArgs) item : null;
            if (detailedArgs != null) {
                String avgRating = detailedArgs.averageRating;
                // A non-blank average picks the star drawable without margins, and a blank one
                // picks the plain star; the text is set to the value either way.
                getBinding().ratingAction.setIconResId(
                        !TextChecks.isBlank(avgRating) ? R.drawable.vic_custom_star_no_margins : R.drawable.vic_custom_star);
                getBinding().ratingAction.setIconText(avgRating);
                DetailsActionView detailsActionView = getBinding().ratingAction;
                String format = getContext().getString(R.string.accessibility_average_rating_out_of_5);
                // The accessibility format string receives the rating as its only argument; copyOf
                // with length 1 yields the same one-element array.
                detailsActionView.setIconTextContentDescription(
                        String.format(format, Arrays.copyOf(new Object[]{avgRating}, 1)));
            }
        }
        ViewExtensions.setVisible(getBinding().observeAction, observVisible);
        if (observVisible) {
            // Each visible action gets fresh args built from the sku id and view mode. A hidden
            // action keeps whatever args it had before.
            getBinding().observeAction.setArgs(new ObservationArgs(item.getSkuId(), item.getViewMode()));
        }
        ViewExtensions.setVisible(getBinding().mainAction, mainActionVisible);
        if (mainActionVisible) {
            getBinding().mainAction.setArgs(new MainActionArgs(item.getSkuId(), item.getViewMode()));
        }
        ViewExtensions.setVisible(getBinding().secondaryAction, secondaryActionVisible);
        if (secondaryActionVisible) {
            getBinding().secondaryAction.setArgs(new SecondaryActionArgs(item.getSkuId(), item.getViewMode()));
        }
        ViewExtensions.setVisible(getBinding().sampleAction, sampleVisible);
        if (sampleVisible) {
            getBinding().sampleAction.setTitleTextContentDescription(getContext().getString(R.string.button_listen_free_sample));
        }
        // The reviews description is applied whether or not the rating action is visible.
        getBinding().ratingAction.setTitleTextContentDescription(getContext().getString(R.string.accessibility_reviews));
    }

    /**
     * Builds the author row and then the lector row the same way: one link view per person, joined
     * with a header, capped at three items plus a "more" link, then swapped into the container.
     * The header counts toward the cap of three. For example, four authors plus the header make
     * five items, so the first three are kept and a link reading more (+2) is appended. Two
     * authors plus the header make exactly three, so no more link is added.
     */
    private final void setAuthorsAndLectors(SkuCoverArgs item) {
        String title = TextConcat.concat(getContext().getString(R.string.product_details_author), ":");
        LinkTextView authorHeader = LinkTextViews.create(title, getContext(), null);
        Iterable authors = item.getAuthors();
        // Shared empty list used when there are no authors, so no new list is allocated for that
        // case.
        List empty = EmptyItems.INSTANCE;
        List authorViews;
        if (authors != null) {
            // Initial capacity comes from CollectionSizes.sizeOrDefault, with 10 as the fallback.
            ArrayList views = new ArrayList<>(CollectionSizes.sizeOrDefault(authors, 10));
            authorViews = views;
            for (Author author : (Iterable<Author>) authors) {
                Context context = getContext();
                DeeplinkFactory linkFactory = getDeeplinkFactory();
                SkuCoverViewMode viewMode = item.getViewMode();
                LinkTextView view = new LinkTextView(context);
                String name = author.getName();
                String contentDescription = TextJoin.join(context.getString(R.string.accessibility_author), " ", author.getName());
                String id = author.getId();
                DeeplinkFactoryImpl factoryImpl = (DeeplinkFactoryImpl) linkFactory;
                // The deeplink is built from the AUTHOR type and the author's id; the other
                // arguments are passed as they stand.
                String deeplink = DeeplinkFactory.create(factoryImpl, DeeplinkType.AUTHOR, id, null, null, null, 60);
                // Each link carries the item's view mode as its click origin.
                LinkClickOrigin origin = new LinkClickOrigin(viewMode);
                // The content description joins the accessibility label and the name with a space,
                // so screen readers announce the role before the name.
                view.setArgs(new LinkTextArgs(name, false, contentDescription, deeplink, origin));
                views.add(view);
            }
        } else {
            authorViews = empty;
        }
        // The header is added only when there is at least one entry.
        Collection authorItems;
        // With no author views the header is dropped too, so authorItems is empty and the row is
        // hidden below.
        if (authorViews.isEmpty()) {
            authorItems = empty;
        } else {
            authorItems = ListOps.concat(authorViews, SingleItemLists.of(authorHeader));
        }
        int authorCount = authorItems.size();
        if (authorCount > 3) {
            String moreString = getContext().getString(R.string.product_details_more) + " (+" + (authorCount - 3) + ")";
            LinkTextView moreView = LinkTextViews.create(moreString, getContext(),
                    new MoreLinksHandler(this, (List) authorItems, 0));
            // Keeps the first three items and appends the more link, giving four children in all.
            authorItems = ListOps.append(ListOps.take(3, (List) authorItems), moreView);
        }
        ViewExtensions.replaceChildren(getBinding().authorsContainer, (List) authorItems);
        // Visibility follows authorViews, the people alone, not the item count that includes the
        // header.
        ViewExtensions.setVisible(getBinding().authorsContainer, !authorViews.isEmpty());
        String lectorTitle = TextConcat.concat(getContext().getString(R.string.product_details_lector), ":");
        LinkTextView lectorHeader = LinkTextViews.create(lectorTitle, getContext(), null);
        // Same procedure as the authors, using lector names, the LECTOR deeplink type and the
        // lector accessibility label.
        Iterable lectors = item.getLectors();
        List lectorViews;
        if (lectors != null) {
            ArrayList views = new ArrayList<>(CollectionSizes.sizeOrDefault(lectors, 10));
            lectorViews = views;
            for (Lector lector : (Iterable<Lector>) lectors) {
                Context context = getContext();
                DeeplinkFactory linkFactory = getDeeplinkFactory();
                SkuCoverViewMode viewMode = item.getViewMode();
                LinkTextView view = new LinkTextView(context);
                String name = lector.getName();
                String contentDescription = TextJoin.join(context.getString(R.string.accessibility_lector), " ", lector.getName());
                String id = lector.getId();
                DeeplinkFactoryImpl factoryImpl = (DeeplinkFactoryImpl) linkFactory;
                // The deeplink is built from the LECTOR type and the lector's id; the other
                // arguments are passed as they stand.
                String deeplink = DeeplinkFactory.create(factoryImpl, DeeplinkType.LECTOR, id, null, null, null, 60);
                LinkClickOrigin origin = new LinkClickOrigin(viewMode);
                view.setArgs(new LinkTextArgs(name, false, contentDescription, deeplink, origin));
                views.add(view);
            }
        } else {
            lectorViews = empty;
        }
        // Stays the shared empty list, without the header, when no lector views were built.
        List lectorItems = empty;
        if (!lectorViews.isEmpty()) {
            lectorItems = ListOps.concat(lectorViews, SingleItemLists.of(lectorHeader));
        }
        int lectorCount = lectorItems.size();
        // Same cap as authors. Three lectors plus the header give four items, so three are kept
        // and more (+1) is appended.
        if (lectorCount > 3) {
            String moreString2 = getContext().getString(R.string.product_details_more) + " (+" + (lectorCount - 3) + ")";
            LinkTextView moreView = LinkTextViews.create(moreString2, getContext(), new MoreLinksHandler(this, lectorItems, 1));
            lectorItems = ListOps.append(ListOps.take(3, lectorItems), moreView);
        }
        ViewExtensions.replaceChildren(getBinding().lectorsContainer, lectorItems);
        // Visibility depends only on whether any lector views exist.
        ViewExtensions.setVisible(getBinding().lectorsContainer, !lectorViews.isEmpty());
    }

    private final void setCoverAlpha(SkuCoverArgs item) {
        // Dimmed items draw each cover view at 40 percent opacity, and full opacity otherwise;
        // setTitle applies the same factor to the title.
        getBinding().roundedCover.setAlpha(item.isDimmed() ? 0.4F : 1.0F);
        getBinding().plainCover.setAlpha(item.isDimmed() ? 0.4F : 1.0F);
        getBinding().backgroundCover.setAlpha(item.isDimmed() ? 0.4F : 1.0F);
    }

    private final void setPlayProgress(SkuCoverArgs item) {
        // Only detailed items get play progress, keyed by their sku id. Playable and typed items
        // clear it with null. Any other type hits NoBranch.fail and returns before setArgs.
        PlayProgressLayout playProgressView = getBinding().playProgress;
        PlayProgressArgs ppvm;
        if (item instanceof DetailedSkuCoverArgs) {
            ppvm = new PlayProgressArgs(((DetailedSkuCoverArgs) item).skuId);
        } else {
            if (!(item instanceof PlayableSkuCoverArgs) && !(item instanceof TypedSkuCoverArgs)) {
                NoBranch.fail();
                return;
            }
            ppvm = null;
        }
        playProgressView.setArgs(ppvm);
    }

    private final void setPrimaryButton(SkuCoverArgs item) {
        // PLAYER mode always hides the button (8 is View.GONE). PRODUCT_CARD chooses between
        // hidden, disabled and the full play button. Any other mode goes to NoBranch.fail.
        SkuCoverViewMode viewMode = item.getViewMode();
        switch (viewMode) {
            case PLAYER:
                getBinding().listenButton.setVisibility(8);
                return;
            case PRODUCT_CARD: {
                ListenButtonType buttonType = item.getListenButtonType();
                // With no button type the button is hidden and none of its other properties are
                // touched.
                if (buttonType == null) {
                    getBinding().listenButton.setVisibility(8);
                    return;
                }
                // The disabled state only swaps the text and turns off clicks. It returns before
                // visibility, colours and the icon are set, so those keep their previous values.
                if (item.getListenButtonType() == ListenButtonType.DISABLED) {
                    getBinding().listenButton.setText(getContext().getString(R.string.button_listen_audiobook_disabled));
                    getBinding().listenButton.setClickable(false);
                    return;
                }
                // The sample action view takes over this case, so the listen button is hidden.
                if (item.getListenButtonType() == ListenButtonType.SAMPLE_ACTION_VIEW) {
                    getBinding().listenButton.setVisibility(8);
                    return;
                }
                // Club members get the club colours when both the button type and the flavor allow it.
                boolean clubColored = false;
                // Membership is checked first; the button type and flavor switch are consulted
                // only for members.
                if (((ClubInfoProviderImpl) getClubInfoProvider()).isClubMember()) {
                    ListenButtonType clubButtonType = item.getListenButtonType();
                    clubColored = clubButtonType != null && clubButtonType.isClubColorOnListenButton()
                            && getAppFlavor().isListenButtonClubColorEnabled();
                }
                // Club colouring gives white text on the themed background; otherwise the text is
                // black_a87 on white.
                int backgroundTint = R.color.white;
                int textColorRes = clubColored ? R.color.white : R.color.black_a87;
                int colorId = getContext().getColor(textColorRes);
                if (clubColored) {
                    backgroundTint = R.color.themed_attachment_progress_bg;
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The play icon is sized to 18dp square and tinted with the text colour, so icon
                // and label match in both colour schemes.
                Drawable drawable = getBinding().root.getContext().getDrawable(R.drawable.vic_custom_play_arrow);
                ImageSpan span = null;
                if (drawable != null) {
                    int size = ContextUtils.dpToPx(getResources(), 18.0F);
                    drawable.setBounds(0, 0, size, size);
                    drawable.setTint(colorId);
                    span = new ImageSpan(drawable, 2);
                }
                String playString = getBinding().root.getContext().getString(R.string.button_listen);
                if (span != null) {
                    // A single space carries the icon span, so the icon sits before the label. If
                    // the drawable is missing, only the label is added.
                    ssb.append(" ", span, 17);
                }
                ssb.append(playString);
                getBinding().listenButton.setText(ssb, TextView.BufferType.SPANNABLE);
                // The content description is the plain label, so accessibility reads the words
                // without the icon placeholder.
                getBinding().listenButton.setContentDescription(playString);
                getBinding().listenButton.setTextColor(colorId);
                ViewExtensions.setBackgroundTintRes(getBinding().listenButton, backgroundTint);
                // Clickability and visibility are set back explicitly because an earlier disabled
                // or hidden state may have changed them on this same view.
                getBinding().listenButton.setClickable(true);
                getBinding().listenButton.setVisibility(0);
                return;
            }
            default:
                NoBranch.fail();
                return;
        }
    }

    private final void setTitle(SkuCoverArgs item) {
        // Sets the title text and dims it with the same 0.4 factor the covers use.
        TextView titleView = getBinding().title;
        ViewEnvironmentConfig config = ViewEnvironment.config;
        titleView.setText(item.getTitle());
        getBinding().title.setAlpha(item.isDimmed() ? 0.4F : 1.0F);
    }

    // Anchors the play progress, the title and the disabled overlay to the visible cover view.
    public final void setCoverMargins(int dimenId) {
        // The argument is used as a view id, not a dimension: setData passes the id of the plain
        // or rounded cover. Play progress is pinned to that view's bottom and both sides, the
        // title sits below it, and the disabled overlay covers it on all four sides.
        View playProgressView = getBinding().playProgress;
        ViewGroup.LayoutParams layoutParams = getBinding().playProgress.getLayoutParams();
        ConstraintParams playProgressParams = (ConstraintParams) layoutParams;
        playProgressParams.bottomToBottom = dimenId;
        playProgressParams.startToStart = dimenId;
        playProgressParams.endToEnd = dimenId;
        // The mutated params are assigned back through setLayoutParams so the view picks up the
        // new constraints.
        playProgressView.setLayoutParams(playProgressParams);
        View titleView = getBinding().title;
        ViewGroup.LayoutParams layoutParams2 = getBinding().title.getLayoutParams();
        ConstraintParams titleParams = (ConstraintParams) layoutParams2;
        titleParams.topToBottom = dimenId;
        titleView.setLayoutParams(titleParams);
        View overlayView = getBinding().disabledOverlay;
        ViewGroup.LayoutParams layoutParams3 = getBinding().disabledOverlay.getLayoutParams();
        ConstraintParams overlayParams = (ConstraintParams) layoutParams3;
        overlayParams.topToTop = dimenId;
        overlayParams.bottomToBottom = dimenId;
        overlayParams.startToStart = dimenId;
        overlayParams.endToEnd = dimenId;
        overlayView.setLayoutParams(overlayParams);
    }

    public final void hideSecondaryAction() {
        // Hides the secondary action directly (8 is View.GONE). A later setActions call sets its
        // visibility again from the item.
        getBinding().secondaryAction.setVisibility(8);
    }

    public final void onPrimaryClick() {
        // Does nothing until setArgs has stored an item.
        SkuCoverArgs item = args;
        if (item != null) {
            // The presenter comes from the base layout and is cast to reach its event tracker and
            // play method.
            SkuCoverPresenter presenter = (SkuCoverPresenter) this.presenter;
            EventTracker eventBus = presenter.eventTracker;
            if (item instanceof TypedSkuCoverArgs) {
                TypedSkuCoverArgs typedArgs = (TypedSkuCoverArgs) item;
                // Typed items play only when the product is an audiobook; other product types do
                // nothing.
                if (typedArgs.productType == ProductType.AUDIOBOOK) {
                    presenter.play(typedArgs.skuId);
                    return;
                }
            } else {
                if (item instanceof DetailedSkuCoverArgs) {
                    DetailedSkuCoverArgs detailedArgs = (DetailedSkuCoverArgs) item;
                    String trackingName = detailedArgs.trackingName;
                    SkuAvailability availability = detailedArgs.availability;
                    String skuId = detailedArgs.skuId;
                    boolean purchased = availability.purchased;
                    boolean availableInClub = availability.availableInClub;
                    // The listen event gets the sku id, the purchased flag and the inverse of club
                    // availability. A second event then records club or standard listening under
                    // the tracking name, and playback starts after both.
                    eventBus.track(new ListenClickEvent(skuId, purchased, !availableInClub));
                    if (availableInClub) {
                        eventBus.track(new ClubListenEvent(trackingName));
                    } else {
                        if (availableInClub) {
                            NoBranch.fail();
                            return;
                        }
                        eventBus.track(new StandardListenEvent(trackingName));
                    }
                    presenter.play(skuId);
                    return;
                }
                if (item instanceof PlayableSkuCoverArgs) {
                    // Playable items start playback only when they have a sku id; a null id does
                    // nothing.
                    String skuId = ((PlayableSkuCoverArgs) item).skuId;
                    if (skuId != null) {
                        presenter.play(skuId);
                        return;
                    }
                } else {
                    // Any other args type reaches NoBranch.fail.
                    NoBranch.fail();
                }
            }
        }
    }

    public final void showClubIndicatorShowcase() {
        // Shows a one-off highlight on the club indicator. It does this only when the indicator is
        // attached, visible, and its context resolves to an activity; otherwise nothing happens.
        ShowcaseHelper showcaseHelper = getShowcaseHelper();
        Context context = getContext();
        View view = getBinding().clubIndicator;
        WeakHashMap registry = ViewRegistry.registry;
        if (view.isAttachedToWindow() && ViewExtensions.isVisible(view)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                String top = context.getString(R.string.view_showcase_club_indicator_top);
                String bottom = context.getString(R.string.view_showcase_club_indicator_bottom);
                ShowcaseTarget target = new ShowcaseTarget(view, top, bottom);
                target.outerCircleColorRes = R.color.themed_showcase_bg;
                target.titleTextColorRes = R.color.white;
                target.descriptionTextColorRes = R.color.white;
                target.outerCircleAlpha = 0.87F;
                target.id = 0;
                target.transparentTarget = true;
                Typeface typeface = null;
                // FontLoader.load can throw NotFoundException. Catching it keeps the showcase
                // working, and a null typeface leaves the title and description typefaces unset.
                try {
                    typeface = FontLoader.load(context, R.font.themed_font_regular);
                } catch (Resources.NotFoundException e) {
                    // falls back to the default typeface
                }
                if (typeface != null) {
                    target.titleTypeface = typeface;
                    target.descriptionTypeface = typeface;
                }
                // The shown showcase is registered against the indicator view, and the empty
                // listener means dismissing it triggers nothing here.
                ShowcaseHelperImpl.track(ShowcaseViews.show(activity, target, new EmptyShowcaseListener()), view);
            }
        }
    }

    public final void setDisabledState(boolean disabled) {
        // Disabled state draws the listen button and sample action at half opacity and shows the
        // overlay. Only the sample action loses clickability; the listen button's clickability is
        // left to setPrimaryButton.
        getBinding().listenButton.setAlpha(disabled ? 0.5F : 1.0F);
        ViewExtensions.setVisible(getBinding().disabledOverlay, disabled);
        getBinding().sampleAction.setAlpha(disabled ? 0.5F : 1.0F);
        getBinding().sampleAction.setClickable(!disabled);
    }

    public final void showObservationsShowcase() {
        // Same preconditions as the club indicator showcase, but anchored on the observe action.
        // It also sets a white target circle and passes a listener built around a callback that
        // refers back to this layout.
        ShowcaseHelper showcaseHelper = getShowcaseHelper();
        Context context = getContext();
        View view = getBinding().observeAction;
        SkuCoverCallback callback = new SkuCoverCallback(0, this);
        WeakHashMap registry = ViewRegistry.registry;
        if (view.isAttachedToWindow() && ViewExtensions.isVisible(view)) {
            Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                String top = context.getString(R.string.view_showcase_observation_top);
                String bottom = context.getString(R.string.view_showcase_observation_bottom);
                ShowcaseTarget target = new ShowcaseTarget(view, top, bottom);
                target.outerCircleColorRes = R.color.themed_showcase_bg;
                target.targetCircleColorRes = R.color.white;
                target.titleTextColorRes = R.color.white;
                target.descriptionTextColorRes = R.color.white;
                target.outerCircleAlpha = 0.87F;
                Typeface typeface = null;
                try {
                    // A missing font resource is caught so the showcase still appears; the
                    // typefaces stay unset when loading fails.
                    typeface = FontLoader.load(context, R.font.themed_font_regular);
                } catch (Resources.NotFoundException e) {
                    // falls back to the default typeface
                }
                if (typeface != null) {
                    target.titleTypeface = typeface;
                    target.descriptionTypeface = typeface;
                }
                ShowcaseHelperImpl.track(ShowcaseViews.show(activity, target, new CallbackShowcaseListener(callback, 1)), view);
            }
        }
    }

    @Override
    public final Object component() {
        // Builds the component manager on first use and reuses it for every later call.
        LayoutComponentManager chain = this.component;
        if (chain == null) {
            chain = new LayoutComponentManager(this);
            this.component = chain;
        }
        return chain.component();
    }

    public final AppFlavor getAppFlavor() {
        // Checks.throwUninitialized reports the field name. The following throw null guarantees
        // the method never returns null even if that call returned normally; the other dependency
        // getters follow the same pattern.
        AppFlavor appFlavor = this.appFlavor;
        if (appFlavor == null) {
            Checks.throwUninitialized("appFlavor");
            throw null;
        }
        return appFlavor;
    }

    public final SkuCoverArgs getArgs() {
        return args;
    }

    public final ClubInfoProvider getClubInfoProvider() {
        ClubInfoProvider clubInfoProvider = this.clubInfoProvider;
        if (clubInfoProvider == null) {
            Checks.throwUninitialized("clubInfoProvider");
            throw null;
        }
        return clubInfoProvider;
    }

    public final DeeplinkFactory getDeeplinkFactory() {
        DeeplinkFactory deeplinkFactory = this.deeplinkFactory;
        if (deeplinkFactory == null) {
            Checks.throwUninitialized("deeplinkFactory");
            throw null;
        }
        return deeplinkFactory;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_sku_cover;
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyPresenter = this.lazyPresenter;
        if (lazyPresenter == null) {
            Checks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return lazyPresenter;
    }

    public final PicsLoader getPicsLoader() {
        PicsLoader picsLoader = this.picsLoader;
        if (picsLoader == null) {
            Checks.throwUninitialized("picsLoader");
            throw null;
        }
        return picsLoader;
    }

    public final ShowcaseHelper getShowcaseHelper() {
        ShowcaseHelper showcaseHelper = this.showcaseHelper;
        if (showcaseHelper == null) {
            Checks.throwUninitialized("showcaseHelper");
            throw null;
        }
        return showcaseHelper;
    }

    @Override
    public final void onAttachedToWindow() {
        // Each click source gets a SkuCoverClickHandler with its own index: 0 for the listen
        // button, 1 for the sample action, 2 for the rating action.
        super.onAttachedToWindow();
        Button listenButton = getBinding().listenButton;
        ClickBindings.bind(this, new ViewClickSource(listenButton), new SkuCoverClickHandler(this, 0), null, null, 14);
        ClickBindings.bind(this, getBinding().sampleAction.clicks(), new SkuCoverClickHandler(this, 1), null, null, 14);
        ClickBindings.bind(this, getBinding().ratingAction.clicks(), new SkuCoverClickHandler(this, 2), null, null, 14);
        // Cover images are cleared on attach so a previous item's pictures are not left in the
        // views; the background and plain covers are clipped to their outlines.
        getBinding().backgroundCover.setImageDrawable(null);
        getBinding().plainCover.setImageDrawable(null);
        getBinding().roundedCover.getCoverImage().setImageDrawable(null);
        getBinding().backgroundCover.setClipToOutline(true);
        getBinding().plainCover.setClipToOutline(true);
        ((SkuCoverPresenter) presenter).bind(this, args);
    }

    @Override
    public final Presenter createPresenter() {
        // Resolves the presenter through lazyPresenter; getLazyPresenter throws if injection never
        // set it.
        LazyValue provider = getLazyPresenter();
        return (SkuCoverPresenter) ((CachingLazy) provider).get();
    }

    public final void setAppFlavor(AppFlavor appFlavor) {
        this.appFlavor = appFlavor;
    }

    public final void setArgs(SkuCoverArgs skuCoverArgs) {
        // The item is always stored, but the presenter is told only while attached. When detached,
        // onAttachedToWindow performs the bind later with the stored value.
        args = skuCoverArgs;
        WeakHashMap registry = ViewRegistry.registry;
        if (isAttachedToWindow()) {
            ((SkuCoverPresenter) presenter).bind(this, args);
        }
    }

    public final void setClubInfoProvider(ClubInfoProvider clubInfoProvider) {
        this.clubInfoProvider = clubInfoProvider;
    }

    public void setData(SkuCoverArgs item) {
        // A null item hides the whole layout and nothing else runs; the child views keep their
        // last contents.
        ViewExtensions.setVisible(this, item != null);
        if (item != null) {
            // PLAYER mode hides all three cover views and skips the transition names and anchoring
            // below.
            if (item.getViewMode() == SkuCoverViewMode.PLAYER) {
                getBinding().backgroundCover.setVisibility(8);
                getBinding().plainCover.setVisibility(8);
                getBinding().roundedCover.setVisibility(8);
            } else {
                CoverPresentation presentation = item.getCoverPresentation();
                CoverPresentationType coverPresentationType;
                if (presentation != null) {
                    coverPresentationType = presentation.getCoverPresentationType();
                } else {
                    coverPresentationType = null;
                }
                int presentationIndex;
                // A missing presentation or presentation type maps to -1. That case chooses
                // between the plain and rounded cover using hasPlainCover.
                if (coverPresentationType == null) {
                    presentationIndex = -1;
                } else {
                    // The mapping table turns the enum ordinal into a branch number. Branch 1
                    // shows the background and plain covers, branch 2 shows only the plain cover,
                    // and any other value ends in NoBranch.fail.
                    presentationIndex = SkuCoverLayoutWhenMappings.$SwitchMap$com$elnetec$data$memory$entity$CoverPresentationType[coverPresentationType.ordinal()];
                }
                if (presentationIndex != -1) {
                    if (presentationIndex != 1) {
                        if (presentationIndex != 2) {
                            NoBranch.fail();
                            return;
                        }
                        getBinding().roundedCover.setVisibility(8);
                        getBinding().backgroundCover.setVisibility(8);
                        getBinding().plainCover.setVisibility(0);
                    } else {
                        getBinding().roundedCover.setVisibility(8);
                        getBinding().backgroundCover.setVisibility(0);
                        getBinding().plainCover.setVisibility(0);
                    }
                } else if (item.hasPlainCover()) {
                    getBinding().roundedCover.setVisibility(8);
                    getBinding().backgroundCover.setVisibility(8);
                    getBinding().plainCover.setVisibility(0);
                } else {
                    getBinding().backgroundCover.setVisibility(8);
                    getBinding().plainCover.setVisibility(8);
                    getBinding().roundedCover.setVisibility(0);
                }
                String skuId = item.getSkuId();
                RoundedCoverFrameView roundedCover = getBinding().roundedCover;
                View coverImage = getBinding().roundedCover.getCoverImage();
                View plainCover = getBinding().plainCover;
                // The shared element transition goes to whichever cover view is shown.
                if (ViewEnvironment.transitionsEnabled) {
                    // The shared element name is cover_ followed by the sku id; an id of 42 gives
                    // cover_42.
                    String transitionName = "cover_".concat(skuId);
                    boolean roundedVisible = ViewExtensions.isVisible(roundedCover);
                    // The name goes to the rounded cover's image when it is visible and to the
                    // plain cover otherwise. The other view is cleared so the two never share a
                    // name.
                    coverImage.setTransitionName(roundedVisible ? transitionName : null);
                    plainCover.setTransitionName(roundedVisible ? null : transitionName);
                }
                // The anchor view is chosen from hasPlainCover alone, not from the presentation
                // branch above.
                if (item.hasPlainCover()) {
                    setCoverMargins(getBinding().plainCover.getId());
                } else {
                    setCoverMargins(getBinding().roundedCover.getId());
                }
            }
            // Alpha is applied in every view mode, including PLAYER where the covers are hidden.
            setCoverAlpha(item);
            // Image loading follows the same branching as visibility. PLAYER loads nothing, and
            // each PRODUCT_CARD branch targets only the views it made visible.
            switch (item.getViewMode()) {
                case PLAYER:
                    break;
                case PRODUCT_CARD: {
                    CoverPresentation presentation = item.getCoverPresentation();
                    CoverPresentationType coverPresentationType;
                    if (presentation != null) {
                        coverPresentationType = presentation.getCoverPresentationType();
                    } else {
                        coverPresentationType = null;
                    }
                    int presentationIndex;
                    if (coverPresentationType == null) {
                        presentationIndex = -1;
                    } else {
                        presentationIndex = SkuCoverLayoutWhenMappings.$SwitchMap$com$elnetec$data$memory$entity$CoverPresentationType[coverPresentationType.ordinal()];
                    }
                    if (presentationIndex != -1) {
                        if (presentationIndex != 1) {
                            if (presentationIndex == 2) {
                                PicsLoader picsLoader = getPicsLoader();
                                // Branch 2 loads the presentation's main cover into the plain
                                // view, with the item's own cover URL as a placeholder request.
                                String mainCoverUrl = item.getCoverPresentation().getMainCoverUrl();
                                ImageRequest cover = new ImageRequest(mainCoverUrl, ImageKind.COVER);
                                ImageView secondaryCover = getBinding().plainCover;
                                String coverUrl = item.getCoverUrl();
                                ImageRequest placeholder = new ImageRequest(coverUrl, ImageKind.COVER);
                                PicsLoader.load(picsLoader, cover, secondaryCover, placeholder, 8);
                                break;
                            }
                            NoBranch.fail();
                            return;
                        }
                        PicsLoader picsLoader2 = getPicsLoader();
                        String overlayCoverUrl = item.getCoverPresentation().getOverlayCoverUrl();
                        // Branch 1 needs an overlay URL; requireNonNull throws
                        // NullPointerException when it is missing.
                        Objects.requireNonNull(overlayCoverUrl);
                        ImageRequest overlay = new ImageRequest(overlayCoverUrl, ImageKind.IMAGE);
                        ImageView secondaryCover2 = getBinding().plainCover;
                        String pictureUrl = item.getCoverUrl();
                        ImageRequest placeholder2 = new ImageRequest(pictureUrl, ImageKind.COVER);
                        // The overlay is requested as an image, not a cover, into the plain view.
                        // The main cover is then loaded into the background view without a
                        // placeholder.
                        PicsLoader.loadWithListener(picsLoader2, overlay, secondaryCover2, placeholder2, null, 8);
                        PicsLoader backgroundLoader = getPicsLoader();
                        String mainCoverUrl = item.getCoverPresentation().getMainCoverUrl();
                        PicsLoader.load(backgroundLoader, new ImageRequest(mainCoverUrl, ImageKind.COVER),
                                getBinding().backgroundCover, null, 12);
                        break;
                    }
                    // Without a presentation, the item's cover URL goes to whichever of the plain
                    // or rounded views was made visible above.
                    if (item.hasPlainCover()) {
                        PicsLoader.load(getPicsLoader(), new ImageRequest(item.getCoverUrl(), ImageKind.COVER),
                                getBinding().plainCover, null, 12);
                        break;
                    }
                    PicsLoader.load(getPicsLoader(), new ImageRequest(item.getCoverUrl(), ImageKind.COVER),
                            getBinding().roundedCover.getCoverImage(), null, 12);
                    break;
                }
                default:
                    NoBranch.fail();
                    return;
            }
            // These four steps run for every non-null item in any view mode that got past the
            // switch.
            setAuthorsAndLectors(item);
            setPrimaryButton(item);
            setPlayProgress(item);
            setTitle(item);
            switch (item.getViewMode()) {
                case PLAYER:
                    // The club indicator is hidden in PLAYER mode; in PRODUCT_CARD it is shown
                    // only when the item has indicator info.
                    getBinding().clubIndicator.setVisibility(8);
                    break;
                case PRODUCT_CARD: {
                    ViewExtensions.setVisible(getBinding().clubIndicator, item.getClubIndicator() != null);
                    ClubIndicatorInfo startingAtVM = item.getClubIndicator();
                    if (startingAtVM != null) {
                        // An icon resource is applied only when the info provides one; otherwise
                        // the previous icon stays.
                        Number startingAtIconRes = startingAtVM.getIconResId();
                        if (startingAtIconRes != null) {
                            int iconRes = startingAtIconRes.intValue();
                            getBinding().clubIndicatorIcon.setImageResource(iconRes);
                        }
                    }
                    ClubIndicatorInfo startingAtVM2 = item.getClubIndicator();
                    if (startingAtVM2 != null) {
                        float alpha = startingAtVM2.getIconAlpha();
                        getBinding().clubIndicatorIcon.setAlpha(alpha);
                    }
                    ClubIndicatorInfo startingAtVM3 = item.getClubIndicator();
                    if (startingAtVM3 != null) {
                        boolean tinted = startingAtVM3.isIconTinted();
                        // A tinted indicator gets the active icon colour; otherwise null is passed
                        // as the tint resource.
                        ViewExtensions.setTintColorRes(getBinding().clubIndicatorIcon,
                                tinted ? Integer.valueOf(R.color.daynight_icon_active) : null);
                    }
                    ClubIndicatorInfo startingAtVM4 = item.getClubIndicator();
                    if (startingAtVM4 != null) {
                        // The indicator text is looked up from a string resource id supplied by
                        // the info.
                        int text = startingAtVM4.getTextResId();
                        getBinding().clubIndicatorText.setText(getContext().getString(text));
                    }
                    break;
                }
                default:
                    NoBranch.fail();
                    return;
            }
            setActions(item);
            // Typed items leave the info box untouched, and playable items do as well. Any other
            // type that is not detailed reaches NoBranch.fail.
            if (!(item instanceof TypedSkuCoverArgs)) {
                if (item instanceof DetailedSkuCoverArgs) {
                    InfoBoxView infoBoxView = getBinding().infoBox;
                    DetailedSkuCoverArgs detailedArgs = (DetailedSkuCoverArgs) item;
                    // The box and its divider share one visibility flag.
                    boolean showInfo = detailedArgs.infoBoxVisible;
                    ViewExtensions.setVisible(infoBoxView, showInfo);
                    ViewExtensions.setVisible(getBinding().infoBoxDivider, showInfo);
                    String info = detailedArgs.infoMessage;
                    // A message and its link listener (handler index 3) are set only when
                    // infoMessage is non-null; otherwise the box keeps its previous message.
                    if (info != null) {
                        getBinding().infoBox.setMessageLinkListener(new SkuCoverClickHandler(this, 3));
                        getBinding().infoBox.setMessage(info);
                        return;
                    }
                } else if (!(item instanceof PlayableSkuCoverArgs)) {
                    NoBranch.fail();
                }
            }
        }
    }

    /**
     * Setters such as this one replace an injected dependency; the matching getter reads whatever
     * was last stored.
     */
    public final void setDeeplinkFactory(DeeplinkFactory deeplinkFactory) {
        this.deeplinkFactory = deeplinkFactory;
    }

    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }

    public final void setShowcaseHelper(ShowcaseHelper showcaseHelper) {
        this.showcaseHelper = showcaseHelper;
    }
}
