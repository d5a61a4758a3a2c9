/*
 * Inflates the item_pay_type layout or wraps an existing view. It keeps tvPrice and tvTitle, found
 * by ID, plus the root, which bind casts to LinearLayout and also exposes as linearPay. The
 * inflate overloads only produce a root and pass it to bind.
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

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView.
   */
  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearPay,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.linearPay = linearPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, so bind gets that view and not
    // parent. Attaching then happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout linearPay = (LinearLayout) rootView;

    int id;
    // tv_price is checked before tv_title. The first lookup that returns null leaves its ID in id
    // and skips to the exception, so only one missing view is reported, named by its resource
    // name.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPayTypeBinding((LinearLayout) rootView, linearPay, tvPrice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
