/*
 * Displays one message in a list: title, HTML content, header and content images, a relative
 * creation time and an unread marker, dimmed when the message is expired. Arguments flow through
 * markSeen. It decides whether the message is unread by checking the presenter's messages manager
 * for the id, records the id as seen, and passes the resulting MessageData to setData for
 * rendering. markSeen runs when the view is attached and when new arguments arrive while it is
 * attached. The seen-id set is therefore state shared with every view whose presenter holds the
 * same messages manager.
 */
package com.elnetec.presentation.screen.list.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Message;

import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.AppComponentImpl;
import unnamed.AppDispatchers;
import unnamed.BasePresenter;
import unnamed.BindingProperty;
import unnamed.CachedLazy;
import unnamed.ClickObservable;
import unnamed.CollectionUtils;
import unnamed.ComponentManagerOwner;
import unnamed.ConstantBindingProperty;
import unnamed.Dispatcher;
import unnamed.HtmlTextUtils;
import unnamed.LayoutActionLambda;
import unnamed.LayoutComponentManager;
import unnamed.LazyValue;
import unnamed.MessageActionLambda;
import unnamed.MessageArgs;
import unnamed.MessageData;
import unnamed.MessageLayoutInjector;
import unnamed.MessagePresenter;
import unnamed.MessagesManager;
import unnamed.PicSource;
import unnamed.PicType;
import unnamed.PicsLoader;
import unnamed.PresenterLayout;
import unnamed.PrettyTimeFormatter;
import unnamed.PropertyRef;
import unnamed.PropertyRefImpl;
import unnamed.RxSubscriptions;
import unnamed.StringUtils;
import unnamed.ValueSubject;
import unnamed.ViewAnimator;
import unnamed.ViewBindingLambda;
import unnamed.ViewBindingProperty;
import unnamed.ViewComponentImpl;
import unnamed.ViewExtensions;
import unnamed.ViewMessageBinding;
import unnamed.ViewStateRegistry;

public final class MessageLayout extends PresenterLayout implements ComponentManagerOwner {
   public static final PropertyRef[] propertyRefs = new PropertyRef[]{new PropertyRefImpl(MessageLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewMessageBinding;", 0)};
   public final BindingProperty bindingDelegate;
   public MessageArgs args;
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   public PrettyTimeFormatter prettyTime;
   public LayoutComponentManager componentManager;
   public boolean injected;

   public MessageLayout(Context context) {
      // Mask 6 sets the 2 bit, so null attributes go to the superclass.
      this(context, null, 6);
   }

   public MessageLayout(Context context, AttributeSet attrs) {
      // Mask 4 has the 2 bit clear, so these attributes are kept.
      this(context, attrs, 4);
   }

   // Bit 2 of defaultsMask drops the attribute set; the style attribute is always 0.
   public MessageLayout(Context context, AttributeSet attrs, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
      // Injection runs at most once and never in the layout editor, where the injected fields stay
      // null.
      if(!this.isInEditMode() && !this.injected) {
         this.injected = true;
         ViewComponentImpl component = (ViewComponentImpl)((MessageLayoutInjector)this.generatedComponent());
         this.lazyPresenter = CachedLazy.of(component.messagePresenterProvider);
         AppComponentImpl appComponent = component.appComponent;
         this.picsLoader = (PicsLoader)appComponent.picsLoaderProvider.get();
         this.prettyTime = (PrettyTimeFormatter)appComponent.prettyTimeProvider.get();
      }

      BindingProperty d;
      if(this.isInEditMode()) {
         ViewMessageBinding binding = ViewMessageBinding.bind(this);
         d = new ConstantBindingProperty(17, binding);
      } else {
         // At run time the binding is resolved through this delegate whenever getBinding is
         // called; the editor branch above binds eagerly instead.
         d = new ViewBindingProperty(3, new ViewBindingLambda(1, 25));
      }

      this.bindingDelegate = d;
   }

   private final ViewMessageBinding getBinding() {
      return (ViewMessageBinding)this.bindingDelegate.getValue(propertyRefs[0], this);
   }

   public final MessageArgs getArgs() {
      return this.args;
   }

   @Override
   public final Object generatedComponent() {
      LayoutComponentManager manager = this.componentManager;
      if(manager == null) {
         manager = new LayoutComponentManager(this);
         this.componentManager = manager;
      }

      return manager.generatedComponent();
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_message;
   }

   public final LazyValue getLazyPresenter() {
      return this.lazyPresenter;
   }

   public final PicsLoader getPicsLoader() {
      return this.picsLoader;
   }

   public final PrettyTimeFormatter getPrettyTime() {
      return this.prettyTime;
   }

   // Shows the message as unread if its id was not seen yet, then records it as seen.
   public final void markSeen() {
      // presenter is the inherited field, and it is dereferenced before the args check, so
      // markSeen needs a presenter even when args is null.
      MessagePresenter presenter = (MessagePresenter)this.presenter;
      MessageArgs args = this.args;
      MessagesManager messagesManager = presenter.messagesManager;
      Dispatcher dispatcher = AppDispatchers.DEFAULT;
      MessageData data;
      if(args != null) {
         Message message = args.message;
         ValueSubject seenIdsSubject = messagesManager.seenIdsSubject;
         ValueSubject updatedSubject = messagesManager.seenIdsSubject;
         Object seenIds = seenIdsSubject.getValue();
         // Unread is computed before this message's id is added. With seen ids {a} and message b,
         // unread is true and {a, b} is emitted; a later call for b finds it and yields false.
         boolean unread = !((Set)seenIds).contains(message.getId());
         Object currentIds = updatedSubject.getValue();
         // Builds a mutable set from the current ids, adds this id and emits it as the new value;
         // adding an id already present leaves the contents unchanged.
         Set updatedIds = CollectionUtils.toMutableSet((Set)currentIds);
         updatedIds.add(message.getId());
         updatedSubject.emit(updatedIds);
         data = new MessageData(message, unread);
      } else {
         // Null args give null data, which hides the whole view in setData.
         data = null;
      }

      this.setData(data);
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      // Each attach re-runs markSeen, so a message shown again after detaching is displayed as
      // read.
      this.markSeen();
   }

   @Override
   public final BasePresenter createPresenter() {
      Object presenter = ((CachedLazy)this.getLazyPresenter()).get();
      return (MessagePresenter)presenter;
   }

   public final void setArgs(MessageArgs value) {
      this.args = value;
      WeakHashMap views = ViewStateRegistry.views;
      // Before attachment the args are only stored; onAttachedToWindow runs markSeen later.
      if(this.isAttachedToWindow()) {
         this.markSeen();
      }
   }

   public void setData(MessageData data) {
      // Whole-view visibility follows whether there is data. With null nothing else is touched, so
      // child views keep their previous contents.
      ViewExtensions.setVisible(this, data != null);
      if(data != null) {
         boolean unread = data.unread;
         Message message = data.message;
         ConstraintLayout containerLayout = this.getBinding().containerLayout;
         // Each setData call subscribes taps on the container, with the current message handed to
         // MessageActionLambda.
         RxSubscriptions.subscribe(this, new ClickObservable(containerLayout), new MessageActionLambda(29, this, message), null, null, 14);
         ViewExtensions.setVisible(this.getBinding().unreadCircle, unread);
         // The dot is animated only for unread messages; for read ones it has just been hidden.
         if(unread) {
            ViewAnimator.animate(this.getBinding().unreadCircle, 1000L, 6);
         }

         StringBuilder builder = new StringBuilder();
         String createdAt = this.getPrettyTime().format(message.getCreatedAt());
         boolean offerExpired = message.isExpired();
         // Expired messages are drawn at 54% opacity and the root stops being clickable; others
         // are fully opaque and clickable.
         this.getBinding().root.setAlpha(offerExpired ? 0.54F : 1.0F);
         this.getBinding().root.setClickable(!offerExpired);
         builder.append(createdAt);
         // The suffix needs both a non-null expiry time and isExpired. For an expired message the
         // line is the formatted creation time, then the bullet string with a space on each side,
         // then the offer-expired string.
         if(message.getExpiresAt() != null && offerExpired) {
            builder.append(" " + this.getContext().getString(R.string.unicode_bullet) + " ");
            builder.append(this.getContext().getString(R.string.message_offer_expired));
         }

         this.getBinding().messageDisplayTime.setText(builder.toString());

         String title = message.getTitle();
         // Title, content and both images follow the same rule: null or blank hides the view (8 is
         // GONE), otherwise it is shown (0 is VISIBLE) and filled.
         if(title != null && !StringUtils.isBlank(title)) {
            this.getBinding().messageTitle.setVisibility(0);
            this.getBinding().messageTitle.setText(message.getTitle());
         } else {
            this.getBinding().messageTitle.setVisibility(8);
         }

         String content = message.getContent();
         if(content != null && !StringUtils.isBlank(content)) {
            this.getBinding().messageContent.setVisibility(0);
            HtmlTextView messageContent = this.getBinding().messageContent;
            String html = Objects.requireNonNull(message.getContent());
            // Content is rendered as HTML into the HtmlTextView, with the container layout and a
            // LayoutActionLambda passed along to the helper.
            HtmlTextUtils.setHtml(messageContent, html, false, this.getBinding().containerLayout, new LayoutActionLambda(28, this));
         } else {
            this.getBinding().messageContent.setVisibility(8);
         }

         String headerImgUrl = message.getHeaderImgUrl();
         if(headerImgUrl != null && !StringUtils.isBlank(headerImgUrl)) {
            this.getBinding().messageHeaderImage.setVisibility(0);
            // The header image is loaded as PicType.IMAGE, while the content image below uses
            // PicType.COVER.
            PicsLoader.load(this.getPicsLoader(), new PicSource(Objects.requireNonNull(message.getHeaderImgUrl()), PicType.IMAGE), this.getBinding().messageHeaderImage, null, 12);
         } else {
            this.getBinding().messageHeaderImage.setVisibility(8);
         }

         String contentImgUrl = message.getContentImgUrl();
         if(contentImgUrl != null && !StringUtils.isBlank(contentImgUrl)) {
            this.getBinding().messageContentImage.setVisibility(0);
            PicsLoader.load(this.getPicsLoader(), new PicSource(Objects.requireNonNull(message.getContentImgUrl()), PicType.COVER), this.getBinding().messageContentImage, null, 12);
         } else {
            this.getBinding().messageContentImage.setVisibility(8);
         }
      }
   }

   public final void setLazyPresenter(LazyValue value) {
      this.lazyPresenter = value;
   }

   public final void setPicsLoader(PicsLoader value) {
      this.picsLoader = value;
   }

   public final void setPrettyTime(PrettyTimeFormatter value) {
      this.prettyTime = value;
   }
}
