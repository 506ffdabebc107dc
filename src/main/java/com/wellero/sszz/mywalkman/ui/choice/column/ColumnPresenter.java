/*
 * Subscribes to the model's column requests and forwards non-empty results to the view, otherwise
 * asking the view to show its empty layout. Each CommonObserver is built with the view.
 */
package com.wellero.sszz.mywalkman.ui.choice.column;

import com.wellero.sszz.mywalkman.base.CommonObserver;
import com.wellero.sszz.mywalkman.bean.ColumnDetailListBean;
import com.wellero.sszz.mywalkman.bean.ColumnListBean;
import com.wellero.sszz.mywalkman.network.RxDisposeManager;
import com.wellero.sszz.mywalkman.utils.ListUtils;

import io.reactivex.disposables.Disposable;

public class ColumnPresenter extends ColumnContract.Presenter {

    @Override
    public void getColumnList() {
        mModel.requestColumnList().subscribe(new CommonObserver<ColumnListBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Registering under "COLUMN_TYPE" lets this request be cancelled through
                // RxDisposeManager by that key; the child-list request below registers nothing.
                RxDisposeManager.get().add("COLUMN_TYPE", d);
            }

            @Override
            public void onNext(ColumnListBean value) {
                // A null response, or one whose data list is empty, shows the empty layout instead
                // of returning the list.
                if (value != null && !ListUtils.isEmpty(value.getData())) {
                    mView.returnColumnList(value);
                } else {
                    mView.showEmptyLayout();
                }
            }
        });
    }

    @Override
    public void getColumnChildList(int id) {
        mModel.requestColumnDetailList(id).subscribe(new CommonObserver<ColumnDetailListBean>(mView) {
            @Override
            public void onNext(ColumnDetailListBean value) {
                // The same rule applies to stories: an empty column never reaches
                // returnColumnChildList, so the adapter keeps its previous rows.
                if (value != null && !ListUtils.isEmpty(value.getStories())) {
                    mView.returnColumnChildList(value);
                } else {
                    mView.showEmptyLayout();
                }
            }
        });
    }
}
