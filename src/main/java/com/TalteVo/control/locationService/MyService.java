package com.TalteVo.control.locationService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.TalteVo.R;

public class MyService extends Service {
    /**
     * Must equal the id passed to setChannelId, or on 8.0+ the notification has no registered
     * channel.
     */
    private String notificationId = "serviceid";//         通知id 随便写的
    private String notificationName = "servicename";//         通知渠道 随便写的
    private NotificationManager notificationManager;//通知管理器

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //检测版本是否是8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On 8.0+ a notification is not shown unless its channel exists, so the channel is
            // created once here.
            NotificationChannel notificationChannel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);//高，中，低，任选一个
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Log.e("保活", "onCreate: 启动常驻通知");
        startForeground(1, getNotification());


    }


    private Notification getNotification() {
        // The logo drawable is cast to BitmapDrawable, so the logo resource must be a bitmap
        // image.
        Notification.Builder builder = new Notification.Builder(this)
                .setShowWhen(false)//不显示时间
                .setAutoCancel(false)//不能自动删除
                .setSmallIcon(R.drawable.user_default_icon)//设置表现图片
                .setLargeIcon(((BitmapDrawable) getDrawable(R.drawable.logo)).getBitmap())
                .setContentTitle("title")
                .setContentText("text");
        //检测版本是否是8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId);//设置通道
        }

        return builder.build();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service can only be started, not bound.
        return null;
    }
}
