package unnamed;

/**
 * One row of the server list: what the list says of the server, and what its status consult
 * answered (time left, load level 1-4 or 0 when unknown, offline after every port failed).
 */
public final class ServerItem {
    public final int flagId;
    public final String name;
    public final String country;
    public final String description;
    public final boolean selected;
    public final boolean premium;
    public boolean offline;
    public boolean loading;
    public String timeLeft = "";
    public int timeStatus;
    public int loadStatus;
    public int failCount;

    public ServerItem(int flagId, String name, String country, String description, boolean selected, boolean premium) {
        this.flagId = flagId;
        this.name = name;
        this.country = country;
        this.description = description;
        this.selected = selected;
        this.premium = premium;
    }
}
