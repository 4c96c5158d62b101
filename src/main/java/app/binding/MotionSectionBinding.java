/*
 * An abstract data binding for a section built around a MotionLayout. It holds five views and the
 * binding of one included layout, all assigned once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.design_system.customViews.UnderlineTextView;

public abstract class MotionSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MotionLayout motionLayout;

  /**
   * The included layout is exposed as its own binding object, not as a view, so its children are
   * reached through topBar's fields.
   */
  @NonNull
  public final WhatsNextBinding topBar;

  @NonNull
  public final UnderlineTextView underlineText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  protected MotionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MotionLayout motionLayout, WhatsNextBinding topBar,
      UnderlineTextView underlineText, MaterialTextView titleText, MaterialTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.motionLayout = motionLayout;
    this.topBar = topBar;
    this.underlineText = underlineText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
