/*
 * Shows one topic's header (creator, avatar, content, reply count and creation date) above a paged
 * list of its replies. readArguments fills the topic fields from the extras
 * TopicView.openReplyList writes. init builds the header and adapter and then calls load, which
 * goes through refresh to clear the list and fetch page 1. Replies are fetched 8 per page, and
 * returning with request code 6 or 14 reloads from the start.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.CommunityChildActivity;
import cn.telvebex.gamecommunity.adapter.ReplyListAdapter;
import cn.telvebex.gamecommunity.api2.ReplyInfo;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题评论列表
 */
public class TopicalReplyListView extends BaseView implements OnScrollListener {
	// 主题ID
	String topicalId;
	// 主题创建者
	private String name;
	// 主题内容
	private String content;
	// 主题评论数
	private int responseNum;
	// 主题创建时间
	String createDate;
	// 用户ID
	private String userId;
	// 主题评论列表
	List replies = new ArrayList();

	private ListView repliesList;
	ReplyListAdapter adapter;
	/**
	 * Set to true in loadReplies. While it stays true, refresh does nothing.
	 */
	boolean loading = false;

	// 评论数
	long totalCount;
	TextView replyCountView;
	TextView createDateView;

	EditText replyEdit;

	public TopicalReplyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void load() {
		refresh();
	}

	private void loadReplies(int page) {
		loading = true;
		ReplyInfo.fetchReplies(topicalId, page, 8, new TopicalReplyListCallback(this));
	}

	private void bindListeners() {
		repliesList.setOnItemClickListener(new TopicalReplyItemClickListener(this));
		repliesList.setOnItemLongClickListener(new TopicalReplyItemLongClickListener(this));
	}

	public void deleteReply(int position) {
		// position must be a valid index, because only a null element is skipped. The callback
		// receives the position of the deleted reply.
		ReplyInfo reply = (ReplyInfo) replies.get(position);
		if (reply != null) {
			ReplyInfo.deleteReply(reply.getReplyId(), new TopicalReplyDeleteCallback(this, position));
		}
	}

	public void openReplyComment(ReplyInfo reply) {
		if (reply != null) {
			Intent intent = new Intent(activity, CommunityChildActivity.class);
			intent.putExtra("viewKey", "REPLY_COMMENT");
			intent.putExtra("topicalId", topicalId);
			intent.putExtra("replyTopicalId", reply.getReplyId());
			intent.putExtra("reply_date", reply.getReplyDate());
			intent.putExtra("userName", reply.getUserName());
			intent.putExtra("content", reply.getContent());
			intent.putExtra("userId", reply.getUserId());
			// Request code 14 is one of the two codes onActivityResult reloads on.
			activity.startActivityForResult(intent, 14);
		}
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		super.onActivityResult(requestCode, data);
		// Both codes restart from page 1 through refresh, unless a fetch is already running.
		if (requestCode == 6 || requestCode == 14) {
			refresh();
		}
	}

	@Override
	public void init() {
		TextView creatorView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvCreator"));
		TextView contentView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvContent"));
		ImageView userIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
		replyCountView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvReplyCount"));
		createDateView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvCreateDate"));
		Button replyButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnReply"));
		replyEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtReply"));

		// 更新用户头像
		userIcon.setBackgroundResource(GcConfig.defaultIconRes);
		if (!TextUtils.isEmpty(userId)) {
			User user = GameCommunityDbHelper.getInstance(activity).findUser(userId);
			if (user != null && user.getProfilePicture() != null) {
				userIcon.setImageBitmap(CommonUtil.decodeBitmap(user.getProfilePicture()));
			}
		}

		creatorView.setText(name);
		contentView.setText(content);
		replyCountView.setText(String.format(activity.getString(ResourceUtil.getStringId("gc_topical_response_num")), responseNum));
		// createDate is the string received in the extras, shortened by formatDateShort.
		createDateView.setText(String.format(activity.getString(ResourceUtil.getStringId("gc_topical_create_date")), CommonUtil.formatDateShort(createDate)));

		adapter = new ReplyListAdapter(activity);
		adapter.setItems(replies);

		repliesList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvReplies"));
		repliesList.setOnScrollListener(this);
		repliesList.setAdapter(adapter);

		// 添加评论时触发事件
		replyButton.setOnClickListener(new TopicalReplySubmitClickListener(this, replyButton));

		// 绑定监听器
		bindListeners();

		// Called last so the adapter and list exist before refresh uses them.
		load();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		replies.clear();
		adapter.clearBitmapCache();
	}

	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			topicalId = intent.getStringExtra("topicalId");
			name = intent.getStringExtra("name");
			content = intent.getStringExtra("content");
			responseNum = intent.getIntExtra("responseNum", 0);
			userId = intent.getStringExtra("userId");
			createDate = intent.getStringExtra("createDate");
		}
	}

	@Override
	public void refresh() {
		if (!loading) {
			replies.clear();
			// The rows and the load-more flag are cleared and the empty list is redrawn before
			// page 1 is requested.
			adapter.setHasLoadMore(false);
			adapter.notifyDataSetChanged();
			loadReplies(1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// When every row fits on screen, no scroll can reach the end, so loadMore runs here. A
		// single row never triggers it.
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
			adapter.setImageLoading(false);
			adapter.notifyDataSetChanged();
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			adapter.setImageLoading(true);
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			adapter.setImageLoading(true);
			break;
		}
	}
}
