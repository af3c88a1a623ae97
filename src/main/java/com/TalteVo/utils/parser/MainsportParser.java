package com.TalteVo.utils.parser;

import android.content.Context;

import com.TalteVo.model.MainSportInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Reads the live values each sport type shows (assets/mainsport.json): per sport index, the two
 * headline values (distance, time) and the grid of the others.
 */
public class MainsportParser {

    public HashMap<Integer, MainSportInfo> parseJSONHash(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("mainsport.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<HashMap<Integer, MainSportInfo>>() {
            }.getType());
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
