package yuku.ambilwarna;

public interface i {
    /**
     * Called on cancel or back, without a colour.
     */
    void a(a_2 dialog);
    /**
     * Called on OK with the ARGB colour from e().
     */
    void a(a_2 dialog, int color);
}
