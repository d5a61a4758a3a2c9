/*
 * Inflates the fragment_user layout and holds typed references to its LinearLayout root and
 * nineteen descendant views, so callers read fields instead of calling findViewById again. Both
 * inflate overloads end in bind. bind looks up every required view in a fixed order, then either
 * builds the binding through the private constructor or throws on the first ID it cannot find.
 * Every field is final and set only in the constructor, so a binding always refers to the views of
 * the one tree it was bound to.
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
import com.daldalin.views.CircleImageView;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this concrete type. The public fields are read directly by callers.
 */
public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHeadImage;

  @NonNull
  public final LinearLayout linearJubao;

  @NonNull
  public final LinearLayout linearLogin;

  @NonNull
  public final LinearLayout linearOut;

  @NonNull
  public final LinearLayout linearOutUser;

  @NonNull
  public final LinearLayout linearPhone;

  @NonNull
  public final LinearLayout linearRole;

  @NonNull
  public final LinearLayout linearVipNo;

  @NonNull
  public final LinearLayout linearVipYes;

  @NonNull
  public final LinearLayout linearXieyi;

  @NonNull
  public final LinearLayout linearXieyiVip;

  @NonNull
  public final LinearLayout linearYinsi;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvNumbers;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvVipOpen;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final View viewTop;

  /**
   * Private so that a binding can only come from bind, which has already checked every argument
   * for null before calling this.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHeadImage,
      @NonNull LinearLayout linearJubao, @NonNull LinearLayout linearLogin,
      @NonNull LinearLayout linearOut, @NonNull LinearLayout linearOutUser,
      @NonNull LinearLayout linearPhone, @NonNull LinearLayout linearRole,
      @NonNull LinearLayout linearVipNo, @NonNull LinearLayout linearVipYes,
      @NonNull LinearLayout linearXieyi, @NonNull LinearLayout linearXieyiVip,
      @NonNull LinearLayout linearYinsi, @NonNull TextView tvNikeName, @NonNull TextView tvNumbers,
      @NonNull TextView tvPhone, @NonNull TextView tvRole, @NonNull TextView tvVipOpen,
      @NonNull TextView tvVipTime, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivHeadImage = ivHeadImage;
    this.linearJubao = linearJubao;
    this.linearLogin = linearLogin;
    this.linearOut = linearOut;
    this.linearOutUser = linearOutUser;
    this.linearPhone = linearPhone;
    this.linearRole = linearRole;
    this.linearVipNo = linearVipNo;
    this.linearVipYes = linearVipYes;
    this.linearXieyi = linearXieyi;
    this.linearXieyiVip = linearXieyiVip;
    this.linearYinsi = linearYinsi;
    this.tvNikeName = tvNikeName;
    this.tvNumbers = tvNumbers;
    this.tvPhone = tvPhone;
    this.tvRole = tvRole;
    this.tvVipOpen = tvVipOpen;
    this.tvVipTime = tvVipTime;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated without parent layout params and
    // left detached. The caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the inflater returns the layout's own root
    // rather than the parent. parent is still passed so the inflater can build layout params for
    // that root.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so passing attachToParent as true requires a
      // non-null parent.
      parent.addView(root);
    }
    // Inflated and pre-existing trees share one validation path, so a layout missing a view fails
    // the same way either way.
    return bind(root);
  }

  /**
   * Binds an already inflated tree, such as one from inflate or a view being reused. rootView must
   * be a LinearLayout holding all nineteen IDs below it.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to that
    // view's ID. The return inside the block is reached only when all nineteen lookups succeed.
    missingId: {
      id = R.id.iv_head_image;
      // findChildViewById searches below rootView and yields null when no view has this ID. Null
      // is the only failure these checks catch, so a view of the wrong class under a matching ID
      // fails at the assignment's cast instead.
      CircleImageView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.linear_jubao;
      LinearLayout linearJubao = ViewBindings.findChildViewById(rootView, id);
      if (linearJubao == null) {
        break missingId;
      }

      id = R.id.linear_login;
      LinearLayout linearLogin = ViewBindings.findChildViewById(rootView, id);
      if (linearLogin == null) {
        break missingId;
      }

      id = R.id.linear_out;
      LinearLayout linearOut = ViewBindings.findChildViewById(rootView, id);
      if (linearOut == null) {
        break missingId;
      }

      id = R.id.linear_out_user;
      LinearLayout linearOutUser = ViewBindings.findChildViewById(rootView, id);
      if (linearOutUser == null) {
        break missingId;
      }

      id = R.id.linear_phone;
      LinearLayout linearPhone = ViewBindings.findChildViewById(rootView, id);
      if (linearPhone == null) {
        break missingId;
      }

      id = R.id.linear_role;
      LinearLayout linearRole = ViewBindings.findChildViewById(rootView, id);
      if (linearRole == null) {
        break missingId;
      }

      id = R.id.linear_vip_no;
      LinearLayout linearVipNo = ViewBindings.findChildViewById(rootView, id);
      if (linearVipNo == null) {
        break missingId;
      }

      id = R.id.linear_vip_yes;
      LinearLayout linearVipYes = ViewBindings.findChildViewById(rootView, id);
      if (linearVipYes == null) {
        break missingId;
      }

      id = R.id.linear_xieyi;
      LinearLayout linearXieyi = ViewBindings.findChildViewById(rootView, id);
      if (linearXieyi == null) {
        break missingId;
      }

      id = R.id.linear_xieyi_vip;
      LinearLayout linearXieyiVip = ViewBindings.findChildViewById(rootView, id);
      if (linearXieyiVip == null) {
        break missingId;
      }

      id = R.id.linear_yinsi;
      LinearLayout linearYinsi = ViewBindings.findChildViewById(rootView, id);
      if (linearYinsi == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_numbers;
      TextView tvNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvNumbers == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_vip_open;
      TextView tvVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOpen == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Arguments must follow the
      // constructor's parameter order exactly, since many share a type and a swap would still
      // compile.
      return new FragmentUserBinding((LinearLayout) rootView, ivHeadImage, linearJubao, linearLogin,
          linearOut, linearOutUser, linearPhone, linearRole, linearVipNo, linearVipYes, linearXieyi,
          linearXieyiVip, linearYinsi, tvNikeName, tvNumbers, tvPhone, tvRole, tvVipOpen, tvVipTime,
          viewTop);
    }
    // Reached only through break, so id is the first ID that failed. For example, if tv_phone is
    // absent, ivHeadImage through tvNumbers were already found and the message names tv_phone.
    // getResourceName gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
