/*
 * Shows pending friend requests as rows with the requester's name, the request date, and accept
 * and ignore buttons. Each bind attaches new AcceptClickListener and IgnoreClickListener objects
 * that hold the user and the row position. Their callbacks read the package-private applies list
 * directly and remove the entry at that position on success. Empty and trailing rows follow the
 * same state-view rules as the challenge adapters.
 */
package cn.telvebex.gamecommunity.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.telvebex.gamecommunity.activity.BaseActivity;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.GcConfig;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class FriendRequestAdapter extends BaseListAdapter {

	/**
	 * Package-private so that AcceptCallback and RejectCallback can remove handled requests, which
	 * requires a list that supports remove.
	 */
	List applies;

	public FriendRequestAdapter(BaseActivity activity) {
		super(activity);
	}

	public void setApplies(final List applies) {
		this.applies = applies;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (applies != null)
			count = applies.size();
		// For example, 2 requests give 2 rows, or 3 with hasLoadMore set, and no requests give one
		// row.
		if (count == 0)
			count = 1;
		else if (hasLoadMore)
			count = count + 1;
		return count;
	}

	@Override
	public Object getItem(final int position) {
		return applies == null || position <= -1 || position >= applies.size() ? null : applies.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The id is the requester's uid parsed as a long, and -1 outside the list.
		return applies == null || position <= -1 || position >= applies.size() ? -1 : Long.parseLong(((User) applies.get(position)).getUid());
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		View v = null;

		// For an empty list, state view 3 shows while showEmpty is unset, then the empty-request
		// message, or state view 5 once endReached is set.
		if (applies == null || applies.size() == 0) {
			if (!showEmpty)
				v = CommonUtil.createStateView(context, inflater, (byte) 3);
			else if (endReached)
				v = CommonUtil.createStateView(context, inflater, (byte) 5);
			else
				v = CommonUtil.createMessageView(context, inflater, ResourceUtil.getStringId("gc_friend_apply_empty_content"));
		}
		else if (position < applies.size()) {
			final User apply = (User) applies.get(position);
			if (apply == null)
				v = CommonUtil.createStateView(context, inflater, (byte) 1);
			else {
				UserApplyHolder applyHolder = null;
				// A tagless convertView is inflated anew, so each reused row carries a
				// UserApplyHolder.
				if (convertView == null || convertView.getTag() == null) {
					convertView = inflater.inflate(ResourceUtil.getLayoutId("gc_list_item_user_apply"), null);
					applyHolder = new UserApplyHolder();
					applyHolder.userName = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvUserName"));
					applyHolder.applyDate = (TextView) convertView.findViewById(ResourceUtil.getResourceId("gcTvApplyDate"));
					applyHolder.acceptButton = (Button) convertView.findViewById(ResourceUtil.getResourceId("gcBtnAccept"));
					applyHolder.ignoreButton = (Button) convertView.findViewById(ResourceUtil.getResourceId("gcBtnIgnore"));
					convertView.setTag(applyHolder);
				}
				else
					applyHolder = (UserApplyHolder) convertView.getTag();
				// The name is coloured by an HTML font tag and followed by the localized request
				// text.
				applyHolder.userName.setText(Html.fromHtml("<font color='#4996C8'>" + apply.getName() + "</font> " + context.getString(ResourceUtil.getStringId("gc_friend_request"))));
				applyHolder.applyDate.setText(GcConfig.dateFormat.format(apply.getDateline()));
				// Listeners are replaced on every bind, so a recycled row's buttons act on the
				// user and position it now shows.
				applyHolder.acceptButton.setOnClickListener(new AcceptClickListener(this, apply, position));
				applyHolder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, apply, position));
				v = convertView;
			}
		}
		else if (endReached)
			v = CommonUtil.createStateView(context, inflater, (byte) 5);
		else
			v = CommonUtil.createStateView(context, inflater, (byte) 4);

		return v;
	}

}
