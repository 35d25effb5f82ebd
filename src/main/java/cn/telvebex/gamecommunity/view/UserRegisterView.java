/*
 * Sets up the registration screen by attaching RegisterSmsClickListener to the OK button and
 * RegisterCancelClickListener to the back button, each given this view.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import cn.telvebex.gamecommunity.util.ResourceUtil;

public class UserRegisterView extends BaseView {
	
	Button okButton;
	private Button backButton;

	public UserRegisterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		okButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnOK"));
		okButton.setOnClickListener(new RegisterSmsClickListener(this));
		
		backButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnBack"));
		backButton.setOnClickListener(new RegisterCancelClickListener(this));
		
	}

	/**
	 * load and refresh do nothing; all behaviour lives in the two listeners.
	 */
	@Override
	public void load() {

	}

	@Override
	public void refresh() {

	}
	

}
