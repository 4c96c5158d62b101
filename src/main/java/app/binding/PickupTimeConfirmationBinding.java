/*
 * Typed view holder for the pickup time confirmation bottom sheet layout, holding a clock icon, a
 * NumberPicker and four text views. The one-argument inflate passes a null parent to the
 * three-argument version, which inflates the layout and hands the root to bind; bind looks up all
 * six children and throws, naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class PickupTimeConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClock;

  @NonNull
  public final NumberPicker pickupTimePicker;

  @NonNull
  public final TextView preparationTime;

  @NonNull
  public final TextView tvActualTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSetPickupTime;

  private PickupTimeConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClock, @NonNull NumberPicker pickupTimePicker,
      @NonNull TextView preparationTime, @NonNull TextView tvActualTime,
      @NonNull TextView tvHeader, @NonNull TextView tvSetPickupTime) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.pickupTimePicker = pickupTimePicker;
    this.preparationTime = preparationTime;
    this.tvActualTime = tvActualTime;
    this.tvHeader = tvHeader;
    this.tvSetPickupTime = tvSetPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupTimeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and attachToParent false
    // keeps the later addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupTimeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_pickup_time_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupTimeConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if, say, preparation_time is missing, bind never checks
    // the later three IDs and the message names preparation_time.
    missingId: {
      id = R.id.iv_clock;
      AppCompatImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.pickup_time_picker;
      // A view under this ID that is not a NumberPicker fails with ClassCastException at this
      // assignment.
      NumberPicker pickupTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (pickupTimePicker == null) {
        break missingId;
      }

      id = R.id.preparation_time;
      TextView preparationTime = ViewBindings.findChildViewById(rootView, id);
      if (preparationTime == null) {
        break missingId;
      }

      id = R.id.tv_actual_time;
      TextView tvActualTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualTime == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_set_pickup_time;
      TextView tvSetPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPickupTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other
      // class.
      return new PickupTimeConfirmationBinding((ConstraintLayout) rootView, ivClock,
          pickupTimePicker, preparationTime, tvActualTime, tvHeader, tvSetPickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException with the full resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
