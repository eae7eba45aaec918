package co.ab180.airbridge;

/**
 * Stand-in for the Airbridge SDK's configuration (the SDK is not served): the app name, SDK token
 * and log level that AppStarter builds for Airbridge.init.
 */
public final class AirbridgeConfig {
  private final String name;
  private final String token;
  private final int logLevel;

  private AirbridgeConfig(String name, String token, int logLevel) {
    this.name = name;
    this.token = token;
    this.logLevel = logLevel;
  }

  public String getName() {
    return name;
  }

  public String getToken() {
    return token;
  }

  public int getLogLevel() {
    return logLevel;
  }

  public static final class Builder {
    private final String name;
    private final String token;
    private int logLevel;

    public Builder(String name, String token) {
      this.name = name;
      this.token = token;
    }

    public Builder setLogLevel(int logLevel) {
      this.logLevel = logLevel;
      return this;
    }

    public AirbridgeConfig build() {
      return new AirbridgeConfig(name, token, logLevel);
    }
  }
}
