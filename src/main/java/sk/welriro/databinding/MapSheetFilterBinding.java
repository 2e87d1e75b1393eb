/*
 * Gives typed access to the views of the map_sheet_filter layout. These are a download text, a
 * content container, a map switcher, eleven layer items, and three groups sharing the prefixes
 * freeride, skialp and slopes, each with a horizontal scroll view, a header text and small filter
 * items. bind searches below the root for 31 IDs in alphabetical order of their names and stops at
 * the first absent one, throwing a NullPointerException that names it; otherwise it passes all
 * views to the private constructor. MapSheetContentBinding.bind runs this bind on its child with
 * ID filter, so a failure here also aborts binding of the whole sheet.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.widget.LargeFilterItemView;
import app.widget.SmallFilterItemView;
import app.widget.Switcher;

import sk.welriro.R;

public final class MapSheetFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view that was passed to bind, not a child found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is set once in the constructor and is non-null after a
   * successful bind.
   */
  @NonNull
  public final TextView download;

  @NonNull
  public final LinearLayout filterContent;

  /**
   * The freeride header and items are separate fields found by their own IDs, not read from this
   * view's children.
   */
  @NonNull
  public final HorizontalScrollView freerideDifficulty;

  @NonNull
  public final TextView freerideDifficultyHeader;

  /**
   * bind looks the freeride items up as easy, hard, medium, following the alphabetical order of
   * their IDs.
   */
  @NonNull
  public final SmallFilterItemView freerideEasy;

  @NonNull
  public final SmallFilterItemView freerideHard;

  @NonNull
  public final SmallFilterItemView freerideMedium;

  /**
   * One of eleven LargeFilterItemView fields, each bound from an ID with the layer_ prefix; field
   * names are the camelCase form of those IDs.
   */
  @NonNull
  public final LargeFilterItemView layerAll;

  @NonNull
  public final LargeFilterItemView layerHotels;

  @NonNull
  public final LargeFilterItemView layerInfo;

  @NonNull
  public final LargeFilterItemView layerLifts;

  @NonNull
  public final LargeFilterItemView layerPatrols;

  @NonNull
  public final LargeFilterItemView layerRentals;

  @NonNull
  public final LargeFilterItemView layerRestaurants;

  @NonNull
  public final LargeFilterItemView layerSchools;

  @NonNull
  public final LargeFilterItemView layerShops;

  @NonNull
  public final LargeFilterItemView layerSlopes;

  @NonNull
  public final LargeFilterItemView layerWebcams;

  /**
   * Assigned from R.id.map_switcher, so that ID must name a Switcher in the layout or the typed
   * assignment throws ClassCastException.
   */
  @NonNull
  public final Switcher mapSwitcher;

  @NonNull
  public final HorizontalScrollView skialpDifficulty;

  @NonNull
  public final TextView skialpDifficultyHeader;

  @NonNull
  public final SmallFilterItemView skialpEasy;

  @NonNull
  public final SmallFilterItemView skialpHard;

  @NonNull
  public final SmallFilterItemView skialpMedium;

  /**
   * The slopes group has five small items instead of three, adding slopesFreeride and slopesSkialp
   * to easy, medium and hard.
   */
  @NonNull
  public final HorizontalScrollView slopesDifficulty;

  @NonNull
  public final TextView slopesDifficultyHeader;

  @NonNull
  public final SmallFilterItemView slopesEasy;

  @NonNull
  public final SmallFilterItemView slopesFreeride;

  @NonNull
  public final SmallFilterItemView slopesHard;

  @NonNull
  public final SmallFilterItemView slopesMedium;

  @NonNull
  public final SmallFilterItemView slopesSkialp;

  /**
   * Takes the 31 found views in the same order bind finds them; only bind calls it, so every
   * argument has already passed a null check.
   */
  private MapSheetFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView download,
      @NonNull LinearLayout filterContent, @NonNull HorizontalScrollView freerideDifficulty,
      @NonNull TextView freerideDifficultyHeader, @NonNull SmallFilterItemView freerideEasy,
      @NonNull SmallFilterItemView freerideHard, @NonNull SmallFilterItemView freerideMedium,
      @NonNull LargeFilterItemView layerAll, @NonNull LargeFilterItemView layerHotels,
      @NonNull LargeFilterItemView layerInfo, @NonNull LargeFilterItemView layerLifts,
      @NonNull LargeFilterItemView layerPatrols, @NonNull LargeFilterItemView layerRentals,
      @NonNull LargeFilterItemView layerRestaurants, @NonNull LargeFilterItemView layerSchools,
      @NonNull LargeFilterItemView layerShops, @NonNull LargeFilterItemView layerSlopes,
      @NonNull LargeFilterItemView layerWebcams, @NonNull Switcher mapSwitcher,
      @NonNull HorizontalScrollView skialpDifficulty, @NonNull TextView skialpDifficultyHeader,
      @NonNull SmallFilterItemView skialpEasy, @NonNull SmallFilterItemView skialpHard,
      @NonNull SmallFilterItemView skialpMedium, @NonNull HorizontalScrollView slopesDifficulty,
      @NonNull TextView slopesDifficultyHeader, @NonNull SmallFilterItemView slopesEasy,
      @NonNull SmallFilterItemView slopesFreeride, @NonNull SmallFilterItemView slopesHard,
      @NonNull SmallFilterItemView slopesMedium, @NonNull SmallFilterItemView slopesSkialp) {
    this.rootView = rootView;
    this.download = download;
    this.filterContent = filterContent;
    this.freerideDifficulty = freerideDifficulty;
    this.freerideDifficultyHeader = freerideDifficultyHeader;
    this.freerideEasy = freerideEasy;
    this.freerideHard = freerideHard;
    this.freerideMedium = freerideMedium;
    this.layerAll = layerAll;
    this.layerHotels = layerHotels;
    this.layerInfo = layerInfo;
    this.layerLifts = layerLifts;
    this.layerPatrols = layerPatrols;
    this.layerRentals = layerRentals;
    this.layerRestaurants = layerRestaurants;
    this.layerSchools = layerSchools;
    this.layerShops = layerShops;
    this.layerSlopes = layerSlopes;
    this.layerWebcams = layerWebcams;
    this.mapSwitcher = mapSwitcher;
    this.skialpDifficulty = skialpDifficulty;
    this.skialpDifficultyHeader = skialpDifficultyHeader;
    this.skialpEasy = skialpEasy;
    this.skialpHard = skialpHard;
    this.skialpMedium = skialpMedium;
    this.slopesDifficulty = slopesDifficulty;
    this.slopesDifficultyHeader = slopesDifficultyHeader;
    this.slopesEasy = slopesEasy;
    this.slopesFreeride = slopesFreeride;
    this.slopesHard = slopesHard;
    this.slopesMedium = slopesMedium;
    this.slopesSkialp = slopesSkialp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.map_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapSheetFilterBinding bind(@NonNull View rootView) {
    // Set before every search, so when a lookup returns null the error path below still knows
    // which ID failed.
    int id;
    // Each null check breaks to the shared throw after this block; that code is reached only by a
    // break, because the block ends with a return.
    missingId: {
      id = R.id.download;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is cast to the declared type on assignment.
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.filter_content;
      LinearLayout filterContent = ViewBindings.findChildViewById(rootView, id);
      if (filterContent == null) {
        break missingId;
      }

      id = R.id.freeride_difficulty;
      HorizontalScrollView freerideDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (freerideDifficulty == null) {
        break missingId;
      }

      id = R.id.freeride_difficulty_header;
      TextView freerideDifficultyHeader = ViewBindings.findChildViewById(rootView, id);
      if (freerideDifficultyHeader == null) {
        break missingId;
      }

      id = R.id.freeride_easy;
      SmallFilterItemView freerideEasy = ViewBindings.findChildViewById(rootView, id);
      if (freerideEasy == null) {
        break missingId;
      }

      id = R.id.freeride_hard;
      SmallFilterItemView freerideHard = ViewBindings.findChildViewById(rootView, id);
      if (freerideHard == null) {
        break missingId;
      }

      id = R.id.freeride_medium;
      SmallFilterItemView freerideMedium = ViewBindings.findChildViewById(rootView, id);
      if (freerideMedium == null) {
        break missingId;
      }

      // Example: if layer_hotels and slopes_easy are both absent, the break at layer_hotels fires
      // first and id keeps R.id.layer_hotels, so the message names only that one.
      id = R.id.layer_all;
      LargeFilterItemView layerAll = ViewBindings.findChildViewById(rootView, id);
      if (layerAll == null) {
        break missingId;
      }

      id = R.id.layer_hotels;
      LargeFilterItemView layerHotels = ViewBindings.findChildViewById(rootView, id);
      if (layerHotels == null) {
        break missingId;
      }

      id = R.id.layer_info;
      LargeFilterItemView layerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerInfo == null) {
        break missingId;
      }

      id = R.id.layer_lifts;
      LargeFilterItemView layerLifts = ViewBindings.findChildViewById(rootView, id);
      if (layerLifts == null) {
        break missingId;
      }

      id = R.id.layer_patrols;
      LargeFilterItemView layerPatrols = ViewBindings.findChildViewById(rootView, id);
      if (layerPatrols == null) {
        break missingId;
      }

      id = R.id.layer_rentals;
      LargeFilterItemView layerRentals = ViewBindings.findChildViewById(rootView, id);
      if (layerRentals == null) {
        break missingId;
      }

      id = R.id.layer_restaurants;
      LargeFilterItemView layerRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (layerRestaurants == null) {
        break missingId;
      }

      id = R.id.layer_schools;
      LargeFilterItemView layerSchools = ViewBindings.findChildViewById(rootView, id);
      if (layerSchools == null) {
        break missingId;
      }

      id = R.id.layer_shops;
      LargeFilterItemView layerShops = ViewBindings.findChildViewById(rootView, id);
      if (layerShops == null) {
        break missingId;
      }

      id = R.id.layer_slopes;
      LargeFilterItemView layerSlopes = ViewBindings.findChildViewById(rootView, id);
      if (layerSlopes == null) {
        break missingId;
      }

      id = R.id.layer_webcams;
      LargeFilterItemView layerWebcams = ViewBindings.findChildViewById(rootView, id);
      if (layerWebcams == null) {
        break missingId;
      }

      // Checked after every layer_ ID, so a layout missing both the switcher and a layer item
      // reports the layer item.
      id = R.id.map_switcher;
      Switcher mapSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (mapSwitcher == null) {
        break missingId;
      }

      id = R.id.skialp_difficulty;
      HorizontalScrollView skialpDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (skialpDifficulty == null) {
        break missingId;
      }

      id = R.id.skialp_difficulty_header;
      TextView skialpDifficultyHeader = ViewBindings.findChildViewById(rootView, id);
      if (skialpDifficultyHeader == null) {
        break missingId;
      }

      id = R.id.skialp_easy;
      SmallFilterItemView skialpEasy = ViewBindings.findChildViewById(rootView, id);
      if (skialpEasy == null) {
        break missingId;
      }

      id = R.id.skialp_hard;
      SmallFilterItemView skialpHard = ViewBindings.findChildViewById(rootView, id);
      if (skialpHard == null) {
        break missingId;
      }

      id = R.id.skialp_medium;
      SmallFilterItemView skialpMedium = ViewBindings.findChildViewById(rootView, id);
      if (skialpMedium == null) {
        break missingId;
      }

      // The slopes group is checked last; its lookups run only once every freeride, layer and
      // skialp ID was found.
      id = R.id.slopes_difficulty;
      HorizontalScrollView slopesDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (slopesDifficulty == null) {
        break missingId;
      }

      id = R.id.slopes_difficulty_header;
      TextView slopesDifficultyHeader = ViewBindings.findChildViewById(rootView, id);
      if (slopesDifficultyHeader == null) {
        break missingId;
      }

      id = R.id.slopes_easy;
      SmallFilterItemView slopesEasy = ViewBindings.findChildViewById(rootView, id);
      if (slopesEasy == null) {
        break missingId;
      }

      id = R.id.slopes_freeride;
      SmallFilterItemView slopesFreeride = ViewBindings.findChildViewById(rootView, id);
      if (slopesFreeride == null) {
        break missingId;
      }

      id = R.id.slopes_hard;
      SmallFilterItemView slopesHard = ViewBindings.findChildViewById(rootView, id);
      if (slopesHard == null) {
        break missingId;
      }

      id = R.id.slopes_medium;
      SmallFilterItemView slopesMedium = ViewBindings.findChildViewById(rootView, id);
      if (slopesMedium == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 31 views are non-null and construction can go ahead.
      id = R.id.slopes_skialp;
      SmallFilterItemView slopesSkialp = ViewBindings.findChildViewById(rootView, id);
      if (slopesSkialp == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is reported after all lookups
      // rather than before them.
      return new MapSheetFilterBinding((LinearLayout) rootView, download, filterContent,
          freerideDifficulty, freerideDifficultyHeader, freerideEasy, freerideHard, freerideMedium,
          layerAll, layerHotels, layerInfo, layerLifts, layerPatrols, layerRentals, layerRestaurants,
          layerSchools, layerShops, layerSlopes, layerWebcams, mapSwitcher, skialpDifficulty,
          skialpDifficultyHeader, skialpEasy, skialpHard, skialpMedium, slopesDifficulty,
          slopesDifficultyHeader, slopesEasy, slopesFreeride, slopesHard, slopesMedium,
          slopesSkialp);
    }
    // Gives a name of the form package:id/entry, ending in id/layer_hotels in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException, so callers that handle binding errors must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
