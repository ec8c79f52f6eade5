/*
 * Table adapter for a matrix question: column headers are choice labels, row headers are
 * sub-questions, and each cell is one choice of its row. Every cell holder reads its checked state
 * from the shared answers map, keyed by the row's parent question id. When clicked, it writes
 * through MatrixFeedbackUtils, and every cell is then rebound so the whole table reflects the map.
 * Cells take their width and height from the matching column and row header views when those are
 * laid out, and column headers get a fixed text width from a dimension resource.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.layoutmanager.ColumnHeaderLayoutManager;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.QuestionUtils;
import com.fenvelia.brewsurvey.database.entity.ChoiceLabel;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The type arguments are the column header, row header and cell item types, matching the casts in
 * the bind methods.
 */
public class MatrixTableAdapter extends AbstractTableAdapter<ChoiceLabel, SubQuestion, SubQuestion.Choice> {

    /**
     * Shared with the owning binder. It is read in bindChecked and changed only through
     * MatrixFeedbackUtils.
     */
    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersMap;
    private final UserInputListener inputListener;
    /**
     * Both header layout managers are used only to copy header sizes onto cells in
     * onBindCellViewHolder.
     */
    private final ColumnHeaderLayoutManager columnHeaderLayoutManager;
    private final LinearLayoutManager rowHeaderLayoutManager;

    public MatrixTableAdapter(Context context, LinkedHashMap<Long, List<FeedbackAnswer>> answersMap,
                              ColumnHeaderLayoutManager columnHeaderLayoutManager,
                              LinearLayoutManager rowHeaderLayoutManager, UserInputListener inputListener) {
        super(context);

        this.answersMap = answersMap;
        this.columnHeaderLayoutManager = columnHeaderLayoutManager;
        this.rowHeaderLayoutManager = rowHeaderLayoutManager;
        this.inputListener = inputListener;
    }

    /**
     * Create Cell
     */
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {

        // getCellItemViewType gives the same type for every row, so all cells of one table are
        // created with one holder class.
        AbstractViewHolder viewHolder;

        // Depending on Type of question (Single/ Multi choice) - customize view
        if (viewType == 0) {

            // Single choice holder
            View layout = LayoutInflater.from(mContext).inflate(R.layout
                    .item_matrix_single_choice_cell, parent, false);
            viewHolder = new SingleChoiceCellHolder(layout);

        } else {

            // Multiple choice holder
            View layout = LayoutInflater.from(mContext).inflate(R.layout
                    .item_matrix_multiple_choice_cell, parent, false);
            viewHolder = new MultipleChoiceCellHolder(layout);

        }

        return viewHolder;
    }

    /**
     * Used to decide the type of Parent Question
     */
    @Override
    public int getCellItemViewType(int row) {
        // row is ignored and getRowHeaderItem(0) decides for every row, so the whole table is all radio or all
        // checkbox. Only the exact text "SingleChoice" gives 0; anything else, null included,
        // gives 1.
        String logicType = getRowHeaderItem(0).getType();

        if ("SingleChoice".equals(logicType)) {
            return 0; // Single choice
        } else {
            return 1; // Multiple choice
        }
    }

    @Override
    public int getColumnHeaderItemViewType(int column) {
        // There is one header type each, since every header is a HeaderViewHolder.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int row) {
        return 0;
    }

    @Override
    public View onCreateCornerView() {
        // Inflated with no parent, so layout params on the layout's root element are not applied.
        View layout = LayoutInflater.from(mContext).inflate(R.layout
                .item_matrix_corner_layout, null);
        return layout;
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItem, int rowPosition) {

        // The cast is unchecked, so the row header list must hold only SubQuestion items.
        SubQuestion subQuestion = (SubQuestion) rowHeaderItem;

        // Row header holders must be HeaderViewHolder, as onCreateRowHeaderViewHolder creates.
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.setHeaderText(subQuestion.getTitle());

    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItem, int columnPosition) {

        // Likewise, column header items must be ChoiceLabel.
        ChoiceLabel choiceLabel = (ChoiceLabel) columnHeaderItem;

        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.setHeaderText(choiceLabel.getTitle());

        // The item wraps its content while the text gets a fixed width, so every column header
        // ends up the same width, which the cells then copy.
        headerViewHolder.itemView.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        headerViewHolder.headerTextView.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.matrix_column_header_width));
        headerViewHolder.itemView.requestLayout();
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItem, int columnPosition, int rowPosition) {
        // The row header item supplies the parent id that bindChecked uses as the key into the
        // answers map.
        SubQuestion parentQuestion = getRowHeaderItem(rowPosition);
        SubQuestion.Choice cellChoice = (SubQuestion.Choice) cellItem;

        if (holder instanceof SingleChoiceCellHolder) {

            ((SingleChoiceCellHolder) holder).bindChecked(parentQuestion, cellChoice);

        } else if (holder instanceof MultipleChoiceCellHolder) {

            ((MultipleChoiceCellHolder) holder).bindChecked(parentQuestion, cellChoice);
        }

        // findViewByPosition returns null for a header that is not currently laid out; in that
        // case the cell keeps its previous size in that dimension.
        View columnHeader = columnHeaderLayoutManager.findViewByPosition(columnPosition);
        View rowHeader = rowHeaderLayoutManager.findViewByPosition(rowPosition);

        if (columnHeader != null)
            holder.itemView.getLayoutParams().width = columnHeader.getWidth();

        if (rowHeader != null)
            holder.itemView.getLayoutParams().height = rowHeader.getHeight();

        // This is needed because changing layout params alone does not trigger a new layout pass.
        holder.itemView.requestLayout();
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {

        // Column and row headers share HeaderViewHolder but are inflated from separate layouts.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_matrix_column_header, parent, false);
        return new HeaderViewHolder(layout);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_matrix_row_header, parent, false);
        return new HeaderViewHolder(layout);
    }

    /**
     * View Holders
     */
    public class HeaderViewHolder extends AbstractViewHolder {

        @BindView(R.id.header_textview)
        TextView headerTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Views are bound before styling, because styleTextView receives headerTextView.
            ButterKnife.bind(this, itemView);
            CommonSurveyHelper.getInstance().styleTextView(headerTextView);
            this.setIsRecyclable(false);
        }

        public void setHeaderText(String text) {
            headerTextView.setText(text);
        }

    }

    // Single Choice Holder
    public class SingleChoiceCellHolder extends AbstractViewHolder {

        @BindView(R.id.matrix_radio)
        AppCompatRadioButton radioButton;

        SingleChoiceCellHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            BrandManager.getInstance().setRadioButtonParameters(radioButton);
            // Cell holders are marked non-recyclable, like the headers, so each cell keeps its own
            // view.
            this.setIsRecyclable(false);
        }

        /**
         * The radio is checked when the parent's answer list holds an answer with this choice id;
         * the sub-question id plays no part in the match.
         */
        public void bindChecked(SubQuestion parentQuestion, SubQuestion.Choice choice) {
            boolean isChecked = QuestionUtils.findByChoiceId(answersMap.get(parentQuestion.getParentId()), choice.getId()) != null;
            radioButton.setChecked(isChecked);
        }

        void selectChoice(long parentId, long subQuestionId, long choiceId) {
            // Saving clears the other answers of the same row. notifyDataSetChanged then rebinds
            // the cells from the map, so the previously selected radio button in that row turns
            // off.
            MatrixFeedbackUtils.saveSingleChoiceAnswer(answersMap, parentId, subQuestionId,
                    choiceId, inputListener);

            // Update the cells by calling invalidate for all view holders
            getCellRecyclerViewAdapter().notifyDataSetChanged();
        }
    }

    // Multiple Choice Holder
    public class MultipleChoiceCellHolder extends AbstractViewHolder {

        @BindView(R.id.matrix_checkbox)
        AppCompatCheckBox checkBox;

        MultipleChoiceCellHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            BrandManager.getInstance().setSetCheckBoxParameters(checkBox);
            this.setIsRecyclable(false);
        }

        public void bindChecked(SubQuestion parentQuestion, SubQuestion.Choice choice) {

            boolean isChecked = QuestionUtils.findByChoiceId(answersMap.get(parentQuestion.getParentId()), choice.getId()) != null;
            checkBox.setChecked(isChecked);
        }

        void toggleChoice(long parentId, long subQuestionId, long choiceId) {

            // The new state is the opposite of what the checkbox currently shows. The map is
            // updated, then every cell is rebound from it, so the checkbox ends up matching the
            // map.
            boolean isChecked = !checkBox.isChecked();

            MatrixFeedbackUtils.saveMultipleChoiceAnswer(answersMap, parentId, subQuestionId,
                    choiceId, isChecked, inputListener);

            // Update the cells by calling invalidate for all view holders
            getCellRecyclerViewAdapter().notifyDataSetChanged();
        }
    }
}
