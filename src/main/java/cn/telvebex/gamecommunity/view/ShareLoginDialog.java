/*
 * Login dialog for sharing through a sina or renren account, able to remember credentials.
 * showLoginDialog inflates the shared layout, applies the PromptDialog parameters, restores a
 * remembered account and password through loadAccount, and attaches the button listeners;
 * showDialog must follow to display it. After a submit, ShareLoginClickListener and
 * ShareLoginCallback drive showProgress, dismissProgress, resolveUrl and saveAccount or
 * clearAccount on this instance. Credentials live in the session's key-value storage, hex-encoded
 * after CryptoUtil encryption, with one account and password pair per account type.
 */
package cn.telvebex.gamecommunity.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Attribute;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.PromptDialog;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.CryptoUtil;
import cn.telvebex.gamecommunity.util.KeyValueStorage;
import cn.telvebex.gamecommunity.util.StorageEditor;
import cn.telvebex.gamecommunity.util.StorageReader;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ShareLoginDialog {

    Context context;
    /**
     * Created by showDialog; both button listeners dismiss this instance.
     */
    Dialog dialog;
    /**
     * Value of the order-number-3 parameter, sent with the login request.
     */
    String shareExtra;
    private View loginView;
    /**
     * At most one progress dialog is tracked, and the field is null when none is open.
     */
    private ProgressDialog progressDialog;
    /**
     * Filled lazily by getStore and reused afterwards.
     */
    private KeyValueStorage store;
    private String savedAccount;
    private String savedPassword;
    /**
     * Holds the last result of resolveUrl.
     */
    private String resolvedUrl;

    protected ShareLoginDialog(Context context) {
        this.context = context;
    }

    //展示进度对话框
    void showProgress(int messageId) {
        // A new progress dialog is made only if none exists or the old one is no longer showing.
        // Repeated calls while one is visible therefore do nothing and keep its first message.
        if (progressDialog == null || !progressDialog.isShowing()) {// 防止多次showDialog
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage(context.getString(messageId));
            // Because it is cancelable the user can close it early, and the next showProgress then
            // builds a fresh one since isShowing is false.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
    }

    /**
     * Looks up the cached Category under "LoginType" plus the key. Embedded bytes are decoded
     * first, otherwise Category.loadIcon is used. With no cache entry the image is left untouched.
     */
    private void loadLoginIcon(String iconKey, ImageView logoView) {
        Category category = CommunitySdk.cache.get("LoginType"+iconKey);
        if(category!=null) {
            if (category.getIconData() != null) {

                logoView.setImageBitmap(CommonUtil.decodeBitmap(category.getIconData()));
            }
            else {
                Category.loadIcon(context,logoView,category);
            }
        }
    }

    void saveAccount(String typeKey, String account, String password) {
        KeyValueStorage store = getStore();
        StorageEditor editor = store.openEditor();
        try {
            // Both values are turned into UTF-8 bytes and encrypted to hex before anything is
            // written, so a failure in either leaves both stored keys unchanged.
            byte[] accountBytes = account.getBytes("UTF-8");
            byte[] passwordBytes = password.getBytes("UTF-8");
            account = CryptoUtil.encryptToHex(accountBytes);
            password = CryptoUtil.encryptToHex(passwordBytes);
            // Only "share_sina" selects the sina keys; any other type, including null, writes the
            // renren keys.
            if("share_sina".equals(typeKey)) {
                editor.putString("last_sina_account",account);
                editor.putString("last_sina_password",password);
            }
            else {
                editor.putString("last_renren_account",account);
                editor.putString("last_renren_password",password);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        finally {
            // commit runs in finally, so the editor is committed even after a caught exception.
            editor.commit();
        }
    }

    final String resolveUrl(String action) {
        String regex = "@";
        int start = action.indexOf(regex);
        int end = action.indexOf(regex,start+1);
        resolvedUrl = action;
        if(start>=0 && end>start) {
            resolvedUrl = action.replace(action.substring(start,end+1), CommunitySdk.getInstance().getUserName());
        }
        return resolvedUrl;
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Nulling the field lets the next showProgress create a fresh dialog.
            progressDialog = null;
        }
    }

    final void clearAccount(String typeKey) {
        KeyValueStorage store = getStore();
        StorageEditor editor = store.openEditor();
        try {
            // The key choice mirrors saveAccount, so clearing must use the same type string as
            // saving.
            if("share_sina".equals(typeKey)) {
                editor.remove("last_sina_account");
                editor.remove("last_sina_password");
            }
            else {
                editor.remove("last_renren_account");
                editor.remove("last_renren_password");
            }
        }
        finally {
            editor.commit();
        }
    }

    /**
     * The first call fetches storage from the SDK's current session. Later calls reuse it, so a
     * session change after that is not picked up.
     */
    public KeyValueStorage getStore() {
        if (store == null) {
            store = CommunitySdk.getInstance().getSession().getStorage();
        }
        return store;
    }

    /**
     * 显示对话框
     */
    public void showDialog(Context context) {
        // Built with the context argument and the "loginDialog" style around loginView, which
        // showLoginDialog must have inflated first.
        dialog = new Dialog(context, ResourceUtil.getStyleId("loginDialog"));
        dialog.setContentView(loginView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showLoginDialog(final String typeKey, String accountType, PromptDialog shareInfo) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        loginView = inflater.inflate(ResourceUtil.getLayoutId("gc_dialog_login_share"),null);
        ImageView gcIvShareLogo = (ImageView)loginView.findViewById(ResourceUtil.getResourceId("gcIvShareLogo"));
        EditText gcEdtAccount = (EditText)loginView.findViewById(ResourceUtil.getResourceId("gcEdtAccount"));// 用户名
        EditText gcEdtPassword = (EditText)loginView.findViewById(ResourceUtil.getResourceId("gcEdtPassword"));// 密码
        CheckBox gcCkdRememberPwd = (CheckBox)loginView.findViewById(ResourceUtil.getResourceId("gcCkdRememberPwd"));
        Button gcBuShare = (Button)loginView.findViewById(ResourceUtil.getResourceId("gcBtnShare"));// 分享按钮
        Button gcBtnReturn = (Button)loginView.findViewById(ResourceUtil.getResourceId("gcBtnReturn"));
        TextView gcTvAccount = (TextView) loginView.findViewById(ResourceUtil.getResourceId("gcTvAccount"));// 账号
        TextView gcTvPassword = (TextView) loginView.findViewById(ResourceUtil.getResourceId("gcTvPassword"));// 密码

        loadLoginIcon(shareInfo.getIconKey(),gcIvShareLogo);

        List<Attribute> list = shareInfo.getParams();
        // Order numbers map as follows: 1 sets the account label and prefill, 2 the password
        // label, 3 shareExtra, 5 the share button text and 6 the cancel text. Order number 4 and
        // any others are ignored, because the login request takes its URL from the resolved
        // action.
        for(Attribute attribute : list) {
            int orderNum = attribute.getOrderNum();
            switch (orderNum) {
                case 1: {// 用户名
                    gcTvAccount.setText(attribute.getCname());
                    if (!TextUtils.isEmpty(attribute.getValue())) {
                        gcEdtAccount.setText(attribute.getValue());
                        gcEdtAccount.setSelection(attribute.getValue().length());
                    }
                } break;
                case 2: {// 密码
                    gcTvPassword.setText(attribute.getCname());
                } break;
                case 3: {
                    shareExtra = attribute.getValue();
                } break;
                case 5: {// 分享按钮
                    gcBuShare.setText(attribute.getCname());
                } break;
                case 6: {// 取消按钮
                    gcBtnReturn.setText(attribute.getCname());
                } break;
            }
        }

        // 加载记忆的用户名和密码
        boolean loaded = loadAccount(accountType);
        // Restored values overwrite any order-number-1 prefill, put both cursors at the end and
        // tick the remember box, so a later send stores them again unless the user unticks it.
        if(loaded) {
            gcEdtAccount.setText(savedAccount);
            gcEdtAccount.setSelection(savedAccount.length());

            gcEdtPassword.setText(savedPassword);
            gcEdtPassword.setSelection(savedPassword.length());

            gcCkdRememberPwd.setChecked(true);
        }

        // Both keys are handed over: typeKey becomes the request's share type, and accountType is
        // used for saving or clearing credentials.
        gcBuShare.setOnClickListener(new ShareLoginClickListener(this,gcEdtAccount,gcEdtPassword,typeKey,shareInfo,gcCkdRememberPwd,accountType));

        // 取消按钮事件
        gcBtnReturn.setOnClickListener(new ShareLoginCancelListener(this));

    }

    /**
     * 加载用户名和密码
     * */
    public boolean loadAccount(String typeKey) {
        // Starts true and drops to false when either stored value is missing or when decoding or
        // decryption throws.
        boolean result = true;
        KeyValueStorage store = getStore();
        StorageReader reader = store.openReader();
        try {
            String account = null;
            String password = null;
            if("share_sina".equals(typeKey)) {
                account = reader.getString("last_sina_account", null);
                password = reader.getString("last_sina_password", null);
            }
            else {
                account = reader.getString("last_renren_account", null);
                password = reader.getString("last_renren_password", null);
            }
            // Both values must be present, so a lone account or password counts as nothing saved.
            if(account==null || password==null) result = false;
            else {
                // Hex is turned back into bytes and decrypted, reversing what saveAccount wrote.
                byte[] accountBytes = CryptoUtil.hexToBytes(account);
                byte[] passwordBytes = CryptoUtil.hexToBytes(password);
                savedAccount = CryptoUtil.decryptToString(accountBytes);
                savedPassword = CryptoUtil.decryptToString(passwordBytes);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
            result = false;
        }
        finally {
            // The reader is closed in finally, on both success and exception.
            reader.close();
        }
        return result;
    }

}
