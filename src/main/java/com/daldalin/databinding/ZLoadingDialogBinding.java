/*
 * Inflates the z_loading_dialog layout or wraps an existing view. It holds a TextView, a
 * ZLoadingView and a ZLoadingTextView found by ID, plus the root. bind casts the root to
 * LinearLayout and exposes it twice, as rootView and as zLoading, and both inflate overloads end
 * in bind.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;
import com.daldalin.views.zloading.ZLoadingTextView;
import com.daldalin.views.zloading.ZLoadingView;

public final class ZLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zCustomTextView;

  /**
   * This is the same instance as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout zLoading;

  @NonNull
  public final ZLoadingView zLoadingView;

  @NonNull
  public final ZLoadingTextView zTextView;

  private ZLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView zCustomTextView, @NonNull LinearLayout zLoading,
      @NonNull ZLoadingView zLoadingView, @NonNull ZLoadingTextView zTextView) {
    this.rootView = rootView;
    this.zCustomTextView = zCustomTextView;
    this.zLoading = zLoading;
    this.zLoadingView = zLoadingView;
    this.zTextView = zTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the dialog layout's own root for bind. parent, if passed, only
    // supplies layout params, and attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.z_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.z_custom_text_view;
      TextView zCustomTextView = ViewBindings.findChildViewById(rootView, id);
      if (zCustomTextView == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot take the missing-ID path. A root that is not a
      // LinearLayout throws ClassCastException here, after z_custom_text_view has already been
      // found.
      LinearLayout zLoading = (LinearLayout) rootView;

      id = R.id.z_loading_view;
      // The generic lookup is assigned to ZLoadingView, so a view of another type under
      // z_loading_view throws ClassCastException instead of breaking out.
      ZLoadingView zLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (zLoadingView == null) {
        break missingId;
      }

      id = R.id.z_text_view;
      ZLoadingTextView zTextView = ViewBindings.findChildViewById(rootView, id);
      if (zTextView == null) {
        break missingId;
      }

      return new ZLoadingDialogBinding((LinearLayout) rootView, zCustomTextView, zLoading,
          zLoadingView, zTextView);
    }
    // id holds the first of z_custom_text_view, z_loading_view and z_text_view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
