/*
 * Binds the dialog_language_selection layout: a LinearLayout root with a close ImageView and five
 * required LanguageButton children named czech, english, german, polish and slovak. inflate builds
 * the tree and calls bind, which resolves the six children by ID in order. The first child that
 * cannot be found ends binding with a NullPointerException naming its resource, so a returned
 * binding holds all six views.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.LanguageButton;

import sk.welriro.R;

public final class DialogLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LanguageButton czech;

  @NonNull
  public final LanguageButton english;

  @NonNull
  public final LanguageButton german;

  @NonNull
  public final LanguageButton polish;

  @NonNull
  public final LanguageButton slovak;

  private DialogLanguageSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LanguageButton czech, @NonNull LanguageButton english,
      @NonNull LanguageButton german, @NonNull LanguageButton polish,
      @NonNull LanguageButton slovak) {
    this.rootView = rootView;
    this.close = close;
    this.czech = czech;
    this.english = english;
    this.german = german;
    this.polish = polish;
    this.slovak = slovak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it when requested, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_language_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched for, so the error path can name it after a break.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // LanguageButton is the declared type, so the view under this ID must be that class or a
      // subclass, else the assignment throws ClassCastException.
      id = R.id.czech;
      LanguageButton czech = ViewBindings.findChildViewById(rootView, id);
      if (czech == null) {
        break missingId;
      }

      id = R.id.english;
      LanguageButton english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.german;
      LanguageButton german = ViewBindings.findChildViewById(rootView, id);
      if (german == null) {
        break missingId;
      }

      id = R.id.polish;
      LanguageButton polish = ViewBindings.findChildViewById(rootView, id);
      if (polish == null) {
        break missingId;
      }

      // Example: if only slovak were missing, the five lookups above succeed, id ends as
      // R.id.slovak, and no binding is created.
      id = R.id.slovak;
      LanguageButton slovak = ViewBindings.findChildViewById(rootView, id);
      if (slovak == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new DialogLanguageSelectionBinding((LinearLayout) rootView, close, czech, english,
          german, polish, slovak);
    }
    // Builds the message from the resource name of id, for instance one ending in id/polish,
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
