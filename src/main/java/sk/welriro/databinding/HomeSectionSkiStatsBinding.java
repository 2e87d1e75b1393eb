/*
 * Holds typed references to every required view of the home_section_ski_stats layout, so callers
 * can fill the ski statistics card without repeated lookups. Both inflate overloads inflate the
 * layout and then hand the view to bind; a caller that already has the inflated view can call bind
 * directly. bind resolves each child by ID in a fixed order and builds the holder only when all
 * lookups succeed. The first missing child stops the process with a NullPointerException that
 * names its ID. The root must be a CardView, because it is cast and stored both as the root and as
 * statsRoot.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * All fields are final and are set once in the private constructor, so bind and the inflate
 * overloads are the only ways to get an instance.
 */
public final class HomeSectionSkiStatsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView endDistance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView myAllStats;

  @NonNull
  public final TextView nextTargetText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView rules;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout skiStatsRoot;

  @NonNull
  public final TextView skiStatus;

  @NonNull
  public final TextView startDistance;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * statsRoot and getRoot() return the identical CardView.
   */
  @NonNull
  public final CardView statsRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userDistance;

  @NonNull
  public final TextView userElevation;

  @NonNull
  public final TextView userSkierDays;

  /**
   * Private, so an instance exists only after bind has found every child; it just stores the
   * references it receives.
   */
  private HomeSectionSkiStatsBinding(@NonNull CardView rootView, @NonNull TextView endDistance,
      @NonNull ImageView image, @NonNull TextView myAllStats, @NonNull TextView nextTargetText,
      @NonNull ProgressBar progress, @NonNull TextView rules, @NonNull View separator,
      @NonNull LinearLayout skiStatsRoot, @NonNull TextView skiStatus,
      @NonNull TextView startDistance, @NonNull CardView statsRoot, @NonNull TextView title,
      @NonNull TextView userDistance, @NonNull TextView userElevation,
      @NonNull TextView userSkierDays) {
    this.rootView = rootView;
    this.endDistance = endDistance;
    this.image = image;
    this.myAllStats = myAllStats;
    this.nextTargetText = nextTargetText;
    this.progress = progress;
    this.rules = rules;
    this.separator = separator;
    this.skiStatsRoot = skiStatsRoot;
    this.skiStatus = skiStatus;
    this.startDistance = startDistance;
    this.statsRoot = statsRoot;
    this.title = title;
    this.userDistance = userDistance;
    this.userElevation = userElevation;
    this.userSkierDays = userSkierDays;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionSkiStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionSkiStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. This lets the parent supply
    // layout params while inflate still returns the inflated view rather than the parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.home_section_ski_stats, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView fails on the null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionSkiStatsBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so the error path after the block can report exactly
    // which view was missing.
    int id;
    // The labeled block gives a single exit: any break skips the return and falls through to the
    // error report below it.
    missingId: {
      id = R.id.endDistance;
      TextView endDistance = ViewBindings.findChildViewById(rootView, id);
      if (endDistance == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.myAllStats;
      TextView myAllStats = ViewBindings.findChildViewById(rootView, id);
      if (myAllStats == null) {
        break missingId;
      }

      id = R.id.nextTargetText;
      TextView nextTargetText = ViewBindings.findChildViewById(rootView, id);
      if (nextTargetText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rules;
      TextView rules = ViewBindings.findChildViewById(rootView, id);
      if (rules == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.skiStatsRoot;
      LinearLayout skiStatsRoot = ViewBindings.findChildViewById(rootView, id);
      if (skiStatsRoot == null) {
        break missingId;
      }

      id = R.id.ski_status;
      TextView skiStatus = ViewBindings.findChildViewById(rootView, id);
      if (skiStatus == null) {
        break missingId;
      }

      id = R.id.startDistance;
      TextView startDistance = ViewBindings.findChildViewById(rootView, id);
      if (startDistance == null) {
        break missingId;
      }

      // The root itself serves as statsRoot, so it needs neither a lookup nor a null check. If the
      // root is not a CardView, this line throws ClassCastException instead of the
      // NullPointerException used for missing children.
      CardView statsRoot = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userDistance;
      TextView userDistance = ViewBindings.findChildViewById(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.userElevation;
      TextView userElevation = ViewBindings.findChildViewById(rootView, id);
      if (userElevation == null) {
        break missingId;
      }

      id = R.id.userSkierDays;
      TextView userSkierDays = ViewBindings.findChildViewById(rootView, id);
      if (userSkierDays == null) {
        break missingId;
      }

      // Reached only when every lookup above has returned non-null.
      return new HomeSectionSkiStatsBinding((CardView) rootView, endDistance, image, myAllStats,
          nextTargetText, progress, rules, separator, skiStatsRoot, skiStatus, startDistance,
          statsRoot, title, userDistance, userElevation, userSkierDays);
    }
    // getResourceName turns the numeric ID into its full package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
