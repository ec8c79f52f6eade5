/*
 * Supplies the guide pages to the pager, one fragment per Pages constant, in declaration order.
 * Each constant carries an icon, a description and a title resource id. These ids are passed into
 * a new UserGuideFragment when the pager asks for that position.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.fenvelia.brewsurvey.R;

public class UserGuideAdapter extends FragmentStatePagerAdapter {

  /**
   * Declaration order is page order: each constant's ordinal equals its pager position.
   */
  public enum Pages {
    STEP_1(R.drawable.ic_create_survey, R.string.guide_step1_content, R.string.guide_create_a_survey),
    STEP_2(R.drawable.ic_publish_survey, R.string.guide_step2_content, R.string.guide_publish_survey),
    STEP_3(R.drawable.ic_collect_response, R.string.guide_step3_content, R.string.guide_collect_response),
    STEP_4(R.drawable.ic_view_reports,R.string.guide_step4_content,R.string.guide_view_report);

    public int iconResId;
    public int descriptionResId;
    public int titleResId;

    Pages(int iconResId, int descriptionResId, int titleResId) {
      this.iconResId = iconResId;
      this.descriptionResId = descriptionResId;
      this.titleResId = titleResId;
    }

    public UserGuideFragment createFragment() {
      return UserGuideFragment.newInstance(iconResId, descriptionResId, titleResId);
    }
  }

  public UserGuideAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public int getCount() {
    // The count follows the enum, so it is 4 here; the activity's isLastPage relies on it.
    return Pages.values().length;
  }

  @Override
  public Fragment getItem(int position) {
    // Builds a fresh fragment on every call; a position outside 0 to 3 throws
    // ArrayIndexOutOfBoundsException.
    return Pages.values()[position].createFragment();
  }
}
