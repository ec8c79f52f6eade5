// Stands in for com.evrencoskun.tableview's ITableViewListener (library com.evrencoskun.library:tableview,
// which no registry serves). A small local replacement with only what this app uses.
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

/** Receives taps and long presses on the table's cells and headers (see TableView). */
public interface ITableViewListener {

    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}
