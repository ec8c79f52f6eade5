/*
 * Renders settings entries as list rows for a MultiType adapter and turns row taps into about or
 * contact callbacks. onCreateViewHolder inflates setting_list_item, and ButterKnife binds its
 * views into a ViewHolder. onBindViewHolder hands each model to ViewHolder.bind, which also
 * remembers that model for click handling. A tap on the row's root layout checks the remembered
 * model's type and calls the single listener passed to the constructor.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a {@link SettingDataModel} to a row of the settings list.
 */
public class SettingItemBinder extends ItemViewBinder<SettingDataModel, SettingItemBinder.ViewHolder> {

    public interface SettingItemClickListener {

        void openAbout();

        void openContact();
    }

    /**
     * Inner, not static, so each holder can reach the enclosing binder's listener when a row is
     * tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.desc)
        public TextView desc;

        public SettingDataModel model;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SettingDataModel model) {
            this.model = model;
            this.icon.setImageResource(model.getIconRes());
            this.title.setText(model.getKey());
            // An empty or null label hides the description line. Otherwise it is shown, and
            // VISIBLE is set again because a recycled holder may still be hidden from a previous
            // row.
            if (TextUtils.isEmpty(model.getLabel())) {
                this.desc.setVisibility(View.GONE);
            } else {
                this.desc.setText(model.getLabel());
                this.desc.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.root_layout)
        public void onItemClick() {
            // Only the types "about" and "contact" react; a tap on a row of any other type does
            // nothing.
            if ("about".equals(model.getType())) {
                listener.openAbout();
            } else if ("contact".equals(model.getType())) {
                listener.openContact();
            }
        }
    }

    public final SettingItemClickListener listener;

    public SettingItemBinder(SettingItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.setting_list_item, parent, false);
        return new SettingItemBinder.ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SettingDataModel item) {
        holder.bind(item);
    }
}
