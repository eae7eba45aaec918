/*
 * Builds the Android Auto browse tree for a media browser service. getRoot returns a serialized
 * ROOT id, and loadChildren deserializes any parent id and dispatches on its type. Root children
 * are built at once from string and drawable resources. Favourites, shelf, downloaded and pack
 * children come from Rx singles that are mapped to media items and delivered through the detached
 * Result. Each async load is registered in disposablesMap under its own key. Every item's media id
 * is serialized by the same converter, so ids handed to the client come back to loadChildren in a
 * form it can parse.
 */
package app.auto

import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
import android.support.v4.media.MediaDescriptionCompat
import androidx.annotation.DrawableRes
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import app.auto.MediaIdType.AUDIOBOOK_ID
import app.auto.MediaIdType.DOWNLOADED
import app.auto.MediaIdType.FAVOURITES
import app.auto.MediaIdType.PACK_ITEMS
import app.auto.MediaIdType.ROOT
import app.auto.MediaIdType.SHELF
import disposables.DisposableMap
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.usecase.FavouritesSource
import app.usecase.GetFavouritesParam
import app.usecase.ProductListUseCase
import app.usecase.ProductsPageParam
import app.usecase.ProductsPageSource
import app.usecase.ProductsPageUseCase2
import display.DisplayMetrics2
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.ProductType
import io.reactivex.disposables.Disposable
import timber.log.Timber

class AutoBrowserTree (
    private val c: Context,
    private val appFlavor: AppFlavor,
    private val schedulersProvider: SchedulersProvider,
    private val getFavouritesInteractor : FavouritesSource,
    private val getWholeShelfForAndroidAutoInteractor : ProductsPageSource,
    private val getWholePackForAndroidAutoInteractor : ProductsPageUseCase2,
    private val getDownloadedProductsInteractor : ProductListUseCase,
    private val browserMediaIdConverter: BrowserMediaIdJsonMapper
) : SubscriptionManager {

    companion object {
        // Keys of the running subscriptions in the disposables map
        private const val LOAD_FAVOURITES_SUB_ID = "LOAD_FAVOURITES_SUB_ID"
        private const val LOAD_SHELF_SUB_ID = "LOAD_SHELF_SUB_ID"
        private const val LOAD_DOWNLOADED_SUB_ID = "LOAD_DOWNLOADED_SUB_ID"
        private const val LOAD_PACK_ITEMS_SUB_ID = "LOAD_PACK_ITEMS_SUB_ID"
    }

    /**
     * Holds the running loads under the string keys passed to subscribeSingle, one key per kind of
     * list.
     */
    override val disposablesMap = DisposableMap<String, Disposable>()

    /**
     * The root id is a serialized BrowserMediaId of type ROOT with no extras, so the client's
     * first loadChildren call passes this string back and reaches loadRootItems.
     */
    fun getRoot(): BrowserRoot? {
        if (Timber.treeCount > 0) {
            Timber.v("onGetRoot")
        }
        val json = browserMediaIdConverter.serialize(BrowserMediaId(ROOT))
        return BrowserRoot(json, null)
    }


    fun loadChildren(json: String, result: Result<List<MediaBrowserCompat.MediaItem>>) {
        // The check skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.v("onLoadChildren $json, $result")
        }
        val mediaId = browserMediaIdConverter.deserialize(json)
        // The type picks the loader; AUDIOBOOK_ID and any other non-browsable type fall to the
        // else branch and throw, since playable leaves have no children.
        when (mediaId.type) {
            ROOT -> loadRootItems(result)
            FAVOURITES -> loadFavouritesItems(result)
            SHELF -> loadShelfItems(result)
            DOWNLOADED -> loadDownloadedItems(result)
            // PACK_ITEMS ids must carry an itemId, which loadFavouritesItems sets from the product
            // id; an id without one throws here.
            PACK_ITEMS -> loadPackItems(result, mediaId.itemId!!)
            else -> throw IllegalArgumentException("Unrecognizable (as browsable) type: ${mediaId.type}")
        }
    }

    private fun loadFavouritesItems(result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (Timber.treeCount > 0) {
            Timber.d("asyncLoadFavouritesMediaItems")
        }
        // detach lets sendResult be called later from the subscription instead of before this
        // method returns.
        result.detach()
        val param = GetFavouritesParam(forceRefresh = false, getProducts = true)
        // Audiobooks become playable leaves, while podcasts and cycles become browsable PACK_ITEMS
        // nodes whose product id later feeds loadPackItems. On error an empty list is sent, so the
        // client still gets an answer.
        getFavouritesInteractor.singleOne(param).map { favourites ->
            favourites.products.map { p ->
                when (p.type) {
                    ProductType.AUDIOBOOK -> buildUrlItem(BrowserMediaId(AUDIOBOOK_ID, itemId = p.id),
                        p.name, FLAG_PLAYABLE, p.imageUrl)
                    ProductType.PODCAST, ProductType.CYCLE -> buildUrlItem(BrowserMediaId(PACK_ITEMS, itemId = p.id),
                        p.name, FLAG_BROWSABLE, p.imageUrl)
                }
            }
        }
        .subscribeSingleOnAndObserveOn(schedulersProvider)
        .subscribeSingle({ list -> result.sendResult(list) },
            { result.sendResult(emptyList()) }, LOAD_FAVOURITES_SUB_ID)
    }

    private fun loadShelfItems(result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (Timber.treeCount > 0) {
            Timber.d("asyncLoadShelfMediaItems")
        }
        result.detach()
        // Every shelf page item is treated as a playable audiobook, whatever its kind.
        getWholeShelfForAndroidAutoInteractor.getResult().map { page ->
            page.items.map { p ->
                buildUrlItem(BrowserMediaId(AUDIOBOOK_ID, itemId = p.id),
                    p.name, FLAG_PLAYABLE, p.imageUrl)
            }
        }
        .subscribeSingleOnAndObserveOn(schedulersProvider)
        .subscribeSingle({ list -> result.sendResult(list) },
            { result.sendResult(emptyList()) }, LOAD_SHELF_SUB_ID)
    }

    private fun loadDownloadedItems(result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (Timber.treeCount > 0) {
            Timber.d("asyncLoadDownloadedMediaItems")
        }
        result.detach()
        // Downloaded products are all mapped to playable audiobook leaves, failing to an empty
        // list like the other loaders.
        getDownloadedProductsInteractor.getResult().map { products ->
            products.map { p ->
                    buildUrlItem(BrowserMediaId(AUDIOBOOK_ID, itemId = p.id),
                        p.name, FLAG_PLAYABLE, p.imageUrl)
            }
        }
        .subscribeSingleOnAndObserveOn(schedulersProvider)
        .subscribeSingle({ list -> result.sendResult(list) },
            { result.sendResult(emptyList()) }, LOAD_DOWNLOADED_SUB_ID)
    }

    private fun loadRootItems(result: Result<List<MediaBrowserCompat.MediaItem>>) {
        if (Timber.treeCount > 0) {
            Timber.d("asyncLoadRootMediaItems")
        }
        // Detached even though the list is sent synchronously below, matching the other loaders.
        result.detach()

        val favouritesId = BrowserMediaId(FAVOURITES)
        val favouritesTitle = c.getString(R.string.menu_favourites)
        val favouritesItem = buildResourceItem(favouritesId, favouritesTitle, FLAG_BROWSABLE,
            R.drawable.vic_favorite)

        val shelfId = BrowserMediaId(SHELF)
        val shelfTitle = c.getString(R.string.label_shelf)
        val shelfItem = buildResourceItem(shelfId, shelfTitle, FLAG_BROWSABLE,
            R.drawable.vic_custom_shelf)

        val downloadId = BrowserMediaId(DOWNLOADED)
        val downloadTitle = c.getString(R.string.label_downloaded)
        val downloadItem = buildResourceItem(downloadId, downloadTitle, FLAG_BROWSABLE,
            R.drawable.vic_custom_status_downloaded)

        // The order is Favourites, then Shelf only when the flavor's shelf type is on, then
        // Downloaded; with the shelf off the client sees two entries.
        var items = listOf(favouritesItem)
        if (appFlavor.shelfType.isOn()) {
            items = items + shelfItem
        }
        items = items + downloadItem
        result.sendResult(items)
    }


    /**
     * productId is the itemId of the PACK_ITEMS node the client opened.
     */
    private fun loadPackItems(result: Result<List<MediaBrowserCompat.MediaItem>>,
                              productId: String) {
        if (Timber.treeCount > 0) {
            Timber.d("asyncLoadPackItems")
        }
        result.detach()
        val param = ProductsPageParam(productId)
        // Each pack episode becomes a playable audiobook leaf keyed by its own id.
        getWholePackForAndroidAutoInteractor.singleOne(param).map { page ->
            page.items.map { p ->
                buildUrlItem(BrowserMediaId(AUDIOBOOK_ID, itemId = p.id),
                    p.name, FLAG_PLAYABLE, p.imageUrl)
            }
        }
        .subscribeSingleOnAndObserveOn(schedulersProvider)
        .subscribeSingle({ list -> result.sendResult(list) },
            { result.sendResult(emptyList()) }, LOAD_PACK_ITEMS_SUB_ID)
    }

    /**
     * The cover string is parsed into a Uri as is, without validation.
     */
    private fun buildUrlItem(mediaId: BrowserMediaId,
                             title: String,
                             mediaItemFlag: Int,
                             coverImgUrl: String): MediaBrowserCompat.MediaItem {
        return buildItem(mediaId, title, mediaItemFlag, Uri.parse(coverImgUrl))
    }

    private fun buildResourceItem(mediaId: BrowserMediaId,
                                  title: String,
                                  mediaItemFlag: Int,
                                  @DrawableRes icon: Int): MediaBrowserCompat.MediaItem {
        // Turns a drawable resource into a Uri, so built-in folders get icons the same way as
        // remote covers.
        return buildItem(mediaId, title, mediaItemFlag, DisplayMetrics2.resourceUri(c, icon))
    }

    private fun buildItem(mediaId: BrowserMediaId,
                          title: String,
                          mediaItemFlag: Int,
                          iconUri: Uri?): MediaBrowserCompat.MediaItem {

        // Serialized with the same converter that loadChildren uses to deserialize, so the id
        // round-trips.
        val itemId = browserMediaIdConverter.serialize(mediaId)

        val desc = MediaDescriptionCompat.Builder().apply {
            setTitle(title)
            setMediaId(itemId)
            // The icon is set only when a Uri exists; otherwise the description has none.
            iconUri?.let {
                setIconUri(it)
            }
        }.build()

        // The flag tells the client whether to browse into the item or play it.
        return MediaBrowserCompat.MediaItem(desc, mediaItemFlag)
    }
}
