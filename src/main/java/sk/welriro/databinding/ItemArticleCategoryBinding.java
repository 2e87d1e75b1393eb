/*
 * Holds the single category label of the item_article_category layout, whose root is a
 * FrameLayout. inflate builds the view and passes it to bind. bind looks up the label and throws a
 * NullPointerException naming its ID when the label is absent.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemArticleCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView category;

  private ItemArticleCategoryBinding(@NonNull FrameLayout rootView, @NonNull TextView category) {
    this.rootView = rootView;
    this.category = category;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned; attaching is handled
    // separately.
    View root = inflater.inflate(R.layout.item_article_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCategoryBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block or ID variable: the constant ID is
    // used in both the lookup and the error message.
    TextView category = ViewBindings.findChildViewById(rootView, R.id.category);
    if (category == null) {
      String missingId = rootView.getResources().getResourceName(R.id.category);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a FrameLayout throws ClassCastException here, after the child check has
    // passed.
    return new ItemArticleCategoryBinding((FrameLayout) rootView, category);
  }
}
