/*
 * Inflates the courier-tracking bottom sheet layout and binds its one required child, a WebView,
 * into a holder whose root is the layout's RelativeLayout. bind throws if the WebView is absent
 * rather than returning a holder with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tech.renlerex.shopx.R;

public final class BottomSheetCourierTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView trackingWebView;

  private BottomSheetCourierTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView trackingWebView) {
    this.rootView = rootView;
    this.trackingWebView = trackingWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCourierTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCourierTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. When attachToParent is
    // true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_courier_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCourierTrackingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.wv_tracking;
      WebView trackingWebView = ViewBindings.findChildViewById(rootView, id);
      if (trackingWebView == null) {
        break missingId;
      }

      return new BottomSheetCourierTrackingBinding((RelativeLayout) rootView, trackingWebView);
    }
    // id still holds wv_tracking here, the only view that can be missing, so its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
