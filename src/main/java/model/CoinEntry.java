/*
 * Holds one coins-history row, the action text and when it was created, both as plain strings.
 */
package model;

public final class CoinEntry {
    public String userAction, created_at;

    public CoinEntry(String userAction, String created_at) {
        this.userAction = userAction;
        this.created_at = created_at;
    }
}
