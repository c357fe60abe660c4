/*
 * A row with an icon resource id, a title and a description, all fixed at construction because
 * there are no setters.
 */
package lorvatra.com.baibolysyfihirana.model;

public class Chapter {

    public Chapter(int icon, String title, String description) {
        this.icon = icon;
        this.title = title;
        this.description = description;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    private int icon;
    private String title;
    private String description;
}
