/*
 * Fills the inherited registry, through addMapper, with class-name strings paired with mapper
 * objects, so that the name of an API model class and the name of its memory entity are tied to
 * the same mapper class. All the work happens in the constructor: each call builds a new mapper
 * and hands it to addMapper under a string key, so every entry is in place once a Transformer
 * exists. The keys are plain string literals rather than class references. A class that is moved
 * or renamed in either package therefore keeps its old name here until the string is changed by
 * hand, and the compiler will not catch the mismatch.
 */
package com.elnetec.data.api.model.transformer;

import com.elnetec.data.api.model.mapper.ApiActivationMethodMapper;
import com.elnetec.data.api.model.mapper.ApiAttachmentMapper;
import com.elnetec.data.api.model.mapper.ApiAudiobookMapper;
import com.elnetec.data.api.model.mapper.ApiAuthorMapper;
import com.elnetec.data.api.model.mapper.ApiCategoriesMapper;
import com.elnetec.data.api.model.mapper.ApiCategoryMapper;
import com.elnetec.data.api.model.mapper.ApiContentLangMapper;
import com.elnetec.data.api.model.mapper.ApiEntryPointMapper;
import com.elnetec.data.api.model.mapper.ApiHomeBlockMapper;
import com.elnetec.data.api.model.mapper.ApiHomeSectionMapper;
import com.elnetec.data.api.model.mapper.ApiInboxPageMapper;
import com.elnetec.data.api.model.mapper.ApiLectorMapper;
import com.elnetec.data.api.model.mapper.ApiMessageMapper;
import com.elnetec.data.api.model.mapper.ApiPackMapper;
import com.elnetec.data.api.model.mapper.ApiPriceMapper;
import com.elnetec.data.api.model.mapper.ApiProductMapper;
import com.elnetec.data.api.model.mapper.ApiProductReviewMapper;
import com.elnetec.data.api.model.mapper.ApiProductReviewsPageMapper;
import com.elnetec.data.api.model.mapper.ApiProductsPageMapper;
import com.elnetec.data.api.model.mapper.ApiPublisherMapper;
import com.elnetec.data.api.model.mapper.ApiRatingMapper;
import com.elnetec.data.api.model.mapper.ApiRecentlyPlayedMapper;
import com.elnetec.data.api.model.mapper.ApiRecommendedAfterMapper;
import com.elnetec.data.api.model.mapper.ApiTokenMapper;
import com.elnetec.data.api.model.mapper.ApiTrackMapper;
import com.elnetec.data.api.model.mapper.ApiTracksMapper;
import com.elnetec.data.api.model.mapper.ApiUserMapper;

import e.k.a.a.c.a;

/**
 * Maps each data type to its mapper by fully qualified class name. Every type is registered twice:
 * once under its API model name in com.elnetec.data.api.model and once under its memory entity
 * name in com.elnetec.data.memory.entity.
 */
public final class Transformer extends a {

    /**
     * Registers every pair at construction time and has no other method, so a type is only covered
     * by this class if it is listed below.
     */
    public Transformer() {
        //InboxPage
        addMapper("com.elnetec.data.api.model.ApiInboxPage", new ApiInboxPageMapper());
        // The entity key gets its own ApiInboxPageMapper instance, separate from the one built for
        // the API key on the line above, although both are of the same class.
        addMapper("com.elnetec.data.memory.entity.InboxPage", new ApiInboxPageMapper());

        //Rating
        addMapper("com.elnetec.data.api.model.ApiRating", new ApiRatingMapper());
        addMapper("com.elnetec.data.memory.entity.Rating", new ApiRatingMapper());

        //Token
        addMapper("com.elnetec.data.api.model.ApiToken", new ApiTokenMapper());
        // Entity keys drop the Api prefix and switch package, so ApiToken in the API model package
        // pairs with Token in the memory entity package.
        addMapper("com.elnetec.data.memory.entity.Token", new ApiTokenMapper());

        //Audiobook
        addMapper("com.elnetec.data.api.model.ApiAudiobook", new ApiAudiobookMapper());
        addMapper("com.elnetec.data.memory.entity.Audiobook", new ApiAudiobookMapper());

        //Categories
        addMapper("com.elnetec.data.api.model.ApiCategories", new ApiCategoriesMapper());
        // Categories and the Category pair further down are distinct keys with distinct mapper
        // classes. Shortening the plural string to the singular would register the Category key a
        // second time with the wrong mapper.
        addMapper("com.elnetec.data.memory.entity.Categories", new ApiCategoriesMapper());

        //Lector
        addMapper("com.elnetec.data.api.model.ApiLector", new ApiLectorMapper());
        addMapper("com.elnetec.data.memory.entity.Lector", new ApiLectorMapper());

        //Message
        addMapper("com.elnetec.data.api.model.ApiMessage", new ApiMessageMapper());
        addMapper("com.elnetec.data.memory.entity.Message", new ApiMessageMapper());

        //RecommendedAfter
        addMapper("com.elnetec.data.api.model.ApiRecommendedAfter", new ApiRecommendedAfterMapper());
        addMapper("com.elnetec.data.memory.entity.RecommendedAfter", new ApiRecommendedAfterMapper());

        //Publisher
        addMapper("com.elnetec.data.api.model.ApiPublisher", new ApiPublisherMapper());
        addMapper("com.elnetec.data.memory.entity.Publisher", new ApiPublisherMapper());

        //Attachment
        addMapper("com.elnetec.data.api.model.ApiAttachment", new ApiAttachmentMapper());
        addMapper("com.elnetec.data.memory.entity.Attachment", new ApiAttachmentMapper());

        //Category
        addMapper("com.elnetec.data.api.model.ApiCategory", new ApiCategoryMapper());
        // ApiCategoryMapper, not ApiCategoriesMapper, serves the single-category names.
        addMapper("com.elnetec.data.memory.entity.Category", new ApiCategoryMapper());

        //Pack
        addMapper("com.elnetec.data.api.model.ApiPack", new ApiPackMapper());
        addMapper("com.elnetec.data.memory.entity.Pack", new ApiPackMapper());

        //Tracks
        addMapper("com.elnetec.data.api.model.ApiTracks", new ApiTracksMapper());
        // Tracks and Track differ only by the trailing s, and each has its own mapper class, so
        // both strings and both mappers must be kept apart when editing.
        addMapper("com.elnetec.data.memory.entity.Tracks", new ApiTracksMapper());

        //ProductReview
        addMapper("com.elnetec.data.api.model.ApiProductReview", new ApiProductReviewMapper());
        addMapper("com.elnetec.data.memory.entity.ProductReview", new ApiProductReviewMapper());

        //ContentLang
        addMapper("com.elnetec.data.api.model.ApiContentLang", new ApiContentLangMapper());
        addMapper("com.elnetec.data.memory.entity.ContentLang", new ApiContentLangMapper());

        //ProductsPage
        addMapper("com.elnetec.data.api.model.ApiProductsPage", new ApiProductsPageMapper());
        // ProductsPage and ProductReviewsPage are easy to confuse; each name is paired with the
        // mapper class of the same stem.
        addMapper("com.elnetec.data.memory.entity.ProductsPage", new ApiProductsPageMapper());

        //ProductReviewsPage
        addMapper("com.elnetec.data.api.model.ApiProductReviewsPage", new ApiProductReviewsPageMapper());
        addMapper("com.elnetec.data.memory.entity.ProductReviewsPage", new ApiProductReviewsPageMapper());

        //ActivationMethod
        addMapper("com.elnetec.data.api.model.ApiActivationMethod", new ApiActivationMethodMapper());
        addMapper("com.elnetec.data.memory.entity.ActivationMethod", new ApiActivationMethodMapper());

        //HomeBlock
        addMapper("com.elnetec.data.api.model.ApiHomeBlock", new ApiHomeBlockMapper());
        addMapper("com.elnetec.data.memory.entity.HomeBlock", new ApiHomeBlockMapper());

        //Author
        addMapper("com.elnetec.data.api.model.ApiAuthor", new ApiAuthorMapper());
        addMapper("com.elnetec.data.memory.entity.Author", new ApiAuthorMapper());

        //EntryPoint
        addMapper("com.elnetec.data.api.model.ApiEntryPoint", new ApiEntryPointMapper());
        addMapper("com.elnetec.data.memory.entity.EntryPoint", new ApiEntryPointMapper());

        //HomeSection
        addMapper("com.elnetec.data.api.model.ApiHomeSection", new ApiHomeSectionMapper());
        addMapper("com.elnetec.data.memory.entity.HomeSection", new ApiHomeSectionMapper());

        //User
        addMapper("com.elnetec.data.api.model.ApiUser", new ApiUserMapper());
        addMapper("com.elnetec.data.memory.entity.User", new ApiUserMapper());

        //RecentlyPlayed
        addMapper("com.elnetec.data.api.model.ApiRecentlyPlayed", new ApiRecentlyPlayedMapper());
        addMapper("com.elnetec.data.memory.entity.RecentlyPlayed", new ApiRecentlyPlayedMapper());

        //Price
        addMapper("com.elnetec.data.api.model.ApiPrice", new ApiPriceMapper());
        addMapper("com.elnetec.data.memory.entity.Price", new ApiPriceMapper());

        //Product
        addMapper("com.elnetec.data.api.model.ApiProduct", new ApiProductMapper());
        // ApiProductMapper is separate from the page and review mappers registered above; each
        // product-related key names its own mapper class.
        addMapper("com.elnetec.data.memory.entity.Product", new ApiProductMapper());

        //Track
        addMapper("com.elnetec.data.api.model.ApiTrack", new ApiTrackMapper());
        // A new type needs two lines like these, one with the API model name and one with the
        // entity name, each with a freshly built mapper.
        addMapper("com.elnetec.data.memory.entity.Track", new ApiTrackMapper());

    }
}
