/*
 * Holds a reply whose data has two separate lists. The info entries carry only a title and a pic.
 * The list entries add an id and a cat object of their own.
 */
package com.beldador.been;

import java.util.List;

public class HomeListJuZiBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private List<InfoBean> info;

        public List<ListBean> getList() {
            return list;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public static class InfoBean {

            private String title;
            private String pic;

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * ListBean nests a CatBean that has a pic as well as a name. The CatBean of
         * HomeJuZiDetailBeen holds only a name, and the two are separate classes despite the
         * shared name.
         */
        public static class ListBean {

            private String id;
            private String title;
            private String pic;
            private CatBean cat;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPic() {
                return pic;
            }

            public CatBean getCat() {
                return cat;
            }

            public static class CatBean {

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
