/*
 * Wraps the resort_section_weather_condition layout: a LinearLayoutCompat root with an embedded
 * weather section, a slopes and ski lifts card, and a snow card. The inflate overloads build the
 * layout and pass the root to bind. bind resolves eleven direct children plus the embedded
 * section, which it hands to HomeSectionWeatherBinding.bind. An instance exists only when every
 * lookup succeeds, so callers can use any field without null checks.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.welriro.R;

public final class ResortSectionWeatherConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This is a nested binding for the embedded weather section. Its root and child views come from
   * HomeSectionWeatherBinding.
   */
  @NonNull
  public final HomeSectionWeatherBinding sectionWeather;

  @NonNull
  public final LinearLayout skiLiftsRoot;

  @NonNull
  public final TextView skilifts;

  @NonNull
  public final TextView skiliftsText;

  @NonNull
  public final TextView slopes;

  @NonNull
  public final LinearLayout slopesRoot;

  /**
   * Typed as a plain View because bind looks it up without a more specific type.
   */
  @NonNull
  public final View slopesSkiliftsDivider;

  @NonNull
  public final CardView slopesSkiliftsRoot;

  @NonNull
  public final TextView slopesText;

  @NonNull
  public final TextView snow;

  @NonNull
  public final TextView snowLast24;

  @NonNull
  public final CardView snowRoot;

  private ResortSectionWeatherConditionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HomeSectionWeatherBinding sectionWeather, @NonNull LinearLayout skiLiftsRoot,
      @NonNull TextView skilifts, @NonNull TextView skiliftsText, @NonNull TextView slopes,
      @NonNull LinearLayout slopesRoot, @NonNull View slopesSkiliftsDivider,
      @NonNull CardView slopesSkiliftsRoot, @NonNull TextView slopesText, @NonNull TextView snow,
      @NonNull TextView snowLast24, @NonNull CardView snowRoot) {
    this.rootView = rootView;
    this.sectionWeather = sectionWeather;
    this.skiLiftsRoot = skiLiftsRoot;
    this.skilifts = skilifts;
    this.skiliftsText = skiliftsText;
    this.slopes = slopes;
    this.slopesRoot = slopesRoot;
    this.slopesSkiliftsDivider = slopesSkiliftsDivider;
    this.slopesSkiliftsRoot = slopesSkiliftsRoot;
    this.slopesText = slopesText;
    this.snow = snow;
    this.snowLast24 = snowLast24;
    this.snowRoot = snowRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortSectionWeatherConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortSectionWeatherConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the parent only supplies layout parameters. When
    // attachToParent is true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.resort_section_weather_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortSectionWeatherConditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it pointing at the first absent view.
    // Lookups follow field order, starting with sectionWeather and ending with snowRoot.
    missingId: {
      id = R.id.sectionWeather;
      View sectionWeather = ViewBindings.findChildViewById(rootView, id);
      if (sectionWeather == null) {
        break missingId;
      }
      // The nested bind runs before any of the later ids are checked. A child missing inside the
      // weather section therefore throws from HomeSectionWeatherBinding.bind first, even if views
      // further down are also absent.
      HomeSectionWeatherBinding binding_sectionWeather = HomeSectionWeatherBinding.bind(sectionWeather);

      id = R.id.skiLiftsRoot;
      LinearLayout skiLiftsRoot = ViewBindings.findChildViewById(rootView, id);
      if (skiLiftsRoot == null) {
        break missingId;
      }

      id = R.id.skilifts;
      TextView skilifts = ViewBindings.findChildViewById(rootView, id);
      if (skilifts == null) {
        break missingId;
      }

      id = R.id.skiliftsText;
      TextView skiliftsText = ViewBindings.findChildViewById(rootView, id);
      if (skiliftsText == null) {
        break missingId;
      }

      id = R.id.slopes;
      TextView slopes = ViewBindings.findChildViewById(rootView, id);
      if (slopes == null) {
        break missingId;
      }

      id = R.id.slopesRoot;
      LinearLayout slopesRoot = ViewBindings.findChildViewById(rootView, id);
      if (slopesRoot == null) {
        break missingId;
      }

      id = R.id.slopesSkiliftsDivider;
      View slopesSkiliftsDivider = ViewBindings.findChildViewById(rootView, id);
      if (slopesSkiliftsDivider == null) {
        break missingId;
      }

      id = R.id.slopesSkiliftsRoot;
      CardView slopesSkiliftsRoot = ViewBindings.findChildViewById(rootView, id);
      if (slopesSkiliftsRoot == null) {
        break missingId;
      }

      id = R.id.slopesText;
      TextView slopesText = ViewBindings.findChildViewById(rootView, id);
      if (slopesText == null) {
        break missingId;
      }

      id = R.id.snow;
      TextView snow = ViewBindings.findChildViewById(rootView, id);
      if (snow == null) {
        break missingId;
      }

      id = R.id.snowLast24;
      TextView snowLast24 = ViewBindings.findChildViewById(rootView, id);
      if (snowLast24 == null) {
        break missingId;
      }

      id = R.id.snowRoot;
      CardView snowRoot = ViewBindings.findChildViewById(rootView, id);
      if (snowRoot == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout with a different root type throws
      // ClassCastException here after all lookups have passed.
      return new ResortSectionWeatherConditionBinding((LinearLayoutCompat) rootView,
          binding_sectionWeather, skiLiftsRoot, skilifts, skiliftsText, slopes, slopesRoot,
          slopesSkiliftsDivider, slopesSkiliftsRoot, slopesText, snow, snowLast24, snowRoot);
    }
    // Reached only by a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
