/*
 * Shows one book's detail page. The book id arrives as the BOOK_ID intent extra, and initView uses
 * it to request the detail, the hot reviews and the recommended book lists (passing "5") from the
 * presenter. Each request has its own callback, which fills the header, the tag group or one of
 * two lists with nested scrolling turned off. The detail callback also sets collBook, preferring
 * the locally stored entry over the bean's own copy, and both the read button and the bookshelf
 * button act on that object. isCollected and the bookshelf button's look are kept in step through
 * initCollection, including when the reader screen returns its collected state.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.BookDetailBean;
import com.wellero.sszz.mywalkman.bean.BooklistsBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.bean.ReviewsBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.utils.FormatUtils;
import com.wellero.sszz.mywalkman.utils.ImageLoaderUtils;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.ToastUtils;
import com.wellero.sszz.mywalkman.widget.DrawableCenterButton;
import com.wellero.sszz.mywalkman.widget.TagColor;
import com.wellero.sszz.mywalkman.widget.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class BookDetailActivity extends BaseActivity<BookDetailPresenter, BookDetailModel> implements BookDetailContract.View {

    /**
     * Request code for the reader screen; onActivityResult matches on it to read back the
     * collected flag.
     */
    private static final int REQUEST_READ = 2;  //阅读的界面标示
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.ivBookCover)
    ImageView ivBookCover;
    @BindView(R.id.tag_group)
    TagGroup tagGroup;
    @BindView(R.id.tvBookListTitle)
    TextView tvBookListTitle;
    @BindView(R.id.tvBookListAuthor)
    TextView tvBookListAuthor;
    @BindView(R.id.tvCatgory)
    TextView tvCatgory;
    @BindView(R.id.tvWordCount)
    TextView tvWordCount;
    @BindView(R.id.tvLatelyUpdate)
    TextView tvLatelyUpdate;
    @BindView(R.id.tvLatelyFollower)
    TextView tvLatelyFollower;
    @BindView(R.id.tvRetentionRatio)
    TextView tvRetentionRatio;
    @BindView(R.id.tvSerializeWordCount)
    TextView tvSerializeWordCount;
    @BindView(R.id.btnRead)
    DrawableCenterButton btnRead;
    @BindView(R.id.btnJoinCollection)
    DrawableCenterButton btnJoinCollection;
    @BindView(R.id.tvlongIntro)
    TextView tvlongIntro;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvHelpfulYes)
    TextView tvHelpfulYes;
    @BindView(R.id.rlCommunity)
    RelativeLayout rlCommunity;
    @BindView(R.id.rvHotReview)
    RecyclerView rvHotReview;
    @BindView(R.id.tvMoreReview)
    TextView tvMoreReview;
    @BindView(R.id.rvRecommendBoookList)
    RecyclerView rvRecommendBoookList;
    @BindView(R.id.tvRecommendBookList)
    TextView tvRecommendBookList;
    /**
     * Backing lists for the two adapters; the return callbacks clear and refill them after calling
     * setNewData.
     */
    private List<ReviewsBean> mReviewList = new ArrayList<>();
    private List<BooklistsBean> mRecommendList = new ArrayList<>();
    private HotBookReviewAdapter hotBookReviewAdapter;
    private RecommendBookListAdapter recommendBookAdapter;
    /**
     * Set from the BOOK_ID extra in initData, which runs before requestData so that the three
     * requests receive it.
     */
    private String bookId;  //书Id
    /**
     * Tags from the latest detail result; showTagsGroup shows at most the first eight.
     */
    private List<String> tagList = new ArrayList<>();
    /**
     * Created lazily on the first bookshelf add and then reused; the bookshelf result callbacks
     * dismiss it.
     */
    private ProgressDialog progressDialog;  //加入书架loading
    /**
     * Whether the book counts as being on the shelf. returnBookDetail sets it from local storage,
     * addCollection flips it, and the reader's result overwrites it.
     */
    private boolean isCollected=false;
    /**
     * Null until returnBookDetail runs, so taps on the read and bookshelf buttons do nothing
     * before the detail arrives.
     */
    private   CollBookBean collBook;

    @Override
    public void initPresenter() {
        // Gives the presenter this activity as its view, together with the model that the request
        // methods below go through.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_detail;
    }


    /**
     * Static launcher: callers start this screen with only a book id, carried as the BOOK_ID extra
     * that initData reads back.
     */
    public static void startActivity(FragmentActivity fragmentActivity, String bookId) {

        fragmentActivity.startActivity(new Intent(fragmentActivity, BookDetailActivity.class)
                .putExtra("BOOK_ID", bookId));
    }

    @Override
    public void initView() {
        // Order matters: initData reads bookId before requestData uses it, and initAdapter creates
        // the adapters that initListener attaches click handlers to.
        initData();
        initAdapter();
        requestData();
        initListener();
    }


    private void requestData() {
        mPresenter.getBookDetail(bookId);
        mPresenter.getBookReviewList(bookId);
        // Each request has its own return callback, which fills only its own part of the screen.
        mPresenter.getBookRecommendList(bookId, "5");
    }

    private void initAdapter() {
        // Both adapters are built over mReviewList and mRecommendList, which start empty and are
        // refilled by the return callbacks.
        hotBookReviewAdapter = new HotBookReviewAdapter(R.layout.iten_book_review, mReviewList);
        hotBookReviewAdapter.openLoadAnimation();
        rvHotReview.setHasFixedSize(true);
        rvHotReview.setLayoutManager(new LinearLayoutManager(this));
        rvHotReview.setAdapter(hotBookReviewAdapter);
        // 推荐书单
        recommendBookAdapter = new RecommendBookListAdapter(R.layout.iten_recommend_book, mRecommendList);
        recommendBookAdapter.openLoadAnimation();
        rvRecommendBoookList.setHasFixedSize(true);
        rvRecommendBoookList.setLayoutManager(new LinearLayoutManager(this));
        rvRecommendBoookList.setAdapter(recommendBookAdapter);
        //关闭RecyclerView的嵌套滑动
        rvHotReview.setNestedScrollingEnabled(false);
        rvRecommendBoookList.setNestedScrollingEnabled(false);
    }

    private void initData() {
        commonToolbar.setNavigationIcon(R.mipmap.ic_arrow_back);
        commonToolbar.setTitle(getString(R.string.book_detail_book_info));
        // Null when no BOOK_ID extra is present; the value goes unchanged to every request.
        bookId = getIntent().getStringExtra("BOOK_ID");
    }

    private void initListener() {
        //返回
        commonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击热评
        hotBookReviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item clicks only show a toast; no screen is opened for reviews or book lists.
                ToastUtils.showShort("点击评论");
            }
        });
        //点击推荐书单
        recommendBookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.showShort("点击书单");
            }
        });
    }
    /**
     * 展示Loading
     * @param msg
     */
    private void showProgressLoading(String msg) {
        // The dialog is built once and its title is set only at creation, so later calls reuse the
        // first message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);

            progressDialog.setTitle(msg);

        }
        progressDialog.show();
    }
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 加入书架成功
     *
     */
    @Override
    public void succeedToBookShelf() {
        // The null check covers a result that arrives when no dialog was ever shown.
        if (progressDialog!=null)
        {
            progressDialog.dismiss();
        }
        ToastUtils.showShort("加入书架成功");
    }
    /**
     * 加入书架失败
     *
     */
    @Override
    public void errorToBookShelf() {

        if (progressDialog!=null)
        {
            progressDialog.dismiss();
        }
        ToastUtils.showShort("加入书架失败,请检查网络");
    }

    /**
     * 返回书籍详情
     *
     * @param bean
     */
    @Override
    public void returnBookDetail(BookDetailBean bean) {

        // The cover path is joined to a fixed image host, the same way the ranking list builds its
        // covers.
        ImageLoaderUtils.displayRoundHornImg(mContext, ivBookCover, "http://statics.zhuishushenqi.com" + bean.getCover());
        tvBookListTitle.setText(bean.getTitle());
        tvBookListAuthor.setText(bean.getAuthor());
        tvCatgory.setText(String.format(getString(R.string.book_detail_category), bean.getCat()));
        tvWordCount.setText(FormatUtils.formatWordCount(bean.getWordCount()));
        tvLatelyUpdate.setText(FormatUtils.getDescriptionTimeFromDateString(bean.getUpdated()));
        // Concatenating with an empty string turns the numeric follower count into text for
        // setText.
        tvLatelyFollower.setText(bean.getLatelyFollower()+"");
        // An empty or null retention ratio shows a dash instead of a formatted string.
        tvRetentionRatio.setText(TextUtils.isEmpty(bean.getRetentionRatio()) ? "-":String.format(getString(R.string.book_detail_retention_ratio),bean.getRetentionRatio()));
        // A negative serialized word count shows a dash; zero or more prints the number, so 0
        // shows as "0".
        tvSerializeWordCount.setText(bean.getSerializeWordCount()>=0?String.valueOf(bean.getSerializeWordCount()):"-");
        // Clearing first means a second detail result replaces the tags instead of appending to
        // them; getTags must not return null, or addAll throws.
        tagList.clear();
        tagList.addAll(bean.getTags());
        showTagsGroup();
        tvlongIntro.setText(bean.getLongIntro());
        tvCommunity.setText(String.format(getString(R.string.book_detail_community),bean.getTitle()));
        tvHelpfulYes.setText(String.format(getString(R.string.book_detail_post_count),bean.getPostCount()));
        // The locally stored entry takes precedence over the copy built from the bean. Only the
        // stored case marks the book collected, sets the remove look and relabels the read button
        // to continue reading.
        collBook = BookRepository.getInstance().getCollBook(bean.get_id());
        if (collBook == null) {
            collBook = bean.getCollBookBean();
        } else {
            //已经收藏的
            isCollected = true;
            initCollection(true);
            btnRead.setText(getResources().getString(R.string.book_read_go_on));
        }
    }

    /**
     * Redraws the bookshelf button in one of two states: remove from shelf, with the delete icon
     * and pressed background, or join shelf, with the add icon and normal background.
     */
    private void initCollection(boolean isCollected) {
        Drawable drawable;
        if (isCollected) {//已加入书架
            btnJoinCollection.setText(R.string.book_detail_remove_collection);
            drawable = ContextCompat.getDrawable(this, R.mipmap.book_detail_info_del_img);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnJoinCollection.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.btn_join_collection_pressed));
            btnJoinCollection.setCompoundDrawables(drawable, null, null, null);
            btnJoinCollection.postInvalidate();
        } else {
            btnJoinCollection.setText(R.string.book_detail_join_collection);
            drawable = ContextCompat.getDrawable(this, R.mipmap.book_detail_info_add_img);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btnJoinCollection.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_common_btn_solid_normal));
            btnJoinCollection.setCompoundDrawables(drawable, null, null, null);
            btnJoinCollection.postInvalidate();
        }
    }


    private void showTagsGroup() {
        // Caps the shown tags at eight. For example, 11 tags give shownSize 8, 3 tags give 3, and
        // an empty list gives 0, which leaves the tag group unchanged.
        int sizeMax = 8;
        int shownSize = 0;
        if (tagList.size() >= sizeMax) {
            shownSize = sizeMax;
        } else if (tagList.size() > 0 && tagList.size() < sizeMax) {
            shownSize = tagList.size();
        }
        if (0 + shownSize > 0) {
            // subList is a view of tagList, so it is turned into an array right away, before
            // tagList can change again.
            List<String> contentList = tagList.subList(0, shownSize);
            // One random color is made per shown tag, so colors and tag texts line up by index.
            List<TagColor> colors = TagColor.getRandomColors(contentList.size());
            tagGroup.setTags(colors, contentList.toArray(new String[contentList.size()]));
        }

    }

    /**
     * 返回书评列表
     *
     * @param list
     */
    @Override
    public void returnBookReviewlist(List<ReviewsBean> list) {
        // setNewData receives the incoming list, and mReviewList, the list the adapter was built
        // over, is then refilled from it; a null list would throw at addAll.
        hotBookReviewAdapter.setNewData(list);
        mReviewList.clear();
        mReviewList.addAll(list);
    }

    /**
     * 返回书单列表
     *
     * @param list
     */
    @Override
    public void returnBookRecommendlist(List<BooklistsBean> list) {
        // Same pattern as the review list: the adapter gets the incoming list, and mRecommendList
        // is refilled from it.
        recommendBookAdapter.setNewData(list);
        mRecommendList.clear();
        mRecommendList.addAll(list);
    }

    /**
     * Only btnRead and btnJoinCollection have cases; clicks on the other bound ids reach the
     * switch and do nothing.
     */
    @OnClick({R.id.btnRead, R.id.btnJoinCollection, R.id.tvMoreReview, R.id.tvRecommendBookList, R.id.rlCommunity, R.id.tvlongIntro, R.id.ivBookCover, R.id.common_toolbar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnRead:
                // Only returnBookDetail sets collBook, so a tap before the detail has loaded is
                // ignored.
                if (collBook==null)
                {
                    return;
                }
                //开始阅读
                Intent intent = new Intent(BookDetailActivity.this, ReadActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("BOOK_DETAIL_COLLEC",collBook);
                // The reader receives the book and its current collected flag; onActivityResult
                // reads the flag back under RESULT_IS_COLLECTED.
                bundle.putBoolean("BOOK_IS_COLLECTED", isCollected);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_READ);
                break;
            case R.id.btnJoinCollection:

                // Same guard as the read button: before the detail arrives there is no book to add
                // or remove.
                if (collBook!=null)
                {
                    addCollection();
                }

                break;
        }
    }

    /**
     * Toggles the shelf state. If the book is collected, it removes the local entry and shows the
     * join look. Otherwise it shows the loading dialog, asks the presenter to add the book and
     * switches to the remove look straight away, before succeedToBookShelf or errorToBookShelf
     * reports the outcome.
     */
    private void addCollection() {
        if (isCollected) {
            BookRepository.getInstance().deleteCollBookInRx(collBook);
            initCollection(false);
            isCollected = false;
        } else {
            showProgressLoading("加入书架中");
            mPresenter.addToBookShelf(collBook);
            initCollection(true);
            isCollected = true;


        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("在bookdetail界面,requestCode:" + requestCode + ",resultCode:" + resultCode);
        switch (requestCode) {
            case REQUEST_READ:
                if (data == null) {  //data可能为空
                    return;
                }
                // The returned flag replaces isCollected, and a missing extra counts as false.
                isCollected = data.getBooleanExtra("RESULT_IS_COLLECTED", false);
                // Only a true result redraws the button; a false result changes the flag but
                // leaves the button as it was.
                if (isCollected) {
                    initCollection(true);
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
