/*
 * One drawer row of the reader, holding an icon resource id and a label; the reader builds two of
 * them.
 */
package lorvatra.com.baibolysyfihirana.model;

/**
 * One row of the reader's drawer.
 */
public class Section {

    public Section(int icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    private int icon;
    private String label;
}
