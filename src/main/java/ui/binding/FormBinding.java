/*
 * Gives typed access to the twelve views of the form layout under a root ConstraintLayout: two
 * Barriers, an inner content ConstraintLayout, a TextInputEditText, two ShapeableImageViews, two
 * Spaces and four MaterialTextViews. inflate builds the layout and hands its root to bind. bind
 * looks each child up by id in declaration order and stops at the first absent one with a
 * NullPointerException naming it. Here content is a separate child found under its own id, not the
 * root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;
import tech.renlerex.shopx.R;

public final class FormBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final Barrier firstBarrier;

  public final Barrier secondBarrier;

  public final ConstraintLayout content;

  public final TextInputEditText input;

  public final ShapeableImageView imageOne;

  public final ShapeableImageView imageTwo;

  public final Space spaceOne;

  public final Space spaceTwo;

  public final MaterialTextView labelOne;

  public final MaterialTextView labelTwo;

  public final MaterialTextView labelThree;

  public final MaterialTextView labelFour;

  private FormBinding(ConstraintLayout rootView, Barrier firstBarrier, Barrier secondBarrier,
      ConstraintLayout content, TextInputEditText input, ShapeableImageView imageOne,
      ShapeableImageView imageTwo, Space spaceOne, Space spaceTwo, MaterialTextView labelOne,
      MaterialTextView labelTwo, MaterialTextView labelThree, MaterialTextView labelFour) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.content = content;
    this.input = input;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.spaceOne = spaceOne;
    this.spaceTwo = spaceTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, so the parent only lends layout params. When
    // attachToParent is true the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormBinding bind(View rootView) {
    int id;
    // Each step writes the id it is about to look up into id, so any break out of this block
    // leaves id naming the missing view; views found earlier are simply dropped.
    missingId: {
      id = R.id.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      // The content field is looked up under the formContent id, not under its own name, so the
      // layout must carry that id.
      id = R.id.formContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.imageOne;
      ShapeableImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ShapeableImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.spaceOne;
      Space spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = R.id.spaceTwo;
      Space spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = R.id.labelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than as the missing-id error.
      return new FormBinding((ConstraintLayout) rootView, firstBarrier, secondBarrier, content,
          input, imageOne, imageTwo, spaceOne, spaceTwo, labelOne, labelTwo, labelThree, labelFour);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
