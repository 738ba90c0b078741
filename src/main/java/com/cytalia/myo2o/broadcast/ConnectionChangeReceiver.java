/*
 * Checks mobile and Wi-Fi connectivity each time a broadcast arrives. If neither reports
 * connected, it shows a short toast. Otherwise it sends the app's own network broadcast with a
 * refresh flag.
 */
package com.cytalia.myo2o.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 监听网络改变的广播接收器
 *
 */

public class ConnectionChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

            // Nothing is remembered between calls, so every disconnected event shows the toast
            // again, and each connected event sends the broadcast again.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            //mobile 3G Data Network
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            //wifi
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // 移动网络和wifi都未连接（设备不支持的网络类型视为未连接）
            if ((mobile == null || !mobile.isConnected()) && (wifi == null || !wifi.isConnected())) {
                Toast.makeText(context, "网络不可以用", Toast.LENGTH_SHORT).show();
            } else
                {
                //发送网络恢复广播
                Intent intent1 = new Intent("com.cytalia.myo2o.network");
                // Listeners for "com.cytalia.myo2o.network" get refresh=true on every connected
                // event, so they may receive it repeatedly.
                intent1.putExtra("refresh", true);
                // sendBroadcast returns at once, so onReceive does not wait for any listener to
                // refresh.
                context.sendBroadcast(intent1);
            }

    }

}
