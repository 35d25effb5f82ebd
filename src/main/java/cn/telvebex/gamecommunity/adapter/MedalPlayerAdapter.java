/*
 * Adapts a list of User players to list rows that show name, completion date, medal count and
 * avatar. getCount, getItem and getItemId all read the same players list given to setPlayers.
 * getView has three cases: a single placeholder row for an empty list, a player row that reuses a
 * tagged convertView, and a trailing state row past the last player. The inherited flags
 * showEmpty, endReached and hasLoadMore decide which placeholder or trailing row is shown.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

/**
 * 勋章玩家列表的listview数据适配器
 */
public class MedalPlayerAdapter extends BaseListAdapter {

    /**
     * Held by reference and cast to User on each read, so later changes to the caller's list show
     * up on the next call.
     */
    private List players;

    public MedalPlayerAdapter(Context context) {
        super(context);
    }

    public void setPlayers(List players) {
        this.players = players;
    }

    @Override
    public int getCount() {
        // Three players with hasLoadMore set give 4 rows, the last being the trailing row; a null
        // or empty list gives 1 placeholder row whatever hasLoadMore says.
        int size = players == null ? 0 : players.size();
        if (size == 0) size = 1;// 空数据显示一条
        else if (hasLoadMore) size++;// 显示“加载更多”item
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && players != null && position < players.size() ? players.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The uid string is parsed as a decimal long, so uid "1024" gives id 1024; positions
        // outside the list give -1.
        return position > -1 && players != null && position < players.size() ? Long.parseLong(((User) players.get(position)).getUid()) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // An empty list always shows one placeholder row: with showEmpty, endReached picks state
        // view 5 over the empty-friends message; without showEmpty, state view 3 is shown.
        if (players == null || players.size() == 0) {
            if (showEmpty) {
                if (endReached) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 5);
                } else {
                    view = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_medal_friend_empty_content"));
                }
            } else {
                view = CommonUtil.createStateView(context, inflater, (byte) 3);
            }
        } else {
            if (position < players.size()) {
                final User player = (User) players.get(position);
                // A null entry gets state view 1 instead of a player row.
                if (player == null) {
                    view = CommonUtil.createStateView(context, inflater, (byte) 1);
                } else {
                    MedalViewHolder holder = null;
                    // A recycled view lacking a holder tag cannot be reused, so a row is inflated
                    // and its four child views are cached in a new holder set as the tag.
                    if (view == null || view.getTag() == null) {
                        view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_medal_player"), null);
                        holder = new MedalViewHolder();
                        holder.icon = (ImageView) view.findViewById(ResourceUtil.getResourceId("gc_image1"));
                        holder.name = (TextView) view.findViewById(ResourceUtil.getResourceId("gc_text1"));
                        holder.date = (TextView) view.findViewById(ResourceUtil.getResourceId("gc_text2"));
                        holder.desc = (TextView) view.findViewById(ResourceUtil.getResourceId("gc_text3"));
                        view.setTag(holder);
                    } else {
                        holder = (MedalViewHolder) view.getTag();
                    }
                    holder.name.setText(TextUtils.isEmpty(player.getName()) ? context.getString(ResourceUtil.getStringId("gc_default_user_name")) : player.getName());
                    holder.date.setText(player.completeDate);
                    // The medal count fills the placeholder of the gc_achievement_desc format
                    // string through String.format.
                    holder.desc.setText(String.format(context.getString(ResourceUtil.getStringId("gc_achievement_desc")), player.getMedalNum()));
                    loadImage(player, holder.icon);
                }
            } else {
                // Positions at or past the list size are the load-more row counted in getCount:
                // state view 5 once endReached is set, otherwise state view 4.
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
