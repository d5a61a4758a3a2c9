/*
 * Binds the item_chat_ai layout, a LinearLayout root with action containers and three TextViews.
 * Seven of the eight fields come from lookups by ID. linearPay is instead the root layout itself,
 * so it and getRoot are the same object. inflate feeds bind, which throws naming the first ID it
 * cannot find.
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

public final class ItemChatAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearBottomLay;

  @NonNull
  public final LinearLayout linearCopy;

  @NonNull
  public final LinearLayout linearEdit;

  /**
   * Refers to the same LinearLayout that getRoot returns, because bind assigns the root here
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearRefresh;

  @NonNull
  public final TextView tvMarkdown;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final TextView tvTime;

  /**
   * rootView and linearPay receive the same object from bind, so this binding holds one view in
   * two fields.
   */
  private ItemChatAiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearBottomLay, @NonNull LinearLayout linearCopy,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearPay,
      @NonNull LinearLayout linearRefresh, @NonNull TextView tvMarkdown,
      @NonNull TextView tvSearchContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.linearBottomLay = linearBottomLay;
    this.linearCopy = linearCopy;
    this.linearEdit = linearEdit;
    this.linearPay = linearPay;
    this.linearRefresh = linearRefresh;
    this.tvMarkdown = tvMarkdown;
    this.tvSearchContent = tvSearchContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned. It is then added to parent by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated and supplied trees share one check, so a layout missing an ID fails identically
    // either way.
    return bind(root);
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was absent.
    missingId: {
      id = R.id.linear_bottom_lay;
      LinearLayout linearBottomLay = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomLay == null) {
        break missingId;
      }

      id = R.id.linear_copy;
      LinearLayout linearCopy = ViewBindings.findChildViewById(rootView, id);
      if (linearCopy == null) {
        break missingId;
      }

      id = R.id.linear_edit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      // The root itself is assigned with no lookup and no null check, so linearPay can never be
      // the missing view reported below. The cast is the same one the constructor call repeats.
      LinearLayout linearPay = (LinearLayout) rootView;

      id = R.id.linear_refresh;
      LinearLayout linearRefresh = ViewBindings.findChildViewById(rootView, id);
      if (linearRefresh == null) {
        break missingId;
      }

      id = R.id.tv_markdown;
      TextView tvMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkdown == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reached after all seven searched views are found. The root is passed twice, once as
      // rootView and once as linearPay.
      return new ItemChatAiBinding((LinearLayout) rootView, linearBottomLay, linearCopy, linearEdit,
          linearPay, linearRefresh, tvMarkdown, tvSearchContent, tvTime);
    }
    // For example, if tv_markdown is absent, the three earlier lookups succeeded and the message
    // names tv_markdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
