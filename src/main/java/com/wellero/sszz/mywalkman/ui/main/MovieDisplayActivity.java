package com.wellero.sszz.mywalkman.ui.main;

import android.os.Bundle;

import com.wellero.sszz.R;
import com.wellero.sszz.mywalkman.base.BaseActivity;
import com.wellero.sszz.mywalkman.ui.movie.view.MovieFragment;

/**
 * Hosts the movie grid by genre (MovieFragment). The genre comes from the "MovieType" extra; the
 * drawer opens it without one, so the grid lists every genre.
 */
public class MovieDisplayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_movie_type;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        MovieFragment fragment = new MovieFragment();
        Bundle bundle = new Bundle();
        bundle.putString("MovieType", getIntent().getStringExtra("MovieType"));
        fragment.setArguments(bundle);
        // Not a pager page: it is shown at once, which starts its first request (onFragmentVisibleChange).
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }
}
