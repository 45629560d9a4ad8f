/*
 * Holds a font entry's image reference, display name and id as public fields.
 */
package app.data;

public class FontItem {
    public String image;
    public String name;
    public String id;

    public FontItem(String image, String name, String id) {
        this.image = image;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
