/*
 * Shows one guide step as an image, a title and a description, each given by a resource id.
 * newInstance stores the three ids in the fragment's arguments, and onCreate reads them back into
 * fields. onCreateView then binds the views and fills them. For this to work, the ids must be
 * supplied through newInstance.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;

public class UserGuideFragment extends Fragment {
  @BindView(R.id.user_guide_image_view)
  public ImageView userGuideImageView;
  @BindView(R.id.user_guide_text_view)
  public TextView userGuideDescriptionTextView;
  @BindView(R.id.user_step_title)
  public TextView userStepTitle;

  public int imageResId;
  public int descriptionResId;
  public int titleResId;

  /**
   * Keeping the ids in arguments, not constructor parameters, lets the framework restore them when
   * it recreates the fragment.
   */
  public static UserGuideFragment newInstance(int imageResId, int descriptionResId, int titleResId) {
    UserGuideFragment fragment = new UserGuideFragment();
    Bundle args = new Bundle();
    args.putInt("imageDrawableId", imageResId);
    args.putInt("textDescriptionId", descriptionResId);
    args.putInt("userTitleId", titleResId);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments the three ids keep their default 0. The keys below must match those
    // written in newInstance, since a missing key also reads as 0.
    if (getArguments() != null) {
      imageResId = getArguments().getInt("imageDrawableId");
      descriptionResId = getArguments().getInt("textDescriptionId");
      titleResId = getArguments().getInt("userTitleId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToRoot is false because the pager adds the returned view itself.
    View view = inflater.inflate(R.layout.fragment_user_guide, container, false);
    // Binding must come before the setters below, which use the bound fields.
    ButterKnife.bind(this, view);
    userGuideImageView.setImageResource(imageResId);
    // getText keeps any styling in the string resource, which getString would drop.
    userGuideDescriptionTextView.setText(getContext().getResources().getText(descriptionResId));
    userStepTitle.setText(getContext().getResources().getText(titleResId));
    return view;
  }
}
