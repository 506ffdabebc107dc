package com.wellero.sszz.mywalkman.widget.read;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The reader's page: shows one page of the current chapter's text (the chapter title on top of
 * the first page), or a status line while there is no text. A tap on the left third turns back,
 * on the right third forward, in the middle asks for the menu; turning past either end of the
 * chapter is reported to the listener instead.
 */
public class PageView extends View {

    public interface PageListener {
        void onCenterClick();

        void onPageChange(int page, int pageCount);

        /**
         * The reader turned past the last page (next is true) or before the first page.
         */
        void onChapterEdge(boolean next);
    }

    /** Two full-width spaces open every paragraph. */
    private static final String INDENT = "\u3000\u3000";
    /** Lines the chapter title takes from the first page. */
    private static final int TITLE_LINES = 2;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPadding;
    private int mBgColor = Color.parseColor("#FFCEC29C");

    private String mTitle;
    private String mText;
    private String mStatus;
    private boolean mOpenAtEnd;
    private List<List<String>> mPages = Collections.emptyList();
    private int mCurPage;
    private PageListener mListener;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = dp(16);
        mTextPaint.setTextSize(sp(18));
        mTextPaint.setColor(Color.parseColor("#FF3E3D3B"));
        mTitlePaint.setTextSize(sp(22));
        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setColor(Color.parseColor("#FF3E3D3B"));
        setClickable(true);
    }

    public void setPageListener(PageListener listener) {
        mListener = listener;
    }

    /**
     * Shows a chapter from its first page, or from its last one when atEnd (turning back into
     * it).
     */
    public void setChapter(String title, String text, boolean atEnd) {
        mTitle = title;
        mText = text == null ? "" : text;
        mStatus = null;
        mOpenAtEnd = atEnd;
        layoutPages();
        invalidate();
    }

    /**
     * Shows only this line (loading, failure) until the next setChapter.
     */
    public void setStatus(String status) {
        mStatus = status;
        mPages = Collections.emptyList();
        mCurPage = 0;
        invalidate();
    }

    public String getStatus() {
        return mStatus;
    }

    public String getChapterTitle() {
        return mStatus == null ? mTitle : null;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public int getPageCount() {
        return mPages.size();
    }

    /**
     * The text lines of a page (the title not included).
     */
    public List<String> getPageLines(int page) {
        return mPages.get(page);
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        mTitlePaint.setColor(color);
        invalidate();
    }

    /**
     * Goes one page on; false (and the listener told) when this was the last page.
     */
    public boolean nextPage() {
        if (mStatus != null) return false;
        if (mCurPage + 1 >= mPages.size()) {
            if (mListener != null) mListener.onChapterEdge(true);
            return false;
        }
        mCurPage++;
        pageChanged();
        return true;
    }

    /**
     * Goes one page back; false (and the listener told) when this was the first page.
     */
    public boolean prePage() {
        if (mStatus != null) return false;
        if (mCurPage == 0) {
            if (mListener != null) mListener.onChapterEdge(false);
            return false;
        }
        mCurPage--;
        pageChanged();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mText != null && mStatus == null) {
            int page = mCurPage;
            layoutPages();
            mCurPage = Math.min(page, Math.max(0, mPages.size() - 1));
        }
    }

    private void layoutPages() {
        int width = getWidth() - 2 * mPadding;
        int lines = (int) ((getHeight() - 2 * mPadding) / lineHeight(mTextPaint));
        mPages = paginate(mText, mTextPaint, width > 0 ? width : 1, Math.max(lines, TITLE_LINES + 1), TITLE_LINES);
        mCurPage = mOpenAtEnd ? mPages.size() - 1 : 0;
        pageChanged();
    }

    private void pageChanged() {
        invalidate();
        if (mListener != null) mListener.onPageChange(mCurPage, mPages.size());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBgColor);
        if (mStatus != null) {
            float x = (getWidth() - mTextPaint.measureText(mStatus)) / 2;
            canvas.drawText(mStatus, Math.max(x, mPadding), getHeight() / 2f, mTextPaint);
            return;
        }
        if (mPages.isEmpty()) return;
        float lineHeight = lineHeight(mTextPaint);
        float y = mPadding + lineHeight;
        if (mCurPage == 0 && mTitle != null) {
            canvas.drawText(mTitle, mPadding, y, mTitlePaint);
            y += lineHeight * TITLE_LINES;
        }
        for (String line : mPages.get(mCurPage)) {
            canvas.drawText(line, mPadding, y, mTextPaint);
            y += lineHeight;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            float x = event.getX();
            if (x < getWidth() / 3f) {
                prePage();
            } else if (x > getWidth() * 2 / 3f) {
                nextPage();
            } else if (mListener != null) {
                mListener.onCenterClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Cuts a chapter's text into pages of at most linesPerPage lines no wider than width (the
     * first page keeps firstPageSkip lines free for the title). Each non-blank paragraph starts on
     * a new line with an indent; a chapter without text still has one (empty) page.
     */
    public static List<List<String>> paginate(String text, Paint paint, int width, int linesPerPage, int firstPageSkip) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            String para = paragraph.trim();
            if (para.isEmpty()) continue;
            para = INDENT + para;
            int start = 0;
            float lineWidth = 0;
            for (int i = 0; i < para.length(); i++) {
                float w = paint.measureText(para, i, i + 1);
                if (lineWidth + w > width && i > start) {
                    lines.add(para.substring(start, i));
                    start = i;
                    lineWidth = 0;
                }
                lineWidth += w;
            }
            lines.add(para.substring(start));
        }
        List<List<String>> pages = new ArrayList<>();
        int from = 0;
        int room = linesPerPage - firstPageSkip;
        do {
            int to = Math.min(lines.size(), from + room);
            pages.add(new ArrayList<>(lines.subList(from, to)));
            from = to;
            room = linesPerPage;
        } while (from < lines.size());
        return pages;
    }

    private static float lineHeight(Paint paint) {
        return paint.getTextSize() * 1.5f;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
