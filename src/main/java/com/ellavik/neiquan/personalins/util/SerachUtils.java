/*
 * Keeps search history per name as a JSON list of strings in the app files directory, with one
 * cached instance per name. The first getInstance for a name loads the file; after that the
 * in-memory list is what counts, and each change rewrites the whole file.
 */
package com.ellavik.neiquan.personalins.util;

import com.ellavik.neiquan.personalins.MyApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索历史，按名称（home、top、user）各存一个文件。getSearchList 返回的就是内存中的这份列表
 */
public class SerachUtils {
    /**
     * Guarded by the synchronized getInstance; it keeps each loaded list alive for the process, so
     * each name's file is read once.
     */
    private static final Map<String, SerachUtils> instances = new HashMap<>();
    private final File file;
    private final List<String> searchList = new ArrayList<>();

    private SerachUtils(String name) {
        file = new File(MyApplication.applicationContext.getFilesDir(), "search_" + name + ".json");
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                // An empty file makes Gson return null, hence the check.
                List<String> saved = new Gson().fromJson(reader, new TypeToken<List<String>>() {
                }.getType());
                if (saved != null) {
                    searchList.addAll(saved);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized SerachUtils getInstance(String name) {
        SerachUtils utils = instances.get(name);
        if (utils == null) {
            utils = new SerachUtils(name);
            instances.put(name, utils);
        }
        return utils;
    }

    public List<String> getSearchList() {
        return searchList;
    }

    /**
     * 新的搜索词放在最前面
     */
    public void saveSearch(String content) {
        // Duplicates are not removed: the same term searched twice appears twice.
        searchList.add(0, content);
        saveFile(searchList);
    }

    /**
     * 保存列表到文件
     */
    public void saveFile(List<String> list) {
        // Identity check: passing getSearchList() itself would otherwise be cleared before being
        // copied, leaving an empty list.
        if (list != searchList) {
            searchList.clear();
            searchList.addAll(list);
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Gson().toJson(searchList, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        searchList.clear();
        // Deleting the file keeps the history empty after a restart; the cached instance stays
        // with its now empty list.
        file.delete();
    }
}
