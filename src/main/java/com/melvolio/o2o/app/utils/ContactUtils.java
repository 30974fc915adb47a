/*
 * Adds a single contact to the device address book as one batch: a raw contact, then its name row,
 * then one phone row per number. All of these rows are linked to the new raw contact.
 */
package com.melvolio.o2o.app.utils;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes contacts into the phone's address book.
 */
public class ContactUtils {
    private static final ContactUtils INSTANCE = new ContactUtils();

    public static ContactUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Inserts one contact with this name and all these phone numbers. Failures (e.g. no contacts
     * permission) are only logged.
     */
    public void batchInsertContact(Context context, String name, List<String> phones) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // This insert must stay at index 0 of ops, because each later
        // withValueBackReference(RAW_CONTACT_ID, 0) takes its id from the result of operation 0.
        // Account type and name are both null.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
                .build());
        // phones must not be null, because this loop runs before the try; an empty list gives a
        // contact with a name and no numbers. Each number is trimmed and stored as TYPE_MOBILE.
        for (String phone : phones) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.trim())
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build());
        }
        try {
            // applyBatch runs all the operations together. Any exception, such as a missing
            // permission, is only logged, and the caller is never told the insert failed.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (Exception e) {
            Log.e("ContactUtils", "batchInsertContact", e);
        }
    }
}
