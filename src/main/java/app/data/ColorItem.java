/*
 * Holds a background entry's name and the text color string chosen for it.
 */
package app.data;

public class ColorItem {
    public String name;
    public String color;

    public ColorItem(String name, String color) {
        this.color = color;
        this.name = name;
    }

    public String getColor() {
        return color;
    }
}
