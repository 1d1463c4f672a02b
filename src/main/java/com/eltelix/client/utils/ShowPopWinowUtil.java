/*
 * Builds the app's modal UI: loading dialogs, list pickers and many full-screen PopupWindow panels
 * for confirmations, sharing, membership-code entry, profile-photo upload, contact copying and
 * short guides. Nearly every panel is built the same way: inflate a layout, make a MATCH_PARENT
 * PopupWindow with a ColorDrawable background, wire click listeners that end in dismiss(), then
 * show it against a freshly inflated activity_main view, either as a drop-down or at the screen
 * bottom offset by HuaWeiBottomUtils.getNavigationBarHeight. Results go back to the caller as
 * Message objects sent to the host's handler, EventBus events, static HttpUrl fields or
 * SharedPreferences values. Most panels come as activity and fragment overloads that differ mainly
 * in how they reach a Context. The only class-level state is the shared qqShareUtils instance and
 * the TAG constant.
 */
package com.eltelix.client.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.tu.loadingdialog.LoadingDialog;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.eltelix.client.entity.oral.Members;
import com.eltelix.client.entity.oral.VipResultBean;
import com.eltelix.client.entity.user.UserInfo;
import com.eltelix.client.eventbus.DelDyEvent;
import com.eltelix.client.eventbus.ShareFinishEvent;
import com.eltelix.client.net.HttpUrl;
import com.eltelix.client.ui.activity.clock.PostDynamicActivity;
import com.eltelix.client.ui.activity.social.PostExpActivity;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.ui.base.BaseFragment;
import com.eltelix.client.ui.base.BaseWordActivity;
import com.eltelix.client.widgets.selectDiglog.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.xw.repo.BubbleSeekBar;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Description popwindow
 */
public class ShowPopWinowUtil {
    /**
     * One QQShareUtils instance, created when the class is initialised and reused by every QQ
     * share action in this class, so all QQ shares from every screen go through the same object.
     */
    private static QQShareUtils qqShareUtils = new QQShareUtils();

    /**
     * 创建进度条
     */
    public static LoadingDialog initDialogNew(BaseCompatFragment activity, String text) {
        // The dialog is built on the fragment's host activity from getActivity(), with the given
        // message. Nothing is shown here: the caller must call show() on the returned dialog and
        // later dismiss() it.
        LoadingDialog loadingDialog = new LoadingDialog.Builder(activity.getActivity())
                .setMessage(text)
                .a(true)
                .b(true).create();
        // Setting the window's dim amount to 0 keeps the page behind the loading dialog at full
        // brightness instead of darkening it.
        loadingDialog.getWindow().setDimAmount(0);
        return loadingDialog;
    }

    /**
     * Same as the two-argument fragment version, with the fixed message "Loading....". The
     * returned dialog is undimmed and not yet shown.
     */
    public static LoadingDialog initDialogNew(BaseCompatFragment activity) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(activity.getActivity())
                .setMessage("Loading....")
                .a(true)
                .b(true).create();
        loadingDialog.getWindow().setDimAmount(0);
        return loadingDialog;
    }

    /**
     * Activity counterpart of initDialogNew: the activity itself is the dialog context. The result
     * is built, undimmed and returned unshown, so the caller owns show() and dismiss().
     */
    public static LoadingDialog initDialog(BaseCompatActivity activity, String text) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(activity)
                .setMessage(text)
                .a(true)
                .b(true).create();
        loadingDialog.getWindow().setDimAmount(0);
        return loadingDialog;
    }

    /**
     * Activity variant with the fixed message "Loading...."; otherwise identical to the
     * two-argument version.
     */
    public static LoadingDialog initDialog(BaseCompatActivity activity) {
        LoadingDialog loadingDialog = new LoadingDialog.Builder(activity)
                .setMessage("Loading....")
                .a(true)
                .b(true).create();
        loadingDialog.getWindow().setDimAmount(0);
        return loadingDialog;
    }

    /**
     * Public entry for the one-item delete menu: recordId is the id a confirmed delete will report
     * through EventBus, and recordContent is forwarded as the dialog's text.
     */
    public static void showDelRecordDiglog(final BaseActivity activity, int recordId, String recordContent) {
        initSelectDelDiglog(activity, recordId, recordContent);
    }

    /**
     * Fragment twin; it follows the same flow through the fragment overloads of
     * initSelectDelDiglog and showDialog.
     */
    public static void showDelRecordDiglog(final BaseFragment activity, int recordId, String recordContent) {
        initSelectDelDiglog(activity, recordId, recordContent);
    }

    /**
     * 删除文章
     */
    private static void initSelectDelDiglog(final BaseActivity activity, int contentId, String FavoriteId) {
        // The menu holds a single entry, so position 0 is the only choice with an effect. The
        // parameter named FavoriteId actually receives the record text, which is passed to
        // SelectDialog as its content string.
        List<String> list = new ArrayList<>();
        list.add("删除");
        // The listener, the one-item list, the text and the colour rgb(255, 113, 109) are all
        // passed to showDialog, which shows the dialog only while the activity is not finishing.
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // Deletion itself is not done here: a DelDyEvent carrying the content id
                        // is posted on the default EventBus, and whichever subscriber is
                        // registered acts on it. If no subscriber is registered, the tap has no
                        // visible effect.
                        EventBus.getDefault().post(new DelDyEvent(contentId));
                        break;
                    default:
                        break;
                }
            }
        }, list, FavoriteId, Color.rgb(255, 113, 109));
    }

    /**
     * Fragment copy of the delete menu; it reaches showDialog through the fragment overload, which
     * resolves the host activity with getActivity().
     */
    private static void initSelectDelDiglog(final BaseFragment activity, int contentId, String FavoriteId) {
        List<String> list = new ArrayList<>();
        list.add("删除");
        // The listener here posts the same DelDyEvent for position 0; every other position falls
        // into the empty default branch.
        showDialog(activity, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new DelDyEvent(contentId));
                        break;
                    default:
                        break;
                }
            }
        }, list, FavoriteId, Color.rgb(255, 113, 109));
    }

    /**
     * popwindow dialog
     */
    public static SelectDialog showDialog(BaseActivity mContext, SelectDialog.SelectDialogListener listener, List<String> nameList, String recordContent, int Color) {
        // Builds the SelectDialog with the transparentFrameWindowStyle theme and forwards the
        // listener, item names, content text and colour unchanged.
        SelectDialog dialog = new SelectDialog(mContext,
                R.style.transparentFrameWindowStyle,
                listener, nameList, recordContent, Color);
        // show() is skipped while the activity is finishing, because its window is going away. The
        // dialog is still returned in that case, just unshown.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Fragment overload: the dialog is bound to the host activity from getActivity(), and the
     * finishing check is made on that same activity.
     */
    public static SelectDialog showDialog(BaseFragment mContext, SelectDialog.SelectDialogListener listener, List<String> nameList, String recordContent, int Color) {
        SelectDialog dialog = new SelectDialog(mContext.getActivity(),
                R.style.transparentFrameWindowStyle,
                listener, nameList, recordContent, Color);
        if (!mContext.getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Two-button confirm panel for fragments. By id, not by field name: dialog_commit (held in
     * mCancel) shows the comfirm text and colour and runs the caller's listener, while dialog_back
     * (held in mComfirm) shows the cancel text and colour and only dismisses. Both colour strings
     * go through Color.parseColor, so an unparseable string throws IllegalArgumentException before
     * the panel appears. The caller's listener cannot reach popupWindow, so that tap leaves the
     * panel open.
     */
    public static void showChooseDialog(final BaseCompatFragment activity, String title, String cancel, String comfirm, String colorCancelStr, String colorComfirmStr, View.OnClickListener listener) {
        // The inflated activity_main view is not attached to any window here; it only serves as
        // the anchor argument when the popup is shown.
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        // MATCH_PARENT width and height make the popup cover the whole screen, so its background
        // sits behind the panel content like a scrim over the page.
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        mCancel.setText(comfirm);
        mCancel.setTextColor(Color.parseColor(colorComfirmStr));
        mComfirm.setText(cancel);
        mComfirm.setTextColor(Color.parseColor(colorCancelStr));
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // The background ColorDrawable is built from a colour int written in decimal and fills the
        // full-screen window behind the inflated panel.
        popupWindow.setBackgroundDrawable(new ColorDrawable(1711276032));
        // showAsDropDown places the full-screen window relative to the unattached anchor view
        // inflated at the top of the method.
        popupWindow.showAsDropDown(parent);
        // Only this view runs caller code; any closing or navigation after a confirm is up to that
        // listener.
        mCancel.setOnClickListener(listener);
        // dialog_back only closes the panel and reports nothing to the caller.
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Activity overload of the same confirm panel, with the same swapped field names, but shown at
     * the bottom of the screen instead of as a drop-down.
     */
    public static void showChooseDialog(final BaseCompatActivity activity, String title, String cancel, String comfirm, String colorCancelStr, String colorComfirmStr, View.OnClickListener listener) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        mCancel.setText(comfirm);
        mCancel.setTextColor(Color.parseColor(colorComfirmStr));
        mComfirm.setText(cancel);
        mComfirm.setTextColor(Color.parseColor(colorCancelStr));
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(1711276032));

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        // Gravity.BOTTOM with a y offset equal to HuaWeiBottomUtils.getNavigationBarHeight moves
        // the window's bottom edge up by the returned amount, which showAtLocation treats as
        // pixels; a result of 0 leaves it flush with the screen bottom.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

        // The caller's listener handles the confirm tap; the other view only dismisses, as in the
        // fragment version.
        mCancel.setOnClickListener(listener);
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Confirm panel that reports the choice through the activity's handler instead of a listener:
     * dialog_commit sends message code 281917 and dialog_back sends 281916, each then dismissing.
     * Tapping the rl_back area dismisses without any message, so the host receives nothing for
     * that exit.
     */
    public static void showChooseDialog(final BaseCompatActivity activity, final String title, String cancel, String comfirm, String colorCancelStr, String colorComfirmStr) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        mCancel.setText(comfirm);
        mCancel.setTextColor(Color.parseColor(colorComfirmStr));
        mComfirm.setText(cancel);
        mComfirm.setTextColor(Color.parseColor(colorCancelStr));
        dialog_tv.setText(title);
        // rl_back closes the panel silently; no handler message is sent on this path.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(1711276032));

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null handler on the activity just skips the message; the panel still closes on
                // the line below.
                if (activity != null) {
                    if (activity.handler != null) {
                        // Message.obtain with a target handler plus sendToTarget queues the
                        // message, so the host's handleMessage runs after this click handler has
                        // returned.
                        Message.obtain((activity.handler), 281917).sendToTarget();
                    }
                }
                popupWindow.dismiss();
            }
        });
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    if (activity.handler != null) {
                        // The back view reports code 281916 the same way, then closes the panel.
                        Message.obtain((activity.handler), 281916).sendToTarget();
                    }
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Full-screen share-reward notice for an activity: shareNum is joined into the count text,
     * shareFun is shown as given in share_type, and share_back closes the panel.
     */
    public static void showSharePopWinow(final BaseCompatActivity activity, int shareNum, String shareFun) {

        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style07, null);
        TextView share_back = (TextView) view.findViewById(R.id.share_back);
        TextView share_count = (TextView) view.findViewById(R.id.share_count);
        TextView share_type = (TextView) view.findViewById(R.id.share_type);
        // Example: shareNum 5 gives "分享收获5份体力"; zero or a negative number is joined in exactly the
        // same way, with no check.
        share_count.setText("分享收获" + shareNum + "份体力");
        share_type.setText(shareFun);

        // Content view, outside-touch and focus are configured before the window is shown;
        // PopupWindow applies its focusable setting when the window is displayed, so setting it
        // afterwards would need update().
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        // Shown at the bottom offset above the navigation bar, as the other activity panels in
        // this class are.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

        share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

            }
        });

    }

    /**
     * Result notice used after membership-code checks: the result string appears in vip_result,
     * and tapping either that text or the surrounding vip_result_rl closes the notice.
     */
    public static void showVipCodePopWinow(final BaseCompatActivity activity, String result) {
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style08, null);
        TextView vip_result = (TextView) view.findViewById(R.id.vip_result);
        RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.vip_result_rl);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Within this class callers pass either the success text or the invalid-code text; any
        // string is shown as given.
        vip_result.setText(result);

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));

        popupWindow.showAsDropDown(parent);

        vip_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Fragment overload of the result notice; the window, the inflater and the anchor all use the
     * fragment's host activity from getActivity().
     */
    public static void showVipCodePopWinow(final BaseCompatFragment activity, String result) {
        View parent = LayoutInflater.from(activity.getActivity()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getActivity());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.layout_popupwindow_style08, null);
        TextView vip_result = (TextView) view.findViewById(R.id.vip_result);
        RelativeLayout rl_bg = (RelativeLayout) view.findViewById(R.id.vip_result_rl);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        vip_result.setText(result);

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));

        popupWindow.showAsDropDown(parent);

        vip_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Fragment share-reward notice; unlike the activity version it is shown as a drop-down from
     * the unattached anchor rather than at the bottom offset.
     */
    public static void showSharePopWinow(final BaseCompatFragment activity, int shareNum, String shareFun) {

        View activtiyTab = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style07, null);
        TextView share_back = (TextView) view.findViewById(R.id.share_back);
        TextView share_count = (TextView) view.findViewById(R.id.share_count);
        TextView share_type = (TextView) view.findViewById(R.id.share_type);
        share_count.setText("分享收获" + shareNum + "份体力");
        share_type.setText(shareFun);

        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));

        // The drop-down placement is anchored to the inflated activity_main view named
        // activtiyTab, which is never attached to a window.
        popupWindow.showAsDropDown(activtiyTab);

        share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Membership panel: shows the current status, lets the user type a membership code, and offers
     * an open-link and a copy-link action. Status comes from static HttpUrl fields. Typing exactly
     * 8 characters posts the code to membersUpdateCodeUrl; on "success" the panel closes,
     * examDayIndex becomes 1, HttpUrl.appVersionName receives the end time formatted as
     * yyyy-MM-dd, message 51 goes to the handler and a result notice opens. Any other reply closes
     * the panel and opens the invalid-code notice.
     */
    public static void showVipPopWinow(final BaseCompatActivity activity, final int examIndex) {
        View activtiyTab = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style06, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        // Outside touches do not close this panel; vip_back, the two link actions and a server
        // reply are the only ways it closes.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // The window is shown before the listeners below are attached. Clicks are delivered on
        // this same UI thread only after the method returns, so no input can arrive before the
        // wiring is complete.
        popupWindow.showAsDropDown(activtiyTab);

        final EditText vip_code = (EditText) view.findViewById(R.id.vip_code);
        TextView vip_count = (TextView) view.findViewById(R.id.vip_count);
        TextView vip_tb = (TextView) view.findViewById(R.id.vip_tb);
        TextView vip_copy = (TextView) view.findViewById(R.id.vip_copy);

        // Paint.setFlags replaces every existing paint flag with UNDERLINE_TEXT_FLAG, which
        // underlines the two link texts and also clears any other flags, such as anti-aliasing,
        // that the paint had.
        vip_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vip_tb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView vip_back = (ImageView) view.findViewById(R.id.vip_back);
        // bringToFront moves the close icon to the top of its parent's drawing order so
        // overlapping views in the layout do not cover it.
        vip_back.bringToFront();

        // Examples: examDayIndex 0 with examYearIndex 0 shows "0" in red; examDayIndex 0 with
        // examYearIndex 3 shows "3" in blue; any non-zero examDayIndex shows "Max" in red,
        // whatever examYearIndex holds.
        if (HttpUrl.examDayIndex == 0) {
            vip_count.setText(HttpUrl.examYearIndex + "");
            if (HttpUrl.examYearIndex == 0) {
                vip_count.setTextColor(Color.parseColor("#ee2525"));
            } else {
                vip_count.setTextColor(Color.parseColor("#008cff"));
            }
        } else {
            vip_count.setText("Max");
            vip_count.setTextColor(Color.parseColor("#ee2525"));
        }

        // beforeTextChanged and afterTextChanged are empty; all the work happens in onTextChanged.
        vip_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The request fires each time a change leaves the text exactly 8 characters long.
                // Shorter or longer text does nothing, and deleting from 9 characters back to 8
                // fires it again with the new text.
                if (s.length() == 8) {
                    // A fresh non-cancelable ZLoadingDialog covers the screen while the check
                    // runs; it is dismissed in both branches of onSuccess.
                    final ZLoadingDialog dialog = new ZLoadingDialog(activity);
                    dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                            .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                            .setHintText("正在验证中....")
                            .setCancelable(false);
                    dialog.show();
                    // The typed code is wrapped in a Members object and serialised by GsonUtil
                    // into the JSON request body.
                    Members mUpMembers = new Members(s.toString());
                    String strJson = GsonUtil.toJson(mUpMembers);
                    // Tagging the request with activity.requestTag groups it with the activity's
                    // other OkGo requests, so cancelling by that tag cancels this one too.
                    PostRequest<String> mPpostRequest = OkGo.<String>post(HttpUrl.membersUpdateCodeUrl).tag(activity.requestTag);
                    mPpostRequest.upJson(strJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply body is parsed into VipResultBean; getMsg decides the
                            // branch, and getData().getEndTime() supplies the timestamp used
                            // below.
                            VipResultBean userData = GsonUtil.fromJson(response.body(), VipResultBean.class);
                            // Only a msg exactly equal to "success" counts; any other value,
                            // including a different letter case, takes the invalid-code branch.
                            if (userData.getMsg().equals("success")) {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                HttpUrl.examDayIndex = 1;
                                // new Date(long) reads the end time as epoch milliseconds, and
                                // SimpleDateFormat renders it in the device's default time zone
                                // before it is stored in HttpUrl.appVersionName.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                HttpUrl.appVersionName = formatter.format(new Date(userData.getData().getEndTime()));
                                // Message code 51 is sent to the host handler after a successful
                                // check; the showUserVip variants send 52 at this point instead.
                                Message.obtain((activity.handler), 51).sendToTarget();

                                // The result notice is opened after this panel and the loading
                                // dialog have been dismissed, so the entry panel is not left
                                // behind it.
                                showVipCodePopWinow(activity, "验证成功，开始学习吧！");
                            } else {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                // Any non-success reply closes the entry panel and shows the
                                // invalid-code notice; the user has to reopen the membership panel
                                // to try another code.
                                showVipCodePopWinow(activity, "您输入的会员码无效");
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The open-link text logs two analytics events through MobclickAgent, then opens the store
        // item URL held in HttpUrl with an ACTION_VIEW intent and closes the panel.
        vip_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "pte_request_vip");
                MobclickAgent.onEvent(activity, "pte_request_vip3");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(HttpUrl.tmallItemUrl);
                intent.setData(content_url);
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Copies the same URL to the clipboard instead of opening it, logs two different analytics
        // events and confirms with a toast before closing.
        vip_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "pte_request_vip2");
                MobclickAgent.onEvent(activity, "pte_request_vip4");
                // This is the android.content ClipboardManager, whose setText stores the URL as
                // plain text.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(HttpUrl.tmallItemUrl);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fragment twin of the membership panel: contexts come from getActivity(), the request tag
     * comes from the fragment's requestTag, and a successful check also sends message code 51.
     */
    public static void showVipPopWinow(final BaseCompatFragment activity, final int examIndex) {
        View activtiyTab = LayoutInflater.from(activity.getActivity()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getActivity());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.layout_popupwindow_style06, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(activtiyTab);

        final EditText vip_code = (EditText) view.findViewById(R.id.vip_code);
        TextView vip_count = (TextView) view.findViewById(R.id.vip_count);
        TextView vip_tb = (TextView) view.findViewById(R.id.vip_tb);
        TextView vip_copy = (TextView) view.findViewById(R.id.vip_copy);

        vip_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vip_tb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView vip_back = (ImageView) view.findViewById(R.id.vip_back);
        vip_back.bringToFront();

        if (HttpUrl.examDayIndex == 0) {
            vip_count.setText(HttpUrl.examYearIndex + "");
            if (HttpUrl.examYearIndex == 0) {
                vip_count.setTextColor(Color.parseColor("#ee2525"));
            } else {
                vip_count.setTextColor(Color.parseColor("#008cff"));
            }
        } else {
            vip_count.setText("Max");
            vip_count.setTextColor(Color.parseColor("#ee2525"));
        }

        vip_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 8) {
                    final ZLoadingDialog dialog = new ZLoadingDialog(activity.getActivity());
                    dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                            .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                            .setHintText("正在验证中....")
                            .setCancelable(false);
                    dialog.show();
                    Members mUpMembers = new Members(s.toString());
                    String strJson = GsonUtil.toJson(mUpMembers);
                    PostRequest<String> mPpostRequest = OkGo.<String>post(HttpUrl.membersUpdateCodeUrl).tag(activity.requestTag);
                    mPpostRequest.upJson(strJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            VipResultBean userData = GsonUtil.fromJson(response.body(), VipResultBean.class);
                            if (userData.getMsg().equals("success")) {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                HttpUrl.examDayIndex = 1;
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                HttpUrl.appVersionName = formatter.format(new Date(userData.getData().getEndTime()));
                                Message.obtain((activity.handler), 51).sendToTarget();

                                showVipCodePopWinow(activity, "验证成功，开始学习吧！");
                            } else {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                showVipCodePopWinow(activity, "您输入的会员码无效");
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        vip_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip");
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip3");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(HttpUrl.tmallItemUrl);
                intent.setData(content_url);
                // startActivity is called on the fragment itself, which starts the intent through
                // its host activity.
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        vip_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip2");
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip4");
                ClipboardManager cmb = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(HttpUrl.tmallItemUrl);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Variant of the membership panel on layout_popupwindow_style09 that also repositions the
     * count: for counts of 10 or more, and for "Max", vip_count gets new margins. A successful
     * check sends message 52 instead of 51, and each link action logs one analytics event instead
     * of two.
     */
    public static void showUserVip(final BaseCompatActivity activity, final int examIndex) {
        View activtiyTab = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style09, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(activtiyTab);

        final EditText vip_code = (EditText) view.findViewById(R.id.vip_code);
        TextView vip_count = (TextView) view.findViewById(R.id.vip_count);
        TextView vip_tb = (TextView) view.findViewById(R.id.vip_tb);
        TextView vip_copy = (TextView) view.findViewById(R.id.vip_copy);

        vip_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vip_tb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView vip_back = (ImageView) view.findViewById(R.id.vip_back);
        vip_back.bringToFront();

        if (HttpUrl.examDayIndex == 0) {
            vip_count.setText(HttpUrl.examYearIndex + "");
            if (HttpUrl.examYearIndex >= 10) {
                // A new RelativeLayout.LayoutParams carries no alignment rules, so the view is
                // placed only by these margins from its parent's top-left corner, replacing
                // whatever positioning the XML gave it. Example: examYearIndex 12 gives a 132dp
                // left and 48dp top margin, converted to pixels by DensityUtil.dip2px; values 1 to
                // 9 keep the layout's own position.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dip2px(activity, 132), DensityUtil.dip2px(activity, 48), 0, 0);
                vip_count.setLayoutParams(lp);
            }
            if (HttpUrl.examYearIndex == 0) {
                vip_count.setTextColor(Color.parseColor("#ee2525"));
            } else {
                vip_count.setTextColor(Color.parseColor("#008cff"));
            }
        } else {
            vip_count.setText("Max");
            vip_count.setTextColor(Color.parseColor("#ee2525"));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // "Max" gets a 121dp left margin with the same 48dp top margin, again replacing the
            // XML positioning.
            lp.setMargins(DensityUtil.dip2px(activity, 121), DensityUtil.dip2px(activity, 48), 0, 0);
            vip_count.setLayoutParams(lp);
        }

        vip_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 8) {
                    final ZLoadingDialog dialog = new ZLoadingDialog(activity);
                    dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                            .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                            .setHintText("正在验证中....")
                            .setCancelable(false);
                    dialog.show();
                    Members mUpMembers = new Members(s.toString());
                    String strJson = GsonUtil.toJson(mUpMembers);
                    PostRequest<String> mPpostRequest = OkGo.<String>post(HttpUrl.membersUpdateCodeUrl).tag(activity.requestTag);
                    mPpostRequest.upJson(strJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            VipResultBean userData = GsonUtil.fromJson(response.body(), VipResultBean.class);
                            if (userData.getMsg().equals("success")) {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                HttpUrl.examDayIndex = 1;
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                HttpUrl.appVersionName = formatter.format(new Date(userData.getData().getEndTime()));
                                // Message code 52 is sent here, where the showVipPopWinow variants
                                // send 51.
                                Message.obtain((activity.handler), 52).sendToTarget();
                                showVipCodePopWinow(activity, "验证成功，开始学习吧！");
                            } else {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                showVipCodePopWinow(activity, "您输入的会员码无效");
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        vip_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "pte_request_vip");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(HttpUrl.tmallItemUrl);
                intent.setData(content_url);
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        vip_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity, "pte_request_vip2");
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(HttpUrl.tmallItemUrl);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fragment twin of showUserVip with the same margins and message code 52; it also logs the raw
     * response body under TAG before parsing it.
     */
    public static void showUserVip(final BaseCompatFragment activity, final int examIndex) {
        View activtiyTab = LayoutInflater.from(activity.getActivity()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getActivity());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getActivity()).inflate(R.layout.layout_popupwindow_style09, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(activtiyTab);

        final EditText vip_code = (EditText) view.findViewById(R.id.vip_code);
        TextView vip_count = (TextView) view.findViewById(R.id.vip_count);
        TextView vip_tb = (TextView) view.findViewById(R.id.vip_tb);
        TextView vip_copy = (TextView) view.findViewById(R.id.vip_copy);

        vip_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vip_tb.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        ImageView vip_back = (ImageView) view.findViewById(R.id.vip_back);
        vip_back.bringToFront();

        if (HttpUrl.examDayIndex == 0) {
            vip_count.setText(HttpUrl.examYearIndex + "");
            if (HttpUrl.examYearIndex >= 10) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(DensityUtil.dip2px(activity.getActivity(), 132), DensityUtil.dip2px(activity.getActivity(), 48), 0, 0);
                vip_count.setLayoutParams(lp);
            }
            if (HttpUrl.examYearIndex == 0) {
                vip_count.setTextColor(Color.parseColor("#ee2525"));
            } else {
                vip_count.setTextColor(Color.parseColor("#008cff"));
            }
        } else {
            vip_count.setText("Max");
            vip_count.setTextColor(Color.parseColor("#ee2525"));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(DensityUtil.dip2px(activity.getActivity(), 121), DensityUtil.dip2px(activity.getActivity(), 48), 0, 0);
            vip_count.setLayoutParams(lp);
        }

        vip_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 8) {
                    final ZLoadingDialog dialog = new ZLoadingDialog(activity.getActivity());
                    dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                            .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                            .setHintText("正在验证中....")
                            .setCancelable(false);
                    dialog.show();
                    Members mUpMembers = new Members(s.toString());
                    String strJson = GsonUtil.toJson(mUpMembers);
                    PostRequest<String> mPpostRequest = OkGo.<String>post(HttpUrl.membersUpdateCodeUrl).tag(activity.requestTag);
                    mPpostRequest.upJson(strJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Logs the full server reply at info level. TAG is a compile-time
                            // constant declared further down the class, so its position does not
                            // matter to this method.
                            Log.i(TAG, "onSuccess: " + response.body());
                            VipResultBean userData = GsonUtil.fromJson(response.body(), VipResultBean.class);
                            if (userData.getMsg().equals("success")) {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                HttpUrl.examDayIndex = 1;
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                HttpUrl.appVersionName = formatter.format(new Date(userData.getData().getEndTime()));
                                Message.obtain((activity.handler), 52).sendToTarget();
                                showVipCodePopWinow(activity, "验证成功，开始学习吧！");
                            } else {
                                popupWindow.dismiss();
                                dialog.dismiss();
                                showVipCodePopWinow(activity, "您输入的会员码无效");
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        vip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        vip_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(HttpUrl.tmallItemUrl);
                intent.setData(content_url);
                activity.startActivity(intent);
                popupWindow.dismiss();
            }
        });
        vip_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(activity.getActivity(), "pte_request_vip2");
                ClipboardManager cmb = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(HttpUrl.tmallItemUrl);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Log tag used by the fragment version of showUserVip.
     */
    private static final String TAG = "ShowPopWinowUtil";

    /**
     * Entry point for changing the profile photo from a fragment: offers camera or gallery in a
     * list dialog, then uploads the chosen image.
     */
    public static void showTakePhoto(final BaseCompatFragment mContext) {
        initSelectDiglog(mContext);
    }

    /**
     * 选择拍照或相册
     */
    private static void initSelectDiglog(final BaseCompatFragment activity) {
        // Item order matters: position 0 is the camera entry and position 1 the gallery entry in
        // the switch below.
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册");

        // Uses the three-argument showDialog overload, so no content text or colour is passed to
        // SelectDialog.
        showDialog(activity, new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long id) {
                switch (position) {
                    case 0:
                        takePhotos(activity);
                        break;
                    case 1:
                        pickPhotos(activity);
                        break;
                    default:
                        break;
                }
            }
        }, list);
    }

    /**
     * popwindow dialog
     */
    public static SelectDialog showDialog(BaseCompatActivity mContext, SelectDialog.SelectDialogListener listener, List<String> nameList) {
        // Plain list variant of showDialog: no content text or colour, but the same
        // finishing-activity guard before show().
        SelectDialog dialog = new SelectDialog(mContext,
                R.style.transparentFrameWindowStyle,
                listener, nameList);
        if (!mContext.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Fragment version; both the dialog context and the finishing check use the host activity from
     * getActivity().
     */
    public static SelectDialog showDialog(BaseCompatFragment mContext, SelectDialog.SelectDialogListener listener, List<String> nameList) {
        SelectDialog dialog = new SelectDialog(mContext.getActivity(),
                R.style.transparentFrameWindowStyle,
                listener, nameList);
        if (!mContext.getActivity().isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Opens the multi-select gallery through GalleryFinal and uploads the first returned photo.
     * GalleryFinal.init runs with AppContext.galleryConfig before every open, so the current value
     * of that config applies to each pick.
     */
    private static void pickPhotos(final BaseCompatFragment activity) {
        //打开相册
        GalleryFinal.init(AppContext.galleryConfig);
        GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null or empty result list is ignored, so cancelling or picking nothing leaves
                // the profile untouched; only index 0 is uploaded even if more photos come back.
                if (null != resultList && resultList.size() > 0) {
                    final LoadingDialog loadingDialog = initDialogNew(activity);
                    loadingDialog.show();
                    // A random UUID tag gives this upload a tag that no other request shares, so
                    // cancelling requests by any other tag never affects it.
                    PostRequest post = OkGo.post(HttpUrl.userUpdateImageAndNikeNameUrl)
                            .tag(UUID.randomUUID());
                    // The image goes up as a multipart file part named "file", read from the path
                    // stored in the PhotoInfo.
                    post.params("file", new File(resultList.get(0).getPhotoPath()));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply is parsed as UserInfo; its nickname is copied into
                            // HttpUrl.deviceId and its icon into HttpUrl.channelName.
                            UserInfo mUserInfo = GsonUtil.fromJson(response.body(), UserInfo.class);
                            HttpUrl.deviceId = mUserInfo.getData().getNikeName();
                            HttpUrl.channelName = mUserInfo.getData().getIcon();
                            // Message code 53 carries a new File for the same path as msg.obj to
                            // the fragment's handler; the loading dialog closes after the message
                            // is queued.
                            Message.obtain((activity.handler), 53, new File(resultList.get(0).getPhotoPath())).sendToTarget();
                            loadingDialog.dismiss();
                        }
                    });
                }

            }

            // Gallery failures are ignored: no message, toast or dialog is produced.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Camera path with the same upload flow as pickPhotos; the photo list comes from
     * GalleryFinal.a(2, ...) instead of the gallery call.
     */
    private static void takePhotos(final BaseCompatFragment activity) {
        //打开相机
        GalleryFinal.init(AppContext.galleryConfig);
        GalleryFinal.a(2, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (null != resultList && resultList.size() > 0) {
                    final LoadingDialog loadingDialog = initDialogNew(activity);
                    loadingDialog.show();
                    PostRequest post = OkGo.post(HttpUrl.userUpdateImageAndNikeNameUrl)
                            .tag(UUID.randomUUID());
                    // Same upload as the gallery path: first photo only, sent as the "file" part
                    // with a random UUID tag.
                    post.params("file", new File(resultList.get(0).getPhotoPath()));
                    post.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UserInfo mUserInfo = GsonUtil.fromJson(response.body(), UserInfo.class);
                            HttpUrl.deviceId = mUserInfo.getData().getNikeName();
                            HttpUrl.channelName = mUserInfo.getData().getIcon();
                            Message.obtain((activity.handler), 53, new File(resultList.get(0).getPhotoPath())).sendToTarget();
                            loadingDialog.dismiss();
                        }
                    });
                }

            }

            // Failures from this call are ignored in the same way as gallery failures.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Fragment ZLoadingDialog factory with the hint "loading......"; it is non-cancelable and
     * returned unshown, so the caller owns show() and dismiss().
     */
    public static ZLoadingDialog initDialog(BaseCompatFragment baseCompatFragment) {
        ZLoadingDialog dialog = new ZLoadingDialog(baseCompatFragment.getContext());
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                .setHintText("loading......")
                .setCancelable(false);
        return dialog;
    }

    /**
     * Same factory with a caller-chosen hint text.
     */
    public static ZLoadingDialog initDialog(BaseCompatFragment baseCompatFragment, String title) {
        ZLoadingDialog dialog = new ZLoadingDialog(baseCompatFragment.getContext());
        dialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)//设置类型
                .setLoadingColor(Color.parseColor("#1B6CBF"))//颜色
                .setHintText(title)
                .setCancelable(false);
        return dialog;
    }

    /**
     * Confirm panel whose buttons keep their layout text and colours: only the title is set.
     * dialog_commit runs the caller's listener and dialog_back only dismisses.
     */
    public static void showChooseDialog(final BaseCompatActivity activity, String title, View.OnClickListener listener) {

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(parent);


        mCancel.setOnClickListener(listener);
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Leave-page confirm: dialog_commit shows the comfirm text, dismisses and finishes the
     * activity; dialog_back shows the cancel text and only dismisses. It is shown at the bottom
     * offset rather than as a drop-down.
     */
    public static void showChooseDialog(final BaseCompatActivity activity, String title, String comfirm, String cancel) {
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        mCancel.setText(comfirm);
        mComfirm.setText(cancel);
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        // Shown at the bottom offset above the navigation bar, with a lighter translucent
        // background than most panels here.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before finish(), so it is closed while the activity that
                // owns it is still running.
                popupWindow.dismiss();
                activity.finish();
            }
        });
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fragment version with the actions reversed relative to the activity one: dialog_commit only
     * dismisses, while dialog_back posts message code 187181517 to the fragment's handler and then
     * dismisses.
     */
    public static void showChooseDialog(final BaseCompatFragment activity, String title, String comfirm, String cancel) {
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style10, null);
        TextView mComfirm = (TextView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        mCancel.setText(comfirm);
        mComfirm.setText(cancel);
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(parent);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is queued before dismissal, so the handler sees it after this click
                // handler returns.
                Message.obtain((activity.handler), 187181517).sendToTarget();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Panel on layout_popupwindow_style13: both text views, dialog_canncle and dialog_commit,
     * finish the activity, and the dialog_back image only closes the panel; only the title text is
     * set here.
     */
    public static void showNewChooseDialog(final BaseCompatActivity activity, String title, String comfirm, String cancel) {

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style13, null);
        ImageView mComfirm = (ImageView) view.findViewById(R.id.dialog_back);
        TextView mCancel = (TextView) view.findViewById(R.id.dialog_commit);
        TextView mCannel = (TextView) view.findViewById(R.id.dialog_canncle);
        TextView dialog_tv = (TextView) view.findViewById(R.id.dialog_tv);
        dialog_tv.setText(title);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(parent);

        mCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs before dismiss() in both text-button handlers here, the reverse of
                // the order in showChooseDialog.
                activity.finish();
                popupWindow.dismiss();
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                popupWindow.dismiss();
            }
        });
        mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Review-contact panel: loads the image at imgUrl with GlideUtil and lets the user copy
     * textNum to the clipboard; review_back closes it without copying.
     */
    public static void showReviewDialog(final BaseCompatActivity activity, String imgUrl, String textNum) {

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style12, null);
        ImageView ivBack = (ImageView) view.findViewById(R.id.review_back);
        ImageView ivImg = (ImageView) view.findViewById(R.id.review_img);
        TextView tvCopy = (TextView) view.findViewById(R.id.review_copy);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(parent);

        // GlideUtil.loadUrl is handed the image URL and the target view before any listener is
        // attached.
        GlideUtil.loadUrl(imgUrl, ivImg);

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(textNum);
                activity.showToast("微信号复制成功，去咨询点评吧");
                popupWindow.dismiss();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Fragment version of the review panel; after copying, its toast uses the general copy wording
     * instead of the activity version's text.
     */
    public static void showReviewDialog(final BaseCompatFragment activity, String imgUrl, String textNum) {

        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style12, null);
        ImageView ivBack = (ImageView) view.findViewById(R.id.review_back);
        ImageView ivImg = (ImageView) view.findViewById(R.id.review_img);
        TextView tvCopy = (TextView) view.findViewById(R.id.review_copy);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.showAsDropDown(parent);

        GlideUtil.loadUrl(imgUrl, ivImg);

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(textNum);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindow.dismiss();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Share-choice panel for an image: two icons call WxShareUtil.sharePicToWx with 1 and 2, and
     * the back area sends message code 0x32C to the activity's handler. Outside touches do not
     * close it.
     */
    public static void showShareDialog(final BaseCompatActivity activity) {

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style11, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xCC000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        popupWindow.showAsDropDown(parent);

        ImageView test_share_url = (ImageView) view.findViewById(R.id.test_share_url);
        ImageView test_share_app = (ImageView) view.findViewById(R.id.test_share_app);
        RelativeLayout test_share_back = (RelativeLayout) view.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back area is the only exit that sends 0x32C; both share icons dismiss
                // without sending any message.
                Message.obtain(activity.handler, 0x32C).sendToTarget();
                popupWindow.dismiss();
            }
        });
        test_share_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtil.sharePicToWx(activity, 1);
                popupWindow.dismiss();
            }
        });
        test_share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxShareUtil.sharePicToWx(activity, 2);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Full-screen image viewer: loads path into the pic view with GlideUtil over a white
     * background; only pop18_back closes it, since outside touches are ignored.
     */
    public static void showLargePicDialog(final BaseCompatActivity activity, String path) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style18, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv = (ImageView) viewPic.findViewById(R.id.pic);
        ImageView pop18_back = (ImageView) viewPic.findViewById(R.id.pop18_back);
        pop18_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        GlideUtil.loadUrl(path, iv);
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAsDropDown(parent);
    }

    /**
     * Fragment version of the image viewer; the window, inflater and anchor all use getContext().
     */
    public static void showLargePicDialog(final BaseCompatFragment activity, String path) {
        final PopupWindow popupWindowPic = new PopupWindow(activity.getContext());
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style18, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv = (ImageView) viewPic.findViewById(R.id.pic);
        ImageView pop18_back = (ImageView) viewPic.findViewById(R.id.pop18_back);
        pop18_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        GlideUtil.loadUrl(path, iv);
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        popupWindowPic.showAsDropDown(parent);
    }

    /**
     * Contact panel whose content depends on mType: 1 sets two fixed images and texts, 4 shows a
     * title built from publicTitle with its quoted part highlighted, 5 shows an adviser message
     * with the wechat id; other values keep the layout defaults. The copy button copies wechat,
     * shows a type-specific toast and launches WeChat if IsInstallWeChatOrAliPay reports it
     * installed, otherwise toasts that it is missing.
     */
    public static void showWechatAdd(final BaseCompatActivity activity, final int mType, final String wechat, String publicTitle) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style30, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        ImageView iv1_pop30 = (ImageView) view.findViewById(R.id.iv1_pop30);
        ImageView iv2_pop30 = (ImageView) view.findViewById(R.id.iv2_pop30);
        TextView tv_pop30_title = (TextView) view.findViewById(R.id.tv_pop30_title);
        TextView tv_pop30_content = (TextView) view.findViewById(R.id.tv_pop30_content);
        TextView tv_pop30_copy = (TextView) view.findViewById(R.id.tv_pop30_copy);
        if (mType == 1) {
            iv1_pop30.setImageResource(R.drawable.gonghzong_fuli);
            iv2_pop30.setImageResource(R.drawable.gonghzong_tianjia);
            tv_pop30_title.setText("已复制公众号账号，前往微信搜索添加即可。");
            tv_pop30_content.setText("关注置顶后联系小助手，还可领取免费课程哦~");
        } else if (mType == 4) {
            iv1_pop30.setImageResource(R.drawable.ziliao_tianjia1190701);
            // Type 4 uses only the first image, so the second is removed from the layout.
            iv2_pop30.setVisibility(View.GONE);
            // Up to three lines are allowed so the longer built title can wrap.
            tv_pop30_title.setMaxLines(3);
            String str = publicTitle;
            // publicTitle must contain the full-width quotes “ and ”, in that order, for the
            // substrings below. It is split into the text up to and including “, the text between,
            // and the text from ” onward. Example: "Join “Study Group” today" gives start 5 and
            // end 17, so mst is "Join “", mid is "Study Group" and last is "” today".
            int start = str.indexOf("“");
            int end = str.indexOf("”");
            int lenth = str.length();
            String mst = str.substring(0, start + 1);
            String mid = str.substring(start + 1, end);
            String last = str.substring(end, lenth);
            // Each piece gets its own ForegroundColorSpan, #333333 outside the quotes and #3399ff
            // for the quoted name, and the pieces are appended in order so only the name stands
            // out.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            Spannable mstSpan = Spannable.Factory.getInstance().newSpannable(mst);
            Spannable midSpan = Spannable.Factory.getInstance().newSpannable(mid);
            Spannable lastSpan = Spannable.Factory.getInstance().newSpannable(last);
            mstSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, mstSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            midSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#3399ff")), 0, midSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            lastSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, lastSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(mstSpan);
            builder.append(midSpan);
            builder.append(lastSpan);
            tv_pop30_title.setText(builder);
            tv_pop30_content.setText("点击下方按钮，前往微信完成顾问添加");
        } else if (mType == 5) {
            // Type 5 hides the first image and shows the second, the opposite of type 4.
            iv1_pop30.setVisibility(View.GONE);
            iv2_pop30.setVisibility(View.VISIBLE);
            tv_pop30_title.setText("免费咨询课程顾问\n定制属于自己的提分计划");
            // setTextSize with a plain number uses sp, the TextView default unit.
            tv_pop30_title.setTextSize(12);
            tv_pop30_content.setText("添加课程顾问微信号： " + wechat + "\n了解更多课程安排");
            tv_pop30_copy.setText("复制并打开微信");
        }
        RelativeLayout test_share_back = (RelativeLayout) view.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_pop30_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The install check comes first: without WeChat the panel only shows a toast and
                // closes, and nothing is copied.
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    if (mType == 1) {
                        activity.showToast("已成功复制公众号");
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(wechat);
                        // getLaunchIntentForPackage supplies WeChat's launcher component; a new
                        // MAIN/LAUNCHER intent with FLAG_ACTIVITY_NEW_TASK is built around that
                        // component so WeChat opens at its launcher activity in its own task.
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intentIn = new Intent(Intent.ACTION_MAIN);
                        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                        intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentIn.setComponent(intent.getComponent());
                        activity.startActivity(intentIn);
                    } else if (mType == 5) {
                        activity.showToast("已成功复制课程顾问微信号");
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(wechat);
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intentIn = new Intent(Intent.ACTION_MAIN);
                        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                        intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentIn.setComponent(intent.getComponent());
                        activity.startActivity(intentIn);
                    } else {
                        // This branch covers every mType other than 1 and 5: type 4 logs its own
                        // analytics event and every remaining value logs the second one.
                        if (mType == 4) {
                            MobclickAgent.onEvent(activity, "Data_circle_receiving_button");
                        } else {
                            MobclickAgent.onEvent(activity, "Prepare_for_the_plan_to_collect");
                        }
                        activity.showToast("已成功复制助教老师的微信账号");
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(wechat);
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intentIn = new Intent(Intent.ACTION_MAIN);
                        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                        intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentIn.setComponent(intent.getComponent());
                        activity.startActivity(intentIn);
                    }
                } else {
                    activity.showToast("您还未安装微信");
                }
                // The panel closes whether or not WeChat was found.
                popupWindow.dismiss();
            }
        });
        // Shown last, after all views are configured, at the bottom offset above the navigation
        // bar.
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Fragment version of the contact panel, supporting mType 1 and 3. In the copy action every
     * type other than 1 also sends message code 251730 to the fragment's handler after launching
     * WeChat.
     */
    public static void showWechatAdd(final BaseCompatFragment activity, final int mType, final String wechat) {
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style30, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        ImageView iv1_pop30 = (ImageView) view.findViewById(R.id.iv1_pop30);
        ImageView iv2_pop30 = (ImageView) view.findViewById(R.id.iv2_pop30);
        TextView tv_pop30_title = (TextView) view.findViewById(R.id.tv_pop30_title);
        TextView tv_pop30_content = (TextView) view.findViewById(R.id.tv_pop30_content);
        TextView tv_pop30_copy = (TextView) view.findViewById(R.id.tv_pop30_copy);
        if (mType == 1) {
            iv1_pop30.setImageResource(R.drawable.gonghzong_fuli);
            iv2_pop30.setImageResource(R.drawable.gonghzong_tianjia);
            tv_pop30_title.setText("已复制公众号账号，前往微信搜索添加即可。");
            tv_pop30_content.setText("关注置顶后联系小助手，还可领取免费课程哦~");
        } else if (mType == 3) {
            // Type 3 shows one image, a fixed title and a custom button text, and hides both the
            // second image and the content text.
            iv1_pop30.setImageResource(R.drawable.bulletwindow);
            iv2_pop30.setVisibility(View.GONE);
            tv_pop30_title.setText("报名直播课");
            tv_pop30_content.setVisibility(View.GONE);
            tv_pop30_copy.setText("复制微信号去报名");
        }
        RelativeLayout test_share_back = (RelativeLayout) view.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_pop30_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    if (mType == 1) {
                        activity.showToast("已成功复制公众号");
                        ClipboardManager cmb = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(wechat);
                        Intent intent = activity.getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intentIn = new Intent(Intent.ACTION_MAIN);
                        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                        intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentIn.setComponent(intent.getComponent());
                        activity.startActivity(intentIn);
                    } else {
                        activity.showToast("已成功复制助教老师的微信账号");
                        ClipboardManager cmb = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(wechat);
                        Intent intent = activity.getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                        Intent intentIn = new Intent(Intent.ACTION_MAIN);
                        intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                        intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentIn.setComponent(intent.getComponent());
                        activity.startActivity(intentIn);
                        // Message 251730 is queued after the launch request and is handled once
                        // this click handler has returned.
                        Message.obtain(activity.handler, 251730).sendToTarget();
                    }
                } else {
                    activity.showToast("您还未安装微信");
                }
                popupWindow.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));
    }

    /**
     * One-time hint panel gated by the "detaillisten_show" int in the private "data" preferences:
     * it appears only while that value is 0, which is also the default when the key is absent.
     * Only tv_cancel stores 1, so closing through the back area or the main button lets the hint
     * appear again on the next call.
     */
    public static void showDetailListenSign(final BaseActivity activity) {
        final SharedPreferences mSharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        int detaillisten = mSharedPreferences.getInt("detaillisten_show", 0);
        // With the stored value at 1, or any other non-zero value, the method returns without
        // building a window.
        if (detaillisten == 0) {
            final PopupWindow popupWindow = new PopupWindow(activity);
            popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
            View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style30_more, null);
            popupWindow.setContentView(view);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xaa000000));
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(true);

            ImageView image1 = (ImageView) view.findViewById(R.id.iv1_pop30);
            TextView tv_pop30_copy = (TextView) view.findViewById(R.id.tv_pop30_copy);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            // Paint.setFlags replaced every flag with underline, so anti-aliasing is switched back
            // on right after.
            tv_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_cancel.getPaint().setAntiAlias(true);
            RelativeLayout test_share_back = (RelativeLayout) view.findViewById(R.id.test_share_back);
            test_share_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tv_pop30_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit() writes synchronously before the panel closes, so any later call
                    // reads 1 and skips the panel entirely.
                    mSharedPreferences.edit().putInt("detaillisten_show", 1).commit();
                    popupWindow.dismiss();
                }
            });
            View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        }

    }

    /**
     * Rating prompt backed by the "appRunCount" int in the private "data" preferences: cancel
     * stores 2, feedback stores -1, and the rate button opens the store page without changing the
     * value. rl_back closes without storing anything.
     */
    public static void showGoodComment(final BaseCompatActivity mContext) {
        final PopupWindow popupWindow = new PopupWindow(mContext);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_popupwindow_style32, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xaa000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        final SharedPreferences mSharedPreferences = mContext.getSharedPreferences("data", Context.MODE_PRIVATE);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_good = (TextView) view.findViewById(R.id.tv_good);
        TextView tv_feedback = (TextView) view.findViewById(R.id.tv_feedback);
        RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit() writes 2 synchronously before the panel closes.
                mSharedPreferences.edit().putInt("appRunCount", 2).commit();
                popupWindow.dismiss();
            }
        });
        tv_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market URI for this app's package is tried first, with flags that open the
                // store in a separate document task and keep it out of the activity history.
                Uri uri = Uri.parse("market://details?id=com.eltelix.client");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    mContext.startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.eltelix.client")));
                }
                popupWindow.dismiss();
            }
        });
        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Feedback stores -1 before closing; no other action is taken here.
                mSharedPreferences.edit().putInt("appRunCount", -1).commit();
                popupWindow.dismiss();
            }
        });
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(mContext));
    }

    /**
     * Three-option picker: select (0 to 2) marks one row with its check image and the colour
     * #5b69db. Tapping a row clears the row that select marked, highlights the tapped one, sends
     * message code 131055 with the row index 0, 1 or 2 as obj, and closes. Values outside 0 to 2
     * mark nothing at first.
     */
    public static void showLearnRemind(final BaseCompatActivity activity, int select) {
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style31, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        ImageView iv_pop31_1 = (ImageView) view.findViewById(R.id.iv_pop31_1);
        ImageView iv_pop31_2 = (ImageView) view.findViewById(R.id.iv_pop31_2);
        ImageView iv_pop31_3 = (ImageView) view.findViewById(R.id.iv_pop31_3);

        TextView tv_pop31_1 = (TextView) view.findViewById(R.id.tv_pop31_1);
        TextView tv_pop31_2 = (TextView) view.findViewById(R.id.tv_pop31_2);
        TextView tv_pop31_3 = (TextView) view.findViewById(R.id.tv_pop31_3);

        LinearLayout rl_pop31_1 = (LinearLayout) view.findViewById(R.id.rl_pop31_1);
        LinearLayout rl_pop31_2 = (LinearLayout) view.findViewById(R.id.rl_pop31_2);
        LinearLayout rl_pop31_3 = (LinearLayout) view.findViewById(R.id.rl_pop31_3);

        RelativeLayout test_share_back = (RelativeLayout) view.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Example: select 1 shows iv_pop31_2 and colours tv_pop31_2; rows 1 and 3 keep their
        // layout state.
        switch (select) {
            case 0:
                iv_pop31_1.setVisibility(View.VISIBLE);
                tv_pop31_1.setTextColor(Color.parseColor("#5b69db"));
                break;
            case 1:
                iv_pop31_2.setVisibility(View.VISIBLE);
                tv_pop31_2.setTextColor(Color.parseColor("#5b69db"));
                break;
            case 2:
                iv_pop31_3.setVisibility(View.VISIBLE);
                tv_pop31_3.setTextColor(Color.parseColor("#5b69db"));
                break;
            default:
                break;
        }
        rl_pop31_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row to clear comes from the original select, not from an earlier tap; since
                // every tap also dismisses, at most one tap is handled per panel.
                switch (select) {
                    case 0:
                        break;
                    case 1:
                        iv_pop31_2.setVisibility(View.INVISIBLE);
                        tv_pop31_2.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 2:
                        iv_pop31_3.setVisibility(View.INVISIBLE);
                        tv_pop31_3.setTextColor(Color.parseColor("#333333"));
                        break;
                    default:
                        break;
                }
                iv_pop31_1.setVisibility(View.VISIBLE);
                tv_pop31_1.setTextColor(Color.parseColor("#5b69db"));
                if (activity != null) {
                    if (activity.handler != null) {
                        // Message.obtain(handler, what, obj) boxes the index as an Integer in
                        // msg.obj.
                        Message.obtain((activity.handler), 131055, 0).sendToTarget();
                    }
                }
                popupWindow.dismiss();
            }
        });
        rl_pop31_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (select) {
                    case 0:
                        iv_pop31_1.setVisibility(View.INVISIBLE);
                        tv_pop31_1.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 1:
                        break;
                    case 2:
                        iv_pop31_3.setVisibility(View.INVISIBLE);
                        tv_pop31_3.setTextColor(Color.parseColor("#333333"));
                        break;
                    default:
                        break;
                }
                iv_pop31_2.setVisibility(View.VISIBLE);
                tv_pop31_2.setTextColor(Color.parseColor("#5b69db"));
                if (activity != null) {
                    if (activity.handler != null) {
                        Message.obtain((activity.handler), 131055, 1).sendToTarget();
                    }
                }
                popupWindow.dismiss();
            }
        });
        rl_pop31_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (select) {
                    case 0:
                        iv_pop31_1.setVisibility(View.INVISIBLE);
                        tv_pop31_1.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 1:
                        iv_pop31_2.setVisibility(View.INVISIBLE);
                        tv_pop31_2.setTextColor(Color.parseColor("#333333"));
                        break;
                    case 2:
                        break;
                    default:
                        break;
                }
                iv_pop31_3.setVisibility(View.VISIBLE);
                tv_pop31_3.setTextColor(Color.parseColor("#5b69db"));
                // This row dismisses before sending its message while the other two send first;
                // either way the handler runs after this click returns.
                popupWindow.dismiss();
                if (activity != null) {
                    if (activity.handler != null) {
                        Message.obtain((activity.handler), 131055, 2).sendToTarget();
                    }
                }
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Step-through guide: each tap on the image shows the next drawable id from paths, and a tap
     * after the last one closes the window; tv_back closes it at any step. With a null or empty
     * list no image listener is attached, so only tv_back works.
     */
    public static void showUserGuide(final BaseCompatFragment mContext, List<Integer> paths) {
        final PopupWindow popupWindowPic = new PopupWindow(mContext.getContext());
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Height is the full screen height from ScreenUtil, and clipping is disabled below, so the
        // window is not forced to fit inside the screen's decor limits.
        popupWindowPic.setHeight(ScreenUtil.getScreenHeight(mContext.getContext()));
        View viewPic = LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_popupwindow_style26, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        popupWindowPic.setClippingEnabled(false);
        final ImageView image = (ImageView) viewPic.findViewById(R.id.iv_guide);
        TextView tv_back = (TextView) viewPic.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });

        // For an empty or null list the image keeps whatever the layout gives it.
        if (paths != null && paths.size() > 0) {
            image.setImageResource(paths.get(0));
            // current holds the index of the next image; a one-element array lets the anonymous
            // listener change it, since captured locals must be effectively final. Example with
            // three ids: id 0 shows first, the next two taps show ids 1 and 2 as current goes 1,
            // 2, 3, and the following tap sees current equal to size 3 and dismisses.
            final int[] current = {1};
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (current[0] == paths.size()) {
                        popupWindowPic.dismiss();
                    } else {
                        image.setImageResource(paths.get(current[0]));
                        current[0]++;
                    }
                }
            });
        }

        View parent = LayoutInflater.from(mContext.getContext()).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(mContext.getContext()));
    }

    /**
     * Contact-group panel: fixed team5 image, title hidden, and a copy button that copies wechat
     * and launches WeChat if installed. Outside touches close it.
     */
    public static void showWeChatClub(final BaseCompatActivity activity, String wechat) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style24, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(true);
        popupWindowPic.setFocusable(true);
        popupWindowPic.update();
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        TextView tv_title = (TextView) viewPic.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        });
        TextView copy_wechat = (TextView) viewPic.findViewById(R.id.copy_wechat);
        ImageView iv_content = (ImageView) viewPic.findViewById(R.id.iv_content);

        iv_content.setImageResource(R.drawable.team5);
        // The empty listener makes the image clickable, so it consumes its own taps instead of
        // passing them to a parent's listener.
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        copy_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    activity.showToast("已成功复制助教的微信账号");
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(wechat);
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent intentIn = new Intent(Intent.ACTION_MAIN);
                    intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                    intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentIn.setComponent(intent.getComponent());
                    activity.startActivity(intentIn);
                } else {
                    activity.showToast("您还未安装微信");
                }
                popupWindowPic.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Variant with a fixed title and caller-supplied button text copytext; the copy action still
     * puts the wechat id on the clipboard, not copytext.
     */
    public static void showWeChatClub(final BaseCompatActivity activity, String wechat, String copytext) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style24, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(true);
        popupWindowPic.setFocusable(true);
        popupWindowPic.update();
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        });
        TextView copy_wechat = (TextView) viewPic.findViewById(R.id.copy_wechat);
        TextView tv_title = (TextView) viewPic.findViewById(R.id.tv_title);
        ImageView iv_content = (ImageView) viewPic.findViewById(R.id.iv_content);

        tv_title.setText("加入口语点评群，老师免费点评指导");
        iv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // copytext only labels the button; the listener below copies wechat.
        copy_wechat.setText(copytext);
        copy_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    activity.showToast("已成功复制助教的微信账号");
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(wechat);
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent intentIn = new Intent(Intent.ACTION_MAIN);
                    intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                    intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentIn.setComponent(intent.getComponent());
                    activity.startActivity(intentIn);
                } else {
                    activity.showToast("您还未安装微信");
                }
                popupWindowPic.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Variant on the _plus layout: shows "微信号：" followed by the id, loads the picture at url with
     * GlideUtil, and builds a three-part message with copytext between two fixed parts.
     */
    public static void showWeChatClub(final BaseCompatActivity activity, String wechat, String copytext, String url) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style24_plus, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(true);
        popupWindowPic.setFocusable(true);
        popupWindowPic.update();
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        });
        TextView copy_wechat = (TextView) viewPic.findViewById(R.id.copy_wechat);
        ImageView iv_content = (ImageView) viewPic.findViewById(R.id.iv_content);
        TextView tv_content = (TextView) viewPic.findViewById(R.id.tv_content);

        TextView tv_wechatid = (TextView) viewPic.findViewById(R.id.tv_wechatid);
        tv_wechatid.setText("微信号：" + wechat);
        GlideUtil.loadUrl(url, iv_content);

        // Example: copytext "tips" yields "添加老师微信，回复：tips", a line break and the closing line,
        // with only "tips" in #5076e6 and the rest in #050505.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Spannable sp1 = Spannable.Factory.getInstance().newSpannable("添加老师微信，回复：");
        Spannable sp2 = Spannable.Factory.getInstance().newSpannable(copytext);
        Spannable sp3 = Spannable.Factory.getInstance().newSpannable("\n获取更多的口语备考技巧");
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#050505")), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#5076e6")), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#050505")), 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(sp1);
        builder.append(sp2);
        builder.append(sp3);
        tv_content.setText(builder);
        copy_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    activity.showToast("已成功复制微信号");
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(wechat);
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    Intent intentIn = new Intent(Intent.ACTION_MAIN);
                    intentIn.addCategory(Intent.CATEGORY_LAUNCHER);
                    intentIn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentIn.setComponent(intent.getComponent());
                    activity.startActivity(intentIn);
                } else {
                    activity.showToast("您还未安装微信");
                }
                popupWindowPic.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Daily study-time picker. learnTime "20", "30", "40", "60" or "80" maps to levels 1 to 5,
     * each setting a label, an icon, the minutes text and a seek-bar position; submit sends the
     * minutes text as message code 1113. Positions and minutes differ above level 3: position 50
     * stands for 60 minutes and 60 for 80 minutes.
     */
    public static void showSeekBar(final BaseCompatActivity activity, String learnTime) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style22, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        TextView pop22_submit = (TextView) viewPic.findViewById(R.id.pop22_submit);
        TextView pop22_back = (TextView) viewPic.findViewById(R.id.pop22_back);
        TextView tv_learn_time = (TextView) viewPic.findViewById(R.id.tv_learn_time);
        ImageView level_iv = (ImageView) viewPic.findViewById(R.id.level_iv);
        TextView level_tv = (TextView) viewPic.findViewById(R.id.level_tv);
        pop22_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        // The value sent is whatever tv_learn_time shows at submit time, set either by the initial
        // level or by the last progress change.
        pop22_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null) {
                    if (activity.handler != null) {
                        Message.obtain((activity.handler), 1113, tv_learn_time.getText().toString()).sendToTarget();
                        popupWindowPic.dismiss();
                    }
                }
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

        // Defaults used when learnTime matches none of the five strings: no level, seek position
        // 20, and the text views keep their layout content.
        int mLevel = 0;
        int mProgress = 20;

        // Example: "60" gives level 4, which sets label 长风破浪, icon_num_4, text "60" and position
        // 50.
        switch (learnTime) {
            case "20":
                mLevel = 1;
                break;
            case "30":
                mLevel = 2;
                break;
            case "40":
                mLevel = 3;
                break;
            case "60":
                mLevel = 4;
                break;
            case "80":
                mLevel = 5;
                break;
            default:
                break;
        }

        switch (mLevel) {
            case 1:
                level_tv.setText("聚沙成塔");
                level_iv.setImageResource(R.drawable.icon_num_1);
                tv_learn_time.setText("20");
                mProgress = 20;
                break;
            case 2:
                level_tv.setText("渐入佳境");
                level_iv.setImageResource(R.drawable.icon_num_2);
                tv_learn_time.setText("30");
                mProgress = 30;
                break;
            case 3:
                level_tv.setText("志存高远");
                level_iv.setImageResource(R.drawable.icon_num_3);
                tv_learn_time.setText("40");
                mProgress = 40;
                break;
            case 4:
                level_tv.setText("长风破浪");
                level_iv.setImageResource(R.drawable.icon_num_4);
                tv_learn_time.setText("60");
                mProgress = 50;
                break;
            case 5:
                level_tv.setText("学海无涯");
                level_iv.setImageResource(R.drawable.icon_num_5);
                tv_learn_time.setText("80");
                mProgress = 60;
                break;
            default:
                break;
        }

        BubbleSeekBar bubble_bar = (BubbleSeekBar) viewPic.findViewById(R.id.bubble_bar);
        // mProgress is one of the values passed into the seek bar's builder chain, so the initial
        // level decides the starting position; the colour strings are parsed with
        // Color.parseColor.
        bubble_bar.getConfigBuilder().a(20f).b(60f)
                .c((float) mProgress).c(4)
                .a(Color.parseColor("#e6e6e6"))
                .f(Color.parseColor("#0080ff"))
                .b(Color.parseColor("#0080ff"))
                .d(Color.parseColor("#333333"))
                .e(2).b().c().d().a();

        bubble_bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Only progress values 20, 30, 40, 50 and 60 change the display; values in between
                // leave the last level shown. Because the submitted value is the tv_learn_time
                // text, position 50 submits "60" and position 60 submits "80".
                switch (progress) {
                    case 20:
                        level_tv.setText("聚沙成塔");
                        level_iv.setImageResource(R.drawable.icon_num_1);
                        tv_learn_time.setText("20");
                        break;
                    case 30:
                        level_tv.setText("渐入佳境");
                        level_iv.setImageResource(R.drawable.icon_num_2);
                        tv_learn_time.setText("30");
                        break;
                    case 40:
                        level_tv.setText("志存高远");
                        level_iv.setImageResource(R.drawable.icon_num_3);
                        tv_learn_time.setText("40");
                        break;
                    case 50:
                        level_tv.setText("长风破浪");
                        level_iv.setImageResource(R.drawable.icon_num_4);
                        tv_learn_time.setText("60");
                        break;
                    case 60:
                        level_tv.setText("学海无涯");
                        level_iv.setImageResource(R.drawable.icon_num_5);
                        tv_learn_time.setText("80");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {

            }
        });
        bubble_bar.setCustomSectionTextArray(new BubbleSeekBar.CustomSectionTextArray() {
            @NonNull
            @Override
            public SparseArray<String> onCustomize(int sectionCount, @NonNull SparseArray<String> array) {
                // The seek bar's own array is cleared and refilled so section labels 0 to 4 read
                // as minutes, matching the position-to-minutes mapping used above.
                array.clear();
                array.put(0, "20");
                array.put(1, "30");
                array.put(2, "40");
                array.put(3, "60");
                array.put(4, "80");
                return array;
            }
        });

    }

    /**
     * Link share sheet: QQ, a WeChat chat share, a second WeChat share through shareUrl with 2,
     * open in browser and copy link, plus cancel and back. The browser row is hidden when
     * AppContext.hideOpenInBrowser is set. Each action closes the sheet.
     */
    public static void showShareLink(final BaseCompatActivity activity, final String link, final String Title, final String desc) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        // When AppContext.hideOpenInBrowser is true, the whole browser row, icon included, is
        // removed from the layout with GONE.
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QQ share builds a Bundle of title, targetUrl, a fixed cover imageUrl,
                // summary, app name and a fixed ark info URL, then hands it to the shared
                // qqShareUtils.
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        // getApplicationInfo declares the checked NameNotFoundException; the
                        // lookup is for this app's own package, and on failure the trace is
                        // printed and nothing is shared.
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", Title);
                        params.putString("targetUrl", link);
                        params.putString("imageUrl", "http://images.example/share/cover.png");
                        params.putString("summary", desc);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // The chat share passes the h5icon drawable id and an empty final string to
                    // WxShareUtil.shareUrl.
                    WxShareUtil.shareUrl(activity, Title, desc, link, R.drawable.h5icon, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, Title, desc, link, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.parse accepts any string; when no app can handle the result, startActivity
                // throws ActivityNotFoundException.
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        // Copies the raw link text, not a shortened or encoded form, and confirms with a toast.
        iv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Overload whose img argument, when 1 to 5, performs one share action during the call itself:
     * 1 QQ, 2 WeChat shareUrl with the launcher icon, 3 shareUrl with 2, 4 open in browser, 5 copy
     * link; 0 or any other value does nothing extra. The buttons are then wired as in the
     * four-argument version.
     */
    public static void showShareLink(final BaseCompatActivity activity, final String link, final String Title, final String desc, final int img, int imgIndex) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });

        // Example: img 5 copies the link to the clipboard and shows the toast at once, before the
        // user touches anything.
        if (img != 0) {
            switch (img) {
                case 1:
                    PackageManager pm = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", Title);
                        params.putString("targetUrl", link);
                        params.putString("imageUrl", "http://images.example/share/cover.png");
                        params.putString("summary", desc);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    WxShareUtil.shareUrl(activity, Title, desc, link, R.mipmap.ic_launcher, "");
                    break;
                case 3:
                    WxShareUtil.shareUrl(activity, Title, desc, link, 2);
                    break;
                case 4:
                    Uri uri = Uri.parse(link);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    break;
                case 5:
                    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(link);
                    activity.showToast("复制成功，可以发给朋友们了");
                    break;
                default:
                    break;
            }
        }

        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", Title);
                        params.putString("targetUrl", link);
                        params.putString("imageUrl", "http://images.example/share/cover.png");
                        params.putString("summary", desc);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, Title, desc, link, R.drawable.h5icon, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, Title, desc, link, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        iv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Overload where img is the drawable passed to the WeChat chat share in place of h5icon; the
     * other actions match the four-argument version.
     */
    public static void showShareLink(final BaseCompatActivity activity, final String link, final String Title, final String desc, final int img) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", Title);
                        params.putString("targetUrl", link);
                        params.putString("imageUrl", "http://images.example/share/cover.png");
                        params.putString("summary", desc);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // img goes straight to shareUrl here, so a 0 is passed through unchanged.
                    WxShareUtil.shareUrl(activity, Title, desc, link, img, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, Title, desc, link, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        iv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Fragment version: a non-zero img replaces h5icon in the WeChat chat share, and the QQ bundle
     * carries no imageUrl. Contexts come from getContext() or getActivity() as each call needs.
     */
    public static void showShareLink(final BaseCompatFragment activity, final String link, final String Title, final String desc, final int img) {
        final PopupWindow popupWindowPic = new PopupWindow(activity.getContext());
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getActivity()));
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity.getContext())) {
                    // Package manager and package name come from the host activity, while the
                    // share call receives the fragment itself.
                    PackageManager pm = activity.getActivity().getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", Title);
                        params.putString("targetUrl", link);
                        params.putString("summary", desc);
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    // img 0 falls back to the h5icon drawable; any other value is used as given.
                    if (img != 0) {
                        WxShareUtil.shareUrl(activity.getActivity(), Title, desc, link, img, "");
                    }else {
                        WxShareUtil.shareUrl(activity.getActivity(), Title, desc, link, R.drawable.h5icon, "");
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    WxShareUtil.shareUrl(activity.getActivity(), Title, desc, link, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        iv_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(link);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Image share sheet for a Bitmap: hides the copy and browser rows, and offers QQ (bitmap saved
     * by ScreenShotUtils, path sent as imageLocalUrl with req_type 5) and two WeChat targets
     * through sharePicToWx with 2 and 1.
     */
    public static void showSharePic(final BaseCompatFragment activity, final Bitmap bitmap, final int img) {
        final PopupWindow popupWindowPic = new PopupWindow(activity.getContext());
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        RelativeLayout rl_copy = (RelativeLayout) viewPic.findViewById(R.id.rl_copy);
        // Copy and browser rows are always hidden for image shares, and their icons get no
        // listeners in this method.
        rl_copy.setVisibility(View.GONE);
        rl_net.setVisibility(View.GONE);
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getActivity()));
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity.getContext())) {
                    PackageManager pm = activity.getActivity().getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        // The bitmap is saved at click time, before QQ is invoked, so the file
                        // path exists when the share starts.
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity.getContext(), bitmap));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    // The chat button passes 2 and the next button passes 1 to sharePicToWx, the
                    // reverse of the order in showShareDialog.
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Activity version of the image share sheet; every listener attached here posts
     * ShareFinishEvent on EventBus before dismissing, so subscribers learn the sheet closed
     * whether the user shared or backed out.
     */
    public static void showSharePic(final BaseCompatActivity activity, final Bitmap bitmap, final int img) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv_wechat = (ImageView) viewPic.findViewById(R.id.iv_wechat);
        ImageView iv_qq = (ImageView) viewPic.findViewById(R.id.iv_qq);
        ImageView iv_circle = (ImageView) viewPic.findViewById(R.id.iv_circle);
        ImageView iv_net = (ImageView) viewPic.findViewById(R.id.iv_net);
        ImageView iv_url = (ImageView) viewPic.findViewById(R.id.iv_url);
        TextView tv_cancel = (TextView) viewPic.findViewById(R.id.tv_cancel);
        RelativeLayout test_share_back = (RelativeLayout) viewPic.findViewById(R.id.test_share_back);
        RelativeLayout rl_net = (RelativeLayout) viewPic.findViewById(R.id.rl_net);
        RelativeLayout rl_copy = (RelativeLayout) viewPic.findViewById(R.id.rl_copy);
        rl_copy.setVisibility(View.GONE);
        rl_net.setVisibility(View.GONE);
        if (AppContext.hideOpenInBrowser) {
            rl_net.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel posts ShareFinishEvent as well, so a subscriber cannot tell a cancel from
                // a completed share by the event alone.
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        test_share_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap));
                        params.putString("appName", applicationInfo.loadLabel(pm).toString());
                        params.putString("share_to_qq_ark_info", "http://downloads.example/apk/client.apk");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                // Posted even when QQ is missing and only the toast was shown.
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        iv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        iv_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Recording panel: counts elapsed seconds in tv_record_time and passes the same count to the
     * VoiceLineView as its volume; tv_finish_record closes the panel and cancels the timer.
     */
    public static void showRecordPopWinow(final BaseCompatActivity activity) {
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style33, null);
        final TextView tv_record_time = (TextView) view.findViewById(R.id.tv_record_time);
        VoiceLineView voiceLineView = (VoiceLineView) view.findViewById(R.id.voicLine);
        TextView tv_finish_record = (TextView) view.findViewById(R.id.tv_finish_record);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x33000000));
        final int[] recordLong = {0};
        // 60 × 60 × 1000 = 3,600,000 ms total with a 1000 ms interval, so the timer can tick for
        // up to one hour.
        final long time = 60 * 60 * 1000;
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        final MyCountDownTimer mCountDownTimer = new MyCountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The shown value is read before incrementing: the first tick shows "0S", the next
                // "1S", and so on, while the view receives the already incremented count.
                tv_record_time.setText("Recording time：" + recordLong[0] + "S");
                recordLong[0]++;
                voiceLineView.setVolume(recordLong[0]);
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
        voiceLineView.a();
        tv_finish_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling the timer stops further onTick calls, which would otherwise keep
                // updating views of the closed window.
                popupWindow.dismiss();
                mCountDownTimer.cancel();
            }
        });
    }

    /**
     * Post menu for a fragment: one row opens PostDynamicActivity, the other logs an analytics
     * event and opens PostExpActivity, each with an empty Bundle through the fragment's
     * openActivity.
     */
    public static void showPostSoical(final BaseCompatFragment activity) {
        //模拟底部弹出窗口背景
        final View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        final PopupWindow popupWindow = new PopupWindow(activity.getContext());
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View view = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style01, null);
        RelativeLayout rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        LinearLayout rl_postnews = (LinearLayout) view.findViewById(R.id.rl_postnews);
        LinearLayout rl_postexp = (LinearLayout) view.findViewById(R.id.rl_postexp);
        rl_postnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is dismissed first so it is already closed when the new screen starts.
                popupWindow.dismiss();
                activity.openActivity(PostDynamicActivity.class, new Bundle());
            }
        });
        rl_postexp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                MobclickAgent.onEvent(activity.getContext(), "fabiaohuiyi");
                activity.openActivity(PostExpActivity.class, new Bundle());
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Activity image viewer shown at the bottom offset over a translucent background, loading url
     * with GlideUtil; only pop18_back closes it.
     */
    public static void showLargeImage(final BaseCompatActivity activity, String url) {
        final PopupWindow popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View viewPic = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style18, null);
        popupWindowPic.setContentView(viewPic);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        ImageView iv = (ImageView) viewPic.findViewById(R.id.pic);
        ImageView pop18_back = (ImageView) viewPic.findViewById(R.id.pop18_back);
        GlideUtil.loadUrl(url, iv);

        pop18_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowPic.dismiss();
            }
        });
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupWindowPic.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * Answer viewer for a BaseWordActivity: shows answer in tv_answer and closes through tv_back
     * only.
     */
    public static void showWriteAnswer(final BaseWordActivity activity, String answer) {
        final PopupWindow popupPING = new PopupWindow(activity);
        popupPING.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupPING.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View mPING = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style34, null);
        popupPING.setContentView(mPING);
        popupPING.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupPING.setOutsideTouchable(false);
        popupPING.setFocusable(true);

        TextView ff_tag = (TextView) mPING.findViewById(R.id.tv_answer);
        TextView tv_back = (TextView) mPING.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
            }
        });

        ff_tag.setText(answer);
        // ScrollingMovementMethod lets the TextView scroll its own content, so an answer longer
        // than the view can still be read.
        ff_tag.setMovementMethod(ScrollingMovementMethod.getInstance());
        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupPING.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

    }

    /**
     * Practice-tag panel: sets the header from queType, gives the RecyclerView a vertical
     * LinearLayoutManager, and closes through tv_back.
     */
    public static void showWriteTag(final BaseCompatActivity activity, int queType) {
        final PopupWindow popupPING = new PopupWindow(activity);
        popupPING.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupPING.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View mPING = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style35, null);
        popupPING.setContentView(mPING);
        popupPING.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupPING.setOutsideTouchable(false);
        popupPING.setFocusable(true);

        RecyclerView rv_tag = (RecyclerView) mPING.findViewById(R.id.rv_tag);
        rv_tag.setLayoutManager(new LinearLayoutManager(activity));
        TextView tv_back = (TextView) mPING.findViewById(R.id.tv_back);
        // queType 1 selects the Part 1 header; every other value, including 0 and negatives,
        // selects the Part 2&3 header.
        if (queType == 1) {
            tv_back.setText("Part 1对应练习题（多选）");
        } else {
            tv_back.setText("Part 2&3对应练习题（单选）");
        }
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupPING.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

    }

    /**
     * Notification prompt: tv_back closes the panel and opens this app's system details screen;
     * rl_back just closes it.
     */
    public static void showNotification(final BaseCompatFragment activity) {
        final PopupWindow popupPING = new PopupWindow(activity.getContext());
        popupPING.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupPING.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View mPING = LayoutInflater.from(activity.getContext()).inflate(R.layout.layout_popupwindow_style37, null);
        popupPING.setContentView(mPING);
        popupPING.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupPING.setOutsideTouchable(false);
        popupPING.setFocusable(true);

        RelativeLayout rl_back = (RelativeLayout) mPING.findViewById(R.id.rl_back);
        TextView tv_back = (TextView) mPING.findViewById(R.id.tv_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts builds a package-scheme URI for AppContext's package name, which
                // ACTION_APPLICATION_DETAILS_SETTINGS needs to open the right app's page.
                Uri uri = Uri.fromParts("package", AppContext.getInstance().getPackageName(), null);
                intent.setData(uri);
                activity.startActivity(intent);
            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null);
        popupPING.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));

    }

    /**
     * Success notice after posting: picks one of 21 fixed lines at random for tv_content; tv_back
     * and rl_back both close it.
     */
    public static void showPostExpSuccess(final BaseCompatActivity activity) {
        final PopupWindow popupPING = new PopupWindow(activity);
        popupPING.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupPING.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        View mPING = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style36, null);
        popupPING.setContentView(mPING);
        popupPING.setBackgroundDrawable(new ColorDrawable(0x88000000));
        popupPING.setOutsideTouchable(false);
        popupPING.setFocusable(true);

        TextView tv_back = (TextView) mPING.findViewById(R.id.tv_back);
        final TextView tv_content = (TextView) mPING.findViewById(R.id.tv_content);
        RelativeLayout rl_back = (RelativeLayout) mPING.findViewById(R.id.rl_back);

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
            }
        });

        List<String> mlistString = new ArrayList<>();
        mlistString.add("每一份考场回忆都是考鸭路上的指明灯，照亮他人，温暖自己；");
        mlistString.add("你依然能记得考试内容，当然可以拿到目标分啦；");
        mlistString.add("考完雅思不代表就掌握了这门语言，继续加油；");
        mlistString.add("熬过了备考雅思的心酸，梦想终将抵达！");
        mlistString.add("备考时流过的汗水，即将成为想要的分数");
        mlistString.add("你的考场回忆，将帮助更多的人去看更大的世界");
        mlistString.add("考完雅思后，就可以去看更大的世界啦");
        mlistString.add("熬过了雅思的狂风暴雨，终将迎来有彩虹的晴天");
        mlistString.add("考鸭在这里收获，你给了大家整个太阳");
        mlistString.add("没有过不去的雅思，只有刷不完的题库");
        mlistString.add("为了想看更大的世界，重温一次高三般的炼狱");
        mlistString.add("没有人愿意裸考雅思，只是没找到适合自己的方法");
        mlistString.add("比考雅思更难的一步，是打开出分邮件的那一步");
        mlistString.add("考鸭无关年华，它是你刷题时的每时每刻");
        mlistString.add("雅思总有千万种学习方法，但带你去远方的只有一种");
        mlistString.add("一旦决定去看更大的世界，最困难的雅思变得苍白无力");
        mlistString.add("愿你踏遍世界每一个角落，归来依然母语如初");
        mlistString.add("雅思纵有百般不如意，梦想依然照亮在远方");
        mlistString.add("高考过后以为世上再无考试，直到碰到雅思");
        mlistString.add("对自己好一点，国外没有家里温暖");
        mlistString.add("没能在对的时间碰到对的人，至少在对的时间有了对的梦想");

        Random mRandom = new Random();
        // nextInt(21) returns 0 to 20, exactly the valid indexes of the 21 lines. The bound has to
        // follow the list size: a shorter list would throw IndexOutOfBoundsException and a longer
        // one would never show its extra lines.
        int index = mRandom.nextInt(21);
        tv_content.setText(mlistString.get(index));

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupPING.dismiss();
            }
        });

        View parent = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        popupPING.showAtLocation(parent, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));

    }
}
