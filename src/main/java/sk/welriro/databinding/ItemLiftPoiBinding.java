/*
 * Binds the card inflated from R.layout.item_lift_poi, exposing its badge, title, toggle icon,
 * wait-time text and a nested stats section. bind checks the children in a fixed order and hands
 * the stats subtree to ItemLiftPoiStatsBinding.bind. That nested binding must resolve fully before
 * the later children are checked. Any missing child ends in a NullPointerException that names its
 * id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.LiftView;

import com.google.android.material.card.MaterialCardView;

import sk.welriro.R;

public final class ItemLiftPoiBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LiftView badge;

  @NonNull
  public final MaterialCardView card;

  /**
   * A nested binding rather than a view; its root is the child found with R.id.stats.
   */
  @NonNull
  public final ItemLiftPoiStatsBinding stats;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final AppCompatTextView waitTime;

  private ItemLiftPoiBinding(@NonNull MaterialCardView rootView, @NonNull LiftView badge,
      @NonNull MaterialCardView card, @NonNull ItemLiftPoiStatsBinding stats,
      @NonNull AppCompatTextView title, @NonNull ImageView toggle,
      @NonNull AppCompatTextView waitTime) {
    this.rootView = rootView;
    this.badge = badge;
    this.card = card;
    this.stats = stats;
    this.title = title;
    this.toggle = toggle;
    this.waitTime = waitTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiftPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiftPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. When attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.item_lift_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiftPoiBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.badge;
      LiftView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // This cast runs after the badge lookup, so a missing badge is reported before a wrong root
      // type is detected.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.stats;
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      // On failure this throws its own missing-view error naming an id inside the stats subtree,
      // and title, toggle and wait_time are then never checked. A stats view that is not a
      // LinearLayout fails with ClassCastException.
      ItemLiftPoiStatsBinding binding_stats = ItemLiftPoiStatsBinding.bind(stats);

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

      id = R.id.wait_time;
      AppCompatTextView waitTime = ViewBindings.findChildViewById(rootView, id);
      if (waitTime == null) {
        break missingId;
      }

      return new ItemLiftPoiBinding((MaterialCardView) rootView, badge, card, binding_stats, title,
          toggle, waitTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
