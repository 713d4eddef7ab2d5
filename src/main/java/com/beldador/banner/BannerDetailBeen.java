/*
 * Gson target for the movie-detail reply that BannerDetailActivity reads. Gson matches JSON keys
 * to these snake_case field names by reflection, without calling the setters, so renaming a field
 * makes Gson leave it unset. The nesting runs from the reply to DataBean, then to MovieDataBean
 * with its PosterDataBean list, and to UserDataBean. Almost every value is a String, which Gson
 * also fills from JSON numbers, so 120 arrives as "120". Keys missing from the reply leave fields
 * null, or 0 for status.
 */
package com.beldador.banner;

import java.util.List;

public class BannerDetailBeen {

    /**
     * api, errcode and msg are kept as text; nothing in this class checks them.
     */
    private String api;
    /**
     * Primitive, so a reply without status gives 0, and BannerDetailActivity treats only 1 as
     * success.
     */
    private int status;
    private String errcode;
    private String msg;
    /**
     * Null if the reply has no data object; getData returns this same instance, not a copy.
     */
    private DataBean data;

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested so Gson can create it without an enclosing BannerDetailBeen; it groups the
     * movie, the user block and a comment id.
     */
    public static class DataBean {

        /**
         * Source of every text the detail screen shows.
         */
        private MovieDataBean movie_data;
        private UserDataBean user_data;
        /**
         * Kept as text even if the server sends a number.
         */
        private String comment_id;

        public MovieDataBean getMovie_data() {
            return movie_data;
        }

        public void setMovie_data(MovieDataBean movie_data) {
            this.movie_data = movie_data;
        }

        public UserDataBean getUser_data() {
            return user_data;
        }

        public void setUser_data(UserDataBean user_data) {
            this.user_data = user_data;
        }

        public String getComment_id() {
            return comment_id;
        }

        public void setComment_id(String comment_id) {
            this.comment_id = comment_id;
        }

        /**
         * Every scalar here is a String, so numeric-looking values such as length or score are
         * never parsed; code that needs numbers must convert them itself and handle empty or
         * non-numeric text.
         */
        public static class MovieDataBean {

            /**
             * The activity prints this, then four spaces, the show date and 上映.
             */
            private String movie_name;
            /**
             * Shown as the starting price, so 35 becomes 35元起.
             */
            private String movie_presale;
            private String is_online;
            private String movie_country;
            private String movie_type;
            /**
             * Minutes as text, shown with 分钟 appended.
             */
            private String movie_length;
            private String movie_show_date;
            private String movie_director;
            private String movie_cast;
            private String movie_desc;
            private String movie_short_desc;
            private String movie_trailer_url;
            private String link_url;
            private String movie_want_see_num;
            /**
             * Displayed verbatim after 评分 : , for example 评分 : 8.5.
             */
            private String movie_score;
            /**
             * Cinema and show counts stay text and are only concatenated into the summary line.
             */
            private String cinema_num;
            private String show_num;
            private String min_price;
            private String max_price;
            /**
             * A separate text value; nothing here ties it to the size of poster_data.
             */
            private String poster_num;
            private String movie_format;
            private String promotion_type;
            private String movie_img_url;
            /**
             * Null if the key is missing; the activity walks this list in order, so its order sets
             * the banner's page order.
             */
            private List<PosterDataBean> poster_data;

            public String getMovie_name() {
                return movie_name;
            }

            public void setMovie_name(String movie_name) {
                this.movie_name = movie_name;
            }

            public String getMovie_presale() {
                return movie_presale;
            }

            public void setMovie_presale(String movie_presale) {
                this.movie_presale = movie_presale;
            }

            public String getIs_online() {
                return is_online;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public String getMovie_country() {
                return movie_country;
            }

            public void setMovie_country(String movie_country) {
                this.movie_country = movie_country;
            }

            public String getMovie_type() {
                return movie_type;
            }

            public void setMovie_type(String movie_type) {
                this.movie_type = movie_type;
            }

            public String getMovie_length() {
                return movie_length;
            }

            public void setMovie_length(String movie_length) {
                this.movie_length = movie_length;
            }

            public String getMovie_show_date() {
                return movie_show_date;
            }

            public void setMovie_show_date(String movie_show_date) {
                this.movie_show_date = movie_show_date;
            }

            public String getMovie_director() {
                return movie_director;
            }

            public void setMovie_director(String movie_director) {
                this.movie_director = movie_director;
            }

            public String getMovie_cast() {
                return movie_cast;
            }

            public void setMovie_cast(String movie_cast) {
                this.movie_cast = movie_cast;
            }

            public String getMovie_desc() {
                return movie_desc;
            }

            public void setMovie_desc(String movie_desc) {
                this.movie_desc = movie_desc;
            }

            public String getMovie_short_desc() {
                return movie_short_desc;
            }

            public void setMovie_short_desc(String movie_short_desc) {
                this.movie_short_desc = movie_short_desc;
            }

            public String getMovie_trailer_url() {
                return movie_trailer_url;
            }

            public void setMovie_trailer_url(String movie_trailer_url) {
                this.movie_trailer_url = movie_trailer_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public void setLink_url(String link_url) {
                this.link_url = link_url;
            }

            public String getMovie_want_see_num() {
                return movie_want_see_num;
            }

            public void setMovie_want_see_num(String movie_want_see_num) {
                this.movie_want_see_num = movie_want_see_num;
            }

            public String getMovie_score() {
                return movie_score;
            }

            public void setMovie_score(String movie_score) {
                this.movie_score = movie_score;
            }

            public String getCinema_num() {
                return cinema_num;
            }

            public void setCinema_num(String cinema_num) {
                this.cinema_num = cinema_num;
            }

            public String getShow_num() {
                return show_num;
            }

            public void setShow_num(String show_num) {
                this.show_num = show_num;
            }

            public String getMin_price() {
                return min_price;
            }

            public void setMin_price(String min_price) {
                this.min_price = min_price;
            }

            public String getMax_price() {
                return max_price;
            }

            public void setMax_price(String max_price) {
                this.max_price = max_price;
            }

            public String getPoster_num() {
                return poster_num;
            }

            public void setPoster_num(String poster_num) {
                this.poster_num = poster_num;
            }

            public String getMovie_format() {
                return movie_format;
            }

            public void setMovie_format(String movie_format) {
                this.movie_format = movie_format;
            }

            public String getPromotion_type() {
                return promotion_type;
            }

            public void setPromotion_type(String promotion_type) {
                this.promotion_type = promotion_type;
            }

            public String getMovie_img_url() {
                return movie_img_url;
            }

            public void setMovie_img_url(String movie_img_url) {
                this.movie_img_url = movie_img_url;
            }

            /**
             * Returns the live list, so adding to it changes this bean.
             */
            public List<PosterDataBean> getPoster_data() {
                return poster_data;
            }

            public void setPoster_data(List<PosterDataBean> poster_data) {
                this.poster_data = poster_data;
            }

            /**
             * One poster, given at two sizes.
             */
            public static class PosterDataBean {

                private String small_poster_url;
                /**
                 * The URL the activity loads into the banner.
                 */
                private String original_poster_url;

                public String getSmall_poster_url() {
                    return small_poster_url;
                }

                public void setSmall_poster_url(String small_poster_url) {
                    this.small_poster_url = small_poster_url;
                }

                public String getOriginal_poster_url() {
                    return original_poster_url;
                }

                public void setOriginal_poster_url(String original_poster_url) {
                    this.original_poster_url = original_poster_url;
                }
            }
        }

        /**
         * Filled from the user_data key; all four values are kept as text, whatever JSON type the
         * server sends.
         */
        public static class UserDataBean {

            private String score;
            private String have_comment;
            private String remind_it;
            private String want_it;

            public String getRemind_it() {
                return remind_it;
            }

            public void setRemind_it(String remind_it) {
                this.remind_it = remind_it;
            }

            public String getWant_it() {
                return want_it;
            }

            public void setWant_it(String want_it) {
                this.want_it = want_it;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getHave_comment() {
                return have_comment;
            }

            public void setHave_comment(String have_comment) {
                this.have_comment = have_comment;
            }
        }
    }
}
