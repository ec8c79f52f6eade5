/*
 * Base for the older screens: sets up the window ahead of creation, and offers helpers that hide
 * the soft keyboard and lock portrait when a boolean resource asks for it.
 */
package com.fenvelia.brewsurvey.ui.oldscreens;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.utils.Ui;

public abstract class BaseActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {

    Ui.setupWindow(this);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  public void hideKeyboard() {
    View view = getCurrentFocus();
    // Only a focused EditText has its keyboard hidden; with no focused view, or a focused view of
    // another type, nothing happens.
    if (view instanceof EditText) {
      EditText editText = (EditText) view;
      InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
      inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
  }

  public final boolean shouldForcePortrait() {
    // Read from resources, so the value can differ by device configuration through resource
    // qualifiers.
    return getResources().getBoolean(R.bool.orientation_value);
  }

  public void applyOrientation() {
    // When false, the requested orientation is left as it was, not reset.
    if (shouldForcePortrait()) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }
}
