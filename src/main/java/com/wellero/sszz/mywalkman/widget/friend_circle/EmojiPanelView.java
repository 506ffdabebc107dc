/*
 * Comment input bar with an emoji grid under it. Tapping an emoji inserts its name at the cursor,
 * the switch button toggles the grid, and the send button passes the trimmed text to the listener.
 * The panel starts hidden; showEmojiPanel shows it and focuses the input, and dismiss hides both
 * the grid and the panel and closes the soft keyboard. The grid's list is rebuilt from the stored
 * sources each time it is opened.
 */
package com.wellero.sszz.mywalkman.widget.friend_circle;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.bean.emoji.EmojiBean;
import com.wellero.sszz.mywalkman.bean.emoji.EmojiDataSource;
import com.wellero.sszz.mywalkman.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入栏：输入框、表情按钮、发送按钮，下面是表情格子（点表情把它的名字插进输入框）。
 * 平时隐藏，showEmojiPanel 显示，dismiss 隐藏；发送时把文字交给 OnSendcommentListener。
 */
public class EmojiPanelView extends LinearLayout implements View.OnClickListener {
    private EditText mInputEt;
    private GridView mEmojiGrid;
    /**
     * Never null: it starts empty, and initEmojiPanel turns null into an empty list.
     */
    private List<EmojiDataSource> mDataSources = new ArrayList<>();
    /**
     * Flat list the adapter reads; grid positions index into it, both in getView and in the item
     * click handler.
     */
    private final List<EmojiBean> mEmojis = new ArrayList<>();
    private OnSendcommentListener mSendCommentListener;

    public interface OnSendcommentListener {
        void sendComment(String commentContent);
    }

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.layout_emoji_panel, this);
        mInputEt = findViewById(R.id.et_comment_input);
        mEmojiGrid = findViewById(R.id.gv_emoji);
        findViewById(R.id.iv_emoji_switch).setOnClickListener(this);
        findViewById(R.id.btn_send_comment).setOnClickListener(this);
        mEmojiGrid.setAdapter(new EmojiAdapter());
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The emoji's name, not its picture, is inserted at the selection start.
                mInputEt.getText().insert(mInputEt.getSelectionStart(), mEmojis.get(position).getEmojiName());
            }
        });
        // Hidden until showEmojiPanel.
        setVisibility(GONE);
    }

    /**
     * 表情数据可能还在加载（DataCenter.init 在子线程），所以只保存列表，打开表情格子时再读
     */
    public void initEmojiPanel(List<EmojiDataSource> dataSources) {
        // The caller's list is kept without copying, so entries added to it later show the next
        // time the grid opens.
        mDataSources = dataSources == null ? new ArrayList<EmojiDataSource>() : dataSources;
    }

    public void setmSendCommentListener(OnSendcommentListener listener) {
        mSendCommentListener = listener;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showEmojiPanel() {
        setVisibility(VISIBLE);
        mInputEt.requestFocus();
    }

    public void dismiss() {
        // The grid is hidden too, so the next showEmojiPanel opens with only the input bar.
        mEmojiGrid.setVisibility(GONE);
        setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mInputEt.getWindowToken(), 0);
        }
    }

    public void clearInput() {
        // The send branch of onClick leaves the text in place; in this class, only this method
        // empties it.
        mInputEt.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_emoji_switch) {
            if (mEmojiGrid.getVisibility() == VISIBLE) {
                mEmojiGrid.setVisibility(GONE);
            } else {
                mEmojis.clear();
                // The loop runs over a snapshot of the sources; sources whose emoji list is null
                // are skipped.
                for (EmojiDataSource source : new ArrayList<>(mDataSources)) {
                    if (source.getEmojiList() != null) {
                        mEmojis.addAll(source.getEmojiList());
                    }
                }
                ((BaseAdapter) mEmojiGrid.getAdapter()).notifyDataSetChanged();
                mEmojiGrid.setVisibility(VISIBLE);
            }
        } else if (v.getId() == R.id.btn_send_comment) {
            String content = mInputEt.getText().toString().trim();
            // Input made only of whitespace trims to empty and is not sent; with no listener, the
            // tap does nothing.
            if (!TextUtils.isEmpty(content) && mSendCommentListener != null) {
                mSendCommentListener.sendComment(content);
            }
        }
    }

    private class EmojiAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mEmojis.size();
        }

        @Override
        public Object getItem(int position) {
            return mEmojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; a new cell is a 32dp square.
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(parent.getContext());
                int size = DisplayUtil.dip2px(32);
                imageView.setLayoutParams(new GridView.LayoutParams(size, size));
            }
            imageView.setImageResource(mEmojis.get(position).getEmojiResource());
            imageView.setContentDescription(mEmojis.get(position).getEmojiName());
            return imageView;
        }
    }
}
