package app.support;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local notifications: loadJson reads the items, a JSON array of {title, content, url}, and each
 * sendNotification posts the next one, whose tap opens SplashActivity with its url and title.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "local_notify";
    /**
     * Index of the next item to post. It is static, so the test helper resets it between tests.
     */
    public static int next;

    /**
     * On invalid JSON, the previous instance stays and the error is only logged. Missing keys
     * become empty strings.
     */
    public static void loadJson(String json) {
        try {
            JSONArray array = new JSONArray(json);
            NotifyContentDataBean bean = new NotifyContentDataBean();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                NotifyContentDataBean.Item item = new NotifyContentDataBean.Item();
                item.title = object.optString("title");
                item.content = object.optString("content");
                item.url = object.optString("url");
                bean.data.add(item);
            }
            // The list is published only after every item has parsed, so a failure midway leaves
            // the old list. An empty array gives a bean with no data.
            NotifyContentDataBean.instance = bean;
        } catch (JSONException e) {
            Log.e("NotificationHelper", "notifyLocalJson: " + e.getMessage());
        }
    }

    public static void sendNotification(Activity activity) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        // Nothing is posted until loadJson has stored at least one item.
        if (bean == null || bean.data.isEmpty()) return;
        // Items cycle in order: with two items, calls post items 0, 1, 0, 1.
        NotifyContentDataBean.Item item = bean.data.get(next++ % bean.data.size());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    activity.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("url", item.url);
        intent.putExtra("title", item.title);
        // NEW_TASK with CLEAR_TASK replaces any running task, so a tap always starts again from
        // the splash screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras hold the
        // latest item's url and title.
        PendingIntent contentIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 makes each post replace the previous one, so at most one notification
        // shows.
        manager.notify(1, new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(item.title)
                .setContentText(item.content)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
