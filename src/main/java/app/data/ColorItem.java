package app.data;

public class ColorItem {
    public String name;
    public String color;

    public ColorItem(String name, String value) {
        this.color = value;
        this.name = name;
    }

    public String getColor() {
        return color;
    }
}
