/*
 * Holds typed references to the views of the contacts layout so callers never search for them by
 * id. A binding comes either from inflate, which builds the layout and then calls bind, or from
 * bind on a root that already exists. bind looks up each child by id in a fixed order and creates
 * the instance only when all of them are found. Otherwise it throws an exception that names the
 * first absent id. All fields are final, so a binding and its views keep the same root for their
 * whole lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class ContactsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civSend;

  @NonNull
  public final ConstraintLayout clAllowContactPermission;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final AppCompatImageView ivBeforeName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatImageView ivKoinzIcon;

  @NonNull
  public final AppCompatImageView ivSendIcon;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final View separator;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvAllowButton;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvPoints;

  /**
   * Typed as an EditText despite the tv prefix, so it accepts input. If the layout gave this id a
   * plain TextView, the implicit cast in bind would throw.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTo;

  private ContactsBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civSend,
      @NonNull ConstraintLayout clAllowContactPermission, @NonNull ConstraintLayout clHeader,
      @NonNull EditText etNote, @NonNull AppCompatImageView ivBeforeName,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIllustration,
      @NonNull AppCompatImageView ivKoinzIcon, @NonNull AppCompatImageView ivSendIcon,
      @NonNull LinearLayout llNote, @NonNull RecyclerView rvContacts, @NonNull View separator,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView text1, @NonNull TextView tvAllow,
      @NonNull TextView tvAllowButton, @NonNull TextView tvContacts, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPlaceholder, @NonNull TextView tvPoints,
      @NonNull EditText tvSearch, @NonNull TextView tvStore, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.civSend = civSend;
    this.clAllowContactPermission = clAllowContactPermission;
    this.clHeader = clHeader;
    this.etNote = etNote;
    this.ivBeforeName = ivBeforeName;
    this.ivClose = ivClose;
    this.ivIllustration = ivIllustration;
    this.ivKoinzIcon = ivKoinzIcon;
    this.ivSendIcon = ivSendIcon;
    this.llNote = llNote;
    this.rvContacts = rvContacts;
    this.separator = separator;
    this.shimmer = shimmer;
    this.text1 = text1;
    this.tvAllow = tvAllow;
    this.tvAllowButton = tvAllowButton;
    this.tvContacts = tvContacts;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPlaceholder = tvPlaceholder;
    this.tvPoints = tvPoints;
    this.tvSearch = tvSearch;
    this.tvStore = tvStore;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have no container to build layout params from,
   * and nothing is attached. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout's own root,
    // which bind needs. The parent only supplies layout params, and the root is added by hand
    // below.
    View root = inflater.inflate(R.layout.layout_contacts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the
    // exception below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.civ_send;
      // Lookups stop at the first null. If both civ_send and tv_to are absent, for example, the
      // error names only civ_send, and tv_to shows up only after civ_send is restored.
      CircleImageView civSend = ViewBindings.findChildViewById(rootView, id);
      if (civSend == null) {
        break missingId;
      }

      id = R.id.cl_allow_contact_permission;
      ConstraintLayout clAllowContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (clAllowContactPermission == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.iv_before_name;
      AppCompatImageView ivBeforeName = ViewBindings.findChildViewById(rootView, id);
      if (ivBeforeName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_koinz_icon;
      AppCompatImageView ivKoinzIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKoinzIcon == null) {
        break missingId;
      }

      id = R.id.iv_send_icon;
      AppCompatImageView ivSendIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendIcon == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_allow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tv_allow_button;
      TextView tvAllowButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowButton == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, so a root of another type throws here
      // even when every child was found.
      return new ContactsBinding((ConstraintLayout) rootView, civSend, clAllowContactPermission,
          clHeader, etNote, ivBeforeName, ivClose, ivIllustration, ivKoinzIcon, ivSendIcon, llNote,
          rvContacts, separator, shimmer, text1, tvAllow, tvAllowButton, tvContacts, tvName,
          tvPhone, tvPlaceholder, tvPoints, tvSearch, tvStore, tvTo);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch. It reports that this class and
    // the inflated layout disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
