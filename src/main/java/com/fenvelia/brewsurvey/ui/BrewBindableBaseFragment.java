package com.fenvelia.brewsurvey.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Fragment whose view is inflated from the data-binding layout given by getLayoutResId.
 */
public abstract class BrewBindableBaseFragment extends BrewBaseFragment {

    /**
     * Returns the data binding object inflated in {@link #onCreateView}.
     * @return an instance of the data binding object for the UI created for this fragment or null.
     */
    public ViewDataBinding getBinding() {
        return binding;
    }

    public ViewDataBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        final View view = binding.getRoot();
        // Binds ButterKnife before the view is returned, so views are ready by onViewCreated.
        onPrepareFragment(view);
        return view;
    }
}
