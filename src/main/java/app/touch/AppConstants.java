/*
 * Process-wide mutable state shared between screens. It holds endpoint URLs derived from baseUrl,
 * the chosen language and category ids, and JSON arrays of categories, statuses and favourites.
 */
package app.touch;

import org.json.JSONArray;

public class AppConstants {

    public static String baseUrl = "https://admin.example/api/";

    /**
     * These URLs are concatenated once when the class initialises, so a later change to baseUrl
     * does not alter them.
     */
    public static  String conditionUrl = baseUrl + "common/get-condition";
    public static  String statusUrl = baseUrl + "v1/status/data/";
    public static  String language = "Gujarati";
    public static JSONArray allCategories = new JSONArray();

    public static boolean categoriesLoaded = false;

    public static String selectedCategory = "";

    public static String latestCategoryId = "";

    public static String latestSubCategoryId = "";

    public static String statusListOpenedFrom = "";

    public static JSONArray currentStatuses = new JSONArray();

    /**
     * Objects keyed "favoritetext", newest first, which FavoriteTapListener mirrors into the
     * "jsonarray" preference.
     */
    public static JSONArray favorites = new JSONArray();

    public static JSONArray latestStatuses = new JSONArray();

    public static String framesOpenedFrom = "";

    public static String shareText = "";

    public static String screenTitle = "";

    public static String editorMode;

    public static String bucketKey = "bucketUrl";

    public static boolean isPremium = false;

}
