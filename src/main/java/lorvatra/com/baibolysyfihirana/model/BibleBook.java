/*
 * A book row for the list: drawable id, name and chapter count, all set once since there are no
 * setters.
 */
package lorvatra.com.baibolysyfihirana.model;

public class BibleBook {

    public BibleBook(int icon, String name, int chapterCount) {
        this.icon = icon;
        this.name = name;
        this.chapterCount = chapterCount;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    private int icon;
    private String name;
    private int chapterCount;
}
