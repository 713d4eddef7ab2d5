/*
 * Serves only to group nested types: neither StartShowBeen nor its DataBean declares a field, so
 * an instance of either carries no data. Each of the three innermost types describes one kind of
 * entry, and count and watch_num stay Strings throughout.
 */
package com.beldador.been;

public class StartShowBeen {

    public static class DataBean {

        public static class PicturesBean {

            private String cover;
            private String count;

            public String getCover() {
                return cover;
            }

            public String getCount() {
                return count;
            }
        }

        public static class NewsBean {

            /**
             * Carries the same title, watch_num and cover strings as FashionBeen's PageDataBean,
             * but no id.
             */
            private String title;
            private String watch_num;
            private String cover;

            public String getTitle() {
                return title;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public String getCover() {
                return cover;
            }
        }

        /**
         * The only entry type here with a nested object, a UserBean that holds just a name.
         */
        public static class RecommendsBean {

            private String title;
            private String watch_num;
            private UserBean user;
            private String cover;

            public String getTitle() {
                return title;
            }

            public String getWatch_num() {
                return watch_num;
            }

            public UserBean getUser() {
                return user;
            }

            public String getCover() {
                return cover;
            }

            public static class UserBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
