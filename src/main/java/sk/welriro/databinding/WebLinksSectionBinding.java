/*
 * Binds the web_links_section layout, a LinearLayout root, to three typed fields: a card, a
 * LinearLayout container for links, and a title. Both inflate overloads end in bind, which looks
 * up the three views in order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WebLinksSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as LinearLayout, so callers can add or remove its child views through this field.
   */
  @NonNull
  public final LinearLayout sectionsWebLinks;

  @NonNull
  public final TextView title;

  private WebLinksSectionBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout sectionsWebLinks, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.sectionsWebLinks = sectionsWebLinks;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebLinksSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebLinksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; a true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.web_links_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebLinksSectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looks up R.id.card_view, so an error message reports that resource name rather than the
      // field name cardView.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.sectionsWebLinks;
      LinearLayout sectionsWebLinks = ViewBindings.findChildViewById(rootView, id);
      if (sectionsWebLinks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new WebLinksSectionBinding((LinearLayout) rootView, cardView, sectionsWebLinks, title);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
