/*
 * A compound view for the joke section of the category screen. It inflates a title row and three
 * items, fills each item's image and title from a list, and turns taps into startJoke(index) calls
 * on the CategoryContract.View registered with it. Until register is called, taps are ignored.
 */
package com.wellero.sszz.mywalkman.ui.category;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.CategoryBannerData;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;

import java.util.List;

public class CategoryJokeLayout extends LinearLayout implements View.OnClickListener{
    private LinearLayout mJokeTittle;
    private LinearLayout mLayoutJoke1;
    private LinearLayout mLayoutJoke2;
    private LinearLayout mLayoutJoke3;
    private ImageView mIvJoke1;
    private ImageView mIvJoke2;
    private ImageView mIvJoke3;
    private TextView mTvJoke1;
    private TextView mTvJoke2;
    private TextView mTvJoke3;
    private Context mContext;
    /**
     * Null until register is called; goToJoke checks it, so a click before registration does
     * nothing.
     */
    private CategoryContract.View mView;

    public void register(CategoryContract.View view){
        this.mView = view;
    }

    public CategoryJokeLayout(Context context) {
        super(context);
        initView(context);
    }

    public CategoryJokeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CategoryJokeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors end here, so the child views exist whichever constructor the layout
     * inflater uses.
     */
    private void initView(Context context){
        mContext = context;

        // Inflating with a null parent and then calling addView means the XML root's layout
        // parameters are not applied; the child gets the parent's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_category_joke,null);
        mLayoutJoke1 = view.findViewById(R.id.ll_category_joke_1);
        mLayoutJoke2 = view.findViewById(R.id.ll_category_joke_2);
        mLayoutJoke3 = view.findViewById(R.id.ll_category_joke_3);
        mIvJoke1 = view.findViewById(R.id.iv_joke_item_1);
        mIvJoke2 = view.findViewById(R.id.iv_joke_item_2);
        mIvJoke3 = view.findViewById(R.id.iv_joke_item_3);
        mTvJoke1 = view.findViewById(R.id.tv_joke_title_1);
        mTvJoke2 = view.findViewById(R.id.tv_joke_title_2);
        mTvJoke3 = view.findViewById(R.id.tv_joke_title_3);

        mJokeTittle = view.findViewById(R.id.ll_category_joke_tittle);
        addView(view);

        addListener();
    }

    /**
     * This layout is the single listener for all four rows, and onClick tells them apart by view
     * id.
     */
    private void addListener(){
        mLayoutJoke1.setOnClickListener(this);
        mLayoutJoke2.setOnClickListener(this);
        mLayoutJoke3.setOnClickListener(this);
        mJokeTittle.setOnClickListener(this);
    }

    /**
     * Reads only indices 0, 1 and 2. A list with fewer than three entries throws
     * IndexOutOfBoundsException, and entries beyond the third are ignored.
     */
    public void initJokeItem(List<CategoryBannerData> data){
        ImageLoaderUtils.displayRoundHornImg(mContext,mIvJoke1,data.get(0).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext,mIvJoke2,data.get(1).bannerUrl);
        ImageLoaderUtils.displayRoundHornImg(mContext,mIvJoke3,data.get(2).bannerUrl);
        mTvJoke1.setText(data.get(0).tittle);
        mTvJoke2.setText(data.get(1).tittle);
        mTvJoke3.setText(data.get(2).tittle);
    }

    public void initFuLiPic(String url){

    }

    @Override
    public void onClick(View v) {
        // The title row opens the same position as the first item, index 0; any other id falls
        // through to default and does nothing.
        switch (v.getId()){
            case R.id.ll_category_joke_1:
                goToJoke(0);
                break;
            case R.id.ll_category_joke_2:
                goToJoke(1);
                break;
            case R.id.ll_category_joke_3:
                goToJoke(2);
                break;
            case R.id.ll_category_joke_tittle:
                goToJoke(0);
                break;
                default:
                    break;
        }
    }


    /**
     * The position is passed unchanged to the view, which here means 0, 1 or 2.
     */
    private void goToJoke(int position){
        if(mView != null){
            mView.startJoke(position);
        }
    }
}
