/*
 * Shows a list of user configuration entries in one of two modes, chosen by categoryKey. The
 * "USER_CFGDETAILS_LIST" mode binds SettingAdapter2 to detailItems and requests entries through
 * ConfigDetails.loadConfigsByType. Any other key binds SettingAdapter to settingItems and requests
 * entries through SynInstallData.requestSynInstalls. readArguments must run before init, because
 * init, refresh and onDestroy all branch on categoryKey and both requests use the id and path
 * parsed from the URL. A changed entry is sent with ConfigDetails.updateConfigValue as 1 or 0,
 * either at once or through a ShareAuthDialog when the entry carries a prompt dialog.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ListView;

import cn.telvebex.gamecommunity.adapter.SettingAdapter;
import cn.telvebex.gamecommunity.adapter.SettingAdapter2;
import cn.telvebex.gamecommunity.api2.ConfigDetails;
import cn.telvebex.gamecommunity.api2.PromptDialog;
import cn.telvebex.gamecommunity.api2.SynInstallData;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class UserConfigListView extends BaseView {

    private String categoryId;
    private String categoryPath;

    private ListView settingList;

    List detailItems = new ArrayList();
    SettingAdapter2 detailAdapter;

    List settingItems = new ArrayList();
    SettingAdapter settingAdapter;

    private PromptDialog promptDialog;

    private String categoryKey;


    public UserConfigListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void readArguments(Intent args) {
        // Without arguments all three fields stay null, so init takes the SettingAdapter branch.
        if (args != null) {
            String targetUrl = args.getStringExtra("categoryUrl");
            categoryKey = args.getStringExtra("categoryKey");

            int startPos = 0;
            // The URL must contain "?". The text before it becomes categoryPath, and everything
            // after the first "=" that follows it becomes categoryId; "cfg/list?type=7" gives path
            // "cfg/list" and id "7".
            startPos = targetUrl.indexOf("?", startPos);
            int valuePos = targetUrl.indexOf("=", startPos);

            categoryPath = targetUrl.substring(0, startPos);
            categoryId = targetUrl.substring(valuePos + 1);
        }
    }

    @Override
    public void init() {
        settingList = (ListView) findViewById(ResourceUtil.getResourceId("gcLvSetting"));
        // Only the adapter for the chosen mode is created and the other stays null, which is why
        // refresh and onDestroy repeat the same categoryKey test instead of touching both
        // adapters.
        if ("USER_CFGDETAILS_LIST".equals(categoryKey)) {
            detailAdapter = new SettingAdapter2(activity);
            detailAdapter.setItems(detailItems);
            settingList.setAdapter(detailAdapter);
            settingList.setOnItemClickListener(new UserConfigItemClickListener(this));
        } else {
            settingAdapter = new SettingAdapter(activity);
            settingAdapter.setItems(settingItems);
            settingList.setAdapter(settingAdapter);
            settingList.setOnItemClickListener(new UserConfigSwitchClickListener(this));
        }
        // 加载初始数据
        load();
    }

    @Override
    public void load() {
        refresh();
    }

    boolean loading = false;

    @Override
    public void refresh() {
        // While loading is true a second refresh is ignored; loadDetailList and loadSettings set
        // it before their request goes out.
        if (!loading) {
            if ("USER_CFGDETAILS_LIST".equals(categoryKey)) {
                detailAdapter.setShowEmpty(false);
                detailAdapter.notifyDataSetChanged();
                loadDetailList();
            } else {
                settingAdapter.setShowEmpty(false);
                settingAdapter.notifyDataSetChanged();
                loadSettings();
            }
        }
    }

    private void loadDetailList() {
        loading = true;
        ConfigDetails.loadConfigsByType(categoryId, categoryPath, new UserConfigListCallback(this));
    }

    private void loadSettings() {
        loading = true;
        SynInstallData.requestSynInstalls(categoryId, categoryPath, new UserConfigCallback(this));
    }

    private void requestSettings(final SynInstallData installData) {
        // The server receives 1 when synInstalled is set and 0 otherwise, and
        // UserConfigRemoveCallback handles the reply.
        ConfigDetails.updateConfigValue(installData.getConfigId(), installData.synInstalled ? 1 : 0, new UserConfigRemoveCallback(this));
    }

    void applyConfig(final SynInstallData installData) {
        // The prompt dialog is kept in a field. Without one the value is sent at once; with one, a
        // ShareAuthDialog is shown for the config id and no value is sent from here.
        promptDialog = installData.getPromptDialog();
        if (promptDialog == null) {
            requestSettings(installData);
        } else {
            String configId = installData.getConfigId();
            ShareAuthDialog dialog = new ShareAuthDialog(activity);
            dialog.showShareDialog(configId, promptDialog);
            dialog.showDialog(activity);
        }
    }

    void requestDetails(final ConfigDetails details) {
        // Uses the same 1/0 encoding as requestSettings, taken from enabled, and
        // UserConfigSaveCallback handles the reply.
        ConfigDetails.updateConfigValue(details.getConfigId(), details.enabled ? 1 : 0, new UserConfigSaveCallback(this));
    }

    @Override
    public void onDestroy() {
        // Clears only the list and image cache of the adapter that init created, since the other
        // adapter is null.
        if ("USER_CFGDETAILS_LIST".equals(categoryKey)) {
            detailItems.clear();
            detailAdapter.clearBitmapCache();
        } else {
            settingItems.clear();
            settingAdapter.clearBitmapCache();
        }
    }

}
