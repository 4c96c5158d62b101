/*
 * Wraps a countdown display made of four LinearLayout containers, value and title texts for days,
 * hours, minutes and seconds, and three colon texts. bind resolves the fifteen children by ID in
 * an order unrelated to the field order and exits to one throw naming the first ID not found. Only
 * when every child is present does it build the binding, with the root cast to ConstraintLayout.
 * The binding only holds references; nothing here sets the displayed numbers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tech.renlerex.shopx.R;

public final class CountdownTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Value text bound to the tvDays ID. Each value field uses a tv ID and each title field uses the
   * matching tv...Title ID.
   */
  @NonNull
  public final MaterialTextView days;

  /**
   * Bound to the linearLayoutDays ID; each container field takes its ID from the matching
   * linearLayout name, not from the field name.
   */
  @NonNull
  public final LinearLayout daysContainer;

  @NonNull
  public final MaterialTextView daysTitle;

  /**
   * The three colon texts, firstColon, secondColon and thirdColon, are the only fields whose ID
   * names match the field names.
   */
  @NonNull
  public final MaterialTextView firstColon;

  @NonNull
  public final MaterialTextView hours;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final MaterialTextView hoursTitle;

  @NonNull
  public final MaterialTextView minutes;

  @NonNull
  public final LinearLayout minutesContainer;

  @NonNull
  public final MaterialTextView minutesTitle;

  @NonNull
  public final MaterialTextView secondColon;

  @NonNull
  public final MaterialTextView seconds;

  @NonNull
  public final LinearLayout secondsContainer;

  @NonNull
  public final MaterialTextView secondsTitle;

  @NonNull
  public final MaterialTextView thirdColon;

  /**
   * Parameters follow the field order, not the lookup order in bind. The call at the end of bind
   * must list arguments in exactly this order, because several share a type and a swap would still
   * compile but bind the wrong view.
   */
  private CountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView days, @NonNull LinearLayout daysContainer,
      @NonNull MaterialTextView daysTitle, @NonNull MaterialTextView firstColon,
      @NonNull MaterialTextView hours, @NonNull LinearLayout hoursContainer,
      @NonNull MaterialTextView hoursTitle, @NonNull MaterialTextView minutes,
      @NonNull LinearLayout minutesContainer, @NonNull MaterialTextView minutesTitle,
      @NonNull MaterialTextView secondColon, @NonNull MaterialTextView seconds,
      @NonNull LinearLayout secondsContainer, @NonNull MaterialTextView secondsTitle,
      @NonNull MaterialTextView thirdColon) {
    this.rootView = rootView;
    this.days = days;
    this.daysContainer = daysContainer;
    this.daysTitle = daysTitle;
    this.firstColon = firstColon;
    this.hours = hours;
    this.hoursContainer = hoursContainer;
    this.hoursTitle = hoursTitle;
    this.minutes = minutes;
    this.minutesContainer = minutesContainer;
    this.minutesTitle = minutesTitle;
    this.secondColon = secondColon;
    this.seconds = seconds;
    this.secondsContainer = secondsContainer;
    this.secondsTitle = secondsTitle;
    this.thirdColon = thirdColon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerBinding bind(@NonNull View rootView) {
    // Lookups run in ID name order: firstColon, the four linearLayout containers, secondColon,
    // thirdColon, then the tv value and title texts.
    int id;
    missingId: {
      id = R.id.firstColon;
      MaterialTextView firstColon = ViewBindings.findChildViewById(rootView, id);
      if (firstColon == null) {
        break missingId;
      }

      id = R.id.linearLayoutDays;
      LinearLayout daysContainer = ViewBindings.findChildViewById(rootView, id);
      if (daysContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutHours;
      LinearLayout hoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutMinutes;
      LinearLayout minutesContainer = ViewBindings.findChildViewById(rootView, id);
      if (minutesContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutSeconds;
      LinearLayout secondsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondsContainer == null) {
        break missingId;
      }

      id = R.id.secondColon;
      MaterialTextView secondColon = ViewBindings.findChildViewById(rootView, id);
      if (secondColon == null) {
        break missingId;
      }

      id = R.id.thirdColon;
      MaterialTextView thirdColon = ViewBindings.findChildViewById(rootView, id);
      if (thirdColon == null) {
        break missingId;
      }

      id = R.id.tvDays;
      MaterialTextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.tvDaysTitle;
      MaterialTextView daysTitle = ViewBindings.findChildViewById(rootView, id);
      if (daysTitle == null) {
        break missingId;
      }

      id = R.id.tvHours;
      MaterialTextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.tvHoursTitle;
      MaterialTextView hoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (hoursTitle == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      MaterialTextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.tvMinutesTitle;
      MaterialTextView minutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (minutesTitle == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      MaterialTextView seconds = ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      id = R.id.tvSecondsTitle;
      MaterialTextView secondsTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondsTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, for example days before daysContainer, rather
      // than the order in which the views were found.
      return new CountdownTimerBinding((ConstraintLayout) rootView, days, daysContainer, daysTitle,
          firstColon, hours, hoursContainer, hoursTitle, minutes, minutesContainer, minutesTitle,
          secondColon, seconds, secondsContainer, secondsTitle, thirdColon);
    }
    // id still holds the ID set just before the failing break. If both linearLayoutHours and
    // tvSeconds are absent, only linearLayoutHours is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
