/*
 * Keeps the SDK's persisted settings in a SQLite table named config and mirrors them into static
 * fields of AppConfig, with one row per numeric key. loadFromDb walks the rows. For a fixed set of
 * keys it decodes the value through StringCodec, it parses the other keys from text, and it
 * assigns each known key to its AppConfig field. The singleton returned by get holds a second,
 * staging copy of the same settings. applyChanges compares each staging field with AppConfig and,
 * for each difference, updates AppConfig and writes the row back; for keys 4, 5 and 21 it also
 * refreshes a scheduler. Writers must use saveBytes with StringCodec.encode for keys in the
 * decoded set and saveText for every other key, because loadFromDb picks getBlob or getString by
 * key alone.
 */
package com.sdk.plus.config;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.sdk.plus.core.AppConfig;
import com.sdk.plus.core.db.SqlDatabase;
import com.sdk.plus.log.Logger;
import com.sdk.plus.storage.StringCodec;
import com.sdk.plus.task.scheduler.AlarmScheduler;
import com.sdk.plus.task.scheduler.StatsScheduler;
import com.sdk.plus.task.scheduler.TaskScheduler;

import org.json.JSONObject;

// 配置项：从本地数据库 config 表加载到 AppConfig，并把变更的值写回数据库（字段名后的数字为存储键）
public final class ConfigManager {
    /**
     * Created lazily by get and never reset there. Because it is public, other code can read or
     * replace it directly, and every caller of get shares the one set of staging fields below.
     */
    public static ConfigManager instance;
    /**
     * From here on, each field is a staging value for the key in its name. applyChanges copies
     * every one of them into AppConfig whenever it differs, so a field left at its default
     * overwrites a non-default AppConfig value. Callers must fill all fields, for example from
     * AppConfig, before calling applyChanges. String fields start as empty rather than null
     * because applyChanges calls getBytes on them.
     */
    public long time211;
    public String text15 = "";
    public String text202 = "";
    public int number16;
    public String text17 = "";
    public String text18 = "";
    public long time19;
    public boolean flag20;
    public boolean flag216;
    public long time21;
    public long time22;
    public long time215;
    public int number27;
    public int number28;
    public boolean flag31;
    public int number32;
    public boolean flag124;
    public int number33;
    public int number219;
    public boolean flag34;
    public String text35 = "";
    public int number36;
    public String text38 = "";
    public boolean flag39;
    public boolean flag212;
    public boolean flag214;
    public long time120;
    public String text121 = "";
    public String text77 = "";
    public String text90 = "";
    public int number91;
    public long time92;
    public long time127;
    public boolean flag128;
    public boolean flag129;
    public int number130;
    public long time203;
    public boolean flag204;
    public boolean flag235;
    public String text236 = "";
    public String text237 = "";
    public String text238 = "";
    public long time239;
    public boolean flag240;
    public long time300;
    public long time301;
    public boolean flag241;
    public String text242 = "";
    public String text213 = "";
    public String text41 = "";
    public boolean flag44;
    public boolean flag72;
    public String text53 = "";
    public String text70 = "";
    public String text71 = "";
    public String text54 = "";
    public long time55;
    public boolean flag57;
    public boolean flag87;
    public int number63;
    public boolean flag64;
    public long time67;
    public String text85 = "";
    public boolean flag106;
    public boolean flag218;
    public boolean flag217;
    public boolean flag123;
    public String text122 = "";
    public boolean flag113;
    public String text115 = "";
    public String text117 = "";
    public boolean flag116;
    public boolean flag118;
    public String text119 = "";
    public boolean flag0;
    public String text243 = "";
    public long time244;
    public long time245;
    public boolean flag205;
    public boolean flag206;
    public String text304 = "";
    public boolean flag200;
    /**
     * Not stored under its own key. applyChanges turns it into an absolute expiry for key 201,
     * equal to now plus this many seconds, and writes that expiry on every call.
     */
    public long lifetimeSeconds;
    public String text1 = "";
    public String text2 = "";
    public long time4;
    public long time5;
    public int number6;
    public int number7;
    public int number8;
    public int number9;
    public long time10;
    public int number11;
    public int number12;
    public int number230;
    public boolean flag302;
    public boolean flag303;
    public String text231 = "";
    public boolean flag232;
    public boolean flag233;
    public boolean flag234;
    public boolean flag14;
    public String text208 = "";
    public String text209 = "";
    public String text125 = "";
    public String text126 = "";
    public String text210 = "";
    /**
     * These four start at true, true, false and "none" rather than Java defaults, so a fresh
     * instance pushes those values, not false or empty, wherever AppConfig differs.
     */
    public boolean flag78 = true;
    public boolean flag79 = true;
    public boolean flag80 = false;
    public String text81 = "none";

    // 读取以字符串保存的整数，失败时返回 -1
    public static int readInt(JSONObject json, String key) {
        // Returns the value as an int when the JSON holds it as a string or a number. For example,
        // the JSON number 42 becomes "42" and parses to 42, while 4.5 becomes "4.5" and fails. A
        // null or empty key, a null json, a missing key, or text that is not a whole int in range
        // all give -1, so callers see a stored -1 and a failure alike.
        try {
            if (TextUtils.isEmpty(key)) {
                return -1;
            }
            // getString turns a non-string JSON value into its text form before parsing.
            // JSONException, NumberFormatException and a null json are all caught below.
            return Integer.parseInt(json.getString(key));
        } catch (Throwable e) {
            return -1;
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; every later call
     * returns that same object.
     */
    public static synchronized ConfigManager get() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * Stores the value as text under the key in the config table. Use it only for keys outside
     * loadFromDb's decoded set, because loadFromDb reads those keys back with getString.
     */
    private static void saveText(int key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", Integer.valueOf(key));
        values.put("value", value);
        SqlDatabase.replace("config", values);
    }

    /**
     * Stores the value as a blob. Within this class, applyChanges passes StringCodec.encode output
     * here and loadFromDb runs StringCodec.decode on it, so this method suits only keys in the
     * decoded set.
     */
    public static void saveBytes(int key, byte[] value) {
        ContentValues values = new ContentValues();
        values.put("key", Integer.valueOf(key));
        values.put("value", value);
        SqlDatabase.replace("config", values);
    }

    // 读取以字符串保存的长整数，失败时返回 -1
    public static long readLong(JSONObject json, String key) {
        // Follows the same rules as readInt but parses a long. A null or empty key, a missing key,
        // non-integer text or a value beyond the long range all return -1. For example,
        // "9000000000" gives 9000000000, which readInt would reject.
        try {
            if (TextUtils.isEmpty(key)) {
                return -1L;
            }
            return Long.parseLong(json.getString(key));
        } catch (Throwable e) {
            return -1L;
        }
    }

    /**
     * Fills AppConfig from the rows of the config table. A key absent from the table or from the
     * switch leaves its AppConfig field unchanged, so AppConfig's own initial values act as
     * defaults. An exception outside the per-row read, such as a parse failure inside a case,
     * reaches the single outer catch, so the loop stops and any rows not yet visited are not
     * applied.
     */
    public static void loadFromDb() {
        Cursor cursor = null;
        try {
            // Rows arrive in ascending order of the value column, so the order in which keys are
            // applied depends on the stored values, not on the keys. This matters where two keys
            // touch the same field: rows 200 and 201 both set flag200, and whichever is read later
            // decides it.
            cursor = SqlDatabase.query("select key, value from config order by value");
            // On a null cursor the method returns without touching AppConfig.
            if (cursor == null) {
                return;
            }
            // Each row's key decides two things: whether its value is read as a decoded blob or as
            // text, and which AppConfig field it sets.
            while (cursor.moveToNext()) {
                // Key values not listed in the switch are still read here and then ignored by the
                // default case.
                int key = cursor.getInt(cursor.getColumnIndex("key"));
                // 这些键的值以编码后的二进制形式保存
                boolean encoded = key == 1 || key == 2 || key == 15 || key == 17 || key == 18 || key == 35
                        || key == 38 || key == 77 || key == 41 || key == 53 || key == 70 || key == 81 || key == 85
                        || key == 90 || key == 115 || key == 117 || key == 202 || key == 207 || key == 208
                        || key == 209 || key == 210 || key == 119 || key == 121 || key == 213 || key == 71
                        || key == 122 || key == 125 || key == 126 || key == 231 || key == 236 || key == 237
                        || key == 238 || key == 242 || key == 243 || key == 304;
                // Exactly one of these is filled per row: bytes for keys in the decoded set and
                // string for all the others. The unused one stays null.
                String string = null;
                byte[] bytes = null;
                try {
                    if (encoded) {
                        // A SQL NULL blob gives null bytes, which skips decoding here and then
                        // skips the row below.
                        bytes = cursor.getBlob(cursor.getColumnIndex("value"));
                        if (bytes != null) {
                            bytes = StringCodec.decode(bytes);
                        }
                    } else {
                        string = cursor.getString(cursor.getColumnIndex("value"));
                    }
                } catch (Throwable e) {
                    // A failure to read or decode one value skips only that row, and the loop goes
                    // on with the next.
                    continue;
                }
                // Decoded keys without bytes are skipped so that the cases below can build a
                // String with no null check. Non-decoded keys with a null string still reach the
                // switch.
                if (encoded && bytes == null) {
                    continue;
                }
                // Each case parses one value and assigns it to one field. Boolean.valueOf and
                // Boolean.parseBoolean give true only for "true" in any letter case, and false for
                // anything else, including null.
                switch (key) {
                    case 0:
                        AppConfig.flag0 = Boolean.parseBoolean(string);
                        break;
                    case 1:
                        // new String uses the platform default charset, the same one getBytes uses
                        // in applyChanges, so text round-trips while both run under the same
                        // default.
                        AppConfig.text1 = new String(bytes);
                        break;
                    case 2:
                        AppConfig.text2 = new String(bytes);
                        break;
                    case 4:
                        // Key 4 accepts only positive values: a stored value of 0 or less keeps
                        // the current AppConfig.time4. For example, "0" leaves time4 as it was,
                        // while "600000" sets it to 600000. Keys 5, 10, 21, 63, 67, 91, 92, 203
                        // and 211 follow the same rule.
                        AppConfig.time4 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time4 : Long.valueOf(string).longValue();
                        break;
                    case 5:
                        AppConfig.time5 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time5 : Long.valueOf(string).longValue();
                        break;
                    case 6:
                        // Integer.valueOf throws on null or non-numeric text, and that exception
                        // is not caught per row. The outer handler ends the load, so later rows
                        // keep their earlier AppConfig values.
                        AppConfig.number6 = Integer.valueOf(string);
                        break;
                    case 7:
                        AppConfig.number7 = Integer.valueOf(string);
                        break;
                    case 8:
                        AppConfig.number8 = Integer.valueOf(string);
                        break;
                    case 9:
                        AppConfig.number9 = Integer.valueOf(string);
                        break;
                    case 10:
                        AppConfig.time10 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time10 : Long.valueOf(string).longValue();
                        break;
                    case 11:
                        AppConfig.number11 = Integer.valueOf(string);
                        break;
                    case 12:
                        AppConfig.number12 = Integer.valueOf(string);
                        break;
                    case 14:
                        AppConfig.flag14 = Boolean.valueOf(string);
                        break;
                    case 15:
                        AppConfig.text15 = new String(bytes);
                        break;
                    case 16:
                        AppConfig.number16 = Integer.valueOf(string);
                        break;
                    case 17:
                        AppConfig.text17 = new String(bytes);
                        break;
                    case 18:
                        AppConfig.text18 = new String(bytes);
                        break;
                    case 19:
                        // There is no positive check here: zero or a negative value replaces
                        // time19 as is. Keys 22, 55, 120, 127, 215, 239, 244, 245, 300 and 301
                        // likewise take any parsed long.
                        AppConfig.time19 = Long.valueOf(string);
                        break;
                    case 20:
                        AppConfig.flag20 = Boolean.valueOf(string);
                        break;
                    case 21:
                        AppConfig.time21 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time21 : Long.valueOf(string).longValue();
                        break;
                    case 22:
                        AppConfig.time22 = Long.valueOf(string);
                        break;
                    case 27:
                        AppConfig.number27 = Integer.valueOf(string);
                        break;
                    case 28:
                        AppConfig.number28 = Integer.valueOf(string);
                        break;
                    case 31:
                        AppConfig.flag31 = Boolean.valueOf(string);
                        break;
                    case 32:
                        AppConfig.number32 = Integer.valueOf(string);
                        break;
                    case 33:
                        AppConfig.number33 = Integer.valueOf(string);
                        break;
                    case 34:
                        AppConfig.flag34 = Boolean.parseBoolean(string);
                        break;
                    case 35:
                        AppConfig.text35 = new String(bytes);
                        break;
                    case 36:
                        AppConfig.number36 = Integer.valueOf(string);
                        break;
                    case 38:
                        AppConfig.text38 = new String(bytes);
                        break;
                    case 39:
                        AppConfig.flag39 = Boolean.valueOf(string);
                        break;
                    case 41:
                        AppConfig.text41 = new String(bytes);
                        break;
                    case 44:
                        AppConfig.flag44 = Boolean.valueOf(string);
                        break;
                    case 53:
                        AppConfig.text53 = new String(bytes);
                        break;
                    case 54:
                        // Key 54 is the only text-valued key outside the decoded set, so it is
                        // taken from the plain string with no decoding.
                        AppConfig.text54 = string;
                        break;
                    case 55:
                        AppConfig.time55 = Long.valueOf(string);
                        break;
                    case 57:
                        AppConfig.flag57 = Boolean.valueOf(string);
                        break;
                    case 63:
                        // The positive-only rule applied to an int: "0" or "-5" keeps number63,
                        // while "30" sets it to 30.
                        AppConfig.number63 = Integer.valueOf(string).intValue() <= 0
                                ? AppConfig.number63 : Integer.valueOf(string).intValue();
                        break;
                    case 64:
                        AppConfig.flag64 = Boolean.valueOf(string);
                        break;
                    case 67:
                        AppConfig.time67 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time67 : Long.valueOf(string).longValue();
                        break;
                    case 70:
                        AppConfig.text70 = new String(bytes);
                        break;
                    case 71:
                        AppConfig.text71 = new String(bytes);
                        break;
                    case 72:
                        AppConfig.flag72 = Boolean.valueOf(string);
                        break;
                    case 77:
                        AppConfig.text77 = new String(bytes);
                        break;
                    case 78:
                        AppConfig.flag78 = Boolean.valueOf(string);
                        break;
                    case 79:
                        AppConfig.flag79 = Boolean.valueOf(string);
                        break;
                    case 80:
                        AppConfig.flag80 = Boolean.valueOf(string);
                        break;
                    case 81:
                        AppConfig.text81 = new String(bytes);
                        break;
                    case 85:
                        AppConfig.text85 = new String(bytes);
                        break;
                    case 87:
                        AppConfig.flag87 = Boolean.valueOf(string);
                        break;
                    case 90:
                        AppConfig.text90 = new String(bytes);
                        break;
                    case 91:
                        AppConfig.number91 = Integer.valueOf(string).intValue() <= 0
                                ? AppConfig.number91 : Integer.valueOf(string).intValue();
                        break;
                    case 92:
                        AppConfig.time92 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time92 : Long.valueOf(string).longValue();
                        break;
                    case 106:
                        AppConfig.flag106 = Boolean.valueOf(string);
                        break;
                    case 113:
                        AppConfig.flag113 = Boolean.valueOf(string);
                        break;
                    case 115:
                        AppConfig.text115 = new String(bytes);
                        break;
                    case 116:
                        AppConfig.flag116 = Boolean.valueOf(string);
                        break;
                    case 117:
                        AppConfig.text117 = new String(bytes);
                        break;
                    case 118:
                        AppConfig.flag118 = Boolean.valueOf(string);
                        break;
                    case 119:
                        AppConfig.text119 = new String(bytes);
                        break;
                    case 120:
                        AppConfig.time120 = Long.parseLong(string);
                        break;
                    case 121:
                        AppConfig.text121 = new String(bytes);
                        break;
                    case 122:
                        AppConfig.text122 = new String(bytes);
                        break;
                    case 123:
                        AppConfig.flag123 = Boolean.valueOf(string);
                        break;
                    case 124:
                        AppConfig.flag124 = Boolean.valueOf(string);
                        break;
                    case 125:
                        AppConfig.text125 = new String(bytes);
                        break;
                    case 126:
                        AppConfig.text126 = new String(bytes);
                        break;
                    case 127:
                        AppConfig.time127 = Long.parseLong(string);
                        break;
                    case 128:
                        AppConfig.flag128 = Boolean.parseBoolean(string);
                        break;
                    case 129:
                        AppConfig.flag129 = Boolean.parseBoolean(string);
                        break;
                    case 130:
                        AppConfig.number130 = Integer.parseInt(string);
                        break;
                    case 200:
                        AppConfig.flag200 = Boolean.valueOf(string);
                        break;
                    case 201: {
                        long expiry;
                        // Key 201 holds an absolute time in milliseconds, compared with
                        // System.currentTimeMillis below. The literal text "null" becomes expiry
                        // 0, which is always in the past, so flag200 is switched off below. A SQL
                        // NULL instead throws at equals and ends the load through the outer catch.
                        if (string.equals("null")) {
                            expiry = 0L;
                        } else {
                            expiry = Long.parseLong(string);
                        }
                        // Assigned before the check so that a future expiry stays in AppConfig; an
                        // expiry in the past is overwritten with 0 just below.
                        AppConfig.time201 = expiry;
                        // 已过期：关闭开关并清除过期时间
                        if (expiry < System.currentTimeMillis()) {
                            // The test is strict. For example, an expiry of 1000 against a current
                            // time of 5000 resets the flag, while an expiry equal to the current
                            // time keeps flag200 as loaded.
                            AppConfig.flag200 = false;
                            AppConfig.time201 = 0L;
                            // Both keys are written back as text, matching their non-decoded
                            // reads. The next load then sees expiry 0 and repeats the reset,
                            // keeping flag200 false until applyChanges writes a new expiry.
                            saveText(200, "false");
                            saveText(201, "0");
                        }
                        break;
                    }
                    case 202:
                        AppConfig.text202 = new String(bytes);
                        break;
                    case 203:
                        AppConfig.time203 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time203 : Long.valueOf(string).longValue();
                        break;
                    case 204:
                        AppConfig.flag204 = Boolean.parseBoolean(string);
                        break;
                    case 205:
                        AppConfig.flag205 = Boolean.parseBoolean(string);
                        break;
                    case 206:
                        AppConfig.flag206 = Boolean.parseBoolean(string);
                        break;
                    case 207:
                        AppConfig.text207 = new String(bytes);
                        break;
                    case 208:
                        AppConfig.text208 = new String(bytes);
                        break;
                    case 209:
                        AppConfig.text209 = new String(bytes);
                        break;
                    case 210:
                        AppConfig.text210 = new String(bytes);
                        break;
                    case 211:
                        AppConfig.time211 = Long.valueOf(string).longValue() <= 0L
                                ? AppConfig.time211 : Long.valueOf(string).longValue();
                        break;
                    case 212:
                        AppConfig.flag212 = Boolean.parseBoolean(string);
                        break;
                    case 213:
                        AppConfig.text213 = new String(bytes);
                        break;
                    case 214:
                        AppConfig.flag214 = Boolean.parseBoolean(string);
                        break;
                    case 215:
                        AppConfig.time215 = Long.parseLong(string);
                        break;
                    case 216:
                        AppConfig.flag216 = Boolean.parseBoolean(string);
                        break;
                    case 217:
                        AppConfig.flag217 = Boolean.parseBoolean(string);
                        break;
                    case 218:
                        AppConfig.flag218 = Boolean.parseBoolean(string);
                        break;
                    case 219:
                        AppConfig.number219 = Integer.parseInt(string);
                        break;
                    case 230:
                        AppConfig.number230 = Integer.parseInt(string);
                        break;
                    case 231:
                        AppConfig.text231 = new String(bytes);
                        break;
                    case 232:
                        AppConfig.flag232 = Boolean.parseBoolean(string);
                        break;
                    case 233:
                        AppConfig.flag233 = Boolean.parseBoolean(string);
                        break;
                    case 234:
                        AppConfig.flag234 = Boolean.parseBoolean(string);
                        break;
                    case 235:
                        AppConfig.flag235 = Boolean.parseBoolean(string);
                        break;
                    case 236:
                        AppConfig.text236 = new String(bytes);
                        break;
                    case 237:
                        AppConfig.text237 = new String(bytes);
                        break;
                    case 238:
                        AppConfig.text238 = new String(bytes);
                        break;
                    case 239:
                        AppConfig.time239 = Long.parseLong(string);
                        break;
                    case 240:
                        AppConfig.flag240 = Boolean.parseBoolean(string);
                        break;
                    case 241:
                        AppConfig.flag241 = Boolean.parseBoolean(string);
                        break;
                    case 242:
                        AppConfig.text242 = new String(bytes);
                        break;
                    case 243:
                        AppConfig.text243 = new String(bytes);
                        break;
                    case 244:
                        AppConfig.time244 = Long.valueOf(string);
                        break;
                    case 245:
                        AppConfig.time245 = Long.parseLong(string);
                        break;
                    case 300:
                        AppConfig.time300 = Long.parseLong(string);
                        break;
                    case 301:
                        AppConfig.time301 = Long.parseLong(string);
                        break;
                    case 302:
                        AppConfig.flag302 = Boolean.parseBoolean(string);
                        break;
                    case 303:
                        AppConfig.flag303 = Boolean.parseBoolean(string);
                        break;
                    case 304:
                        AppConfig.text304 = new String(bytes);
                        break;
                    default:
                        break;
                }
            }
        } catch (Throwable e) {
            // Logs and swallows the error. AppConfig keeps whatever rows were applied before the
            // failure.
            Logger.error("WUS_CDM", e.toString());
        } finally {
            // Closed whether the loop finishes or an exception ends it; after the early null
            // return there is nothing to close.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // 把与 AppConfig 不同的值写入 AppConfig 并保存到数据库
    public final void applyChanges() {
        // Each block follows one pattern: compare, assign to AppConfig, then persist. The table
        // therefore gets writes only for changed values, except for key 201 at the end. Block
        // order matters where a scheduler is refreshed, because such a refresh runs before later
        // blocks update their fields. Text comparisons call equals on the AppConfig value, so that
        // value must not be null.
        if (AppConfig.flag0 != this.flag0) {
            AppConfig.flag0 = this.flag0;
            saveText(0, String.valueOf(AppConfig.flag0));
        }
        if (!AppConfig.text1.equals(text1)) {
            AppConfig.text1 = text1;
            // Text values are encoded with StringCodec and saved as blobs, matching the decoded
            // set that loadFromDb checks for this key.
            saveBytes(1, StringCodec.encode(text1.getBytes()));
        }
        if (!AppConfig.text2.equals(text2)) {
            AppConfig.text2 = text2;
            saveBytes(2, StringCodec.encode(text2.getBytes()));
        }
        // The key number passed here must be the one loadFromDb maps to this same field.
        // Otherwise, on the next load the value would land in another field, or be read as the
        // wrong type.
        if (!AppConfig.text208.equals(this.text208)) {
            AppConfig.text208 = this.text208;
            saveBytes(208, StringCodec.encode(AppConfig.text208.getBytes()));
        }
        if (!AppConfig.text209.equals(this.text209)) {
            AppConfig.text209 = this.text209;
            saveBytes(209, StringCodec.encode(AppConfig.text209.getBytes()));
        }
        if (!AppConfig.text125.equals(text125)) {
            AppConfig.text125 = text125;
            saveBytes(125, StringCodec.encode(AppConfig.text125.getBytes()));
        }
        if (!AppConfig.text126.equals(this.text126)) {
            AppConfig.text126 = this.text126;
            saveBytes(126, StringCodec.encode(AppConfig.text126.getBytes()));
        }
        if (!AppConfig.text210.equals(this.text210)) {
            AppConfig.text210 = this.text210;
            saveBytes(210, StringCodec.encode(AppConfig.text210.getBytes()));
        }
        if (!AppConfig.text213.equals(this.text213)) {
            AppConfig.text213 = this.text213;
            saveBytes(213, StringCodec.encode(AppConfig.text213.getBytes()));
        }
        if (AppConfig.time211 != time211) {
            AppConfig.time211 = time211;
            // Key 211 accepts only positive values on load. Saving 0 or -1 here therefore changes
            // AppConfig now, but the next loadFromDb ignores the stored value and keeps
            // AppConfig's initial value instead.
            saveText(211, String.valueOf(AppConfig.time211));
        }
        if (!AppConfig.text202.equals(text202)) {
            AppConfig.text202 = text202;
            saveBytes(202, StringCodec.encode(AppConfig.text202.getBytes()));
        }
        if (AppConfig.time4 != this.time4) {
            AppConfig.time4 = this.time4;
            saveText(4, String.valueOf(AppConfig.time4));
            // Runs only when time4 changed, right after AppConfig.time4 takes the new value. At
            // this point fields handled later in this method, such as time5 and time21, still hold
            // their old AppConfig values.
            AlarmScheduler.getInstance().refresh();
        }
        if (AppConfig.flag204 != this.flag204) {
            AppConfig.flag204 = this.flag204;
            saveText(204, String.valueOf(AppConfig.flag204));
        }
        if (AppConfig.flag235 != this.flag235) {
            AppConfig.flag235 = this.flag235;
            saveText(235, String.valueOf(AppConfig.flag235));
        }
        if (!AppConfig.text236.equals(this.text236)) {
            AppConfig.text236 = this.text236;
            saveBytes(236, StringCodec.encode(AppConfig.text236.getBytes()));
        }
        if (!AppConfig.text237.equals(this.text237)) {
            AppConfig.text237 = this.text237;
            saveBytes(237, StringCodec.encode(AppConfig.text237.getBytes()));
        }
        if (!AppConfig.text238.equals(this.text238)) {
            AppConfig.text238 = this.text238;
            saveBytes(238, StringCodec.encode(AppConfig.text238.getBytes()));
        }
        if (AppConfig.time239 != this.time239) {
            AppConfig.time239 = this.time239;
            saveText(239, String.valueOf(AppConfig.time239));
        }
        if (AppConfig.flag240 != this.flag240) {
            AppConfig.flag240 = this.flag240;
            saveText(240, String.valueOf(AppConfig.flag240));
        }
        if (AppConfig.flag302 != this.flag302) {
            AppConfig.flag302 = this.flag302;
            saveText(302, String.valueOf(AppConfig.flag302));
        }
        if (AppConfig.flag303 != this.flag303) {
            AppConfig.flag303 = this.flag303;
            saveText(303, String.valueOf(AppConfig.flag303));
        }
        if (AppConfig.time300 != this.time300) {
            AppConfig.time300 = this.time300;
            saveText(300, String.valueOf(AppConfig.time300));
        }
        if (AppConfig.time301 != this.time301) {
            AppConfig.time301 = this.time301;
            saveText(301, String.valueOf(AppConfig.time301));
        }
        if (AppConfig.flag241 != this.flag241) {
            AppConfig.flag241 = this.flag241;
            saveText(241, String.valueOf(AppConfig.flag241));
        }
        if (!AppConfig.text304.equals(text304)) {
            AppConfig.text304 = text304;
            saveBytes(304, StringCodec.encode(AppConfig.text304.getBytes()));
        }
        if (!AppConfig.text242.equals(this.text242)) {
            AppConfig.text242 = this.text242;
            saveBytes(242, StringCodec.encode(AppConfig.text242.getBytes()));
        }
        if (!AppConfig.text243.equals(text243)) {
            AppConfig.text243 = text243;
            saveBytes(243, StringCodec.encode(AppConfig.text243.getBytes()));
        }
        if (AppConfig.time244 != this.time244) {
            AppConfig.time244 = this.time244;
            saveText(244, String.valueOf(AppConfig.time244));
        }
        if (AppConfig.time245 != this.time245) {
            AppConfig.time245 = this.time245;
            saveText(245, String.valueOf(AppConfig.time245));
        }
        if (AppConfig.flag206 != this.flag206) {
            AppConfig.flag206 = this.flag206;
            saveText(206, String.valueOf(AppConfig.flag206));
        }
        if (AppConfig.flag205 != this.flag205) {
            AppConfig.flag205 = this.flag205;
            saveText(205, String.valueOf(AppConfig.flag205));
        }
        if (AppConfig.time203 != this.time203) {
            AppConfig.time203 = this.time203;
            saveText(203, String.valueOf(AppConfig.time203));
        }
        if (AppConfig.flag118 != this.flag118) {
            AppConfig.flag118 = this.flag118;
            saveText(118, String.valueOf(AppConfig.flag118));
        }
        if (!AppConfig.text119.equals(this.text119)) {
            AppConfig.text119 = this.text119;
            saveBytes(119, StringCodec.encode(AppConfig.text119.getBytes()));
        }
        if (!AppConfig.text122.equals(text122)) {
            AppConfig.text122 = text122;
            saveBytes(122, StringCodec.encode(AppConfig.text122.getBytes()));
        }
        if (AppConfig.flag123 != this.flag123) {
            AppConfig.flag123 = this.flag123;
            saveText(123, String.valueOf(AppConfig.flag123));
        }
        if (AppConfig.time120 != this.time120) {
            AppConfig.time120 = this.time120;
            saveText(120, String.valueOf(AppConfig.time120));
        }
        if (AppConfig.time5 != this.time5) {
            AppConfig.time5 = this.time5;
            saveText(5, String.valueOf(AppConfig.time5));
            // Runs only when time5 changed, after AppConfig.time5 holds the new value and after
            // every block above it has been applied.
            StatsScheduler.getInstance().refresh();
        }
        if (AppConfig.number6 != this.number6) {
            AppConfig.number6 = this.number6;
            saveText(6, String.valueOf(AppConfig.number6));
        }
        if (AppConfig.number7 != this.number7) {
            AppConfig.number7 = this.number7;
            saveText(7, String.valueOf(AppConfig.number7));
        }
        if (AppConfig.number8 != this.number8) {
            AppConfig.number8 = this.number8;
            saveText(8, String.valueOf(AppConfig.number8));
        }
        if (AppConfig.number9 != this.number9) {
            AppConfig.number9 = this.number9;
            saveText(9, String.valueOf(AppConfig.number9));
        }
        if (AppConfig.time10 != this.time10) {
            AppConfig.time10 = this.time10;
            saveText(10, String.valueOf(AppConfig.time10));
        }
        if (AppConfig.number11 != this.number11) {
            AppConfig.number11 = this.number11;
            saveText(11, String.valueOf(AppConfig.number11));
        }
        if (AppConfig.number12 != this.number12) {
            AppConfig.number12 = this.number12;
            saveText(12, String.valueOf(AppConfig.number12));
        }
        if (AppConfig.number230 != this.number230) {
            AppConfig.number230 = this.number230;
            saveText(230, String.valueOf(AppConfig.number230));
        }
        if (!AppConfig.text231.equals(this.text231)) {
            AppConfig.text231 = this.text231;
            saveBytes(231, StringCodec.encode(AppConfig.text231.getBytes()));
        }
        if (AppConfig.flag232 != this.flag232) {
            AppConfig.flag232 = this.flag232;
            saveText(232, String.valueOf(AppConfig.flag232));
        }
        if (AppConfig.flag233 != this.flag233) {
            AppConfig.flag233 = this.flag233;
            saveText(233, String.valueOf(AppConfig.flag233));
        }
        if (AppConfig.flag234 != this.flag234) {
            AppConfig.flag234 = this.flag234;
            saveText(234, String.valueOf(AppConfig.flag234));
        }
        if (AppConfig.flag14 != this.flag14) {
            AppConfig.flag14 = this.flag14;
            saveText(14, String.valueOf(AppConfig.flag14));
        }
        if (!AppConfig.text15.equals(text15)) {
            AppConfig.text15 = text15;
            saveBytes(15, StringCodec.encode(AppConfig.text15.getBytes()));
        }
        if (AppConfig.number16 != number16) {
            AppConfig.number16 = number16;
            saveText(16, String.valueOf(AppConfig.number16));
        }
        if (!AppConfig.text18.equals(text18)) {
            AppConfig.text18 = text18;
            saveBytes(18, StringCodec.encode(AppConfig.text18.getBytes()));
        }
        if (!AppConfig.text17.equals(text17)) {
            AppConfig.text17 = text17;
            saveBytes(17, StringCodec.encode(AppConfig.text17.getBytes()));
        }
        if (AppConfig.time19 != time19) {
            AppConfig.time19 = time19;
            saveText(19, String.valueOf(AppConfig.time19));
        }
        if (AppConfig.flag20 != flag20) {
            AppConfig.flag20 = flag20;
            saveText(20, String.valueOf(AppConfig.flag20));
        }
        if (AppConfig.time21 != time21) {
            AppConfig.time21 = time21;
            saveText(21, String.valueOf(AppConfig.time21));
            // The base time is reset to now before the refresh, and only when time21 changed; an
            // unchanged time21 leaves the TaskScheduler untouched.
            TaskScheduler.getInstance().setBaseTime(System.currentTimeMillis());
            TaskScheduler.getInstance().refresh();
        }
        if (AppConfig.time22 != time22) {
            AppConfig.time22 = time22;
            saveText(22, String.valueOf(AppConfig.time22));
        }
        if (AppConfig.number27 != number27) {
            AppConfig.number27 = number27;
            saveText(27, String.valueOf(number27));
        }
        if (!AppConfig.text121.equals(text121)) {
            AppConfig.text121 = text121;
            saveBytes(121, StringCodec.encode(AppConfig.text121.getBytes()));
        }
        if (AppConfig.number28 != number28) {
            AppConfig.number28 = number28;
            saveText(28, String.valueOf(number28));
        }
        if (AppConfig.flag31 != flag31) {
            AppConfig.flag31 = flag31;
            saveText(31, String.valueOf(flag31));
        }
        if (AppConfig.number32 != number32) {
            AppConfig.number32 = number32;
            saveText(32, String.valueOf(number32));
        }
        if (AppConfig.flag124 != flag124) {
            AppConfig.flag124 = flag124;
            saveText(124, String.valueOf(AppConfig.flag124));
        }
        if (AppConfig.number33 != number33) {
            AppConfig.number33 = number33;
            saveText(33, String.valueOf(AppConfig.number33));
        }
        if (AppConfig.number219 != number219) {
            AppConfig.number219 = number219;
            saveText(219, String.valueOf(AppConfig.number219));
        }
        if (AppConfig.flag34 != flag34) {
            AppConfig.flag34 = flag34;
            saveText(34, String.valueOf(flag34));
        }
        if (!AppConfig.text35.equals(text35)) {
            AppConfig.text35 = text35;
            saveBytes(35, StringCodec.encode(AppConfig.text35.getBytes()));
        }
        if (AppConfig.number36 != number36) {
            AppConfig.number36 = number36;
            saveText(36, String.valueOf(number36));
        }
        if (!AppConfig.text38.equals(text38)) {
            AppConfig.text38 = text38;
            saveBytes(38, StringCodec.encode(AppConfig.text38.getBytes()));
        }
        if (AppConfig.flag39 != flag39) {
            AppConfig.flag39 = flag39;
            saveText(39, String.valueOf(flag39));
        }
        if (AppConfig.flag212 != flag212) {
            AppConfig.flag212 = flag212;
            saveText(212, String.valueOf(flag212));
        }
        if (AppConfig.flag214 != flag214) {
            AppConfig.flag214 = flag214;
            saveText(214, String.valueOf(AppConfig.flag214));
        }
        if (AppConfig.time215 != time215) {
            AppConfig.time215 = time215;
            saveText(215, String.valueOf(AppConfig.time215));
        }
        if (AppConfig.flag216 != flag216) {
            AppConfig.flag216 = flag216;
            saveText(216, String.valueOf(AppConfig.flag216));
        }
        if (!AppConfig.text41.equals(this.text41)) {
            AppConfig.text41 = this.text41;
            saveBytes(41, StringCodec.encode(AppConfig.text41.getBytes()));
        }
        if (AppConfig.flag44 != this.flag44) {
            AppConfig.flag44 = this.flag44;
            saveText(44, String.valueOf(this.flag44));
        }
        if (AppConfig.flag72 != this.flag72) {
            AppConfig.flag72 = this.flag72;
            saveText(72, String.valueOf(this.flag72));
        }
        if (!AppConfig.text53.equals(this.text53)) {
            AppConfig.text53 = this.text53;
            saveBytes(53, StringCodec.encode(AppConfig.text53.getBytes()));
        }
        if (!AppConfig.text70.equals(this.text70)) {
            AppConfig.text70 = this.text70;
            saveBytes(70, StringCodec.encode(AppConfig.text70.getBytes()));
        }
        if (!AppConfig.text71.equals(this.text71)) {
            AppConfig.text71 = this.text71;
            saveBytes(71, StringCodec.encode(AppConfig.text71.getBytes()));
        }
        if (AppConfig.time55 != this.time55) {
            AppConfig.time55 = this.time55;
            saveText(55, String.valueOf(AppConfig.time55));
        }
        // 键 54 以明文保存
        if (!AppConfig.text54.equals(this.text54)) {
            AppConfig.text54 = this.text54;
            // Goes through saveText because loadFromDb reads key 54 with getString and never
            // decodes it. Saving this value with saveBytes would not read back as the same text.
            saveText(54, AppConfig.text54);
        }
        if (AppConfig.flag57 != this.flag57) {
            AppConfig.flag57 = this.flag57;
            saveText(57, String.valueOf(AppConfig.flag57));
        }
        if (AppConfig.flag87 != this.flag87) {
            AppConfig.flag87 = this.flag87;
            saveText(87, String.valueOf(this.flag87));
        }
        if (AppConfig.number63 != this.number63) {
            AppConfig.number63 = this.number63;
            saveText(63, String.valueOf(this.number63));
        }
        if (AppConfig.flag64 != this.flag64) {
            AppConfig.flag64 = this.flag64;
            saveText(64, String.valueOf(AppConfig.flag64));
        }
        if (AppConfig.time67 != this.time67) {
            AppConfig.time67 = this.time67;
            saveText(67, String.valueOf(AppConfig.time67));
        }
        if (!AppConfig.text77.equals(text77)) {
            AppConfig.text77 = text77;
            saveBytes(77, StringCodec.encode(AppConfig.text77.getBytes()));
        }
        if (AppConfig.flag78 != this.flag78) {
            AppConfig.flag78 = this.flag78;
            saveText(78, String.valueOf(this.flag78));
        }
        if (AppConfig.flag79 != this.flag79) {
            AppConfig.flag79 = this.flag79;
            saveText(79, String.valueOf(this.flag79));
        }
        if (AppConfig.flag80 != this.flag80) {
            AppConfig.flag80 = this.flag80;
            saveText(80, String.valueOf(this.flag80));
        }
        if (!AppConfig.text81.equals(this.text81)) {
            AppConfig.text81 = this.text81;
            saveBytes(81, StringCodec.encode(AppConfig.text81.getBytes()));
        }
        if (!AppConfig.text85.equals(this.text85)) {
            AppConfig.text85 = this.text85;
            saveBytes(85, StringCodec.encode(AppConfig.text85.getBytes()));
        }
        if (!AppConfig.text90.equals(this.text90)) {
            AppConfig.text90 = this.text90;
            saveBytes(90, StringCodec.encode(AppConfig.text90.getBytes()));
        }
        if (AppConfig.number91 != this.number91) {
            AppConfig.number91 = this.number91;
            saveText(91, String.valueOf(AppConfig.number91));
        }
        if (AppConfig.time92 != this.time92) {
            AppConfig.time92 = this.time92;
            saveText(92, String.valueOf(AppConfig.time92));
        }
        if (AppConfig.time127 != this.time127) {
            AppConfig.time127 = this.time127;
            saveText(127, String.valueOf(AppConfig.time127));
        }
        if (AppConfig.flag106 != this.flag106) {
            AppConfig.flag106 = this.flag106;
            saveText(106, String.valueOf(AppConfig.flag106));
        }
        if (AppConfig.flag218 != this.flag218) {
            AppConfig.flag218 = this.flag218;
            saveText(218, String.valueOf(AppConfig.flag218));
        }
        if (AppConfig.flag217 != this.flag217) {
            AppConfig.flag217 = this.flag217;
            saveText(217, String.valueOf(AppConfig.flag217));
        }
        if (AppConfig.flag128 != this.flag128) {
            AppConfig.flag128 = this.flag128;
            saveText(128, String.valueOf(AppConfig.flag128));
        }
        if (AppConfig.flag129 != this.flag129) {
            AppConfig.flag129 = this.flag129;
            saveText(129, String.valueOf(AppConfig.flag129));
        }
        if (AppConfig.number130 != this.number130) {
            AppConfig.number130 = this.number130;
            saveText(130, String.valueOf(AppConfig.number130));
        }
        if (AppConfig.flag113 != this.flag113) {
            AppConfig.flag113 = this.flag113;
            saveText(113, String.valueOf(AppConfig.flag113));
        }
        if (!AppConfig.text115.equals(this.text115)) {
            AppConfig.text115 = this.text115;
            saveBytes(115, StringCodec.encode(AppConfig.text115.getBytes()));
        }
        if (!AppConfig.text117.equals(this.text117)) {
            AppConfig.text117 = this.text117;
            saveBytes(117, StringCodec.encode(AppConfig.text117.getBytes()));
        }
        if (AppConfig.flag116 != this.flag116) {
            AppConfig.flag116 = this.flag116;
            saveText(116, String.valueOf(AppConfig.flag116));
        }
        if (AppConfig.flag200 != this.flag200) {
            // Key 200 is written only when it changes, while the expiry below is recomputed and
            // saved on every call.
            AppConfig.flag200 = this.flag200;
            saveText(200, String.valueOf(AppConfig.flag200));
        }
        // 过期时间 = 当前时间 + 有效秒数
        AppConfig.time201 = lifetimeSeconds * 1000L + System.currentTimeMillis();
        // Written unconditionally, unlike every other key in this method, so each applyChanges
        // call restarts the expiry window even when flag200 itself is unchanged.
        saveText(201, String.valueOf(AppConfig.time201));
    }
}
