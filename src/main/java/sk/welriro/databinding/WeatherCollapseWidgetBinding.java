/*
 * Binds the weather_collapse_widget layout, whose root is a CardView, to typed fields. These are
 * value and label text pairs for lifts, pool, slide, slope and snow, a temperature block with an
 * icon, two guidelines and three constraint Groups. Both inflate overloads end in bind, which
 * looks up nineteen views under the root in a fixed order. The binding is built only when all
 * nineteen are present; otherwise a NullPointerException names the first missing id. widgetRoot is
 * not looked up but taken from the root itself, so widgetRoot and getRoot() return the same
 * object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class WeatherCollapseWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView degreesLabel;

  /**
   * A Guideline draws nothing and only anchors constraints; moving it through this field, for
   * example with setGuidelinePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final TextView lifts;

  @NonNull
  public final TextView liftsLabel;

  @NonNull
  public final TextView pool;

  @NonNull
  public final TextView poolLabel;

  /**
   * Setting visibility on a Group applies it to every view the Group references in the layout. The
   * views shown or hidden together are therefore decided by the layout, not by this class.
   */
  @NonNull
  public final Group skiiGroup;

  @NonNull
  public final Group skiiSummerGroup;

  @NonNull
  public final TextView slide;

  @NonNull
  public final TextView slideLabel;

  @NonNull
  public final TextView slope;

  @NonNull
  public final TextView slopeLabel;

  @NonNull
  public final TextView snow;

  @NonNull
  public final TextView snowLabel;

  /**
   * A LinearLayout container, separate from the temperature TextView; bind requires both to exist.
   */
  @NonNull
  public final LinearLayout temp;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final Group waterGroup;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Holds the same CardView as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final CardView widgetRoot;

  private WeatherCollapseWidgetBinding(@NonNull CardView rootView,
      @NonNull TextView degreesLabel, @NonNull Guideline guideline33,
      @NonNull Guideline guideline66, @NonNull TextView lifts, @NonNull TextView liftsLabel,
      @NonNull TextView pool, @NonNull TextView poolLabel, @NonNull Group skiiGroup,
      @NonNull Group skiiSummerGroup, @NonNull TextView slide, @NonNull TextView slideLabel,
      @NonNull TextView slope, @NonNull TextView slopeLabel, @NonNull TextView snow,
      @NonNull TextView snowLabel, @NonNull LinearLayout temp, @NonNull TextView temperature,
      @NonNull Group waterGroup, @NonNull ImageView weatherIcon, @NonNull CardView widgetRoot) {
    this.rootView = rootView;
    this.degreesLabel = degreesLabel;
    this.guideline33 = guideline33;
    this.guideline66 = guideline66;
    this.lifts = lifts;
    this.liftsLabel = liftsLabel;
    this.pool = pool;
    this.poolLabel = poolLabel;
    this.skiiGroup = skiiGroup;
    this.skiiSummerGroup = skiiSummerGroup;
    this.slide = slide;
    this.slideLabel = slideLabel;
    this.slope = slope;
    this.slopeLabel = slopeLabel;
    this.snow = snow;
    this.snowLabel = snowLabel;
    this.temp = temp;
    this.temperature = temperature;
    this.waterGroup = waterGroup;
    this.weatherIcon = weatherIcon;
    this.widgetRoot = widgetRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherCollapseWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the widget detached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherCollapseWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.weather_collapse_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherCollapseWidgetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the view that failed. For
    // example, if every view up to slopeLabel is present but snow is missing, id equals R.id.snow
    // at the break, and the later lookups never run.
    missingId: {
      id = R.id.degreesLabel;
      // findChildViewById searches the whole subtree under rootView, so each view is found
      // regardless of how deeply it is nested.
      TextView degreesLabel = ViewBindings.findChildViewById(rootView, id);
      if (degreesLabel == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = ViewBindings.findChildViewById(rootView, id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.lifts;
      TextView lifts = ViewBindings.findChildViewById(rootView, id);
      if (lifts == null) {
        break missingId;
      }

      id = R.id.liftsLabel;
      TextView liftsLabel = ViewBindings.findChildViewById(rootView, id);
      if (liftsLabel == null) {
        break missingId;
      }

      id = R.id.pool;
      TextView pool = ViewBindings.findChildViewById(rootView, id);
      if (pool == null) {
        break missingId;
      }

      id = R.id.poolLabel;
      TextView poolLabel = ViewBindings.findChildViewById(rootView, id);
      if (poolLabel == null) {
        break missingId;
      }

      // The resource ids of the Groups use underscores, such as skii_group, while the fields do
      // not; the error message reports the resource name, not the field name.
      id = R.id.skii_group;
      Group skiiGroup = ViewBindings.findChildViewById(rootView, id);
      if (skiiGroup == null) {
        break missingId;
      }

      id = R.id.skii_summer_group;
      Group skiiSummerGroup = ViewBindings.findChildViewById(rootView, id);
      if (skiiSummerGroup == null) {
        break missingId;
      }

      id = R.id.slide;
      TextView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.slideLabel;
      TextView slideLabel = ViewBindings.findChildViewById(rootView, id);
      if (slideLabel == null) {
        break missingId;
      }

      id = R.id.slope;
      TextView slope = ViewBindings.findChildViewById(rootView, id);
      if (slope == null) {
        break missingId;
      }

      id = R.id.slopeLabel;
      TextView slopeLabel = ViewBindings.findChildViewById(rootView, id);
      if (slopeLabel == null) {
        break missingId;
      }

      id = R.id.snow;
      TextView snow = ViewBindings.findChildViewById(rootView, id);
      if (snow == null) {
        break missingId;
      }

      id = R.id.snowLabel;
      TextView snowLabel = ViewBindings.findChildViewById(rootView, id);
      if (snowLabel == null) {
        break missingId;
      }

      id = R.id.temp;
      LinearLayout temp = ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.water_group;
      Group waterGroup = ViewBindings.findChildViewById(rootView, id);
      if (waterGroup == null) {
        break missingId;
      }

      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so it is cast
      // directly. That cast throws ClassCastException if the root is not a CardView.
      CardView widgetRoot = (CardView) rootView;

      return new WeatherCollapseWidgetBinding((CardView) rootView, degreesLabel, guideline33,
          guideline66, lifts, liftsLabel, pool, poolLabel, skiiGroup, skiiSummerGroup, slide,
          slideLabel, slope, slopeLabel, snow, snowLabel, temp, temperature, waterGroup, weatherIcon,
          widgetRoot);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
