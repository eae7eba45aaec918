/*
 * Abstract type that collects the injectors and components of many views: product-list download
 * and play progress, the download action and credentials layouts, the preferred-languages header,
 * the legacy list and slider, home screen blocks such as banners, hero, item sets, product grid
 * and search box, player attachments, product card details, reviews, recent searches and the
 * headers of the yours section. It joins them with Hilt's ViewComponent and the
 * generated-component marker, so an instance of a concrete subclass can be cast to any of these
 * interfaces.
 */
package com.elnetec;

import com.elnetec.presentation.screen.main.categories.preferredlangsheader.PreferredLangsHeaderInjector;
import com.elnetec.presentation.screen.main.home.legacy.list.LegacyListInjector;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Adding a view's injector to this list forces the concrete subclass to implement its methods, or
 * compilation fails.
 */
public abstract class ScreenItemsBase implements 
        com.elnetec.presentation.common.base.productlist.downloadprogress.DownloadProgressInjector,
        com.elnetec.presentation.common.base.productlist.playprogress.PlayProgressInjector,
        com.elnetec.presentation.screen.actions.downloadaction.DownloadActionLayoutInjector,
        com.elnetec.presentation.screen.auth.common.CredentialsLayoutInjector,
        PreferredLangsHeaderInjector,
        app.hilt.view.ViewInjector,
        LegacyListInjector,
        com.elnetec.presentation.screen.main.home.legacy.slider.LegacySliderInjector,
        com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselInjector,
        com.elnetec.presentation.screen.main.home.screen.bannerstack.BannerStackElementComponent,
        com.elnetec.presentation.screen.main.home.screen.clubtoggle.ClubToggleComponent,
        com.elnetec.presentation.screen.main.home.screen.header.HeaderComponent,
        com.elnetec.presentation.screen.main.home.screen.hero.HeroComponent,
        com.elnetec.presentation.screen.main.home.screen.itemsets.ItemSetsComponent,
        com.elnetec.presentation.screen.main.home.screen.onboardingintro.OnboardingIntroComponent,
        com.elnetec.presentation.screen.main.home.screen.productgrid.ProductGridComponent,
        com.elnetec.presentation.screen.main.home.screen.searchbox.SearchBoxInjector,
        com.elnetec.presentation.screen.main.home.screen.singlecategory.SingleCategoryInjector,
        com.elnetec.presentation.screen.player.details.attachment.AttachmentInjector,
        com.elnetec.presentation.screen.productcard.details.DetailsInjector,
        com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionInjector,
        com.elnetec.presentation.screen.reviews.productreview.ProductReviewInjector,
        com.elnetec.presentation.screen.search.cleanrecentsearchesfooter.CleanRecentSearchesFooterInjector,
        com.elnetec.presentation.screen.search.recentsearch.RecentSearchInjector,
        com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemInjector,
        com.elnetec.presentation.screen.yours.registerheader.RegisterHeaderInjector,
        ViewComponent,
        GeneratedComponent {
}
