// Stands in for com.evrencoskun.tableview's ColumnHeaderLayoutManager (library com.evrencoskun.library:tableview,
// which no registry serves). A small local replacement with only what this app uses.
package com.evrencoskun.tableview.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Lays the column headers out in one horizontal line. */
public class ColumnHeaderLayoutManager extends LinearLayoutManager {

    public ColumnHeaderLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }
}
