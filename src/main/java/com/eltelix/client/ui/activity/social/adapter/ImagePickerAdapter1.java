/*
 * Backs a grid of picked images in which each cell is a square one third of the screen wide, plus
 * a trailing placeholder cell while fewer than maxCount images are held. setImages copies the
 * given list and decides whether to append the placeholder, and getImages returns the list without
 * it. Each holder reports clicks with its image index, or with RecyclerView.NO_POSITION for the
 * placeholder.
 */
package com.eltelix.client.ui.activity.social.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eltelix.client.R;
import com.eltelix.client.utils.ScreenUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "ImagePickerAdapter1";
    private Context context;     //上下文
    private LayoutInflater inflater;  //视图容器
    private int maxCount;               //图片的最大数量
    /**
     * True when the last entry of images is the empty placeholder item rather than a real image.
     */
    private boolean hasAddButton;       //有添加按钮
    private OnRecyclerViewItemClickListener itemClickListener;   //条目点击监听、
    private List<ImageItem> images;        //当前需要显示的所有的图片数据

    /**
     * construct
     *
     * @param context  上下文
     * @param images   图片集合
     * @param maxCount 最大数量
     */
    public ImagePickerAdapter1(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        inflater = LayoutInflater.from(context);
        setImages(images);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public void setImages(List<ImageItem> images1) {
        this.images = new ArrayList<>(images1);
        // getItemCount already reads the new copy. With maxCount 9, three images give four items
        // ending in the placeholder, while nine images give exactly nine and no placeholder.
        if (getItemCount() < maxCount) {   //如果没有到最大数量，就添加最后一张+号图片,如果已经是最大数量,则不添加
            this.images.add(new ImageItem()); //添加最后一张+号图片
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (hasAddButton) { //如果有最后一张加号图片，则去除最后一个item返回，否则直接返回全部
            // With a placeholder this returns a new list without it; otherwise it returns the
            // internal list itself.
            return new ArrayList<>(images.subList(0, images.size() - 1));
        }
        return images;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SelectedPicViewHolder) holder, position);

    }


    public SelectedPicViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }


    public void bindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);

    }


    @Override
    public int getItemCount() {
        return images.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;
        private ImageView imageView;
        private LinearLayout container;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.dy_rv_img);
            container = itemView.findViewById(R.id.rl_image);
        }

        public void bind(int position1) {

            // The cast needs the container's layout params to be GridLayoutManager.LayoutParams.
            // Width and height are both screen width / 3, for example 360 each on a screen 1080
            // wide.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) container.getLayoutParams();
            lp.height = ScreenUtil.getScreenWidth(context) / 3;
            lp.width = ScreenUtil.getScreenWidth(context) / 3;
            container.setLayoutParams(lp);

            itemView.setOnClickListener(this);
            ImageItem item = images.get(position1);
            // The placeholder shows the more_pic drawable and reports NO_POSITION, which is -1, so
            // the listener can tell an add tap from an image tap.
            if (hasAddButton && position1 == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.more_pic);
                this.position = RecyclerView.NO_POSITION;
            } else {
                // context must be an Activity here, or the cast fails.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView, 0, 0);
                this.position = position1;

            }
        }

        @Override
        public void onClick(View v) {
            // Clicks that arrive before a listener is set are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }

    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


}
