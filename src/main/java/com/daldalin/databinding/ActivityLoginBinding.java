/*
 * Binds the activity_login layout to typed fields: a Button, a CircleImageView from the app's own
 * views package, four EditText inputs, two ImageViews, six LinearLayouts and seven TextViews under
 * a root LinearLayout. inflate builds the view tree and passes it to bind, which resolves all
 * twenty-one children by id in the order the fields are declared and builds the binding only if
 * none is missing. Otherwise it throws a NullPointerException naming the first absent view, and no
 * binding is returned.
 */
package com.daldalin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daldalin.R;
import com.daldalin.views.CircleImageView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Typed as the app's CircleImageView, so the view with id circleImageView must be that class or
   * a subclass; the generic lookup result is cast on assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneTwo;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivPasswordImage;

  @NonNull
  public final LinearLayout linear3;

  @NonNull
  public final LinearLayout linearBack;

  @NonNull
  public final LinearLayout linearLayOne;

  @NonNull
  public final LinearLayout linearLayTwo;

  @NonNull
  public final LinearLayout linearPasswordImage;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * The TextView names jump from tv2 to tv4 and from tv6 to tv8; bind looks up exactly these seven
   * text ids and no others.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Parameter order matters: the twenty-two parameters include long runs of the same type, so
   * arguments of one type swapped by mistake would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull CircleImageView circleImageView, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etPhoneTwo,
      @NonNull ImageView ivAgree, @NonNull ImageView ivPasswordImage, @NonNull LinearLayout linear3,
      @NonNull LinearLayout linearBack, @NonNull LinearLayout linearLayOne,
      @NonNull LinearLayout linearLayTwo, @NonNull LinearLayout linearPasswordImage,
      @NonNull LinearLayout linearTop, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv8,
      @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.circleImageView = circleImageView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneTwo = etPhoneTwo;
    this.ivAgree = ivAgree;
    this.ivPasswordImage = ivPasswordImage;
    this.linear3 = linear3;
    this.linearBack = linearBack;
    this.linearLayOne = linearLayOne;
    this.linearLayTwo = linearLayTwo;
    this.linearPasswordImage = linearPasswordImage;
    this.linearTop = linearTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the inflated root when the binding was
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches (false), so parent only supplies layout params; attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // Checked second, after btn_login; if both are missing only btn_login is reported.
      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      // The four EditText lookups run in the order et_code, et_password, et_phone, et_phone_two,
      // which decides which one is named when several are absent.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_phone_two;
      EditText etPhoneTwo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneTwo == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_password_image;
      ImageView ivPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordImage == null) {
        break missingId;
      }

      id = R.id.linear3;
      LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
      if (linear3 == null) {
        break missingId;
      }

      id = R.id.linear_back;
      LinearLayout linearBack = ViewBindings.findChildViewById(rootView, id);
      if (linearBack == null) {
        break missingId;
      }

      id = R.id.linear_lay_one;
      LinearLayout linearLayOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayOne == null) {
        break missingId;
      }

      id = R.id.linear_lay_two;
      LinearLayout linearLayTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayTwo == null) {
        break missingId;
      }

      id = R.id.linear_password_image;
      LinearLayout linearPasswordImage = ViewBindings.findChildViewById(rootView, id);
      if (linearPasswordImage == null) {
        break missingId;
      }

      id = R.id.linear_top;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only with all twenty-one views found; the LinearLayout cast fails with
      // ClassCastException if the layout's root is some other type, before any binding object
      // exists.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, circleImageView, etCode,
          etPassword, etPhone, etPhoneTwo, ivAgree, ivPasswordImage, linear3, linearBack,
          linearLayOne, linearLayTwo, linearPasswordImage, linearTop, tv1, tv2, tv4, tv5, tv6, tv8,
          tvSendCode);
    }
    // id still holds the last id tried, which is the one whose lookup returned null;
    // getResourceName gives its full name, e.g. com.daldalin:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    // concat puts that resource name directly after the fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
