/*
 * Inflates the item_xu_fei layout or wraps an existing view, and binds tvRemark and tvTime by ID.
 * The root, cast to LinearLayout, serves as both rootView and linearPay. All lookups and the
 * failure path are in bind, which both inflate overloads end in.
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

public final class ItemXuFeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a separate child: it is the root itself, cast in bind.
   */
  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private ItemXuFeiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearPay,
      @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.linearPay = linearPay;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXuFeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXuFeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the call returns the item root, and it is added to parent
    // only if asked. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_xu_fei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXuFeiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout linearPay = (LinearLayout) rootView;

    int id;
    // Each null lookup leaves id set to that view's ID and breaks here. For example, a missing
    // tv_time gives a message naming the tv_time resource.
    missingId: {
      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemXuFeiBinding((LinearLayout) rootView, linearPay, tvRemark, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
