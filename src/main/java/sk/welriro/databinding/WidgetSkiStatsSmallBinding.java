/*
 * Wraps the widget_ski_stats_small view tree: a RelativeLayout root with a badge image, three
 * LinearLayout groups and five text views, the same set as the medium binding minus the separator.
 * Both inflate overloads produce the tree and hand its root to bind, which checks nine child IDs
 * in order and builds the binding only when every one is found. getRoot and rootWidget return the
 * same RelativeLayout.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

/**
 * A view binding for the {@code widget_ski_stats_small} layout.
 *
 * <p>A view binding is a class that references the views in an Android layout file, allowing
 * you to access them type-safely.
 */
public final class WidgetSkiStatsSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout distanceRoot;

  @NonNull
  public final LinearLayout elevationRoot;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rootWidget;

  @NonNull
  public final LinearLayout skierDaysRoot;

  @NonNull
  public final TextView textViewDistanceValue;

  @NonNull
  public final TextView textViewElevationValue;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRole;

  @NonNull
  public final TextView textViewSkierDaysValue;

  /**
   * Private; instances come only from bind, once all nine lookups have succeeded.
   */
  private WidgetSkiStatsSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView badgeImage, @NonNull LinearLayout distanceRoot,
      @NonNull LinearLayout elevationRoot, @NonNull RelativeLayout rootWidget,
      @NonNull LinearLayout skierDaysRoot, @NonNull TextView textViewDistanceValue,
      @NonNull TextView textViewElevationValue, @NonNull TextView textViewName,
      @NonNull TextView textViewRole, @NonNull TextView textViewSkierDaysValue) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.distanceRoot = distanceRoot;
    this.elevationRoot = elevationRoot;
    this.rootWidget = rootWidget;
    this.skierDaysRoot = skierDaysRoot;
    this.textViewDistanceValue = textViewDistanceValue;
    this.textViewElevationValue = textViewElevationValue;
    this.textViewName = textViewName;
    this.textViewRole = textViewRole;
    this.textViewSkierDaysValue = textViewSkierDaysValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSkiStatsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSkiStatsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attachToParent true calls addView on it, so it must
    // not be null then.
    View root = inflater.inflate(R.layout.widget_ski_stats_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a RelativeLayout root with all nine IDs among its descendants; otherwise bind throws
   * rather than returning a partial binding.
   */
  @NonNull
  public static WidgetSkiStatsSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.distanceRoot;
      LinearLayout distanceRoot = ViewBindings.findChildViewById(rootView, id);
      if (distanceRoot == null) {
        break missingId;
      }

      id = R.id.elevationRoot;
      LinearLayout elevationRoot = ViewBindings.findChildViewById(rootView, id);
      if (elevationRoot == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast directly; as the cast
      // sits after three lookups, a wrong root type throws ClassCastException only if badgeImage,
      // distanceRoot and elevationRoot were all found.
      RelativeLayout rootWidget = (RelativeLayout) rootView;

      id = R.id.skierDaysRoot;
      LinearLayout skierDaysRoot = ViewBindings.findChildViewById(rootView, id);
      if (skierDaysRoot == null) {
        break missingId;
      }

      id = R.id.textViewDistanceValue;
      TextView textViewDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistanceValue == null) {
        break missingId;
      }

      id = R.id.textViewElevationValue;
      TextView textViewElevationValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewElevationValue == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRole;
      TextView textViewRole = ViewBindings.findChildViewById(rootView, id);
      if (textViewRole == null) {
        break missingId;
      }

      id = R.id.textViewSkierDaysValue;
      TextView textViewSkierDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewSkierDaysValue == null) {
        break missingId;
      }

      // Several constructor parameters share a type, so their order here must match the
      // constructor exactly; a swap would still compile.
      return new WidgetSkiStatsSmallBinding((RelativeLayout) rootView, badgeImage, distanceRoot,
          elevationRoot, rootWidget, skierDaysRoot, textViewDistanceValue, textViewElevationValue,
          textViewName, textViewRole, textViewSkierDaysValue);
    }
    // Reached only via a break with id set to the failed lookup; if only textViewSkierDaysValue is
    // missing, every earlier view is found and the message names textViewSkierDaysValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
