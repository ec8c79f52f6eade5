/*
 * Tests SkipLogicParser on a fixed five-question survey built in setUp. Its jumps are keyed by the
 * chosen value and point to question ids. resolveNextIndex returns a position in the question
 * list, not an id. getQuestionsFrom takes such a position and returns the questions up to and
 * including the next one with skip logic, or up to the end. The repository is an anonymous
 * subclass that records answers removed through addOrRemoveAnswer, so tests can see which stored
 * answers processSkippedQuestions drops. Tests chain the calls as a survey screen would:
 * processSkippedQuestions on the answered question, then resolveNextIndex with the chosen value,
 * then getQuestionsFrom appended to the shown list.
 */
package com.fenvelia.brewsurvey.skiplogic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.Jump;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.entity.SkipLogic;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.fenvelia.brewsurvey.database.repository.FeedbackRepository;
import com.fenvelia.brewsurvey.ui.survey.SurveyFragmentViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Survey: q1 (skip logic: choice 11 -> q2, choice 12 -> q4, choice 13 -> no such question, else
 * q3), q2, q3 (skip logic: default q5), q4, q5.
 */
@RunWith(RobolectricTestRunner.class)
public class SkipLogicParserTest {

    /**
     * Answers the repository was asked to remove, in call order.
     */
    private final List<FeedbackAnswer> deleted = new ArrayList<>();

    private SkipLogicParser parser;
    private QuestionWithAnswers q1, q2, q3, q4, q5;

    @Before
    public void setUp() {
        // Built with nulls; the override records removals and returns 0 without touching storage.
        FeedbackRepository repository = new FeedbackRepository(null, null, null) {
            @Override
            public long addOrRemoveAnswer(FeedbackAnswer answer, boolean toAdd) {
                if (!toAdd) {
                    deleted.add(answer);
                }
                return 0;
            }
        };
        parser = new SkipLogicParser(repository);

        // Each jump gives the chosen value, the target question id and a type string; 99 is no
        // question in the list.
        q1 = question(1, skipLogic(3, new Jump(11, 2, "choice_id"), new Jump(12, 4, "choice_id"),
                new Jump(13, 99, "choice_id")));
        q2 = question(2, null);
        q3 = question(3, skipLogic(5));
        q4 = question(4, null);
        q5 = question(5, null);
        // List order fixes the positions: q1 at 0 through q5 at 4.
        parser.setQuestions(Arrays.asList(q1, q2, q3, q4, q5));
    }

    @Test
    public void initialQuestionsEndAtFirstSkipLogicQuestion() {
        // q1 has skip logic, so the first run stops after it.
        assertEquals(Collections.singletonList(q1), parser.getInitialQuestions());
    }

    @Test
    public void questionsFromIndexRunToNextSkipLogicQuestionOrEnd() {
        // From 1 the run ends at q3, the next question with skip logic; from 3 it runs to the end;
        // 5 is past the last position.
        assertEquals(Arrays.asList(q2, q3), parser.getQuestionsFrom(1));
        assertEquals(Arrays.asList(q4, q5), parser.getQuestionsFrom(3));
        assertTrue(parser.getQuestionsFrom(5).isEmpty());
    }

    @Test
    public void jumpByChosenValue() {
        // 11 leads to question id 2, found at position 1; 12 leads to id 4 at position 3.
        assertEquals(1, parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 11));
        assertEquals(3, parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 12));
    }

    @Test
    public void defaultWhenNoJumpMatches() {
        // 77 matches no jump, so q1's default, id 3, gives position 2; q3 has no jumps, so 31
        // falls to id 5 at position 4.
        assertEquals(2, parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 77));
        assertEquals(4, parser.resolveNextIndex(q3.getQuestion().getSkipLogic(), 31));
    }

    @Test
    public void lastQuestionIsFinal() {
        // q5 is last in the list. q4 has no skip logic but q5 follows it, so it isn't final.
        assertTrue(parser.isFinalQuestion(q5));
        assertFalse(parser.isFinalQuestion(q1));
        assertFalse(parser.isFinalQuestion(q4));
    }

    @Test
    public void jumpToUnknownQuestionEndsSurveyAtAnsweredQuestion() {
        List<QuestionWithAnswers> shown = new ArrayList<>(parser.getInitialQuestions());
        // Run before resolving, as on every answer, to trim what followed q1.
        parser.processSkippedQuestions(q1, shown, new SurveyFragmentViewModel());
        int next = parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 13);
        // The unknown target adds nothing, so the list stays q1 alone and the parser then reports
        // q1 as final.
        shown.addAll(parser.getQuestionsFrom(next));

        assertEquals(Collections.singletonList(q1), shown);
        assertTrue(parser.isFinalQuestion(q1));

        // A new answer that jumps to a question makes it not final again.
        parser.processSkippedQuestions(q1, shown, new SurveyFragmentViewModel());
        // Resolving a known target clears the final mark again.
        parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 11);
        assertFalse(parser.isFinalQuestion(q1));
    }

    @Test
    public void changedAnswerDropsQuestionsShownAfterItAndTheirAnswers() {
        SurveyFragmentViewModel viewModel = new SurveyFragmentViewModel();
        FeedbackAnswer q1Answer = answer(1);
        FeedbackAnswer q2Answer = answer(2);
        // Answers are keyed by question id as a Long, in mutable lists.
        viewModel.getAnswers().put(1L, new ArrayList<>(Collections.singletonList(q1Answer)));
        viewModel.getAnswers().put(2L, new ArrayList<>(Collections.singletonList(q2Answer)));

        // q1 answered with choice 11: q2, q3 follow.
        List<QuestionWithAnswers> shown = new ArrayList<>(parser.getInitialQuestions());
        parser.processSkippedQuestions(q1, shown, viewModel);
        shown.addAll(parser.getQuestionsFrom(parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 11)));
        assertEquals(Arrays.asList(q1, q2, q3), shown);

        // q1 answered again with choice 12: q2 and q3 are skipped, q4 and q5 follow.
        parser.processSkippedQuestions(q1, shown, viewModel);
        // Everything shown after q1 is trimmed before the new jump is resolved.
        assertEquals(Collections.singletonList(q1), shown);
        shown.addAll(parser.getQuestionsFrom(parser.resolveNextIndex(q1.getQuestion().getSkipLogic(), 12)));
        assertEquals(Arrays.asList(q1, q4, q5), shown);

        // q2's answer leaves the view model and goes to the repository for deletion. q1's own
        // answer stays as the same object. q3 had no answer, so there is exactly one deletion.
        assertNull(viewModel.getAnswers().get(2L));
        assertSame(q1Answer, viewModel.getAnswers().get(1L).get(0));
        assertEquals(Collections.singletonList(q2Answer), deleted);
    }

    @Test
    public void findQuestionById() {
        // Only the given list is searched, so q4, absent from it, yields null.
        assertSame(q3, parser.findQuestionById(3, Arrays.asList(q1, q2, q3)));
        assertNull(parser.findQuestionById(4, Arrays.asList(q1, q2, q3)));
    }

    /**
     * Display order copies the id, so list order and display order agree.
     */
    private static QuestionWithAnswers question(long id, SkipLogic skipLogic) {
        Question question = new Question();
        question.setId(id);
        question.setDisplayOrder((int) id);
        question.setMandatory(true);
        question.setSkipLogic(skipLogic);
        QuestionWithAnswers questionWithAnswers = new QuestionWithAnswers();
        questionWithAnswers.setQuestion(question);
        return questionWithAnswers;
    }

    private static SkipLogic skipLogic(long defaultQuestionId, Jump... jumps) {
        SkipLogic skipLogic = new SkipLogic();
        skipLogic.setDefaultQuestionId(defaultQuestionId);
        // Copied into an ArrayList, so the jump list is mutable.
        skipLogic.setEqual(new ArrayList<>(Arrays.asList(jumps)));
        return skipLogic;
    }

    private static FeedbackAnswer answer(long questionId) {
        FeedbackAnswer answer = new FeedbackAnswer();
        answer.setQuestionId(questionId);
        // The answer text is "a" followed by the question id.
        answer.setAnswer("a" + questionId);
        return answer;
    }
}
