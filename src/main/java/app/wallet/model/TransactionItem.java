/*
 * Immutable row of the recent-transactions list. Every field, amount and time included, is kept as
 * the string given, with no parsing or checking, so formatting the time is left to whoever shows
 * it.
 */
package app.wallet.model;

/** One of the last ten transactions getlasttentxns sends. */
public class TransactionItem {
    private final String mobile;
    private final String amount;
    private final String status;
    private final String provider;
    private final String time;

    public TransactionItem(String mobile, String amount, String status, String provider, String time) {
        this.mobile = mobile;
        this.amount = amount;
        this.status = status;
        this.provider = provider;
        this.time = time;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getProvider() {
        return provider;
    }

    public String getTime() {
        return time;
    }
}
