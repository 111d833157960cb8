/*
 * Declares the data binding for the fragment_nickname layout: twelve views held as final fields,
 * among them two ConstraintLayout Guidelines, plus a bindable SignUpViewModel. Every inflate and
 * bind factory passes R.layout.fragment_nickname to ViewDataBinding. Because this class is
 * abstract, the result is a subclass such as FragmentNicknameBindingImpl, which implements
 * setViewModel. getViewModel returns whatever was last stored.
 */
package com.lantatra.clubok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantatra.clubok.R;
import com.lantatra.clubok.viewmodel.SignUpViewModel;

public abstract class FragmentNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView chooseNickName;

  @NonNull
  public final Button continueButtonNickname;

  @NonNull
  public final EditText editTextNickName;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessage2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nicknameText;

  /**
   * Stored by the subclass's setViewModel, and null until one is set.
   */
  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable slots; FragmentNicknameBindingImpl passes 0 because it
   * observes nothing.
   */
  protected FragmentNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView chooseNickName, Button continueButtonNickname,
      EditText editTextNickName, TextView errorMessage, TextView errorMessage2,
      Guideline guideline, Guideline guidelineBottom, ImageView imageMessage,
      ImageView logoImageView, TextView messageText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.chooseNickName = chooseNickName;
    this.continueButtonNickname = continueButtonNickname;
    this.editTextNickName = editTextNickName;
    this.errorMessage = errorMessage;
    this.errorMessage2 = errorMessage2;
    this.guideline = guideline;
    this.guidelineBottom = guidelineBottom;
    this.imageMessage = imageMessage;
    this.logoImageView = logoImageView;
    this.messageText = messageText;
    this.nicknameText = nicknameText;
  }

  /**
   * Implemented by the generated subclass; in FragmentNicknameBindingImpl, it only stores the
   * model.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_nickname under root, and attaches it only if attachToRoot is
    // true.
    return ViewDataBinding.<FragmentNicknameBinding>inflateInternal(inflater, R.layout.fragment_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentNicknameBinding>inflateInternal(inflater, R.layout.fragment_nickname, null, false, component);
  }

  public static FragmentNicknameBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_nickname, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the generic bind to this layout's type.
    return (FragmentNicknameBinding)bind(component, view, R.layout.fragment_nickname);
  }
}
