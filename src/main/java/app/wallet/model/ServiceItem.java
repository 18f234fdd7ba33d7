package app.wallet.model;

/** A dashboard tile: its option id, icon (drawable or raw animation), title and code. */
public class ServiceItem {
    private final int id;
    private final int icon;
    private final String title;
    private final String code;

    public ServiceItem(int id, int icon, String title, String code) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.code = code;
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
