/*
 * Pushes the state of a CustomerTrackingViewModel onto an order-tracking screen: status texts,
 * progress check boxes, restaurant images, payment-card rows and click handlers. Each observable
 * the model exposes has its own bit in mDirtyFlags (bits 0 to 17), bit 18 marks a new view model
 * and bit 19 a full invalidation. setViewModel, invalidateAll and onFieldChange only set bits and
 * request a rebind. executeBindings later snapshots and clears the bits under the object lock,
 * reads just the dirty fields, re-registers them for change callbacks and updates the matching
 * views, using bits 20 and up of its local copy as markers that route derived values such as the
 * status title. Seven nested listener classes forward view clicks to the view model and are cached
 * in fields, so each rebind reuses the same instances.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.ViewBindingsKt;
import app.modifiers.PickupOrder;
import app.order.status.OrderStatusResourceInfo;
import store.CustomerTrackingViewModel;
import tech.renlerex.shopx.data.models.payment_models.PaymentCard;

/**
 * Fills the view fields of CustomerTrackingBinding from the array built by mapBindings and keeps
 * one extra bound view, mItemCountView, of its own.
 */
public class OrderStatusBinding extends CustomerTrackingBinding {
   /**
    * Passed as null to mapBindings; the view at slot 36 is wrapped with ToolbarBinding.bind in the
    * constructor instead.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps layout ids of views that carry no binding expression to their slot in the bindings array
    * (36 to 56), so mapBindings can place them by id; slots below 36 are not listed here.
    */
   private static final SparseIntArray sViewsWithIds;
   /**
    * Click listeners are created lazily in executeBindings on first use and kept, so later passes
    * rebind the same instance to the current view model.
    */
   private BranchClickListener mBranchClickListener;
   private OrderStatusBinding.DialogDismissClickListener mDialogDismissClickListener;
   private TrackCancelClickListener mTrackCancelClickListener;
   private TutorialDismissClickListener mTutorialDismissClickListener;
   private CancelOrderClickListener mCancelOrderClickListener;
   private DismissClickListener mDismissClickListener;
   private RefreshClickListener mRefreshClickListener;
   /**
    * Pending-work bits: bits 0 to 17 follow the observable slot of the same number, bit 18 the
    * viewModel variable, bit 19 invalidateAll; outside the constructor it is read and written
    * inside synchronized(this).
    */
   private long mDirtyFlags;
   /**
    * Text view at slot 21 that shows the header resource of OrderStatusResourceInfo; unlike the
    * other bound views it is not passed to the superclass constructor, so this class holds it.
    */
   private final TextView mItemCountView;

   static {
      // Slot numbers continue after the bound views; the size of 57 passed to mapBindings is one
      // more than the highest slot listed here, 56.
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(tech.renlerex.shopx.R.id.nearRestaurantsContainer, 36);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.main_view, 37);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.app_bar_layout, 38);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.toolbar, 39);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.tv_your_order_from_label, 40);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.statusCardView, 41);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.state_lottie_view, 42);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.notesConstraint, 43);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.actionConstraint, 44);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.order_didn_t_arrive2, 45);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.didn_t_arrive_container, 46);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.order_didn_t_arrive, 47);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.received_delivery_container, 48);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.scheduled_text, 49);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.scheduled_image, 50);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.have_been_scheduled_text, 51);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.we_ll_notify_you_once_it_s_confirmed_shortly_text, 52);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.error_back_image, 53);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.separator, 54);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.showOrderDetails, 55);
      sViewsWithIds.put(tech.renlerex.shopx.R.id.bottom_sheet_shadow, 56);
   }

   /**
    * Lets mapBindings walk the view tree under root and return a 57-slot array, then hands that
    * array to the private constructor.
    */
   public OrderStatusBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
   }

   /**
    * Casts each array slot to the view type the superclass expects; 18 is the number of observable
    * slots this binding may register, matching cases 0 to 17 in onFieldChange.
    */
   private OrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 36 is null-checked before ToolbarBinding.bind, so a missing view there yields a null
      // toolbar binding instead of a failure.
      super(bindingComponent, root, 18, (ConstraintLayout)bindings[44], (AppBarLayout)bindings[38], (View)bindings[56], (ConstraintLayout)bindings[30], (TextView)bindings[32], (CircleImageView)bindings[31], (CoordinatorLayout)bindings[0], (LinearLayout)bindings[46], (LinearLayout)bindings[23], (CheckBox)bindings[15], (CircleImageView)bindings[53], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[7], (TextView)bindings[33], (MaterialTextView)bindings[35], (TextView)bindings[51], (AppCompatImageView)bindings[1], (CircleImageView)bindings[2], (TextView)bindings[4], (ConstraintLayout)bindings[37], bindings[36] != null ? ToolbarBinding.bind((View)bindings[36]) : null, (TextView)bindings[26], (LinearLayout)bindings[20], (ConstraintLayout)bindings[43], (TextView)bindings[47], (TextView)bindings[45], (MaterialTextView)bindings[34], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[10], (ProgressBar)bindings[11], (ProgressBar)bindings[6], (CheckBox)bindings[14], (CheckBox)bindings[13], (LinearLayout)bindings[48], (TextView)bindings[22], (LinearLayout)bindings[24], (CheckBox)bindings[12], (ConstraintLayout)bindings[17], (TextView)bindings[29], (ConstraintLayout)bindings[28], (AppCompatImageView)bindings[50], (TextView)bindings[49], (View)bindings[54], (MaterialTextView)bindings[55], (LottieAnimationView)bindings[42], (ConstraintLayout)bindings[41], (TextView)bindings[18], (TextView)bindings[19], (ConstraintLayout)bindings[39], (TextView)bindings[16], (TextView)bindings[3], (TextView)bindings[40], (LinearLayout)bindings[25], (TextView)bindings[52], (TextView)bindings[27]);
      // Set to all ones first; invalidateAll at the end of the constructor then replaces it with
      // bit 19 alone.
      this.mDirtyFlags = -1L;
      // mapBindings has already located these views, so the tags they carried for that lookup are
      // cleared here.
      contentLayout.setTag(null);
      titleText.setTag(null);
      avatarImage.setTag(null);
      coordinatorLayout.setTag(null);
      rightContainer.setTag(null);
      selectCheckBox.setTag(null);
      subtitleText.setTag(null);
      detailText.setTag(null);
      statusText.setTag(null);
      amountText.setTag(null);
      descriptionText.setTag(null);
      iconImage.setTag(null);
      thumbImage.setTag(null);
      labelText.setTag(null);
      // Read straight from slot 21 because this view is not among the superclass constructor
      // arguments.
      TextView itemCountView = (TextView)bindings[21];
      this.mItemCountView = itemCountView;
      itemCountView.setTag(null);
      footerText.setTag(null);
      sectionLayout.setTag(null);
      noteText.setTag(null);
      actionLayout.setTag(null);
      bottomLayout.setTag(null);
      progressBar.setTag(null);
      loadingBar.setTag(null);
      checkOne.setTag(null);
      checkTwo.setTag(null);
      groupText.setTag(null);
      listLayout.setTag(null);
      listCheck.setTag(null);
      emptyLayout.setTag(null);
      emptyText.setTag(null);
      stateLayout.setTag(null);
      bannerText.setTag(null);
      bannerSub.setTag(null);
      bannerTitle.setTag(null);
      addressText.setTag(null);
      tagLayout.setTag(null);
      tagCount.setTag(null);
      // Links root to this binding object so the binding can later be looked up from the view.
      setRootTag(root);
      // Queues the first full bind; nothing is written to the views until executeBindings runs.
      this.invalidateAll();
   }

   /**
    * Callback for slot 0, the status subtitle field. Only fieldId 0, a change of the whole
    * observable value, marks bit 0 (value 1); any other id is ignored and reported as unhandled.
    * The handlers for slots 1 to 17 follow the same pattern, each setting the bit worth 2 to the
    * power of its slot number.
    */
   private boolean onChangeObservable0(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 1, the info text; bit 1 (value 2) makes the next pass reload infoText and rewrite
    * emptyText.
    */
   private boolean onChangeObservable1(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 10, status-title visibility; bit 10 (1024) drives only the visibility of detailText, not
    * its text.
    */
   private boolean onChangeObservable10(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 11, the OrderStatusResourceInfo holder; bit 11 (2048) reloads its header, sub and note
    * resources and both arguments at once.
    */
   private boolean onChangeObservable11(ObservableField<OrderStatusResourceInfo> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 12, order notes; bit 12 (4096) rewrites noteText.
    */
   private boolean onChangeObservable12(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 13, restaurant image URL; bit 13 (8192) reloads both image views.
    */
   private boolean onChangeObservable13(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 14, payment visibility; bit 14 (16384) re-derives both payment-card rows.
    */
   private boolean onChangeObservable14(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 15, progress; bit 15 (32768) updates both progress bars and the four threshold check
    * boxes.
    */
   private boolean onChangeObservable15(ObservableInt observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 16, order status; bit 16 (65536) is in mask 0xd0000, so it reaches every status-derived
    * view, the title text and the title size.
    */
   private boolean onChangeObservable16(ObservableInt observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 17, card-note visibility; bit 17 (131072) recomputes groupText visibility, which also
    * depends on the order's payment card.
    */
   private boolean onChangeObservable17(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 131072L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 2, the status title field; bit 2 (4) is in the title mask 0xd0204 but not in 0xd0000, so
    * it re-resolves detailText's text without touching the other status views.
    */
   private boolean onChangeObservable2(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 3, the status description resource id shown in statusText.
    */
   private boolean onChangeObservable3(ObservableInt observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 4, the pickup flag as read for descriptionText visibility; the same getter is registered
    * again under slot 9 for the done-state title.
    */
   private boolean onChangeObservable4(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 5, info visibility, which drives emptyLayout.
    */
   private boolean onChangeObservable5(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 6, progress visibility, which drives both actionLayout and bottomLayout.
    */
   private boolean onChangeObservable6(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 7, details visibility, which drives sectionLayout.
    */
   private boolean onChangeObservable7(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 8, restaurant name, which feeds both the cancellation message and addressText.
    */
   private boolean onChangeObservable8(ObservableField<String> observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 9, the pickup flag as used for the done-state title; bit 9 (512) is in 0xd0204, so a
    * change re-reads the order status and re-resolves the title.
    */
   private boolean onChangeObservable9(ObservableBoolean observable, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * True while any bit is set; the toolbar binding from slot 36 is not checked here.
    */
   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Replaces, rather than ORs, the flags with bit 19 alone; every field mask in executeBindings
    * contains 0x80000, so the next pass rereads every field.
    */
   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 524288L;
      }

      // Requests the deferred pass only after the lock is released.
      requestRebind();
   }

   /**
    * Routes a change callback from registration slot localFieldId to that slot's handler; the cast
    * must match the type registered there by updateRegistration in executeBindings, for example
    * slot 3 holds an ObservableInt. Unknown slots return false.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch(localFieldId) {
      case 0:
         return this.onChangeObservable0((ObservableField)object, fieldId);
      case 1:
         return this.onChangeObservable1((ObservableField)object, fieldId);
      case 2:
         return this.onChangeObservable2((ObservableField)object, fieldId);
      case 3:
         return this.onChangeObservable3((ObservableInt)object, fieldId);
      case 4:
         return this.onChangeObservable4((ObservableBoolean)object, fieldId);
      case 5:
         return this.onChangeObservable5((ObservableBoolean)object, fieldId);
      case 6:
         return this.onChangeObservable6((ObservableBoolean)object, fieldId);
      case 7:
         return this.onChangeObservable7((ObservableBoolean)object, fieldId);
      case 8:
         return this.onChangeObservable8((ObservableField)object, fieldId);
      case 9:
         return this.onChangeObservable9((ObservableBoolean)object, fieldId);
      case 10:
         return this.onChangeObservable10((ObservableBoolean)object, fieldId);
      case 11:
         return this.onChangeObservable11((ObservableField)object, fieldId);
      case 12:
         return this.onChangeObservable12((ObservableField)object, fieldId);
      case 13:
         return this.onChangeObservable13((ObservableField)object, fieldId);
      case 14:
         return this.onChangeObservable14((ObservableBoolean)object, fieldId);
      case 15:
         return this.onChangeObservable15((ObservableInt)object, fieldId);
      case 16:
         return this.onChangeObservable16((ObservableInt)object, fieldId);
      case 17:
         return this.onChangeObservable17((ObservableBoolean)object, fieldId);
      default:
         return false;
      }
   }

   /**
    * Works in three stages: reads dirty model fields into locals and registers them, derives
    * combined values while adding marker bits 20 to 37 to the local copy of the flags, then writes
    * views section by section. Each write section is guarded by the mask of the reads that feed
    * it.
    */
   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Takes and clears the flags under the lock, so a change arriving during the pass sets fresh
      // bits and schedules another pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Read once into a local; with a null model every model field reads as null, false or zero
      // and every click listener is set to null.
      CustomerTrackingViewModel viewModel = this.viewModel;
      int statusDone;
      int statusScheduled;
      int statusCancelled;
      // The enum values are fetched only when status views will be written (bits 16, 18 or 19);
      // otherwise they stay 0, which is why the later isDone recheck calls DONE.getValue() again.
      if ((dirtyFlags & 0xd0000L) != 0L) {
         statusDone = CustomerTrackingViewModel.OrderStatus.DONE.getValue();
         statusScheduled = CustomerTrackingViewModel.OrderStatus.SCHEDULED.getValue();
         statusCancelled = CustomerTrackingViewModel.OrderStatus.CANCELLED.getValue();
      } else {
         statusDone = 0;
         statusScheduled = 0;
         statusCancelled = 0;
      }
      // REVIEWING uses the wider title mask, which adds bits 2 and 9, because the reviewing check
      // also decides the detailText title.
      int statusReviewing = (dirtyFlags & 0xd0204L) != 0L ? CustomerTrackingViewModel.OrderStatus.REVIEWING.getValue() : 0;
      boolean paymentVisible;
      boolean isScheduled;
      boolean isReviewing;
      int orderStatus;
      boolean cardNoteVisible;
      String infoText;
      TrackCancelClickListener trackCancelListener;
      CancelOrderClickListener cancelOrderListener;
      DismissClickListener dismissListener;
      boolean infoVisible;
      int labelRes;
      int valueRes;
      String valueArg;
      String orderNotes;
      boolean isNotDone;
      int headerRes;
      boolean isPickup;
      boolean isCancelled;
      BranchClickListener branchListener;
      String restaurantName;
      String cancelledMessage;
      int statusDescriptionRes;
      OrderStatusBinding.DialogDismissClickListener dialogDismissListener;
      TutorialDismissClickListener tutorialDismissListener;
      String labelArg;
      boolean statusTitleVisible;
      String statusSubtitle;
      RefreshClickListener refreshListener;
      boolean detailsVisible;
      boolean progressAtLeast25;
      boolean progressAtLeast50;
      boolean isDone;
      boolean progressAtLeast75;
      boolean progressComplete;
      String restaurantImageUrl;
      int progress;
      boolean progressVisible;
      // 0xfffff covers bits 0 to 19, so this branch runs when anything at all is dirty; the else
      // branch resets every local.
      if ((0xfffffL & dirtyFlags) != 0L) {
         if ((dirtyFlags & 0xc0001L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getStatusSubtitle();
            } else {
               stringField = null;
            }
            // Registers the current field in slot 0, replacing whatever was held there, so the new
            // model's field and not the old one triggers onChangeObservable0.
            updateRegistration(0, stringField);
            if (stringField != null) {
               statusSubtitle = stringField.get();
            } else {
               statusSubtitle = null;
            }
         } else {
            statusSubtitle = null;
         }
         if ((dirtyFlags & 0xc0002L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getInfoText();
            } else {
               stringField = null;
            }
            updateRegistration(1, stringField);
            if (stringField != null) {
               infoText = stringField.get();
            } else {
               infoText = null;
            }
         } else {
            infoText = null;
         }
         if ((dirtyFlags & 0xc0008L) != 0L) {
            ObservableInt intField;
            if (viewModel != null) {
               intField = viewModel.getStatusDescriptionRes();
            } else {
               intField = null;
            }
            updateRegistration(3, intField);
            if (intField != null) {
               statusDescriptionRes = intField.get();
            } else {
               statusDescriptionRes = 0;
            }
         } else {
            statusDescriptionRes = 0;
         }
         if ((dirtyFlags & 0xc0010L) != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.isPickup();
            } else {
               booleanField = null;
            }
            updateRegistration(4, booleanField);
            if (booleanField != null) {
               isPickup = booleanField.get();
            } else {
               isPickup = false;
            }
         } else {
            isPickup = false;
         }
         // Listeners depend only on the model reference, so they are rebound just when bit 18 or
         // 19 is set and a model exists; each cached instance is created once and then bound to
         // the current model.
         if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
            BranchClickListener branchClickListener = mBranchClickListener;
            if (branchClickListener == null) {
               branchClickListener = new BranchClickListener();
               mBranchClickListener = branchClickListener;
            }
            branchListener = branchClickListener.bind(viewModel);
            OrderStatusBinding.DialogDismissClickListener dialogDismissClickListener = mDialogDismissClickListener;
            if (dialogDismissClickListener == null) {
               dialogDismissClickListener = new OrderStatusBinding.DialogDismissClickListener();
               mDialogDismissClickListener = dialogDismissClickListener;
            }
            dialogDismissListener = dialogDismissClickListener.bind(viewModel);
            TrackCancelClickListener trackCancelClickListener = this.mTrackCancelClickListener;
            if (trackCancelClickListener == null) {
               trackCancelClickListener = new TrackCancelClickListener();
               this.mTrackCancelClickListener = trackCancelClickListener;
            }
            trackCancelListener = trackCancelClickListener.bind(viewModel);
            TutorialDismissClickListener tutorialDismissClickListener = this.mTutorialDismissClickListener;
            if (tutorialDismissClickListener == null) {
               tutorialDismissClickListener = new TutorialDismissClickListener();
               this.mTutorialDismissClickListener = tutorialDismissClickListener;
            }
            tutorialDismissListener = tutorialDismissClickListener.bind(viewModel);
            CancelOrderClickListener cancelOrderClickListener = this.mCancelOrderClickListener;
            if (cancelOrderClickListener == null) {
               cancelOrderClickListener = new CancelOrderClickListener();
               this.mCancelOrderClickListener = cancelOrderClickListener;
            }
            cancelOrderListener = cancelOrderClickListener.bind(viewModel);
            DismissClickListener dismissClickListener = this.mDismissClickListener;
            if (dismissClickListener == null) {
               dismissClickListener = new DismissClickListener();
               this.mDismissClickListener = dismissClickListener;
            }
            dismissListener = dismissClickListener.bind(viewModel);
            RefreshClickListener refreshClickListener = this.mRefreshClickListener;
            if (refreshClickListener == null) {
               refreshClickListener = new RefreshClickListener();
               this.mRefreshClickListener = refreshClickListener;
            }
            refreshListener = refreshClickListener.bind(viewModel);
         } else {
            // Without a model these stay null and the listener section sets null, clearing clicks;
            // without bit 18 or 19 that section is skipped entirely.
            refreshListener = null;
            tutorialDismissListener = null;
            dialogDismissListener = null;
            branchListener = null;
            trackCancelListener = null;
            cancelOrderListener = null;
            dismissListener = null;
         }
         if ((dirtyFlags & 0xc0020L) != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getInfoVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(5, booleanField);
            if (booleanField != null) {
               infoVisible = booleanField.get();
            } else {
               infoVisible = false;
            }
         } else {
            infoVisible = false;
         }
         if ((dirtyFlags & 0xc0040L) != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getProgressVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(6, booleanField);
            if (booleanField != null) {
               progressVisible = booleanField.get();
            } else {
               progressVisible = false;
            }
         } else {
            progressVisible = false;
         }
         if ((dirtyFlags & 0xc0080L) != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getDetailsVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(7, booleanField);
            if (booleanField != null) {
               detailsVisible = booleanField.get();
            } else {
               detailsVisible = false;
            }
         } else {
            detailsVisible = false;
         }
         if ((dirtyFlags & 0xc0100L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getRestaurantName();
            } else {
               stringField = null;
            }
            updateRegistration(8, stringField);
            if (stringField != null) {
               restaurantName = stringField.get();
            } else {
               restaurantName = null;
            }
            // Formats the cancellation sentence with the restaurant name as its argument, resolved
            // through titleText's resources; it is recomputed only with bit 8, 18 or 19.
            cancelledMessage = titleText.getResources()
                  .getString(tech.renlerex.shopx.R.string.we_are_sorry_s_has_cancelled_your_order, restaurantName);
         } else {
            restaurantName = null;
            cancelledMessage = null;
         }
         if ((0xc0400L & dirtyFlags) != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getStatusTitleVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(10, booleanField);
            if (booleanField != null) {
               statusTitleVisible = booleanField.get();
            } else {
               statusTitleVisible = false;
            }
         } else {
            statusTitleVisible = false;
         }
         // Labeled block: when the resource info exists, all five values come from it and the
         // break skips the resets below; when the mask is clean, the holder is null or its value
         // is null, the three resource ids fall back to 0 and both arguments to null.
         readResourceInfo: {
            if ((dirtyFlags & 0xc0800L) != 0L) {
               ObservableField<OrderStatusResourceInfo> infoField;
               if (viewModel != null) {
                  infoField = viewModel.getStatusResourceInfo();
               } else {
                  infoField = null;
               }
               updateRegistration(11, infoField);
               OrderStatusResourceInfo resourceInfo;
               if (infoField != null) {
                  resourceInfo = infoField.get();
               } else {
                  resourceInfo = null;
               }
               if (resourceInfo != null) {
                  headerRes = resourceInfo.getTextHeaderRes();
                  labelRes = resourceInfo.getTextSubRes();
                  valueRes = resourceInfo.getNoteRes();
                  valueArg = resourceInfo.getTitleSubData();
                  labelArg = resourceInfo.getTextSubData();
                  break readResourceInfo;
               }
            }
            labelArg = null;
            headerRes = 0;
            labelRes = 0;
            valueRes = 0;
            valueArg = null;
         }
         if ((dirtyFlags & 0xc1000L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getOrderNotes();
            } else {
               stringField = null;
            }
            updateRegistration(12, stringField);
            if (stringField != null) {
               orderNotes = stringField.get();
            } else {
               orderNotes = null;
            }
         } else {
            orderNotes = null;
         }
         if ((dirtyFlags & 0xc2000L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getRestaurantImage();
            } else {
               stringField = null;
            }
            updateRegistration(13, stringField);
            if (stringField != null) {
               restaurantImageUrl = stringField.get();
            } else {
               restaurantImageUrl = null;
            }
         } else {
            restaurantImageUrl = null;
         }
         // When payment visibility is reread, a visible payment adds bits 25 and 29 to the local
         // flags and a hidden one adds bits 24 and 28; bits 25 and 29 make the payment-card block
         // below fetch the order's card.
         long paymentMask = dirtyFlags & 0xc4000L;
         if (paymentMask != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getPaymentVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(14, booleanField);
            if (booleanField != null) {
               paymentVisible = booleanField.get();
            } else {
               paymentVisible = false;
            }
            if (paymentMask != 0L) {
               long branchFlags;
               long cardFlags;
               if (paymentVisible) {
                  branchFlags = dirtyFlags | 0x2000000L;
                  cardFlags = 536870912L;
               } else {
                  branchFlags = dirtyFlags | 0x1000000L;
                  cardFlags = 268435456L;
               }
               dirtyFlags = branchFlags | cardFlags;
            }
         } else {
            paymentVisible = false;
         }
         if ((0xc8000L & dirtyFlags) != 0L) {
            ObservableInt intField;
            if (viewModel != null) {
               intField = viewModel.getProgress();
            } else {
               intField = null;
            }
            updateRegistration(15, intField);
            if (intField != null) {
               progress = intField.get();
            } else {
               progress = 0;
            }
            // Threshold flags for the four step check boxes; for progress 60 only the 25 and 50
            // flags are true, and only exactly 100 counts as complete, so 99 leaves selectCheckBox
            // unchecked.
            progressAtLeast75 = progress >= 75;
            progressAtLeast25 = progress >= 25;
            progressComplete = progress == 100;
            progressAtLeast50 = progress >= 50;
         } else {
            progressComplete = false;
            progressAtLeast25 = false;
            progress = 0;
            progressAtLeast50 = false;
            progressAtLeast75 = false;
         }
         // Order status is reread for either mask: 0xd0000 for the status views, or bits 2 and 9
         // that only need the title.
         if ((dirtyFlags & 0xd0204L) != 0L) {
            ObservableInt intField;
            if (viewModel != null) {
               intField = viewModel.getOrderStatus();
            } else {
               intField = null;
            }
            updateRegistration(16, intField);
            if (intField != null) {
               orderStatus = intField.get();
            } else {
               orderStatus = 0;
            }
            // The status comparisons run only with bits 16, 18 or 19, because statusDone,
            // statusScheduled and statusCancelled were loaded only then; with just bit 2 or 9
            // dirty, all four flags stay false.
            long statusMask = dirtyFlags & 0xd0000L;
            if (statusMask != 0L) {
               if (orderStatus != statusDone) {
                  isNotDone = true;
               } else {
                  isNotDone = false;
               }
               if (orderStatus == statusScheduled) {
                  isScheduled = true;
               } else {
                  isScheduled = false;
               }
               if (orderStatus == statusDone) {
                  isDone = true;
               } else {
                  isDone = false;
               }
               isCancelled = orderStatus == statusCancelled;
               if (statusMask != 0L) {
                  dirtyFlags |= isScheduled ? 2097152L : 1048576L;
               }
               if ((dirtyFlags & 0x400000L) != 0L) {
                  if (isDone) {
                     dirtyFlags |= 0x800000000L;
                  } else {
                     dirtyFlags |= 0x400000000L;
                  }
               }
            } else {
               isDone = false;
               isScheduled = false;
               isCancelled = false;
               isNotDone = false;
            }
            // statusReviewing was loaded under the same wider mask, so this comparison is valid
            // whenever the order status was read.
            if (orderStatus == statusReviewing) {
               isReviewing = true;
            } else {
               isReviewing = false;
            }
            // A reviewing order sets bit 23; any other sets bit 22, which gates the isDone recheck
            // and the choice of title source below.
            if ((dirtyFlags & 0xd0204L) != 0L) {
               if (isReviewing) {
                  dirtyFlags |= 0x800000L;
               } else {
                  dirtyFlags |= 0x400000L;
               }
            }
            if ((dirtyFlags & 0xd0000L) != 0L) {
               dirtyFlags |= isReviewing ? 137438953472L : 68719476736L;
            }
         } else {
            orderStatus = 0;
            isReviewing = false;
            isDone = false;
            isScheduled = false;
            isCancelled = false;
            isNotDone = false;
         }
         // Card-note visibility is read with bit 17, 18 or 19; when it is visible, bit 33 is added
         // so the payment-card block fetches the card that groupText also needs.
         long cardNoteMask = dirtyFlags & 0xe0000L;
         if (cardNoteMask != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.getCardNoteVisible();
            } else {
               booleanField = null;
            }
            updateRegistration(17, booleanField);
            if (booleanField != null) {
               cardNoteVisible = booleanField.get();
            } else {
               cardNoteVisible = false;
            }
            if (cardNoteMask != 0L) {
               dirtyFlags |= cardNoteVisible ? 8589934592L : 4294967296L;
            }
         } else {
            cardNoteVisible = false;
         }
      } else {
         // Nothing dirty: all locals take neutral values, and since every write section below is
         // masked, no view is touched.
         orderStatus = 0;
         cardNoteVisible = false;
         progressComplete = false;
         restaurantName = null;
         progressAtLeast50 = false;
         isScheduled = false;
         isCancelled = false;
         cancelledMessage = null;
         progressAtLeast75 = false;
         progressAtLeast25 = false;
         isNotDone = false;
         progress = 0;
         infoVisible = false;
         progressVisible = false;
         orderNotes = null;
         isDone = false;
         detailsVisible = false;
         labelArg = null;
         headerRes = 0;
         isPickup = false;
         refreshListener = null;
         tutorialDismissListener = null;
         dialogDismissListener = null;
         branchListener = null;
         restaurantImageUrl = null;
         paymentVisible = false;
         statusDescriptionRes = 0;
         statusTitleVisible = false;
         statusSubtitle = null;
         isReviewing = false;
         infoText = null;
         trackCancelListener = null;
         cancelOrderListener = null;
         dismissListener = null;
         labelRes = 0;
         valueRes = 0;
         valueArg = null;
      }
      // True for a scheduled or reviewing order; it controls bannerTitle, the view that carries
      // the track-cancel listener.
      boolean trackCancelVisible;
      if ((dirtyFlags & 0xd0000L) != 0L) {
         trackCancelVisible = isScheduled ? true : isReviewing;
      } else {
         trackCancelVisible = false;
      }
      // Bit 22 or 36 means a non-reviewing order. isDone is recomputed from DONE.getValue()
      // because, when only bit 2 or 9 was dirty, the earlier comparison was skipped and left
      // isDone false. Bit 35 then selects the fixed delivered title for a done order and bit 34
      // the model's status title otherwise.
      if ((dirtyFlags & 0x1000400000L) != 0L) {
         if (orderStatus == CustomerTrackingViewModel.OrderStatus.DONE.getValue()) {
            isDone = true;
         } else {
            isDone = false;
         }
         if ((dirtyFlags & 0x400000L) != 0L) {
            if (isDone) {
               dirtyFlags |= 0x800000000L;
            } else {
               dirtyFlags |= 0x400000000L;
            }
         }
      }
      boolean hasPaymentCard;
      boolean noCardVisible;
      // Bits 25, 29 or 33 fetch the order's payment card through getOrder(); this value is not
      // registered for changes, so a card change on its own does not start a pass.
      if ((dirtyFlags & 0x222000000L) != 0L) {
         PickupOrder order;
         if (viewModel != null) {
            order = viewModel.getOrder();
         } else {
            order = null;
         }
         PaymentCard paymentCard;
         if (order != null) {
            paymentCard = order.getPaymentCard();
         } else {
            paymentCard = null;
         }
         // hasPaymentCard needs bit 29 or 33 plus a card, while noCardVisible needs bit 25 and no
         // card; for example, visible payment with no card gives noCardVisible true and
         // hasPaymentCard false.
         if ((dirtyFlags & 0x220000000L) != 0L && paymentCard != null) {
            hasPaymentCard = true;
         } else {
            hasPaymentCard = false;
         }
         noCardVisible = (dirtyFlags & 0x2000000L) != 0L && paymentCard == null;
      } else {
         noCardVisible = false;
         hasPaymentCard = false;
      }
      boolean cardVisible;
      // Both rows count only while payment is visible: hidden payment forces both false, and
      // visible payment shows rightContainer when there is no card and listLayout when there is
      // one.
      if ((dirtyFlags & 0xc4000L) != 0L) {
         if (!paymentVisible) {
            noCardVisible = false;
         }
         cardVisible = paymentVisible ? hasPaymentCard : false;
      } else {
         noCardVisible = false;
         cardVisible = false;
      }
      boolean cardNoteShown;
      // groupText shows the card note only when the model asks for it and the order has a card.
      if ((dirtyFlags & 0xe0000L) != 0L) {
         cardNoteShown = !cardNoteVisible ? false : hasPaymentCard;
      } else {
         cardNoteShown = false;
      }
      long statusMask = dirtyFlags & 0xd0000L;
      boolean showDetails;
      float titleTextSize;
      if (statusMask != 0L) {
         // Reviewing and delivered orders get the large title and hide the detail texts.
         boolean largeTitle;
         if (isReviewing) {
            largeTitle = true;
         } else {
            largeTitle = isDone;
         }
         if (statusMask != 0L) {
            dirtyFlags |= largeTitle ? 2147483648L : 1073741824L;
         }
         showDetails = !largeTitle;
         // Example: a done order resolves font_22sp for detailText and hides the details; a
         // scheduled one resolves font_17sp and shows subtitleText and statusText.
         titleTextSize = detailText.getResources()
               .getDimension(largeTitle ? tech.renlerex.shopx.R.dimen.font_22sp : tech.renlerex.shopx.R.dimen.font_17sp);
      } else {
         titleTextSize = 0.0F;
         showDetails = false;
      }
      String statusTitle;
      String statusTitleValue;
      // Bit 34 reads the model's status title and registers it in slot 2; bit 35 picks a fixed
      // string by the pickup flag.
      if ((dirtyFlags & 0xc00000000L) != 0L) {
         if ((dirtyFlags & 0x400000000L) != 0L) {
            ObservableField<String> stringField;
            if (viewModel != null) {
               stringField = viewModel.getStatusTitle();
            } else {
               stringField = null;
            }
            updateRegistration(2, stringField);
            if (stringField != null) {
               statusTitle = stringField.get();
            } else {
               statusTitle = null;
            }
         } else {
            statusTitle = null;
         }
         long deliveredMask = dirtyFlags & 0x800000000L;
         if (deliveredMask != 0L) {
            ObservableBoolean booleanField;
            if (viewModel != null) {
               booleanField = viewModel.isPickup();
            } else {
               booleanField = null;
            }
            // The pickup getter is registered again under slot 9, so while the done title is
            // shown, a pickup change re-resolves it through the 0xd0204 mask.
            updateRegistration(9, booleanField);
            boolean isPickupOrder;
            if (booleanField != null) {
               isPickupOrder = booleanField.get();
            } else {
               isPickupOrder = false;
            }
            if (deliveredMask != 0L) {
               dirtyFlags |= isPickupOrder ? 134217728L : 67108864L;
            }
            Resources resources;
            int titleRes;
            if (isPickupOrder) {
               resources = detailText.getResources();
               titleRes = tech.renlerex.shopx.R.string.order_picked_up;
            } else {
               resources = detailText.getResources();
               titleRes = tech.renlerex.shopx.R.string.order_delivered;
            }
            // Example: a done pickup order yields the order_picked_up string and a done delivery
            // the order_delivered string.
            statusTitleValue = resources.getString(titleRes);
         } else {
            statusTitleValue = null;
         }
      } else {
         statusTitleValue = null;
         statusTitle = null;
      }
      // Title resolution for detailText: a non-reviewing order that is not done takes the model's
      // status title, and a done one keeps the fixed delivered or picked-up string; a reviewing
      // order starts from null and is replaced just below by the waiting_for_restaurant string.
      if ((dirtyFlags & 0x400000L) != 0L) {
         if (!isDone) {
            statusTitleValue = statusTitle;
         }
      } else {
         statusTitleValue = null;
      }
      // titleMask also guards the write further down, so the title is rewritten only when the
      // order status, the status title or the title's pickup flag changed, or on a model change or
      // full invalidation.
      long titleMask = dirtyFlags & 0xd0204L;
      if (titleMask != 0L) {
         if (isReviewing) {
            statusTitleValue = detailText.getResources().getString(tech.renlerex.shopx.R.string.waiting_for_restaurant);
         }
      } else {
         statusTitleValue = null;
      }
      // Status-driven views: contentLayout for a cancelled order, stateLayout for a scheduled one,
      // bannerSub while the order is not done and tagLayout once it is done.
      if ((dirtyFlags & 0xd0000L) != 0L) {
         ViewBindingsKt.setVisibleOrInvisible(contentLayout, isCancelled);
         ViewBindingsKt.setVisibleOrInvisible(subtitleText, showDetails);
         TextViewBindingAdapter.setTextSize(detailText, titleTextSize);
         ViewBindingsKt.setViewVisible(statusText, showDetails);
         ViewBindingsKt.setVisibleOrInvisible(stateLayout, isScheduled);
         ViewBindingsKt.setViewVisible(bannerSub, isNotDone);
         ViewBindingsKt.setViewVisible(bannerTitle, trackCancelVisible);
         ViewBindingsKt.setViewVisible(tagLayout, isDone);
      }
      // titleText gets the formatted cancellation sentence and addressText the raw name, both from
      // the same bit 8 read.
      if ((dirtyFlags & 0xc0100L) != 0L) {
         TextViewBindingAdapter.setText(titleText, cancelledMessage);
         TextViewBindingAdapter.setText(addressText, restaurantName);
      }
      // Both image views load the same URL, each passing the store placeholder drawable in two
      // argument positions.
      if ((0xc2000L & dirtyFlags) != 0L) {
         ViewBindingsKt.loadImage(avatarImage, restaurantImageUrl, AppCompatResources.getDrawable(avatarImage.getContext(), tech.renlerex.shopx.R.drawable.store_logo_placeholder), null, AppCompatResources.getDrawable(avatarImage.getContext(), tech.renlerex.shopx.R.drawable.store_logo_placeholder), false);
         ViewBindingsKt.loadImage(thumbImage, restaurantImageUrl, AppCompatResources.getDrawable(thumbImage.getContext(), tech.renlerex.shopx.R.drawable.store_logo_placeholder), null, AppCompatResources.getDrawable(thumbImage.getContext(), tech.renlerex.shopx.R.drawable.store_logo_placeholder), false);
      }
      if ((dirtyFlags & 0xc4000L) != 0L) {
         ViewBindingsKt.setViewVisible(rightContainer, noCardVisible);
         ViewBindingsKt.setViewVisible(listLayout, cardVisible);
      }
      // Progress goes to both bars, then the check boxes follow the thresholds: listCheck at 25,
      // checkTwo at 50, checkOne at 75, selectCheckBox only at exactly 100.
      if ((0xc8000L & dirtyFlags) != 0L) {
         CompoundButtonBindingAdapter.setChecked(selectCheckBox, progressComplete);
         progressBar.setProgress(progress);
         loadingBar.setProgress(progress);
         CompoundButtonBindingAdapter.setChecked(checkOne, progressAtLeast75);
         CompoundButtonBindingAdapter.setChecked(checkTwo, progressAtLeast50);
         CompoundButtonBindingAdapter.setChecked(listCheck, progressAtLeast25);
      }
      if ((dirtyFlags & 0xc0001L) != 0L) {
         TextViewBindingAdapter.setText(subtitleText, statusSubtitle);
      }
      if ((0xc0400L & dirtyFlags) != 0L) {
         // detailText's visibility follows its own flag, independent of the title text written
         // next.
         ViewBindingsKt.setVisibleOrInvisible(detailText, statusTitleVisible);
      }
      if (titleMask != 0L) {
         TextViewBindingAdapter.setText(detailText, statusTitleValue);
      }
      if ((dirtyFlags & 0xc0008L) != 0L) {
         ViewBindingsKt.setTextRes(statusText, statusDescriptionRes, null);
      }
      // Listeners are attached only on a model change or full invalidation; a null listener here
      // removes click handling from that view.
      if ((dirtyFlags & 0xc0000L) != 0L) {
         amountText.setOnClickListener(cancelOrderListener);
         descriptionText.setOnClickListener(branchListener);
         iconImage.setOnClickListener(dismissListener);
         labelText.setOnClickListener(dialogDismissListener);
         footerText.setOnClickListener(tutorialDismissListener);
         bannerTitle.setOnClickListener(trackCancelListener);
         tagCount.setOnClickListener(refreshListener);
      }
      if ((dirtyFlags & 0xc0010L) != 0L) {
         ViewBindingsKt.setViewVisible(descriptionText, isPickup);
      }
      // The three resource texts change together from one OrderStatusResourceInfo; bannerSub's
      // visibility comes separately from isNotDone in the status section.
      if ((0xc0800L & dirtyFlags) != 0L) {
         ViewBindingsKt.setTextRes(mItemCountView, headerRes, null);
         ViewBindingsKt.setTextRes(bannerText, labelRes, labelArg);
         ViewBindingsKt.setTextRes(bannerSub, valueRes, valueArg);
      }
      if ((dirtyFlags & 0xc0080L) != 0L) {
         ViewBindingsKt.setViewVisible(sectionLayout, detailsVisible);
      }
      if ((0xc1000L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.noteText, orderNotes);
      }
      if ((dirtyFlags & 0xc0040L) != 0L) {
         ViewBindingsKt.setViewVisible(actionLayout, progressVisible);
         ViewBindingsKt.setViewVisible(bottomLayout, progressVisible);
      }
      // Masked with 0xe0000, so a payment-visibility change alone does not rewrite groupText.
      if ((dirtyFlags & 0xe0000L) != 0L) {
         ViewBindingsKt.setViewVisible(groupText, cardNoteShown);
      }
      if ((dirtyFlags & 0xc0020L) != 0L) {
         ViewBindingsKt.setVisibleOrInvisible(emptyLayout, infoVisible);
      }
      if ((dirtyFlags & 0xc0002L) != 0L) {
         TextViewBindingAdapter.setText(emptyText, infoText);
      }
   }

   /**
    * Stores the model, marks bit 18, notifies observers of property id 31 and schedules a pass;
    * every read from the new model happens later in executeBindings.
    */
   @Override
   public void setViewModel(CustomerTrackingViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 262144L;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   /**
    * Only variable id 31 is accepted, and its value must be a CustomerTrackingViewModel or the
    * cast throws; other ids return false to tell the caller the variable is not handled here.
    */
   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (31 == variableId) {
         this.setViewModel((CustomerTrackingViewModel)variable);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Listener attached to footerText; forwards clicks to onTutorialDismissClick on the bound
    * model.
    */
   public static class TutorialDismissClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      /**
       * Stores the model and returns this, or null for a null model, so the view then ends up with
       * no listener.
       */
      public OrderStatusBinding.TutorialDismissClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         // Uses the model stored by the last bind; executeBindings calls bind only when a model is
         // present.
         this.viewModel.onTutorialDismissClick(view);
      }
   }

   /**
    * Listener attached to descriptionText, whose visibility follows the pickup flag; forwards
    * clicks to onBranchClick.
    */
   public static class BranchClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.BranchClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onBranchClick(view);
      }
   }

   /**
    * Listener attached to iconImage; forwards clicks to onDismissClick.
    */
   public static class DismissClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.DismissClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onDismissClick(view);
      }
   }

   /**
    * Listener attached to bannerTitle, shown for scheduled or reviewing orders; forwards clicks to
    * onTrackCancelClick.
    */
   public static class TrackCancelClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.TrackCancelClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onTrackCancelClick(view);
      }
   }

   /**
    * Listener attached to tagCount; forwards clicks to onRefreshClick.
    */
   public static class RefreshClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.RefreshClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onRefreshClick(view);
      }
   }

   /**
    * Listener attached to amountText; forwards clicks to onCancelOrderClick.
    */
   public static class CancelOrderClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.CancelOrderClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onCancelOrderClick(view);
      }
   }

   /**
    * Listener attached to labelText; forwards clicks to onDialogDismissClick.
    */
   public static class DialogDismissClickListener implements View.OnClickListener {
      private CustomerTrackingViewModel viewModel;

      public OrderStatusBinding.DialogDismissClickListener bind(CustomerTrackingViewModel viewModel) {
         this.viewModel = viewModel;
         return viewModel == null ? null : this;
      }

      @Override
      public void onClick(View view) {
         this.viewModel.onDialogDismissClick(view);
      }
   }
}
