/*
 * Holds static setters that fill four fields of a details layout: appTracker, htmlTruncater,
 * lazyPresenter and prettyTime.
 */
package com.elnetec.presentation.screen.productcard.details;

import app.view.BrowseView;

import org.ocpsoft.prettytime.PrettyTime;

import dagger.Lazy;

import html.Preferences;

public final class DetailsLayoutInjectors {
    /**
     * Each setter assigns its argument to the field of the same name, unchecked, and the field
     * keeps the type shown in the signature.
     */
    public static void setAppTracker(DetailsLayout view, BrowseView appTracker) {
        view.appTracker = appTracker;
    }

    public static void setHtmlTruncater(DetailsLayout view, Preferences htmlTruncater) {
        view.htmlTruncater = htmlTruncater;
    }

    /**
     * The presenter arrives as a Lazy, so it is constructed only when get() is first called.
     */
    public static void setLazyPresenter(DetailsLayout view, Lazy<ProductCardDetailsPresenter> lazyPresenter) {
        view.lazyPresenter = lazyPresenter;
    }

    public static void setPrettyTime(DetailsLayout view, PrettyTime prettyTime) {
        view.prettyTime = prettyTime;
    }
}
