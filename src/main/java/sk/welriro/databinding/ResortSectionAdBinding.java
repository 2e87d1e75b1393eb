/*
 * Wraps the resort_section_ad layout, whose CardView root holds a background image, a description,
 * a title and a guideline. Callers reach each view through a final field instead of looking it up
 * by id. Both inflate overloads create the layout and pass its root to bind, and bind can also be
 * called on a view that is already inflated. An instance can only come from bind, so every field
 * is non-null once it exists.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ResortSectionAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView background;

  /**
   * This is the root view itself, not a child. bind casts rootView to CardView here, so the
   * layout's root must be a CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline075;

  @NonNull
  public final TextView title;

  private ResortSectionAdBinding(@NonNull CardView rootView, @NonNull ImageView background,
      @NonNull CardView cardView, @NonNull TextView description,
      @NonNull Guideline guideline075, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cardView = cardView;
    this.description = description;
    this.guideline075 = guideline075;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortSectionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortSectionAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // attaching happens on the next lines. If attachToParent is true and parent is null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.resort_section_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortSectionAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // view that was not found. The checks run in the order background, description, guideline075,
    // title.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The cast runs after the background check, so a missing background is reported before a
      // root that is not a CardView would throw ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline075;
      Guideline guideline075 = ViewBindings.findChildViewById(rootView, id);
      if (guideline075 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ResortSectionAdBinding((CardView) rootView, background, cardView, description,
          guideline075, title);
    }
    // Reached only through a break. The failed id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
