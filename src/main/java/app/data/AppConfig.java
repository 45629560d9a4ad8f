/*
 * Mutable holder for an item's image URL, name, view type and id.
 */
package app.data;

public class AppConfig {
    public String imageUrl;
    public String name;
    public int viewType;
    public String id;

    public AppConfig() {
    }

    public AppConfig(String imageUrl, String name, String version, String id) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.id = id;
    }
}
