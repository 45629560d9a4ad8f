/*
 * Wraps one string value, exposed through a getter.
 */
package app.data;

public class ValueItem {
    public String value;

    public ValueItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
