/*
 * Login screen. init turns on the session's suppress-login-prompt flag, fills the account,
 * password and remember-password box from the last stored user, and hooks up the login and
 * register buttons; onDestroy turns the flag off again. attemptLogin sends the typed account and
 * password to the session along with the remember-password choice. loadLastUser reads the stored
 * user as a hex string, converts it to bytes, decrypts it and parses the result from XML.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.DedupeRecord;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.StorageReader;
import cn.telvebex.gamecommunity.util.CryptoUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

public class UserLoginView extends BaseView {

    private CheckBox rememberPwdBox;

    EditText accountEdit;

    EditText passwordEdit;

    public UserLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init() {
        // The flag is set here and cleared only in onDestroy, so it stays on for the whole life of
        // this view.
        CommunitySdk.getInstance().getSession().setSuppressLoginPrompt(true);
        // 绑定UI
        accountEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtAccount"));
        passwordEdit = (EditText) findViewById(ResourceUtil.getResourceId("gcEdtPassword"));
        rememberPwdBox = (CheckBox) findViewById(ResourceUtil.getResourceId("gcCkdRememberPwd"));
        ((Button) findViewById(ResourceUtil.getResourceId("gcBtnLogin"))).setOnClickListener(new UserLoginButtonClick(this));
        ((Button) findViewById(ResourceUtil.getResourceId("gcBtnRegister"))).setOnClickListener(new UserRegisterClick(this));
        // 初始化用户
        User user = loadLastUser();
        if (user != null) {
            accountEdit.setText(user.getAccount());
            accountEdit.setSelection(accountEdit.getText().length());
            passwordEdit.setText(user.getPassword());
            rememberPwdBox.setChecked(user.isRememberPassword());
        }
    }

    @Override
    public void load() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommunitySdk.getInstance().getSession().setSuppressLoginPrompt(false);
    }

    /**
     * 尝试登录.
     */
    final void attemptLogin() {
        DedupeRecord record = new DedupeRecord(CommunitySdk.getInstance().getUserName(), CommunitySdk.getInstance()
                .getGameId(), accountEdit.getText().toString(),
                accountEdit.getText().toString());
        // The progress dialog and login request go ahead only when checkStateChanged returns true
        // for this record under the login state key; otherwise the tap does nothing.
        if (CommunitySdk.checkStateChanged("key_of _values_state_login", record)) {
            // 显示登录过度滚动条
            CommonUtil.showProgress(context, ResourceUtil.getStringId("gc_logining"));
            CommunitySdk.getInstance().getSession().loginWithAccount(accountEdit.getText().toString(),
                    passwordEdit.getText().toString(), null, rememberPwdBox.isChecked(), new UserLoginCallback(this));
        }
    }

    private User loadLastUser() {
        String resultXml = null;
        StorageReader configOperator = CommunitySdk.getInstance().getSession().getStorage().openReader();
        // The reader is closed in finally even if decoding or decryption throws. When no user is
        // stored, resultXml stays null and parseXmlToResult receives null.
        try {
            String token = configOperator.getString("last_logged_in_user", null);
            if (token != null) {
                byte[] resultXmlBytes = CryptoUtil.hexToBytes(token);
                resultXml = CryptoUtil.decryptToString(resultXmlBytes);
            }
        } finally {
            configOperator.close();
        }
        return CommonUtil.parseXmlToResult(resultXml);
    }

}
