/*
 * Binds the card inflated from R.layout.item_livecam_vertical, which has fourteen required
 * children. They are altitude and camName texts, background, live and play images, an image
 * container, a ProgressBar, four paging views, and temperature, weather and weatherIcon views.
 * inflate creates the tree, and bind resolves each child by id in a fixed sequence, building the
 * binding only if all fourteen are found. The first absent id stops the sequence and is reported
 * in a NullPointerException, so later children are not looked up.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ItemLivecamVerticalBinding implements ViewBinding {
  /**
   * Unlike the horizontal card, there is no public cardView field; the root card is reached only
   * through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView altitude;

  @NonNull
  public final TextView camName;

  @NonNull
  public final ImageView imageBackground;

  /**
   * This is a FrameLayout here, while ItemLivecamHorizontalBinding types its imageParent as
   * ConstraintLayout. Code shared by both cards can only rely on the common ViewGroup type.
   */
  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final LinearLayout pagingError;

  @NonNull
  public final TextView pagingErrorMessage;

  @NonNull
  public final TextView pagingRetry;

  @NonNull
  public final FrameLayout pagingStatus;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final LinearLayout weather;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Fifteen positional parameters share types: five TextView, four ImageView, two FrameLayout and
   * two LinearLayout. A swapped pair compiles but binds the wrong view, so the order must match
   * the call in bind.
   */
  private ItemLivecamVerticalBinding(@NonNull CardView rootView, @NonNull TextView altitude,
      @NonNull TextView camName, @NonNull ImageView imageBackground,
      @NonNull FrameLayout imageParent, @NonNull ImageView liveIcon, @NonNull ProgressBar loading,
      @NonNull LinearLayout pagingError, @NonNull TextView pagingErrorMessage,
      @NonNull TextView pagingRetry, @NonNull FrameLayout pagingStatus,
      @NonNull ImageView playIcon, @NonNull TextView temperature, @NonNull LinearLayout weather,
      @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.altitude = altitude;
    this.camName = camName;
    this.imageBackground = imageBackground;
    this.imageParent = imageParent;
    this.liveIcon = liveIcon;
    this.loading = loading;
    this.pagingError = pagingError;
    this.pagingErrorMessage = pagingErrorMessage;
    this.pagingRetry = pagingRetry;
    this.pagingStatus = pagingStatus;
    this.playIcon = playIcon;
    this.temperature = temperature;
    this.weather = weather;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivecamVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivecamVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_livecam_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivecamVerticalBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      // Lookups follow this listed order. For example, with loading and weather both missing,
      // loading is reported and nothing after it is searched.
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

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imageParent;
      FrameLayout imageParent = ViewBindings.findChildViewById(rootView, id);
      if (imageParent == null) {
        break missingId;
      }

      id = R.id.liveIcon;
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The four paging views are each required like the rest, so removing any of them from the
      // layout makes every bind call throw.
      id = R.id.pagingError;
      LinearLayout pagingError = ViewBindings.findChildViewById(rootView, id);
      if (pagingError == null) {
        break missingId;
      }

      id = R.id.pagingErrorMessage;
      TextView pagingErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pagingErrorMessage == null) {
        break missingId;
      }

      id = R.id.pagingRetry;
      TextView pagingRetry = ViewBindings.findChildViewById(rootView, id);
      if (pagingRetry == null) {
        break missingId;
      }

      id = R.id.pagingStatus;
      FrameLayout pagingStatus = ViewBindings.findChildViewById(rootView, id);
      if (pagingStatus == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.weather;
      LinearLayout weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The root cast is last, so a root that is not a CardView is only detected after all
      // fourteen lookups succeed.
      return new ItemLivecamVerticalBinding((CardView) rootView, altitude, camName, imageBackground,
          imageParent, liveIcon, loading, pagingError, pagingErrorMessage, pagingRetry, pagingStatus,
          playIcon, temperature, weather, weatherIcon);
    }
    // The id left in place by the break is converted to its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
