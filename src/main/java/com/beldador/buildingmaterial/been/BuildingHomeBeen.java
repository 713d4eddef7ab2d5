/*
 * Holds a product reply in which the key data appears twice: the top-level data object, typed
 * DataBeanX, wraps an inner data list of DataBean entries.
 */
package com.beldador.buildingmaterial.been;

import java.util.List;

public class BuildingHomeBeen {

    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String productId;
            /**
             * cPrice is kept as a String, so it must be parsed before any arithmetic; its getter
             * is spelled getCPrice.
             */
            private String cPrice;
            private String name;
            private String picts;

            public String getProductId() {
                return productId;
            }

            public String getCPrice() {
                return cPrice;
            }

            public String getName() {
                return name;
            }

            public String getPicts() {
                return picts;
            }
        }
    }
}
