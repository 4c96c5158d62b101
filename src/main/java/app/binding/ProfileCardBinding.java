/*
 * Abstract data binding for a profile card with four avatar images, title, subtitle and count
 * texts, a checkbox, a status icon and two buttons. Four String variables, badge, name, subtitle
 * and phone, are stored in protected fields through abstract setters that a concrete subclass
 * implements. The protected constructor assigns every view field once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final CircleImageView avatarFour;

  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarThree;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final Button secondaryButton;

  /**
   * Holds the badge text from setBadge; it is null until set.
   */
  protected String mBadge;

  protected String mName;

  protected String mSubtitle;

  protected String mPhone;

  /**
   * The parameter order, with countText first and the avatars split around actionButton, differs
   * from the field order. Because several arguments share a type, a mismatched order still
   * compiles.
   */
  protected ProfileCardBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull TextView countText, @NonNull CheckBox selectCheckBox, @NonNull TextView subtitleText,
      @NonNull FrameLayout badgeFrame, @NonNull TextView titleText,
      @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo,
      @NonNull CircleImageView avatarThree, @NonNull Button actionButton,
      @NonNull AppCompatImageView statusIcon, @NonNull CircleImageView avatarFour,
      @NonNull Button secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.selectCheckBox = selectCheckBox;
    this.avatarFour = avatarFour;
    this.avatarOne = avatarOne;
    this.avatarThree = avatarThree;
    this.avatarTwo = avatarTwo;
    this.badgeFrame = badgeFrame;
    this.countText = countText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.secondaryButton = secondaryButton;
  }

  /**
   * Each abstract setter accepts null, and the concrete subclass decides how that value reaches
   * the views.
   */
  public abstract void setBadge(@Nullable String badge);

  public abstract void setName(@Nullable String name);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPhone(@Nullable String phone);
}
