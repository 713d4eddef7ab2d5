/*
 * Holds an article detail reply: data carries an info header, the contents string and a footer of
 * attitude entries. VideoDetailBeen extends this class without adding anything, so a change here
 * changes the shape of both replies.
 */
package com.beldador.been;

import java.util.List;

public class HomeJuZiDetailBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private InfoBean info;
        private String contents;
        private FooterBean footer;

        public InfoBean getInfo() {
            return info;
        }

        public String getContents() {
            return contents;
        }

        public FooterBean getFooter() {
            return footer;
        }

        /**
         * The header nests two small objects, cat and author, next to plain String fields;
         * publish_time and id are Strings too.
         */
        public static class InfoBean {

            private CatBean cat;
            private String title;
            private AuthorBean author;
            private String publish_time;
            private String id;
            private String txtlead;

            public CatBean getCat() {
                return cat;
            }

            public String getTitle() {
                return title;
            }

            public AuthorBean getAuthor() {
                return author;
            }

            public String getPublish_time() {
                return publish_time;
            }

            public String getId() {
                return id;
            }

            public String getTxtlead() {
                return txtlead;
            }

            public static class CatBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * author has a name and a pic string, the same two fields as each footer AttitudeBean,
             * though the two are separate classes.
             */
            public static class AuthorBean {

                private String name;
                private String pic;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }
            }
        }

        public static class FooterBean {

            /**
             * attitude has no initial value and stays null unless it is filled, so code that
             * iterates it must handle null.
             */
            private List<AttitudeBean> attitude;

            public List<AttitudeBean> getAttitude() {
                return attitude;
            }

            public static class AttitudeBean {

                private String name;
                private String pic;

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
