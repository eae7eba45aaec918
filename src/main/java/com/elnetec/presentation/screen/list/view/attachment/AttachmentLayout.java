/*
 * Shows one attachment as a card with a title, a description and a cover image, and the card
 * responds to clicks. Args may arrive before or after the view is attached. setArgs stores them
 * and binds at once only when attached, and onAttachedToWindow binds whatever was stored, so the
 * last args reach the views once the view is attached. Outside the layout editor, the constructor
 * injects the presenter and the PicsLoader used for the cover, and it also chooses between an
 * eager and a lazy binding delegate.
 */
package com.elnetec.presentation.screen.list.view.attachment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.elnetec.R;
import com.elnetec.data.memory.entity.Attachment;

import java.util.WeakHashMap;

import unnamed.AttachmentArgs;
import unnamed.AttachmentLayoutInjector;
import unnamed.AttachmentPresenter;
import unnamed.BaseMvpContainerLayout;
import unnamed.BasePresenter;
import unnamed.BindingDelegate;
import unnamed.BindingProperty;
import unnamed.BindingPropertyRef;
import unnamed.CachedLazy;
import unnamed.ClickBinding;
import unnamed.ComponentHolder;
import unnamed.FixedBindingDelegate;
import unnamed.IndexedAction;
import unnamed.KotlinChecks;
import unnamed.LazyBindingDelegate;
import unnamed.LazyValue;
import unnamed.LazyViewComponent;
import unnamed.PicRequest;
import unnamed.PicType;
import unnamed.PicsLoader;
import unnamed.ViewAttachmentBinding;
import unnamed.ViewBindingFactory;
import unnamed.ViewClickTarget;
import unnamed.ViewComponentImpl;
import unnamed.ViewStateCompat;
import unnamed.ViewUtils;

public final class AttachmentLayout extends BaseMvpContainerLayout implements ComponentHolder {
   public static final BindingProperty[] propertyRefs = new BindingProperty[]{new BindingPropertyRef(AttachmentLayout.class, "binding", "getBinding()Lcom/elnetec/databinding/ViewAttachmentBinding;", 0)};
   public LazyViewComponent component;
   public LazyValue lazyPresenter;
   public PicsLoader picsLoader;
   /**
    * Set on first injection so the constructor's injection block runs at most once.
    */
   public boolean injected;
   public final BindingDelegate bindingDelegate;
   /**
    * The last args passed to setArgs, kept so onAttachedToWindow can bind them; null hides the
    * view.
    */
   public AttachmentArgs args;

   public AttachmentLayout(Context context) {
      this(context, null, 6);
   }

   public AttachmentLayout(Context context, AttributeSet set) {
      this(context, set, 4);
   }

   // Bit 2 of the mask drops the passed attributes.
   public AttachmentLayout(Context context, AttributeSet set, int defaultsMask) {
      super(context, (defaultsMask & 2) != 0 ? null : set, 0);
      // Nothing is injected in edit mode, so getPicsLoader and getLazyPresenter throw there.
      if (!isInEditMode() && !injected) {
         injected = true;
         ViewComponentImpl viewComponent = (ViewComponentImpl) (AttachmentLayoutInjector) getComponent();
         lazyPresenter = CachedLazy.of(viewComponent.attachmentPresenterProvider);
         picsLoader = (PicsLoader) viewComponent.appComponent.picsLoaderProvider.get();
      }
      BindingDelegate delegate;
      // Editor previews bind immediately from this view; at runtime a LazyBindingDelegate is used.
      if (isInEditMode()) {
         ViewAttachmentBinding binding = ViewAttachmentBinding.bind(this);
         delegate = new FixedBindingDelegate(17, binding);
      } else {
         delegate = new LazyBindingDelegate(3, new ViewBindingFactory(1, 7));
      }
      bindingDelegate = delegate;
   }

   @Override
   public int getLayoutRes() {
      return R.layout.view_attachment;
   }

   @Override
   public final void onAttachedToWindow() {
      super.onAttachedToWindow();
      CardView card = this.getBinding().card;
      ClickBinding.bindClick(this, new ViewClickTarget(card), new IndexedAction(18, this), null, null, 14);
      this.bind(this.args);
   }

   public final void setLazyPresenter(LazyValue lazyPresenter) {
      this.lazyPresenter = lazyPresenter;
   }

   /**
    * Null args hide the whole view. Non-null args need a non-null attachment, whose getters fill
    * the views.
    */
   public final void bind(AttachmentArgs attachmentArgs) {
      ViewUtils.setVisibleOrGone(this, attachmentArgs != null);
      if (attachmentArgs != null) {
         Attachment attachment = attachmentArgs.attachment;
         // A null title hides the title view, while the description is always set, even when it is
         // null or empty.
         ViewUtils.setTextOrGone(this.getBinding().title, attachment.getTitle());
         this.getBinding().description.setText(attachment.getDescription());
         // Loads the attachment's image URL into the cover view as a COVER request through the
         // injected loader.
         PicsLoader.load(this.getPicsLoader(), new PicRequest(attachment.getImageUrl(), PicType.COVER), this.getBinding().cover, null, 12);
      }

   }

   public final AttachmentArgs getArgs() {
      return this.args;
   }

   /**
    * Throws if injection never ran, as in the editor.
    */
   public final PicsLoader getPicsLoader() {
      PicsLoader loader = this.picsLoader;
      if (loader == null) {
         KotlinChecks.throwUninitialized("picsLoader");
         throw null;
      } else {
         return loader;
      }
   }

   public final void setPicsLoader(PicsLoader picsLoader) {
      this.picsLoader = picsLoader;
   }

   private final ViewAttachmentBinding getBinding() {
      BindingProperty property = propertyRefs[0];
      Object value = this.bindingDelegate.getValue(property, this);
      return (ViewAttachmentBinding) value;
   }

   public final LazyValue getLazyPresenter() {
      LazyValue presenter = this.lazyPresenter;
      if (presenter == null) {
         KotlinChecks.throwUninitialized("lazyPresenter");
         throw null;
      } else {
         return presenter;
      }
   }

   public final void setArgs(AttachmentArgs args) {
      // The args are stored first, so a later attach binds them even when binding is put off now.
      this.args = args;
      WeakHashMap viewMap = ViewStateCompat.viewMap;
      // While the view is detached, binding waits for onAttachedToWindow.
      if (isAttachedToWindow()) {
         this.bind(args);
      }

   }

   @Override
   public final Object getComponent() {
      // Created lazily on the first call, which the constructor makes outside the editor, and
      // reused afterwards.
      LazyViewComponent viewComponent = this.component;
      if (viewComponent == null) {
         viewComponent = new LazyViewComponent(this);
         this.component = viewComponent;
      }

      return viewComponent.getComponent();
   }

   @Override
   public final BasePresenter providePresenter() {
      // The presenter comes from the CachedLazy set in the constructor; this fails through
      // getLazyPresenter if injection did not run.
      Object presenter = ((CachedLazy) this.getLazyPresenter()).get();
      return (AttachmentPresenter) presenter;
   }
}
