/*
 * Turns touches into single-tap, double-tap or held-press callbacks. Each ACTION_DOWN bumps a
 * counter and schedules a check 400 ms later on a Handler, and ACTION_UP sets a released flag
 * through the same Handler. The first check to run picks one callback, cancels all other pending
 * posts and resets the counter.
 */
package com.eltelix.client.widgets;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltelix.client.utils.TextViewUtils;

public class MyClickListener implements View.OnTouchListener {


    public interface MyClickCallBack
    {
        void onSingleTap();

        void onTextTap(String key);

        void onDoubleTap();
    }

    private MyClickCallBack callback;

    private static int clickDelay = 400; //点击间隔时间;

    private int clickCount = 0; //记录点击次数

    /**
     * 1 once the last ACTION_UP has been handled, 0 while the finger is still down.
     */
    private int released = 0;

    private String TAG="MyClickListener";

    private Handler handler;

    public MyClickListener(MyClickCallBack callback) {
        this.callback=callback;
        // A Handler built with no argument uses the looper of the constructing thread, so every
        // callback runs on that thread.
        handler=new Handler();
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                clickCount++;
                released=0;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: two downs within 400 ms leave clickCount at 2 when the first
                        // check runs, which gives onDoubleTap.
                        if (clickCount==1 && released==1)
                        {
                            callback.onSingleTap();
                        }else if (clickCount==2)
                        {
                            callback.onDoubleTap();
                        }else if (clickCount==1 && released==0)
                        {
                            // A count of 1 with no release means the finger is still held, so the
                            // text under the press point is looked up.
                            if (view instanceof TextView) {
                                String text=TextViewUtils.getTextViewSelectionByTouch((TextView)view,(int) event.getX(),(int) event.getY());
                                callback.onTextTap(text);
                            }else {
                                callback.onTextTap("");
                            }
                        }
                        // This drops the second down's pending check, so a double tap fires only
                        // once.
                        handler.removeCallbacksAndMessages(null);
                        clickCount=0;
                    }
                },clickDelay);
                break;
            case MotionEvent.ACTION_UP:
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        released = 1;
                    }
                });
                break;
        }
        return true;
    }


}
