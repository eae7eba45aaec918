/*
 * Shows a join-club header whose banner gets its args from JoinClubHeaderArgs, visible only when
 * both args and a club config are present. refreshData reads the club config through the
 * presenter's config source. It builds JoinClubHeaderData with the config's logo resource, or
 * passes null to hide the view. On attach, the join button's clicks are subscribed to a view
 * action before the data is refreshed. Presenter and binding wiring in the constructor works as in
 * the other list header views.
 */
package com.elnetec.presentation.screen.list.view.userprofilejoinclubheader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.elnetec.R;

import java.util.WeakHashMap;

import unnamed.BaseMvpViewGroup;
import unnamed.BasePresenter;
import unnamed.BindingFactory;
import unnamed.CachedProvider;
import unnamed.ClubConfig;
import unnamed.ClubConfigProvider;
import unnamed.ConstantDelegate;
import unnamed.GeneratedComponentOwner;
import unnamed.JoinClubHeaderArgs;
import unnamed.JoinClubHeaderData;
import unnamed.KotlinChecks;
import unnamed.LazyValue;
import unnamed.PropertyDelegate;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.UserProfileJoinClubHeaderLayoutInjector;
import unnamed.UserProfileJoinClubHeaderPresenter;
import unnamed.ViewAction;
import unnamed.ViewBindingDelegate;
import unnamed.ViewClickObservable;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewUserProfileJoinClubHeaderBinding;

public final class UserProfileJoinClubHeaderLayout extends BaseMvpViewGroup implements GeneratedComponentOwner {
    public final PropertyDelegate bindingDelegate;
    /**
     * Latest args from setArgs; either these or a missing club config hide the view.
     */
    public JoinClubHeaderArgs args;
    public ViewComponentHolder presenterHost;
    /**
     * Prevents the presenter wiring in the constructor from running more than once.
     */
    public boolean presenterInitialized;
    public static final PropertyRef[] $$delegatedProperties = {new PropertyRefImpl(UserProfileJoinClubHeaderLayout.class, "binding",
            "getBinding()Lcom/elnetec/databinding/ViewUserProfileJoinClubHeaderBinding;", 0)};
    public LazyValue lazyPresenter;

    public void setData(JoinClubHeaderData viewEntity) {
        // A null entity hides the view and leaves the banner untouched.
        ViewExtensions.setVisible(this, viewEntity != null);
        if (viewEntity == null) {
            return;
        }
        // Only the banner args from the entity reach the UI here.
        getBinding().clubBanner.setArgs(viewEntity.args.bannerArgs);
    }

    @Override
    public final BasePresenter createPresenter() {
        // Resolves the presenter via the cached provider; this throws through getLazyPresenter if
        // the constructor skipped wiring.
        Object obj = ((CachedProvider) getLazyPresenter()).get();
        return (UserProfileJoinClubHeaderPresenter) obj;
    }

    public UserProfileJoinClubHeaderLayout(Context context) {
        // Mask 6 sets bit 2, so attrs are dropped; the two-arg form's mask 4 keeps them.
        this(context, null, 6);
    }

    public UserProfileJoinClubHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_user_profile_join_club_header;
    }

    public UserProfileJoinClubHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // bit 2 of the defaults mask drops the attribute set
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        // Skipped in edit mode, leaving lazyPresenter null there.
        if (!isInEditMode() && !this.presenterInitialized) {
            this.presenterInitialized = true;
            this.lazyPresenter = CachedProvider.wrap(
                    ((ViewComponentImpl) (UserProfileJoinClubHeaderLayoutInjector) generatedComponent()).userProfileJoinClubHeaderPresenterProvider);
        }
        PropertyDelegate delegate;
        // Edit mode binds children immediately; at run time the ViewBindingDelegate supplies them
        // on demand.
        if (isInEditMode()) {
            ViewUserProfileJoinClubHeaderBinding binding = ViewUserProfileJoinClubHeaderBinding.bind(this);
            delegate = new ConstantDelegate(17, binding);
        } else {
            delegate = new ViewBindingDelegate(3, new BindingFactory(1, 15));
        }
        this.bindingDelegate = delegate;
    }

    private final ViewUserProfileJoinClubHeaderBinding getBinding() {
        return (ViewUserProfileJoinClubHeaderBinding) this.bindingDelegate.getValue($$delegatedProperties[0], this);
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
        // The click subscription is made on every attach, before refreshData draws the current
        // args.
        Button button = getBinding().joinClubButton;
        RxSubscriptions.subscribe(this, new ViewClickObservable(button), new ViewAction(11, this), null, null, 14);
        refreshData();
    }

    public final void refreshData() {
        UserProfileJoinClubHeaderPresenter presenter = (UserProfileJoinClubHeaderPresenter) this.presenter;
        JoinClubHeaderArgs args = this.args;
        // The config is read on every refresh, so a config that appears later shows up on the next
        // attach or setArgs.
        ClubConfig clubConfig = ((ClubConfigProvider) presenter.clubConfigSource).getClubConfig();
        // Both inputs are required; for example, args present but a null config still hides the
        // header.
        if (args != null && clubConfig != null) {
            int clubLogoResId = clubConfig.getClubLogoResId();
            setData(new JoinClubHeaderData(args, clubLogoResId));
            return;
        }
        setData(null);
    }

    @Override
    public final Object generatedComponent() {
        ViewComponentHolder holder = this.presenterHost;
        // The holder is made on first call and reused; the constructor reaches this before the
        // binding delegate is set.
        if (holder == null) {
            holder = new ViewComponentHolder(this);
            this.presenterHost = holder;
        }
        return holder.generatedComponent();
    }

    public final void setArgs(JoinClubHeaderArgs joinClubHeaderArgs) {
        this.args = joinClubHeaderArgs;
        WeakHashMap animatorMap = ViewCompatState.viewPropertyAnimators;
        // When detached, args are only stored, and the refresh in onAttachedToWindow applies them.
        if (isAttachedToWindow()) {
            refreshData();
        }
    }

    public final JoinClubHeaderArgs getArgs() {
        return this.args;
    }
}
