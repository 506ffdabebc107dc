/*
 * Holds a string event stream and a fixed key for one screen. The nested factory carries the key
 * into the constructor, because the default provider can only build view models without arguments.
 */
package com.wellero.sszz.mywalkman.test.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class TestViewModel extends ViewModel {

    /**
     * Created once per view model, so every caller of getNameEvent shares one stream.
     */
    private MutableLiveData<String> mNameEvent = new MutableLiveData<>();
    private final String mKey;

    public TestViewModel(String key) {
        mKey = key;
    }

    public MutableLiveData<String> getNameEvent() {

        return mNameEvent;
    }

    public String getKey(){
        return mKey;
    }


    public static class Factory implements ViewModelProvider.Factory {

        private String mKey;

        public Factory(String key){
            mKey = key;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TestViewModel(mKey);
        }
    }



}
