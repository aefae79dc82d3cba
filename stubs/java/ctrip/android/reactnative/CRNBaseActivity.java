// Stand-in for the host's React Native container Activity (ctrip.android.reactnative.CRNBaseActivity): shows a
// CRNBaseFragment for the CRN URL of its Intent (extra "CRNURLKey") and hands permission answers to the listener a
// plugin set.
package ctrip.android.reactnative;

import android.os.Bundle;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;

public class CRNBaseActivity extends CtripBaseActivity {

    public interface PermissionResultListener {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    private PermissionResultListener permissionResultListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            CRNBaseFragment fragment = new CRNBaseFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, CRNBaseFragment.class.getName());
        }
    }

    public void setPermissionResultListener(PermissionResultListener listener) {
        permissionResultListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionResultListener != null) {
            permissionResultListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
