// Stand-in for the host app's dialog description under its old name
// (ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel); the real stand-in is
// ctrip.base.component.dialog.CtripDialogExchangeModel. The old builder takes the old dialog kinds.
package ctrip.base.logical.model.exchangeModel;

import ctrip.android.activity.model.CtripDialogType;

public class CtripDialogExchangeModel extends ctrip.base.component.dialog.CtripDialogExchangeModel {

    protected CtripDialogExchangeModel(CtripDialogExchangeModelBuilder builder) {
        super(builder);
    }

    public static class CtripDialogExchangeModelBuilder extends ctrip.base.component.dialog.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder {

        public CtripDialogExchangeModelBuilder(CtripDialogType dialogType, String tag) {
            super(dialogType == null ? null : dialogType.toNew(), tag);
        }

        public CtripDialogExchangeModelBuilder setDialogType(CtripDialogType dialogType) {
            super.setDialogType(dialogType == null ? null : dialogType.toNew());
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setTag(String tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setDialogTitle(CharSequence dialogTitle) {
            super.setDialogTitle(dialogTitle);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setDialogContext(CharSequence dialogContext) {
            super.setDialogContext(dialogContext);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setHasTitle(boolean hasTitle) {
            super.setHasTitle(hasTitle);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setSingleText(String singleText) {
            super.setSingleText(singleText);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setPostiveText(CharSequence postiveText) {
            super.setPostiveText(postiveText);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setNegativeText(CharSequence negativeText) {
            super.setNegativeText(negativeText);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            super.setBackable(backable);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            super.setSpaceable(spaceable);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean bussinessCancleable) {
            super.setBussinessCancleable(bussinessCancleable);
            return this;
        }

        @Override
        public CtripDialogExchangeModelBuilder setStatusBarTransparent(boolean statusBarTransparent) {
            super.setStatusBarTransparent(statusBarTransparent);
            return this;
        }

        @Override
        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
