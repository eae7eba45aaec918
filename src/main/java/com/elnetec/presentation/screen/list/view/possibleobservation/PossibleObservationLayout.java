/*
 * Renders one possible observation as a card: its title, a subtitle picked from whether an author
 * or a lector is set, an optional cover image and type icon, and either an action button or a
 * start button depending on the observation's state. Dependencies are injected once in the
 * constructor outside edit mode, and the binding is built eagerly only in edit mode. update() runs
 * on each attach and on setArgs while attached. It draws the args' observation at once, then hands
 * a one-shot item lookup and a stream of saved state changes to the presenter, both feeding the
 * same data object. Null args drop the state-change subscription and hide the card.
 */
package com.elnetec.presentation.screen.list.view.possibleobservation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.PossibleObservation;
import com.elnetec.data.memory.entity.enums.ObservationState;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.WeakHashMap;

import unnamed.BaseMvpLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.EagerBindingDelegate;
import unnamed.FunctionAdapter;
import unnamed.IconText;
import unnamed.LazyBindingDelegate;
import unnamed.ObservationClickHandler;
import unnamed.ObservationResultMapper;
import unnamed.ObservationStateHandler;
import unnamed.PicRequest;
import unnamed.PicType;
import unnamed.PicsLoader;
import unnamed.PossibleObservationArgs;
import unnamed.PossibleObservationData;
import unnamed.PossibleObservationLayoutInjector;
import unnamed.PossibleObservationPresenter;
import unnamed.ProductStateMapper;
import unnamed.RxSubscriptions;
import unnamed.SchedulerExtensions;
import unnamed.SchedulersProvider;
import unnamed.StringConcat;
import unnamed.TextIcon;
import unnamed.UnreachableBranch;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewPossibleObservationBinding;
import unnamed.es0;
import unnamed.hfb;
import unnamed.j06;
import unnamed.kq;
import unnamed.ls9;
import unnamed.or9;
import unnamed.q98;
import unnamed.rd5;
import unnamed.tx2;
import unnamed.w04;
import unnamed.wd4;
import unnamed.xp5;
import unnamed.zz3;

public final class PossibleObservationLayout extends BaseMvpLayout implements wd4 {
   /**
    * Descriptor passed to the binding delegate on every getBinding call; only index 0 exists.
    */
   public static final xp5[] bindingProperties = {new q98(PossibleObservationLayout.class, "binding",
         "getBinding()Lcom/elnetec/databinding/ViewPossibleObservationBinding;", 0)};
   /**
    * A null value means the card is hidden.
    */
   public PossibleObservationArgs args;
   public final BindingDelegate binding$delegate;
   public kq componentHolder;
   /**
    * Guards the constructor so injection happens at most once per instance.
    */
   public boolean injected;
   public j06 lazyPresenter;
   public PicsLoader picsLoader;

   public PossibleObservationLayout(Context context) {
      // Mask 6 has bit 2 set (6 & 2 = 2), so the super call receives null attributes.
      this(context, null, 6);
   }

   public PossibleObservationLayout(Context context, AttributeSet attrs) {
      // Mask 4 leaves bit 2 clear (4 & 2 = 0), so the given attributes reach the super call.
      this(context, attrs, 4);
   }

   public PossibleObservationLayout(Context context, AttributeSet attrs, int defaultsMask) {
      // Bit 2 of the mask means the attribute set was left out by the caller.
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      // In edit mode nothing is injected, so lazyPresenter and picsLoader stay null and their
      // getters take the rd5.F failure branch.
      if (!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ViewComponentImpl component = (ViewComponentImpl) (PossibleObservationLayoutInjector) this.b();
         this.lazyPresenter = tx2.a(component.possibleObservationPresenterProvider);
         this.picsLoader = (PicsLoader) component.singletonComponent.picsLoaderProvider.get();
      }

      BindingDelegate bindingDelegate;
      // Edit mode hands the delegate a binding that is already inflated; otherwise the delegate
      // receives a factory instead of a ready binding.
      if (this.isInEditMode()) {
         ViewPossibleObservationBinding binding = ViewPossibleObservationBinding.inflate(this);
         bindingDelegate = new EagerBindingDelegate(17, binding);
      } else {
         bindingDelegate = new LazyBindingDelegate(3, new BindingFactory(1, 10));
      }

      this.binding$delegate = bindingDelegate;
   }

   private final ViewPossibleObservationBinding getBinding() {
      return (ViewPossibleObservationBinding) this.binding$delegate.getValue(bindingProperties[0], this);
   }

   @Override
   public final Object b() {
      kq holder;
      if ((holder = this.componentHolder) == null) {
         holder = new kq(this);
         this.componentHolder = holder;
      }

      return holder.b();
   }

   public final PossibleObservationArgs getArgs() {
      return this.args;
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_possible_observation;
   }

   public final j06 getLazyPresenter() {
      // Fails through rd5.F when injection was skipped and no setter supplied a value.
      j06 presenter = this.lazyPresenter;
      if (presenter == null) {
         rd5.F("lazyPresenter");
         throw null;
      } else {
         return presenter;
      }
   }

   public final PicsLoader getPicsLoader() {
      PicsLoader loader = this.picsLoader;
      if (loader == null) {
         rd5.F("picsLoader");
         throw null;
      } else {
         return loader;
      }
   }

   public final void update() {
      // Reads the presenter from the base class, so this must only run once that field is set;
      // both callers run it only while attached.
      PossibleObservationPresenter presenter = (PossibleObservationPresenter) this.presenter;
      PossibleObservationArgs args = this.args;
      if (args != null) {
         PossibleObservation observation = args.observation;
         // One data instance is shared by the immediate render and both state handlers below, so
         // their results apply to what is on screen.
         PossibleObservationData data = new PossibleObservationData(observation);
         this.setData(data);
         // The product is looked up by the observation's item id, mapped through
         // ProductStateMapper, scheduled, and its single result goes to handler variant 0 under
         // "initial_update_sub_id".
         or9 item = presenter.productManager.getItem(observation.getItemId());
         ProductStateMapper stateMapper = new ProductStateMapper(5);
         FunctionAdapter itemFunction = new FunctionAdapter(25, stateMapper);
         or9 mappedItem = RxJavaPlugins.onAssembly(new ls9(item, itemFunction, 1));
         SchedulersProvider schedulers = presenter.schedulers;
         RxSubscriptions.executeSingle(presenter, SchedulerExtensions.applySingleSchedulers(mappedItem, schedulers), new ObservationStateHandler(presenter, data, 0), null, "initial_update_sub_id", 2);
         // Saved-state changes are mapped together with the current data and go to handler variant
         // 1 under "observation_state_changed_sub_id".
         zz3 changes = presenter.saveObservationStateManager.observeChanges();
         ObservationResultMapper resultMapper = new ObservationResultMapper(24, data);
         FunctionAdapter changeFunction = new FunctionAdapter(26, resultMapper);
         zz3 mappedChanges = RxJavaPlugins.onAssembly(new w04(changes, changeFunction, 4));
         RxSubscriptions.executeFlowable(presenter, SchedulerExtensions.applyFlowableSchedulers(mappedChanges, schedulers), new ObservationStateHandler(presenter, data, 1), null, "observation_state_changed_sub_id", 6);
      } else {
         // Only the state-change subscription is disposed by id here, then the card is hidden.
         presenter.disposeSubscription("observation_state_changed_sub_id");
         this.setData(null);
      }

   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Each attach re-renders from the args stored at that moment, including args set while
      // detached.
      this.update();
   }

   @Override
   public final BasePresenter createPresenter() {
      return (PossibleObservationPresenter) ((tx2) this.getLazyPresenter()).get();
   }

   public final void setArgs(PossibleObservationArgs args) {
      this.args = args;
      WeakHashMap map = hfb.a;
      // While detached the args are only stored; the next attach renders them.
      if (this.isAttachedToWindow()) {
         this.update();
      }

   }

   public void setData(final PossibleObservationData data) {
      // Visibility of the whole card follows whether data is present, before any child is touched.
      ViewExtensions.setVisible(this, data != null);
      if (data != null) {
         PossibleObservation observation = data.observation;
         ViewExtensions.setTextOrGone(this.getBinding().title, observation.getTitle());
         String subtitle;
         // The author check comes first, so an observation with both an author and a lector shows
         // the author string; with neither, the subtitle view is gone.
         if (observation.getAuthor() != null) {
            subtitle = this.getContext().getString(R.string.manage_observations_author);
         } else if (observation.getLector() != null) {
            subtitle = this.getContext().getString(R.string.manage_observations_lector);
         } else {
            subtitle = null;
         }

         ViewExtensions.setTextOrGone(this.getBinding().subtitle, subtitle);
         boolean hasImage;
         if (observation.getImageUrl() != null) {
            hasImage = true;
         } else {
            hasImage = false;
         }

         boolean hasIcon;
         if (observation.getType().getIconResId() != null) {
            hasIcon = true;
         } else {
            hasIcon = false;
         }

         // Visibility is set from each flag on its own. The cover image and the icon resource are
         // each applied whenever present.
         ViewExtensions.setVisible(this.getBinding().cover, hasImage);
         ViewExtensions.setVisible(this.getBinding().icon, hasIcon);
         if (hasImage) {
            // The URL is read again here; the null check above already passed, so requireNonNull
            // only restates it.
            PicsLoader.load(this.getPicsLoader(), new PicRequest(Objects.requireNonNull(observation.getImageUrl()), PicType.COVER), this.getBinding().cover, null, 12);
         }

         if (hasIcon) {
            ImageView icon = this.getBinding().icon;
            Integer iconResId = observation.getType().getIconResId();
            icon.setImageResource(iconResId);
         }

         CardView topLayout = this.getBinding().topLayout;
         // Click handlers for the card, the action button and the start button are bound to
         // variants 0, 1 and 2, all carrying this data; they are bound again on every setData call
         // with data.
         RxSubscriptions.executeClicks(this, new es0(topLayout), new ObservationClickHandler(this, data, 0), null, null, 14);
         Button action = this.getBinding().action;
         RxSubscriptions.executeClicks(this, new es0(action), new ObservationClickHandler(this, data, 1), null, null, 14);
         Button start = this.getBinding().start;
         RxSubscriptions.executeClicks(this, new es0(start), new ObservationClickHandler(this, data, 2), null, null, 14);
         ObservationState state = observation.getState();
         // Each handled state leaves exactly one of action and start visible (0 is VISIBLE, 8 is
         // GONE). The bracketed tokens in the text are placeholders that must match the first
         // argument of a TextIcon.
         switch (state) {
            case OBSERVED_LOUD:
               Integer loudTint = R.color.daynight_inverted_text_primary;
               String stopLoud = this.getContext().getString(R.string.product_details_action_stop_observation);
               // For example a stop label S becomes "[loud] S [dropdown]", and each token is
               // replaced by its bell or arrow drawable.
               String loudText = StringConcat.concat("[loud] ", stopLoud, " [dropdown]");
               IconText.setTextWithIcons(this.getBinding().action, loudText, new TextIcon("[loud]", R.drawable.vic_bell_loud, this.getContext().getString(R.string.menu_start_observation_loud), 16.0F, 16.0F, 0.0F, loudTint, 96), new TextIcon("[dropdown]", R.drawable.vic_arrow_down, this.getContext().getString(R.string.accessibility_dropdown_menu), 16.0F, 16.0F, 0.0F, loudTint, 96));
               this.getBinding().action.setVisibility(0);
               this.getBinding().start.setVisibility(8);
               break;
            case OBSERVED_SILENT:
               Integer silentTint = R.color.daynight_inverted_text_primary;
               String stopSilent = this.getContext().getString(R.string.product_details_action_stop_observation);
               String silentText = StringConcat.concat("[silent] ", stopSilent, " [dropdown]");
               IconText.setTextWithIcons(this.getBinding().action, silentText, new TextIcon("[silent]", R.drawable.vic_bell, this.getContext().getString(R.string.menu_start_observation_silent), 16.0F, 16.0F, 0.0F, silentTint, 96), new TextIcon("[dropdown]", R.drawable.vic_arrow_down, this.getContext().getString(R.string.accessibility_dropdown_menu), 16.0F, 16.0F, 0.0F, silentTint, 96));
               this.getBinding().action.setVisibility(0);
               this.getBinding().start.setVisibility(8);
               break;
            case NOT_OBSERVED:
               String startObservation = this.getContext().getString(R.string.product_details_action_start_observation);
               // Not observed shows the start button with a plain bell, an empty icon description
               // and the normal text tint, not the inverted tint the observed states use.
               IconText.setTextWithIcons(this.getBinding().start, "[none] " + startObservation, new TextIcon("[none]", R.drawable.vic_bell, "", 16.0F, 16.0F, 0.0F, R.color.daynight_text_primary, 96));
               this.getBinding().start.setVisibility(0);
               this.getBinding().action.setVisibility(8);
               break;
            default:
               // Any state besides the three handled ones goes to UnreachableBranch.fail.
               UnreachableBranch.fail();
               break;
         }
      }

   }

   public final void setLazyPresenter(j06 lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   public final void setPicsLoader(PicsLoader picsLoader) {
      this.picsLoader = picsLoader;
   }
}
