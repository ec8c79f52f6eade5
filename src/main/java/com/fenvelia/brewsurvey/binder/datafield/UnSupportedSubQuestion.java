/*
 * Fallback binder for sub-question types the data form has no editor for. Each row inflates a
 * fixed notice whose icon and text are styled through the brand and survey helper singletons when
 * the holder is created. On every bind, the sub-question's mandatory flag is turned off on the
 * item itself.
 */
package com.fenvelia.brewsurvey.binder.datafield;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;

import me.drakeet.multitype.ItemViewBinder;

public class UnSupportedSubQuestion extends ItemViewBinder<SubQuestion, UnSupportedSubQuestion.ViewHolder> {

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull final LayoutInflater layoutInflater, @NonNull final ViewGroup viewGroup) {
    View view = layoutInflater.inflate(R.layout.unsupported_fragment_layout, viewGroup, false);
    return new UnSupportedSubQuestion.ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final SubQuestion item) {
    holder.markOptional(item);
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.unsupported_text)
    public TextView unsupportedText;

    @BindView(R.id.unsupported_icon)
    public ImageView unsupportedIcon;

    public ViewHolder(@NonNull final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Styling happens once per holder rather than per bind, because the notice looks the same
      // for every unsupported row.
      BrandManager.getInstance().setNavigationActiveImageViewParameters(unsupportedIcon);
      CommonSurveyHelper.getInstance().styleTextView(unsupportedText);
    }

    public void markOptional(final SubQuestion subQuestion) {
      // This changes the SubQuestion object held in the parent question's list, so the flag stays
      // off on that shared item after this row is recycled.
      subQuestion.setMandatory(false);
    }
  }
}
