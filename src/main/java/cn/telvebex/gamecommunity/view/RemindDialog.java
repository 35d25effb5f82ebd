/*
 * Popup dialog that lists reminders at the top of the screen. The constructor inflates the layout,
 * ties the list adapter to items and wires the close icon, then sets the content and top gravity.
 * loadReminders empties items and sends the reminder request with a ListLoadCallback. refresh
 * redraws and shows the dialog again. openReminder either just closes it or opens
 * CommunityActivity on the reminder's path.
 */
package cn.telvebex.gamecommunity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

import cn.telvebex.gamecommunity.activity.CommunityActivity;
import cn.telvebex.gamecommunity.adapter.RemindAdapter;
import cn.telvebex.gamecommunity.api2.Remind;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindDialog extends Dialog {

    /**
     * Created in a field initializer with this, so it exists before the constructor body runs.
     */
    Handler handler = new RefreshHandler(this);
    /**
     * Field initializers run before the constructor body, so items is non-null when initViews
     * hands it to the adapter.
     */
    List items = new ArrayList();
    private Context context;
    private LayoutInflater inflater;
    private RemindAdapter adapter;
    private View contentView;
    private ListView listView;

    public RemindDialog(Context context) {
        // The one-argument form uses the Theme_dialog style id looked up through ResourceUtil.
        this(context, ResourceUtil.getStyleId("Theme_dialog"));
    }

    public RemindDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // initViews must run before setContentView because it creates contentView.
        initViews();
        this.setContentView(contentView);

        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        // Top gravity places the popup at the top of the window rather than the default position.
        param.gravity = Gravity.TOP;
        window.setAttributes(param);

    }

    private void initViews() {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(ResourceUtil.getLayoutId("gc_popup_remind"), null);

        adapter = new RemindAdapter(context);
        adapter.setItems(items);
        // The adapter is given this dialog as its listener.
        adapter.setListener(this);
        listView = (ListView) contentView.findViewById(ResourceUtil.getResourceId("gcLvRemind"));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener(this));

        ImageView cancel = (ImageView) contentView.findViewById(ResourceUtil.getResourceId("gcIvClose"));
        cancel.setOnClickListener(new CancelClickListener(this));
    }

    final void refresh() {
        if (isShowing()) {
            // A dialog that is showing is cancelled first so that show below presents it again
            // with the updated data; one that is not showing is simply shown.
            cancel();
        }
        adapter.notifyDataSetChanged();
        show();
    }

    public void loadReminders() {
        // items is cleared before the request so the reply fills an empty list.
        items.clear();
        Remind.sendRemind(new ListLoadCallback(this));
    }

    public void openReminder(Remind remind) {
        if (remind == null) {
            // A null reminder only closes the dialog.
            cancel();
        } else {
            Intent intent = new Intent(context, CommunityActivity.class);
            // DefaultFunctionKey carries the reminder's request path to CommunityActivity.
            intent.putExtra("DefaultFunctionKey", remind.getRequestPath());
            intent.putExtra("tabPageIndex", 1);
            context.startActivity(intent);
            // In both branches the dialog closes, here after the activity has been started.
            cancel();
        }
    }

}
