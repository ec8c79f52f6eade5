/*
 * Renders a matrix question as a table of sub-question rows against choice-label columns, inside a
 * multi-type list. The binder takes the answers map, survey, media control and listener from the
 * fragment contract, and each view holder builds its own table adapter over that same map. When
 * answers are bound, the holder fills the table. A cell click becomes a single or multiple choice
 * save, chosen by the cell holder's type, which writes to the map and notifies the listener.
 */
package com.fenvelia.brewsurvey.binder.matrix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.binder.BaseQuestionViewHolder;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionMatrixBinding;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentContract;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.fenvelia.brewsurvey.ui.widget.mediabutton.MediaControlInterface;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import timber.log.Timber;

public class MatrixQuestionBinder extends ItemViewBinder<QuestionWithAnswers, MatrixQuestionBinder.ViewHolder> {

    private final UserInputListener inputListener;
    /**
     * Obtained once from the contract and handed to every table adapter, which reads and writes
     * answers through it.
     */
    private final LinkedHashMap<Long, List<FeedbackAnswer>> answersMap;
    private final MediaControlInterface mediaControl;
    private final SurveyFragmentContract fragmentContract;
    private final CompositeSurvey survey;


    public MatrixQuestionBinder(SurveyFragmentContract contract) {
        this.fragmentContract = contract;
        this.answersMap = contract.getAnswers();
        this.survey = contract.getCompositeSurvey();
        this.mediaControl = contract.getMediaControl();
        // The contract itself serves as the input listener, so every answer change is reported
        // back to it.
        this.inputListener = contract;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull
                                   LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because the list adds the view to its parent itself.
        LayoutQuestionMatrixBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout
                .layout_question_matrix, parent, false);
        return new ViewHolder(viewBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull MatrixQuestionBinder.ViewHolder holder, @NonNull
            QuestionWithAnswers item) {
        holder.bindQuestion(item);
    }

    public class ViewHolder extends BaseQuestionViewHolder implements ITableViewListener {

        private final LayoutQuestionMatrixBinding binding;
        private final MatrixTableAdapter tableAdapter;

        @BindView(R.id.matrix_table)
        TableView matrixTable;

        public ViewHolder(@NonNull LayoutQuestionMatrixBinding viewBinding) {
            super(viewBinding.getRoot());
            // This holder is never recycled, so each matrix keeps its own table and adapter for as
            // long as it exists.
            this.setIsRecyclable(false);


            this.binding = viewBinding;
            // matrixTable is dereferenced here, so it must already be bound by the time the base
            // constructor returns. The adapter receives the table's header layout managers so that
            // cells can copy header sizes.
            tableAdapter = new MatrixTableAdapter(binding.getRoot().getContext(), answersMap,
                    matrixTable.getColumnHeaderLayoutManager(),
                    matrixTable.getRowHeaderLayoutManager(), inputListener);

            matrixTable.setIgnoreSelectionColors(true);

            // The listener is set before the adapter. Of its callbacks, only onCellClicked does
            // any work.
            matrixTable.setTableViewListener(this);
            matrixTable.setAdapter(tableAdapter);

        }

        //region Matrix Table View Listener Callbacks
        @Override
        public void onRowHeaderClicked(RecyclerView.ViewHolder view, int position) {
        }

        @Override
        public void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column) {
        }

        @Override
        public void onCellLongPressed(RecyclerView.ViewHolder rowHeaderView, int row, int pos) {
        }

        @Override
        public void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column) {
        }

        @Override
        public void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row) {
        }

        /**
         * Resolves the row's sub-question and the clicked choice from the adapter, then lets the
         * cell holder save the answer under the sub-question's parent id. For example, a click in
         * column 2 of row 0 saves the third choice of the first sub-question.
         */
        @Override
        public void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row) {

            SubQuestion subQuestion = tableAdapter.getRowHeaderItem(row);

            SubQuestion.Choice choice = tableAdapter.getCellItem(column, row);

            Timber.d("Debug - column %s, row %s ", column, row);

            // A cell holder of any other type is ignored, so the click has no effect.
            if (cellView instanceof MatrixTableAdapter.SingleChoiceCellHolder) {
                ((MatrixTableAdapter.SingleChoiceCellHolder) cellView).selectChoice(subQuestion.getParentId(), subQuestion.getId(), choice.getId());
            } else if (cellView instanceof MatrixTableAdapter.MultipleChoiceCellHolder) {
                ((MatrixTableAdapter.MultipleChoiceCellHolder) cellView).toggleChoice(subQuestion.getParentId(), subQuestion.getId(), choice.getId());
            }
        }
        //endregion

        @Override
        public CompositeSurvey getCompositeSurvey() {
            return survey;
        }

        @Override
        public MutableLiveData<Long> getSelectedIdLiveData() {
            return fragmentContract.getSelectedId();
        }

        @Override
        public MediaControlInterface getMediaControl() {
            return mediaControl;
        }

        @Override
        public void bindAnswers(QuestionWithAnswers item) {
            // Pending bindings run immediately so the data-bound views show this question before
            // the table is filled.
            binding.setAnswers(item);

            binding.executePendingBindings();

            List<List<SubQuestion.Choice>> cellItemList = buildChoiceLists(item);

            tableAdapter.setAllItems(item.getQuestion().getChoiceLabels(),
                    item.getQuestion().getSubQuestions(),
                    cellItemList);
        }

        /**
         * Builds one cell row per sub-question, in the same order as the row headers, so row i of
         * the grid holds the choices of sub-question i. For example, two sub-questions with four
         * choices each give two lists of four.
         */
        private List<List<SubQuestion.Choice>> buildChoiceLists(QuestionWithAnswers item) {
            List<List<SubQuestion.Choice>> cellItemList = new ArrayList<>();
            for (SubQuestion subQuestion : item.getQuestion().getSubQuestions()) {
                cellItemList.add(subQuestion.getChoices());
            }
            return cellItemList;
        }
    }

}
