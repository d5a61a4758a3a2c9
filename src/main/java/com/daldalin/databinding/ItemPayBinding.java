/*
 * Inflates the item_pay layout or wraps an existing view, and finds a CircleImageView, an
 * ImageView and a TextView by ID to keep in final fields. bind does every lookup. The root itself
 * is cast to LinearLayout and exposed as linearPay as well as rootView.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;
import com.daldalin.views.CircleImageView;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivPay;

  @NonNull
  public final ImageView ivPayState;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final TextView tvPayMethod;

  private ItemPayBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivPay,
      @NonNull ImageView ivPayState, @NonNull LinearLayout linearPay,
      @NonNull TextView tvPayMethod) {
    this.rootView = rootView;
    this.ivPay = ivPay;
    this.ivPayState = ivPayState;
    this.linearPay = linearPay;
    this.tvPayMethod = tvPayMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item root itself. parent, if given, only supplies layout
    // params, and it is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_pay;
      // findChildViewById returns a generic type, so if the view under iv_pay is not a
      // CircleImageView this line throws ClassCastException rather than returning null.
      CircleImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_pay_state;
      ImageView ivPayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPayState == null) {
        break missingId;
      }

      // This cast sits between the ID lookups but uses no ID. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-ID error.
      LinearLayout linearPay = (LinearLayout) rootView;

      id = R.id.tv_pay_method;
      TextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      return new ItemPayBinding((LinearLayout) rootView, ivPay, ivPayState, linearPay, tvPayMethod);
    }
    // This is reached only by a break. id then holds whichever of iv_pay, iv_pay_state or
    // tv_pay_method was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
