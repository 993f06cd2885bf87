/*
 * Endpoint addresses, each the base URL with a path appended, fixed once when the class is loaded.
 */
package api;

/**
 * The web API's endpoints, on a base URL read from the system property "danaviral.api"; by default the
 * replacement server (stubs/api) on this machine.
 */
public final class ApiUrls {
    public static final String BASE_URL = System.getProperty("danaviral.api", "http://localhost:8080/");

    public static final String USER_INFO_URL = BASE_URL + "user_info";
    public static final String addPointsUrl = BASE_URL + "add_points";
    public static final String dailyGiftUrl = BASE_URL + "daily_gift";
    public static final String diamondScratchUrl = BASE_URL + "diamond_scratch";
    public static final String chestScratchUrl = BASE_URL + "chest_scratch";
    public static final String goldScratchUrl = BASE_URL + "gold_scratch";
    public static final String signupUrl = BASE_URL + "signup";
    public static final String profileUrl = BASE_URL + "profile";
    public static final String leaderboardUrl = BASE_URL + "leaderboard";
    public static final String coinsHistoryUrl = BASE_URL + "coins_history";
    public static final String redeemUrl = BASE_URL + "redeem";
    public static final String feedbackUrl = BASE_URL + "feedback";
}
