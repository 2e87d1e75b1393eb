/*
 * Holds typed references to the image, title and subtitle of the item_cross_sale layout, plus its
 * ConstraintLayout root exposed a second time as itemRoot. The inflate overloads inflate the
 * layout and pass it to bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first missing ID. The root must be a ConstraintLayout.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sk.welriro.R;

public final class ItemCrossSaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView articleImage;

  /**
   * Same object as rootView: bind uses the root itself instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ItemCrossSaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView articleImage, @NonNull ConstraintLayout itemRoot,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.articleImage = articleImage;
    this.itemRoot = itemRoot;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCrossSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrossSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated item is returned; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.item_cross_sale, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCrossSaleBinding bind(@NonNull View rootView) {
    // Keeps the ID being resolved so the error after the labeled block names the right view.
    int id;
    missingId: {
      id = R.id.articleImage;
      ShapeableImageView articleImage = ViewBindings.findChildViewById(rootView, id);
      if (articleImage == null) {
        break missingId;
      }

      // The root is cast between two lookups. A root of the wrong type therefore throws
      // ClassCastException only after articleImage has been found, and before subtitle and title
      // are checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemRoot.
      return new ItemCrossSaleBinding((ConstraintLayout) rootView, articleImage, itemRoot, subtitle,
          title);
    }
    // Turns the failing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
