/*
 * Abstract data-binding holder for a reply detail screen: it keeps final references to an action
 * button, a message input, status and type icons, reply lists, grouped sections, a StatefulLayout
 * and text views, plus a nested ItemActionBinding for the toolbar. It declares no bindable
 * variable; the concrete subclass passes every view to the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.StatefulLayout;

public abstract class ReplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatImageView replyIcon;

  /**
   * statusGroup, detailsGroup, inputGroup and emptyGroup are ConstraintLayout Groups, each
   * toggling the visibility of the views it references together.
   */
  @NonNull
  public final Group statusGroup;

  @NonNull
  public final Group detailsGroup;

  /**
   * A binding of an included layout, not a view; its own fields reach the toolbar's children.
   */
  @NonNull
  public final ItemActionBinding defaultToolbar;

  @NonNull
  public final Group inputGroup;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references, so
   * constraints against it follow the largest of them.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * repliesList and quickRepliesList are separate RecyclerViews; nothing here sets an adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView repliesList;

  @NonNull
  public final RecyclerView quickRepliesList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView replyText;

  /**
   * _localFieldCount goes to ViewDataBinding; every view argument, including the nested toolbar
   * binding, is stored unchanged.
   */
  protected ReplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, EditText messageInput, AppCompatImageView statusIcon,
      AppCompatImageView typeIcon, AppCompatImageView replyIcon, Group statusGroup,
      Group detailsGroup, ItemActionBinding defaultToolbar, Group inputGroup,
      Barrier barrier, RecyclerView repliesList, RecyclerView quickRepliesList,
      LinearLayout contentLayout, Group emptyGroup, View divider,
      StatefulLayout statefulLayout, TextView dateText, TextView nameText,
      TextView statusText, TextView messageText, TextView titleText, TextView replyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.messageInput = messageInput;
    this.statusIcon = statusIcon;
    this.typeIcon = typeIcon;
    this.replyIcon = replyIcon;
    this.statusGroup = statusGroup;
    this.detailsGroup = detailsGroup;
    this.defaultToolbar = defaultToolbar;
    this.inputGroup = inputGroup;
    this.barrier = barrier;
    this.repliesList = repliesList;
    this.quickRepliesList = quickRepliesList;
    this.contentLayout = contentLayout;
    this.emptyGroup = emptyGroup;
    this.divider = divider;
    this.statefulLayout = statefulLayout;
    this.dateText = dateText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.replyText = replyText;
  }

}
