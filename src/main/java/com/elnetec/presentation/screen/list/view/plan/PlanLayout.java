/*
 * Renders one subscription plan card: the banner, limit bubble, title and price, benefits, the
 * choose-plan button, the Google Play button, the rows for other payment methods and the offer
 * explanation. The constructor injects its dependencies from the view component and sets up a
 * binding delegate, and every child view is then reached through getBinding. setArgs stores the
 * plan arguments and redraws only while the view is attached; onAttachedToWindow draws whatever
 * arguments are stored. setData rebuilds every child from PlanArgs, hides the whole card when
 * given null, and registers click handlers that carry the values of that render.
 */
package com.elnetec.presentation.screen.list.view.plan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.ActivationMethod;
import com.elnetec.data.memory.entity.enums.OfferExplanation;
import com.elnetec.data.memory.entity.enums.PlanBenefit;
import com.elnetec.data.memory.entity.enums.PlanStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AccessibilityHelper;
import unnamed.AccessibilityHelperImpl;
import unnamed.AppComponentImpl;
import unnamed.AppDispatchers;
import unnamed.BasePresenter;
import unnamed.BasePresenterLayout;
import unnamed.BenefitLabel;
import unnamed.BindingFactory;
import unnamed.BindingUtils;
import unnamed.Branches;
import unnamed.Checks;
import unnamed.ChoosePlanClick;
import unnamed.CollectionUtils;
import unnamed.ComponentOwner;
import unnamed.DefaultDispatcher;
import unnamed.Failures;
import unnamed.FixedBindingDelegate;
import unnamed.GooglePlayClick;
import unnamed.ImageSource;
import unnamed.ImageType;
import unnamed.InlineIcon;
import unnamed.LazyBindingDelegate;
import unnamed.LazyHolder;
import unnamed.LazyValue;
import unnamed.OtherMethodClick;
import unnamed.PicsLoader;
import unnamed.PlanArgs;
import unnamed.PlanLayoutInjector;
import unnamed.PlanLimit;
import unnamed.PlanPresenter;
import unnamed.PlanViewData;
import unnamed.PropertyDelegate;
import unnamed.PropertyInfo;
import unnamed.PropertyRef;
import unnamed.StringUtils;
import unnamed.Subscriptions;
import unnamed.TextSpans;
import unnamed.TimeFormatter;
import unnamed.ViewClicks;
import unnamed.ViewCompatState;
import unnamed.ViewComponentHolder;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewPlanBinding;

public final class PlanLayout extends BasePresenterLayout implements ComponentOwner {
   /**
    * Holds the property reference that getBinding passes to bindingDelegate.getValue; index 0 is
    * the "binding" property.
    */
   public static final PropertyInfo[] DELEGATED_PROPERTIES = {new PropertyRef(PlanLayout.class, "binding",
           "getBinding()Lcom/elnetec/databinding/ViewPlanBinding;", 0)};
   /**
    * Last arguments given to setArgs; when it is null, rendering hides the card.
    */
   public PlanArgs args;
   public ViewComponentHolder delegate;
   /**
    * Set before injecting, so the injection block in the constructor runs at most once for this
    * instance.
    */
   public boolean injected;
   /**
    * Filled only by injection or the setters below; each getter throws while its field is still
    * null, for example in edit mode, where injection is skipped.
    */
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   public TimeFormatter prettyTime;
   public AccessibilityHelper accessibilityHelper;
   /**
    * Fixed binding in edit mode, lazily created binding otherwise; see the constructor.
    */
   public final PropertyDelegate bindingDelegate;

   public PlanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      // bit 2 of defStyleAttr drops the given attributes
      super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);

      // Edit mode (layout preview) skips injection, so getPicsLoader, getPrettyTime,
      // getAccessibilityHelper and getLazyPresenter throw there.
      if (!this.isInEditMode() && !this.injected) {
         this.injected = true;
         // component() creates and stores the holder on this first call, so later calls reuse the
         // same component.
         ViewComponentImpl component = (ViewComponentImpl) (PlanLayoutInjector) this.component();
         // The presenter is only wrapped here; createPresenter resolves it later through
         // getLazyPresenter.
         this.lazyPresenter = LazyHolder.of(component.planPresenterProvider);
         AppComponentImpl appComponent = component.appComponent;
         this.picsLoader = (PicsLoader) appComponent.picsLoaderProvider.get();
         this.prettyTime = (TimeFormatter) appComponent.prettyTimeProvider.get();
         this.accessibilityHelper = (AccessibilityHelper) appComponent.accessibilityHelperProvider.get();
      }

      PropertyDelegate delegate;
      // In edit mode the binding is attached to this view right away, while at runtime the lazy
      // delegate creates it on the first getBinding call.
      if (this.isInEditMode()) {
         ViewPlanBinding binding = ViewPlanBinding.bind(this);
         delegate = new FixedBindingDelegate(17, binding);
      } else {
         delegate = new LazyBindingDelegate(3, new BindingFactory(1, 1));
      }

      this.bindingDelegate = delegate;
   }

   /**
    * Every child-view access goes through the delegate, so in lazy mode the first call creates the
    * binding and later calls return that same binding.
    */
   private final ViewPlanBinding getBinding() {
      return (ViewPlanBinding) this.bindingDelegate.getValue(DELEGATED_PROPERTIES[0], this);
   }

   /**
    * Joins the benefits into one newline-separated text, each mapped through BenefitLabel;
    * TextSpans renders any "[check]" token as the check-circle icon with the accessibility benefit
    * string as its description. An empty list hides both the divider and the benefits text.
    */
   private final void setBenefitsAndDivider(List<? extends PlanBenefit> benefits) {
      boolean hasBenefits = !benefits.isEmpty();
      String benefitsText = CollectionUtils.join(benefits, "\n", null, null, new BenefitLabel(17, this), 30);
      InlineIcon[] icons = new InlineIcon[]{new InlineIcon("[check]", R.drawable.vic_check_circle, this.getContext().getString(R.string.accessibility_benefit), 16.0F, 16.0F, 0.0F, R.color.daynight_text_primary, 96)};
      ViewExtensions.setVisible(this.getBinding().benefitsDivider, hasBenefits);
      ViewExtensions.setVisible(this.getBinding().benefits, hasBenefits);
      TextSpans.setTextWithIcons(this.getBinding().benefits, benefitsText, icons);
   }

   /**
    * Title and description are each set through setTextOrHide; only a non-null description gets a
    * second pass, in which TextSpans renders any "[club_logo]" token as the club indicator icon.
    */
   private final void setLimitBubble(PlanLimit limit) {
      TextView titleView = this.getBinding().limitBubbleTitle;
      Context context = this.getContext();
      ViewExtensions.setTextOrHide(titleView, limit.getTitle(context));
      InlineIcon clubIcon = new InlineIcon("[club_logo]", R.drawable.vic_custom_club_indicator, "", 16.0F, 16.0F, 4.0F, null, 192);
      context = this.getContext();
      String description = limit.getDescription(context);
      ViewExtensions.setTextOrHide(this.getBinding().limitBubbleText, description);
      if (description != null) {
         TextSpans.setTextWithIcons(this.getBinding().limitBubbleText, description, clubIcon);
      }
   }

   /**
    * Lazily creates a ViewComponentHolder for this view on first use and keeps it in the delegate
    * field; the constructor's injection step depends on this.
    */
   @Override
   public final Object component() {
      ViewComponentHolder holder = this.delegate;
      if (holder == null) {
         holder = new ViewComponentHolder(this);
         this.delegate = holder;
      }

      return holder.component();
   }

   /**
    * Throws through Checks when injection never ran or no helper was set; setData relies on it
    * when choosing the explanation mode.
    */
   public final AccessibilityHelper getAccessibilityHelper() {
      AccessibilityHelper helper = this.accessibilityHelper;
      if (helper == null) {
         Checks.throwUninitialized("accessibilityHelper");
         throw null;
      }

      return helper;
   }

   public final PlanArgs getArgs() {
      return this.args;
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_plan;
   }

   public final LazyValue getLazyPresenter() {
      LazyValue presenter = this.lazyPresenter;
      if (presenter == null) {
         Checks.throwUninitialized("lazyPresenter");
         throw null;
      }

      return presenter;
   }

   public final PicsLoader getPicsLoader() {
      PicsLoader loader = this.picsLoader;
      if (loader == null) {
         Checks.throwUninitialized("picsLoader");
         throw null;
      }

      return loader;
   }

   public final TimeFormatter getPrettyTime() {
      TimeFormatter formatter = this.prettyTime;
      if (formatter == null) {
         Checks.throwUninitialized("prettyTime");
         throw null;
      }

      return formatter;
   }

   /**
    * Draws the stored arguments once the view is attached, so args set while detached take effect
    * here; with no args, setData(null) hides the card.
    */
   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      PlanPresenter presenter = (PlanPresenter) this.presenter;
      PlanArgs currentArgs = this.args;
      DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
      this.setData(currentArgs != null ? new PlanViewData(currentArgs) : null);
   }

   /**
    * Resolves the injected lazy presenter; this throws if lazyPresenter was never injected or set.
    */
   @Override
   public final BasePresenter createPresenter() {
      Object presenter = ((LazyHolder) this.getLazyPresenter()).get();
      return (PlanPresenter) presenter;
   }

   public final void setAccessibilityHelper(AccessibilityHelper helper) {
      this.accessibilityHelper = helper;
   }

   /**
    * While detached this only stores the arguments and defers rendering to onAttachedToWindow, so
    * a card is not drawn before it is attached.
    */
   public final void setArgs(PlanArgs args) {
      this.args = args;
      WeakHashMap viewMap = ViewCompatState.viewMap;
      if (this.isAttachedToWindow()) {
         PlanPresenter presenter = (PlanPresenter) this.presenter;
         PlanArgs currentArgs = this.args;
         DefaultDispatcher dispatcher = AppDispatchers.defaultDispatcher;
         this.setData(currentArgs != null ? new PlanViewData(currentArgs) : null);
      }
   }

   /**
    * Null hides the card and leaves all children untouched; non-null shows it and rewrites every
    * section from data.args, top to bottom.
    */
   public void setData(PlanViewData data) {
      ViewExtensions.setVisible(this, data != null);
      if (data != null) {
         PlanArgs args = data.args;
         PlanStyle planStyle = args.style;
         PlanStyle si = args.style;
         // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
         // for any other string, which aborts the whole render.
         int highlightHexColor = Color.parseColor(planStyle.getHighlightHexColor());
         final int buttonColor = Color.parseColor(si.getButtonHexColor());
         Context context = this.getContext();
         final int buttonTextColor = context.getColor(si.getButtonTextColorResId());
         final boolean hasBanner = args.hasBanner;
         String bannerText = args.bannerText;
         // The banner drawable is rebuilt only when a banner is shown; otherwise the old drawable
         // stays but both banner views are hidden just below.
         if (hasBanner) {
            this.getBinding().bannerLabel.setText(bannerText);
            GradientDrawable bannerShape = new GradientDrawable();
            bannerShape.setShape(GradientDrawable.RECTANGLE);
            bannerShape.setColor(highlightHexColor);
            float radius = this.getContext().getResources().getDimension(R.dimen.corner_radius_rounded);
            // only the top corners are rounded
            bannerShape.setCornerRadii(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f});
            this.getBinding().bannerBackground.setImageDrawable(bannerShape);
         }

         ViewExtensions.setVisible(this.getBinding().bannerLabel, hasBanner);
         ViewExtensions.setVisible(this.getBinding().bannerBackground, hasBanner);
         this.setLimitBubble(args.limit);
         // Promo, highlight and note labels are always passed null text here, so each render hides
         // them; the highlight label and icon still receive the highlight color.
         TextView label = this.getBinding().promoLabel;
         ViewExtensions.setTextOrHide(label, null);
         this.getBinding().highlightLabel.setTextColor(highlightHexColor);
         label = this.getBinding().highlightLabel;
         ViewExtensions.setTextOrHide(label, null);
         ViewExtensions.setTint(this.getBinding().highlightIcon, highlightHexColor);
         this.getBinding().highlightIcon.setVisibility(View.GONE);
         label = this.getBinding().noteLabel;
         ViewExtensions.setTextOrHide(label, null);
         String header = args.title;
         String subheader = args.subtitle;
         ViewExtensions.setTextOrHide(this.getBinding().title, header);
         ViewExtensions.setTextOrHide(this.getBinding().subtitle, subheader);
         String firstPrice = args.price;
         String desc = args.priceNote;
         // Exactly one of the two price view sets is visible; the three labels picked below come
         // from the visible set, so the text never lands in hidden views.
         final boolean alternative = args.alternativeLayout;
         ViewExtensions.setVisible(this.getBinding().alternativePrice, alternative);
         ViewExtensions.setVisible(this.getBinding().alternativePeriod, alternative);
         ViewExtensions.setVisible(this.getBinding().alternativePriceNote, alternative);
         ViewExtensions.setVisible(this.getBinding().price, !alternative);
         ViewExtensions.setVisible(this.getBinding().period, !alternative);
         ViewExtensions.setVisible(this.getBinding().priceNote, !alternative);
         TextView firstPriceLabel;
         if (alternative) {
            firstPriceLabel = this.getBinding().alternativePrice;
         } else {
            firstPriceLabel = this.getBinding().price;
         }

         TextView secondPriceLabel;
         if (alternative) {
            secondPriceLabel = this.getBinding().alternativePeriod;
         } else {
            secondPriceLabel = this.getBinding().period;
         }

         TextView descriptionLabel;
         if (alternative) {
            descriptionLabel = this.getBinding().alternativePriceNote;
         } else {
            descriptionLabel = this.getBinding().priceNote;
         }

         firstPriceLabel.setText(firstPrice);
         String frequency = this.getContext().getString(R.string.plan_price_per_month);
         // The second price label always shows the per-month string prefixed with "/ ", in both
         // layouts.
         secondPriceLabel.setText("/ " + frequency);
         ViewExtensions.setTextOrHide(descriptionLabel, desc);
         this.setBenefitsAndDivider(args.benefits);
         boolean isAvailable = args.available;
         ActivationMethod activationMethod = args.activationMethod;
         final boolean isAnyTrialAvailable = args.chooseButtonVisible;
         final boolean isSpecial = args.special;
         boolean preventQueue = args.preventQueue;
         String uuid = args.uuid;

         // Button visibility follows chooseButtonVisible, while its text depends separately on
         // whether the activation method offers a trial.
         ViewExtensions.setVisible(this.getBinding().button, isAnyTrialAvailable);
         this.getBinding().button.setBackgroundColor(buttonColor);
         this.getBinding().button.setTextColor(buttonTextColor);

         boolean trialAvailable = activationMethod.isAnyTrialAvailable();
         String buttonText;
         // With a trial, the template is formatted with the trial length in days as its only
         // argument; for a duration of 7 it receives the string "7".
         if (trialAvailable) {
            String trialString = this.getContext().getString(R.string.plan_choose_plan_with_x_days_trial_button);
            Object[] formatArgs = new Object[]{String.valueOf(activationMethod.getAvailableTrialDurationInD())};
            buttonText = String.format(trialString, Arrays.copyOf(formatArgs, formatArgs.length));
         } else {
            if (trialAvailable) {
               Branches.unreachable();
               return;
            }

            buttonText = this.getContext().getString(R.string.plan_choose_plan_button);
         }

         this.getBinding().button.setText(buttonText);
         String planName = activationMethod.getPlanName();
         Button plBtn = this.getBinding().button;
         // Appends the plan name so a screen reader can tell which plan the button chooses.
         plBtn.setContentDescription(buttonText + " " + planName);
         Button button = this.getBinding().button;
         // ChoosePlanClick captures availability, the activation method, the special flag,
         // preventQueue and uuid exactly as they are at this render.
         Subscriptions.subscribe(this, new ViewClicks(button), new ChoosePlanClick(this, isAvailable, activationMethod, isSpecial, preventQueue, uuid), null, null, 14);
         // Visibility comes from googlePlayVisible, while the text and handler below depend only
         // on googlePlayMethod being non-null, so the two are set independently.
         ViewExtensions.setVisible(this.getBinding().payWithGooglePlayButton, args.googlePlayVisible);
         ActivationMethod alternativePaymentMethod = args.googlePlayMethod;
         if (alternativePaymentMethod != null) {
            // The visible text ends in " [play_logo]", which withImage replaces with the Google
            // Play logo; the content description uses the label without that token.
            String playTemplate = StringUtils.concat(this.getContext().getString(R.string.plan_pay_with_google_play_button), " [play_logo]");
            String playLabel = this.getContext().getString(R.string.plan_pay_with_google_play_button);
            Context playContext = this.getContext();
            SpannableString playText = TextSpans.withImage(playContext, playTemplate, "[play_logo]", R.drawable.img_google_play_logo, null, 896);
            this.getBinding().payWithGooglePlayButton.setText(playText);
            this.getBinding().payWithGooglePlayButton.setContentDescription(playLabel);
            Button playButton = this.getBinding().payWithGooglePlayButton;
            Subscriptions.subscribe(this, new ViewClicks(playButton), new GooglePlayClick(this, data, alternativePaymentMethod, 17), null, null, 14);
         }

         boolean hasNonGooglePayment = args.hasOtherMethods;
         ViewExtensions.setVisible(this.getBinding().otherMethodsHeader, hasNonGooglePayment);
         ViewExtensions.setVisible(this.getBinding().otherMethodsContainer, hasNonGooglePayment);
         // Clears rows from earlier renders so that repeated setData calls do not pile up payment
         // method rows.
         this.getBinding().otherMethodsContainer.removeAllViews();

         // Each method gets its own inflated row, which is built detached (attachToRoot false) and
         // added only after all five required children are found.
         for (final ActivationMethod method : (ArrayList<ActivationMethod>) args.otherMethods) {
            final boolean isPriceVisible = args.available;
            LinearLayout container = this.getBinding().otherMethodsContainer;
            View itemView = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.view_non_google_activation_method, container, false);
            // missingId always holds the ID being looked up, so when a lookup returns null the
            // failure message names that view; the order is button, logoImage, name, price,
            // strikethroughPrice.
            int missingId = R.id.button;
            Button methodButton = (Button) BindingUtils.findChild(itemView, R.id.button);
            if (methodButton != null) {
               missingId = R.id.logoImage;
               ImageView logoImage = (ImageView) BindingUtils.findChild(itemView, R.id.logoImage);
               if (logoImage != null) {
                  missingId = R.id.name;
                  TextView nameText = (TextView) BindingUtils.findChild(itemView, R.id.name);
                  if (nameText != null) {
                     missingId = R.id.price;
                     TextView priceText = (TextView) BindingUtils.findChild(itemView, R.id.price);
                     if (priceText != null) {
                        ConstraintLayout itemLayout = (ConstraintLayout) itemView;
                        missingId = R.id.strikethroughPrice;
                        TextView strikethroughPriceText = (TextView) BindingUtils.findChild(itemView, R.id.strikethroughPrice);
                        if (strikethroughPriceText != null) {
                           // 0x10 is the strike-through paint flag
                           strikethroughPriceText.setPaintFlags(strikethroughPriceText.getPaintFlags() | 0x10);
                           String logoUrl = method.getLogoUrl();
                           if (logoUrl != null) {
                              // The logo loads only when a URL exists; otherwise the image view
                              // keeps its inflated state.
                              PicsLoader.loadInto(this.getPicsLoader(), new ImageSource(logoUrl, ImageType.IMAGE), logoImage, null, null, 12);
                           }

                           nameText.setText(this.getContext().getString(method.getType().getPaymentNameResId()));
                           // A discount shows the discounted price next to the struck-through
                           // regular price; without one the strikethrough label keeps its inflated
                           // text.
                           if (method.isAnyDiscountPeriodAvailable()) {
                              priceText.setText(method.getAvailableDiscountPeriodPriceLabel());
                              strikethroughPriceText.setText(method.getNonDiscountedPriceLabel());
                           } else {
                              priceText.setText(method.getAvailablePriceLabel());
                           }

                           // isPriceVisible is args.available, the same flag ChoosePlanClick
                           // receives for the main button.
                           Subscriptions.subscribe(this, new ViewClicks(methodButton), new OtherMethodClick(this, isPriceVisible, method, 6), null, null, 14);
                           this.getBinding().otherMethodsContainer.addView(itemLayout);
                           continue;
                        }
                     }
                  }
               }
            }

            // A missing child aborts the rest of setData: rows already added remain, and the offer
            // explanation is not updated.
            Failures.nullPointer("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            return;
         }

         // 1 limits the explanation to two lines, 0 shows it in full
         int explanationMode;
         // Mode 1 (two lines) applies only to the standard layout with the accessibility helper
         // not enabled; for example, alternativeLayout true gives mode 0, the full text.
         if (!alternative && !((AccessibilityHelperImpl) this.getAccessibilityHelper()).isEnabled()) {
            explanationMode = 1;
         } else {
            explanationMode = 0;
         }

         OfferExplanation offer = args.offerExplanation;
         String explanation;
         if (offer != null) {
            Context explanationContext = this.getContext();
            explanation = offer.prepareLabel(explanationContext);
         } else {
            explanation = null;
         }

         TextView freeDays = this.getBinding().offerExplanationLabel;
         float offerSize;
         // Set in scaled pixels (unit 2 is TypedValue.COMPLEX_UNIT_SP): 12 for the alternative
         // layout, 10 otherwise.
         if (alternative) {
            offerSize = 12f;
         } else {
            offerSize = 10f;
         }

         freeDays.setTextSize(2, offerSize);
         freeDays = this.getBinding().offerExplanationLabel;
         int maxLines;
         if (explanationMode == 1) {
            maxLines = 2;
         } else {
            if (explanationMode != 0) {
               Branches.unreachable();
               return;
            }

            maxLines = Integer.MAX_VALUE;
         }

         freeDays.setMaxLines(maxLines);
         ViewExtensions.setTextOrHide(this.getBinding().offerExplanationLabel, explanation);
         // Only a collapsed, non-null explanation becomes collapsible text; in mode 0 the plain
         // full text set just above stays.
         if (explanation != null && explanationMode != 0) {
            TextSpans.setCollapsibleText(2, this.getBinding().offerExplanationLabel, explanation, false);
         }
      }
   }

   public final void setLazyPresenter(LazyValue presenter) {
      this.lazyPresenter = presenter;
   }

   public final void setPicsLoader(PicsLoader loader) {
      this.picsLoader = loader;
   }

   public final void setPrettyTime(TimeFormatter formatter) {
      this.prettyTime = formatter;
   }

   /**
    * 4 & 2 is 0, so the given attributes reach the superclass.
    */
   public PlanLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 4);
   }

   /**
    * 6 & 2 is 2, so the superclass receives null attributes.
    */
   public PlanLayout(Context context) {
      this(context, null, 6);
   }
}
