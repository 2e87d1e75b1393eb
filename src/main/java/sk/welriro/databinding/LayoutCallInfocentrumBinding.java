/*
 * Binds the layout_call_infocentrum layout, a LinearLayout root with an image view infoCentreCall
 * and a text view infoCentreName. Both inflate methods end in bind, which looks up the two
 * children in that order and throws on the first one absent. The root is kept only for getRoot.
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

import sk.welriro.R;

public final class LayoutCallInfocentrumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoCentreCall;

  @NonNull
  public final TextView infoCentreName;

  private LayoutCallInfocentrumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView infoCentreCall, @NonNull TextView infoCentreName) {
    this.rootView = rootView;
    this.infoCentreCall = infoCentreCall;
    this.infoCentreName = infoCentreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallInfocentrumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallInfocentrumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added to it below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_call_infocentrum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallInfocentrumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.infoCentreCall;
      // infoCentreCall is checked first, so when both children are missing the message names
      // infoCentreCall only.
      ImageView infoCentreCall = ViewBindings.findChildViewById(rootView, id);
      if (infoCentreCall == null) {
        break missingId;
      }

      id = R.id.infoCentreName;
      TextView infoCentreName = ViewBindings.findChildViewById(rootView, id);
      if (infoCentreName == null) {
        break missingId;
      }

      // Cast happens after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutCallInfocentrumBinding((LinearLayout) rootView, infoCentreCall,
          infoCentreName);
    }
    // getResourceName gives the full package:type/entry name for the id left by the failed lookup,
    // for example R.id.infoCentreName when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
