/*
 * Wires UserGuideActivity's views and click handlers from a root view, and undoes that wiring on
 * unbind. The constructor looks up each required view by id and casts it to its field's type. It
 * attaches debounced listeners that call previousPressEvent and nextPressEvent. The two clickable
 * views are also kept here so unbind can detach their listeners; unbind may run only once.
 */
package com.fenvelia.brewsurvey.ui.userguide;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class UserGuideActivity_ViewBinding implements Unbinder {
  public UserGuideActivity target;

  public View previousButtonView;
  public View nextButtonView;

  public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
    this.target = target;

    // A missing id or a wrong type throws right away, and the quoted text names the field in that
    // error.
    target.userGuidePager = Utils.findRequiredViewAsType(source, R.id.user_guide_pager, "field 'userGuidePager'", ViewPager.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.user_guide_position, "field 'titleView'", AppCompatTextView.class);
    // The raw view is kept apart from the typed field, so its listener can still be removed in
    // unbind after the target's fields are cleared.
    previousButtonView = Utils.findRequiredView(source, R.id.previous_button, "field 'previousButton' and method 'previousPressEvent'");
    target.previousButton = Utils.castView(previousButtonView, R.id.previous_button, "field 'previousButton'", Button.class);
    // The debounced listener drops a repeat click that arrives before the first one is handled, so
    // a double tap cannot move two pages.
    previousButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.previousPressEvent();
      }
    });
    nextButtonView = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'nextPressEvent'");
    target.nextButton = Utils.castView(nextButtonView, R.id.next_button, "field 'nextButton'", Button.class);
    nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        target.nextPressEvent();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_guide_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserGuideActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.userGuidePager = null;
    target.titleView = null;
    target.previousButton = null;
    target.nextButton = null;
    target.toolbar = null;

    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
