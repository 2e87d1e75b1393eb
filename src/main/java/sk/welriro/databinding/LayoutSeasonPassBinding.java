/*
 * Binds the season-pass layout, whose root must be a LinearLayout, to typed fields for its banner
 * image, Material button, description and title. inflate creates the view tree and hands its root
 * to bind. bind finds the four children by id in declaration order and constructs the binding only
 * when all are present; otherwise it throws with the resource name of the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.welriro.R;

public final class LayoutSeasonPassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final MaterialButton seasonButton;

  @NonNull
  public final TextView seasonDescription;

  @NonNull
  public final TextView seasonTitle;

  private LayoutSeasonPassBinding(@NonNull LinearLayout rootView, @NonNull ImageView bannerImg,
      @NonNull MaterialButton seasonButton, @NonNull TextView seasonDescription,
      @NonNull TextView seasonTitle) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.seasonButton = seasonButton;
    this.seasonDescription = seasonDescription;
    this.seasonTitle = seasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeasonPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeasonPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root even when parent is
    // given, which is what bind expects; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_season_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeasonPassBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path below reports exactly the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.bannerImg;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.seasonButton;
      // The lookup result is assigned straight to MaterialButton, so a view with this id of an
      // incompatible class throws ClassCastException here rather than the missing-view error.
      MaterialButton seasonButton = ViewBindings.findChildViewById(rootView, id);
      if (seasonButton == null) {
        break missingId;
      }

      id = R.id.seasonDescription;
      TextView seasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (seasonDescription == null) {
        break missingId;
      }

      id = R.id.seasonTitle;
      TextView seasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root and happens only after all four children are
      // found.
      return new LayoutSeasonPassBinding((LinearLayout) rootView, bannerImg, seasonButton,
          seasonDescription, seasonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
