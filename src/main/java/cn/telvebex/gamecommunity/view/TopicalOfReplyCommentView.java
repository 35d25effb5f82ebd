/*
 * Reply-to-a-reply screen that shows the comment being answered and an edit box with submit and
 * cancel buttons. readArguments must run before init, because init displays the user name, date
 * and content that readArguments stores. The extra keys are the ones
 * TopicalReplyListView.openReplyComment writes.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.cache.GameCommunityDbHelper;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.Date;

/**
 * 话题评论的评论
 */
public class TopicalOfReplyCommentView extends BaseView {
	// 话题Id
	String topicalId;
	// 评论的话题Id
	String replyTopicalId;

	// 话题评论的反馈者
	private String userName;
	// 话题评论的操作日期
	private Date replyDate;
	// 话题评论的内容
	private String content;
	// 回复者ID
	private String userId;
	// 回复对象提示
	String hint;

	private ImageView userIcon;
	// 话题评论的反馈者
	private TextView userNameView, contentView;
	// 话题评论的操作日期
	private TextView timeView;
	// 话题评论内容
	EditText replyEdit;

	public TopicalOfReplyCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void load() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void init() {
		userIcon = (ImageView) findViewById(ResourceUtil.getResourceId("gcIvUserIcon"));
		userNameView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvUserName"));
		timeView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvReplyTime"));
		contentView = (TextView) findViewById(ResourceUtil.getResourceId("gcTvReplyContent"));
		replyEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtContent"));
		Button replyButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnReply"));
		Button cancelButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnCancel"));

		// 更新用户头像
		userIcon.setBackgroundResource(GcConfig.defaultIconRes);
		if (!TextUtils.isEmpty(userId)) {
			User user = GameCommunityDbHelper.getInstance(activity).findUser(userId);
			if (user != null && user.getProfilePicture() != null) {
				userIcon.setImageBitmap(CommonUtil.decodeBitmap(user.getProfilePicture()));
			}
		}
		userNameView.setText(userName);
		// replyDate comes from the "reply_date" extra and must be set before init formats it.
		timeView.setText(GcConfig.dateFormat.format(replyDate));
		contentView.setText(content);

		// The hint is the gc_reply_who format filled with the replied user's name, followed by a
		// colon.
		replyEdit.setHint(String.format(activity.getString(ResourceUtil.getStringId("gc_reply_who")), userName) + ":");
		// The reply button is passed to the listener along with this view.
		replyButton.setOnClickListener(new ReplySubmitClickListener(this, replyButton));
		cancelButton.setOnClickListener(new ReplyCancelClickListener(this));
	}

	@Override
	public void readArguments(Intent intent) {
		if (intent != null) {
			topicalId = intent.getStringExtra("topicalId");
			replyTopicalId = intent.getStringExtra("replyTopicalId");
			userName = intent.getStringExtra("userName");
			userId = intent.getStringExtra("userId");
			// Returns the Date stored by putExtra. If the extra is missing, replyDate stays null.
			replyDate = (Date) intent.getSerializableExtra("reply_date");
			content = intent.getStringExtra("content");
		}
	}
}
