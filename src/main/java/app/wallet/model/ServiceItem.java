/*
 * Immutable tile data for ServiceGridAdapter: the id it reports as the item id, the icon resource
 * it sets and the title text.
 */
package app.wallet.model;

/** A dashboard tile: its option id, icon (drawable or raw animation) and title; nothing reads the code its callers give. */
public class ServiceItem {
    private final int id;
    private final int icon;
    private final String title;

    public ServiceItem(int id, int icon, String title, String code) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
