package app.data;

public class FontItem {
    public String name;
    public String value;
    public String style;

    public FontItem(String name, String color, String style) {
        this.name = name;
        this.value = color;
        this.style = style;
    }

    public String getValue() {
        return value;
    }
}
