package app.touch;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Process-wide mutable state. Values are lost when the process ends unless they are written to
 * prefs, as the favorites are.
 */
public class AppConstants {

    public static String baseUrl = "https://admin.example/api/";

    /**
     * Built once from baseUrl at class load. Changing baseUrl later does not change this value or
     * statusUrl.
     */
    public static  String conditionUrl = baseUrl + "common/get-condition";
    public static  String statusUrl = baseUrl + "v1/status/data/";
    public static  String language = "Gujarati";
    public static JSONArray pendingItems = new JSONArray();

    public static boolean isLoading = false;

    public static String selectedCategory = "";

    public static String favoriteTexts = "";

    public static String selectedFrame = "";

    public static String selectedColor = "";

    public static JSONArray recentItems = new JSONArray();

    static {
        new JSONArray();
        new ArrayList<>();
    }

    /**
     * Each element is a JSONObject with a "favoritetext" key, newest first.
     */
    public static JSONArray favorites = new JSONArray();

    public static JSONArray downloads = new JSONArray();

    public static String userName = "";

    public static String shareText = "";

    public static String downloadPath = "";

    public static String lastResponse;

    public static String bucketKey = "bucketUrl";

    public static boolean isPremium = false;

}
