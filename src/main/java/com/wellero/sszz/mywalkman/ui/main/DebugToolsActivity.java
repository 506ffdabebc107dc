/*
 * Debug screen with two actions, both routed through one click handler. Tapping the fragment-stack
 * row flips the switch, sets the Fragmentation library's display mode to match, and saves the new
 * switch state in shared preferences under "SwitchFragmentStack". initView reads that same key
 * back, defaulting to false. The observer button registers a logging observer with the DataManager
 * singleton and then sends it five sample strings.
 */
package com.wellero.sszz.mywalkman.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.study.android_observer.DataManager;
import com.wellero.sszz.mywalkman.study.android_observer.ObserverImp;
import com.wellero.sszz.mywalkman.utils.LogUtils;
import com.wellero.sszz.mywalkman.utils.SharePrefUtil;

import me.yokeyword.fragmentation.Fragmentation;

public class DebugToolsActivity extends BaseActivity {

    @BindView(R.id.switch_fragment_stack)
    SwitchCompat mSwitchFragmentStack;

    @BindView(R.id.ll_fragment_stack)
    LinearLayout mLlFragmentStack;

    @BindView(R.id.btn_test_observer)
    Button mTestObserver;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        mSwitchFragmentStack.setChecked(SharePrefUtil.getInstance().getBoolean("SwitchFragmentStack", false));

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_debug_tools;
    }

    /**
     * Both bound views share this handler, and the view id picks the branch.
     */
    @OnClick({R.id.ll_fragment_stack, R.id.btn_test_observer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fragment_stack:
                // The mode is chosen from the state before the toggle. Checked means the user is
                // turning it off, so the mode becomes NONE; unchecked means turning it on, so the
                // mode becomes BUBBLE.
                if (mSwitchFragmentStack.isChecked()) {
                    Fragmentation.getDefault().setMode(Fragmentation.NONE);
                } else {
                    Fragmentation.getDefault().setMode(Fragmentation.BUBBLE);
                }
                // The toggle comes before the save so the stored value is the new state. For
                // example, an unchecked switch gets BUBBLE, becomes checked, and true is saved.
                mSwitchFragmentStack.setChecked(!mSwitchFragmentStack.isChecked());
                SharePrefUtil.getInstance().putBoolean("SwitchFragmentStack", mSwitchFragmentStack.isChecked());
                break;
            case R.id.btn_test_observer:
                // A new anonymous observer object is built on every tap, so it never equals one
                // registered by an earlier tap.
                DataManager.getInstance().addObserver(new ObserverImp() {
                    @Override
                    public void onDataChange(String data) {
                        LogUtils.loge("数据变化：" + data);
                    }
                });
                // Registration comes first, so the new observer is already in place when these
                // notifications are sent.
                DataManager.getInstance().notifydata("sdfsadfasdfasdfas");
                DataManager.getInstance().notifydata("sdfsadfasdfasdfassadfasfasdf");
                DataManager.getInstance().notifydata("sdfsadfasdfasdfassadfasfasdfsdfasfasdfasdf");
                DataManager.getInstance().notifydata("23424342342342");
                DataManager.getInstance().notifydata("2431235153q125151");
                break;
            default:
                break;
        }
    }
}
