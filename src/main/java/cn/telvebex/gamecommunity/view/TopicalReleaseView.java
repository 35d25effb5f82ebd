/*
 * Topic posting screen. init binds the submit button to a CommentSubmitClickListener and the back
 * button to a CommentClearClickListener, both holding this view, while load and refresh do
 * nothing.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * 发布话题
 */
public class TopicalReleaseView extends BaseView {

	String draft;

	EditText contentEdit;
	Button submitButton;
	private Button backButton;

	public TopicalReleaseView(Context context, AttributeSet attrs) {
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
		contentEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtContent"));
		submitButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnSubmit"));
		submitButton.setOnClickListener(new CommentSubmitClickListener(this));
		backButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnBack"));
		backButton.setOnClickListener(new CommentClearClickListener(this));
	}
}
