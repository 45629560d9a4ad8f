package app.data;

public class AppConfig {
    public String title;
    public String subtitle;
    public int version;
    public String url;

    public AppConfig() {
    }

    public AppConfig(String title, String subtitle, String version, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
