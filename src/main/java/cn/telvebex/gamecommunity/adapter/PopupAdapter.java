/*
 * Adapts a list of Module entries into grid cells showing each module's name and an icon taken
 * from the shared category cache by module key. getView reuses a tagged cell and binds its text
 * and icon. It then attaches a PopupTouchListener for press feedback and a PopupClickListener that
 * opens the chosen module through a CommunityActivity. onChallengeTypeLoaded copies newly arrived
 * icon bytes onto the module whose key matches the category.
 */
package cn.telvebex.gamecommunity.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Iterator;
import java.util.List;

/**
 * popup activity的数据适配器
 */
public class PopupAdapter extends BaseListAdapter {


    private List modules = null;

    public PopupAdapter(BaseActivity ctx) {
        super(ctx);
    }

    /**
     * 填充功能图标
     *
     * @param module    游戏功能实体
     * @param imageView 图标控件
     */
    private void loadPopupIcon(Module module, ImageView imageView) {
        // The module key is the cache key. With no cached category, or one without icon bytes, the
        // menu default image shows; in the second case Category.loadIcon is also started.
        Category category = CommunitySdk.cache.get(module.getKey());
        if (category != null) {
            if (category.getIconData() != null) {
                imageView.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
            } else {
                imageView.setImageResource(GcConfig.menuDefaultRes);
                Category.loadIcon(context, this, category);
            }
        } else {
            imageView.setImageResource(GcConfig.menuDefaultRes);
        }
    }

    @Override
    public void onChallengeTypeLoaded(Category category) {
        // Returns at once when there are no icon bytes to copy or no module to receive them. Only
        // the first module whose key equals the category's key gets the icon; null entries are
        // skipped.
        if (category == null || category.getIconData() == null || modules == null || modules.isEmpty()) return;
        Iterator it = modules.iterator();
        while (it.hasNext()) {
            Module module = (Module) it.next();
            if (module == null) continue;
            if (category.getKey().equals(module.getKey())) {
                module.setIcon(category.getIconData());
                break;
            }
        }
    }

    public void setItems(List items) {
        this.modules = items;
    }

    /**
     * An empty or null list counts as zero cells, with no placeholder cell.
     */
    @Override
    public int getCount() {
        return modules != null ? modules.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position > -1 && modules != null && position < modules.size() ? modules.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        Module module = (Module) modules.get(position);
        ShareViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            view = inflater.inflate(ResourceUtil.getLayoutId("gc_popup_content_gridview"), null);
            holder = new ShareViewHolder();
            holder.icon = (ImageView) view.findViewById(ResourceUtil.getResourceId("gcIvPopIcon"));
            holder.content = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvContent"));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ShareViewHolder) view.getTag();
        }
        holder.content.setText(module.getName());
        loadPopupIcon(module, holder.icon);

        // add press in long press feedback
        view.setBackgroundColor(Color.TRANSPARENT);
        // A new touch listener is set on every bind. Its onTouch returns true and calls
        // performClick itself on release, which is how the click listener below gets fired.
        view.setOnTouchListener(new PopupTouchListener(this));

        // add click listener to open the activity with the chosen function
        view.setOnClickListener(new PopupClickListener(this, module));
        return view;
    }

}
