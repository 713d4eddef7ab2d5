/*
 * Holds a product detail reply whose data object carries every field as a plain String, from name
 * and category down to the detail text and picts.
 */
package com.beldador.buildingmaterial.been;

public class GoodsDetailBeen {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String categoryName;
        private String brandName;
        private String model;
        private String sku;
        private String birthArea;
        private String detail;
        /**
         * picts is a single String here, as in BuildingHomeBeen, not a list.
         */
        private String picts;

        public String getName() {
            return name;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getModel() {
            return model;
        }

        public String getSku() {
            return sku;
        }

        public String getBirthArea() {
            return birthArea;
        }

        public String getDetail() {
            return detail;
        }

        public String getPicts() {
            return picts;
        }
    }
}
