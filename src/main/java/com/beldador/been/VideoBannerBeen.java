/*
 * Holds a response envelope whose result wraps a list of entries, each carrying two url strings,
 * an int index, a remark and pkId. Everything is plain field storage with getter and setter pairs;
 * nothing validates, sorts or derives values.
 */
package com.beldador.been;

import java.util.List;

/**
 * The Object fields accept any value, so readers must check the type before casting; success stays
 * false until set.
 */
public class VideoBannerBeen {

    private Object ac;
    private Object errorInfo;
    private String jSESSIONID;
    private Object responseType;
    private ResultBean result;
    private Object ret;
    private boolean success;

    public Object getAc() {
        return ac;
    }

    public void setAc(Object ac) {
        this.ac = ac;
    }

    public Object getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(Object errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getJSESSIONID() {
        return jSESSIONID;
    }

    public void setJSESSIONID(String jSESSIONID) {
        this.jSESSIONID = jSESSIONID;
    }

    public Object getResponseType() {
        return responseType;
    }

    public void setResponseType(Object responseType) {
        this.responseType = responseType;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public Object getRet() {
        return ret;
    }

    public void setRet(Object ret) {
        this.ret = ret;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Only adds a layer around data, so reaching an entry takes getResult().getData().get(i), and
     * each step may be null.
     */
    public static class ResultBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the caller's list reference without copying, so later changes to that list show
         * through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String bcImgUrl;
            /**
             * bcIndex defaults to 0 and nothing here orders data by it; the list keeps whatever
             * order it was set with, e.g. indexes 3, 1, 2 stay in that order.
             */
            private int bcIndex;
            private String bcRemark;
            private String bcUrl;
            private String pkId;

            public String getBcImgUrl() {
                return bcImgUrl;
            }

            public void setBcImgUrl(String bcImgUrl) {
                this.bcImgUrl = bcImgUrl;
            }

            public int getBcIndex() {
                return bcIndex;
            }

            public void setBcIndex(int bcIndex) {
                this.bcIndex = bcIndex;
            }

            public String getBcRemark() {
                return bcRemark;
            }

            public void setBcRemark(String bcRemark) {
                this.bcRemark = bcRemark;
            }

            public String getBcUrl() {
                return bcUrl;
            }

            public void setBcUrl(String bcUrl) {
                this.bcUrl = bcUrl;
            }

            public String getPkId() {
                return pkId;
            }

            public void setPkId(String pkId) {
                this.pkId = pkId;
            }
        }
    }
}
