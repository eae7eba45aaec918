/*
 * Holds typed references to the views of the view_details layout, so callers reach them through
 * fields instead of doing their own lookups. The inflate overloads create the layout from
 * R.layout.view_details, optionally add it to a parent, and hand the new tree to bind; bind can
 * also be called on a tree that was inflated elsewhere. bind resolves each required id in a fixed
 * order and builds the binding only when all are found. The first missing id stops the search and
 * is named in a NullPointerException. The root LinearLayout is exposed both through getRoot and
 * the rootDuplicate field, which hold the same object.
 */
package com.elnetec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetec.R;
import com.elnetec.presentation.common.widget.DetailsActionView;
import com.elnetec.presentation.common.widget.GainAccessLayout;
import com.elnetec.presentation.common.widget.MessageBarView;
import com.elnetec.presentation.screen.main.home.legacy.list.SectionHeaderView;
import com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionLayout;
import com.elnetec.presentation.screen.yours.browseheaderitem.BrowseHeaderItemLayout;
import com.google.android.flexbox.FlexboxLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
* <p>ViewBinding implementation of {@code R.layout.view_details}.</p>
*/
public final class ViewDetailsBinding implements ViewBinding {
    /**
     * Top view of the bound tree, cast to LinearLayout in bind. It is the same instance that is
     * stored in rootDuplicate, so any change made through one reference is visible through the
     * other.
     */
    private final LinearLayout root;

    /** UI element with 'id/accessHeaderIcon' ID. */
    public final ImageView accessHeaderIcon;

    /** UI element with 'id/accessHeaderLayout' ID. */
    public final LinearLayout accessHeaderLayout;

    /** UI element with 'id/accessHeaderText' ID. */
    public final TextView accessHeaderText;

    /** UI element with 'id/attachmentsButton' ID. */
    public final BrowseHeaderItemLayout attachmentsButton;

    /** UI element with 'id/attachmentsExpandedRoot' ID. */
    public final LinearLayout attachmentsExpandedRoot;

    /** UI element with 'id/attachmentsListRoot' ID. */
    public final LinearLayout attachmentsListRoot;

    /** UI element with 'id/attachmentsTitle' ID. */
    public final SectionHeaderView attachmentsTitle;

    /** UI element with 'id/authorFlexbox' ID. */
    public final FlexboxLayout authorFlexbox;

    /** UI element with 'id/authorKey' ID. */
    public final TextView authorKey;

    /** UI element with 'id/authorRow' ID. */
    public final TableRow authorRow;

    /** UI element with 'id/containedInRoot' ID. */
    public final LinearLayout containedInRoot;

    /** UI element with 'id/containsKey' ID. */
    public final TextView containsKey;

    /** UI element with 'id/containsRow' ID. */
    public final TableRow containsRow;

    /** UI element with 'id/containsValue' ID. */
    public final TextView containsValue;

    /** UI element with 'id/description' ID. */
    public final HtmlTextView description;

    /** UI element with 'id/descriptionReadMore' ID. */
    public final Button descriptionReadMore;

    /** UI element with 'id/downloadActionLayout' ID. */
    public final DetailsDownloadActionLayout downloadActionLayout;

    /** UI element with 'id/downloadOrGainAccessLayout' ID. */
    public final FrameLayout downloadOrGainAccessLayout;

    /** UI element with 'id/familyShareActionView' ID. */
    public final DetailsActionView familyShareActionView;

    /** UI element with 'id/favouriteActionView' ID. */
    public final DetailsActionView favouriteActionView;

    /** UI element with 'id/gainAccessActionView' ID. */
    public final DetailsActionView gainAccessActionView;

    /** UI element with 'id/gainAccessButton' ID. */
    public final GainAccessLayout gainAccessButton;

    /** UI element with 'id/lectorFlexbox' ID. */
    public final FlexboxLayout lectorFlexbox;

    /** UI element with 'id/lectorKey' ID. */
    public final TextView lectorKey;

    /** UI element with 'id/lectorRow' ID. */
    public final TableRow lectorRow;

    /** UI element with 'id/messageBarView' ID. */
    public final MessageBarView messageBarView;

    /** UI element with 'id/publisherFlexbox' ID. */
    public final FlexboxLayout publisherFlexbox;

    /** UI element with 'id/publisherKey' ID. */
    public final TextView publisherKey;

    /** UI element with 'id/publisherRow' ID. */
    public final TableRow publisherRow;

    /** UI element with 'id/reviewsActionView' ID. */
    public final DetailsActionView reviewsActionView;

    /** UI element with 'id/reviewsListMoreButton' ID. */
    public final BrowseHeaderItemLayout reviewsListMoreButton;

    /** UI element with 'id/reviewsListRoot' ID. */
    public final LinearLayout reviewsListRoot;

    /** The root view itself. */
    public final LinearLayout rootDuplicate;

    /** UI element with 'id/timeKey' ID. */
    public final TextView timeKey;

    /** UI element with 'id/timeRow' ID. */
    public final TableRow timeRow;

    /** UI element with 'id/timeValue' ID. */
    public final TextView timeValue;

    /** UI element with 'id/title' ID. */
    public final TextView title;

    /** UI element with 'id/updatedAtKey' ID. */
    public final TextView updatedAtKey;

    /** UI element with 'id/updatedAtRow' ID. */
    public final TableRow updatedAtRow;

    /** UI element with 'id/updatedAtValue' ID. */
    public final TextView updatedAtValue;

    /**
     * Private, so instances come only from bind, which passes only views whose lookup returned
     * non-null. Each parameter is stored unchanged in the field of the same name, and every field
     * is final, so no reference can be replaced after construction.
     */
    private ViewDetailsBinding(LinearLayout root, ImageView accessHeaderIcon,
            LinearLayout accessHeaderLayout, TextView accessHeaderText,
            BrowseHeaderItemLayout attachmentsButton, LinearLayout attachmentsExpandedRoot,
            LinearLayout attachmentsListRoot, SectionHeaderView attachmentsTitle,
            FlexboxLayout authorFlexbox, TextView authorKey, TableRow authorRow,
            LinearLayout containedInRoot, TextView containsKey, TableRow containsRow,
            TextView containsValue, HtmlTextView description, Button descriptionReadMore,
            DetailsDownloadActionLayout downloadActionLayout,
            FrameLayout downloadOrGainAccessLayout, DetailsActionView familyShareActionView,
            DetailsActionView favouriteActionView, DetailsActionView gainAccessActionView,
            GainAccessLayout gainAccessButton, FlexboxLayout lectorFlexbox, TextView lectorKey,
            TableRow lectorRow, MessageBarView messageBarView, FlexboxLayout publisherFlexbox,
            TextView publisherKey, TableRow publisherRow, DetailsActionView reviewsActionView,
            BrowseHeaderItemLayout reviewsListMoreButton, LinearLayout reviewsListRoot,
            LinearLayout rootDuplicate, TextView timeKey, TableRow timeRow, TextView timeValue,
            TextView title, TextView updatedAtKey, TableRow updatedAtRow, TextView updatedAtValue) {
        // Assignments follow the parameter list. If the parameter order changes, the single call
        // in bind must change with it: many neighbouring parameters share a type, such as the runs
        // of TextView and TableRow, so a swapped argument would still compile.
        this.root = root;
        this.accessHeaderIcon = accessHeaderIcon;
        this.accessHeaderLayout = accessHeaderLayout;
        this.accessHeaderText = accessHeaderText;
        this.attachmentsButton = attachmentsButton;
        this.attachmentsExpandedRoot = attachmentsExpandedRoot;
        this.attachmentsListRoot = attachmentsListRoot;
        this.attachmentsTitle = attachmentsTitle;
        this.authorFlexbox = authorFlexbox;
        this.authorKey = authorKey;
        this.authorRow = authorRow;
        this.containedInRoot = containedInRoot;
        this.containsKey = containsKey;
        this.containsRow = containsRow;
        this.containsValue = containsValue;
        this.description = description;
        this.descriptionReadMore = descriptionReadMore;
        this.downloadActionLayout = downloadActionLayout;
        this.downloadOrGainAccessLayout = downloadOrGainAccessLayout;
        this.familyShareActionView = familyShareActionView;
        this.favouriteActionView = favouriteActionView;
        this.gainAccessActionView = gainAccessActionView;
        this.gainAccessButton = gainAccessButton;
        this.lectorFlexbox = lectorFlexbox;
        this.lectorKey = lectorKey;
        this.lectorRow = lectorRow;
        this.messageBarView = messageBarView;
        this.publisherFlexbox = publisherFlexbox;
        this.publisherKey = publisherKey;
        this.publisherRow = publisherRow;
        this.reviewsActionView = reviewsActionView;
        this.reviewsListMoreButton = reviewsListMoreButton;
        this.reviewsListRoot = reviewsListRoot;
        this.rootDuplicate = rootDuplicate;
        this.timeKey = timeKey;
        this.timeRow = timeRow;
        this.timeValue = timeValue;
        this.title = title;
        this.updatedAtKey = updatedAtKey;
        this.updatedAtRow = updatedAtRow;
        this.updatedAtValue = updatedAtValue;
    }

    /**
     * Implements ViewBinding.getRoot with the concrete LinearLayout type, so callers get the top
     * view without a cast. It returns the same object as rootDuplicate.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment. With a null parent the inflater has no container
     * from which to generate LayoutParams, so the root's layout_ attributes from the XML are not
     * applied until the view is added to a container.
     */
    public static ViewDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds the layout. parent may be null only when attachToParent is false, because
     * the attach branch calls parent.addView on it directly.
     */
    public static ViewDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is always passed here so that the inflater returns the layout's own root rather
        // than parent. parent still supplies LayoutParams for that root, and attaching is handled
        // separately below.
        View root = inflater.inflate(R.layout.view_details, parent, false);
        // Attaching after inflation means the binding is built from the layout root in both cases.
        // For example, inflate(inflater, container, true) adds the LinearLayout as the last child
        // of container and still binds that LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a view is missing, bind throws. When attachToParent was true, the root has already
        // been added to parent by the time that happens.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and returns a binding that holds them. rootView
     * must be a LinearLayout and must contain every id checked below; otherwise a
     * ClassCastException or a NullPointerException is thrown.
     */
    public static ViewDetailsBinding bind(View rootView) {
        // Each id is recorded before its lookup so that a missing view can be named.
        int id;
        // The labeled block acts as a forward jump. Each failed lookup breaks out with id still
        // set, so the code after the block runs only on failure, while the success path returns
        // from inside the block.
        missingId: {
            // Lookups run in the order written. If several views are absent, only the first in
            // this order is reported: a layout lacking both accessHeaderIcon and title fails
            // naming accessHeaderIcon.
            id = R.id.accessHeaderIcon;
            // The generic result is cast to the declared type at this assignment. A view that has
            // this id but a different class therefore raises ClassCastException instead of
            // reaching the null check.
            ImageView accessHeaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (accessHeaderIcon == null) {
                break missingId;
            }

            id = R.id.accessHeaderLayout;
            LinearLayout accessHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (accessHeaderLayout == null) {
                break missingId;
            }

            id = R.id.accessHeaderText;
            TextView accessHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (accessHeaderText == null) {
                break missingId;
            }

            id = R.id.attachmentsButton;
            BrowseHeaderItemLayout attachmentsButton = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsButton == null) {
                break missingId;
            }

            id = R.id.attachmentsExpandedRoot;
            LinearLayout attachmentsExpandedRoot = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsExpandedRoot == null) {
                break missingId;
            }

            id = R.id.attachmentsListRoot;
            LinearLayout attachmentsListRoot = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsListRoot == null) {
                break missingId;
            }

            id = R.id.attachmentsTitle;
            SectionHeaderView attachmentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsTitle == null) {
                break missingId;
            }

            id = R.id.authorFlexbox;
            FlexboxLayout authorFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (authorFlexbox == null) {
                break missingId;
            }

            // Key, row and value views are each searched for independently under rootView, not
            // relative to one another. A successful bind therefore does not prove that authorKey
            // sits inside authorRow.
            id = R.id.authorKey;
            TextView authorKey = ViewBindings.findChildViewById(rootView, id);
            if (authorKey == null) {
                break missingId;
            }

            id = R.id.authorRow;
            TableRow authorRow = ViewBindings.findChildViewById(rootView, id);
            if (authorRow == null) {
                break missingId;
            }

            id = R.id.containedInRoot;
            LinearLayout containedInRoot = ViewBindings.findChildViewById(rootView, id);
            if (containedInRoot == null) {
                break missingId;
            }

            id = R.id.containsKey;
            TextView containsKey = ViewBindings.findChildViewById(rootView, id);
            if (containsKey == null) {
                break missingId;
            }

            id = R.id.containsRow;
            TableRow containsRow = ViewBindings.findChildViewById(rootView, id);
            if (containsRow == null) {
                break missingId;
            }

            id = R.id.containsValue;
            TextView containsValue = ViewBindings.findChildViewById(rootView, id);
            if (containsValue == null) {
                break missingId;
            }

            // Typed as HtmlTextView from the htmltextview library, so the layout must declare that
            // class or a subclass under this id; a plain TextView fails the cast.
            id = R.id.description;
            HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.descriptionReadMore;
            Button descriptionReadMore = ViewBindings.findChildViewById(rootView, id);
            if (descriptionReadMore == null) {
                break missingId;
            }

            id = R.id.downloadActionLayout;
            DetailsDownloadActionLayout downloadActionLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadActionLayout == null) {
                break missingId;
            }

            id = R.id.downloadOrGainAccessLayout;
            FrameLayout downloadOrGainAccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadOrGainAccessLayout == null) {
                break missingId;
            }

            id = R.id.familyShareActionView;
            DetailsActionView familyShareActionView = ViewBindings.findChildViewById(rootView, id);
            if (familyShareActionView == null) {
                break missingId;
            }

            id = R.id.favouriteActionView;
            DetailsActionView favouriteActionView = ViewBindings.findChildViewById(rootView, id);
            if (favouriteActionView == null) {
                break missingId;
            }

            id = R.id.gainAccessActionView;
            DetailsActionView gainAccessActionView = ViewBindings.findChildViewById(rootView, id);
            if (gainAccessActionView == null) {
                break missingId;
            }

            // gainAccessButton and gainAccessActionView are separate ids with different types,
            // GainAccessLayout and DetailsActionView. Both must exist for binding to succeed.
            id = R.id.gainAccessButton;
            GainAccessLayout gainAccessButton = ViewBindings.findChildViewById(rootView, id);
            if (gainAccessButton == null) {
                break missingId;
            }

            id = R.id.lectorFlexbox;
            FlexboxLayout lectorFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (lectorFlexbox == null) {
                break missingId;
            }

            id = R.id.lectorKey;
            TextView lectorKey = ViewBindings.findChildViewById(rootView, id);
            if (lectorKey == null) {
                break missingId;
            }

            id = R.id.lectorRow;
            TableRow lectorRow = ViewBindings.findChildViewById(rootView, id);
            if (lectorRow == null) {
                break missingId;
            }

            id = R.id.messageBarView;
            MessageBarView messageBarView = ViewBindings.findChildViewById(rootView, id);
            if (messageBarView == null) {
                break missingId;
            }

            id = R.id.publisherFlexbox;
            FlexboxLayout publisherFlexbox = ViewBindings.findChildViewById(rootView, id);
            if (publisherFlexbox == null) {
                break missingId;
            }

            id = R.id.publisherKey;
            TextView publisherKey = ViewBindings.findChildViewById(rootView, id);
            if (publisherKey == null) {
                break missingId;
            }

            id = R.id.publisherRow;
            TableRow publisherRow = ViewBindings.findChildViewById(rootView, id);
            if (publisherRow == null) {
                break missingId;
            }

            id = R.id.reviewsActionView;
            DetailsActionView reviewsActionView = ViewBindings.findChildViewById(rootView, id);
            if (reviewsActionView == null) {
                break missingId;
            }

            id = R.id.reviewsListMoreButton;
            BrowseHeaderItemLayout reviewsListMoreButton = ViewBindings.findChildViewById(rootView, id);
            if (reviewsListMoreButton == null) {
                break missingId;
            }

            id = R.id.reviewsListRoot;
            LinearLayout reviewsListRoot = ViewBindings.findChildViewById(rootView, id);
            if (reviewsListRoot == null) {
                break missingId;
            }

            // The root needs no lookup and is cast directly. Because this cast sits in the middle
            // of the sequence, a rootView that is not a LinearLayout throws ClassCastException
            // only after every id above was found, and the ids below are never checked.
            LinearLayout rootDuplicate = (LinearLayout) rootView;

            id = R.id.timeKey;
            TextView timeKey = ViewBindings.findChildViewById(rootView, id);
            if (timeKey == null) {
                break missingId;
            }

            id = R.id.timeRow;
            TableRow timeRow = ViewBindings.findChildViewById(rootView, id);
            if (timeRow == null) {
                break missingId;
            }

            id = R.id.timeValue;
            TextView timeValue = ViewBindings.findChildViewById(rootView, id);
            if (timeValue == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.updatedAtKey;
            TextView updatedAtKey = ViewBindings.findChildViewById(rootView, id);
            if (updatedAtKey == null) {
                break missingId;
            }

            id = R.id.updatedAtRow;
            TableRow updatedAtRow = ViewBindings.findChildViewById(rootView, id);
            if (updatedAtRow == null) {
                break missingId;
            }

            // Last lookup, so a layout missing only this view runs every earlier lookup before it
            // fails.
            id = R.id.updatedAtValue;
            TextView updatedAtValue = ViewBindings.findChildViewById(rootView, id);
            if (updatedAtValue == null) {
                break missingId;
            }

            // Reached only when all 39 lookups succeeded. rootView is cast again for the root
            // parameter, giving the same object as rootDuplicate.
            return new ViewDetailsBinding((LinearLayout) rootView, accessHeaderIcon,
                    accessHeaderLayout, accessHeaderText, attachmentsButton,
                    attachmentsExpandedRoot, attachmentsListRoot, attachmentsTitle, authorFlexbox,
                    authorKey, authorRow, containedInRoot, containsKey, containsRow, containsValue,
                    description, descriptionReadMore, downloadActionLayout,
                    downloadOrGainAccessLayout, familyShareActionView, favouriteActionView,
                    gainAccessActionView, gainAccessButton, lectorFlexbox, lectorKey, lectorRow,
                    messageBarView, publisherFlexbox, publisherKey, publisherRow, reviewsActionView,
                    reviewsListMoreButton, reviewsListRoot, rootDuplicate, timeKey, timeRow,
                    timeValue, title, updatedAtKey, updatedAtRow, updatedAtValue);
        }
        // Runs only after a break, with id holding the id that failed. getResourceName turns it
        // into a name of the form package:type/entry; a missing title, for example, gives a name
        // ending in id/title.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time with the id named surfaces a layout mismatch at once, rather than
        // later when a null field would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
