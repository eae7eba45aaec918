/*
 * Maps EntryPoint objects to one SQLite table for the DBFlow library: 33 TEXT columns with
 * linkSelf as the primary key. Writes use three binders that share one column order: a prepared
 * INSERT, ContentValues, and a prepared UPDATE. A fourth binder fills only the key slot of the
 * DELETE statement. Every write binder stores a null field as an empty string, and reads turn NULL
 * or absent values back into empty strings. Each insert, save, update and load also puts the model
 * into a model cache keyed by linkSelf, and each delete removes it from that cache before the row
 * is deleted.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import com.raizlabs.android.dbflow.sql.queriable.CacheableListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.CacheableModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.ListModelLoader;
import com.raizlabs.android.dbflow.sql.queriable.SingleModelLoader;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.raizlabs.android.dbflow.sql.saveable.CacheableListModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ListModelSaver;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

/**
 * Adapter that DBFlow uses for EntryPoint rows. It holds no per-instance state of its own beyond
 * what ModelAdapter keeps, such as the model cache that the overridden write methods update.
 */
public final class EntryPoint_Table extends ModelAdapter<EntryPoint> {
  /**
   * Primary key and the only caching column. DELETE's WHERE, UPDATE's WHERE, exists(),
   * getPrimaryConditionClause() and every cache id all key on this column.
   */
  public static final Property<String> linkSelf = new Property<>(EntryPoint.class, "linkSelf");

  /**
   * Each Property below names one TEXT column by its bare name. A column's position in
   * ALL_COLUMN_PROPERTIES decides its bind index in the insert and update binders.
   */
  public static final Property<String> linkActivationMethods = new Property<>(EntryPoint.class, "linkActivationMethods");

  public static final Property<String> linkAlgoliaSearchContext = new Property<>(EntryPoint.class, "linkAlgoliaSearchContext");

  public static final Property<String> linkAppConfig = new Property<>(EntryPoint.class, "linkAppConfig");

  public static final Property<String> linkAudiobookOfId = new Property<>(EntryPoint.class, "linkAudiobookOfId");

  public static final Property<String> linkCatalogContentLangs = new Property<>(EntryPoint.class, "linkCatalogContentLangs");

  public static final Property<String> linkCategories = new Property<>(EntryPoint.class, "linkCategories");

  public static final Property<String> linkCategoryOfId = new Property<>(EntryPoint.class, "linkCategoryOfId");

  public static final Property<String> linkCommands = new Property<>(EntryPoint.class, "linkCommands");

  public static final Property<String> linkCycleOfId = new Property<>(EntryPoint.class, "linkCycleOfId");

  public static final Property<String> linkFavourites = new Property<>(EntryPoint.class, "linkFavourites");

  public static final Property<String> linkHomescreen = new Property<>(EntryPoint.class, "linkHomescreen");

  public static final Property<String> linkInbox = new Property<>(EntryPoint.class, "linkInbox");

  public static final Property<String> linkLicenseChannels = new Property<>(EntryPoint.class, "linkLicenseChannels");

  public static final Property<String> linkMe = new Property<>(EntryPoint.class, "linkMe");

  public static final Property<String> linkPlayer = new Property<>(EntryPoint.class, "linkPlayer");

  public static final Property<String> linkPlaybackProgresses = new Property<>(EntryPoint.class, "linkPlaybackProgresses");

  public static final Property<String> linkPlaybackProgressOfId = new Property<>(EntryPoint.class, "linkPlaybackProgressOfId");

  public static final Property<String> linkPodcastOfId = new Property<>(EntryPoint.class, "linkPodcastOfId");

  public static final Property<String> linkProductOfId = new Property<>(EntryPoint.class, "linkProductOfId");

  public static final Property<String> linkMediaOfId = new Property<>(EntryPoint.class, "linkMediaOfId");

  public static final Property<String> linkRatings = new Property<>(EntryPoint.class, "linkRatings");

  public static final Property<String> linkRecentlyPlayed = new Property<>(EntryPoint.class, "linkRecentlyPlayed");

  public static final Property<String> linkRecommendedAfter = new Property<>(EntryPoint.class, "linkRecommendedAfter");

  public static final Property<String> linkShelf = new Property<>(EntryPoint.class, "linkShelf");

  public static final Property<String> linkShelfCycles = new Property<>(EntryPoint.class, "linkShelfCycles");

  public static final Property<String> linkSubscription = new Property<>(EntryPoint.class, "linkSubscription");

  public static final Property<String> linkToc = new Property<>(EntryPoint.class, "linkToc");

  public static final Property<String> linkTracks = new Property<>(EntryPoint.class, "linkTracks");

  public static final Property<String> linkProductReviewListOfId = new Property<>(EntryPoint.class, "linkProductReviewListOfId");

  public static final Property<String> linkUserReviewOfId = new Property<>(EntryPoint.class, "linkUserReviewOfId");

  public static final Property<String> linkScreenHome = new Property<>(EntryPoint.class, "linkScreenHome");

  public static final Property<String> linkVisitor = new Property<>(EntryPoint.class, "linkVisitor");

  /**
   * This order must match the column list in getCreationQuery, the INSERT column list, the UPDATE
   * SET list and the bind indices 1 to 33. Adding, removing or reordering a column means changing
   * all of these together, or values land in the wrong columns.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[] {linkSelf,linkActivationMethods,linkAlgoliaSearchContext,linkAppConfig,linkAudiobookOfId,linkCatalogContentLangs,linkCategories,linkCategoryOfId,linkCommands,linkCycleOfId,linkFavourites,linkHomescreen,linkInbox,linkLicenseChannels,linkMe,linkPlayer,linkPlaybackProgresses,linkPlaybackProgressOfId,linkPodcastOfId,linkProductOfId,linkMediaOfId,linkRatings,linkRecentlyPlayed,linkRecommendedAfter,linkShelf,linkShelfCycles,linkSubscription,linkToc,linkTracks,linkProductReviewListOfId,linkUserReviewOfId,linkScreenHome,linkVisitor};

  /**
   * The definition is passed up to ModelAdapter, which uses it for database access and for the
   * savers and caches that the methods below rely on.
   */
  public EntryPoint_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final ListModelLoader createListModelLoader() {
    // Uses a cache-aware list loader, because cachingEnabled() returns true. Rows whose linkSelf
    // is already cached can then be served from the model cache.
    return new CacheableListModelLoader<EntryPoint>(getModelClass());
  }

  @Override
  public final SingleModelLoader createSingleModelLoader() {
    // Single-row loader that also works through the model cache. Loaders create models with
    // newInstance() and fill them with loadFromCursor().
    return new CacheableModelLoader<EntryPoint>(getModelClass());
  }

  @Override
  public final Class<EntryPoint> getModelClass() {
    // Loaders and savers use this class literal to create and type their models.
    return EntryPoint.class;
  }

  @Override
  public final String getTableName() {
    // The name is wrapped in backticks so that it can go straight into SQL. It matches the quoted
    // table name in the creation, insert, update and delete query strings.
    return "`EntryPoint`";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, EntryPoint model) {
    // Binds only slot 1, the single placeholder in getDeleteStatementQuery. A null key is bound as
    // an empty string, just as the insert binders store it, so a model saved with a null linkSelf
    // still matches its row.
    if (model.getLinkSelf() != null) {
      statement.bindString(1, model.getLinkSelf());
    } else {
      statement.bindString(1, "");
    }
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, EntryPoint model, int start) {
    // Each column follows the same rule: a non-null getter value is bound as is, and null is bound
    // as an empty string. This binder therefore never writes SQL NULL.
    if (model.getLinkSelf() != null) {
      statement.bindString(start + 1, model.getLinkSelf());
    } else {
      statement.bindString(start + 1, "");
    }
    if (model.getLinkActivationMethods() != null) {
      statement.bindString(start + 2, model.getLinkActivationMethods());
    } else {
      statement.bindString(start + 2, "");
    }
    if (model.getLinkAlgoliaSearchContext() != null) {
      statement.bindString(start + 3, model.getLinkAlgoliaSearchContext());
    } else {
      statement.bindString(start + 3, "");
    }
    if (model.getLinkAppConfig() != null) {
      statement.bindString(start + 4, model.getLinkAppConfig());
    } else {
      statement.bindString(start + 4, "");
    }
    if (model.getLinkAudiobookOfId() != null) {
      statement.bindString(start + 5, model.getLinkAudiobookOfId());
    } else {
      statement.bindString(start + 5, "");
    }
    if (model.getLinkCatalogContentLangs() != null) {
      statement.bindString(start + 6, model.getLinkCatalogContentLangs());
    } else {
      statement.bindString(start + 6, "");
    }
    if (model.getLinkCategories() != null) {
      statement.bindString(start + 7, model.getLinkCategories());
    } else {
      statement.bindString(start + 7, "");
    }
    if (model.getLinkCategoryOfId() != null) {
      statement.bindString(start + 8, model.getLinkCategoryOfId());
    } else {
      statement.bindString(start + 8, "");
    }
    if (model.getLinkCommands() != null) {
      statement.bindString(start + 9, model.getLinkCommands());
    } else {
      statement.bindString(start + 9, "");
    }
    if (model.getLinkCycleOfId() != null) {
      statement.bindString(start + 10, model.getLinkCycleOfId());
    } else {
      statement.bindString(start + 10, "");
    }
    if (model.getLinkFavourites() != null) {
      statement.bindString(start + 11, model.getLinkFavourites());
    } else {
      statement.bindString(start + 11, "");
    }
    if (model.getLinkHomescreen() != null) {
      statement.bindString(start + 12, model.getLinkHomescreen());
    } else {
      statement.bindString(start + 12, "");
    }
    if (model.getLinkInbox() != null) {
      statement.bindString(start + 13, model.getLinkInbox());
    } else {
      statement.bindString(start + 13, "");
    }
    if (model.getLinkLicenseChannels() != null) {
      statement.bindString(start + 14, model.getLinkLicenseChannels());
    } else {
      statement.bindString(start + 14, "");
    }
    if (model.getLinkMe() != null) {
      statement.bindString(start + 15, model.getLinkMe());
    } else {
      statement.bindString(start + 15, "");
    }
    if (model.getLinkPlayer() != null) {
      statement.bindString(start + 16, model.getLinkPlayer());
    } else {
      statement.bindString(start + 16, "");
    }
    if (model.getLinkPlaybackProgresses() != null) {
      statement.bindString(start + 17, model.getLinkPlaybackProgresses());
    } else {
      statement.bindString(start + 17, "");
    }
    if (model.getLinkPlaybackProgressOfId() != null) {
      statement.bindString(start + 18, model.getLinkPlaybackProgressOfId());
    } else {
      statement.bindString(start + 18, "");
    }
    if (model.getLinkPodcastOfId() != null) {
      statement.bindString(start + 19, model.getLinkPodcastOfId());
    } else {
      statement.bindString(start + 19, "");
    }
    if (model.getLinkProductOfId() != null) {
      statement.bindString(start + 20, model.getLinkProductOfId());
    } else {
      statement.bindString(start + 20, "");
    }
    if (model.getLinkMediaOfId() != null) {
      statement.bindString(start + 21, model.getLinkMediaOfId());
    } else {
      statement.bindString(start + 21, "");
    }
    if (model.getLinkRatings() != null) {
      statement.bindString(start + 22, model.getLinkRatings());
    } else {
      statement.bindString(start + 22, "");
    }
    if (model.getLinkRecentlyPlayed() != null) {
      statement.bindString(start + 23, model.getLinkRecentlyPlayed());
    } else {
      statement.bindString(start + 23, "");
    }
    if (model.getLinkRecommendedAfter() != null) {
      statement.bindString(start + 24, model.getLinkRecommendedAfter());
    } else {
      statement.bindString(start + 24, "");
    }
    if (model.getLinkShelf() != null) {
      statement.bindString(start + 25, model.getLinkShelf());
    } else {
      statement.bindString(start + 25, "");
    }
    if (model.getLinkShelfCycles() != null) {
      statement.bindString(start + 26, model.getLinkShelfCycles());
    } else {
      statement.bindString(start + 26, "");
    }
    if (model.getLinkSubscription() != null) {
      statement.bindString(start + 27, model.getLinkSubscription());
    } else {
      statement.bindString(start + 27, "");
    }
    if (model.getLinkToc() != null) {
      statement.bindString(start + 28, model.getLinkToc());
    } else {
      statement.bindString(start + 28, "");
    }
    if (model.getLinkTracks() != null) {
      statement.bindString(start + 29, model.getLinkTracks());
    } else {
      statement.bindString(start + 29, "");
    }
    if (model.getLinkProductReviewListOfId() != null) {
      statement.bindString(start + 30, model.getLinkProductReviewListOfId());
    } else {
      statement.bindString(start + 30, "");
    }
    if (model.getLinkUserReviewOfId() != null) {
      statement.bindString(start + 31, model.getLinkUserReviewOfId());
    } else {
      statement.bindString(start + 31, "");
    }
    if (model.getLinkScreenHome() != null) {
      statement.bindString(start + 32, model.getLinkScreenHome());
    } else {
      statement.bindString(start + 32, "");
    }
    // Last slot, start+33. Any column added after this must also get a new placeholder in the
    // INSERT query.
    if (model.getLinkVisitor() != null) {
      statement.bindString(start + 33, model.getLinkVisitor());
    } else {
      statement.bindString(start + 33, "");
    }
  }

  @Override
  public final void bindToInsertValues(android.content.ContentValues values, EntryPoint model) {
    // A key of null is put as an empty string. The row then uses "" as its primary key, the same
    // value the statement binders produce.
    if (model.getLinkSelf() != null) {
      values.put("`linkSelf`", model.getLinkSelf());
    } else {
      values.put("`linkSelf`", "");
    }
    if (model.getLinkActivationMethods() != null) {
      values.put("`linkActivationMethods`", model.getLinkActivationMethods());
    } else {
      values.put("`linkActivationMethods`", "");
    }
    if (model.getLinkAlgoliaSearchContext() != null) {
      values.put("`linkAlgoliaSearchContext`", model.getLinkAlgoliaSearchContext());
    } else {
      values.put("`linkAlgoliaSearchContext`", "");
    }
    if (model.getLinkAppConfig() != null) {
      values.put("`linkAppConfig`", model.getLinkAppConfig());
    } else {
      values.put("`linkAppConfig`", "");
    }
    if (model.getLinkAudiobookOfId() != null) {
      values.put("`linkAudiobookOfId`", model.getLinkAudiobookOfId());
    } else {
      values.put("`linkAudiobookOfId`", "");
    }
    if (model.getLinkCatalogContentLangs() != null) {
      values.put("`linkCatalogContentLangs`", model.getLinkCatalogContentLangs());
    } else {
      values.put("`linkCatalogContentLangs`", "");
    }
    if (model.getLinkCategories() != null) {
      values.put("`linkCategories`", model.getLinkCategories());
    } else {
      values.put("`linkCategories`", "");
    }
    if (model.getLinkCategoryOfId() != null) {
      values.put("`linkCategoryOfId`", model.getLinkCategoryOfId());
    } else {
      values.put("`linkCategoryOfId`", "");
    }
    if (model.getLinkCommands() != null) {
      values.put("`linkCommands`", model.getLinkCommands());
    } else {
      values.put("`linkCommands`", "");
    }
    if (model.getLinkCycleOfId() != null) {
      values.put("`linkCycleOfId`", model.getLinkCycleOfId());
    } else {
      values.put("`linkCycleOfId`", "");
    }
    if (model.getLinkFavourites() != null) {
      values.put("`linkFavourites`", model.getLinkFavourites());
    } else {
      values.put("`linkFavourites`", "");
    }
    if (model.getLinkHomescreen() != null) {
      values.put("`linkHomescreen`", model.getLinkHomescreen());
    } else {
      values.put("`linkHomescreen`", "");
    }
    if (model.getLinkInbox() != null) {
      values.put("`linkInbox`", model.getLinkInbox());
    } else {
      values.put("`linkInbox`", "");
    }
    if (model.getLinkLicenseChannels() != null) {
      values.put("`linkLicenseChannels`", model.getLinkLicenseChannels());
    } else {
      values.put("`linkLicenseChannels`", "");
    }
    if (model.getLinkMe() != null) {
      values.put("`linkMe`", model.getLinkMe());
    } else {
      values.put("`linkMe`", "");
    }
    if (model.getLinkPlayer() != null) {
      values.put("`linkPlayer`", model.getLinkPlayer());
    } else {
      values.put("`linkPlayer`", "");
    }
    if (model.getLinkPlaybackProgresses() != null) {
      values.put("`linkPlaybackProgresses`", model.getLinkPlaybackProgresses());
    } else {
      values.put("`linkPlaybackProgresses`", "");
    }
    if (model.getLinkPlaybackProgressOfId() != null) {
      values.put("`linkPlaybackProgressOfId`", model.getLinkPlaybackProgressOfId());
    } else {
      values.put("`linkPlaybackProgressOfId`", "");
    }
    if (model.getLinkPodcastOfId() != null) {
      values.put("`linkPodcastOfId`", model.getLinkPodcastOfId());
    } else {
      values.put("`linkPodcastOfId`", "");
    }
    if (model.getLinkProductOfId() != null) {
      values.put("`linkProductOfId`", model.getLinkProductOfId());
    } else {
      values.put("`linkProductOfId`", "");
    }
    if (model.getLinkMediaOfId() != null) {
      values.put("`linkMediaOfId`", model.getLinkMediaOfId());
    } else {
      values.put("`linkMediaOfId`", "");
    }
    if (model.getLinkRatings() != null) {
      values.put("`linkRatings`", model.getLinkRatings());
    } else {
      values.put("`linkRatings`", "");
    }
    if (model.getLinkRecentlyPlayed() != null) {
      values.put("`linkRecentlyPlayed`", model.getLinkRecentlyPlayed());
    } else {
      values.put("`linkRecentlyPlayed`", "");
    }
    if (model.getLinkRecommendedAfter() != null) {
      values.put("`linkRecommendedAfter`", model.getLinkRecommendedAfter());
    } else {
      values.put("`linkRecommendedAfter`", "");
    }
    if (model.getLinkShelf() != null) {
      values.put("`linkShelf`", model.getLinkShelf());
    } else {
      values.put("`linkShelf`", "");
    }
    if (model.getLinkShelfCycles() != null) {
      values.put("`linkShelfCycles`", model.getLinkShelfCycles());
    } else {
      values.put("`linkShelfCycles`", "");
    }
    if (model.getLinkSubscription() != null) {
      values.put("`linkSubscription`", model.getLinkSubscription());
    } else {
      values.put("`linkSubscription`", "");
    }
    if (model.getLinkToc() != null) {
      values.put("`linkToc`", model.getLinkToc());
    } else {
      values.put("`linkToc`", "");
    }
    if (model.getLinkTracks() != null) {
      values.put("`linkTracks`", model.getLinkTracks());
    } else {
      values.put("`linkTracks`", "");
    }
    if (model.getLinkProductReviewListOfId() != null) {
      values.put("`linkProductReviewListOfId`", model.getLinkProductReviewListOfId());
    } else {
      values.put("`linkProductReviewListOfId`", "");
    }
    if (model.getLinkUserReviewOfId() != null) {
      values.put("`linkUserReviewOfId`", model.getLinkUserReviewOfId());
    } else {
      values.put("`linkUserReviewOfId`", "");
    }
    if (model.getLinkScreenHome() != null) {
      values.put("`linkScreenHome`", model.getLinkScreenHome());
    } else {
      values.put("`linkScreenHome`", "");
    }
    if (model.getLinkVisitor() != null) {
      values.put("`linkVisitor`", model.getLinkVisitor());
    } else {
      values.put("`linkVisitor`", "");
    }
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, EntryPoint model) {
    // linkSelf is both written in SET and matched in WHERE using the model's current value. For
    // example, a model with key "k" gives SET linkSelf = "k" … WHERE linkSelf = "k". A row stored
    // under some other key is not touched.
    if (model.getLinkSelf() != null) {
      statement.bindString(1, model.getLinkSelf());
    } else {
      statement.bindString(1, "");
    }
    if (model.getLinkActivationMethods() != null) {
      statement.bindString(2, model.getLinkActivationMethods());
    } else {
      statement.bindString(2, "");
    }
    if (model.getLinkAlgoliaSearchContext() != null) {
      statement.bindString(3, model.getLinkAlgoliaSearchContext());
    } else {
      statement.bindString(3, "");
    }
    if (model.getLinkAppConfig() != null) {
      statement.bindString(4, model.getLinkAppConfig());
    } else {
      statement.bindString(4, "");
    }
    if (model.getLinkAudiobookOfId() != null) {
      statement.bindString(5, model.getLinkAudiobookOfId());
    } else {
      statement.bindString(5, "");
    }
    if (model.getLinkCatalogContentLangs() != null) {
      statement.bindString(6, model.getLinkCatalogContentLangs());
    } else {
      statement.bindString(6, "");
    }
    if (model.getLinkCategories() != null) {
      statement.bindString(7, model.getLinkCategories());
    } else {
      statement.bindString(7, "");
    }
    if (model.getLinkCategoryOfId() != null) {
      statement.bindString(8, model.getLinkCategoryOfId());
    } else {
      statement.bindString(8, "");
    }
    if (model.getLinkCommands() != null) {
      statement.bindString(9, model.getLinkCommands());
    } else {
      statement.bindString(9, "");
    }
    if (model.getLinkCycleOfId() != null) {
      statement.bindString(10, model.getLinkCycleOfId());
    } else {
      statement.bindString(10, "");
    }
    if (model.getLinkFavourites() != null) {
      statement.bindString(11, model.getLinkFavourites());
    } else {
      statement.bindString(11, "");
    }
    if (model.getLinkHomescreen() != null) {
      statement.bindString(12, model.getLinkHomescreen());
    } else {
      statement.bindString(12, "");
    }
    if (model.getLinkInbox() != null) {
      statement.bindString(13, model.getLinkInbox());
    } else {
      statement.bindString(13, "");
    }
    if (model.getLinkLicenseChannels() != null) {
      statement.bindString(14, model.getLinkLicenseChannels());
    } else {
      statement.bindString(14, "");
    }
    if (model.getLinkMe() != null) {
      statement.bindString(15, model.getLinkMe());
    } else {
      statement.bindString(15, "");
    }
    if (model.getLinkPlayer() != null) {
      statement.bindString(16, model.getLinkPlayer());
    } else {
      statement.bindString(16, "");
    }
    if (model.getLinkPlaybackProgresses() != null) {
      statement.bindString(17, model.getLinkPlaybackProgresses());
    } else {
      statement.bindString(17, "");
    }
    if (model.getLinkPlaybackProgressOfId() != null) {
      statement.bindString(18, model.getLinkPlaybackProgressOfId());
    } else {
      statement.bindString(18, "");
    }
    if (model.getLinkPodcastOfId() != null) {
      statement.bindString(19, model.getLinkPodcastOfId());
    } else {
      statement.bindString(19, "");
    }
    if (model.getLinkProductOfId() != null) {
      statement.bindString(20, model.getLinkProductOfId());
    } else {
      statement.bindString(20, "");
    }
    if (model.getLinkMediaOfId() != null) {
      statement.bindString(21, model.getLinkMediaOfId());
    } else {
      statement.bindString(21, "");
    }
    if (model.getLinkRatings() != null) {
      statement.bindString(22, model.getLinkRatings());
    } else {
      statement.bindString(22, "");
    }
    if (model.getLinkRecentlyPlayed() != null) {
      statement.bindString(23, model.getLinkRecentlyPlayed());
    } else {
      statement.bindString(23, "");
    }
    if (model.getLinkRecommendedAfter() != null) {
      statement.bindString(24, model.getLinkRecommendedAfter());
    } else {
      statement.bindString(24, "");
    }
    if (model.getLinkShelf() != null) {
      statement.bindString(25, model.getLinkShelf());
    } else {
      statement.bindString(25, "");
    }
    if (model.getLinkShelfCycles() != null) {
      statement.bindString(26, model.getLinkShelfCycles());
    } else {
      statement.bindString(26, "");
    }
    if (model.getLinkSubscription() != null) {
      statement.bindString(27, model.getLinkSubscription());
    } else {
      statement.bindString(27, "");
    }
    if (model.getLinkToc() != null) {
      statement.bindString(28, model.getLinkToc());
    } else {
      statement.bindString(28, "");
    }
    if (model.getLinkTracks() != null) {
      statement.bindString(29, model.getLinkTracks());
    } else {
      statement.bindString(29, "");
    }
    if (model.getLinkProductReviewListOfId() != null) {
      statement.bindString(30, model.getLinkProductReviewListOfId());
    } else {
      statement.bindString(30, "");
    }
    if (model.getLinkUserReviewOfId() != null) {
      statement.bindString(31, model.getLinkUserReviewOfId());
    } else {
      statement.bindString(31, "");
    }
    if (model.getLinkScreenHome() != null) {
      statement.bindString(32, model.getLinkScreenHome());
    } else {
      statement.bindString(32, "");
    }
    if (model.getLinkVisitor() != null) {
      // Slot 33 closes the SET list, so the next bind must be 34.
      statement.bindString(33, model.getLinkVisitor());
    } else {
      statement.bindString(33, "");
    }
    // the primary key is bound once more for the WHERE clause
    if (model.getLinkSelf() != null) {
      // A null key becomes an empty string here, as in slot 1, so the SET value and the WHERE
      // value always agree.
      statement.bindString(34, model.getLinkSelf());
    } else {
      statement.bindString(34, "");
    }
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `EntryPoint`(`linkSelf` TEXT, `linkActivationMethods` TEXT, `linkAlgoliaSearchContext` TEXT, `linkAppConfig` TEXT, `linkAudiobookOfId` TEXT, `linkCatalogContentLangs` TEXT, `linkCategories` TEXT, `linkCategoryOfId` TEXT, `linkCommands` TEXT, `linkCycleOfId` TEXT, `linkFavourites` TEXT, `linkHomescreen` TEXT, `linkInbox` TEXT, `linkLicenseChannels` TEXT, `linkMe` TEXT, `linkPlayer` TEXT, `linkPlaybackProgresses` TEXT, `linkPlaybackProgressOfId` TEXT, `linkPodcastOfId` TEXT, `linkProductOfId` TEXT, `linkMediaOfId` TEXT, `linkRatings` TEXT, `linkRecentlyPlayed` TEXT, `linkRecommendedAfter` TEXT, `linkShelf` TEXT, `linkShelfCycles` TEXT, `linkSubscription` TEXT, `linkToc` TEXT, `linkTracks` TEXT, `linkProductReviewListOfId` TEXT, `linkUserReviewOfId` TEXT, `linkScreenHome` TEXT, `linkVisitor` TEXT, PRIMARY KEY(`linkSelf`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `EntryPoint`(`linkSelf`,`linkActivationMethods`,`linkAlgoliaSearchContext`,`linkAppConfig`,`linkAudiobookOfId`,`linkCatalogContentLangs`,`linkCategories`,`linkCategoryOfId`,`linkCommands`,`linkCycleOfId`,`linkFavourites`,`linkHomescreen`,`linkInbox`,`linkLicenseChannels`,`linkMe`,`linkPlayer`,`linkPlaybackProgresses`,`linkPlaybackProgressOfId`,`linkPodcastOfId`,`linkProductOfId`,`linkMediaOfId`,`linkRatings`,`linkRecentlyPlayed`,`linkRecommendedAfter`,`linkShelf`,`linkShelfCycles`,`linkSubscription`,`linkToc`,`linkTracks`,`linkProductReviewListOfId`,`linkUserReviewOfId`,`linkScreenHome`,`linkVisitor`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final EntryPoint newInstance() {
    return new EntryPoint();
  }

  @Override
  public final Property getProperty(String columnName) {
    // columns are matched by their quoted name
    String columnNameTestName = QueryBuilder.quoteIfNeeded(columnName);
    // A switch on String compares exactly, so case matters. For example, "linkMe" is quoted to
    // "`linkMe`" and returns linkMe, but "LinkMe" reaches the default branch.
    switch(columnNameTestName) {
      case "`linkSelf`": {
        return linkSelf;
      }
      case "`linkActivationMethods`": {
        return linkActivationMethods;
      }
      case "`linkAlgoliaSearchContext`": {
        return linkAlgoliaSearchContext;
      }
      case "`linkAppConfig`": {
        return linkAppConfig;
      }
      case "`linkAudiobookOfId`": {
        return linkAudiobookOfId;
      }
      case "`linkCatalogContentLangs`": {
        return linkCatalogContentLangs;
      }
      case "`linkCategories`": {
        return linkCategories;
      }
      case "`linkCategoryOfId`": {
        return linkCategoryOfId;
      }
      case "`linkCommands`": {
        return linkCommands;
      }
      case "`linkCycleOfId`": {
        return linkCycleOfId;
      }
      case "`linkFavourites`": {
        return linkFavourites;
      }
      case "`linkHomescreen`": {
        return linkHomescreen;
      }
      case "`linkInbox`": {
        return linkInbox;
      }
      case "`linkLicenseChannels`": {
        return linkLicenseChannels;
      }
      case "`linkMe`": {
        return linkMe;
      }
      case "`linkPlayer`": {
        return linkPlayer;
      }
      case "`linkPlaybackProgresses`": {
        return linkPlaybackProgresses;
      }
      case "`linkPlaybackProgressOfId`": {
        return linkPlaybackProgressOfId;
      }
      case "`linkPodcastOfId`": {
        return linkPodcastOfId;
      }
      case "`linkProductOfId`": {
        return linkProductOfId;
      }
      case "`linkMediaOfId`": {
        return linkMediaOfId;
      }
      case "`linkRatings`": {
        return linkRatings;
      }
      case "`linkRecentlyPlayed`": {
        return linkRecentlyPlayed;
      }
      case "`linkRecommendedAfter`": {
        return linkRecommendedAfter;
      }
      case "`linkShelf`": {
        return linkShelf;
      }
      case "`linkShelfCycles`": {
        return linkShelfCycles;
      }
      case "`linkSubscription`": {
        return linkSubscription;
      }
      case "`linkToc`": {
        return linkToc;
      }
      case "`linkTracks`": {
        return linkTracks;
      }
      case "`linkProductReviewListOfId`": {
        return linkProductReviewListOfId;
      }
      case "`linkUserReviewOfId`": {
        return linkUserReviewOfId;
      }
      case "`linkScreenHome`": {
        return linkScreenHome;
      }
      case "`linkVisitor`": {
        return linkVisitor;
      }
      // Any name that is not one of the 33 columns of this table ends here, so a misspelled column
      // or one from another table fails at once instead of producing a bad query.
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the static array itself, so every caller shares the same instance. Writing into it
    // would change it for every other caller.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `EntryPoint` SET `linkSelf`=?,`linkActivationMethods`=?,`linkAlgoliaSearchContext`=?,`linkAppConfig`=?,`linkAudiobookOfId`=?,`linkCatalogContentLangs`=?,`linkCategories`=?,`linkCategoryOfId`=?,`linkCommands`=?,`linkCycleOfId`=?,`linkFavourites`=?,`linkHomescreen`=?,`linkInbox`=?,`linkLicenseChannels`=?,`linkMe`=?,`linkPlayer`=?,`linkPlaybackProgresses`=?,`linkPlaybackProgressOfId`=?,`linkPodcastOfId`=?,`linkProductOfId`=?,`linkMediaOfId`=?,`linkRatings`=?,`linkRecentlyPlayed`=?,`linkRecommendedAfter`=?,`linkShelf`=?,`linkShelfCycles`=?,`linkSubscription`=?,`linkToc`=?,`linkTracks`=?,`linkProductReviewListOfId`=?,`linkUserReviewOfId`=?,`linkScreenHome`=?,`linkVisitor`=? WHERE `linkSelf`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `EntryPoint` WHERE `linkSelf`=?";
  }

  @Override
  protected ListModelSaver<EntryPoint> createListModelSaver() {
    return new CacheableListModelSaver<EntryPoint>(getModelSaver());
  }

  @Override
  public final boolean exists(EntryPoint model, DatabaseWrapper wrapper) {
    // Runs SELECT … WHERE linkSelf = model key on the given wrapper and returns true if at least
    // one row comes back. Only the key takes part in the check; the other 32 columns are ignored.
    return SQLite.select().from(EntryPoint.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final Object getCachingColumnValueFromModel(EntryPoint model) {
    return model.getLinkSelf();
  }

  @Override
  public final Object getCachingColumnValueFromCursor(FlowCursor cursor) {
    return cursor.getString(cursor.getColumnIndex("linkSelf"));
  }

  @Override
  public final Object getCachingId(EntryPoint model) {
    return getCachingColumnValueFromModel(model);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(EntryPoint model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(linkSelf.eq(model.getLinkSelf()));
    return clause;
  }

  @Override
  public final void load(EntryPoint model, DatabaseWrapper wrapper) {
    super.load(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
  }

  @Override
  public final boolean cachingEnabled() {
    return true;
  }

  @Override
  public final String[] createCachingColumns() {
    return new String[]{"`linkSelf`"};
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, EntryPoint model) {
    // A query that selects only some columns still produces a model: the missing columns simply
    // become empty strings.
    model.setLinkSelf(cursor.getStringOrDefault("linkSelf", ""));
    model.setLinkActivationMethods(cursor.getStringOrDefault("linkActivationMethods", ""));
    model.setLinkAlgoliaSearchContext(cursor.getStringOrDefault("linkAlgoliaSearchContext", ""));
    model.setLinkAppConfig(cursor.getStringOrDefault("linkAppConfig", ""));
    model.setLinkAudiobookOfId(cursor.getStringOrDefault("linkAudiobookOfId", ""));
    model.setLinkCatalogContentLangs(cursor.getStringOrDefault("linkCatalogContentLangs", ""));
    model.setLinkCategories(cursor.getStringOrDefault("linkCategories", ""));
    model.setLinkCategoryOfId(cursor.getStringOrDefault("linkCategoryOfId", ""));
    model.setLinkCommands(cursor.getStringOrDefault("linkCommands", ""));
    model.setLinkCycleOfId(cursor.getStringOrDefault("linkCycleOfId", ""));
    model.setLinkFavourites(cursor.getStringOrDefault("linkFavourites", ""));
    model.setLinkHomescreen(cursor.getStringOrDefault("linkHomescreen", ""));
    model.setLinkInbox(cursor.getStringOrDefault("linkInbox", ""));
    model.setLinkLicenseChannels(cursor.getStringOrDefault("linkLicenseChannels", ""));
    model.setLinkMe(cursor.getStringOrDefault("linkMe", ""));
    model.setLinkPlayer(cursor.getStringOrDefault("linkPlayer", ""));
    model.setLinkPlaybackProgresses(cursor.getStringOrDefault("linkPlaybackProgresses", ""));
    model.setLinkPlaybackProgressOfId(cursor.getStringOrDefault("linkPlaybackProgressOfId", ""));
    model.setLinkPodcastOfId(cursor.getStringOrDefault("linkPodcastOfId", ""));
    model.setLinkProductOfId(cursor.getStringOrDefault("linkProductOfId", ""));
    model.setLinkMediaOfId(cursor.getStringOrDefault("linkMediaOfId", ""));
    model.setLinkRatings(cursor.getStringOrDefault("linkRatings", ""));
    model.setLinkRecentlyPlayed(cursor.getStringOrDefault("linkRecentlyPlayed", ""));
    model.setLinkRecommendedAfter(cursor.getStringOrDefault("linkRecommendedAfter", ""));
    model.setLinkShelf(cursor.getStringOrDefault("linkShelf", ""));
    model.setLinkShelfCycles(cursor.getStringOrDefault("linkShelfCycles", ""));
    model.setLinkSubscription(cursor.getStringOrDefault("linkSubscription", ""));
    model.setLinkToc(cursor.getStringOrDefault("linkToc", ""));
    model.setLinkTracks(cursor.getStringOrDefault("linkTracks", ""));
    model.setLinkProductReviewListOfId(cursor.getStringOrDefault("linkProductReviewListOfId", ""));
    model.setLinkUserReviewOfId(cursor.getStringOrDefault("linkUserReviewOfId", ""));
    model.setLinkScreenHome(cursor.getStringOrDefault("linkScreenHome", ""));
    // Last column. A new column needs a matching setter call here, or it stays unset on loaded
    // models.
    model.setLinkVisitor(cursor.getStringOrDefault("linkVisitor", ""));
  }

  @Override
  public final boolean delete(EntryPoint model) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model);
  }

  @Override
  public final long insert(EntryPoint model) {
    // super.insert runs the INSERT, and its returned id is passed back unchanged. The model is
    // cached whatever that id is.
    long id = super.insert(model);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(EntryPoint model) {
    // The cache entry is added after the write whatever the value of success, so a failed save
    // still leaves the model in the cache.
    boolean success = super.save(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(EntryPoint model) {
    // Same order as save: the database update first, then caching under linkSelf. A false result
    // does not stop the caching.
    boolean success = super.update(model);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean delete(EntryPoint model, DatabaseWrapper wrapper) {
    getModelCache().removeModel(getCachingId(model));
    return super.delete(model, wrapper);
  }

  @Override
  public final long insert(EntryPoint model, DatabaseWrapper wrapper) {
    long id = super.insert(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return id;
  }

  @Override
  public final boolean save(EntryPoint model, DatabaseWrapper wrapper) {
    boolean success = super.save(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }

  @Override
  public final boolean update(EntryPoint model, DatabaseWrapper wrapper) {
    boolean success = super.update(model, wrapper);
    getModelCache().addModel(getCachingId(model), model);
    return success;
  }
}
