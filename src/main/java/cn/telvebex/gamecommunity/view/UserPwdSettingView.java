/*
 * Sets up the password change screen. It finds the old, new and confirm fields and the save
 * button, and gives the button a PasswordChangeClickListener built from this view and the current
 * user's stored password.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.ResourceUtil;

public class UserPwdSettingView extends BaseView {
	/**
	 * Taken from CommunitySdk when the view is constructed.
	 */
	private User userInfo = CommunitySdk.getInstance().getCurrentUser();
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText affirmPwdEdit;
	
	private Button savePwdButton;

	public UserPwdSettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void init() {
		oldPwdEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtOld"));
		newPwdEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtNew"));
		affirmPwdEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtAffirm"));
		
		savePwdButton = (Button) findViewById(ResourceUtil.getResourceId("gcBtnSavePwd"));
		// The password is read once, so the listener receives the value the user object held when
		// init ran; a later change to the user is not seen.
		String oldPwd = userInfo.getPassword();
		savePwdButton.setOnClickListener(new PasswordChangeClickListener(this,oldPwd));
	}

	@Override
	public void load() {

	}

	@Override
	public void refresh() {

	}

}
