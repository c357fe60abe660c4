/*
 * Holds one verse as a number and its text, both fixed by the constructor.
 */
package lorvatra.com.baibolysyfihirana.model;

public class Verse {

    public Verse(int number, String text) {
        this.number = number;
        this.text = text;
    }

    public int getNumber() {
        return number;
    }

    public String getText() {
        return text;
    }

    private int number;
    private String text;
}
