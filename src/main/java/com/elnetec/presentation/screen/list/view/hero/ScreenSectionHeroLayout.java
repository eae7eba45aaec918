/*
 * Shows one hero section element as a banner image, an optional video in the same ratio box, and
 * an action button, all driven by ScreenSectionHeroArgs. Args arrive through setArgs, and refresh
 * pushes them into setData, either at once when the view is attached or later from
 * onAttachedToWindow, tracking an impression when the args ask for one. setData sizes both media
 * views, wires clicks and analytics for the current element, loads the image through the
 * PicsLoader and prepares the wrapper's player only when the video url changes. The presenter
 * provider, PicsLoader and player wrapper are set from outside and must be in place before attach,
 * because their getters throw when unset.
 */
package com.elnetec.presentation.screen.list.view.hero;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ScreenSectionHero;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ActionHandler;
import unnamed.Analytics;
import unnamed.DirectViewBindingDelegate;
import unnamed.ExhaustiveWhenGuard;
import unnamed.ExoVideoPlayerWrapper;
import unnamed.ExoVideoPlayerWrapperImpl;
import unnamed.HeroCallback;
import unnamed.HeroClickAction;
import unnamed.HeroLayoutContract;
import unnamed.ImageCoverType;
import unnamed.LazyViewBindingDelegate;
import unnamed.ObservationRetryPolicy;
import unnamed.ObservationSubscriptions;
import unnamed.PicsLoader;
import unnamed.PicsLoaderImpl;
import unnamed.PresenterProvider;
import unnamed.SchedulerAction;
import unnamed.ScreenSectionHeroArgs;
import unnamed.ScreenSectionHeroBaseLayout;
import unnamed.ScreenSectionHeroPresenter;
import unnamed.TrackingEvent;
import unnamed.TrackingHelper;
import unnamed.ViewAnimations;
import unnamed.ViewBindingDelegate;
import unnamed.ViewExtensions;
import unnamed.ViewScreenSectionHeroBinding;
import unnamed.b26;
import unnamed.c26;
import unnamed.cn6;
import unnamed.d26;
import unnamed.dc8;
import unnamed.e26;
import unnamed.ek2;
import unnamed.f26;
import unnamed.f67;
import unnamed.ff5;
import unnamed.g26;
import unnamed.gn0;
import unnamed.gu4;
import unnamed.gx7;
import unnamed.i26;
import unnamed.kc0;
import unnamed.kr8;
import unnamed.l17;
import unnamed.lm6;
import unnamed.ln2;
import unnamed.n63;
import unnamed.nea;
import unnamed.og7;
import unnamed.p26;
import unnamed.p52;
import unnamed.pn4;
import unnamed.qs5;
import unnamed.rf7;
import unnamed.u42;
import unnamed.vg3;
import unnamed.x55;
import unnamed.yu7;
import unnamed.yz1;
import unnamed.z2a;

public final class ScreenSectionHeroLayout extends ScreenSectionHeroBaseLayout implements HeroLayoutContract
{
    /**
     * Single descriptor for the binding property, built once in the static block and passed to the
     * delegate by every getBinding call.
     */
    public static final x55[] bindingProperties;
    /**
     * Chosen once in the three-argument constructor and never replaced, so the binding strategy is
     * fixed for the life of the view.
     */
    public final ViewBindingDelegate bindingDelegate;
    /**
     * Set through setLazyPresenter; getPresenter resolves it on each call.
     */
    public ff5 lazyPresenter;
    public PicsLoader picsLoader;
    /**
     * Null means there is nothing to show: setData then hides the whole view.
     */
    public ScreenSectionHeroArgs args;
    /**
     * Owns the player shared by setData and onDetachedFromWindow, along with the url that player
     * was last prepared with.
     */
    public ExoVideoPlayerWrapper exoVideoPlayerWrapper;

    static {
        // Built from this class, the property name "binding" and its getter signature; index 0 of
        // the resulting array is the key used in getBinding.
        og7 og = new og7(ScreenSectionHeroLayout.class, "binding",
                "getBinding()Lcom/elnetec/databinding/ViewScreenSectionHeroBinding;", 0);
        bindingProperties = new x55[]{yu7.a.f(og)};
    }
    
    public ScreenSectionHeroLayout(final Context context) {
        // Mask 6 sets bits 2 and 4, so the full constructor replaces the attribute set with null
        // and the style int with 0.
        this(context, null, 0, 6, null);
    }
    
    public ScreenSectionHeroLayout(final Context context, final AttributeSet set) {
        // Mask 4 keeps the given attribute set and only forces the style int to 0.
        this(context, set, 0, 4, null);
    }
    
    public ScreenSectionHeroLayout(final Context context, final AttributeSet set, final int n) {
        super(context, set, n, 2);
        ViewBindingDelegate bindingDelegate;
        // In the layout editor the binding is made directly from this view; at run time it goes
        // through the lazy delegate.
        if (this.isInEditMode()) {
            bindingDelegate = new DirectViewBindingDelegate(18, ViewScreenSectionHeroBinding.bind(this));
        }
        else {
            bindingDelegate = new LazyViewBindingDelegate(29, new ObservationRetryPolicy(1, 28));
        }
        this.bindingDelegate = bindingDelegate;
    }

    public ScreenSectionHeroLayout(final Context context, final AttributeSet set, final int n, final int mask, final u42 marker) {
        // Each mask bit marks an argument to replace with its default. For mask 4, set passes
        // through while n becomes 0; for mask 6 both become defaults.
        this(context, (mask & 2) != 0 ? null : set, (mask & 4) != 0 ? 0 : n);
    }

    public static void clearImageBackground(final ScreenSectionHeroLayout layout, final Drawable drawable) {
        // The drawable argument is not read; the image's background is always cleared.
        layout.getBinding().bannerImage.setBackground(null);
    }

    public static void fadeInImage(final ScreenSectionHeroLayout layout) {
        // Fades the banner image in over 200 ms.
        ViewAnimations.fadeIn(layout.getBinding().bannerImage, 200L, 6);
    }
    
    private final ViewScreenSectionHeroBinding getBinding() {
        // Every binding access goes through the delegate, with the property descriptor from the
        // static block as the key.
        return (ViewScreenSectionHeroBinding) this.bindingDelegate.getValue(ScreenSectionHeroLayout.bindingProperties[0], this);
    }
    
    public final ScreenSectionHeroArgs getArgs() {
        return this.args;
    }
    
    public final ExoVideoPlayerWrapper getExoVideoPlayerWrapper() {
        final ExoVideoPlayerWrapper exoVideoPlayerWrapper = this.exoVideoPlayerWrapper;
        // The field is never returned as null: when unset, its name goes to gu4.G and the method
        // ends with a throw.
        if (exoVideoPlayerWrapper != null) {
            return exoVideoPlayerWrapper;
        }
        gu4.G("exoVideoPlayerWrapper");
        throw null;
    }
    
    @Override
    public int getLayoutRes() {
        // The layout that the binding's views are inflated from.
        return R.layout.view_screen_section_hero;
    }
    
    public final ff5 getLazyPresenter() {
        final ff5 lazyPresenter = this.lazyPresenter;
        if (lazyPresenter != null) {
            return lazyPresenter;
        }
        gu4.G("lazyPresenter");
        throw null;
    }
    
    public final PicsLoader getPicsLoader() {
        final PicsLoader picsLoader = this.picsLoader;
        if (picsLoader != null) {
            return picsLoader;
        }
        gu4.G("picsLoader");
        throw null;
    }
    
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Args given to setArgs while the view was detached are shown here; this call also tracks
        // an impression again on each attach.
        this.refresh();
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Throws if the wrapper was never injected, so it must be set before the view leaves the
        // window.
        final ExoVideoPlayerWrapper exoVideoPlayerWrapper = this.getExoVideoPlayerWrapper();
        final PlayerView playerView = this.getBinding().bannerVideo;
        final ExoVideoPlayerWrapperImpl exoVideoPlayerWrapperImpl = (ExoVideoPlayerWrapperImpl)exoVideoPlayerWrapper;
        // Same hide-and-stop step as the no-video branch in setData: the video view goes to GONE
        // and L(false) is called on the shared player.
        playerView.setVisibility(8);
        ((n63)(ExoPlayer)((ek2)exoVideoPlayerWrapperImpl.lazyPlayer).get()).L(false);
    }
    
    public final void refresh() {
        // Reads the inherited presenter field, whereas getPresenter goes back to the lazy
        // provider.
        final ScreenSectionHeroPresenter presenter = (ScreenSectionHeroPresenter)this.presenter;
        final ScreenSectionHeroArgs args = this.args;
        this.setData(args);
        // Impressions are tracked only for non-null args with shouldTrackImpression set, keyed by
        // the hero's tracking id.
        if (args != null && args.shouldTrackImpression) {
            TrackingHelper.trackImpression(presenter.analytics, args.hero.getTrackingId(), null, null);
        }
    }
    
    @Override
    public final PresenterProvider getPresenter() {
        // Resolved through the lazy provider on each call and cast to the concrete hero presenter.
        final Object value = ((ek2)this.getLazyPresenter()).get();
        return (ScreenSectionHeroPresenter)value;
    }
    
    public final void setArgs(final ScreenSectionHeroArgs args) {
        // The args are always stored, so a later onAttachedToWindow can show them.
        this.args = args;
        WeakHashMap animatorMap = z2a.a;
        // When detached, display waits for onAttachedToWindow, which avoids drawing and tracking
        // for a view that is not on screen.
        if (this.isAttachedToWindow()) {
            this.refresh();
        }
    }
    
    @Override
    public void setData(final ScreenSectionHeroArgs screenSectionHeroArgs) {
        // With null args the whole view is hidden and nothing below runs.
        ViewExtensions.setVisible(this, screenSectionHeroArgs != null);
        if (screenSectionHeroArgs != null) {
            this.getBinding().bannerImage.setVisibility(0);
            final String dimensionRatio = screenSectionHeroArgs.hero.getDimensionRatio();
            String ratio;
            // A ratio from the hero wins. Without one, horizontal args get "16:9" and all others
            // "1:1"; for example vertical args with no ratio get "1:1".
            if (dimensionRatio == null) {
                if (screenSectionHeroArgs.isHorizontal()) {
                    ratio = "16:9";
                }
                else {
                    if (screenSectionHeroArgs.isHorizontal()) {
                        ExhaustiveWhenGuard.fail();
                        return;
                    }
                    ratio = "1:1";
                }
            }
            else {
                ratio = dimensionRatio;
            }
            // The video and image share the same ratio so they fill the same box.
            ViewExtensions.setDimensionRatio(this.getBinding().bannerVideo, ratio);
            ViewExtensions.setDimensionRatio(this.getBinding().bannerImage, ratio);
            ImageView.ScaleType scaleType;
            // Horizontal banners keep their aspect inside the box, while vertical ones are
            // stretched to fill it.
            if (screenSectionHeroArgs.isHorizontal()) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }
            else {
                scaleType = ImageView.ScaleType.FIT_XY;
            }
            this.getBinding().bannerImage.setScaleType(scaleType);
            final ScreenSectionHero.Element element = screenSectionHeroArgs.currentElement();
            final Analytics analytics = ((ScreenSectionHeroPresenter)this.presenter).analytics;
            final String trackingId = element.getTrackingId();
            // The tracking event is sent only for a non-empty tracking id, while the element
            // impression below is always sent.
            if (trackingId != null && trackingId.length() != 0) {
                analytics.track(new TrackingEvent(trackingId));
            }
            TrackingHelper.trackElementImpression(analytics, element.getSectionTrackingId(), element.getTrackingId(), element.getDeeplink());
            final PlayerView playerView = this.getBinding().bannerVideo;
            // The video, image and button each get a click subscription built with the same
            // element and their own number, 0, 1 and 2.
            ObservationSubscriptions.subscribe(this, new gn0(playerView), new HeroClickAction(this, element, 0), null, null, 14);
            final ImageView imageView = this.getBinding().bannerImage;
            ObservationSubscriptions.subscribe(this, new gn0(imageView), new HeroClickAction(this, element, 1), null, null, 14);
            final Button button = this.getBinding().actionButton;
            ObservationSubscriptions.subscribe(this, new gn0(button), new HeroClickAction(this, element, 2), null, null, 14);
            // The button appears only when the element has both a deeplink and a label.
            ViewExtensions.setVisible(this.getBinding().actionButton, element.getDeeplink() != null && element.getLabel() != null);
            final String label = element.getLabel();
            if (label != null) {
                this.getBinding().actionButton.setText(label);
            }
            final String accessibilityLabel = element.getAccessibilityLabel();
            // One accessibility label is given to both media views; the button gets it prefixed
            // with the element label.
            if (accessibilityLabel != null) {
                this.getBinding().bannerImage.setContentDescription(accessibilityLabel);
                this.getBinding().bannerVideo.setContentDescription(accessibilityLabel);
                this.getBinding().actionButton.setContentDescription(element.getLabel() + accessibilityLabel);
            }
            final PicsLoader picsLoader = this.getPicsLoader();
            String horizontalImageUrl;
            // The horizontal image url counts only for horizontal args. For example, vertical args
            // use the vertical url even when a horizontal one exists, and horizontal args with no
            // horizontal url also fall back to it.
            if ((horizontalImageUrl = screenSectionHeroArgs.currentElement().getHorizontalBannerImageUrl()) != null) {
                if (!screenSectionHeroArgs.isHorizontal()) {
                    horizontalImageUrl = null;
                }
            }
            String verticalBannerImageUrl;
            if ((verticalBannerImageUrl = horizontalImageUrl) == null) {
                verticalBannerImageUrl = screenSectionHeroArgs.currentElement().getVerticalBannerImageUrl();
            }
            ((PicsLoaderImpl)picsLoader).loadImage(verticalBannerImageUrl, this.getBinding().bannerImage, ImageCoverType.IMAGE, new HeroCallback(this, 0));
            String horizontalVideoUrl;
            // Video urls follow the same rule as the image: horizontal url only for horizontal
            // args, otherwise the vertical one.
            if ((horizontalVideoUrl = screenSectionHeroArgs.currentElement().getHorizontalBannerVideoUrl()) != null) {
                if (!screenSectionHeroArgs.isHorizontal()) {
                    horizontalVideoUrl = null;
                }
            }
            String verticalBannerVideoUrl;
            if ((verticalBannerVideoUrl = horizontalVideoUrl) == null) {
                verticalBannerVideoUrl = screenSectionHeroArgs.currentElement().getVerticalBannerVideoUrl();
            }
            // Without any video url the video view is hidden and its player paused, so only the
            // image shows.
            if (verticalBannerVideoUrl != null) {
                final ExoVideoPlayerWrapper exoVideoPlayerWrapper = this.getExoVideoPlayerWrapper();
                final PlayerView videoView = this.getBinding().bannerVideo;
                final ExoVideoPlayerWrapperImpl wrapper = (ExoVideoPlayerWrapperImpl)exoVideoPlayerWrapper;
                final ff5 lazyPlayer = wrapper.lazyPlayer;
                // Prepare the player only when the video url changed
                if (!gu4.d(wrapper.currentUrl, verticalBannerVideoUrl)) {
                    // Sets the buffering state to TRUE before the new source is prepared.
                    wrapper.bufferingState.c(Boolean.TRUE);
                    final ExoPlayer player = (ExoPlayer)((ek2)lazyPlayer).get();
                    final yz1 dataSourceFactory = (yz1)((ek2)wrapper.lazyDataSourceFactory).get();
                    // The media item is built from the parsed uri with an empty id; the DRM
                    // builder is left empty, so no DRM configuration is attached to the item.
                    final Uri uri = Uri.parse(verticalBannerVideoUrl);
                    final vg3 clippingBuilder = new vg3();
                    final kc0 drmBuilder = new kc0();
                    final List streamKeys = Collections.EMPTY_LIST;
                    final gx7 subtitles = gx7.e;
                    final d26 liveBuilder = new d26();
                    final g26 requestMetadata = g26.a;
                    f26 localConfiguration;
                    if (uri != null) {
                        localConfiguration = new f26(uri, null, (UUID)drmBuilder.b != null ? new c26(drmBuilder) : null, streamKeys, null, subtitles,
                                -9223372036854775807L);
                    }
                    else {
                        localConfiguration = null;
                    }
                    final i26 mediaItem = new i26("", new b26(clippingBuilder), localConfiguration, new e26(liveBuilder), p26.B, requestMetadata);
                    final p52 extractorsFactory = new p52();
                    final l17 extractorFactory = new l17(28, extractorsFactory);
                    final Object lock = new Object();
                    final pn4 loadErrorPolicy = new pn4(11);
                    final c26 drmConfiguration = mediaItem.b.c;
                    ln2 drmSessionManager = null;
                    // With no DRM configuration on the item, ln2.a is used as the session manager.
                    if (drmConfiguration == null) {
                        drmSessionManager = ln2.a;
                    }
                    else {
                        synchronized (lock) {
                            if (!drmConfiguration.equals(null)) {
                                drmSessionManager = nea.n(drmConfiguration);
                            }
                            Objects.requireNonNull(drmSessionManager);
                        }
                    }
                    // The source combines the item, the wrapper's data source factory, the
                    // extractor factory, the DRM manager and the load error policy, and is wrapped
                    // once more before it reaches the player.
                    final rf7 mediaSource = new rf7(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576, null);
                    final qs5 wrappedSource = new qs5(mediaSource);
                    final n63 playerImpl = (n63)player;
                    // The player is called with W, then given the wrapped source with J, then B;
                    // this runs only when the url changed.
                    playerImpl.W();
                    playerImpl.J(wrappedSource);
                    playerImpl.B();
                    // Storing the url makes a later setData with the same url skip the rebuild
                    // above and only run the steps that follow.
                    wrapper.currentUrl = verticalBannerVideoUrl;
                }
                final ek2 playerHolder = (ek2)lazyPlayer;
                ((n63)(ExoPlayer)playerHolder.get()).Q(0.0F);
                ((n63)(ExoPlayer)playerHolder.get()).L(true);
                // The same player is attached to the video view each time, and the view is made
                // visible.
                videoView.setPlayer((f67)playerHolder.get());
                videoView.setVisibility(0);
                final lm6 value = ((ExoVideoPlayerWrapperImpl)this.getExoVideoPlayerWrapper()).bufferingObservable;
                final TimeUnit seconds = TimeUnit.SECONDS;
                // Buffering updates are delayed by one second on the computation scheduler before
                // they reach the view.
                final lm6 delayed = value.g(1L, seconds, RxJavaPlugins.onComputationScheduler(dc8.a));
                final SchedulerAction schedulerAction = new SchedulerAction(18, new ActionHandler(26));
                final kr8 onAssembly = RxJavaPlugins.onAssembly(new cn6(delayed, schedulerAction, 2)).i();
                // Subscribed under the fixed id "ON_BUFFERING_SUB_ID", with the buffering result
                // handled by HeroCallback.
                ObservationSubscriptions.subscribeWithId(this, onAssembly, new HeroCallback(this, 1), null, "ON_BUFFERING_SUB_ID", 2);
            }
            else {
                // With no video url only the image remains, and the shared player gets the same
                // L(false) call as on detach.
                this.getBinding().bannerVideo.setVisibility(8);
                ((n63)(ExoPlayer)((ek2)((ExoVideoPlayerWrapperImpl)this.getExoVideoPlayerWrapper()).lazyPlayer).get()).L(false);
            }
        }
    }
    
    public final void setExoVideoPlayerWrapper(final ExoVideoPlayerWrapper exoVideoPlayerWrapper) {
        // Must be called before attach or setData, which reach the wrapper through its throwing
        // getter.
        this.exoVideoPlayerWrapper = exoVideoPlayerWrapper;
    }
    
    public final void setLazyPresenter(final ff5 lazyPresenter) {
        // Must be set before getPresenter is called, or its getter throws.
        this.lazyPresenter = lazyPresenter;
    }
    
    public final void setPicsLoader(final PicsLoader picsLoader) {
        // Must be set before setData loads an image, or its getter throws.
        this.picsLoader = picsLoader;
    }
}
