package rubikstudio.library.model;

/**
 * Replacement for the wheel library's LuckyItem (rubikstudio.library, which no registry serves):
 * one slice of a LuckyWheelView.
 */
public class LuckyItem {
    public String text;
    public int icon;
    public int color;
}
