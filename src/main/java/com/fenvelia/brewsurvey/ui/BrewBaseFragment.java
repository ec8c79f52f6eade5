/*
 * Publishes the fragment lifecycle as FragmentEvent values so that RxJava streams composed with
 * getLifecycleTransformer end at the matching teardown event. The ButterKnife binding is created
 * in onPrepareFragment and released in onDestroyView, so onPrepareFragment must run before the
 * view is destroyed. Setup events are emitted after the superclass call and teardown events before
 * it.
 */
package com.fenvelia.brewsurvey.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvelia.brewsurvey.mvp.BrewSupportFragment;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Abstract base class to provide {@link BrewSupportFragment} subclasses with commonly used things like
 * {@link ButterKnife} and {@link LifecycleTransformer} to support RxJava
 */
public abstract class BrewBaseFragment extends BrewSupportFragment {

    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Null until onPrepareFragment runs; onDestroyView dereferences it without a check.
     */
    public Unbinder unbinder;

    @Override
    public final <T> LifecycleTransformer<T> getLifecycleTransformer() {
        // The stream ends at the event paired with the latest one. For example, a stream composed
        // after CREATE_VIEW completes at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();
        // CREATE comes from onFragmentCreated rather than onCreate, so its timing follows that
        // hook of the superclass.
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Bound view fields are cleared before DESTROY_VIEW is published. Calling unbind twice on
        // one Unbinder throws IllegalStateException.
        unbinder.unbind();
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onPrepareFragment(View view) {
        super.onPrepareFragment(view);
        // BrewBindableBaseFragment calls this from onCreateView with the data binding root, which
        // is the view the ButterKnife lookups search.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }


    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted after super, once the view exists.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }
}
