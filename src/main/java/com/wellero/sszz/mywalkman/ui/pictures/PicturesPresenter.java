/*
 * Issues each list request through the model and routes the result to the view: an empty list
 * shows the empty layout, otherwise the list is handed to the view's return method. Each call
 * subscribes once with a CommonObserver built on the view, and only onNext is overridden here.
 */
package com.wellero.sszz.mywalkman.ui.pictures;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.PhotoGirl;
import com.wellero.sszz.mywalkman.bean.PixabayBean;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import java.util.List;

public class PicturesPresenter extends PicturesContract.Presenter {
    @Override
    public void getPhotosListDataRequest(int page, int size) {
        mModel.getPhotosListData(page,size).subscribe(new CommonObserver<List<PhotoGirl>>(mView) {
            @Override
            public void onNext(List<PhotoGirl> photoGirls) {
                // The empty layout is shown when ListUtils reports an empty list, and only a
                // non-empty list reaches returnPictures.
                if(ListUtils.isEmpty(photoGirls)){
                    mView.showEmptyLayout();
                }else {
                    mView.returnPictures(photoGirls);
                }
            }
        });

    }

    @Override
    public void getPixabayData(int page, int size) {
        mModel.getPixabayListData(page,size).subscribe(new CommonObserver<PixabayBean>(mView) {
            @Override
            public void onNext(PixabayBean pixabayBean) {
                // The check looks at the hits inside the response, and those hits alone are passed
                // to the view.
                if(ListUtils.isEmpty(pixabayBean.getHits())){
                    mView.showEmptyLayout();
                }else {
                    mView.returnPixabay(pixabayBean.getHits());
                }
            }
        });
    }
}
