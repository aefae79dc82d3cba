// Stand-in for the host app's city-picker request (ctrip.base.logical.model.exchangeModel.CtripCitySelectModel),
// built with CitySelectExchangeModelBuilder: which city list (type), which side (departure = left), the city
// selected now, and an optional request to send before the list opens.
package ctrip.base.logical.model.exchangeModel;

import ctrip.business.viewmodel.CityModelForCityList;

public class CtripCitySelectModel {

    private final int cityType;
    private final boolean isLeft;
    private final CityModelForCityList selectCitymodel;
    private CtripBussinessExchangeModel bussinessSendExchangeModel;

    private CtripCitySelectModel(CitySelectExchangeModelBuilder builder) {
        cityType = builder.cityType;
        isLeft = builder.isLeft;
        selectCitymodel = builder.selectCitymodel;
        bussinessSendExchangeModel = builder.bussinessSendExchangeModel;
    }

    public int getCityType() {
        return cityType;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public CityModelForCityList getSelectCitymodel() {
        return selectCitymodel;
    }

    public CtripBussinessExchangeModel getBussinessSendExchangeModel() {
        return bussinessSendExchangeModel;
    }

    public void setBussinessSendExchangeModel(CtripBussinessExchangeModel model) {
        bussinessSendExchangeModel = model;
    }

    public static class CitySelectExchangeModelBuilder {

        private int cityType;
        private boolean isLeft;
        private CityModelForCityList selectCitymodel;
        private CtripBussinessExchangeModel bussinessSendExchangeModel;

        public CitySelectExchangeModelBuilder setCityType(int cityType) {
            this.cityType = cityType;
            return this;
        }

        public CitySelectExchangeModelBuilder setisLeft(boolean isLeft) {
            this.isLeft = isLeft;
            return this;
        }

        public CitySelectExchangeModelBuilder setSelectCitymodel(CityModelForCityList selectCitymodel) {
            this.selectCitymodel = selectCitymodel;
            return this;
        }

        public CitySelectExchangeModelBuilder setBussinessSendExchangeModel(CtripBussinessExchangeModel model) {
            this.bussinessSendExchangeModel = model;
            return this;
        }

        public CtripCitySelectModel creat() {
            return new CtripCitySelectModel(this);
        }
    }
}
