/*
 * Binds the card inflated from R.layout.item_livecam_horizontal, holding its altitude and camName
 * texts, background image, image container and play icon. inflate builds the tree and bind
 * collects the children by id. The card itself is exposed twice, as the root and as cardView. A
 * missing child stops binding with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemLivecamHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView camName;

  /**
   * The same object as rootView, taken from one cast of the root in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ConstraintLayout imageParent;

  @NonNull
  public final ImageView playIcon;

  private ItemLivecamHorizontalBinding(@NonNull CardView rootView, @NonNull TextView altitude,
      @NonNull TextView camName, @NonNull CardView cardView, @NonNull ImageView imageBackground,
      @NonNull ConstraintLayout imageParent, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.camName = camName;
    this.cardView = cardView;
    this.imageBackground = imageBackground;
    this.imageParent = imageParent;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivecamHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivecamHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws. With false, parent only shapes
    // the layout params.
    View root = inflater.inflate(R.layout.item_livecam_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivecamHorizontalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      id = R.id.camName;
      TextView camName = ViewBindings.findChildViewById(rootView, id);
      if (camName == null) {
        break missingId;
      }

      // This cast runs after altitude and camName are found, so those missing views are reported
      // ahead of a root of the wrong type.
      CardView cardView = (CardView) rootView;

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageParent;
      ConstraintLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // altitude and camName are both TextView, and imageBackground and playIcon are both
      // ImageView. Their argument order must match the constructor, or the views are silently
      // crossed.
      return new ItemLivecamHorizontalBinding((CardView) rootView, altitude, camName, cardView,
          imageBackground, imageParent, playIcon);
    }
    // Only the first missing id in check order is named. For example, with both camName and
    // playIcon absent, the message names camName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
