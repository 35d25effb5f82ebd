/*
 * Supplies rows for a sharing menu of ClientMenu entries, each showing an icon and a menu name.
 * Icons are looked up in CommunitySdk.cache under a "SharingMenuType" key built from the entry's
 * icon key. A cached Category with icon bytes is decoded straight away; otherwise
 * Category.loadIcon is handed this adapter. getCount adds no load-more row, and ShareViewHolder is
 * kept as each row's tag.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.ClientMenu;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ShareAdapter extends BaseListAdapter {

    /**
     * List of ClientMenu entries; it may be null and may hold null slots.
     */
    private List items;

    public ShareAdapter(Context context) {
        super(context);
    }

    private void loadShareIcon(String key, ImageView imageView) {
        // Cleared first so a recycled row never shows the previous entry's icon while the lookup
        // runs or when it finds nothing.
        imageView.setImageDrawable(null);
        // Example: icon key "qq" is looked up as "SharingMenuType" + "qq".
        Category category = CommunitySdk.cache.get("SharingMenuType" + key);
        // When no Category is cached for the key, the icon stays blank.
        if (category != null) {
            if (category.getIconData() != null)
                imageView.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
            else Category.loadIcon(context, this, category);
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        int i = 0;
        // An empty or null list still counts as 1 row for the placeholder. Otherwise the count
        // equals the list size, with no extra row.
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
            // The id comes from ClientMenu.getId. Out-of-range positions and null entries give -1.
            ClientMenu clientMenu = (ClientMenu) items.get(index);
            // Returns the entry's getRowId, or -1 for a null entry.
            return clientMenu == null ? -1 : clientMenu.getRowId();
        }
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // With no entries, showEmpty and endReached choose among state views 5, 2 and 3.
        if (items == null || items.size() == 0) {
            if (showEmpty) {
                if (endReached)
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
                else convertView = CommonUtil.createStateView(context, inflater, (byte) 2);
            } else convertView = CommonUtil.createStateView(context, inflater, (byte) 3);
        } else {
            if (index < items.size()) {
                ClientMenu clientMenu = (ClientMenu) items.get(index);
                if (clientMenu == null) {
                    // A null entry renders state view 1.
                    convertView = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    ShareViewHolder holder = null;
                    // A view with no tag is inflated and given a holder; a tagged view is rebound
                    // through its ShareViewHolder.
                    if (convertView == null || convertView.getTag() == null) {
                        convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_share"), null);
                        holder = new ShareViewHolder();
                        holder.icon = (ImageView) convertView.findViewById(ResourceUtil.getResourceId("gcIvShareIcon"));
                        holder.content = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvShareContent"));

                        convertView.setTag(holder);
                    } else {
                        holder = (ShareViewHolder) convertView.getTag();
                    }

                    // The icon is set before the name; loadShareIcon resets it even when no icon
                    // is found.
                    loadShareIcon(clientMenu.getIconKey(), holder.icon);
                    holder.content.setText(clientMenu.getMenuName());
                }
            } else if (endReached) convertView = CommonUtil.createStateView(context, inflater, (byte) 5);
            else convertView = CommonUtil.createStateView(context, inflater, (byte) 4);
        }
        return convertView;
    }

}
