/*
 * Drop-down menu shown under the title bar with a switch-account entry and a refresh entry. The
 * constructor builds the whole PopupWindow once through initView, including the icons and the
 * vertical offset, and show and reshow only position it. Touches on the switch-account entry go to
 * handleTouch, which paints the pressed state and fires the click on release.
 * PopupLoginClickListener then closes the popup and opens the login screen.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

public class TitlePopupMenu {

    /**
     * Read by PopupLoginClickListener to start the login activity.
     */
    Context context;
    /**
     * Created once in initView; PopupLoginClickListener dismisses it.
     */
    PopupWindow popupWindow;
    private LayoutInflater inflater;
    private ImageView accountIcon;
    private ImageView refreshIcon;
    private Category accountInfo;
    private Category refreshInfo;

    /**
     * Title bar height plus status bar height in pixels, computed in initView and used as the y
     * offset so the popup sits just below the title bar.
     */
    private int popupOffsetY = 0;

    public TitlePopupMenu(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Gives pressed feedback and dispatches clicks for items whose touch listener consumes events.
     * DOWN paints cyan, UP clears the color and calls performClick, which runs the item's
     * OnClickListener, and CANCEL only clears. Because the event is consumed, performClick on UP
     * is the only way the click fires, and it fires on any UP wherever the finger was lifted.
     */
    final void handleTouch(View view,final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setBackgroundColor(Color.CYAN);
                break;
            case MotionEvent.ACTION_UP:
                view.setBackgroundColor(Color.TRANSPARENT);
                view.performClick();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setBackgroundColor(Color.TRANSPARENT);
                break;
        }
    }

    private void loadIcon(Category accountInfo,ImageView imageView,String key) {
        // Without a category from the caller, the local database is queried by key, e.g.
        // "CHANGEACCOUNT" or "REFRESH".
        if(accountInfo==null) {
            accountInfo = GameCommunityDbHelper.getInstance(context).findCategoryByKey(key);
        }
        // The default menu icon is set first and remains unless a category supplies another.
        imageView.setImageResource(GcConfig.menuDefaultRes);
        if (accountInfo!=null && accountInfo.getIconData() != null) {
            imageView.setImageBitmap(CommonUtil.decodeBitmap(accountInfo.getIconData()));
        }
        else if(accountInfo!=null) {
            Category.loadIcon(context,imageView,accountInfo);
        }
    }

    public void initView() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_popup"),null);
        LinearLayout gcLnSwitching = (LinearLayout) view.findViewById(ResourceUtil.getResourceId("gcLnSwitching"));
        LinearLayout gcLnRefresh = (LinearLayout) view.findViewById(ResourceUtil.getResourceId("gcLnRefresh"));
        accountIcon = (ImageView)view.findViewById(ResourceUtil.getResourceId("gcIvAccount"));
        refreshIcon = (ImageView)view.findViewById(ResourceUtil.getResourceId("gcIvRefresh"));

        loadIcon(accountInfo,accountIcon, "CHANGEACCOUNT");
        loadIcon(refreshInfo,refreshIcon, "REFRESH");// 加载图标

        popupWindow = new PopupWindow(view,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
        popupWindow.setAnimationStyle(ResourceUtil.getStyleId("PopupAnimation"));
        popupWindow.setOutsideTouchable(true);
        // With clipping off the window may extend past the screen edge.
        popupWindow.setClippingEnabled(false);
        // A background drawable together with outside touch lets a tap outside the popup close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setTouchInterceptor(new PopupPassThroughTouchListener(this));

        // Example: a 48px title bar and a 25px status bar give a 73px offset.
        popupOffsetY = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_title_bar_view_height"));
        popupOffsetY += context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_status_bar_height"));

        // 切换账号
        gcLnSwitching.setOnTouchListener(new PopupItemTouchListener(this));
        gcLnSwitching.setOnClickListener(new PopupLoginClickListener(this));

        // 刷新
        gcLnRefresh.setOnTouchListener(new PopupTouchListener(this));
        gcLnRefresh.setOnClickListener(new PopupDismissClickListener(this));

    }

    public void show(int width, int height, View parentView) {
        // Placed at the top right of the anchor's window with x offset -5 and y offset
        // popupOffsetY.
        popupWindow.showAtLocation(parentView, Gravity.TOP | Gravity.RIGHT, -5,popupOffsetY);
    }

    /**
     * Acts only when the popup is showing, dismissing and showing it again to reposition it
     * against the given anchor; a hidden popup stays hidden.
     */
    public void reshow(int width, int height, View parentView) {
        if(popupWindow.isShowing()) {
            popupWindow.dismiss();
            show(width, height, parentView);
        }
    }

}
