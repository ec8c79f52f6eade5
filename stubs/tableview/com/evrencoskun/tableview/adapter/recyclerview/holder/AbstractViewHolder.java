// Stands in for com.evrencoskun.tableview's AbstractViewHolder (library com.evrencoskun.library:tableview,
// which no registry serves). A small local replacement with only what this app uses.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base holder for every header and cell view the table adapter creates. */
public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
