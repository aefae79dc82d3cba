/*
 * One chosen add-on product shown in the delivery details: its type, name and price. The fields
 * are private and have only getters, so values come in through the nested builder. Each builder
 * setter writes straight into the builder's single model and returns the builder for chaining.
 */
package ctrip.android.flight.viewmodel.inland.model;

import ctrip.business.ViewModel;
import ctrip.business.handle.PriceType;

/**
 * 配送详情中展示的已选附加产品（名称、类型、价格）
 */
public class FlightDispatchDetailXProductModel extends ViewModel {
    private int packageType = 0;
    private String packageName = "";
    private PriceType price = new PriceType();

    public int getPackageType() {
        return packageType;
    }

    public String getPackageNameForDispaly() {
        return packageName;
    }

    public PriceType getPrice() {
        return price;
    }

    public static class FlightInlandDispatchDetailXProductModelBuilder {
        private final FlightDispatchDetailXProductModel model = new FlightDispatchDetailXProductModel();

        public FlightInlandDispatchDetailXProductModelBuilder setPackageType(int packageType) {
            model.packageType = packageType;
            return this;
        }

        public FlightInlandDispatchDetailXProductModelBuilder setPackageName(String packageName) {
            model.packageName = packageName;
            return this;
        }

        /**
         * A null price is ignored, so the model keeps its blank PriceType and getPrice never
         * returns null.
         */
        public FlightInlandDispatchDetailXProductModelBuilder setPrice(PriceType price) {
            if (price != null) {
                model.price = price;
            }
            return this;
        }

        /**
         * Returns the builder's one instance rather than a copy. Setters called after create, or a
         * second create, change and return that same object.
         */
        public FlightDispatchDetailXProductModel create() {
            return model;
        }
    }
}
