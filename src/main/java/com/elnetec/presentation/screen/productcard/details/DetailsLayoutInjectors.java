package com.elnetec.presentation.screen.productcard.details;

import app.view.BrowseView;

import org.ocpsoft.prettytime.PrettyTime;

import dagger.Lazy;

import html.Preferences;

/**
 * Setters called during injection. Each one writes the given value directly into the matching
 * DetailsLayout field, with no checks.
 */
public final class DetailsLayoutInjectors {
    public static void setAnalytics(DetailsLayout view, BrowseView appTracker) {
        view.appTracker = appTracker;
    }

    public static void setPreferences(DetailsLayout view, Preferences htmlTruncater) {
        view.htmlTruncater = htmlTruncater;
    }

    /**
     * Only the Lazy is stored; the presenter is not obtained here.
     */
    public static void setPresenterProvider(DetailsLayout view, Lazy<ProductCardDetailsPresenter> presenter) {
        view.lazyPresenter = presenter;
    }

    public static void setDispatcher(DetailsLayout view, PrettyTime prettyTime) {
        view.prettyTime = prettyTime;
    }
}
