/*
 * Holds the settings for a floating package view: a source path and its path type, a title, a
 * package type, a tag model and whether a button is shown. Callers set values through the nested
 * builder's chained setters and call create(). create() hands the builder itself to the view
 * model, and every getter reads straight from it. The builder is therefore shared state, so
 * changing it after create() changes what the view model returns.
 */
package ctrip.android.flight.viewmodel.common.model;

import ctrip.android.flight.business.inland.model.FlightInlandMiddleTagAreasetInformationModel;
import ctrip.android.flight.view.common.util.FlightDynamicFloatUtil;

public class FlightXPackageFloatViewModel {
    /**
     * Public and not copied, so reassigning it or calling its setters changes every getter's
     * result at once.
     */
    public FlightXPackageFloatViewModelBuilder builder;

    public FlightXPackageFloatViewModel(FlightXPackageFloatViewModelBuilder builder) {
        this.builder = builder;
    }

    public FlightDynamicFloatUtil.SourcePathType getSourcePathType() {
        return builder.sourcePathType;
    }

    public String getPath() {
        return builder.path;
    }

    public boolean isShowBtn() {
        return builder.showBtn;
    }

    public int getPackageType() {
        return builder.packageType;
    }

    public FlightInlandMiddleTagAreasetInformationModel getTagModel() {
        return builder.tagModel;
    }

    public String getTitle() {
        return builder.title;
    }

    public static class FlightXPackageFloatViewModelBuilder {
        /**
         * Defaults apply to any value not set: WEB_URL path type, empty path and title, no button
         * and package type 0.
         */
        private FlightDynamicFloatUtil.SourcePathType sourcePathType = FlightDynamicFloatUtil.SourcePathType.WEB_URL;
        private String path = "";
        private boolean showBtn = false;
        private int packageType = 0;
        /**
         * Left null unless setTagModel is called, so getTagModel can return null.
         */
        private FlightInlandMiddleTagAreasetInformationModel tagModel;
        private String title = "";

        public FlightXPackageFloatViewModelBuilder setSourcePathType(FlightDynamicFloatUtil.SourcePathType sourcePathType) {
            this.sourcePathType = sourcePathType;
            return this;
        }

        public FlightXPackageFloatViewModelBuilder setPath(String path) {
            this.path = path;
            return this;
        }

        public FlightXPackageFloatViewModelBuilder setShowBtn(boolean showBtn) {
            this.showBtn = showBtn;
            return this;
        }

        public FlightXPackageFloatViewModelBuilder setPackageType(int packageType) {
            this.packageType = packageType;
            return this;
        }

        public FlightXPackageFloatViewModelBuilder setTagModel(FlightInlandMiddleTagAreasetInformationModel tagModel) {
            this.tagModel = tagModel;
            return this;
        }

        public FlightXPackageFloatViewModelBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Passes this builder by reference instead of copying its values, so later setter calls on
         * the same builder still reach the created view model.
         */
        public FlightXPackageFloatViewModel create() {
            return new FlightXPackageFloatViewModel(this);
        }
    }
}
