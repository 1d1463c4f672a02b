/*
 * Builds share requests for the Tencent WeChat OpenSDK and hands each one to the shared
 * AppContext.wxApi instance, which must be set up before any share call. Web links, mini-program
 * cards and images each follow the same path: fill a media object, wrap it in a WXMediaMessage
 * with a title, a description cut to 1000 chars and a JPEG-style thumbnail, then send a
 * SendMessageToWX.Req with a timestamped transaction and a scene. Several mini-program variants
 * take their thumbnail from a capture of the current window, shrunk by comp. isWxInstall reads the
 * installed WeChat version, and sharePicToWx2 bypasses the SDK with an explicit share intent.
 */
package com.eltelix.client.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dreamliner.lib.frame.base.BaseCompatActivity;
import com.dreamliner.lib.frame.base.BaseCompatFragment;
import com.eltelix.client.AppContext;
import com.eltelix.client.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 *  微信分享的工具类
 */

public class WxShareUtil {
    /**
     * Public and mutable, and ends in an id= query parameter, so an id can be appended by plain
     * concatenation; no method in this class reads it.
     */
    public static String shareUrl ="https://www.share-site.example/appPage/index.html?id=";//分享地址

    /**
     * 分享Url，
     * @param context
     * @param title 标题
     * @param des 描述
     * @param urlPic url地址
     * @param localPic 缩略图的资源id
     */
    public static void shareUrl(Context context, String title, String des, String urlPic, int localPic, String UniqueIdentification) {
        // urlPic is used as the page link and localPic as a drawable resource id for the
        // thumbnail; the scene is fixed to a private chat. A null des throws at des.length(), and
        // a 1500-char des is sent as its first 1000 chars.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = urlPic;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), localPic), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Every share ends on this static instance, so a call made before AppContext.wxApi is
        // assigned fails with a NullPointerException.
        AppContext.wxApi.sendReq(req);
    }

    /**
     * Same as the overload above, except that the thumbnail is always the launcher icon and the
     * link comes from localUrl.
     */
    public static void shareUrl(Context context, String title, String des, String localUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = localUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        AppContext.wxApi.sendReq(req);
    }

    /**
     * 分享Url，
     * @param context
     * @param title
     * @param des
     * @param localUrl
     * @param weixinCicle 0--朋友圈 1---好朋友
     */
    public static void shareUrl(Context context, String title, String des, String localUrl, int weixinCicle) {
        // Like the overload above with the launcher-icon thumbnail, but the caller picks the scene
        // through weixinCicle.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = localUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;

        // Only the value 1 selects a chat; 0 and any other value, such as 2 or -1, fall to the
        // timeline scene.
        if(weixinCicle == 1){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        AppContext.wxApi.sendReq(req);
    }


    /**
     * Combines a caller-chosen scene (1 means chat, anything else the timeline) with a
     * caller-chosen drawable resource id for the thumbnail.
     */
    public static void shareUrl(Context context, String title, String des, String localUrl,int weixinChose,int localPic) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = localUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }

        msg.thumbData = WxUtil.bmpToByteArray(
                BitmapFactory.decodeResource(context.getResources(), localPic), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if(weixinChose == 1){
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }else{
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        AppContext.wxApi.sendReq(req);
    }



    /**
     * Builds the request tag from the type prefix and the current millisecond count, so "webpage"
     * yields "webpage" followed by the digits of System.currentTimeMillis(). Two calls with the
     * same type in the same millisecond get equal tags.
     */
    private static String buildTransaction(String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }

    }

    /**
     * 分享小程序
     */
    public static void shareAppMasg(Context context, int id,String title, String des) {
        //实例化小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ytedu.client&fromcase=40002"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        // For id 42 the path is "../detail/detail?id=42", which URLEncoder turns into
        // "..%2Fdetail%2Fdetail%3Fid%3D42". This keeps its own ? and = from splitting the outer
        // query.
        String sharePath="../detail/detail?id="+id;
        String encodeurl = null;
        try {
            encodeurl = URLEncoder.encode(sharePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding failed, encodeurl would stay null and the path would carry the text
            // "null"; UTF-8 is a charset every Java platform must support, so this branch is not
            // reached in practice.
            e.printStackTrace();
        }
        // The outer query has exactly two parameters, isShare and paraUrl. The inner page path
        // travels encoded inside paraUrl.
        miniProgramObj.path = "pages/index/index?isShare=true"+"&paraUrl="+encodeurl;            //小程序页面路径；
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }

        msg.thumbData = WxUtil.bmpToByteArray(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("miniProgram") ;
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        AppContext.wxApi.sendReq(req);
    }

    public static void shareAppExp(Context context, int id, int type, int lowType,String title, String des) {
        //实例化小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Same flow as shareAppMasg, with a three-parameter inner path and the launcher icon as
        // thumbnail.
        miniProgramObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ytedu.client&fromcase=40002"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        // For id 3, type 1 and lowType 5, this gives
        // "../ItemContent/ItemContent?id=3&ListType=1&categoriesId=5". After encoding, each &
        // becomes %26, so the three values stay inside paraUrl.
        String sharePath="../ItemContent/ItemContent?id="+id+"&ListType="+type+"&categoriesId="+lowType;
        String encodeurl = null;
        try {
            encodeurl = URLEncoder.encode(sharePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        miniProgramObj.path = "pages/index/index?isShare=true"+"&paraUrl="+encodeurl;            //小程序页面路径；
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }

        msg.thumbData = WxUtil.bmpToByteArray(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("miniProgram") ;
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        AppContext.wxApi.sendReq(req);
    }

    public static void shareAppTest(BaseCompatActivity activity, int id, String minType , String title, String des) {
        //实例化小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Uses a screenshot of the activity's window as the thumbnail instead of a fixed icon. A
        // null minType is appended as the text "null".
        miniProgramObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ytedu.client&fromcase=40002"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        String sharePath="../recordShare/record?id="+id+"&type="+minType;
        String encodeurl = null;
        try {
            encodeurl = URLEncoder.encode(sharePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        miniProgramObj.path = "pages/index/index?isShare=true"+"&paraUrl="+encodeurl;            //小程序页面路径；
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        // The drawing cache must be enabled and built before getDrawingCache is read; the capture
        // is taken at the moment of the call.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.getWindow().getDecorView().buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(activity.getWindow().getDecorView().getDrawingCache());
        // A capture goes through comp to cut its size, and the launcher icon is the fallback.
        if(bmp!=null){
            //comp是压缩的方法
            msg.thumbData = WxUtil.bmpToByteArray(comp(bmp), true);
            // comp has already produced its own scaled bitmap from compressed bytes, so the
            // capture can be recycled here without touching the thumbnail.
            bmp.recycle();
        }else{
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
            //回收bmp
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("miniProgram") ;
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        AppContext.wxApi.sendReq(req);
    }

    /**
     * 分享动态内部的文章
     * @param activity
     * @param DyId  动态id
     * @param parentId  文章id
     * @param title
     * @param des
     */
    public static void shareAppDy(BaseCompatActivity activity, int DyId, int parentId , String title, String des) {
        //实例化小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Same screenshot-thumbnail flow as shareAppTest, pointing at a community detail page.
        miniProgramObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ytedu.client&fromcase=40002"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        // The inner query lists parentId before DyId; for parent 7 and dynamic 12 it reads
        // "parent=7&dynamicId=12".
        String sharePath="../communityDetail/communityDetail?parent="+parentId+"&dynamicId="+DyId;
        String encodeurl = null;
        try {
            encodeurl = URLEncoder.encode(sharePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        miniProgramObj.path = "pages/index/index?isShare=true"+"&paraUrl="+encodeurl;            //小程序页面路径；
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.getWindow().getDecorView().buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(activity.getWindow().getDecorView().getDrawingCache());
        if(bmp!=null){
            //comp是压缩的方法
            msg.thumbData = WxUtil.bmpToByteArray(comp(bmp), true);
            bmp.recycle();
        }else{
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
            //回收bmp
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("miniProgram") ;
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        AppContext.wxApi.sendReq(req);
    }

    public static void shareAppTest(BaseCompatFragment activity, int id, String minType , String title, String des) {
        //实例化小程序对象
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Fragment variant of shareAppTest. It captures the host activity's window, so the
        // fragment must be attached when called, or getActivity() has nothing to return.
        miniProgramObj.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.ytedu.client&fromcase=40002"; // 兼容低版本的网页链接
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        String sharePath="../recordShare/record?id="+id+"&type="+minType;
        String encodeurl = null;
        try {
            encodeurl = URLEncoder.encode(sharePath, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        miniProgramObj.path = "pages/index/index?isShare=true"+"&paraUrl="+encodeurl;            //小程序页面路径；
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        //小程序消息对象
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                  // 小程序消息title
        if (des.length() > 1000) {
            msg.description = des.substring(0, 1000);
        } else {
            msg.description = des;
        }
        activity.getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.getActivity().getWindow().getDecorView().buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(activity.getActivity().getWindow().getDecorView().getDrawingCache());
        if(bmp!=null){
            //comp是压缩的方法
            msg.thumbData = WxUtil.bmpToByteArray(comp(bmp), true);
            bmp.recycle();
        }else{
            // Fragment.getResources also needs an attached fragment, so this fallback carries the
            // same requirement.
            Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
            //回收bmp
            thumb.recycle();
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction =buildTransaction("miniProgram") ;
        req.message = msg;
        req.scene=SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        AppContext.wxApi.sendReq(req);
    }


    /**
     * 是否安装了可用版本的微信（按版本号各段与6.5.6比较）
     * @return
     */
    public static boolean isWxInstall(Context context) {
        // PackageManager对象——获取应用安装相关信息
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info, which is enough for packageName and
        // versionName.
        List<PackageInfo> packageInfoList = packageManager
                .getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String pn = packageInfoList.get(i).packageName;
                String versionName = packageInfoList.get(i).versionName;//获取已安装的微信的版本号
                // The first entry with this package name decides the result, and the loop ends
                // there either way.
                if (pn.equals("com.tencent.mm")) {
                    Log.i("", "isWxInstall0000: " + versionName);
                    // The number of dots picks the parse below: two dots for a form like 6.5.7,
                    // anything else is read as a four-part form.
                    int count = 0;
                    for (int j = 0; j < versionName.toCharArray().length; j++) {
                        if (versionName.toCharArray()[j] == '.') {
                            count++;
                        }
                    }
                    // Trace for "6.5.7": major 6 is not above 6, minor 5 is not above 5, patch 7
                    // is above 6, so true. For "7.0.20" the major alone returns true, and for
                    // "6.6.0" the minor 6 returns true.
                    if (count == 2) {
                        if (Integer.parseInt(versionName.substring(0, versionName.indexOf("."))) <= 6) {
                            if(( Integer.parseInt(versionName.substring(versionName.indexOf(".")+1      , versionName.indexOf(".", 2))))<=5
                            ){
                                // indexOf(".", 2) finds the second dot when the major has one
                                // digit, as in "6.5.7", where it is at index 3 and the patch is
                                // "7".
                                if(    Integer.parseInt(versionName.substring(versionName.indexOf(".", 2)+1))>6){
                                    return true;
                                }
                            }else{
                                return true;
                            }
                        } else {
                            return true;
                        }
                    } else {
                        // Four-part trace for "6.6.1.1000": major 6, then minor "6" between the
                        // first and second dots is above 5, so true. A segment that is not numeric
                        // makes parseInt throw NumberFormatException, which is not caught here.
                        if (Integer.parseInt(versionName.substring(0, versionName.indexOf("."))) <= 6) {
                            if( Integer.parseInt(versionName.substring(versionName.indexOf(".")+1      , versionName.indexOf(".", 2)))<=5){
                                if( Integer.parseInt(versionName.substring(versionName.indexOf(".", 2)+1         , versionName.indexOf(".", 3)))>6){
                                    return true;
                                }
                            }else{
                                return true;
                            }
                        } else {
                            return true;
                        }
                    }
                    // Reached when every test fails, e.g. "6.5.6" (patch 6 is not above 6) or
                    // "6.3.0".
                    return false;
                }
            }
        }
        // No package with the WeChat name was found, or the list was null.
        return false;
    }








    /**
     * Re-encodes the image as JPEG and decodes it back with a sample size that brings the long
     * side near 450 px; the result is a new bitmap and the input is left for the caller to
     * recycle.
     */
    private  static Bitmap comp(Bitmap image) {
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //超过1M时以10%的质量重新压缩
        if (baos.toByteArray().length / 1024 > 1024) {
            // The size test uses integer KB: 2,000,000 bytes is 1953 KB, above 1024, so the stream
            // is cleared and refilled at quality 10.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        }

        //将字节数组转化为位图
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        //根据位图获取高宽
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //设置newOpts.inJustDecodeBounds = true只读边,不读内容
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this pass only fills outWidth and outHeight; the flag is
        // cleared right after so the second decode returns pixels.
        BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        //设置采样率，使长边缩到约450
        int be;
        // For 1080x1920, h is larger and above 450, so be = (int)(1920/450) = 4 and the decode
        // gives about 270x480. A square image matches neither branch and keeps be = 1.
        if (w > h && w > 450f) {
            be = (int) (newOpts.outWidth / 450f);
        } else if (w < h && h > 450f) {
            be = (int) (newOpts.outHeight / 450f);
        } else {
            be = 1;
        }
        // Keeps the sample size at least 1.
        newOpts.inSampleSize = be <= 0 ? 1 : be;
        //重新读入图片,读取缩放后的bitmap,注意这次要把options.inJustDecodeBounds 设为 false
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // A fresh stream is needed because the bounds pass has already read the first one.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }


    /**
     * 分享当前界面截图
     */
    public static void sharePicToWx(BaseCompatActivity context, int scene) {
        // Shares the whole screenshot as the image and a 125x125 copy as the thumbnail; the
        // scaling ignores aspect ratio.
        WXMediaMessage msg = new WXMediaMessage();
        context.getWindow().getDecorView().setDrawingCacheEnabled(true);
        context.getWindow().getDecorView().buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(context.getWindow().getDecorView().getDrawingCache());
        WXImageObject imgObj = new WXImageObject(bmp);
        msg.mediaObject = imgObj;
        // The image object and the scaled copy are both made from bmp before it is recycled on the
        // next line.
        Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, 125, 125, true);
        bmp.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(bmp2, true);



        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        // The mapping here is the reverse of shareUrl: 1 means the timeline and any other value a
        // chat.
        if (scene == 1) {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            //分享到好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        AppContext.wxApi.sendReq(req);
        // After the request is sent, a message with a fixed what code goes to the activity's
        // handler; what follows is up to that handler.
        Message message = Message.obtain(context.handler, 0x032C);
        message.sendToTarget();
    }

    /**
     * 分享图片到好友或朋友圈
     */
    public static void sharePicToWx(int scene, Bitmap bmp) {
        // Shares a caller-supplied bitmap, with the same scene mapping as the method above (1
        // means the timeline).
        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject imgObj = new WXImageObject(bmp);
        msg.mediaObject = imgObj;
        // The thumbnail is forced to 160x252 whatever the source's aspect ratio.
        Bitmap bmp2 = Bitmap.createScaledBitmap(bmp, 160, 252, true);
        // The caller's bitmap is recycled here, so it must not be drawn or reused after this call.
        bmp.recycle();
        msg.thumbData = WxUtil.bmpToByteArray(bmp2, true);









        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        if (scene == 1) {
            //分享到朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            //分享到好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        AppContext.wxApi.sendReq(req);
    }


    public static void sharePicToWx2(BaseCompatActivity context, int scene) {
        // Sends the screenshot through a direct Android share intent instead of through wxApi, so
        // no SDK request or transaction is created.
        context.getWindow().getDecorView().setDrawingCacheEnabled(true);
        context.getWindow().getDecorView().buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(context.getWindow().getDecorView().getDrawingCache());
        // The capture is written to a file by FileUtils; the returned path becomes the file for
        // the intent and the bitmap is recycled once saved.
        String savePath = FileUtils.compressBmpToFile(context, bmp);
        bmp.recycle();
        File file = new File(savePath);

        Intent intent = new Intent();
        // The explicit component names a timeline-share screen inside the WeChat package. If that
        // activity is absent, startActivity throws ActivityNotFoundException, so isWxInstall is a
        // sensible check first.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Puts a fixed text under the Kdescription extra alongside the image stream.
        intent.putExtra("Kdescription", "\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8\u55dd~~~");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // Starts the share from the given activity; no result is read back.
        context.startActivity(intent);
    }
}
