/*
 * Holds a two-level category tree. list is a single object, not a list, and each of its category
 * entries carries a name and child entries with a cid and a name.
 * ConduitClassifyContentListAdapter renders the ChildBean level.
 */
package com.beldador.conduit.been;

import java.util.List;

public class CoduitClassifyListBeen {

    private String code;
    private ListBean list;

    public String getCode() {
        return code;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public static class CategoryBean {

            private String name;
            private List<ChildBean> child;

            public String getName() {
                return name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public static class ChildBean {

                /**
                 * cid is a String and is the only value a child carries besides its name.
                 */
                private String cid;
                private String name;

                public String getCid() {
                    return cid;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
