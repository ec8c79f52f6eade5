// Stands in for com.evrencoskun.tableview.TableView (library com.evrencoskun.library:tableview, which no
// registry serves). A small local replacement with only what this app uses.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * A table: the corner view top left, column headers along the top, row headers down the left and a
 * grid of cells (one horizontal RecyclerView per row). Headers and cells scroll together, and taps
 * and long presses are reported to the ITableViewListener; a tap is consumed by the table, so the
 * cell's own views do not react to it.
 */
public class TableView extends FrameLayout {

    private final RecyclerView columnHeaderRecyclerView;
    private final RecyclerView rowHeaderRecyclerView;
    private final RecyclerView cellRecyclerView;
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final LinearLayoutManager rowHeaderLayoutManager;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private ITableViewListener tableViewListener;
    private View cornerView;
    // This table never paints selection colours, so the flag changes nothing.
    private boolean ignoreSelectionColors;
    private boolean syncing;
    private String headerSizes = "";

    private final RecyclerView.OnScrollListener horizontalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dx == 0) return;
            syncing = true;
            if (recyclerView != columnHeaderRecyclerView) columnHeaderRecyclerView.scrollBy(dx, 0);
            for (int i = 0; i < cellRecyclerView.getChildCount(); i++) {
                View row = cellRecyclerView.getChildAt(i);
                if (row != recyclerView) row.scrollBy(dx, 0);
            }
            syncing = false;
        }
    };

    private final RecyclerView.OnScrollListener verticalSync = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (syncing || dy == 0) return;
            syncing = true;
            (recyclerView == cellRecyclerView ? rowHeaderRecyclerView : cellRecyclerView).scrollBy(0, dy);
            syncing = false;
        }
    };

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet only reaches FrameLayout; none of the library's table attributes, such as
     * row header width, column header height or selected and separator colours, are read by this
     * stub.
     */
    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        columnHeaderLayoutManager = new ColumnHeaderLayoutManager(context);
        rowHeaderLayoutManager = new LinearLayoutManager(context);
        columnHeaderRecyclerView = newRecyclerView(columnHeaderLayoutManager);
        rowHeaderRecyclerView = newRecyclerView(rowHeaderLayoutManager);
        cellRecyclerView = newRecyclerView(new LinearLayoutManager(context));
        columnHeaderRecyclerView.addOnScrollListener(horizontalSync);
        rowHeaderRecyclerView.addOnScrollListener(verticalSync);
        cellRecyclerView.addOnScrollListener(verticalSync);
        cellRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                RecyclerView row = (RecyclerView) view;
                row.removeOnScrollListener(horizontalSync);
                row.addOnScrollListener(horizontalSync);
                alignRow(row);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                ((RecyclerView) view).removeOnScrollListener(horizontalSync);
            }
        });
        new TouchReporter(columnHeaderRecyclerView);
        new TouchReporter(rowHeaderRecyclerView);
        new TouchReporter(cellRecyclerView);
    }

    private RecyclerView newRecyclerView(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(layoutManager);
        addView(recyclerView);
        return recyclerView;
    }

    /** Scrolls a newly shown cell row to the column headers' horizontal position. */
    private void alignRow(RecyclerView row) {
        int first = columnHeaderLayoutManager.findFirstVisibleItemPosition();
        View header = columnHeaderLayoutManager.findViewByPosition(first);
        if (header == null) return;
        ((LinearLayoutManager) row.getLayoutManager()).scrollToPositionWithOffset(first,
                columnHeaderLayoutManager.getDecoratedLeft(header) - columnHeaderRecyclerView.getPaddingLeft());
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        if (cornerView != null) removeView(cornerView);
        // The corner view is created whenever an adapter is set, even with no items; the library
        // creates it from the adapter's setAllItems, and only when headers and cells are not
        // empty.
        cornerView = adapter.onCreateCornerView();
        if (cornerView != null) addView(cornerView);
        columnHeaderRecyclerView.setAdapter(adapter.getColumnHeaderRecyclerViewAdapter());
        rowHeaderRecyclerView.setAdapter(adapter.getRowHeaderRecyclerViewAdapter());
        cellRecyclerView.setAdapter(adapter.getCellRecyclerViewAdapter());
    }

    public void setTableViewListener(ITableViewListener tableViewListener) {
        this.tableViewListener = tableViewListener;
    }

    public void setIgnoreSelectionColors(boolean ignoreSelectionColors) {
        this.ignoreSelectionColors = ignoreSelectionColors;
    }

    public ColumnHeaderLayoutManager getColumnHeaderLayoutManager() {
        return columnHeaderLayoutManager;
    }

    public LinearLayoutManager getRowHeaderLayoutManager() {
        return rowHeaderLayoutManager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Header sizes come from measuring the header content here, whereas the library gives the
        // row header its width and the column header its height from layout attributes or built-in
        // defaults.
        rowHeaderRecyclerView.measure(loose(widthMeasureSpec, 0), loose(heightMeasureSpec, 0));
        int rowHeaderWidth = rowHeaderRecyclerView.getMeasuredWidth();
        columnHeaderRecyclerView.measure(loose(widthMeasureSpec, rowHeaderWidth), loose(heightMeasureSpec, 0));
        int columnHeaderHeight = columnHeaderRecyclerView.getMeasuredHeight();
        cellRecyclerView.measure(loose(widthMeasureSpec, rowHeaderWidth), loose(heightMeasureSpec, columnHeaderHeight));
        int width = resolveSize(rowHeaderWidth + Math.max(columnHeaderRecyclerView.getMeasuredWidth(),
                cellRecyclerView.getMeasuredWidth()), widthMeasureSpec);
        int height = resolveSize(columnHeaderHeight + Math.max(rowHeaderRecyclerView.getMeasuredHeight(),
                cellRecyclerView.getMeasuredHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int cellsWidth = Math.max(0, width - rowHeaderWidth);
        int cellsHeight = Math.max(0, height - columnHeaderHeight);
        columnHeaderRecyclerView.measure(exactly(cellsWidth), exactly(columnHeaderHeight));
        rowHeaderRecyclerView.measure(exactly(rowHeaderWidth), exactly(cellsHeight));
        cellRecyclerView.measure(exactly(cellsWidth), exactly(cellsHeight));
        if (cornerView != null) cornerView.measure(exactly(rowHeaderWidth), exactly(columnHeaderHeight));
    }

    private static int loose(int spec, int used) {
        if (MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED) return spec;
        return MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(spec) - used), MeasureSpec.AT_MOST);
    }

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int rowHeaderWidth = rowHeaderRecyclerView.getMeasuredWidth();
        int columnHeaderHeight = columnHeaderRecyclerView.getMeasuredHeight();
        if (cornerView != null) cornerView.layout(0, 0, rowHeaderWidth, columnHeaderHeight);
        columnHeaderRecyclerView.layout(rowHeaderWidth, 0,
                rowHeaderWidth + columnHeaderRecyclerView.getMeasuredWidth(), columnHeaderHeight);
        rowHeaderRecyclerView.layout(0, columnHeaderHeight,
                rowHeaderWidth, columnHeaderHeight + rowHeaderRecyclerView.getMeasuredHeight());
        cellRecyclerView.layout(rowHeaderWidth, columnHeaderHeight, rowHeaderWidth + cellRecyclerView.getMeasuredWidth(),
                columnHeaderHeight + cellRecyclerView.getMeasuredHeight());
        rebindCellsIfHeadersResized();
    }

    /**
     * Cells may size themselves from the header views while binding; when the laid-out header sizes
     * change, the cells are bound once more so they pick up the new sizes.
     */
    private void rebindCellsIfHeadersResized() {
        // Unlike the library, whose layout managers make cell columns as wide as their headers,
        // this stub never sets cell widths; cells follow header sizes only if their binding code
        // reads them, which is why they are rebound here.
        if (adapter == null) return;
        StringBuilder sizes = new StringBuilder();
        for (int i = 0; i < columnHeaderRecyclerView.getChildCount(); i++) {
            View child = columnHeaderRecyclerView.getChildAt(i);
            sizes.append(columnHeaderRecyclerView.getChildAdapterPosition(child)).append(':').append(child.getWidth()).append(',');
        }
        sizes.append('|');
        for (int i = 0; i < rowHeaderRecyclerView.getChildCount(); i++) {
            View child = rowHeaderRecyclerView.getChildAt(i);
            sizes.append(rowHeaderRecyclerView.getChildAdapterPosition(child)).append(':').append(child.getHeight()).append(',');
        }
        if (sizes.toString().equals(headerSizes)) return;
        headerSizes = sizes.toString();
        final AbstractTableAdapter<?, ?, ?> current = adapter;
        post(() -> current.getCellRecyclerViewAdapter().notifyDataSetChanged());
    }

    /** Turns taps and long presses on one of the table's RecyclerViews into listener calls. */
    private final class TouchReporter extends GestureDetector.SimpleOnGestureListener
            implements RecyclerView.OnItemTouchListener {
        private final RecyclerView recyclerView;
        private final GestureDetector detector;
        private boolean longPressed;

        TouchReporter(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            this.detector = new GestureDetector(getContext(), this);
            recyclerView.addOnItemTouchListener(this);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            longPressed = true;
            report(e, true);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) longPressed = false;
            boolean tapped = detector.onTouchEvent(e);
            if (tapped) report(e, false);
            // The up event ending a tap or long press is kept from the cell's own views.
            return tapped || (longPressed && e.getActionMasked() == MotionEvent.ACTION_UP);
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private void report(MotionEvent e, boolean longPress) {
            ITableViewListener listener = tableViewListener;
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (listener == null || child == null) return;
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            if (recyclerView == columnHeaderRecyclerView) {
                if (longPress) listener.onColumnHeaderLongPressed(holder, position);
                else listener.onColumnHeaderClicked(holder, position);
            } else if (recyclerView == rowHeaderRecyclerView) {
                if (longPress) listener.onRowHeaderLongPressed(holder, position);
                else listener.onRowHeaderClicked(holder, position);
            } else {
                RecyclerView row = (RecyclerView) child;
                View cell = row.findChildViewUnder(e.getX() - child.getLeft() - child.getTranslationX(),
                        e.getY() - child.getTop() - child.getTranslationY());
                if (cell == null) return;
                RecyclerView.ViewHolder cellHolder = row.getChildViewHolder(cell);
                int column = cellHolder.getAdapterPosition();
                if (column == RecyclerView.NO_POSITION) return;
                if (longPress) listener.onCellLongPressed(cellHolder, column, position);
                else listener.onCellClicked(cellHolder, column, position);
            }
        }
    }
}
