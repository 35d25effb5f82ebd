/*
 * Adapts a list of InstallType entries into rows showing a title and a description. The count,
 * item and id methods read the profiles list set by setItems. getView shows a placeholder row when
 * the list is empty, a reused or newly inflated row for each entry, and a state row for positions
 * past the list.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.InstallType;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

/**
 * 分类列表数据适配器
 */
public class ProfileAdapter extends BaseListAdapter {

    private List profiles;

    public ProfileAdapter(Context context) {
        super(context);
    }

    public void setItems(List items) {
        this.profiles = items;
    }


    @Override
    public int getCount() {
        // An empty or null list still reports one row for the placeholder; no load-more row is
        // added, so a non-empty list of 4 reports exactly 4.
        int size = profiles == null ? 0 : profiles.size();
        if (size == 0) size = 1;// 空数据显示一条
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && profiles != null && position < profiles.size() ? profiles.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The entry's id string is parsed as a long; a null entry or a position outside the list
        // gives -1.
        return position > -1 && profiles != null && position < profiles.size() && profiles.get(position) != null ? Long.parseLong(((InstallType) profiles.get(position)).getId()) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Empty list: with showEmpty, endReached picks state view 5, otherwise state view 2;
        // without showEmpty, state view 3 is shown.
        if (profiles == null || profiles.size() == 0) {
            if (showEmpty) {
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createStateView(context, inflater, (byte) 2);
                }
            } else {
                view = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            if (position < profiles.size()) {
                final InstallType profile = (InstallType) profiles.get(position);
                if (profile == null) {
                    // A null entry gets state view 1 instead of a profile row.
                    view = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    ProfileViewHolder holder = null;
                    // A view without a holder tag is replaced by a freshly inflated row whose two
                    // text views are cached in a new holder set as the tag.
                    if (view == null || view.getTag() == null) {
                        view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_profile"), null);
                        holder = new ProfileViewHolder();
                        holder.categoryTitle = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvCategoryTitle"));
                        holder.categoryDesc = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvCategoryDesc"));
                        view.setTag(holder);
                    } else {
                        holder = (ProfileViewHolder) view.getTag();
                    }
                    holder.categoryTitle.setText(profile.getTitle());
                    holder.categoryDesc.setText(profile.getDescription());

                }
            } else {
                // Positions at or past the list size get state view 5 once endReached is set,
                // otherwise state view 4.
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createStateView(context, inflater, (byte) 4);
                }
            }
        }
        return view;
    }

}
