/*
 * Shows the enrollment-key guide as a modal bottom sheet: setupDialog inflates the layout into the
 * dialog, wires the close button, and attaches a callback to the sheet's BottomSheetBehavior so
 * that dragging the sheet to hidden also dismisses the fragment.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenvelia.brewsurvey.R;

/**
 * Bottom Sheet with guide how to get enrollment key.
 */
public class BottomSheetEnrollmentFragment extends BottomSheetDialogFragment {

    /**
     * Dismisses the fragment once the sheet reaches STATE_HIDDEN, so a swiped-away sheet does not
     * leave an empty dialog behind; slide offsets are ignored.
     */
    public BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                BottomSheetEnrollmentFragment.this.dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    private void dismissSheet(View view) {
        dismiss();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.enrollment_bottom_sheet, null);
        dialog.setContentView(contentView);

        ImageView dismiss = contentView.findViewById(R.id.button_dismiss);
        dismiss.setOnClickListener(view -> dismissSheet(view));

        // The parent of contentView exists only after setContentView above; its CoordinatorLayout
        // params carry the sheet behavior, which is null-checked and type-checked before the
        // callback is set.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }
}
