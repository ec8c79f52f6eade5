/*
 * Runs a four-step onboarding walkthrough in a ViewPager whose pages come from UserGuideAdapter.
 * Swiping is blocked, so the previous and next buttons are the only way to move. Each page change
 * reaches onPageSelected, which uses the pager's current index to refresh the previous button's
 * look, the next button's label and the step title. Views must be bound before setupPager, and
 * setupPager must run before the first update, because the page checks read both the pager and its
 * adapter. Pressing next on the last page opens the survey list instead of advancing.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.oldscreens.BaseActivity;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListActivity;
import com.fenvelia.brewsurvey.utils.Ui;

public class UserGuideActivity extends BaseActivity {
  @BindView(R.id.user_guide_pager)
  public ViewPager userGuidePager;
  @BindView(R.id.user_guide_position)
  public AppCompatTextView titleView;  //Shows the current step
  @BindView(R.id.previous_button)
  public Button previousButton;
  @BindView(R.id.next_button)
  public Button nextButton;
  @BindView(R.id.user_guide_toolbar)
  public Toolbar toolbar;

  public UserGuideAdapter adapter;

  /**
   * Passes no extras, so the pager starts at index 0.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, UserGuideActivity.class);
    context.startActivity(intent);
  }

  public final void setupPager() {
    adapter = new UserGuideAdapter(getSupportFragmentManager());
    userGuidePager.setAdapter(adapter);
    // Lets pages draw into the pager's padding instead of being clipped at its edge.
    userGuidePager.setClipToPadding(false);
    // The listener is a field initializer, so it already exists here even though it is declared
    // further down.
    userGuidePager.addOnPageChangeListener(pageChangeListener);
    //Override on touch so that the user cannot swipe
    userGuidePager.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch, so the pager never sees a drag; setCurrentItem
        // calls from the buttons still change pages.
        return true;
      }
    });
  }

  public boolean isFirstPage() {
    // True only at index 0, since a pager index is never negative.
    return userGuidePager.getCurrentItem() < 1;
  }

  public boolean isLastPage() {
    // Reads the adapter, so it can be called only after setupPager; with four pages it is true at
    // index 3.
    return userGuidePager.getCurrentItem() == adapter.getCount() - 1;
  }

  @OnClick(R.id.next_button)
  public void nextPressEvent() {
    // Advances while the index is below 3; at 3, the last of the adapter's four pages, it opens
    // the survey list instead.
    if (userGuidePager.getCurrentItem() < 3) {
      userGuidePager.setCurrentItem(userGuidePager.getCurrentItem() + 1);
    } else {
      SurveyListActivity.start(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyOrientation();
    setContentView(R.layout.user_guide_activity);
    // Binding has to follow setContentView, which creates the views, and come before setupPager,
    // which uses the bound pager.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    setupPager();
    // Sets the buttons and title once here, for the starting page at index 0.
    updateButtons();
    updateTitle();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.menu_user_guide, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Close finishes the activity, but the item is still passed to super, whose return value
    // becomes the result.
    if (id == R.id.action_close) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.previous_button)
  public void previousPressEvent() {
    // The guard keeps the first page from moving to index -1.
    if (userGuidePager.getCurrentItem() > 0) {
      userGuidePager.setCurrentItem(userGuidePager.getCurrentItem() - 1);
    }
  }

  /**
   * Only onPageSelected does work. It fires when a button's setCurrentItem actually changes the
   * index, and not for the initial page.
   */
  public ViewPager.OnPageChangeListener pageChangeListener =
      new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          refreshButtons(UserGuideActivity.this);
          refreshTitle(UserGuideActivity.this);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
      };

  /**
   * greys out the previous button on the first page and relabels the next button on the last page
   */
  public static void refreshButtons(UserGuideActivity activity) {
    activity.updateButtons();
  }

  /**
   * On the first page the previous button stays clickable; only its colour and background change,
   * and the guard in previousPressEvent makes the press do nothing.
   */
  public final void updateButtons() {
    if (isFirstPage()) {
      previousButton.setTextColor(Ui.getColor(this, R.color.user_guide_disabled));
      Ui.setBackground(previousButton, this, R
          .drawable.button_rounded_corners_white_disabled);
    } else {
      previousButton.setTextColor(Ui.getColor(this, R.color.app_color));
      Ui.setBackground(previousButton, this, R.drawable.button_rounded_corners_white);
    }
    if (isLastPage()) {
      // On the last page the label switches to a start action, matching nextPressEvent opening the
      // survey list.
      nextButton.setText(getResources().getString(R.string.guide_get_started));
    } else {
      nextButton.setText(getResources().getString(R.string.user_guide_next));
    }
  }

  public static void refreshTitle(UserGuideActivity activity) {
    activity.updateTitle();
  }

  public final void updateTitle() {
    // The step number is one-based: at index 2 the format string is filled with 3.
    titleView.setText(getString(R.string.user_guide_step, userGuidePager.getCurrentItem() + 1));
  }
}
