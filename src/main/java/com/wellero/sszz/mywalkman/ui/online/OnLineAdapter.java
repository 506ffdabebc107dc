/*
 * Binds home-page category rows, each showing its title and the picture of its first child entry
 * as the cover. The base adapter supplies the data item when it calls onCreate and onBind.
 */
package com.wellero.sszz.mywalkman.ui.online;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseApplication;
import com.wellero.sszz.mywalkman.base.BaseRecyclerAdapter;
import com.wellero.sszz.mywalkman.bean.OnLineHomeData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

public class OnLineAdapter extends BaseRecyclerAdapter<OnLineHomeData> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflated with the application context and attached to nothing, so the RecyclerView
        // supplies the layout params.
        View view=LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.video_type_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, OnLineHomeData data) {
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.mTitle.setText(data.getTitle());

        // Only the first child is used, so each category needs at least one child, or this get
        // throws.
        String url=data.getChildList().get(0).getPic();
        // An empty URL skips the image load.
        if (!TextUtils.isEmpty(url)){
            ImageLoaderUtils.display(BaseApplication.getContext(),viewHolder.mImageView,url);
        }
    }
    /**
     * Caches the row's image and title views so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView mImageView;
        TextView mTitle;
        public ViewHolder(View view){
            super(view);
            mImageView=view.findViewById(R.id.iv_video_type);
            mTitle=view.findViewById(R.id.tv_video_type);
        }
    }
}
