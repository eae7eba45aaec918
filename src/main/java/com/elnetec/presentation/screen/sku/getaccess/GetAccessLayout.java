/*
 * Renders a "get access" panel that offers a one-off purchase card and a subscription join card,
 * plus a main header. Arguments reach the view through setArgs or onAttachedToWindow, and both
 * call bindArgs. bindArgs combines the args with presenter state (subscription status, current
 * region, a feature toggle) into a GetAccessUiModel. setData then shows or hides the main panel
 * and fills the header, the subscription section and the one-off section in that order. Views come
 * from a binding delegate chosen at construction. The presenter is resolved lazily from the
 * injected component through getLazyPresenter.
 */
package com.elnetec.presentation.screen.sku.getaccess;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.LicenseChannel;

import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AccessState;
import unnamed.BaseLayout;
import unnamed.BasePresenter;
import unnamed.BindArgsSwitchMap;
import unnamed.BindingFactory;
import unnamed.CachedLazy;
import unnamed.ClickAction;
import unnamed.ClubLogo;
import unnamed.ClubLogoResolver;
import unnamed.ComponentManager;
import unnamed.ConstantBindingDelegate;
import unnamed.ConstructorMarker;
import unnamed.DropdownButtonExtensions;
import unnamed.DropdownMenuItem;
import unnamed.ExhaustiveWhenGuard;
import unnamed.FallbackBindingDelegate;
import unnamed.FeatureToggle;
import unnamed.GetAccessArgs;
import unnamed.GetAccessLayoutInjector;
import unnamed.GetAccessPresenter;
import unnamed.GetAccessUiModel;
import unnamed.JoinOffer;
import unnamed.LateinitChecks;
import unnamed.LayoutComponentManager;
import unnamed.LazyPresenter;
import unnamed.ListItemFormatter;
import unnamed.ListJoiner;
import unnamed.ObservationSubscriptions;
import unnamed.PropertyRef;
import unnamed.ReadOnlyPropertyReference;
import unnamed.ReflectionSupport;
import unnamed.SubscriptionSectionSwitchMap;
import unnamed.SubscriptionState;
import unnamed.ViewBindingDelegate;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewGetAccessBinding;
import unnamed.ViewRegistry;
import unnamed.ViewTarget;

public final class GetAccessLayout extends BaseLayout implements ComponentManager {
    /**
     * Holds exactly one property reference, built in the static block, which getBinding passes to
     * the delegate's getValue to identify the binding.
     */
    public static final PropertyRef[] bindingProperties;
    /**
     * Chosen once in the constructor: a fixed binding in the layout editor, otherwise a fallback
     * delegate that getBinding queries on every call.
     */
    public final ViewBindingDelegate bindingDelegate;
    /**
     * Created on the first getComponent call, which the constructor already makes outside edit
     * mode.
     */
    public LayoutComponentManager componentManager;
    /**
     * Last value given to setArgs; null until then, and bindArgs turns null into a hidden main
     * panel.
     */
    public GetAccessArgs args;
    /**
     * Assigned in the constructor outside edit mode; getLazyPresenter throws if it is still null.
     */
    public LazyPresenter lazyPresenter;
    /**
     * Set before lazyPresenter is assigned so the injection block in the constructor runs at most
     * once per instance.
     */
    public boolean injected;

    static {
        // Describes the private getBinding getter so the delegate can be asked for the "binding"
        // property by reference.
        ReadOnlyPropertyReference reference = new ReadOnlyPropertyReference(GetAccessLayout.class, "binding",
                "getBinding()Lcom/elnetec/databinding/ViewGetAccessBinding;", 0);
        bindingProperties = new PropertyRef[]{ReflectionSupport.factory.property(reference)};
    }

    public GetAccessLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Outside the layout editor the presenter provider is taken from the component and wrapped
        // in CachedLazy, so the presenter itself is not obtained until providePresenter asks for
        // it.
        if (!isInEditMode() && !injected) {
            injected = true;
            lazyPresenter = CachedLazy.of(
                    ((ViewComponentImpl) (GetAccessLayoutInjector) getComponent()).getAccessPresenterProvider);
        }
        ViewBindingDelegate delegate;
        if (isInEditMode()) {
            // The layout editor has no injected views, so bind directly
            ViewGetAccessBinding binding = ViewGetAccessBinding.bind(this);
            delegate = new ConstantBindingDelegate(18, binding);
        } else {
            // Outside edit mode the binding comes from a FallbackBindingDelegate backed by a
            // BindingFactory, both resolved through getBinding.
            delegate = new FallbackBindingDelegate(29, new BindingFactory(1, 6));
        }
        bindingDelegate = delegate;
    }

    public GetAccessLayout(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs but forces defStyleAttr to 0 in the masked constructor.
        this(context, attrs, 0, 4, null);
    }

    public GetAccessLayout(Context context) {
        // Mask 6 sets both bits, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public GetAccessLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                           ConstructorMarker marker) {
        // Each mask bit replaces one argument with its default: bit 2 turns attrs into null and
        // bit 4 turns defStyleAttr into 0. For example, mask 4 with attrs A gives (context, A, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Applies the selected or unselected card background and, if requested, the matching radio icon.
     */
    public static void setUpSelectableCard(ConstraintLayout card, ImageView radio, boolean selected,
                                           boolean showRadio) {
        int background;
        if (selected) {
            background = R.drawable.bg_card_radio_selected;
        } else {
            if (selected) {
                ExhaustiveWhenGuard.fail();
                return;
            }
            background = R.drawable.bg_card_radio;
        }
        // Both card callers pass the same selected flag used for the radio icon, so the card
        // background and the radio always agree.
        card.setBackgroundResource(background);
        // Callers pass useVectorGraphicsForNewDesign here, so the radio is shown only in that
        // design.
        if (showRadio) {
            int icon;
            if (selected) {
                icon = R.drawable.vic_radio_button_checked;
            } else {
                if (selected) {
                    ExhaustiveWhenGuard.fail();
                    return;
                }
                icon = R.drawable.vic_radio_button_unchecked;
            }
            radio.setImageResource(icon);
            // 0 is View.VISIBLE; the unselected branch above also reaches this point with the
            // unchecked icon.
            radio.setVisibility(0);
            return;
        }
        // 8 is View.GONE, so the hidden radio takes no layout space.
        radio.setVisibility(8);
    }

    private final ViewGetAccessBinding getBinding() {
        // The delegate is asked again on every call, which is why callers call getBinding
        // repeatedly instead of keeping a binding field.
        PropertyRef property = bindingProperties[0];
        Object binding = bindingDelegate.getValue(property, this);
        return (ViewGetAccessBinding) binding;
    }

    private final void setUpMainHeader(GetAccessUiModel uiModel) {
        GetAccessArgs args = uiModel.args;
        boolean expandable = uiModel.expandable;
        AccessState access = args.access;
        boolean addToShelfAvailable = access.addToShelfAvailable;
        boolean subscriptionOffered = access.subscriptionOfferedInRegion;
        boolean premiumOffered = access.premiumOfferedInRegion;
        boolean visible = false;
        // Is 1 only when add-to-shelf is available and the region offers either subscription or
        // premium. For example, available with subscription false and premium true gives 1, and
        // unavailable always gives 0.
        int showAddToShelf = addToShelfAvailable && (subscriptionOffered || premiumOffered) ? 1 : 0;
        boolean permanently = args.addToShelfDiscountedPermanently;
        // The panel is clickable only when expandable, and only then is a click action (code 2)
        // registered on it.
        getBinding().mainPanel.setClickable(expandable);
        if (expandable) {
            ConstraintLayout mainPanel = getBinding().mainPanel;
            ObservationSubscriptions.observe(this, new ViewTarget(mainPanel), new ClickAction(this, uiModel, 2),
                    null, null, 14);
        }
        CharSequence header;
        // The permanent-discount header takes priority over the plain add-to-shelf header. When
        // the panel is expandable, the label gets a "[dropdown]" token, and buildLabel receives
        // that token together with the down-arrow drawable.
        if (permanently) {
            String label = getContext().getString(R.string.get_access_main_header_add_to_shelf_permanently);
            String text = expandable ? label.concat(" [dropdown]") : label;
            Context context = getContext();
            header = DropdownButtonExtensions.buildLabel(context, text, "[dropdown]", R.drawable.vic_arrow_down,
                    R.color.daynight_text_primary, 384);
        } else if (showAddToShelf != 0) {
            header = getContext().getString(R.string.get_access_main_header_add_to_shelf);
        } else {
            // Neither condition holds, so the header text is cleared and the header is hidden
            // below.
            header = null;
        }
        getBinding().mainHeader.setText(header);
        // The header is shown exactly when a header text was chosen.
        ViewExtensions.setVisible(getBinding().mainHeader, header != null ? true : visible);
    }

    private final void setUpOneOffSection(GetAccessUiModel uiModel) {
        ConstraintLayout oneOffCard = getBinding().oneOffCard;
        boolean oneOffChannelPresent = uiModel.oneOffChannelPresent;
        boolean subscriber = uiModel.subscriber;
        boolean oneOffSelected = uiModel.oneOffSelected;
        GetAccessArgs args = uiModel.args;
        // The card is hidden while the panel is expandable, but the setup below still runs
        // whenever a one-off channel is present.
        ViewExtensions.setVisible(oneOffCard, oneOffChannelPresent && !uiModel.expandable);
        if (uiModel.oneOffChannelPresent) {
            setUpSelectableCard(getBinding().oneOffCard, getBinding().oneOffRadio, oneOffSelected,
                    uiModel.useVectorGraphicsForNewDesign);
            ConstraintLayout card = getBinding().oneOffCard;
            // The card registers action code 0 and the button registers action code 1, both with
            // the same model.
            ObservationSubscriptions.observe(this, new ViewTarget(card), new ClickAction(this, uiModel, 0),
                    null, null, 14);
            Button button = getBinding().oneOffButton;
            ObservationSubscriptions.observe(this, new ViewTarget(button), new ClickAction(this, uiModel, 1),
                    null, null, 14);
            // Only the unselected card is clickable, so tapping the selected card has no effect.
            getBinding().oneOffCard.setClickable(!oneOffSelected);
            AccessState access = args.access;
            AccessState accessState = args.access;
            boolean includedInSubscription = access.includedInSubscription;
            boolean discountedInSubscription = access.discountedInSubscription;
            boolean subscriptionOnly = access.subscriptionOnly;
            LicenseChannel oneOffChannel = access.oneOffChannel;
            String price;
            // A missing channel or price falls back to an empty string, so the span ranges and
            // String.format below always receive a non-null price.
            if (oneOffChannel == null || (price = oneOffChannel.getPrice()) == null) {
                price = "";
            }
            LicenseChannel couponChannel;
            String discountPrice;
            // A coupon discount price is taken only when the lowest-price coupon is applied and a
            // one-off channel exists.
            if (accessState.lowestPriceCouponApplied && (couponChannel = accessState.oneOffChannel) != null) {
                discountPrice = couponChannel.getDiscountPrice();
            } else {
                discountPrice = null;
            }
            LicenseChannel subscriptionDiscountChannel;
            CharSequence priceText;
            // When discounted in subscription, priceText keeps the channel's discount price and is
            // shown as is; otherwise the builder below replaces it.
            if (accessState.discountedInSubscription
                    && (subscriptionDiscountChannel = accessState.oneOffChannel) != null) {
                priceText = subscriptionDiscountChannel.getDiscountPrice();
            } else {
                priceText = null;
            }
            // Both alternate price lines start hidden (8 is GONE) and are shown again only by the
            // matching branches below.
            getBinding().oneOffSubscriptionOnlyPrice.setVisibility(8);
            getBinding().oneOffPriceWithoutSubscription.setVisibility(8);
            TextView priceView = getBinding().oneOffPrice;
            if (!discountedInSubscription) {
                if (discountedInSubscription) {
                    ExhaustiveWhenGuard.fail();
                    return;
                }
                // Without a coupon the text is the price followed by a space. With a coupon, for
                // example "9.99" and "4.99", it becomes "9.99 4.99" with spans covering only
                // indices 0 to 4.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                priceText = builder;
                if (discountPrice == null) {
                    builder.append(price);
                    builder.append(" ");
                } else {
                    // Regular price struck through, smaller and dimmed, followed by the discounted price
                    builder.append(price);
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the space and discount price
                    // appended afterwards do not inherit the strike, size or color.
                    builder.setSpan(new StrikethroughSpan(), 0, price.length(), 33);
                    builder.setSpan(new RelativeSizeSpan(0.77F), 0, price.length(), 33);
                    Context context = getContext();
                    int color = context.getColor(R.color.on_dark_text_disabled);
                    builder.setSpan(new ForegroundColorSpan(color), 0, price.length(), 33);
                    builder.append(" ");
                    builder.append(discountPrice);
                }
            }
            priceView.setText(priceText);
            TextView subheader = getBinding().oneOffSubheader;
            String subheaderText;
            // The subheader has three branches. Included in subscription: the text depends on
            // whether the user is a subscriber. Subscription-only: it depends on subscriber
            // status. Otherwise: it depends on premium membership.
            if (includedInSubscription) {
                if (subscriber) {
                    String format = getContext().getString(R.string.get_access_oneoff_price_without_subscription);
                    // The format string receives the full one-off price as its single argument.
                    String formatted = String.format(format, Arrays.copyOf(new Object[]{price}, 1));
                    getBinding().oneOffPriceWithoutSubscription.setText(formatted);
                    // The "without subscription" price is visible only when the item is discounted
                    // in subscription and this card is selected.
                    ViewExtensions.setVisible(getBinding().oneOffPriceWithoutSubscription,
                            discountedInSubscription && oneOffSelected);
                    // A permanent add-to-shelf discount picks one of two subheaders based on the
                    // subscription discount. Without it, the active-subscription subheader is
                    // used.
                    if (args.addToShelfDiscountedPermanently) {
                        if (discountedInSubscription) {
                            subheaderText = getContext()
                                    .getString(R.string.get_access_oneoff_subheader_below_details_add_to_shelf_permanently_discounted_in_sub);
                        } else {
                            subheaderText = getContext()
                                    .getString(R.string.get_access_oneoff_subheader_below_details_add_to_shelf_permanently_not_discounted_in_sub);
                        }
                    } else {
                        subheaderText = getContext().getString(R.string.get_access_oneoff_subheader_sub_active_in_sub);
                    }
                } else {
                    if (subscriber) {
                        ExhaustiveWhenGuard.fail();
                        return;
                    }
                    subheaderText = getContext().getString(R.string.get_access_oneoff_subheader_sub_inactive_in_sub);
                }
            } else {
                if (includedInSubscription) {
                    ExhaustiveWhenGuard.fail();
                    return;
                }
                // For subscribers of subscription-only content, the button is restyled with white
                // text on a themed background, and the full price line is shown while the card is
                // selected.
                if (subscriptionOnly && subscriber) {
                    TextView oneOffButton = getBinding().oneOffButton;
                    Context context = getContext();
                    oneOffButton.setTextColor(context.getColor(R.color.white));
                    ViewExtensions.setBackgroundColorRes(getBinding().oneOffButton,
                            R.color.themed_attachment_progress_bg);
                    String format = getContext().getString(R.string.get_access_oneoff_price_without_subscription);
                    String formatted = String.format(format, Arrays.copyOf(new Object[]{price}, 1));
                    getBinding().oneOffSubscriptionOnlyPrice.setText(formatted);
                    ViewExtensions.setVisible(getBinding().oneOffSubscriptionOnlyPrice, oneOffSelected);
                    subheaderText = getContext().getString(R.string.get_access_oneoff_subheader_sub_active_in_sub);
                } else if (subscriptionOnly) {
                    subheaderText = getContext().getString(R.string.get_access_oneoff_subheader_sub_inactive_in_sub);
                } else {
                    boolean premiumMember = args.premiumMember;
                    if (premiumMember) {
                        subheaderText = getContext()
                                .getString(R.string.get_access_oneoff_subheader_not_in_sub_and_premium);
                    } else {
                        if (premiumMember) {
                            ExhaustiveWhenGuard.fail();
                            return;
                        }
                        subheaderText = getContext().getString(R.string.get_access_oneoff_subheader_not_in_sub);
                    }
                }
            }
            subheader.setText(subheaderText);
            TextView oneOffButton = getBinding().oneOffButton;
            int accessInSubscription;
            // Region availability of subscription or premium decides between the two button
            // labels. For example, with neither offered the case is 0 and the no-access label is
            // used.
            if (!accessState.subscriptionOfferedInRegion && !accessState.premiumOfferedInRegion) {
                accessInSubscription = 0;
            } else {
                accessInSubscription = 1;
            }
            String buttonText;
            if (accessInSubscription == 1) {
                buttonText = getContext().getString(R.string.get_access_oneoff_button_access_in_sub);
            } else {
                if (accessInSubscription != 0) {
                    ExhaustiveWhenGuard.fail();
                    return;
                }
                buttonText = getContext().getString(R.string.get_access_oneoff_button_no_access_in_sub);
            }
            oneOffButton.setText(buttonText);
            // The button appears only on the selected card.
            ViewExtensions.setVisible(getBinding().oneOffButton, oneOffSelected);
            // A coupon discount adds a footer, formatted with the channel's lowest price, that is
            // visible only while the card is selected. Without a coupon the footer is removed (8
            // is GONE).
            if (discountPrice != null) {
                String format = getContext().getString(R.string.get_access_oneoff_footer_lowest_catalog_discount_price);
                LicenseChannel channel = accessState.oneOffChannel;
                String formatted = String.format(format,
                        Arrays.copyOf(new Object[]{channel != null ? channel.getLowestPrice() : null}, 1));
                getBinding().oneOffFooter.setText(formatted);
                ViewExtensions.setVisible(getBinding().oneOffFooter, oneOffSelected);
                return;
            }
            getBinding().oneOffFooter.setVisibility(8);
        }
    }

    private final void setUpSubscriptionSection(GetAccessUiModel uiModel) {
        ConstraintLayout subscriptionCard = getBinding().subscriptionCard;
        boolean sectionVisible = uiModel.subscriptionSectionVisible;
        JoinOffer joinOffer = uiModel.joinOffer;
        boolean joinOfferSelected = uiModel.joinOfferSelected;
        boolean visible = false;
        // Like the one-off card, this card is hidden while the panel is expandable, even though it
        // is still filled in below.
        ViewExtensions.setVisible(subscriptionCard, sectionVisible && !uiModel.expandable);
        if (uiModel.subscriptionSectionVisible) {
            setUpSelectableCard(getBinding().subscriptionCard, getBinding().subscriptionRadio, joinOfferSelected,
                    uiModel.useVectorGraphicsForNewDesign);
            ConstraintLayout card = getBinding().subscriptionCard;
            // The card registers action code 3 and the button registers action code 4.
            ObservationSubscriptions.observe(this, new ViewTarget(card), new ClickAction(this, uiModel, 3),
                    null, null, 14);
            Button button = getBinding().subscriptionButton;
            ObservationSubscriptions.observe(this, new ViewTarget(button), new ClickAction(this, uiModel, 4),
                    null, null, 14);
            // The selected subscription card is not clickable, mirroring the one-off card.
            getBinding().subscriptionCard.setClickable(!joinOfferSelected);
            TextView headerView = getBinding().subscriptionHeader;
            int headerCase;
            // A null join offer maps to -1 and clears the header. Case 1 uses the fixed header
            // string, case 2 uses the model's oneOffDiscountPrice, and any other case aborts
            // setup.
            if (joinOffer == null) {
                headerCase = -1;
            } else {
                headerCase = SubscriptionSectionSwitchMap.$SwitchMap$unnamed$JoinOffer[joinOffer.ordinal()];
            }
            String subheaderText = null;
            String headerText;
            if (headerCase != -1) {
                if (headerCase != 1) {
                    if (headerCase != 2) {
                        ExhaustiveWhenGuard.fail();
                        return;
                    }
                    headerText = uiModel.oneOffDiscountPrice;
                } else {
                    headerText = getContext().getString(R.string.get_access_subscription_header_label);
                }
            } else {
                headerText = null;
            }
            headerView.setText(headerText);
            TextView subheaderView = getBinding().subscriptionSubheader;
            int subheaderCase;
            // The same switch-map lookup drives the subheader: -1 leaves it null, and cases 1 and
            // 2 pick the full-access and discount subheaders.
            if (joinOffer == null) {
                subheaderCase = -1;
            } else {
                subheaderCase = SubscriptionSectionSwitchMap.$SwitchMap$unnamed$JoinOffer[joinOffer.ordinal()];
            }
            if (subheaderCase != -1) {
                if (subheaderCase != 1) {
                    if (subheaderCase != 2) {
                        ExhaustiveWhenGuard.fail();
                        return;
                    }
                    subheaderText = getContext()
                            .getString(R.string.get_access_subscription_subheader_join_for_discount);
                } else {
                    subheaderText = getContext()
                            .getString(R.string.get_access_subscription_subheader_join_for_full_access);
                }
            }
            subheaderView.setText(subheaderText);
            // Label, accessibility text and logo are set only when selected. Otherwise the earlier
            // values remain but are hidden by the visibility calls that follow.
            if (joinOfferSelected) {
                getBinding().subscriptionButton.setContentDescription(
                        getContext().getString(R.string.get_access_subscription_button_accessibility));
                getBinding().subscriptionButtonLabel
                        .setText(getContext().getString(R.string.get_access_subscription_button_left_of_logo));
                getBinding().subscriptionLogo.setImageResource(uiModel.clubLogoResId);
            }
            ViewExtensions.setVisible(getBinding().subscriptionButton, joinOfferSelected);
            ViewExtensions.setVisible(getBinding().subscriptionLogoContainer, joinOfferSelected);
            // The hint is always hidden in this section.
            ViewExtensions.setVisible(getBinding().subscriptionHint, false);
            List arguments = uiModel.arguments;
            // No benefit list removes the benefits view (8 is GONE).
            if (arguments == null) {
                getBinding().subscriptionBenefits.setVisibility(8);
            } else {
                // Benefits are joined one per line, each item passed through ListItemFormatter.
                // The "[check]" token is paired with a 16 by 16 check-badge drawable and an
                // accessibility label.
                String label = ListJoiner.joinToString(arguments, "\n", null, null, new ListItemFormatter(15), 30);
                DropdownMenuItem[] icons = {new DropdownMenuItem("[check]", R.drawable.vic_custom_check_badge,
                        getContext().getString(R.string.accessibility_benefit), 16.0F, 16.0F, 0.0F,
                        R.color.daynight_text_primary, 96)};
                DropdownButtonExtensions.setLabel(getBinding().subscriptionBenefits, label, icons);
                getBinding().subscriptionBenefits.setVisibility(0);
            }
            // The subscription-only note shows only when the join offer is selected and there is
            // no one-off channel to buy instead.
            ViewExtensions.setVisible(getBinding().subscriptionOnlyNote,
                    joinOfferSelected && uiModel.args.access.oneOffChannel == null ? true : visible);
        }
    }

    public final void bindArgs(GetAccessArgs newArgs) {
        // The presenter field is cast to GetAccessPresenter and read for subscription state,
        // region and the feature toggle.
        GetAccessPresenter presenter = (GetAccessPresenter) this.presenter;
        Integer logoResId = null;
        GetAccessUiModel uiModel = null;
        // Null args leave uiModel null, so setData hides the main panel and skips every section.
        if (newArgs != null) {
            AccessState access = newArgs.access;
            boolean subscribed = ((SubscriptionState) presenter.subscriptionState).isSubscribed();
            JoinOffer joinOffer;
            // Only non-subscribers get a join offer. A subscription channel wins over the
            // subscriber discount, and with neither the offer is null.
            if (!subscribed) {
                if (access.subscriptionChannel != null) {
                    joinOffer = JoinOffer.JOIN_FOR_FULL_ACCESS;
                } else if (access.subscriberDiscountApplies) {
                    joinOffer = JoinOffer.JOIN_FOR_DISCOUNT;
                } else {
                    joinOffer = null;
                }
            } else {
                joinOffer = null;
            }
            int discountCase;
            if (joinOffer == null) {
                discountCase = -1;
            } else {
                discountCase = BindArgsSwitchMap.$SwitchMap$unnamed$JoinOffer[joinOffer.ordinal()];
            }
            boolean hasJoinOffer = true;
            String oneOffSubscriberDiscountPrice;
            // Only case 2 reads the subscriber discount price from the product's subscription
            // banner. Cases -1 and 1 leave it null.
            if (discountCase != -1 && discountCase != 1) {
                if (discountCase != 2) {
                    ExhaustiveWhenGuard.fail();
                    return;
                }
                oneOffSubscriberDiscountPrice = access.product.getSubscriptionBanner()
                        .getOneOffSubscriberDiscountPrice();
            } else {
                oneOffSubscriberDiscountPrice = null;
            }
            int argumentsCase;
            if (joinOffer == null) {
                argumentsCase = -1;
            } else {
                argumentsCase = BindArgsSwitchMap.$SwitchMap$unnamed$JoinOffer[joinOffer.ordinal()];
            }
            List<String> arguments;
            // Case 1 takes benefit arguments from the subscription channel, case 2 from the
            // banner, and any other case gives null.
            if (argumentsCase != 1) {
                if (argumentsCase == 2) {
                    arguments = access.product.getSubscriptionBanner().getArguments();
                } else {
                    arguments = null;
                }
            } else {
                LicenseChannel subscriptionChannel = access.subscriptionChannel;
                if (subscriptionChannel != null) {
                    arguments = subscriptionChannel.getArguments();
                } else {
                    arguments = null;
                }
            }
            int deeplinkCase;
            if (joinOffer == null) {
                deeplinkCase = -1;
            } else {
                deeplinkCase = BindArgsSwitchMap.$SwitchMap$unnamed$JoinOffer[joinOffer.ordinal()];
            }
            String deeplink;
            // The deeplink follows the same split: case 1 uses the subscription channel (null if
            // absent), case 2 uses the banner, and -1 gives null.
            if (deeplinkCase != -1) {
                if (deeplinkCase != 1) {
                    if (deeplinkCase != 2) {
                        ExhaustiveWhenGuard.fail();
                        return;
                    }
                    deeplink = access.product.getSubscriptionBanner().getDeeplink();
                } else {
                    LicenseChannel subscriptionChannel = access.subscriptionChannel;
                    if (subscriptionChannel != null) {
                        deeplink = subscriptionChannel.getDeeplink();
                    } else {
                        deeplink = null;
                    }
                }
            } else {
                deeplink = null;
            }
            LicenseChannel oneOffChannel = access.oneOffChannel;
            boolean oneOffPresent = false;
            if (oneOffChannel != null) {
                oneOffPresent = true;
            }
            if (joinOffer == null) {
                hasJoinOffer = false;
            }
            boolean oneOffSelected;
            // The one-off option starts selected only when a one-off channel exists and there is
            // no join offer. With both present, or with no channel, it starts unselected.
            if (hasJoinOffer && oneOffPresent || !oneOffPresent) {
                oneOffSelected = false;
            } else {
                oneOffSelected = true;
            }
            // The club logo comes from the current region. A null region, no matching logo or a
            // null resource id all fall back to the default logo with text.
            String region = presenter.currentRegionProvider.currentRegion();
            int clubLogoResId;
            if (region != null) {
                ClubLogo logo = ClubLogoResolver.find(region);
                if (logo != null) {
                    logoResId = logo.getVectorClubLogoResId();
                }
                if (logoResId != null) {
                    clubLogoResId = logoResId;
                } else {
                    clubLogoResId = R.drawable.vic_club_logo_with_text;
                }
            } else {
                clubLogoResId = R.drawable.vic_club_logo_with_text;
            }
            boolean expandable;
            // The panel becomes expandable only for a permanent add-to-shelf discount while the
            // feature toggle is disabled. For example, a permanent discount with the toggle
            // enabled gives false.
            if (newArgs.addToShelfDiscountedPermanently && !((FeatureToggle) presenter.featureToggle).isEnabled()) {
                expandable = true;
            } else {
                expandable = false;
            }
            uiModel = new GetAccessUiModel(newArgs, expandable, subscribed, joinOffer, oneOffSubscriberDiscountPrice,
                    arguments, deeplink, oneOffPresent, hasJoinOffer, oneOffSelected, clubLogoResId);
        }
        setData(uiModel);
    }

    @Override
    public final Object getComponent() {
        // Created on first use and reused afterwards, so repeated calls go through the same
        // manager.
        if (componentManager == null) {
            componentManager = new LayoutComponentManager(this);
        }
        return componentManager.getComponent();
    }

    public final GetAccessArgs getArgs() {
        return args;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.view_get_access;
    }

    public final LazyPresenter getLazyPresenter() {
        LazyPresenter presenter = this.lazyPresenter;
        if (presenter == null) {
            // Reading the presenter before the constructor has assigned it, as in edit mode,
            // throws here.
            LateinitChecks.throwUninitialized("lazyPresenter");
            throw null;
        }
        return presenter;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinding on attach lets args set before attachment render now, with presenter state
        // read at this moment.
        bindArgs(args);
    }

    @Override
    public final BasePresenter providePresenter() {
        // Resolves the presenter through the CachedLazy wrapper created in the constructor and
        // casts it to GetAccessPresenter.
        Object presenter = ((CachedLazy) getLazyPresenter()).get();
        return (GetAccessPresenter) presenter;
    }

    public final void setArgs(GetAccessArgs args) {
        this.args = args;
        WeakHashMap views = ViewRegistry.viewMap;
        // While detached, the args are only stored, and onAttachedToWindow binds them later.
        if (isAttachedToWindow()) {
            bindArgs(args);
        }
    }

    public void setData(GetAccessUiModel uiModel) {
        ConstraintLayout mainPanel = getBinding().mainPanel;
        // The panel shows only for a non-null model whose canShow is true. The sections are filled
        // whenever the model is non-null, even if the panel is hidden.
        ViewExtensions.setVisible(mainPanel, uiModel != null && uiModel.canShow);
        if (uiModel != null) {
            setUpMainHeader(uiModel);
            setUpSubscriptionSection(uiModel);
            setUpOneOffSection(uiModel);
        }
    }

    public final void setLazyPresenter(LazyPresenter lazyPresenter) {
        this.lazyPresenter = lazyPresenter;
    }
}
