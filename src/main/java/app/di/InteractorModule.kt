/*
 * Binds repository implementations to the source and repository interfaces that the rest of the
 * app asks for. Each function returns its argument unchanged, so both types refer to one object
 * and no instance is created here. The parameter type must implement the return type, or the file
 * does not compile. Several imports are renamed, so read the aliases at the top before changing a
 * binding.
 */
package app.di

import app.repository.ActivationMethodsRepository
import app.repository.ActivationMethodsSource
import app.repository.AppConfigRepository
import app.repository.AppConfigSource
import app.repository.AudiobookRepositoryImpl
import app.repository.AudiobookSource
import app.repository.CategoriesRepository
import app.repository.CategoriesRepositoryImpl
import app.repository.ContentLangsRepository
import app.repository.ContentLangsRepositoryImpl
import app.repository.EntryPointRepository
import app.repository.EntryPointRepositoryImpl
import app.repository.FavouritesRepository2 as FavouritesRepository
import app.repository.FavouritesRepository as FavouritesSource
import app.repository.HomeRepository
import app.repository.HomeRepository2 as HomeSource
import app.repository.InboxPageRepository
import app.repository.InboxPageSource
import app.repository.MediaRepository
import app.repository.MediaSource2 as MediaSource
import app.repository.PackRepositoryImpl
import app.repository.PackSource
import app.repository.ProductRepository
import app.repository.ProductRepositoryImpl
import app.repository.ProductReviewsPageRepository
import app.repository.ProductReviewsPageRepositoryImpl
import app.repository.ProductsPageRepository2 as ProductsPageRepository
import app.repository.ProductsPageRepository as ProductsPageSource
import app.repository.RatingsRepository
import app.repository.RatingsRepositoryImpl
import app.repository.RecentlyPlayedRepository
import app.repository.RecentlyPlayedRepositoryImpl
import app.repository.CalvoLioRepository
import app.repository.CalvoLioSource
import app.repository.ScreenHomeRepository
import app.repository.ScreenHomeSource
import app.repository.UserRepositoryImpl
import app.repository.UserSource
import app.repository.VisitorRepository
import app.repository.VisitorRepositoryImpl

object InteractorModule {

    fun bindActivationMethodsSource(impl: ActivationMethodsRepository): ActivationMethodsSource = impl

    fun bindAppConfigSource(impl: AppConfigRepository): AppConfigSource = impl

    fun bindAudiobookSource(impl: AudiobookRepositoryImpl): AudiobookSource = impl

    fun bindCategoriesRepository(impl: CategoriesRepositoryImpl): CategoriesRepository = impl

    fun bindContentLangsRepository(impl: ContentLangsRepositoryImpl): ContentLangsRepository = impl

    fun bindEntryPointRepository(impl: EntryPointRepositoryImpl): EntryPointRepository = impl

    /**
     * By the import aliases, this binds app.repository.FavouritesRepository2 to the interface
     * app.repository.FavouritesRepository.
     */
    fun bindFavouritesSource(impl: FavouritesRepository): FavouritesSource = impl

    /**
     * HomeSource is an alias of app.repository.HomeRepository2, so a HomeRepository is exposed
     * here as a HomeRepository2.
     */
    fun bindHomeSource(impl: HomeRepository): HomeSource = impl

    fun bindInboxPageSource(impl: InboxPageRepository): InboxPageSource = impl

    /**
     * MediaSource here names app.repository.MediaSource2, so a MediaRepository is exposed under
     * that type.
     */
    fun bindMediaSource(impl: MediaRepository): MediaSource = impl

    fun bindPackSource(impl: PackRepositoryImpl): PackSource = impl

    fun bindProductRepository(impl: ProductRepositoryImpl): ProductRepository = impl

    fun bindProductReviewsPageRepository(impl: ProductReviewsPageRepositoryImpl): ProductReviewsPageRepository = impl

    /**
     * ProductsPageRepository aliases app.repository.ProductsPageRepository2 and ProductsPageSource
     * aliases app.repository.ProductsPageRepository. This function therefore returns a
     * ProductsPageRepository2 object typed as app.repository.ProductsPageRepository.
     */
    fun bindProductsPageSource(impl: ProductsPageRepository): ProductsPageSource = impl

    fun bindRatingsRepository(impl: RatingsRepositoryImpl): RatingsRepository = impl

    fun bindRecentlyPlayedRepository(impl: RecentlyPlayedRepositoryImpl): RecentlyPlayedRepository = impl

    fun bindCalvoLioSource(impl: CalvoLioRepository): CalvoLioSource = impl

    fun bindScreenHomeSource(impl: ScreenHomeRepository): ScreenHomeSource = impl

    fun bindUserSource(impl: UserRepositoryImpl): UserSource = impl

    fun bindVisitorRepository(impl: VisitorRepositoryImpl): VisitorRepository = impl
}
