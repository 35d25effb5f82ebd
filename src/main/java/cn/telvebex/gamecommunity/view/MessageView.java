/*
 * Message inbox with two tabs. Tab 0 lists the user's sessions and tab 1 lists system notices,
 * each fetched 8 per page with its own list, adapter and loading flag. Both tabs use one ListView.
 * init builds both adapters, wires the list and send-button listeners, adds the two tabs with a
 * click listener each, then clicks tab tabIndex. refresh, loadMore and the scroll handling branch
 * on getTabIndex.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.MessageAdapter;
import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageView extends BaseView implements OnScrollListener {
	
	/**
	 * Backing lists for tab 0 and tab 1; each is cleared in place by refresh.
	 */
	List myMessages = new ArrayList();
	List systemMessages = new ArrayList();
	/**
	 * Separate flags let one tab load while the other tab's fetch is still running.
	 */
	boolean myLoading = false;
	boolean systemLoading = false;
	MessageAdapter myAdapter;
	MessageAdapter systemAdapter;
	ListView messageList;
	/**
	 * Starts at 0, so init opens the sessions tab unless setTabIndex is called first.
	 */
	private int tabIndex = 0;
	private LinearLayout placeholderPanel;
	
	public MessageView(Context context) {
		super(context);
	}

	public MessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressWarnings("unchecked")
	private void loadMyMessages(int pageNumber) {
		myLoading = true;
		Message2.loadSessions(pageNumber, 8, new MessageViewSessionPageCallback(this));
	}

	@SuppressWarnings("unchecked")
	private void loadSystemMessages(int pageNumber) {
		systemLoading = true;
		Message2.loadNotices(pageNumber,8,new MessageViewNoticePageCallback(this));
	}
	
	/**
	 * Indexes myMessages only, so position must refer to the sessions tab; an out-of-range
	 * position throws from List.get.
	 */
	final void deleteMessage(int position){
		final Message2 m = (Message2) myMessages.get(position);
		if (m != null) {
		  CommonUtil.showProgress(context, ResourceUtil.getStringId("gc_processing"));
		  Message2.deleteMessage(m.getMessageId(),  new MessageViewDeleteCallback(this,position));
		}
	}

	@Override
	public void init() {
		myAdapter = new MessageAdapter(activity);
		systemAdapter = new MessageAdapter(activity);
		messageList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvMessages"));
		messageList.setOnScrollListener(this);
		messageList.setOnItemClickListener(new MessageViewItemClickListener(this));
		messageList.setOnItemLongClickListener(new MessageViewItemLongClickListener(this));
		
		Button sendBtn = (Button) findViewById(ResourceUtil.getResourceId("gcBtnCreateMessage"));
		sendBtn.setOnClickListener(new MessageViewSendClickListener(this));
		TabView tabView = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
		// The array order sets the tab indexes: 0 is "my messages" and 1 is "system".
		tabView.addTabs(new int[]{ResourceUtil.getStringId("gc_message_my"),ResourceUtil.getStringId("gc_message_system")});
		tabView.setListener(0, new MessageViewSessionTabClickListener(this));
		tabView.setListener(1, new MessageViewNoticeTabClickListener(this));
		// init never calls load itself; the tab is selected here through the tab view.
		tabView.clickTab(tabIndex);
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		// Only the current tab's list is cleared and reloaded from page 1; the other tab keeps its
		// contents.
		int i = getTabIndex();
		if (i == 0) {
			if (!myLoading) {
				myMessages.clear();
				myAdapter.setShowEmpty(false);
				myAdapter.notifyDataSetChanged();
				loadMyMessages(1);
			}
		} else if (i == 1) {
			if (!systemLoading) {
				systemMessages.clear();
				systemAdapter.setShowEmpty(false);
				systemAdapter.notifyDataSetChanged();
				loadSystemMessages(1);
			}
		} else if (i == 2) {
			placeholderPanel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onDestroy() {
		myMessages.clear();
		systemMessages.clear();
		myAdapter.clearBitmapCache();
		systemAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		// currentPage and pageCount are shared by both tabs; only a reply for the shown tab sets
		// them.
		if(currentPage < pageCount){
			int i = getTabIndex();
			if (i == 0) {
				if (!myLoading && myAdapter != null && lastVisiblePosition != -1
						&& lastVisiblePosition == myAdapter.getCount() - 1) {
					if (myMessages.size() > 0) {
						loadMyMessages(currentPage+1);
					}
				}
			} else if (i == 1) {
				if (!systemLoading && systemAdapter != null && lastVisiblePosition != -1
						&& lastVisiblePosition == systemAdapter.getCount() - 1) {
					if (systemMessages.size() > 0) {
						loadSystemMessages(currentPage+1);
					}
				}
			}
		}
	}

	@Override
	public void onShow() {
		super.onShow();
	}

	public int getTabIndex() {
		return tabIndex;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItemIndex,
			int visibleItemCount, int totalItemCount) {
		// A list whose rows all fit on screen cannot be scrolled, so this path checks for the next
		// page instead of the idle branch.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		switch (state) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// Image loading is paused and resumed on myAdapter only; systemAdapter is never
			// switched here.
			if (getTabIndex() == 0) {
				myAdapter.setImageLoading(false);
				myAdapter.notifyDataSetChanged();
			}
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			if (getTabIndex() == 0) {
				myAdapter.setImageLoading(true);
			}
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			if (getTabIndex() == 0) {
				myAdapter.setImageLoading(true);
			}
			break;
		}
	}

	/**
	 * Changes which tab refresh, loadMore and the scroll handling act on.
	 */
	public void setTabIndex(int tabIndex) {
		this.tabIndex = tabIndex;
	}

}
