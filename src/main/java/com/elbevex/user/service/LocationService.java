/*
 * Started Android service that callers launch through sendLocation, passing a user id and an
 * access token as intent extras, and halt through stop; binding returns no binder.
 */
package com.elbevex.user.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class LocationService extends Service {

    public interface OnSendSuccess {
        void onError();

        void onSend();
    }

    /**
     * Static listener slot; each sendLocation call replaces the previous listener, so only the
     * most recent caller's listener is held.
     */
    public static OnSendSuccess onSendSuccess;


    public static void sendLocation(Context context, OnSendSuccess onSendSuccess, String id, String accessToken) {
        LocationService.onSendSuccess = onSendSuccess;
        Intent mIntent = new Intent(context, LocationService.class);
        mIntent.putExtra("loginUserId", id);
        mIntent.putExtra("access_token", accessToken);
        context.startService(mIntent);
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only logs the start and returns the superclass's restart mode; the extras are not read
        // here.
        Log.d("location", "onStartCommand: ");
        return super.onStartCommand(intent, flags, startId);
    }

}
