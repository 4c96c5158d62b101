/*
 * Binds a points summary layout that has no inflate method here, so callers must already hold the
 * view and pass it to bind. bind looks up four children by id in order and stops at the first
 * missing one. The resulting NullPointerException names that view's resource, and the root must be
 * a ConstraintLayout for the final cast to succeed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

/**
 * View binding for the points summary layout.
 */
public final class PointsSummaryBinding implements ViewBinding {

  @NonNull private final ConstraintLayout root;

  @NonNull public final ShapeableImageView chevronRight;

  @NonNull public final ShapeableImageView pointsIcon;

  @NonNull public final MaterialTextView viewPointsText;

  @NonNull public final MaterialTextView favRestaurantsCount;

  private PointsSummaryBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chevronRight,
      @NonNull ShapeableImageView pointsIcon,
      @NonNull MaterialTextView viewPointsText,
      @NonNull MaterialTextView favRestaurantsCount) {
    this.root = rootView;
    this.chevronRight = chevronRight;
    this.pointsIcon = pointsIcon;
    this.viewPointsText = viewPointsText;
    this.favRestaurantsCount = favRestaurantsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PointsSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId:
    {
      // Lookups run in field order; for example, if both imageViewPoints and tvFavRestaurantsCount
      // are missing, the error names imageViewPoints because it is searched first.
      id = R.id.imageViewChevronRight;
      ShapeableImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.imageViewPoints;
      ShapeableImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      id = R.id.textViewViewYourPoints;
      MaterialTextView viewPointsText = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsText == null) {
        break missingId;
      }

      id = R.id.tvFavRestaurantsCount;
      MaterialTextView favRestaurantsCount = ViewBindings.findChildViewById(rootView, id);
      if (favRestaurantsCount == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported even
      // when the root type is also wrong.
      return new PointsSummaryBinding((ConstraintLayout) rootView, chevronRight, pointsIcon, viewPointsText,
          favRestaurantsCount);
    }
    // Resolves the id kept from the last assignment into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
