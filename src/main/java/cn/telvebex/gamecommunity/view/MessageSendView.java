/*
 * Form for writing a private message. It has recipient and content inputs and send and reset
 * buttons, each handled by a listener that is given this view. The recipient's id and name come
 * from the starting intent through readArguments, or from a returned result through
 * onActivityResult. Either source puts the name into the recipient field, while the id stays in
 * userId. load and refresh do nothing.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import cn.telvebex.gamecommunity.util.ResourceUtil;

public class MessageSendView extends BaseView {
	
	String messageContent;
	/**
	 * Recipient chosen so far; the text field shows only userName.
	 */
	String userId;
	String userName;
	EditText recipientInput;
	EditText contentInput;

	public MessageSendView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		recipientInput = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtSendTo"));
		recipientInput.requestFocus();
		// The field is filled only when both id and name are present, and the cursor goes to the
		// end of the name.
		if(!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(userName)){
			recipientInput.setText(userName);
			recipientInput.setSelection(userName.length());
		}
		recipientInput.setOnTouchListener(new MessageSendViewTouchListener(this));
		contentInput = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtMessageContent"));
		
		Button sendBtn = (Button) findViewById(ResourceUtil.getResourceId("gcBtnSend"));
		sendBtn.setOnClickListener(new MessageSendButtonClickListener(this,sendBtn));
		
		Button clearBtn = (Button) findViewById(ResourceUtil.getResourceId("gcBtnReset"));
		clearBtn.setOnClickListener(new MessageSendClearClickListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, android.content.Intent data) {
		super.onActivityResult(requestCode, data);
	    // Only results with request code 15 and non-null data are used. The id and name are both
	    // replaced even when the name is empty, but the field text only changes when the name is
	    // non-empty.
	    if (requestCode == 15 && data != null) {
	      userId = data.getStringExtra("userId");
	      userName = data.getStringExtra("userName");
	      if (!TextUtils.isEmpty(userName)) {
	        recipientInput.setText(userName);
	        recipientInput.setSelection(userName.length());
	      }
	    }
	}
	
	@Override
	public void readArguments(Intent intent) {
		// Must run before init for the recipient field to be pre-filled.
		if (intent != null) {
			userId = intent.getStringExtra("userId");
		    userName = intent.getStringExtra("userName");
		}
	}

	@Override
	public void load() {
	}

	@Override
	public void refresh() {
	}

}
