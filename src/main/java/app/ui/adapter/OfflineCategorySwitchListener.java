/*
 * Checked-change listener that copies the switch state into the bound item's Option, setting its
 * enabled field on each toggle.
 */
package app.ui.adapter;

import android.widget.CompoundButton;

public class OfflineCategorySwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final OfflineCategoryItem item;

    public OfflineCategorySwitchListener(OfflineCategoryItem.OfflineCategoryViewHolder viewHolder, OfflineCategoryItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.category.enabled = isChecked;
    }
}
