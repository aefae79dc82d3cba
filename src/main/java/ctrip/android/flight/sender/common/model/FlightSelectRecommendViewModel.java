/*
 * Value describing the smart price-protection product selection, created only through Builder. Its
 * getters read straight from the Builder it was built with.
 */
package ctrip.android.flight.sender.common.model;

import ctrip.android.flight.sender.common.enumclass.FlightRecommendType;

/**
 * 用于标记选中前后智能保价产品
 *
 */
public class FlightSelectRecommendViewModel{
    
    /**
     * Stores the Builder itself, not a copy. Setter calls on that Builder after build() change
     * what this object returns, and two builds from one Builder share the same values.
     */
    private FlightSelectRecommendViewModel(Builder builder){
        this.builder = builder;
    }

    /**
     * Unset values default to FlightRecommendType.Null and empty strings; each setter returns the
     * builder so calls can be chained.
     */
    public static class Builder{
        private FlightRecommendType type = FlightRecommendType.Null;
        private String selectPrice = "";
        private String lowestPriceOnPage = "";
        private String transactionNo = "";

        public Builder setType(FlightRecommendType type) {
            this.type = type;
            return this;
        }

        public Builder setSelectPrice(String selectPrice) {
            this.selectPrice = selectPrice;
            return this;
        }

        public Builder setLowestPriceOnPage(String lowestPriceOnPage) {
            this.lowestPriceOnPage = lowestPriceOnPage;
            return this;
        }

        public Builder setTransactionNo(String transactionNo) {
            this.transactionNo = transactionNo;
            return this;
        }

        public FlightSelectRecommendViewModel build() {
            return new FlightSelectRecommendViewModel(this);
        }
    }


    private Builder builder;

    public FlightRecommendType getType() {
        return builder.type;
    }

    public String getSelectPrice() {
        return builder.selectPrice;
    }

    public String getLowestPriceOnPage() {
        return builder.lowestPriceOnPage;
    }

    public String getTransactionNo() {
        return builder.transactionNo;
    }

    
}
