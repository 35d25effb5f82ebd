/*
 * Supplies rows for a settings list built from SynInstallData entries. Each row shows a name and a
 * description, plus either a checkbox holding the synInstalled flag or an icon when the entry has
 * a prompt dialog. getCount adds no load-more row, so every position maps to an entry, or to one
 * placeholder when the list is empty. SettingViewHolder is kept as each row's tag.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.SynInstallData;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class SettingAdapter extends BaseListAdapter {

    /**
     * List of SynInstallData entries; it may be null and may hold null slots.
     */
    private List items;

    public SettingAdapter(Context context) {
        super(context);
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        int i = 0;
        // Example: 4 settings give 4 rows; a null or empty list gives 1 placeholder row. No extra
        // row is added for loading more.
        if (items != null) i = items.size();
        if (i == 0) i = 1;
        return i;
    }

    @Override
    public Object getItem(int index) {
        // Positions outside the list give null.
        return (items == null || index <= -1 || index >= items.size()) ? null : items.get(index);
    }

    @Override
    public long getItemId(int index) {
        if (items == null || index <= -1 || index >= items.size()) {
            return -1;
        } else {
            // A NumberFormatException thrown while the entry is read is turned into -1 instead of
            // escaping.
            try {
                SynInstallData setting = (SynInstallData) items.get(index);
                // Null entries also get the id -1.
                if (setting == null) return -1;
                return setting.getRowId();
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // With no settings, showEmpty and endReached choose state view 5, 2 or 3; this adapter
        // uses state view 2 rather than a message view.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else convertView = CommonUtil.createStateView(context, inflater, (byte) 2);
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            if (index < items.size()) {
                SynInstallData setting = (SynInstallData) items.get(index);
                if (setting == null) {
                    // A null entry renders state view 1.
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    SettingViewHolder holder = null;
                    // A view with no tag is inflated and given a new holder; a tagged view reuses
                    // its holder.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_setting"), null);
                        holder = new SettingViewHolder();
                        holder.configName = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvConfigName"));
                        holder.configDesc = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvConfigDesc"));
                        holder.checkBox = (CheckBox) convertView.findViewById(ResourceUtil.getResourceId("gcIvSetting"));
                        holder.showIcon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvShow"));

                        convertView.setTag(holder);
                    } else {
                        holder = (SettingViewHolder) convertView.getTag();
                    }

                    holder.configName.setText(setting.getConfigName());
                    holder.configDesc.setText(setting.getDescription());
                    // Entries without a prompt dialog show a checkbox; entries with one show the
                    // icon instead. Both views' visibility is set because recycled rows may hold
                    // either layout.
                    if (setting.getPromptDialog() == null) {
                        holder.showIcon.setVisibility(View.GONE);
                        holder.checkBox.setVisibility(View.VISIBLE);
                        // The checked state is reapplied on each bind so a recycled checkbox does
                        // not keep another entry's state.
                        holder.checkBox.setChecked(setting.synInstalled);
                    } else {
                        holder.checkBox.setVisibility(View.GONE);
                        holder.showIcon.setVisibility(View.VISIBLE);
                    }
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
