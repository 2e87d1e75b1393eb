/*
 * Gives typed access to the views of the activity_live_cam layout, four of whose children are
 * included sub-layouts. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up every required child by ID in a fixed order and wraps each included one in its own
 * binding class. The first view found missing stops bind with an exception naming it, and the root
 * is cast to CoordinatorLayout only once all fifteen lookups succeed.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ActivityLiveCamBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the view it was given, not to a looked-up child.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerListView cameraRecyclerView;

  @NonNull
  public final NoResultsBinding error;

  /**
   * A second PlayerLayoutBinding, separate from player; each is bound to the subtree found under
   * its own ID.
   */
  @NonNull
  public final PlayerLayoutBinding fullscreenPlayer;

  @NonNull
  public final FrameLayout listContent;

  @NonNull
  public final TextView liveAltitude;

  @NonNull
  public final ConstraintLayout liveCamDetail;

  @NonNull
  public final TextView liveCamName;

  @NonNull
  public final TextView liveTemperature;

  @NonNull
  public final ImageView liveWeatherIcon;

  @NonNull
  public final PlayerLayoutBinding player;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DetailToolbarLayoutBinding toolbar;

  @NonNull
  public final LinearLayout weather;

  /**
   * Private; bind calls it only after every lookup has returned a view, so no argument is null
   * here.
   */
  private ActivityLiveCamBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull RecyclerListView cameraRecyclerView, @NonNull NoResultsBinding error,
                                 @NonNull PlayerLayoutBinding fullscreenPlayer,
                                 @NonNull FrameLayout listContent, @NonNull TextView liveAltitude,
                                 @NonNull ConstraintLayout liveCamDetail, @NonNull TextView liveCamName,
                                 @NonNull TextView liveTemperature, @NonNull ImageView liveWeatherIcon,
                                 @NonNull PlayerLayoutBinding player, @NonNull LinearLayout playerContainer,
                                 @NonNull NestedScrollView scrollView,
                                 @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                 @NonNull DetailToolbarLayoutBinding toolbar, @NonNull LinearLayout weather) {
    this.rootView = rootView;
    this.cameraRecyclerView = cameraRecyclerView;
    this.error = error;
    this.fullscreenPlayer = fullscreenPlayer;
    this.listContent = listContent;
    this.liveAltitude = liveAltitude;
    this.liveCamDetail = liveCamDetail;
    this.liveCamName = liveCamName;
    this.liveTemperature = liveTemperature;
    this.liveWeatherIcon = liveWeatherIcon;
    this.player = player;
    this.playerContainer = playerContainer;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.weather = weather;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCamBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root has no parent-derived layout params and
    // stays unattached until the caller adds it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCamBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater give the root the parent's kind of
    // layout params. Attaching happens in the next step, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.activity_live_cam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before the lookup means a break leaves id holding the one view that was
      // missing, which the code after the block turns into the message.
      id = R.id.cameraRecyclerView;
      RecyclerListView cameraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecyclerView == null) {
        break missingId;
      }

      id = R.id.error;
      // Included layouts are fetched as a plain View and handed to NoResultsBinding.bind at once.
      // Anything that call throws therefore surfaces before the later lookups run.
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      NoResultsBinding binding_error = NoResultsBinding.bind(error);

      id = R.id.fullscreenPlayer;
      View fullscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPlayer == null) {
        break missingId;
      }
      // Uses the same binding class as player below, applied to the different subtree found under
      // R.id.fullscreenPlayer.
      PlayerLayoutBinding binding_fullscreenPlayer = PlayerLayoutBinding.bind(fullscreenPlayer);

      id = R.id.listContent;
      FrameLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.liveAltitude;
      TextView liveAltitude = ViewBindings.findChildViewById(rootView, id);
      if (liveAltitude == null) {
        break missingId;
      }

      id = R.id.liveCamDetail;
      ConstraintLayout liveCamDetail = ViewBindings.findChildViewById(rootView, id);
      if (liveCamDetail == null) {
        break missingId;
      }

      id = R.id.liveCamName;
      TextView liveCamName = ViewBindings.findChildViewById(rootView, id);
      if (liveCamName == null) {
        break missingId;
      }

      id = R.id.liveTemperature;
      TextView liveTemperature = ViewBindings.findChildViewById(rootView, id);
      if (liveTemperature == null) {
        break missingId;
      }

      id = R.id.liveWeatherIcon;
      ImageView liveWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveWeatherIcon == null) {
        break missingId;
      }

      id = R.id.player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      PlayerLayoutBinding binding_player = PlayerLayoutBinding.bind(player);

      id = R.id.playerContainer;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // DetailToolbarLayoutBinding here, whereas the lifts screen binds its toolbar through
      // ListToolbarFilterLayoutBinding.
      DetailToolbarLayoutBinding binding_toolbar = DetailToolbarLayoutBinding.bind(toolbar);

      id = R.id.weather;
      LinearLayout weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes last, so a root of another type holding all fifteen
      // children passes every lookup and then fails with ClassCastException.
      return new ActivityLiveCamBinding((CoordinatorLayout) rootView, cameraRecyclerView, binding_error,
          binding_fullscreenPlayer, listContent, liveAltitude, liveCamDetail, liveCamName,
          liveTemperature, liveWeatherIcon, binding_player, playerContainer, scrollView,
          swipeRefreshLayout, binding_toolbar, weather);
    }
    // Message carries the full resource name, e.g. "sk.welriro:id/fullscreenPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
