/*
 * Keeps CustomUpload widgets under string keys in one map, reached through a lazily created shared
 * instance or through a new instance.
 */
package com.ixrazo.xlb.utils;

import android.util.Log;

import com.ixrazo.xlb.widget.CustomUpload;

import java.util.HashMap;
import java.util.Map;

public class CustomUploadCollection {
    private Map<String, CustomUpload> customUploadMap=new HashMap<>();
    private Map<String, Map<String, CustomUpload>> customUploadCollectionMap = new HashMap<>();

    private static CustomUploadCollection instance;

    public CustomUploadCollection(String tag) {
        if (!customUploadCollectionMap.containsKey(tag)){
            customUploadCollectionMap.put(tag,new HashMap<>());
        }else{
            customUploadMap=customUploadCollectionMap.get(tag);
        }

    }

    public void removeAllCustomUpload(){
        customUploadMap.clear();
    }

    public void addCustomUpload(String key,CustomUpload customUpload){
        if(null==customUploadMap){
            customUploadMap= new HashMap<>();
        }
        Log.i("CustomUpload","addCustomUploadKey: "+key);
        // put replaces any widget already stored under the same key.
        customUploadMap.put(key,customUpload);
    }

    public void removeCustomUpload(String key){
        customUploadMap.remove(key);
    }

    public CustomUpload getCustomUpload(String key){
        // Returns null for a key that was never added or was removed.
        return customUploadMap.get(key);
    }

    /**
     * Returns the live map, so changes made through it show up in this collection.
     */
    public Map<String, CustomUpload> getCustomUploadMap() {
        return customUploadMap;
    }

    /**
     * The tag is used only when the first instance is created; later calls return that same
     * instance whatever tag they pass, and synchronized keeps two threads from each creating one.
     */
    public static synchronized CustomUploadCollection getInstance(String tag){
        if(instance==null){
            instance=new CustomUploadCollection(tag);
        }
        return instance;
    }

}
