/*
 * FastAdapter item for one category row with an on/off switch. Its holder binds itself: it shows
 * the Option's key as the label and writes switch changes straight back to the Option's enabled
 * field through OfflineCategorySwitchListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.news.category.Option;
import com.obrador.R;

import java.util.List;

public class OfflineCategoryItem extends com.mikepenz.fastadapter.items.AbstractItem {
    public Option category;


    public OfflineCategoryItem(Option category, Context mContext) {
        this.category = category;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.offline_category_item;
    }

    @Override
    public int getType() {
        // The item's type id, which FastAdapter uses to tell this kind of row apart from others.
        return R.id.offline_category_item;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new OfflineCategoryViewHolder(view);
    }

    public static class OfflineCategoryViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
        public TextView label;
        public SwitchCompat toggle;

        public OfflineCategoryViewHolder(View view) {
            super(view);
            label = view.findViewById(R.id.category_text);
            toggle = view.findViewById(R.id.category_switch);
        }

        @Override
        public void bindView(com.mikepenz.fastadapter.IItem item, List payload) {
            OfflineCategoryItem offlineCategoryItem = (OfflineCategoryItem) item;
            // The label is the Option's key, passed through the shared formatting helper rather
            // than set as plain text.
            app.util.GeneralHelpers.setFormattedText(offlineCategoryItem.category.key, label);
            // Drops the old listener, which may belong to a recycled item, before setting the
            // checked state, so this call does not trigger it.
            toggle.setOnCheckedChangeListener(null);
            toggle.setChecked(offlineCategoryItem.category.isEnabled());
            // A new listener tied to this item is made on each bind, so a recycled switch edits
            // the Option now shown, not the one it showed before.
            toggle.setOnCheckedChangeListener(new OfflineCategorySwitchListener(this, offlineCategoryItem));
        }

        @Override
        public void unbindView(com.mikepenz.fastadapter.IItem item) {
            // nothing to release
        }
    }
}
