/*
 * Binds the item_slope_poi layout, a MaterialCardView root with text, image and container views
 * plus a nested stats layout. Both inflate methods end in bind, which looks up eleven children in
 * a fixed order and throws on the first one absent. The stats child is not kept as a view: it is
 * handed to ItemSlopePoiStatsBinding.bind, whose own checks run in the middle of this sequence.
 * Any instance returned therefore holds every view, including the five stats children.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sk.welriro.R;

public final class ItemSlopePoiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root view, because bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView nightSkiingText;

  @NonNull
  public final LinearLayout precipitation;

  @NonNull
  public final AppCompatTextView precipitationText;

  @NonNull
  public final ImageView slopeCircle;

  @NonNull
  public final TextView slopeId;

  @NonNull
  public final AppCompatImageView snow1;

  @NonNull
  public final AppCompatImageView snow2;

  @NonNull
  public final AppCompatImageView snow3;

  /**
   * A binding, not a view: the child under R.id.stats is wrapped by ItemSlopePoiStatsBinding, and
   * its root is reached through stats.getRoot().
   */
  @NonNull
  public final ItemSlopePoiStatsBinding stats;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView toggle;

  private ItemSlopePoiBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card,
      @NonNull AppCompatTextView nightSkiingText, @NonNull LinearLayout precipitation,
      @NonNull AppCompatTextView precipitationText, @NonNull ImageView slopeCircle,
      @NonNull TextView slopeId, @NonNull AppCompatImageView snow1,
      @NonNull AppCompatImageView snow2, @NonNull AppCompatImageView snow3,
      @NonNull ItemSlopePoiStatsBinding stats, @NonNull AppCompatTextView title,
      @NonNull ImageView toggle) {
    this.rootView = rootView;
    this.card = card;
    this.nightSkiingText = nightSkiingText;
    this.precipitation = precipitation;
    this.precipitationText = precipitationText;
    this.slopeCircle = slopeCircle;
    this.slopeId = slopeId;
    this.snow1 = snow1;
    this.snow2 = snow2;
    this.snow3 = snow3;
    this.stats = stats;
    this.title = title;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlopePoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlopePoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_slope_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlopePoiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The card is the root itself, so this cast throws ClassCastException before any lookup if
      // the root is not a MaterialCardView.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.night_skiing_text;
      AppCompatTextView nightSkiingText = ViewBindings.findChildViewById(rootView, id);
      if (nightSkiingText == null) {
        break missingId;
      }

      id = R.id.precipitation;
      LinearLayout precipitation = ViewBindings.findChildViewById(rootView, id);
      if (precipitation == null) {
        break missingId;
      }

      id = R.id.precipitation_text;
      AppCompatTextView precipitationText = ViewBindings.findChildViewById(rootView, id);
      if (precipitationText == null) {
        break missingId;
      }

      id = R.id.slopeCircle;
      ImageView slopeCircle = ViewBindings.findChildViewById(rootView, id);
      if (slopeCircle == null) {
        break missingId;
      }

      id = R.id.slopeId;
      TextView slopeId = ViewBindings.findChildViewById(rootView, id);
      if (slopeId == null) {
        break missingId;
      }

      // The three snow views are looked up in order snow_1, snow_2, snow_3; if snow_2 is missing,
      // id is left at R.id.snow_2 and snow_3 is never checked.
      id = R.id.snow_1;
      AppCompatImageView snow1 = ViewBindings.findChildViewById(rootView, id);
      if (snow1 == null) {
        break missingId;
      }

      id = R.id.snow_2;
      AppCompatImageView snow2 = ViewBindings.findChildViewById(rootView, id);
      if (snow2 == null) {
        break missingId;
      }

      id = R.id.snow_3;
      AppCompatImageView snow3 = ViewBindings.findChildViewById(rootView, id);
      if (snow3 == null) {
        break missingId;
      }

      id = R.id.stats;
      // Found as a plain View, because only the nested binding below needs its type.
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      // A missing child inside stats throws from the nested bind with that child's name, so it is
      // reported before a missing title or toggle.
      ItemSlopePoiStatsBinding statsBinding = ItemSlopePoiStatsBinding.bind(stats);

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as card.
      return new ItemSlopePoiBinding((MaterialCardView) rootView, card, nightSkiingText,
          precipitation, precipitationText, slopeCircle, slopeId, snow1, snow2, snow3, statsBinding,
          title, toggle);
    }
    // id holds the last lookup tried; for example, if every view up to toggle is found and toggle
    // is not, the message names R.id.toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
