/*
 * Key-value cache over a private SharedPreferences file named data_sp, reached through a lazily
 * created singleton. Primitives, strings and string sets are written with their native editor
 * calls, while other Serializable values are Java-serialized and kept as ISO-8859-1 strings. For
 * most types get first tries that serialized form, and an entry wrapped in an SExpModel past its
 * expiry is removed and yields the default. putAll and remove write synchronously with commit,
 * while the setters ending in Apply reuse one cached editor and write with apply.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.SExpModel;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.exception.LibException;
import com.teltevex.vep.exception.LibExpireException;

import app.util.JsonHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PrefsCache {

    public static PrefsCache instance;
    /**
     * Created on first use by the Apply setters; putAll and remove make their own editors instead.
     */
    public Editor editor;
    public SharedPreferences prefs;
    public PrefsCache() {
        prefs = MyApplication.getAppContext().getSharedPreferences("data_sp", Context.MODE_PRIVATE);
    }

    public static PrefsCache getInstance() {
        // The null check runs under the class lock, so concurrent first calls still create one
        // instance.
        synchronized (PrefsCache.class) {
            if (instance == null) {
                instance = new PrefsCache();
            }
            return instance;
        }
    }

    public synchronized boolean contains(String key) {
        return prefs.contains(key);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(String key, T defaultValue, Class<T> type) {
        if (type.isAssignableFrom(int.class) || type.isAssignableFrom(Integer.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                // defaultValue is unboxed here, so the numeric and boolean branches need a
                // non-null default.
                int ret = prefs.getInt(key, (Integer) defaultValue);
                return (T) Integer.valueOf(ret);
            }
        } else if (type.isAssignableFrom(boolean.class) || type.isAssignableFrom(Boolean.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                boolean ret = prefs.getBoolean(key, (Boolean) defaultValue);
                return (T) Boolean.valueOf(ret);
            }
        } else if (type.isAssignableFrom(long.class) || type.isAssignableFrom(Long.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                long ret = prefs.getLong(key, (Long) defaultValue);
                return (T) Long.valueOf(ret);
            }
        } else if (type.isAssignableFrom(double.class) || type.isAssignableFrom(Double.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                // Mirrors putAll, which stores a double as its raw long bits: 1.0 is kept as
                // 0x3FF0000000000000 and converted back here.
                long rawLongBits = prefs.getLong(key, Double.doubleToRawLongBits((Double)defaultValue));

                return (T) Double.valueOf(Double.longBitsToDouble(rawLongBits));
            }
        } else if (type.isAssignableFrom(float.class) || type.isAssignableFrom(Float.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                float ret = prefs.getFloat(key, (Float) defaultValue);
                return (T) Float.valueOf(ret);
            }
        } else if (type.isAssignableFrom(byte.class) || type.isAssignableFrom(Byte.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                // Bytes and shorts share the int slot in putAll, so the int is narrowed back with
                // a cast.
                int ret = prefs.getInt(key, (Byte) defaultValue);
                return (T) Byte.valueOf((byte) ret);
            }
        } else if (type.isAssignableFrom(short.class) || type.isAssignableFrom(Short.class)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                int ret = prefs.getInt(key, (Short) defaultValue);
                return (T) Short.valueOf((short) ret);
            }
        } else if (Set.class.isAssignableFrom(type)) {
            try {
                return getSerialized(key, defaultValue, type);
            } catch (LibException e) {
                // Sets are read from the native string-set slot written by putAll.
                return (T) prefs.getStringSet(key, (Set<String>) defaultValue);
            }
        } else {
            if (type.isAssignableFrom(String.class)) {
                try {
                    return getSerialized(key, defaultValue, type);
                } catch (LibException e) {
                    return (T) prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
                }
            } else {
                // Other Serializable or Collection types skip getSerialized: the string is
                // deserialized and unwrapped whether or not it is an SExpModel, so plain
                // serialized objects come back as they are.
                if (Serializable.class.isAssignableFrom(type) || Collection.class.isAssignableFrom(type)) {
                    String serialized = prefs.getString(key, null);
                    if (serialized == null) {
                        return defaultValue;
                    }
                    Object deserialized = null;
                    try {
                        deserialized = deserialize(serialized);
                    } catch (IOException e) {
                        // unreadable data: unwrap(null, ...) yields the default
                    } catch (ClassNotFoundException e) {
                        // A class that no longer loads leaves the entry unreadable, so the key is
                        // dropped.
                        remove(key);
                        return defaultValue;
                    }
                    try {
                        return unwrap(deserialized, defaultValue, type);
                    } catch (LibExpireException e) {
                        // An expired wrapper is deleted so later reads go straight to the default.
                        remove(key);
                        return defaultValue;
                    }
                } else {
                    // Any other type gets the raw stored string, cast unchecked to T.
                    return (T) prefs.getString(key, defaultValue == null ? null : defaultValue.toString());
                }
            }
        }
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    /**
     * Throws LibException whenever the caller should fall back to the native getter: the key holds
     * a non-string, the string is not a serialized stream, or it deserializes to something other
     * than SExpModel. A missing key yields the default, and an unloadable class or an expired
     * wrapper removes the key and yields the default.
     */
    public final <T> T getSerialized(String key, T defaultValue, Class<T> type) throws LibException {
        String serialized = null;
        try {
            serialized = prefs.getString(key, null);
        } catch (ClassCastException e) {
            // The typed getters throw ClassCastException when the key holds another type, such as
            // an int.
            throw new LibException();
        }
        if (serialized == null) {
            return defaultValue;
        }
        Object deserialized = null;
        try {
            deserialized = deserialize(serialized);
        } catch (IOException e) {
            // A plain string such as one from putStringApply is not a serialized stream, so the
            // caller reads it natively.
            throw new LibException();
        } catch (ClassNotFoundException e) {
            remove(key);
            return defaultValue;
        }
        // Only SExpModel-wrapped values are accepted here; any other serialized object is handed
        // back to the native getter.
        if (deserialized instanceof SExpModel) {
            try {
                return unwrap(deserialized, defaultValue, type);
            } catch (LibExpireException e) {
                remove(key);
                return defaultValue;
            }
        } else {
            throw new LibException();
        }
    }

    /**
     * Returns 0 when the key is absent.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    @SuppressWarnings("unchecked")
    public <T> T unwrap(Object orig, T defValue, Class<T> type) throws LibExpireException {
        if (orig == null) {
            return defValue;
        }
        SExpModel m = null;
        if (orig instanceof SExpModel) {
            m = (SExpModel) orig;
        }
        if (m != null) {
            if (isExpired(m)) {
                throw new LibExpireException();
            }
            return (T) m.value;
        } else {
            return (T) orig;
        }
    }

    /**
     * Returns an empty string when the key is absent, and that is what the JSON readers below
     * parse.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }


    /**
     * Reads the JSON written by setLastCoursePlayInfo, where an empty string marks a cleared
     * entry.
     */
    public CourseDetailBean.TaskItemVoListBean getLastCoursePlayInfo() {
        String lastPlayInfo = getString("course_last_play_info");
        return JsonHelper.getInstance().fromJson(lastPlayInfo, CourseDetailBean.TaskItemVoListBean.class);
    }

    /**
     * Reads the JSON written by setUserInfo, where an empty string marks a cleared entry.
     */
    public UserInfoBean getUserInfo() {
        String info = getString("user_info");
        return JsonHelper.getInstance().fromJson(info, UserInfoBean.class);
    }

    /**
     * Expired when createTime + expireMills is at or before now and expireMills is non-negative.
     * Example: createTime 1000, expireMills 500 and now 1500 gives 1500 <= 1500, so it is expired;
     * expireMills -1 gives 999 <= 1500 but is kept, so negative means never.
     */
    public final boolean isExpired(SExpModel m) {
        boolean overdue = m.createTime + m.expireMills <= System.currentTimeMillis();
        if (overdue && m.expireMills >= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Wraps a single pair in a map so it shares putAll's type handling and synchronous commit.
     */
    public void put(String key, Object value) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(key, value);
        putAll(map);
    }

    @SuppressWarnings("unchecked")
    public synchronized void putAll(Map<String, Object> map) {
        Editor editor = prefs.edit();
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value == null) {
                // Per the SharedPreferences editor, a null string removes the key.
                editor.putString(key, null);
                continue;
            }
            Class<?> class1 = value.getClass();
            if (class1.isAssignableFrom(String.class)) {
                editor.putString(key, value.toString());
            } else if (class1.isAssignableFrom(int.class) || class1.isAssignableFrom(Integer.class)) {
                editor.putInt(key, Integer.parseInt(value.toString()));
            } else if (class1.isAssignableFrom(boolean.class) || class1.isAssignableFrom(Boolean.class)) {
                editor.putBoolean(key, Boolean.parseBoolean(value.toString()));
            } else if (class1.isAssignableFrom(long.class) || class1.isAssignableFrom(Long.class)) {
                editor.putLong(key, Long.parseLong(value.toString()));
            } else if (class1.isAssignableFrom(double.class) || class1.isAssignableFrom(Double.class)) {
                // The editor has no double type, so the raw long bits are stored and get converts
                // them back.
                editor.putLong(key, Double.doubleToRawLongBits(Double.parseDouble(value.toString())));
            } else if (class1.isAssignableFrom(float.class) || class1.isAssignableFrom(Float.class)) {
                editor.putFloat(key, Float.parseFloat(value.toString()));
            } else if (class1.isAssignableFrom(byte.class) || class1.isAssignableFrom(Byte.class)) {
                // Byte and short go into the int slot, and get narrows them back.
                editor.putInt(key, Byte.parseByte(value.toString()));
            } else if (class1.isAssignableFrom(short.class) || class1.isAssignableFrom(Short.class)) {
                editor.putInt(key, Short.parseShort(value.toString()));
            } else {
                if (Set.class.isAssignableFrom(class1)) {
                    // Unchecked cast: the set's elements are taken to be strings.
                    editor.putStringSet(key, (Set<String>) value);
                } else if (Serializable.class.isAssignableFrom(class1)) {
                    try {
                        editor.putString(key, serialize(value));
                    } catch (IOException e) {
                        // value is not stored when serialization fails
                    }
                }
            }
        }
        // Synchronous write, so the values are on disk once putAll returns.
        editor.commit();
    }

    /**
     * A null info stores an empty string rather than removing the key.
     */
    public void setLastCoursePlayInfo(CourseDetailBean.TaskItemVoListBean info) {
        if(info == null){
            putStringApply("course_last_play_info", "");
        }else{
            putStringApply("course_last_play_info", JsonHelper.getInstance().toJson(info));
        }
    }

    public void setUserInfo(UserInfoBean info) {
        if(info == null){
            putStringApply("user_info", "");
        }else{
            putStringApply("user_info", JsonHelper.getInstance().toJson(info));
        }
    }

    /**
     * Apply writes to memory at once and to disk in the background, so the method returns before
     * the disk write finishes; unlike putAll it is not synchronized.
     */
    public void putIntApply(String key, int value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putInt(key, value);
        editor.apply();
    }
    public void putStringApply(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key, value);
        editor.apply();
    }

    public void putBooleanApply(String key, boolean value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Stores the list as JSON, and null stores an empty string.
     */
    public void setUserInfoPopups(List<String> info) {

        if(info == null){
            putStringApply("user_info_popus", "");
        }else{
            putStringApply("user_info_popus", JsonHelper.getInstance().toJson(info));
        }
    }


    /**
     * Same effect as putStringApply.
     */
    public void setStringApply(String key,String value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(key,value);
        editor.apply();
    }

    /**
     * Same effect as putBooleanApply.
     */
    public void setBooleanApply(String key,boolean value) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(key,value);
        editor.apply();
    }

    /**
     * Reverses serialize: ISO-8859-1 maps each char back to exactly one byte, so the serialized
     * bytes round-trip unchanged. The stream is closed even when readObject throws, and errors on
     * close are ignored.
     */
    public Object deserialize(String str) throws IOException, ClassNotFoundException {
        ObjectInputStream ois = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
            ois = new ObjectInputStream(bis);
            return ois.readObject();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {

                }
            }
        }
    }

    /**
     * Synchronized on the same monitor as get, which calls it from inside; Java monitors are
     * reentrant, so this does not block.
     */
    public synchronized void remove(String key) {
        Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * ISO-8859-1 turns each output byte into the char with the same code, so a byte of value 200
     * becomes char 200 and the binary stream survives as a string.
     */
    public String serialize(Object o) throws IOException {
        ObjectOutputStream oos = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(o);
            return bos.toString("ISO-8859-1");
        } finally {
            if (oos != null) {
                try {
                    oos.flush();
                    oos.close();
                } catch (IOException e) {

                }
            }
        }
    }
}
