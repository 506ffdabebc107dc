/*
 * Wires a screen to two live data sources. A button posts a fixed string into the view model's
 * name event, and that event's observer writes it into one text view. A shared network LiveData
 * pushes connection info into a second text view. Both observers are bound to this activity's
 * lifecycle, so they receive values only while it is at least started.
 */
package com.wellero.sszz.mywalkman.test.LiveData;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.wellero.sszz.R;

public class LiveDataActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_data);
        Button btn = findViewById(R.id.btn_change);
        final TextView tv = findViewById(R.id.tv_text);
        final TextView netInfoTv = findViewById(R.id.tv_net_info);
        // The factory is what lets the view model take a constructor argument. The provider keeps
        // one instance for this activity across configuration changes, so the factory only runs
        // when none exists yet.
        TestViewModel model = ViewModelProviders.of(this, new
                TestViewModel.Factory("我的key")).get(TestViewModel.class);

        final MutableLiveData<String> nameEvent = model.getNameEvent();


        nameEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                tv.setText("状态改变收到了："+s);
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postValue hands the value to the main thread to be delivered later rather than
                // synchronously, so the text view updates after this click handler returns.
                nameEvent.postValue("啦啦啦啦");
            }
        });


        NetworkLiveData.getInstance(this).observe(this, new Observer<NetworkInfo>() {
            @Override
            public void onChanged(@Nullable NetworkInfo networkInfo) {
                // Null info is skipped, so the text keeps its last value when no network details
                // arrive.
                if(networkInfo != null){
                    netInfoTv.setText("网络变化："+networkInfo.toString());
                }
            }
        });
    }
}
