/*
 * Holds a reply whose data lists un_follows, one entry per item, each with an id, a name, a
 * head_pic url and a follower count.
 */
package com.beldador.been;

import java.util.List;

public class TypeListBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UnFollowsBean> un_follows;

        public List<UnFollowsBean> getUn_follows() {
            return un_follows;
        }

        public static class UnFollowsBean {

            private String id;
            /**
             * An int, unlike the String counts in the other beans, so it reads 0 until filled.
             */
            private int followers_count;
            private String head_pic;
            private String name;

            public String getId() {
                return id;
            }

            public int getFollowers_count() {
                return followers_count;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public String getName() {
                return name;
            }
        }
    }
}
