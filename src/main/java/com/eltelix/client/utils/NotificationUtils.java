package com.eltelix.client.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.eltelix.client.R;
import com.eltelix.client.ui.activity.init.InitActivity;

public class NotificationUtils extends ContextWrapper {
    private Context context;
    public Notification notification;
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";
    public NotificationUtils(Context base) {
        super(base);
        this.context = base;
    }
    /**
     * 7.创建通道
     */
   @RequiresApi
    public void createNotificationChannel() {
        NotificationChannel channel1 = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel1);
    }

    /**
     * 9.获取NotificationManager服务
     */
    private NotificationManager manager;
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * 10.获取通知
     */
    @RequiresApi
    public NotificationCompat.Builder getChannelNotification(String title, String content) {
        PendingIntent pendingIntent = null;
        NotificationCompat.Builder builder;
        if (SystemHelper.isRunningForeground(context)) {
            //App in foreground: the click fires an empty broadcast
             pendingIntent = PendingIntent.getBroadcast(context,0,new Intent(),PendingIntent.FLAG_CANCEL_CURRENT);
            builder = new NotificationCompat.Builder(getApplicationContext(), id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true).setContentIntent(pendingIntent);
            return builder;

        } else if (AppRunningUtils.isRunBackground(context)) {
          //Notification is a call for SetTopAppReceiver
            Intent intent = new Intent("SETTOPAPP");
            intent.setComponent(new ComponentName("com.eltelix.client",
                    "com.eltelix.client.ui.base.SetTopAppReceiver"));
             pendingIntent = PendingIntent.getBroadcast(context,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);
            builder = new NotificationCompat.Builder(getApplicationContext(), id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true).setContentIntent(pendingIntent);
            return builder;
        } else {
          //Notification will start InitActivity
            Intent intent = new Intent();
            intent.setClass(context, InitActivity.class);
          pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_CANCEL_CURRENT);

            builder = new NotificationCompat.Builder(getApplicationContext(), id)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.ic_launcher);
            builder.setAutoCancel(true).setContentIntent(pendingIntent);
            return builder;
        }

    }

    /**
     * 11.顯示通知<=7.1顯示
     */
    public Notification.Builder getNotification_25(String title, String content) {

        Intent notificationIntent = new Intent();
        PendingIntent intent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        return new Notification.Builder(this)
                .setTicker("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentText(content)
                .setContentTitle(title)
                .setContentIntent(intent);
    }

    /**
     * 12.发送通知
     */
    @RequiresApi
    public void sendNotification(String title, String content) {
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
            NotificationCompat.Builder builder = getChannelNotification(title, content);
            notification = builder.build();
            getManager().notify(1, notification);
        } else {
            Notification.Builder builder = getNotification_25(title, content);
            notification = builder.build();
            getManager().notify(1, notification);
        }
    }


    /**
     * 13.Custom notification view from the headupview layout
     */
    private RemoteViews getRemoteViews() {
        RemoteViews mRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.headupview);
        return mRemoteViews;
    }

    /**
     * Return notification
     */
    public Notification getNotification() {
        return notification;
    }
}
