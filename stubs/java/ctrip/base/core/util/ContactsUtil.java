// Stand-in for the host app's ctrip.base.core.util.ContactsUtil: reads a picked contact (id, name, first phone
// number, first postal address and post code) from the contacts provider.
package ctrip.base.core.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactsUtil {

    public static long getCurrentContacterId(Context context, Uri contactUri) {
        if (context == null || contactUri == null) {
            return -1;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    private static String[] queryFirst(Context context, Uri uri, String[] columns, String idColumn, long contactId) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, columns, idColumn + " = ?",
                    new String[]{String.valueOf(contactId)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String[] values = new String[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    values[i] = cursor.getString(i);
                }
                return values;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static String getContacterName(Context context, long contactId) {
        if (context == null || contactId < 0) {
            return "";
        }
        String[] values = queryFirst(context, ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts.DISPLAY_NAME}, ContactsContract.Contacts._ID, contactId);
        return values == null || values[0] == null ? "" : values[0];
    }

    public static String getContacterPrimaryPhoneNumber(Context context, long contactId) {
        if (context == null || contactId < 0) {
            return "";
        }
        String[] values = queryFirst(context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID, contactId);
        return values == null || values[0] == null ? "" : values[0].replace(" ", "").replace("-", "");
    }

    /** {address, post code} of the contact's first postal address; empty strings when none. */
    public static String[] getContacterPrimaryAddressAndPostCode(Context context, long contactId) {
        String[] result = {"", ""};
        if (context == null || contactId < 0) {
            return result;
        }
        String[] values = queryFirst(context, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                        ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE},
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID, contactId);
        if (values != null) {
            result[0] = values[0] == null ? "" : values[0];
            result[1] = values[1] == null ? "" : values[1];
        }
        return result;
    }
}
