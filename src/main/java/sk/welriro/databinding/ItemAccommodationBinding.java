/*
 * Holds typed references to the hotel image, name and information views of the item_accommodation
 * layout, whose root is a CardView. inflate creates the view and passes it to bind. bind looks up
 * the three children in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import sk.welriro.R;

public final class ItemAccommodationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView hotelImage;

  @NonNull
  public final TextView hotelInformation;

  @NonNull
  public final TextView hotelName;

  private ItemAccommodationBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView hotelImage, @NonNull TextView hotelInformation,
      @NonNull TextView hotelName) {
    this.rootView = rootView;
    this.hotelImage = hotelImage;
    this.hotelInformation = hotelInformation;
    this.hotelName = hotelName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Produces a detached view; use the three-argument overload to get a parent's layout params.
   */
  @NonNull
  public static ItemAccommodationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccommodationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view itself is returned; attaching happens below only
    // if requested.
    View root = inflater.inflate(R.layout.item_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccommodationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error message names the right view.
    int id;
    missingId: {
      id = R.id.hotelImage;
      ShapeableImageView hotelImage = ViewBindings.findChildViewById(rootView, id);
      if (hotelImage == null) {
        break missingId;
      }

      id = R.id.hotelInformation;
      TextView hotelInformation = ViewBindings.findChildViewById(rootView, id);
      if (hotelInformation == null) {
        break missingId;
      }

      id = R.id.hotelName;
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemAccommodationBinding((CardView) rootView, hotelImage, hotelInformation,
          hotelName);
    }
    // The labeled block is left only by break, so this point always follows a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
