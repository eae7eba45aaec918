/*
 * Renders one product entry of a pack as a view that gets its dependencies by injection and works
 * with a presenter. Args go in through setArgs, which stores them and binds them at once only if
 * the view is attached; otherwise onAttachedToWindow binds them later. Binding wraps the args in
 * PackElementData and fills the subviews through setData. For active entries it also subscribes
 * the presenter to player state so that setData can run again with a new playing flag. Clicks and
 * long clicks go to PackElementClickHandler instances, and the presenter-backed callbacks at the
 * end open details or log a click link.
 */
package com.elnetec.presentation.screen.sku.packelement;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Product;
import com.elnetec.data.memory.entity.enums.ProductType;
import com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressLayout;
import com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.AppComponent;
import unnamed.BasePresenter;
import unnamed.ClickLinkBuilder;
import unnamed.ClickSource;
import unnamed.CollectionJoin;
import unnamed.ComponentHolder;
import unnamed.DefaultClickLinkBuilder;
import unnamed.DelegatedProperty;
import unnamed.Dimensions;
import unnamed.DoubleCheckLazy;
import unnamed.EditModeBindingDelegate;
import unnamed.EventStream;
import unnamed.Exhaustive;
import unnamed.ImageKind;
import unnamed.ImageRequest;
import unnamed.LateinitChecks;
import unnamed.LazyValue;
import unnamed.LinkHandling;
import unnamed.NamedPropertyRef;
import unnamed.OpenSource;
import unnamed.PackElementArgs;
import unnamed.PackElementBindingInflater;
import unnamed.PackElementClickHandler;
import unnamed.PackElementData;
import unnamed.PackElementLayoutInjector;
import unnamed.PackElementPresenter;
import unnamed.PicsLoader;
import unnamed.PlayProgressArgs;
import unnamed.PlayStateCallback;
import unnamed.PresenterLayout;
import unnamed.PrettyTimeFormatter;
import unnamed.PropertyDelegate;
import unnamed.SkuNavigator;
import unnamed.SkuNavigatorImpl;
import unnamed.Strings;
import unnamed.Subscriptions;
import unnamed.TextFormatters;
import unnamed.ViewBindingDelegate;
import unnamed.ViewClickStream;
import unnamed.ViewCompatState;
import unnamed.ViewComponent;
import unnamed.ViewComponentHolder;
import unnamed.ViewEventStreams;
import unnamed.ViewExtensions;
import unnamed.ViewPackElementBinding;

/**
 * Holds a ViewComponentHolder, so generatedComponent can serve as the injector for this view and
 * returns the holder's component.
 */
public final class PackElementLayout extends PresenterLayout implements ComponentHolder {

    /**
     * One-element property-reference array passed as the key to bindingDelegate; getBinding always
     * uses element 0.
     */
    public static final DelegatedProperty[] bindingProperties = {new NamedPropertyRef(PackElementLayout.class, "binding",
            "getBinding()Lcom/elnetec/databinding/ViewPackElementBinding;", 0)};

    /**
     * Created on the first generatedComponent call and reused after that, so the view has one
     * holder for its whole life.
     */
    public ViewComponentHolder componentHolder;
    /**
     * The last args given to setArgs, or null, which hides the view the next time it is bound.
     */
    public PackElementArgs args;
    /**
     * Keeps the injection block in the constructor from running more than once for this instance.
     */
    public boolean initialized;
    /**
     * Filled only when injection runs, so these fields stay null in edit mode; their getters below
     * fail instead of returning null.
     */
    public LazyValue lazyPresenter;
    public PrettyTimeFormatter prettyTime;
    public PicsLoader picsLoader;
    /**
     * Final and chosen once in the constructor: a direct binding in edit mode, otherwise an
     * inflating delegate.
     */
    public final PropertyDelegate bindingDelegate;

    @Override
    public int getLayoutRes() {
        return R.layout.view_pack_element;
    }

    /**
     * Resolves the binding through the delegate on every call instead of caching it in a field
     * here.
     */
    private final ViewPackElementBinding getBinding() {
        return (ViewPackElementBinding) bindingDelegate.getValue(bindingProperties[0], this);
    }

    public PackElementLayout(Context context) {
        // 6 & 2 = 2, so the three-argument constructor passes null attributes to super.
        this(context, null, 6);
    }

    public PackElementLayout(Context context, AttributeSet attrs) {
        // 4 & 2 = 0, so the given attrs reach super unchanged.
        this(context, attrs, 4);
    }

    // defaultsMask bit 2 means no attribute set was passed
    public PackElementLayout(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        // Injection is skipped in edit mode, so lazyPresenter, prettyTime and picsLoader stay null
        // there.
        if (!isInEditMode() && !initialized) {
            initialized = true;
            ViewComponent component = (ViewComponent) (PackElementLayoutInjector) generatedComponent();
            // Wraps the presenter provider, so the presenter is only requested when
            // createPresenter first calls get.
            lazyPresenter = DoubleCheckLazy.of(component.packElementPresenterProvider);
            AppComponent appComponent = component.appComponent;
            prettyTime = (PrettyTimeFormatter) appComponent.prettyTimeProvider.get();
            picsLoader = (PicsLoader) appComponent.picsLoaderProvider.get();
        }
        PropertyDelegate delegate;
        // In edit mode the binding is bound to this view right away; at run time the delegate gets
        // an inflater instead.
        if (isInEditMode()) {
            ViewPackElementBinding binding = ViewPackElementBinding.bind(this);
            delegate = new EditModeBindingDelegate(17, binding);
        } else {
            delegate = new ViewBindingDelegate(3, new PackElementBindingInflater(1, 0));
        }
        bindingDelegate = delegate;
    }

    @Override
    public final Object generatedComponent() {
        ViewComponentHolder holder = this.componentHolder;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.componentHolder = holder;
        }
        return holder.generatedComponent();
    }

    @Override
    public final BasePresenter createPresenter() {
        // The cast depends on the constructor having stored the result of DoubleCheckLazy.of; in
        // edit mode getLazyPresenter fails instead.
        return (PackElementPresenter) ((DoubleCheckLazy) getLazyPresenter()).get();
    }

    @Override
    public final void onAttachedToWindow() {
        // super runs first so the base class finishes its attach work before the click
        // subscriptions and the binding below.
        super.onAttachedToWindow();
        LinearLayout infoLayout = getBinding().infoLayout;
        // Five subscriptions follow, each with a handler index from 0 to 4: info layout, play
        // button, card, root click and root long click.
        Subscriptions.subscribe(this, new ViewClickStream(infoLayout), new PackElementClickHandler(this, 0), null, null, 14);
        ImageButton playButton = getBinding().playButton;
        Subscriptions.subscribe(this, new ViewClickStream(playButton), new PackElementClickHandler(this, 1), null, null, 14);
        CardView cardView = getBinding().cardView;
        Subscriptions.subscribe(this, new ViewClickStream(cardView), new PackElementClickHandler(this, 2), null, null, 14);
        ConstraintLayout root = getBinding().rootLayout;
        Subscriptions.subscribe(this, new ViewClickStream(root), new PackElementClickHandler(this, 3), null, null, 14);
        Subscriptions.subscribe(this, ViewEventStreams.longClicks(getBinding().rootLayout), new PackElementClickHandler(this, 4), null, null, 14);
        // Binds the stored args on every attach, so args set while the view was detached appear
        // now.
        bindArgs(getArgs());
    }

    public final PackElementArgs getArgs() {
        return args;
    }

    /**
     * Always stores the args, but binds only while attached; a detached view waits for
     * onAttachedToWindow.
     */
    public final void setArgs(PackElementArgs newArgs) {
        this.args = newArgs;
        WeakHashMap a = ViewCompatState.viewMap;
        if (isAttachedToWindow()) {
            bindArgs(newArgs);
        }
    }

    /**
     * Null args cancel the play-state subscription and hide the view through setData(null).
     * Otherwise the data starts with isPlaying false, and only active entries subscribe to player
     * state under the shared key "playstate_sub_id". An inactive entry unsubscribes that key, so
     * an earlier active binding of this view stops feeding updates.
     */
    public final void bindArgs(PackElementArgs packArgs) {
        PackElementPresenter presenter = (PackElementPresenter) this.presenter;
        if (packArgs == null) {
            presenter.unsubscribe("playstate_sub_id");
            setData(null);
            return;
        }
        PackElementData data = new PackElementData(packArgs, false);
        setData(data);
        if (packArgs.isActive) {
            EventStream playStates = presenter.playerRepository.stateStore.observeState();
            // PlayStateCallback gets both the data and this view, so it can rebind the entry from
            // player state changes.
            Subscriptions.subscribe(presenter, playStates, new PlayStateCallback(13, data, this), null, "playstate_sub_id", 6);
        } else {
            presenter.unsubscribe("playstate_sub_id");
        }
    }

    /**
     * Null data only hides the view and leaves the subviews as they were; non-null data shows it
     * and rewrites every field below.
     */
    public void setData(final PackElementData data) {
        ViewExtensions.setVisible(this, data != null);
        if (data != null) {
            final PackElementArgs packArgs = data.args;
            final boolean isPlaying = data.isPlaying;
            final Product product = packArgs.product;
            // Active entries get a flat contrast background, while the rest get the themed ripple
            // background.
            if (packArgs.isActive) {
                View root = getBinding().rootLayout;
                Context context = getContext();
                root.setBackgroundColor(context.getColor(R.color.daynight_contrast_a10));
            } else {
                if (packArgs.isActive) {
                    Exhaustive.fail();
                    return;
                }
                getBinding().rootLayout.setBackgroundResource(R.drawable.bg_ripple_themed);
            }
            // Card mode: 8 dp side padding and 4 dp top and bottom padding on the root, and the
            // covers get innerSpace and 4 + 4 = 8 dp (in pixels) as their first two margin values.
            // Visibility 0 is View.VISIBLE.
            if (packArgs.showCard) {
                Resources resources = getResources();
                int sideSpace = Dimensions.dpToPx(resources, 4.0f);
                Resources resources2 = getResources();
                int innerSpace = Dimensions.dpToPx(resources2, 8.0f);
                Resources resources3 = getResources();
                int edgeSpace = Dimensions.dpToPx(resources3, 4.0f);
                getBinding().rootLayout.setPadding(innerSpace, edgeSpace, innerSpace, edgeSpace);
                ViewExtensions.setMargins(getBinding().covers, innerSpace, sideSpace + edgeSpace, null, null, 12);
                ViewExtensions.setMargins(getBinding().infoLayout, null, null, innerSpace, edgeSpace, 3);
                getBinding().cardView.setVisibility(0);
            } else {
                // Without a card the root gets 16 dp side padding and 8 dp top and bottom padding,
                // and the card is set to 8, View.GONE.
                Resources resources4 = getResources();
                int sideSpace = Dimensions.dpToPx(resources4, 16.0f);
                Resources resources5 = getResources();
                int innerSpace = Dimensions.dpToPx(resources5, 8.0f);
                getBinding().rootLayout.setPadding(sideSpace, innerSpace, sideSpace, innerSpace);
                getBinding().cardView.setVisibility(8);
            }
            PicsLoader picsLoader = getPicsLoader();
            ImageRequest imageRequest = new ImageRequest(product.getImageUrl(), ImageKind.COVER);
            ImageView coverImage = getBinding().covers.getCoverImage();
            PicsLoader.load(picsLoader, imageRequest, coverImage, null, 12);
            DownloadProgressLayout downloadProgress = getBinding().badges.getDownloadProgress();
            // Only audiobooks pass their id to the download progress; every other type clears it
            // with null.
            downloadProgress.setAudiobookId(product.getType() == ProductType.AUDIOBOOK ? product.getId() : null);
            PlayProgressLayout playProgress = getBinding().playProgress;
            PlayProgressArgs progressArgs = null;
            // Play progress gets args only for an audiobook with a non-null id; otherwise it
            // receives null.
            if (product.getType() == ProductType.AUDIOBOOK) {
                String audiobookId = product.getId();
                if (audiobookId != null) {
                    progressArgs = new PlayProgressArgs(audiobookId);
                }
            }
            playProgress.setArgs(progressArgs);
            Float rating = product.getRating();
            // A missing rating gives an empty string, which still fills both the text and the
            // formatted content description.
            String ratingText = rating != null ? TextFormatters.formatRating(rating) : "";
            // Visibility of the rating text and icon follows the product flag, not whether a
            // rating value exists.
            ViewExtensions.setVisible(getBinding().ratingText, product.isShowRatingIconAndText());
            getBinding().ratingText.setText(ratingText);
            TextView textView = getBinding().ratingText;
            String string = getContext().getString(R.string.accessibility_average_rating_out_of_5);
            Object[] arrayOfObjects = {ratingText};
            textView.setContentDescription(String.format(string, Arrays.copyOf(arrayOfObjects, 1)));
            ViewExtensions.setVisible(getBinding().ratingIcon, product.isShowRatingIconAndText());
            // With both parts non-empty the text is the date, a space, the bullet, a space and
            // then the description. With only one non-empty, that one is used alone. With both
            // empty, an empty string goes to setTextOrGone.
            if (packArgs.showPublishDate) {
                String description = product.getDescription();
                Date publishedAt = product.getPublishedAt();
                String bullet = getContext().getString(R.string.unicode_bullet);
                String publishDate = publishedAt != null ? TextFormatters.formatDate(publishedAt) : "";
                if (description == null) {
                    description = "";
                }
                boolean hasDescription = description.length() > 0;
                boolean hasDate = publishDate.length() > 0;
                boolean hasBoth = hasDescription && hasDate;
                String str = null;
                if (hasBoth) {
                    str = Strings.concat(publishDate, " ", bullet, " ", description);
                } else if (hasBoth) {
                    Exhaustive.fail();
                    return;
                } else {
                    str = hasDate ? publishDate : description;
                }
                ViewExtensions.setTextOrGone(getBinding().description, str);
            } else {
                // Without publish dates the raw description is passed, which may be null.
                ViewExtensions.setTextOrGone(getBinding().description, product.getDescription());
            }
            // A relative time from prettyTime fills both the text and the accessibility string; a
            // null addedAt sets the view to GONE.
            Date addedAt = packArgs.addedAt;
            if (addedAt != null) {
                Object[] arrayOfObjects2 = {getPrettyTime().format(addedAt)};
                TextView textAddedAt = getBinding().addedAt;
                String string2 = (String) arrayOfObjects2[0];
                textAddedAt.setVisibility(0);
                textAddedAt.setText(string2);
                String string3 = textAddedAt.getContext().getString(R.string.accessibility_added_x_time_ago, arrayOfObjects2);
                textAddedAt.setContentDescription(string3);
            } else {
                getBinding().addedAt.setVisibility(8);
            }
            getBinding().title.setText(product.getName());
            ViewExtensions.setVisible(getBinding().badges.clubIcon, product.isShowInClubIcon());
            ViewExtensions.setVisible(getBinding().badges.packIcon, product.isShowPackIcon());
            LinearLayout infoLayout = getBinding().infoLayout;
            // The info layout is shown only for audiobooks.
            ViewExtensions.setVisible(infoLayout, product.getType() == ProductType.AUDIOBOOK);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the info layout drops out of
            // accessibility while the entry is playing.
            getBinding().infoLayout.setImportantForAccessibility(isPlaying ? 2 : 1);
            TextView textDuration = getBinding().duration;
            Integer durationInMs = product.getDurationInMs();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // A null duration clears the text instead of formatting it.
            textDuration.setText(durationInMs != null ? TextFormatters.formatDuration(durationInMs.intValue(),
                    getContext(), timeUnit) : null);
            Integer durationInMs2 = product.getDurationInMs();
            String durationDescription = durationInMs2 != null ? TextFormatters.formatDurationDescription(durationInMs2.intValue(),
                    getContext(), timeUnit) : null;
            String string4 = getContext().getString(R.string.accessibility_pack_element_play_title);
            String playTitle = String.format(string4, Arrays.copyOf(new Object[]{product.getName()}, 1));
            // The duration's content description is the formatted play title followed by the
            // duration description.
            getBinding().duration.setContentDescription(new StringBuilder(playTitle).append(durationDescription).toString());
            // The duration and the playing indicator are never shown together; isPlaying picks one
            // of them.
            ViewExtensions.setVisible(getBinding().duration, !isPlaying);
            ViewExtensions.setVisible(getBinding().playingIndicator, isPlaying);
            int playIconRes;
            // A playing entry shows the pause icon, and any other entry shows the play icon.
            if (isPlaying) {
                playIconRes = R.drawable.vic_pause_circle_filled;
            } else if (isPlaying) {
                Exhaustive.fail();
                return;
            } else {
                playIconRes = R.drawable.vic_play_circle_filled;
            }
            getBinding().playIcon.setImageResource(playIconRes);
        }
    }

    // presenter - callbacks
    public final void openDetails() {
        PackElementArgs args = getArgs();
        if (args != null) {
            PackElementPresenter presenter = (PackElementPresenter) this.presenter;
            String id = args.product.getId();
            SkuNavigator dispatchAction = presenter.skuNavigator;
            OpenSource source = OpenSource.DETAILS;
            ((SkuNavigatorImpl) dispatchAction).openSku(id, false, source);
        }
    }

    /**
     * Does nothing without args. Otherwise it joins trackingData with "^^^", builds a CARDS click
     * link with the sku id and trackingParam, and passes the URL to the presenter's link handler.
     */
    public final void logPackEvent() {
        PackElementArgs args = getArgs();
        if (args != null) {
            PackElementPresenter presenter = (PackElementPresenter) this.presenter;
            String skuId = args.product.getId();
            ArrayList trackingData = args.trackingData;
            String trackingParam = args.trackingParam;
            DefaultClickLinkBuilder logClickEvent = (DefaultClickLinkBuilder) presenter.clickLinkBuilder;
            String url = ClickLinkBuilder.build(logClickEvent, ClickSource.CARDS,
                    CollectionJoin.joinToString(trackingData, "^^^", null, null, null, 62), skuId, trackingParam, null, 48);
            LinkHandling.handle(presenter.linkHandler, url, null, false, null, null, null, 126);
        }
    }

    /**
     * Fails through LateinitChecks instead of returning null, for example in edit mode, where
     * injection never ran.
     */
    public final LazyValue getLazyPresenter() {
        LazyValue value = this.lazyPresenter;
        if (value == null) {
            LateinitChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return value;
    }

    /**
     * Same check for picsLoader, which setData needs to load the cover image.
     */
    public final PicsLoader getPicsLoader() {
        PicsLoader loader = this.picsLoader;
        if (loader == null) {
            LateinitChecks.throwUninitialized("picsLoader");
            throw null;
        }
        return loader;
    }

    /**
     * Same check for prettyTime, which setData uses only when addedAt is non-null.
     */
    public final PrettyTimeFormatter getPrettyTime() {
        PrettyTimeFormatter formatter = this.prettyTime;
        if (formatter == null) {
            LateinitChecks.throwUninitialized("prettyTime");
            throw null;
        }
        return formatter;
    }

    /**
     * These setters let the dependencies be replaced after construction; the getters above then
     * return the new values.
     */
    public final void setLazyPresenter(LazyValue lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }

    public final void setPicsLoader(PicsLoader picsLoader) {
        this.picsLoader = picsLoader;
    }

    public final void setPrettyTime(PrettyTimeFormatter prettyTime) {
        this.prettyTime = prettyTime;
    }
}
