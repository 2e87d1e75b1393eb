/*
 * Wraps the resort_section_livecams layout: a ConstraintLayout root with a RecyclerListView, a
 * title TextView and an embedded item that has its own binding. The inflate overloads build the
 * layout and hand its root to bind. bind resolves each child once, and for the embedded item it
 * delegates to ItemLivecamHorizontalBinding.bind. All fields are final and set only by the private
 * constructor.
 */
package sk.welriro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gr.RecyclerListView;

import sk.welriro.R;

public final class ResortSectionLivecamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerListView liveCamsRecycler;

  @NonNull
  public final TextView liveCamsTitle;

  /**
   * This is a nested binding, not a view. Its own getRoot gives the singleCam view, and its fields
   * give that item's children.
   */
  @NonNull
  public final ItemLivecamHorizontalBinding singleCam;

  private ResortSectionLivecamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerListView liveCamsRecycler, @NonNull TextView liveCamsTitle,
      @NonNull ItemLivecamHorizontalBinding singleCam) {
    this.rootView = rootView;
    this.liveCamsRecycler = liveCamsRecycler;
    this.liveCamsTitle = liveCamsTitle;
    this.singleCam = singleCam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResortSectionLivecamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResortSectionLivecamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the parent only provides layout parameters. A
    // true flag with a null parent fails in parent.addView.
    View root = inflater.inflate(R.layout.resort_section_livecams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResortSectionLivecamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each lookup, so after a break it names the first missing view.
    // The lookup order is liveCamsRecycler, liveCamsTitle, singleCam.
    missingId: {
      id = R.id.liveCamsRecycler;
      RecyclerListView liveCamsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveCamsRecycler == null) {
        break missingId;
      }

      id = R.id.liveCamsTitle;
      TextView liveCamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveCamsTitle == null) {
        break missingId;
      }

      id = R.id.singleCam;
      View singleCam = ViewBindings.findChildViewById(rootView, id);
      if (singleCam == null) {
        break missingId;
      }
      // Runs only after singleCam is found. Any child missing inside that item is reported by
      // ItemLivecamHorizontalBinding.bind itself, not by the message below.
      ItemLivecamHorizontalBinding binding_singleCam = ItemLivecamHorizontalBinding.bind(singleCam);

      return new ResortSectionLivecamsBinding((ConstraintLayout) rootView, liveCamsRecycler,
          liveCamsTitle, binding_singleCam);
    }
    // Converts the id left by the failed lookup into its resource name and throws
    // NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
