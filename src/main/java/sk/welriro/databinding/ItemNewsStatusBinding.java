/*
 * Binds the ConstraintLayout inflated from R.layout.item_news_status, exposing an icon, a plain
 * View strip and four text views: status, text, time and title. Unlike the other bindings here,
 * its root is not a card. bind resolves the six children in order and throws a
 * NullPointerException naming the first absent one. Otherwise it returns a binding fixed to that
 * tree.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemNewsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView status;

  /**
   * Typed as a plain View, so any view class with id strip satisfies bind.
   */
  @NonNull
  public final View strip;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * text, time and title are adjacent TextView parameters, so a swapped argument still compiles
   * but binds the wrong view. Keep the order matching bind.
   */
  private ItemNewsStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView status, @NonNull View strip, @NonNull TextView text, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.status = status;
    this.strip = strip;
    this.text = text;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws; otherwise parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_news_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsStatusBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.strip;
      View strip = ViewBindings.findChildViewById(rootView, id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout surfaces as ClassCastException here, after all six
      // lookups succeed.
      return new ItemNewsStatusBinding((ConstraintLayout) rootView, icon, status, strip, text, time,
          title);
    }
    // For example, with time and title both missing, the message names time, the earlier check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
