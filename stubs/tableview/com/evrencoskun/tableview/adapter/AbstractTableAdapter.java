// Stands in for com.evrencoskun.tableview's AbstractTableAdapter (library com.evrencoskun.library:tableview,
// which no registry serves). A small local replacement with only what this app uses.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the table's items (column headers CH, row headers RH, and one list of cells C per row) and
 * feeds them to the TableView's RecyclerViews. Subclasses create and bind the views.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;

    private List<CH> columnHeaderItems = new ArrayList<>();
    private List<RH> rowHeaderItems = new ArrayList<>();
    private List<List<C>> cellItems = new ArrayList<>();

    private final HeaderAdapter columnHeaderAdapter = new HeaderAdapter(true);
    private final HeaderAdapter rowHeaderAdapter = new HeaderAdapter(false);
    private final CellRecyclerViewAdapter cellAdapter = new CellRecyclerViewAdapter();

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItem, int columnPosition, int rowPosition);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItem, int columnPosition);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItem, int rowPosition);

    public abstract int getCellItemViewType(int position);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract View onCreateCornerView();

    /** Replaces all items; cellItems holds one list per row, each with one cell per column. */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<>();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<>();
        this.cellItems = cellItems != null ? cellItems : new ArrayList<>();
        columnHeaderAdapter.notifyDataSetChanged();
        rowHeaderAdapter.notifyDataSetChanged();
        cellAdapter.notifyDataSetChanged();
    }

    public RH getRowHeaderItem(int row) {
        // An out-of-range row throws IndexOutOfBoundsException from List.get here, where the
        // library returns null.
        return rowHeaderItems.get(row);
    }

    public C getCellItem(int column, int row) {
        // Out-of-range column or row positions throw here, while the library returns null for
        // them.
        return cellItems.get(row).get(column);
    }

    public RecyclerView.Adapter<?> getColumnHeaderRecyclerViewAdapter() {
        return columnHeaderAdapter;
    }

    public RecyclerView.Adapter<?> getRowHeaderRecyclerViewAdapter() {
        return rowHeaderAdapter;
    }

    /** The vertical adapter of cell rows; notifying it rebinds every cell. */
    public CellRecyclerViewAdapter getCellRecyclerViewAdapter() {
        return cellAdapter;
    }

    private class HeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private final boolean column;

        HeaderAdapter(boolean column) {
            this.column = column;
        }

        @Override
        public int getItemCount() {
            return column ? columnHeaderItems.size() : rowHeaderItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return column ? getColumnHeaderItemViewType(position) : getRowHeaderItemViewType(position);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return column ? onCreateColumnHeaderViewHolder(parent, viewType) : onCreateRowHeaderViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int position) {
            if (column) onBindColumnHeaderViewHolder(holder, columnHeaderItems.get(position), position);
            else onBindRowHeaderViewHolder(holder, rowHeaderItems.get(position), position);
        }
    }

    /** One item per row; each item is a horizontal RecyclerView of that row's cells. */
    public class CellRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return cellItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView row = new RecyclerView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            row.setAdapter(new CellRowAdapter());
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CellRowAdapter rowAdapter = (CellRowAdapter) ((RecyclerView) holder.itemView).getAdapter();
            rowAdapter.row = position;
            rowAdapter.notifyDataSetChanged();
        }
    }

    private class CellRowAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        int row;

        @Override
        public int getItemCount() {
            return row < cellItems.size() && cellItems.get(row) != null ? cellItems.get(row).size() : 0;
        }

        @Override
        public int getItemViewType(int column) {
            return getCellItemViewType(column);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return onCreateCellViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int column) {
            onBindCellViewHolder(holder, cellItems.get(row).get(column), column, row);
        }
    }
}
