/*
 * Sends a tap on a banner to the screen its link names. dealBannerData acts only on non-empty
 * banners of dynamic type 1 with a non-empty link. http and https links open in the in-app web
 * activity when the ad type is 0, and as a system VIEW intent otherwise. taobao links are ignored.
 * Clock-in links become VIEW intents, with any gambitId parsed into the ftypeId extra. dealJump
 * parses an "action=…&data=…" string into a jump type and a JSON payload, then opens the matching
 * detail screen.
 */
package com.eltelix.client.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.util.ValidateUtil;
import com.eltelix.client.entity.homepage.BannerBean;
import com.eltelix.client.entity.homepage.JumpExperienceData;
import com.eltelix.client.entity.homepage.JumpPracticeData;
import com.eltelix.client.ui.activity.experience.ExperienceDetailActivity;
import com.eltelix.client.ui.activity.experience.PracticeDetailActivity;
import com.eltelix.client.ui.activity.webview.PlayVideoWebActivity;

/**
 * 描述：轮播跳转
 */

public class BannerJumpUtil {

    private static String TAG = "BannerJumpUtil";

    public static void dealBannerData(BannerBean baseBean, BaseCompatActivity mActivity) {
        if(!ValidateUtil.isNotEmpty(baseBean))
            return;

        // Any dynamic type other than 1 returns without navigating.
        if(baseBean.getDynamicType() != 1) {
            return;
        }

        String dynamicData = baseBean.getDynamicData();
        if(TextUtils.isEmpty(dynamicData))
            return;
        if(dynamicData.startsWith("http://") || dynamicData.startsWith("https://")) {
            if(baseBean.getAdType() == 0){
                Bundle bundle = new Bundle();
                bundle.putString("url", dynamicData);
                bundle.putString("title", baseBean.getTitle());
                mActivity.openActivity(PlayVideoWebActivity.class, bundle);
            }else {
                // This action string is Intent.ACTION_VIEW, so the system chooses an app to handle
                // the URI.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(dynamicData);
                intent.setData(content_url);
                mActivity.startActivity(intent);
            }
        }else if(dynamicData.startsWith("taobao://")) {
            // 淘宝链接不处理
        }else if(dynamicData.startsWith("alpacaieltspro://clock")) {
            //此为打卡活动类型
            Intent intent = new Intent();
            if(dynamicData.indexOf("gambitId") != -1) {
                String idStr = dynamicData.substring(dynamicData.indexOf("gambitId") + 9, dynamicData.length());
                if(idStr.indexOf("&") != -1)
                    idStr = idStr.substring(0, idStr.indexOf("&"));
                // parseInt throws NumberFormatException for a non-numeric id, and this method does
                // not catch it.
                int id = Integer.parseInt(idStr);
                intent.putExtra("ftypeId", id);
            }
            // The intent names no class, so it resolves by the link's scheme, and the whole link
            // goes along as its data.
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(dynamicData);
            intent.setData(content_url);
            mActivity.startActivity(intent);
        }
    }

    private static void dealJump(String dynamicData,  BaseCompatActivity mActivity) {
        // The jump type is the text between "action=" and "&data". For example,
        // "x?action=3&data={…}" yields "3". If "&data" is absent, substring throws
        // StringIndexOutOfBoundsException.
        String jumpType = dynamicData.substring(dynamicData.indexOf("action=") + 7, dynamicData.indexOf("&data"));
        int indexData = dynamicData.lastIndexOf("data=");
        if(indexData == 0 || dynamicData.length() == 0)
            return;
        // Takes everything from the last "data=" to the end and strips the marker, so
        // "…&data={\"postId\":\"5\"}" yields {"postId":"5"}.
        String objData = (dynamicData.substring(indexData, dynamicData.length())).replace("data=", "").trim();

        // Type "2" and any unmatched type do nothing. Type "1" passes the parsed data to
        // dealJumpPractice, which only checks it for emptiness.
        switch (jumpType) {
            case "1":
                JumpPracticeData jumpPracticeData = GsonUtil.fromJson(objData, JumpPracticeData.class);
                dealJumpPractice(jumpPracticeData, mActivity);
                break;
            case "2":
                break;
            case "3":  //得分攻略详情
                JumpExperienceData jumpExperienceData = GsonUtil.fromJson(objData, JumpExperienceData.class);
                if (ValidateUtil.isNotEmpty(jumpExperienceData)) {
                    // Integer.valueOf throws NumberFormatException if postId is not numeric text.
                    ExperienceDetailActivity.startForActivity(mActivity, Integer.valueOf(jumpExperienceData.getPostId()));
                } else {
                    mActivity.showToast("解释数据错误，请联系管理员");
                }
                break;
            case "4":  //真题列表详情
                JumpExperienceData jumpListData = GsonUtil.fromJson(objData, JumpExperienceData.class);
                if (ValidateUtil.isNotEmpty(jumpListData)) {
                    // Opens the practice detail screen with an empty title; postId, categories and
                    // type are each parsed as integers.
                    PracticeDetailActivity.start(mActivity, "", Integer.valueOf(jumpListData.getPostId()), Integer.valueOf(jumpListData.getCategories()),
                            Integer.valueOf(jumpListData.getType()));
                } else {
                    mActivity.showToast("解释数据错误，请联系管理员");
                }
                break;
        }
    }

    private static void dealJumpPractice(JumpPracticeData jumpPracticeData,  BaseCompatActivity mActivity) {
        if(!ValidateUtil.isNotEmpty(jumpPracticeData))
            return;
    }
}
