/*
 * Drives a PageView from a chapter list and the book repository. initView reads the intent and
 * restores the saved chapter index. It then sets up the table of contents, the background picker
 * and the page listener before any contents load, because returnBookTocData opens a chapter
 * through all three. openChapter is the single way to change chapter: it records the index, shows
 * the loading status and asks the presenter to cache the chapters ahead. The presenter's
 * finishChapter callback tries again to show the current chapter and updates the download count.
 * isChapterShown and mOpenAtEnd carry state from openChapter to those later callbacks.
 */
package com.wellero.sszz.mywalkman.ui.novel;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.bean.BookChapterBean;
import com.wellero.sszz.mywalkman.bean.CollBookBean;
import com.wellero.sszz.mywalkman.local.BookRepository;
import com.wellero.sszz.mywalkman.utils.BookManager;
import com.wellero.sszz.mywalkman.widget.read.PageView;
import com.wellero.sszz.mywalkman.widget.read.TxtChapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader, opened from the book detail (and from the shelf) with the book under
 * "BOOK_DETAIL_COLLEC" and its shelf state under "BOOK_IS_COLLECTED". The table of contents comes
 * from the shelf or from the book host; a chapter is shown once its text is cached, and the two
 * after it are fetched ahead. Taps turn pages (left/right) or show the menus (middle); the
 * contents drawer and the chapter bar jump between chapters. The shelf state goes back under
 * "RESULT_IS_COLLECTED".
 */
public class ReadActivity extends BaseActivity<ReadPresenter, ReadModel> implements ReadContract.View {

    /** Chapters fetched ahead of the one being read, that one included. */
    private static final int PRELOAD = 3;

    RelativeLayout rlBookReadRoot;
    RecyclerView left_recycler;
    DrawerLayout drawerLayout;
    LinearLayout mLlBottomMenu;
    PageView mPvPage;
    ImageView ivBack;
    TextView tvBookReadTocTitle;
    TextView tvBookReadReading;
    TextView mTvCommunity;
    TextView mTvBrief;
    TextView tvBookReadSource;
    LinearLayout mTopMenu;
    TextView tvDownloadProgress;
    TextView mTvCategory;
    TextView mTvNightMode;
    TextView mTvDownload;
    TextView mBookMark;
    TextView mTvSetting;
    SeekBar mSbChapterProgress;
    TextView mTvPageTip;

    /**
     * Looked up with findViewById in initBg.
     */
    private RecyclerView mRvBg;
    private CollBookBean mCollBook;
    private String mBookId;
    /**
     * Set only from the intent here; it decides whether stored chapters are used, and it is handed
     * back by finishWithResult.
     */
    private boolean isCollected;
    private boolean isNightMode;
    /**
     * Set by the download button and cleared once every chapter counts as cached.
     */
    private boolean isDownloading;
    /**
     * Replaced in returnBookTocData, which also hands the new list to the contents adapter.
     */
    private List<TxtChapter> mChapters = new ArrayList<>();
    private TocListAdapter mTocAdapter;
    private ReadBgAdapter mBgAdapter;
    private List<Drawable> mBgList = new ArrayList<>();
    /**
     * An index into mChapters, saved to the repository each time a chapter opens.
     */
    private int mCurChapter;
    /** The chapter on screen is the current one (false while it is still being fetched). */
    private boolean isChapterShown;
    /**
     * True only when paging back past a chapter's first page, so the previous chapter opens on its
     * last page.
     */
    private boolean mOpenAtEnd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_read;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mCollBook = getIntent().getParcelableExtra("BOOK_DETAIL_COLLEC");
        isCollected = getIntent().getBooleanExtra("BOOK_IS_COLLECTED", false);
        // Without a book there is no id to load, so the activity closes before touching anything
        // else.
        if (mCollBook == null) {
            finish();
            return;
        }
        mBookId = mCollBook.get_id();
        tvBookReadTocTitle.setText(mCollBook.getTitle());
        // The saved index may lie past the end of the list; returnBookTocData clamps it.
        mCurChapter = BookRepository.getInstance().getReadChapter(mBookId);
        initToc();
        initBg();
        initPage();
        // The stored contents are used only for a shelved book that has some. In every other case
        // the presenter fetches them and the page shows the loading text until returnBookTocData
        // runs.
        List<BookChapterBean> stored = isCollected ? BookRepository.getInstance().getBookChapters(mBookId) : null;
        if (stored != null && !stored.isEmpty()) {
            returnBookTocData(stored);
        } else {
            mPvPage.setStatus(getString(R.string.read_loading));
            mPresenter.getBookToc(mBookId, "chapters");
        }
    }

    private void initToc() {
        mTocAdapter = new TocListAdapter(R.layout.item_toc, mChapters);
        left_recycler.setLayoutManager(new LinearLayoutManager(this));
        left_recycler.setAdapter(mTocAdapter);
        mTocAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                drawerLayout.closeDrawer(GravityCompat.START);
                openChapter(position, false);
            }
        });
        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is a chapter index from 0 to size - 1. Only a release on a different
                // chapter opens it.
                if (seekBar.getProgress() != mCurChapter) {
                    openChapter(seekBar.getProgress(), false);
                }
            }
        });
    }

    private void initBg() {
        mRvBg = findViewById(R.id.read_rv_bg);
        TypedArray colors = getResources().obtainTypedArray(R.array.novel_read_bg);
        // The position of each color in mBgList is the picker position that applyColors later
        // reads.
        for (int i = 0; i < colors.length(); i++) {
            mBgList.add(new ColorDrawable(colors.getColor(i, 0)));
        }
        colors.recycle();
        mBgAdapter = new ReadBgAdapter(R.layout.item_read_bg, mBgList);
        mRvBg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvBg.setAdapter(mBgAdapter);
        mBgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mBgAdapter.setBgChecked(position);
                // Picking a background leaves night mode, so the chosen color shows at once.
                isNightMode = false;
                mTvNightMode.setText(R.string.read_night_mode);
                applyColors(position);
            }
        });
    }

    private void initPage() {
        // A book always opens on the first background.
        applyColors(0);
        mPvPage.setPageListener(new PageView.PageListener() {
            @Override
            public void onCenterClick() {
                toggleMenu();
            }

            @Override
            public void onPageChange(int page, int pageCount) {
                // page is zero-based; example: page 0 of 12 is passed as 1 and 12.
                mTvPageTip.setText(getString(R.string.read_page_tip, page + 1, pageCount));
            }

            @Override
            public void onChapterEdge(boolean next) {
                // Going past the last page opens the next chapter at its start. Going before the
                // first page opens the previous chapter at its end. At the first or last chapter
                // nothing happens.
                if (next && mCurChapter + 1 < mChapters.size()) {
                    openChapter(mCurChapter + 1, false);
                } else if (!next && mCurChapter > 0) {
                    openChapter(mCurChapter - 1, true);
                }
            }
        });
    }

    private void applyColors(int bg) {
        if (isNightMode) {
            // In night mode the bg index is ignored.
            mPvPage.setBgColor(ContextCompat.getColor(this, R.color.novel_read_night_bg));
            mPvPage.setTextColor(ContextCompat.getColor(this, R.color.novel_read_night_text));
        } else {
            // The cast holds because initBg fills mBgList with ColorDrawable only.
            mPvPage.setBgColor(((ColorDrawable) mBgList.get(bg)).getColor());
            mPvPage.setTextColor(ContextCompat.getColor(this, R.color.novel_read_text));
        }
    }

    @Override
    public void returnBookTocData(List<BookChapterBean> bookChapterBeanList) {
        mChapters = TxtChapter.from(bookChapterBeanList);
        mTocAdapter.setNewData(mChapters);
        // Example: 40 chapters set the max to 39. An empty list sets it to 0 and shows the error
        // text.
        mSbChapterProgress.setMax(Math.max(0, mChapters.size() - 1));
        if (mChapters.isEmpty()) {
            mPvPage.setStatus(getString(R.string.read_load_error));
            return;
        }
        // Example: a saved index of 120 with 80 chapters opens chapter 79.
        openChapter(Math.min(mCurChapter, mChapters.size() - 1), false);
    }

    /**
     * Makes a chapter the current one: shown at once when cached, else after finishChapter; the
     * next chapters are fetched ahead either way.
     */
    private void openChapter(int chapter, boolean atEnd) {
        mCurChapter = chapter;
        mOpenAtEnd = atEnd;
        // Reset before showChapterIfCached, so a chapter that is already cached shows at once.
        isChapterShown = false;
        mTocAdapter.setChapter(chapter);
        mSbChapterProgress.setProgress(chapter);
        // Saved on every open, so the next visit resumes at this chapter.
        BookRepository.getInstance().saveReadChapter(mBookId, chapter);
        mPvPage.setStatus(getString(R.string.read_loading));
        showChapterIfCached();
        // Example: chapter 10 of 12 requests 10 and 11, and chapter 5 requests 5, 6 and 7.
        mPresenter.loadChapterInfo(mBookId, mChapters.subList(chapter, Math.min(chapter + PRELOAD, mChapters.size())));
    }

    private void showChapterIfCached() {
        // The flag stops later preloads from replacing the page once the current chapter is shown.
        if (isChapterShown || mCurChapter >= mChapters.size()) return;
        TxtChapter chapter = mChapters.get(mCurChapter);
        if (BookManager.isChapterCached(mBookId, chapter.getTitle())) {
            isChapterShown = true;
            mPvPage.setChapter(chapter.getTitle(), BookRepository.getInstance().getChapterInfo(mBookId, chapter.getTitle()), mOpenAtEnd);
        }
    }

    @Override
    public void finishChapter() {
        showChapterIfCached();
        // Every contents row is redrawn after each finished fetch.
        mTocAdapter.notifyDataSetChanged();
        if (isDownloading) {
            // The whole list is counted each time. Example: 30 of 50 cached shows 30 and 50, and
            // reaching 50 ends download mode.
            int cached = 0;
            for (TxtChapter chapter : mChapters) {
                if (BookManager.isChapterCached(mBookId, chapter.getTitle())) cached++;
            }
            tvDownloadProgress.setText(getString(R.string.read_download_progress, cached, mChapters.size()));
            if (cached == mChapters.size()) {
                isDownloading = false;
            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Once the current chapter is on screen, a failed fetch of a later chapter leaves the page
        // as it is.
        if (!isChapterShown) {
            mPvPage.setStatus(getString(R.string.read_load_error));
        }
    }

    private void toggleMenu() {
        // Both menus follow the top menu's visibility; hiding them also hides the background
        // picker and the download count.
        boolean show = mTopMenu.getVisibility() != View.VISIBLE;
        mTopMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        mLlBottomMenu.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            mRvBg.setVisibility(View.GONE);
            tvDownloadProgress.setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finishWithResult();
                break;
            case R.id.read_tv_category:
                toggleMenu();
                // The menus are hidden first, so the drawer opens over the page alone.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.read_tv_night_mode:
                isNightMode = !isNightMode;
                mTvNightMode.setText(isNightMode ? R.string.read_day_mode : R.string.read_night_mode);
                // Leaving night mode returns to the first background, not the one picked last.
                applyColors(0);
                break;
            case R.id.read_tv_download:
                if (!mChapters.isEmpty()) {
                    isDownloading = true;
                    tvDownloadProgress.setVisibility(View.VISIBLE);
                    // Calling finishChapter first shows the current count before any fetch
                    // finishes; after that every chapter is requested.
                    finishChapter();
                    mPresenter.loadChapterInfo(mBookId, mChapters);
                }
                break;
            case R.id.read_tv_setting:
                mRvBg.setVisibility(mRvBg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.read_tv_pre_chapter:
                // The same bounds as onChapterEdge, but the previous chapter opens at its start.
                if (mCurChapter > 0) openChapter(mCurChapter - 1, false);
                break;
            case R.id.read_tv_next_chapter:
                if (mCurChapter + 1 < mChapters.size()) openChapter(mCurChapter + 1, false);
                break;
            default:
                // Reading, community, introduction, source and bookmark have no screen of their own.
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes the drawer, then the menus, and only then leaves with the result.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (mTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu();
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        // The result is always RESULT_OK and carries isCollected as it came in.
        setResult(RESULT_OK, new Intent().putExtra("RESULT_IS_COLLECTED", isCollected));
        finish();
    }
}
