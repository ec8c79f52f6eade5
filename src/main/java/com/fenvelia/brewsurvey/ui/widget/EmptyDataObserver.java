/*
 * Keeps a RecyclerView and its empty-state TextView in step, showing exactly one of them depending
 * on whether the adapter has zero items. The check runs once on construction and again on each
 * change, insertion or removal callback. The constructor does not register the observer with the
 * adapter.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

/*
* Used to observe data change in RecyclerView Adapter and auto display/hide empty view
* */
public class EmptyDataObserver extends RecyclerView.AdapterDataObserver{
    public RecyclerView recyclerView;
    public TextView emptyView;

    public EmptyDataObserver(RecyclerView recyclerView, TextView emptyView) {
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;

        // now check if data set is empty
        checkIfListEmpty();
    }

    /**
     * With no adapter attached, nothing changes and both views keep their current visibility;
     * because the constructor runs this check, the adapter should be set first.
     */
    public final void checkIfListEmpty(){
        if(recyclerView.getAdapter() != null){
            boolean isEmpty = recyclerView.getAdapter().getItemCount() == 0;
            Timber.d("Debug - EmptyDataObserver$checkIfListEmpty %s", isEmpty);
            emptyView.setVisibility((isEmpty ? View.VISIBLE : View.GONE));
            recyclerView.setVisibility(isEmpty ? View.GONE: View.VISIBLE);
        }
    }

    @Override
    public void onChanged() {
        Timber.d("Debug - EmptyDataObserver$onChanged");
        checkIfListEmpty();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        Timber.d("Debug - EmptyDataObserver$onItemRangeInserted");
        checkIfListEmpty();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        Timber.d("Debug - EmptyDataObserver$onItemRangeRemoved");
        checkIfListEmpty();
    }
}
