/*
 * Shows the messages of one session, 10 per page, with a reply box under them. init(sessionId)
 * stores the session, wires the reply button, the adapter, and the scroll and long-click
 * listeners, then loads page 1. onShow reloads from page 1 each time the view is shown. Scroll
 * callbacks record lastVisiblePosition and call loadMore for the next page. A long click leads to
 * deleteMessage, and the reply button leads to sendReply. A single loading flag keeps page loads
 * from overlapping; currentPage, pageCount and lastVisiblePosition are BaseView fields.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.MessageAdapter;
import cn.telvebex.gamecommunity.api2.Message2;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageSessionListView extends BaseView implements
		OnScrollListener {

	Button replyButton;
	MessageAdapter messageAdapter;
	List messages = new ArrayList();
	boolean loading = false;
	private ListView messageList;
	private String sessionId;
	EditText replyInput;

	public MessageSessionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * position indexes messages directly, so a position outside the list throws from List.get. The
	 * progress indicator stays up for the asynchronous delete, and the callback receives the same
	 * position.
	 */
	void deleteMessage(int position){
		final Message2 m = (Message2) messages.get(position);
		if (m != null) {
		  CommonUtil.showProgress(context, ResourceUtil.getStringId("gc_processing"));
		  Message2.deleteMessage(m.getMessageId(), new MessageSessionDeleteCallback(this,position));
		}
	}

	private void loadMessages(int pageNumber) {
		loading = true;
		// Page size is 10; loading stays true, blocking refresh and loadMore.
		Message2.loadSessionMessages(sessionId, pageNumber, 10, new MessageSessionListPageCallback(this));
	}

	/**
	 * Blank input such as "   " trims to empty and only shows a toast, with no request made.
	 * Non-blank text is sent as typed, without trimming. The reply button is disabled before the
	 * request starts, so a second tap cannot send it twice.
	 */
	final void sendReply() {
		final String reply = replyInput.getText().toString();
		if (TextUtils.isEmpty(reply) || TextUtils.isEmpty(reply.trim())) {
			CommonUtil.showShortToast(activity,
					ResourceUtil.getStringId("gc_message_alert_need_content"));
			return;
		}
		replyButton.setEnabled(false);
		CommonUtil.showProgress(activity,
				ResourceUtil.getStringId("gc_processing"));
		Message2.sendMessage(sessionId, reply, new MessageSessionListCallback(this));
	}

	/**
	 * Must run before load, refresh or onDestroy, because it creates messageAdapter and sets the
	 * session that loadMessages uses.
	 */
	public void init(String sessionId) {
		this.sessionId = sessionId;
		replyInput = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtReply"));
		replyButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnReply"));
		replyButton.setOnClickListener(new MessageSessionListRefreshClickListener(this));

		messageAdapter = new MessageAdapter(activity);
		messageAdapter.setMessages(messages);
		messageAdapter.setShowGroupCount(false);
		messageList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvMessages"));
		messageList.setOnScrollListener(this);
		messageList.setAdapter(messageAdapter);
		messageList.setOnItemLongClickListener(new MessageSessionListLongClickListener(this));
		load();
	}

	@Override
	public void load() {
		refresh();
	}

	@Override
	public void refresh() {
		if (!loading) {
			messages.clear();
			messageAdapter.setShowEmpty(false);
			messageAdapter.notifyDataSetChanged();
			loadMessages(1);
		}
	}

	@Override
	public void onDestroy() {
		messages.clear();
		messageAdapter.clearBitmapCache();
	}

	@Override
	public void loadMore() {
		if (!loading && currentPage < pageCount) {
			if (messageAdapter != null && lastVisiblePosition != -1
					&& lastVisiblePosition == messageAdapter.getCount() - 1) {
				if (messages.size() > 0) {
					loadMessages(currentPage + 1);
				}
			}
		}
	}

	@Override
	public void onShow() {
		// Each time the view is shown it reloads from page 1, unless a load is already running.
		super.onShow();
		load();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItemIndex,
			int visibleItemCount, int totalItemCount) {
		// A list whose rows all fit on screen cannot be scrolled, so the idle branch below never
		// fires for it; this path checks for the next page instead.
		if (visibleItemCount == totalItemCount && totalItemCount > 1) {
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		switch (state) {
		// Once scrolling stops, image loading resumes and the rows redraw, then the next page is
		// checked. Touch scrolling and flinging pause image loading.
		case OnScrollListener.SCROLL_STATE_IDLE:
			messageAdapter.setImageLoading(false);
			messageAdapter.notifyDataSetChanged();
			lastVisiblePosition = view.getLastVisiblePosition();
			loadMore();
			break;
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			messageAdapter.setImageLoading(true);
			break;
		case OnScrollListener.SCROLL_STATE_FLING:
			messageAdapter.setImageLoading(true);
			break;
		}
	}

}
