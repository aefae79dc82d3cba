// Stand-in for the host app's activity-result helper (ctrip.base.component.CtripActivityResultManager): lets the
// user pick a contact's phone number (the system contact picker) and hands name and number to the listener. The
// result comes back to a small headless fragment it adds to the activity.
package ctrip.base.component;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class CtripActivityResultManager {

    public interface CtripGetContactPhoneListener extends ctrip.base.logical.component.controler.CtripGetContactPhoneListener {
    }

    private static final CtripActivityResultManager instance = new CtripActivityResultManager();
    private static final String TAG = "CtripActivityResultManager.contact";
    static final int REQUEST_PICK_CONTACT = 0x7f01;

    public static CtripActivityResultManager getInstance() {
        return instance;
    }

    public void getContactPhone(Activity activity, ctrip.base.logical.component.controler.CtripGetContactPhoneListener listener) {
        if (!(activity instanceof FragmentActivity) || listener == null) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        ContactPickFragment picker = new ContactPickFragment();
        picker.listener = listener;
        fm.beginTransaction().add(picker, TAG).commitNowAllowingStateLoss();
        picker.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);
    }

    /** Reads name and number of the picked phone row; null when it can't be read. */
    static String[] readContact(Activity activity, Uri uri) {
        if (activity == null || uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE}, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2)};
        } catch (RuntimeException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static class ContactPickFragment extends Fragment {

        ctrip.base.logical.component.controler.CtripGetContactPhoneListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK_CONTACT) {
                return;
            }
            if (resultCode == Activity.RESULT_OK && data != null && listener != null) {
                String[] contact = readContact(getActivity(), data.getData());
                if (contact != null) {
                    listener.readContactPhone(contact[0], contact[1], contact[2]);
                }
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
