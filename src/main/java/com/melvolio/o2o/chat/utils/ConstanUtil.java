/*
 * Reads the device's phone contacts, keeps entries with a non-empty number, tags each with the id
 * from TosUserInfo's shared instance, and hands the result to a caller's Handler as a JSON array
 * string. getConstactsList queries the contacts provider and posts the message, using
 * getCOnstanctsList to serialize. Exceptions are printed and swallowed, so a failed or null query
 * posts nothing.
 */
package com.melvolio.o2o.chat.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ContactVo;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConstanUtil {

    // 联系人显示名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    // 联系人电话号码

    private static final int PHONES_NUMBER_INDEX = 1;
    /**
     * Column order must match the index constants: display name at 0, number at 1; the photo and
     * contact id columns are fetched but not read here.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID, Phone.CONTACT_ID};


    /**
     * Queries on the calling thread; the caller receives the result only as msg.obj, a JSON
     * string, through the handler's own thread. No message is sent when the cursor is null or an
     * exception is thrown.
     */
    public static void getConstactsList(final Handler handler){
        try {
            ContentResolver resolver = WEApplication.getContext().getContentResolver();
            // 获取手机联系人 Uri.CONTENT_URI
            Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
            List<ContactVo> list = new ArrayList<ContactVo>();
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    ContactVo cv = new ContactVo();
                    //得到手机号码
                    String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                    //当手机号码为空的或者为空字段 跳过当前循环
                    if (TextUtils.isEmpty(phoneNumber))
                        continue;
                    //得到联系人名称
                    String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                    if (!StringUtils.isEmpty(phoneNumber)) {
                        cv.setPhoneNumber(phoneNumber);
                        cv.setContactName(contactName);
                        // Concatenating with "" turns the id into a String; every entry carries
                        // the same id.
                        cv.setUserId(""+ TosUserInfo.getInstance().getId());
                        list.add(cv);
                    }
                }
                phoneCursor.close();
                // obtainMessage binds the message to this handler, so sendMessage delivers it to
                // that handler.
                Message msg = handler.obtainMessage();
                msg.obj = getCOnstanctsList(list);
                handler.sendMessage(msg);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds one object per contact with keys name, mobile and userId, in list order: one contact
     * gives [{"name":"A","mobile":"123","userId":"7"}]. An empty list gives "[]", a JSON error
     * leaves the result "", and org.json drops a key whose value is null.
     */
    public static String getCOnstanctsList(List<ContactVo> list){
        String s = "";
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject stoneObject ;
            for (int i=0; i<list.size(); i++){
                stoneObject = new JSONObject();
                stoneObject.put("name", list.get(i).getContactName());
                stoneObject.put("mobile", list.get(i).getPhoneNumber());
                stoneObject.put("userId", list.get(i).getUserId());
                jsonArray.put(stoneObject);
            }
            s = jsonArray.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return s;
    }
}
