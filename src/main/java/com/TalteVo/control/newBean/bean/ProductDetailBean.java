/*
 * Products come as one DataDTO holding display text, prices, stock and two lists that drive the
 * spec picker. specs lists each spec with its values (AttrDTO), and stockAndPrice lists each
 * combination with its own stock and prices. Only AttrDTO.stock and check and
 * StockAndPriceDTO.isThis have setters, so choosing a spec changes just those flags while the rest
 * stays as received. Because a sku string fixes the pair order, for example "Color:Red,Size:L", a
 * string built from chosen values must follow the same order, which SpecSkuBean exists to restore.
 */
package com.TalteVo.control.newBean.bean;

import java.util.List;

/**
 * Answer of /api/market_product/detail. image is comma-separated, detail is HTML, status -1 is sold out,
 * singleSpecs 1 means one spec; otherwise specs and stockAndPrice (sku "Spec:Attr,Spec:Attr") hold the choices.
 */
public class ProductDetailBean {
    private String msg;
    private DataDTO data;

    public String getMsg() { return msg; }
    public DataDTO getData() { return data; }

    public static class DataDTO {
        private String name;
        /**
         * Splitting on commas gives each URL, for example "a.jpg,b.jpg" yields two images.
         */
        private String image;
        private String indexVideo;
        private String listImage;
        private String vipTipTitle;
        private int refund;
        private String postage;
        private String detail;
        private int status;
        private int singleSpecs;
        /**
         * Prices are strings, so any sum or comparison needs parsing first, unlike the double
         * totalPrice of ProductOrderBean.
         */
        private String price;
        private String vipPrice;
        private int stock;
        private List<SpecsDTO> specs;
        private List<StockAndPriceDTO> stockAndPrice;

        public String getName() { return name; }
        public String getImage() { return image; }
        public String getIndexVideo() { return indexVideo; }
        public String getListImage() { return listImage; }
        public String getVipTipTitle() { return vipTipTitle; }
        public int getRefund() { return refund; }
        public String getPostage() { return postage; }
        public String getDetail() { return detail; }
        public int getStatus() { return status; }
        public int getSingleSpecs() { return singleSpecs; }
        public String getPrice() { return price; }
        public String getVipPrice() { return vipPrice; }
        public int getStock() { return stock; }
        public List<SpecsDTO> getSpecs() { return specs; }
        public List<StockAndPriceDTO> getStockAndPrice() { return stockAndPrice; }

        public static class SpecsDTO {
            private String name;
            private List<AttrDTO> attr;

            public String getName() { return name; }
            public List<AttrDTO> getAttr() { return attr; }

            /** One value of a spec; stock true marks it out of stock, check the chosen one (both set locally). */
            public static class AttrDTO {
                private String name;
                private boolean stock;
                private boolean check;

                public String getName() { return name; }
                /**
                 * This is a boolean flag despite the getter name; it is not the int stock count
                 * that DataDTO and StockAndPriceDTO carry.
                 */
                public boolean getStock() { return stock; }
                public void setStock(boolean stock) { this.stock = stock; }
                public boolean isCheck() { return check; }
                public void setCheck(boolean check) { this.check = check; }
            }
        }

        /** One SKU; isThis 1 marks the chosen one. */
        public static class StockAndPriceDTO {
            private int id;
            private String sku;
            private int stock;
            private String price;
            /**
             * The SKU level spells this field vip_price, while DataDTO uses vipPrice.
             */
            private String vip_price;
            private int isThis;

            public int getId() { return id; }
            public String getSku() { return sku; }
            public int getStock() { return stock; }
            public String getPrice() { return price; }
            public String getVip_price() { return vip_price; }
            public int getIsThis() { return isThis; }
            /**
             * Setting a new entry to 1 leaves the old one at 1 until it is reset, so keeping a
             * single chosen SKU needs both calls.
             */
            public void setIsThis(int isThis) { this.isThis = isThis; }
        }
    }
}
