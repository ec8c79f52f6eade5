/*
 * Declares survey persistence on BaseDao<Survey> and adds two concrete methods built from those
 * declarations. saveSurvey stores the theme first, then the survey, then each question with its
 * attachment and acceptable answers. Before each child row is inserted, it fills in the key that
 * links it to its parent: the theme id, attachment id, survey id or question id.
 * insertPreservingLastUsed carries over the stored lastUsed value before inserting.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.entity.Attachment;
import com.fenvelia.brewsurvey.database.entity.Question;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

import java.util.List;

import timber.log.Timber;

public abstract class SurveyDao extends BaseDao<Survey> {

    public abstract Survey getSurvey(long id);

    public abstract List<CompositeSurvey> getCompositeSurveys(boolean isAdmin);

    public abstract void insertTheme(Theme theme);

    public abstract void deleteByIds(Long [] surveyIds);

    public abstract void deleteAll();


    public abstract CompositeSurvey getCompositeSurvey(long surveyId);

    public abstract void updateLastUsed(long surveyId, long lastUsed);


    public abstract void insertQuestion(Question question);

    public abstract void insertAnswer(AcceptableAnswer answer);

    public abstract long insertAttachment(Attachment attachment);


    /**
     * A survey stored with lastUsed 500 keeps 500 even when the incoming object carries another
     * value; a survey with no stored row keeps its own value.
     */
    public final void insertPreservingLastUsed(Survey survey) {
        Survey existingSurvey = getSurvey(survey.getId());
        if (existingSurvey != null) {
            survey.setLastUsed(existingSurvey.getLastUsed());
        }

        insert(survey);
    }

    public void saveSurvey(Survey survey) {
        if (survey.getTheme() != null) {
            insertTheme(survey.getTheme());
            survey.setThemeId(survey.getTheme().getId());
        }

        insertPreservingLastUsed(survey);

        for (Question question : survey.getQuestions()) {
            // Both checks must pass. The attachment is marked pending and inserted first, so its
            // returned id can be set on the question before the question is inserted.
            if (question.hasAttachment() && question.getAttachment() != null) {
                Attachment attachment = question.getAttachment();
                attachment.setDownloadStatus("pending");
                long attachmentId = insertAttachment(attachment);
                Timber.d("Debug - attachmentId %s", attachmentId);
                question.setAttachmentId(attachmentId);
            }
            question.setSurveyId(survey.getId());
            insertQuestion(question);
            for (AcceptableAnswer acceptableAnswer : question.getAcceptableAnswers()) {
                // The answer's link comes from question.getId() as the object holds it, not from
                // any result of insertQuestion.
                acceptableAnswer.setQuestionId(question.getId());
                insertAnswer(acceptableAnswer);
            }
        }

    }
}
