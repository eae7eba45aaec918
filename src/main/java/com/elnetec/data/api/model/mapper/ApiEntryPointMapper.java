/*
 * Converts the API entry point, an object made entirely of links to other resources, into the
 * memory entity and back. Each direction creates a fresh target and copies the self link plus
 * thirty-one named links one for one. Property names are identical on both sides, so there are no
 * renames or nested mappers. A null input returns null. A link added to either model needs a line
 * in both methods, or its value will not carry over in that direction.
 */
package com.elnetec.data.api.model.mapper;

import com.elnetec.data.api.model.ApiEntryPoint;
import com.elnetec.data.memory.entity.EntryPoint;

public class ApiEntryPointMapper {

    /**
     * Links are copied as they arrive; none is parsed, checked or expanded here.
     */
    public EntryPoint transform(ApiEntryPoint apiEntryPoint) {
        if (apiEntryPoint != null) {
            EntryPoint entryPoint = new EntryPoint();
            // The self link comes first, then the other links in mostly alphabetical order.
            // MediaOfId sits after ProductOfId, and the two review links and ScreenHome are
            // appended at the end. The reverse method uses the same order, so the two lists can be
            // compared line by line.
            entryPoint.setLinkSelf(apiEntryPoint.getLinkSelf());
            entryPoint.setLinkActivationMethods(apiEntryPoint.getLinkActivationMethods());
            entryPoint.setLinkAlgoliaSearchContext(apiEntryPoint.getLinkAlgoliaSearchContext());
            entryPoint.setLinkAppConfig(apiEntryPoint.getLinkAppConfig());
            entryPoint.setLinkAudiobookOfId(apiEntryPoint.getLinkAudiobookOfId());
            entryPoint.setLinkCatalogContentLangs(apiEntryPoint.getLinkCatalogContentLangs());
            entryPoint.setLinkCategories(apiEntryPoint.getLinkCategories());
            entryPoint.setLinkCategoryOfId(apiEntryPoint.getLinkCategoryOfId());
            entryPoint.setLinkCommands(apiEntryPoint.getLinkCommands());
            entryPoint.setLinkCycleOfId(apiEntryPoint.getLinkCycleOfId());
            entryPoint.setLinkFavourites(apiEntryPoint.getLinkFavourites());
            // Homescreen here and ScreenHome near the end are separate properties, each copied to
            // its own counterpart, so neither stands in for the other.
            entryPoint.setLinkHomescreen(apiEntryPoint.getLinkHomescreen());
            entryPoint.setLinkInbox(apiEntryPoint.getLinkInbox());
            entryPoint.setLinkLicenseChannels(apiEntryPoint.getLinkLicenseChannels());
            entryPoint.setLinkMe(apiEntryPoint.getLinkMe());
            entryPoint.setLinkPlayer(apiEntryPoint.getLinkPlayer());
            entryPoint.setLinkPlaybackProgresses(apiEntryPoint.getLinkPlaybackProgresses());
            entryPoint.setLinkPlaybackProgressOfId(apiEntryPoint.getLinkPlaybackProgressOfId());
            entryPoint.setLinkPodcastOfId(apiEntryPoint.getLinkPodcastOfId());
            entryPoint.setLinkProductOfId(apiEntryPoint.getLinkProductOfId());
            // MediaOfId is out of alphabetical order in both methods; keep the two methods aligned
            // when reordering.
            entryPoint.setLinkMediaOfId(apiEntryPoint.getLinkMediaOfId());
            entryPoint.setLinkRatings(apiEntryPoint.getLinkRatings());
            entryPoint.setLinkRecentlyPlayed(apiEntryPoint.getLinkRecentlyPlayed());
            entryPoint.setLinkRecommendedAfter(apiEntryPoint.getLinkRecommendedAfter());
            entryPoint.setLinkShelf(apiEntryPoint.getLinkShelf());
            entryPoint.setLinkShelfCycles(apiEntryPoint.getLinkShelfCycles());
            entryPoint.setLinkSubscription(apiEntryPoint.getLinkSubscription());
            entryPoint.setLinkToc(apiEntryPoint.getLinkToc());
            entryPoint.setLinkTracks(apiEntryPoint.getLinkTracks());
            // The two review links and ScreenHome close both lists; adding a new link at the same
            // position in each method keeps any omission visible side by side.
            entryPoint.setLinkProductReviewListOfId(apiEntryPoint.getLinkProductReviewListOfId());
            entryPoint.setLinkUserReviewOfId(apiEntryPoint.getLinkUserReviewOfId());
            entryPoint.setLinkScreenHome(apiEntryPoint.getLinkScreenHome());
            return entryPoint;
        } else {
            return null;
        }
    }

    /**
     * Reverse of the method above with the same thirty-two properties, turning the entity back
     * into the API shape.
     */
    public ApiEntryPoint transform(EntryPoint entryPoint) {
        if (entryPoint != null) {
            ApiEntryPoint apiEntryPoint = new ApiEntryPoint();
            apiEntryPoint.setLinkSelf(entryPoint.getLinkSelf());
            apiEntryPoint.setLinkActivationMethods(entryPoint.getLinkActivationMethods());
            apiEntryPoint.setLinkAlgoliaSearchContext(entryPoint.getLinkAlgoliaSearchContext());
            apiEntryPoint.setLinkAppConfig(entryPoint.getLinkAppConfig());
            apiEntryPoint.setLinkAudiobookOfId(entryPoint.getLinkAudiobookOfId());
            apiEntryPoint.setLinkCatalogContentLangs(entryPoint.getLinkCatalogContentLangs());
            apiEntryPoint.setLinkCategories(entryPoint.getLinkCategories());
            apiEntryPoint.setLinkCategoryOfId(entryPoint.getLinkCategoryOfId());
            apiEntryPoint.setLinkCommands(entryPoint.getLinkCommands());
            apiEntryPoint.setLinkCycleOfId(entryPoint.getLinkCycleOfId());
            apiEntryPoint.setLinkFavourites(entryPoint.getLinkFavourites());
            apiEntryPoint.setLinkHomescreen(entryPoint.getLinkHomescreen());
            apiEntryPoint.setLinkInbox(entryPoint.getLinkInbox());
            apiEntryPoint.setLinkLicenseChannels(entryPoint.getLinkLicenseChannels());
            apiEntryPoint.setLinkMe(entryPoint.getLinkMe());
            apiEntryPoint.setLinkPlayer(entryPoint.getLinkPlayer());
            apiEntryPoint.setLinkPlaybackProgresses(entryPoint.getLinkPlaybackProgresses());
            apiEntryPoint.setLinkPlaybackProgressOfId(entryPoint.getLinkPlaybackProgressOfId());
            apiEntryPoint.setLinkPodcastOfId(entryPoint.getLinkPodcastOfId());
            apiEntryPoint.setLinkProductOfId(entryPoint.getLinkProductOfId());
            apiEntryPoint.setLinkMediaOfId(entryPoint.getLinkMediaOfId());
            apiEntryPoint.setLinkRatings(entryPoint.getLinkRatings());
            apiEntryPoint.setLinkRecentlyPlayed(entryPoint.getLinkRecentlyPlayed());
            apiEntryPoint.setLinkRecommendedAfter(entryPoint.getLinkRecommendedAfter());
            apiEntryPoint.setLinkShelf(entryPoint.getLinkShelf());
            apiEntryPoint.setLinkShelfCycles(entryPoint.getLinkShelfCycles());
            apiEntryPoint.setLinkSubscription(entryPoint.getLinkSubscription());
            apiEntryPoint.setLinkToc(entryPoint.getLinkToc());
            apiEntryPoint.setLinkTracks(entryPoint.getLinkTracks());
            apiEntryPoint.setLinkProductReviewListOfId(entryPoint.getLinkProductReviewListOfId());
            apiEntryPoint.setLinkUserReviewOfId(entryPoint.getLinkUserReviewOfId());
            apiEntryPoint.setLinkScreenHome(entryPoint.getLinkScreenHome());
            return apiEntryPoint;
        } else {
            return null;
        }
    }

}
