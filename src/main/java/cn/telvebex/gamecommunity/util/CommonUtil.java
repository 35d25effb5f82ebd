/*
 * Static helpers for the community UI: dialogs, toasts and one shared progress dialog; bitmap
 * rounding, graying, PNG encoding and decoding; marker-to-span text styling; XML response parsing;
 * date formatting through the GcConfig formats; and network, SIM and settings checks. Most methods
 * stand alone, but some chain: showConfirmDialog calls showDialog, the toast wrappers call one
 * another, buildPlainStyledText calls buildStyledText, and warnIfMultipleNetworks calls
 * hasWifiAndMobile and then showConfirmDialog. The only shared state is s_progress, which
 * showProgress sets and dismissProgress clears, so callers pair those two calls. Dialog buttons
 * and styled links are wired through the small adapter classes of this package, which call the
 * wrapped View listener with a null view.
 */
package cn.telvebex.gamecommunity.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvebex.gamecommunity.api.CommunitySdk;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.ChallengeOption;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.callback.IconCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CommonUtil {

    /**
     * The one progress dialog shared by showProgress and dismissProgress. It is null before the
     * first showProgress and after dismissProgress, and it can be non-null but no longer showing
     * once the user has cancelled it.
     */
    private static ProgressDialog s_progress = null;

    /**
     * Shorthand for showDialog with the gc_dialog_sure and gc_dialog_clear labels on the positive
     * and negative buttons.
     */
    public static AlertDialog showConfirmDialog(Context context, String msg, View.OnClickListener Okcall, View.OnClickListener Clcall) {
        return showDialog(context, msg, ResourceUtil.getStringId("gc_dialog_sure"), ResourceUtil.getStringId("gc_dialog_clear"), Okcall, Clcall);
    }

    /**
     * Builds, shows and returns a non-cancelable dialog, so the back key and outside taps don't
     * close it and only the two buttons do. btn1 and btn2 are string resource ids. A null msg
     * shows an empty message, and a null listener makes its button only close the dialog.
     */
    public static AlertDialog showDialog(Context context, String msg, int btn1, int btn2, View.OnClickListener Okcall, View.OnClickListener Clcall) {
        if (msg == null) {
            msg = "";
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle(ResourceUtil.getStringId("gc_dialog_information"))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btn1,
                        new PositiveClickListener(Okcall))
                .setNegativeButton(btn2,
                        new NegativeClickListener(Clcall));
        AlertDialog alertDialog = alert.create();

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Returns the first entry whose activity's package equals packageName exactly. An empty name,
     * a null or empty list, or no match gives null.
     */
    public static ResolveInfo findResolveInfo(String packageName, List<ResolveInfo> resolveInfos) {
        if (TextUtils.isEmpty(packageName) || resolveInfos == null || resolveInfos.size() == 0) {
            return null;
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            if (packageName.equals(resolveInfo.activityInfo.packageName)) {
                return resolveInfo;
            }
        }
        return null;
    }

    /**
     * 将图片修剪成圆角
     */
    public static Bitmap roundCorners(Context ctx, Bitmap bitmap) {
        // A null bitmap, or one under 50 px on either side, comes back as the same instance
        // without rounding.
        if (bitmap != null) {
            if (bitmap.getWidth() < 50 || bitmap.getHeight() < 50) {
                return bitmap;
            }
            // ARGB_8888 keeps an alpha channel, which the transparent corners need. The source
            // bitmap is left as it is and not recycled.
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            final int color = 0xff424242;
            final Paint paint = new Paint();
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);
            final float roundPx = 10.0f;

            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            // The mask is an opaque rounded rectangle with a 10 px radius covering the whole
            // bitmap.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

            // SRC_IN keeps source pixels only where the mask is opaque, so everything outside the
            // rounded corners stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }
        return bitmap;
    }

    /**
     * 将图片转换成灰色，可选择回收原图片
     */
    public static Bitmap toGrayscale(Bitmap sourceBitmap, boolean delSource) {
        // A null source throws NullPointerException here. The copy is RGB_565, so the result has
        // no alpha channel.
        int height = sourceBitmap.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(sourceBitmap.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 reduces each pixel to its luminance, which gives gray.
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(sourceBitmap, 0, 0, paint);
        // The source is recycled only after it has been drawn. With delSource true, the caller
        // must not use sourceBitmap again.
        if (delSource)
            sourceBitmap.recycle();
        return bmpGrayscale;
    }

    /**
     * 将消息内容中以 @…@、#…#、「…」 标记的部分去掉标记并加上样式
     *
     * @param textString      消息内容
     * @param MyClickListener 点击链接事件实例
     */
    public static SpannableString buildStyledText(Context ctx, String textString, View.OnClickListener MyClickListener) {
        SpannableString ss;
        // Null or empty input gives an empty SpannableString. Otherwise three passes run in order:
        // @…@, then #…#, then 「…」. Each pass strips a run's two markers and records its [start,
        // end) in the stripped text. Later passes call shiftSpans on the earlier lists, because
        // their removals move the text. Example: "@Tom@ #Go#" becomes "Tom Go", with a talk span
        // [0,3] and a link span [4,6].
        if (!TextUtils.isEmpty(textString)) {
            List<int[]> talkList = new ArrayList<int[]>();
            List<int[]> gcLinkList = new ArrayList<int[]>();
            List<int[]> otherLinkList = new ArrayList<int[]>();
            int curStartIndex = textString.indexOf("@", 0);
            while (curStartIndex > -1) {
                int curEndIndex = textString.indexOf("@", curStartIndex + 1);
                // When no closing marker follows, indexOf returns -1, which is below curStartIndex
                // and ends the pass. The unmatched marker stays in the text.
                if (curEndIndex >= curStartIndex) {
                    String currTalk = textString.substring(curStartIndex, curEndIndex + 1);
                    // A run of length 2 is an empty pair "@@". It is left in place, and the next
                    // search starts at its second @, which can then open a run. Example: "a@@b@"
                    // keeps "@@", then strips "@b@" to give "a@b" with a span [2,3].
                    if (currTalk.length() > 2) {
                        String talkText = currTalk.substring(1, currTalk.length() - 1);
                        textString = textString.replace(currTalk, talkText);
                        talkList.add(new int[]{curStartIndex, curStartIndex + talkText.length()});
                        // Both markers are gone: the next search starts right after the run.
                        curEndIndex -= 1;
                    }
                    curStartIndex = textString.indexOf("@", curEndIndex);
                } else {
                    curStartIndex = -1;
                }
            }
            curStartIndex = textString.indexOf("#", 0);
            while (curStartIndex > -1) {
                int curEndIndex = textString.indexOf("#", curStartIndex + 1);
                if (curEndIndex >= curStartIndex) {
                    String currGC = textString.substring(curStartIndex, curEndIndex + 1);
                    // Unlike the @ pass, an empty "##" is skipped entirely, because the search
                    // resumes after its second #.
                    if (currGC.length() > 2) {
                        String gcText = currGC.substring(1, currGC.length() - 1);
                        textString = textString.replace(currGC, gcText);
                        // The talk spans from the @ pass are moved to allow for the two # markers
                        // just removed.
                        shiftSpans(talkList, curStartIndex, curEndIndex);
                        gcLinkList.add(new int[]{curStartIndex, curStartIndex + gcText.length()});
                        // Together with the increment below, this nets one step back, so the next
                        // search starts right after the stripped run, as in the @ pass.
                        curEndIndex -= 2;
                    }
                    curEndIndex++;
                    curStartIndex = textString.indexOf("#", curEndIndex);
                } else {
                    curStartIndex = -1;
                }
            }
            curStartIndex = textString.indexOf("「", 0);
            while (curStartIndex > -1) {
                // The closer is a different character, so a second 「 before the 」 stays in the
                // text as part of the run.
                int curEndIndex = textString.indexOf("」", curStartIndex + 1);
                if (curEndIndex >= curStartIndex) {
                    String currOther = textString.substring(curStartIndex, curEndIndex + 1);
                    if (currOther.length() > 2) {
                        String otherText = currOther.substring(1, currOther.length() - 1);
                        textString = textString.replace(currOther, otherText);
                        // Both earlier lists are shifted, because this is the last pass.
                        shiftSpans(talkList, curStartIndex, curEndIndex);
                        shiftSpans(gcLinkList, curStartIndex, curEndIndex);
                        otherLinkList.add(new int[]{curStartIndex, curStartIndex + otherText.length()});
                        curEndIndex -= 2;
                    }
                    curEndIndex++;
                    curStartIndex = textString.indexOf("「", curEndIndex);
                } else {
                    curStartIndex = -1;
                }
            }
            ss = new SpannableString(textString);
            for (int[] startEnd : talkList) {
                // Talk runs take their text colors from the gc_text_style color state list and use
                // black as the link color. A new span object is made for each run, because setting
                // one span instance again only moves it.
                Object span = new TextAppearanceSpan(null, Typeface.NORMAL, -1, ctx.getResources().getColorStateList(ResourceUtil.getColorId("gc_text_style")), ColorStateList.valueOf(Color.BLACK));
                ss.setSpan(span, startEnd[0], startEnd[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // With a null listener, # runs still lose their markers but get no span, so they show
            // as plain text.
            if (MyClickListener != null) {
                for (int[] startEnd : gcLinkList) {
                    ss.setSpan(new LinkClickSpan(MyClickListener), startEnd[0], startEnd[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            for (int[] startEnd : otherLinkList) {
                // 「…」 runs get a fixed foreground color and are not clickable.
                ss.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0x69, 0xb4)), startEnd[0], startEnd[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            ss = new SpannableString("");
        }
        return ss;
    }

    /**
     * Moves the spans an earlier pass saved to where their text is once the markers at start and
     * end are removed.
     */
    private static void shiftSpans(List<int[]> spans, int start, int end) {
        for (int[] span : spans) {
            for (int i = 0; i < 2; i++) {
                // An index past end moves back 2, an index past start but not past end moves back
                // 1, and any other index stays. Example: with markers at 4 and 7, a span [8,10]
                // becomes [6,8] and [0,3] stays unchanged.
                span[i] -= span[i] > end ? 2 : span[i] > start ? 1 : 0;
            }
        }
    }

    /**
     * Codes 1, 2 and 5 give message rows with the gc_item_data_is_null, gc_empty_content and
     * gc_get_data_failure strings. Codes 3 and 4 give loading rows with gc_getting_data and
     * gc_getting_next_page. Any other code returns null.
     */
    public static View createStateView(Context context, LayoutInflater layoutInflater, byte state) {
        View sView = null;
        switch (state) {
            case 1:
                sView = createMessageView(context, layoutInflater, ResourceUtil.getStringId("gc_item_data_is_null"));
                break;
            case 2:
                sView = createMessageView(context, layoutInflater, ResourceUtil.getStringId("gc_empty_content"));
                break;
            case 3:
                sView = createLoadingView(context, layoutInflater, ResourceUtil.getStringId("gc_getting_data"));
                break;
            case 4:
                sView = createLoadingView(context, layoutInflater, ResourceUtil.getStringId("gc_getting_next_page"));
                break;
            case 5:
                sView = createMessageView(context, layoutInflater, ResourceUtil.getStringId("gc_get_data_failure"));
                break;
        }
        return sView;
    }

    public static View createMessageView(Context ctx, LayoutInflater layoutInflater, int stringId) {
        // The view is inflated with no parent, so the caller attaches it. The layout must contain
        // a TextView with id gcTvContent, or setText below throws.
        View sView = layoutInflater.inflate(ResourceUtil.getLayoutId("gc_list_item_empty_content"), null);
        TextView tMsg = (TextView) sView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
        tMsg.setText(ctx.getString(stringId));
        return sView;
    }

    private static View createLoadingView(Context ctx, LayoutInflater layoutInflater, int stringId) {
        // Same as createMessageView, but with the loading layout.
        View sView = layoutInflater.inflate(ResourceUtil.getLayoutId("gc_list_item_loading"), null);
        TextView tMsg = (TextView) sView.findViewById(ResourceUtil.getResourceId("gcTvContent"));
        tMsg.setText(ctx.getString(stringId));
        return sView;
    }

    //解析xml字符串
    public static Object parseResponse(byte[] result) {
        // Returns whatever XmlInflater.readRoot builds from the bytes, or null when any step
        // throws, including for a null array. The bytes are decoded with the platform default
        // charset.
        Object res = null;
        try {
            String resString = new String(result);
            logMessage("Util", "Response.xml=" + resString);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();  //创建xml解析工厂对象
            XmlPullParser xmlPullParser = factory.newPullParser();  //取得xml解析器对象，在此基础上进行配置
            xmlPullParser.setInput(new StringReader(resString));  //配置解析器输入流
            XmlInflater xmlInflater = new XmlInflater(xmlPullParser);  //进行配置
            res = xmlInflater.readRoot();  //解析过程
        } catch (Exception ex) {
            logMessage("Util", ex.getMessage());
        }
        return res;
    }

    public static final String formatDateShort(String dateString) {
        // Strings of ten characters or fewer, and strings that GcConfig.dateTimeFormat can't
        // parse, come back unchanged. Other strings are reformatted with GcConfig.monthDayFormat.
        if (!TextUtils.isEmpty(dateString) && dateString.length() > 10) {
            Date date = CommonUtil.parseDate(dateString);
            if (date != null) {
                dateString = GcConfig.monthDayFormat.format(date);
            }
        }
        return dateString;
    }

    public static DateFormat createDateFormat(String pattern) {
        // Each call makes a new SimpleDateFormat with the default locale.
        return new SimpleDateFormat(pattern);
    }

    public static final String formatDateTime(String dateString) {
        // Same rules as formatDateShort, but the output uses GcConfig.dateFormat.
        if (!TextUtils.isEmpty(dateString) && dateString.length() > 10) {
            Date date = CommonUtil.parseDate(dateString);
            if (date != null) {
                dateString = GcConfig.dateFormat.format(date);
            }
        }
        return dateString;
    }

    /**
     * 解析xml字符串 parse xml packet string to object
     */
    public static User parseXmlToResult(String xmlString) {
        // Null input, a parse failure, or a root object that is not a User all give null. An
        // IOException is swallowed silently and an XmlPullParserException is printed; other
        // runtime exceptions reach the caller.
        User resString = null;
        if (xmlString == null) {
            return null;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();  //创建xml解析工厂对象
            XmlPullParser xmlPullParser = factory.newPullParser();  //取得xml解析器对象，在此基础上进行配置
            xmlPullParser.setInput(new StringReader(new String(xmlString)));  //配置解析器输入流
            XmlInflater xmlInflater = new XmlInflater(xmlPullParser);  //进行配置
            Object object = xmlInflater.readRoot();//进行解析
            if (object != null && object instanceof User) {
                resString = (User) object;
            }

        } catch (IOException e) {
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        return resString;
    }

    public static boolean isConnectedState(NetworkInfo.State state) {
        // CONNECTING counts as connected here, unlike hasWifiAndMobile, which accepts only
        // CONNECTED.
        return (state == NetworkInfo.State.CONNECTED
                || state == NetworkInfo.State.CONNECTING);
    }

    public static void logMessage(String section, String message) {
    }

    /**
     * Returns true only when at least one connected Wi-Fi network and at least one connected
     * network of any other type exist together; every non-Wi-Fi type counts as mobile. A missing
     * ConnectivityManager gives false.
     */
    public static boolean hasWifiAndMobile(Context context) {
        boolean result = false;
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            logMessage("Network", "couldn't get connectivity manager");
        } else {
            boolean hasMobile = false;
            boolean hasWifi = false;
            final NetworkInfo networkInfos[] = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        if (networkInfos[i].getType() == ConnectivityManager.TYPE_WIFI) {
                            logMessage("Network", "network [" + NetworkType.WIFI + "] is available");
                            hasWifi = true;
                        } else {
                            logMessage("Network", "network [" + networkInfos[i].getExtraInfo() + "] is available");
                            hasMobile = true;
                        }
                    }
                }
            }
            result = hasWifi && hasMobile;
        }
        return result;
    }

    public static String format(String s, String... strings) {
        // Each {i} is replaced at every occurrence by argument i, in index order, and placeholders
        // without an argument stay. Because the passes run in order, an argument that contains a
        // later placeholder is itself replaced: format("{0}", "{1}", "x") gives "x". A null
        // argument throws from String.replace.
        if (strings != null && strings.length != 0) {
            for (int i = 0; i < strings.length; i++) {
                s = s.replace("{" + i + "}", strings[i]);
            }
        }
        return s;
    }

    public static List queryLauncherActivities(Context context) {
        // The intent has no category and the flags are 0, so the result lists every activity with
        // a MAIN intent filter, whatever its categories.
        Intent intent = new Intent(Intent.ACTION_MAIN);

        PackageManager packageManager = context.getPackageManager();
        return packageManager.queryIntentActivities(intent, 0);
    }

    public static void loadIcon(final String url, final IconCallback iconCallback) {
        // An empty or null url fails at once through the callback and starts no loader. If the
        // callback is also null, nothing is reported.
        if (TextUtils.isEmpty(url)) {
            if (iconCallback != null) {
                // The error text is the gc_null_icon_url string.
                String error = CommunitySdk.getString2(ResourceUtil.getStringId("gc_null_icon_url"));
                iconCallback.onFailure(error);
            }
            return;
        }
        // IconLoader reports success or failure through the same callback, which may be null.
        new IconLoader(url, iconCallback).start();
    }

    public static final void showShortToast(Context context, int msgId) {
        showToast(context, msgId, Toast.LENGTH_SHORT);
    }

    public static final void showToast(Context context, int msgId, int duration) {
        showToastWithGravity(context, msgId, duration, false);
    }

    public static final void showToastWithGravity(Context context, int msgId, int duration, boolean center) {
        final Toast toast = Toast.makeText(context, msgId, duration);
        toast.show();
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    public static final void showToastMessage(Context context, String msg) {
        showToastMessageWithDuration(context, msg, Toast.LENGTH_SHORT);
    }

    public static final void showToastMessageWithDuration(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    public static void showLoadingOrNextPage(Context context, boolean isNextpage) {
        // Shows the shared progress dialog with the next-page text or the first-load text.
        if (isNextpage) {
            showProgress(context, ResourceUtil.getStringId("gc_getting_next_page"));
        } else {
            showProgress(context, ResourceUtil.getStringId("gc_getting_data"));
        }
    }

    /**
     * Sets the ListView's layout height to the sum of all row heights plus one divider between
     * each pair of rows. The adapter must be a BaseAdapter or the cast throws; with no adapter,
     * the height stays as it is.
     */
    public static void fitListViewHeight(ListView lv) {
        BaseAdapter adapter = (BaseAdapter) lv.getAdapter();
        if (adapter == null) {
            return;
        }
        //计算所有行高
        int all = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each row is built fresh with a null convertView and measured with unspecified width
            // and height, because 0 is MeasureSpec.UNSPECIFIED.
            View item = adapter.getView(i, null, lv);
            item.measure(0, 0);
            all += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams lp = lv.getLayoutParams();
        int space = lv.getDividerHeight();
        // There are count-1 dividers. Example: 3 rows of 40 px with 2 px dividers give 120 + 4 =
        // 124. Zero rows give 0, because max clamps -1 to 0.
        lp.height = all + Math.max(0, adapter.getCount() - 1) * space;
        lv.setLayoutParams(lp);
    }

    public static void showProgress(Context context, int msgId) {
        // Does nothing while the shared dialog is showing, so the first message stays. Otherwise,
        // given a non-null context, it replaces s_progress with a new cancelable dialog.
        if (s_progress == null || !s_progress.isShowing()) {
            if (context != null) {
                s_progress = new ProgressDialog(context);
                s_progress.setMessage(context.getString(msgId));
                s_progress.setCancelable(true);
                s_progress.show();
            }
        }
    }

    public static void dismissProgress() {
        // With no dialog this does nothing. Clearing the field lets the next showProgress create a
        // new dialog.
        if (s_progress != null) {
            s_progress.dismiss();
            s_progress = null;
        }
    }

    public static final byte[] compressToPng(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static ChallengeOption[] findEntries(String keyword) {
        return findMatchingEntries(keyword, false);
    }

    /**
     * Collects a ChallengeOption for each cache entry whose key contains keyword without being
     * equal to it, sorted in ChallengeOption's natural order. If excludeExactMatch is true and
     * more than one entry is found, the last one after sorting is dropped. A null keyword throws;
     * an empty keyword matches every non-empty key.
     */
    public static ChallengeOption[] findMatchingEntries(String keyword, boolean excludeExactMatch) {
        List<ChallengeOption> matchingEntriesList = new ArrayList<ChallengeOption>();
        for (Map.Entry<String, Category> entry : CommunitySdk.cache.entrySet()) {
            if (entry.getKey().contains(keyword) && !keyword.equals(entry.getKey())) {
                matchingEntriesList.add(new ChallengeOption((entry.getValue()).getKey(), (entry.getValue()).getName()));
            }
        }

        Collections.sort(matchingEntriesList);

        if (excludeExactMatch && matchingEntriesList.size() > 1) {
            matchingEntriesList.remove(matchingEntriesList.size() - 1);
        }

        return matchingEntriesList.toArray(new ChallengeOption[0]);
    }

    public static final Bitmap decodeBitmap(byte[] imgBinary) {
        Bitmap bitmap = null;
        // Null input, bytes that BitmapFactory can't decode, and any exception during decoding all
        // give null.
        if (imgBinary != null) {
            try {
                bitmap = BitmapFactory.decodeByteArray(imgBinary, 0, imgBinary.length);
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    public static final String getTimeOneHourAgo() {
        // Sixty minutes before now, formatted by formatDate.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -60);
        return formatDate(calendar.getTime());
    }

    public static final String formatDate(Date date) {
        // A null date gives the empty string.
        String dateString = "";
        if (date != null) {
            dateString = GcConfig.dateTimeFormat.format(date);
        }
        return dateString;
    }

    public static final Date parseDate(String dateString) {
        Date date = null;
        // Returns null when GcConfig.dateTimeFormat can't parse the string; formatDateShort and
        // formatDateTime rely on this to return their input unchanged.
        try {
            date = GcConfig.dateTimeFormat.parse(dateString);
        } catch (ParseException ex) {
        }
        return date;
    }

    public static void showLoadingProgress(Context context) {
        showLoadingOrNextPage(context, false);
    }

    public static void openUrl(Context context, String url) {
        // A null context is ignored. Any failure to start the activity, such as no app handling
        // the URI, is printed rather than thrown.
        if (context != null) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static SpannableString buildPlainStyledText(Context context, String input) {
        // Same as buildStyledText with no listener, so #…# runs are stripped but not clickable.
        return CommonUtil.buildStyledText(context, input, null);
    }

    public static boolean isSimReady(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Compares the SIM state with SIM_STATE_READY.
        return tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getSubscriberId2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns the subscriber id from TelephonyManager unchanged; it may be null.
        return tm.getSubscriberId();
    }

    /**
     * True only when the subscriber id starts with one of the three codes and the SIM is ready. A
     * null or empty id gives false.
     */
    public static boolean isChinaMobileSim(Context context) {
        String iSubscriberId;
        // The SIM state is read first, but it decides the result only when the id matches one of
        // the codes.
        boolean simReady = isSimReady(context);
        iSubscriberId = getSubscriberId2(context);
        if (TextUtils.isEmpty(iSubscriberId)) {
            return false;
        }
        // A code matches only at the start of the id.
        if (iSubscriberId.startsWith("46000") || iSubscriberId.startsWith("46002")
                || iSubscriberId.startsWith("46007")) {
            return simReady;
        } else {
            return false;
        }
    }

    public static boolean isNetworkConnected(Context context) {
        // Only the active network counts, and it must report connected; CONNECTING is not enough
        // here.
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo anetworkInfo = conn.getActiveNetworkInfo();
        boolean connected = false;
        if (anetworkInfo != null && anetworkInfo.isConnected()) {
            connected = true;
        }

        if (connected) {
            logMessage("Network", "network [" + CommunitySdk.getNetworkType() + "] is connected.");
        }

        return connected;
    }

    public static boolean isAirplaneModeOn(Context context) {
        // Reads the system setting and treats a missing value as 0, meaning off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    public static boolean warnIfMultipleNetworks(Context context) {
        // When hasWifiAndMobile is true, shows the gc_network_multi_networks dialog, whose
        // positive button opens wireless settings and whose negative button only closes it, and
        // returns true. Otherwise it shows nothing and returns false.
        boolean warned = false;
        if (hasWifiAndMobile(context)) {
            showConfirmDialog(context,
                    context.getString(ResourceUtil.getStringId("gc_network_multi_networks")), new WirelessSettingsListener(
                            context), null);
            warned = true;
        }
        return warned;
    }

}
