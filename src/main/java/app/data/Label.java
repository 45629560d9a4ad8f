/*
 * Wraps one text string in a mutable object.
 */
package app.data;

public class Label {
    public String text;
    public Label(String text) {
        this.text = text;
    }
}
