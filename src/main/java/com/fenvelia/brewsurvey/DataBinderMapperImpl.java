package com.fenvelia.brewsurvey;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.databinding.AcceptRejectFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.CheckboxRowLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.DatepickerFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.DropdownFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.EmailFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.EmoticonRowLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactCheckboxBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactDateBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactEmailBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactNumericBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactPhoneBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutContactTextBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionMatrixBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionNumericBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionRankBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutQuestionTitleBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutRankRowBindingImpl;
import com.fenvelia.brewsurvey.databinding.LayoutSubQuestionTitleBindingImpl;
import com.fenvelia.brewsurvey.databinding.LikeDislikeFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.LikeDislikeRowLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.NoteFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.PhoneNumberFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.PictureQuestionFragmentBindingImpl;
import com.fenvelia.brewsurvey.databinding.RatingbarFragmentLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.SampleSurveyListItemBindingImpl;
import com.fenvelia.brewsurvey.databinding.SinglechoiceRowLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.ThankYouLayoutBindingImpl;
import com.fenvelia.brewsurvey.databinding.ThankYouLayoutBindingLandImpl;
import com.fenvelia.brewsurvey.databinding.ThankYouLayoutBindingSw600dpImpl;
import com.fenvelia.brewsurvey.databinding.ThankYouLayoutBindingSw600dpLandImpl;
import com.fenvelia.brewsurvey.databinding.UserSurveyListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to binding classes. Each layout gets a local index from 1 to 28, and 0
 * means "not ours", because SparseIntArray.get returns 0 for a missing key.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These values serve only as switch labels. They must stay unique and nonzero, with one per
   * entry in the table below.
   */
  private static final int LAYOUT_ACCEPTREJECTFRAGMENTLAYOUT = 1;

  private static final int LAYOUT_CHECKBOXROWLAYOUT = 2;

  private static final int LAYOUT_DATEPICKERFRAGMENTLAYOUT = 3;

  private static final int LAYOUT_DROPDOWNFRAGMENTLAYOUT = 4;

  private static final int LAYOUT_EMAILFRAGMENTLAYOUT = 5;

  private static final int LAYOUT_EMOTICONROWLAYOUT = 6;

  private static final int LAYOUT_LAYOUTCONTACTCHECKBOX = 7;

  private static final int LAYOUT_LAYOUTCONTACTDATE = 8;

  private static final int LAYOUT_LAYOUTCONTACTEMAIL = 9;

  private static final int LAYOUT_LAYOUTCONTACTNUMERIC = 10;

  private static final int LAYOUT_LAYOUTCONTACTPHONE = 11;

  private static final int LAYOUT_LAYOUTCONTACTTEXT = 12;

  private static final int LAYOUT_LAYOUTQUESTIONMATRIX = 13;

  private static final int LAYOUT_LAYOUTQUESTIONNUMERIC = 14;

  private static final int LAYOUT_LAYOUTQUESTIONRANK = 15;

  private static final int LAYOUT_LAYOUTQUESTIONTITLE = 16;

  private static final int LAYOUT_LAYOUTRANKROW = 17;

  private static final int LAYOUT_LAYOUTSUBQUESTIONTITLE = 18;

  private static final int LAYOUT_LIKEDISLIKEFRAGMENTLAYOUT = 19;

  private static final int LAYOUT_LIKEDISLIKEROWLAYOUT = 20;

  private static final int LAYOUT_NOTEFRAGMENTLAYOUT = 21;

  private static final int LAYOUT_PHONENUMBERFRAGMENTLAYOUT = 22;

  private static final int LAYOUT_PICTUREQUESTIONFRAGMENT = 23;

  private static final int LAYOUT_RATINGBARFRAGMENTLAYOUT = 24;

  private static final int LAYOUT_SAMPLESURVEYLISTITEM = 25;

  private static final int LAYOUT_SINGLECHOICEROWLAYOUT = 26;

  private static final int LAYOUT_THANKYOULAYOUT = 27;

  private static final int LAYOUT_USERSURVEYLISTITEM = 28;

  /**
   * The capacity of 28 equals the number of layouts. Adding a layout needs a constant, a put here
   * and a case in getDataBinder().
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(28);

  static {
    // Keys are R.layout ids and values are the local indexes above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.accept_reject_fragment_layout, LAYOUT_ACCEPTREJECTFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkbox_row_layout, LAYOUT_CHECKBOXROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.datepicker_fragment_layout, LAYOUT_DATEPICKERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dropdown_fragment_layout, LAYOUT_DROPDOWNFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_fragment_layout, LAYOUT_EMAILFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emoticon_row_layout, LAYOUT_EMOTICONROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_checkbox, LAYOUT_LAYOUTCONTACTCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_date, LAYOUT_LAYOUTCONTACTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_email, LAYOUT_LAYOUTCONTACTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_numeric, LAYOUT_LAYOUTCONTACTNUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_phone, LAYOUT_LAYOUTCONTACTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_contact_text, LAYOUT_LAYOUTCONTACTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_matrix, LAYOUT_LAYOUTQUESTIONMATRIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_numeric, LAYOUT_LAYOUTQUESTIONNUMERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_rank, LAYOUT_LAYOUTQUESTIONRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_question_title, LAYOUT_LAYOUTQUESTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_row, LAYOUT_LAYOUTRANKROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sub_question_title, LAYOUT_LAYOUTSUBQUESTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_dislike_fragment_layout, LAYOUT_LIKEDISLIKEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_dislike_row_layout, LAYOUT_LIKEDISLIKEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.note_fragment_layout, LAYOUT_NOTEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_number_fragment_layout, LAYOUT_PHONENUMBERFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_question_fragment, LAYOUT_PICTUREQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ratingbar_fragment_layout, LAYOUT_RATINGBARFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sample_survey_list_item, LAYOUT_SAMPLESURVEYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.singlechoice_row_layout, LAYOUT_SINGLECHOICEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.thank_you_layout, LAYOUT_THANKYOULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_survey_list_item, LAYOUT_USERSURVEYLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the resource folder and layout that were inflated. The binding
      // class is chosen by exact string match on that tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCEPTREJECTFRAGMENTLAYOUT: {
          if("layout/accept_reject_fragment_layout_0".equals(tag)) {
            return new AcceptRejectFragmentLayoutBindingImpl(component, view);
          }
          // A tag from any other folder or layout is rejected, and the message includes the
          // received tag.
          throw new IllegalArgumentException("The tag for accept_reject_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKBOXROWLAYOUT: {
          if("layout/checkbox_row_layout_0".equals(tag)) {
            return new CheckboxRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for checkbox_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DATEPICKERFRAGMENTLAYOUT: {
          if("layout/datepicker_fragment_layout_0".equals(tag)) {
            return new DatepickerFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for datepicker_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DROPDOWNFRAGMENTLAYOUT: {
          if("layout/dropdown_fragment_layout_0".equals(tag)) {
            return new DropdownFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dropdown_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILFRAGMENTLAYOUT: {
          if("layout/email_fragment_layout_0".equals(tag)) {
            return new EmailFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMOTICONROWLAYOUT: {
          if("layout/emoticon_row_layout_0".equals(tag)) {
            return new EmoticonRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for emoticon_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTCHECKBOX: {
          if("layout/layout_contact_checkbox_0".equals(tag)) {
            return new LayoutContactCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_checkbox is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTDATE: {
          if("layout/layout_contact_date_0".equals(tag)) {
            return new LayoutContactDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_date is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTEMAIL: {
          if("layout/layout_contact_email_0".equals(tag)) {
            return new LayoutContactEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_email is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTNUMERIC: {
          if("layout/layout_contact_numeric_0".equals(tag)) {
            return new LayoutContactNumericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_numeric is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTPHONE: {
          if("layout/layout_contact_phone_0".equals(tag)) {
            return new LayoutContactPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCONTACTTEXT: {
          if("layout/layout_contact_text_0".equals(tag)) {
            return new LayoutContactTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_contact_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONMATRIX: {
          if("layout/layout_question_matrix_0".equals(tag)) {
            return new LayoutQuestionMatrixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_matrix is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONNUMERIC: {
          if("layout/layout_question_numeric_0".equals(tag)) {
            return new LayoutQuestionNumericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_numeric is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONRANK: {
          if("layout/layout_question_rank_0".equals(tag)) {
            return new LayoutQuestionRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONTITLE: {
          if("layout/layout_question_title_0".equals(tag)) {
            return new LayoutQuestionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKROW: {
          if("layout/layout_rank_row_0".equals(tag)) {
            return new LayoutRankRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBQUESTIONTITLE: {
          if("layout/layout_sub_question_title_0".equals(tag)) {
            return new LayoutSubQuestionTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_sub_question_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEDISLIKEFRAGMENTLAYOUT: {
          if("layout/like_dislike_fragment_layout_0".equals(tag)) {
            return new LikeDislikeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_dislike_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEDISLIKEROWLAYOUT: {
          if("layout/like_dislike_row_layout_0".equals(tag)) {
            return new LikeDislikeRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_dislike_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTEFRAGMENTLAYOUT: {
          if("layout/note_fragment_layout_0".equals(tag)) {
            return new NoteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for note_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHONENUMBERFRAGMENTLAYOUT: {
          if("layout/phone_number_fragment_layout_0".equals(tag)) {
            return new PhoneNumberFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_number_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREQUESTIONFRAGMENT: {
          if("layout/picture_question_fragment_0".equals(tag)) {
            return new PictureQuestionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_question_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGBARFRAGMENTLAYOUT: {
          if("layout/ratingbar_fragment_layout_0".equals(tag)) {
            return new RatingbarFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ratingbar_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SAMPLESURVEYLISTITEM: {
          if("layout/sample_survey_list_item_0".equals(tag)) {
            return new SampleSurveyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sample_survey_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECHOICEROWLAYOUT: {
          if("layout/singlechoice_row_layout_0".equals(tag)) {
            return new SinglechoiceRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for singlechoice_row_layout is invalid. Received: " + tag);
        }
        // thank_you_layout exists in four resource folders, and each has its own binding class.
        // Because the matches are exact, the order of these checks does not change the result.
        case  LAYOUT_THANKYOULAYOUT: {
          if("layout-sw600dp-land/thank_you_layout_0".equals(tag)) {
            return new ThankYouLayoutBindingSw600dpLandImpl(component, view);
          }
          if("layout-land/thank_you_layout_0".equals(tag)) {
            return new ThankYouLayoutBindingLandImpl(component, view);
          }
          if("layout/thank_you_layout_0".equals(tag)) {
            return new ThankYouLayoutBindingImpl(component, view);
          }
          if("layout-sw600dp/thank_you_layout_0".equals(tag)) {
            return new ThankYouLayoutBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thank_you_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSURVEYLISTITEM: {
          if("layout/user_survey_list_item_0".equals(tag)) {
            return new UserSurveyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_survey_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in the table yield null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Variable ids as the *BindingImpl classes use them; each name is that of the setter bound to the id.
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptableAnswer");
      sKeys.put(2, "adapter");
      sKeys.put(3, "compositeSurvey");
      sKeys.put(4, "labels");
      sKeys.put(5, "country");
      sKeys.put(6, "bindingAdapter");
      sKeys.put(7, "feedbackMap");
      sKeys.put(8, "selected");
      sKeys.put(9, "listener");
      sKeys.put(10, "inputText");
      sKeys.put(11, "answers");
      sKeys.put(12, "questionWithAnswers");
      sKeys.put(13, "singleChoiceBindingAdapter");
      sKeys.put(14, "question");
      sKeys.put(15, "survey");
      sKeys.put(16, "surveyListBindingAdapter");
      sKeys.put(17, "textAdapter");
      sKeys.put(18, "theme");
      sKeys.put(19, "visible");
      sKeys.put(20, "binding");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      sKeys.put("layout/accept_reject_fragment_layout_0", R.layout.accept_reject_fragment_layout);
      sKeys.put("layout/checkbox_row_layout_0", R.layout.checkbox_row_layout);
      sKeys.put("layout/datepicker_fragment_layout_0", R.layout.datepicker_fragment_layout);
      sKeys.put("layout/dropdown_fragment_layout_0", R.layout.dropdown_fragment_layout);
      sKeys.put("layout/email_fragment_layout_0", R.layout.email_fragment_layout);
      sKeys.put("layout/emoticon_row_layout_0", R.layout.emoticon_row_layout);
      sKeys.put("layout/layout_contact_checkbox_0", R.layout.layout_contact_checkbox);
      sKeys.put("layout/layout_contact_date_0", R.layout.layout_contact_date);
      sKeys.put("layout/layout_contact_email_0", R.layout.layout_contact_email);
      sKeys.put("layout/layout_contact_numeric_0", R.layout.layout_contact_numeric);
      sKeys.put("layout/layout_contact_phone_0", R.layout.layout_contact_phone);
      sKeys.put("layout/layout_contact_text_0", R.layout.layout_contact_text);
      sKeys.put("layout/layout_question_matrix_0", R.layout.layout_question_matrix);
      sKeys.put("layout/layout_question_numeric_0", R.layout.layout_question_numeric);
      sKeys.put("layout/layout_question_rank_0", R.layout.layout_question_rank);
      sKeys.put("layout/layout_question_title_0", R.layout.layout_question_title);
      sKeys.put("layout/layout_rank_row_0", R.layout.layout_rank_row);
      sKeys.put("layout/layout_sub_question_title_0", R.layout.layout_sub_question_title);
      sKeys.put("layout/like_dislike_fragment_layout_0", R.layout.like_dislike_fragment_layout);
      sKeys.put("layout/like_dislike_row_layout_0", R.layout.like_dislike_row_layout);
      sKeys.put("layout/note_fragment_layout_0", R.layout.note_fragment_layout);
      sKeys.put("layout/phone_number_fragment_layout_0", R.layout.phone_number_fragment_layout);
      sKeys.put("layout/picture_question_fragment_0", R.layout.picture_question_fragment);
      sKeys.put("layout/ratingbar_fragment_layout_0", R.layout.ratingbar_fragment_layout);
      sKeys.put("layout/sample_survey_list_item_0", R.layout.sample_survey_list_item);
      sKeys.put("layout/singlechoice_row_layout_0", R.layout.singlechoice_row_layout);
      sKeys.put("layout-sw600dp-land/thank_you_layout_0", R.layout.thank_you_layout);
      sKeys.put("layout-land/thank_you_layout_0", R.layout.thank_you_layout);
      sKeys.put("layout/thank_you_layout_0", R.layout.thank_you_layout);
      sKeys.put("layout-sw600dp/thank_you_layout_0", R.layout.thank_you_layout);
      sKeys.put("layout/user_survey_list_item_0", R.layout.user_survey_list_item);
    }
  }
}
