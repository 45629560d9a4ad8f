package app.data;

public class Label {
    public String text;
    public Label(String name) {
        this.text = name;
    }
}
