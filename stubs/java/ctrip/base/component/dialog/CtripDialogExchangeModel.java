// Stand-in for the host app's dialog framework (ctrip.base.component.dialog.CtripDialogExchangeModel): what a dialog shows (kind, tag, title, text, button labels) and how it may be closed.
package ctrip.base.component.dialog;

public class CtripDialogExchangeModel {

    protected CtripDialogType dialogType;
    protected String tag;
    protected String dialogTitle = "";
    protected String dialogContext = "";
    protected String dialogSubContext = "";
    protected int gravity = android.view.Gravity.CENTER;
    protected boolean hasTitle = false;
    protected String singleText = "确定";
    protected String postiveText = "确定";
    protected String negativeText = "取消";
    protected boolean backable = true;
    protected boolean spaceable = true;
    protected boolean bussinessCancleable = true;
    protected boolean statusBarTransparent = false;

    protected CtripDialogExchangeModel(CtripDialogExchangeModelBuilder builder) {
        dialogType = builder.dialogType;
        tag = builder.tag;
        dialogTitle = builder.dialogTitle;
        dialogContext = builder.dialogContext;
        dialogSubContext = builder.dialogSubContext;
        gravity = builder.gravity;
        hasTitle = builder.hasTitle;
        singleText = builder.singleText;
        postiveText = builder.postiveText;
        negativeText = builder.negativeText;
        backable = builder.backable;
        spaceable = builder.spaceable;
        bussinessCancleable = builder.bussinessCancleable;
        statusBarTransparent = builder.statusBarTransparent;
    }

    public CtripDialogType getDialogType() {
        return dialogType;
    }

    public String getTag() {
        return tag;
    }

    /** A second, smaller text under the content. */
    public String getDialogSubContext() {
        return dialogSubContext;
    }

    /** Gravity of the content text. */
    public int getGravity() {
        return gravity;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogContext() {
        return dialogContext;
    }

    public boolean isHasTitle() {
        return hasTitle;
    }

    public String getSingleText() {
        return singleText;
    }

    public String getPostiveText() {
        return postiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public boolean isBackable() {
        return backable;
    }

    public boolean isSpaceable() {
        return spaceable;
    }

    public boolean isBussinessCancleable() {
        return bussinessCancleable;
    }

    public static class CtripDialogExchangeModelBuilder {

        protected CtripDialogType dialogType;
        protected String tag;
        protected String dialogTitle = "";
        protected String dialogContext = "";
        protected String dialogSubContext = "";
        protected int gravity = android.view.Gravity.CENTER;
        protected boolean hasTitle = false;
        protected String singleText = "确定";
        protected String postiveText = "确定";
        protected String negativeText = "取消";
        protected boolean backable = true;
        protected boolean spaceable = true;
        protected boolean bussinessCancleable = true;
        protected boolean statusBarTransparent = false;

        public CtripDialogExchangeModelBuilder(CtripDialogType dialogType, String tag) {
            this.dialogType = dialogType;
            this.tag = tag;
        }

        public CtripDialogExchangeModelBuilder setDialogType(CtripDialogType dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public CtripDialogExchangeModelBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogTitle(CharSequence dialogTitle) {
            this.dialogTitle = dialogTitle == null ? null : dialogTitle.toString();
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogContext(CharSequence dialogContext) {
            this.dialogContext = dialogContext == null ? "" : dialogContext.toString();
            return this;
        }

        public CtripDialogExchangeModelBuilder setDialogSubContext(CharSequence dialogSubContext) {
            this.dialogSubContext = dialogSubContext == null ? "" : dialogSubContext.toString();
            return this;
        }

        public CtripDialogExchangeModelBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CtripDialogExchangeModelBuilder setHasTitle(boolean hasTitle) {
            this.hasTitle = hasTitle;
            return this;
        }

        public CtripDialogExchangeModelBuilder setSingleText(String singleText) {
            this.singleText = singleText;
            return this;
        }

        public CtripDialogExchangeModelBuilder setPostiveText(CharSequence postiveText) {
            this.postiveText = postiveText == null ? null : postiveText.toString();
            return this;
        }

        public CtripDialogExchangeModelBuilder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText == null ? null : negativeText.toString();
            return this;
        }

        public CtripDialogExchangeModelBuilder setBackable(boolean backable) {
            this.backable = backable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setSpaceable(boolean spaceable) {
            this.spaceable = spaceable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setBussinessCancleable(boolean bussinessCancleable) {
            this.bussinessCancleable = bussinessCancleable;
            return this;
        }

        public CtripDialogExchangeModelBuilder setStatusBarTransparent(boolean statusBarTransparent) {
            this.statusBarTransparent = statusBarTransparent;
            return this;
        }

        public CtripDialogExchangeModel creat() {
            return new CtripDialogExchangeModel(this);
        }
    }
}
