/*
 * Keeps searched words newest first in one JSON string. Each add reads the list, moves the word to
 * the front and writes the whole list back.
 */
package com.sydatra.mz;

import android.content.Context;
import android.content.SharedPreferences;

import com.sankuai.waimai.router.annotation.RouterService;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** The search history, kept as a JSON array in SharedPreferences. */
@RouterService(interfaces = SearchHistoryService.class, singleton = true)
public class SearchHistoryStore implements SearchHistoryService {
    private static final String WORDS = "search_words";

    private SharedPreferences prefs() {
        return ServiceLocator.get(Context.class).getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    @Override
    public void addSearchKeyWord(String keyWord) {
        List<String> words = getSearchKeyWords();
        // Drops the word's earlier entry before inserting it at index 0, so a repeat moves up
        // instead of appearing twice: ["b", "a"] plus "a" gives ["a", "b"]. The list has no length
        // cap.
        words.remove(keyWord);
        words.add(0, keyWord);
        prefs().edit().putString(WORDS, new JSONArray(words).toString()).apply();
    }

    @Override
    public List<String> getSearchKeyWords() {
        List<String> words = new ArrayList<>();
        try {
            // A missing key parses as an empty array, so a first launch reads as no history.
            JSONArray json = new JSONArray(prefs().getString(WORDS, "[]"));
            for (int i = 0; i < json.length(); i++) {
                words.add(json.getString(i));
            }
        } catch (JSONException ignored) {
            // an unreadable history reads as empty
        }
        return words;
    }
}
