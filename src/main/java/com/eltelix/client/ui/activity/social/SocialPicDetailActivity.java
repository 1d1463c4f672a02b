/*
 * Full-screen image viewer that shows a list of image paths in a slider and closes when the back
 * icon or any slide is tapped. initView reads the paths and the start index from the launching
 * Intent before it calls setupSlider, which uses both. With several images the slider opens at the
 * chosen index, shows coloured indicator dots and cycles automatically. With one image or none,
 * the dots are made transparent and cycling stays off. The save icon downloads the currently shown
 * image into a fixed folder on external storage through OkGo, then hides itself.
 */
package com.eltelix.client.ui.activity.social;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.eltelix.client.R;
import com.eltelix.client.entity.homepage.BannerBean;
import com.eltelix.client.ui.base.BaseActivity;
import com.eltelix.client.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

public class SocialPicDetailActivity extends BaseActivity implements BaseSliderView.OnSliderClickListener {

    @BindView(R.id.slider)
    SliderLayout mSlider;
    @BindView(R.id.custom_indicator)
    PagerIndicator mCustomIndicator;
    @BindView(R.id.sava_photo)
    ImageView savaPhoto;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Set to -1 when the "selected" extra is absent; it is only applied when there is more than
     * one image.
     */
    private int selectedIndex;
    private List<String> imagePaths;
    private String tag="SocialPicDetailActivity";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_socialpicdetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they are null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        Intent intent=getIntent();
        // Null when the Intent has no "path" extra; setupSlider then shows a single placeholder
        // slide.
        imagePaths=intent.getStringArrayListExtra("path");
        selectedIndex=intent.getIntExtra("selected",-1);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupSlider();

    }

    /**
     * Every slide registers this activity as its click listener, so tapping an image closes the
     * viewer just as the back icon does.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {
        finish();
    }

    private void setupSlider() {
        // Cycling is stopped first and restarted only in the multi-image branch, so a single slide
        // never cycles.
        mSlider.stopAutoCycle();
        View.OnClickListener onclick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        // Without images only the placeholder is shown, so it is treated like a single image
        boolean isOne = true;
        // isOne turns false only for two or more paths. One path leaves it true, and so does a
        // null or empty list.
        if(imagePaths != null && imagePaths.size() > 0){
            if (imagePaths.size() != 1) {
                isOne = false;
            }
            for (String path : imagePaths) {
                TextSliderView uuid = new TextSliderView(this);
                uuid.image(path)
                        .empty(R.mipmap.loading_fail)
                        .error(R.mipmap.loading_fail)
                        .setScaleType(BaseSliderView.ScaleType.CenterInside)
                        .setOnSliderClickListener(this);
                mSlider.addSlider(uuid);
            }
        } else {
            BannerBean bannerBean = new BannerBean();
            bannerBean.setDynamicType(-1);
            TextSliderView uuid = new TextSliderView(this);
            uuid.image(R.mipmap.loading_fail).setScaleType(BaseSliderView.ScaleType.CenterInside).setOnSliderClickListener(this);
            mSlider.addSlider(uuid);
        }
        // Drawing both indicator states in the transparent colour hides the dots when there is
        // nothing to page through.
        if (isOne) {
            mCustomIndicator.setDefaultIndicatorColor(ContextCompat.getColor(this, R.color.transparent_color),
                    ContextCompat.getColor(this, R.color.transparent_color));
            mSlider.setCustomIndicator(mCustomIndicator);
        } else {
            mCustomIndicator.setDefaultIndicatorColor(ContextCompat.getColor(this, R.color.pagerIndicator_select_color),
                    ContextCompat.getColor(this, R.color.pagerIndicator_unSelect_color));

            mSlider.setCustomIndicator(mCustomIndicator);
            mSlider.setCustomAnimation(new DescriptionAnimation());
            // mSlider.setRecoverCycleDuration(50L); slider 1.1.5 resumes the cycle after a fixed delay
            mSlider.setCurrentPosition(selectedIndex);
            mSlider.startAutoCycle();

        }

    }

    @OnClick(R.id.sava_photo)
    public void onViewClicked() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if(!FileUtils.isFileExist("/sdcard/ieltsclient/")){
                FileUtils.creatSDDir("/sdcard/ieltsclient/");
            }
            // The +10 skips the ten characters of "community/", so ".../community/pic1" is saved
            // as "pic1.jpg". If the marker is absent, indexOf returns -1 and the name starts at
            // index 9 of the path.
            String imgPath=imagePaths.get(mSlider.getCurrentPosition()).toString();
            // The file name is the part of the path after "community/"
            downloadImage(imagePaths.get(mSlider.getCurrentPosition()).toString(),
                    "/sdcard/ieltsclient/",
                    imgPath.substring(imgPath.indexOf("community/")+10,
                            imgPath.length())+".jpg");
            // The toast appears as soon as the request is queued. onSuccess in downloadImage does
            // nothing, so nothing runs when the file is actually written.
            showToast("保存成功");
            // The icon stays hidden for the rest of this activity's life, including after swiping
            // to another image.
            savaPhoto.setVisibility(View.INVISIBLE);
        }
    }

    private void downloadImage(String url,String folder,String fileName) {
        // FileCallback writes the response body to fileName inside folder. The request carries
        // requestTag, which OkGo uses to group requests.
        OkGo.<File>get(url)
                .tag(requestTag)
                .execute(new FileCallback(folder, fileName) {  //文件下载时，可以指定下载的文件目录和文件名
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                    }
                    @Override
                    public void onSuccess(Response<File> response) {
                    }
                });
    }


    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation for every way the viewer closes: the back icon,
        // a slide tap, and any other finish call.
        super.overridePendingTransition(0, 0);    //取消掉默认的动画
    }
}
