/*
 * Binds the points-back highlight popup layout. inflate builds the tree from its resource, and
 * bind finds the button, two shapeable images and four text views under the ConstraintLayout root.
 * It hands all seven, with the root, to the private constructor. The holder's fields are final and
 * non-null once built; bind instead fails with NullPointerException naming the first absent view.
 * The only inflate form takes a parent and an attach flag, and a null parent is allowed only when
 * not attaching.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class PointsBackHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field uses a Material component type, so each view in the layout with these ids must be
   * of that class or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton buttonGotIt;

  @NonNull
  public final ShapeableImageView imageViewPointsBackIcon;

  @NonNull
  public final ShapeableImageView imageViewPointsBackMain;

  @NonNull
  public final MaterialTextView textViewDeliveryFeesExcluded;

  @NonNull
  public final MaterialTextView textViewPointBack;

  @NonNull
  public final MaterialTextView textViewPointsForEveryPound;

  @NonNull
  public final MaterialTextView textViewRedeemIt;

  private PointsBackHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonGotIt, @NonNull ShapeableImageView imageViewPointsBackIcon,
      @NonNull ShapeableImageView imageViewPointsBackMain,
      @NonNull MaterialTextView textViewDeliveryFeesExcluded,
      @NonNull MaterialTextView textViewPointBack,
      @NonNull MaterialTextView textViewPointsForEveryPound,
      @NonNull MaterialTextView textViewRedeemIt) {
    this.rootView = rootView;
    this.buttonGotIt = buttonGotIt;
    this.imageViewPointsBackIcon = imageViewPointsBackIcon;
    this.imageViewPointsBackMain = imageViewPointsBackMain;
    this.textViewDeliveryFeesExcluded = textViewDeliveryFeesExcluded;
    this.textViewPointBack = textViewPointBack;
    this.textViewPointsForEveryPound = textViewPointsForEveryPound;
    this.textViewRedeemIt = textViewRedeemIt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointsBackHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the popup's own root. A given parent only
    // shapes the root's layout parameters unless attachToParent asks addView to attach it.
    View root = inflater.inflate(R.layout.popup_points_back_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsBackHighlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in declaration order. For example, with imageViewPointsBackMain and
    // textViewRedeemIt both missing, id equals R.id.imageViewPointsBackMain at the break, and only
    // that name is reported.
    missingId: {
      id = R.id.buttonGotIt;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      id = R.id.imageViewPointsBackIcon;
      ShapeableImageView imageViewPointsBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPointsBackIcon == null) {
        break missingId;
      }

      id = R.id.imageViewPointsBackMain;
      ShapeableImageView imageViewPointsBackMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPointsBackMain == null) {
        break missingId;
      }

      id = R.id.textViewDeliveryFeesExcluded;
      MaterialTextView textViewDeliveryFeesExcluded = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeliveryFeesExcluded == null) {
        break missingId;
      }

      id = R.id.textViewPointBack;
      MaterialTextView textViewPointBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointBack == null) {
        break missingId;
      }

      id = R.id.textViewPointsForEveryPound;
      MaterialTextView textViewPointsForEveryPound = ViewBindings.findChildViewById(rootView, id);
      if (textViewPointsForEveryPound == null) {
        break missingId;
      }

      id = R.id.textViewRedeemIt;
      MaterialTextView textViewRedeemIt = ViewBindings.findChildViewById(rootView, id);
      if (textViewRedeemIt == null) {
        break missingId;
      }
      return new PointsBackHighlightBinding((ConstraintLayout) rootView, buttonGotIt,
          imageViewPointsBackIcon, imageViewPointsBackMain, textViewDeliveryFeesExcluded,
          textViewPointBack, textViewPointsForEveryPound, textViewRedeemIt);
    }
    // id is the one set just before the failed lookup, and getResourceName maps it to its full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
