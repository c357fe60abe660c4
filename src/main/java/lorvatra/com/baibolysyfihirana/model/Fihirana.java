/*
 * One hymn as a value passed between screens through a Parcel, with every field but musicPath
 * fixed at construction.
 */
package lorvatra.com.baibolysyfihirana.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One hymn, as a row of one of the four hymn tables.
 */
public class Fihirana implements Parcelable {

    /**
     * Android reads this static field by name to rebuild a Fihirana from a Parcel.
     */
    public static final Parcelable.Creator<Fihirana> CREATOR = new FihiranaCreator();

    public Fihirana(int id, int page, int imageRes, String title, String description, String texte, String musicPath) {
        this.id = id;
        this.page = page;
        this.imageRes = imageRes;
        this.title = title;
        this.description = description;
        this.texte = texte;
        this.musicPath = musicPath;
    }

    Fihirana(Parcel in) {
        // Reads three ints and then four strings in exactly the order writeToParcel writes them;
        // changing one order without the other puts values into the wrong fields.
        this(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeInt(page);
        out.writeInt(imageRes);
        out.writeString(title);
        out.writeString(description);
        out.writeString(texte);
        out.writeString(musicPath);
    }

    public int getId() {
        return id;
    }

    public int getPage() {
        return page;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTexte() {
        return texte;
    }

    public String getMusicPath() {
        return musicPath;
    }

    /**
     * The only setter; musicPath is the one field that can change after construction.
     */
    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    private int id;
    private int page;
    private int imageRes;
    private String title;
    private String description;
    private String texte;
    private String musicPath;
}
