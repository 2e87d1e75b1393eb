/*
 * Holds typed references to the views of the item_article layout: an image, a title, a perex text
 * and a horizontally scrolling category strip, all inside a CardView root. The inflate overloads
 * build the view tree and pass it to bind. bind resolves the five children in a fixed order and
 * throws a NullPointerException that names the first missing ID, so a partly built holder is never
 * returned.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView articleImage;

  /**
   * The container inside the scroll view; it has to be looked up as its own child because it is
   * not reachable through categoriesScroll's fields.
   */
  @NonNull
  public final LinearLayoutCompat categories;

  /**
   * The horizontal scroller that wraps categories; both are kept so callers can change content and
   * scroll position separately.
   */
  @NonNull
  public final HorizontalScrollView categoriesScroll;

  @NonNull
  public final TextView perex;

  @NonNull
  public final TextView title;

  private ItemArticleBinding(@NonNull CardView rootView, @NonNull ImageView articleImage,
      @NonNull LinearLayoutCompat categories, @NonNull HorizontalScrollView categoriesScroll,
      @NonNull TextView perex, @NonNull TextView title) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.categories = categories;
    this.categoriesScroll = categoriesScroll;
    this.perex = perex;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report which ID was missing.
    int id;
    missingId: {
      // Lookups follow a fixed order; if several views are missing, only the first in this order
      // is reported.
      id = R.id.articleImage;
      ImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      id = R.id.categories;
      LinearLayoutCompat categories = ViewBindings.findChildViewById(rootView, id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.categoriesScroll;
      HorizontalScrollView categoriesScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoriesScroll == null) {
        break missingId;
      }

      id = R.id.perex;
      TextView perex = ViewBindings.findChildViewById(rootView, id);
      if (perex == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after all lookups succeed.
      return new ItemArticleBinding((CardView) rootView, articleImage, categories,
          categoriesScroll, perex, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
