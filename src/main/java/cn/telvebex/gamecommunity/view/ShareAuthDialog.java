/*
 * Builds and shows a credential dialog for sharing through an external account. showShareDialog
 * inflates the layout, fills labels, the prefilled account, button texts and the extra and URL
 * values from the PromptDialog parameters, and wires the share and cancel buttons. showDialog then
 * wraps that view in a Dialog and shows it, so it must be called second. The share and cancel
 * listeners read the package-private fields directly and close the Dialog through them.
 */
package cn.telvebex.gamecommunity.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.Attribute;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.PromptDialog;
import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.List;

public class ShareAuthDialog {

    /**
     * Context used for inflation, system services, and the listeners' validation and toasts.
     */
    Context context;
    /**
     * Created by showDialog and dismissed by both button listeners.
     */
    Dialog dialog;
    /**
     * Taken from the parameter with order number 4 and passed to the submit.
     */
    String shareUrl;
    /**
     * Taken from the parameter with order number 3 and passed to the submit.
     */
    String shareExtra;
    private String savedAccount;
    private View view;

    public ShareAuthDialog(Context context) {
        this.context = context;
    }

    /**
     * Looks up the login type's Category in the SDK cache under "LoginType" plus the key. Embedded
     * icon bytes are decoded directly, otherwise Category.loadIcon is used. With no cached entry
     * the image view is left as inflated.
     */
    private void loadLoginIcon(String iconKey,ImageView logoView) {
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

    /**
     * 显示对话框
     */
    public void showDialog(Context context) {
        // The Dialog is built with the context argument rather than the field, using the
        // "loginDialog" style and the view that showShareDialog must already have inflated.
        dialog = new Dialog(context, ResourceUtil.getStyleId("loginDialog"));
        dialog.setContentView(view);
        // Touching outside closes the dialog without submitting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showShareDialog(final String shareType, PromptDialog shareInfo) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(ResourceUtil.getLayoutId("gc_dialog_login_share"),null);
        ImageView gcIvShareLogo = (ImageView)view.findViewById(ResourceUtil.getResourceId("gcIvShareLogo"));
        EditText gcEdtAccount = (EditText)view.findViewById(ResourceUtil.getResourceId("gcEdtAccount"));// 用户名
        EditText gcEdtPassword = (EditText)view.findViewById(ResourceUtil.getResourceId("gcEdtPassword"));// 密码
        Button gcBuShare = (Button)view.findViewById(ResourceUtil.getResourceId("gcBtnShare"));// 分享按钮
        Button gcBtnReturn = (Button)view.findViewById(ResourceUtil.getResourceId("gcBtnReturn"));
        TextView gcTvAccount = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvAccount"));// 账号
        TextView gcTvPassword = (TextView) view.findViewById(ResourceUtil.getResourceId("gcTvPassword"));// 密码
        LinearLayout lnlRemember = (LinearLayout)view.findViewById(ResourceUtil.getResourceId("gcLnlRemember"));
        // The remember-password row is hidden; unlike ShareLoginDialog, this flow keeps no saved
        // password.
        lnlRemember.setVisibility(View.GONE);

        loadLoginIcon(shareInfo.getIconKey(),gcIvShareLogo);

        List<Attribute> list = shareInfo.getParams();
        // Each parameter's order number picks its role: 1 sets the account label and prefilled
        // text, 2 the password label, 3 shareExtra, 4 shareUrl, 5 the share button text and 6 the
        // cancel button text. Other numbers are ignored, and if two parameters share a number the
        // later one wins.
        for(Attribute attribute : list) {
            int orderNum = attribute.getOrderNum();
            switch (orderNum) {
                case 1: {// 用户名
                    gcTvAccount.setText(attribute.getCname());
                    if (!TextUtils.isEmpty(attribute.getValue())) {
                        gcEdtAccount.setText(attribute.getValue());
                        // Moves the cursor to the end of the prefill, e.g. an 8-character value
                        // puts the selection at 8.
                        gcEdtAccount.setSelection(attribute.getValue().length());
                    }
                } break;
                case 2: {// 密码
                    gcTvPassword.setText(attribute.getCname());
                } break;
                case 3: {
                    shareExtra = attribute.getValue();
                } break;
                case 4: {
                    shareUrl = attribute.getValue();
                } break;
                case 5: {// 分享按钮
                    gcBuShare.setText(attribute.getCname());
                } break;
                case 6: {// 取消按钮
                    gcBtnReturn.setText(attribute.getCname());
                } break;
            }
        }

        // 加载记忆的用户名
        if(!TextUtils.isEmpty(savedAccount)) {
            gcEdtAccount.setText(savedAccount);
        }

        // The listener gets the EditTexts themselves rather than their text, so it reads whatever
        // the user has typed at tap time.
        gcBuShare.setOnClickListener(new ShareAuthClickListener(this,gcEdtAccount,gcEdtPassword,shareType,shareInfo));

        // 取消按钮事件
        gcBtnReturn.setOnClickListener(new ShareAuthCancelListener(this));

    }

}
