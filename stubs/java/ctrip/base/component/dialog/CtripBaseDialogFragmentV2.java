// Stand-in for the host app's dialog Fragment (ctrip.base.component.dialog.CtripBaseDialogFragmentV2): shows the
// model's title, text and buttons (or the page's custom view) and tells the tapped button to the callback
// container, else to the target Fragment or the Activity (the Ctrip*DialogFragmentCallBack interfaces) by tag.
package ctrip.base.component.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class CtripBaseDialogFragmentV2 extends DialogFragment {

    protected CtripDialogExchangeModel model;
    protected CtripDialogCallBackContainer callBackContainer;
    protected Object callbackTarget;

    public static CtripBaseDialogFragmentV2 getInstance(CtripDialogExchangeModel model, CtripDialogCallBackContainer container, Object target) {
        CtripBaseDialogFragmentV2 fragment = model.getDialogType() == CtripDialogType.PROGRESS ? new CtripProcessDialogFragmentV2() : new CtripBaseDialogFragmentV2();
        fragment.model = model;
        fragment.callBackContainer = container;
        fragment.callbackTarget = target;
        return fragment;
    }

    public String getDialogTag() {
        return model == null ? getTag() : model.getTag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (model != null) {
            setCancelable(model.isBackable());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        if (model != null) {
            if (model.getDialogType() == CtripDialogType.CUSTOMER) {
                View custom = callBackContainer != null ? callBackContainer.customView : null;
                if (custom == null && callbackTarget instanceof CtripCustomerFragmentCallBack) {
                    custom = ((CtripCustomerFragmentCallBack) callbackTarget).getCustomerView(model.getTag());
                }
                if (custom != null) {
                    root.addView(custom);
                }
            } else {
                if (model.isHasTitle() || (model.getDialogTitle() != null && model.getDialogTitle().length() > 0)) {
                    TextView title = new TextView(getActivity());
                    title.setText(model.getDialogTitle());
                    root.addView(title);
                }
                TextView content = new TextView(getActivity());
                content.setText(model.getDialogContext());
                content.setGravity(model.getGravity());
                root.addView(content);
                if (model.getDialogSubContext().length() > 0) {
                    TextView subContent = new TextView(getActivity());
                    subContent.setText(model.getDialogSubContext());
                    root.addView(subContent);
                }
                if (model.getDialogType() == CtripDialogType.PROGRESS) {
                    root.addView(new ProgressBar(getActivity()));
                } else if (model.getDialogType() == CtripDialogType.EXCUTE) {
                    root.addView(button(model.getNegativeText(), false));
                    root.addView(button(model.getPostiveText(), true));
                } else {
                    root.addView(button(model.getSingleText(), null));
                }
            }
            dialog.setCanceledOnTouchOutside(model.isSpaceable());
        }
        dialog.setContentView(root);
        return dialog;
    }

    /** positive: true / false for the two-button dialog, null for the single button. */
    private Button button(String text, final Boolean positive) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissSelf();
                String tag = getDialogTag();
                if (positive == null) {
                    CtripDialogHandleEvent event = callBackContainer == null ? null : callBackContainer.singleClickCallBack;
                    if (event != null) {
                        event.callBack();
                    } else if (callBackContainer != null && callBackContainer.containerSingleCallBack != null) {
                        callBackContainer.containerSingleCallBack.onSingleBtnClick(tag);
                    } else if (callbackTarget instanceof CtripSingleDialogFragmentCallBack) {
                        ((CtripSingleDialogFragmentCallBack) callbackTarget).onSingleBtnClick(tag);
                    }
                } else {
                    CtripDialogHandleEvent event = callBackContainer == null ? null
                            : positive ? callBackContainer.positiveClickCallBack : callBackContainer.negativeClickCallBack;
                    if (event != null) {
                        event.callBack();
                    } else if (callbackTarget instanceof CtripExcuteDialogFragmentCallBack) {
                        if (positive) {
                            ((CtripExcuteDialogFragmentCallBack) callbackTarget).onPositiveBtnClick(tag);
                        } else {
                            ((CtripExcuteDialogFragmentCallBack) callbackTarget).onNegtiveBtnClick(tag);
                        }
                    }
                }
            }
        });
        return button;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callbackTarget instanceof CtripSpaceAndCancelCallBack) {
            ((CtripSpaceAndCancelCallBack) callbackTarget).onCanceled(getDialogTag());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callBackContainer != null && callBackContainer.dismissCallBack != null) {
            callBackContainer.dismissCallBack.callBack();
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancel);
        }
    }

    public void dismissSelf() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** The Fragment told of the buttons. */
    public static Object targetOf(Fragment fragment, Object activity) {
        return fragment != null ? fragment : activity;
    }
}
