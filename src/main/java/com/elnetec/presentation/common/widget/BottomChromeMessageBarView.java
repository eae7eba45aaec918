/*
 * A message bar whose colours, text and close control come from its DisplayMode, message and
 * closeable properties. The constructor inflates the layout, then reads initial values from styled
 * attributes. Those values go through the same setters used at run time, and each setter updates
 * the bound views at once. Links in the message are handled by a q1 built around this view, and
 * messageLinkListener holds a pb4 for callers.
 */
package com.elnetec.presentation.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;

import unnamed.b93;
import unnamed.bhb;
import unnamed.ch8;
import unnamed.d97;
import unnamed.lab;
import unnamed.m4b;
import unnamed.meb;
import unnamed.pb4;
import unnamed.q1;
import unnamed.q98;
import unnamed.r1;
import unnamed.tr4;
import unnamed.uxb;
import unnamed.xp5;

public final class BottomChromeMessageBarView extends ConstraintLayout {

    public static final xp5[] delegatedProperties;
    public final meb bindingDelegate;
    public DisplayMode displayMode;

    public String message;
    public boolean closeable;
    public pb4 messageLinkListener;

    static {
        final xp5[] properties = {new q98(BottomChromeMessageBarView.class, "binding",
                "getBinding()Lcom/elnetec/databinding/ViewMessageBarBinding;", 0)};
        delegatedProperties = properties;
    }

    public BottomChromeMessageBarView(final Context context) {
        this(context, null, 6);
    }

    public BottomChromeMessageBarView(final Context context, final AttributeSet set) {
        this(context, set, 4);
    }

    // Bit 2 of defaultsMask means no attribute set was given
    public BottomChromeMessageBarView(final Context context, final AttributeSet set,
            final int defaultsMask) {
        // Mask 6 from the one-argument constructor drops the set, and mask 4 from the two-argument
        // one keeps it. The same test repeats when attributes are read below.
        super(context, ((defaultsMask & 2) != 0) ? null : set, 0);
        Object delegate;
        if (this.isInEditMode()) {
            final bhb binding = bhb.a(this);
            delegate = new d97(17, binding);
        }
        else {
            delegate = new tr4(3, new m4b(1, 11));
        }
        this.bindingDelegate = (meb) delegate;
        // Inflation must come before the setters below, because each of them reaches child views
        // through getBinding.
        ConstraintLayout.inflate((Context) context, R.layout.view_message_bar, this);
        final TypedArray obtainStyledAttributes = this.getContext()
                .obtainStyledAttributes(((defaultsMask & 2) != 0) ? null : set, ch8.c);
        final DisplayMode[] empty = new DisplayMode[0];
        // The attribute at index 1 is used as an ordinal into the entries, for example 1 selects
        // ERROR. It defaults to ALERT's ordinal, and a value outside 0 to 2 would throw
        // ArrayIndexOutOfBoundsException.
        this.setDisplayMode(((DisplayMode[]) ((r1) DisplayMode.getEntries()).toArray(empty))[obtainStyledAttributes
                .getInt(1, DisplayMode.ALERT.ordinal())]);
        this.setMessage(obtainStyledAttributes.getString(2));
        this.setCloseable(obtainStyledAttributes.getBoolean(0, false));
        // Index 2 gives the message and index 0 closeable, which defaults to false. The TypedArray
        // is recycled only after all three reads.
        obtainStyledAttributes.recycle();
        // The property default is assigned only if the attributes did not set a mode
        if (this.displayMode == null) {
            this.displayMode = DisplayMode.ALERT;
        }
    }

    private final bhb getBinding() {
        final xp5 property = BottomChromeMessageBarView.delegatedProperties[0];
        return (bhb) this.bindingDelegate.v(property, this);
    }

    public final boolean getCloseable() {
        return this.closeable;
    }

    public final DisplayMode getDisplayMode() {
        return this.displayMode;
    }

    public final String getMessage() {
        return this.message;
    }

    public final pb4 getMessageLinkListener() {
        return this.messageLinkListener;
    }

    public final void setCloseable(final boolean closeable) {
        this.closeable = closeable;
        // A closeable bar passes 24 instead of 16 as the first and third arguments to uxb.w for
        // text view c; the other two arguments are null.
        float padding = 16.0f;
        if (closeable) {
            padding = 24.0f;
        }
        uxb.w(this.getBinding().c, padding, null, padding, null);
        // View b gets the closeable flag through uxb.L.
        uxb.L(this.getBinding().b, this.closeable);
    }

    public final void setDisplayMode(final DisplayMode displayMode) {
        this.displayMode = displayMode;
        // The mode must be non-null, since both colours are read from it through Context.getColor.
        this.getBinding().d
                .setBackgroundColor(this.getContext().getColor(this.displayMode.getBgColorResId()));
        this.getBinding().c
                .setTextColor(this.getContext().getColor(this.displayMode.getFontColorResId()));
    }

    public final void setMessage(final String message) {
        this.message = message;
        // A null message is set as null text on c, without going through lab.E.
        if (message == null) {
            this.getBinding().c.setText((CharSequence) message);
            return;
        }
        // Non-null text goes to lab.E together with the q1 handler and the constant 12.
        final q1 linkHandler = new q1(28, this);
        lab.E(this.getBinding().c, message, linkHandler, 12);
    }

    public final void setMessageLinkListener(final pb4 messageLinkListener) {
        this.messageLinkListener = messageLinkListener;
    }

    public enum DisplayMode {
        ALERT(R.color.alert_green, R.color.black_a87),
        ERROR(R.color.error_red, R.color.daynight_text_primary),
        INFO(R.color.transparent, R.color.daynight_text_primary);

        /**
         * The entries are built once from values(). The constructor turns them into an array and
         * indexes it by the attribute ordinal, so declaration order matters.
         */
        private static final b93 $ENTRIES = uxb.h(values());

        private final int bgColorResId;
        private final int fontColorResId;

        DisplayMode(final int bgColorResId, final int fontColorResId) {
            this.bgColorResId = bgColorResId;
            this.fontColorResId = fontColorResId;
        }

        public static b93 getEntries() {
            return DisplayMode.$ENTRIES;
        }

        public final int getBgColorResId() {
            return this.bgColorResId;
        }

        public final int getFontColorResId() {
            return this.fontColorResId;
        }
    }
}
