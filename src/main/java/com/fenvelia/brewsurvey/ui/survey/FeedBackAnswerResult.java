/*
 * An immutable answer record that crosses activities as a Parcel: writeToParcel flattens the six
 * fields in a fixed order, and CREATOR rebuilds them through the Parcel constructor, which reads
 * the same order back.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer a question screen (accept/reject, dropdown) hands back to SurveyFragment in the
 * "feedback" extra of its result.
 */
public class FeedBackAnswerResult implements Parcelable {

    public final long questionId;
    public final String answer;
    public final boolean autoAdvance;
    public final long choiceId;
    public final boolean other;
    public final String questionType;

    public FeedBackAnswerResult(long questionId, String answer, boolean autoAdvance, long choiceId, boolean other, String questionType) {
        this.questionId = questionId;
        this.answer = answer;
        this.autoAdvance = autoAdvance;
        this.choiceId = choiceId;
        this.other = other;
        this.questionType = questionType;
    }

    /**
     * Reads must mirror writeToParcel exactly; a field added, removed or reordered in one place
     * and not the other shifts every later value.
     */
    protected FeedBackAnswerResult(Parcel in) {
        questionId = in.readLong();
        answer = in.readString();
        // Booleans travel as one byte: true is written as 1, and any non-zero byte reads back as
        // true.
        autoAdvance = in.readByte() != 0;
        choiceId = in.readLong();
        other = in.readByte() != 0;
        questionType = in.readString();
    }

    /**
     * Android finds this static field by name to unmarshal the extra; newArray only allocates an
     * empty array of the given size.
     */
    public static final Creator<FeedBackAnswerResult> CREATOR = new Creator<FeedBackAnswerResult>() {
        @Override
        public FeedBackAnswerResult createFromParcel(Parcel in) {
            return new FeedBackAnswerResult(in);
        }

        @Override
        public FeedBackAnswerResult[] newArray(int size) {
            return new FeedBackAnswerResult[size];
        }
    };

    public long getQuestionId() {
        return questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isAutoAdvance() {
        return autoAdvance;
    }

    public long getChoiceId() {
        return choiceId;
    }

    public boolean isOther() {
        return other;
    }

    public String getQuestionType() {
        return questionType;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(questionId);
        dest.writeString(answer);
        dest.writeByte((byte) (autoAdvance ? 1 : 0));
        dest.writeLong(choiceId);
        dest.writeByte((byte) (other ? 1 : 0));
        dest.writeString(questionType);
    }
}
