/*
 * On each broadcast, deletes every stored AD row and sets count to 2 in the "data" preferences. It
 * also advances a day counter: when day is 3 it resets day to 0 and sets isshow to true.
 */
package com.eltelix.client.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.eltelix.client.database.DaoUtil;

public class CleanADReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DaoUtil.INSTANCE.getDaoSession().getADDao().deleteAll() ;
        SharedPreferences sharedPreferences=context.getSharedPreferences("data", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("count",2).commit();
        int day=sharedPreferences.getInt("day",0);
        if(day == 3){
            sharedPreferences.edit().putInt("day",0).commit() ;
            sharedPreferences.edit().putBoolean("isshow", true).commit();
        }else {
            // A missing day reads 0 in the check above but -1 here, so the first broadcast stores
            // 0. After that it goes 1, 2, 3, and the broadcast after 3 resets it.
            sharedPreferences.edit().putInt("day",sharedPreferences.getInt("day",-1)+1).commit();
        }
    }

}
