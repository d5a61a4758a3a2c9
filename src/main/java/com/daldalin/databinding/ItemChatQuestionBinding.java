/*
 * Inflates the item_chat_question layout, or takes a view that is already inflated, and holds its
 * views in final fields. Both inflate overloads end in bind, which does every lookup. The root is
 * exposed twice, as rootView and as linearPay.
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

public final class ItemChatQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout instance as rootView, because bind casts the root and passes it
   * for both.
   */
  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final TextView tvContent;

  private ItemChatQuestionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearPay,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.linearPay = linearPay;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, and parent only supplies
    // layout params. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_chat_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout linearPay = (LinearLayout) rootView;

    int id;
    // A null lookup breaks out of this block while id still holds the ID that failed, such as
    // tv_content. That ID's resource name goes into the thrown message.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemChatQuestionBinding((LinearLayout) rootView, linearPay, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
