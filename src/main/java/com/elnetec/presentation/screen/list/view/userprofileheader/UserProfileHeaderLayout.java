/*
 * Renders a user profile header with an avatar initial on a coloured circle, a badge, the user
 * name and a club status line. The status line depends on offline mode and on which user subtype
 * the args hold. Args come in through setArgs, and refreshData turns them into
 * UserProfileHeaderData. It either draws them directly with offline mode off, or subscribes the
 * presenter to offline-mode changes under the key "offline_mode_sub_id". The constructor wires the
 * presenter provider and the binding delegate the same way for every instance. UI access goes
 * through getBinding().
 */
package com.elnetec.presentation.screen.list.view.userprofileheader;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.elnetec.R;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.ActiveClubUser;
import unnamed.AvatarStyle;
import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingFactory;
import unnamed.CachedProvider;
import unnamed.ConstantDelegate;
import unnamed.Dimensions;
import unnamed.Errors;
import unnamed.GeneratedComponentOwner;
import unnamed.InactiveClubUser;
import unnamed.KotlinChecks;
import unnamed.LazyValue;
import unnamed.NonClubUser;
import unnamed.PresenterAction;
import unnamed.PropertyDelegate;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.UnreachableBranch;
import unnamed.UserProfileHeaderArgs;
import unnamed.UserProfileHeaderData;
import unnamed.UserProfileHeaderLayoutInjector;
import unnamed.UserProfileHeaderPresenter;
import unnamed.ViewBindingDelegate;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewUserProfileHeaderBinding;

public final class UserProfileHeaderLayout extends BaseMvpLayout implements GeneratedComponentOwner {
    public final PropertyDelegate bindingDelegate;
    /**
     * Latest args from setArgs; a null value makes refreshData cancel the offline subscription and
     * hide the view.
     */
    public UserProfileHeaderArgs args;
    public ViewComponentHolder presenterHost;
    /**
     * Ensures the constructor wires the presenter provider at most once.
     */
    public boolean presenterInitialized;
    public static final PropertyRef[] $$delegatedProperties = {new PropertyRefImpl(UserProfileHeaderLayout.class, "binding",
            "getBinding()Lcom/elnetec/databinding/ViewUserProfileHeaderBinding;", 0)};
    public LazyValue lazyPresenter;

    public void setData(UserProfileHeaderData data) {
        AvatarStyle avatarStyle;
        String statusText;
        // The view is made visible before the name is checked, so an empty name leaves it shown,
        // with none of the fields below set, when the error is raised.
        ViewExtensions.setVisible(this, data != null);
        if (data == null) {
            return;
        }
        boolean offlineModeOn = data.offlineModeOn;
        UserProfileHeaderArgs userArgs = data.args;
        // Offline mode replaces the user's own avatar style, so letter, fill, outline and badge
        // all come from OFFLINE_MODE_IS_ON.
        if (offlineModeOn) {
            avatarStyle = AvatarStyle.OFFLINE_MODE_IS_ON;
        } else {
            avatarStyle = userArgs.avatarStyle;
        }
        TextView textView = getBinding().avatarInitial;
        String name = userArgs.getName();
        // Only a non-empty name is drawn; an empty one falls through to the no-such-element error
        // at the end.
        if (name.length() != 0) {
            String valueOf = String.valueOf(name.charAt(0));
            // Upper-casing with Locale.ROOT keeps the initial independent of device locale; a name
            // "anna" shows "A".
            Locale locale = Locale.ROOT;
            String upperCase = valueOf.toUpperCase(locale);
            textView.setText(upperCase);
            TextView textView2 = getBinding().avatarInitial;
            textView2.setTextColor(getContext().getColor(avatarStyle.getLetter()));
            View view = getBinding().avatar;
            int fill = avatarStyle.getFill();
            int outline = avatarStyle.getOutline();
            Context context = getContext();
            // The 2 dp outline width is converted to pixels for the current display density.
            int strokeWidth = Dimensions.dpToPx(context, 2.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable.OVAL, so the avatar background is a filled circle with
            // the style's outline colour.
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(view.getContext().getColor(fill));
            gradientDrawable.setStroke(strokeWidth, view.getContext().getColor(outline));
            view.setBackground(gradientDrawable);
            ViewExtensions.setImageRes(getBinding().badge, avatarStyle.getBadgeResId());
            getBinding().userName.setText(userArgs.getName());
            // Offline mode takes priority over the user subtype when choosing the status text.
            if (offlineModeOn) {
                statusText = getContext().getString(R.string.user_profile_header_offline_mode_is_on);
            } else if (userArgs instanceof ActiveClubUser) {
                String label = getContext().getString(R.string.user_profile_header_club_active);
                ActiveClubUser activeUser = (ActiveClubUser) userArgs;
                // A non-null statusLabel replaces the default active-club text.
                String customLabel = activeUser.statusLabel;
                if (customLabel != null) {
                    label = customLabel;
                }
                StringBuilder sb = new StringBuilder(label);
                // With promo access the text becomes label + " - " + postfix, for example "Active
                // - Promo".
                if (activeUser.inPromoAccess) {
                    String postfix = getContext().getString(R.string.user_profile_header_club_in_promo_access_postfix);
                    sb.append(" - " + postfix);
                }
                statusText = sb.toString();
            } else if (userArgs instanceof InactiveClubUser) {
                statusText = getContext().getString(R.string.user_profile_header_club_inactive);
            } else if (userArgs instanceof NonClubUser) {
                // Non-club users get no status text; null is passed on to setOptionalText.
                statusText = null;
            } else {
                UnreachableBranch.fail();
                return;
            }
            int statusColor = R.color.on_dark_text_secondary;
            // club_300 applies only to an active club user with offline mode off; every other case
            // uses on_dark_text_secondary.
            if (!offlineModeOn && userArgs instanceof ActiveClubUser) {
                statusColor = R.color.club_300;
            }
            TextView textView3 = getBinding().clubStatusLabel;
            ViewExtensions.setOptionalText(textView3, statusText);
            TextView textView4 = getBinding().clubStatusLabel;
            textView4.setTextColor(getContext().getColor(statusColor));
            return;
        }
        Errors.noSuchElement("Char sequence is empty.");
    }

    @Override
    public final BasePresenter createPresenter() {
        // Gets the presenter from the cached provider built in the constructor; this throws if
        // that wiring was skipped, as in edit mode.
        Object obj = ((CachedProvider) getLazyPresenter()).get();
        return (UserProfileHeaderPresenter) obj;
    }

    public UserProfileHeaderLayout(Context context) {
        // Mask 6 has bit 2 set, so attrs become null; the two-arg form passes 4 and keeps them.
        this(context, null, 6);
    }

    public UserProfileHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_user_profile_header;
    }

    public UserProfileHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // bit 2 of the defaults mask drops the attribute set
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Edit mode skips component creation, which leaves lazyPresenter null.
        if (!isInEditMode() && !this.presenterInitialized) {
            this.presenterInitialized = true;
            this.lazyPresenter = CachedProvider.wrap(
                    ((ViewComponentImpl) (UserProfileHeaderLayoutInjector) generatedComponent()).userProfileHeaderPresenterProvider);
        }
        PropertyDelegate delegate;
        // Edit mode binds child views immediately; at run time the ViewBindingDelegate supplies
        // them per getBinding call.
        if (isInEditMode()) {
            ViewUserProfileHeaderBinding binding = ViewUserProfileHeaderBinding.bind(this);
            delegate = new ConstantDelegate(17, binding);
        } else {
            delegate = new ViewBindingDelegate(3, new BindingFactory(1, 14));
        }
        this.bindingDelegate = delegate;
    }

    private final ViewUserProfileHeaderBinding getBinding() {
        return (ViewUserProfileHeaderBinding) this.bindingDelegate.getValue($$delegatedProperties[0], this);
    }

    public final LazyValue getLazyPresenter() {
        LazyValue lazyValue = this.lazyPresenter;
        if (lazyValue != null) {
            return lazyValue;
        }
        KotlinChecks.throwUninitialized("lazyPresenter");
        throw null;
    }

    public final void setLazyPresenter(LazyValue lazyValue) {
        this.lazyPresenter = lazyValue;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshData();
    }

    public final void refreshData() {
        // Uses the presenter field of the base class, cast to this layout's presenter type.
        UserProfileHeaderPresenter presenter = (UserProfileHeaderPresenter) this.presenter;
        UserProfileHeaderArgs args = this.args;
        if (args == null) {
            // Cancels any offline-mode subscription left from earlier args before hiding the view.
            presenter.unsubscribe("offline_mode_sub_id");
            setData(null);
            return;
        }
        // No data is drawn here; what is shown depends on the PresenterAction run for each
        // offlineModeChanges emission, keyed by the same id that the other branches cancel.
        if (args.observeOfflineMode) {
            RxSubscriptions.subscribe(presenter, presenter.offlineModeRepository.offlineModeChanges,
                    new PresenterAction(28, presenter, args), null, "offline_mode_sub_id", 6);
            return;
        }
        presenter.unsubscribe("offline_mode_sub_id");
        // Without observation, offline mode is taken as off, so the user's own avatar style and
        // status are shown.
        setData(new UserProfileHeaderData(args, false));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates and then reuses the holder; the constructor calls this before the binding
        // delegate exists.
        ViewComponentHolder holder = this.presenterHost;
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.presenterHost = holder;
        }
        return holder.generatedComponent();
    }

    public final void setArgs(UserProfileHeaderArgs userProfileHeaderArgs) {
        this.args = userProfileHeaderArgs;
        WeakHashMap animatorMap = ViewCompatState.viewPropertyAnimators;
        // When detached, args are only stored and are drawn by onAttachedToWindow.
        if (isAttachedToWindow()) {
            refreshData();
        }
    }

    public final UserProfileHeaderArgs getArgs() {
        return this.args;
    }
}
