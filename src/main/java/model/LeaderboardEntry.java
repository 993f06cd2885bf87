/*
 * Holds one leaderboard row, a name and a best score, both kept as strings.
 */
package model;

public final class LeaderboardEntry {
    public String name, bestScore;

    public LeaderboardEntry(String name, String bestScore) {
        this.name = name;
        this.bestScore = bestScore;
    }
}
