package cn.telvebex.gamecommunity.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads one image in the background: a GET of getUrl(), or a POST when getRequestData() is not
 * empty. The decoded bitmap or the failure message is handed back on the main thread.
 */
public abstract class BaseLoadTask extends Thread {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public abstract String getUrl();

    public abstract String getRequestData();

    public abstract void onBitmapLoaded(Bitmap bitmap);

    public abstract void onLoadFailed(String message);

    @Override
    public void run() {
        Bitmap bitmap = null;
        String error = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            try {
                String data = getRequestData();
                if (!TextUtils.isEmpty(data)) {
                    connection.setDoOutput(true);
                    OutputStream out = connection.getOutputStream();
                    out.write(data.getBytes("UTF-8"));
                    out.close();
                }
                InputStream in = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } finally {
                connection.disconnect();
            }
            if (bitmap == null) {
                error = "Undecodable image at " + getUrl();
            }
        } catch (Exception e) {
            error = e.toString();
        }
        final Bitmap result = bitmap;
        final String message = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    onBitmapLoaded(result);
                } else {
                    onLoadFailed(message);
                }
            }
        });
    }

}
