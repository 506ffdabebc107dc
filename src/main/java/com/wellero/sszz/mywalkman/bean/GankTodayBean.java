/*
 * Maps the today response: an error flag plus results, whose ResultsBean holds one list per
 * category under its Chinese name. Java allows such identifiers, so the fields bind directly, and
 * renaming them would break the mapping.
 */
package com.wellero.sszz.mywalkman.bean;

import java.util.List;

/**
 * gank.io today: {"error":false,"results":{"休息视频":[..],"福利":[..]}}
 */
public class GankTodayBean {

    /**
     * A primitive boolean, so a response without the key reads as false, the same as a success.
     */
    private boolean error;
    private ResultsBean results;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public ResultsBean getResults() {
        return results;
    }

    public void setResults(ResultsBean results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * The JSON keys are the Chinese category names themselves.
         */
        private List<GankVideoBean> 休息视频;
        private List<GankFuliBean> 福利;

        public List<GankVideoBean> get休息视频() {
            return 休息视频;
        }

        public void set休息视频(List<GankVideoBean> 休息视频) {
            this.休息视频 = 休息视频;
        }

        public List<GankFuliBean> get福利() {
            return 福利;
        }

        public void set福利(List<GankFuliBean> 福利) {
            this.福利 = 福利;
        }
    }
}
