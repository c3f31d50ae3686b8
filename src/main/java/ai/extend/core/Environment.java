package ai.extend.core;

/**
 * The base URL that every request is sent to. PRODUCTION is the default; custom() points the
 * client at any other server.
 */
public final class Environment {
    public static final Environment PRODUCTION = new Environment("https://api.extend.ai");

    private final String url;

    private Environment(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public static Environment custom(String url) {
        return new Environment(url);
    }
}
