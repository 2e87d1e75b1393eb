/*
 * Binds the player_layout hierarchy: a FrameLayout root holding a PlayerView, a cover image, an
 * error container, a ProgressBar and a controls subtree. bind looks up each child by id and wraps
 * the controls subtree in its own PlayerControlsBinding, so the nested views are reached through
 * controller. A missing id anywhere, inside the controls or outside them, ends binding with a
 * NullPointerException naming that id.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import sk.welriro.R;

public final class PlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the controls subtree, not a View; use controller.getRoot() to get the
   * LinearLayout itself.
   */
  @NonNull
  public final PlayerControlsBinding controller;

  @NonNull
  public final ImageView playerCover;

  @NonNull
  public final LinearLayout playerError;

  @NonNull
  public final ProgressBar videoLoading;

  @NonNull
  public final PlayerView videoPlayer;

  private PlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerControlsBinding controller, @NonNull ImageView playerCover,
      @NonNull LinearLayout playerError, @NonNull ProgressBar videoLoading,
      @NonNull PlayerView videoPlayer) {
    this.rootView = rootView;
    this.controller = controller;
    this.playerCover = playerCover;
    this.playerError = playerError;
    this.videoLoading = videoLoading;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controller;
      // Fetched as a plain View because its type is checked by the nested bind, which casts it to
      // LinearLayout.
      View controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }
      // Runs before the remaining lookups; if the subtree lacks fullscreen, the exception thrown
      // inside names fullscreen, and playerCover and the rest are never searched.
      PlayerControlsBinding binding_controller = PlayerControlsBinding.bind(controller);

      // id is reassigned after the nested bind, so later failures again report this layout's own
      // ids.
      id = R.id.playerCover;
      ImageView playerCover = ViewBindings.findChildViewById(rootView, id);
      if (playerCover == null) {
        break missingId;
      }

      id = R.id.playerError;
      LinearLayout playerError = ViewBindings.findChildViewById(rootView, id);
      if (playerError == null) {
        break missingId;
      }

      id = R.id.videoLoading;
      ProgressBar videoLoading = ViewBindings.findChildViewById(rootView, id);
      if (videoLoading == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new PlayerLayoutBinding((FrameLayout) rootView, binding_controller, playerCover,
          playerError, videoLoading, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
