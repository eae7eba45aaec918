package com.elnetec;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The product flavor the app runs as: its API subdomain and web host and the switches of the
 * features that differ between the flavors. Its bottom-menu sections are in AppFlavorMenu.kt.
 */
public enum AppFlavor {
  ELNETEC("api", "https://www.apphost.example", ShelfType.ON_WITH_ANON_SHELF),
  KIDS("kids", "https://kids.apphost.example", ShelfType.ON);

  /** Whether the shelf is offered, and whether anonymous users get it too. */
  public enum ShelfType {
    OFF,
    ON,
    ON_WITH_ANON_SHELF;

    public boolean isOn() {
      return this != OFF;
    }
  }

  private final String apiSubdomain;
  private final String host;
  private final ShelfType shelfType;

  AppFlavor(String apiSubdomain, String host, ShelfType shelfType) {
    this.apiSubdomain = apiSubdomain;
    this.host = host;
    this.shelfType = shelfType;
  }

  /** The flavor of the given name (any case), or null when no flavor has that name. */
  public static AppFlavor fromName(String name) {
    for (AppFlavor flavor : values()) {
      if (flavor.name().equalsIgnoreCase(name)) {
        return flavor;
      }
    }
    return null;
  }

  public String getApiSubdomain() {
    return apiSubdomain;
  }

  public String getHost() {
    return host;
  }

  public ShelfType getShelfType() {
    return shelfType;
  }

  public boolean getMenuIsTitleHidden() {
    return false;
  }

  public int getDayNightMode() {
    return this == KIDS ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
  }

  public String getSettingsHelpCenterCatalogIdDependentLink() {
    return host + "/help";
  }

  public boolean isChooseCatalogAndOnboardingEnabled() {
    return this != KIDS;
  }

  public boolean isAnonymousAuthEnabled() {
    return this != KIDS;
  }

  public boolean isRegistrationEnabled() {
    return this != KIDS;
  }

  public boolean isLoginWithCodeForced() {
    return this == KIDS;
  }

  public boolean isLoginOtherOptionPlayEnabled() {
    return this != KIDS;
  }

  public boolean isChangePasswordEnabled() {
    return this != KIDS;
  }

  public boolean isAddOrChangeEmailEnabled() {
    return this != KIDS;
  }

  public boolean isMarketingConsentEnabled() {
    return this != KIDS;
  }

  public boolean isKidsAndFamilyEnabled() {
    return this != KIDS;
  }

  public boolean isGoogleSubEnabled() {
    return this != KIDS;
  }

  public boolean isActivateClubFilterWhenActivationEnabled() {
    return this != KIDS;
  }

  public boolean isShareEnabled() {
    return this != KIDS;
  }

  public boolean isRatingsAndReviewsEnabled() {
    return this != KIDS;
  }

  public boolean isFavouriteOnlyForLoggedUserEnabled() {
    return this != KIDS;
  }

  public boolean isInboxEnabled() {
    return this != KIDS;
  }

  public boolean isNewHomeEnabled() {
    return true;
  }

  public boolean isLangsHeadersEnabled() {
    return true;
  }

  public boolean isSearchInCategoriesAndShelfToolbarEnabled() {
    return true;
  }

  public boolean isAuthorLectorPublisherLinksEnabled() {
    return true;
  }

  public boolean isKnownToCrashWhenRenderingTooBigLinearLayout() {
    return false;
  }

  public boolean isHomeBlockGroupTypeWithCenteredText() {
    return this == KIDS;
  }

  public boolean isRemoteConfigEnabled() {
    return true;
  }

  public boolean isFacebookSdkEnabled() {
    return this != KIDS;
  }

  public boolean isAirbridgeSdkEnabled() {
    return this != KIDS;
  }
}
