/*
 * Reads a text file from the app's assets and parses it as a JSON array.
 */
package app.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonAssetLoader {
    public static JSONArray loadJsonArray(String attr,Context context) {
        JSONArray array = null;
        try {
            // A missing asset yields an empty string, which fails to parse, so callers get null
            // and must check for it.
            array = new JSONArray(readAssetText(attr, context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    //读取Asset里面的文件内容
    public static String readAssetText(String attr,Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(attr)));

            String line;
            // Lines are joined with no separator. JSON still parses, since line breaks are only
            // whitespace there, but plain text loses its line breaks.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }



}
