/*
 * Adapts a list of Remind entries into rows holding the remind text and a button. Each button's
 * clicks go to a ReplyClickListener built from this adapter and that remind. The listener field
 * holds a RemindDialog given to setListener and is kept with package access. getCount always
 * reports at least one row, while getView binds rows only for positions inside the list.
 */
package cn.telvebex.gamecommunity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Remind;
import cn.telvebex.gamecommunity.util.ResourceUtil;
import cn.telvebex.gamecommunity.view.RemindDialog;

import java.util.List;

/**
 * 提醒列表数据适配器
 */
public class RemindAdapter extends BaseListAdapter {

    private List reminds;
    RemindDialog listener;

    public RemindAdapter(Context context) {
        super(context);
    }

    public void setListener(RemindDialog listener) {
        this.listener = listener;
    }

    public void setItems(List items) {
        this.reminds = items;
    }


    @Override
    public int getCount() {
        // One row is reported for an empty or null list, and no load-more row is added for a
        // non-empty one.
        int size = reminds == null ? 0 : reminds.size();
        if (size == 0) size = 1;// 空数据显示一条
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && reminds != null && position < reminds.size() ? reminds.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        long id;
        // Positions outside the list skip the lookup and return -1.
        if (position > -1 && reminds != null && position < reminds.size()) {
            id = -1;
            try {
                id = ((Remind) reminds.get(position)).getRemindId();
            } catch (NumberFormatException e) {
                // 编号无法解析时返回 -1
            }
        } else {
            id = -1;
        }
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // When position is not below the list size, convertView is returned, or a blank row
        // when it is null. This includes the single row counted for an empty list.
        if (position < reminds.size()) {
            final Remind remind = (Remind) reminds.get(position);
            ButtonHolder holder = null;
            // The label and button are found and cached only when the recycled view has no holder
            // tag.
            if (view == null || view.getTag() == null) {
                view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_remind"), null);
                holder = new ButtonHolder();
                holder.label = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvContent"));
                holder.button = (Button) view.findViewById(ResourceUtil.getResourceId("gcBtnEnter"));
                view.setTag(holder);
            } else {
                holder = (ButtonHolder) view.getTag();
            }
            holder.label.setText(remind.getContent());
            // A new ReplyClickListener is set on each bind, so a recycled button always refers to
            // the remind now shown.
            holder.button.setOnClickListener(new ReplyClickListener(this, remind));
        } else if (view == null) {
            view = new TextView(parent.getContext());
        }
        return view;
    }
}
