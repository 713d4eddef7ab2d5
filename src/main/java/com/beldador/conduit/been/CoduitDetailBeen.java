/*
 * Holds a product detail reply in which list is a single object, not a list. It holds a carousel
 * of Strings and a detail object. The carousel's String elements suit GlideImageLoader, which
 * casts each banner path to String.
 */
package com.beldador.conduit.been;

import java.util.List;

public class CoduitDetailBeen {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<String> carousel;
        private DetailBean detail;

        public List<String> getCarousel() {
            return carousel;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public static class DetailBean {

            /**
             * Every detail value is a String, including price, oprice, sale_num and num, so
             * comparing or summing any of them needs parsing first.
             */
            private String title;
            private String price;
            private String oprice;
            private String sale_num;
            private String num;
            /**
             * company_name, business, logo and weburl sit in the same flat object as title and
             * price, not in a nested one.
             */
            private String company_name;
            private String business;
            private String logo;
            private String weburl;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getOprice() {
                return oprice;
            }

            public String getSale_num() {
                return sale_num;
            }

            public String getNum() {
                return num;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getBusiness() {
                return business;
            }

            public String getLogo() {
                return logo;
            }

            public String getWeburl() {
                return weburl;
            }
        }
    }
}
