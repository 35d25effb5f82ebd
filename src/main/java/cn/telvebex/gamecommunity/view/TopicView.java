/*
 * Topic list screen with three tabs: all topics, topics of followed users, and the user's own
 * topics, each with its own backing list, adapter and loading flag. Tab clicks go through
 * listeners registered in init. refresh reloads page 1 of whichever tab is current, and reaching
 * the last row calls loadMore to fetch the next page through the same loader. Each loader sets its
 * tab's flag before the asynchronous fetch, and refresh and loadMore skip a tab while its flag is
 * set, so this view starts no second fetch for that tab until the flag is cleared.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.adapter.TopicAdapter;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.TopicalData;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题
 */
public class TopicView extends BaseView implements OnScrollListener {

	// 当前显示页：0 - 所有话题、1- 我的关注、2 - 我创建的
	int currentTab = 0;

	// 所有话题列表
	List allTopics = new ArrayList();
	TopicAdapter allAdapter;
	boolean allLoading = false;

	// 我创建的话题列表
	List myTopics = new ArrayList();
	TopicAdapter myAdapter;
	boolean myLoading = false;
	// 我关注的话题列表
	List friendTopics = new ArrayList();
	TopicAdapter friendsAdapter;
	boolean friendsLoading = false;

	ListView listView;

	TextView totalCountView;
	long totalCount;
	// 创建话题按钮
	private Button createButton;

	public TopicView(Context context) {
		super(context);
	}

	public TopicView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void loadAllTopics(int pageIndex) {
		allLoading = true;
		// All three loaders use a page size of 8. pageName comes from BaseView.
		TopicalData.fetchProductTopicals(pageName, pageIndex, 8, new TopicPageCallback(this));
	}

	/**
	 * position must be a valid index into list, because only a null element is skipped. A progress
	 * dialog is shown first, and the callback is given the list, position and adapter of the tab
	 * that issued the delete.
	 */
	final void deleteTopic(int position, List list, TopicAdapter adapter) {
		TopicalData topic = (TopicalData) list.get(position);
		if (topic != null) {
			CommonUtil.showProgress(context, ResourceUtil.getStringId("gc_deleting"));
			TopicalData.deleteTopical(topic.getTopicalId(), new TopicDeleteCallback(this, list, position, adapter));
		}
	}

	// 打开评论列表
	void openReplyList(TopicalData topic) {
		// These extras use the keys that TopicalReplyListView.readArguments reads, and that method
		// reads responseNum as an int with a default of 0.
		Intent intent = new Intent(activity, CommunityChildActivity.class);
		intent.putExtra("viewKey", "TOPIC_REPLY_LIST");
		intent.putExtra("topicalId", topic.getTopicalId());
		intent.putExtra("content", topic.getContent());
		intent.putExtra("name", topic.getName());
		intent.putExtra("userId", topic.getUid());
		intent.putExtra("responseNum", topic.getResponseNum());
		intent.putExtra("createDate", topic.getCreateDate());
		activity.startActivity(intent);
	}

	/**
	 * While the list scrolls, the current tab's adapter gets setImageLoading(true). On idle it
	 * gets false and is notified so its rows redraw. The other tabs are left untouched.
	 */
	private void setAdapterScrolling(boolean scrolling) {
		switch (currentTab) {
		case 0:
			allAdapter.setImageLoading(scrolling);
			if (!scrolling) {
				allAdapter.notifyDataSetChanged();
			}
			break;
		case 1:
			friendsAdapter.setImageLoading(scrolling);
			if (!scrolling) {
				friendsAdapter.notifyDataSetChanged();
			}
			break;
		case 2:
			myAdapter.setImageLoading(scrolling);
			if (!scrolling) {
				myAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

	private void loadMyTopics(int pageIndex) {
		myLoading = true;
		TopicalData.fetchUserTopicals(false, pageIndex, 8, new TopicFilterMinePageCallback(this));
	}

	private void loadFriendTopics(int pageIndex) {
		friendsLoading = true;
		TopicalData.fetchUserTopicals(true, pageIndex, 8, new TopicFilterFriendsPageCallback(this));
	}

	@Override
	public void init() {
		((TextView) findViewById(ResourceUtil.getResourceId("gcTvGameName"))).setText(CommunitySdk.getInstance().getGameKey());
		// The icon comes from a launcher activity matched against the server URL. With no match,
		// the configured default icon is used instead.
		List list = CommonUtil.queryLauncherActivities(activity);
		ResolveInfo ri = CommonUtil.findResolveInfo(CommunitySdk.getInstance().getServerUrl(), list);
		ImageView gameIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvGameIcon"));
		if (ri != null) {
			gameIcon.setImageDrawable(ri.activityInfo.loadIcon(activity.getPackageManager()));
		} else {
			gameIcon.setBackgroundResource(GcConfig.gameDefaultIconRes);
		}
		totalCountView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvTotalCount"));
		totalCountView.setText(String.format(activity.getString(ResourceUtil.getStringId("gc_topic_count")), 0));
		listView = (ListView) findViewById(ResourceUtil.getResourceId("gcLvTopics"));
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new TopicItemClickListener(this));
		listView.setOnItemLongClickListener(new TopicItemLongClickListener(this));
		allAdapter = new TopicAdapter(activity);
		allAdapter.setActivity(activity);
		myAdapter = new TopicAdapter(activity);
		myAdapter.setActivity(activity);
		friendsAdapter = new TopicAdapter(activity);
		friendsAdapter.setActivity(activity);

		TabView tab = (TabView) findViewById(ResourceUtil.getResourceId("gcTabView"));
		tab.addTabs(new int[] { ResourceUtil.getStringId("gc_topical_all"), ResourceUtil.getStringId("gc_topical_friends"), ResourceUtil.getStringId("gc_topical_myself") });
		tab.setListener(0, new TopicFilterAllClickListener(this));
		tab.setListener(1, new TopicFilterFriendsClickListener(this));
		tab.setListener(2, new TopicFilterMineClickListener(this));
		// The listeners are registered before this click so that the tab 0 listener is in place
		// when it fires.
		tab.clickTab(0);

		createButton = (Button) findViewById(ResourceUtil.getResourceId("btnCreateTopic"));
		createButton.setOnClickListener(new TopicReleaseClickListener(this));
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		if (currentTab == 0) {
			if (!allLoading) {
				allTopics.clear();
				allAdapter.setHasLoadMore(false);
				allAdapter.notifyDataSetChanged();
				loadAllTopics(1);
			}
		} else if (currentTab == 1) {
			if (!friendsLoading) {
				friendTopics.clear();
				friendsAdapter.setHasLoadMore(false);
				friendsAdapter.notifyDataSetChanged();
				loadFriendTopics(1);
			}
		} else {
			if (!myLoading) {
				myTopics.clear();
				myAdapter.setHasLoadMore(false);
				myAdapter.notifyDataSetChanged();
				loadMyTopics(1);
			}
		}
	}

	@Override
	public void onDestroy() {
		allTopics.clear();
		myTopics.clear();
		friendTopics.clear();
		myAdapter.clearBitmapCache();
		friendsAdapter.clearBitmapCache();
		allAdapter.clearBitmapCache();
	}

	// 上拉加载分页数报取数据
	@Override
	public void loadMore() {
		// A next page is requested only when pages remain, the current tab is not loading, the
		// last visible row is the adapter's last row and the list is not empty. For example, on
		// page 1 of 3 with an adapter count of 8 and the last visible row at index 7, page 2 is
		// fetched.
		if (currentPage < pageCount) {
			if (currentTab == 0) {
				if (!allLoading && allAdapter != null) {
					if (lastVisiblePosition != -1 && lastVisiblePosition == allAdapter.getCount() - 1) {
						if (allTopics.size() > 0) {
							loadAllTopics(currentPage + 1);
						}
					}
				}
			} else if (currentTab == 2) {
				if (!myLoading && myAdapter != null) {
					if (lastVisiblePosition != -1 && lastVisiblePosition == myAdapter.getCount() - 1) {
						if (myTopics.size() > 0) {
							loadMyTopics(currentPage + 1);
						}
					}
				}
			} else if (currentTab == 1) {
				if (!friendsLoading && friendsAdapter != null) {
					if (lastVisiblePosition != -1 && lastVisiblePosition == friendsAdapter.getCount() - 1) {
						if (friendTopics.size() > 0) {
							loadFriendTopics(currentPage + 1);
						}
					}
				}
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// When every row already fits on screen, no scroll can reach the end, so loadMore is tried
		// here. For example, 5 of 5 rows visible triggers it, while a single row never does.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// 设置Adapter
			setAdapterScrolling(false);
			// 上拉
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			// 设置Adapter
			setAdapterScrolling(true);
			break;
		}
	}
}
