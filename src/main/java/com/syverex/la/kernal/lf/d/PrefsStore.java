/*
 * Wraps one SharedPreferences instance, either given or opened by name in private mode, with typed
 * getters and setters. Every write opens its own editor and ends with apply, so each call is saved
 * on its own. put chooses the storage type from the value's runtime class and stores anything else
 * as JSON text, which getObject reads back with a caller-supplied Type.
 */
package com.syverex.la.kernal.lf.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.syverex.la.kernal.lf.facade.JsonFacade;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * an simple SharedPreferences wrapper class
 *
 */
public class PrefsStore {

    private SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs){
        this.prefs = prefs;
    }
    private PrefsStore(Context context, String prefName){
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }
    public static PrefsStore wrap(SharedPreferences prefs){
        return new PrefsStore(prefs);
    }

    public static PrefsStore open(Context context,String prefNmae){
        return new PrefsStore(context, prefNmae);
    }

    public SharedPreferences getPreferences(){
        return prefs;
    }

    /**
     * put a value in shared preferences
     *
     * @param name  the  name of value
     * @param value the  value to store
     * @param <T> the type of value
     */
    public <T> void  put(String name,T value){
        // A null value is ignored rather than removing the key; use remove to delete one.
        if(value == null) return;
        SharedPreferences.Editor editor = getPreferences().edit();
        if(value instanceof  String){
            editor.putString(name, (String) value);
        }else if(value instanceof Long){
            editor.putLong(name,(Long)value);
        }else if(value instanceof Integer){
            editor.putInt(name,(Integer)value);
        }else if(value instanceof  Boolean){
            editor.putBoolean(name, (Boolean)value);
        }else if(value instanceof Float){
            editor.putFloat(name, (Float)value);
        }else{
            // Types not matched above, such as Double or Short, are stored as a JSON string, so
            // they must be read back with getString or getObject, not getFloat or getInt.
            editor.putString(name, JsonFacade.toJson(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background,
        // reporting no result.
        editor.apply();
    }

    /**
     * get value with name
     *
     * @param name  the key
     * @return the value of key
     */
    public Object getValue(String name)
    {
        // Takes a snapshot of every entry just to look up one key; returns null both when the key
        // is absent and when no map comes back.
        Map<String,?> values = getAll();
        if(values != null && values.containsKey(name)){
            return values.get(name);
        }
        return null;
    }

    /**
     * get string value
     *
     * @param name the key name
     * @param defValue default value
     * @return  the value
     */
    public String getString(String name, String defValue){
        return getPreferences().getString(name, defValue);
    }

    public String getStringOrNull(String name){
        return getPreferences().getString(name, null);
    }

    public void putString(String name, String value) {
        getPreferences().edit().putString(name, value).apply();
    }

    public int getInt(String name, int defValue) {
        return getPreferences().getInt(name, defValue);
    }

    public void putInt(String name, int value) {
        getPreferences().edit().putInt(name, value).apply();
    }

    public long getLong(String name, long defValue) {
        return getPreferences().getLong(name, defValue);
    }

    public boolean getBoolean(String name, boolean defValue) {
        return getPreferences().getBoolean(name, defValue);
    }

    public void putBoolean(String name, boolean value) {
        getPreferences().edit().putBoolean(name, value).apply();
    }

    public <T> T getObject(String name,Type objType){
        String valueString = getPreferences().getString(name, null);
        // An absent key or an empty string yields null without calling the JSON parser.
        if(TextUtils.isEmpty(valueString))return null;
        return  JsonFacade.fromJson(valueString, objType);
    }


    public void remove(String name) {
        getPreferences().edit().remove(name).apply();
    }

    public Map<String, ?> getAll() {
        // The map comes straight from SharedPreferences.getAll and must not be modified.
        return getPreferences().getAll();
    }

    public void clear() {
        getPreferences().edit().clear().apply();
    }
}
