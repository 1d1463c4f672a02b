/*
 * Handles each finished audio download for ClockDetailActivity. It measures the file's duration
 * with a MediaPlayer, stores the path and seconds on the list item at position, refreshes that row
 * and counts completions in activity.tabIndex.
 */
package com.eltelix.client.ui.activity.clock;

import android.media.MediaPlayer;

import com.eltelix.client.entity.oral.AudioData;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

class ClockDetailAudioDownloadCallback extends FileCallback {

    /**
     * position and activity must be set before the download finishes; position indexes the clock
     * domain list.
     */
    int position;
    ClockDetailActivity activity;

    @Override
    public void onSuccess(Response<File> response) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(response.body().getPath());
            mp.prepare();
            // Duration is in whole seconds through integer division, so 65,400 ms gives 65.
            AudioData audioData = new AudioData(response.body().getPath(), mp.getDuration() / 1000);
            activity.dayListData.getData().getClockDomainList().get(position).setAudioData(audioData);
            activity.dayAdapterNew.notifyItemChanged(position);
            activity.tabIndex++;
            // all audio files downloaded
            if (activity.tabIndex == activity.dayListData.getData().getClockDomainList().size()) {
                activity.handler.sendEmptyMessageDelayed(1603, 100);
            }
            mp.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
