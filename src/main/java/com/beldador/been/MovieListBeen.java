/*
 * Holds a movie list reply with an int status, unlike the String code of most beans here, and a
 * data object whose movie_data list has one entry per movie.
 */
package com.beldador.been;

import java.util.List;

public class MovieListBeen {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MovieDataBean> movie_data;

        public List<MovieDataBean> getMovie_data() {
            return movie_data;
        }

        /**
         * Every movie field is a String, so movie_want_see_num must be parsed before any
         * arithmetic.
         */
        public static class MovieDataBean {

            private String movie_id;
            private String movie_name;
            private String movie_want_see_num;
            private String movie_img_url;

            public String getMovie_id() {
                return movie_id;
            }

            public String getMovie_name() {
                return movie_name;
            }

            public String getMovie_want_see_num() {
                return movie_want_see_num;
            }

            public String getMovie_img_url() {
                return movie_img_url;
            }
        }
    }
}
